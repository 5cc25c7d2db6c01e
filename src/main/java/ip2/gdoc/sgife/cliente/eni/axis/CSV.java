/*
 * Bean for the CSV type of the servicios-eni namespace, holding a CSV value and the rule it was
 * generated under, with the Axis metadata that maps both to XML elements. The static TypeDesc
 * built at class load is the single description that getSerializer and getDeserializer pass to the
 * Axis bean serializers, so a field change has to be mirrored there.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo CSV del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class CSV implements java.io.Serializable {
    /**
     * The field has the same name as the class; its property name CSV is also the name used in the
     * TypeDesc and for the XML element.
     */
    private String CSV;
    private String regulacionGeneracionCSV;

    /**
     * Needed by BeanDeserializer, which creates an empty instance before it calls the setters.
     */
    public CSV() {
    }

    public CSV(String CSV, String regulacionGeneracionCSV) {
        this.CSV = CSV;
        this.regulacionGeneracionCSV = regulacionGeneracionCSV;
    }

    public String getCSV() {
        return CSV;
    }

    public void setCSV(String CSV) {
        this.CSV = CSV;
    }

    public String getRegulacionGeneracionCSV() {
        return regulacionGeneracionCSV;
    }

    public void setRegulacionGeneracionCSV(String regulacionGeneracionCSV) {
        this.regulacionGeneracionCSV = regulacionGeneracionCSV;
    }

    /**
     * Objects.equals keeps the comparison null-safe; a null or foreign argument fails the
     * instanceof test and returns false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof CSV)) return false;
        if (this == obj) return true;
        CSV other = (CSV) obj;
        return java.util.Objects.equals(this.CSV, other.CSV) &&
            java.util.Objects.equals(this.regulacionGeneracionCSV, other.regulacionGeneracionCSV);
    }

    /**
     * Two null fields give 31 * (31 * 1 + 0) + 0 = 961; equal objects always give equal codes,
     * because both methods use the same two fields.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(CSV);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(regulacionGeneracionCSV);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(CSV.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "CSV"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // Must stay "CSV" to match getCSV and setCSV, through which the bean serializer reaches
        // the value.
        elemField.setFieldName("CSV");
        elemField.setXmlName(new javax.xml.namespace.QName("", "CSV"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Both elements are optional xsd:string and declared not nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("regulacionGeneracionCSV");
        elemField.setXmlName(new javax.xml.namespace.QName("", "regulacionGeneracionCSV"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; a new BeanSerializer is made on every call around the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
