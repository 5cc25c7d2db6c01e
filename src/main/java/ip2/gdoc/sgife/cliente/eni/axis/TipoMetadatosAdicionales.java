/*
 * Holds the repeatable metadatoAdicional list for the web service and describes it to the Axis
 * bean serializer. The one array field can be read and written whole or per index, and the indexed
 * setter grows the array on demand. equals and hashCode both work on the array contents. A static
 * type descriptor is filled once in the static block and maps the field to an optional, repeatable
 * element. Both the serializer and the deserializer this class returns use that descriptor.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoMetadatosAdicionales del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoMetadatosAdicionales implements java.io.Serializable {
    /**
     * May be null until set; the indexed accessors below rely on it being an array.
     */
    private TipoMetadatoAdicional[] metadatoAdicional;

    public TipoMetadatosAdicionales() {
    }

    public TipoMetadatosAdicionales(TipoMetadatoAdicional[] metadatoAdicional) {
        this.metadatoAdicional = metadatoAdicional;
    }

    public TipoMetadatoAdicional[] getMetadatoAdicional() {
        return metadatoAdicional;
    }

    public void setMetadatoAdicional(TipoMetadatoAdicional[] metadatoAdicional) {
        this.metadatoAdicional = metadatoAdicional;
    }

    /**
     * Throws NullPointerException when no array has been set, and ArrayIndexOutOfBoundsException
     * when i is outside the array.
     */
    public TipoMetadatoAdicional getMetadatoAdicional(int i) {
        return this.metadatoAdicional[i];
    }

    public void setMetadatoAdicional(int i, TipoMetadatoAdicional _value) {
        // Grows to exactly i + 1 slots and keeps the old entries. For a 2-slot array and i = 4 the
        // new array has 5 slots, and slots 2 and 3 stay null.
        if (this.metadatoAdicional == null || this.metadatoAdicional.length <= i) {
            TipoMetadatoAdicional[] nuevo = new TipoMetadatoAdicional[i + 1];
            if (this.metadatoAdicional != null) {
                System.arraycopy(this.metadatoAdicional, 0, nuevo, 0, this.metadatoAdicional.length);
            }
            this.metadatoAdicional = nuevo;
        }
        this.metadatoAdicional[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TipoMetadatosAdicionales)) return false;
        if (this == obj) return true;
        TipoMetadatosAdicionales other = (TipoMetadatosAdicionales) obj;
        // Compares element by element, so order matters and two instances whose arrays are both
        // null are equal.
        return java.util.Arrays.equals(this.metadatoAdicional, other.metadatoAdicional);
    }

    public int hashCode() {
        int _hashCode = 1;
        // A null array hashes to 0, which gives 31. Arrays equal under equals give equal hashes.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(metadatoAdicional);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoMetadatosAdicionales.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatoAdicional");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatoAdicional"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatoAdicional"));
        // Minimum 0 with an unbounded maximum lets the element be absent or repeat, once per array
        // entry.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; the caller supplies the Java and XML types, and typeDesc supplies
        // the field mapping.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
