/*
 * Holds the outcome of one validation: a TipoOpcionValidacionDocumento kind, a boolean result and
 * a detail string. It is a serializable bean that Apache Axis binds to XML. A static TypeDesc,
 * built once at class load, maps the three fields to unqualified elements and their schema types.
 * The static factories give that descriptor to the Axis bean serializer and deserializer.
 * TipoResultadoValidacionDocumentoInside keeps an array of these and compares it element by
 * element with equals, so equals and hashCode here decide how those arrays compare.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoResultadoValidacionDetalleDocumentoInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoResultadoValidacionDetalleDocumentoInside implements java.io.Serializable {
    /**
     * Its equality comes from TipoOpcionValidacionDocumento's own equals, which the equals below
     * relies on.
     */
    private TipoOpcionValidacionDocumento tipoValidacion;
    /**
     * Primitive, so it reads false until set; a missing element on the wire leaves it false as
     * well.
     */
    private boolean resultadoValidacion;
    private String detalleValidacion;

    /**
     * Leaves tipoValidacion and detalleValidacion null and resultadoValidacion false.
     */
    public TipoResultadoValidacionDetalleDocumentoInside() {
    }

    public TipoResultadoValidacionDetalleDocumentoInside(TipoOpcionValidacionDocumento tipoValidacion, boolean resultadoValidacion, String detalleValidacion) {
        this.tipoValidacion = tipoValidacion;
        this.resultadoValidacion = resultadoValidacion;
        this.detalleValidacion = detalleValidacion;
    }

    public TipoOpcionValidacionDocumento getTipoValidacion() {
        return tipoValidacion;
    }

    public void setTipoValidacion(TipoOpcionValidacionDocumento tipoValidacion) {
        this.tipoValidacion = tipoValidacion;
    }

    public boolean isResultadoValidacion() {
        return resultadoValidacion;
    }

    public void setResultadoValidacion(boolean resultadoValidacion) {
        this.resultadoValidacion = resultadoValidacion;
    }

    public String getDetalleValidacion() {
        return detalleValidacion;
    }

    public void setDetalleValidacion(String detalleValidacion) {
        this.detalleValidacion = detalleValidacion;
    }

    public boolean equals(Object obj) {
        // null and foreign types return false here, ahead of the identity shortcut.
        if (!(obj instanceof TipoResultadoValidacionDetalleDocumentoInside)) return false;
        if (this == obj) return true;
        TipoResultadoValidacionDetalleDocumentoInside other = (TipoResultadoValidacionDetalleDocumentoInside) obj;
        // All three fields must match; the nullable ones go through Objects.equals, so two nulls
        // count as equal.
        return java.util.Objects.equals(this.tipoValidacion, other.tipoValidacion) &&
            this.resultadoValidacion == other.resultadoValidacion &&
            java.util.Objects.equals(this.detalleValidacion, other.detalleValidacion);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Each step multiplies by 31 and adds the next field. With every field null or false the
        // result is 1 → 31 → 961 → 29791.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoValidacion);
        // false adds 0 and true adds 1, so flipping resultadoValidacion changes the hash.
        _hashCode = 31 * _hashCode + (resultadoValidacion ? 1 : 0);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(detalleValidacion);
        return _hashCode;
    }

    /**
     * Static and shared; the field initializer runs before the filling block below because static
     * initializers run in textual order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoResultadoValidacionDetalleDocumentoInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDetalleDocumentoInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoValidacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoValidacion"));
        // Points at the service's own TipoOpcionValidacionDocumento schema type, so Axis needs
        // that type registered to write the field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionValidacionDocumento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resultadoValidacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resultadoValidacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("detalleValidacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "detalleValidacion"));
        // Optional string element; nillable false declares it may not carry xsi:nil.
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
