/*
 * Holds one content element of the service as a mutable bean: a nested DatosContenido, a format
 * name carried as raw bytes, and a string id. Apache Axis turns instances into XML and back
 * through the static TypeDesc, built once when the class loads, which names the XML type and lists
 * the three child elements in order. getSerializer and getDeserializer hand that same descriptor
 * to Axis bean serializers. equals and hashCode work on field values, so two beans read from
 * identical XML compare equal.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoContenido del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoContenido implements java.io.Serializable {
    private DatosContenido datosContenido;
    /**
     * Sent as xsd:base64Binary. The getter and setter pass the array reference itself, so a caller
     * who later edits that array changes this bean, including its equals and hashCode results.
     */
    private byte[] nombreFormato;
    private String id;

    public TipoContenido() {
    }

    public TipoContenido(DatosContenido datosContenido, byte[] nombreFormato, String id) {
        this.datosContenido = datosContenido;
        this.nombreFormato = nombreFormato;
        this.id = id;
    }

    public DatosContenido getDatosContenido() {
        return datosContenido;
    }

    public void setDatosContenido(DatosContenido datosContenido) {
        this.datosContenido = datosContenido;
    }

    public byte[] getNombreFormato() {
        return nombreFormato;
    }

    public void setNombreFormato(byte[] nombreFormato) {
        this.nombreFormato = nombreFormato;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        // The instanceof test runs first, so a null argument returns false before the cast is
        // reached.
        if (!(obj instanceof TipoContenido)) return false;
        if (this == obj) return true;
        TipoContenido other = (TipoContenido) obj;
        // The byte array is compared by content through Arrays.equals, and the other fields go
        // through Objects.equals, which treats two nulls as equal.
        return java.util.Objects.equals(this.datosContenido, other.datosContenido) &&
            java.util.Arrays.equals(this.nombreFormato, other.nombreFormato) &&
            java.util.Objects.equals(this.id, other.id);
    }

    public int hashCode() {
        // Each field folds in as 31 * running + fieldHash, so with all three fields null the
        // result is 31*(31*(31*1+0)+0)+0 = 29791. The array hashes by content to stay consistent
        // with equals.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(datosContenido);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(nombreFormato);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it while the class initialises.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoContenido.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoContenido"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("datosContenido");
        elemField.setXmlName(new javax.xml.namespace.QName("", "datosContenido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DatosContenido"));
        // Min occurs zero with nillable false marks the element as optional and not sent as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombreFormato");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombreFormato"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("id");
        elemField.setXmlName(new javax.xml.namespace.QName("", "id"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Each call builds a new serializer, but all of them share the one static descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
