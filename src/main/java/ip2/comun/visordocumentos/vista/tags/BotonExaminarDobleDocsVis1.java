/*
 * Renders the "previous" and "next" navigation buttons for the first viewer of a two-document
 * comparison page, working from a comma-separated series of document ids. doEndTag splits the
 * series and a parallel series of signing flags into lists, then finds the current document's
 * neighbours by position. For each neighbour that exists it emits a table cell and a script
 * function. When clicked, that function reloads four frames in the parent page, so the neighbour
 * becomes the first document while the second document stays fixed. Document ids and the series
 * are ciphered with the session key before they go into the URLs; the other values pass through
 * escaparJs.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.util.ArrayList;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Clase que implementa el boton para examinar el Doc. de la tabla anterior o en su defecto
 * el Doc. siguiente en caso de que el primer sea el elegido.
 */
public class BotonExaminarDobleDocsVis1 extends TagSupport {
    
    /**
     * Plain id of the document now shown in the first viewer. It is looked up by equality in the
     * parsed series, so it must match one entry exactly for any neighbour to be found.
     */
    String idDocumento;
    /**
     * Comma-separated plain document ids in display order. When this is null or empty, doEndTag
     * writes nothing.
     */
    String serieDocumentos;
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    /**
     * Comma-separated signing flags aligned by position with serieDocumentos. Entry n belongs to
     * document n of the series.
     */
    String indSerieFirmar;
    String rutaCAINI;
    /**
     * Plain id of the document held in the second viewer. It is carried unchanged into every URL
     * the buttons build.
     */
    String idDoc2;
    
    /**
     * The tag body is never evaluated; all output happens in doEndTag.
     */
    public int doStartTag() {
        return  SKIP_BODY;
    }
    
    public void setIdDocumento(String idDocumento) {
        // A null id becomes "". It then matches nothing in the series unless the series holds an
        // empty entry, as "A,,B" does at position 1.
        this.idDocumento = (idDocumento != null) ? idDocumento : "";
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
     * Metodo principal de esta tag.
     * Escribe en la salida los botones de examinar.
     */
    public int doEndTag() throws JspTagException {
       // Every local starts as "". The emptiness tests at the print step then decide which buttons
       // are written.
       String idDocumentoAnt = new String("");
       String idDocumentoSig = new String("");
       String indFirmarAnt = new String("");
       String indFirmarSig = new String("");
       String indFirmarVis2 = new String("");
       String idDocAntCifrado  = new String("");
       String idDocSigCifrado  = new String("");
       String serieDocumentosCifrada = new String("");
       String btnAntDoc = new String(""); //NombreBoton
       String btnSigDoc = new String(""); //NombreBoton
       String idDoc2DesEncrip = new String("");
       String idDoc2 = this.idDoc2;
       
       // Without a series there are no neighbours. Both button strings stay empty, and the tag
       // prints nothing.
       if((serieDocumentos != null) && !serieDocumentos.equals("")){
            idDoc2DesEncrip=this.idDoc2;
            // The local copy of idDoc2 is overwritten here with its ciphered form, and every URL below
            // uses that form.
            idDoc2 = CifradorGestor.encrypt(idDoc2, 
            		CifradorGestor.claveSesion(super.pageContext.getSession()), true);
            // The whole series is ciphered once with the session key and sent as SERIEDOCS in all
            // eight URLs. The receiving request can then rebuild the same navigation.
            serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, 
            		CifradorGestor.claveSesion(super.pageContext.getSession()), true);
            // For the series "A,B,C" with current document "B", the previous document is "A" and
            // the next is "C". With current "A" the previous is "", and with current "C" the next
            // is "".
            ArrayList arrayDocumentos = cargarSerieEnArray(this.serieDocumentos);
            idDocumentoAnt = obtenerAnterior(this.idDocumento, arrayDocumentos);
            idDocumentoSig = obtenerSiguiente(this.idDocumento, arrayDocumentos);

            //Se cargan los indicador de firma en el array
            if (indSerieFirmar!=null && !indSerieFirmar.equals("")) {
                // The flag series must have at least as many entries as the document series. A
                // shorter one makes the get calls below throw IndexOutOfBoundsException.
                ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
                //Se obtiene la posicion del documento actual
                int posDoc = obtenerPosicion(this.idDocumento, arrayDocumentos);
                //Localizamos documento actual en el array de Indicador de Firma 
                if (posDoc >= 0)
                    indFirmar = (String)arrayIndFirmar.get(posDoc); 

                //Se asigna el siguiente y anterior indicador de firma
                if (idDocumentoAnt != null && !idDocumentoAnt.equals("")) {
                    // posDoc-1 is never negative here. A non-empty previous id comes from the same
                    // indexOf lookup and only exists when that index is above 0.
                    indFirmarAnt = (String)arrayIndFirmar.get(posDoc-1); 
                }
                if (idDocumentoSig != null && !idDocumentoSig.equals("")) {
                    // The same reasoning applies in the other direction. A non-empty next id
                    // exists only when posDoc is below the last index, so posDoc+1 is in range.
                    indFirmarSig = (String)arrayIndFirmar.get(posDoc+1); 
                }
                
            	//Localizamos documento2 en el array de Indicador de Firma 
                int posDoc2 = obtenerPosicion(idDoc2DesEncrip, arrayDocumentos);

                // An idDoc2 not in the document series gives -1 and keeps the empty flag.
                if (posDoc2 >= 0)
                    indFirmarVis2=(String)arrayIndFirmar.get(posDoc2);             	
           }
            // The previous-document button is built only when the current document is not the
            // first in the series.
            if (idDocumentoAnt != null && !idDocumentoAnt.equals("")) {
                // The neighbour's id is ciphered with the same session key as the series and
                // idDoc2, so every id in the URLs uses one form.
                idDocAntCifrado = CifradorGestor.encrypt(idDocumentoAnt, 
                		CifradorGestor.claveSesion(super.pageContext.getSession()), true);
                // The markup is a table cell holding an image link whose href calls docAntVis1.
                // The status-bar text is set on hover and cleared on mouse out.
                btnAntDoc = "<!--BOTON DE ANTERIOR DOCUMENTO-->\n"
                            + "<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"";
                // The generated function builds four URLs with ESTADO 17 to 20, for the VISOR1,
                // BOTONERA1, BOTONERA2 and TABLADOCS frames. It then sets both src and
                // location.href on each frame window found in the parent document. The previous
                // document goes in as IDDOC, IDDOC1 and DOC1; idDoc2 stays as IDDOC2 and DOC2. The
                // second toolbar's INDFIRMAR is the flag found for idDoc2.
                btnAntDoc += "javascript:docAntVis1();" 
                            +"\" onmouseover=\"status='Ver documento anterior';return true;\" onmouseout=\"status='';return true;\">\n"
                            +" <IMG SRC=\"./images/gesdocanterior.gif\" BORDER=0 title=\"Ver documento anterior\">\n"
                            +"</A>\n"
                            +"</TD>\n"
                            +"<SCRIPT TYPE='text/javascript'>\n"
                        		+"function docAntVis1(){\n"
                        		+" var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR1&IDDOC="+idDocAntCifrado
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarAnt)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio) + "';\n"

                        		+"var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC="+idDocAntCifrado
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarAnt)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio)
                                + "&IDDOC2="+ idDoc2 + "';\n"

                        		+"var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC="+idDoc2
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarVis2)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio)
                                + "&IDDOC1="+ idDocAntCifrado + "';\n"

                                +"var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1="+idDocAntCifrado+"&DOC2="+idDoc2 
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio) + "';\n"

                                +"var visor1 = parent.document.getElementById('VISOR1').contentWindow|| parent.document.getElementById('VISOR1').contentDocument;\n"
                                +"var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n"
                                +"var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n"
                                +"var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n"
                            
                                +"visor1.src = urldoc;\n"
                                +"visor1.location.href = urldoc;\n"

                                + "botonera1.src = urldocBotonera1;\n"
                                + "botonera1.location.href = urldocBotonera1;\n"
                                
                                + "botonera2.src = urldocBotonera2;\n"
                                + "botonera2.location.href = urldocBotonera2;\n"
                                
                                + "tablaDocs.src = urldocTablaDocs;\n"
                                + "tablaDocs.location.href = urldocTablaDocs;\n"
                                
                                + "}\n"
                            +" </SCRIPT>\n";
                    
            }
            // The next-document button is built only when the current document is not the last in
            // the series.
            if (idDocumentoSig != null && !idDocumentoSig.equals("")) {
            	idDocSigCifrado = CifradorGestor.encrypt(idDocumentoSig, 
            			CifradorGestor.claveSesion(super.pageContext.getSession()), true);
               // Unlike the previous button, this markup has no leading HTML comment. It starts
               // directly with the table cell.
               btnSigDoc = "<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"";
               // This mirrors docAntVis1, with the next document's ciphered id and flag in place
               // of the previous one's. The four frames and the ESTADO values are the same.
               btnSigDoc += "javascript:docSigVis1();" 
                           +"\" onmouseover=\"status='Ver documento siguiente';return true;\" onmouseout=\"status='';return true;\">\n"
                           +" <IMG SRC=\"./images/gesdocsiguiente.gif\" BORDER=0 title=\"Ver documento siguiente\">\n"
                           +"</A>\n"
                           +"</TD>\n"
                           +"<SCRIPT TYPE='text/javascript'>\n"
                        		+"function docSigVis1(){\n"
                        		
                        		+" var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR1&IDDOC="+idDocSigCifrado
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarSig)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio) + "';\n"
                                
                                +"var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC="+idDocSigCifrado
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarSig)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio)
                                + "&IDDOC2="+ idDoc2 + "';\n"

                        		+"var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC="+idDoc2
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDFIRMAR=" + escaparJs(indFirmarVis2)
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio)
                                + "&IDDOC1="+ idDocSigCifrado + "';\n"
                                
                                +"var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1="+idDocSigCifrado+"&DOC2="+idDoc2 
                                + "&SERIEDOCS=" + serieDocumentosCifrada
                                + "&INDDESCARGAR=" + escaparJs(indDescargar)
                                + "&INDSERIEFIRMAR=" + escaparJs(indSerieFirmar)
                                + "&RUTACAINI=" + escaparJs(rutaCAINI)
                                + "&SUFNEGOCIO=" + escaparJs(sufijoNegocio) + "';\n"
                                
                                +"var visor1 = parent.document.getElementById('VISOR1').contentWindow || parent.document.getElementById('VISOR1').contentDocument;\n"
                                +"var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n"
                                +"var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n"
                                +"var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n"

                                +"visor1.src = urldoc;\n"
                                +"visor1.location.href = urldoc;\n"
                                
                                + "botonera1.src = urldocBotonera1;\n"
                                + "botonera1.location.href = urldocBotonera1;\n"
                                
                                + "botonera2.src = urldocBotonera2;\n"	
                                + "botonera2.location.href = urldocBotonera2;\n"
                                
                                + "tablaDocs.src = urldocTablaDocs;\n"
                                + "tablaDocs.location.href = urldocTablaDocs;\n"
                                
                                + "}\n"

                            +" </SCRIPT>\n";
           }
        }
        
        // Each button is printed only if its neighbour exists, so a series of one document prints
        // nothing. The previous button always comes first.
        try {
            if (idDocumentoAnt != null && !idDocumentoAnt.equals("")) {
            	pageContext.getOut().print(btnAntDoc);
            }
            if (idDocumentoSig != null && !idDocumentoSig.equals("")) {
            	pageContext.getOut().print(btnSigDoc);
           }
        } catch (Exception ex) {
            // Any failure while writing, such as an IOException from the page writer, surfaces as
            // a JspTagException. Its message is prefixed with the tag name.
            throw new JspTagException("BotonExaminarDocs: " + ex.getMessage());
        }  
        
        // The rest of the JSP page is always evaluated after this tag.
        return EVAL_PAGE;
    }
    
    /**
     * Splits the series on commas, keeping empty pieces. "A,B,C" gives [A, B, C] and "A,,B" gives
     * [A, "", B]. A null argument would throw, which is why doEndTag calls this only after its
     * null check.
     */
    private ArrayList cargarSerieEnArray(String serieDocumentos){
        //Variables para rellenar la serie de documentos en un array.
        ArrayList arrayDocumentos = new ArrayList();
        String elemIdDoc = new String("");
        int posInic=0, i=0;
        // indexOf returns -1 when no comma remains. That ends the loop and leaves posInic at the
        // start of the last piece.
        int posComa=serieDocumentos.indexOf(",",posInic);
        //Se cargan los identificadores de los documentos en el array
        while(posComa!=(-1)){
            // Each piece runs from just after the previous comma up to the next comma. Spaces
            // around ids are kept as part of the id.
            elemIdDoc = serieDocumentos.substring(posInic,posComa);
            arrayDocumentos.add(i,elemIdDoc);
            i++;
            posInic =posComa+1;
            posComa=serieDocumentos.indexOf(",",posInic);
        }
        //Añadimos el ultimo Id_Documento en el array
        elemIdDoc = serieDocumentos.substring(posInic,serieDocumentos.length());
        // The text after the last comma is always appended. A trailing comma therefore adds an
        // empty last entry, and a string without commas yields a single entry.
        arrayDocumentos.add(i,elemIdDoc);
        
        return arrayDocumentos;
    }
    
    /**
     * Same splitting as cargarSerieEnArray, applied to the flag series. "S,N,S" gives [S, N, S],
     * and positions line up with the document list only if both strings have the same number of
     * commas.
     */
    private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar){
        //Variables para rellenar la serie de Indicadores de Firmar en un array.
        ArrayList arrayIndFirmar = new ArrayList();
        String elemIndFirma = new String("");
        int posInic=0, i=0;
        int posComa=indSerieFirmar.indexOf(",",posInic);
        //Se cargan los indicadores firmar de los documentos en el array
        while(posComa!=(-1)){
            elemIndFirma = indSerieFirmar.substring(posInic,posComa);
            arrayIndFirmar.add(i,elemIndFirma);
            i++;
            posInic =posComa+1;
            posComa=indSerieFirmar.indexOf(",",posInic);
        }
        //Añadimos el ultimo indicador de firma en el array
        elemIndFirma = indSerieFirmar.substring(posInic,indSerieFirmar.length());
        arrayIndFirmar.add(i,elemIndFirma);
        
        return arrayIndFirmar;
    }
    
    private static String obtenerAnterior(String idDocumento, ArrayList arrayDocumentos){
        String indiceDocAnt = new String("");
        int indiceDocActual = 0, indiceDocAnterior = 0;
        // indexOf compares with equals and returns the first match. With a duplicated id, the
        // neighbour of its first occurrence is used.
        indiceDocActual = arrayDocumentos.indexOf(idDocumento);
        //Si el indice del documento buscado es mayor que 0
        //obtenemos el Id_Documento anterior al buscado (indiceDocActual)
        if(indiceDocActual>0){
            indiceDocAnterior=indiceDocActual-1;
            indiceDocAnt = (String)arrayDocumentos.get(indiceDocAnterior); 
        }
        return indiceDocAnt;
    }
    
    private static String obtenerSiguiente(String idDocumento, ArrayList arrayDocumentos){
        String indiceDocSig = new String("");
        int indiceDocActual = 0, indiceDocSiguiente = 0;
        // For "A,B,C" with "B", indexOf gives 1. Since 1 < 3-1, the result is the entry at 2, "C".
        // With "C", index 2 fails the test and "" is returned.
        indiceDocActual = arrayDocumentos.indexOf(idDocumento);
        //Si el documento buscado no es el ultimo del array
        //obtenemos el Id_Documento siguiente al buscado (indiceDocActual)
        if(indiceDocActual>=0 && indiceDocActual<(arrayDocumentos.size()-1)){
            indiceDocSiguiente=indiceDocActual+1;
            indiceDocSig = (String)arrayDocumentos.get(indiceDocSiguiente); 			
        }
        return indiceDocSig;
    }

    /**
     * Returns the first position of the id, or -1 when absent. doEndTag uses this to pick entries
     * from the flag list.
     */
    private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos){
    	String indiceDoc = new String("");
        int indiceDocActual = 0;
        indiceDocActual = arrayDocumentos.indexOf(idDocumento);
        return indiceDocActual;
    }

    /**
     * Makes a value safe to place inside a single-quoted JavaScript string in an HTML page. A null
     * value returns null, which string concatenation then writes as the text null.
     */
    private static String escaparJs(String valor) {
        if (valor == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            // Control characters, the backslash, both quote marks, angle brackets, ampersand, and
            // the two Unicode line separators are replaced. Each of these would otherwise end the
            // string literal or the script block.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                // All other characters, including non-ASCII letters, are copied as they are.
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
	/**
	 * This string is split by position in doEndTag and also sent escaped as INDSERIEFIRMAR in
	 * every URL.
	 */
	public void setIndSerieFirmar(String indSerieFirmar) {
		this.indSerieFirmar = indSerieFirmar;
	}
	
	public String getIndSerieFirmar() {
		return indSerieFirmar;
	}
	
	/**
	 * Passed through unchanged, apart from escaping, as RUTACAINI in every generated URL.
	 */
	public void setRutaCAINI(String rutaCAINI){
		this.rutaCAINI = rutaCAINI;
	}
	
	public String getRutaCAINI(){
		return rutaCAINI;
	}

	/**
	 * Expected in plain form. doEndTag ciphers a local copy of it when a series is
	 * present.
	 */
	public void setIdDoc2(String idDoc2){
		// Only the field is stored here; doEndTag works on a local copy.
		this.idDoc2 = idDoc2;
	}
	
	public String getIdDoc2(){
		return idDoc2;
	}
	
}
