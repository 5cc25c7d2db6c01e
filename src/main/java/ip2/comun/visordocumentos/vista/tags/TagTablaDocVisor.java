/*
 * Prints an iframe named TABLADOCS that asks ServletAccion for action VER_DOC in state 20. The two
 * document identifiers and the document series are encrypted with the session key before they go
 * into the URL. The flags, the business suffix and the initial path set by the page are passed as
 * they are.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>Title: TagTablaDocVisor</p>
 * <p>Description: TAG que genera el marco con la tabla de documentos del visor</p>
 */
public class TagTablaDocVisor extends TagSupport {

    String doc1;
    String doc2;
    String serieDocumentos;
    String indDescargar;
    String sufijoNegocio;
    String indSerieFirmar;
    String rutaCAINI;

    public int doStartTag() {

        return TagSupport.SKIP_BODY;
    }

    public int doEndTag() throws JspTagException {

        // The locals doc1 and doc2 declared below shadow the fields, so the getters keep returning
        // the unencrypted values the page set.
        String serieDocumentosCifrada = new String("");

        // Se cifran los documentos con la clave secreta de la sesión
        String doc1 = CifradorGestor.encrypt(this.doc1, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
        // All three values use the same key from CifradorGestor.claveSesion, with the flag true,
        // whereas FormularioSinFirma passes false.
        String doc2 = CifradorGestor.encrypt(this.doc2, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
        serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()), true);

        // Generamos el código HTML del TAG
        String iframes = " <IFRAME NAME=\"TABLADOCS\"  ID=\"TABLADOCS\" SRC=\"ServletAccion?ACCION=VER_DOC&ESTADO=20&navpanes=0&DOC1=" + doc1 + "&DOC2=" + doc2 + "&SERIEDOCS=" + serieDocumentosCifrada + "&INDSERIEFIRMAR=" + indSerieFirmar + "&RUTACAINI=" + rutaCAINI + "&SUFNEGOCIO=" + sufijoNegocio + "&INDDESCARGAR=" + indDescargar + "\" width=\"100%\" height=\"100%\" scrolling=\"auto\" frameborder=\"0\"> </IFRAME> ";
        // Unencrypted fields left unset are concatenated as the text null, for example
        // INDDESCARGAR=null, because Java string concatenation writes null that way.
        try {
            pageContext.getOut().print(iframes);
        } catch (Exception ex) {
            throw new JspTagException("TagTablaDocVisor: " + ex.getMessage());
        }

        return TagSupport.EVAL_PAGE;
    }

    // Getters y Setters

    public void setDoc1(String doc1) {
        this.doc1 = doc1;
    }

    public String getDoc1() {
        return doc1;
    }

    public void setDoc2(String doc2) {
        this.doc2 = doc2;
    }

    public String getDoc2() {
        return doc2;
    }

    public void setSerieDocumentos(String serieDocumentos) {
        this.serieDocumentos = serieDocumentos;
    }

    public String getSerieDocumentos() {
        return serieDocumentos;
    }

    public void setIndDescargar(String indDescargar) {
        this.indDescargar = indDescargar;
    }

    public String getIndDescargar() {
        return indDescargar;
    }

    public void setSufijoNegocio(String sufijoNegocio) {
        this.sufijoNegocio = sufijoNegocio;
    }

    public String getSufijoNegocio() {
        return sufijoNegocio;
    }

    public void setIndSerieFirmar(String indSerieFirmar) {
        this.indSerieFirmar = indSerieFirmar;
    }

    public String getIndSerieFirmar() {
        return indSerieFirmar;
    }

    public void setRutaCAINI(String rutaCAINI) {
        this.rutaCAINI = rutaCAINI;
    }

    public String getRutaCAINI() {
        return rutaCAINI;
    }

}
