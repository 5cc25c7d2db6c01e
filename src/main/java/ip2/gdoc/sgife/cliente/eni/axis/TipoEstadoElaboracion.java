/*
 * Records an elaboration state as an EnumEstadoElaboracion value together with a string identifier
 * of an origin document. It is a mutable bean that Axis maps to and from XML. The static
 * descriptor declares both as optional, unqualified child elements; the enum value uses its own
 * service XML type. equals and hashCode combine both fields by value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoEstadoElaboracion del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoEstadoElaboracion implements java.io.Serializable {
    /**
     * Compared and hashed through the enum type's own equals and hashCode. It is written as the
     * EnumEstadoElaboracion XML type.
     */
    private EnumEstadoElaboracion valorEstadoElaboracion;
    private String identificadorDocumentoOrigen;

    public TipoEstadoElaboracion() {
    }

    public TipoEstadoElaboracion(EnumEstadoElaboracion valorEstadoElaboracion, String identificadorDocumentoOrigen) {
        this.valorEstadoElaboracion = valorEstadoElaboracion;
        this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
    }

    public EnumEstadoElaboracion getValorEstadoElaboracion() {
        return valorEstadoElaboracion;
    }

    public void setValorEstadoElaboracion(EnumEstadoElaboracion valorEstadoElaboracion) {
        this.valorEstadoElaboracion = valorEstadoElaboracion;
    }

    public String getIdentificadorDocumentoOrigen() {
        return identificadorDocumentoOrigen;
    }

    public void setIdentificadorDocumentoOrigen(String identificadorDocumentoOrigen) {
        this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
    }

    public boolean equals(Object obj) {
        // The instanceof test runs first, so null yields false without a cast.
        if (!(obj instanceof TipoEstadoElaboracion)) return false;
        if (this == obj) return true;
        TipoEstadoElaboracion other = (TipoEstadoElaboracion) obj;
        // Both fields go through Objects.equals, so two beans with both fields null compare equal.
        return java.util.Objects.equals(this.valorEstadoElaboracion, other.valorEstadoElaboracion) &&
            java.util.Objects.equals(this.identificadorDocumentoOrigen, other.identificadorDocumentoOrigen);
    }

    public int hashCode() {
        // With both fields null the result is 31*31 = 961. Field order matters, because the first
        // field's hash is multiplied by 31 before the second is added.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(valorEstadoElaboracion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorDocumentoOrigen);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoEstadoElaboracion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoEstadoElaboracion"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valorEstadoElaboracion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valorEstadoElaboracion"));
        // The element's type is the EnumEstadoElaboracion type of the service namespace, not a
        // plain string. Min occurs zero lets a null value be left out.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoElaboracion"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorDocumentoOrigen");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorDocumentoOrigen"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Each call builds a new serializer over the one shared descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
