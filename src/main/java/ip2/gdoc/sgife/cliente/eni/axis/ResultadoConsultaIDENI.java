/*
 * Carries one string, ideni, as an Apache Axis bean. A static descriptor maps it to an optional,
 * unqualified XML Schema string element, and the factories pass that descriptor to the bean
 * codecs.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ResultadoConsultaIDENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoConsultaIDENI implements java.io.Serializable {
    private String ideni;

    public ResultadoConsultaIDENI() {
    }

    /**
     * No check is made, so null and empty strings are both kept.
     */
    public ResultadoConsultaIDENI(String ideni) {
        this.ideni = ideni;
    }

    public String getIdeni() {
        return ideni;
    }

    public void setIdeni(String ideni) {
        this.ideni = ideni;
    }

    /**
     * Equal only when the other object is of this type and ideni matches by String.equals; two
     * nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultadoConsultaIDENI)) return false;
        if (this == obj) return true;
        ResultadoConsultaIDENI other = (ResultadoConsultaIDENI) obj;
        return java.util.Objects.equals(this.ideni, other.ideni);
    }

    /**
     * A null ideni hashes to 31; otherwise the hash is 31 plus the string's hash, and int overflow
     * wraps.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ideni);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoConsultaIDENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaIDENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ideni");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ideni"));
        // Mapped to an XML Schema string, with minOccurs 0 and not nillable.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
