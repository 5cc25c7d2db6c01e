package es.mellelin.sgife.eni.expedientes.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Definición de un tipo complejo. Describe el contenido de un Expediente Electrónico y los documentos electrónicos asociados al mismo. Expresa los datos relativos al Expediente Electrónico como la fecha de generación del Índice Electrónico y diversos elementos que describen los componentes indizados. 
 * 
 * <p>Java class for TipoIndiceContenido complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TipoIndiceContenido">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido}FechaIndiceElectronico"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido}DocumentoIndizado"/>
 *           &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido}ExpedienteIndizado"/>
 *           &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido}CarpetaIndizada"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoIndiceContenido", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido", propOrder = {
    "fechaIndiceElectronico",
    "documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada"
})
public class TipoIndiceContenido {

    // Mapped as xs:dateTime. An absent timezone stays undefined in the calendar rather than
    // defaulting, and required applies only to schema generation.
    @XmlElement(name = "FechaIndiceElectronico", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaIndiceElectronico;
    // Self-referencing: ExpedienteIndizado is again a TipoIndiceContenido, so indices can nest to
    // any depth. Mixed children keep their document order.
    @XmlElements({
        @XmlElement(name = "DocumentoIndizado", type = TipoDocumentoIndizado.class),
        @XmlElement(name = "ExpedienteIndizado", type = TipoIndiceContenido.class),
        @XmlElement(name = "CarpetaIndizada", type = TipoCarpetaIndizada.class)
    })
    protected List<Object> documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada;
    // An XML ID, usable as an IDREF target. The adapter trims the value and collapses inner
    // whitespace runs to one space.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the fechaIndiceElectronico property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechaIndiceElectronico() {
        return fechaIndiceElectronico;
    }

    /**
     * Sets the value of the fechaIndiceElectronico property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFechaIndiceElectronico(XMLGregorianCalendar value) {
        this.fechaIndiceElectronico = value;
    }

    /**
     * Gets the value of the documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoDocumentoIndizado }
     * {@link TipoIndiceContenido }
     * {@link TipoCarpetaIndizada }
     * 
     * 
     */
    public List<Object> getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada() {
        // Created lazily, so the list is never null, and any change to it is a change to this
        // object.
        if (documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada == null) {
            documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada = new ArrayList<Object>();
        }
        return this.documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }
    // Filters the direct children into a fresh list, keeping their order. Editing that list does
    // not affect this object.
    public List<TipoDocumentoIndizado> getListaDocumentosIndizados(){
	List<TipoDocumentoIndizado> lista = new ArrayList<TipoDocumentoIndizado>();
	try {
	    List<Object> listaTodo = this.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
	    for (int i=0; i< listaTodo.size(); i++){
		Object elemento=listaTodo.get(i);
		if (elemento instanceof TipoDocumentoIndizado)
		    lista.add((TipoDocumentoIndizado)elemento);
	    }
	    return lista;

	}catch (Exception e){

	}
	// Reached only if an exception escapes the loop, returning the partial list.
	return lista;
    }
    // Returns the ExpedienteIndizado children. Each is itself an index whose own lists can be
    // queried for deeper levels.
    public List<TipoIndiceContenido> getListaExpedientesIndizados(){
        List<TipoIndiceContenido> lista = new ArrayList<TipoIndiceContenido>();
        try {
            List<Object> listaTodo = this.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
            for (int i=0; i< listaTodo.size(); i++){
                Object elemento=listaTodo.get(i);
                if (elemento instanceof TipoIndiceContenido)
                    lista.add((TipoIndiceContenido)elemento);
            }
            return lista;

        }catch (Exception e){

        }
        return lista;
    }
    // Returns only direct CarpetaIndizada children; their contents come from TipoCarpetaIndizada's
    // own helpers.
    public List<TipoCarpetaIndizada> getListaCarpetasIndizadas(){
        List<TipoCarpetaIndizada> lista = new ArrayList<TipoCarpetaIndizada>();
        try {
            List<Object> listaTodo = this.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
            for (int i=0; i< listaTodo.size(); i++){
                Object elemento=listaTodo.get(i);
                if (elemento instanceof TipoCarpetaIndizada)
                    lista.add((TipoCarpetaIndizada)elemento);
            }
            return lista;

        }catch (Exception e){

        }
        return lista;
    }
}
