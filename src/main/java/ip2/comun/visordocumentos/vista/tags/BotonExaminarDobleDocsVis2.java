/*
 * Renders, as a JSP custom tag, the previous-document and next-document buttons for the frame
 * named VISOR2. doEndTag splits the comma-separated document series and finds the neighbours of
 * idDocumento. When a series of signing indicators is given, it picks each document's indicator by
 * the same position. For each neighbour that exists, it prints a table cell with an image link
 * plus a script function that moves four frames of the parent page to ServletAccion URLs. Document
 * ids and the series are encrypted with a key taken from the HTTP session before they go into
 * those URLs.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.util.ArrayList;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The page sets attributes through the setters before doEndTag runs. Only idDocumento is
 * normalised. The other attributes may still be null when the URLs are built, and escaparJs then
 * writes them as the text null.
 */
public class BotonExaminarDobleDocsVis2 extends TagSupport {
	
	String idDocumento;
	/**
	 * Comma-separated document ids, e.g. "A,B,C". When this is null or empty the tag prints
	 * nothing.
	 */
	String serieDocumentos;
	String indFirmar;
	String indDescargar;
	String sufijoNegocio;
	/**
	 * Comma-separated indicators that line up by position with serieDocumentos, e.g. "S,N,S" for
	 * "A,B,C". The raw string is also copied unencrypted into every URL.
	 */
	String indSerieFirmar;
	String rutaCAINI;
	/**
	 * Plain id of the document shown in the other viewer. doEndTag works on a local copy, so this
	 * field keeps the unencrypted value.
	 */
	String idDoc1;
	
	/**
	 * The tag body is ignored; all output is produced in doEndTag.
	 */
	public int doStartTag() {return SKIP_BODY;}
	
	/**
	 * A null id becomes an empty string. That value then matches only an empty entry of the
	 * series, such as the middle one of "A,,B".
	 */
	public void setIdDocumento(String idDocumento)	{
		this.idDocumento = idDocumento == null ? "" : idDocumento;
	}
	
	public void setSerieDocumentos(String serieDocumentos)	{
		this.serieDocumentos = serieDocumentos;
	}
	
	public void setIndFirmar(String indFirmar)	{
		this.indFirmar = indFirmar;
	}
	
	public void setIndDescargar(String indDescargar)	{
		this.indDescargar = indDescargar;
	}
	
	public void setSufijoNegocio(String sufijoNegocio)	{
		this.sufijoNegocio = sufijoNegocio;
	}
	
	/**
	 * Builds the previous and next buttons only when the series is non-empty. It prints each one
	 * only if the matching neighbour id is non-empty, and always lets the rest of the page render.
	 */
	public int doEndTag() throws JspTagException {
		// Hay que generar los botones y generar el código de los "Javascript anterior/siguiente"
		String idDocumentoAnt = new String("");
		// Every local starts as an empty string. With no series, or at either end of it, the
		// checks before printing then skip the corresponding button.
		String idDocumentoSig = new String("");
		String indFirmarAnt = new String("");
		String indFirmarSig = new String("");
		String idDocAntCifrado = new String("");
		String idDocSigCifrado = new String("");
		String serieDocumentosCifrada= new String("");
		String indFirmarVis1 = new String("");
		
		String btnAntDoc = new String("");
		String btnSigDoc = new String("");
		
		String idDoc1DesEncrip = new String("");
		// This local shadows the field, so encrypting it below leaves the field's plain value
		// untouched.
		String idDoc1 = this.idDoc1;
		
		// Si la serieDocs está vacía, no hay def doc anterior ni doc siguiente
		if (serieDocumentos!=null && !serieDocumentos.equals(""))	{
			//Se guarda idDoc1 sin cifrar y después se cifra
			idDoc1DesEncrip = idDoc1;
			// The plain idDoc1 is kept in idDoc1DesEncrip because the position lookup further down
			// needs the unencrypted id. From here on, the local idDoc1 holds the encrypted value
			// that goes into every URL.
			idDoc1 = CifradorGestor.encrypt(idDoc1, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
			// Se cifra la serie de documentos
			serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
			
			// Obtener doc anterior, posterior y doc examinado en la serie de docs
			ArrayList arrayDocumentos = cargarSerieEnArray (serieDocumentos);
			// Example: series "A,B,C" and idDocumento "B" give previous "A" and next "C". For "A"
			// the previous is "", so only the next button appears.
			idDocumentoAnt = obtenerAnterior(idDocumento, arrayDocumentos);
			// If idDocumento is not in the series, indexOf gives -1 and there is no next document.
			idDocumentoSig = obtenerSiguiente(idDocumento, arrayDocumentos);
			
			//Obtenemos la serie de IndFirmar y obtenemos su IndFirmar según su posición
			if (indSerieFirmar!=null && !indSerieFirmar.equals(""))	{
				ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray (indSerieFirmar);
				// The position is looked up again with the same equality rule that obtenerAnterior
				// and obtenerSiguiente use, so all three agree.
				int posDoc = obtenerPosicion (idDocumento, arrayDocumentos);
				// When the document is absent, posDoc is -1 and indFirmar keeps its attribute
				// value.
				if (posDoc >= 0)
					indFirmar = (String) arrayIndFirmar.get(posDoc);
				
				// Obtenemos IndFirmar para el documento anterior y el siguiente de la serie
				if (idDocumentoAnt!=null && !idDocumentoAnt.equals(""))	{
					// A non-empty previous id implies posDoc is at least 1. get throws
					// IndexOutOfBoundsException if the indicator series is shorter than the
					// document series.
					indFirmarAnt = (String) arrayIndFirmar.get(posDoc -1);
				}
				if (idDocumentoSig!=null && !idDocumentoSig.equals(""))	{
					// A non-empty next id implies posDoc+1 is a valid document position. The
					// indicator list must reach that index too, or get throws.
					indFirmarSig = (String) arrayIndFirmar.get(posDoc +1);
				}
				
				//Obtenemos el indFirmar del documento del VISOR1 para mandarlo al visor1 desde el VISOR2
				int posDoc1 = obtenerPosicion(idDoc1DesEncrip, arrayDocumentos);
				// If idDoc1 is not in the series, indFirmarVis1 stays "" in the BOTONERA1 URL.
				if (posDoc1 >= 0)
					indFirmarVis1 = (String) arrayIndFirmar.get(posDoc1);
			}
			// Código para documento anterior
			if (idDocumentoAnt != null && !idDocumentoAnt.equals("")) {
				// Cifrado del idDocumento
				idDocAntCifrado = CifradorGestor.encrypt(idDocumentoAnt, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
				// The link calls the function emitted in the script just below. The previous and
				// next functions have different names, so both can live on one page.
				btnAntDoc = "<!--BOTON DE ANTERIOR DOCUMENTO-->\n"; 
				btnAntDoc += "<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"";
				btnAntDoc += "javascript:docAntVis2();\" "; 
				btnAntDoc +="onmouseover=\"status='Ver documento anterior';return true;\" " ;
				btnAntDoc +="onmouseout=\"status='';return true;\">\n " ;
				btnAntDoc +="<IMG SRC=\"./images/gesdocanterior.gif\" BORDER=0 title=\"Ver documento anterior\">\n" ;					  
				btnAntDoc +="</A>\n" ;
				btnAntDoc +="</TD>\n" ;
				btnAntDoc += "<SCRIPT TYPE='text/javascript'>\n";
				btnAntDoc += "function docAntVis2(){\n";
				// Each value is inserted into a single-quoted JavaScript literal, hence escaparJs
				// on every piece. ESTADO 17 loads the new document into VISOR2.
				btnAntDoc += " var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR2&IDDOC=" + escaparJs(idDocAntCifrado) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarAnt) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar) + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio) + "';\n";
				// BOTONERA2 also receives the encrypted idDoc1 as IDDOC1, so its buttons can keep
				// the other viewer's document.
				btnAntDoc += "var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC=" + escaparJs(idDocAntCifrado) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarAnt) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar)  + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio) + "&IDDOC1=" +escaparJs(idDoc1) +"';\n";
				// BOTONERA1 keeps idDoc1 with its own indicator and learns the newly chosen
				// document through IDDOC2.
				btnAntDoc += "var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC=" + escaparJs(idDoc1) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarVis1) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar)  + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio)+ "&IDDOC2=" +escaparJs(idDocAntCifrado) +"';\n";
				// The table frame gets both documents as DOC1 and DOC2 but no INDFIRMAR.
				btnAntDoc += "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC2=" + escaparJs(idDocAntCifrado) + "&DOC1=" + escaparJs(idDoc1) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar)  + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio)+ "';\n";
				// Frames are found by id in the parent document. The emitted script therefore only
				// works inside a frame whose parent holds elements VISOR2, BOTONERA1, BOTONERA2
				// and TABLADOCS.
				btnAntDoc += "var visor2 = parent.document.getElementById('VISOR2').contentWindow|| parent.document.getElementById('VISOR2').contentDocument;\n";
				btnAntDoc += "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n";
				btnAntDoc += "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n";
				btnAntDoc += "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n";
	  						  // Each of the four frames is navigated to its new URL.
	  						  // Together, VISOR2, both button bars and the document table switch
	  						  // to the same document.
	  						  btnAntDoc += "visor2.location.href = urldoc;\n" ;
	  						  btnAntDoc += "botonera2.location.href = urldocBotonera2;\n" ;
	  						  btnAntDoc += "botonera1.location.href = urldocBotonera1;\n" ;
	  						  btnAntDoc += "tablaDocs.location.href = urldocTablaDocs;\n" ;
	  					  		btnAntDoc += "}\n";
						btnAntDoc += " </SCRIPT>\n";
			}
			// Código para documento siguiente
			if (idDocumentoSig!=null && !idDocumentoSig.equals(""))	{
				idDocSigCifrado = CifradorGestor.encrypt(idDocumentoSig, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
				// Same markup as the previous button except for the leading HTML comment, the icon
				// and the function name.
				btnSigDoc = "<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"";
				btnSigDoc += "javascript:docSigVis2();\" " ; 
				btnSigDoc +="onmouseover=\"status='Ver documento siguiente';return true;\" " ;
				btnSigDoc +="onmouseout=\"status='';return true;\">\n " ;
				btnSigDoc +="<IMG SRC=\"./images/gesdocsiguiente.gif\" BORDER=0 title=\"Ver documento siguiente\">\n" ;					  
				btnSigDoc +="</A>\n" ;
				btnSigDoc +="</TD>\n" ;

				btnSigDoc += "<SCRIPT TYPE='text/javascript'>\n";
				btnSigDoc += "function docSigVis2(){\n";
				// Same four URLs as for the previous document, with the next document's encrypted
				// id and indicator.
				btnSigDoc += " var urldoc ='ServletAccion?ACCION=VER_DOC&ESTADO=17&target=VISOR2&IDDOC=" + escaparJs(idDocSigCifrado) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarSig) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar) + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio) + "';\n";
				btnSigDoc += "var urldocBotonera2 ='ServletAccion?ACCION=VER_DOC&ESTADO=19&target=BOTONERA2&IDDOC=" + escaparJs(idDocSigCifrado) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarSig) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar)  + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio) + "&IDDOC1=" +escaparJs(idDoc1) +"';\n";
				btnSigDoc += "var urldocBotonera1 ='ServletAccion?ACCION=VER_DOC&ESTADO=18&target=BOTONERA1&IDDOC=" + escaparJs(idDoc1) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDFIRMAR=" + escaparJs(indFirmarVis1) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar) +"&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio)+ "&IDDOC2=" +escaparJs(idDocSigCifrado) +"';\n";
				btnSigDoc += "var urldocTablaDocs ='ServletAccion?ACCION=VER_DOC&ESTADO=20&target=TABLADOCS&DOC2=" + escaparJs(idDocSigCifrado) + "&DOC1=" + escaparJs(idDoc1) + "&SERIEDOCS=" + escaparJs(serieDocumentosCifrada) + "&INDDESCARGAR=" + escaparJs(indDescargar) + "&INDSERIEFIRMAR=" +escaparJs(indSerieFirmar)  + "&RUTACAINI=" +escaparJs(rutaCAINI) + "&SUFNEGOCIO=" +escaparJs(sufijoNegocio)+ "';\n";
				btnSigDoc += "var visor2 = parent.document.getElementById('VISOR2').contentWindow || parent.document.getElementById('VISOR2').contentDocument;\n";
				btnSigDoc += "var botonera2 = parent.document.getElementById('BOTONERA2').contentWindow || parent.document.getElementById('BOTONERA2').contentDocument;\n";
				btnSigDoc += "var botonera1 = parent.document.getElementById('BOTONERA1').contentWindow || parent.document.getElementById('BOTONERA1').contentDocument;\n";
				btnSigDoc += "var tablaDocs = parent.document.getElementById('TABLADOCS').contentWindow || parent.document.getElementById('TABLADOCS').contentDocument;\n";
	  						  btnSigDoc += "visor2.location.href = urldoc;\n" ;
	  						  btnSigDoc += "botonera2.location.href = urldocBotonera2;\n" ;
	  						  btnSigDoc += "botonera1.location.href = urldocBotonera1;\n" ;
	  						  btnSigDoc += "tablaDocs.location.href = urldocTablaDocs;\n" ;
	  					  		btnSigDoc += "}\n";
						btnSigDoc += " </SCRIPT>\n";
			}
		}
		
		try
		{	
			// Printing previous before next places the previous button first in the row.
			if (idDocumentoAnt != null && !idDocumentoAnt.equals(""))
				pageContext.getOut().print(btnAntDoc);
			if (idDocumentoSig!=null && !idDocumentoSig.equals(""))
				pageContext.getOut().print(btnSigDoc);
		}
		catch (Exception ex) {
			// Any write failure is rethrown as a tag exception that keeps only the original
			// message.
			throw new JspTagException("BotonExaminarDocs: " + ex.getMessage());
		}
		
		return EVAL_PAGE;
	}
		
	/**
	 * Splits on every comma without trimming. "A,B,C" gives [A, B, C], "A,,B" gives [A, "", B] and
	 * "A," gives [A, ""]. A string with no comma gives a one-element list.
	 */
	private ArrayList cargarSerieEnArray (String serieDocumentos)	{
		 //Creamos el ArrayList que contendrá la serie de documentos
		 ArrayList arrayDocumentos = new ArrayList ();
		 
		 String elemIdDoc = new String ("");
		 int posInic = 0;
		 int posComa = serieDocumentos.indexOf(",", posInic);
		 int i = 0;
		 // Partimos la serie de documentos por comas y lo metemos en arrayDocumentos
		 while (posComa!=-1)	{
			 elemIdDoc = serieDocumentos.substring(posInic, posComa);
			 arrayDocumentos.add(i, elemIdDoc);
			 i++;
			 posInic=posComa+1;
			 posComa = serieDocumentos.indexOf(",", posInic);
		 }
		 // Última posición de la serie (sin coma para separar)
		 elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
		 // The text after the last comma is always added, so the list has one more entry than
		 // there are commas.
		 arrayDocumentos.add (i, elemIdDoc);
		 
		 return arrayDocumentos;		 
	}
	
	/**
	 * Same splitting rule as cargarSerieEnArray, applied to the indicator series, so entry i here
	 * pairs with document i.
	 */
	private ArrayList cargarSerieIndFimarEnArray (String indSerieFirmar)	{
		 //Creamos el ArrayList que contendrá la serie de indFirmar
		 ArrayList arrayIndFirmar = new ArrayList ();
		 
		 String elemIndFirma = new String ("");
		 int posInic = 0;
		 int posComa = indSerieFirmar.indexOf(",", posInic);
		 int i = 0;
		 // Partimos la serie de indFirmar por comas y lo metemos en arrayIndFirmar
		 while (posComa!=-1)	{
			 elemIndFirma = indSerieFirmar.substring(posInic, posComa);
			 arrayIndFirmar.add(i, elemIndFirma);
			 i++;
			 posInic=posComa+1;
			 posComa = indSerieFirmar.indexOf(",", posInic);
		 }
		 // Última posición de la serie (sin coma para separar)
		 elemIndFirma = indSerieFirmar.substring(posInic, indSerieFirmar.length());
		 arrayIndFirmar.add (i, elemIndFirma);
		 
		 return arrayIndFirmar;		 
	}
	
	/**
	 * Example: in [A, B, C], "C" is at index 2 and the method returns "B". The first and any
	 * absent document give "".
	 */
	private static String obtenerAnterior (String idDocumento, ArrayList arrayDocumentos)	{
		String indiceDocAnt = new String("");
		int indiceDocActual = 0;
		int indiceDocAnterior = 0;
		
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		// Greater than zero excludes both index 0 (first document) and -1 (not found).
		if (indiceDocActual > 0)	{
			indiceDocAnterior = indiceDocActual - 1;
			indiceDocAnt = (String) arrayDocumentos.get(indiceDocAnterior);
		}
		return indiceDocAnt;
	}
	
	/**
	 * This returns "" when the document is last in the series or not present.
	 */
	private static String obtenerSiguiente (String idDocumento, ArrayList arrayDocumentos)	{
		String indiceDocSig = new String("");
		int indiceDocActual = 0;
		int indiceDocSiguiente = 0;
		
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		// Example: in [A, B, C], "B" is at 1, which is below 2, so "C" is returned. "C" at 2 fails
		// the bound.
		if (indiceDocActual >= 0 && indiceDocActual < arrayDocumentos.size()-1)	{
			indiceDocSiguiente = indiceDocActual + 1;
			indiceDocSig = (String) arrayDocumentos.get(indiceDocSiguiente);
		}
		return indiceDocSig;
	}
	
	/**
	 * Escapes a value for a single-quoted JavaScript string inside a SCRIPT block. For example,
	 * a'b becomes a\'b and a backslash is doubled.
	 */
	private static String escaparJs (String valor)	{
		// A null value is written as the four letters null, not as an empty string.
		if (valor == null)
			return "null";
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++)	{
			char c = valor.charAt(i);
			switch (c)	{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				// U+2028 and U+2029 end a line inside older JavaScript string literals, so they
				// are written as escape sequences.
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns -1 when the id is absent. With duplicate ids it returns the first match.
	 */
	private static int obtenerPosicion (String idDocumento, ArrayList arrayDocumentos)	{
		int indiceDocActual = 0;
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		
		return indiceDocActual;
	}
	
	public void setIndSerieFirmar(String indSerieFirmar)	{
		this.indSerieFirmar = indSerieFirmar;
	}
	
	public String getIndSerieFirmar()	{
		return indSerieFirmar;
	}
	
	public void setRutaCAINI(String rutaCAINI)	{
		this.rutaCAINI = rutaCAINI;
	}
	
	public String getRutaCAINI()	{
		return rutaCAINI;
	}
	
	public void setIdDoc1(String idDoc1)	{
		this.idDoc1 = idDoc1;
	}
	
	public String getIdDoc1()	{
		return idDoc1;
	}

}
