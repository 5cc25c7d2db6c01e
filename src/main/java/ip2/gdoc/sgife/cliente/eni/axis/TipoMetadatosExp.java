/*
 * Carries the eight values of a case-file metadata record for the web service: versionNTI,
 * identificador, organo, fechaExpediente, clasificacion, estado, interesado and id. Scalar fields
 * have plain get/set pairs. The two string arrays also have indexed accessors whose setter
 * enlarges the array as needed. equals and hashCode combine all eight fields, comparing arrays by
 * content. The static block builds one shared type descriptor that lists each field as an
 * optional, non-nillable element, and the serializer and deserializer factories both use it.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoMetadatosExp del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoMetadatosExp implements java.io.Serializable {
    private String versionNTI;
    private String identificador;
    /**
     * organo and interesado are the only multi-valued fields; either may be null until something
     * is set.
     */
    private String[] organo;
    /**
     * Mapped to xsd:dateTime below. Compared with Calendar.equals, which also checks calendar
     * settings such as time zone, so the same instant in two zones is not equal.
     */
    private java.util.Calendar fechaExpediente;
    private String clasificacion;
    private EnumEstadoExpediente estado;
    private String[] interesado;
    private String id;

    public TipoMetadatosExp() {
    }

    /**
     * Arrays and the Calendar are stored by reference, so later changes made by the caller show
     * through this object.
     */
    public TipoMetadatosExp(String versionNTI, String identificador, String[] organo, java.util.Calendar fechaExpediente, String clasificacion, EnumEstadoExpediente estado, String[] interesado, String id) {
        this.versionNTI = versionNTI;
        this.identificador = identificador;
        this.organo = organo;
        this.fechaExpediente = fechaExpediente;
        this.clasificacion = clasificacion;
        this.estado = estado;
        this.interesado = interesado;
        this.id = id;
    }

    public String getVersionNTI() {
        return versionNTI;
    }

    public void setVersionNTI(String versionNTI) {
        this.versionNTI = versionNTI;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public String[] getOrgano() {
        return organo;
    }

    public void setOrgano(String[] organo) {
        this.organo = organo;
    }

    /**
     * Fails with NullPointerException if organo was never set, or ArrayIndexOutOfBoundsException
     * if i is past its end.
     */
    public String getOrgano(int i) {
        return this.organo[i];
    }

    public void setOrgano(int i, String _value) {
        // Enlarges only when needed, to i + 1 slots, copying old entries. With organo null and i =
        // 0 the result is a one-slot array holding _value.
        if (this.organo == null || this.organo.length <= i) {
            String[] nuevo = new String[i + 1];
            if (this.organo != null) {
                System.arraycopy(this.organo, 0, nuevo, 0, this.organo.length);
            }
            this.organo = nuevo;
        }
        this.organo[i] = _value;
    }

    public java.util.Calendar getFechaExpediente() {
        return fechaExpediente;
    }

    public void setFechaExpediente(java.util.Calendar fechaExpediente) {
        this.fechaExpediente = fechaExpediente;
    }

    public String getClasificacion() {
        return clasificacion;
    }

    public void setClasificacion(String clasificacion) {
        this.clasificacion = clasificacion;
    }

    public EnumEstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado(EnumEstadoExpediente estado) {
        this.estado = estado;
    }

    public String[] getInteresado() {
        return interesado;
    }

    public void setInteresado(String[] interesado) {
        this.interesado = interesado;
    }

    /**
     * Same failure cases as getOrgano, applied to the interesado array.
     */
    public String getInteresado(int i) {
        return this.interesado[i];
    }

    public void setInteresado(int i, String _value) {
        // Same growth rule as setOrgano. A 3-slot array and i = 5 give 6 slots, with slots 3 and 4
        // left null.
        if (this.interesado == null || this.interesado.length <= i) {
            String[] nuevo = new String[i + 1];
            if (this.interesado != null) {
                System.arraycopy(this.interesado, 0, nuevo, 0, this.interesado.length);
            }
            this.interesado = nuevo;
        }
        this.interesado[i] = _value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        // The instanceof test comes first, so null or a foreign type returns false before any
        // field is read.
        if (!(obj instanceof TipoMetadatosExp)) return false;
        if (this == obj) return true;
        TipoMetadatosExp other = (TipoMetadatosExp) obj;
        // Objects.equals treats two nulls as equal, Arrays.equals compares element by element, and
        // estado relies on its own type's equals.
        return java.util.Objects.equals(this.versionNTI, other.versionNTI) &&
            java.util.Objects.equals(this.identificador, other.identificador) &&
            java.util.Arrays.equals(this.organo, other.organo) &&
            java.util.Objects.equals(this.fechaExpediente, other.fechaExpediente) &&
            java.util.Objects.equals(this.clasificacion, other.clasificacion) &&
            java.util.Objects.equals(this.estado, other.estado) &&
            java.util.Arrays.equals(this.interesado, other.interesado) &&
            java.util.Objects.equals(this.id, other.id);
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with nulls counting as 0.
        // With every field null the result is 31^8 truncated to int, -1807454463. Keep the field
        // set in step with equals.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(versionNTI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificador);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(organo);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaExpediente);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(clasificacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estado);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(interesado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        return _hashCode;
    }

    /**
     * One descriptor per class, shared by every instance and by every serializer built from this
     * class.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoMetadatosExp.class, true);

    static {
        // Each ElementDesc below binds a Java property name to an element name in the empty
        // namespace and an XML Schema or service type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosExp"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionNTI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "versionNTI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Minimum 0 makes the element optional, and non-nillable means an absent value is omitted
        // rather than sent as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificador");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identificador"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("organo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "organo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // organo may repeat without limit, and each array entry becomes one organo element.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaExpediente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaExpediente"));
        // xsd:dateTime is the XML type that Axis binds to java.util.Calendar.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("clasificacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "clasificacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estado"));
        // estado uses the service's EnumEstadoExpediente type rather than a plain string.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("interesado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "interesado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // interesado repeats without limit, like organo.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("id");
        elemField.setXmlName(new javax.xml.namespace.QName("", "id"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. The caller supplies the concrete Java and XML types, and typeDesc
        // supplies the field list.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
