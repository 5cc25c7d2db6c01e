/*
 * Serializable bean for the service's Identificadores type: four optional string identifiers with
 * value-based equality. A static Axis type description maps each property to an unqualified XML
 * element of type xsd:string. The serializer and deserializer factories wrap that single shared
 * description, so the fieldName entries in the static block must keep matching the bean's property
 * names for values to be read and written.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Identificadores del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Identificadores implements java.io.Serializable {
    private String idENI;
    private String idSgife;
    private String localizador;
    private String uuid;

    /**
     * The bean deserializer needs this constructor: it creates an empty instance and fills it
     * through the setters.
     */
    public Identificadores() {
    }

    public Identificadores(String idENI, String idSgife, String localizador, String uuid) {
        this.idENI = idENI;
        this.idSgife = idSgife;
        this.localizador = localizador;
        this.uuid = uuid;
    }

    public String getIdENI() {
        return idENI;
    }

    public void setIdENI(String idENI) {
        this.idENI = idENI;
    }

    public String getIdSgife() {
        return idSgife;
    }

    public void setIdSgife(String idSgife) {
        this.idSgife = idSgife;
    }

    public String getLocalizador() {
        return localizador;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The instanceof test also rejects null before the cast. Objects.equals counts two nulls as
     * equal and a null against a value as different.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Identificadores)) return false;
        if (this == obj) return true;
        Identificadores other = (Identificadores) obj;
        return java.util.Objects.equals(this.idENI, other.idENI) &&
            java.util.Objects.equals(this.idSgife, other.idSgife) &&
            java.util.Objects.equals(this.localizador, other.localizador) &&
            java.util.Objects.equals(this.uuid, other.uuid);
    }

    /**
     * Folds the fields in declaration order as h = 31 * h + fieldHash, starting from 1, with null
     * hashing to 0, so equal objects hash alike. With all four fields null the result is 31^4 =
     * 923521. Any setter call changes the hash, so an instance used as a map key must not be
     * modified.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idENI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(idSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(localizador);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(uuid);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block: static initialisers run in textual order, and the
     * block writes into this object.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Identificadores.class, true);

    static {
        // Each element gets minOccurs 0, which marks it optional in the XML, and nillable false,
        // which rules out an explicit xsi:nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Identificadores"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idENI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idSgife"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("localizador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "localizador"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uuid");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uuid"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Returns the shared static description itself, which every serializer and deserializer built
     * below also references.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call builds a new BeanSerializer around the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Mirror of getSerializer: builds a new BeanDeserializer on each call and ignores mechType.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
