/*
 * Bean for the ClaseDocumento type of the servicios-eni namespace, pairing a document type
 * identifier with its description, plus the Axis metadata used to read it from and write it to
 * XML. ClasesDocumento holds arrays of it, and its equals is what that class's array comparison
 * relies on. The static TypeDesc maps each property to an unqualified xsd:string element and is
 * shared by every serializer and deserializer the factory methods return.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ClaseDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ClaseDocumento implements java.io.Serializable {
    private String ideTipoDoc;
    private String descripcion;

    /**
     * Used by BeanDeserializer, which builds an empty object and fills it through the setters.
     */
    public ClaseDocumento() {
    }

    public ClaseDocumento(String ideTipoDoc, String descripcion) {
        this.ideTipoDoc = ideTipoDoc;
        this.descripcion = descripcion;
    }

    public String getIdeTipoDoc() {
        return ideTipoDoc;
    }

    public void setIdeTipoDoc(String ideTipoDoc) {
        this.ideTipoDoc = ideTipoDoc;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Null-safe comparison of both fields; an argument of another type, or null, returns false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ClaseDocumento)) return false;
        if (this == obj) return true;
        ClaseDocumento other = (ClaseDocumento) obj;
        return java.util.Objects.equals(this.ideTipoDoc, other.ideTipoDoc) &&
            java.util.Objects.equals(this.descripcion, other.descripcion);
    }

    /**
     * Consistent with equals because it uses the same two fields; two null fields give 961.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ideTipoDoc);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(descripcion);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ClaseDocumento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseDocumento"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the property behind getIdeTipoDoc and setIdeTipoDoc, since the
        // serializer reaches the value through them.
        elemField.setFieldName("ideTipoDoc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ideTipoDoc"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 allows the element to be missing, and it is declared not nillable.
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
     * mechType is ignored; each call wraps the shared typeDesc in a new BeanSerializer.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
