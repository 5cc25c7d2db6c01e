/*
 * Stand-in for iaik.smime.ess.ESSCertID of the IAIK-CMS toolkit (not served by any registry):
 * the SHA-1 hash of a certificate and, optionally, its issuer and serial (RFC 2634).
 */
package iaik.smime.ess;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.X509Name;

public class ESSCertID {

	final org.bouncycastle.asn1.ess.ESSCertID id;

	public ESSCertID(X509Certificate cert, boolean includeIssuerSerial) throws CertificateException,
			NoSuchAlgorithmException {
		byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
		if (includeIssuerSerial) {
			GeneralNames gns = new GeneralNames(new GeneralName(new X509Name(cert.getIssuerX500Principal().getName())));
			id = new org.bouncycastle.asn1.ess.ESSCertID(hash, new IssuerSerial(gns, new DERInteger(cert.getSerialNumber())));
		} else {
			id = new org.bouncycastle.asn1.ess.ESSCertID(hash);
		}
	}

	ESSCertID(org.bouncycastle.asn1.ess.ESSCertID id) {
		this.id = id;
	}

	/** true si el hash (y, si lo hay, el número de serie) corresponden al certificado. */
	public boolean identifiesCert(X509Certificate cert) throws NoSuchAlgorithmException {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
			if (!MessageDigest.isEqual(hash, id.getCertHash())) return false;
		} catch (CertificateEncodingException e) {
			return false;
		}
		return id.getIssuerSerial() == null || id.getIssuerSerial().getSerial().getValue().equals(cert.getSerialNumber());
	}

	public ESSIssuerSerial getIssuerSerial() {
		return (id.getIssuerSerial() == null) ? null : new ESSIssuerSerial(id.getIssuerSerial());
	}

	public byte[] getCertHash() {
		return id.getCertHash();
	}
}
