/*
 * Holds the list of ENI signatures; parse adds one EniFirma for each matching child, and appendTo
 * writes them back in list order under a new enids:firmas element.
 */
package ip3.sgife.eni.core;

import ip3.sgife.eni.core.firmas.EniFirma;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Conjunto de firmas (enids:firmas) de un documento ENI.
 */
public class EniFirmas {

	private Vector<EniFirma> firmas = new Vector<EniFirma>();

	public void addFirma(EniFirma firma) {
		firmas.add(firma);
	}

	public Vector<EniFirma> getFirmas() {
		return firmas;
	}

	/**
	 * Carga cada enids:firma hija directa del nodo.
	 */
	public void parse(Node node, Document doc) throws ParserException {
		NodeList hijos = node.getChildNodes();
		for (int i = 0; i < hijos.getLength(); i++) {
			Node n = hijos.item(i);
			// Only direct element children with the enids namespace and the FIRMA local name
			// count, and each one is added to the existing list, so parsing twice duplicates
			// entries.
			if (n instanceof Element && NameSpaces.enids.equals(n.getNamespaceURI())
					&& NameSpaces.FIRMA.equals(n.getLocalName())) {
				EniFirma firma = new EniFirma();
				firma.parse(n, doc);
				addFirma(firma);
			}
		}
	}

	public Node appendTo(Document doc, Node parent) {
		// The container is written even when the list is empty.
		Element element = doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.FIRMAS);
		for (EniFirma firma : firmas) {
			firma.appendTo(doc, element);
		}
		parent.appendChild(element);
		return element;
	}
}
