/*
 * Enumerates the six signature types, each with a number and a description. The constant name, not
 * the description, is what appendTo writes and what EniFirma reads back with valueOf, so the text
 * must be TF01 to TF06.
 */
package ip3.sgife.eni.core.firmas;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public enum TipoFirma implements  EniElement
{
	TF01(1,"CSV"), 
	TF02(2,"XAdES internally detached signature"), 
	TF03(3,"XAdES enveloped Signature"), 
	TF04(4,"CAdES detached/explicit signature"), 
	TF05(5,"CAdES Attached/implicit signature"), 
	TF06(6,"PAdES");
	
	int tipo;
	
	public String nombre;
		
	private TipoFirma(int tipo,String nombre) 
	{
		this.tipo = tipo;
		this.nombre=nombre;
	}

	/**
	 * Does nothing; EniFirma builds the value from the element text instead.
	 */
	@Override
	public void parse(Node node, Document doc) throws ParserException {
		// TODO Esqueleto autogenerado de metodo
		
	}

	
	@Override
	public Node appendTo(
			Document doc,
			Node parent) {
		Element element=null;
		element = doc.createElementNS(NameSpaces.enids, NameSpaces.TIPO_FIRMA);
		element.appendChild(doc.createTextNode(this.name()));
		// parent must not be null.
		parent.appendChild(element);
		return element;
	}
	

	@Override
	public InformeValidacion validate(Document doc) {
		// TODO Esqueleto autogenerado de mŕtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	/**
	 * Gives the description, e.g. CSV for TF01, which valueOf would reject.
	 */
	@Override
	public String toString()
	{
		String ret=nombre;
		
		return ret;
	}

	@Override
	public Element getElementoXML() {
		// TODO Esqueleto autogenerado de mŕtodo
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
