/*
 * Carries the twelve input values of one web service message as a JavaBean that Apache Axis
 * serializes, among them a numeric identifier, a raw byte array and two nested metadata objects.
 * Callers fill the properties through the full constructor or the setters. The static typeDesc,
 * built once at class load, maps each property to an unqualified element and a schema type for the
 * Axis bean serializer and deserializer. equals and hashCode compare the byte array by content.
 * The single primitive property, archivar, always carries a value, unlike the boxed flag beside
 * it.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaComponerFirmaYAlmacenarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaComponerFirmaYAlmacenarENI implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    private java.math.BigInteger idDocSgife;
    /**
     * The array reference is kept as passed: the constructor, setter and getter make no copy. This
     * object and its caller therefore share the same bytes, and changing them afterwards changes
     * what gets sent and what equals and hashCode see.
     */
    private byte[] hashFirmado;
    /**
     * Boxed, so null leaves the element out of the message, whereas archivar below can never be
     * null.
     */
    private java.lang.Boolean almacenarIncondicional;
    /**
     * Primitive, defaulting to false, so equals and hashCode handle it without any null checks.
     */
    private boolean archivar;
    private String reto;
    private String respuesta;
    private String BOE_CA;
    private String posicionFirma;
    private TipoMetadatos metadatosENI;
    private TipoMetadatosAdicionales metadatosAdicionales;
    private String infoAdicionalPDFA;

    /**
     * Public no-argument constructor that the Axis deserializer uses before it sets each incoming
     * property through its setter. It leaves every reference null and archivar false.
     */
    public ParametrosEntradaComponerFirmaYAlmacenarENI() {
    }

    /**
     * Assigns the twelve arguments in field order without validation. Nothing here restricts
     * idDocSgife, so it may be null, negative or larger than a long.
     */
    public ParametrosEntradaComponerFirmaYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger idDocSgife, byte[] hashFirmado, java.lang.Boolean almacenarIncondicional, boolean archivar, String reto, String respuesta, String BOE_CA, String posicionFirma, TipoMetadatos metadatosENI, TipoMetadatosAdicionales metadatosAdicionales, String infoAdicionalPDFA) {
        this.autenticacion = autenticacion;
        this.idDocSgife = idDocSgife;
        this.hashFirmado = hashFirmado;
        this.almacenarIncondicional = almacenarIncondicional;
        this.archivar = archivar;
        this.reto = reto;
        this.respuesta = respuesta;
        this.BOE_CA = BOE_CA;
        this.posicionFirma = posicionFirma;
        this.metadatosENI = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }

    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }

    public byte[] getHashFirmado() {
        return hashFirmado;
    }

    public void setHashFirmado(byte[] hashFirmado) {
        this.hashFirmado = hashFirmado;
    }

    public java.lang.Boolean getAlmacenarIncondicional() {
        return almacenarIncondicional;
    }

    public void setAlmacenarIncondicional(java.lang.Boolean almacenarIncondicional) {
        this.almacenarIncondicional = almacenarIncondicional;
    }

    /**
     * Uses the is prefix, which bean introspection accepts for a primitive boolean property. That
     * is how typeDesc can refer to it by the name archivar.
     */
    public boolean isArchivar() {
        return archivar;
    }

    public void setArchivar(boolean archivar) {
        this.archivar = archivar;
    }

    public String getReto() {
        return reto;
    }

    public void setReto(String reto) {
        this.reto = reto;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public String getBOE_CA() {
        return BOE_CA;
    }

    public void setBOE_CA(String BOE_CA) {
        this.BOE_CA = BOE_CA;
    }

    public String getPosicionFirma() {
        return posicionFirma;
    }

    public void setPosicionFirma(String posicionFirma) {
        this.posicionFirma = posicionFirma;
    }

    public TipoMetadatos getMetadatosENI() {
        return metadatosENI;
    }

    public void setMetadatosENI(TipoMetadatos metadatosENI) {
        this.metadatosENI = metadatosENI;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public String getInfoAdicionalPDFA() {
        return infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    /**
     * Instances are equal when all twelve properties match. References go through Objects.equals,
     * the array through Arrays.equals, and the primitive through plain ==.
     */
    public boolean equals(Object obj) {
        // instanceof rejects null, so equals(null) is false. Subclass instances pass and are
        // compared on these fields alone.
        if (!(obj instanceof ParametrosEntradaComponerFirmaYAlmacenarENI)) return false;
        if (this == obj) return true;
        ParametrosEntradaComponerFirmaYAlmacenarENI other = (ParametrosEntradaComponerFirmaYAlmacenarENI) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.idDocSgife, other.idDocSgife) &&
            java.util.Arrays.equals(this.hashFirmado, other.hashFirmado) &&
            java.util.Objects.equals(this.almacenarIncondicional, other.almacenarIncondicional) &&
            this.archivar == other.archivar &&
            java.util.Objects.equals(this.reto, other.reto) &&
            java.util.Objects.equals(this.respuesta, other.respuesta) &&
            java.util.Objects.equals(this.BOE_CA, other.BOE_CA) &&
            java.util.Objects.equals(this.posicionFirma, other.posicionFirma) &&
            java.util.Objects.equals(this.metadatosENI, other.metadatosENI) &&
            java.util.Objects.equals(this.metadatosAdicionales, other.metadatosAdicionales) &&
            java.util.Objects.equals(this.infoAdicionalPDFA, other.infoAdicionalPDFA);
    }

    /**
     * Mixes the same twelve properties as equals with the 31-multiplier scheme, so equal instances
     * hash alike. Overflow wraps silently in int arithmetic.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idDocSgife);
        // Arrays.hashCode hashes the contents, which matches the content comparison in equals. A
        // null array contributes 0.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(hashFirmado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(almacenarIncondicional);
        // Worked example: archivar is the fifth of twelve terms and is followed by seven more
        // multiplications by 31. A true value therefore adds 31^7 = 27512614111 before int
        // wrap-around, so true and false give different hashes when everything else is the same.
        _hashCode = 31 * _hashCode + (archivar ? 1 : 0);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(reto);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(respuesta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(BOE_CA);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(posicionFirma);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosENI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosAdicionales);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(infoAdicionalPDFA);
        return _hashCode;
    }

    /**
     * Static Axis description shared by all instances and by every serializer and deserializer
     * created below. It is filled only once, by the following static block during class
     * initialization.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaComponerFirmaYAlmacenarENI.class, true);

    static {
        // Binds this class to the complex type of the same name in the service namespace. Each
        // group after it registers one property in the order its element is written.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaComponerFirmaYAlmacenarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 with nillable false lets a null property be dropped from the XML instead of
        // sent as xsi:nil. Every property here is declared this way.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idDocSgife"));
        // xsd:integer has no fixed bound, which matches the BigInteger field, so identifiers
        // outside the long range are carried intact.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("hashFirmado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "hashFirmado"));
        // The byte array travels as base64Binary text inside the element, and a null array leaves
        // the element out.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("almacenarIncondicional");
        elemField.setXmlName(new javax.xml.namespace.QName("", "almacenarIncondicional"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("archivar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "archivar"));
        // Declared optional like the rest, but because the property is primitive it is never null,
        // so the serializer always writes it. A bean built with the no-argument constructor
        // therefore sends false.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reto");
        elemField.setXmlName(new javax.xml.namespace.QName("", "reto"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("respuesta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "respuesta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("BOE_CA");
        // The field name BOE_CA matches getBOE_CA and setBOE_CA because bean introspection leaves
        // a name that starts with two capitals unchanged.
        elemField.setXmlName(new javax.xml.namespace.QName("", "BOE_CA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("posicionFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "posicionFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosENI"));
        // The nested metadata types take their XML type from the service namespace, while their
        // element names stay unqualified like every other element here.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosAdicionales");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosAdicionales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("infoAdicionalPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "infoAdicionalPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Gives Axis the field descriptions it uses to map properties to elements.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Factory method that Axis looks up on the bean class. mechType is ignored. Each call returns
     * a new BeanSerializer that reads the getters and writes the elements in typeDesc order.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Returns a new BeanDeserializer that creates the bean with the no-argument constructor and
     * passes each element, matched by its name in typeDesc, to the corresponding setter.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
