/*
 * Holds three reply values, a respuestaDiferida flag, a ZIP byte array and a URL string, as an
 * Apache Axis bean. A descriptor filled once at class load maps the flag to an XML Schema boolean,
 * the bytes to base64Binary and the URL to a string, each optional and non-nillable. The static
 * factories give Axis bean codecs built on that descriptor. equals and hashCode compare the bytes
 * by content, not by array identity.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ResultadoPuestaDisposicionENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoPuestaDisposicionENI implements java.io.Serializable {
    /**
     * A primitive, so it can never be null; a new instance starts at false, which cannot be told
     * apart from an explicit false even though the element is marked optional.
     */
    private boolean respuestaDiferida;
    /**
     * Kept by reference, since the constructor and setter store the caller's array; writing to
     * that array afterwards changes this object's equality and hash.
     */
    private byte[] ZIP;
    private String URL;

    public ResultadoPuestaDisposicionENI() {
    }

    public ResultadoPuestaDisposicionENI(boolean respuestaDiferida, byte[] ZIP, String URL) {
        this.respuestaDiferida = respuestaDiferida;
        this.ZIP = ZIP;
        this.URL = URL;
    }

    public boolean isRespuestaDiferida() {
        return respuestaDiferida;
    }

    public void setRespuestaDiferida(boolean respuestaDiferida) {
        this.respuestaDiferida = respuestaDiferida;
    }

    public byte[] getZIP() {
        return ZIP;
    }

    public void setZIP(byte[] ZIP) {
        this.ZIP = ZIP;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * The flag is compared with ==, the ZIP bytes by content with Arrays.equals, and the URL
     * null-safely.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultadoPuestaDisposicionENI)) return false;
        if (this == obj) return true;
        ResultadoPuestaDisposicionENI other = (ResultadoPuestaDisposicionENI) obj;
        return this.respuestaDiferida == other.respuestaDiferida &&
            java.util.Arrays.equals(this.ZIP, other.ZIP) &&
            java.util.Objects.equals(this.URL, other.URL);
    }

    /**
     * The flag adds 1 for true and 0 for false; with ZIP and URL null, false gives 31, 961, 29791
     * and true gives 32, 992, 30752.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + (respuestaDiferida ? 1 : 0);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(ZIP);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(URL);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoPuestaDisposicionENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoPuestaDisposicionENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("respuestaDiferida");
        elemField.setXmlName(new javax.xml.namespace.QName("", "respuestaDiferida"));
        // Mapped to xsd:boolean to match the primitive flag.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ZIP");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ZIP"));
        // Sent as base64Binary text and turned back into bytes when read.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("URL");
        elemField.setXmlName(new javax.xml.namespace.QName("", "URL"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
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
