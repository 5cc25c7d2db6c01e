/*
 * Keeps one shared instance for each of the six signature-type codes, TF01 to TF06, so Apache Axis
 * can map the XML enumeration EnumTipoFirma to Java and back. Each constructor registers its
 * instance in a static map by code. The lookup methods and readResolve read from that map, which
 * makes identity equality valid.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

public class EnumTipoFirma implements java.io.Serializable {
    private String _value_;
    /**
     * Must be initialized before the constants below, which it is by text order; otherwise their
     * constructors would fail on a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnumTipoFirma(String value) {
        _value_ = value;
        // Registers the new instance under its code. Repeating a code overwrites the earlier
        // entry.
        _table_.put(_value_,this);
    }

    public static final String _TF01 = "TF01";
    public static final String _TF02 = "TF02";
    public static final String _TF03 = "TF03";
    public static final String _TF04 = "TF04";
    public static final String _TF05 = "TF05";
    public static final String _TF06 = "TF06";
    /**
     * Created in declaration order during class loading, each instance self-registers.
     */
    public static final EnumTipoFirma TF01 = new EnumTipoFirma(_TF01);
    public static final EnumTipoFirma TF02 = new EnumTipoFirma(_TF02);
    public static final EnumTipoFirma TF03 = new EnumTipoFirma(_TF03);
    public static final EnumTipoFirma TF04 = new EnumTipoFirma(_TF04);
    public static final EnumTipoFirma TF05 = new EnumTipoFirma(_TF05);
    public static final EnumTipoFirma TF06 = new EnumTipoFirma(_TF06);
    public String getValue() { return _value_;}
    public static EnumTipoFirma fromValue(String value)
          throws IllegalArgumentException {
        // Unknown, null or differently cased codes return null here, which the next line turns
        // into an IllegalArgumentException with no message.
        EnumTipoFirma enumeration = (EnumTipoFirma)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EnumTipoFirma fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Valid only while every instance is the registered one for its code.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps the constructor-less copy made by deserialization for the registered instance. An
     * unregistered code throws IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EnumTipoFirma.class);

    static {
        // Sets the XML type name Axis uses for this class in the service namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoFirma"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
