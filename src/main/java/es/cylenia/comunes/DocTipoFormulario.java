package es.cylenia.comunes;

import es.cylenia.core.utils.SIALogger;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * DocTipoFormulario.java
 *
 * Clase para la generación del documento tipo formulario.<br>
 * <br>
 * Formato:<br>
 * <br>
 * FORMULARIO<br>
 * EntradaFormulario<br>
 * Nombre<br>
 * Valor<br>
 * ·<br>
 * · <br>
 */
public class DocTipoFormulario {

	// constantes para la generación de un documento tipo formulario
	public static final String NOMBRE_NODO_RAIZ_FORMULARIO = NombresSistema.SISTEMA + "Formulario";
	/**
	 * The writer and obtenerTablaFormulario share these names, so renaming one stops existing
	 * documents from being read back.
	 */
	public static final String NOMBRE_NODO_FORMULARIO = "formulario";

	public static final String NOMBRE_NODO_ENTRADA = "entrada";
	public static final String NOMBRE_ATRIBUTO_NOMBRE = "nombre";
	public static final String NOMBRE_ATRIBUTO_VALOR = "valor";

	public DocTipoFormulario() {
	}

	/**
	 * 
	 * @param cadenaCampos
	 *            : cadena con las entradas separadas con el carácter '·' y los
	 *            nodos separados con '||'.
	 * @return: Tabla en la que [Clave] = Nombre de la entrada, [Valor] = Valor
	 *          de la entrada.
	 */
	private static Hashtable convertirCadenaEnHashtable(String cadenaCampos) {
		// A null input gives an empty table, so the generated form has no entries.
		Hashtable entradas = new Hashtable();
		if (cadenaCampos != null) {
			// separadores
			String sepNiv1 = "||";
			// StringTokenizer treats each delimiter string as a set of single characters. Any '|'
			// or any '·' splits, and runs of them count as one separator.
			String sepNiv2 = "" + '\u00B7' + '\u00B7';

			StringTokenizer stokDuplas = new StringTokenizer(cadenaCampos, sepNiv1);

			int nDuplas = stokDuplas.countTokens();
			for (int iDup = 0; iDup < nDuplas; iDup++) {// for1

				// separación de una dupla de campo y valor
				String dupla = stokDuplas.nextToken();
				StringTokenizer stokCampo = new StringTokenizer(dupla, sepNiv2);
				// el número de tokens tiene que ser 2 (campo y valor)
				if (stokCampo.countTokens() == 2) {
					String campo = stokCampo.nextToken();
					String valor = stokCampo.nextToken();
					entradas.put(campo, valor);
				}

			}// fin: for1

		} // fin: if
		return entradas;
	}

	/**
	 * 
	 * @param idFormulario
	 *            : identificador del formulario (recomendado nombre del fichero
	 *            del formulario).
	 * @param cadenaCampos
	 *            : cadena con los campos separados por el carácter '·' y las
	 *            entradas separadas por '||'.
	 * @return : Cadena xml que almacena el formulario. Cadena vacía si no se ha
	 *         podido generar el formulario.<br>
	 * <br>
	 *         Formato:<br>
	 *         <?xml version="1.0" encoding="ISO-8859-15"?>
	 *         <NOMBRE_NODO_RAIZ_FORMULARIO> <NOMBRE_NODO_FORMULARIO
	 *         Id="idFormulario>" <entrada ... /> ... <entrada ... />
	 *         /NOMBRE_NODO_FORMULARIO>
	 *         </NOMBRE_NODO_RAIZ_FORMULARIO>
	 */
	public static String generaDocTipoFormularioDesdeCadena(String idFormulario, String cadenaCampos) {

		// Empaquetado de cadenaCampos en una Hashtable
		Hashtable entradas = convertirCadenaEnHashtable(cadenaCampos);

		return generaDocTipoFormulario(idFormulario, entradas);
	}

	/**
	 * 
	 * @param idFormulario
	 *            : identificador del formulario (recomendado nombre del fichero
	 *            del formulario).
	 * @param entradas
	 *            : Hashtable de campos separados por paquetes. [Clave] =
	 *            Atributo nombre, [Valor] = Atributo valor.
	 * @return : Documento xml en ISO-8859-15 que almacena el formulario. Vacío
	 *         si no se ha podido codificar.<br>
	 * @parameter nombreNodoRaiz : Nombre del nodo principal del doc XML
	 * @parameter nombreNodoBloque : Nombre del nodo
	 */
	public static byte[] generaDocXMLHashtable(String idFormulario, Hashtable entradas, String nombreNodoRaiz,
			String nombreNodoBloque) {

		// principio del documento tipo formulario
		String sXML = "";
		// The declared encoding must match the charset used by getBytes below, or parsers will
		// misread non-ASCII text.
		sXML += "<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?>" + "<" + nombreNodoRaiz + ">" + "<" + nombreNodoBloque
				+ " Id=\"" + escaparTexto(idFormulario) + "\">";

		if (entradas != null) {
			// Hashtable iteration order is unspecified, so the order of entries in the output is
			// not the order they were added.
			Iterator iterator = entradas.keySet().iterator();
			while (iterator.hasNext()) {
				// An entry whose key or value is not a String is skipped, and the remaining
				// entries are still written.
				try {
					String nombre = (String) iterator.next();
					String valor = (String) entradas.get(nombre);
					String nombreEsc = escaparTexto(nombre);
					String valorEsc = escaparTexto(valor);
					// The value goes both into the "valor" attribute and into the element text.
					// obtenerTablaFormulario reads only the attribute.
					sXML += "<" + DocTipoFormulario.NOMBRE_NODO_ENTRADA + " "
							+ DocTipoFormulario.NOMBRE_ATRIBUTO_NOMBRE + "=\"" + nombreEsc + "\" "
							+ DocTipoFormulario.NOMBRE_ATRIBUTO_VALOR + "=\"" + valorEsc + "\">" + valorEsc + "</"
							+ DocTipoFormulario.NOMBRE_NODO_ENTRADA + ">";
				} catch (ClassCastException e) {
					// si no se puede acceder a las claves es que los campos no
					// están bien definidos
				}
			} // fin: while
		} // fin: if

		// final del documento tipo formulario
		sXML += "</" + nombreNodoBloque + ">" + "</" + nombreNodoRaiz + ">";

		try {
			// Characters outside ISO-8859-15 are replaced by '?' in the encoded bytes.
			return sXML.getBytes("ISO-8859-15");
		} catch (UnsupportedEncodingException e) {
			SIALogger.println(3, "Problema con el encoding");
			return "".getBytes();
		}
	}

	/**
	 * 
	 * @param idFormulario
	 *            : identificador del formulario (recomendado nombre del fichero
	 *            del formulario).
	 * @param entradas
	 *            : Hashtable de campos separados por paquetes. [Clave] =
	 *            Atributo nombre, [Valor] = Atributo valor.
	 * @return : Cadena xml que almacena el formulario. Cadena vacía si no se ha
	 *         podido generar el formulario.<br>
	 */
	public static String generaDocTipoFormulario(String idFormulario, Hashtable entradas) {

		byte[] doc = generaDocXMLHashtable(idFormulario, entradas,
				DocTipoFormulario.NOMBRE_NODO_RAIZ_FORMULARIO,
				DocTipoFormulario.NOMBRE_NODO_FORMULARIO);
		if (doc != null) {
			return new String(doc, java.nio.charset.Charset.forName("ISO-8859-15"));
		}
		return "";

	}

	/**
	 * 
	 * @param doc
	 *            : Document doc = ignoreableWhiteSpaces.parse(fis);
	 * 
	 * @return : Hashtable con las entradas del formulario.[Clave] = Valor del
	 *         atributo "nombre" y [Valor] = Valor del atributo "valor".
	 * 
	 */
	public static Hashtable obtenerTablaFormulario(Document doc) {
		Hashtable htForm = new Hashtable();

		// This matches "entrada" elements anywhere in the document, in document order, whatever
		// node they are nested under.
		NodeList entradas = doc
				.getElementsByTagName(DocTipoFormulario.NOMBRE_NODO_ENTRADA);

		int numeroEntradas = entradas.getLength();

		// se recorren las entradas del documento
		for (int i = 0; i < numeroEntradas; i++) {
			Element entrada = (Element) entradas.item(i);
			String nombre = entrada.getAttribute(DocTipoFormulario.NOMBRE_ATRIBUTO_NOMBRE);
			String valor = entrada.getAttribute(DocTipoFormulario.NOMBRE_ATRIBUTO_VALOR);
			// Under DOM, a missing attribute reads as an empty string, so such entries are stored
			// with an empty name or value. A repeated name keeps the last one in document order.
			if (nombre != null && valor != null) {
				htForm.put(nombre, valor);
			}
		}

		return htForm;
	}

	/**
	 * 
	 * @param doc
	 *            : Document doc = ignoreableWhiteSpaces.parse(fis);
	 * 
	 * @return : Tabla con las entradas del formulario. Código HTML.
	 * 
	 */
	public static String obtenerTablaFormularioHTML(Document doc) {

		// patrón de la tabla HTML
		String tabla = "<html>\r\n"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><head>\r\n"
				+ "<title>Datos del formulario</title>\r\n" + "</head>\r\n" + "<body>\r\n"
				+ "<table border=\"0\" summary=\"\">\r\n" + "\t<tr align=\"center\" valign=\"middle\" bgcolor=\"#99CCFF\">\r\n"
				+ "\t\t<td>Campo del formulario</td>\r\n" + "\t\t<td>Valor del campo</td>\r\n" + "\t</tr>\r\n";

		// obtención de la tabla
		Hashtable tablaFormulario = obtenerTablaFormulario(doc);

		if (tablaFormulario != null) {
			Iterator iterator = tablaFormulario.keySet().iterator();
			while (iterator.hasNext()) {
				String nombre = (String) iterator.next();
				String valor = (String) tablaFormulario.get(nombre);
				// Names and values are escaped so form text cannot inject markup into the HTML
				// table.
				tabla += "\t<tr align=\"left\" valign=\"middle\" bgcolor=\"#E7FFDB\">\r\n" + "\t\t<td>" + escaparTexto(nombre)
						+ "</td>\r\n" + "\t\t<td>" + escaparTexto(valor) + "</td>\r\n" + "\t</tr>\r\n";
			} // fin: while
		} // fin: if
		tabla += "</table>\r\n" + "</body>\r\n" + "</html>";

		return tabla;
	}

	/**
	 * Escapes the five markup-special characters so text can go in both attribute values and
	 * element content. A null input returns null.
	 */
	private static String escaparTexto(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		// Single pass, so each character is escaped once. For example, "a<b&'c'" becomes
		// "a&lt;b&amp;&#39;c&#39;", and an input "&lt;" becomes "&amp;lt;".
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

} // fin: DocTipoFormulario
