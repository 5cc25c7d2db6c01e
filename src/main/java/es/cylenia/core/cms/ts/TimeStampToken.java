package es.cylenia.core.cms.ts;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertStore;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TSPValidationException;
import org.bouncycastle.tsp.TimeStampTokenInfo;

/**
 * Sello de tiempo RFC 3161 sobre el TimeStampToken de BouncyCastle, con una validación en la que
 * la comprobación del tipo de certificado de sello (uso extendido timeStamping) es opcional.
 */
public class TimeStampToken {

	private final org.bouncycastle.tsp.TimeStampToken token;

	private final CMSSignedData firmado;

	public TimeStampToken(CMSSignedData firmado) throws TSPException, IOException {
		this.firmado = firmado;
		this.token = new org.bouncycastle.tsp.TimeStampToken(firmado);
	}

	public SignerId getSID() {
		return token.getSID();
	}

	public TimeStampTokenInfo getTimeStampInfo() {
		return token.getTimeStampInfo();
	}

	public CertStore getCertificatesAndCRLs(String tipo, String proveedor) throws NoSuchAlgorithmException,
			NoSuchProviderException, CMSException {
		return token.getCertificatesAndCRLs(tipo, proveedor);
	}

	/**
	 * Valida el sello con el certificado de la TSA: firma, identificador del certificado firmado
	 * (ESSCertID) y vigencia del certificado en la fecha del sello. Si validaTipoSello es true se
	 * exige además que sea un certificado de sello de tiempo (uso extendido timeStamping crítico).
	 */
	public void validate(X509Certificate cert, String proveedor, boolean validaTipoSello) throws TSPException,
			TSPValidationException, CertificateExpiredException, CertificateNotYetValidException,
			NoSuchProviderException {
		if (validaTipoSello) {
			token.validate(cert, proveedor);
			return;
		}
		try {
			cert.checkValidity(token.getTimeStampInfo().getGenTime());
			SignerInformation si = (SignerInformation) firmado.getSignerInfos().getSigners().iterator().next();
			if (!si.getSID().match(cert)) throw new TSPValidationException("El certificado no es el de la TSA");
			org.bouncycastle.asn1.cms.Attribute a = si.getSignedAttributes().get(
					org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_aa_signingCertificate);
			if (a != null) {
				org.bouncycastle.asn1.ess.ESSCertID id = org.bouncycastle.asn1.ess.SigningCertificate.getInstance(
						a.getAttrValues().getObjectAt(0)).getCerts()[0];
				byte[] hash = java.security.MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
				if (!java.security.MessageDigest.isEqual(hash, id.getCertHash())) {
					throw new TSPValidationException("El certificado no corresponde al ESSCertID del sello");
				}
			}
			if (!si.verify(cert, proveedor)) throw new TSPValidationException("La firma del sello no es válida");
		} catch (CMSException e) {
			throw new TSPValidationException("La firma del sello no es válida: " + e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			throw new TSPException(e.getMessage(), e);
		} catch (CertificateEncodingException e) {
			throw new TSPException(e.getMessage(), e);
		}
	}
}
