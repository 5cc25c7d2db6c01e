/*
 * Enumeration of the twenty-one document-type codes TD01 to TD20 and TD99, built in the same
 * pattern as the other Enum classes here. Each constant is one instance stored by code in a static
 * map when the class loads, and fromValue and fromString look codes up in that map. Equality is by
 * reference. The Axis serializer, deserializer and TypeDesc expose the class as the XML type
 * EnumTipoDocumental.
 */
package es.cylenia.servicio.CompiladoWS;

public class EnumTipoDocumental implements java.io.Serializable {
    private String _value_;
    /**
     * Initialised before the constant instances further down, whose constructors put themselves
     * into it; moving this below them would make the first put fail with a NullPointerException
     * while the class loads.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnumTipoDocumental(String value) {
        // The protected constructor lets subclasses add codes to the same map; the map holds one
        // entry per string, so a repeated code replaces the earlier instance.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _TD01 = "TD01";
    public static final String _TD02 = "TD02";
    public static final String _TD03 = "TD03";
    public static final String _TD04 = "TD04";
    public static final String _TD05 = "TD05";
    public static final String _TD06 = "TD06";
    public static final String _TD07 = "TD07";
    public static final String _TD08 = "TD08";
    public static final String _TD09 = "TD09";
    public static final String _TD10 = "TD10";
    public static final String _TD11 = "TD11";
    public static final String _TD12 = "TD12";
    public static final String _TD13 = "TD13";
    public static final String _TD14 = "TD14";
    public static final String _TD15 = "TD15";
    public static final String _TD16 = "TD16";
    public static final String _TD17 = "TD17";
    public static final String _TD18 = "TD18";
    public static final String _TD19 = "TD19";
    public static final String _TD20 = "TD20";
    public static final String _TD99 = "TD99";
    public static final EnumTipoDocumental TD01 = new EnumTipoDocumental(_TD01);
    public static final EnumTipoDocumental TD02 = new EnumTipoDocumental(_TD02);
    public static final EnumTipoDocumental TD03 = new EnumTipoDocumental(_TD03);
    public static final EnumTipoDocumental TD04 = new EnumTipoDocumental(_TD04);
    public static final EnumTipoDocumental TD05 = new EnumTipoDocumental(_TD05);
    public static final EnumTipoDocumental TD06 = new EnumTipoDocumental(_TD06);
    public static final EnumTipoDocumental TD07 = new EnumTipoDocumental(_TD07);
    public static final EnumTipoDocumental TD08 = new EnumTipoDocumental(_TD08);
    public static final EnumTipoDocumental TD09 = new EnumTipoDocumental(_TD09);
    public static final EnumTipoDocumental TD10 = new EnumTipoDocumental(_TD10);
    public static final EnumTipoDocumental TD11 = new EnumTipoDocumental(_TD11);
    public static final EnumTipoDocumental TD12 = new EnumTipoDocumental(_TD12);
    public static final EnumTipoDocumental TD13 = new EnumTipoDocumental(_TD13);
    public static final EnumTipoDocumental TD14 = new EnumTipoDocumental(_TD14);
    public static final EnumTipoDocumental TD15 = new EnumTipoDocumental(_TD15);
    public static final EnumTipoDocumental TD16 = new EnumTipoDocumental(_TD16);
    public static final EnumTipoDocumental TD17 = new EnumTipoDocumental(_TD17);
    public static final EnumTipoDocumental TD18 = new EnumTipoDocumental(_TD18);
    public static final EnumTipoDocumental TD19 = new EnumTipoDocumental(_TD19);
    public static final EnumTipoDocumental TD20 = new EnumTipoDocumental(_TD20);
    public static final EnumTipoDocumental TD99 = new EnumTipoDocumental(_TD99);
    public String getValue() { return _value_;}
    /**
     * Lookup is exact and case-sensitive: "TD07" returns TD07, while "TD21", "td07" or null get
     * nothing from the map and throw an IllegalArgumentException.
     */
    public static EnumTipoDocumental fromValue(String value)
          throws IllegalArgumentException {
        EnumTipoDocumental enumeration = (EnumTipoDocumental)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EnumTipoDocumental fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison suffices because each code has one instance, and hashCode uses the
     * code's hash, which agrees with it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a deserialized object for the registered constant with the same code, so
     * identity-based equals and == keep working on objects read from a stream.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns Axis's stock enumeration serializer for the given Java and XML types; mechType is
     * not used.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Axis deserializer counterpart built from the same two types; mechType is ignored here too.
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
        new org.apache.axis.description.TypeDesc(EnumTipoDocumental.class);

    static {
        // typeDesc is assigned just above, and static initialisers run in source order, so it
        // exists when this line binds the class to EnumTipoDocumental in the servicios-eni WSDL
        // namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoDocumental"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
