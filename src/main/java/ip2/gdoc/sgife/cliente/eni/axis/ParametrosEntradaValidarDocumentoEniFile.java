/*
 * Holds the input of a document file validation call, a credential object and the document to
 * validate, both mutable and possibly null. A descriptor built once at class load maps the two
 * properties to unqualified, optional XML elements. The two static factories give Apache Axis bean
 * codecs that read and write the object through that descriptor.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaValidarDocumentoEniFile del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaValidarDocumentoEniFile implements java.io.Serializable {
    private WSCredentialInside credential;
    private TipoDocumentoValidacionInside documento;

    public ParametrosEntradaValidarDocumentoEniFile() {
    }

    /**
     * Keeps both references as passed; nothing is validated or copied.
     */
    public ParametrosEntradaValidarDocumentoEniFile(WSCredentialInside credential, TipoDocumentoValidacionInside documento) {
        this.credential = credential;
        this.documento = documento;
    }

    public WSCredentialInside getCredential() {
        return credential;
    }

    public void setCredential(WSCredentialInside credential) {
        this.credential = credential;
    }

    public TipoDocumentoValidacionInside getDocumento() {
        return documento;
    }

    public void setDocumento(TipoDocumentoValidacionInside documento) {
        this.documento = documento;
    }

    /**
     * A null or foreign argument fails the instanceof test before the identity shortcut is
     * reached; both fields are then compared null-safely.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaValidarDocumentoEniFile)) return false;
        if (this == obj) return true;
        ParametrosEntradaValidarDocumentoEniFile other = (ParametrosEntradaValidarDocumentoEniFile) obj;
        return java.util.Objects.equals(this.credential, other.credential) &&
            java.util.Objects.equals(this.documento, other.documento);
    }

    /**
     * Combines the two fields from seed 1 with factor 31, in the same order as equals; with both
     * fields null it gives 31, then 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(credential);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(documento);
        return _hashCode;
    }

    /**
     * Built before the static block below runs, and shared by every codec the factories create.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaValidarDocumentoEniFile.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaValidarDocumentoEniFile"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name has to match the credential property name for the bean codecs to find its
        // accessors; minOccurs 0 allows the element to be missing and nillable false forbids an
        // explicit nil.
        elemField.setFieldName("credential");
        elemField.setXmlName(new javax.xml.namespace.QName("", "credential"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "WSCredentialInside"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("documento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "documento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoValidacionInside"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used; every call builds a new serializer around the one shared descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
