/*
 * Serializable bean that pairs an identifier string, uid, with a repositorio string and maps both
 * to optional xsd:string elements of the Uuid XML type. obtenerUUID in VisualizarSStub places one
 * of these in its holder.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Uuid del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Uuid implements java.io.Serializable {
    private String uid;
    private String repositorio;

    public Uuid() {
    }

    public Uuid(String uid, String repositorio) {
        this.uid = uid;
        this.repositorio = repositorio;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRepositorio() {
        return repositorio;
    }

    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * A null argument yields false. uid and repositorio are compared null-safely, so both must
     * match, with null equal to null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Uuid)) return false;
        if (this == obj) return true;
        Uuid other = (Uuid) obj;
        return java.util.Objects.equals(this.uid, other.uid) &&
            java.util.Objects.equals(this.repositorio, other.repositorio);
    }

    /**
     * Both hashes are combined with multiplier 31. For uid "a" (hash 97) and a null repositorio
     * this gives 31*1+97 = 128, then 31*128+0 = 3968.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(uid);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(repositorio);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Uuid.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Uuid"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uid");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uid"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // The uid element is optional and not nillable; a reply without it leaves uid null.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("repositorio");
        elemField.setXmlName(new javax.xml.namespace.QName("", "repositorio"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * The serializer and deserializer both share the static TypeDesc built above.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
