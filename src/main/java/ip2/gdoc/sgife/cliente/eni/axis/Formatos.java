/*
 * Wraps an array of Formato beans as a Serializable bean that Apache Axis converts to and from the
 * SOAP type Formatos. The static typeDesc maps a repeatable formatos element onto that single
 * array, and the two factory methods hand it to new bean serializers and deserializers. The
 * indexed setter grows the array on demand, and the indexed getter reads one slot.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo Formatos del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Formatos implements java.io.Serializable {
    /**
     * Null until assigned. Gaps left by the indexed setter stay null.
     */
    private Formato[] formatos;

    public Formatos() {
    }

    public Formatos(Formato[] formatos) {
        // Keeps the caller's array reference, so the two stay linked.
        this.formatos = formatos;
    }

    public Formato[] getFormatos() {
        return formatos;
    }

    public void setFormatos(Formato[] formatos) {
        this.formatos = formatos;
    }

    public Formato getFormatos(int i) {
        // Fails with NullPointerException before any array exists, and with
        // ArrayIndexOutOfBoundsException past its end.
        return this.formatos[i];
    }

    public void setFormatos(int i, Formato _value) {
        // Reallocates to i + 1 slots and copies the old ones: from null with i = 2 the result is
        // [null, null, value]. Negative indexes throw.
        if (this.formatos == null || this.formatos.length <= i) {
            Formato[] nuevo = new Formato[i + 1];
            if (this.formatos != null) {
                System.arraycopy(this.formatos, 0, nuevo, 0, this.formatos.length);
            }
            this.formatos = nuevo;
        }
        this.formatos[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Formatos)) return false;
        if (this == obj) return true;
        Formatos other = (Formatos) obj;
        // Element-wise comparison that relies on Formato.equals; null arrays on both sides are
        // equal.
        return java.util.Arrays.equals(this.formatos, other.formatos);
    }

    public int hashCode() {
        int _hashCode = 1;
        // An unset array hashes to 31 (0 plus 31), and an empty array hashes to 32.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(formatos);
        return _hashCode;
    }

    /**
     * Built once for the class and shared by all instances. The static block below fills it and
     * must stay after it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Formatos.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formatos"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("formatos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "formatos"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formato"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The element may be missing or repeated without limit; the repeats together form the
        // array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // The mechType argument plays no part; the shared descriptor drives serialization.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
