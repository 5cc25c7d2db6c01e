/*
 * Groups an identifier string, a state of type EnumEstadoExpediente and a version of type
 * TipoVersionInside, and binds the three to Apache Axis as optional SOAP elements. The static
 * initializer records each element's unqualified name and XML type in one shared TypeDesc.
 * getSerializer and getDeserializer pass that descriptor to new bean serializer and deserializer
 * objects. equals and hashCode cover all three fields, so an instance used as a hash key must not
 * be changed through the setters afterwards.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ExpedienteInsideInfo del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ExpedienteInsideInfo implements java.io.Serializable {
    /**
     * Plain string with no format check in this class; any value, including null, is accepted.
     */
    private String identificador;
    private EnumEstadoExpediente estado;
    private TipoVersionInside versionExpediente;

    public ExpedienteInsideInfo() {
    }

    public ExpedienteInsideInfo(String identificador, EnumEstadoExpediente estado, TipoVersionInside versionExpediente) {
        this.identificador = identificador;
        this.estado = estado;
        this.versionExpediente = versionExpediente;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public EnumEstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado(EnumEstadoExpediente estado) {
        this.estado = estado;
    }

    public TipoVersionInside getVersionExpediente() {
        return versionExpediente;
    }

    public void setVersionExpediente(TipoVersionInside versionExpediente) {
        this.versionExpediente = versionExpediente;
    }

    /**
     * Null and other types fail the instanceof check; estado and versionExpediente are compared
     * through their own equals, with null matching only null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ExpedienteInsideInfo)) return false;
        if (this == obj) return true;
        ExpedienteInsideInfo other = (ExpedienteInsideInfo) obj;
        return java.util.Objects.equals(this.identificador, other.identificador) &&
            java.util.Objects.equals(this.estado, other.estado) &&
            java.util.Objects.equals(this.versionExpediente, other.versionExpediente);
    }

    /**
     * With all three fields null, the seed 1 is multiplied by 31 three times, giving 29791; a
     * non-null identifier adds its String hash at the first step, before two more multiplications
     * by 31.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificador);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(versionExpediente);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ExpedienteInsideInfo.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ExpedienteInsideInfo"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificador"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Like the other two elements, this one is optional and not nillable, so a null state is
        // dropped from the message instead of sent as nil.
        elemField.setFieldName("estado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "versionExpediente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoVersionInside"));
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
