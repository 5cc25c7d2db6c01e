/*
 * Holds an int version number and a Calendar date as a serializable bean for Apache Axis XML
 * binding. A static TypeDesc, filled once at class load, maps the fields to an xsd:int element and
 * an xsd:dateTime element. The static factories hand that descriptor to the Axis bean serializer
 * and deserializer. equals and hashCode compare the number and the Calendar by value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoVersionInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoVersionInside implements java.io.Serializable {
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int version;
    /**
     * Calendar.equals also compares calendar settings such as the time zone, so the same instant
     * kept in two different zones does not count as equal.
     */
    private java.util.Calendar fechaVersion;

    /**
     * version starts at 0 and fechaVersion at null.
     */
    public TipoVersionInside() {
    }

    public TipoVersionInside(int version, java.util.Calendar fechaVersion) {
        this.version = version;
        this.fechaVersion = fechaVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public java.util.Calendar getFechaVersion() {
        return fechaVersion;
    }

    public void setFechaVersion(java.util.Calendar fechaVersion) {
        this.fechaVersion = fechaVersion;
    }

    public boolean equals(Object obj) {
        // Rejects null and other types before casting.
        if (!(obj instanceof TipoVersionInside)) return false;
        if (this == obj) return true;
        TipoVersionInside other = (TipoVersionInside) obj;
        return this.version == other.version &&
            java.util.Objects.equals(this.fechaVersion, other.fechaVersion);
    }

    public int hashCode() {
        int _hashCode = 1;
        // The int is added as is. With version 3 and fechaVersion null: 31*1+3 = 34, then 31*34+0
        // = 1054.
        _hashCode = 31 * _hashCode + version;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaVersion);
        return _hashCode;
    }

    /**
     * Shared descriptor, created before the static block below because static initializers run in
     * textual order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoVersionInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoVersionInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        // xsd:int matches the primitive int field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaVersion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaVersion"));
        // xsd:dateTime is bound to the Calendar field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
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
