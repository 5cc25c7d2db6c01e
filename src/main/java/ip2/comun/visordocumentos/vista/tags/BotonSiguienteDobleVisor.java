package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * JSP tag for the "next document" button of viewer 1 on a two-viewer page. When a next document
 * exists, it prints a script function docSigVis1 and points the link at it. That function reloads
 * the VISOR1, BOTONERA1, BOTONERA2 and TABLADOCS frames of the parent page.
 */
public class BotonSiguienteDobleVisor extends EnlaceTag {
	String		idDocumento;
	String		serieDocumentos;
	String		indFirmar;
	String		indDescargar;
	String		sufijoNegocio;
	String		indSerieFirmar;
	String 		rutaCAINI;
	String 		idDoc2;
	
	/**
	 * Asigna el id del documento.
	 * @param idDocumento
	 */
	public void setIdDocumento(String idDocumento) {
		// A null id is stored as an empty string, so the lookup in the series never receives null.
		this.idDocumento = (idDocumento != null) ? idDocumento : "";
	}
	
	/**
	 * Asigna la serie de documentos
	 * @param serieDocumentos
	 */
	public void setSerieDocumentos(String serieDocumentos) {
		this.serieDocumentos = serieDocumentos;
	}
	
	/**
	 * Indicador para firmar
	 * @param indFirmar
	 */
	public void setIndFirmar(String indFirmar) {
		this.indFirmar = indFirmar;
	}
	
	/**
	 * Indicador para descargar documento
	 * @param indDescargar
	 */
	public void setIndDescargar(String indDescargar) {
		this.indDescargar = indDescargar;
	}
	
	/** 
	 * Asigna sufijo para el negocio.
	 * @param sufijoNegocio
	 */
	public void setSufijoNegocio(String sufijoNegocio) {
		this.sufijoNegocio = sufijoNegocio;
	}

	@Override
	public int doStartTagInternal() throws JspException {
		// These locals shadow the fields of the same name. The field idDocumento is the current
		// document; the local one receives the next document.
		String idDocumento 	= "";
		String indFirmar 	= "";
		String indFirmarVis2= "";
		String destinoEnlace= "";
		
		String codHTML = "";
		// Nothing is printed when the series is null or empty; only the parent tag renders.
		if(serieDocumentos!=null && !serieDocumentos.equals("")) {
			//Para mantener ID de documento a cargar en botonera de Visor 2, ya que IdDocumento tendrá siguiente y para el otro visor anterior
			String idDoc2DesEncrip=idDoc2;
			// The plain id is kept first because the series lookup further down needs it; from
			// here on the field holds the encrypted value.
			idDoc2 = CifradorFRACC.encrypt(idDoc2,
			CifradorGestor.claveSesion(super.pageContext.getSession()),false);
			//Encriptamos también serie Documentos
			String serieDocumentosCifrada = CifradorFRACC.encrypt(serieDocumentos, 
					CifradorGestor.claveSesion(super.pageContext.getSession()),false );
			//1.- Se carga la lista de índices en un array.
			ArrayList arrayDocumentos= cargarSerieEnArray(serieDocumentos);
		
			/*2.-Encontrar próxima página dado el indice actual.
			 *Si el siguiente documento no existe por ser el último documento del array se devolverá una cadena vacía. 
			 */			
			idDocumento = obtenerSiguiente(this.idDocumento,arrayDocumentos);
			
			//3.- Se recoge el indFirmar seleccionado
			if (indSerieFirmar != null && !indSerieFirmar.equals("")) {
			
				//3.1.- Se carga la serie de indicadores indFirmar en un array.
				ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);

				//3.2.- Obtener indFimar siguiente documento... 
				// 3.2.1 Situarnos en la posición en la que se encuentra el documento actual.
				int posDoc = arrayDocumentos.indexOf(this.idDocumento);

				//3.2.1.-Obtenemos siguiente igicador 	
				indFirmar = (posDoc >= 0) ? (String) arrayIndFirmar.get(posDoc) : "";
				// The indicator series is read by position, so it must line up entry by entry with
				// the document series.
				if (idDocumento != null && !idDocumento.equals("")) {
					indFirmar = (String) arrayIndFirmar.get(posDoc+1);
				}
				//3.3.- Obtener indFimar de documento del otro visor.
				// 3.3.1 Situarnos en la posición en la que se encuentra el documento del otro visor.
				int posDoc2 = arrayDocumentos.indexOf(idDoc2DesEncrip);
				// An idDoc2 not in the series gives -1 and keeps an empty indicator.
				indFirmarVis2= (posDoc2 >= 0) ? (String) arrayIndFirmar.get(posDoc2) : "";
			}
			//4.-Parametrizar tag enlace
			if (idDocumento != null && !idDocumento.equals("")) {
				String idDocCifrado = CifradorFRACC.encrypt(idDocumento,
						CifradorGestor.claveSesion(super.pageContext.getSession()),false);
				destinoEnlace = "javascript:docSigVis1();";
				setTipo("IMAGEN");
				// An image already set on the tag is kept; otherwise the default key
				// iconos.siguiente is used.
				setUrlImagen((getUrlImagen() != null & !"".equals(getUrlImagen())) ? getUrlImagen() : "iconos.siguiente");
				setDescripcion("Siguiente");
				setDestinoEnlace(destinoEnlace);
				setLiteral("Ver siguiente documento");
				//Funcion ver documento
				StringBuilder btn = new StringBuilder();
				btn.append("<!-- Botón Documento Siguiente -->\n");
				btn.append("<script type='text/javascript'>\n");
				btn.append("function docSigVis1(){\n ");
				// Ids and the series travel encrypted with the same session key. Every other value
				// goes through codificarParametro, which also keeps quotes from breaking the
				// single-quoted script string.
				btn.append("var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR1").append("&IDDOC=").append(idDocCifrado).append("&SERIEDOCS=").append(serieDocumentosCifrada).append("&INDFIRMAR=").append(codificarParametro(indFirmar)).append("&INDDESCARGAR=").append(codificarParametro(indDescargar)).append("&INDSERIEFIRMAR=").append(codificarParametro(indSerieFirmar)).append("&RUTACAINI=").append(codificarParametro(rutaCAINI)).append("&SUFNEGOCIO=").append(codificarParametro(sufijoNegocio)).append("';\n");
				// Button bar 1 gets the new document plus IDDOC2, so it still knows what viewer 2
				// shows.
				btn.append("var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1").append("&IDDOC=").append(idDocCifrado).append("&SERIEDOCS=").append(serieDocumentosCifrada).append("&INDFIRMAR=").append(codificarParametro(indFirmar)).append("&INDDESCARGAR=").append(codificarParametro(indDescargar)).append("&INDSERIEFIRMAR=").append(codificarParametro(indSerieFirmar)).append("&RUTACAINI=").append(codificarParametro(rutaCAINI)).append("&SUFNEGOCIO=").append(codificarParametro(sufijoNegocio)).append("&IDDOC2=").append(idDoc2).append("';\n");
				// Button bar 2 keeps viewer 2's document and indicator, and receives the new
				// viewer 1 document as IDDOC1.
				btn.append("var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2").append("&IDDOC=").append(idDoc2).append("&SERIEDOCS=").append(serieDocumentosCifrada).append("&INDFIRMAR=").append(codificarParametro(indFirmarVis2)).append("&INDDESCARGAR=").append(codificarParametro(indDescargar)).append("&INDSERIEFIRMAR=").append(codificarParametro(indSerieFirmar)).append("&RUTACAINI=").append(codificarParametro(rutaCAINI)).append("&SUFNEGOCIO=").append(codificarParametro(sufijoNegocio)).append("&IDDOC1=").append(idDocCifrado).append("';\n");
				btn.append("var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS").append("&DOC1=").append(idDocCifrado).append("&DOC2=").append(idDoc2).append("&SERIEDOCS=").append(serieDocumentosCifrada).append("&INDDESCARGAR=").append(codificarParametro(indDescargar)).append("&INDSERIEFIRMAR=").append(codificarParametro(indSerieFirmar)).append("&RUTACAINI=").append(codificarParametro(rutaCAINI)).append("&SUFNEGOCIO=").append(codificarParametro(sufijoNegocio)).append("';\n");
				// Takes the frame window when available and falls back to its document.
				btn.append("var visor1 = parent.document.getElementById('VISOR1').contentWindow || parent.document.getElementById('VISOR1').contentDocument;\n");
				btn.append("var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n");
				btn.append("var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n");
				btn.append("var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n");
				// Each frame is pointed at its new URL: viewer first, then both button
				// bars, then the document table.
				btn.append("visor1.src = urldoc;\n");
				btn.append("visor1.location.href = urldoc;\n");
				btn.append("botonera1.src = urldocBotonera1;\n");
				btn.append("botonera1.location.href = urldocBotonera1;\n");
				btn.append("botonera2.src = urldocBotonera2;\n");
				btn.append("botonera2.location.href = urldocBotonera2;\n");
				btn.append("tablaDocs.src = urldocTablaDocs;\n");
				btn.append("tablaDocs.location.href = urldocTablaDocs;\n");
				btn.append("}\n");
				btn.append("</script>");
				
				if (btn.length()>0){
					codHTML+=btn;
				}
			}
			else {
				setTipo("ENLACE");
			}

			if (codHTML.length()>0){
				try {
					pageContext.getOut().print(codHTML);
				} catch (IOException e) {
					// Only the message of the IOException is carried over.
					throw new JspTagException("TagBotonSiguienteDobleVisor: " + e.getMessage());
				}
			}
		}
		// Always delegates to EnlaceTag, whether or not a script was printed.
		return super.doStartTagInternal();
	}
	
	
	/**
	 * Función que carga la lista de documentos en un array.
	 */
	private ArrayList cargarSerieEnArray(String serieDocumentos){
		// Splits on every comma without trimming and always returns at least one element. "a,b"
		// gives [a, b], "a,,b" gives [a, "", b], "a," gives [a, ""], and text with no comma gives
		// a one-element list.
		ArrayList arrayDocumentos= new ArrayList();
		String elemIdDoc= new String("");
		int posInic=0;
		int posComa=serieDocumentos.indexOf(",",posInic);
		int i=0;
		while (posComa!=-1) {
			elemIdDoc=serieDocumentos.substring(posInic,posComa);
			arrayDocumentos.add(i, elemIdDoc);
			i++;
			posInic=posComa+1;
			posComa=serieDocumentos.indexOf(",",posInic);
		}
		elemIdDoc=serieDocumentos.substring(posInic,serieDocumentos.length());
		arrayDocumentos.add(i, elemIdDoc);
	
		return arrayDocumentos;
	
	}
	
	/**
	 * Función que carga la lista de indicadores para firmar en un array.
	 */
	private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar){
		// Same splitting rule as cargarSerieEnArray: "x,,y" gives [x, "", y].
		ArrayList arrayIndFirmar= new ArrayList();
		String elemIndFirma= new String("");
		
		int posInic=0;
		int posComa=indSerieFirmar.indexOf(",",posInic);
		int i=0;
		while (posComa!=-1) {
			elemIndFirma=indSerieFirmar.substring(posInic,posComa);
			arrayIndFirmar.add(i, elemIndFirma);
			i++;
			posInic=posComa+1;
			posComa=indSerieFirmar.indexOf(",",posInic);
		}
		elemIndFirma=indSerieFirmar.substring(posInic,indSerieFirmar.length());
		arrayIndFirmar.add(i, elemIndFirma);
	
		return arrayIndFirmar;
	
	}
	
	/**
	 * Función que obtiene el siguiente documento.
	 */
	private static String obtenerSiguiente(String idDocumento, ArrayList arrayDocumentos){
		String indiceDocSig		= new String("");
		int indiceDocActual		= 0;
		int indiceDocSiguiente	= 0;
		
		// With series [a, b, c], "a" gives "b" and "c" gives "". An id not in the list makes
		// indexOf return -1 and gives "" too.
		indiceDocActual = arrayDocumentos.indexOf( idDocumento);
		
		if (indiceDocActual >= 0 && indiceDocActual < arrayDocumentos.size() - 1) {
			indiceDocSiguiente = indiceDocActual + 1;
			indiceDocSig = (String) arrayDocumentos.get(indiceDocSiguiente);
		}
		return indiceDocSig;
	}

	/**
	 * Codifica un valor para incluirlo como parámetro de una URL.
	 */
	private static String codificarParametro(String valor) {
		try {
			// String.valueOf turns null into the text "null", so a missing attribute is sent as
			// "null". Every Java platform must support UTF-8, so the catch is not expected to run.
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 *@param indSerieFirmar
	 */
	public void setIndSerieFirmar(String indSerieFirmar) {
		this.indSerieFirmar = indSerieFirmar;
	}

	/**
	 *@return the indSerieFirmar
	 */
	public String getIndSerieFirmar() {
		return indSerieFirmar;
	}

	/**
	 *@param rutaCAINI
	 */
	public void setRutaCAINI(String rutaCAINI) {
		this.rutaCAINI = rutaCAINI;
	}

	/**
	 *@return the rutaCAINI
	 */
	public String getRutaCAINI() {
		return rutaCAINI;
	}

	/**
	 *@param idDoc2
	 */
	public void setIdDoc2(String idDoc2) {
		this.idDoc2 = idDoc2;
	}

	/**
	 *@return the idDoc2
	 */
	public String getIdDoc2() {
		return idDoc2;
	}
}
