package es.cylenia.comunes;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Documento P7XML: una firma PKCS#7 y sus datos firmados dentro de un XML.<br>
 * <br>
 * Formato:<br>
 * &lt;SISTEMAP7XML&gt;&lt;original&gt;Base64&lt;/original&gt;&lt;pkcs7&gt;Base64&lt;/pkcs7&gt;&lt;/SISTEMAP7XML&gt;
 */
public final class P7XML {

	public static final String NOMBRE_NODO_RAIZ = NombresSistema.SISTEMA + "P7XML";
	public static final String NOMBRE_NODO_ORIGINAL = "original";
	public static final String NOMBRE_NODO_PKCS7 = "pkcs7";

	/** Tipos de documento. */
	public static final int XML_SIGNATURE = 0;
	public static final int PKCS7_EN_XML = 1;
	public static final int NO_XML = 2;
	public static final int XML_SIN_FIRMA = 3;

	private static final String XMLDSIG_NS = "http://www.w3.org/2000/09/xmldsig#";

	private P7XML() {
	}

	/**
	 * Genera el documento P7XML.
	 * 
	 * @param original datos firmados.
	 * @param pkcs7 firma PKCS#7.
	 * @return el documento XML.
	 */
	public static byte[] generar(byte[] original, byte[] pkcs7) {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + NOMBRE_NODO_RAIZ + "><" + NOMBRE_NODO_ORIGINAL + ">"
				+ Base64.getEncoder().encodeToString(original) + "</" + NOMBRE_NODO_ORIGINAL + "><" + NOMBRE_NODO_PKCS7
				+ ">" + Base64.getEncoder().encodeToString(pkcs7) + "</" + NOMBRE_NODO_PKCS7 + "></" + NOMBRE_NODO_RAIZ
				+ ">";
		try {
			return xml.getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return xml.getBytes();
		}
	}

	/**
	 * @param doc documento.
	 * @return 0 XML Signature, 1 PKCS#7 en XML, 2 no XML, 3 XML sin firma reconocida.
	 */
	public static int tipoDocumento(byte[] doc) {
		Document d = parsear(doc);
		if (d == null) {
			return NO_XML;
		}
		if (NOMBRE_NODO_RAIZ.equals(d.getDocumentElement().getLocalName())) {
			return PKCS7_EN_XML;
		}
		if (d.getElementsByTagNameNS(XMLDSIG_NS, "Signature").getLength() > 0) {
			return XML_SIGNATURE;
		}
		return XML_SIN_FIRMA;
	}

	/** @return los datos firmados de un P7XML, o null si no lo es. */
	public static byte[] obtenerOriginal(byte[] doc) {
		return leerNodo(doc, NOMBRE_NODO_ORIGINAL);
	}

	/** @return la firma PKCS#7 de un P7XML, o null si no lo es. */
	public static byte[] obtenerPKCS7(byte[] doc) {
		return leerNodo(doc, NOMBRE_NODO_PKCS7);
	}

	private static byte[] leerNodo(byte[] doc, String nombre) {
		Document d = parsear(doc);
		if (d == null || !NOMBRE_NODO_RAIZ.equals(d.getDocumentElement().getLocalName())) {
			return null;
		}
		NodeList nl = d.getDocumentElement().getElementsByTagName(nombre);
		if (nl.getLength() == 0) {
			return null;
		}
		try {
			return Base64.getMimeDecoder().decode(((Element) nl.item(0)).getTextContent().trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static Document parsear(byte[] doc) {
		if (doc == null) {
			return null;
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setXIncludeAware(false);
			return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(doc));
		} catch (Exception e) {
			return null;
		}
	}
}
