/*
 * Groups an AutenticacionSGIFE credential, an identifier string and an EnumEstadoExpediente value
 * into an Axis bean. The static block maps all three to optional, unqualified elements, and two of
 * them use the service's own XML types instead of XML Schema ones. The static factories give Axis
 * bean serializers and deserializers built on that mapping. equals and hashCode combine the three
 * fields by value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoCambiarEstadoExpediente del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoCambiarEstadoExpediente implements java.io.Serializable {
    /**
     * Its XML type lives in the service namespace, not in XML Schema, so how it is written depends
     * on the mapping registered for that type name.
     */
    private AutenticacionSGIFE credential;
    private String identificadorExpediente;
    /**
     * Typed EnumEstadoExpediente in Java and mapped to the service type of the same name;
     * minOccurs 0 lets it be absent, which leaves it null.
     */
    private EnumEstadoExpediente estado;

    /**
     * Axis instantiates the bean with this constructor before calling the setters; all three
     * fields start null.
     */
    public TipoCambiarEstadoExpediente() {
    }

    public TipoCambiarEstadoExpediente(AutenticacionSGIFE credential, String identificadorExpediente, EnumEstadoExpediente estado) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.estado = estado;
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

    public EnumEstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado(EnumEstadoExpediente estado) {
        this.estado = estado;
    }

    /**
     * Goes through Objects.equals to the equals of AutenticacionSGIFE and EnumEstadoExpediente, so
     * for those two fields the result depends on how those types define equality. Null fields
     * match only null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoCambiarEstadoExpediente)) return false;
        if (this == obj) return true;
        TipoCambiarEstadoExpediente other = (TipoCambiarEstadoExpediente) obj;
        return java.util.Objects.equals(this.credential, other.credential) &&
            java.util.Objects.equals(this.identificadorExpediente, other.identificadorExpediente) &&
            java.util.Objects.equals(this.estado, other.estado);
    }

    /**
     * Hashes the same three fields as equals, in the same order, so equal beans share a hash as
     * long as the two delegated types keep their hashCode consistent with their equals.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(credential);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorExpediente);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estado);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoCambiarEstadoExpediente.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoCambiarEstadoExpediente"));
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
        elemField.setFieldName("estado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estado"));
        // Like credential, estado points at a service-namespace type, unlike the xsd:string used
        // for identificadorExpediente.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call builds a new BeanSerializer over the shared typeDesc; mechType is ignored.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
