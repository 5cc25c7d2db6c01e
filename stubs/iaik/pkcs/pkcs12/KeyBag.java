/*
 * Stand-in for iaik.pkcs.pkcs12.KeyBag of the IAIK-JCE toolkit (not served by any registry).
 */
package iaik.pkcs.pkcs12;

import java.security.PrivateKey;

public class KeyBag {

	private final PrivateKey clave;

	KeyBag(PrivateKey clave) {
		this.clave = clave;
	}

	public PrivateKey getPrivateKey() {
		return clave;
	}
}
