/*
 * Wraps the repeatable opcion list of TipoOpcionValidacionDocumento values and describes it to the
 * Axis bean serializer. The array can be set whole or per index, and the indexed setter grows it
 * as needed. equals compares the arrays by content. Because the option type compares by identity,
 * two lists are equal only when they hold the same registered constants in the same order. The
 * shared static descriptor maps opcion to an optional element that may repeat without limit.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoOpcionesValidacionDocumentoInside del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoOpcionesValidacionDocumentoInside implements java.io.Serializable {
    /**
     * Null until set; entries may also be null when the indexed setter skips slots.
     */
    private TipoOpcionValidacionDocumento[] opcion;

    public TipoOpcionesValidacionDocumentoInside() {
    }

    public TipoOpcionesValidacionDocumentoInside(TipoOpcionValidacionDocumento[] opcion) {
        this.opcion = opcion;
    }

    public TipoOpcionValidacionDocumento[] getOpcion() {
        return opcion;
    }

    public void setOpcion(TipoOpcionValidacionDocumento[] opcion) {
        this.opcion = opcion;
    }

    /**
     * Throws NullPointerException when opcion is null, and ArrayIndexOutOfBoundsException for an
     * index outside it.
     */
    public TipoOpcionValidacionDocumento getOpcion(int i) {
        return this.opcion[i];
    }

    public void setOpcion(int i, TipoOpcionValidacionDocumento _value) {
        // Grows the array to i + 1 slots, keeping old entries. With opcion null and i = 1 the
        // array becomes [null, _value].
        if (this.opcion == null || this.opcion.length <= i) {
            TipoOpcionValidacionDocumento[] nuevo = new TipoOpcionValidacionDocumento[i + 1];
            if (this.opcion != null) {
                System.arraycopy(this.opcion, 0, nuevo, 0, this.opcion.length);
            }
            this.opcion = nuevo;
        }
        this.opcion[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TipoOpcionesValidacionDocumentoInside)) return false;
        if (this == obj) return true;
        TipoOpcionesValidacionDocumentoInside other = (TipoOpcionesValidacionDocumentoInside) obj;
        // Element comparison calls each option's identity equals, with null slots matching only
        // null slots.
        return java.util.Arrays.equals(this.opcion, other.opcion);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Each option hashes as its code string, so equal lists give equal hashes. A null array
        // hashes to 0, giving 31.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(opcion);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoOpcionesValidacionDocumentoInside.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionesValidacionDocumentoInside"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("opcion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "opcion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionValidacionDocumento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded repetition means each array entry is written as its own opcion element.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // mechType is unused; the field mapping comes from the shared typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
