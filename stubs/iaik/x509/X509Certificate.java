/*
 * Stand-in for iaik.x509.X509Certificate of the IAIK-JCE toolkit (not served by any registry).
 * A java.security.cert.X509Certificate that parses with the JDK certificate factory and hands
 * every call on to it. Only the constructors and members the project calls are added.
 */
package iaik.x509;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;
import java.util.Set;

/**
 * Wraps a JDK certificate parsed from its DER bytes and passes every standard query to it, so
 * accepted input and error messages follow the JDK rather than IAIK's own decoder.
 */
public class X509Certificate extends java.security.cert.X509Certificate {

	private static final long serialVersionUID = 1L;

	private final java.security.cert.X509Certificate cert;

	public X509Certificate(byte[] encoded) throws CertificateException {
		this.cert = parse(new ByteArrayInputStream(encoded));
	}

	public X509Certificate(InputStream in) throws CertificateException, IOException {
		this.cert = parse(in);
	}

	private static java.security.cert.X509Certificate parse(InputStream in) throws CertificateException {
		java.security.cert.X509Certificate c = (java.security.cert.X509Certificate) CertificateFactory
				.getInstance("X.509").generateCertificate(in);
		return (c instanceof X509Certificate) ? ((X509Certificate) c).cert : c;
	}

	/** Envuelve un certificado JDK. */
	public static X509Certificate of(java.security.cert.X509Certificate c) throws CertificateException {
		if (c == null || c instanceof X509Certificate) return (X509Certificate) c;
		return new X509Certificate(c.getEncoded());
	}

	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
		cert.checkValidity();
	}

	public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
		cert.checkValidity(date);
	}

	public int getVersion() {
		return cert.getVersion();
	}

	public BigInteger getSerialNumber() {
		return cert.getSerialNumber();
	}

	public Principal getIssuerDN() {
		return cert.getIssuerDN();
	}

	public Principal getSubjectDN() {
		return cert.getSubjectDN();
	}

	public javax.security.auth.x500.X500Principal getIssuerX500Principal() {
		return cert.getIssuerX500Principal();
	}

	public javax.security.auth.x500.X500Principal getSubjectX500Principal() {
		return cert.getSubjectX500Principal();
	}

	public Date getNotBefore() {
		return cert.getNotBefore();
	}

	public Date getNotAfter() {
		return cert.getNotAfter();
	}

	public byte[] getTBSCertificate() throws CertificateEncodingException {
		return cert.getTBSCertificate();
	}

	public byte[] getSignature() {
		return cert.getSignature();
	}

	public String getSigAlgName() {
		return cert.getSigAlgName();
	}

	public String getSigAlgOID() {
		return cert.getSigAlgOID();
	}

	public byte[] getSigAlgParams() {
		return cert.getSigAlgParams();
	}

	public boolean[] getIssuerUniqueID() {
		return cert.getIssuerUniqueID();
	}

	public boolean[] getSubjectUniqueID() {
		return cert.getSubjectUniqueID();
	}

	public boolean[] getKeyUsage() {
		return cert.getKeyUsage();
	}

	public java.util.List getExtendedKeyUsage() throws java.security.cert.CertificateParsingException {
		return cert.getExtendedKeyUsage();
	}

	public java.util.Collection getSubjectAlternativeNames() throws java.security.cert.CertificateParsingException {
		return cert.getSubjectAlternativeNames();
	}

	public int getBasicConstraints() {
		return cert.getBasicConstraints();
	}

	public byte[] getEncoded() throws CertificateEncodingException {
		return cert.getEncoded();
	}

	/** Codificación DER (IAIK la da sin excepción comprobada). */
	public byte[] toByteArray() {
		try {
			return cert.getEncoded();
		} catch (CertificateEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException, SignatureException {
		cert.verify(key);
	}

	public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
			InvalidKeyException, NoSuchProviderException, SignatureException {
		cert.verify(key, sigProvider);
	}

	public String toString() {
		return cert.toString();
	}

	public PublicKey getPublicKey() {
		return cert.getPublicKey();
	}

	public boolean hasUnsupportedCriticalExtension() {
		return cert.hasUnsupportedCriticalExtension();
	}

	public Set getCriticalExtensionOIDs() {
		return cert.getCriticalExtensionOIDs();
	}

	public Set getNonCriticalExtensionOIDs() {
		return cert.getNonCriticalExtensionOIDs();
	}

	public byte[] getExtensionValue(String oid) {
		return cert.getExtensionValue(oid);
	}

	/** Huella SHA-1 del certificado codificado. */
	public byte[] getFingerprint() {
		try {
			return java.security.MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** La extensión con ese OID (ExtendedKeyUsage como su clase), o null. */
	public V3Extension getExtension(iaik.asn1.ObjectID oid) throws X509ExtensionInitException {
		// Only ExtendedKeyUsage comes back as its own class here, unlike IAIK, which builds the
		// registered class of each known extension; any other OID present gives a plain
		// V3Extension, and a malformed value gives X509ExtensionInitException naming the OID.
		byte[] ext = cert.getExtensionValue(oid.getID());
		if (ext == null) return null;
		try {
			byte[] valor = ((org.bouncycastle.asn1.ASN1OctetString) org.bouncycastle.asn1.ASN1Object.fromByteArray(ext))
					.getOctets();
			if (iaik.x509.extensions.ExtendedKeyUsage.oid.equals(oid)) {
				return new iaik.x509.extensions.ExtendedKeyUsage(valor, cert.getCriticalExtensionOIDs() != null
						&& cert.getCriticalExtensionOIDs().contains(oid.getID()));
			}
			return new V3Extension(oid, valor);
		} catch (Exception e) {
			throw new X509ExtensionInitException("Extensión mal formada: " + oid.getID());
		}
	}

	/**
	 * Las extensiones del certificado: CRLDistributionPoints y SubjectAltName como sus clases,
	 * las demás como V3Extension.
	 */
	public java.util.Enumeration listExtensions() {
		// Extensions come out in the string order of their OIDs, taken from the TreeSet rather
		// than from the certificate. Only CRLDistributionPoints and SubjectAltName are built as
		// their classes, and a malformed value throws an unchecked IllegalArgumentException.
		java.util.Vector res = new java.util.Vector();
		java.util.Set oids = new java.util.TreeSet();
		if (cert.getCriticalExtensionOIDs() != null) oids.addAll(cert.getCriticalExtensionOIDs());
		if (cert.getNonCriticalExtensionOIDs() != null) oids.addAll(cert.getNonCriticalExtensionOIDs());
		for (java.util.Iterator it = oids.iterator(); it.hasNext();) {
			String oid = (String) it.next();
			try {
				byte[] valor = ((org.bouncycastle.asn1.ASN1OctetString) org.bouncycastle.asn1.ASN1Object
						.fromByteArray(cert.getExtensionValue(oid))).getOctets();
				if (iaik.x509.extensions.CRLDistributionPoints.oid.getID().equals(oid)) {
					res.add(new iaik.x509.extensions.CRLDistributionPoints(valor));
				} else if (iaik.x509.extensions.SubjectAltName.oid.getID().equals(oid)) {
					res.add(new iaik.x509.extensions.SubjectAltName(valor));
				} else {
					res.add(new V3Extension(new iaik.asn1.ObjectID(oid), valor));
				}
			} catch (java.io.IOException e) {
				throw new IllegalArgumentException("Extensión mal formada: " + oid);
			}
		}
		return res.elements();
	}
}
