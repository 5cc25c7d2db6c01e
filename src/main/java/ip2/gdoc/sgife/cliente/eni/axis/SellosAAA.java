/*
 * Wraps an array of SelloAAA as an Axis bean whose only field maps to a repeated element of the
 * service's SelloAAA type. Indexed accessors read single entries and grow the array on write.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo SellosAAA del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class SellosAAA implements java.io.Serializable {
    private SelloAAA[] sellos;

    public SellosAAA() {
    }

    public SellosAAA(SelloAAA[] sellos) {
        this.sellos = sellos;
    }

    public SelloAAA[] getSellos() {
        return sellos;
    }

    public void setSellos(SelloAAA[] sellos) {
        this.sellos = sellos;
    }

    /**
     * There is no null or bounds check, so an unset array or an out-of-range i throws.
     */
    public SelloAAA getSellos(int i) {
        return this.sellos[i];
    }

    /**
     * Replaces a null or short array with one of length i + 1, keeping the earlier entries. For
     * example, setting index 0 on a null array gives a one-element array.
     */
    public void setSellos(int i, SelloAAA _value) {
        if (this.sellos == null || this.sellos.length <= i) {
            SelloAAA[] nuevo = new SelloAAA[i + 1];
            if (this.sellos != null) {
                System.arraycopy(this.sellos, 0, nuevo, 0, this.sellos.length);
            }
            this.sellos = nuevo;
        }
        this.sellos[i] = _value;
    }

    /**
     * Compares element by element, calling SelloAAA.equals on each pair, so order and length both
     * matter.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SellosAAA)) return false;
        if (this == obj) return true;
        SellosAAA other = (SellosAAA) obj;
        return java.util.Arrays.equals(this.sellos, other.sellos);
    }

    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(sellos);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SellosAAA.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SellosAAA"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sellos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sellos"));
        // The XML type is the service's SelloAAA type rather than an XML Schema one, so each item
        // is written as that complex type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SelloAAA"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded occurrence gives one sellos element per array entry, and minOccurs 0 allows
        // none at all.
        elemField.setMaxOccursUnbounded(true);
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
