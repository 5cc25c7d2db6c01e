/*
 * Carries the values of an expediente query as a serializable bean that Apache Axis binds to XML:
 * a BigInteger id, two boolean flags and a byte array holding XML content. A static TypeDesc,
 * filled once at class load, maps each of the four fields to an unqualified element and its schema
 * type. getSerializer and getDeserializer build Axis bean serializers from that one descriptor.
 * equals and hashCode compare the byte array by content rather than by reference.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoResultadoConsultaExpediente del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoResultadoConsultaExpediente implements java.io.Serializable {
    /**
     * BigInteger matches xsd:integer, which has no size limit, so values beyond the long range
     * still fit.
     */
    private java.math.BigInteger idExpSgife;
    /**
     * A primitive boolean cannot be null, so it reads false until it is set.
     */
    private boolean respuestaDiferida;
    /**
     * The constructor and setter store the caller's array reference as is; changes the caller
     * makes to that array afterwards show through this object and change its hashCode.
     */
    private byte[] XMLexpENI;
    private boolean contieneMetadatosAdicionales;

    /**
     * Leaves idExpSgife and XMLexpENI null and both flags false.
     */
    public TipoResultadoConsultaExpediente() {
    }

    public TipoResultadoConsultaExpediente(java.math.BigInteger idExpSgife, boolean respuestaDiferida, byte[] XMLexpENI, boolean contieneMetadatosAdicionales) {
        this.idExpSgife = idExpSgife;
        this.respuestaDiferida = respuestaDiferida;
        this.XMLexpENI = XMLexpENI;
        this.contieneMetadatosAdicionales = contieneMetadatosAdicionales;
    }

    public java.math.BigInteger getIdExpSgife() {
        return idExpSgife;
    }

    public void setIdExpSgife(java.math.BigInteger idExpSgife) {
        this.idExpSgife = idExpSgife;
    }

    public boolean isRespuestaDiferida() {
        return respuestaDiferida;
    }

    public void setRespuestaDiferida(boolean respuestaDiferida) {
        this.respuestaDiferida = respuestaDiferida;
    }

    /**
     * Returns the stored array itself, so the caller can change this object's content through it.
     */
    public byte[] getXMLexpENI() {
        return XMLexpENI;
    }

    public void setXMLexpENI(byte[] XMLexpENI) {
        this.XMLexpENI = XMLexpENI;
    }

    public boolean isContieneMetadatosAdicionales() {
        return contieneMetadatosAdicionales;
    }

    public void setContieneMetadatosAdicionales(boolean contieneMetadatosAdicionales) {
        this.contieneMetadatosAdicionales = contieneMetadatosAdicionales;
    }

    public boolean equals(Object obj) {
        // Rejects null and other types before the cast.
        if (!(obj instanceof TipoResultadoConsultaExpediente)) return false;
        if (this == obj) return true;
        TipoResultadoConsultaExpediente other = (TipoResultadoConsultaExpediente) obj;
        // Arrays.equals compares the bytes element by element, so two distinct arrays with the
        // same content count as equal, and two null arrays count as equal.
        return java.util.Objects.equals(this.idExpSgife, other.idExpSgife) &&
            this.respuestaDiferida == other.respuestaDiferida &&
            java.util.Arrays.equals(this.XMLexpENI, other.XMLexpENI) &&
            this.contieneMetadatosAdicionales == other.contieneMetadatosAdicionales;
    }

    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idExpSgife);
        // Each boolean adds 1 or 0. With only respuestaDiferida true and everything else null or
        // false: 31, then 962, then 29822, then 924482.
        _hashCode = 31 * _hashCode + (respuestaDiferida ? 1 : 0);
        // Arrays.hashCode hashes by content and gives 0 for null, which keeps it consistent with
        // the Arrays.equals check above.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(XMLexpENI);
        _hashCode = 31 * _hashCode + (contieneMetadatosAdicionales ? 1 : 0);
        return _hashCode;
    }

    /**
     * Shared descriptor; it is created before the static block that fills it because static
     * initializers run in textual order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoResultadoConsultaExpediente.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoConsultaExpediente"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // This string must match the Java property name, because Axis finds the getter and setter
        // through it.
        elemField.setFieldName("idExpSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idExpSgife"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("respuestaDiferida");
        elemField.setXmlName(new javax.xml.namespace.QName("", "respuestaDiferida"));
        // Marked minOccurs 0 like the others, but the Java field is primitive, so a missing
        // element leaves it false.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("XMLexpENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "XMLexpENI"));
        // base64Binary carries the byte array as base64 text inside the XML element.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contieneMetadatosAdicionales");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contieneMetadatosAdicionales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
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
