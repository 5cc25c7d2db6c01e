/*
 * Pairs a raw byte payload with an options object for one validation request, as a mutable bean
 * that Axis maps to and from XML. The static descriptor sends the bytes as xsd:base64Binary and
 * the options as the service type TipoOpcionesValidacionDocumentoInside. equals and hashCode
 * compare the bytes by content and the options through their own equals.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoDocumentoValidacionInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoDocumentoValidacionInside implements java.io.Serializable {
    /**
     * The getter and setter pass the same array reference with no copy, so outside edits to the
     * array change this bean.
     */
    private byte[] contenido;
    private TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento;

    public TipoDocumentoValidacionInside() {
    }

    public TipoDocumentoValidacionInside(byte[] contenido, TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento) {
        this.contenido = contenido;
        this.opcionesValidacionDocumento = opcionesValidacionDocumento;
    }

    public byte[] getContenido() {
        return contenido;
    }

    public void setContenido(byte[] contenido) {
        this.contenido = contenido;
    }

    public TipoOpcionesValidacionDocumentoInside getOpcionesValidacionDocumento() {
        return opcionesValidacionDocumento;
    }

    public void setOpcionesValidacionDocumento(TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento) {
        this.opcionesValidacionDocumento = opcionesValidacionDocumento;
    }

    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof TipoDocumentoValidacionInside)) return false;
        if (this == obj) return true;
        TipoDocumentoValidacionInside other = (TipoDocumentoValidacionInside) obj;
        // Arrays.equals tells null from an empty array, so a bean holding null content does not
        // equal one holding new byte[0].
        return java.util.Arrays.equals(this.contenido, other.contenido) &&
            java.util.Objects.equals(this.opcionesValidacionDocumento, other.opcionesValidacionDocumento);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Arrays.hashCode gives 0 for null and 1 for an empty array. With null options, null
        // content hashes to 31*(31+0)+0 = 961, while empty content gives 31*(31+1)+0 = 992.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(contenido);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(opcionesValidacionDocumento);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoDocumentoValidacionInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoValidacionInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contenido");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contenido"));
        // Binary content travels as base64 text inside the element. Min occurs zero lets a null
        // array be left out.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("opcionesValidacionDocumento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "opcionesValidacionDocumento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionesValidacionDocumentoInside"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Each call gives a new serializer that shares the single static descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
