/*
 * Holds an application identifier and a password as a serializable bean, and describes in a static
 * TypeDesc how its two fields map to unqualified XML string elements of the WSCredentialInside
 * type. The bean serializer and deserializer returned by the static factory methods both read that
 * one description. The fieldName values there must therefore keep matching the bean's getter and
 * setter names, and the XML names must keep matching the service's element names.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo WSCredentialInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class WSCredentialInside implements java.io.Serializable {
    private String idaplicacion;
    private String password;

    /**
     * No-argument constructor, which the bean deserializer needs so it can create an instance
     * before filling it through the setters.
     */
    public WSCredentialInside() {
    }

    public WSCredentialInside(String idaplicacion, String password) {
        this.idaplicacion = idaplicacion;
        this.password = password;
    }

    public String getIdaplicacion() {
        return idaplicacion;
    }

    public void setIdaplicacion(String idaplicacion) {
        this.idaplicacion = idaplicacion;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Compares both fields with Objects.equals, so two nulls count as equal. The instanceof test
     * runs first, so a null argument returns false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof WSCredentialInside)) return false;
        if (this == obj) return true;
        WSCredentialInside other = (WSCredentialInside) obj;
        return java.util.Objects.equals(this.idaplicacion, other.idaplicacion) &&
            java.util.Objects.equals(this.password, other.password);
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike. A null field adds 0; for
     * example, with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idaplicacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(password);
        return _hashCode;
    }

    /**
     * Single shared mapping description, filled in once by the static block below when the class
     * is initialised.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(WSCredentialInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "WSCredentialInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idaplicacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idaplicacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // With minOccurs 0 the element may be absent from a message. With nillable false, a null
        // field is left out rather than written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("password");
        elemField.setXmlName(new javax.xml.namespace.QName("", "password"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not consulted. The serializer is built from the given Java and XML types plus
     * typeDesc, so the element names declared above decide the output.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
