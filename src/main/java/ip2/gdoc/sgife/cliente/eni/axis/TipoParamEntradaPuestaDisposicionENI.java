/*
 * A serializable bean for one XML type of a SOAP service. It carries an authentication object, a
 * string identifier and two arbitrary-precision integers named version and modo. Equality and
 * hashing cover all four fields by value. The static Axis TypeDesc, filled once at class load,
 * maps each property to an optional, unqualified element. The two numbers are typed as
 * xsd:integer. getSerializer and getDeserializer give this shared descriptor to each Axis bean
 * serializer and deserializer they create.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoParamEntradaPuestaDisposicionENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoParamEntradaPuestaDisposicionENI implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    private String idExpediente;
    /**
     * BigInteger matches xsd:integer, which has no size limit, so values outside the long range
     * are kept intact. The field is null when never set.
     */
    private java.math.BigInteger version;
    private java.math.BigInteger modo;

    /**
     * Leaves every field null. A bean deserializer needs this no-argument constructor.
     */
    public TipoParamEntradaPuestaDisposicionENI() {
    }

    /**
     * Stores the arguments unchecked. BigInteger is immutable, so sharing the caller's instances
     * cannot lead to later changes.
     */
    public TipoParamEntradaPuestaDisposicionENI(AutenticacionSGIFE autenticacion, String idExpediente, java.math.BigInteger version, java.math.BigInteger modo) {
        this.autenticacion = autenticacion;
        this.idExpediente = idExpediente;
        this.version = version;
        this.modo = modo;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdExpediente() {
        return idExpediente;
    }

    public void setIdExpediente(String idExpediente) {
        this.idExpediente = idExpediente;
    }

    public java.math.BigInteger getVersion() {
        return version;
    }

    public void setVersion(java.math.BigInteger version) {
        this.version = version;
    }

    public java.math.BigInteger getModo() {
        return modo;
    }

    public void setModo(java.math.BigInteger modo) {
        this.modo = modo;
    }

    /**
     * null or another type returns false through instanceof before the identity check.
     * Objects.equals then compares the fields, and BigInteger equality is by numeric value, so
     * BigInteger.valueOf(1) equals new BigInteger("1").
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoParamEntradaPuestaDisposicionENI)) return false;
        if (this == obj) return true;
        TipoParamEntradaPuestaDisposicionENI other = (TipoParamEntradaPuestaDisposicionENI) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.idExpediente, other.idExpediente) &&
            java.util.Objects.equals(this.version, other.version) &&
            java.util.Objects.equals(this.modo, other.modo);
    }

    /**
     * Runs 31 * running + field hash over the fields in equals order. With all four null the
     * result is 31^4 = 923521. BigInteger hashes by value, so numerically equal versions give the
     * same hash.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idExpediente);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(version);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(modo);
        return _hashCode;
    }

    /**
     * Shared by the class and every serializer below. It must remain above the static block,
     * because static initializers run top to bottom.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoParamEntradaPuestaDisposicionENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaPuestaDisposicionENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the bean property exactly so the descriptor can reach the
        // getter and setter.
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 and nillable false make the element optional and not nil. All four fields
        // use this pair.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idExpediente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        // xsd:integer is the unbounded schema integer, which is why the Java field is a BigInteger
        // and not an int or a long.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("modo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "modo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used. Each call creates a new BeanSerializer on the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Creates a new BeanDeserializer on the same descriptor, mapping incoming elements to these
     * setters.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
