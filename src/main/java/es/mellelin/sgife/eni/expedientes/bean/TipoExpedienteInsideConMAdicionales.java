package es.mellelin.sgife.eni.expedientes.bean;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definición de un tipo complejo. Contiene los datos indispensables de un expediente. Así, refleja un expediente conteniendo la información del expediente, extendiéndose de un tipo que simple que contiene la información del expediente. 
 * 
 * <p>Java class for TipoExpedienteInsideConMAdicionales complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TipoExpedienteInsideConMAdicionales">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e}expediente"/>
 *         &lt;element ref="{https://ssweb.seap.minhap.es/Inside/XSD/v1.0/expediente-e}metadatosAdicionales"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "expedienteInsideConMAdicionales", namespace = "https://ssweb.seap.minhap.es/Inside/XSD/v1.0/expediente-e")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoExpedienteInsideConMAdicionales", namespace = "https://ssweb.seap.minhap.es/Inside/XSD/v1.0/expediente-e", propOrder = {
    "expediente",
    "metadatosAdicionales"
})
public class TipoExpedienteInsideConMAdicionales {

    // expediente belongs to the ENI namespace while the class sits in the Inside namespace, so the
    // field names its own namespace.
    @XmlElement(namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e", required = true)
    protected TipoExpediente expediente;
    // Has no annotation. With FIELD access and QUALIFIED package form, it maps to
    // metadatosAdicionales in the class's Inside namespace.
    protected TipoMetadatosAdicionales metadatosAdicionales;

    /**
     * Gets the value of the expediente property.
     * 
     * @return
     *     possible object is
     *     {@link TipoExpediente }
     *     
     */
    public TipoExpediente getExpediente() {
        return expediente;
    }

    /**
     * Sets the value of the expediente property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoExpediente }
     *     
     */
    public void setExpediente(TipoExpediente value) {
        this.expediente = value;
    }

    /**
     * Gets the value of the metadatosAdicionales property.
     * 
     * @return
     *     possible object is
     *     {@link TipoMetadatosAdicionales }
     *     
     */
    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    /**
     * Sets the value of the metadatosAdicionales property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoMetadatosAdicionales }
     *     
     */
    public void setMetadatosAdicionales(TipoMetadatosAdicionales value) {
        this.metadatosAdicionales = value;
    }
    // Serialises this object as an indented XML document whose root is
    // expedienteInsideConMAdicionales.
    public String toXML() throws JAXBException{
	 JAXBContext jaxbContext;

	 // The context is built on every call and covers the types reachable from this class.
	 jaxbContext = JAXBContext.newInstance(TipoExpedienteInsideConMAdicionales.class);
	 Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
	 // Formatted output adds line breaks and indentation, so the text differs byte for byte from a
	 // compact form.
	 jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	 StringWriter stringWriter = new StringWriter();
	 jaxbMarshaller.marshal(this, stringWriter);
	return stringWriter.toString();
    }
}
