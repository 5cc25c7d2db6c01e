/*
 * Builds the mirror of the first error-revision button: the current document is reloaded in
 * BOTONERA2 in error-revision mode, while a companion document goes to BOTONERA1 together with its
 * signing flag. Attributes come in through setters. doStartTagInternal encrypts the ids and the
 * series with a key from claveSesion on the session, and finds the companion's flag at its
 * position in the comma-separated series. It then prints a script that reloads BOTONERA2,
 * BOTONERA1 and TABLADOCS in the parent page, and finally calls the parent tag. Without a series,
 * only the link type is set.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class BtnActualizaRevisionError2 extends EnlaceTag  {
    String idDocumento;
    String serieDocumentos;
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    /**
     * Comma-separated signing flags; the flag for a document is the entry at the same position
     * that document holds in serieDocumentos.
     */
    String indSerieFirmar;
    String rutaCAINI;
    /**
     * Plain id of the companion document shown in BOTONERA1; it must equal one series entry
     * exactly for a flag to be found.
     */
    String idDoc1;

    /**
     * Null is normalised to an empty string, so after the setter runs the current-document
     * encryption always takes place.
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
        String indFirmarVis1 = "";
        String idDoc1DesEncrip = "";
        String destinoEnlace = "";
        String codHTML = "";
        String btn = "";
        // The local copy is overwritten with its encrypted form below, leaving the field, and
        // getIdDoc1, with the plain id. When idDoc1 is null, the URLs receive the text "null" in
        // its place.
        String idDoc1 = this.idDoc1;
        //Consideramos dos posibilidades:
        //1.- Llegaron ambos argumentos
        //2.- Llego uno de los argumentos
        if (idDocumento != null)     {
            idDocCifrado = CifradorGestor.encrypt(idDocumento,  CifradorGestor.claveSesion(super.pageContext.getSession()) ,true);
        }
        if (idDoc1 != null)     {
                // The plain id is saved first because the series entries it is matched against are
                // unencrypted.
                idDoc1DesEncrip = idDoc1;
                idDoc1 = CifradorGestor.encrypt(idDoc1,  CifradorGestor.claveSesion(super.pageContext.getSession()) ,true);
                //Obtenemos la posicion del argumento IDDOC, con el fin de obtener su Indicador de Firma
                ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
                // When idDoc1 is set, neither list may be null, as the splitters call indexOf on
                // them at once. Example: series "X,Y" with flags "N,S" and idDoc1 "X" gives
                // position 0 and flag "N".
                ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);

                int posDoc1 = obtenerPosicion(idDoc1DesEncrip, arrayDocumentos);
                // An idDoc1 missing from serieDocumentos (position -1) keeps an empty flag. Throws
                // IndexOutOfBoundsException when indSerieFirmar is shorter than the position.
                if (posDoc1 >= 0)
                    indFirmarVis1 = (String)arrayIndFirmar.get(posDoc1);
        }
        // A null or empty series leaves codHTML empty, so no script is printed and the tag is only
        // set to the ENLACE type.
        if (serieDocumentos == null || serieDocumentos.equals("")){
            this.setTipo("ENLACE");
            }
        else    {
                String serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos,CifradorGestor.claveSesion(super.pageContext.getSession()) ,true);
                // The function name in this destination must match the one declared in the
                // generated script.
                destinoEnlace = "javascript:actualizaRevisionErrores2();";
                setTipo("IMAGEN");
                // Uses "iconos.gesdocaviso" as the image only when no non-empty image was
                // supplied.
                setUrlImagen((getUrlImagen() != null & !"".equals(getUrlImagen()) ? getUrlImagen() : "iconos.gesdocaviso"));
                setDescripcion("Revisión errores");
                setDestinoEnlace(destinoEnlace);
                setLiteral("Revisión errores");

               // Roles are swapped relative to the first button. BOTONERA2 gets state 19 with
               // TIPOREVISION=2 for the current document, and TABLADOCS gets state 20 with DOC2 as
               // the current document and DOC1 as the companion. BOTONERA1 gets state 18 for the
               // companion with its looked-up flag. Encrypted ids and series are inserted as
               // returned, and other attributes are URL-encoded.
               btn =  "<!-- Botón Actualiza Revision Error-->\n" +
                        "<script type='text/javascript'>\n" +
                        "    function actualizaRevisionErrores2()    {\n" +
                        "var urldocBotonera2Error ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&TIPOREVISION=2&IDDOC=" + idDocCifrado + "&SERIEDOCS=" + serieDocumentosCifrada +
                        "&INDFIRMAR=" + codificarParametro(indFirmar) + "&INDDESCARGAR=" + codificarParametro(indDescargar) +"&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) +
                        "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "&IDDOC1=" + idDoc1 + "';\n" +
                        "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC2=" + idDocCifrado + "&DOC1=" + idDoc1 + "&SERIEDOCS=" + serieDocumentosCifrada +
                        "&INDDESCARGAR=" + codificarParametro(indDescargar) + "&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) + "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "';\n"+
                        "var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC=" + idDoc1 + "&SERIEDOCS=" +  serieDocumentosCifrada +
                        "&INDFIRMAR=" + codificarParametro(indFirmarVis1) + "&INDDESCARGAR=" + codificarParametro(indDescargar) + "&INDSERIEFIRMAR=" + codificarParametro(indSerieFirmar) + "&RUTACAINI=" + codificarParametro(rutaCAINI) +
                        "&SUFNEGOCIO=" + codificarParametro(sufijoNegocio) + "&IDDOC2=" + idDocCifrado + "';\n"+
                        "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n" +
                        "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n" +
                        "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n" +
                        "botonera2.src = urldocBotonera2Error;\n" +
                        "botonera2.location.href = urldocBotonera2Error;\n" +
                        "botonera1.src = urldocBotonera1;\n" +
                        "botonera1.location.href = urldocBotonera1;\n" +
                        "tablaDocs.src = urldocTablaDocs;\n" +
                        "tablaDocs.location.href = urldocTablaDocs;\n" +
                        "}\n" +
                        "</script>\n";
                    if (btn.length() > 0)
                        codHTML = codHTML + btn;
            }

        // Printing happens before the parent's doStartTagInternal, so the script is emitted ahead
        // of the parent tag's output.
        if (codHTML.length() > 0)   {
            try {
                  this.pageContext.getOut().print(codHTML);
                 }
            catch (java.io.IOException ioe) {
                // Any write failure surfaces as a JspTagException whose message starts with this
                // tag's name.
                throw new javax.servlet.jsp.JspTagException("TagBtnActualizaRevisionError2: "+ioe.getMessage());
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
     * A null value is encoded as the text "null", and commas become "%2C", so "N,S" is sent as
     * "N%2CS". The UTF-8 charset is always available, which is why the exception is only wrapped.
     */
    private static String codificarParametro(String valor) {
        try {
            return URLEncoder.encode(String.valueOf(valor), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setIdDoc1 (String idDoc1)   {
            this.idDoc1 = idDoc1;
    }
    public String getIdDoc1()   {
            return idDoc1;
    }

       /**
        * Produces one entry per comma-separated piece, empty pieces included: "X,Y" gives ["X",
        * "Y"], "X," gives ["X", ""] and an empty string gives one empty entry.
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
        * Exact, case-sensitive match through equals; returns the first matching index, or -1 when
        * the id is absent.
        */
       private static int obtenerPosicion (String idDocumento, ArrayList arrayDocumentos)	{
           int indiceDocActual = 0;
           String elemIdDoc = new String("");
           indiceDocActual = arrayDocumentos.indexOf(idDocumento);
           return indiceDocActual;
       }

       /**
        * Same splitting as the series, so an extra or missing comma in either string shifts which
        * flag is paired with which document.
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
