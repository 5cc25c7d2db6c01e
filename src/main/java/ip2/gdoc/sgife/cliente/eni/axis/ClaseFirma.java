/*
 * Bean for the ClaseFirma type of the servicios-eni namespace, pairing a signature type identifier
 * with its description, and carrying the Axis metadata needed to map both to XML elements. The
 * static block fills one TypeDesc at class load; getTypeDesc, getSerializer and getDeserializer
 * all hand out that same instance, so properties added to the bean must also be registered there.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ClaseFirma del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ClaseFirma implements java.io.Serializable {
    private String ideTipFir;
    private String descripcion;

    /**
     * BeanDeserializer needs this constructor to create the object before it sets the fields.
     */
    public ClaseFirma() {
    }

    public ClaseFirma(String ideTipFir, String descripcion) {
        this.ideTipFir = ideTipFir;
        this.descripcion = descripcion;
    }

    public String getIdeTipFir() {
        return ideTipFir;
    }

    public void setIdeTipFir(String ideTipFir) {
        this.ideTipFir = ideTipFir;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * The instanceof check comes first, so null or another type returns false before any cast;
     * fields are compared with null-safe Objects.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ClaseFirma)) return false;
        if (this == obj) return true;
        ClaseFirma other = (ClaseFirma) obj;
        return java.util.Objects.equals(this.ideTipFir, other.ideTipFir) &&
            java.util.Objects.equals(this.descripcion, other.descripcion);
    }

    /**
     * Seeded with 1 and combined with factor 31 per field; two null fields give 31 * (31 * 1 + 0)
     * + 0 = 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ideTipFir);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(descripcion);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ClaseFirma.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseFirma"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // Must equal the property name behind getIdeTipFir and setIdeTipFir, or the serializer
        // cannot reach the value.
        elemField.setFieldName("ideTipFir");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ideTipFir"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // The element is optional through minOccurs 0 and declared not nillable; descripcion below
        // follows the same rule.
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
     * Ignores mechType and builds a new BeanSerializer around the shared typeDesc on every call.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
