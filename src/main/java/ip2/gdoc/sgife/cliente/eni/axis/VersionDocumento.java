/*
 * Holds a BigInteger document id and a Calendar date as a serializable bean that Apache Axis binds
 * to XML. A static TypeDesc, built once at class load, maps them to xsd:integer and xsd:dateTime
 * elements. The static factories pass that descriptor to the Axis bean serializer and
 * deserializer. VersionesDocumento stores an array of these, and its equals and hashCode rely on
 * the value-based equals and hashCode defined here.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo VersionDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class VersionDocumento implements java.io.Serializable {
    /**
     * BigInteger fits xsd:integer, which has no upper bound, and its equals compares numeric
     * value.
     */
    private java.math.BigInteger idDocSgife;
    /**
     * Calendar.equals also checks settings such as the time zone, not just the instant.
     */
    private java.util.Calendar fechaDoc;

    /**
     * Both fields start null.
     */
    public VersionDocumento() {
    }

    public VersionDocumento(java.math.BigInteger idDocSgife, java.util.Calendar fechaDoc) {
        this.idDocSgife = idDocSgife;
        this.fechaDoc = fechaDoc;
    }

    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }

    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }

    public java.util.Calendar getFechaDoc() {
        return fechaDoc;
    }

    public void setFechaDoc(java.util.Calendar fechaDoc) {
        this.fechaDoc = fechaDoc;
    }

    public boolean equals(Object obj) {
        // Rejects null and other types before casting.
        if (!(obj instanceof VersionDocumento)) return false;
        if (this == obj) return true;
        VersionDocumento other = (VersionDocumento) obj;
        // Both fields go through Objects.equals, so nulls on both sides match.
        return java.util.Objects.equals(this.idDocSgife, other.idDocSgife) &&
            java.util.Objects.equals(this.fechaDoc, other.fechaDoc);
    }

    public int hashCode() {
        int _hashCode = 1;
        // With both fields null the hash is 31*(31*1+0)+0 = 961.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idDocSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaDoc);
        return _hashCode;
    }

    /**
     * Shared descriptor; the static block below fills it after this initializer, because static
     * initializers run in textual order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(VersionDocumento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionDocumento"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idDocSgife"));
        // Optional integer element; nillable false declares it may not carry xsi:nil.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaDoc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaDoc"));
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
