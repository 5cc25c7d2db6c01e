/*
 * Serializable bean for the service's JustificanteServicio type: two byte arrays and a string
 * identifier. Equality and hashing compare the arrays by content. A static Axis type description
 * maps the byte arrays to xsd:base64Binary and the identifier to xsd:string, all optional. The
 * signature property is bound to an XML element spelled with a capital S.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo JustificanteServicio del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class JustificanteServicio implements java.io.Serializable {
    private byte[] resumen;
    private String ID;
    private byte[] signature;

    public JustificanteServicio() {
    }

    /**
     * Keeps references to both caller arrays; nothing is copied.
     */
    public JustificanteServicio(byte[] resumen, String ID, byte[] signature) {
        this.resumen = resumen;
        this.ID = ID;
        this.signature = signature;
    }

    public byte[] getResumen() {
        return resumen;
    }

    public void setResumen(byte[] resumen) {
        this.resumen = resumen;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns the stored array, so changes made by the caller reach this object.
     */
    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    /**
     * Byte arrays are compared by content with Arrays.equals, the string with Objects.equals. Null
     * matches only null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof JustificanteServicio)) return false;
        if (this == obj) return true;
        JustificanteServicio other = (JustificanteServicio) obj;
        return java.util.Arrays.equals(this.resumen, other.resumen) &&
            java.util.Objects.equals(this.ID, other.ID) &&
            java.util.Arrays.equals(this.signature, other.signature);
    }

    /**
     * Content-based hashing of both arrays keeps hashCode consistent with equals. With every field
     * null the result is 31^3 = 29791.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(resumen);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ID);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(signature);
        return _hashCode;
    }

    /**
     * Must stay above the static block, which runs after it and fills it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(JustificanteServicio.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resumen");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resumen"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ID");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ID"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The Java property is signature, but the XML element is Signature; renaming either side
        // alone breaks the mapping.
        elemField.setFieldName("signature");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Signature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Ignores mechType and builds a new BeanSerializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Ignores mechType and builds a new BeanDeserializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
