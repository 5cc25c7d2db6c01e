package ip3.sgife.eni.core;

import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Elemento de un documento ENI: se carga desde un nodo DOM y se vuelca de nuevo a XML.
 */
public interface EniElement {

	/**
	 * Carga el objeto en memoria a partir de un nodo dom
	 */
	void parse(Node node, Document doc) throws ParserException;

	/**
	 * Crea el XML a partir de la representación en memoria del objeto y lo añade a parent
	 */
	Node appendTo(Document doc, Node parent);

	/**
	 * Valida el objeto contra la especificación
	 */
	InformeValidacion validate(Document doc);

	/**
	 * Obtiene el elemento XML interno
	 */
	Element getElementoXML();
}
