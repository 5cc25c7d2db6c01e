/*
 * Serializable bean for the service's InfoDocConversion type: an identifier, a status, two date
 * strings and two optional lengths. A static Axis type description maps the four strings to
 * xsd:string elements and the two lengths to xsd:int elements, all optional. The bean serializer
 * and deserializer are built around that description. The lengths are boxed Integers, so an
 * element absent from the XML leaves the field null rather than 0.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo InfoDocConversion del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class InfoDocConversion implements java.io.Serializable {
    private String uuid;
    private String estado;
    private String fechaArchPDFA;
    private String fechaArchPDF;
    /**
     * Boxed so that "no value" (null) stays distinct from a length of 0.
     */
    private java.lang.Integer lengthPDF;
    private java.lang.Integer lengthPDFA;

    /**
     * The bean deserializer creates instances through this constructor and then sets each element
     * it reads through the matching setter.
     */
    public InfoDocConversion() {
    }

    /**
     * The two lengths come after the two date strings, with the PDF length before the PDF/A one.
     * This is not the order of the date parameters, so mixing up the arguments compiles silently.
     */
    public InfoDocConversion(String uuid, String estado, String fechaArchPDFA, String fechaArchPDF, java.lang.Integer lengthPDF, java.lang.Integer lengthPDFA) {
        this.uuid = uuid;
        this.estado = estado;
        this.fechaArchPDFA = fechaArchPDFA;
        this.fechaArchPDF = fechaArchPDF;
        this.lengthPDF = lengthPDF;
        this.lengthPDFA = lengthPDFA;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFechaArchPDFA() {
        return fechaArchPDFA;
    }

    public void setFechaArchPDFA(String fechaArchPDFA) {
        this.fechaArchPDFA = fechaArchPDFA;
    }

    public String getFechaArchPDF() {
        return fechaArchPDF;
    }

    public void setFechaArchPDF(String fechaArchPDF) {
        this.fechaArchPDF = fechaArchPDF;
    }

    public java.lang.Integer getLengthPDF() {
        return lengthPDF;
    }

    public void setLengthPDF(java.lang.Integer lengthPDF) {
        this.lengthPDF = lengthPDF;
    }

    public java.lang.Integer getLengthPDFA() {
        return lengthPDFA;
    }

    public void setLengthPDFA(java.lang.Integer lengthPDFA) {
        this.lengthPDFA = lengthPDFA;
    }

    /**
     * The instanceof check runs first and also returns false for null. Integer fields go through
     * Objects.equals, which compares values; == would compare Integer objects and could report two
     * equal lengths above 127 as different.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof InfoDocConversion)) return false;
        if (this == obj) return true;
        InfoDocConversion other = (InfoDocConversion) obj;
        return java.util.Objects.equals(this.uuid, other.uuid) &&
            java.util.Objects.equals(this.estado, other.estado) &&
            java.util.Objects.equals(this.fechaArchPDFA, other.fechaArchPDFA) &&
            java.util.Objects.equals(this.fechaArchPDF, other.fechaArchPDF) &&
            java.util.Objects.equals(this.lengthPDF, other.lengthPDF) &&
            java.util.Objects.equals(this.lengthPDFA, other.lengthPDFA);
    }

    /**
     * Same 31-based fold as equals uses, over the six fields in declaration order, starting from
     * 1. A null field contributes 0, so an all-null instance hashes to 31^6 = 887503681, which
     * still fits in an int. For a non-null Integer the contribution is its int value.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(uuid);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaArchPDFA);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaArchPDF);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(lengthPDF);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(lengthPDFA);
        return _hashCode;
    }

    /**
     * Declared before the static block because static initialisers run top to bottom, and the
     * block below fills this object.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(InfoDocConversion.class, true);

    static {
        // All six elements are optional (minOccurs 0) and not nillable. The element names equal
        // the Java property names, which is how the bean serializer finds each getter and setter.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "InfoDocConversion"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uuid");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uuid"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaArchPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaArchPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaArchPDF");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaArchPDF"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lengthPDF");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lengthPDF"));
        // xsd:int maps to the boxed Integer properties; a value outside the int range cannot be
        // held by these fields.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lengthPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lengthPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Gives callers the same static description the serializers use, not a copy.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Builds a fresh BeanSerializer per call; mechType is not consulted.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a fresh BeanDeserializer per call from the shared typeDesc; mechType is not
     * consulted.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
