/*
 * Groups ten properties in a Serializable bean that Apache Axis maps to and from a SOAP complex
 * type. Eight of them are strings and two are Booleans. During class loading a static TypeDesc
 * records, for each property, its unqualified XML element name, its XML Schema type and that it is
 * optional. The static serializer and deserializer factories pass that one description to Axis's
 * bean codecs. equals and hashCode use all ten fields, so any changed property gives a different,
 * unequal value.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo DatosUUID del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class DatosUUID implements java.io.Serializable {
    private String id;
    private String pregunta;
    private String respuesta;
    private String semilla;
    private String repositorio;
    private String nombreFichero;
    /**
     * A boxed Boolean rather than a primitive, so it can hold null when the element is missing,
     * besides true and false.
     */
    private java.lang.Boolean tienePDF;
    private java.lang.Boolean tienePDFA;
    private String motivoEliminacion;
    private String bloqueadoSI;

    /**
     * Axis's bean deserializer creates instances through this constructor and then calls the
     * setters, so every property is null until it is set.
     */
    public DatosUUID() {
    }

    /**
     * Parameters follow the field order; several adjacent ones are Strings, so swapping two
     * arguments still compiles and silently stores values in the wrong properties.
     */
    public DatosUUID(String id, String pregunta, String respuesta, String semilla, String repositorio, String nombreFichero, java.lang.Boolean tienePDF, java.lang.Boolean tienePDFA, String motivoEliminacion, String bloqueadoSI) {
        this.id = id;
        this.pregunta = pregunta;
        this.respuesta = respuesta;
        this.semilla = semilla;
        this.repositorio = repositorio;
        this.nombreFichero = nombreFichero;
        this.tienePDF = tienePDF;
        this.tienePDFA = tienePDFA;
        this.motivoEliminacion = motivoEliminacion;
        this.bloqueadoSI = bloqueadoSI;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public String getSemilla() {
        return semilla;
    }

    public void setSemilla(String semilla) {
        this.semilla = semilla;
    }

    public String getRepositorio() {
        return repositorio;
    }

    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }

    public String getNombreFichero() {
        return nombreFichero;
    }

    public void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }

    public java.lang.Boolean getTienePDF() {
        return tienePDF;
    }

    public void setTienePDF(java.lang.Boolean tienePDF) {
        this.tienePDF = tienePDF;
    }

    public java.lang.Boolean getTienePDFA() {
        return tienePDFA;
    }

    public void setTienePDFA(java.lang.Boolean tienePDFA) {
        this.tienePDFA = tienePDFA;
    }

    public String getMotivoEliminacion() {
        return motivoEliminacion;
    }

    public void setMotivoEliminacion(String motivoEliminacion) {
        this.motivoEliminacion = motivoEliminacion;
    }

    public String getBloqueadoSI() {
        return bloqueadoSI;
    }

    public void setBloqueadoSI(String bloqueadoSI) {
        this.bloqueadoSI = bloqueadoSI;
    }

    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(obj instanceof DatosUUID)) return false;
        if (this == obj) return true;
        DatosUUID other = (DatosUUID) obj;
        // The chain stops at the first field that differs; nulls are handled by Objects.equals,
        // which treats two nulls as equal.
        return java.util.Objects.equals(this.id, other.id) &&
            java.util.Objects.equals(this.pregunta, other.pregunta) &&
            java.util.Objects.equals(this.respuesta, other.respuesta) &&
            java.util.Objects.equals(this.semilla, other.semilla) &&
            java.util.Objects.equals(this.repositorio, other.repositorio) &&
            java.util.Objects.equals(this.nombreFichero, other.nombreFichero) &&
            java.util.Objects.equals(this.tienePDF, other.tienePDF) &&
            java.util.Objects.equals(this.tienePDFA, other.tienePDFA) &&
            java.util.Objects.equals(this.motivoEliminacion, other.motivoEliminacion) &&
            java.util.Objects.equals(this.bloqueadoSI, other.bloqueadoSI);
    }

    /**
     * Hashes the ten fields that equals compares, in the same order, which keeps the equals and
     * hashCode contract when fields are added or removed.
     */
    public int hashCode() {
        int _hashCode = 1;
        // Each step multiplies by 31 in int arithmetic: ten rounds pass the int range, and the
        // product wraps silently without any exception, which hashing tolerates.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(id);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(pregunta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(respuesta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(semilla);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(repositorio);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nombreFichero);
        // Objects.hashCode on a Boolean gives its own hash, or 0 when it is null, so null and
        // false hash differently.
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tienePDF);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tienePDFA);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(motivoEliminacion);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(bloqueadoSI);
        return _hashCode;
    }

    /**
     * Built before the static block, which runs next in textual order and adds the element
     * descriptions to it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(DatosUUID.class, true);

    static {
        // Gives the qualified XML type name under which Axis reads and writes this bean.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosUUID"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        // fieldName must match a bean property reachable through the getter and setter pair; the
        // XML name on the following line is what appears in the message.
        elemField.setFieldName("id");
        // An empty namespace URI leaves the element unqualified.
        elemField.setXmlName(new javax.xml.namespace.QName("", "id"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 lets the element be missing from the XML, and nillable false declares that
        // it is not nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pregunta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "pregunta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("respuesta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "respuesta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("semilla");
        elemField.setXmlName(new javax.xml.namespace.QName("", "semilla"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("repositorio");
        elemField.setXmlName(new javax.xml.namespace.QName("", "repositorio"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nombreFichero");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nombreFichero"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tienePDF");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tienePDF"));
        // Declared as XML Schema boolean, which matches the Boolean type of this property.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tienePDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tienePDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivoEliminacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "motivoEliminacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("bloqueadoSI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "bloqueadoSI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Exposes the shared description that both codec factories below use.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; every call returns a new BeanSerializer bound to the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Returns a new BeanDeserializer that fills properties by matching incoming element names
     * against typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
