/*
 * Carries content in up to three optional forms: a raw XML element, a byte array or a file
 * reference string. It registers them with Apache Axis for SOAP binding. The static block builds
 * the shared TypeDesc once at class load, and getSerializer and getDeserializer pass it to Axis
 * bean serializers and deserializers, which pair each descriptor field with the bean property of
 * the same name. Nothing in the class checks how many of the three fields are set.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo DatosContenido del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DatosContenido implements java.io.Serializable {
    /**
     * Kept as an Axis MessageElement because the descriptor types it as anyType, so no bean
     * mapping applies to its contents.
     */
    private org.apache.axis.message.MessageElement datosXML;
    /**
     * The getter and setter pass this array by reference, so changes a caller makes after
     * setValorBinario show up in this object, its equality and its hash.
     */
    private byte[] valorBinario;
    private String referenciaFichero;

    public DatosContenido() {
    }

    public DatosContenido(org.apache.axis.message.MessageElement datosXML, byte[] valorBinario, String referenciaFichero) {
        this.datosXML = datosXML;
        this.valorBinario = valorBinario;
        this.referenciaFichero = referenciaFichero;
    }

    public org.apache.axis.message.MessageElement getDatosXML() {
        return datosXML;
    }

    public void setDatosXML(org.apache.axis.message.MessageElement datosXML) {
        this.datosXML = datosXML;
    }

    public byte[] getValorBinario() {
        return valorBinario;
    }

    public void setValorBinario(byte[] valorBinario) {
        this.valorBinario = valorBinario;
    }

    public String getReferenciaFichero() {
        return referenciaFichero;
    }

    public void setReferenciaFichero(String referenciaFichero) {
        this.referenciaFichero = referenciaFichero;
    }

    /**
     * Rejects null and foreign types first; the byte array is compared by content with
     * Arrays.equals, so two distinct arrays holding the same bytes match, while the other fields
     * use Objects.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof DatosContenido)) return false;
        if (this == obj) return true;
        DatosContenido other = (DatosContenido) obj;
        return java.util.Objects.equals(this.datosXML, other.datosXML) &&
            java.util.Arrays.equals(this.valorBinario, other.valorBinario) &&
            java.util.Objects.equals(this.referenciaFichero, other.referenciaFichero);
    }

    /**
     * Mirrors equals: Arrays.hashCode hashes the bytes by content, and each step multiplies by 31;
     * with all three fields null the result is 31 * (31 * (31 * 1)) = 29791.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(datosXML);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(valorBinario);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(referenciaFichero);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DatosContenido.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DatosContenido"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("datosXML");
        elemField.setXmlName(new javax.xml.namespace.QName("", "datosXML"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valorBinario");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valorBinario"));
        // byte[] is bound to base64Binary, so the bytes travel base64-encoded inside the XML and
        // come back as a byte array on reading.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("referenciaFichero");
        elemField.setXmlName(new javax.xml.namespace.QName("", "referenciaFichero"));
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
