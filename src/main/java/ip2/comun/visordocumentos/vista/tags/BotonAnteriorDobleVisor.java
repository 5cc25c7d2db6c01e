/*
 * Renders the "previous document" button for a page with two viewers, where the first viewer steps
 * back through a comma-separated series of document ids. doStartTagInternal finds the id before
 * the current one and picks signing flags for both viewers from a parallel flag series. It prints
 * a docAntVis1 script that builds four ServletAccion URLs, for the first viewer, the two button
 * bars and the document table. The script loads each into its iframe in the parent document. It
 * also sets the image, label and target on the inherited link attributes before delegating to the
 * superclass.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class BotonAnteriorDobleVisor extends EnlaceTag {

	/**
	 * Tag attributes filled through the setters; idDoc2 is the document in the second viewer and,
	 * unlike idDocumento, may be null.
	 */
	String idDocumento;
	String serieDocumentos;
	String indFirmar;	
	String indDescargar;
	String sufijoNegocio;
	String indSerieFirmar;
	String rutaCAINI;
	String idDoc2;

	
	public BotonAnteriorDobleVisor() {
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
	
	public int doStartTagInternal() throws JspException {
		// Locals shadow the fields: idDocumento here becomes the previous document's id, while
		// this.idDocumento stays the one in the first viewer.
		String idDocumento = ""; 
		String indFirmar = ""; 
		String indFirmarVis2 = ""; 
		
		String destinoEnlace = "";		
		String codHTML = "";
		
		// With no series, nothing is encrypted or printed and control goes straight to the
		// superclass.
		if(serieDocumentos != null && !serieDocumentos.equals("")) {
			// The field idDoc2 is overwritten with its encrypted form just below, so the clear id
			// is kept here for the position lookup in the series.
			String idDoc2DesEncrip = idDoc2;
			idDoc2 = CifradorFRACC.encrypt(idDoc2, 
						CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			
			//encriptar Serie de Documentos
			String serieDocumentosCifrada = CifradorFRACC.encrypt(serieDocumentos, 
					CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			
			// Series "10,20,30" with current id 20 gives previous id 10; the first id or an
			// unknown one gives "".
			ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
			idDocumento = obtenerAnterior(this.idDocumento,arrayDocumentos);
			
			
				if (indSerieFirmar != null && !indSerieFirmar.equals("")) {
					ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
					int posDoc = arrayDocumentos.indexOf(this.idDocumento);
					// The first viewer's flag starts at the current document's position, empty
					// when the id is not in the series.
					indFirmar = (posDoc >= 0) ? (String) arrayIndFirmar.get(posDoc) : "";
					//Si no es el primero
					if (idDocumento != null && !idDocumento.equals("")) {
						// Only reached when the current index is above 0, so posDoc-1 is valid;
						// flags "N,S,N" with current 20 give "N".
						indFirmar = (String) arrayIndFirmar.get(posDoc-1);
					} 
					
					//Se cargar indFirmar del visor 2
					int posDoc2 = arrayDocumentos.indexOf(idDoc2DesEncrip);
					// The second viewer's flag comes from the position of its own clear id in the
					// series; an id not in the series keeps an empty flag.
					indFirmarVis2 = (posDoc2 >= 0) ? (String) arrayIndFirmar.get(posDoc2) : "";
				}
					
			// Only a previous document produces the script; otherwise the ENLACE branch sets just
			// the type.
			if (idDocumento != null && !idDocumento.equals("")) {
			    	String idDocCifrado = CifradorFRACC.encrypt(idDocumento, 
			    			CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			    	
			    	destinoEnlace = "javascript:docAntVis1();";
			    	
			    	setTipo("IMAGEN");
			    	// A preset image URL is kept; null or empty falls back to "iconos.anterior".
			    	setUrlImagen(getUrlImagen() != null & !"".equals(getUrlImagen())? getUrlImagen() : "iconos.anterior");
			    	setDescripcion("Anterior");
			    	setDestinoEnlace(destinoEnlace);
			    	setLiteral("Ver documento anterior");
			    	
				    // docAntVis1 builds all four URLs first and then loads them, so every frame
				    // gets links from the same series and ids.
				    String btn = "<!-- Botón Anterior Documento -->\n"+
						"<script type='text/javascript'>\n"+
						"function docAntVis1(){\n";	
					// Viewer 1 gets the previous document with its own flag; encrypted values are
					// added as they are, plain values go through escaparJs.
					btn+=" var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR1&IDDOC=";
					btn+=idDocCifrado;				
					btn+="&SERIEDOCS=";
					btn+=serieDocumentosCifrada;
					btn+="&INDFIRMAR=";
					btn+=escaparJs(indFirmar);			
					btn+="&INDDESCARGAR=";
					btn+=escaparJs(indDescargar);
					btn+="&INDSERIEFIRMAR=";
					btn+=escaparJs(indSerieFirmar);
					btn+="&RUTACAINI=";
					btn+=escaparJs(rutaCAINI);
					btn+="&SUFNEGOCIO=";
					btn+=escaparJs(sufijoNegocio);
					btn+="';\n";
					
		    		// Cargamos también la barra de botones
					btn+="var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC=";
					// The first bar carries the new document plus IDDOC2, so it knows which
					// document the second viewer shows.
					btn+=idDocCifrado;				
					btn+="&SERIEDOCS=";
					btn+=serieDocumentosCifrada;
					btn+="&INDFIRMAR=";
					btn+=escaparJs(indFirmar);			
					btn+="&INDDESCARGAR=";
					btn+=escaparJs(indDescargar);
					btn+="&INDSERIEFIRMAR=";
					btn+=escaparJs(indSerieFirmar);
					btn+="&RUTACAINI=";
					btn+=escaparJs(rutaCAINI);
					btn+="&SUFNEGOCIO=";
					btn+=escaparJs(sufijoNegocio);					
					btn+="&IDDOC2=";
					btn+=idDoc2;
					btn+="';\n";
					
		    		// Cargamos también la barra de botones
					btn+="var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC=";
					// The second bar keeps the second viewer's document and flag, and receives the
					// new first document as IDDOC1.
					btn+=idDoc2;				
					btn+="&SERIEDOCS=";
					btn+=serieDocumentosCifrada;
					btn+="&INDFIRMAR=";
					btn+=escaparJs(indFirmarVis2);			
					btn+="&INDDESCARGAR=";
					btn+=escaparJs(indDescargar);
					btn+="&INDSERIEFIRMAR=";
					btn+=escaparJs(indSerieFirmar);
					btn+="&RUTACAINI=";
					btn+=escaparJs(rutaCAINI);
					btn+="&SUFNEGOCIO=";
					btn+=escaparJs(sufijoNegocio);			
						
					btn+="&IDDOC1=";
					btn+=idDocCifrado;
					btn+="';\n";		
					
					// The table gets both documents as DOC1 and DOC2 and no signing flag.
					btn+="var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC1=";
					btn+=idDocCifrado;				
					btn+="&DOC2=";
					btn+=idDoc2;				
					btn+="&SERIEDOCS=";
					btn+=serieDocumentosCifrada;			
					btn+="&INDDESCARGAR=";
					btn+=escaparJs(indDescargar);
					btn+="&INDSERIEFIRMAR=";
					btn+=escaparJs(indSerieFirmar);
					btn+="&RUTACAINI=";
					btn+=escaparJs(rutaCAINI);
					btn+="&SUFNEGOCIO=";
					btn+=escaparJs(sufijoNegocio);
					btn+="';\n";
					
					// Each frame is looked up by id in the parent document, using contentWindow
					// or, failing that, contentDocument.
					btn+="var visor1 = parent.document.getElementById('VISOR1').contentWindow"+
						"|| parent.document.getElementById('VISOR1').contentDocument;\n";
					btn+="var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow"+
					" || parent.document.getElementById('BOTONERA1').contentDocument;\n";
					
					btn+="var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow"+
					" || parent.document.getElementById('BOTONERA2').contentDocument;\n";
					
					btn+="var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow"+
					" || parent.document.getElementById('TABLADOCS').contentDocument;\n";
					
					// Each frame gets its new URL and is loaded, in the order viewer, first bar,
					// second bar, table.
					btn+=  
						"visor1.src = urldoc;\n"+						
						"visor1.location.replace(urldoc);\n"+
						"botonera1.src = urldocBotonera1;\n"+						
						"botonera1.location.replace(urldocBotonera1);\n"+
						"botonera2.src = urldocBotonera2;\n"+						
						"botonera2.location.replace(urldocBotonera2);\n"+
						"tablaDocs.src = urldocTablaDocs;\n"+						
						"tablaDocs.location.replace(urldocTablaDocs);\n"+
						"}\n"+
						"</script>";
					
					if (btn.length() > 0) {
						codHTML += btn;
					}
				
				} else {
					// No previous document: no script, only the type changes.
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
	 * Splits on every comma, keeping empty pieces: "A,,B" gives [A, "", B] and "" gives [""].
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
		// The text after the last comma, or the whole string when there is none, becomes the last
		// element.
		arrayDocumentos.add(i,elemIdDoc);
		
		return arrayDocumentos;
	}
	
	/**
	 * Same split as the id series; the flag at index n belongs to the id at index n.
	 */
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
	 * Returns the id before the first occurrence of idDocumento, or "" when it is first or not
	 * found.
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

	public void setIdDoc2(String idDoc2) {
		this.idDoc2 = idDoc2;
	}

	public String getIdDoc2() {
		return idDoc2;
	}

}
