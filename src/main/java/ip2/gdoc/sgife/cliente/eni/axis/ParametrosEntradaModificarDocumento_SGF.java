/*
 * Carries the four inputs of a document modification call, namely credentials, the document
 * identifier, the required metadata and the extra metadata, as a mutable bean that Apache Axis
 * turns into XML and back. A descriptor built once at class load maps each bean property to an
 * unqualified, optional, non-nillable XML element of its WSDL type. The static serializer and
 * deserializer factories hand that same descriptor to the Axis bean codecs. Equality and hashing
 * cover all four fields, so two requests with the same content compare equal.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaModificarDocumento_SGF del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaModificarDocumento_SGF implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    private String identificador;
    /**
     * Both metadata objects may be null; equals and hashCode delegate to their own equals and
     * hashCode.
     */
    private TipoMetadatos metadatosObligatorios;
    private TipoMetadatosAdicionales metadatosAdicionales;

    public ParametrosEntradaModificarDocumento_SGF() {
    }

    /**
     * Stores each argument as given with no checks, so nulls are accepted and kept.
     */
    public ParametrosEntradaModificarDocumento_SGF(AutenticacionSGIFE autenticacion, String identificador, TipoMetadatos metadatosObligatorios, TipoMetadatosAdicionales metadatosAdicionales) {
        this.autenticacion = autenticacion;
        this.identificador = identificador;
        this.metadatosObligatorios = metadatosObligatorios;
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public TipoMetadatos getMetadatosObligatorios() {
        return metadatosObligatorios;
    }

    public void setMetadatosObligatorios(TipoMetadatos metadatosObligatorios) {
        this.metadatosObligatorios = metadatosObligatorios;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    /**
     * The instanceof test runs before the identity shortcut and also rejects null, since null is
     * never an instance; fields are then compared with Objects.equals, which counts two nulls as
     * equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaModificarDocumento_SGF)) return false;
        if (this == obj) return true;
        ParametrosEntradaModificarDocumento_SGF other = (ParametrosEntradaModificarDocumento_SGF) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Objects.equals(this.identificador, other.identificador) &&
            java.util.Objects.equals(this.metadatosObligatorios, other.metadatosObligatorios) &&
            java.util.Objects.equals(this.metadatosAdicionales, other.metadatosAdicionales);
    }

    /**
     * Folds the fields in the same order as equals, using factor 31 from a seed of 1, so equal
     * objects hash alike; with all four fields null the value goes 1, 31, 961, 29791, 923521, and
     * for larger values int overflow simply wraps.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificador);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosObligatorios);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(metadatosAdicionales);
        return _hashCode;
    }

    /**
     * Shared by every serializer and deserializer the factories create; it is declared above the
     * static block so it already exists when that block fills it in.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaModificarDocumento_SGF.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaModificarDocumento_SGF"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must equal the bean property name so the bean codecs can reach
        // getAutenticacion and setAutenticacion. The empty namespace makes the element
        // unqualified, minOccurs 0 lets it be absent, and nillable false rules out an explicit
        // nil.
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificador"));
        // The identifier travels as a plain XML Schema string.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosObligatorios");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosObligatorios"));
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
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call returns a fresh BeanSerializer bound to the shared
     * descriptor, so fields renamed or added here must be changed in the static block too.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer per call from the same descriptor, so reading uses exactly the
     * mapping used for writing.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
