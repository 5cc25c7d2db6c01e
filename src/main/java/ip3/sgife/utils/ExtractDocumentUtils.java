package ip3.sgife.utils;

import ip3.sgife.eni.core.EniDocumento;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utilidades para serializar DOM y extraer el contenido de documentos ENI.
 */
public class ExtractDocumentUtils {

	private static final Pattern ENCODING = Pattern.compile("^\\s*<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)[\"']");

	private static void transform(Node node, String enc, StreamResult result) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		if (enc != null) t.setOutputProperty(OutputKeys.ENCODING, enc);
		t.transform(new DOMSource(node), result);
	}

	/**
	 * @return los bytes del documento (o de los nodos de un fragmento) en la codificación dada, o null si falla
	 */
	public static byte[] DOM2byteArray(Node doc, String enc) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			transform(doc, enc, new StreamResult(baos));
			return baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String DOM2String(Document doc, String enc) {
		byte[] b = DOM2byteArray(doc, enc);
		if (b == null) return null;
		try {
			return new String(b, enc == null ? "UTF-8" : enc);
		} catch (UnsupportedEncodingException e) {
			return new String(b);
		}
	}

	public static void DOM2File(Node node, String enc, String path) throws Exception {
		transform(node, enc, new StreamResult(new File(path)));
	}

	/**
	 * Posición relativa de dos elementos.
	 * @return 1 si a contiene a b, -1 si b contiene a a, 0 si son el mismo, 2 si no se contienen,
	 * -3 si están en documentos distintos
	 */
	public static int compare(Element a, Element b) {
		if (a.getOwnerDocument() != b.getOwnerDocument()) return -3;
		if (a == b) return 0;
		if (contiene(a, b)) return 1;
		if (contiene(b, a)) return -1;
		return 2;
	}

	private static boolean contiene(Node padre, Node hijo) {
		for (Node n = hijo.getParentNode(); n != null; n = n.getParentNode()) {
			if (n == padre) return true;
		}
		return false;
	}

	/**
	 * @return los bytes del CDATA del contenido en la codificación del documento ENI
	 */
	public static byte[] extractCDATA(EniDocumento eniDocumento) {
		String cdata = eniDocumento.getContenido().getCdata();
		if (cdata == null) return null;
		String enc = eniDocumento.getEncoding() == null ? "UTF-8" : eniDocumento.getEncoding();
		try {
			return cdata.getBytes(enc);
		} catch (UnsupportedEncodingException e) {
			return cdata.getBytes();
		}
	}

	/**
	 * Carga como documento XML el texto de un CDATA.
	 * @return el documento o null si no es XML
	 */
	public static Document extractCDATA2DOM(String cdata, String enc) {
		try {
			DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			byte[] b = cdata.getBytes(enc == null ? "UTF-8" : enc);
			Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(b));
			Utils.getIds(doc.getDocumentElement());
			return doc;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return la codificación de la declaración XML; UTF-8 si no la tiene; null sin datos
	 */
	public static String getXMLEncoding(byte[] xml) {
		if (xml == null) return null;
		String cabecera = new String(xml, 0, Math.min(xml.length, 200), java.nio.charset.StandardCharsets.ISO_8859_1);
		Matcher m = ENCODING.matcher(cabecera.startsWith("\uFEFF") || cabecera.startsWith("\u00EF\u00BB\u00BF") ? cabecera.substring(cabecera.indexOf('<') < 0 ? 0 : cabecera.indexOf('<')) : cabecera);
		if (m.find()) return m.group(1);
		return "UTF-8";
	}
}
