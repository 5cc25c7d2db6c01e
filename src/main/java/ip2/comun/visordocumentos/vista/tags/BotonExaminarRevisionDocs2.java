/*
 * Writes, at its end tag, a table cell with two review links (correct and with errors) plus a
 * JavaScript function that reloads three frames of the parent page. The document id, idDoc1 and
 * the comma-separated series are encrypted with the session key before they go into the URLs,
 * while the other attributes are URL-encoded. When idDoc1 is set, its plain id is located in the
 * series, and the indicator at the same position of indSerieFirmar becomes the signing flag for
 * the BOTONERA1 toolbar.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class BotonExaminarRevisionDocs2 extends TagSupport {

	String idDocumento; //Identificador del documento a mostrar al pulsar sobre el icono del doc
	String serieDocumentos; //Identificadores de los documentos de la serie, separados por comas
	String indFirmar; //Indica si el documento es firmable
	String indDescargar; //Indica si el documento tiene descarga activa
	String sufijoNegocio; //Sufijo del negocio
	String indSerieFirmar; //Indicadores de firma de cada documento de la serie, separados por comas
	/**
	 * URL-encoded into every generated URL as RUTACAINI; codificar sends a null value as the text
	 * null.
	 */
	String rutaCAINI;
	/**
	 * Plain id of the document for the BOTONERA1 frame; doEndTag encrypts it for the URLs and also
	 * uses it unencrypted to find its position in the series.
	 */
	String idDoc1;
	
	/**
	 * The tag body is skipped; all output is produced in doEndTag.
	 */
	public int doStartTag(){
		return SKIP_BODY;
	}
	
	public void setIdDocumento(String idDocumento){
		this.idDocumento=(idDocumento!=null)?idDocumento:"";
	}

	public void setSerieDocumentos(String serieDocumentos){
		this.serieDocumentos=serieDocumentos;
	}
	
	public void setIndFirmar(String indFirmar){
		this.indFirmar=indFirmar;
	}
	
	public void setIndDescargar(String indDescargar){
		this.indDescargar=indDescargar;
	}
	
	public void setSufijoNegocio(String sufijoNegocio){
		this.sufijoNegocio=sufijoNegocio;
	}

	public int doEndTag() throws JspTagException {
		String idDocCifrado = new String("");
		String serieDocumentosCifrada = new String("");
		String indFirmarVis1 = new String("");
		String idDoc1DesEncrip = new String("");
		String idDoc1 = this.idDoc1;
		
		//La clave de cifrado es la clave secreta de la sesion
		if(idDocumento!=null){
	  	  idDocCifrado=CifradorGestor.encrypt(idDocumento, (CifradorGestor.claveSesion(pageContext.getSession())), true);
		}
		
		// The plain id is kept in idDoc1DesEncrip because the series list holds unencrypted ids.
		// The local idDoc1 is then replaced by its encrypted form for the URLs, which leaves the
		// field unchanged.
		if(idDoc1!=null){
			idDoc1DesEncrip = idDoc1;
		  	idDoc1=CifradorGestor.encrypt(idDoc1, (CifradorGestor.claveSesion(pageContext.getSession())), true);
			// Both lists are parsed by position, so the nth signing indicator belongs to the nth
			// document id. Example: series 10,20,30, indicators S,N,S and idDoc1 20 give position
			// 1 and indFirmarVis1 N.
			ArrayList arrayIndFirmar = this.cargarSerieIndFimarEnArray(this.indSerieFirmar);
			
			ArrayList arrayDocumentos = this.cargarSerieEnArray(this.serieDocumentos);
			int posDoc1 = BotonExaminarRevisionDocs2.obtenerPosicion(idDoc1DesEncrip, arrayDocumentos);
			// With no match, indFirmarVis1 stays empty and the BOTONERA1 URL carries an empty
			// INDFIRMAR.
			if (posDoc1 >= 0)
				indFirmarVis1 = (String)arrayIndFirmar.get(posDoc1);
		}
		
		// Nothing is written when the series is null or empty, and the tag still returns
		// EVAL_PAGE.
		if(serieDocumentos != null && !serieDocumentos.equals("")){
	  	  serieDocumentosCifrada=CifradorGestor.encrypt(serieDocumentos, (CifradorGestor.claveSesion(pageContext.getSession())), true);
		  
	  	  // Both links share the same query and differ only in TIPOREVISION: 1 for a correct
	  	  // review and 2 for one with errors. Each link passes its URL to actualizaRevision, which
	  	  // is defined in the same output. That function reloads BOTONERA2 with the chosen URL,
	  	  // BOTONERA1 with doc1 and its own signing flag, and TABLADOCS with both documents,
	  	  // setting both src and location.href on each frame.
	  	  String btn="<TD ALIGN=CENTER> "+
				"<SCRIPT TYPE='text/javascript'>\n"+
				"var urldocBotonera2ok ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&TIPOREVISION=1&IDDOC="+idDocCifrado+"&SERIEDOCS="+serieDocumentosCifrada+"&INDFIRMAR="+codificar(this.indFirmar)+"&INDDESCARGAR="+codificar(this.indDescargar)+"&INDSERIEFIRMAR="+codificar(this.indSerieFirmar)+"&RUTACAINI="+codificar(this.rutaCAINI)+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&IDDOC1="+idDoc1+"';\n"+
				"var urldocBotonera2Error ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&TIPOREVISION=2&IDDOC="+idDocCifrado+"&SERIEDOCS="+serieDocumentosCifrada+"&INDFIRMAR="+codificar(this.indFirmar)+"&INDDESCARGAR="+codificar(this.indDescargar)+"&INDSERIEFIRMAR="+codificar(this.indSerieFirmar)+"&RUTACAINI="+codificar(this.rutaCAINI)+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&IDDOC1="+idDoc1+"';\n"+
				" </SCRIPT>\n"+
				"<A HREF=\"javascript:actualizaRevision(urldocBotonera2ok); \" "+				
				" onmouseover=\"status='Revision correcta';return true;\" onmouseout=\"status='';return true;\" style=\"width:25px\">\n"+
				"  <IMG SRC=\"images/gesdocok.gif\" BORDER=\"0\" title=\"Revision correcta\">"+
				"</A>\n"+
				"<A HREF=\"javascript:actualizaRevision(urldocBotonera2Error); \" "+				
				" onmouseover=\"status='Revision errores';return true;\" onmouseout=\"status='';return true;\" style=\"width:25px\">\n"+
				"  <IMG SRC=\"images/gesdocaviso.gif\" BORDER=\"0\" title=\"Revision con errores\">"+
				"</A>\n"+
			"</TD>\n"+  
			
			
			"<SCRIPT TYPE='text/javascript'>\n"+
			"function actualizaRevision(urldocBotoneraRevision){\n "+
				"var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC2="+idDocCifrado+"&DOC1="+idDoc1+"&SERIEDOCS="+serieDocumentosCifrada+"&INDDESCARGAR="+codificar(this.indDescargar)+"&INDSERIEFIRMAR="+codificar(this.indSerieFirmar)+"&RUTACAINI="+codificar(this.rutaCAINI)+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"';\n"+
				"var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC="+idDoc1+"&SERIEDOCS="+serieDocumentosCifrada+"&INDFIRMAR="+codificar(indFirmarVis1)+"&INDDESCARGAR="+codificar(this.indDescargar)+"&INDSERIEFIRMAR="+codificar(this.indSerieFirmar)+"&RUTACAINI="+codificar(this.rutaCAINI)+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&IDDOC2="+idDocCifrado+"';\n"+
				"var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n"+
				"var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n"+
				"var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n"+
				
				"botonera2.src = urldocBotoneraRevision;\n"+
				"botonera2.location.href = urldocBotoneraRevision;\n"+
				"botonera1.src = urldocBotonera1;\n"+
				"botonera1.location.href = urldocBotonera1;\n"+
				"tablaDocs.src = urldocTablaDocs;\n"+
				"tablaDocs.location.href = urldocTablaDocs;\n"+
			"}\n"+
			" </SCRIPT>\n";	
	  	  
		// Any failure while writing, including an IOException, is rethrown as a JspTagException
		// that keeps only the message.
		try{
			pageContext.getOut().print(btn);		  	  
		}catch(Exception ex){
			throw new JspTagException("BotonExaminarRevisionDocs2: "+ex.getMessage());
		}
		}
	return EVAL_PAGE;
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

	public void setIdDoc1(String idDoc1) {
		this.idDoc1 = idDoc1;
	}

	public String getIdDoc1() {
		return idDoc1;
	}
	
	//Separa por comas la serie de identificadores de documentos
	private ArrayList cargarSerieEnArray(String serieDocumentos){
		// Splits on every comma without trimming: A,,B gives [A, empty, B], a trailing comma adds
		// a final empty element, and an empty string gives one empty element. The input must not
		// be null, because indexOf is called on it directly.
		ArrayList arrayDocumentos = new ArrayList();
		String elemIdDoc =  new String("");
		int posInic = 0;
		int posComa = serieDocumentos.indexOf(",", posInic);
		int i=0;
		while(posComa != -1){
			elemIdDoc = serieDocumentos.substring(posInic, posComa); 
			arrayDocumentos.add(i, elemIdDoc);
			i=i+1;
			posInic=posComa+1;
			posComa = serieDocumentos.indexOf(",", posInic);
		}
		elemIdDoc = serieDocumentos.substring(posInic,serieDocumentos.length());
		arrayDocumentos.add(i, elemIdDoc);
		return arrayDocumentos; 
	}
	
	/**
	 * URL-encodes with the response's character encoding. String.valueOf turns null into the text
	 * null before encoding, and an unsupported encoding surfaces as an unchecked
	 * IllegalStateException.
	 */
	private String codificar(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), pageContext.getResponse().getCharacterEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
	
	/**
	 * Returns the index of the first element equal to idDocumento under String equality, or -1
	 * when it is absent.
	 */
	private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos){
		String idDocActual = new String("");
		int indiceDocActual = 0;
		idDocActual=idDocumento;
		indiceDocActual = arrayDocumentos.indexOf(idDocActual);
		return indiceDocActual;
	}
	
	//Separa por comas la serie de indicadores de firma
	private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar){
		// Same comma splitting as cargarSerieEnArray, applied to the signing indicators, so both
		// lists keep matching positions.
		ArrayList arrayIndFirmar = new ArrayList();
		String elemIndFirma =  new String("");
		int posInic = 0;
		int posComa = indSerieFirmar.indexOf(",", posInic);
		int i=0;
		while(posComa != -1){
			elemIndFirma = indSerieFirmar.substring(posInic, posComa); 
			arrayIndFirmar.add(i, elemIndFirma);
			i=i+1;
			posInic=posComa+1;
			posComa = indSerieFirmar.indexOf(",", posInic);
		}
		elemIndFirma = indSerieFirmar.substring(posInic,indSerieFirmar.length());
		arrayIndFirmar.add(i, elemIndFirma);
		return arrayIndFirmar; 
	}
}
