/*
 * Holds a signature's content as two optional parts, a CSV value and a FirmaConCertificado, and
 * describes them to Apache Axis so SOAP messages map to and from this bean. A static TypeDesc,
 * filled once when the class loads, lists both elements with their XML names and types.
 * getSerializer and getDeserializer hand that same shared descriptor to Axis bean serializers and
 * deserializers, so the field names set there must keep matching the getters and setters. equals
 * and hashCode compare both fields and treat null as a value.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ContenidoFirma del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ContenidoFirma implements java.io.Serializable {
    private CSV CSV;
    private FirmaConCertificado firmaConCertificado;

    public ContenidoFirma() {
    }

    public ContenidoFirma(CSV CSV, FirmaConCertificado firmaConCertificado) {
        this.CSV = CSV;
        this.firmaConCertificado = firmaConCertificado;
    }

    public CSV getCSV() {
        return CSV;
    }

    public void setCSV(CSV CSV) {
        this.CSV = CSV;
    }

    public FirmaConCertificado getFirmaConCertificado() {
        return firmaConCertificado;
    }

    public void setFirmaConCertificado(FirmaConCertificado firmaConCertificado) {
        this.firmaConCertificado = firmaConCertificado;
    }

    /**
     * Returns false for null or any other type before the identity shortcut; fields are compared
     * with Objects.equals, so two null fields count as equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ContenidoFirma)) return false;
        if (this == obj) return true;
        ContenidoFirma other = (ContenidoFirma) obj;
        return java.util.Objects.equals(this.CSV, other.CSV) &&
            java.util.Objects.equals(this.firmaConCertificado, other.firmaConCertificado);
    }

    /**
     * Folds the two field hashes with multiplier 31 from a seed of 1, null giving 0, so an empty
     * instance hashes to 31 * (31 * 1 + 0) + 0 = 961; it uses the same fields as equals, so equal
     * instances hash alike.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(CSV);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(firmaConCertificado);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ContenidoFirma.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ContenidoFirma"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // Both elements have minOccurs 0 and are not nillable, so a null property is left out of
        // the message rather than sent as nil; the empty namespace keeps the element names
        // unqualified.
        elemField.setFieldName("CSV");
        elemField.setXmlName(new javax.xml.namespace.QName("", "CSV"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "CSV"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("firmaConCertificado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "firmaConCertificado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "FirmaConCertificado"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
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
