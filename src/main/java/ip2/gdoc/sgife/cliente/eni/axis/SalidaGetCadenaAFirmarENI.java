/*
 * Carries one byte array as an Axis bean mapped to a single optional base64Binary element. equals
 * and hashCode work by value, and static factories build Axis serializers and deserializers that
 * share one type description.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo SalidaGetCadenaAFirmarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class SalidaGetCadenaAFirmarENI implements java.io.Serializable {
    /**
     * Holds the decoded bytes, while the XML carries them as base64 text. The accessors pass this
     * same array, not a copy.
     */
    private byte[] cadenaAFirmar;

    public SalidaGetCadenaAFirmarENI() {
    }

    public SalidaGetCadenaAFirmarENI(byte[] cadenaAFirmar) {
        this.cadenaAFirmar = cadenaAFirmar;
    }

    public byte[] getCadenaAFirmar() {
        return cadenaAFirmar;
    }

    public void setCadenaAFirmar(byte[] cadenaAFirmar) {
        this.cadenaAFirmar = cadenaAFirmar;
    }

    /**
     * Compares array contents, so null equals null and two distinct arrays with the same bytes are
     * equal. A null argument fails the instanceof test.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SalidaGetCadenaAFirmarENI)) return false;
        if (this == obj) return true;
        SalidaGetCadenaAFirmarENI other = (SalidaGetCadenaAFirmarENI) obj;
        return java.util.Arrays.equals(this.cadenaAFirmar, other.cadenaAFirmar);
    }

    /**
     * Returns 31 plus the content hash: a null array gives 31, and an empty one gives 32 because
     * Arrays.hashCode of an empty array is 1.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(cadenaAFirmar);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SalidaGetCadenaAFirmarENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenaAFirmarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cadenaAFirmar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cadenaAFirmar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Builds a new serializer on each call over the shared typeDesc; mechType is not used.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
