/*
 * Factory that hands out a CAdES, PAdES or XAdES signer from this package, creating a new instance
 * on each call.
 */
package ip3.sgife.eni.simpleImpl.sign;

import ip3.sgife.eni.core.gen.sign.AbstractCAdESSigner;
import ip3.sgife.eni.core.gen.sign.AbstractGeneralSigner;
import ip3.sgife.eni.core.gen.sign.AbstractPAdESSigner;
import ip3.sgife.eni.core.gen.sign.AbstractXAdESSigner;

/**
 * Implementación de un firmador simple.
 * 
 * Clase generadora de firmadores.
 * */
public class SimpleGeneralSigner extends AbstractGeneralSigner {

	@Override
	public AbstractCAdESSigner getCAdESSigner() {
		SimpleCAdESSigner signer = new SimpleCAdESSigner();
		// Only the key is copied from the factory; no other factory state is set on the new signer
		// here.
		signer.setPke(this.getPke());
		return signer;
	}

	@Override
	public AbstractPAdESSigner getPAdESSigner() {
		SimplePAdESSigner signer = new SimplePAdESSigner();
		signer.setPke(this.getPke());
		return signer;
	}

	@Override
	public AbstractXAdESSigner getXAdESSigner() {
		SimpleXAdESSigner signer = new SimpleXAdESSigner();
		signer.setPke(this.getPke());
		return signer;
	}

}
