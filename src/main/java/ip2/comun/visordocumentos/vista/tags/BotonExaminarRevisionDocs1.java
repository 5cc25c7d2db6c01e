/*
 * Renders, when this JSP custom tag ends, a cell with two revision buttons for the document being
 * compared with a second document, idDoc2: one for a correct review and one for a review with
 * errors. Both buttons call the emitted actualizaRevision function, which reloads the parent
 * page's BOTONERA1 frame with the chosen URL and also the BOTONERA2 and TABLADOCS frames. The ids
 * and the series are encrypted with the key CifradorGestor.claveSesion returns for the session.
 * The flag sent for idDoc2 is the entry of indSerieFirmar at idDoc2's position in serieDocumentos.
 * Nothing is printed when the series is null or empty.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.util.ArrayList;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class BotonExaminarRevisionDocs1 extends TagSupport {

    /**
     * May stay null if its setter is never called; IDDOC, DOC1 and IDDOC1 in the URLs are then
     * empty.
     */
    String idDocumento;	
    String serieDocumentos;
    String indFirmar;
     String indDescargar;
     String sufijoNegocio;
     String indSerieFirmar;
    String rutaCAINI;
    /**
     * Plain id of the second document. doEndTag encrypts only a local copy, so this field keeps
     * the plain value.
     */
    String idDoc2;
    
    
    /**
     * SKIP_BODY means any body of the tag is ignored, and all output comes from doEndTag.
     */
    public int doStartTag() {
        return SKIP_BODY;
    }
    
    public void setIdDocumento(String idDocumento){
      this.idDocumento = (idDocumento != null) ? idDocumento : "";
    }
    
    public void setSerieDocumentos(String serieDocumentos){
      this.serieDocumentos = serieDocumentos; 
    }
    
    public void setIndFirmar(String indFirmar){
      this.indFirmar = indFirmar;
    }
    
    public void setIndDescargar(String indDescargar){
      this.indDescargar = indDescargar;
    }
    
    public void setSufijoNegocio(String sufijoNegocio){
      this.sufijoNegocio = sufijoNegocio;
    }
    
     /**
      * Encryption and the flag lookup come first because every URL in the script embeds their
      * results. indFirmar is the flag sent with the first document's BOTONERA1 URLs, and
      * indFirmarVis2 the flag sent with the BOTONERA2 URL.
      */
     public int doEndTag() throws JspTagException {
	 
	      /*Documentos cifrados*/
	      String idDocCifrado="";
	      String serieDocumentosCifrada="";
	      String idDoc2DesEncrip = "";
	      String indFirmarVis2 = "";
	      // The local copy shadows the field, so replacing it with the encrypted value below
	      // leaves the attribute unchanged.
	      String idDoc2 = this.idDoc2;
	      
	       if (idDocumento != null){
	           idDocCifrado = CifradorGestor.encrypt(idDocumento,
            CifradorGestor.claveSesion(super.pageContext.getSession()),true);   
       }	
       
       // When idDoc2 is null, the local stays null. String concatenation then writes it into
       // urldocBotonera2 as the text null, and escaparJs gives null for IDDOC2 and DOC2.
       if (idDoc2 != null){
          // The plain id is saved before the local copy is replaced by its encrypted form, because
          // the position lookup below needs the plain value. From here on the local idDoc2 holds
          // the encrypted value.
          idDoc2DesEncrip = idDoc2;
	      idDoc2 = CifradorGestor.encrypt(idDoc2,
	      CifradorGestor.claveSesion(super.pageContext.getSession()),true);
    	  
    	   // When idDoc2 is set, both series are split here, so serieDocumentos and indSerieFirmar
    	   // must be non-null. An idDoc2 not in the series keeps an empty flag; otherwise the flag
    	   // list must be at least as long, for the get below to succeed.
    	   ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
    	   ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
    	   
    	   	int posDoc2 = obtenerPosicion (idDoc2DesEncrip, arrayDocumentos);
    	  
	      	if (posDoc2 >= 0)
	      	  indFirmarVis2 = (String) arrayIndFirmar.get(posDoc2);
	   }
	   
	   // A null or empty series skips all output and falls through to the final return EVAL_PAGE.
	   if ((serieDocumentos != null) && !serieDocumentos.equals("")){  
      
      	  serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos,
          CifradorGestor.claveSesion(super.pageContext.getSession()),true);
		     // The two BOTONERA1 URLs differ only in TIPOREVISION: 1 for the OK button and 2 for
		     // the error button. The clicked one reaches actualizaRevision as
		     // urldocBotoneraRevision. That function needs a parent document with elements whose
		     // ids are BOTONERA1, BOTONERA2 and TABLADOCS; it takes each element's contentWindow,
		     // or contentDocument when that is missing, and sets both src and location.href.
		     // urldocBotonera2 sends the second document as IDDOC and the first as IDDOC1, while
		     // urldocTablaDocs sends them as DOC1 and DOC2.
		     String btn =
		     		
		     	"<TD ALIGN=CENTER> "+
		      "<SCRIPT TYPE='text/javascript'>\n"+
		      
		       // -------- Boton OK -------------
		      "var urldocBotonera1ok ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&TIPOREVISION=1&IDDOC="+ 
		      idDocCifrado+ 
			      "&SERIEDOCS="+ serieDocumentosCifrada +
			      "&INDFIRMAR="+escaparJs(indFirmar)+
			      "&INDDESCARGAR="+ escaparJs(indDescargar)+
			      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
			      "&RUTACAINI="+ escaparJs(rutaCAINI)+
			      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
			      "&IDDOC2="+ escaparJs(idDoc2)+
			      "';\n"+
			  // -------- Boton Error -------------
			       "var urldocBotonera1Error ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&TIPOREVISION=2&IDDOC="+ 
		      idDocCifrado+
			      "&SERIEDOCS="+ serieDocumentosCifrada +
			      "&INDFIRMAR="+escaparJs(indFirmar)+
			      "&INDDESCARGAR="+ escaparJs(indDescargar)+
			      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
			      "&RUTACAINI="+ escaparJs(rutaCAINI)+
			      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
			      "&IDDOC2="+ escaparJs(idDoc2)+
			      "';\n"+
			 " </SCRIPT>\n"+
		     
		     "<A HREF=\"javascript:actualizaRevision(urldocBotonera1ok); \" "+                  
			      " onmouseover=\"status='Revision correcta';return true;\" onmouseout=\"status='';return true;\" style=\"width:25px\">\n"+
			      "  <IMG SRC=\"images/gesdocok.gif\" BORDER=\"0\" title=\"Revision correcta\">"+
				  "</A>\n"+
				
			// -------- Boton Error ------------
			  "<A HREF=\"javascript:actualizaRevision(urldocBotonera1Error); \" "+                  
			      " onmouseover=\"status='Revision errores';return true;\" onmouseout=\"status='';return true;\" style=\"width:25px\">\n"+
			      "  <IMG SRC=\"images/gesdocaviso.gif\" BORDER=\"0\" title=\"Revision con errores\">"+
				  "</A>\n"+
			  
			  
			 "</TD>\n"+
		     "<SCRIPT TYPE='text/javascript'>\n"+
		     
		     // ------ Funcion para actualizar la revision y el estado de las frames -----
		     "function actualizaRevision(urldocBotoneraRevision){\n "+
		     // ------ URL para la tabla de documentos ---------
		     		"var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1="+ 
		     			idDocCifrado+
				      "&DOC2="+escaparJs(idDoc2)+
				      "&SERIEDOCS="+ serieDocumentosCifrada +
				      "&INDDESCARGAR="+ escaparJs(indDescargar)+
				      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
				      "&RUTACAINI="+ escaparJs(rutaCAINI)+
				      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
				      "';\n"+
		     // ------ URL para la botonera que corresponde al segundo documento ---------------
		     
		     "var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC="+
		     	idDoc2+ 
			      "&SERIEDOCS="+ serieDocumentosCifrada +
			      "&INDFIRMAR="+escaparJs(indFirmarVis2)+
			      "&INDDESCARGAR="+ escaparJs(indDescargar)+
			      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
			      "&RUTACAINI="+ escaparJs(rutaCAINI)+
			      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
			      "&IDDOC1="+ idDocCifrado+ 
			      "';\n"+
		     
		     "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || " +
		     				   "parent.document.getElementById('BOTONERA1').contentDocument;\n"+
		     "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || " +
		     				   "parent.document.getElementById('BOTONERA2').contentDocument;\n"+
		     "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || " +
		     				   "parent.document.getElementById('TABLADOCS').contentDocument;\n"+
		     "botonera1.src = urldocBotoneraRevision;\n"+
		     "botonera1.location.href = urldocBotoneraRevision;\n"+
		     "botonera2.src = urldocBotonera2;\n"+
		     "botonera2.location.href = urldocBotonera2;\n"+
		     "tablaDocs.src = urldocTablaDocs;\n"+
		     "tablaDocs.location.href = urldocTablaDocs;\n"+
              "}\n"+
		      " </SCRIPT>\n";
		      
		      try {
		   	 
		   	 // The whole cell and both scripts are written in one print.
		   	 pageContext.getOut().print(btn);
		   	 
            return EVAL_PAGE;
	      } catch (Exception ex) {
	        // Any write failure is rethrown with the class name and the original message.
	        throw new JspTagException("BotonExaminarRevisionDocs1: " + ex.getMessage());
	      }
       }
		     
       // Reached only when the series is null or empty.
       return EVAL_PAGE;
    }	
    
     public void setIndSerieFirmar(String indSerieFirmar){
      this.indSerieFirmar = indSerieFirmar;
    }
    
    public String getIndSerieFirmar(){
      return this.indSerieFirmar;
    }
    
     public void setRutaCAINI(String rutaCAINI){
      this.rutaCAINI = rutaCAINI;
    }
    
    public String getRutaCAINI(){
      return this.rutaCAINI;
    }
    
    /**
     * Takes the plain id; it appears encrypted only in the output of doEndTag.
     */
    public void setIdDoc2(String idDoc2){
		this.idDoc2 = idDoc2;
	}
    
    public String getIdDoc2(){
		return this.idDoc2;
	}
	
	public String getIdDocumento(){
		return this.idDocumento;
	}
	
	public String getSerieDocumentos(){
		return this.serieDocumentos;		
	}
	
	public String getIndFirmar(){
		return this.indFirmar;
	}
	
	public String getIndDescargar(){
		return this.indDescargar;
	}
	
	public String getSufijoNegocio(){
		return this.sufijoNegocio;
	}
	
	private static String escaparJs(String valor){
		if (valor == null) {
			return "null";
		}
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == ',' || c == '.' || c == '-' || c == '_' || c == '/' || c == ':' || c == ' ') {
				sb.append(c);
			} else {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}
    
     /**
      * Splits on every comma, keeping empty pieces and always returning at least one element; a,,b
      * gives [a, "", b].
      */
     private ArrayList cargarSerieEnArray( String serieDocumentos ){
    	ArrayList arrayDocumentos = new ArrayList();
    	String elemIdDoc = new String("");
		int posInic = 0;
		int posComa = serieDocumentos.indexOf(",", posInic);
		int i=0;
		while (posComa != -1){
			elemIdDoc = serieDocumentos.substring(posInic, posComa);
			arrayDocumentos.add(i, elemIdDoc);
			i = i + 1;
			posInic = posComa + 1;
			posComa = serieDocumentos.indexOf(",", posInic);
		}
		elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
		
		arrayDocumentos.add(i, elemIdDoc);
	
		return arrayDocumentos;	
    }
    
     /**
      * Index of the first element equal to idDocumento, or -1 if there is none; the caller reads a
      * flag only for 0 or above.
      */
     private static int obtenerPosicion (String idDocumento, ArrayList arrayDocumentos){
    	String indiceDocAnt = new String("");
    	int indiceDocActual = 0;
    	indiceDocActual = arrayDocumentos.indexOf(idDocumento);
    	return indiceDocActual;
    }
    
       /**
        * Same comma split applied to the flag series, so entry n is the flag for the nth id.
        */
       private ArrayList cargarSerieIndFimarEnArray( String indSerieFirmar ){
    	ArrayList arrayIndFirmar = new ArrayList();
    	String elemIndFirma = new String("");
		int posInic = 0;
		int posComa = indSerieFirmar.indexOf(",", posInic);
		int i=0;
		while (posComa != -1){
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
