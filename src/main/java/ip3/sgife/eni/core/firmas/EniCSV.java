package ip3.sgife.eni.core.firmas;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Informaciˇn para la validaciˇn de una firma basada en Cˇdigo Seguro de Verificaciˇn. 
 * Incluye el cˇdigo y su regulaciˇn. Se corresponde con la regulaciˇn de la AGE, CCAA
 * o entidad que valida y emitiˇ el General.CSV creado.
 */
public class EniCSV implements EniElement {

	/**
	 * Each value stays null when its child element is absent from the parsed node.
	 */
	private String valorCVS = null;
	private String regulacionGeneracionCVS = null;
	  
	@Override
	public void parse(
			Node node,
			Document doc) throws ParserException {
		
		// The node must be an Element. Any other node type throws ClassCastException.
		Element element = (Element)node;
		
		// Only the enids namespace is searched, so children in another namespace are not found.
		setValorCVS(NameSpaces.getfirstElementValue(element, NameSpaces.enids, NameSpaces.VALOR_CSV));
		setRegulacionGeneracionCVS(NameSpaces.getfirstElementValue(element, NameSpaces.enids, NameSpaces.REGULACION_GENERACION_CSV));
		
	}

	/**
	 * Genera el XML en representación interna del objeto
	 */
	@Override
	public Node appendTo(Document doc,Node parent) {

		Element element=null;
		
		element = doc.createElementNS(NameSpaces.enids, NameSpaces.CSV);
		Element auxElement=null;
		if (getValorCVS() != null) {
			auxElement = doc.createElementNS(NameSpaces.enids,NameSpaces.VALOR_CSV); 
			auxElement.appendChild(doc.createTextNode(getValorCVS()));
			element.appendChild(auxElement);
		}	
		if (getRegulacionGeneracionCVS() != null) {
			auxElement = doc.createElementNS(NameSpaces.enids,NameSpaces.REGULACION_GENERACION_CSV);
			auxElement.appendChild(doc.createTextNode(getRegulacionGeneracionCVS()));
			element.appendChild(auxElement);
		}	
		
		return element;
		
	}

	public String getValorCVS() {
		return valorCVS;
	}

	public void setValorCVS(String valorCVS) {
		this.valorCVS = valorCVS;
	}

	public String getRegulacionGeneracionCVS() {
		return regulacionGeneracionCVS;
	}

	public void setRegulacionGeneracionCVS(String regulacionGeneracionCVS) {
		this.regulacionGeneracionCVS = regulacionGeneracionCVS;
	}

	@Override
	public InformeValidacion validate(Document doc) {
		// TODO Esqueleto autogenerado de mðtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Element getElementoXML() {
		// TODO Esqueleto autogenerado de mðtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
