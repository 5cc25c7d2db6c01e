/*
 * Request bean of eight optional fields, namely authentication, a BigInteger document id, two
 * strings, two service enum types, certificate bytes and an id string, exchanged through Apache
 * Axis as one complex type. It has the same fields as ParametrosEntradaGetCadenaAFirmarAlgENI
 * without algoritmo. One static TypeDesc, filled by the static initializer, lists the elements in
 * serialization order, and both factories wrap it. equals and hashCode visit the same fields in
 * the same order, with the certificate handled by content.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaGetCadenaAFirmarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaGetCadenaAFirmarENI implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    /**
     * Mapped to xsd:integer. BigInteger keeps values of any size intact through serialization.
     */
    private java.math.BigInteger idDocSgife;
    private String rolFirmante;
    private String lugar;
    private EnumAcuerdos acuerdo;
    /**
     * Sent as base64Binary. equals and hashCode use Arrays.equals and Arrays.hashCode on it, not
     * its identity.
     */
    private byte[] certificado;
    private String idAFirmar;
    /**
     * Typed as the service's EnumTipoVersFirma schema type in the descriptor below.
     */
    private EnumTipoVersFirma estandarYVersionFirma;

    public ParametrosEntradaGetCadenaAFirmarENI() {
    }

    /**
     * Assigns all eight fields directly. Null arguments are accepted and simply leave their
     * elements out when serialized.
     */
    public ParametrosEntradaGetCadenaAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger idDocSgife, String rolFirmante, String lugar, EnumAcuerdos acuerdo, byte[] certificado, String idAFirmar, EnumTipoVersFirma estandarYVersionFirma) {
        this.autenticacion = autenticacion;
        this.idDocSgife = idDocSgife;
        this.rolFirmante = rolFirmante;
        this.lugar = lugar;
        this.acuerdo = acuerdo;
        this.certificado = certificado;
        this.idAFirmar = idAFirmar;
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }

    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }

    public String getRolFirmante() {
        return rolFirmante;
    }

    public void setRolFirmante(String rolFirmante) {
        this.rolFirmante = rolFirmante;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public EnumAcuerdos getAcuerdo() {
        return acuerdo;
    }

    public void setAcuerdo(EnumAcuerdos acuerdo) {
        this.acuerdo = acuerdo;
    }

    public byte[] getCertificado() {
        return certificado;
    }

    public void setCertificado(byte[] certificado) {
        this.certificado = certificado;
    }

    public String getIdAFirmar() {
        return idAFirmar;
    }

    public void setIdAFirmar(String idAFirmar) {
        this.idAFirmar = idAFirmar;
    }

    public EnumTipoVersFirma getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }

    public void setEstandarYVersionFirma(EnumTipoVersFirma estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    /**
     * instanceof rejects null and other types first. After that, each field must match, and the
     * certificate is compared byte by byte.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaGetCadenaAFirmarENI)) return false;
        if (this == obj) return true;
        ParametrosEntradaGetCadenaAFirmarENI other = (ParametrosEntradaGetCadenaAFirmarENI) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.idDocSgife, other.idDocSgife) &&
            java.util.Objects.equals(this.rolFirmante, other.rolFirmante) &&
            java.util.Objects.equals(this.lugar, other.lugar) &&
            java.util.Objects.equals(this.acuerdo, other.acuerdo) &&
            java.util.Arrays.equals(this.certificado, other.certificado) &&
            java.util.Objects.equals(this.idAFirmar, other.idAFirmar) &&
            java.util.Objects.equals(this.estandarYVersionFirma, other.estandarYVersionFirma);
    }

    /**
     * Eight 31-and-add steps starting from 1. When every field is null the value is 31^8 =
     * 852891037441, which wraps to the int -1807454463.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idDocSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(rolFirmante);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(lugar);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(acuerdo);
        // Arrays.hashCode gives 0 for a null certificate and 1 for an empty one, so the two hash
        // differently.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(certificado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idAFirmar);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estandarYVersionFirma);
        return _hashCode;
    }

    /**
     * One descriptor for the class, shared by all instances and both factories. The true argument
     * lets Axis also consult superclass descriptors.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaGetCadenaAFirmarENI.class, true);

    static {
        // Ties the class to its complex type name in the service's WSDL namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaGetCadenaAFirmarENI"));
        org.apache.axis.description.ElementDesc elemField;
        // The descriptor blocks that follow all mark their element optional and non-nillable.
        // Their add order is the element order in the XML.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idDocSgife"));
        // BigInteger to xsd:integer.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("rolFirmante");
        elemField.setXmlName(new javax.xml.namespace.QName("", "rolFirmante"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lugar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lugar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("acuerdo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "acuerdo"));
        // Enum-typed elements reference types declared in the service namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("certificado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "certificado"));
        // byte[] to base64Binary.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idAFirmar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idAFirmar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // Last descriptor, so estandarYVersionFirma is the closing element of the request.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estandarYVersionFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estandarYVersionFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType plays no part. A new BeanSerializer over the shared descriptor is made on each
     * call.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Deserialization uses the same descriptor, so element names and types must match those
     * declared above.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
