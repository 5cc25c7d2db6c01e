/*
 * Five fixed codes (EE01 to EE04 and EE99), each a single shared instance kept in a static map
 * from code to instance. Lookups by code go through that map and equality is by identity. The
 * serializer, deserializer and TypeDesc hooks tie the class to the XML type EnumEstadoElaboracion
 * for Axis.
 */
package es.cylenia.servicio.CompiladoWS;

public class EnumEstadoElaboracion implements java.io.Serializable {
    
    private String _value_;
    /**
     * Must be initialised before the constants that follow, since each constructor adds itself
     * here.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _EE01 = "EE01";
    public static final String _EE02 = "EE02";
    public static final String _EE03 = "EE03";
    public static final String _EE04 = "EE04";
    public static final String _EE99 = "EE99";

    protected EnumEstadoElaboracion(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final EnumEstadoElaboracion EE01 = new EnumEstadoElaboracion(_EE01);
    public static final EnumEstadoElaboracion EE02 = new EnumEstadoElaboracion(_EE02);
    public static final EnumEstadoElaboracion EE03 = new EnumEstadoElaboracion(_EE03);
    public static final EnumEstadoElaboracion EE04 = new EnumEstadoElaboracion(_EE04);
    public static final EnumEstadoElaboracion EE99 = new EnumEstadoElaboracion(_EE99);

    public String getValue() {
    	return _value_;
    }

    /**
     * Unknown codes throw an IllegalArgumentException; "EE05", for instance, is not in the table,
     * nor is a lower-case "ee01".
     */
    public static EnumEstadoElaboracion fromValue(String value) throws IllegalArgumentException {
        EnumEstadoElaboracion enumeration = (EnumEstadoElaboracion)
            _table_.get(value);
        if (enumeration == null) {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }

    public static EnumEstadoElaboracion fromString(String value) throws IllegalArgumentException {
    	return fromValue(value);
    }

    public boolean equals(Object obj) {
    	return (obj == this);
    }

    /**
     * Hashes the code, which stays consistent with identity equals: two equal references share the
     * code and therefore the hash.
     */
    public int hashCode() {
    	return toString().hashCode();
    }

    public String toString() {
    	return _value_;
    }

    /**
     * Replaces the deserialized copy with the registered instance of the same code, so == and the
     * identity equals still hold for objects read from a stream.
     */
    public Object readResolve() throws java.io.ObjectStreamException {
    	return fromValue(_value_);
    }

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

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EnumEstadoElaboracion.class);

    static {
        // Static initialisers run in source order, so typeDesc already exists here; this binds it
        // to the XML name EnumEstadoElaboracion in the servicios-eni WSDL namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoElaboracion"));
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}// Fin de la clase
