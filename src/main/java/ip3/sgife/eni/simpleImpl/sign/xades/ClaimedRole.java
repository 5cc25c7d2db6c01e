/*
 * A DOM element named ClaimedRole in the given XAdES namespace, prefix and document, built by
 * GenericXAdESElement.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ClaimedRole extends GenericXAdESElement{

	private String nameSpaceXades = null;
	private Element eleRoot = null;
	
	public ClaimedRole(String nameSpaceXades,Document doc, String prefix) {
		super("ClaimedRole", nameSpaceXades, prefix, doc);
	}
	
}
