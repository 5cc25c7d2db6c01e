package ip3.sgife.eni.core.firmas;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds either a CSV or a certificate-based signature. Parse fills at most one of them.
 */
public class EniContenidoFirma implements EniElement {
	private FirmaConCertificado firmaConCertificado = null;

	private Element originalXML = null;

	private EniCSV ecsv = null;

	/**
	 * Carga el objeto en memoria a partir de un nodo dom
	 */
	@Override
	public void parse(Node node, Document doc) throws ParserException {
		// The parsed element is kept for getElementoXML. It stays null for objects built only
		// through setters.
		Element element = (Element) node;
		originalXML = element;
		Element auxElement = null;		
		auxElement = NameSpaces.getfirstElement(element,
				NameSpaces.enids, NameSpaces.CSV);
		// CSV takes precedence: when a CSV descendant exists, FirmaConCertificado is not looked
		// for. When neither exists, both fields stay null.
		if (auxElement != null) {
			// Es un csv
			setEcsv(new EniCSV());
			getEcsv().parse(auxElement, doc);
		} else {
			auxElement = NameSpaces.getfirstElement(element, NameSpaces.enids,
					NameSpaces.FIRMA_CON_CERTIFICADO);
			if (auxElement != null) {
				FirmaConCertificado firmaConCertificado = new FirmaConCertificado();
				firmaConCertificado.parse(auxElement, doc);
				setFirmaConCertificado(firmaConCertificado);
			}
		}
	}

	/**
	 * Crea el XML a partir de la representaciˇn en memoria del objeto
	 */
	@Override
	public Node appendTo(Document doc,Node parent) {

		Element eleDocumento = doc.createElementNS(NameSpaces.enids,
				"enids:ContenidoFirma");
		Element auxElement = null;
		// Only one form is written. If both are set, the CSV is emitted and firmaConCertificado is
		// ignored.
		if (ecsv != null) {
			auxElement = (Element) ecsv.appendTo(doc,eleDocumento);
		} else {
			if (firmaConCertificado != null) {
				auxElement = (Element) firmaConCertificado.appendTo(doc,eleDocumento);

			}

		}
		// The children's appendTo only build their elements, so this line is what attaches them.
		if (auxElement != null) {
			eleDocumento.appendChild(auxElement);
		}
		
		// Parent must be non-null, because there is no fallback to the document root here.
		parent.appendChild(eleDocumento);
		
		return eleDocumento;

	}

	public FirmaConCertificado getFirmaConCertificado() {
		return firmaConCertificado;
	}

	public void setFirmaConCertificado(
			FirmaConCertificado firmaConCertificado) {
		this.firmaConCertificado = firmaConCertificado;
	}

	public EniCSV getEcsv() {
		return ecsv;
	}

	public void setEcsv(EniCSV ecsv) {
		this.ecsv = ecsv;
	}

	/**
	 * Valida el objeto contra la especificaciˇn
	 * 
	 * @param doc
	 * @return informe de validaciˇn
	 */
	@Override
	public InformeValidacion validate(Document doc) {
		// TODO Esqueleto autogenerado de mðtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Obtiene el elemento XML interno
	 */
	@Override
	public Element getElementoXML() {
		return originalXML;
	}

}
