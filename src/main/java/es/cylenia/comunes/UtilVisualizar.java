package es.cylenia.comunes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import es.cylenia.core.exceptions.SIAException;

/**
 * Utilidades de visualizaci&oacute;n: extracci&oacute;n del documento original de un documento
 * firmado (XAdES, P7XML o documento no XML envuelto).
 */
public final class UtilVisualizar {

	private static final String XMLDSIG_NS = "http://www.w3.org/2000/09/xmldsig#";

	private UtilVisualizar() {
	}

	/**
	 * Extrae el documento original de un documento firmado.
	 * 
	 * @param rutaCAIni ruta del CA.ini (no se usa para extraer).
	 * @param esServidor si se invoca desde el servidor.
	 * @param idNodo identificador del nodo firmado; vac&iacute;o para tomar el primero.
	 * @param documento documento firmado.
	 * @param sistema sistema que invoca.
	 * @param usuario usuario que invoca.
	 * @return mapa con "DOC" (el original), "NOMBRE" y "TIPO" (tipo de documento de {@link P7XML}).
	 * @throws SIAException si el documento no se puede leer.
	 */
	public static HashMap extraerDocumentoOriginal(String rutaCAIni, boolean esServidor, String idNodo,
			byte[] documento, String sistema, String usuario) throws SIAException {
		HashMap resultado = new HashMap();
		int tipo = P7XML.tipoDocumento(documento);
		resultado.put("TIPO", Integer.valueOf(tipo));
		if (tipo == P7XML.PKCS7_EN_XML) {
			resultado.put("DOC", P7XML.obtenerOriginal(documento));
			return resultado;
		}
		if (tipo == P7XML.NO_XML) {
			resultado.put("DOC", documento);
			return resultado;
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setXIncludeAware(false);
			Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(documento));
			// Documento no XML envuelto: se devuelve su contenido
			NodeList nl = doc.getElementsByTagName(DocTipoFirmaNoXML.NOMBRE_NODO_DOCUMENTO);
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				if (e.getParentNode() != null
						&& DocTipoFirmaNoXML.NOMBRE_NODO_RAIZ.equals(e.getParentNode().getLocalName())
						&& (idNodo == null || idNodo.length() == 0 || idNodo.equals(e.getAttribute("Id")))) {
					resultado.put("DOC", Base64.getMimeDecoder().decode(e.getTextContent().trim()));
					resultado.put("NOMBRE", e.getAttribute("nombre"));
					return resultado;
				}
			}
			// XML firmado: el documento sin sus firmas
			NodeList firmas = doc.getElementsByTagNameNS(XMLDSIG_NS, "Signature");
			for (int i = firmas.getLength() - 1; i >= 0; i--) {
				Node f = firmas.item(i);
				f.getParentNode().removeChild(f);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(baos));
			resultado.put("DOC", baos.toByteArray());
			return resultado;
		} catch (Exception e) {
			throw new SIAException(e, "404");
		}
	}
}
