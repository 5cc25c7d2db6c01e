/*
 * Holds an ENI document as bytes plus its additional metadata of type TipoMetadatosAdicionales,
 * and exposes both to Apache Axis as optional SOAP elements. The static block fills the class-wide
 * TypeDesc before any call to getTypeDesc, getSerializer or getDeserializer can run. Each factory
 * call wraps that one descriptor in a new bean serializer or deserializer. equals and hashCode
 * rely on byte content for docENI and on the metadata type's own methods.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo DocumentoPregeneradoENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DocumentoPregeneradoENI implements java.io.Serializable {
    /**
     * Shares its name with the docENI property of DocumentoPregenerado, but here it is the raw
     * bytes, not a nested object.
     */
    private byte[] docENI;
    private TipoMetadatosAdicionales metadatos;

    public DocumentoPregeneradoENI() {
    }

    public DocumentoPregeneradoENI(byte[] docENI, TipoMetadatosAdicionales metadatos) {
        this.docENI = docENI;
        this.metadatos = metadatos;
    }

    public byte[] getDocENI() {
        return docENI;
    }

    public void setDocENI(byte[] docENI) {
        this.docENI = docENI;
    }

    public TipoMetadatosAdicionales getMetadatos() {
        return metadatos;
    }

    public void setMetadatos(TipoMetadatosAdicionales metadatos) {
        this.metadatos = metadatos;
    }

    /**
     * instanceof rules out null and other classes; two instances match when their bytes are equal
     * by content and their metadata are equal or both null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof DocumentoPregeneradoENI)) return false;
        if (this == obj) return true;
        DocumentoPregeneradoENI other = (DocumentoPregeneradoENI) obj;
        return java.util.Arrays.equals(this.docENI, other.docENI) &&
            java.util.Objects.equals(this.metadatos, other.metadatos);
    }

    /**
     * An instance with an empty byte array and null metadata hashes to 31 * (31 * 1 + 1) + 0 =
     * 992, since Arrays.hashCode of an empty array is 1 while null gives 0.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(docENI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatos);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DocumentoPregeneradoENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregeneradoENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("docENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "docENI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatos"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales"));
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
