/*
 * Binds one indexed document entry of the expediente index: its identifier, its hash value and
 * hash function name, when it joined the expediente, and its position. These are written in the
 * propOrder sequence, followed by an Id attribute that other elements can refer to.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Documento del índice del expediente: identificador, huella y orden.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoDocumentoIndizado", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido", propOrder = {
    "identificadorDocumento",
    "valorHuella",
    "funcionResumen",
    "fechaIncorporacionExpediente",
    "ordenDocumentoExpediente"
})
public class TipoDocumentoIndizado {

    // JAXB does not enforce required elements when reading without a schema, so any of these may
    // come back null.
    @XmlElement(name = "IdentificadorDocumento", required = true)
    protected String identificadorDocumento;
    // The hash value is kept as text, exactly as it appears in the XML; nothing here computes or
    // checks it.
    @XmlElement(name = "ValorHuella", required = true)
    protected String valorHuella;
    @XmlElement(name = "FuncionResumen", required = true)
    protected String funcionResumen;
    // Typed as xs:dateTime, so the XMLGregorianCalendar carries a date, a time and an optional
    // time zone.
    @XmlElement(name = "FechaIncorporacionExpediente", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaIncorporacionExpediente;
    // Held as a String; any numeric meaning is left to the caller.
    @XmlElement(name = "OrdenDocumentoExpediente", required = true)
    protected String ordenDocumentoExpediente;
    // XmlID lets XmlIDREF properties elsewhere point at this entry and requires a String field;
    // CollapsedStringAdapter trims the value and collapses inner runs of whitespace on unmarshal,
    // so " doc  1 " reads as "doc 1".
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    public String getIdentificadorDocumento() {
        return identificadorDocumento;
    }

    public void setIdentificadorDocumento(String value) {
        this.identificadorDocumento = value;
    }

    public String getValorHuella() {
        return valorHuella;
    }

    public void setValorHuella(String value) {
        this.valorHuella = value;
    }

    public String getFuncionResumen() {
        return funcionResumen;
    }

    public void setFuncionResumen(String value) {
        this.funcionResumen = value;
    }

    public XMLGregorianCalendar getFechaIncorporacionExpediente() {
        return fechaIncorporacionExpediente;
    }

    public void setFechaIncorporacionExpediente(XMLGregorianCalendar value) {
        this.fechaIncorporacionExpediente = value;
    }

    public String getOrdenDocumentoExpediente() {
        return ordenDocumentoExpediente;
    }

    public void setOrdenDocumentoExpediente(String value) {
        this.ordenDocumentoExpediente = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
