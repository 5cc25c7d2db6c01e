/*
 * Wraps an array of ClaseFirma entries as a serializable bean that Apache Axis binds to a repeated
 * XML element. The indexed accessors read one slot, or write one slot and grow the array first
 * when needed. A static TypeDesc, built at class load, marks the element as unbounded. The static
 * factories give that descriptor to the Axis bean serializer and deserializer. equals and hashCode
 * work element by element on the array.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TiposFirma del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TiposFirma implements java.io.Serializable {
    /**
     * Null after the no-argument constructor; the indexed getter throws NullPointerException on a
     * null array.
     */
    private ClaseFirma[] tiposFirma;

    public TiposFirma() {
    }

    public TiposFirma(ClaseFirma[] tiposFirma) {
        this.tiposFirma = tiposFirma;
    }

    public ClaseFirma[] getTiposFirma() {
        return tiposFirma;
    }

    public void setTiposFirma(ClaseFirma[] tiposFirma) {
        this.tiposFirma = tiposFirma;
    }

    public ClaseFirma getTiposFirma(int i) {
        // Out-of-range or negative i throws ArrayIndexOutOfBoundsException.
        return this.tiposFirma[i];
    }

    public void setTiposFirma(int i, ClaseFirma _value) {
        // Copies into a larger array only when needed. For example, on a null array with i = 2 a
        // length-3 array is created and slots 0 and 1 stay null.
        if (this.tiposFirma == null || this.tiposFirma.length <= i) {
            ClaseFirma[] nuevo = new ClaseFirma[i + 1];
            if (this.tiposFirma != null) {
                System.arraycopy(this.tiposFirma, 0, nuevo, 0, this.tiposFirma.length);
            }
            this.tiposFirma = nuevo;
        }
        // A negative i does not trigger growth when the array exists, so it fails here with
        // ArrayIndexOutOfBoundsException.
        this.tiposFirma[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TiposFirma)) return false;
        if (this == obj) return true;
        TiposFirma other = (TiposFirma) obj;
        // Element comparison relies on ClaseFirma's own equals.
        return java.util.Arrays.equals(this.tiposFirma, other.tiposFirma);
    }

    public int hashCode() {
        int _hashCode = 1;
        // A null array contributes 0, giving 31.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(tiposFirma);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TiposFirma.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TiposFirma"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tiposFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tiposFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseFirma"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The element may repeat without limit; Axis collects the repeats into the array.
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
