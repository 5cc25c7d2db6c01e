/*
 * Bundles a credential, an identifier string, a numeric version and two optional flags into an
 * Axis bean. The fields are set through the constructor or the setters and compared field by field
 * in equals and hashCode. They are described once in a static TypeDesc that maps each field to an
 * optional, unqualified XML element. Axis uses that description through the static serializer and
 * deserializer factories.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoConsultaExpediente del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoConsultaExpediente implements java.io.Serializable {
    private AutenticacionSGIFE credential;
    private String identificadorExpediente;
    /**
     * Mapped to xsd:integer and held as BigInteger, so a value of any size fits without overflow;
     * it is null when not set.
     */
    private java.math.BigInteger version;
    /**
     * Boxed Boolean rather than boolean, so the flag has three states: true, false, and null for
     * unset. That suits the optional xsd:boolean element.
     */
    private java.lang.Boolean repVisual;
    private java.lang.Boolean metadatosComplementarios;

    /**
     * Axis builds the bean with this constructor before calling the setters; every field,
     * including both flags, starts null.
     */
    public TipoConsultaExpediente() {
    }

    /**
     * The parameter order matches the order in which the static block registers the fields.
     */
    public TipoConsultaExpediente(AutenticacionSGIFE credential, String identificadorExpediente, java.math.BigInteger version, java.lang.Boolean repVisual, java.lang.Boolean metadatosComplementarios) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.version = version;
        this.repVisual = repVisual;
        this.metadatosComplementarios = metadatosComplementarios;
    }

    public AutenticacionSGIFE getCredential() {
        return credential;
    }

    public void setCredential(AutenticacionSGIFE credential) {
        this.credential = credential;
    }

    public String getIdentificadorExpediente() {
        return identificadorExpediente;
    }

    public void setIdentificadorExpediente(String identificadorExpediente) {
        this.identificadorExpediente = identificadorExpediente;
    }

    public java.math.BigInteger getVersion() {
        return version;
    }

    public void setVersion(java.math.BigInteger version) {
        this.version = version;
    }

    public java.lang.Boolean getRepVisual() {
        return repVisual;
    }

    public void setRepVisual(java.lang.Boolean repVisual) {
        this.repVisual = repVisual;
    }

    public java.lang.Boolean getMetadatosComplementarios() {
        return metadatosComplementarios;
    }

    public void setMetadatosComplementarios(java.lang.Boolean metadatosComplementarios) {
        this.metadatosComplementarios = metadatosComplementarios;
    }

    /**
     * A null argument or an object of another class fails the instanceof test. The two Boolean
     * flags compare by value, so any true Boolean equals any other, and null equals only null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoConsultaExpediente)) return false;
        if (this == obj) return true;
        TipoConsultaExpediente other = (TipoConsultaExpediente) obj;
        return java.util.Objects.equals(this.credential, other.credential) &&
            java.util.Objects.equals(this.identificadorExpediente, other.identificadorExpediente) &&
            java.util.Objects.equals(this.version, other.version) &&
            java.util.Objects.equals(this.repVisual, other.repVisual) &&
            java.util.Objects.equals(this.metadatosComplementarios, other.metadatosComplementarios);
    }

    /**
     * Runs a 31-based fold over the five fields in the order equals uses. Objects.hashCode gives 0
     * for null, and a true Boolean hashes to 1231. So an otherwise empty bean with repVisual true
     * goes 1, 31, 961, 29791, then 31 * 29791 + 1231 = 924752, and ends at 31 * 924752 = 28667312.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(credential);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorExpediente);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(version);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(repVisual);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosComplementarios);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block that reads it, or the class will not compile.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoConsultaExpediente.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoConsultaExpediente"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("credential");
        elemField.setXmlName(new javax.xml.namespace.QName("", "credential"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorExpediente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("repVisual");
        elemField.setXmlName(new javax.xml.namespace.QName("", "repVisual"));
        // Both flags map to xsd:boolean; minOccurs 0 lets either be absent, which the null Boolean
        // represents.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosComplementarios");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosComplementarios"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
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

    /**
     * Each call returns a new BeanDeserializer that fills a bean of this class from XML using the
     * shared typeDesc; mechType plays no part.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
