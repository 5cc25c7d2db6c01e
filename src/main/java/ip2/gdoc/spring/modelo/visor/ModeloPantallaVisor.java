/*
 * Carries the state of a single viewer screen: the current document, the list of documents it
 * belongs to, lists of identifiers and signature indicators, the position within that series and
 * an open map of application data. The getters and setters return and store the given references
 * as they are, so a list or map passed in is shared with the caller, not copied. Every object
 * placed in these fields must itself be serializable for an instance to be serialized.
 */
package ip2.gdoc.spring.modelo.visor;

import ip2.gdoc.spring.modelo.comun.Documento;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ModeloPantallaVisor implements Serializable {

	private Documento documento;
	private List<Documento> listaDocumentos;
	private String sufijoNegocio;
	private List<String> listaIndicadoresDeFirma;
    private List<String> listaIdDocumentos;
    /**
     * A primitive int, so a position that was never set reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int posicionDelDocumentoEnLaSerie;
    /**
     * Keys and values are typed Serializable so the whole map can be serialized along with the
     * model.
     */
    private Map<Serializable, Serializable> datosApp;
    private String cerradaFirma;
    
    
    public Documento getDocumento() {
        return documento;
    }
    public void setDocumento(Documento documento) {
        this.documento = documento;
    }
    public List<Documento> getListaDocumentos() {
        return listaDocumentos;
    }
    public void setListaDocumentos(List<Documento> listaDocumentos) {
        this.listaDocumentos = listaDocumentos;
    }
    public String getSufijoNegocio() {
        return sufijoNegocio;
    }
    public void setSufijoNegocio(String sufijoNegocio) {
        this.sufijoNegocio = sufijoNegocio;
    }
    public List<String> getListaIndicadoresDeFirma() {
        return listaIndicadoresDeFirma;
    }
    public void setListaIndicadoresDeFirma(List<String> listaIndicadoresDeFirma) {
        this.listaIndicadoresDeFirma = listaIndicadoresDeFirma;
    }
    public List<String> getListaIdDocumentos() {
        return listaIdDocumentos;
    }
    public void setListaIdDocumentos(List<String> listaIdDocumentos) {
        this.listaIdDocumentos = listaIdDocumentos;
    }
    public int getPosicionDelDocumentoEnLaSerie() {
        return posicionDelDocumentoEnLaSerie;
    }
    public void setPosicionDelDocumentoEnLaSerie(int posicionDelDocumentoEnLaSerie) {
        this.posicionDelDocumentoEnLaSerie = posicionDelDocumentoEnLaSerie;
    }
    public Map<Serializable, Serializable> getDatosApp() {
        return datosApp;
    }
    public void setDatosApp(Map<Serializable, Serializable> datosApp) {
        this.datosApp = datosApp;
    }
    public String getCerradaFirma() {
        return cerradaFirma;
    }
    public void setCerradaFirma(String cerradaFirma) {
        this.cerradaFirma = cerradaFirma;
    }
    
    
}
