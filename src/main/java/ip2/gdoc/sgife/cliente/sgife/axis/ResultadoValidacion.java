/*
 * Serializable bean that pairs a validity flag with an optional ResultadoInvalido cause. It also
 * builds the Axis type metadata that lets the bean serializer and deserializer map both fields to
 * and from the resultadoValidacion XML type. The static TypeDesc is built once when the class
 * loads and is shared by every serializer and deserializer that the factory methods create.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo ResultadoValidacion del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoValidacion implements java.io.Serializable {
    /**
     * Being a primitive, the flag reads false after the no-argument constructor and stays false
     * when a reply omits the valido element.
     */
    private boolean valido;
    /**
     * Null when no cause is set; equals and hashCode handle a null cause like any other value.
     */
    private ResultadoInvalido causaInvalidez;

    public ResultadoValidacion() {
    }

    public ResultadoValidacion(boolean valido, ResultadoInvalido causaInvalidez) {
        this.valido = valido;
        this.causaInvalidez = causaInvalidez;
    }

    public boolean isValido() {
        return valido;
    }

    public void setValido(boolean valido) {
        this.valido = valido;
    }

    public ResultadoInvalido getCausaInvalidez() {
        return causaInvalidez;
    }

    public void setCausaInvalidez(ResultadoInvalido causaInvalidez) {
        this.causaInvalidez = causaInvalidez;
    }

    /**
     * The instanceof test runs before the identity check, so a null argument yields false. The
     * cause is compared with Objects.equals, so two null causes match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultadoValidacion)) return false;
        if (this == obj) return true;
        ResultadoValidacion other = (ResultadoValidacion) obj;
        return this.valido == other.valido &&
            java.util.Objects.equals(this.causaInvalidez, other.causaInvalidez);
    }

    /**
     * The flag counts as 1 or 0 and is combined with the cause's hash using multiplier 31. With
     * valido true and a null cause this gives 31*1+1 = 32, then 31*32+0 = 992.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + (valido ? 1 : 0);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(causaInvalidez);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoValidacion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valido");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // Both elements may be left out of a message (minOccurs 0), but neither may be sent as
        // xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("causaInvalidez");
        elemField.setXmlName(new javax.xml.namespace.QName("", "causaInvalidez"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoInvalido"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Each call creates a new serializer around the one static TypeDesc, so the field mapping
        // comes only from the static block above.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
