/*
 * Serializable bean for the service's JustificanteServicioLoc type: the same two byte arrays and
 * identifier as JustificanteServicio plus a locator string. Equality and hashing compare the
 * arrays by content and the strings null-safely. A static Axis type description maps every
 * property to an optional, non-nillable element. As in JustificanteServicio, the signature
 * property is bound to the capital-S element Signature.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo JustificanteServicioLoc del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class JustificanteServicioLoc implements java.io.Serializable {
    private byte[] resumen;
    private String ID;
    private byte[] signature;
    private String localizador;

    public JustificanteServicioLoc() {
    }

    /**
     * Shares the caller's arrays rather than copying them, so later writes to those arrays alter
     * this object.
     */
    public JustificanteServicioLoc(byte[] resumen, String ID, byte[] signature, String localizador) {
        this.resumen = resumen;
        this.ID = ID;
        this.signature = signature;
        this.localizador = localizador;
    }

    public byte[] getResumen() {
        return resumen;
    }

    public void setResumen(byte[] resumen) {
        this.resumen = resumen;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    /**
     * The one property not in JustificanteServicio; it is compared and hashed last.
     */
    public String getLocalizador() {
        return localizador;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }

    /**
     * Returns false for null or any other type. Arrays are matched by content and strings by
     * Objects.equals, so two instances built from distinct but identical byte arrays are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof JustificanteServicioLoc)) return false;
        if (this == obj) return true;
        JustificanteServicioLoc other = (JustificanteServicioLoc) obj;
        return java.util.Arrays.equals(this.resumen, other.resumen) &&
            java.util.Objects.equals(this.ID, other.ID) &&
            java.util.Arrays.equals(this.signature, other.signature) &&
            java.util.Objects.equals(this.localizador, other.localizador);
    }

    /**
     * Runs the 31-based fold over the four fields in declaration order, with the arrays hashed by
     * content. An all-null instance hashes to 31^4 = 923521, and editing a stored array changes
     * the result.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(resumen);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ID);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(signature);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(localizador);
        return _hashCode;
    }

    /**
     * Declared before the static block because that block, run afterwards in textual order, writes
     * the element descriptions into it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(JustificanteServicioLoc.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicioLoc"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resumen");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resumen"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ID");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ID"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("signature");
        // Element name Signature differs in case from the property name signature; both sides must
        // change together.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Signature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("localizador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "localizador"));
        // Like the other three elements, optional (minOccurs 0) and not nillable.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Exposes the shared description by reference.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not read; each call returns a new BeanSerializer built from typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * mechType is not read; each call returns a new BeanDeserializer built from typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
