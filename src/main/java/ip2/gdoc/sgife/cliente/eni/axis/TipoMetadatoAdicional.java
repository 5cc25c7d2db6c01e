/*
 * Holds one extra metadata entry as a name and value pair of strings, in a mutable bean that Axis
 * maps to and from XML. Both strings are optional, unqualified xsd:string elements, and equals and
 * hashCode compare them by value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoMetadatoAdicional del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoMetadatoAdicional implements java.io.Serializable {
    /**
     * Either string may be null. In that case the element is left out of the XML.
     */
    private String nombre;
    private String valor;

    public TipoMetadatoAdicional() {
    }

    public TipoMetadatoAdicional(String nombre, String valor) {
        this.nombre = nombre;
        this.valor = valor;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public boolean equals(Object obj) {
        // The instanceof test returns false for null before the cast.
        if (!(obj instanceof TipoMetadatoAdicional)) return false;
        if (this == obj) return true;
        TipoMetadatoAdicional other = (TipoMetadatoAdicional) obj;
        // The test is order-sensitive: name "x" with value "y" does not equal name "y" with value
        // "x".
        return java.util.Objects.equals(this.nombre, other.nombre) &&
            java.util.Objects.equals(this.valor, other.valor);
    }

    public int hashCode() {
        // For ("a","b") the result is 31*(31*1+97)+98 = 4066, since "a" hashes to 97 and "b" to
        // 98. With both fields null it is 961.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombre);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(valor);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoMetadatoAdicional.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatoAdicional"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombre");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombre"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Min occurs zero with nillable false makes the element optional and never nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valor");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valor"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Each call builds a new serializer over the shared static descriptor.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
