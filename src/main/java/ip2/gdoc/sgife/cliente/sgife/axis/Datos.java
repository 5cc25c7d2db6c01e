/*
 * Holds three text properties in a mutable, Serializable bean that Apache Axis converts to and
 * from a SOAP complex type. A static TypeDesc, filled once when the class loads, maps each bean
 * property to an unqualified, optional XML string element. Both static factories pass that same
 * description to Axis's bean serializer and bean deserializer. equals and hashCode compare and
 * combine the same three properties, so instances behave as values in hash-based collections.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Datos del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Datos implements java.io.Serializable {
    private String original;
    private String estructuraFirmasBase64;
    private String html;

    /**
     * Axis's bean deserializer needs this no-argument constructor: it creates the instance first
     * and then fills it through the setters, so every field stays null until a setter runs.
     */
    public Datos() {
    }

    public Datos(String original, String estructuraFirmasBase64, String html) {
        this.original = original;
        this.estructuraFirmasBase64 = estructuraFirmasBase64;
        this.html = html;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getEstructuraFirmasBase64() {
        return estructuraFirmasBase64;
    }

    public void setEstructuraFirmasBase64(String estructuraFirmasBase64) {
        this.estructuraFirmasBase64 = estructuraFirmasBase64;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(obj instanceof Datos)) return false;
        if (this == obj) return true;
        Datos other = (Datos) obj;
        // Objects.equals counts two nulls as equal, so two instances fresh from the no-argument
        // constructor compare equal.
        return java.util.Objects.equals(this.original, other.original) &&
            java.util.Objects.equals(this.estructuraFirmasBase64, other.estructuraFirmasBase64) &&
            java.util.Objects.equals(this.html, other.html);
    }

    /**
     * Folds exactly the fields that equals compares, which keeps equal objects on equal hashes; a
     * new field must be added to both methods.
     */
    public int hashCode() {
        int _hashCode = 1;
        // Objects.hashCode gives 0 for null, so an all-null instance hashes 1, then 31, then 961,
        // then 29791.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(original);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estructuraFirmasBase64);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(html);
        return _hashCode;
    }

    /**
     * Declared above the static block so that it already exists when the block runs, because
     * static initializers execute in textual order.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Datos.class, true);

    static {
        // Sets the qualified XML type name that Axis writes and expects for this bean.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("original");
        // The empty namespace URI makes the child element unqualified in the message.
        elemField.setXmlName(new javax.xml.namespace.QName("", "original"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 lets the element be missing from the XML; nillable false declares that it is
        // not nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estructuraFirmasBase64");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estructuraFirmasBase64"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("html");
        elemField.setXmlName(new javax.xml.namespace.QName("", "html"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call builds a new BeanSerializer around the shared typeDesc, which
     * Axis reaches through this static method.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
