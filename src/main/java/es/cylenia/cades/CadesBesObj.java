/*
 * Checks one CAdES-BES signer. The constructor finds, inside the encoded SignedData, the
 * BouncyCastle signer whose signature bytes equal those of the given SignerInfo. verify then
 * checks the mandatory signed attributes, picks the signer's certificate from certificados,
 * matches it against the signing-certificate hash and finally checks the signature value.
 * certFirmante is set only by verify.
 */
package es.cylenia.cades;

import es.cylenia.cades.asn1.ATTSigningTimeValue;
import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.asn1.UnexpectedASN1ObjectException;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.core.exceptions.SIAException;

import iaik.asn1.ObjectID;
import iaik.cms.SignerInfo;
import iaik.x509.X509CRL;

import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Firma CAdES-BES de un firmante: comprueba los atributos firmados obligatorios (content-type,
 * message-digest, signing-certificate), que el certificado firmante es el que indica el
 * signing-certificate y el valor de firma.
 */
public class CadesBesObj {

	final SignerInformation si;

	final Certificate[] certificados;

	final X509CRL[] crls;

	final OCSP[] ocsps;

	final ObjectID tipoContenido;

	/**
	 * Null until verify finds a matching certificate, so getCertificate returns null before that.
	 */
	X509Certificate certFirmante;

	/**
	 * @param signerInfo el firmante.
	 * @param contenido el SignedData codificado que lo contiene.
	 */
	public CadesBesObj(SignerInfo signerInfo, byte[] contenido, Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps,
			ObjectID tipoContenido) throws SIAException {
		// Registers BouncyCastle for the whole JVM if it is absent, because si.verify below asks
		// for the "BC" provider by name.
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		this.certificados = certificados;
		this.crls = crls;
		this.ocsps = ocsps;
		this.tipoContenido = tipoContenido;
		try {
			CMSSignedData cms = new CMSSignedData(contenido);
			SignerInformation elegido = null;
			for (Iterator it = cms.getSignerInfos().getSigners().iterator(); it.hasNext();) {
				SignerInformation s = (SignerInformation) it.next();
				// When toBC() returns null every signer matches; when several match, the last one
				// in the loop wins.
				if (signerInfo.toBC() == null || Arrays.equals(s.getSignature(), signerInfo.toBC().getSignature())) elegido = s;
			}
			if (elegido == null) throw new SIAException("302", "El firmante no está en el SignedData");
			this.si = elegido;
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "300");
		}
	}

	public X509Certificate getCertificate() {
		return certFirmante;
	}

	public SignerInformation getSignerInformation() {
		return si;
	}

	/** Fecha del atributo signing-time, o null si no lo trae. */
	public Date getSigningTime() throws CAdESFormatException {
		// Expects signed attributes to be present; verify calls this only after that check.
		Attribute a = si.getSignedAttributes().get(new DERObjectIdentifier(CAdESObjectId.ATT_SIGNING_TIME.getID()));
		if (a == null) return null;
		try {
			return new ATTSigningTimeValue(new iaik.asn1.structures.Attribute(a)).getFecha();
		} catch (UnexpectedASN1ObjectException e) {
			throw new CAdESFormatException(e.getMessage());
		}
	}

	public void verify() throws SIAException, CAdESFormatException {
		AttributeTable t = si.getSignedAttributes();
		if (t == null) throw new CAdESFormatException("La firma no tiene atributos firmados");
		if (t.get(oid(CAdESObjectId.ATT_CONTENT_TYPE)) == null) throw new CAdESFormatException("Falta el atributo content-type");
		if (t.get(oid(CAdESObjectId.ATT_MESSAGE_DIGEST)) == null) throw new CAdESFormatException("Falta el atributo message-digest");
		Attribute sc = t.get(oid(CAdESObjectId.ATT_SIGNING_CERTIFICATE));
		// v1 is looked up first and wins when both versions are present; v2 is true only when v1
		// is absent.
		boolean v2 = sc == null;
		if (v2) sc = t.get(oid(CAdESObjectId.ATT_SIGNING_CERTIFICATE_V2));
		if (sc == null) throw new CAdESFormatException("Falta el atributo signing-certificate");
		// Called only so that a malformed signing-time raises CAdESFormatException here; its value
		// is discarded.
		getSigningTime();
		// A null certificados counts as empty and ends in code 305. If several certificates match
		// the signer identifier, the last one wins.
		for (int i = 0; certificados != null && i < certificados.length; i++) {
			X509Certificate c = (X509Certificate) certificados[i];
			if (si.getSID().match(c)) certFirmante = c;
		}
		if (certFirmante == null) throw new SIAException("305", "No está el certificado del firmante");
		try {
			// SigningCertificate(V2) ::= SEQUENCE { certs SEQUENCE OF ESSCertID(v2), ... }: el primero es el del firmante
			ASN1Sequence id = ASN1Sequence.getInstance(ASN1Sequence.getInstance(ASN1Sequence.getInstance(
					sc.getAttrValues().getObjectAt(0)).getObjectAt(0)).getObjectAt(0));
			// ESSCertID (v1) has only a SHA-1 hash, at index 0. ESSCertIDv2 may start with a
			// hashAlgorithm that defaults to SHA-256. When it is present, index 0 is the
			// algorithm, the hash moves to index 1, and MessageDigest gets the algorithm's dotted
			// OID.
			String alg = "SHA-1";
			int pos = 0;
			if (v2) {
				alg = "SHA-256";
				if (id.getObjectAt(0) instanceof ASN1Sequence) {
					alg = AlgorithmIdentifier.getInstance(id.getObjectAt(0)).getObjectId().getId();
					pos = 1;
				}
			}
			// The hash must equal the digest of the whole DER encoding of certFirmante.
			byte[] hash = ASN1OctetString.getInstance(id.getObjectAt(pos)).getOctets();
			if (!Arrays.equals(hash, MessageDigest.getInstance(alg).digest(certFirmante.getEncoded()))) {
				throw new SIAException("340", "El signing-certificate no corresponde al certificado firmante");
			}
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new CAdESFormatException("signing-certificate mal formado: " + e.getMessage());
		}
		boolean ok;
		try {
			// An exception and a false result both end as code 306; the first carries the
			// exception's message.
			ok = si.verify(certFirmante, "BC");
		} catch (Exception e) {
			throw new SIAException(e, "306", e.getMessage());
		}
		if (!ok) throw new SIAException("306", "La firma no es válida");
	}

	/**
	 * Turns an IAIK object identifier into a BouncyCastle one through its dotted string, so the
	 * CAdESObjectId constants can index BouncyCastle attribute tables.
	 */
	static DERObjectIdentifier oid(ObjectID id) {
		return new DERObjectIdentifier(id.getID());
	}
}
