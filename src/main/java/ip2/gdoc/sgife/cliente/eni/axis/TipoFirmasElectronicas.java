/*
 * Describes one electronic signature entry as a mutable bean: a signature kind (EnumTipoFirma),
 * its content (ContenidoFirma) and a string id. Axis reads and writes it as XML through the static
 * descriptor, which lists the three optional child elements in order with their service XML types.
 * equals and hashCode delegate to each field's own implementation, so two entries match only when
 * the kind, the content and the id all match.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoFirmasElectronicas del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoFirmasElectronicas implements java.io.Serializable {
    /**
     * The kind and the content are service types handled through their own XML mappings. This bean
     * only holds their references.
     */
    private EnumTipoFirma tipoFirma;
    private ContenidoFirma contenidoFirma;
    private String id;

    public TipoFirmasElectronicas() {
    }

    public TipoFirmasElectronicas(EnumTipoFirma tipoFirma, ContenidoFirma contenidoFirma, String id) {
        this.tipoFirma = tipoFirma;
        this.contenidoFirma = contenidoFirma;
        this.id = id;
    }

    public EnumTipoFirma getTipoFirma() {
        return tipoFirma;
    }

    public void setTipoFirma(EnumTipoFirma tipoFirma) {
        this.tipoFirma = tipoFirma;
    }

    public ContenidoFirma getContenidoFirma() {
        return contenidoFirma;
    }

    public void setContenidoFirma(ContenidoFirma contenidoFirma) {
        this.contenidoFirma = contenidoFirma;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        // A null argument or another class returns false before the cast.
        if (!(obj instanceof TipoFirmasElectronicas)) return false;
        if (this == obj) return true;
        TipoFirmasElectronicas other = (TipoFirmasElectronicas) obj;
        // Objects.equals treats a pair of nulls as equal, so two beans built with the no-argument
        // constructor compare equal.
        return java.util.Objects.equals(this.tipoFirma, other.tipoFirma) &&
            java.util.Objects.equals(this.contenidoFirma, other.contenidoFirma) &&
            java.util.Objects.equals(this.id, other.id);
    }

    public int hashCode() {
        // With all three fields null the result is 31*(31*(31*1+0)+0)+0 = 29791. Because the
        // fields are mutable, a hash taken before a setter call can differ from one taken after.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoFirma);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(contenidoFirma);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoFirmasElectronicas.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoFirmasElectronicas"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name matches the tipoFirma property reached through getTipoFirma and
        // setTipoFirma. Renaming one without the other would break the mapping for this element.
        elemField.setFieldName("tipoFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoFirma"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contenidoFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contenidoFirma"));
        // Typed as the service's ContenidoFirma. Min occurs zero with nillable false means a null
        // value is left out, not sent as nil.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ContenidoFirma"));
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
        // Returns a new serializer per call, all sharing the static descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
