/*
 * Stand-in for iaik.pkcs.pkcs12.KeyBag of the IAIK-JCE toolkit (not served by any registry).
 */
package iaik.pkcs.pkcs12;

import java.security.PrivateKey;

public class KeyBag {

	private final PrivateKey clave;

	private final byte[] idLocal;

	KeyBag(PrivateKey clave, byte[] idLocal) {
		this.clave = clave;
		this.idLocal = idLocal;
	}

	public byte[] getLocalKeyID() {
		return idLocal;
	}

	public PrivateKey getPrivateKey() {
		return clave;
	}
}
