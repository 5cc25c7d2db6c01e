/*
 * Holds a certificate-based signature in one of three forms (Base64 text, a reference, or an XML
 * DSig Signature element) and converts it from and to DOM. Each setter also records the form in
 * formatoFirma, so the last setter called decides it, while appendTo picks the form by its own
 * fixed order. parse calls exactly one setter, chosen by which child it finds first in its search
 * order.
 */
package ip3.sgife.eni.core.firmas;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FirmaConCertificado implements EniElement {

	public static final int FORMATO_BINARIO64 = 0;
	public static final int FORMATO_REFERENCIA = 1;
	public static final int FORMATO_SIGNATURE = 2;
	
	
	/**
	 * Stays -1 until one of the three setters runs.
	 */
	private int formatoFirma=-1;
	
	private String firmaB64=null;
	
	private String Referencia=null;

	private Element signature=null;

	private Element originalXML = null;
	
	/**
	 * Carga el objeto en memoria a partir de un nodo dom
	 */
	@Override
	public void parse(Node node, Document doc) throws ParserException {

		Element element = (Element) node;
		originalXML = element;
		
		Element auxElement = null;

		auxElement = NameSpaces.getfirstElement(element, NameSpaces.enids,
				NameSpaces.FIRMA_BASE64);
		if (auxElement == null) {
			auxElement = NameSpaces.getfirstElement(element, NameSpaces.xmldsig,
					NameSpaces.SIGNATURE);
			// With neither child present the reference is null, yet the format still becomes
			// FORMATO_REFERENCIA.
			if (auxElement == null) {
				String ref = NameSpaces.getfirstElementValue(element,
						NameSpaces.enids, NameSpaces.REFERENCIA_FIRMA);
				setReferencia(ref);
			} else {
				setSignature(auxElement);
			}
		} else {
			// getTextContent joins the text of all descendants, keeping any whitespace around the
			// Base64 value.
			setFirmaB64(auxElement.getTextContent());
		}

	}

	/**
	 * Crea el XML a partir de la representaciˇn en memoria del objeto
	 */
	@Override
	public Node appendTo(Document doc, Node parent) {

		Element auxElement = null;
		Element firmaConCertElement = null;

		firmaConCertElement = doc.createElementNS(NameSpaces.enids,
				"enids:FirmaConCertificado");
		// Order is Base64, then reference, then signature: an object given both Base64 and a
		// signature writes only Base64.
		if (firmaB64 != null) {

			auxElement = doc.createElementNS(NameSpaces.enids,
					"enids:FirmaBase64");
			auxElement.appendChild(doc.createTextNode(firmaB64));

		} else {
			if (Referencia != null) {
				auxElement = doc.createElementNS(NameSpaces.enids,
						"enids:ReferenciaFirma");
				auxElement.appendChild(doc.createTextNode(Referencia));

			} else {
				if (signature != null) {
					// adoptNode moves the stored Signature into doc and off its former parent, so
					// the element read by parse leaves its source tree.
					auxElement = (Element) doc.adoptNode(signature);
				}
			}

		}
		// Unlike EniFirma, the result is not attached to parent; the caller appends it, and with
		// no form set it is an empty FirmaConCertificado element.
		if (auxElement != null) {
			firmaConCertElement.appendChild(auxElement);
			auxElement = firmaConCertElement;
		}else{
			auxElement=firmaConCertElement;
		}
		return auxElement;
	}

	public String getFirmaB64() {
		return firmaB64;
	}

	public void setFirmaB64(String firmaB64) {
		this.firmaB64 = firmaB64;
		setFormatoFirma(FORMATO_BINARIO64);
	}

	public String getReferencia() {
		return Referencia;
	}

	public void setReferencia(String referencia) {
		Referencia = referencia;
		setFormatoFirma(FORMATO_REFERENCIA);
	}

	public Element getSignature() {
		return signature;
	}

	public void setSignature(Element signature) {
		this.signature = signature;
		setFormatoFirma(FORMATO_SIGNATURE);
	}

	public int getFormatoFirma() {
		return formatoFirma;
	}

	public void setFormatoFirma(int formatoFirma) {
		this.formatoFirma = formatoFirma;
	}

	/**
	 * Valida el objeto contra la especificaciˇn
	 * 
	 * @param doc
	 * @return informe de validaciˇn
	 */
	@Override
	public InformeValidacion validate(Document doc) {
		// TODO Esqueleto autogenerado de metodo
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
