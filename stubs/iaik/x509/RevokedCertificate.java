/*
 * Stand-in for iaik.x509.RevokedCertificate of the IAIK-JCE toolkit (not served by any
 * registry): an entry of a CRL (JDK X509CRLEntry underneath).
 */
package iaik.x509;

import java.math.BigInteger;
import java.util.Date;

public class RevokedCertificate {

	private final java.security.cert.X509CRLEntry entrada;

	RevokedCertificate(java.security.cert.X509CRLEntry entrada) {
		this.entrada = entrada;
	}

	public Date getRevocationDate() {
		return entrada.getRevocationDate();
	}

	public BigInteger getSerialNumber() {
		return entrada.getSerialNumber();
	}
}
