/*
 * Wraps an array of VersionDocumento entries as a serializable Axis bean that appears in XML as a
 * repeated element. The indexed setter grows the array when needed, and the indexed getter reads
 * one slot. A static TypeDesc, filled at class load, marks the element as unbounded. The static
 * factories give that descriptor to the Axis bean serializer and deserializer. equals and hashCode
 * walk the array using VersionDocumento's own value comparison.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo VersionesDocumento del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class VersionesDocumento implements java.io.Serializable {
    /**
     * Null after the no-argument constructor, so a caller must check it before reading a slot by
     * index.
     */
    private VersionDocumento[] version;

    public VersionesDocumento() {
    }

    public VersionesDocumento(VersionDocumento[] version) {
        this.version = version;
    }

    public VersionDocumento[] getVersion() {
        return version;
    }

    public void setVersion(VersionDocumento[] version) {
        this.version = version;
    }

    public VersionDocumento getVersion(int i) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the current length.
        return this.version[i];
    }

    public void setVersion(int i, VersionDocumento _value) {
        // A larger array is made only when the current one is missing or too short. For example,
        // with length 1 and i = 3 the new length is 4, slot 0 is copied, and slots 1 and 2 stay
        // null.
        if (this.version == null || this.version.length <= i) {
            VersionDocumento[] nuevo = new VersionDocumento[i + 1];
            if (this.version != null) {
                System.arraycopy(this.version, 0, nuevo, 0, this.version.length);
            }
            this.version = nuevo;
        }
        // Slots skipped by the growth stay null, and those nulls are what equals and hashCode then
        // compare.
        this.version[i] = _value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof VersionesDocumento)) return false;
        if (this == obj) return true;
        VersionesDocumento other = (VersionesDocumento) obj;
        // Equal when both arrays have the same length and pairwise equal VersionDocumento entries,
        // or when both are null.
        return java.util.Arrays.equals(this.version, other.version);
    }

    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(version);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(VersionesDocumento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionesDocumento"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionDocumento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // An unbounded maxOccurs lets the element repeat, and Axis maps the repeats onto the array
        // field.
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
