/*
 * Stand-in for iaik.cms.IssuerAndSerialNumber of the IAIK-CMS toolkit (not served by any
 * registry): the signer's certificate a SignerInfo names.
 */
package iaik.cms;

import java.security.cert.X509Certificate;

public class IssuerAndSerialNumber {

	final X509Certificate cert;

	public IssuerAndSerialNumber(X509Certificate cert) {
		this.cert = cert;
	}

	public java.math.BigInteger getSerialNumber() {
		return cert.getSerialNumber();
	}
}
