/*
 * JAXB mapping of the ENI expediente root element, with its child elements always written in the
 * propOrder sequence indice, metadatosExp, visualizacionIndice, plus an Id attribute.
 * Unmarshalling fills the fields directly, since access is FIELD. Callers set the parts through
 * the setters and then call toXML to get the document as a string.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Expediente electrónico ENI: índice, metadatos y, opcionalmente, la visualización del índice.
 */
@XmlRootElement(name = "expediente", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoExpediente", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e", propOrder = {
    "indice",
    "metadatosExp",
    "visualizacionIndice"
})
public class TipoExpediente {

    // This element is required and uses its own indice-e namespace, so it is not written in the
    // root element's namespace.
    @XmlElement(namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e", required = true)
    protected TipoIndice indice;
    // This element is required and is written in the metadatos namespace, so TipoMetadatos
    // elements nest under that namespace.
    @XmlElement(namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/metadatos", required = true)
    protected TipoMetadatos metadatosExp;
    // This element is optional: when the field is null, the marshaller leaves out
    // VisualizacionIndice entirely.
    @XmlElement(name = "VisualizacionIndice")
    protected TipoContenido visualizacionIndice;
    // On reading, the value's whitespace is collapsed, so leading, trailing and repeated spaces
    // are squeezed. XmlID makes this value a target that other elements can reference.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    public TipoIndice getIndice() {
        return indice;
    }

    public void setIndice(TipoIndice value) {
        this.indice = value;
    }

    public TipoMetadatos getMetadatosExp() {
        return metadatosExp;
    }

    public void setMetadatosExp(TipoMetadatos value) {
        this.metadatosExp = value;
    }

    public TipoContenido getVisualizacionIndice() {
        return visualizacionIndice;
    }

    public void setVisualizacionIndice(TipoContenido value) {
        this.visualizacionIndice = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * @return el expediente como documento XML con raíz expediente (sin sangrar, para no alterar
     * lo firmado)
     */
    public String toXML() throws JAXBException {
        // Each call builds its own JAXBContext from TipoExpediente, which also covers the types it
        // refers to. The marshaller keeps default settings, so no formatted-output indentation is
        // added.
        Marshaller m = JAXBContext.newInstance(TipoExpediente.class).createMarshaller();
        StringWriter sw = new StringWriter();
        // This works only because the class carries XmlRootElement; a type without it would need
        // wrapping in a JAXBElement.
        m.marshal(this, sw);
        return sw.toString();
    }
}
