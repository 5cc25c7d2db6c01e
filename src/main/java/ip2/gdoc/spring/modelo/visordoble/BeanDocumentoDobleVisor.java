/*
 * Bundles the per-document data shown by the double viewer: identifiers for the document and for
 * each of two viewers, revision data, signature status strings, a signature count and state, a
 * title and three free info strings. Each property has a getter and a setter that store values as
 * given. Only numFirmas and estadoFirma start with non-default values; every other field starts
 * null.
 */
package ip2.gdoc.spring.modelo.visordoble;

import ip2.gdoc.spring.modelo.comun.Firmas;

import java.io.Serializable;

/**
 * Esta clase contiene datos necesarios para soportar las vistas requeridas por el DobleVisor.
 */
public class BeanDocumentoDobleVisor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String idDoc;
    private String visor1;
    private String visor2;
    private String revision;
    /**
     * Starts at -1 rather than 0, so a bean whose count was never set can be told apart from one
     * explicitly set to zero signatures.
     */
    private int numFirmas = -1;
    private String firmado;
    private String firmaValida;
    /**
     * The signature flags firmado, firmaValida and aFirmar are plain Strings, so their accepted
     * values are decided by callers and are not checked here.
     */
    private String aFirmar;
    private String titulo;
    private String cargado;
    private String descRevision;
    private String tipoFirma;
    /**
     * Defaults to Firmas.EstadoFirma.NORECUPERADO instead of null, so getEstadoFirma returns null
     * only after setEstadoFirma has been called with null.
     */
    private Firmas.EstadoFirma estadoFirma = Firmas.EstadoFirma.NORECUPERADO;
    private String info1;
    private String info2;
    private String info3;
    
    public BeanDocumentoDobleVisor() {
    }

    public String getIdDoc() {
        return idDoc;
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }

    public String getVisor1() {
        return visor1;
    }

    public void setVisor1(String visor1) {
        this.visor1 = visor1;
    }

    public String getVisor2() {
        return visor2;
    }

    public void setVisor2(String visor2) {
        this.visor2 = visor2;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getFirmado() {
        return firmado;
    }

    public void setFirmado(String firmado) {
        this.firmado = firmado;
    }

    public String getFirmaValida() {
        return firmaValida;
    }

    public void setFirmaValida(String firmaValida) {
        this.firmaValida = firmaValida;
    }
  

    /**
     * The accessor names getaFirmar and setaFirmar keep the lower-case a of the field. Renaming
     * them changes the bean property name that reflection-based callers resolve.
     */
    public String getaFirmar() {
        return aFirmar;
    }

    public void setaFirmar(String aFirmar) {
        this.aFirmar = aFirmar;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getCargado() {
        return cargado;
    }

    public void setCargado(String cargado) {
        this.cargado = cargado;
    }

    public String getDescRevision() {
        return descRevision;
    }

    public void setDescRevision(String descRevision) {
        this.descRevision = descRevision;
    }

    public int getNumFirmas() {
        return numFirmas;
    }

    public void setNumFirmas(int numFirmas) {
        this.numFirmas = numFirmas;
    }

    public String getTipoFirma() {
        return tipoFirma;
    }

    public void setTipoFirma(String tipoFirma) {
        this.tipoFirma = tipoFirma;
    }

    public Firmas.EstadoFirma getEstadoFirma() {
        return estadoFirma;
    }

    public void setEstadoFirma(Firmas.EstadoFirma estadoFirma) {
        this.estadoFirma = estadoFirma;
    }
    
    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

}
