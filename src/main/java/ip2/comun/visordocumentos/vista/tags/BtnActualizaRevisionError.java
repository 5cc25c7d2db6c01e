/*
 * Emits, as a JSP custom tag, an image link whose click runs an inline script that reloads three
 * frames of the parent page (BOTONERA1, TABLADOCS and BOTONERA2) with servlet URLs for an
 * error-revision view of two documents. The tag attributes arrive through setters.
 * doStartTagInternal encrypts the document ids and the series with a key from claveSesion on the
 * current session, and looks up the second document's signing flag by its position in the
 * comma-separated series. It then prints the script and hands over to the parent link tag. With an
 * empty series, no script is printed and only the link type changes.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class BtnActualizaRevisionError extends EnlaceTag  {
    String idDocumento;
    String serieDocumentos;
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    /**
     * Comma-separated flags read in parallel with serieDocumentos: the entry at position i is the
     * signing flag for the i-th document of the series.
     */
    String indSerieFirmar;
    String rutaCAINI;
    /**
     * Plain id of the document loaded into BOTONERA2; its signing flag is found by matching it
     * exactly against the entries of serieDocumentos.
     */
    String idDoc2;

    /**
     * A null id is stored as an empty string, so once the attribute is set the encryption at the
     * start of doStartTagInternal runs even for an empty value.
     */
    public void setIdDocumento(String idDocumento) {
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


    @Override
    public int doStartTagInternal() throws JspException {
        String idDocCifrado = "";
        String indFirmarVis2 = "";
        String destinoEnlace = "";
        String idDoc2DesEncrip = "";
        String codHTML = "";
        String btn = "";
        // Working on a local copy means the encryption below replaces only the local value, and
        // the field keeps the plain id. If idDoc2 is null, the local stays null and is
        // concatenated into the URLs as the text "null".
        String idDoc2 = this.idDoc2;
        if (idDocumento != null)     {
            idDocCifrado = CifradorGestor.encrypt(idDocumento,  CifradorGestor.claveSesion(super.pageContext.getSession()) ,true);
        }
        if (idDoc2 != null)     {
                    // Keeps the unencrypted id, because the lookup in the series below compares
                    // plain values, not encrypted ones.
                    idDoc2DesEncrip = idDoc2;
                    idDoc2 = CifradorGestor.encrypt(idDoc2,  CifradorGestor.claveSesion(super.pageContext.getSession()) ,true);
                    //Obtenemos la posicion del argumento IDDOC, con el fin de obtener su Indicador de Firma
                    ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
                    // Both indSerieFirmar and serieDocumentos must be non-null when idDoc2 is set,
                    // since the splitters call indexOf on them directly. Example: series "A,B,C"
                    // with flags "S,N,S" and idDoc2 "B" gives position 1 and flag "N".
                    ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);

                    int posDoc2 = obtenerPosicion(idDoc2DesEncrip, arrayDocumentos);
                    // An idDoc2 not in serieDocumentos (position -1) keeps an empty flag. Throws
                    // IndexOutOfBoundsException when indSerieFirmar has fewer entries than the
                    // position.
                    if (posDoc2 >= 0)
                        indFirmarVis2 = (String)arrayIndFirmar.get(posDoc2);
            }
        // With no series, the tag only switches to the ENLACE type; codHTML stays empty, so the
        // print block below is skipped.
        if (serieDocumentos == null || serieDocumentos.equals("")){
            this.setTipo("ENLACE");
            }
        else    {
                String serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()),true);
                // The link's destination calls the function defined in the script below, so the
                // two names must stay identical.
                destinoEnlace = "javascript:actualizaRevisionErrores();";
                setTipo("IMAGEN");
                // Keeps a caller-supplied image and falls back to the "iconos.gesdocaviso" key
                // only when it is null or empty.
                setUrlImagen((getUrlImagen() != null & !"".equals(getUrlImagen()) ? getUrlImagen() : "iconos.gesdocaviso"));
                setDescripcion("Revisión errores");
                setDestinoEnlace(destinoEnlace);
                setLiteral("Revisión errores");

                // The script points BOTONERA1 at state 18 with TIPOREVISION=2 for the current
                // document. It points TABLADOCS at state 20, with DOC1 as the current document and
                // DOC2 as the second one, and BOTONERA2 at state 19 for the second document with
                // its looked-up flag. Encrypted values are inserted as returned by encrypt, while
                // plain attributes go through codificarParametro. Each frame gets both src and
                // location.href set.
                btn =  "<!-- Botón Actualiza Revision Error-->\n" +
                        "<script type='text/javascript'>\n" +
                        "    function actualizaRevisionErrores()    {\n" +
                        "var urldocBotonera1Error ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&TIPOREVISION=2&IDDOC=" + idDocCifrado + "&SERIEDOCS=" + serieDocumentosCifrada +
                        "&INDFIRMAR=" + codificarParametro(indFirmar) + "&INDDESCARGAR=" + codificarParametro(indDescargar) +"&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) +
                        "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "&IDDOC2=" + idDoc2 + "';\n" +
                        "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1=" + idDocCifrado + "&DOC2=" + idDoc2 + "&SERIEDOCS=" + serieDocumentosCifrada +
                        "&INDDESCARGAR=" + codificarParametro(indDescargar) + "&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) + "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "';\n"+
                        "var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC=" + idDoc2 + "&SERIEDOCS=" +  serieDocumentosCifrada +
                        "&INDFIRMAR=" + codificarParametro(indFirmarVis2) + "&INDDESCARGAR=" + codificarParametro(indDescargar) + "&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) +
                        "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "&IDDOC1=" + idDocCifrado + "';\n"+
                        "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n" +
                        "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n" +
                        "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n" +
                        "botonera1.src = urldocBotonera1Error;\n" +
                        "botonera1.location.href = urldocBotonera1Error;\n" +
                        "botonera2.src = urldocBotonera2;\n" +
                        "botonera2.location.href = urldocBotonera2;\n" +
                        "tablaDocs.src = urldocTablaDocs;\n" +
                        "tablaDocs.location.href = urldocTablaDocs;\n" +
                        "}\n" +
                        " </script>\n";
                    if (btn.length() > 0)
                        codHTML = codHTML + btn;
            }

        // Output is written before delegating to the parent, so the script precedes whatever the
        // parent tag emits.
        if (codHTML.length() > 0)   {
            try {
                  this.pageContext.getOut().print(codHTML);
                 }
            catch (java.io.IOException ioe) {
                // The IOException is rethrown as a JspTagException carrying its message, prefixed
                // with the tag name.
                throw new javax.servlet.jsp.JspTagException("TagBtnActualizaRevisionError: "+ioe.getMessage());
             }
        }

        return super.doStartTagInternal();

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
    public void setIdDoc2 (String idDoc2)   {
            this.idDoc2 = idDoc2;
    }
    public String getIdDoc2()   {
            return idDoc2;
    }
    public String getIdDocumento() {
       return idDocumento;
    }
    public String getSerieDocumentos() {
       return serieDocumentos;
    }
    public String getIndFirmar() {
       return indFirmar;
    }
    public String getIndDescargar() {
       return indDescargar;
    }
    public String getSufijoNegocio() {
       return sufijoNegocio;
    }

    /**
     * String.valueOf turns a null attribute into "null" before encoding. UTF-8 URL encoding
     * escapes separators, so "S,N" becomes "S%2CN" and a space becomes "+". The checked exception
     * cannot occur for UTF-8, which every Java platform supports, so it is wrapped unchecked.
     */
    private static String codificarParametro(String valor) {
        try {
            return URLEncoder.encode(String.valueOf(valor), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


       /**
        * Splits on every comma and keeps empty entries: "A,,B" gives ["A", "", "B"], "A," gives
        * ["A", ""] and "" gives [""]. Entries are not trimmed, so " B" does not match "B" in
        * obtenerPosicion.
        */
       private ArrayList cargarSerieEnArray(String serieDocumentos)	{
           ArrayList arrayDocumentos = new ArrayList();
           String elemIdDoc = new String("");
           int posInic = 0;
           int posComa = 0, i = 0;
           posComa = serieDocumentos.indexOf (",", posInic);
           while (posComa != -1)  {
               elemIdDoc = serieDocumentos.substring(posInic,posComa);
               arrayDocumentos.add(i, elemIdDoc);
               i++;
               posInic = posComa +1;
               posComa=serieDocumentos.indexOf(",", posInic);
           }
           elemIdDoc = serieDocumentos.substring(posInic,serieDocumentos.length());
           arrayDocumentos.add(i, elemIdDoc);
           return arrayDocumentos;
       }

       /**
        * Returns the index of the first entry equal to idDocumento, or -1 when none matches; for
        * ["A", "B"] and "B" it returns 1.
        */
       private static int obtenerPosicion (String idDocumento, ArrayList arrayDocumentos)	{
           int indiceDocActual = 0;
           String elemIdDoc = new String("");
           indiceDocActual = arrayDocumentos.indexOf(idDocumento);
           return indiceDocActual;
       }

       /**
        * Uses the same comma splitting as cargarSerieEnArray, so flags line up with documents
        * position by position only when both strings hold the same number of commas.
        */
       private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar)	{
           ArrayList arrayIndFirmar = new ArrayList();
           String elemIndFirma = new String("");
           int posInic = 0;
           int posComa = 0, i = 0;
           posComa = indSerieFirmar.indexOf (",", posInic);
           while (posComa != -1)  {
               elemIndFirma = indSerieFirmar.substring(posInic,posComa);
               arrayIndFirmar.add(i, elemIndFirma);
               i++;
               posInic = posComa +1;
               posComa=indSerieFirmar.indexOf(",", posInic);
           }
           elemIndFirma = indSerieFirmar.substring(posInic,indSerieFirmar.length());
           arrayIndFirmar.add(i, elemIndFirma);
           return arrayIndFirmar;
      }
}
