/*
 * Holds a list of TipoFirmasElectronicas values as a Serializable bean that Apache Axis converts
 * to and from the SOAP type Firmas. The static typeDesc is built once when the class loads. It
 * tells the BeanSerializer and BeanDeserializer from the two factory methods which XML element
 * feeds the firmas array, and both read that one shared descriptor. Callers either set the whole
 * array or fill it slot by slot with the indexed setter, which grows it as needed.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo Firmas del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Firmas implements java.io.Serializable {
    /**
     * Null until set. It may hold null slots left behind by the indexed setter.
     */
    private TipoFirmasElectronicas[] firmas;

    public Firmas() {
    }

    public Firmas(TipoFirmasElectronicas[] firmas) {
        // Stores the caller's array itself, so later changes to that array show up in this bean.
        this.firmas = firmas;
    }

    public TipoFirmasElectronicas[] getFirmas() {
        return firmas;
    }

    public void setFirmas(TipoFirmasElectronicas[] firmas) {
        this.firmas = firmas;
    }

    public TipoFirmasElectronicas getFirmas(int i) {
        // Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException
        // for an index outside it.
        return this.firmas[i];
    }

    public void setFirmas(int i, TipoFirmasElectronicas _value) {
        // Grows to exactly i + 1 slots. With length 2 and i = 4 the new array has 5 slots: 0 and 1
        // copied, 2 and 3 null, 4 set. A negative i throws.
        if (this.firmas == null || this.firmas.length <= i) {
            TipoFirmasElectronicas[] nuevo = new TipoFirmasElectronicas[i + 1];
            if (this.firmas != null) {
                System.arraycopy(this.firmas, 0, nuevo, 0, this.firmas.length);
            }
            this.firmas = nuevo;
        }
        this.firmas[i] = _value;
    }

    public boolean equals(Object obj) {
        // The instanceof test also returns false for null, before the identity shortcut runs.
        if (!(obj instanceof Firmas)) return false;
        if (this == obj) return true;
        Firmas other = (Firmas) obj;
        // Compares element by element, so two beans with null arrays are equal.
        return java.util.Arrays.equals(this.firmas, other.firmas);
    }

    public int hashCode() {
        int _hashCode = 1;
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so those beans hash to
        // 31 and 32.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(firmas);
        return _hashCode;
    }

    /**
     * Shared by every instance and by both factory methods. The static block below fills it and
     * reads it by name, so the block must stay after this declaration.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Firmas.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Firmas"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("firmas");
        elemField.setXmlName(new javax.xml.namespace.QName("", "firmas"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoFirmasElectronicas"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // With minOccurs 0 and unbounded maxOccurs the element may appear any number of times, and
        // the repeats together make up the one array field.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on each call, driven by the shared typeDesc; mechType is not
        // used.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
