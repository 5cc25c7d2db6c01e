/*
 * Holds what a document lookup returns, a numeric document id, the document structure, extra
 * metadata and a byte array of XML, as a mutable bean that Apache Axis fills from a SOAP reply.
 * The static descriptor, filled once at class load, maps each property to an optional,
 * non-nillable, unqualified element. The id is mapped as an XML Schema integer and the bytes as
 * base64Binary. equals and hashCode treat the byte array by content, so two results carrying the
 * same bytes in different arrays still match.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ResultadoConsultaSGIFE del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoConsultaSGIFE implements java.io.Serializable {
    /**
     * BigInteger follows xsd:integer, which has no fixed size, so ids beyond the range of long are
     * kept exactly.
     */
    private java.math.BigInteger idDocSgife;
    private TipoDocumento documento;
    private TipoMetadatosAdicionales metadatosAdicionales;
    /**
     * Raw bytes of an XML document; the constructor and setter keep the caller's own array, so
     * later writes to that array show through this object and change its hash.
     */
    private byte[] XMLdocENI;

    public ResultadoConsultaSGIFE() {
    }

    /**
     * Stores all four references as given; the byte array is not copied.
     */
    public ResultadoConsultaSGIFE(java.math.BigInteger idDocSgife, TipoDocumento documento, TipoMetadatosAdicionales metadatosAdicionales, byte[] XMLdocENI) {
        this.idDocSgife = idDocSgife;
        this.documento = documento;
        this.metadatosAdicionales = metadatosAdicionales;
        this.XMLdocENI = XMLdocENI;
    }

    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }

    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }

    public TipoDocumento getDocumento() {
        return documento;
    }

    public void setDocumento(TipoDocumento documento) {
        this.documento = documento;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public byte[] getXMLdocENI() {
        return XMLdocENI;
    }

    public void setXMLdocENI(byte[] XMLdocENI) {
        this.XMLdocENI = XMLdocENI;
    }

    /**
     * BigInteger equality here is by numeric value. The byte array goes through Arrays.equals,
     * which compares length and each byte and counts two nulls as equal, where Objects.equals
     * would only compare array identity.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultadoConsultaSGIFE)) return false;
        if (this == obj) return true;
        ResultadoConsultaSGIFE other = (ResultadoConsultaSGIFE) obj;
        return java.util.Objects.equals(this.idDocSgife, other.idDocSgife) &&
            java.util.Objects.equals(this.documento, other.documento) &&
            java.util.Objects.equals(this.metadatosAdicionales, other.metadatosAdicionales) &&
            java.util.Arrays.equals(this.XMLdocENI, other.XMLdocENI);
    }

    /**
     * Uses Arrays.hashCode for the bytes to stay consistent with equals; with all fields null the
     * value goes 1, 31, 961, 29791, 923521.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idDocSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(documento);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosAdicionales);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(XMLdocENI);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoConsultaSGIFE.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaSGIFE"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idDocSgife"));
        // The id is read and written as an XML Schema integer, matching the BigInteger field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("documento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "documento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosAdicionales");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosAdicionales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("XMLdocENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "XMLdocENI"));
        // base64Binary lets Axis encode the byte array as base64 text in the message and decode it
        // back into bytes.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Ignores mechType and wraps the shared descriptor in a new BeanSerializer on every call.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
