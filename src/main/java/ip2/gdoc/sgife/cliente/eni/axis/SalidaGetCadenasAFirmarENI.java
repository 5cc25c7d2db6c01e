/*
 * Holds several byte arrays as an Axis bean whose single field maps to a repeated base64Binary
 * element, one element per inner array. Indexed accessors reach single entries and grow the outer
 * array on demand. equals and hashCode look inside each inner array rather than comparing
 * references.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo SalidaGetCadenasAFirmarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class SalidaGetCadenasAFirmarENI implements java.io.Serializable {
    /**
     * Outer array of byte arrays. Each inner array holds decoded bytes, and any entry may be null
     * after the indexed setter fills a gap.
     */
    private byte[][] cadenasAFirmar;

    public SalidaGetCadenasAFirmarENI() {
    }

    public SalidaGetCadenasAFirmarENI(byte[][] cadenasAFirmar) {
        this.cadenasAFirmar = cadenasAFirmar;
    }

    public byte[][] getCadenasAFirmar() {
        return cadenasAFirmar;
    }

    public void setCadenasAFirmar(byte[][] cadenasAFirmar) {
        this.cadenasAFirmar = cadenasAFirmar;
    }

    public byte[] getCadenasAFirmar(int i) {
        return this.cadenasAFirmar[i];
    }

    /**
     * Follows the growth rule of the other indexed setters: a null or shorter outer array is
     * replaced by one of length i + 1. System.arraycopy copies the old inner arrays by reference,
     * so their bytes are not duplicated.
     */
    public void setCadenasAFirmar(int i, byte[] _value) {
        if (this.cadenasAFirmar == null || this.cadenasAFirmar.length <= i) {
            byte[][] nuevo = new byte[i + 1][];
            if (this.cadenasAFirmar != null) {
                System.arraycopy(this.cadenasAFirmar, 0, nuevo, 0, this.cadenasAFirmar.length);
            }
            this.cadenasAFirmar = nuevo;
        }
        this.cadenasAFirmar[i] = _value;
    }

    /**
     * deepEquals is needed here, because plain Arrays.equals on byte[][] compares inner arrays by
     * reference, and equal contents held in separate arrays would not match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SalidaGetCadenasAFirmarENI)) return false;
        if (this == obj) return true;
        SalidaGetCadenasAFirmarENI other = (SalidaGetCadenasAFirmarENI) obj;
        return java.util.Arrays.deepEquals(this.cadenasAFirmar, other.cadenasAFirmar);
    }

    public int hashCode() {
        int _hashCode = 1;
        // deepHashCode hashes each inner array by content, which keeps it consistent with
        // deepEquals.
        _hashCode = 31 * _hashCode + java.util.Arrays.deepHashCode(cadenasAFirmar);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SalidaGetCadenasAFirmarENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenasAFirmarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cadenasAFirmar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cadenasAFirmar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded occurrence turns the outer array into repeated cadenasAFirmar elements, and
        // minOccurs 0 allows none.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
