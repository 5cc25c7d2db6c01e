/*
 * Collects what a double-viewer page needs: series strings and flags, a business suffix, a page
 * title, a revision type, a total record count, a map of URI parameters, two DocumentoVisor
 * entries for sides A and B, and the document list. It is a serializable holder whose getters and
 * setters store the given values unchanged.
 */
package ip2.gdoc.spring.modelo.visordoble;

import es.mellelin.gestordocumentos.spring.models.DocumentoVisor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Clase de que genera un modelo para el visor doble.
 */ 
public class ModeloVisorDoble implements Serializable{

    private static final long serialVersionUID = -396118834450937436L;
    
    private String serieDocsCifrado;
    private String serieDocs;
    private String indSerieFirmar;
    private String indVentanaNueva;
    private String sufNegocio;
    private String tituloPagina;
    private String tipoRevision;
    /**
     * A boxed Integer, so it is null until set. Unboxing it into an int before a value is stored
     * throws NullPointerException.
     */
    private Integer numeroRegistros; //  número total de registros en la búsqueda
    /**
     * A raw Map type, so keys and values are unchecked and callers must cast what they read. For
     * an instance to serialize, the map and its contents must be serializable.
     */
    private Map parametrosURI;
    
    /**
     * These two fields have no private modifier, so other classes in this package can read and
     * replace them directly, bypassing the setters.
     */
    DocumentoVisor documentoVisorA;
    DocumentoVisor documentoVisorB;
    
    /**
     * Nothing here ties documentoVisorA or documentoVisorB to elements of this list; keeping them
     * consistent is up to callers.
     */
    private List<DocumentoVisor> listaDocumentos;
    


    public Integer getNumeroRegistros() {
        return numeroRegistros;
    }

    public void setNumeroRegistros(Integer numeroRegistros) {
        this.numeroRegistros = numeroRegistros;
    }

    public String getSerieDocsCifrado() {
        return serieDocsCifrado;
    }

    public void setSerieDocsCifrado(String serieDocsCifrado) {
        this.serieDocsCifrado = serieDocsCifrado;
    }

    public String getSerieDocs() {
        return serieDocs;
    }

    public void setSerieDocs(String serieDocs) {
        this.serieDocs = serieDocs;
    }

    public String getIndSerieFirmar() {
        return indSerieFirmar;
    }

    public void setIndSerieFirmar(String indSerieFirmar) {
        this.indSerieFirmar = indSerieFirmar;
    }

    public String getIndVentanaNueva() {
        return indVentanaNueva;
    }

    public void setIndVentanaNueva(String indVentanaNueva) {
        this.indVentanaNueva = indVentanaNueva;
    }

    public String getSufNegocio() {
        return sufNegocio;
    }

    public void setSufNegocio(String sufNegocio) {
        this.sufNegocio = sufNegocio;
    }

    public String getTituloPagina() {
        return tituloPagina;
    }

    public void setTituloPagina(String tituloPagina) {
        this.tituloPagina = tituloPagina;
    }

    public String getTipoRevision() {
        return tipoRevision;
    }

    public void setTipoRevision(String tipoRevision) {
        this.tipoRevision = tipoRevision;
    }

    public Map getParametrosURI() {
        return parametrosURI;
    }

    public void setParametrosURI(Map parametrosURI) {
        this.parametrosURI = parametrosURI;
    }

    
    public DocumentoVisor getDocumentoVisorA() {
        return documentoVisorA;
    }

    public void setDocumentoVisorA(DocumentoVisor documentoVisorA) {
        this.documentoVisorA = documentoVisorA;
    }

    public DocumentoVisor getDocumentoVisorB() {
        return documentoVisorB;
    }

    public void setDocumentoVisorB(DocumentoVisor documentoVisorB) {
        this.documentoVisorB = documentoVisorB;
    }

    public List<DocumentoVisor> getListaDocumentos() {
        return listaDocumentos;
    }

    public void setListaDocumentos(List<DocumentoVisor> listaDocumentos) {
        this.listaDocumentos = listaDocumentos;
    }

    

}
