/*
 * Declares XAdES signature checks: a local check over a parsed DOM document, and two remote checks
 * over signed bytes.
 */
package ip3.sgife.eni.core.veri;

import org.w3c.dom.Document;

public interface AbstractXAdESVerificator {

	boolean localVerifyDOMSignature(Document doc) throws VerificationException;
	
	boolean remoteVerifySignature(byte[] contenidoFirmado, StringBuffer referenciaFichero);
	
	SignatureValidationResult remoteVerifySignature(byte[] contenidoFirmado);
	
}
