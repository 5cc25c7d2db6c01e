/*
 * Type-safe enumeration with two constants, zip and nada, registered by their string values in a
 * shared static table. fromValue maps an incoming string back to that single shared instance.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Enumeracion Comprimido del servicio (http://www.servicios-firma.es/servicios-firma.wsdl).
 */
public class Comprimido implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so it already exists when their constructors call put;
     * declared after them, the first put would throw NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected Comprimido(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _zip = "zip";
    public static final String _nada = "nada";
    public static final Comprimido zip = new Comprimido(_zip);
    public static final Comprimido nada = new Comprimido(_nada);
    public String getValue() { return _value_;}
    public static Comprimido fromValue(String value) throws IllegalArgumentException {
        Comprimido enumeration = (Comprimido) _table_.get(value);
        // Lookup is an exact, case-sensitive key match: "zip" returns zip, while "ZIP", an empty
        // string or null throw IllegalArgumentException with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static Comprimido fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because each value has one registered instance and readResolve
     * swaps deserialized copies for it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces each deserialized object with the registered constant of the same value, which
     * keeps identity-based equals valid after serialization.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Comprimido.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
