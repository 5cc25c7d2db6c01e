/*
 * Renders the previous and next navigation buttons for a comma-separated series of document ids
 * when this JSP custom tag ends. doEndTag splits the series with cargarSerieEnArray and finds the
 * neighbours of idDocumento with obtenerAnterior and obtenerSiguiente. When a parallel series of
 * signing flags is set, it also reads the flags for the current and neighbouring positions. Each
 * neighbour id and the whole series are encrypted with the key CifradorGestor.claveSesion returns
 * for the session, and every other value placed in the emitted JavaScript goes through escaparJs.
 * The attributes must be set through the setters before doEndTag runs.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.util.ArrayList;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class BotonExaminarDocs extends TagSupport {
    
    /**
     * Never null once its setter has run, because a null attribute is stored as the empty string.
     */
    String idDocumento;
    /**
     * Comma-separated document ids; when null or empty, no button is printed.
     */
    String serieDocumentos;
    /**
     * Overwritten in doEndTag by the flag at the current document's position when indSerieFirmar
     * is set and the id is found.
     */
    String indFirmar;
    String indDescargar;
    String sufijoNegocio;
    /**
     * Comma-separated flags, one per id in serieDocumentos at the same position; an S on a
     * neighbour makes its button call borrarBotonFirma first.
     */
    String indSerieFirmar;
    String rutaCAINI;
    
    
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
     * With serieDocumentos 10,20,30 and idDocumento 20, the previous button points to 10 and the
     * next to 30. With idDocumento 10, only the next button is built, and with an id not in the
     * series neither is.
     */
    public int doEndTag() throws JspTagException {
      
      /* Recuperar el anterior y el siguiente de la secuencia de documentos */
      String idDocumentoAnt = new String("");
      String idDocumentoSig = new String("");
      
      String indFirmarAnt = new String("");
      String indFirmarSig = new String("");
      
      /*Documentos cifrados*/
      String idDocAntCifrado = new String("");
      String idDocSigCifrado = new String("");
      String serieDocumentosCifrada = new String("");
      
      ArrayList arrayDocumentos;
      ArrayList arrayIndFirmar;
      
      
      String btnAntDoc = new String("");
      String btnSigDoc = new String("");
      
      if ((serieDocumentos != null) && !serieDocumentos.equals("")){  
      
      	  // Encrypted once and placed in the SERIEDOCS parameter of both buttons.
      	  serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos,
          CifradorGestor.claveSesion(super.pageContext.getSession()),true);
      	
      	  arrayDocumentos = cargarSerieEnArray(serieDocumentos);
      	
	      idDocumentoAnt = obtenerAnterior(idDocumento,arrayDocumentos);
	      idDocumentoSig = obtenerSiguiente(idDocumento,arrayDocumentos);
	      
	      if ((indSerieFirmar!= null) && !indSerieFirmar.equals("")){
	      	
	      	arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
	      	
	      	/*Recuperar indFirmar, indAnteriorDocFirma, indSiguienteDocFirma*/
	      	int posDoc = obtenerPosicion (idDocumento, arrayDocumentos);
	      	// posDoc is -1 when idDocumento is not in the series, and the field then keeps the
	      	// value its setter gave it.
	      	if (posDoc >= 0)
	      	  indFirmar = (String) arrayIndFirmar.get(posDoc);
	      	// A non-empty previous id means the current id was found at index 1 or later, so
	      	// posDoc-1 is a valid index. The flag list must be at least as long as the id list for
	      	// these reads to succeed.
	      	if ((idDocumentoAnt != null) && !idDocumentoAnt.equals("") ) 
             indFirmarAnt = (String) arrayIndFirmar.get(posDoc-1);
           if ((idDocumentoSig != null) && !idDocumentoSig.equals("") ) 
             indFirmarSig = (String) arrayIndFirmar.get(posDoc+1);
	      }
		      
	      if ((idDocumentoAnt != null) && !idDocumentoAnt.equals("")){ 
		  	idDocAntCifrado = CifradorGestor.encrypt(idDocumentoAnt,
            CifradorGestor.claveSesion(super.pageContext.getSession()),true);
		    btnAntDoc = 
		      "<!--BOTON DE ANTERIOR DOCUMENTO-->\n"+
		      "<TD WIDTH=60 ALIGN=CENTER> <A HREF=\"";
		      // Only an exact, case-sensitive S adds the borrarBotonFirma call ahead of docAnt in
		      // the link.
		      if ((indFirmarAnt != null) && indFirmarAnt.equals("S")){
		      	btnAntDoc += "javascript:borrarBotonFirma();";
		      }
		      // docAnt navigates with location.replace, so the new document takes the current
		      // page's place in the browser history instead of adding an entry.
		      btnAntDoc += "javascript:docAnt();\""+                  
		      " onmouseover=\"status='Ver documento anterior';return true;\" onmouseout=\"status='';return true;\">\n"+
		      " <IMG SRC=\"./images/documento-atras.gif\" BORDER=0 title=\"Ver documento anterior\">\n"+
		      "</A>\n"+
		      "<BR>Anterior&nbsp\n"+
		      "</TD>\n"+
		      "<SCRIPT TYPE='text/javascript'>\n"+
		      "function docAnt(){\n "+		
		      "var urldoc ='ServletAccion?ACCION=VER_DOC&IDDOC="+ 
		      idDocAntCifrado+
		      "&SERIEDOCS="+ serieDocumentosCifrada + 
		      "&INDFIRMAR="+ escaparJs(indFirmarAnt)+
		      "&INDDESCARGAR="+ escaparJs(indDescargar)+
		      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
		      "&RUTACAINI="+ escaparJs(rutaCAINI)+
		      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
		      "';\n"+
		      "location.replace(urldoc);\n"+
		      "}\n"+
		      " </SCRIPT>\n";
			  }			      

	      // Built like the previous button but with docSig and the next id's flag; the two
	      // functions have different names so both buttons can sit on one page.
	      if ((idDocumentoSig != null) && !idDocumentoSig.equals("")){   
		  	idDocSigCifrado = CifradorGestor.encrypt(idDocumentoSig,
            CifradorGestor.claveSesion(super.pageContext.getSession()),true);  
		    btnSigDoc =  "<TD WIDTH=60 ALIGN=CENTER> <A HREF=\""; 
		    if ((indFirmarSig != null) && indFirmarSig.equals("S")){
		    	btnSigDoc += "javascript:borrarBotonFirma();";
		    }
		    btnSigDoc += "javascript:docSig();\""+             
		      " onmouseover=\"status='Ver documento siguiente';return true;\" onmouseout=\"status='';return true;\">\n"+
		      " <IMG SRC=\"./images/documento-adelante.gif\" BORDER=0 title=\"Ver documento siguiente\">\n"+
		      "</A>\n"+
		      "<BR>Siguiente&nbsp\n"+
		      "</TD>\n"+
		      "<SCRIPT TYPE='text/javascript'>\n"+
		      "function docSig(){\n "+		
		      "var urldoc ='ServletAccion?ACCION=VER_DOC&IDDOC="+ 
		      idDocSigCifrado+
		      "&SERIEDOCS="+ serieDocumentosCifrada + 
		      "&INDFIRMAR="+ escaparJs(indFirmarSig)+
		      "&INDDESCARGAR="+ escaparJs(indDescargar)+
		      "&INDSERIEFIRMAR="+ escaparJs(indSerieFirmar)+
		      "&RUTACAINI="+ escaparJs(rutaCAINI)+
		      "&SUFNEGOCIO="+ escaparJs(sufijoNegocio)+
		      "';\n"+
		      "location.replace(urldoc);\n"+
		      "}\n"+
		      " </SCRIPT>\n";
       }		      
      }
		      
		   try {
		   	 // The same emptiness tests decide what is printed, so an id at either end prints one
		   	 // button and an empty series prints none. Any write failure is rethrown as
		   	 // JspTagException with the class name and the original message.
		   	 if ((idDocumentoAnt != null) && !idDocumentoAnt.equals("")) pageContext.getOut().print(btnAntDoc);
		   	 if ((idDocumentoSig != null) && !idDocumentoSig.equals("")) pageContext.getOut().print(btnSigDoc);
            return EVAL_PAGE;
	      } catch (Exception ex) {
	        throw new JspTagException("BotonExaminarDocs: " + ex.getMessage());
	      }
    }
    
    /**
     * Splits on every comma, keeping empty pieces and always returning at least one element. For
     * example, a,b,,c gives [a, b, "", c], a trailing comma adds a final empty entry, and an empty
     * string gives [""].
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
     * Same comma split as cargarSerieEnArray, applied to the flag series; S,N,S gives [S, N, S],
     * indexed like the ids.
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
    
    /**
     * indexOf compares with equals and takes the first match, so with duplicate ids the neighbours
     * of the first occurrence are used. Returns the empty string when the id is first or absent.
     */
    private static String obtenerAnterior (String idDocumento, ArrayList arrayDocumentos){
    	String indiceDocAnt = new String("");
    	int indiceDocActual = 0;
    	int indiceDocAnterior = 0;
    	indiceDocActual = arrayDocumentos.indexOf(idDocumento);
    	if (indiceDocActual > 0){ // entonces hay documento anterior
    		indiceDocAnterior = indiceDocActual - 1;
    		indiceDocAnt = (String) arrayDocumentos.get(indiceDocAnterior);
    	}
    	return indiceDocAnt;
    }
    
    /**
     * Returns the empty string when the id is absent or last; for 10,20,30 and id 30, index 2
     * equals size-1, so nothing follows.
     */
    private static String obtenerSiguiente (String idDocumento, ArrayList arrayDocumentos){
    	String indiceDocSig = new String("");
    	int indiceDocActual = 0;
    	int indiceDocSiguiente = 0;
    	indiceDocActual = arrayDocumentos.indexOf(idDocumento);
    	if ((indiceDocActual >= 0) && (indiceDocActual < (arrayDocumentos.size() - 1))){ //entonces hay documento siguiente
    		indiceDocSiguiente = indiceDocActual + 1;
    		indiceDocSig = (String) arrayDocumentos.get(indiceDocSiguiente);
    	}
    	return indiceDocSig;
    }
    
    /**
     * Index of the first element equal to idDocumento, or -1 if there is none.
     */
    private static int obtenerPosicion (String idDocumento, ArrayList arrayDocumentos){
    	String indiceDocAnt = new String("");
    	int indiceDocActual = 0;
    	indiceDocActual = arrayDocumentos.indexOf(idDocumento);
    	return indiceDocActual;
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
				// Pads the hex digits on the left to four, so 26 becomes 0026; a char never needs
				// more than four.
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}
    
}
