/*
 * Serializable bean for the service's InfoOriginal type: a byte array plus a name and a MIME-type
 * string. Equality and hashing compare the byte array by content. A static Axis type description
 * maps the array to an xsd:base64Binary element and the strings to xsd:string, all optional, and
 * the bean serializer and deserializer are built around it.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo InfoOriginal del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class InfoOriginal implements java.io.Serializable {
    private byte[] originalBase64;
    private String nombre;
    private String tipoMime;

    public InfoOriginal() {
    }

    /**
     * Stores the caller's array reference without copying, so later writes to that array show up
     * in this object.
     */
    public InfoOriginal(byte[] originalBase64, String nombre, String tipoMime) {
        this.originalBase64 = originalBase64;
        this.nombre = nombre;
        this.tipoMime = tipoMime;
    }

    /**
     * Returns the stored array itself; a caller that edits it changes this object and its hash
     * code.
     */
    public byte[] getOriginalBase64() {
        return originalBase64;
    }

    public void setOriginalBase64(byte[] originalBase64) {
        this.originalBase64 = originalBase64;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTipoMime() {
        return tipoMime;
    }

    public void setTipoMime(String tipoMime) {
        this.tipoMime = tipoMime;
    }

    /**
     * Arrays.equals compares the bytes element by element, and two null arrays count as equal. The
     * strings are compared null-safely with Objects.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof InfoOriginal)) return false;
        if (this == obj) return true;
        InfoOriginal other = (InfoOriginal) obj;
        return java.util.Arrays.equals(this.originalBase64, other.originalBase64) &&
            java.util.Objects.equals(this.nombre, other.nombre) &&
            java.util.Objects.equals(this.tipoMime, other.tipoMime);
    }

    /**
     * Arrays.hashCode hashes the array by content, so equal byte arrays give equal hashes,
     * matching equals. With every field null the result is 31^3 = 29791.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(originalBase64);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombre);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoMime);
        return _hashCode;
    }

    /**
     * Has to precede the static block, which runs after it in textual order and populates it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(InfoOriginal.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "InfoOriginal"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("originalBase64");
        elemField.setXmlName(new javax.xml.namespace.QName("", "originalBase64"));
        // On the wire the array is carried as xsd:base64Binary; the Java field holds the bytes.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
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
        elemField.setFieldName("tipoMime");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoMime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; each call wraps the shared typeDesc in a new BeanSerializer.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * mechType is unused; each call wraps the shared typeDesc in a new BeanDeserializer.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
