/*
 * Base for signers, holding a keystore private key entry that stays null until setPke is called.
 */
package ip3.sgife.eni.core.gen.sign;

import java.security.KeyStore;

public class AbstractSigner {
	private KeyStore.PrivateKeyEntry pke = null;

	public void setPke(KeyStore.PrivateKeyEntry pke) {
		this.pke = pke;
	}

	public KeyStore.PrivateKeyEntry getPke() {
		return pke;
	}
	
}
