/*
 * Keeps the signature element passed to the constructor; verify accepts a document but, as
 * written, returns false whatever either holds.
 */
package ip3.sgife.eni.core.veri;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XadesSeparatedVerifier {

	Element signatureElement = null;
	
	public XadesSeparatedVerifier (Element signatureElement){
		this.signatureElement = signatureElement;
	}
	
	public boolean verify(Document originalXMLDocument) {
		
		boolean ret=false;
		
	 		return ret;
	}
}
