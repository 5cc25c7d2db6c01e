/*
 * Gives each of five signature-version codes (X122, X132, X141, C181, P111) a single instance so
 * Apache Axis can convert the XML enumeration EnumTipoVersFirma. Construction registers each
 * instance in a static map by code. fromValue, fromString and readResolve resolve codes through
 * that map and reject unknown ones with IllegalArgumentException. Identity equality depends on
 * that one-instance-per-code rule.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

public class EnumTipoVersFirma implements java.io.Serializable {
    private String _value_;
    /**
     * The shared registry. Its initializer runs before the constant instances because it appears
     * first in the text.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnumTipoVersFirma(String value) {
        _value_ = value;
        // Self-registration; a repeated code overwrites the stored instance.
        _table_.put(_value_,this);
    }

    public static final String _X122 = "X122";
    public static final String _X132 = "X132";
    public static final String _X141 = "X141";
    public static final String _C181 = "C181";
    public static final String _P111 = "P111";
    public static final EnumTipoVersFirma X122 = new EnumTipoVersFirma(_X122);
    public static final EnumTipoVersFirma X132 = new EnumTipoVersFirma(_X132);
    public static final EnumTipoVersFirma X141 = new EnumTipoVersFirma(_X141);
    public static final EnumTipoVersFirma C181 = new EnumTipoVersFirma(_C181);
    public static final EnumTipoVersFirma P111 = new EnumTipoVersFirma(_P111);
    public String getValue() { return _value_;}
    public static EnumTipoVersFirma fromValue(String value)
          throws IllegalArgumentException {
        // The cast is needed because the map is raw. A missing key, including null, leaves
        // enumeration null.
        EnumTipoVersFirma enumeration = (EnumTipoVersFirma)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EnumTipoVersFirma fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison, kept correct by the registry and readResolve.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Returns the canonical object for the deserialized code. An unknown code raises
     * IllegalArgumentException instead of a stream error.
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
    /**
     * mechType is ignored. A new Axis enum deserializer is built for each call.
     */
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
        new org.apache.axis.description.TypeDesc(EnumTipoVersFirma.class);

    static {
        // Associates this class with its XML type name in the service namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
