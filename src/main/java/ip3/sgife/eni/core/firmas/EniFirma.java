package ip3.sgife.eni.core.firmas;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Es la informaciˇn que constituye una firma, en su caso, junto con su informaciˇn para su validaciˇn.
 * 
 * Esta firma contendrˇ el tipo de fichero firma y su regulaciˇn (en caso de protocolo CSV) o sus formatos
 * admitidos de firma
 */
public class EniFirma implements EniElement {

	private Element originalXML = null;
	private String id = null;
	private String ref = null;
	private TipoFirma tipoFirma = null;
	private EniContenidoFirma eniContenidoFirma = null;
	private Node nodoFirma = null;

	/**
	 * Carga el objeto en memoria a partir de un nodo dom
	 */
	@Override
	public void parse(Node node, Document doc) throws ParserException {

		nodoFirma = node;
		Element element = (Element) node;
		originalXML = element;
		// DOM getAttribute returns "" for a missing attribute, so after parse id and ref are never
		// null. appendTo then writes them back even when they are empty.
		setId(element.getAttribute(NameSpaces.ATT_ID));
		setRef(element.getAttribute(NameSpaces.ATT_REF));
		String tipoTexto = null;

		// Obtener tipo firma
		tipoTexto = NameSpaces.getfirstElementValue(element, NameSpaces.enids,
				NameSpaces.TIPO_FIRMA);
		if (tipoTexto != null) {
			// The trim lets text like " TF03\n" match. valueOf is case-sensitive and accepts only
			// constant names TF01 to TF06. Description text such as "CSV" throws
			// IllegalArgumentException.
			tipoTexto = tipoTexto.trim();
			setTipoFirma(TipoFirma.valueOf(tipoTexto));
		}
		// This searches all descendants, not just direct children.
		Element auxElement = NameSpaces.getfirstElement(element,
				NameSpaces.enids, NameSpaces.CONTENIDO_FIRMA);
		if (auxElement != null) {
			EniContenidoFirma contenidoFirma = new EniContenidoFirma(); 
			contenidoFirma.parse(auxElement, doc);
			setEniContenidoFirma(contenidoFirma);
		}

	}

	/**
	 * Crea el XML a partir de la representaciˇn en memoria del objeto
	 */
	@Override
	public Node appendTo(Document doc, Node parent) {

		// Builds enids:firma with its Id and ref attributes, the TipoFirma text and the content.
		// The result is appended to parent, or to the document itself when parent is null. A
		// document takes only one root element.
		Element element = null;

		element = doc.createElementNS(NameSpaces.enids, "enids:firma");
		if (getId() != null) {
			element.setAttribute(NameSpaces.ATT_ID, getId());
		}
		if (getRef() != null) {
			element.setAttribute(NameSpaces.ATT_REF, getRef());
		}

		Element aElement = null;
		String texto = null;
		if (getTipoFirma() != null) {

			aElement = doc.createElementNS(NameSpaces.enids, "enids:TipoFirma");
			// Writes the constant name, e.g. "TF03", not its description, so parse can read it
			// back with valueOf.
			aElement.appendChild(doc.createTextNode(getTipoFirma().name()));
			element.appendChild(aElement);

		}

		if (eniContenidoFirma != null) {
			// EniContenidoFirma attaches its own element to this one, so the return value is not
			// needed.
			getEniContenidoFirma().appendTo(doc,element);

		}
		
		if (parent == null) {
			doc.appendChild(element);
		} else {
			parent.appendChild(element);
		}


		return element;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public TipoFirma getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(TipoFirma tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public EniContenidoFirma getEniContenidoFirma() {
		return eniContenidoFirma;
	}

	public void setEniContenidoFirma(
			EniContenidoFirma eniContenidoFirma) {
		this.eniContenidoFirma = eniContenidoFirma;
	}

	/**
	 * Valida el objeto contra la especificaciˇn
	 * 
	 * @param doc
	 * @return informe de validaciˇn
	 */
	@Override
	public InformeValidacion validate(Document doc) {
		// TODO Esqueleto autogenerado de mŕtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Returns the node passed to the last parse call, or null if parse never ran.
	 */
	public Node getNodoFirma() {
		return nodoFirma;
	}

	/**
	 * Obtiene el elemento XML interno
	 */
	@Override
	public Element getElementoXML() {
		return originalXML;
	}

}
