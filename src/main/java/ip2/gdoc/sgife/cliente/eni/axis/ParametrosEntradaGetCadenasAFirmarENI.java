/*
 * Request bean like ParametrosEntradaGetCadenaAFirmarENI but with two repeated fields, BigInteger
 * ids and string ids, held as arrays and exchanged through Apache Axis. Besides whole-array
 * getters and setters, indexed accessors read one entry or grow the array to fit a write. The
 * static initializer marks both array elements as unbounded in a shared TypeDesc, and the
 * factories bind Axis bean serializers to it. equals and hashCode compare every array by content.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaGetCadenasAFirmarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaGetCadenasAFirmarENI implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    /**
     * A repeated element: each entry is written as its own xsd:integer element.
     */
    private java.math.BigInteger[] idsDocSgife;
    private String rolFirmante;
    private String lugar;
    private EnumAcuerdos acuerdo;
    private byte[] certificado;
    /**
     * A repeated element: each entry is written as its own xsd:string element.
     */
    private String[] idsAFirmar;
    private EnumTipoVersFirma estandarYVersionFirma;

    public ParametrosEntradaGetCadenasAFirmarENI() {
    }

    /**
     * Stores the arrays by reference, so changes the caller later makes to them are visible in the
     * bean.
     */
    public ParametrosEntradaGetCadenasAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] idsDocSgife, String rolFirmante, String lugar, EnumAcuerdos acuerdo, byte[] certificado, String[] idsAFirmar, EnumTipoVersFirma estandarYVersionFirma) {
        this.autenticacion = autenticacion;
        this.idsDocSgife = idsDocSgife;
        this.rolFirmante = rolFirmante;
        this.lugar = lugar;
        this.acuerdo = acuerdo;
        this.certificado = certificado;
        this.idsAFirmar = idsAFirmar;
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public java.math.BigInteger[] getIdsDocSgife() {
        return idsDocSgife;
    }

    public void setIdsDocSgife(java.math.BigInteger[] idsDocSgife) {
        this.idsDocSgife = idsDocSgife;
    }

    /**
     * No null or bounds check. A null array throws NullPointerException, and an index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public java.math.BigInteger getIdsDocSgife(int i) {
        return this.idsDocSgife[i];
    }

    /**
     * Grows the array to exactly i+1 only when it is null or too short, copying the old entries;
     * skipped slots stay null. For example, with length 2 and i = 4 the new array has length 5,
     * with slots 2 and 3 null. Negative indexes are not guarded, so i = -1 throws on the write and
     * i = -2 on a null array throws NegativeArraySizeException.
     */
    public void setIdsDocSgife(int i, java.math.BigInteger _value) {
        if (this.idsDocSgife == null || this.idsDocSgife.length <= i) {
            java.math.BigInteger[] nuevo = new java.math.BigInteger[i + 1];
            if (this.idsDocSgife != null) {
                System.arraycopy(this.idsDocSgife, 0, nuevo, 0, this.idsDocSgife.length);
            }
            // Replaces the field, so anyone still holding the previous array no longer sees writes
            // made through the bean.
            this.idsDocSgife = nuevo;
        }
        this.idsDocSgife[i] = _value;
    }

    public String getRolFirmante() {
        return rolFirmante;
    }

    public void setRolFirmante(String rolFirmante) {
        this.rolFirmante = rolFirmante;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public EnumAcuerdos getAcuerdo() {
        return acuerdo;
    }

    public void setAcuerdo(EnumAcuerdos acuerdo) {
        this.acuerdo = acuerdo;
    }

    public byte[] getCertificado() {
        return certificado;
    }

    public void setCertificado(byte[] certificado) {
        this.certificado = certificado;
    }

    public String[] getIdsAFirmar() {
        return idsAFirmar;
    }

    public void setIdsAFirmar(String[] idsAFirmar) {
        this.idsAFirmar = idsAFirmar;
    }

    /**
     * Same behaviour as getIdsDocSgife(int): a null array or an out-of-range index throws.
     */
    public String getIdsAFirmar(int i) {
        return this.idsAFirmar[i];
    }

    /**
     * Same growth rule as setIdsDocSgife(int, BigInteger). For example, writing index 0 on a null
     * array creates a length-1 array holding the value.
     */
    public void setIdsAFirmar(int i, String _value) {
        if (this.idsAFirmar == null || this.idsAFirmar.length <= i) {
            String[] nuevo = new String[i + 1];
            if (this.idsAFirmar != null) {
                System.arraycopy(this.idsAFirmar, 0, nuevo, 0, this.idsAFirmar.length);
            }
            this.idsAFirmar = nuevo;
        }
        this.idsAFirmar[i] = _value;
    }

    public EnumTipoVersFirma getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }

    public void setEstandarYVersionFirma(EnumTipoVersFirma estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    /**
     * All three arrays go through Arrays.equals, so order and length matter: {a,b} differs from
     * {b,a}. A null array equals only null, and BigInteger entries compare by value.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaGetCadenasAFirmarENI)) return false;
        if (this == obj) return true;
        ParametrosEntradaGetCadenasAFirmarENI other = (ParametrosEntradaGetCadenasAFirmarENI) obj;
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Arrays.equals(this.idsDocSgife, other.idsDocSgife) &&
            java.util.Objects.equals(this.rolFirmante, other.rolFirmante) &&
            java.util.Objects.equals(this.lugar, other.lugar) &&
            java.util.Objects.equals(this.acuerdo, other.acuerdo) &&
            java.util.Arrays.equals(this.certificado, other.certificado) &&
            java.util.Arrays.equals(this.idsAFirmar, other.idsAFirmar) &&
            java.util.Objects.equals(this.estandarYVersionFirma, other.estandarYVersionFirma);
    }

    /**
     * Array fields use Arrays.hashCode, matching the content-based equals. A null array adds 0 and
     * an empty one adds 1.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(idsDocSgife);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(rolFirmante);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(lugar);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(acuerdo);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(certificado);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(idsAFirmar);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estandarYVersionFirma);
        return _hashCode;
    }

    /**
     * Shared descriptor for all instances and both factories. The true argument enables lookup of
     * superclass descriptors.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaGetCadenasAFirmarENI.class, true);

    static {
        // Maps the class to its complex type name in the service's WSDL namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaGetCadenasAFirmarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idsDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idsDocSgife"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs makes the array serialize as a run of sibling idsDocSgife elements,
        // one per entry, and the reader collects them back into an array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("rolFirmante");
        elemField.setXmlName(new javax.xml.namespace.QName("", "rolFirmante"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lugar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lugar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("acuerdo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "acuerdo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("certificado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "certificado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idsAFirmar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idsAFirmar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Same repeated-element treatment for idsAFirmar, as xsd:string entries.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estandarYVersionFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estandarYVersionFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. Each call builds a new serializer over the shared descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * The deserializer uses the same descriptor, so repeated elements are read back into the array
     * properties.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
