/*
 * Holds the input parameters of one SOAP request and lets Apache Axis write it to XML and read it
 * back. Callers fill it through the all-arguments constructor or through the setters. The indexed
 * setters grow the array fields on demand. When the class loads, a static TypeDesc is built that
 * maps each field to an optional, non-nillable XML element, and getSerializer and getDeserializer
 * give that same descriptor to the Axis bean serializers. equals and hashCode cover every field
 * and compare arrays by their contents, so two requests with equal items match.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Tipo ParametrosEntradaComponerFirmasYAlmacenarENI del servicio (http://www.servicios-eni.es/servicios-eni.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class ParametrosEntradaComponerFirmasYAlmacenarENI implements java.io.Serializable {
    private AutenticacionSGIFE autenticacion;
    /**
     * Each array field goes out as a repeated XML element, one per item. The descriptor allows
     * zero occurrences, so an array may be null or empty.
     */
    private java.math.BigInteger[] idsDocSgife;
    /**
     * Each inner byte array is one base64Binary element. For that reason equals and hashCode use
     * the deep variants, which compare the bytes and not the inner array references.
     */
    private byte[][] hashsFirmado;
    /**
     * This field is boxed, so it can be null when the element is absent. archivar is a primitive
     * and reads false when it was never set.
     */
    private java.lang.Boolean almacenarIncondicional;
    private boolean archivar;
    private String reto;
    private String respuesta;
    private String BOE_CA;
    private String posicionFirma;
    private TipoMetadatos[] metadatosENI;
    private TipoMetadatosAdicionales[] metadatosAdicionales;
    private String infoAdicionalPDFA;

    /**
     * Leaves every reference field null and archivar false. The Axis bean deserializer creates the
     * object through this constructor and then fills it through the setters.
     */
    public ParametrosEntradaComponerFirmasYAlmacenarENI() {
    }

    /**
     * Stores each argument as given, arrays included, so a caller who later changes one of those
     * arrays changes this request too.
     */
    public ParametrosEntradaComponerFirmasYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] idsDocSgife, byte[][] hashsFirmado, java.lang.Boolean almacenarIncondicional, boolean archivar, String reto, String respuesta, String BOE_CA, String posicionFirma, TipoMetadatos[] metadatosENI, TipoMetadatosAdicionales[] metadatosAdicionales, String infoAdicionalPDFA) {
        this.autenticacion = autenticacion;
        this.idsDocSgife = idsDocSgife;
        this.hashsFirmado = hashsFirmado;
        this.almacenarIncondicional = almacenarIncondicional;
        this.archivar = archivar;
        this.reto = reto;
        this.respuesta = respuesta;
        this.BOE_CA = BOE_CA;
        this.posicionFirma = posicionFirma;
        this.metadatosENI = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    /**
     * Returns the internal array itself and not a copy, so writing to it changes this request.
     */
    public java.math.BigInteger[] getIdsDocSgife() {
        return idsDocSgife;
    }

    public void setIdsDocSgife(java.math.BigInteger[] idsDocSgife) {
        this.idsDocSgife = idsDocSgife;
    }

    /**
     * Throws NullPointerException when the array was never set, and ArrayIndexOutOfBoundsException
     * when i is outside its bounds.
     */
    public java.math.BigInteger getIdsDocSgife(int i) {
        return this.idsDocSgife[i];
    }

    /**
     * Writes one item and grows the array when needed. Example: with an array of length 2,
     * setIdsDocSgife(4, v) allocates length 5, copies items 0 and 1, leaves 2 and 3 null and puts
     * v at 4. A negative index throws.
     */
    public void setIdsDocSgife(int i, java.math.BigInteger _value) {
        // The array is reallocated only when it is missing or too short; otherwise the write
        // happens in place at index i.
        if (this.idsDocSgife == null || this.idsDocSgife.length <= i) {
            java.math.BigInteger[] nuevo = new java.math.BigInteger[i + 1];
            if (this.idsDocSgife != null) {
                // The copy keeps the earlier items. The new array then replaces the old reference,
                // so an array obtained earlier from the getter does not see later writes.
                System.arraycopy(this.idsDocSgife, 0, nuevo, 0, this.idsDocSgife.length);
            }
            this.idsDocSgife = nuevo;
        }
        this.idsDocSgife[i] = _value;
    }

    public byte[][] getHashsFirmado() {
        return hashsFirmado;
    }

    public void setHashsFirmado(byte[][] hashsFirmado) {
        this.hashsFirmado = hashsFirmado;
    }

    /**
     * Fails on a null array or an index out of range, just as getIdsDocSgife(int) does.
     */
    public byte[] getHashsFirmado(int i) {
        return this.hashsFirmado[i];
    }

    /**
     * Grows the array by the same rule as setIdsDocSgife(int, BigInteger). Slots added between the
     * old length and i hold null until they are set.
     */
    public void setHashsFirmado(int i, byte[] _value) {
        if (this.hashsFirmado == null || this.hashsFirmado.length <= i) {
            byte[][] nuevo = new byte[i + 1][];
            if (this.hashsFirmado != null) {
                System.arraycopy(this.hashsFirmado, 0, nuevo, 0, this.hashsFirmado.length);
            }
            this.hashsFirmado = nuevo;
        }
        this.hashsFirmado[i] = _value;
    }

    public java.lang.Boolean getAlmacenarIncondicional() {
        return almacenarIncondicional;
    }

    public void setAlmacenarIncondicional(java.lang.Boolean almacenarIncondicional) {
        this.almacenarIncondicional = almacenarIncondicional;
    }

    public boolean isArchivar() {
        return archivar;
    }

    public void setArchivar(boolean archivar) {
        this.archivar = archivar;
    }

    public String getReto() {
        return reto;
    }

    public void setReto(String reto) {
        this.reto = reto;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public String getBOE_CA() {
        return BOE_CA;
    }

    public void setBOE_CA(String BOE_CA) {
        this.BOE_CA = BOE_CA;
    }

    public String getPosicionFirma() {
        return posicionFirma;
    }

    public void setPosicionFirma(String posicionFirma) {
        this.posicionFirma = posicionFirma;
    }

    public TipoMetadatos[] getMetadatosENI() {
        return metadatosENI;
    }

    public void setMetadatosENI(TipoMetadatos[] metadatosENI) {
        this.metadatosENI = metadatosENI;
    }

    /**
     * Throws on a null array or an index out of range, like the other indexed getters.
     */
    public TipoMetadatos getMetadatosENI(int i) {
        return this.metadatosENI[i];
    }

    /**
     * Grows the array to i + 1 when needed and copies the existing items first. New slots in
     * between stay null.
     */
    public void setMetadatosENI(int i, TipoMetadatos _value) {
        if (this.metadatosENI == null || this.metadatosENI.length <= i) {
            TipoMetadatos[] nuevo = new TipoMetadatos[i + 1];
            if (this.metadatosENI != null) {
                System.arraycopy(this.metadatosENI, 0, nuevo, 0, this.metadatosENI.length);
            }
            this.metadatosENI = nuevo;
        }
        this.metadatosENI[i] = _value;
    }

    public TipoMetadatosAdicionales[] getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales[] metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    /**
     * Throws on a null array or an index out of range, like the other indexed getters.
     */
    public TipoMetadatosAdicionales getMetadatosAdicionales(int i) {
        return this.metadatosAdicionales[i];
    }

    /**
     * Grows the array to i + 1 when needed, keeping the existing items. Any array taken earlier
     * from the getter is no longer the one in use.
     */
    public void setMetadatosAdicionales(int i, TipoMetadatosAdicionales _value) {
        if (this.metadatosAdicionales == null || this.metadatosAdicionales.length <= i) {
            TipoMetadatosAdicionales[] nuevo = new TipoMetadatosAdicionales[i + 1];
            if (this.metadatosAdicionales != null) {
                System.arraycopy(this.metadatosAdicionales, 0, nuevo, 0, this.metadatosAdicionales.length);
            }
            this.metadatosAdicionales = nuevo;
        }
        this.metadatosAdicionales[i] = _value;
    }

    public String getInfoAdicionalPDFA() {
        return infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    /**
     * The instanceof check comes first, so null and objects of other types return false before the
     * identity shortcut is reached.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ParametrosEntradaComponerFirmasYAlmacenarENI)) return false;
        if (this == obj) return true;
        ParametrosEntradaComponerFirmasYAlmacenarENI other = (ParametrosEntradaComponerFirmasYAlmacenarENI) obj;
        // Arrays.equals compares items with their own equals, so the two metadata comparisons
        // depend on how TipoMetadatos and TipoMetadatosAdicionales define equality. Null arrays
        // equal only other null arrays.
        return java.util.Objects.equals(this.autenticacion, other.autenticacion) &&
            java.util.Arrays.equals(this.idsDocSgife, other.idsDocSgife) &&
            java.util.Arrays.deepEquals(this.hashsFirmado, other.hashsFirmado) &&
            java.util.Objects.equals(this.almacenarIncondicional, other.almacenarIncondicional) &&
            this.archivar == other.archivar &&
            java.util.Objects.equals(this.reto, other.reto) &&
            java.util.Objects.equals(this.respuesta, other.respuesta) &&
            java.util.Objects.equals(this.BOE_CA, other.BOE_CA) &&
            java.util.Objects.equals(this.posicionFirma, other.posicionFirma) &&
            java.util.Arrays.equals(this.metadatosENI, other.metadatosENI) &&
            java.util.Arrays.equals(this.metadatosAdicionales, other.metadatosAdicionales) &&
            java.util.Objects.equals(this.infoAdicionalPDFA, other.infoAdicionalPDFA);
    }

    /**
     * Folds each field in with h = 31 * h + x, in the order equals checks them. The variants match
     * those equals uses, so equal requests give equal codes. With every field unset, each step
     * adds 0 and the result is 1 multiplied by 31 twelve times, wrapping in int arithmetic.
     */
    public int hashCode() {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(autenticacion);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(idsDocSgife);
        // Must stay deepHashCode while equals uses deepEquals, or two equal requests could hash
        // differently.
        _hashCode = 31 * _hashCode + java.util.Arrays.deepHashCode(hashsFirmado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(almacenarIncondicional);
        // true adds 1 and false adds 0.
        _hashCode = 31 * _hashCode + (archivar ? 1 : 0);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(reto);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(respuesta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(BOE_CA);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(posicionFirma);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(metadatosENI);
        _hashCode = 31 * _hashCode + java.util.Arrays.hashCode(metadatosAdicionales);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(infoAdicionalPDFA);
        return _hashCode;
    }

    /**
     * One descriptor is shared by all instances. The static block below fills it once during class
     * initialization, which finishes before getTypeDesc, getSerializer or getDeserializer can
     * return it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ParametrosEntradaComponerFirmasYAlmacenarENI.class, true);

    static {
        // Names the complex type in the service namespace. Each block that follows registers one
        // field with an unqualified element name and an XML type, in the same order as the
        // constructor parameters.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ParametrosEntradaComponerFirmasYAlmacenarENI"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("autenticacion");
        elemField.setXmlName(new javax.xml.namespace.QName("", "autenticacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE"));
        // minOccurs 0 makes the element optional. Nillable false means the element is not sent as
        // an explicit nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idsDocSgife");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idsDocSgife"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // An unbounded maxOccurs maps the array to a repeated element, one per item.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("hashsFirmado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "hashsFirmado"));
        // Declared as base64Binary, so each inner byte array travels as base64 text.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("almacenarIncondicional");
        elemField.setXmlName(new javax.xml.namespace.QName("", "almacenarIncondicional"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Declared optional like the rest. Because the Java field is primitive, a missing element
        // on input leaves it at false.
        elemField.setFieldName("archivar");
        elemField.setXmlName(new javax.xml.namespace.QName("", "archivar"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reto");
        elemField.setXmlName(new javax.xml.namespace.QName("", "reto"));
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
        elemField.setFieldName("BOE_CA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "BOE_CA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("posicionFirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "posicionFirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosENI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosENI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("metadatosAdicionales");
        elemField.setXmlName(new javax.xml.namespace.QName("", "metadatosAdicionales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("infoAdicionalPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "infoAdicionalPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Axis reads the field-to-element mapping for this class from here.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call builds a new BeanSerializer, which writes the fields listed in the shared
     * descriptor.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Each call builds a new BeanDeserializer, which fills a new instance from the elements named
     * in the shared descriptor.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
