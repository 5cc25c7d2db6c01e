/*
 * Collects the client-side details sent with a signing request as one serializable bean: login,
 * system, office, a nested MatrizDatosExtra, network data, a card flag, a dating type, a receipt
 * option and extra PDF/A text. Apache Axis maps it to the XML type otrosdatos through a static
 * TypeDesc. That descriptor is filled once when the class loads and lists all ten elements with
 * their schema types. equals and hashCode cover all ten fields in the same order, and they compare
 * the nested extra value through MatrizDatosExtra's own equality.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Tipo Otrosdatos del servicio (http://www.servicios-firma.es/servicios-firma.wsdl), con los campos de su homonimo de
 * es.cylenia.cliente.CompiladoWS.
 */
public class Otrosdatos implements java.io.Serializable {
    private String userlogin;
    private String sistema;
    private String oficina;
    /**
     * Nested bean that becomes a MatrizDatosExtra element; its own TypeDesc handles the inner
     * lista field.
     */
    private MatrizDatosExtra extra;
    private String ethernet;
    private String IP;
    /**
     * A boxed Boolean, so null stands for "not set", while false is an actual false value; the two
     * are not equal in equals.
     */
    private java.lang.Boolean tarjeta;
    private String tipofechado;
    private String nojustificante;
    private String infoAdicionalPDFA;

    public Otrosdatos() {
    }

    /**
     * The arguments follow the field order. All ten are stored exactly as passed, nulls included.
     */
    public Otrosdatos(String userlogin, String sistema, String oficina, MatrizDatosExtra extra, String ethernet, String IP, java.lang.Boolean tarjeta, String tipofechado, String nojustificante, String infoAdicionalPDFA) {
        this.userlogin = userlogin;
        this.sistema = sistema;
        this.oficina = oficina;
        this.extra = extra;
        this.ethernet = ethernet;
        this.IP = IP;
        this.tarjeta = tarjeta;
        this.tipofechado = tipofechado;
        this.nojustificante = nojustificante;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public String getUserlogin() {
        return userlogin;
    }

    public void setUserlogin(String userlogin) {
        this.userlogin = userlogin;
    }

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getOficina() {
        return oficina;
    }

    public void setOficina(String oficina) {
        this.oficina = oficina;
    }

    public MatrizDatosExtra getExtra() {
        return extra;
    }

    public void setExtra(MatrizDatosExtra extra) {
        this.extra = extra;
    }

    public String getEthernet() {
        return ethernet;
    }

    public void setEthernet(String ethernet) {
        this.ethernet = ethernet;
    }

    /**
     * The getter and setter names keep the two capital letters, so the JavaBeans property name
     * stays "IP" and matches the field name used in the static block.
     */
    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public java.lang.Boolean getTarjeta() {
        return tarjeta;
    }

    public void setTarjeta(java.lang.Boolean tarjeta) {
        this.tarjeta = tarjeta;
    }

    public String getTipofechado() {
        return tipofechado;
    }

    public void setTipofechado(String tipofechado) {
        this.tipofechado = tipofechado;
    }

    public String getNojustificante() {
        return nojustificante;
    }

    public void setNojustificante(String nojustificante) {
        this.nojustificante = nojustificante;
    }

    public String getInfoAdicionalPDFA() {
        return infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public boolean equals(Object obj) {
        // Rejects null and other types before the identity shortcut and the cast.
        if (!(obj instanceof Otrosdatos)) return false;
        if (this == obj) return true;
        Otrosdatos other = (Otrosdatos) obj;
        // Each field is compared with Objects.equals, so null matches only null. extra is compared
        // through MatrizDatosExtra.equals, so two separate objects with the same lista count as
        // equal.
        return java.util.Objects.equals(this.userlogin, other.userlogin) &&
            java.util.Objects.equals(this.sistema, other.sistema) &&
            java.util.Objects.equals(this.oficina, other.oficina) &&
            java.util.Objects.equals(this.extra, other.extra) &&
            java.util.Objects.equals(this.ethernet, other.ethernet) &&
            java.util.Objects.equals(this.IP, other.IP) &&
            java.util.Objects.equals(this.tarjeta, other.tarjeta) &&
            java.util.Objects.equals(this.tipofechado, other.tipofechado) &&
            java.util.Objects.equals(this.nojustificante, other.nojustificante) &&
            java.util.Objects.equals(this.infoAdicionalPDFA, other.infoAdicionalPDFA);
    }

    public int hashCode() {
        // Folds in the same ten fields as equals, in declaration order, so objects that are equal
        // always hash the same. With every field null, the result is 31 multiplied by itself ten
        // times, which exceeds int range and wraps around silently; this overflow is normal Java
        // int arithmetic and has no side effects.
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(userlogin);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(sistema);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(oficina);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(extra);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(ethernet);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(IP);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tarjeta);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(tipofechado);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(nojustificante);
        _hashCode = 31 * _hashCode + java.util.Objects.hashCode(infoAdicionalPDFA);
        return _hashCode;
    }

    /**
     * Listed before the static block so that it exists when the block registers the ten element
     * descriptions.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Otrosdatos.class, true);

    static {
        // The XML type name starts with a lower-case letter, while the Java class starts with an
        // upper-case one; the QName sets the name used on the wire.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("userlogin");
        elemField.setXmlName(new javax.xml.namespace.QName("", "userlogin"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sistema");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sistema"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("oficina");
        elemField.setXmlName(new javax.xml.namespace.QName("", "oficina"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("extra");
        elemField.setXmlName(new javax.xml.namespace.QName("", "extra"));
        // Typed by the service's MatrizDatosExtra QName, which ties this element to the nested
        // bean class.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizDatosExtra"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ethernet");
        // The Java field is ethernet, but the XML element is Ethernet with a capital E. Renaming
        // either side breaks the mapping.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Ethernet"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name IP must equal the bean property name that the IP getter and setter
        // expose.
        elemField.setFieldName("IP");
        elemField.setXmlName(new javax.xml.namespace.QName("", "IP"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tarjeta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tarjeta"));
        // Uses xsd:boolean, which matches the boxed Boolean property.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipofechado");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipofechado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nojustificante");
        elemField.setXmlName(new javax.xml.namespace.QName("", "nojustificante"));
        // nojustificante uses xsd:token rather than xsd:string. It is still held as a Java String.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("infoAdicionalPDFA");
        elemField.setXmlName(new javax.xml.namespace.QName("", "infoAdicionalPDFA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Every element in this type has minOccurs 0, so any of them may be missing from the XML.
        // setNillable(false) means none of them is described as an explicit nil.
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
