/*
 * Represents a fixed set of validation option codes as one shared object per code string. Each
 * constant registers itself in a static table as it is built, and fromValue and fromString look
 * codes up there. readResolve routes deserialized copies back to the registered objects, which
 * keeps the identity-based equals valid after Java serialization.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Enumeracion TipoOpcionValidacionDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl).
 */
public class TipoOpcionValidacionDocumento implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the map exists when their constructors run. Moving it below
     * them would make class loading fail with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected TipoOpcionValidacionDocumento(String value) {
        _value_ = value;
        // A later instance with the same value replaces the earlier entry in the table.
        _table_.put(_value_,this);
    }

    public static final String _TOVD01 = "TOVD01";
    public static final String _TOVD02 = "TOVD02";
    public static final TipoOpcionValidacionDocumento TOVD01 = new TipoOpcionValidacionDocumento(_TOVD01);
    public static final TipoOpcionValidacionDocumento TOVD02 = new TipoOpcionValidacionDocumento(_TOVD02);
    public String getValue() { return _value_;}
    public static TipoOpcionValidacionDocumento fromValue(String value) throws IllegalArgumentException {
        // Unknown codes, including null, throw IllegalArgumentException without a message.
        TipoOpcionValidacionDocumento enumeration = (TipoOpcionValidacionDocumento) _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static TipoOpcionValidacionDocumento fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because each code maps to one registered instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoOpcionValidacionDocumento.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionValidacionDocumento"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
