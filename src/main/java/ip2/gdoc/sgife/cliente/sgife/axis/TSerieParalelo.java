/*
 * Fixed two-value enumeration, serie and paralelo, that keeps one shared instance per string.
 * Instances are found through a static table and mapped to the TSerieParalelo XML type.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Enumeracion TSerieParalelo del servicio (http://www.servicios-firma.es/servicios-firma.wsdl).
 */
public class TSerieParalelo implements java.io.Serializable {
    private String _value_;
    /**
     * Static initializers run in textual order, so this table must be declared before the
     * constants whose constructors register themselves in it. If it were moved below them, those
     * constructors would throw a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected TSerieParalelo(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _serie = "serie";
    public static final String _paralelo = "paralelo";
    public static final TSerieParalelo serie = new TSerieParalelo(_serie);
    public static final TSerieParalelo paralelo = new TSerieParalelo(_paralelo);
    public String getValue() { return _value_;}
    /**
     * Any string that is not registered, including null, raises IllegalArgumentException.
     */
    public static TSerieParalelo fromValue(String value) throws IllegalArgumentException {
        TSerieParalelo enumeration = (TSerieParalelo) _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static TSerieParalelo fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison holds up because readResolve replaces a deserialized copy with the
     * registered instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TSerieParalelo.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TSerieParalelo"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
