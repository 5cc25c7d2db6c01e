/*
 * Parses an OCSP response and answers queries about it: who signed it, which certificates it
 * carries, and what status it gives a certificate. `init` must run first. It keeps the raw bytes
 * and the parsed basic response, and every query method except `getEncoded` reads that basic
 * response. Signature checks go from `verify` through `firmante`, which picks the signing
 * certificate. `verifyCertificate` can run that check first, then finds the matching single
 * response with `buscar` and turns its status into a return or an exception.
 */
package es.cylenia.cms.ocsp;

import es.cylenia.certificates.RevokedCertificateException;
import es.cylenia.core.exceptions.SIAException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ocsp.BasicOCSPResponse;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.ocsp.BasicOCSPResp;
import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.OCSPResp;
import org.bouncycastle.ocsp.RevokedStatus;
import org.bouncycastle.ocsp.SingleResp;
import org.bouncycastle.ocsp.UnknownStatus;

/**
 * Respuesta OCSP (RFC 2560) analizada con BouncyCastle: admite una OCSPResponse completa o sólo
 * su BasicOCSPResponse (como se guarda en las firmas CAdES).
 */
public class OCSPImplements extends OCSP {

	/**
	 * The bytes exactly as passed to init, kept whichever parsing path succeeded and returned
	 * unchanged by getEncoded.
	 */
	private byte[] codificada;

	/**
	 * Set only by a successful init; all the query and verify methods dereference it.
	 */
	private BasicOCSPResp basica;

	public OCSPImplements() {
		super();
	}

	public void init(byte[] ocspBytes) throws OCSPException {
		// The provider is registered here because verify and getCertificateList ask for the "BC"
		// provider by name.
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		if (ocspBytes == null) throw new OCSPException("Respuesta OCSP nula");
		this.codificada = ocspBytes;
		try {
			// First attempt: read the bytes as a full OCSPResponse, where status 0 (successful) is
			// the only status accepted.
			OCSPResp resp = new OCSPResp(ocspBytes);
			if (resp.getStatus() != 0) {
				throw new OCSPException("El servidor OCSP responde con estado " + resp.getStatus());
			}
			Object o = resp.getResponseObject();
			if (!(o instanceof BasicOCSPResp)) throw new OCSPException("Respuesta OCSP sin respuesta básica");
			basica = (BasicOCSPResp) o;
		} catch (OCSPException e) {
			throw e;
		} catch (Exception e) {
			// Fallback when the bytes are not a full OCSPResponse: read them as a bare
			// BasicOCSPResponse. If that also fails, the message reported is the one from the
			// first failure.
			try {
				basica = new BasicOCSPResp(BasicOCSPResponse.getInstance(ASN1Object.fromByteArray(ocspBytes)));
			} catch (Exception e2) {
				throw new OCSPException("Respuesta OCSP mal formada: " + e.getMessage());
			}
		}
	}

	/**
	 * Verifica la firma de la respuesta con el certificado dado o, si éste es la CA, con el del
	 * servidor OCSP que trae la respuesta emitido por ella para firmar respuestas OCSP. Con
	 * verifySignOCSPCert se comprueba además que el certificado del servidor OCSP estaba vigente en
	 * dataGen (ahora si es null).
	 */
	public void verify(X509Certificate certificate, Date dataGen, boolean verifySignOCSPCert) throws OCSPException {
		// A null certificate, or a null result from firmante, ends here with an exception before
		// any signature check.
		X509Certificate cert = firmante(certificate);
		if (cert == null) throw new OCSPException("No hay certificado del servidor OCSP");
		try {
			if (!basica.verify(cert.getPublicKey(), "BC")) {
				throw new OCSPException("La firma de la respuesta OCSP no es válida");
			}
		} catch (org.bouncycastle.ocsp.OCSPException e) {
			throw new OCSPException("La firma de la respuesta OCSP no es válida: " + e.getMessage());
		} catch (java.security.NoSuchProviderException e) {
			throw new OCSPException(e);
		}
		if (verifySignOCSPCert) {
			try {
				// Validity is checked at dataGen when given, otherwise at the current time, and
				// only for the certificate chosen as signer.
				cert.checkValidity(dataGen == null ? new Date() : dataGen);
			} catch (CertificateExpiredException e) {
				throw new OCSPException("El certificado del servidor OCSP ha caducado");
			} catch (CertificateNotYetValidException e) {
				throw new OCSPException("El certificado del servidor OCSP no es válido todavía");
			}
		}
	}

	/**
	 * El certificado de la respuesta emitido por el dado (su CA) con el uso extendido id-kp-OCSPSigning
	 * (RFC 2560, 4.2.2.2); si no hay ninguno, el dado.
	 */
	private X509Certificate firmante(X509Certificate certificate) throws OCSPException {
		X509Certificate[] certs = getCertificateList();
		// With a null certificate the loop never runs, so null is returned and verify rejects it.
		for (int i = 0; certificate != null && i < certs.length; i++) {
			try {
				List usos = certs[i].getExtendedKeyUsage();
				// A candidate must differ from the given certificate and carry id-kp-OCSPSigning.
				// For example, with a response holding [responder] issued by CA, passing CA
				// returns responder, and passing responder itself returns responder through the
				// final fallback.
				if (!certs[i].equals(certificate) && usos != null && usos.contains(KeyPurposeId.id_kp_OCSPSigning.getId())) {
					// Throws when the candidate was not signed by the given key; that exception,
					// and any from reading the extended key usage, is caught and the next
					// candidate is tried.
					certs[i].verify(certificate.getPublicKey());
					return certs[i];
				}
			} catch (GeneralSecurityException e) {
				// no lo emitió el certificado dado
			}
		}
		// No delegated responder found, so the given certificate is treated as the signer.
		return certificate;
	}

	/** Verifica la respuesta con el primero de los certificados de la lista que la valide. */
	public void verify(ArrayList listTSACerts, Date dctDate, boolean verifySignDTSCert) throws OCSPException {
		// With no certificates to try, the call with null always fails with the "no OCSP server
		// certificate" exception.
		if (listTSACerts == null || listTSACerts.isEmpty()) {
			verify((X509Certificate) null, dctDate, verifySignDTSCert);
			return;
		}
		OCSPException ultima = null;
		// The first certificate that passes ends the search; if all fail, only the last failure is
		// thrown.
		for (int i = 0; i < listTSACerts.size(); i++) {
			try {
				verify((X509Certificate) listTSACerts.get(i), dctDate, verifySignDTSCert);
				return;
			} catch (OCSPException e) {
				ultima = e;
			}
		}
		throw ultima;
	}

	public byte[] getEncoded() {
		return codificada;
	}

	public String getResponderID() throws OCSPException, SIAException {
		return ResponderID.getInstance(basica.getResponderId().toASN1Object().toASN1Object()).getString();
	}

	public byte[] getResponderID_bytes() throws SIAException {
		try {
			// IOException from encoding the responder ID is wrapped in SIAException with the code
			// shown.
			return basica.getResponderId().toASN1Object().getEncoded();
		} catch (IOException e) {
			throw new SIAException(e, "562");
		}
	}

	public Date getProducedAt() throws OCSPException {
		return basica.getProducedAt();
	}

	public X509Certificate[] getCertificateList() throws OCSPException {
		try {
			// BouncyCastle gives null when the response carries no certificates; an empty array
			// lets callers loop without a null check.
			X509Certificate[] certs = basica.getCerts("BC");
			return (certs == null) ? new X509Certificate[0] : certs;
		} catch (Exception e) {
			throw new OCSPException(e.getMessage());
		}
	}

	public X509Certificate getOCSPServerCertificate() throws OCSPException {
		X509Certificate[] certs = getCertificateList();
		// Unlike firmante, this takes the first certificate without checking its usage or issuer.
		return (certs.length > 0) ? certs[0] : null;
	}

	/**
	 * Returns the first single response whose serial matches and, when an issuer is given, whose
	 * issuer hashes match too; null if none does.
	 */
	private SingleResp buscar(X509Certificate certificate, X509Certificate issuerCert) throws OCSPException {
		SingleResp[] rs = basica.getResponses();
		for (int i = 0; i < rs.length; i++) {
			CertificateID id = rs[i].getCertID();
			if (!id.getSerialNumber().equals(certificate.getSerialNumber())) continue;
			// Without an issuer, only the serial number decides the match.
			if (issuerCert == null) return rs[i];
			try {
				// The expected ID is built with the same hash algorithm the response used, so the
				// issuer name and key hashes can be compared through equals.
				CertificateID esperado = new CertificateID(id.getHashAlgOID(), issuerCert, certificate.getSerialNumber());
				if (esperado.equals(id)) return rs[i];
			} catch (org.bouncycastle.ocsp.OCSPException e) {
				throw new OCSPException(e.getMessage());
			}
		}
		return null;
	}

	public boolean existCertificateStatus(X509Certificate certificate, X509Certificate issuerCert) throws OCSPException {
		return buscar(certificate, issuerCert) != null;
	}

	public BasicOCSPResp getResponses() {
		return basica;
	}

	/**
	 * Comprueba el estado del certificado en la respuesta: revocado antes de checkDate da
	 * RevokedCertificateException; desconocido o sin estado, OCSPException.
	 */
	public void verifyCertificate(X509Certificate certificate, X509Certificate issuerCert, Date checkDate,
			boolean verifySignOCSServerCert) throws OCSPException, RevokedCertificateException {
		// The signature is checked against the issuer, and the responder certificate must also be
		// valid at checkDate.
		if (verifySignOCSServerCert) verify(issuerCert, checkDate, true);
		SingleResp r = buscar(certificate, issuerCert);
		if (r == null) throw new OCSPException("La respuesta OCSP no contiene el certificado");
		Object estado = r.getCertStatus();
		// In BouncyCastle a null status means good, so the certificate is accepted.
		if (estado == null) return;
		if (estado instanceof RevokedStatus) {
			Date revocado = ((RevokedStatus) estado).getRevocationTime();
			// The certificate counts as revoked unless it was revoked strictly after checkDate.
			// With no checkDate, any revocation fails, and revocation at exactly checkDate also
			// fails because after() is false there.
			if (checkDate == null || !revocado.after(checkDate)) {
				throw new RevokedCertificateException("Certificado revocado el " + revocado);
			}
			return;
		}
		// Any status other than good or revoked is rejected, whether unknown or of an unrecognised
		// type.
		if (estado instanceof UnknownStatus) throw new OCSPException("Estado del certificado desconocido");
		throw new OCSPException("Estado del certificado no reconocido");
	}
}
