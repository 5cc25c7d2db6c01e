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
 * <code>BtnActualizaRevisionOk</code> es la etiqueta utilizada en el visor de revisi&oacute;n de documentos.
 * Subclase de {@link ip2.fracc.vista.comun.tag.EnlaceTag}
 * <p>
 * Dibuja el icono para actualizar la revisi&oacute;n a OK.
 *
 * @see BtnActualizarRevisionOk2
 */
public class BtnActualizaRevisionOk extends EnlaceTag {

    /**
     * Attributes set from the page. serieDocumentos and indSerieFirmar are parallel
     * comma-separated lists: the indicator at position n belongs to the document at position n.
     * idDoc2 names the document whose controls are loaded in BOTONERA2.
     */
    String idDocumento;
    String serieDocumentos;
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    String indSerieFirmar;
    String rutaCAINI;
    String idDoc2;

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
     * @see BtnActualizarRevisionOk2
     */
    @Override
    public int doStartTagInternal() throws JspException {

        String idDocCifrado = "";
        String indFirmarVis2DesEncrip = "";
        String idDoc2DesEncrip = "";
        String destinoEnlace = "";
        String codHTML = "";
        String idDoc2 = this.idDoc2;

        if (this.idDocumento != null) {
            // The key is the session's own secret, so every encrypted value depends on the
            // current session.
            idDocCifrado = CifradorGestor.encrypt(this.idDocumento,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);
        }

        // Runs only when the page passes idDoc2. serieDocumentos and indSerieFirmar must then be
        // non-null, because they are split here before the empty-list check below.
        if (this.idDoc2 != null) {
            // Keep the plain id. The lookup below compares it with the plain entries of
            // serieDocumentos, and the next line overwrites the local copy with the encrypted form.
            idDoc2DesEncrip = this.idDoc2;
            // From here on idDoc2 holds the encrypted value, and the script sends that value
            // as IDDOC2, DOC2 and IDDOC.
            idDoc2 = CifradorGestor.encrypt(idDoc2,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);
            ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(this.indSerieFirmar);
            ArrayList arrayDocumentos = cargarSerieEnArray(this.serieDocumentos);

            // The signing indicator for idDoc2 is read from the same position in the indicator
            // list. For example, ids "10,20,30" with "S,N,S" give "N" for id 20. An idDoc2 not in
            // the list keeps an empty indicator; the indicator list must be at least as long, or
            // get throws.
            int posDoc2 = obtenerPosicion(idDoc2DesEncrip, arrayDocumentos);
            if (posDoc2 >= 0)
                indFirmarVis2DesEncrip = (String) arrayIndFirmar.get(posDoc2);

        }

        // With no document list, only a plain link is configured: no script is written and no
        // destination is set here.
        if (serieDocumentos == null || serieDocumentos.equals("")) {
            setTipo("ENLACE");
        } else {
            String serieDocumentosCifrada = "";

            serieDocumentosCifrada = CifradorGestor.encrypt(this.serieDocumentos,
                    CifradorGestor.claveSesion(super.pageContext.getSession()), true);

            destinoEnlace = "javascript:actualizaRevisionOk();";
            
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
                    "    function actualizaRevisionOk()    {\n" +
                    "var urldocBotonera1ok ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&TIPOREVISION=1&IDDOC=" +
                    idDocCifrado + "&" + "SERIEDOCS=" + serieDocumentosCifrada + "&INDFIRMAR=" + codificar(this.indFirmar) +
                    "&INDDESCARGAR=" + codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" +
                    codificar(this.rutaCAINI) + "&" + "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "&IDDOC2=" + idDoc2 + "';\n" +
                    "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1=" +
                    idDocCifrado + "&DOC2=" + idDoc2 + "&SERIEDOCS=" + serieDocumentosCifrada + "&INDDESCARGAR=" +
                    codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" + codificar(this.rutaCAINI) + "&" +
                    "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "';\n" +
                    "var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC=" +
                    idDoc2 + "&SERIEDOCS=" + serieDocumentosCifrada + "&INDFIRMAR=" + codificar(indFirmarVis2DesEncrip) +
                    "&INDDESCARGAR=" + codificar(this.indDescargar) + "&INDSERIEFIRMAR=" + codificar(this.indSerieFirmar) + "&RUTACAINI=" +
                    codificar(this.rutaCAINI) + "&" + "SUFNEGOCIO=" + codificar(this.sufijoNegocio) + "&IDDOC1=" + idDocCifrado + "';\n" +
                    "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || " +
                    "parent.document.getElementById('BOTONERA1').contentDocument;\n" +
                    "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || " +
                    "parent.document.getElementById('BOTONERA2').contentDocument;\n" +
                    "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || " +
                    "parent.document.getElementById('TABLADOCS').contentDocument;\n" +
                    "botonera1.src = urldocBotonera1ok;\n" +
                    "botonera1.location.href = urldocBotonera1ok;\n" +
                    "botonera2.src = urldocBotonera2;\n" +
                    "botonera2.location.href = urldocBotonera2;\n" +
                    "tablaDocs.src = urldocTablaDocs;\n" +
                    "tablaDocs.location.href = urldocTablaDocs;\n" +
                    "}\n" +
                    " </script>\n";

            // The script refreshes three frames of the parent page: BOTONERA1 (ESTADO=18),
            // TABLADOCS (ESTADO=20, with this document as DOC1 and idDoc2 as DOC2) and BOTONERA2
            // (ESTADO=19, with idDoc2 and its own signing indicator).
            if (btn.length() > 0) {
                codHTML = codHTML + btn;
            }
        }

        // The script is printed before super.doStartTagInternal runs, so it comes ahead of
        // anything the parent tag writes.
        if (codHTML.length() > 0) {
            try {
                pageContext.getOut().print(codHTML);
            } catch (IOException e) {
                // Only the message of the IOException is kept, prefixed with the tag name.
                throw new JspTagException("TagBtnActualizaRevisionOk: " + e.getMessage());
            }
        }

        return super.doStartTagInternal();
    }

    /**
     * Encodes a value for the query strings in UTF-8. A null value becomes the text "null", the
     * same text that plain string concatenation gives for null.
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

    /**
     * Takes the plain id. doStartTagInternal encrypts a local copy, so getIdDoc2 keeps
     * returning the plain value.
     */
    public void setIdDoc2(String idDoc2) {
        this.idDoc2 = idDoc2;
    }

    public String getIdDoc2() {
        return this.idDoc2;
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


    /**
     * M&eacute;todo para convertir la lista de documentos en un array con los <i>idDoc</i> de los documentos.
     *
     * @param serieDocumentos
     * @return un array con los idDoc de la serie de documentos
     */
    private ArrayList cargarSerieEnArray(String serieDocumentos) {

        // Splits on every comma and keeps empty pieces: "A,,B" gives [A, "", B], "A," gives [A,
        // ""] and "" gives [""]. Pieces are not trimmed, so " B" does not match "B". A null list
        // throws NullPointerException.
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

        // The text after the last comma, or the whole string when there is none, is always added,
        // so the result is never empty.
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

        // indexOf compares with equals and returns the first match, or -1 when the id is absent.
        // Duplicate ids resolve to their first position.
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

        // Same splitting as cargarSerieEnArray, so positions only line up with the document list
        // when both lists have the same number of commas.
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
