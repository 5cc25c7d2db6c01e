/*
 * A DOM element named CommitmentTypeQualifier in the given namespace, prefix and document, built
 * by GenericXAdESElement.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CommitmentTypeQualifier extends GenericXAdESElement {

	private Element eleRoot = null;

	public CommitmentTypeQualifier(String nameSpaceXades, Document doc, String prefix) {
		super("CommitmentTypeQualifier", nameSpaceXades, prefix, doc);
	}
}
