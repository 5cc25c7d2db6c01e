/*
 * Models the reply to a query about access to the PDF viewer as a serializable bean of six string
 * fields: uuid, fecha, dni, nombre, tipoUsuario and sistema. Apache Axis converts it to and from
 * the XML type respuestaConsultarAccesoVisorPDF using a static TypeDesc, filled once when the
 * class loads. Every element is an optional xsd:string, so no field is parsed into a date or
 * number. equals and hashCode use the same six fields in the same order.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo RespuestaConsultarAccesoVisorPDF del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class RespuestaConsultarAccesoVisorPDF implements java.io.Serializable {
    private String uuid;
    /**
     * Held as plain text; the schema maps it to xsd:string, so this class never parses or checks
     * it as a date.
     */
    private String fecha;
    private String dni;
    private String nombre;
    private String tipoUsuario;
    private String sistema;

    public RespuestaConsultarAccesoVisorPDF() {
    }

    /**
     * Parameters appear in declaration order, and each one is stored without checks, so null is
     * allowed for any field.
     */
    public RespuestaConsultarAccesoVisorPDF(String uuid, String fecha, String dni, String nombre, String tipoUsuario, String sistema) {
        this.uuid = uuid;
        this.fecha = fecha;
        this.dni = dni;
        this.nombre = nombre;
        this.tipoUsuario = tipoUsuario;
        this.sistema = sistema;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public boolean equals(Object obj) {
        // A null or foreign argument fails this test and yields false before the cast.
        if (!(obj instanceof RespuestaConsultarAccesoVisorPDF)) return false;
        if (this == obj) return true;
        RespuestaConsultarAccesoVisorPDF other = (RespuestaConsultarAccesoVisorPDF) obj;
        // All six fields must match through Objects.equals, where two nulls count as equal. A
        // difference in any single field, such as sistema, makes the objects unequal.
        return java.util.Objects.equals(this.uuid, other.uuid) &&
            java.util.Objects.equals(this.fecha, other.fecha) &&
            java.util.Objects.equals(this.dni, other.dni) &&
            java.util.Objects.equals(this.nombre, other.nombre) &&
            java.util.Objects.equals(this.tipoUsuario, other.tipoUsuario) &&
            java.util.Objects.equals(this.sistema, other.sistema);
    }

    public int hashCode() {
        // Multiplies by 31 before adding each field, in the same order as equals. If all six
        // fields are null, the result is 31 to the sixth power, 887503681, which still fits in an
        // int.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(uuid);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fecha);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(dni);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombre);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoUsuario);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(sistema);
        return _hashCode;
    }

    /**
     * Must come before the static block, which calls setXmlType and addFieldDesc on this object.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(RespuestaConsultarAccesoVisorPDF.class, true);

    static {
        // The XML type name begins with a lower-case r, unlike the Java class name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "respuestaConsultarAccesoVisorPDF"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uuid");
        // For each of the six elements, the XML name is the same as the Java field name, with an
        // empty namespace.
        elemField.setXmlName(new javax.xml.namespace.QName("", "uuid"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fecha");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fecha"));
        // fecha is mapped as xsd:string, which matches the String field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dni");
        elemField.setXmlName(new javax.xml.namespace.QName("", "dni"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombre");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombre"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoUsuario");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoUsuario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sistema");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sistema"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        // All six elements have minOccurs 0, so any of them may be absent; setNillable(false)
        // means none is described as an explicit nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; every call returns a new BeanSerializer that shares typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Like the serializer, it is built again on every call around the same typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
