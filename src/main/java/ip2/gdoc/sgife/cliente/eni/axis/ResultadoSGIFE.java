/*
 * Holds one result record of the service as a JavaBean that Apache Axis turns to and from XML. The
 * fields are set through the constructor or the setters. equals and hashCode compare them by
 * value, including the contents of the two byte arrays. A static TypeDesc is filled once when the
 * class loads and maps each field to an unqualified, optional XML element with its XML Schema
 * type. getSerializer and getDeserializer hand that shared description to new Axis bean
 * serializers and deserializers.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ResultadoSGIFE del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoSGIFE implements java.io.Serializable {
    /**
     * Mapped to xsd:integer, so BigInteger holds any value without overflow; it stays null when
     * nothing sets it.
     */
    private java.math.BigInteger idSgife;
    private String localizador;
    private String idDocENI;
    /**
     * Mapped to xsd:base64Binary: the XML carries base64 text and this array holds the decoded
     * bytes. The getter and setter pass this same array rather than a copy, so a change through
     * any reference shows in the bean and in its hash code.
     */
    private byte[] justificante;
    /**
     * Also base64Binary; equals compares its contents, not its reference.
     */
    private byte[] docENIB64;
    private java.math.BigInteger codResultado;
    private String desResultado;

    /**
     * Axis creates the bean with this constructor and then fills it through the setters; every
     * field starts null.
     */
    public ResultadoSGIFE() {
    }

    public ResultadoSGIFE(java.math.BigInteger idSgife, String localizador, String idDocENI, byte[] justificante, byte[] docENIB64, java.math.BigInteger codResultado, String desResultado) {
        this.idSgife = idSgife;
        this.localizador = localizador;
        this.idDocENI = idDocENI;
        this.justificante = justificante;
        this.docENIB64 = docENIB64;
        this.codResultado = codResultado;
        this.desResultado = desResultado;
    }

    public java.math.BigInteger getIdSgife() {
        return idSgife;
    }

    public void setIdSgife(java.math.BigInteger idSgife) {
        this.idSgife = idSgife;
    }

    public String getLocalizador() {
        return localizador;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }

    public String getIdDocENI() {
        return idDocENI;
    }

    public void setIdDocENI(String idDocENI) {
        this.idDocENI = idDocENI;
    }

    public byte[] getJustificante() {
        return justificante;
    }

    public void setJustificante(byte[] justificante) {
        this.justificante = justificante;
    }

    public byte[] getDocENIB64() {
        return docENIB64;
    }

    public void setDocENIB64(byte[] docENIB64) {
        this.docENIB64 = docENIB64;
    }

    public java.math.BigInteger getCodResultado() {
        return codResultado;
    }

    public void setCodResultado(java.math.BigInteger codResultado) {
        this.codResultado = codResultado;
    }

    public String getDesResultado() {
        return desResultado;
    }

    public void setDesResultado(String desResultado) {
        this.desResultado = desResultado;
    }

    /**
     * The instanceof test comes first, so a null argument gives false. Objects.equals treats two
     * null fields as equal. Arrays.equals compares the byte arrays element by element, so two
     * beans built from separate but identical arrays are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultadoSGIFE)) return false;
        if (this == obj) return true;
        ResultadoSGIFE other = (ResultadoSGIFE) obj;
        return java.util.Objects.equals(this.idSgife, other.idSgife) &&
            java.util.Objects.equals(this.localizador, other.localizador) &&
            java.util.Objects.equals(this.idDocENI, other.idDocENI) &&
            java.util.Arrays.equals(this.justificante, other.justificante) &&
            java.util.Arrays.equals(this.docENIB64, other.docENIB64) &&
            java.util.Objects.equals(this.codResultado, other.codResultado) &&
            java.util.Objects.equals(this.desResultado, other.desResultado);
    }

    /**
     * Folds each field into a 31-based running hash, in the same order and with the same
     * content-based functions as equals, so equal beans get equal hashes. With every field null
     * each step adds 0, giving 31^7 = 27512614111, which wraps in int arithmetic to 1742810335.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(localizador);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idDocENI);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(justificante);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(docENIB64);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(codResultado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(desResultado);
        return _hashCode;
    }

    /**
     * Class-wide description of the XML mapping. The declaration must stay above the static block,
     * because that block reads it and a forward reference would not compile. Being static, it is
     * not part of the bean's Java serialization.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoSGIFE.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE"));
        org.apache.axis.description.ElementDesc elemField;
        // Each field gets an ElementDesc with the bean property name, an element name in the empty
        // namespace (unqualified) and its XML Schema type. minOccurs 0 makes the element optional,
        // and nillable false means the schema does not allow xsi:nil for it. Fields are registered
        // in constructor order.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idSgife"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("localizador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "localizador"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idDocENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idDocENI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("justificante");
        elemField.setXmlName(new javax.xml.namespace.QName("", "justificante"));
        // The base64Binary type is what makes the two byte arrays travel as base64 text.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("docENIB64");
        elemField.setXmlName(new javax.xml.namespace.QName("", "docENIB64"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codResultado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codResultado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("desResultado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "desResultado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. Each call builds a new BeanSerializer over the same static typeDesc, so
     * the mapping from the static block applies to every instance.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Counterpart for reading XML: the BeanDeserializer creates the bean with the no-argument
     * constructor and fills the properties that typeDesc describes.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
