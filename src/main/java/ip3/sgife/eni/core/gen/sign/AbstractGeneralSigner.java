/*
 * Declares accessors that a concrete signer implements to supply its CAdES, PAdES and XAdES
 * signers.
 */
package ip3.sgife.eni.core.gen.sign;

public abstract class AbstractGeneralSigner extends AbstractSigner {
	
	public abstract AbstractCAdESSigner getCAdESSigner();
	public abstract AbstractPAdESSigner getPAdESSigner();
	public abstract AbstractXAdESSigner getXAdESSigner();
	
	
}
