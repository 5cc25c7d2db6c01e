/*
 * Holds a single string, lista, in a serializable bean that Apache Axis maps to the
 * MatrizRespuesta XML type of the signing service. When the class loads, a static initializer
 * fills a TypeDesc that names the one element and its xsd:string type. getSerializer and
 * getDeserializer return new bean serializers and deserializers that all use this same descriptor,
 * so they only work correctly after class initialization is complete.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo MatrizRespuesta del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class MatrizRespuesta implements java.io.Serializable {
    private String lista;

    public MatrizRespuesta() {
    }

    public MatrizRespuesta(String lista) {
        this.lista = lista;
    }

    public String getLista() {
        return lista;
    }

    public void setLista(String lista) {
        this.lista = lista;
    }

    public boolean equals(Object obj) {
        // A null argument fails the instanceof check, and the method returns false.
        if (!(obj instanceof MatrizRespuesta)) return false;
        if (this == obj) return true;
        MatrizRespuesta other = (MatrizRespuesta) obj;
        // Equality depends only on lista, and a null lista on both sides counts as equal.
        return java.util.Objects.equals(this.lista, other.lista);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Starts at 1 and folds in lista, so a null value yields 31 and "a" yields 128.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(lista);
        return _hashCode;
    }

    /**
     * Initialized before the static block runs because it is declared first; the block then adds
     * the field description.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MatrizRespuesta.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizRespuesta"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lista");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lista"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Marks lista as an optional element; setNillable(false) means it is not described as an
        // explicit nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * A new serializer is created on each call; mechType plays no part.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
