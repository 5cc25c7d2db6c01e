/*
 * Electronic ENI document made of an optional id, metadata, content and signatures. parse reads
 * each optional child from a DOM element and hands it to its own class; appendTo rebuilds the
 * element and writes the parts in the order metadata, content, signatures. encoding is only stored
 * here and is not used by parse or appendTo.
 */
package ip3.sgife.eni.core;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Documento electrónico ENI (enidoc:documento): metadatos, contenido y firmas.
 */
public class EniDocumento {

	private String idDoc = null;
	private EniMetadatos metadatos = null;
	private EniContenido contenido = null;
	private EniFirmas firmas = null;
	private String encoding = null;

	/**
	 * parse does not clear earlier values; a child missing from the node leaves that field as it
	 * was.
	 */
	public void parse(Node node, Document doc) throws ParserException {
		Element element = (Element) node;
		if (element.hasAttribute(NameSpaces.ATT_ID)) {
			setIdDoc(element.getAttribute(NameSpaces.ATT_ID));
		}
		Element aux = NameSpaces.getfirstElement(element, NameSpaces.enidocmeta, NameSpaces.METADATOS);
		if (aux != null) {
			EniMetadatos m = new EniMetadatos();
			// The field is assigned only after the part parses, so a ParserException leaves the
			// previous value in place.
			m.parse(aux, doc);
			metadatos = m;
		}
		aux = NameSpaces.getfirstElement(element, NameSpaces.enifile, NameSpaces.CONTENIDO);
		if (aux != null) {
			EniContenido c = new EniContenido();
			c.parse(aux, doc);
			contenido = c;
		}
		aux = NameSpaces.getfirstElement(element, NameSpaces.enids, NameSpaces.FIRMAS);
		if (aux != null) {
			EniFirmas f = new EniFirmas();
			f.parse(aux, doc);
			firmas = f;
		}
	}

	/**
	 * @param parent nodo padre; si es null el documento ENI es la raíz de doc
	 */
	public Node appendTo(Document doc, Node parent) {
		Element element = doc.createElementNS(NameSpaces.enidoc, "enidoc:" + NameSpaces.DOCUMENTO);
		if (idDoc != null) {
			element.setAttribute(NameSpaces.ATT_ID, idDoc);
			element.setIdAttribute(NameSpaces.ATT_ID, true);
		}
		// With a null parent the element becomes the root of doc, which under DOM fails if doc
		// already has a root element.
		if (parent == null) {
			doc.appendChild(element);
		} else {
			parent.appendChild(element);
		}
		// Parts that are null are skipped, so the output holds only the parts that are set.
		if (metadatos != null) metadatos.appendTo(doc, element);
		if (contenido != null) contenido.appendTo(doc, element);
		if (firmas != null) firmas.appendTo(doc, element);
		return element;
	}

	public String getIdDoc() {
		return idDoc;
	}

	public void setIdDoc(String idDoc) {
		this.idDoc = idDoc;
	}

	public EniMetadatos getMetadatos() {
		return metadatos;
	}

	public void setMetadatos(EniMetadatos metadatos) throws ParserException {
		this.metadatos = metadatos;
	}

	public EniContenido getContenido() {
		return contenido;
	}

	public void setContenido(EniContenido contenido) {
		this.contenido = contenido;
	}

	public EniFirmas getFirmas() {
		return firmas;
	}

	public void setFirmas(EniFirmas firmas) {
		this.firmas = firmas;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
