/*
 * A serializable bean for one XML type of a SOAP service. It carries an authentication object, two
 * nested metadata objects, and two strings named reto and respuesta. Equality and hashing cover
 * all five fields and delegate to the nested types for their parts. A static Axis TypeDesc, filled
 * once at class load, declares every property as an optional, unqualified element. The nested
 * elements use service-namespace types rather than XML Schema types. getSerializer and
 * getDeserializer give that shared descriptor to each Axis bean serializer or deserializer they
 * build.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoParamEntradaAltaExpSGF del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoParamEntradaAltaExpSGF implements java.io.Serializable {
    /**
     * This holds the same AutenticacionSGIFE type that sibling beans keep in a field named
     * credential. Here the property and the XML element are named autenticacion, so the name on
     * the wire differs too.
     */
    private AutenticacionSGIFE autenticacion;
    /**
     * Equality and hashing on this field rely on TipoMetadatosExp's own equals and hashCode.
     */
    private TipoMetadatosExp metadatosENI;
    private TipoMetadatosAdicionales metadatosAdicionales;
    private String reto;
    private String respuesta;

    /**
     * Leaves all five fields null. A bean deserializer needs this public no-argument form.
     */
    public TipoParamEntradaAltaExpSGF() {
    }

    /**
     * Stores the references as given. The nested metadata objects are shared with the caller, so
     * later changes to them show through this bean.
     */
    public TipoParamEntradaAltaExpSGF(AutenticacionSGIFE autenticacion, TipoMetadatosExp metadatosENI, TipoMetadatosAdicionales metadatosAdicionales, String reto, String respuesta) {
        this.autenticacion = autenticacion;
        this.metadatosENI = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
        this.reto = reto;
        this.respuesta = respuesta;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public TipoMetadatosExp getMetadatosENI() {
        return metadatosENI;
    }

    public void setMetadatosENI(TipoMetadatosExp metadatosENI) {
        this.metadatosENI = metadatosENI;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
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

    /**
     * null and non-instances fail instanceof and return false before the identity shortcut.
     * Otherwise all five fields must be equal under Objects.equals, where two nulls match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoParamEntradaAltaExpSGF)) return false;
        if (this == obj) return true;
        TipoParamEntradaAltaExpSGF other = (TipoParamEntradaAltaExpSGF) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.metadatosENI, other.metadatosENI) &&
            java.util.Objects.equals(this.metadatosAdicionales, other.metadatosAdicionales) &&
            java.util.Objects.equals(this.reto, other.reto) &&
            java.util.Objects.equals(this.respuesta, other.respuesta);
    }

    /**
     * Combines the fields in equals order as 31 * running + field hash. When all fields are null
     * the result is 31^5 = 28629151, and int overflow wraps silently for other values.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosENI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosAdicionales);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(reto);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(respuesta);
        return _hashCode;
    }

    /**
     * The descriptor is shared by the class and every serializer it hands out. It must be declared
     * above the static block that fills it, because static initializers run in text order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoParamEntradaAltaExpSGF.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaExpSGF"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // Descriptor field names must equal the bean property names, since the mapping to getters
        // and setters goes by name.
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 with nillable false marks the element as optional and never nil. All five
        // fields use this pair.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosENI"));
        // This nested element is typed with a service-namespace QName. The serializer therefore
        // relies on a mapping for TipoMetadatosExp being registered where it runs.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosExp"));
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
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused. Each call builds a new BeanSerializer on the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer on the same descriptor, which maps incoming elements back to
     * these setters.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
