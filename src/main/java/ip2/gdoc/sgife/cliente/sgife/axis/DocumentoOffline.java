/*
 * Represents a document for the service's offline flow as a serializable bean that Apache Axis can
 * write to and read from XML. Its ten fields overlap with DocumentoNewEstFirmas but add hash and
 * esqueletoFirma. equals and hashCode work over those ten fields. A static TypeDesc, built at
 * class load, gives Axis the element name and schema type for each property. The serializer
 * factory methods share that descriptor.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo DocumentoOffline del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DocumentoOffline implements java.io.Serializable {
    /**
     * Mapped to the service's comprimido complex type; every other field here uses an XML Schema
     * simple type.
     */
    private Comprimido comprimido;
    private String datosbase64;
    private String tipomime;
    /**
     * Boxed so that an absent xsd:int element leaves null rather than 0.
     */
    private java.lang.Integer tipoxades;
    private String nombre;
    private String encoding;
    private String descripcion;
    /**
     * hash and esqueletoFirma are opaque strings to this class: nothing computes, parses or checks
     * them.
     */
    private String hash;
    private String esqueletoFirma;
    /**
     * On the wire this becomes p7originalBase64, with a lower-case o, as set in the static block.
     */
    private String p7OriginalBase64;

    /**
     * Axis fills the bean through its setters after calling this constructor, so all ten fields
     * begin as null.
     */
    public DocumentoOffline() {
    }

    /**
     * Copies the ten argument references into the fields unchanged, accepting nulls.
     */
    public DocumentoOffline(Comprimido comprimido, String datosbase64, String tipomime, java.lang.Integer tipoxades, String nombre, String encoding, String descripcion, String hash, String esqueletoFirma, String p7OriginalBase64) {
        this.comprimido = comprimido;
        this.datosbase64 = datosbase64;
        this.tipomime = tipomime;
        this.tipoxades = tipoxades;
        this.nombre = nombre;
        this.encoding = encoding;
        this.descripcion = descripcion;
        this.hash = hash;
        this.esqueletoFirma = esqueletoFirma;
        this.p7OriginalBase64 = p7OriginalBase64;
    }

    public Comprimido getComprimido() {
        return comprimido;
    }

    public void setComprimido(Comprimido comprimido) {
        this.comprimido = comprimido;
    }

    public String getDatosbase64() {
        return datosbase64;
    }

    public void setDatosbase64(String datosbase64) {
        this.datosbase64 = datosbase64;
    }

    public String getTipomime() {
        return tipomime;
    }

    public void setTipomime(String tipomime) {
        this.tipomime = tipomime;
    }

    public java.lang.Integer getTipoxades() {
        return tipoxades;
    }

    public void setTipoxades(java.lang.Integer tipoxades) {
        this.tipoxades = tipoxades;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getEsqueletoFirma() {
        return esqueletoFirma;
    }

    public void setEsqueletoFirma(String esqueletoFirma) {
        this.esqueletoFirma = esqueletoFirma;
    }

    public String getP7OriginalBase64() {
        return p7OriginalBase64;
    }

    public void setP7OriginalBase64(String p7OriginalBase64) {
        this.p7OriginalBase64 = p7OriginalBase64;
    }

    /**
     * Compares all ten fields with Objects.equals, so matching nulls are equal. Because instanceof
     * is tested first, a DocumentoNewEstFirmas never equals a DocumentoOffline, even when their
     * shared fields match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof DocumentoOffline)) return false;
        if (this == obj) return true;
        DocumentoOffline other = (DocumentoOffline) obj;
        return java.util.Objects.equals(this.comprimido, other.comprimido) &&
            java.util.Objects.equals(this.datosbase64, other.datosbase64) &&
            java.util.Objects.equals(this.tipomime, other.tipomime) &&
            java.util.Objects.equals(this.tipoxades, other.tipoxades) &&
            java.util.Objects.equals(this.nombre, other.nombre) &&
            java.util.Objects.equals(this.encoding, other.encoding) &&
            java.util.Objects.equals(this.descripcion, other.descripcion) &&
            java.util.Objects.equals(this.hash, other.hash) &&
            java.util.Objects.equals(this.esqueletoFirma, other.esqueletoFirma) &&
            java.util.Objects.equals(this.p7OriginalBase64, other.p7OriginalBase64);
    }

    /**
     * Uses the same 31-based fold as equals' field order, starting from 1, with null giving 0. For
     * example, if comprimido and datosbase64 are null and tipomime is "B" (hash 66), the value
     * runs 31, 961, then 31*961+66 = 29857.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(comprimido);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(datosbase64);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipomime);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoxades);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombre);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(encoding);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(descripcion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(hash);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(esqueletoFirma);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(p7OriginalBase64);
        return _hashCode;
    }

    /**
     * Must stay above the static block, which fills it in textual initialization order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DocumentoOffline.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoOffline"));
        org.apache.axis.description.ElementDesc elemField;
        // Each field gets its own new ElementDesc, pairing the Java property name with an
        // unqualified XML element and its schema type.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("comprimido");
        elemField.setXmlName(new javax.xml.namespace.QName("", "comprimido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido"));
        // An optional, non-nillable element: a null field is omitted when writing and stays null
        // when the element is missing on reading.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("datosbase64");
        elemField.setXmlName(new javax.xml.namespace.QName("", "datosbase64"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipomime");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipomime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoxades");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoxades"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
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
        elemField.setFieldName("encoding");
        elemField.setXmlName(new javax.xml.namespace.QName("", "encoding"));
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
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("hash");
        elemField.setXmlName(new javax.xml.namespace.QName("", "hash"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("esqueletoFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "esqueletoFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("p7OriginalBase64");
        // The element name differs from the field name only in the case of one letter; the
        // descriptor is what connects them.
        elemField.setXmlName(new javax.xml.namespace.QName("", "p7originalBase64"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * The same static instance is used by getSerializer and getDeserializer.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used. A new BeanSerializer is created per call and tied to this class's
     * descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer per call, which creates the bean through the no-argument
     * constructor and fills the mapped elements.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
