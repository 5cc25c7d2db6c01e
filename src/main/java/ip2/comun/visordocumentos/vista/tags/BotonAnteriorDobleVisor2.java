/*
 * Renders a JSP "previous document" image link and a script function docAntVis2 that reloads four
 * frames of the parent page. The current document's position in a comma-separated series gives the
 * previous id, and per-document signing flags are read from a parallel list at the same positions.
 * Ids and the series are encrypted with the session key before the script is written. The link
 * itself comes from the EnlaceTag base class. Setters must run before doStartTagInternal, which
 * reads these fields and replaces idDoc1 with its encrypted form.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class BotonAnteriorDobleVisor2 extends EnlaceTag {

	/**
	 * Current document id; its setter stores "" for null.
	 */
	String idDocumento;
	String serieDocumentos;
	String indFirmar;
	String indDescargar;
	String sufijoNegocio;
	String indSerieFirmar;
	String rutaCAINI;
	/**
	 * Plain id of the document in the first viewer until doStartTagInternal overwrites it with
	 * ciphertext.
	 */
	String idDoc1;

	public void setIdDocumento(String pIdDocumento) {
		idDocumento = pIdDocumento==null ? "" : pIdDocumento;
	}

	public void setSerieDocumentos(String pSerieDocumentos) {
		serieDocumentos = pSerieDocumentos;
	}

	public void setIndFirmar(String pIndFirmar) {
		indFirmar = pIndFirmar;
	}

	public void setIndDescargar(String pIndDescargar) {
		indDescargar = pIndDescargar;
	}

	public void setSufijoNegocio(String pSufijoNegocio) {
		sufijoNegocio = pSufijoNegocio;
	}

	public int doStartTagInternal() throws JspException {
		// These locals shadow fields: idDocumento here is the previous document's id and indFirmar
		// its flag, while this.idDocumento stays the current one.
		String idDocumento = "";
		String indFirmar = "";
		String indFirmarVis1 = "";
		String destinoEnlace = "";
		String codHTML = "";

		if(serieDocumentos != null && !serieDocumentos.equals("")){

			// The plain value is kept because the next line replaces the field with ciphertext,
			// and the flag lookup below searches the series by plain id.
			String idDoc1DesEncrip = this.idDoc1;
			this.idDoc1 = CifradorFRACC.encrypt(this.idDoc1, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			String serieDocumentosCifrada = CifradorFRACC.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()), false);

			ArrayList arrayDocumentos;
			arrayDocumentos = cargarSerieEnArray(serieDocumentos);

			// For example, series "A,B,C" with current "B" gives "A"; current "A", or an id not in
			// the series, gives "".
			idDocumento = obtenerAnterior(this.idDocumento, arrayDocumentos);

			if(indSerieFirmar != null && !indSerieFirmar.equals("")){
				ArrayList arrayIndFirmar;
				// Flags are read by position in the document series, so both lists must share
				// order and length; an id not in the series keeps an empty flag.
				arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);
				int posDoc = arrayDocumentos.indexOf(this.idDocumento);
				indFirmar = (posDoc >= 0) ? (String) arrayIndFirmar.get(posDoc) : "";
				if(idDocumento != null && !idDocumento.equals("")){
					// When a previous document exists, its own flag is used instead. For example,
					// flags "S,N,S" with the current document at 1 take the flag at 0, "S".
					indFirmar = (String) arrayIndFirmar.get(posDoc-1);
				}
				int posDoc1 = arrayDocumentos.indexOf(idDoc1DesEncrip);
				// Flag of the first viewer's document, sent only in the BOTONERA1 URL.
				indFirmarVis1 = (posDoc1 >= 0) ? (String) arrayIndFirmar.get(posDoc1) : "";
			}

			if(idDocumento != null && !idDocumento.equals("")){
				String idDocCifrado = CifradorFRACC.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
				// The link calls the function defined in the script printed below, so both must
				// end up in the same page.
				destinoEnlace = "javascript:docAntVis2();";
				setTipo("IMAGEN");
				// Keeps a configured image unless it is null or empty; otherwise it uses
				// "iconos.anterior". Because the operator is the non-short-circuit &, both tests
				// run, but equals on null is simply false.
				setUrlImagen( (getUrlImagen() != null) & (!"".equals(getUrlImagen())) ? getUrlImagen() : "iconos.anterior" );
				setDescripcion("Anterior");
				setDestinoEnlace(destinoEnlace);
				setLiteral("Ver documento anterior");

				// Every plain value is escaped before going into a single-quoted JavaScript
				// literal; a null value becomes the text "null".
				String indFirmarJs = escaparJs(indFirmar);
				String indFirmarVis1Js = escaparJs(indFirmarVis1);
				String indDescargarJs = escaparJs(indDescargar);
				String indSerieFirmarJs = escaparJs(indSerieFirmar);
				String rutaCAINIJs = escaparJs(rutaCAINI);
				String sufijoNegocioJs = escaparJs(sufijoNegocio);

				// The script builds four URLs. VISOR2 shows the previous document (ESTADO 17),
				// BOTONERA1 keeps the first viewer's document (18), BOTONERA2 gets the previous
				// document's buttons (19), and TABLADOCS gets both ids (20). Each frame is found
				// by id in the parent document, and location.replace loads it without adding a
				// history entry.
				String btn = "<!-- Botón Anterior Documento -->\n"+
						"<script type='text/javascript'>\n"+
						"function docAntVis2(){\n"+
						" var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17"+
						"&target=VISOR2"+
						"&IDDOC="+idDocCifrado+
						"&SERIEDOCS="+serieDocumentosCifrada+
						"&INDFIRMAR="+indFirmarJs+
						"&INDDESCARGAR="+indDescargarJs+
						"&INDSERIEFIRMAR="+indSerieFirmarJs+
						"&RUTACAINI="+rutaCAINIJs+
						"&SUFNEGOCIO="+sufijoNegocioJs+
						"';\n"+
						"var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18"+
						"&target=BOTONERA1"+
						"&IDDOC="+this.idDoc1+
						"&SERIEDOCS="+serieDocumentosCifrada+
						"&INDFIRMAR="+indFirmarVis1Js+
						"&INDDESCARGAR="+indDescargarJs+
						"&INDSERIEFIRMAR="+indSerieFirmarJs+
						"&RUTACAINI="+rutaCAINIJs+
						"&SUFNEGOCIO="+sufijoNegocioJs+
						"&IDDOC2="+this.idDoc1+
						"';\n"+
						"var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19"+
						"&target=BOTONERA2"+
						"&IDDOC="+idDocCifrado+
						"&SERIEDOCS="+serieDocumentosCifrada+
						"&INDFIRMAR="+indFirmarJs+
						"&INDDESCARGAR="+indDescargarJs+
						"&INDSERIEFIRMAR="+indSerieFirmarJs+
						"&RUTACAINI="+rutaCAINIJs+
						"&SUFNEGOCIO="+sufijoNegocioJs+
						"&IDDOC1="+idDocCifrado+
						"';\n"+
						"var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20"+
						"&target=TABLADOCS"+
						"&DOC2="+idDocCifrado+
						"&DOC1="+this.idDoc1+
						"&SERIEDOCS="+serieDocumentosCifrada+
						"&INDDESCARGAR="+indDescargarJs+
						"&INDSERIEFIRMAR="+indSerieFirmarJs+
						"&RUTACAINI="+rutaCAINIJs+
						"&SUFNEGOCIO="+sufijoNegocioJs+
						"';\n"+
						"var visor2 = parent.document.getElementById('VISOR2').contentWindow"+
						"|| parent.document.getElementById('VISOR2').contentDocument;\n"+
						"var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow"+
						" || parent.document.getElementById('BOTONERA1').contentDocument;\n"+
						"var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow"+
						" || parent.document.getElementById('BOTONERA2').contentDocument;\n"+
						"var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow"+
						" || parent.document.getElementById('TABLADOCS').contentDocument;\n"+
						"visor2.src = urldoc;\n"+
						"visor2.location.replace(urldoc);\n"+
						"botonera2.src = urldocBotonera2;\n"+
						"botonera2.location.replace(urldocBotonera2);\n"+
						"botonera1.src = urldocBotonera1;\n"+
						"botonera1.location.replace(urldocBotonera1);\n"+
						"tablaDocs.src = urldocTablaDocs;\n"+
						"tablaDocs.location.replace(urldocTablaDocs);\n"+
						"}\n"+
						"</script>";

				if (btn.length() > 0) codHTML += btn;
			}
			else{
				// With no previous document, the tag falls back to the ENLACE type and prints no
				// script.
				setTipo("ENLACE");
			}
			if (codHTML.length() > 0) try {
				pageContext.getOut().print(codHTML);
			}catch (IOException e) {
				// The IOException is rethrown as a JspTagException whose message is prefixed with
				// the tag name.
				throw new JspTagException("TagBotonAnteriorDobleVisor2: "+e.getMessage());
			}
		}

		// Runs even when the series is empty, so the base class renders with whatever properties
		// were set above.
		return super.doStartTagInternal();
	}

	/**
	 * Splits on commas without trimming and keeps empty fields: "A,,B" gives ["A","","B"], ""
	 * gives [""], and a trailing comma adds a final "".
	 */
	private ArrayList cargarSerieEnArray(String pSerieDocumentos) {

		ArrayList arrayDocumentos = new ArrayList();
		String elemIdDoc = new String("");
		int posInic = 0, posComa = 0,i = 0;

		posComa = pSerieDocumentos.indexOf(",", posInic);

		while (posComa != -1) {

			elemIdDoc = pSerieDocumentos.substring(posInic, posComa);
			arrayDocumentos.add(i, elemIdDoc);
			i++;
			posInic = posComa + 1;
			posComa = pSerieDocumentos.indexOf(",", posInic);
		}

		elemIdDoc = pSerieDocumentos.substring(posInic, pSerieDocumentos.length());
		arrayDocumentos.add(i, elemIdDoc);
		return arrayDocumentos;
	}

	/**
	 * Splits the flags the same way as the series, so flag i belongs to document i.
	 */
	private ArrayList cargarSerieIndFimarEnArray(String pIndSerieFirmar) {

		ArrayList arrayIndFirmar = new ArrayList();
		String elemIndFirma = new String("");
		int posInic = 0, posComa = 0, i = 0;

		posComa = pIndSerieFirmar.indexOf(",", posInic);

		while (posComa != -1) {

			elemIndFirma = pIndSerieFirmar.substring(posInic, posComa);
			arrayIndFirmar.add(i, elemIndFirma);
			i++;
			posInic = posComa + 1;
			posComa = pIndSerieFirmar.indexOf(",", posInic);
		}

		elemIndFirma = pIndSerieFirmar.substring(posInic, pIndSerieFirmar.length());
		arrayIndFirmar.add(i, elemIndFirma);
		return arrayIndFirmar;
	}

	/**
	 * indexOf matches with equals and returns the first occurrence, so with duplicate ids the
	 * earliest one decides the predecessor.
	 */
	private static String obtenerAnterior(String pIdDocumento, ArrayList pArrayDocumentos) {
		String indiceDocAnt = new String("");
		int indiceDocActual = 0;
		int indiceDocAnterior = 0;

		indiceDocActual = pArrayDocumentos.indexOf(pIdDocumento);

		if (indiceDocActual > 0){
			indiceDocAnterior = indiceDocActual - 1;
			indiceDocAnt = (String) pArrayDocumentos.get(indiceDocAnterior);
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

	public void setIdDoc1(String idDoc1) {
		this.idDoc1 = idDoc1;
	}

	public String getIdDoc1() {
		return idDoc1;
	}

	private static String escaparJs(String valor) {
		if (valor == null) return "null";
		StringBuilder sb = new StringBuilder();
		for (char c : valor.toCharArray()) {
			if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
