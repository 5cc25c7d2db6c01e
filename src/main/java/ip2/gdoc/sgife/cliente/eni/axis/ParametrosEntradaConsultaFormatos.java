/*
 * Holds one credentials object as the input of a query request, and describes it to Apache Axis so
 * that it can be sent and received as a SOAP complex type. A static TypeDesc built at class load
 * maps the field to one optional, non-nillable element, and the serializer factories reuse it.
 * Equality and hashing rest on that field only.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaConsultaFormatos del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaConsultaFormatos implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;

    /**
     * Used by the Axis deserializer to create an empty instance, with autenticacion null, before
     * filling it.
     */
    public ParametrosEntradaConsultaFormatos() {
    }

    /**
     * Keeps the reference passed in, so later changes to that object show through here.
     */
    public ParametrosEntradaConsultaFormatos(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    /**
     * instanceof rejects null and foreign types first. Two instances are equal when their
     * credentials are equal or both null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaConsultaFormatos)) return false;
        if (this == obj) return true;
        ParametrosEntradaConsultaFormatos other = (ParametrosEntradaConsultaFormatos) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion);
    }

    /**
     * Example: a null autenticacion hashes to 31 * 1 + 0 = 31.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        return _hashCode;
    }

    /**
     * A single descriptor for the class, filled once by the static block below during class
     * initialization.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaConsultaFormatos.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaConsultaFormatos"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 lets the element be left out, and nillable false keeps it from being sent as
        // nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Builds a new BeanSerializer on each call, always with the shared descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer on each call, always with the shared descriptor.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
