/*
 * Axis bean for one signing request: the series-or-parallel mode, signature type, document, list
 * of ids, signer role and PDF signature position. Its static type description maps each field to
 * an XML element. The bean serializer and deserializer read that mapping, so a field and its entry
 * in the static block must change together. Its equals and hashCode compare all six fields and
 * guard against re-entrant calls on the same instance.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Serializable so that the bean can be passed and stored as a plain Java object as well as sent as
 * XML.
 */
public class CosasAFirmar  implements java.io.Serializable {
    private ip2.gdoc.sgife.cliente.sgife.axis.TSerieParalelo serie_o_Paralelo;
    private ip2.gdoc.sgife.cliente.sgife.axis.TipoFirma tipofirma;
    private ip2.gdoc.sgife.cliente.sgife.axis.Documento doc;
    private  ip2.gdoc.sgife.cliente.sgife.axis.MatrizIdes listaIdes;
    private java.lang.String papelFirmante;
    /**
     * Punto explicito de firma pdf<br>
     * <br>
     *
     * Tipo Punto {<br>
     *  String pagina; // primera, ultima o numero de orden<br>
     * &nbsp; String posicion; // arriba-izquierda, arriba-derecha, abajo-izquierda, abajo-derecha, centrar<br>
     * }<br>
     * <br>
     *
     * Tipo Punto Explicito<br>
     * {<br>
     * &nbsp;  int incremento; // por defecto, cero<br>
     * &nbsp;  int dX; // por defecto, cero<br>
     * &nbsp;  int dY; // por defecto, cero<br>
     * &nbsp;  Punto punto;<br>
     * }
     */
    private java.lang.String posToSing;

    public CosasAFirmar() {
    }

    /**
     * Stores the six references as given without copying them, so later changes to the Documento
     * or MatrizIdes passed in show through this bean.
     */
    public CosasAFirmar(
           ip2.gdoc.sgife.cliente.sgife.axis.TSerieParalelo serie_o_Paralelo,
           ip2.gdoc.sgife.cliente.sgife.axis.TipoFirma tipofirma,
           ip2.gdoc.sgife.cliente.sgife.axis.Documento doc,
            ip2.gdoc.sgife.cliente.sgife.axis.MatrizIdes listaIdes,
           java.lang.String papelFirmante,
           java.lang.String posToSing) {
           this.serie_o_Paralelo = serie_o_Paralelo;
           this.tipofirma = tipofirma;
           this.doc = doc;
           this.listaIdes = listaIdes;
           this.papelFirmante = papelFirmante;
           this.posToSing = posToSing;
    }


    /**
     * Gets the serie_o_Paralelo value for this CosasAFirmar.
     *
     * @return serie_o_Paralelo
     */
    public ip2.gdoc.sgife.cliente.sgife.axis.TSerieParalelo getSerie_o_Paralelo() {
        return serie_o_Paralelo;
    }


    /**
     * Sets the serie_o_Paralelo value for this CosasAFirmar.
     *
     * @param serie_o_Paralelo
     */
    public void setSerie_o_Paralelo(ip2.gdoc.sgife.cliente.sgife.axis.TSerieParalelo serie_o_Paralelo) {
        this.serie_o_Paralelo = serie_o_Paralelo;
    }


    /**
     * Gets the tipofirma value for this CosasAFirmar.
     *
     * @return tipofirma
     */
    public ip2.gdoc.sgife.cliente.sgife.axis.TipoFirma getTipofirma() {
        return tipofirma;
    }


    /**
     * Sets the tipofirma value for this CosasAFirmar.
     *
     * @param tipofirma
     */
    public void setTipofirma(ip2.gdoc.sgife.cliente.sgife.axis.TipoFirma tipofirma) {
        this.tipofirma = tipofirma;
    }


    /**
     * Gets the doc value for this CosasAFirmar.
     *
     * @return doc
     */
    public ip2.gdoc.sgife.cliente.sgife.axis.Documento getDoc() {
        return doc;
    }


    /**
     * Sets the doc value for this CosasAFirmar.
     *
     * @param doc
     */
    public void setDoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento doc) {
        this.doc = doc;
    }


    /**
     * Gets the listaIdes value for this CosasAFirmar.
     *
     * @return listaIdes
     */
    public ip2.gdoc.sgife.cliente.sgife.axis.MatrizIdes getListaIdes() {
        return listaIdes;
    }


    /**
     * Sets the listaIdes value for this CosasAFirmar.
     *
     * @param listaIdes
     */
    public void setListaIdes(ip2.gdoc.sgife.cliente.sgife.axis.MatrizIdes listaIdes) {
        this.listaIdes = listaIdes;
    }


    /**
     * Gets the papelFirmante value for this CosasAFirmar.
     *
     * @return papelFirmante
     */
    public java.lang.String getPapelFirmante() {
        return papelFirmante;
    }


    /**
     * Sets the papelFirmante value for this CosasAFirmar.
     *
     * @param papelFirmante
     */
    public void setPapelFirmante(java.lang.String papelFirmante) {
        this.papelFirmante = papelFirmante;
    }


    /**
     * Gets the posToSing value for this CosasAFirmar.
     *
     * @return posToSing
     */
    public java.lang.String getPosToSing() {
        return posToSing;
    }


    /**
     * Sets the posToSing value for this CosasAFirmar.
     *
     * @param posToSing
     */
    public void setPosToSing(java.lang.String posToSing) {
        this.posToSing = posToSing;
    }

    /**
     * Holds the object being compared while equals runs; null means no comparison is in progress
     * on this instance.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument or an object of another class returns false here, since instanceof is
        // false for both.
        if (!(obj instanceof CosasAFirmar)) return false;
        CosasAFirmar other = (CosasAFirmar) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call that reaches this instance while a comparison is already running returns
        // plain identity against the stored object instead of comparing fields again, which stops
        // endless recursion through cyclic object graphs.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field counts as equal when both sides are null or when this side's equals accepts
        // the other's value; for example, papelFirmante null on both sides matches, but null
        // against "a" does not.
        _equals = true && 
            ((this.serie_o_Paralelo==null && other.getSerie_o_Paralelo()==null) || 
             (this.serie_o_Paralelo!=null &&
              this.serie_o_Paralelo.equals(other.getSerie_o_Paralelo()))) &&
            ((this.tipofirma==null && other.getTipofirma()==null) || 
             (this.tipofirma!=null &&
              this.tipofirma.equals(other.getTipofirma()))) &&
            ((this.doc==null && other.getDoc()==null) || 
             (this.doc!=null &&
              this.doc.equals(other.getDoc()))) &&
            ((this.listaIdes==null && other.getListaIdes()==null) || 
             (this.listaIdes!=null &&
              this.listaIdes.equals(other.getListaIdes()))) &&
            ((this.papelFirmante==null && other.getPapelFirmante()==null) || 
             (this.papelFirmante!=null &&
              this.papelFirmante.equals(other.getPapelFirmante()))) &&
            ((this.posToSing==null && other.getPosToSing()==null) || 
             (this.posToSing!=null &&
              this.posToSing.equals(other.getPosToSing())));
        // Clearing the marker is required; if it stayed set, every later equals on this instance
        // would fall back to identity and return false for equal copies.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs so that a re-entrant call on the same instance can be detected; both
     * methods are synchronized, so the markers are per instance and not shared between threads
     * mid-call.
     */
    private boolean __hashCodeCalc = false;
    @Override
    public synchronized int hashCode() {
        // A nested call during computation contributes 0 rather than recursing forever.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds each non-null field's hash, so order does not matter and
        // int overflow simply wraps; with all fields null the result is 1, and with only
        // papelFirmante set to "a" it is 1 + 97 = 98.
        int _hashCode = 1;
        if (getSerie_o_Paralelo() != null) {
            _hashCode += getSerie_o_Paralelo().hashCode();
        }
        if (getTipofirma() != null) {
            _hashCode += getTipofirma().hashCode();
        }
        if (getDoc() != null) {
            _hashCode += getDoc().hashCode();
        }
        if (getListaIdes() != null) {
            _hashCode += getListaIdes().hashCode();
        }
        if (getPapelFirmante() != null) {
            _hashCode += getPapelFirmante().hashCode();
        }
        if (getPosToSing() != null) {
            _hashCode += getPosToSing().hashCode();
        }
        // Resetting the flag lets later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CosasAFirmar.class, true);

    static {
        // Places the bean in the servicios-firma WSDL namespace as type CosasAFirmar; the elements
        // themselves use the empty namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("serie_o_Paralelo");
        // The XML name differs in case from the Java field: the element is Serie_o_Paralelo, and
        // likewise ListaIdes for listaIdes, so matching on names during parsing depends on this
        // mapping.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Serie_o_Paralelo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TSerieParalelo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipofirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipofirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TipoFirma"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("doc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "doc"));
        // The document element uses the WSDL type named documento, lower case, not the Java class
        // name.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("listaIdes");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ListaIdes"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizIdes"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("papelFirmante");
        elemField.setXmlName(new javax.xml.namespace.QName("", "papelFirmante"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Only papelFirmante and posToSing set minOccurs to 0, which marks them optional in the
        // XML; the other four keep the ElementDesc default.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("posToSing");
        elemField.setXmlName(new javax.xml.namespace.QName("", "posToSing"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer for each request, driven by the shared typeDesc, so
        // serialized output follows the field-to-element mapping above.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Deserialization uses the same typeDesc, so an incoming element is bound to a field only
        // when its name matches an entry in the static block.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
