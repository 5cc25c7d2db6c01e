/*
 * Stand-in for iaik.x509.X509CRL of the IAIK-JCE toolkit (not served by any registry).
 * A java.security.cert.X509CRL that parses with the JDK and hands every call on to it.
 */
package iaik.x509;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Set;

/**
 * Parsing and every query go to a JDK X.509 CRL, so accepted input and error messages follow the
 * JDK rather than IAIK's own decoder.
 */
public class X509CRL extends java.security.cert.X509CRL {

	private final java.security.cert.X509CRL crl;

	public X509CRL(byte[] encoded) throws CRLException {
		this(new ByteArrayInputStream(encoded));
	}

	public X509CRL(InputStream in) throws CRLException {
		try {
			java.security.cert.X509CRL c = (java.security.cert.X509CRL) CertificateFactory.getInstance("X.509")
					.generateCRL(in);
			this.crl = (c instanceof X509CRL) ? ((X509CRL) c).crl : c;
		} catch (CertificateException e) {
			throw new CRLException(e.getMessage());
		}
	}

	static X509CRL of(java.security.cert.X509CRL c) throws CRLException {
		if (c == null || c instanceof X509CRL) return (X509CRL) c;
		return new X509CRL(c.getEncoded());
	}

	public byte[] getEncoded() throws CRLException {
		return crl.getEncoded();
	}

	public void verify(PublicKey key) throws CRLException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException, SignatureException {
		crl.verify(key);
	}

	public void verify(PublicKey key, String sigProvider) throws CRLException, NoSuchAlgorithmException,
			InvalidKeyException, NoSuchProviderException, SignatureException {
		crl.verify(key, sigProvider);
	}

	public int getVersion() {
		return crl.getVersion();
	}

	public Principal getIssuerDN() {
		return crl.getIssuerDN();
	}

	public javax.security.auth.x500.X500Principal getIssuerX500Principal() {
		return crl.getIssuerX500Principal();
	}

	public Date getThisUpdate() {
		return crl.getThisUpdate();
	}

	public Date getNextUpdate() {
		return crl.getNextUpdate();
	}

	public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) {
		return crl.getRevokedCertificate(serialNumber);
	}

	public Set getRevokedCertificates() {
		return crl.getRevokedCertificates();
	}

	public byte[] getTBSCertList() throws CRLException {
		return crl.getTBSCertList();
	}

	public byte[] getSignature() {
		return crl.getSignature();
	}

	public String getSigAlgName() {
		return crl.getSigAlgName();
	}

	public String getSigAlgOID() {
		return crl.getSigAlgOID();
	}

	public byte[] getSigAlgParams() {
		return crl.getSigAlgParams();
	}

	public String toString() {
		return crl.toString();
	}

	/** La entrada de la CRL del certificado, o null si no está revocado. */
	public RevokedCertificate containsCertificate(java.security.cert.X509Certificate cert) {
		// The JDK CRL is asked by certificate, and the entry is wrapped in this stub's
		// RevokedCertificate, which offers just the revocation date and serial number.
		X509CRLEntry e = crl.getRevokedCertificate(cert);
		return (e == null) ? null : new RevokedCertificate(e);
	}

	public boolean isRevoked(Certificate cert) {
		return crl.isRevoked(cert);
	}

	public boolean hasUnsupportedCriticalExtension() {
		return crl.hasUnsupportedCriticalExtension();
	}

	public Set getCriticalExtensionOIDs() {
		return crl.getCriticalExtensionOIDs();
	}

	public Set getNonCriticalExtensionOIDs() {
		return crl.getNonCriticalExtensionOIDs();
	}

	public byte[] getExtensionValue(String oid) {
		return crl.getExtensionValue(oid);
	}
}
