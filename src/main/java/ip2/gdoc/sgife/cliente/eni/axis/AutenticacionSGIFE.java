/*
 * Bean for the AutenticacionSGIFE type of the servicios-eni namespace, holding a system name and a
 * token, with the Axis metadata needed to write it to XML and read it back. A static TypeDesc maps
 * each bean property to its XML element, and getSerializer and getDeserializer hand that shared
 * description to the Axis bean serializers.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo AutenticacionSGIFE del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class AutenticacionSGIFE implements java.io.Serializable {
    private String sistema;
    private String token;

    /**
     * BeanDeserializer creates the object through this no-argument constructor and then fills the
     * fields through the setters.
     */
    public AutenticacionSGIFE() {
    }

    public AutenticacionSGIFE(String sistema, String token) {
        this.sistema = sistema;
        this.token = token;
    }

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Compares fields with null-safe Objects.equals; the instanceof test also makes equals(null)
     * return false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof AutenticacionSGIFE)) return false;
        if (this == obj) return true;
        AutenticacionSGIFE other = (AutenticacionSGIFE) obj;
        return java.util.Objects.equals(this.sistema, other.sistema) &&
            java.util.Objects.equals(this.token, other.token);
    }

    /**
     * Starts at 1 and folds in each field with factor 31; with both fields null the result is 31 *
     * (31 * 1 + 0) + 0 = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(sistema);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(token);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(AutenticacionSGIFE.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the bean property, because the serializer finds the getter and
        // setter through it; renaming the field means changing it here too.
        elemField.setFieldName("sistema");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sistema"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 lets the element be missing from the XML, and the element is declared not
        // nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("token");
        elemField.setXmlName(new javax.xml.namespace.QName("", "token"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * The mechanism type is ignored; each call returns a new serializer that shares the static
     * typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
