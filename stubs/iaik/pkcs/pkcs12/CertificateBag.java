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

	private final byte[] idLocal;

	CertificateBag(Certificate cert, byte[] idLocal) {
		this.cert = cert;
		this.idLocal = idLocal;
	}

	public byte[] getLocalKeyID() {
		return idLocal;
	}

	public X509Certificate getCertificate() {
		try {
			return X509Certificate.of((java.security.cert.X509Certificate) cert);
		} catch (CertificateException e) {
			throw new IllegalStateException(e);
		}
	}

	public static X509Certificate[] getCertificates(CertificateBag[] bolsas) {
		X509Certificate[] res = new X509Certificate[bolsas.length];
		for (int i = 0; i < bolsas.length; i++) res[i] = bolsas[i].getCertificate();
		return res;
	}
}
