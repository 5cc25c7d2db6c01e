/*
 * Renders a "previous document" button for a document viewer that steps through a comma-separated
 * series of document ids. doStartTagInternal splits the series, finds the id just before the
 * current one and picks that document's signing flag from a parallel flag series. It then prints a
 * script whose docAnt function reloads the page with the encrypted ids and flags. It also sets the
 * image, label and target on the inherited link attributes before delegating to the superclass.
 * Setters must run before doStartTagInternal.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class BotonAnterior extends EnlaceTag {

	/**
	 * Tag attributes filled through the setters; idDocumento is never null once its setter has
	 * run, the rest may stay null.
	 */
	String idDocumento;
	String serieDocumentos;
	String indFirmar;	
	String indDescargar;
	String sufijoNegocio;
	String indSerieFirmar;
	String rutaCAINI;
	String cerradaFirma;

	
	public BotonAnterior() {
		super();	
	}

	public void setIdDocumento(String idDocumento) {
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

	public String getCerradaFirma() {
		return cerradaFirma;
	}

	public void setCerradaFirma(String cerradaFirma) {
		this.cerradaFirma = cerradaFirma;
	}

	public int doStartTagInternal() throws JspException {
		// These locals shadow the fields: idDocumento here becomes the previous document's id,
		// while this.idDocumento stays the one on screen.
		String idDocumento = new String(""); 
		String indFirmar = new String(""); 
		String idDocCifrado = new String(""); 
		String serieDocumentosCifrada = new String(""); 
		
		String destinoEnlace = "";		
		String codHTML = "";
		
		// With no series, no script is printed and no link attribute is changed; control goes
		// straight to the superclass.
		if(serieDocumentos != null && !serieDocumentos.equals("")) {
			
			//encriptar Serie de Documentos
			serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, 
					CifradorGestor.claveSesion(super.pageContext.getSession()), true);
			
			// Series "10,20,30" gives [10, 20, 30], so for current id 20 the previous id is 10.
			ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
			idDocumento = obtenerAnterior(this.idDocumento,arrayDocumentos);
			
				if (indSerieFirmar != null && !indSerieFirmar.equals("")) {
					ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
					int posDoc = arrayDocumentos.indexOf(this.idDocumento);
					// The flag starts as the one at the current document's position; an id not in
					// the series gives an empty flag.
					indFirmar = (posDoc >= 0) ? (String) arrayIndFirmar.get(posDoc) : "";
					//Si no es el primero
					if (idDocumento != null && !idDocumento.equals("")) {
						// A previous id exists only when the current index is above 0, so posDoc-1
						// is at least 0; with flags "S,N,S" and current 20 the flag taken is "S".
						indFirmar = (String) arrayIndFirmar.get(posDoc-1);
					} 
				}
					
			if (idDocumento != null && !idDocumento.equals("")) {
			    	// Only reached when there is a previous document; the first document in the
			    	// series, or an id not in it, falls to the ENLACE branch.
			    	idDocCifrado = CifradorGestor.encrypt(idDocumento, 
			    			CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			    	
			    	destinoEnlace = "javascript:docAnt();";
			    	
			    	setTipo("IMAGEN");
			    	// An image URL set on the tag is kept; a null or empty one falls back to
			    	// "iconos.anterior".
			    	setUrlImagen(getUrlImagen() != null & !"".equals(getUrlImagen())? getUrlImagen() : "iconos.anterior");
			    	setDescripcion("Anterior");
			    	setDestinoEnlace(destinoEnlace);
			    	// Next, when the chosen flag is "S", the target is replaced by a script that
			    	// first calls borrarBotonFirma, if the page defines one, and then docAnt.
			    	setLiteral("Ver documento anterior");
			    	
			    	// Realizamos el borrado del boton firma
					if(indFirmar != null && indFirmar.equals("S"))
						setDestinoEnlace("javascript:if (typeof borrarBotonFirma == 'function') borrarBotonFirma();" + destinoEnlace);
					
				    // The script defines docAnt, which builds the ServletAccion URL and loads it
				    // with location.replace.
				    String btn = "<!-- Botón Anterior Documento -->\n"+
						"<script type='text/javascript'>\n"+
						"function docAnt(){\n";					
					btn+=" var urldoc ='ServletAccion?ACCION=VER_DOC&IDDOC=";
					btn+=idDocCifrado;				
					btn+="&SERIEDOCS=";
					btn+=serieDocumentosCifrada;
					btn+="&INDFIRMAR=";
					// Plain values are escaped so they cannot end the single-quoted JS string or
					// the script element.
					btn+=escaparJs(indFirmar);			
					btn+="&INDDESCARGAR=";
					btn+=escaparJs(indDescargar);
					btn+="&INDSERIEFIRMAR=";
					btn+=escaparJs(indSerieFirmar);
					btn+="&RUTACAINI=";
					btn+=escaparJs(rutaCAINI);
					btn+="&SUFNEGOCIO=";
					btn+=escaparJs(sufijoNegocio);
					btn+="';\n"+  					
						"location.replace(urldoc);\n"+						
						"}\n </SCRIPT>\n";
					
					if (btn.length() > 0) {
						codHTML += btn;
					}
				
				} else {
					// No previous document: no script is built, only the type is set.
					setTipo("ENLACE");
				}
				
			    if (codHTML.length() > 0) {
							try {
								pageContext.getOut().print(codHTML);
							} catch (IOException exception) {
								// A write failure is rethrown as a JspTagException carrying the IO
								// message.
								throw new JspTagException(
										"TagBotonAnteriorDobleVisor: "
												+ exception.getMessage());
							}
				}
		
		}
			// Runs on every path, after any script has been printed.
			return super.doStartTagInternal();
	}
	
	private static String escaparJs(String valor) {
		String texto = String.valueOf(valor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '\u2028' || c == '\u2029') {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Splits on every comma and keeps empty pieces: "A,,B" gives [A, "", B], a trailing comma adds
	 * a final "", and "" gives [""].
	 */
	private ArrayList cargarSerieEnArray(String serieDocumentos){
		ArrayList arrayDocumentos = new ArrayList();
		String elemIdDoc = new String("");
		int posComa, posInic;
		posInic = 0 ;
		int i = 0;
		posComa = serieDocumentos.indexOf(",", posInic);
		while(posComa != -1){
			elemIdDoc = serieDocumentos.substring(posInic, posComa);
			arrayDocumentos.add(i,elemIdDoc);
			i++;
			posInic = posComa + 1;
			posComa = serieDocumentos.indexOf(",", posInic);
		}
		// Para cargar la última parte del String
		elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
		// After the last comma, or when there is none, the remainder is added as the final
		// element.
		arrayDocumentos.add(i,elemIdDoc);
		
		return arrayDocumentos;
	}
	
	private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar){
		ArrayList arrayIndFirmar = new ArrayList();
		String elemIndFirma = new String("");
		int posComa, posInic;
		posInic = 0 ;
		int i = 0;
		posComa = indSerieFirmar.indexOf(",", posInic);
		while(posComa != -1){
			elemIndFirma = indSerieFirmar.substring(posInic, posComa);
			arrayIndFirmar.add(i,elemIndFirma);
			i++;
			posInic = posComa + 1;
			posComa = indSerieFirmar.indexOf(",", posInic);
		}
		// Para cargar la última parte del String
		elemIndFirma = indSerieFirmar.substring(posInic, indSerieFirmar.length());
		arrayIndFirmar.add(i,elemIndFirma);
		
		return arrayIndFirmar;
	}
	
	/**
	 * Returns the id just before the first occurrence of idDocumento, or "" when it is first or
	 * absent.
	 */
	private static String obtenerAnterior(String idDocumento, ArrayList arrayDocumentos){
		
		String indiceDocAnt = new String("");
		int indiceDocActual = 0;
		int indiceDocAnterior = 0;
		
		// obtenemos el índice en el array para el doc actual
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		// si es > 0, quiere decir que hay indice anterior
		if (indiceDocActual > 0){
			indiceDocAnterior = indiceDocActual -1;
			indiceDocAnt = (String)arrayDocumentos.get(indiceDocAnterior);
		}
		
		return indiceDocAnt;
	}
	
	/**
	 * Returns the id after the first occurrence, or "" when it is last; an absent id gives index
	 * -1, so the first element is returned.
	 */
	private static String obtenerSiguiente(String idDocumento, ArrayList arrayDocumentos){
		
		String indiceDocSig = new String("");
		int indiceDocActual = 0;
		int indiceDocSiguiente = 0;
		
		// obtenemos el índice en el array para el doc actual
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		// si es menor que el tamaño del array, es porque hay doc siguiente
		if (indiceDocActual < arrayDocumentos.size()-1){
			indiceDocSiguiente = indiceDocActual +1;
			indiceDocSig = (String)arrayDocumentos.get(indiceDocSiguiente);
		}
		
		return indiceDocSig;
	}
	
	/**
	 * Returns the first index of idDocumento in the list, -1 when absent.
	 */
	private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos){
		String posDoc = new String("");
		int indiceDocActual = 0;
		
		// obtenemos el índice en el array para el doc actual
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		
		return indiceDocActual;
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
