/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers. Turns a map of "prefix:a/prefix:b@Attr" paths into
 * a DSS request and a DSS response back into such a map.
 */
package es.gob.afirma.transformers;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Generación de peticiones y lectura de respuestas de los servicios DSS de @firma. */
public class TransformersFacade {

	private static final Map<String, String> NS = new HashMap<String, String>();
	static {
		NS.put("dss", "urn:oasis:names:tc:dss:1.0:core:schema");
		NS.put("ades", "urn:oasis:names:tc:dss:1.0:profiles:AdES:schema#");
		NS.put("afxp", "urn:afirma:dss:1.0:profile:XSS:schema");
		NS.put("vr", "urn:oasis:names:tc:dss:1.0:profiles:verificationreport:schema#");
		NS.put("ds", "http://www.w3.org/2000/09/xmldsig#");
		NS.put("xades", "http://uri.etsi.org/01903/v1.3.2#");
	}

	private static final TransformersFacade INSTANCE = new TransformersFacade();

	public static TransformersFacade getInstance() {
		return INSTANCE;
	}

	private static Document nuevo() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().newDocument();
	}

	private static Element hijo(Document doc, Element padre, String qname) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(qname)) return (Element) n;
		}
		String pre = qname.substring(0, qname.indexOf(':'));
		Element e = doc.createElementNS(NS.get(pre), qname);
		padre.appendChild(e);
		return e;
	}

	/**
	 * @return la petición VerifyRequest (servicio DSSAfirmaVerify) con cada valor en su ruta
	 */
	public String generateXml(Map<String, Object> params, String service, String version) throws Exception {
		// The service and version arguments are ignored: the root is always a dss:VerifyRequest
		// with the XSS profile, whereas Integr@ builds the request of the service and version it
		// is given.
		Document doc = nuevo();
		Element root = doc.createElementNS(NS.get("dss"), "dss:VerifyRequest");
		for (Map.Entry<String, String> e : NS.entrySet()) {
			root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + e.getKey(), e.getValue());
		}
		root.setAttribute("Profile", "urn:afirma:dss:1.0:profile:XSS");
		doc.appendChild(root);
		for (Map.Entry<String, Object> p : params.entrySet()) {
			String ruta = p.getKey();
			String atributo = null;
			int arroba = ruta.indexOf('@');
			if (arroba >= 0) {
				atributo = ruta.substring(arroba + 1);
				ruta = ruta.substring(0, arroba);
			}
			Element e = root;
			for (String paso : ruta.split("/")) e = hijo(doc, e, paso);
			String valor = p.getValue() == null ? "" : p.getValue().toString();
			if (atributo != null) e.setAttribute(atributo, valor);
			else if (valor.length() > 0) e.appendChild(doc.createTextNode(valor));
		}
		return serializa(root);
	}

	private static String serializa(Node n) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter sw = new StringWriter();
		t.transform(new DOMSource(n), new StreamResult(sw));
		return sw.toString();
	}

	private static String prefijo(Node n) {
		for (Map.Entry<String, String> e : NS.entrySet()) {
			if (e.getValue().equals(n.getNamespaceURI())) return e.getKey() + ":";
		}
		return n.getPrefix() == null ? "" : n.getPrefix() + ":";
	}

	/**
	 * @return cada hoja de la respuesta por su ruta desde la raíz (texto), cada atributo como
	 * ruta@nombre y cada ds:Signature como su XML
	 */
	public Map<String, Object> parseResponse(String xml, String service, String version) throws Exception {
		// Service and version go unused here too: every leaf, attribute and ds:Signature of the
		// response is put under its path, whatever the service.
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) recorre((Element) n, "", ret);
		}
		return ret;
	}

	private static void recorre(Element e, String ruta, Map<String, Object> ret) throws Exception {
		String r = ruta + prefijo(e) + e.getLocalName();
		NamedNodeMap at = e.getAttributes();
		for (int i = 0; i < at.getLength(); i++) {
			Attr a = (Attr) at.item(i);
			if (!"http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI())) ret.put(r + "@" + a.getName(), a.getValue());
		}
		if ("Signature".equals(e.getLocalName()) && NS.get("ds").equals(e.getNamespaceURI())) {
			ret.put(r, serializa(e));
			return;
		}
		boolean hoja = true;
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				hoja = false;
				recorre((Element) n, r + "/", ret);
			}
		}
		if (hoja) ret.put(r, e.getTextContent());
	}
}
