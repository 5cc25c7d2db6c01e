/*
 * Parses a Facturae XML and fixes its format version at construction. The text of the first
 * SchemaVersion element is matched against each version's literal. Only if that finds nothing is
 * the root element's namespace matched instead. An unknown version makes the constructor throw, so
 * every instance that gets built holds a non-null version.
 */
package ip2.facturae.dominio;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Factura Facturae leida de su XML. La version es la de la cabecera (FileHeader/SchemaVersion);
 * si la cabecera no la trae, la del espacio de nombres del elemento raiz.
 */
public class FacturaImpl implements Factura {

	private final VersionFactura version;

	public FacturaImpl(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// With this feature set, any input that carries a DOCTYPE declaration makes parse throw.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		Element raiz = doc.getDocumentElement();

		VersionFactura v = null;
		NodeList nodos = raiz.getElementsByTagNameNS("*", "SchemaVersion");
		if (nodos.getLength() == 0) {
			nodos = raiz.getElementsByTagName("SchemaVersion");
		}
		if (nodos.getLength() > 0) {
			// The text is trimmed, so " 3.2.1 " still matches V3_2_1.
			String literal = nodos.item(0).getTextContent().trim();
			for (VersionFactura vf : VersionFactura.values()) {
				if (vf.getLiteralVersion().equals(literal)) {
					v = vf;
				}
			}
		}
		if (v == null) {
			for (VersionFactura vf : VersionFactura.values()) {
				if (vf.getNamespace().equals(raiz.getNamespaceURI())) {
					v = vf;
				}
			}
		}
		if (v == null) {
			throw new IllegalArgumentException("Version de Facturae no reconocida");
		}
		this.version = v;
	}

	@Override
	public VersionFactura getVersion() {
		return version;
	}
}
