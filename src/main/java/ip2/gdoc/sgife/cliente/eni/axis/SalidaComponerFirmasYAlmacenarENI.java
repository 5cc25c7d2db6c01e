/*
 * Wraps an array of ResultadoSGIFE records as an Axis bean whose single field maps to a repeated,
 * optional XML element. Besides whole-array access it offers indexed get and set, and indexed set
 * grows the array as needed. Value-based equals and hashCode, plus static factories over one
 * shared TypeDesc, complete the bean.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo SalidaComponerFirmasYAlmacenarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class SalidaComponerFirmasYAlmacenarENI implements java.io.Serializable {
    private ResultadoSGIFE[] resultados;

    public SalidaComponerFirmasYAlmacenarENI() {
    }

    public SalidaComponerFirmasYAlmacenarENI(ResultadoSGIFE[] resultados) {
        this.resultados = resultados;
    }

    public ResultadoSGIFE[] getResultados() {
        return resultados;
    }

    public void setResultados(ResultadoSGIFE[] resultados) {
        this.resultados = resultados;
    }

    /**
     * Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException when i
     * is outside the array.
     */
    public ResultadoSGIFE getResultados(int i) {
        return this.resultados[i];
    }

    /**
     * Grows the array to exactly i + 1 when it is null or too short, copying the old entries and
     * leaving the gaps null. For example, with length 2, setResultados(4, r) yields length 5 with
     * slots 2 and 3 null. A negative i throws instead of growing.
     */
    public void setResultados(int i, ResultadoSGIFE _value) {
        if (this.resultados == null || this.resultados.length <= i) {
            ResultadoSGIFE[] nuevo = new ResultadoSGIFE[i + 1];
            if (this.resultados != null) {
                System.arraycopy(this.resultados, 0, nuevo, 0, this.resultados.length);
            }
            this.resultados = nuevo;
        }
        this.resultados[i] = _value;
    }

    /**
     * Arrays.equals calls equals on each ResultadoSGIFE pair, so arrays of equal records in the
     * same order compare equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SalidaComponerFirmasYAlmacenarENI)) return false;
        if (this == obj) return true;
        SalidaComponerFirmasYAlmacenarENI other = (SalidaComponerFirmasYAlmacenarENI) obj;
        return java.util.Arrays.equals(this.resultados, other.resultados);
    }

    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(resultados);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SalidaComponerFirmasYAlmacenarENI.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaComponerFirmasYAlmacenarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resultados");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resultados"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs turns each array item into one repeated resultados element rather
        // than a wrapped array.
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
