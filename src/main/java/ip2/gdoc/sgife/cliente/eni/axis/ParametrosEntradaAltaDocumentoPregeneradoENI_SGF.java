/*
 * Carries the twelve input values of one web service message as a JavaBean that Apache Axis turns
 * into XML and back. Callers fill the properties through the full constructor or the setters. The
 * static typeDesc, built once when the class loads, tells the bean serializer and deserializer
 * which element name, schema type and occurrence rule belongs to each property. Nothing is
 * validated or defaulted, so every value, null included, reaches serialization as set. equals and
 * hashCode cover all twelve properties by value, so two instances holding the same values compare
 * equal and hash alike.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaAltaDocumentoPregeneradoENI_SGF del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaAltaDocumentoPregeneradoENI_SGF implements java.io.Serializable {
    /**
     * Each property is a plain reference with no initial value, so a freshly built instance holds
     * null in all twelve. Under the element rules registered below, a null property is left out of
     * the outgoing XML rather than sent empty.
     */
    private AutenticacionSGIFE autenticacion;
    private DocumentoPregenerado documento;
    private String nombreDoc;
    private TipoDocumentoAsociadoAExpediente asociadoAExpediente;
    private String firmaServidor;
    /**
     * Boxed rather than primitive so that it can be null. Null omits the element, whereas
     * Boolean.FALSE is sent as an explicit false.
     */
    private java.lang.Boolean almacenarIncondicional;
    private EnumTipoResultado tipoResultado;
    private String reto;
    private String respuesta;
    private String BOE_CA;
    private String posicionFirma;
    private String infoAdicionalPDFA;

    /**
     * Public no-argument constructor that the Axis bean deserializer needs: it creates an empty
     * instance first and then fills it one property at a time through the setters.
     */
    public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF() {
    }

    /**
     * Stores each argument as given, with no checks and no copies. The parameters follow field
     * order, and many are Strings. Swapping two of them, for example reto and respuesta, still
     * compiles but sends each value under the other element.
     */
    public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF(AutenticacionSGIFE autenticacion, DocumentoPregenerado documento, String nombreDoc, TipoDocumentoAsociadoAExpediente asociadoAExpediente, String firmaServidor, java.lang.Boolean almacenarIncondicional, EnumTipoResultado tipoResultado, String reto, String respuesta, String BOE_CA, String posicionFirma, String infoAdicionalPDFA) {
        this.autenticacion = autenticacion;
        this.documento = documento;
        this.nombreDoc = nombreDoc;
        this.asociadoAExpediente = asociadoAExpediente;
        this.firmaServidor = firmaServidor;
        this.almacenarIncondicional = almacenarIncondicional;
        this.tipoResultado = tipoResultado;
        this.reto = reto;
        this.respuesta = respuesta;
        this.BOE_CA = BOE_CA;
        this.posicionFirma = posicionFirma;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public DocumentoPregenerado getDocumento() {
        return documento;
    }

    public void setDocumento(DocumentoPregenerado documento) {
        this.documento = documento;
    }

    public String getNombreDoc() {
        return nombreDoc;
    }

    public void setNombreDoc(String nombreDoc) {
        this.nombreDoc = nombreDoc;
    }

    public TipoDocumentoAsociadoAExpediente getAsociadoAExpediente() {
        return asociadoAExpediente;
    }

    public void setAsociadoAExpediente(TipoDocumentoAsociadoAExpediente asociadoAExpediente) {
        this.asociadoAExpediente = asociadoAExpediente;
    }

    public String getFirmaServidor() {
        return firmaServidor;
    }

    public void setFirmaServidor(String firmaServidor) {
        this.firmaServidor = firmaServidor;
    }

    public java.lang.Boolean getAlmacenarIncondicional() {
        return almacenarIncondicional;
    }

    public void setAlmacenarIncondicional(java.lang.Boolean almacenarIncondicional) {
        this.almacenarIncondicional = almacenarIncondicional;
    }

    public EnumTipoResultado getTipoResultado() {
        return tipoResultado;
    }

    public void setTipoResultado(EnumTipoResultado tipoResultado) {
        this.tipoResultado = tipoResultado;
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

    public String getInfoAdicionalPDFA() {
        return infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    /**
     * Two instances are equal when all twelve properties match. Objects.equals treats two nulls as
     * equal and otherwise delegates to each nested type's own equals.
     */
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) is false. It admits subclass
        // instances, which are then compared on these twelve fields only.
        if (!(obj instanceof ParametrosEntradaAltaDocumentoPregeneradoENI_SGF)) return false;
        if (this == obj) return true;
        ParametrosEntradaAltaDocumentoPregeneradoENI_SGF other = (ParametrosEntradaAltaDocumentoPregeneradoENI_SGF) obj;
        // Evaluation stops at the first differing property, taken in declaration order.
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.documento, other.documento) &&
            java.util.Objects.equals(this.nombreDoc, other.nombreDoc) &&
            java.util.Objects.equals(this.asociadoAExpediente, other.asociadoAExpediente) &&
            java.util.Objects.equals(this.firmaServidor, other.firmaServidor) &&
            java.util.Objects.equals(this.almacenarIncondicional, other.almacenarIncondicional) &&
            java.util.Objects.equals(this.tipoResultado, other.tipoResultado) &&
            java.util.Objects.equals(this.reto, other.reto) &&
            java.util.Objects.equals(this.respuesta, other.respuesta) &&
            java.util.Objects.equals(this.BOE_CA, other.BOE_CA) &&
            java.util.Objects.equals(this.posicionFirma, other.posicionFirma) &&
            java.util.Objects.equals(this.infoAdicionalPDFA, other.infoAdicionalPDFA);
    }

    /**
     * Combines the same twelve properties as equals, so equal instances produce the same hash. The
     * int arithmetic wraps silently on overflow.
     */
    public int hashCode() {
        int _hashCode = 1;
        // Worked through: starting from 1, a first property with hash h1 gives 31 + h1, and a
        // second with hash h2 gives 961 + 31*h1 + h2. A null property contributes 0 but still
        // multiplies the earlier terms by 31.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(documento);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombreDoc);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(asociadoAExpediente);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(firmaServidor);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(almacenarIncondicional);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoResultado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(reto);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(respuesta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(BOE_CA);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(posicionFirma);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(infoAdicionalPDFA);
        return _hashCode;
    }

    /**
     * Axis type description shared by all instances and by every serializer and deserializer this
     * class hands out. It is complete only after the static block below has run during class
     * initialization.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaAltaDocumentoPregeneradoENI_SGF.class, true);

    static {
        // Binds this Java class to the complex type of the same name in the service namespace,
        // which lets Axis match that XML type in a message to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaAltaDocumentoPregeneradoENI_SGF"));
        // Each following group registers one property. It gives the Java field name, which must
        // equal the bean property name derived from the accessors, then the unqualified element
        // name, then the schema type used to encode the value.
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        // An empty namespace URI makes the child element unqualified, so it is written without the
        // service namespace.
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 together with nillable false lets the serializer drop the element when the
        // property is null instead of writing an xsi:nil marker. Every property in this class
        // follows that rule.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The order of the addFieldDesc calls is the order in which the bean serializer writes the
        // child elements. A new property must therefore be registered at the position the schema
        // sequence expects.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("documento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "documento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregenerado"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombreDoc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombreDoc"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("asociadoAExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "asociadoAExpediente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoAsociadoAExpediente"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("firmaServidor");
        elemField.setXmlName(new javax.xml.namespace.QName("", "firmaServidor"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("almacenarIncondicional");
        elemField.setXmlName(new javax.xml.namespace.QName("", "almacenarIncondicional"));
        // Encoded as xsd:boolean, so a non-null value is written as true or false, and a null
        // Boolean is omitted under the rule above.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoResultado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoResultado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado"));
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
        // The field name BOE_CA still matches getBOE_CA and setBOE_CA. Bean introspection leaves a
        // property name unchanged when its first two letters are capitals, instead of lowercasing
        // the first.
        elemField.setFieldName("BOE_CA");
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
        elemField.setFieldName("infoAdicionalPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "infoAdicionalPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Exposes the field descriptions to Axis, which reads them to map properties to elements and
     * to describe the type.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Factory method that Axis looks up on the bean class. mechType is ignored. Each call returns
     * a new BeanSerializer that reads the properties through the getters and writes them in the
     * order typeDesc defines.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Counterpart of getSerializer. The returned BeanDeserializer builds an instance with the
     * no-argument constructor and routes each incoming element, matched by its name in typeDesc,
     * to the corresponding setter.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
