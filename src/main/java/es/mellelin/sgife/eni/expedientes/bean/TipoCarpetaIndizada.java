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

/**
 * Definición de un tipo complejo. Contiene los datos de redundancia para una carpeta indizada, es decir, la información correspondiente a su identificador como carpeta, y los subelementos correspondientes al índice del contenido.
 * 
 * 
 * <p>Java class for TipoCarpetaIndizada complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TipoCarpetaIndizada">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido}IdentificadorCarpeta"/>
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
@XmlType(name = "TipoCarpetaIndizada", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido", propOrder = {
    "identificadorCarpeta",
    "documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada"
})
public class TipoCarpetaIndizada {

    // Takes the class's contenido namespace because the package uses QUALIFIED element form.
    @XmlElement(name = "IdentificadorCarpeta", required = true)
    protected String identificadorCarpeta;
    // Mixed children keep their document order. The element name picks the Java type:
    // ExpedienteIndizado maps to TipoIndiceContenido, and CarpetaIndizada nests this class
    // recursively.
    @XmlElements({
        @XmlElement(name = "DocumentoIndizado", type = TipoDocumentoIndizado.class),
        @XmlElement(name = "ExpedienteIndizado", type = TipoIndiceContenido.class),
        @XmlElement(name = "CarpetaIndizada", type = TipoCarpetaIndizada.class)
    })
    protected List<Object> documentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada;
    // Registered as an XML ID, so it can be the target of an IDREF within the document. The
    // adapter trims the value and collapses inner whitespace runs to one space.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the identificadorCarpeta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificadorCarpeta() {
        return identificadorCarpeta;
    }

    /**
     * Sets the value of the identificadorCarpeta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificadorCarpeta(String value) {
        this.identificadorCarpeta = value;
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
        // Created lazily so callers never get null. The returned list is the live backing list,
        // not a copy.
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
    // Returns a new list holding only the TipoDocumentoIndizado children, in document order.
    // Editing it leaves this object unchanged, and it is never null.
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
	// Reached only if an exception is thrown, returning whatever was collected up to then.
	return lista;
    }
    // Picks ExpedienteIndizado children, which map to TipoIndiceContenido. Nested folders are not
    // searched.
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
    // Returns only direct subfolders. Deeper CarpetaIndizada levels need a call on each result.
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
