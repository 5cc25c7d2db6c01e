/*
 * Assembles a CMS SignerInfo in a fixed order of calls: the constructor adds content-type and
 * signing-certificate, the caller adds message-digest and signing-time, signs
 * getSignedAttributesEncoded() elsewhere, passes the result to setSignatureValue and then calls
 * generar(). All signed attributes live in the shared vector firmados. That vector is encoded once
 * for signing and again inside the SignerInfo, so nothing may be added between those two steps.
 */
package es.cylenia.cades.gen;

import es.cylenia.cades.asn1.CAdESObjectId;

import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.X509Name;

/**
 * Generador del SignerInfo de una firma CAdES-BES: atributos firmados content-type,
 * signing-certificate (ESSCertID, o ESSCertIDv2 si el resumen no es SHA-1), message-digest y
 * signing-time, y el valor de firma calculado sobre ellos.
 */
public class SignerInfoGen {

	private final X509Certificate cert;

	private final AlgorithmID resumen;

	/**
	 * Signed attributes, wrapped in a new DERSet both when they are encoded for signing and when
	 * they are put into the SignerInfo.
	 */
	private final ASN1EncodableVector firmados = new ASN1EncodableVector();

	private byte[] valorFirma;

	public SignerInfoGen(X509Certificate cert, AlgorithmID resumen) throws CertificateException {
		this.cert = cert;
		this.resumen = resumen;
		add(CAdESObjectId.ATT_CONTENT_TYPE.getID(), CMSObjectIdentifiers.data);
		try {
			// Digest of the full DER encoding of the certificate with the chosen algorithm; if no
			// JCA provider knows the implementation name, NoSuchAlgorithmException is raised.
			byte[] hash = MessageDigest.getInstance(resumen.getImplementationName()).digest(cert.getEncoded());
			ASN1EncodableVector serie = new ASN1EncodableVector();
			serie.add(new GeneralNames(new GeneralName(emisor())));
			serie.add(new DERInteger(cert.getSerialNumber()));
			ASN1EncodableVector id = new ASN1EncodableVector();
			boolean v1 = AlgorithmID.sha1.equals(resumen);
			// ESSCertIDv2 defaults its hash algorithm to SHA-256, and ESSCertID has no such field,
			// so the identifier is written only for other digests. With SHA-512 the ESSCertIDv2
			// holds [algId, hash, issuerSerial]; with SHA-256 it holds [hash, issuerSerial].
			if (!v1 && !AlgorithmID.sha256.equals(resumen)) id.add(resumen.toBC());
			id.add(new DEROctetString(hash));
			id.add(new DERSequence(serie));
			// The innermost level is the ESSCertID, the middle one is the certs list with that
			// single entry, and the outer one is the SigningCertificate with no policies.
			DERSequence certs = new DERSequence(new DERSequence(new DERSequence(id)));
			add((v1 ? CAdESObjectId.ATT_SIGNING_CERTIFICATE : CAdESObjectId.ATT_SIGNING_CERTIFICATE_V2).getID(), certs);
		} catch (NoSuchAlgorithmException e) {
			// A CertificateException subtype keeps the constructor's throws clause; only the
			// message is carried over, not the cause.
			throw new CertificateEncodingException("Algoritmo de resumen no disponible: " + e.getMessage());
		}
	}

	private X509Name emisor() throws CertificateException {
		try {
			// Reparses the DER encoding of the issuer as a Bouncy Castle X509Name, which is used
			// for both the GeneralName and the IssuerAndSerialNumber.
			return X509Name.getInstance(org.bouncycastle.asn1.ASN1Object.fromByteArray(cert.getIssuerX500Principal().getEncoded()));
		} catch (IOException e) {
			throw new CertificateEncodingException(e.getMessage());
		}
	}

	private void add(String oid, ASN1Encodable valor) {
		// CMS attribute values always sit in a SET, here a SET with one element.
		firmados.add(new Attribute(new DERObjectIdentifier(oid), new DERSet(valor)));
	}

	public void addMessageDigestAtt(byte[] hash) {
		add(CAdESObjectId.ATT_MESSAGE_DIGEST.getID(), new DEROctetString(hash));
	}

	public void addSigningTimeAtt(Date fecha) {
		add(CAdESObjectId.ATT_SIGNING_TIME.getID(), new Time(fecha));
	}

	/** Codificación DER del conjunto de atributos firmados: los bytes que se firman. */
	public byte[] getSignedAttributesEncoded() {
		try {
			// DER sorts SET elements, so the call order of the add methods does not change these
			// bytes. An attribute added after this call would end up in the SignerInfo but not in
			// what was signed.
			return new DERSet(firmados).getEncoded("DER");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** El valor de firma calculado sobre {@link #getSignedAttributesEncoded()}. */
	public void setSignatureValue(byte[] valorFirma) {
		this.valorFirma = valorFirma;
	}

	SignerInfo generar() throws CertificateException {
		// Enforces the order of calls: generar() fails if setSignatureValue has not run.
		if (valorFirma == null) throw new CertificateException("El SignerInfo no está firmado");
		SignerIdentifier sid = new SignerIdentifier(new IssuerAndSerialNumber(
				emisor(), cert.getSerialNumber()));
		// RSA keys get the fixed OID and other keys go through oidFirma(); NULL parameters are
		// written in both cases.
		AlgorithmIdentifier algFirma = new AlgorithmIdentifier(new DERObjectIdentifier(
				"RSA".equals(cert.getPublicKey().getAlgorithm()) ? "1.2.840.113549.1.1.1" : oidFirma()),
				org.bouncycastle.asn1.DERNull.INSTANCE);
		return new SignerInfo(sid, resumen.toBC(), new DERSet(firmados), algFirma, new DEROctetString(valorFirma), null);
	}

	private String oidFirma() {
		String clave = cert.getPublicKey().getAlgorithm();
		String dig = resumen.getAlgorithm().getID();
		boolean ec = "EC".equals(clave) || "ECDSA".equals(clave);
		if (ec || "DSA".equals(clave)) {
			if (OIWObjectIdentifiers.idSHA1.getId().equals(dig))
				return (ec ? X9ObjectIdentifiers.ecdsa_with_SHA1 : X9ObjectIdentifiers.id_dsa_with_sha1).getId();
			if (NISTObjectIdentifiers.id_sha224.getId().equals(dig))
				return (ec ? X9ObjectIdentifiers.ecdsa_with_SHA224 : NISTObjectIdentifiers.dsa_with_sha224).getId();
			if (NISTObjectIdentifiers.id_sha256.getId().equals(dig))
				return (ec ? X9ObjectIdentifiers.ecdsa_with_SHA256 : NISTObjectIdentifiers.dsa_with_sha256).getId();
			// SHA-384 and SHA-512 are mapped only for EC keys; a DSA key with either digest falls
			// through.
			if (ec && NISTObjectIdentifiers.id_sha384.getId().equals(dig)) return X9ObjectIdentifiers.ecdsa_with_SHA384.getId();
			if (ec && NISTObjectIdentifiers.id_sha512.getId().equals(dig)) return X9ObjectIdentifiers.ecdsa_with_SHA512.getId();
		}
		// Fallback for other key types or digests, for example DSA with SHA-384: the OID of the
		// algorithm the issuer used to sign the certificate.
		return cert.getSigAlgOID();
	}
}
