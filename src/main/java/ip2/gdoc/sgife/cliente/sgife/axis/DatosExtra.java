/*
 * Carries two text properties in a Serializable bean that Apache Axis maps to and from a SOAP
 * complex type. A TypeDesc, built once in the static initializer, describes each property as an
 * optional, unqualified XML string element. The static serializer and deserializer factories both
 * reuse that description. equals and hashCode depend on the same two fields.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo DatosExtra del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DatosExtra implements java.io.Serializable {
    private String fila;
    private String datoabuscar;

    /**
     * Axis's bean deserializer uses this constructor and then calls the setters, so both fields
     * start as null.
     */
    public DatosExtra() {
    }

    public DatosExtra(String fila, String datoabuscar) {
        this.fila = fila;
        this.datoabuscar = datoabuscar;
    }

    public String getFila() {
        return fila;
    }

    public void setFila(String fila) {
        this.fila = fila;
    }

    public String getDatoabuscar() {
        return datoabuscar;
    }

    public void setDatoabuscar(String datoabuscar) {
        this.datoabuscar = datoabuscar;
    }

    public boolean equals(Object obj) {
        // A null argument fails instanceof and returns false; the identity check after it only
        // skips the field comparison.
        if (!(obj instanceof DatosExtra)) return false;
        if (this == obj) return true;
        DatosExtra other = (DatosExtra) obj;
        // Null-safe comparison: two nulls match, but null and the empty string do not.
        return java.util.Objects.equals(this.fila, other.fila) &&
            java.util.Objects.equals(this.datoabuscar, other.datoabuscar);
    }

    /**
     * Combines the same fields as equals, in the same order, so equal instances always hash alike.
     */
    public int hashCode() {
        int _hashCode = 1;
        // With both fields null the result goes 1, then 31, then 961, because
        // Objects.hashCode(null) is 0.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fila);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(datoabuscar);
        return _hashCode;
    }

    /**
     * Must stay above the static block, which dereferences it during class initialization.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DatosExtra.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosExtra"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fila");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fila"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // The element may be absent from the XML, and nillable false declares that it is not
        // nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("datoabuscar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "datoabuscar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not read; a fresh BeanSerializer is returned on each call, all sharing one
     * typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
