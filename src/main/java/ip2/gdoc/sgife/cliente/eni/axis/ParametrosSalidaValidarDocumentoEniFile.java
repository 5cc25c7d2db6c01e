/*
 * Wraps the single result of a document file validation so Apache Axis can carry it as a bean in a
 * SOAP reply. The descriptor built at class load maps that one property to an unqualified,
 * optional, non-nillable element of a complex type in the service namespace. The static factories
 * hand the descriptor to the Axis bean serializer and deserializer.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosSalidaValidarDocumentoEniFile del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosSalidaValidarDocumentoEniFile implements java.io.Serializable {
    private TipoResultadoValidacionDocumentoInside resultadoValidacion;

    public ParametrosSalidaValidarDocumentoEniFile() {
    }

    /**
     * Stores the result reference as given, including null.
     */
    public ParametrosSalidaValidarDocumentoEniFile(TipoResultadoValidacionDocumentoInside resultadoValidacion) {
        this.resultadoValidacion = resultadoValidacion;
    }

    public TipoResultadoValidacionDocumentoInside getResultadoValidacion() {
        return resultadoValidacion;
    }

    public void setResultadoValidacion(TipoResultadoValidacionDocumentoInside resultadoValidacion) {
        this.resultadoValidacion = resultadoValidacion;
    }

    /**
     * Rejects null and other types through instanceof, then compares the result with
     * Objects.equals, so two empty wrappers are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosSalidaValidarDocumentoEniFile)) return false;
        if (this == obj) return true;
        ParametrosSalidaValidarDocumentoEniFile other = (ParametrosSalidaValidarDocumentoEniFile) obj;
        return java.util.Objects.equals(this.resultadoValidacion, other.resultadoValidacion);
    }

    /**
     * With a null result the hash is 31*1+0 = 31; otherwise it is 31 plus the result's own hash.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(resultadoValidacion);
        return _hashCode;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosSalidaValidarDocumentoEniFile.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosSalidaValidarDocumentoEniFile"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // Because minOccurs is 0, the descriptor allows a reply without this element, so callers
        // should be ready for getResultadoValidacion to return null.
        elemField.setFieldName("resultadoValidacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "resultadoValidacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDocumentoInside"));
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
