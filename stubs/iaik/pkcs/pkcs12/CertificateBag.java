/*
 * Stand-in for iaik.pkcs.pkcs12.CertificateBag of the IAIK-JCE toolkit (not served by any
 * registry): a certificate of a PKCS#12.
 */
package iaik.pkcs.pkcs12;

import iaik.x509.X509Certificate;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;

public class CertificateBag {

	private final Certificate cert;

	CertificateBag(Certificate cert) {
		this.cert = cert;
	}

	public static X509Certificate[] getCertificates(CertificateBag[] bolsas) throws CertificateException {
		X509Certificate[] res = new X509Certificate[bolsas.length];
		for (int i = 0; i < bolsas.length; i++) {
			res[i] = X509Certificate.of((java.security.cert.X509Certificate) bolsas[i].cert);
		}
		return res;
	}
}
