/*
 * Bundles five string values that FecharSStub's fechar call sends as its firmante part, as a
 * serializable bean that Apache Axis can map to XML. equals and hashCode cover all five fields. A
 * static TypeDesc links each lower-case field to a capitalized XML element. The serializer factory
 * methods reuse that descriptor.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Firmante del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Firmante implements java.io.Serializable {
    /**
     * All five fields start as null. contrasenya takes part in equals and hashCode like the rest,
     * so instances differing only in it are unequal.
     */
    private String sistema;
    private String aplicacion;
    private String usuario;
    private String contrasenya;
    private String semilla;

    /**
     * Used by Axis's bean deserializer, which then fills fields through the setters.
     */
    public Firmante() {
    }

    /**
     * Stores the five arguments as given, with no null checks.
     */
    public Firmante(String sistema, String aplicacion, String usuario, String contrasenya, String semilla) {
        this.sistema = sistema;
        this.aplicacion = aplicacion;
        this.usuario = usuario;
        this.contrasenya = contrasenya;
        this.semilla = semilla;
    }

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getAplicacion() {
        return aplicacion;
    }

    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getContrasenya() {
        return contrasenya;
    }

    public void setContrasenya(String contrasenya) {
        this.contrasenya = contrasenya;
    }

    public String getSemilla() {
        return semilla;
    }

    public void setSemilla(String semilla) {
        this.semilla = semilla;
    }

    /**
     * Rejects null and other types first, then compares all five fields with Objects.equals,
     * treating two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Firmante)) return false;
        if (this == obj) return true;
        Firmante other = (Firmante) obj;
        return java.util.Objects.equals(this.sistema, other.sistema) &&
            java.util.Objects.equals(this.aplicacion, other.aplicacion) &&
            java.util.Objects.equals(this.usuario, other.usuario) &&
            java.util.Objects.equals(this.contrasenya, other.contrasenya) &&
            java.util.Objects.equals(this.semilla, other.semilla);
    }

    /**
     * Folds the fields as h = 31*h + hash(field), starting at 1, with null counting as 0. For a
     * bean with every field null, the result is 31^5 = 28629151.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(sistema);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(aplicacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(usuario);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(contrasenya);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(semilla);
        return _hashCode;
    }

    /**
     * Declared before the static block so that it already exists when the block fills it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Firmante.class, true);

    static {
        // This XML type name starts with a capital F, unlike the lower-case type names of the
        // document beans.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sistema");
        // Element names are capitalized (Sistema, Aplicacion and so on) while the Java fields are
        // lower-case. These descriptors are what link them, so matching on field names alone would
        // fail.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Sistema"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Optional and non-nillable: a null field is omitted from the message rather than sent as
        // nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("aplicacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Aplicacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("usuario");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Usuario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contrasenya");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Contrasenya"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("semilla");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Semilla"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Returns the single shared descriptor also used by the two factory methods below.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; every call returns a new BeanSerializer tied to this class's mapping.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Creates a new BeanDeserializer per call, which fills a Firmante built with the no-argument
     * constructor.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
