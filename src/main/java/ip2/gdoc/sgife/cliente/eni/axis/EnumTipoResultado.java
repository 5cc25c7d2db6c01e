package ip2.gdoc.sgife.cliente.eni.axis;

public class EnumTipoResultado implements java.io.Serializable {
    private String _value_;
    /**
     * Declared ahead of the constants so it exists when their constructors run.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnumTipoResultado(String value) {
        _value_ = value;
        // A later instance built with the same code replaces the earlier one here.
        _table_.put(_value_,this);
    }

    public static final String _SOLOID = "SOLOID";
    public static final String _JUSTI = "JUSTI";
    public static final String _DOCENIB64 = "DOCENIB64";
    public static final String _TODO = "TODO";
    public static final EnumTipoResultado SOLOID = new EnumTipoResultado(_SOLOID);
    public static final EnumTipoResultado JUSTI = new EnumTipoResultado(_JUSTI);
    public static final EnumTipoResultado DOCENIB64 = new EnumTipoResultado(_DOCENIB64);
    public static final EnumTipoResultado TODO = new EnumTipoResultado(_TODO);
    public String getValue() { return _value_;}
    public static EnumTipoResultado fromValue(String value)
          throws IllegalArgumentException {
        EnumTipoResultado enumeration = (EnumTipoResultado)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EnumTipoResultado fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the code, so it agrees with identity equality.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialized copies skip the constructor, so this maps them back to the registered instance
     * by code.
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
        new org.apache.axis.description.TypeDesc(EnumTipoResultado.class);

    static {
        // Static initialization of the Axis descriptor, after typeDesc is assigned.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
