/*
 * Part of the IAIK-JCE stand-in: the X.509 certificate factory of the "IAIK" and "Entrust"
 * stand-in providers. It parses with the JDK and returns iaik.x509.X509Certificate / X509CRL.
 */
package iaik.x509;

import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Parsing goes to the JDK's X.509 factory and each result is rewrapped from its DER encoding; on
 * the CRL side, a CertificateException becomes a CRLException with the same message.
 */
public final class IaikCertificateFactory extends CertificateFactorySpi {

	private static CertificateFactory jdk() throws CertificateException {
		return CertificateFactory.getInstance("X.509");
	}

	public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
		return X509Certificate.of((java.security.cert.X509Certificate) jdk().generateCertificate(in));
	}

	public Collection engineGenerateCertificates(InputStream in) throws CertificateException {
		Collection res = new ArrayList();
		for (Iterator it = jdk().generateCertificates(in).iterator(); it.hasNext();) {
			res.add(X509Certificate.of((java.security.cert.X509Certificate) it.next()));
		}
		return res;
	}

	public CRL engineGenerateCRL(InputStream in) throws CRLException {
		try {
			return X509CRL.of((java.security.cert.X509CRL) jdk().generateCRL(in));
		} catch (CertificateException e) {
			throw new CRLException(e.getMessage());
		}
	}

	public Collection engineGenerateCRLs(InputStream in) throws CRLException {
		try {
			Collection res = new ArrayList();
			for (Iterator it = jdk().generateCRLs(in).iterator(); it.hasNext();) {
				res.add(X509CRL.of((java.security.cert.X509CRL) it.next()));
			}
			return res;
		} catch (CertificateException e) {
			throw new CRLException(e.getMessage());
		}
	}
}
