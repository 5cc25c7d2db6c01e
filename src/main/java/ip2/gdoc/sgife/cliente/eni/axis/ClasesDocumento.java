/*
 * Bean for the ClasesDocumento type of the servicios-eni namespace, a wrapper around an array of
 * ClaseDocumento that becomes a repeated XML element. Besides the whole-array accessors it has
 * indexed ones, whose setter grows the array as needed. Its Axis TypeDesc declares the element
 * unbounded, and the factory methods give Axis serializers that share it.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ClasesDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ClasesDocumento implements java.io.Serializable {
    private ClaseDocumento[] clasesDocumento;

    public ClasesDocumento() {
    }

    public ClasesDocumento(ClaseDocumento[] clasesDocumento) {
        this.clasesDocumento = clasesDocumento;
    }

    public ClaseDocumento[] getClasesDocumento() {
        return clasesDocumento;
    }

    public void setClasesDocumento(ClaseDocumento[] clasesDocumento) {
        this.clasesDocumento = clasesDocumento;
    }

    /**
     * No bounds or null check: a null array throws NullPointerException and an index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public ClaseDocumento getClasesDocumento(int i) {
        return this.clasesDocumento[i];
    }

    /**
     * Grows the array to exactly i + 1 and copies the old entries; for example, a length-2 array
     * set at i = 4 becomes length 5, with indices 2 and 3 left null.
     */
    public void setClasesDocumento(int i, ClaseDocumento _value) {
        if (this.clasesDocumento == null || this.clasesDocumento.length <= i) {
            ClaseDocumento[] nuevo = new ClaseDocumento[i + 1];
            if (this.clasesDocumento != null) {
                System.arraycopy(this.clasesDocumento, 0, nuevo, 0, this.clasesDocumento.length);
            }
            this.clasesDocumento = nuevo;
        }
        this.clasesDocumento[i] = _value;
    }

    /**
     * Arrays.equals compares length and then each element with ClaseDocumento.equals, so two null
     * arrays are equal but a null array never equals an empty one.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ClasesDocumento)) return false;
        if (this == obj) return true;
        ClasesDocumento other = (ClasesDocumento) obj;
        return java.util.Arrays.equals(this.clasesDocumento, other.clasesDocumento);
    }

    /**
     * Arrays.hashCode gives 0 for a null array, so the result is then 31 * 1 + 0 = 31.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(clasesDocumento);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ClasesDocumento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClasesDocumento"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("clasesDocumento");
        elemField.setXmlName(new javax.xml.namespace.QName("", "clasesDocumento"));
        // The element type is ClaseDocumento in the same namespace, so each item is read and
        // written with that class's own bean description.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseDocumento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs makes each array entry a repeated clasesDocumento element rather
        // than one nested list.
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
