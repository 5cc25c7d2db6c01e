/*
 * Groups the parts of one document, namely content, metadata and signatures, plus a string id,
 * into a mutable bean that Axis reads and writes as XML. The static descriptor maps each field to
 * an unqualified child element and gives the nested beans their service XML types. When Axis
 * reaches those elements, it handles the nested beans through their own mappings. equals and
 * hashCode delegate to the nested objects, so two documents match only when each part matches by
 * its own equals.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoDocumento implements java.io.Serializable {
    /**
     * Any field may be null, because the descriptor marks every element optional.
     */
    private TipoContenido contenido;
    private TipoMetadatos metadatos;
    private Firmas firmas;
    private String id;

    public TipoDocumento() {
    }

    public TipoDocumento(TipoContenido contenido, TipoMetadatos metadatos, Firmas firmas, String id) {
        this.contenido = contenido;
        this.metadatos = metadatos;
        this.firmas = firmas;
        this.id = id;
    }

    public TipoContenido getContenido() {
        return contenido;
    }

    public void setContenido(TipoContenido contenido) {
        this.contenido = contenido;
    }

    public TipoMetadatos getMetadatos() {
        return metadatos;
    }

    public void setMetadatos(TipoMetadatos metadatos) {
        this.metadatos = metadatos;
    }

    public Firmas getFirmas() {
        return firmas;
    }

    public void setFirmas(Firmas firmas) {
        this.firmas = firmas;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        // A null argument or a different class returns false before the cast.
        if (!(obj instanceof TipoDocumento)) return false;
        if (this == obj) return true;
        TipoDocumento other = (TipoDocumento) obj;
        // Nested objects are compared through their own equals via Objects.equals. A match
        // therefore reaches down into TipoContenido, which compares its byte array by content.
        return java.util.Objects.equals(this.contenido, other.contenido) &&
            java.util.Objects.equals(this.metadatos, other.metadatos) &&
            java.util.Objects.equals(this.firmas, other.firmas) &&
            java.util.Objects.equals(this.id, other.id);
    }

    public int hashCode() {
        int _hashCode = 1;
        // With all four fields null the result is 31^4 = 923521. Nested hashes come from each
        // object's hashCode, so a change inside a nested bean after this document is put in a
        // hash-based collection also changes this document's hash.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(contenido);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatos);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(firmas);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoDocumento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumento"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name ties the element to the contenido property reached through getContenido
        // and setContenido. The XML name is the local element name on the wire, with no namespace.
        elemField.setFieldName("contenido");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contenido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoContenido"));
        // Min occurs zero with nillable false lets the element be left out rather than sent as
        // nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatos"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("firmas");
        elemField.setXmlName(new javax.xml.namespace.QName("", "firmas"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Firmas"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("id");
        elemField.setXmlName(new javax.xml.namespace.QName("", "id"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Returns a fresh bean serializer each time, built on the shared static descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
