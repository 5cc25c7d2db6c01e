/*
 * Carries a credentials object and one string identifier as the input of a content query, and lets
 * Apache Axis send and receive the pair as a SOAP complex type. When the class loads, a static
 * TypeDesc registers both fields as optional, non-nillable elements, in constructor order.
 * getSerializer and getDeserializer give that descriptor to the Axis bean serializers. equals and
 * hashCode combine both fields, so two requests match only when the credentials and the identifier
 * are equal or both null.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaConsultarContenido_SGF del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaConsultarContenido_SGF implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    /**
     * Sent as an xsd:string element, with no format check in this class. Null means the element is
     * omitted.
     */
    private String identificadorDocumento;

    /**
     * Leaves both fields null. Axis creates the instance this way and then fills the fields from
     * the XML.
     */
    public ParametrosEntradaConsultarContenido_SGF() {
    }

    /**
     * Stores both arguments as given.
     */
    public ParametrosEntradaConsultarContenido_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) {
        this.autenticacion = autenticacion;
        this.identificadorDocumento = identificadorDocumento;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdentificadorDocumento() {
        return identificadorDocumento;
    }

    public void setIdentificadorDocumento(String identificadorDocumento) {
        this.identificadorDocumento = identificadorDocumento;
    }

    /**
     * Rejects null and other types before the identity shortcut, then requires both fields to
     * match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaConsultarContenido_SGF)) return false;
        if (this == obj) return true;
        ParametrosEntradaConsultarContenido_SGF other = (ParametrosEntradaConsultarContenido_SGF) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.identificadorDocumento, other.identificadorDocumento);
    }

    /**
     * Folds the fields in the same order equals compares them. Example: with both fields null, h
     * becomes 31 and then 31 * 31 + 0 = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorDocumento);
        return _hashCode;
    }

    /**
     * Shared by all instances and filled once by the static block when the class is initialized.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaConsultarContenido_SGF.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaConsultarContenido_SGF"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The identifier element is registered second, after the credentials, with an unqualified
        // name.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorDocumento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorDocumento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Optional, so a request without an identifier can still be serialized.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call returns a new BeanSerializer that writes the elements listed in the shared
     * descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Each call returns a new BeanDeserializer that reads those same elements back into a new
     * instance.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
