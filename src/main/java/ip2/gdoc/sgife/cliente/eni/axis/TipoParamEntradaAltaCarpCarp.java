/*
 * A serializable data bean for one XML type of a SOAP service. It carries an authentication
 * object, a string identifier, a numeric parent identifier, a name and a path. It compares by
 * value across all five fields. The static Axis TypeDesc, filled once when the class loads, maps
 * each property to an unqualified, optional element. getSerializer and getDeserializer hand that
 * one descriptor to every Axis BeanSerializer and BeanDeserializer they create, which is how the
 * bean is converted to and from XML.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoParamEntradaAltaCarpCarp del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoParamEntradaAltaCarpCarp implements java.io.Serializable {
    private AutenticacionSGIFE credential;
    private String identificadorExpediente;
    /**
     * This is the only primitive field. It can never be null, and it stays 0 when the bean is
     * built with the no-argument constructor and never set.
     */
    private long identificadorCarpetaPadre;
    private String nombreCarpeta;
    private String ruta;

    /**
     * Leaves every reference field null and the long at 0. A bean deserializer needs this public
     * no-argument form so it can create the object before calling the setters.
     */
    public TipoParamEntradaAltaCarpCarp() {
    }

    /**
     * Stores each argument as given, with no checks, so nulls are kept. The parameter order
     * matches the order of the element descriptors in the static block.
     */
    public TipoParamEntradaAltaCarpCarp(AutenticacionSGIFE credential, String identificadorExpediente, long identificadorCarpetaPadre, String nombreCarpeta, String ruta) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.identificadorCarpetaPadre = identificadorCarpetaPadre;
        this.nombreCarpeta = nombreCarpeta;
        this.ruta = ruta;
    }

    public AutenticacionSGIFE getCredential() {
        return credential;
    }

    public void setCredential(AutenticacionSGIFE credential) {
        this.credential = credential;
    }

    public String getIdentificadorExpediente() {
        return identificadorExpediente;
    }

    public void setIdentificadorExpediente(String identificadorExpediente) {
        this.identificadorExpediente = identificadorExpediente;
    }

    public long getIdentificadorCarpetaPadre() {
        return identificadorCarpetaPadre;
    }

    public void setIdentificadorCarpetaPadre(long identificadorCarpetaPadre) {
        this.identificadorCarpetaPadre = identificadorCarpetaPadre;
    }

    public String getNombreCarpeta() {
        return nombreCarpeta;
    }

    public void setNombreCarpeta(String nombreCarpeta) {
        this.nombreCarpeta = nombreCarpeta;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    /**
     * A null or a foreign type fails the instanceof test, so the method returns false before the
     * identity shortcut. Otherwise all five fields must match. Objects.equals treats two nulls as
     * equal, and the long is compared with ==.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoParamEntradaAltaCarpCarp)) return false;
        if (this == obj) return true;
        TipoParamEntradaAltaCarpCarp other = (TipoParamEntradaAltaCarpCarp) obj;
        return java.util.Objects.equals(this.credential, other.credential) &&
            java.util.Objects.equals(this.identificadorExpediente, other.identificadorExpediente) &&
            this.identificadorCarpetaPadre == other.identificadorCarpetaPadre &&
            java.util.Objects.equals(this.nombreCarpeta, other.nombreCarpeta) &&
            java.util.Objects.equals(this.ruta, other.ruta);
    }

    /**
     * Folds the fields in the same order equals checks them, as 31 * running + field hash, so
     * equal beans get equal hashes. With every reference null and the long at 0, each step adds 0
     * and the result is 31^5 = 28629151. Larger values overflow int and wrap without error.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(credential);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificadorExpediente);
        // Long.hashCode XORs the high and low 32 bits, so a parent id of 5 contributes 5.
        _hashCode = 31 * _hashCode + Long.hashCode(identificadorCarpetaPadre);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombreCarpeta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ruta);
        return _hashCode;
    }

    /**
     * One descriptor is shared by the class and by every serializer built below. It must stay
     * above the static block: static initializers run in text order, and the block writes into it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoParamEntradaAltaCarpCarp.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaCarpCarp"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must equal the bean property name exactly, because the descriptor ties
        // each element to its getter and setter by that name.
        elemField.setFieldName("credential");
        // The empty namespace makes the child element unqualified, unlike the type QName set
        // above.
        elemField.setXmlName(new javax.xml.namespace.QName("", "credential"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 together with nillable false declares the element optional and not nil.
        // Every field here gets the same pair.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorExpediente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificadorCarpetaPadre");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificadorCarpetaPadre"));
        // xsd:long matches the primitive field. If the element is absent on input, the setter is
        // not called and the value stays 0.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "long"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombreCarpeta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombreCarpeta"));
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
     * mechType and no other state is consulted. Each call returns a new BeanSerializer built on
     * the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Like getSerializer, but it builds a BeanDeserializer. Incoming elements are matched to
     * setters through the same descriptor.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
