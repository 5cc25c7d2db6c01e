/*
 * Wraps an array of TipoResultadoValidacionDetalleDocumentoInside entries as a serializable Axis
 * bean. In XML the array appears as a repeated element. The indexed setter grows the array on
 * demand, and the indexed getter reads one slot. A static TypeDesc marks the element as unbounded
 * so that Axis maps it to the array. The static factories hand that descriptor to the Axis bean
 * serializer and deserializer. equals and hashCode go element by element through the array.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoResultadoValidacionDocumentoInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoResultadoValidacionDocumentoInside implements java.io.Serializable {
    /**
     * May be null, for example after the no-argument constructor; the indexed getter then throws
     * NullPointerException.
     */
    private TipoResultadoValidacionDetalleDocumentoInside[] validacionDestalle;

    public TipoResultadoValidacionDocumentoInside() {
    }

    public TipoResultadoValidacionDocumentoInside(TipoResultadoValidacionDetalleDocumentoInside[] validacionDestalle) {
        this.validacionDestalle = validacionDestalle;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to it show through this object.
     */
    public TipoResultadoValidacionDetalleDocumentoInside[] getValidacionDestalle() {
        return validacionDestalle;
    }

    public void setValidacionDestalle(TipoResultadoValidacionDetalleDocumentoInside[] validacionDestalle) {
        this.validacionDestalle = validacionDestalle;
    }

    public TipoResultadoValidacionDetalleDocumentoInside getValidacionDestalle(int i) {
        // Throws ArrayIndexOutOfBoundsException when i is negative or not below the current
        // length.
        return this.validacionDestalle[i];
    }

    public void setValidacionDestalle(int i, TipoResultadoValidacionDetalleDocumentoInside _value) {
        // Grows only when the array is missing or too short. For example, with length 2 and i = 4
        // a new array of length 5 is made, slots 0 and 1 are copied, and slots 2 and 3 stay null.
        if (this.validacionDestalle == null || this.validacionDestalle.length <= i) {
            // A negative i below -1 makes this size negative and throws
            // NegativeArraySizeException; i = -1 makes an empty array, and the store below then
            // fails.
            TipoResultadoValidacionDetalleDocumentoInside[] nuevo = new TipoResultadoValidacionDetalleDocumentoInside[i + 1];
            if (this.validacionDestalle != null) {
                System.arraycopy(this.validacionDestalle, 0, nuevo, 0, this.validacionDestalle.length);
            }
            this.validacionDestalle = nuevo;
        }
        // When no growth is needed this overwrites the existing slot in place.
        this.validacionDestalle[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TipoResultadoValidacionDocumentoInside)) return false;
        if (this == obj) return true;
        TipoResultadoValidacionDocumentoInside other = (TipoResultadoValidacionDocumentoInside) obj;
        // Arrays.equals checks length first and then calls each element's equals, so arrays of the
        // same length holding equal entries match; two null arrays also match.
        return java.util.Arrays.equals(this.validacionDestalle, other.validacionDestalle);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Arrays.hashCode returns 0 for a null array, so an empty wrapper hashes to 31.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(validacionDestalle);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoResultadoValidacionDocumentoInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDocumentoInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("validacionDestalle");
        elemField.setXmlName(new javax.xml.namespace.QName("", "validacionDestalle"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDetalleDocumentoInside"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // An unbounded maxOccurs lets the element repeat, which is how Axis fills and writes the
        // array field.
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
