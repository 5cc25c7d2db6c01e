/*
 * Closed set of six string-coded values, each held by one shared instance that registers itself in
 * a static lookup table when the class loads. fromValue and fromString map a wire string back to
 * that instance. The Axis hooks at the end let the SOAP layer read and write it as the XML
 * enumeration EnumAcuerdos. Because equality is identity, readResolve keeps == comparisons valid
 * after Java deserialization.
 */
package es.cylenia.servicio.CompiladoWS;

public class EnumAcuerdos implements java.io.Serializable {
	
    private String _value_;
    /**
     * Declared above the constants on purpose: static fields initialise in source order, so if
     * this map came later the constructors would call put on null and class loading would fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _ProofOfOrigin = "ProofOfOrigin";
    public static final String _ProofOfReceipt = "ProofOfReceipt";
    public static final String _ProofOfDelivery = "ProofOfDelivery";
    public static final String _ProofOfSender = "ProofOfSender";
    public static final String _ProofOfApproval = "ProofOfApproval";
    public static final String _ProofOfCreation = "ProofOfCreation";

    /**
     * Each new instance is recorded under its string; a second instance with the same string would
     * replace the first in the table.
     */
    protected EnumAcuerdos(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final EnumAcuerdos ProofOfOrigin = new EnumAcuerdos(_ProofOfOrigin);
    public static final EnumAcuerdos ProofOfReceipt = new EnumAcuerdos(_ProofOfReceipt);
    public static final EnumAcuerdos ProofOfDelivery = new EnumAcuerdos(_ProofOfDelivery);
    public static final EnumAcuerdos ProofOfSender = new EnumAcuerdos(_ProofOfSender);
    public static final EnumAcuerdos ProofOfApproval = new EnumAcuerdos(_ProofOfApproval);
    public static final EnumAcuerdos ProofOfCreation = new EnumAcuerdos(_ProofOfCreation);

    public String getValue() {
    	return _value_;
    }

    /**
     * Exact, case-sensitive lookup: "ProofOfOrigin" gives ProofOfOrigin, while "proofoforigin" or
     * null finds nothing and throws an IllegalArgumentException with no message.
     */
    public static EnumAcuerdos fromValue(String value) throws IllegalArgumentException {
        EnumAcuerdos enumeration = (EnumAcuerdos)
            _table_.get(value);
        if (enumeration == null) {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }

    public static EnumAcuerdos fromString(String value) throws IllegalArgumentException {
    	return fromValue(value);
    }

    public boolean equals(Object obj) {
    	return (obj == this);
    }

    public int hashCode() {
    	return toString().hashCode();
    }

    public String toString() {
    	return _value_;
    }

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

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EnumAcuerdos.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos"));
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
