/*
 * Holds the metadata block of one document as a mutable bean: version and identifier strings, a
 * repeatable list of organo strings, a capture date, a Boolean origin flag, an elaboration state,
 * a document type and an id. Axis maps it to and from XML through the static descriptor, which
 * lists eight optional, unqualified child elements in order. Only organo is marked unbounded, so
 * it appears as one repeated element per array entry. Besides the whole-array accessors, organo
 * has indexed accessors; the setter grows the array on demand. equals and hashCode cover all eight
 * fields, with the array compared by content.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo TipoMetadatos del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class TipoMetadatos implements java.io.Serializable {
    private String versionNTI;
    private String identificador;
    /**
     * May be null or contain null entries. The getter and the array setter pass the reference
     * itself, so the caller and this bean share the same array until the indexed setter replaces
     * it.
     */
    private String[] organo;
    /**
     * Carried as xsd:dateTime. The Calendar object is stored and returned as is, so changes to it
     * by a caller show up here.
     */
    private java.util.Calendar fechaCaptura;
    /**
     * A wrapper Boolean, so null (element absent) stays distinct from false.
     */
    private java.lang.Boolean origenCiudadanoAdministracion;
    private TipoEstadoElaboracion estadoElaboracion;
    private EnumTipoDocumental tipoDocumental;
    private String id;

    public TipoMetadatos() {
    }

    public TipoMetadatos(String versionNTI, String identificador, String[] organo, java.util.Calendar fechaCaptura, java.lang.Boolean origenCiudadanoAdministracion, TipoEstadoElaboracion estadoElaboracion, EnumTipoDocumental tipoDocumental, String id) {
        this.versionNTI = versionNTI;
        this.identificador = identificador;
        // Stores the array reference as given, so later edits by the caller to that array are
        // visible here.
        this.organo = organo;
        this.fechaCaptura = fechaCaptura;
        this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
        this.estadoElaboracion = estadoElaboracion;
        this.tipoDocumental = tipoDocumental;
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
     * Unlike the indexed setter this does not grow anything. It throws NullPointerException when
     * the array is null and ArrayIndexOutOfBoundsException when i is outside the current length.
     */
    public String getOrgano(int i) {
        return this.organo[i];
    }

    public void setOrgano(int i, String _value) {
        // Grows only when the array is missing or too short for index i. Otherwise it writes in
        // place, into an array that may be shared with whoever supplied it.
        if (this.organo == null || this.organo.length <= i) {
            // The new length is exactly i + 1, with no spare room. For example, with ["a","b"] and
            // i = 4, the array becomes ["a","b",null,null,x], and the gap entries stay null.
            String[] nuevo = new String[i + 1];
            if (this.organo != null) {
                // Copies the old entries into the front of the new array, so existing values keep
                // their indices.
                System.arraycopy(this.organo, 0, nuevo, 0, this.organo.length);
            }
            // Replaces the reference, so an array obtained earlier from getOrgano() no longer
            // receives writes made through this method.
            this.organo = nuevo;
        }
        // A negative i still throws here, or earlier at the allocation when i is below -1, because
        // no branch above admits negative indices.
        this.organo[i] = _value;
    }

    public java.util.Calendar getFechaCaptura() {
        return fechaCaptura;
    }

    public void setFechaCaptura(java.util.Calendar fechaCaptura) {
        this.fechaCaptura = fechaCaptura;
    }

    public java.lang.Boolean getOrigenCiudadanoAdministracion() {
        return origenCiudadanoAdministracion;
    }

    public void setOrigenCiudadanoAdministracion(java.lang.Boolean origenCiudadanoAdministracion) {
        this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
    }

    public TipoEstadoElaboracion getEstadoElaboracion() {
        return estadoElaboracion;
    }

    public void setEstadoElaboracion(TipoEstadoElaboracion estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }

    public EnumTipoDocumental getTipoDocumental() {
        return tipoDocumental;
    }

    public void setTipoDocumental(EnumTipoDocumental tipoDocumental) {
        this.tipoDocumental = tipoDocumental;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        // Null and other classes return false before the cast.
        if (!(obj instanceof TipoMetadatos)) return false;
        if (this == obj) return true;
        TipoMetadatos other = (TipoMetadatos) obj;
        // organo is compared element by element with Arrays.equals, so two distinct arrays holding
        // equal strings match. fechaCaptura uses Calendar.equals, which also compares calendar
        // settings such as the time zone, so the same instant held in two zones does not match.
        return java.util.Objects.equals(this.versionNTI, other.versionNTI) &&
            java.util.Objects.equals(this.identificador, other.identificador) &&
            java.util.Arrays.equals(this.organo, other.organo) &&
            java.util.Objects.equals(this.fechaCaptura, other.fechaCaptura) &&
            java.util.Objects.equals(this.origenCiudadanoAdministracion, other.origenCiudadanoAdministracion) &&
            java.util.Objects.equals(this.estadoElaboracion, other.estadoElaboracion) &&
            java.util.Objects.equals(this.tipoDocumental, other.tipoDocumental) &&
            java.util.Objects.equals(this.id, other.id);
    }

    public int hashCode() {
        // Fields fold in as 31 * running + fieldHash in declaration order. With all eight fields
        // null the value is 31^8 = 852891037441, which wraps in int arithmetic to -1807454463.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(versionNTI);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(identificador);
        // Hashes organo by content to stay consistent with the Arrays.equals used in equals.
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(organo);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(fechaCaptura);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(origenCiudadanoAdministracion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(estadoElaboracion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipoDocumental);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        return _hashCode;
    }

    /**
     * Must stay declared above the static block, which reads it during class initialisation.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TipoMetadatos.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionNTI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "versionNTI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        // Describes each array entry as its own organo element of type xsd:string.
        elemField.setFieldName("organo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "organo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded max occurs lets any number of organo elements appear, and Axis maps them onto
        // the String array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaCaptura");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaCaptura"));
        // xsd:dateTime maps to the java.util.Calendar field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("origenCiudadanoAdministracion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "origenCiudadanoAdministracion"));
        // xsd:boolean maps to the Boolean wrapper, so a missing element can stay null after
        // reading.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estadoElaboracion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "estadoElaboracion"));
        // The nested state is written through TipoEstadoElaboracion's own descriptor.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoEstadoElaboracion"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoDocumental");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoDocumental"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoDocumental"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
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
        // Each call builds a new serializer, but all of them share the static descriptor,
        // including the unbounded organo entry.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
