/*
 * Bean with no fields, mapped to the Testigo XML type, that goes through the Axis bean serializer
 * and deserializer with an empty element description.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Testigo del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Testigo implements java.io.Serializable {

    public Testigo() {
    }

    /**
     * With no fields to compare, any two Testigo instances are equal, and a null argument is not.
     * hashCode returns the constant 1 to stay consistent with that.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Testigo)) return false;
        if (this == obj) return true;
        Testigo other = (Testigo) obj;
        return true;
    }

    public int hashCode() {
        int _hashCode = 1;
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Testigo.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Testigo"));
        org.apache.axis.description.ElementDesc elemField;
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Both factory methods reuse the single static TypeDesc, which carries only the XML type and
     * no fields.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
