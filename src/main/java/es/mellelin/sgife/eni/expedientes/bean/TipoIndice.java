package es.mellelin.sgife.eni.expedientes.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Definición de un tipo complejo. Se le añades los campos de metadatos extensión específicos de este apartado.
 * 
 * <p>Java class for TipoIndice complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TipoIndice">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e}IndiceContenido"/>
 *         &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma}Firmas"/>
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
@XmlType(name = "TipoIndice", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e", propOrder = {
    "indiceContenido",
    "firmas"
})
public class TipoIndice {

    // IndiceContenido takes this class's indice-e namespace through the package's QUALIFIED form,
    // while Firmas names the firma namespace itself.
    @XmlElement(name = "IndiceContenido", required = true)
    protected TipoIndiceContenido indiceContenido;
    @XmlElement(namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", required = true)
    protected Firmas firmas;
    // An XML ID with whitespace collapsed, usable as an IDREF target.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the indiceContenido property.
     * 
     * @return
     *     possible object is
     *     {@link TipoIndiceContenido }
     *     
     */
    public TipoIndiceContenido getIndiceContenido() {
        return indiceContenido;
    }

    /**
     * Sets the value of the indiceContenido property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoIndiceContenido }
     *     
     */
    public void setIndiceContenido(TipoIndiceContenido value) {
        this.indiceContenido = value;
    }

    /**
     * Gets the value of the firmas property.
     * 
     * @return
     *     possible object is
     *     {@link Firmas }
     *     
     */
    public Firmas getFirmas() {
        return firmas;
    }

    /**
     * Sets the value of the firmas property.
     * 
     * @param value
     *     allowed object is
     *     {@link Firmas }
     *     
     */
    public void setFirmas(Firmas value) {
        this.firmas = value;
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
    // Reads through indiceContenido and scans only its direct children, in document order. It
    // always returns a fresh list, never null.
    public List<TipoDocumentoIndizado> getListaDocumentosIndizados(){
	List<TipoDocumentoIndizado> lista = new ArrayList<TipoDocumentoIndizado>();
	try {
	    
	    // A null indiceContenido throws here, and the catch turns that into an empty list.
	    List<Object> listaTodo = this.getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
	    for (int i=0; i< listaTodo.size(); i++){
		Object elemento=listaTodo.get(i);
		if (elemento instanceof TipoDocumentoIndizado)
		    lista.add((TipoDocumentoIndizado)elemento);
	    }
	    return lista;

	}catch (Exception e){
	    
	}
	// Reached only after an exception, returning whatever was collected before it.
	return lista;
    }
    // Returns the ExpedienteIndizado children of the content, typed as TipoIndiceContenido. The
    // list is empty when indiceContenido is null.
    public List<TipoIndiceContenido> getListaExpedientesIndizados(){
	List<TipoIndiceContenido> lista = new ArrayList<TipoIndiceContenido>();
	try {
	    
	    List<Object> listaTodo = this.getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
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
    // Returns only direct CarpetaIndizada children; the list is empty when indiceContenido is
    // null.
    public List<TipoCarpetaIndizada> getListaCarpetasIndizadas(){
	List<TipoCarpetaIndizada> lista = new ArrayList<TipoCarpetaIndizada>();
	try {
	    
	    List<Object> listaTodo = this.getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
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
