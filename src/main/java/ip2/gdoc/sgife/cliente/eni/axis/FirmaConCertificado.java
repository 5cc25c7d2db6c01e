/*
 * Holds a signature in up to three optional forms: encoded bytes, a raw XML signature element and
 * a reference string. It exposes them to Apache Axis for SOAP mapping. ContenidoFirma holds one of
 * these alongside a CSV. The static block fills a shared TypeDesc once at class load, and the
 * static factories wrap it in bean serializers and deserializers. Nothing here requires or forbids
 * setting more than one form.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo FirmaConCertificado del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class FirmaConCertificado implements java.io.Serializable {
    /**
     * Despite the name this field holds plain bytes: Axis maps byte[] to base64Binary and does the
     * encoding and decoding on the wire.
     */
    private byte[] firmaBase64;
    /**
     * Typed anyType in the descriptor, so it stays an untyped Axis MessageElement rather than a
     * bound bean.
     */
    private org.apache.axis.message.MessageElement signature;
    private String referenciaFirma;

    public FirmaConCertificado() {
    }

    public FirmaConCertificado(byte[] firmaBase64, org.apache.axis.message.MessageElement signature, String referenciaFirma) {
        this.firmaBase64 = firmaBase64;
        this.signature = signature;
        this.referenciaFirma = referenciaFirma;
    }

    public byte[] getFirmaBase64() {
        return firmaBase64;
    }

    public void setFirmaBase64(byte[] firmaBase64) {
        this.firmaBase64 = firmaBase64;
    }

    public org.apache.axis.message.MessageElement getSignature() {
        return signature;
    }

    public void setSignature(org.apache.axis.message.MessageElement signature) {
        this.signature = signature;
    }

    public String getReferenciaFirma() {
        return referenciaFirma;
    }

    public void setReferenciaFirma(String referenciaFirma) {
        this.referenciaFirma = referenciaFirma;
    }

    /**
     * Null and other types return false; signature bytes are compared by content, while the
     * element and the reference use Objects.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof FirmaConCertificado)) return false;
        if (this == obj) return true;
        FirmaConCertificado other = (FirmaConCertificado) obj;
        return java.util.Arrays.equals(this.firmaBase64, other.firmaBase64) &&
            java.util.Objects.equals(this.signature, other.signature) &&
            java.util.Objects.equals(this.referenciaFirma, other.referenciaFirma);
    }

    /**
     * Follows equals field by field. For firmaBase64 {0} with a null signature and reference, the
     * bytes hash to 31 * 1 + 0 = 31. Then 31 * 1 + 31 = 62, 31 * 62 = 1922 and 31 * 1922 = 59582.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(firmaBase64);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(signature);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(referenciaFirma);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(FirmaConCertificado.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "FirmaConCertificado"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("firmaBase64");
        elemField.setXmlName(new javax.xml.namespace.QName("", "firmaBase64"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        // All three elements are optional and not nillable, so null fields are omitted when Axis
        // writes the message, and an absent element leaves its field null after reading.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("signature");
        elemField.setXmlName(new javax.xml.namespace.QName("", "signature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("referenciaFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "referenciaFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
