/*
 * Holds the content of an ENI document in one of three forms: XML (child nodes or CDATA text),
 * Base64 binary or a file reference, plus an optional format name. parse fills one form from a DOM
 * element, getType reports which form is set and appendTo writes that form back as XML. getType
 * and appendTo check the fields in the same order (CDATA, XML nodes, binary, reference), so an
 * object with several forms set is typed and written as the first one in that order.
 */
package ip3.sgife.eni.core;

import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contenido del documento ENI (enifile:contenido): datos XML o CDATA dentro de DatosXML,
 * valor binario en Base64 o referencia a un fichero o nodo, más el nombre de formato.
 */
public class EniContenido implements EniElement {

	/**
	 * Possible results of getType; it returns -1 when no form is set.
	 */
	public static final int TIPO_XML = 0;
	public static final int TIPO_BINARIO = 1;
	public static final int TIPO_REFERENCIA = 2;

	private String id = null;
	private String nombreFormato = null;
	private String cdata = null;
	private NodeList datosXML = null;
	private String valorBinario = null;
	private String referencia = null;
	/**
	 * Element read by the last parse call, returned by getElementoXML; it stays null for objects
	 * built through setters.
	 */
	private Element originalXML = null;

	/**
	 * @return 0 XML (nodos o CDATA), 1 binario en Base64, 2 referencia; -1 sin contenido
	 */
	public int getType() {
		// XML is checked first, so for example an object with both cdata and valorBinario set
		// reports 0.
		if (cdata != null || datosXML != null) return TIPO_XML;
		if (valorBinario != null) return TIPO_BINARIO;
		if (referencia != null) return TIPO_REFERENCIA;
		return -1;
	}

	@Override
	public void parse(Node node, Document doc) throws ParserException {
		Element element = (Element) node;
		// The source element is kept before any check, so it is recorded even when parse then
		// throws.
		originalXML = element;
		if (element.hasAttribute(NameSpaces.ATT_ID)) {
			setId(element.getAttribute(NameSpaces.ATT_ID));
		}
		// trim passes null through, so a missing format name stays null instead of failing.
		setNombreFormato(trim(NameSpaces.getfirstElementValue(element, NameSpaces.enifile, NameSpaces.NOMBRE_FORMATO)));
		Element aux = NameSpaces.getfirstElement(element, NameSpaces.enifile, NameSpaces.DATOS_XML);
		if (aux != null) {
			NodeList hijos = aux.getChildNodes();
			// The first CDATA child wins and ends the parse, so any other nodes beside it, for
			// example whitespace text, are dropped and datosXML stays null.
			for (int i = 0; i < hijos.getLength(); i++) {
				if (hijos.item(i) instanceof CDATASection) {
					setCdata(((CDATASection) hijos.item(i)).getData());
					return;
				}
			}
			// getChildNodes returns a live list tied to the source element, so later changes to
			// that element show up in datosXML.
			setDatosXML(hijos);
			return;
		}
		aux = NameSpaces.getfirstElement(element, NameSpaces.enifile, NameSpaces.VALOR_BINARIO);
		if (aux != null) {
			setValorBinario(aux.getTextContent().trim());
			return;
		}
		aux = NameSpaces.getfirstElement(element, NameSpaces.enifile, NameSpaces.REFERENCIA_FICHERO);
		if (aux != null) {
			setReferencia(aux.getTextContent().trim());
			return;
		}
		// Reached when none of the three forms is present; id and nombreFormato have already been
		// set by then.
		throw new ParserException("El contenido ENI no tiene DatosXML, ValorBinario ni referenciaFichero");
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}

	@Override
	public Node appendTo(Document doc, Node parent) {
		// Each call builds a new element, so calling appendTo twice adds two copies.
		Element element = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.CONTENIDO);
		if (id != null) {
			element.setAttribute(NameSpaces.ATT_ID, id);
			element.setIdAttribute(NameSpaces.ATT_ID, true);
		}
		Element aux = null;
		if (cdata != null) {
			aux = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.DATOS_XML);
			aux.appendChild(doc.createCDATASection(cdata));
		} else if (datosXML != null) {
			aux = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.DATOS_XML);
			for (int i = 0; i < datosXML.getLength(); i++) {
				// importNode makes deep copies owned by doc, needed because the nodes may belong
				// to the parsed source document.
				aux.appendChild(doc.importNode(datosXML.item(i), true));
			}
		} else if (valorBinario != null) {
			aux = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.VALOR_BINARIO);
			aux.appendChild(doc.createTextNode(valorBinario));
		} else if (referencia != null) {
			aux = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.REFERENCIA_FICHERO);
			aux.appendChild(doc.createTextNode(referencia));
		}
		// With no form set, the element is written with no content child.
		if (aux != null) element.appendChild(aux);
		// The format name is written after the content child.
		if (nombreFormato != null) {
			aux = doc.createElementNS(NameSpaces.enifile, "enifile:" + NameSpaces.NOMBRE_FORMATO);
			aux.appendChild(doc.createTextNode(nombreFormato));
			element.appendChild(aux);
		}
		parent.appendChild(element);
		return element;
	}

	@Override
	public InformeValidacion validate(Document doc) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Element getElementoXML() {
		return originalXML;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNombreFormato() {
		return nombreFormato;
	}

	public void setNombreFormato(String nombreFormato) {
		this.nombreFormato = nombreFormato;
	}

	public String getCdata() {
		return cdata;
	}

	public void setCdata(String cdata) {
		this.cdata = cdata;
	}

	public NodeList getDatosXML() {
		return datosXML;
	}

	public void setDatosXML(NodeList datosXML) {
		this.datosXML = datosXML;
	}

	public String getValorBinario() {
		return valorBinario;
	}

	public void setValorBinario(String valorBinario) {
		this.valorBinario = valorBinario;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
}
