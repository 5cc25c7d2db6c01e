/*
 * Carries one format description with five strings and an integer code, as a Serializable bean
 * that Apache Axis converts to and from the SOAP type Formato. Its six properties are plain fields
 * behind getters and setters. equals and hashCode both walk all six in the same order, so two
 * beans with equal fields are equal and share a hash. A static typeDesc built at class load maps
 * each field to an unqualified XML element. The serializer and deserializer returned by the two
 * factory methods both work from that descriptor.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo Formato del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Formato implements java.io.Serializable {
    private String ideFormat;
    private String nomComun;
    private String extension;
    private String tipoMime;
    private String descripcion;
    /**
     * Kept as BigInteger to match the XML Schema integer type, which has no fixed size limit.
     */
    private java.math.BigInteger tipoENI;

    public Formato() {
    }

    /**
     * Arguments follow field order and are stored as given, with no checks; any of them may be
     * null.
     */
    public Formato(String ideFormat, String nomComun, String extension, String tipoMime, String descripcion, java.math.BigInteger tipoENI) {
        this.ideFormat = ideFormat;
        this.nomComun = nomComun;
        this.extension = extension;
        this.tipoMime = tipoMime;
        this.descripcion = descripcion;
        this.tipoENI = tipoENI;
    }

    public String getIdeFormat() {
        return ideFormat;
    }

    public void setIdeFormat(String ideFormat) {
        this.ideFormat = ideFormat;
    }

    public String getNomComun() {
        return nomComun;
    }

    public void setNomComun(String nomComun) {
        this.nomComun = nomComun;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getTipoMime() {
        return tipoMime;
    }

    public void setTipoMime(String tipoMime) {
        this.tipoMime = tipoMime;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public java.math.BigInteger getTipoENI() {
        return tipoENI;
    }

    public void setTipoENI(java.math.BigInteger tipoENI) {
        this.tipoENI = tipoENI;
    }

    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof Formato)) return false;
        if (this == obj) return true;
        Formato other = (Formato) obj;
        // Objects.equals treats two nulls as equal, so two empty beans compare equal. BigInteger
        // compares by numeric value.
        return java.util.Objects.equals(this.ideFormat, other.ideFormat) &&
            java.util.Objects.equals(this.nomComun, other.nomComun) &&
            java.util.Objects.equals(this.extension, other.extension) &&
            java.util.Objects.equals(this.tipoMime, other.tipoMime) &&
            java.util.Objects.equals(this.descripcion, other.descripcion) &&
            java.util.Objects.equals(this.tipoENI, other.tipoENI);
    }

    public int hashCode() {
        // With all six fields null each step adds 0, giving 31^6 = 887503681. Any change to the
        // field list must be made in equals as well to keep the two consistent.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ideFormat);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nomComun);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(extension);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoMime);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(descripcion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoENI);
        return _hashCode;
    }

    /**
     * Shared descriptor read by both factory methods. It is filled by the static block that
     * follows, which must stay after this line.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Formato.class, true);

    static {
        // Names the complex type in the service namespace. Axis uses this name to match the class
        // with its XML form.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formato"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the bean property name, or the bean serializer cannot reach
        // the getter and setter.
        elemField.setFieldName("ideFormat");
        // An empty namespace makes the child element unqualified.
        elemField.setXmlName(new javax.xml.namespace.QName("", "ideFormat"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 makes the element optional; nillable false declares no nil form. This holds
        // for every element of this type.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The order of addFieldDesc calls sets the order in which the elements are listed in the
        // descriptor.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nomComun");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nomComun"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("extension");
        elemField.setXmlName(new javax.xml.namespace.QName("", "extension"));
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
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("descripcion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "descripcion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoENI"));
        // Declared as the XML Schema integer, which matches the BigInteger field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // After this last field the descriptor lists six elements, one per instance field.
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Returns a fresh BeanSerializer on every call; mechType is ignored.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Returns a fresh BeanDeserializer on every call; it fills a bean through the setters
        // named in typeDesc.
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
