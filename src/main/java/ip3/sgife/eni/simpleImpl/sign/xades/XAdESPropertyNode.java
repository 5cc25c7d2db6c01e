package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Interfaz que todo nodo de propiedad XAdES debe implementar
 */
public interface XAdESPropertyNode {
	/**
	 * Devuelve el elemento bajo el cual el nodo de propiedad XAdES es modelado
	 * @param nodeNS Namespace por defecto
	 * @param prefix Prefijo.
	 * @param document El documento en el cual se creará el nodo
	 * @return El Elemento que almacenará el nodo.
	 */
	Element getElement(String nodeNS,String prefix,Document document);
}
