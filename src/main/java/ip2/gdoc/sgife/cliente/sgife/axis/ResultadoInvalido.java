/*
 * Describes a signature check result that was judged invalid, as a serializable bean. It holds
 * four strings about failing digests, certificates rejected for CRL or date reasons and an
 * incomplete-signature problem, plus a Datos value named estructura_firmas. Apache Axis converts
 * it to and from the XML type resultadoInvalido through a static TypeDesc, filled once when the
 * class loads. equals and hashCode use all five fields in the same order, and the Datos field is
 * compared through its own equals.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo ResultadoInvalido del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ResultadoInvalido implements java.io.Serializable {
    /**
     * The underscore names are used unchanged as bean property names and as XML element names, and
     * the accessors keep them. Renaming one without the others breaks the mapping.
     */
    private String resumenes_fallan;
    private String certificados_fallan_crl;
    private String certificados_fallan_fecha;
    private String problema_incompleta;
    /**
     * The only field that is not a string: a nested Datos bean, written as an element of the
     * service's datos type.
     */
    private Datos estructura_firmas;

    public ResultadoInvalido() {
    }

    /**
     * Takes the five values in declaration order and stores them without checks; a null Datos is
     * accepted.
     */
    public ResultadoInvalido(String resumenes_fallan, String certificados_fallan_crl, String certificados_fallan_fecha, String problema_incompleta, Datos estructura_firmas) {
        this.resumenes_fallan = resumenes_fallan;
        this.certificados_fallan_crl = certificados_fallan_crl;
        this.certificados_fallan_fecha = certificados_fallan_fecha;
        this.problema_incompleta = problema_incompleta;
        this.estructura_firmas = estructura_firmas;
    }

    public String getResumenes_fallan() {
        return resumenes_fallan;
    }

    public void setResumenes_fallan(String resumenes_fallan) {
        this.resumenes_fallan = resumenes_fallan;
    }

    public String getCertificados_fallan_crl() {
        return certificados_fallan_crl;
    }

    public void setCertificados_fallan_crl(String certificados_fallan_crl) {
        this.certificados_fallan_crl = certificados_fallan_crl;
    }

    public String getCertificados_fallan_fecha() {
        return certificados_fallan_fecha;
    }

    public void setCertificados_fallan_fecha(String certificados_fallan_fecha) {
        this.certificados_fallan_fecha = certificados_fallan_fecha;
    }

    public String getProblema_incompleta() {
        return problema_incompleta;
    }

    public void setProblema_incompleta(String problema_incompleta) {
        this.problema_incompleta = problema_incompleta;
    }

    public Datos getEstructura_firmas() {
        return estructura_firmas;
    }

    public void setEstructura_firmas(Datos estructura_firmas) {
        this.estructura_firmas = estructura_firmas;
    }

    public boolean equals(Object obj) {
        // Any null or non-ResultadoInvalido argument returns false at this point.
        if (!(obj instanceof ResultadoInvalido)) return false;
        if (this == obj) return true;
        ResultadoInvalido other = (ResultadoInvalido) obj;
        // Four strings and the Datos value must all match, and nulls match each other. The Datos
        // part depends on Datos.equals, which is defined in the Datos class.
        return java.util.Objects.equals(this.resumenes_fallan, other.resumenes_fallan) &&
            java.util.Objects.equals(this.certificados_fallan_crl, other.certificados_fallan_crl) &&
            java.util.Objects.equals(this.certificados_fallan_fecha, other.certificados_fallan_fecha) &&
            java.util.Objects.equals(this.problema_incompleta, other.problema_incompleta) &&
            java.util.Objects.equals(this.estructura_firmas, other.estructura_firmas);
    }

    public int hashCode() {
        // Combines the five fields in the same order as equals. With all of them null, the result
        // is 31 to the fifth power, 28629151. The Datos part comes from Datos.hashCode.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(resumenes_fallan);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(certificados_fallan_crl);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(certificados_fallan_fecha);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(problema_incompleta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estructura_firmas);
        return _hashCode;
    }

    /**
     * Sits above the static block so that the block can fill it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ResultadoInvalido.class, true);

    static {
        // The XML type name begins with a lower-case r, while the Java class begins with an
        // upper-case R.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoInvalido"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resumenes_fallan");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resumenes_fallan"));
        // The four failure fields are all typed xsd:string, so the service sends each one as a
        // single string.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("certificados_fallan_crl");
        elemField.setXmlName(new javax.xml.namespace.QName("", "certificados_fallan_crl"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("certificados_fallan_fecha");
        elemField.setXmlName(new javax.xml.namespace.QName("", "certificados_fallan_fecha"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("problema_incompleta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "problema_incompleta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estructura_firmas");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estructura_firmas"));
        // References the service's datos type, so the deserializer builds a Datos object for this
        // element.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // All five elements have minOccurs 0, so any of them may be absent; setNillable(false)
        // means none is described as an explicit nil.
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; the shared typeDesc drives the new serializer.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // A new deserializer is built on each call from the class, the XML type and typeDesc.
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
