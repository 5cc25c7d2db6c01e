/*
 * Pairs an identifier string with a description string as an Axis bean. Both map to optional,
 * unqualified xsd:string elements that are registered once in a static type description. equals
 * and hashCode compare the two strings by value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo SelloAAA del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class SelloAAA implements java.io.Serializable {
    private String idSello;
    private String descripcion;

    /**
     * Axis needs this constructor to create the bean before it sets the fields; both start null.
     */
    public SelloAAA() {
    }

    public SelloAAA(String idSello, String descripcion) {
        this.idSello = idSello;
        this.descripcion = descripcion;
    }

    public String getIdSello() {
        return idSello;
    }

    public void setIdSello(String idSello) {
        this.idSello = idSello;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Objects.equals lets either string be null. A null or unrelated argument returns false at the
     * instanceof test, before the identity shortcut is reached.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SelloAAA)) return false;
        if (this == obj) return true;
        SelloAAA other = (SelloAAA) obj;
        return java.util.Objects.equals(this.idSello, other.idSello) &&
            java.util.Objects.equals(this.descripcion, other.descripcion);
    }

    /**
     * Uses the same two fields as equals in a 31-based fold. With both null the result is 31 * 31
     * = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idSello);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(descripcion);
        return _hashCode;
    }

    /**
     * Declared before the static block that reads it, as Java requires; moving it below would not
     * compile.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SelloAAA.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SelloAAA"));
        org.apache.axis.description.ElementDesc elemField;
        // minOccurs 0 makes the element optional in the XML, and nillable false means the schema
        // does not allow xsi:nil for it.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idSello");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idSello"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("descripcion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "descripcion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; the serializer is new on each call but shares the static description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
