/*
 * Wraps a list of EstadoElaboracion objects held in a plain array, which Apache Axis maps to an
 * element repeated any number of times. Besides whole-array accessors it offers indexed ones, and
 * the indexed setter grows the array on demand. The static TypeDesc, built at class load, is what
 * the serializer and deserializer factories hand to Axis.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo EstadosElaboracion del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class EstadosElaboracion implements java.io.Serializable {
    private EstadoElaboracion[] estadoElaboracion;

    public EstadosElaboracion() {
    }

    public EstadosElaboracion(EstadoElaboracion[] estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }

    public EstadoElaboracion[] getEstadoElaboracion() {
        return estadoElaboracion;
    }

    public void setEstadoElaboracion(EstadoElaboracion[] estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }

    /**
     * Reads straight from the array with no checks, so a null array throws NullPointerException
     * and an index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public EstadoElaboracion getEstadoElaboracion(int i) {
        return this.estadoElaboracion[i];
    }

    /**
     * When the array is null or too short, it is replaced by one of length i + 1 holding the old
     * entries. With length 2 and i = 4, slots 0 and 1 are copied, 2 and 3 stay null and 4 gets the
     * value. A negative index ends in an exception.
     */
    public void setEstadoElaboracion(int i, EstadoElaboracion _value) {
        if (this.estadoElaboracion == null || this.estadoElaboracion.length <= i) {
            EstadoElaboracion[] nuevo = new EstadoElaboracion[i + 1];
            if (this.estadoElaboracion != null) {
                System.arraycopy(this.estadoElaboracion, 0, nuevo, 0, this.estadoElaboracion.length);
            }
            this.estadoElaboracion = nuevo;
        }
        this.estadoElaboracion[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EstadosElaboracion)) return false;
        if (this == obj) return true;
        EstadosElaboracion other = (EstadosElaboracion) obj;
        // Compares the arrays element by element using EstadoElaboracion.equals, so order matters
        // and two null arrays are equal.
        return java.util.Arrays.equals(this.estadoElaboracion, other.estadoElaboracion);
    }

    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(estadoElaboracion);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EstadosElaboracion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadosElaboracion"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estadoElaboracion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estadoElaboracion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadoElaboracion"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets the element repeat, one occurrence per array entry.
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
