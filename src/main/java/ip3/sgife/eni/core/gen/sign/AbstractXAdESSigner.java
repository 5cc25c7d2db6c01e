/*
 * Base for XML signers, in which subclasses implement sign and return a Document. The class itself
 * only stores a document, a signature id and an element as plain fields, each null until its
 * setter is called.
 */
package ip3.sgife.eni.core.gen.sign;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractXAdESSigner extends AbstractSigner {
	
	private Document doc = null;
	private String idSig = null;
	private Element loc_sig = null;
	
	/**
	 * Declared to throw Exception, so callers must handle any failure from an implementation.
	 */
	abstract public Document sign(String[] localidad, Document docxml, Element docTree ,String nombreInternoDocumento, String nombreDocumentoEntrada, String source, String version, String signer_part, String docsign_part ) throws Exception;

	public Document getDoc() {
		return doc;
	}

	public void setDoc(Document doc) {
		this.doc = doc;
	}

	public String getIdSig() {
		return idSig;
	}

	public void setIdSig(String idSig) {
		this.idSig = idSig;
	}

	public Element getLoc_sig() {
		return loc_sig;
	}

	public void setLoc_sig(Element loc_sig) {
		this.loc_sig = loc_sig;
	}
	
	
	
}
