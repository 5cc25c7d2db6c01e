/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.TimeStampToken of the Entrust Java toolkit (not
 * served by any registry): a time-stamp token (a CMS SignedData holding a TSTInfo), read with
 * BouncyCastle 1.46.
 */
package com.entrust.toolkit.asn1.tsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Iterator;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;

public class TimeStampToken {

	protected ASN1Object valor;

	private CMSSignedData sd;

	protected TimeStampToken() {
	}

	public TimeStampToken(ASN1Object valor) {
		this.valor = valor;
	}

	public ASN1Object toASN1Object() {
		return valor;
	}

	private CMSSignedData firmado() throws CodingException {
		if (sd == null) {
			try {
				sd = new CMSSignedData(ContentInfo.getInstance(valor.toBC()));
			} catch (Exception e) {
				throw new CodingException("No es un token de sello de tiempo: " + e.getMessage());
			}
		}
		return sd;
	}

	private SignerInformation firmante() {
		try {
			return (SignerInformation) firmado().getSignerInfos().getSigners().iterator().next();
		} catch (CodingException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	private ESSCertID certID() {
		org.bouncycastle.asn1.cms.Attribute a = firmante().getSignedAttributes().get(
				PKCSObjectIdentifiers.id_aa_signingCertificate);
		return (a == null) ? null : SigningCertificate.getInstance(a.getAttrValues().getObjectAt(0)).getCerts()[0];
	}

	/** El TSTInfo del token. */
	public TSTInfo getTstInfo() {
		try {
			return new TSTInfo(new ASN1Object(org.bouncycastle.asn1.ASN1Object.fromByteArray((byte[]) firmado()
					.getSignedContent().getContent())));
		} catch (Exception e) {
			throw new IllegalArgumentException("TSTInfo mal formado: " + e.getMessage());
		}
	}

	/** Número de serie del certificado de la TSA según el ESSCertID, o null. */
	public BigInteger getTsaCertSerialNumber() {
		ESSCertID id = certID();
		return (id == null || id.getIssuerSerial() == null) ? null : id.getIssuerSerial().getSerial().getValue();
	}

	/** El certificado de la TSA incluido en el token, o null. */
	public X509Certificate getTsaCert() {
		try {
			Collection cs = firmado().getCertificatesAndCRLs("Collection", "BC").getCertificates(null);
			for (Iterator it = cs.iterator(); it.hasNext();) {
				X509Certificate c = X509Certificate.of((java.security.cert.X509Certificate) it.next());
				if (isSigner(c)) return c;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/** true si el certificado es el del ESSCertID del token y su clave verifica la firma. */
	public boolean isSigner(java.security.cert.X509Certificate cert) {
		if (cert == null) return false;
		try {
			ESSCertID id = certID();
			if (id != null && !MessageDigest.isEqual(id.getCertHash(), MessageDigest.getInstance("SHA-1").digest(
					cert.getEncoded()))) return false;
			return firmante().verify(cert.getPublicKey(), "BC");
		} catch (Exception e) {
			return false;
		}
	}
}
