/*
 * Wraps a Date given to the constructor and writes it as the text of a SigningTime element, using
 * the caller's namespace and prefix.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import ip3.sgife.utils.XSDateTimeCustomBinder;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 *	La estructura del SigningTime se corresponde con:
 * <br/> 
 * 	SigningTime ::= xsd:dateTime
 * <br/>
 */
public class PropertySigningTime implements XAdESPropertyNode {

	public final static String TAG_SigningTime="SigningTime";

	/**
	 * Set only by the constructor and read when getElement runs.
	 */
	Date date=null;

	public PropertySigningTime(Date date){
		this.date=date;
	}

	
	// -------------------------------------------------------------------------
	// Métodos de la interfaz XAdesPropertyNode
	// -------------------------------------------------------------------------
	
	@Override
	public Element getElement(String nameSpace, String prefix, Document doc){
	
		Element ret=null;
		ret=Utils.genElement(nameSpace, prefix, TAG_SigningTime, doc);
		// XSDateTimeCustomBinder.printDateTime turns the stored date into the element's text.
		String text=XSDateTimeCustomBinder.printDateTime(this.date);
		ret.setTextContent(text);

		return ret;
	}
}
