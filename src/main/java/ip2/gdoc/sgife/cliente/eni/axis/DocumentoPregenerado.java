/*
 * Pairs a pregenerated document held as raw bytes (docInside) with a nested
 * DocumentoPregeneradoENI, and describes both as optional elements to Apache Axis. The static
 * TypeDesc is filled once at class load and shared by the bean serializer and deserializer built
 * in getSerializer and getDeserializer. Equality and hashing cover both fields: the byte array by
 * content, and the nested object through its own equals and hashCode.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo DocumentoPregenerado del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DocumentoPregenerado implements java.io.Serializable {
    /**
     * Stored and returned without copying, so the caller and this object share one array.
     */
    private byte[] docInside;
    private DocumentoPregeneradoENI docENI;

    public DocumentoPregenerado() {
    }

    public DocumentoPregenerado(byte[] docInside, DocumentoPregeneradoENI docENI) {
        this.docInside = docInside;
        this.docENI = docENI;
    }

    public byte[] getDocInside() {
        return docInside;
    }

    public void setDocInside(byte[] docInside) {
        this.docInside = docInside;
    }

    public DocumentoPregeneradoENI getDocENI() {
        return docENI;
    }

    public void setDocENI(DocumentoPregeneradoENI docENI) {
        this.docENI = docENI;
    }

    /**
     * Null or another type yields false; Arrays.equals compares docInside byte by byte and treats
     * two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof DocumentoPregenerado)) return false;
        if (this == obj) return true;
        DocumentoPregenerado other = (DocumentoPregenerado) obj;
        return java.util.Arrays.equals(this.docInside, other.docInside) &&
            java.util.Objects.equals(this.docENI, other.docENI);
    }

    /**
     * Same fields as equals; for docInside of {1} and a null docENI, the bytes hash to 31 * 1 + 1
     * = 32, so 31 * 1 + 32 = 63, then 31 * 63 + 0 = 1953.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(docInside);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(docENI);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DocumentoPregenerado.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregenerado"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("docInside");
        elemField.setXmlName(new javax.xml.namespace.QName("", "docInside"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // Like docInside, this element is optional and not nillable, so a null field is dropped
        // from the message rather than written as nil.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("docENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "docENI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregeneradoENI"));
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
