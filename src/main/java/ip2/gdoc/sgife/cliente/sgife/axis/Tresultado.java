/*
 * Serializable bean holding two strings, resultado and mensaje, that the port stubs return as the
 * operation outcome next to each call's main output. Its static TypeDesc maps both strings to
 * optional xsd:string elements of the Tresultado XML type.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Tresultado del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Tresultado implements java.io.Serializable {
    private String resultado;
    private String mensaje;

    public Tresultado() {
    }

    public Tresultado(String resultado, String mensaje) {
        this.resultado = resultado;
        this.mensaje = mensaje;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    /**
     * A null argument yields false. Both strings are compared null-safely, so two instances whose
     * fields are all null are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Tresultado)) return false;
        if (this == obj) return true;
        Tresultado other = (Tresultado) obj;
        return java.util.Objects.equals(this.resultado, other.resultado) &&
            java.util.Objects.equals(this.mensaje, other.mensaje);
    }

    /**
     * Both hashes are combined with multiplier 31. With both fields null the result is 31*1+0 =
     * 31, then 31*31+0 = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(resultado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(mensaje);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Tresultado.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resultado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resultado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Either element may be absent from a reply, which leaves its field null, but neither may
        // be sent as xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("mensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("", "mensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call builds a new BeanSerializer around the shared TypeDesc, so the field mappings come
     * only from the static block.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
