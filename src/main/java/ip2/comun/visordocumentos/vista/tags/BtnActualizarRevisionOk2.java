package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * <code>BtnActualizarRevisionOk2</code> es la etiqueta utilizada en el visor de revisi&oacute;n de
 * documentos. Subclase de {@link ip2.fracc.vista.comun.tag.EnlaceTag}
 * <p>
 * Dibuja el icono para actualizar la revisi&oacute;n a OK.
 *
 * @see BtnActualizaRevisionOk
 */
public class BtnActualizarRevisionOk2 extends EnlaceTag {

    /**
     * Attributes set from the page. serieDocumentos and indSerieFirmar are parallel
     * comma-separated lists: the indicator at position n belongs to the document at position n.
     * idDoc1 names the document whose controls are loaded in BOTONERA1.
     */
    String idDocumento;
    String serieDocumentos;
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    String indSerieFirmar;
    String rutaCAINI;
    String idDoc1;


    public void setIdDocumento(String idDocumento) {
        // A null id is stored as "", so the null check in doStartTagInternal only sees null when
        // this setter is never called.
        this.idDocumento = idDocumento != null ? idDocumento : "";
    }

    public void setSerieDocumentos(String serieDocumentos) {
        this.serieDocumentos = serieDocumentos;
    }

    public void setIndFirmar(String indFirmar) {
        this.indFirmar = indFirmar;
    }

    public void setIndDescargar(String indDescargar) {
        this.indDescargar = indDescargar;
    }

    public void setSufijoNegocio(String sufijoNegocio) {
        this.sufijoNegocio = sufijoNegocio;
    }

    /**
     * M&eacute;todo que genera el c&oacute;digo HTML asociado con los botones de actualizar revisi&oacute;n.
     *
     * @see BtnActualizaRevisionOk
     */
    @Override
    public int doStartTagInternal() throws JspException {

        String idDocCifrado = "";
        String serieDocumentosCifrada = "";
        String indFirmarVis1DesEncrip = "";
        String idDoc1DesEncrip = "";
        String destinoEnlace = "";
        String codHTML = "";
        String idDoc1 = this.idDoc1;

        if (this.idDocumento != null) {
            // The key is the session's own secret, so every encrypted value depends on the
            // current session.
            idDocCifrado = CifradorGestor.encrypt(this.idDocumento,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);
        }

        // Runs only when the page passes idDoc1. serieDocumentos and indSerieFirmar must then be
        // non-null, because they are split here before the empty-list check below.
        if (this.idDoc1 != null) {
            // Keep the plain id. The lookup compares it with the plain entries of serieDocumentos,
            // and the next line overwrites the local copy.
            idDoc1DesEncrip = this.idDoc1;
            // From here on idDoc1 holds the encrypted value, which the script sends as
            // IDDOC1, DOC1 and IDDOC.
            idDoc1 = CifradorGestor.encrypt(idDoc1,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);

            ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(this.indSerieFirmar);
            ArrayList arrayDocumentos = cargarSerieEnArray(this.serieDocumentos);

            // For example, ids "10,20" with indicators "S,N" give "S" for id 10. An idDoc1 not in
            // the list keeps an empty indicator; the indicator list must be at least as long, or
            // get throws.
            int posDoc1 = obtenerPosicion(idDoc1DesEncrip, arrayDocumentos);
            if (posDoc1 >= 0)
                indFirmarVis1DesEncrip = (String) arrayIndFirmar.get(posDoc1);

        }

        // With no document list, only a plain link is configured and no script is written.
        if (this.serieDocumentos == null || serieDocumentos.equals("")) {
            setTipo("ENLACE");
        } else {
            serieDocumentosCifrada = CifradorGestor.encrypt(this.serieDocumentos,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);

            destinoEnlace = "javascript:actualizaRevisionOk2();";


            setTipo("IMAGEN");
            // Keeps an image URL already given to the tag. Falls back to "iconos.gesdocok" when it
            // is null or empty.
            setUrlImagen((getUrlImagen() != null & !"".equals(getUrlImagen()) ? getUrlImagen() : "iconos.gesdocok"));
            setDescripcion("Revision correcta");
            setDestinoEnlace(destinoEnlace);
            setLiteral("Revision correcta");

            // Script que recarga las botoneras y la tabla de documentos
            String btn = "<!-- Botón Actualiza Revision Ok -->\n" +
                    "<script type='text/javascript'>\n" +
                    "    function actualizaRevisionOk2()    {\n" +
                    "var urldocBotonera2ok ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&TIPOREVISION=1&IDDOC=" +
                    idDocCifrado + "&" + "SERIEDOCS=" + serieDocumentosCifrada + "&INDFIRMAR=" + codificar(this.indFirmar) +
                    "&INDDESCARGAR=" + codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" +
                    codificar(this.rutaCAINI) + "&" + "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "&IDDOC1=" + idDoc1 + "';\n" +
                    "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC2=" + idDocCifrado +
                    "&DOC1=" + idDoc1 + "&SERIEDOCS=" + serieDocumentosCifrada + "&INDDESCARGAR=" +
                    codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" + codificar(this.rutaCAINI) + "&" +
                    "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "';\n" +
                    "var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC=" +
                    idDoc1 + "&SERIEDOCS=" + serieDocumentosCifrada + "&INDFIRMAR=" + codificar(indFirmarVis1DesEncrip) +
                    "&INDDESCARGAR=" + codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" +
                    codificar(this.rutaCAINI) + "&" + "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "&IDDOC2=" + idDocCifrado + "';\n" +
                    "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || " +
                    "parent.document.getElementById('BOTONERA2').contentDocument;\n" +
                    "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || " +
                    "parent.document.getElementById('BOTONERA1').contentDocument;\n" +
                    "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || " +
                    "parent.document.getElementById('TABLADOCS').contentDocument;\n" +
                    "botonera2.src = urldocBotonera2ok;\n" +
                    "botonera2.location.href = urldocBotonera2ok;\n" +
                    "botonera1.src = urldocBotonera1;\n" +
                    "botonera1.location.href = urldocBotonera1;\n" +
                    "tablaDocs.src = urldocTablaDocs;\n" +
                    "tablaDocs.location.href = urldocTablaDocs;\n" +
                    "}\n" +
                    " </script>\n";


            // The script refreshes BOTONERA2 (ESTADO=19), BOTONERA1 (ESTADO=18, with idDoc1 and
            // its own signing indicator) and TABLADOCS (ESTADO=20). This tag's document goes in
            // DOC2 and idDoc1 goes in DOC1, the reverse of BtnActualizaRevisionOk.
            if (btn.length() > 0) {
                codHTML = codHTML + btn;
            }
        }

        // The script is printed before super.doStartTagInternal, so it precedes anything the
        // parent tag writes.
        if (codHTML.length() > 0) {
            try {
                pageContext.getOut().print(codHTML);
            } catch (IOException e) {
                // Only the message of the IOException is kept, prefixed with the tag name.
                throw new JspTagException("TagBtnActualizaRevisionOk2: " + e.getMessage());
            }
        }

        return super.doStartTagInternal();
    }

    /**
     * UTF-8 encoding for the query strings. A null value becomes the text "null", matching plain
     * concatenation of a null.
     */
    private static String codificar(String valor) {
        if (valor == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(valor, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public void setIndSerieFirmar(String indSerieFirmar) {
        this.indSerieFirmar = indSerieFirmar;
    }

    public String getIndSerieFirmar() {
        return this.indSerieFirmar;
    }

    public void setRutaCAINI(String rutaCAINI) {
        this.rutaCAINI = rutaCAINI;
    }

    public String getRutaCAINI() {
        return this.rutaCAINI;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public String getSerieDocumentos() {
        return this.serieDocumentos;
    }

    public String getIndFirmar() {
        return this.indFirmar;
    }

    public String getIndDescargar() {
        return this.indDescargar;
    }

    public String getSufijoNegocio() {
        return this.sufijoNegocio;
    }

    public void setIdDoc1(String idDoc1) {
        this.idDoc1 = idDoc1;
    }

    public String getIdDoc1() {
        return this.idDoc1;
    }


    /**
     * M&eacute;todo para convertir la lista de documentos en un array con los <i>idDoc</i> de los documentos.
     *
     * @param serieDocumentos
     * @return un array con los idDoc de la serie de documentos
     */
    private ArrayList cargarSerieEnArray(String serieDocumentos) {

        // Splits on every comma and keeps empty pieces: "A,,B" gives [A, "", B] and "" gives [""].
        // Pieces are not trimmed. A null list throws NullPointerException.
        ArrayList arrayDocumentos = new ArrayList();
        String elemIdDoc = new String("");
        int posInic = 0;

        int posComa = serieDocumentos.indexOf(",", posInic);

        int i = 0;
        while (posComa != -1) {
            elemIdDoc = serieDocumentos.substring(posInic, posComa);
            arrayDocumentos.add(i, elemIdDoc);
            i = i + 1;
            posInic = posComa + 1;

            posComa = serieDocumentos.indexOf(",", posInic);
        }

        // The last piece is always added, so the result is never empty.
        elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
        arrayDocumentos.add(i, elemIdDoc);

        return arrayDocumentos;
    }


    /**
     * M&eacute;todo para obtener la posici&oacute;n del idDoc de un documento en un array de idDocs.
     *
     * @param idDocumento
     * @param arrayDocumentos
     * @return Entero con la posicion del docuemto en el array
     */
    private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos) {
        String idDocComparar = new String("");
        int indiceDocActual = 0;

        // First match by equals, or -1 when absent. Duplicate ids resolve to their first position.
        indiceDocActual = arrayDocumentos.indexOf(idDocumento);

        return indiceDocActual;
    }

    /**
     * M&eacute;todo para convertir la lista de indicadores de firma en un array con los indicadores de sus documentos correspondientes.
     *
     * @param indSerieFirmar
     * @return Array de indicadores de firma secuenciales al array de idDocs
     *
     * @see #cargarSerieEnArray
     * @see #obtenerPosicion
     */
    private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar) {

        // Same splitting as cargarSerieEnArray, so positions match only when both lists have the
        // same number of commas.
        ArrayList arrayIndFirmar = new ArrayList();
        String elemIndFirma = new String("");
        int posInic = 0;

        int posComa = indSerieFirmar.indexOf(",", posInic);

        int i = 0;
        while (posComa != -1) {
            elemIndFirma = indSerieFirmar.substring(posInic, posComa);
            arrayIndFirmar.add(i, elemIndFirma);
            i = i + 1;
            posInic = posComa + 1;

            posComa = indSerieFirmar.indexOf(",", posInic);
        }

        elemIndFirma = indSerieFirmar.substring(posInic, indSerieFirmar.length());
        arrayIndFirmar.add(i, elemIndFirma);

        return arrayIndFirmar;
    }
}
