/*
 * A serializable bean for one XML type of a SOAP service. It holds an authentication object and
 * three strings: an identifier, a document identifier and a path. Equality and hashing run over
 * all four fields by value. The static Axis TypeDesc, built once when the class loads, declares
 * every property as an optional, unqualified element. getSerializer and getDeserializer hand that
 * shared descriptor to each BeanSerializer and BeanDeserializer they create.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoParamEntradaVincDocExp del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoParamEntradaVincDocExp implements java.io.Serializable {
    /**
     * The property and element are named credential here, as in TipoParamEntradaAltaCarpCarp. The
     * same type is called autenticacion in TipoParamEntradaAltaExpSGF.
     */
    private AutenticacionSGIFE credential;
    private String identificador;
    private String identificadorDocumento;
    private String ruta;

    /**
     * All fields start null. A bean deserializer needs this constructor so it can fill the bean
     * through the setters.
     */
    public TipoParamEntradaVincDocExp() {
    }

    /**
     * Copies the arguments without validation, so any of them may be null.
     */
    public TipoParamEntradaVincDocExp(AutenticacionSGIFE credential, String identificador, String identificadorDocumento, String ruta) {
        this.credential = credential;
        this.identificador = identificador;
        this.identificadorDocumento = identificadorDocumento;
        this.ruta = ruta;
    }

    public AutenticacionSGIFE getCredential() {
        return credential;
    }

    public void setCredential(AutenticacionSGIFE credential) {
        this.credential = credential;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public String getIdentificadorDocumento() {
        return identificadorDocumento;
    }

    public void setIdentificadorDocumento(String identificadorDocumento) {
        this.identificadorDocumento = identificadorDocumento;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    /**
     * instanceof returns false for null and other types before the identity check. After that,
     * each field is compared with Objects.equals, treating two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoParamEntradaVincDocExp)) return false;
        if (this == obj) return true;
        TipoParamEntradaVincDocExp other = (TipoParamEntradaVincDocExp) obj;
        return java.util.Objects.equals(this.credential, other.credential) &&
            java.util.Objects.equals(this.identificador, other.identificador) &&
            java.util.Objects.equals(this.identificadorDocumento, other.identificadorDocumento) &&
            java.util.Objects.equals(this.ruta, other.ruta);
    }

    /**
     * Computes 31 * running + field hash in the same order as equals. With all fields null the
     * result is 31^4 = 923521. If only identificador is "a", the chain gives 31^3 * 97 + 923521 =
     * 3813248.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(credential);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificador);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorDocumento);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ruta);
        return _hashCode;
    }

    /**
     * This is static and shared by every serializer and deserializer below. It must stay above the
     * static block, because Java runs static initializers in text order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoParamEntradaVincDocExp.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaVincDocExp"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the bean property exactly, because the descriptor finds the
        // getter and setter by that name.
        elemField.setFieldName("credential");
        elemField.setXmlName(new javax.xml.namespace.QName("", "credential"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // Marks the element optional and not nillable. All four fields use the same settings.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificador"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorDocumento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorDocumento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ruta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ruta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Ignores mechType. Each call returns a new BeanSerializer on the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Returns a new BeanDeserializer on the same descriptor.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
