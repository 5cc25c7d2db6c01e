/*
 * Builds a small PKI once for the class. It has a CA with a good and a revoked user certificate,
 * an OCSP responder certificate from that CA, and a second CA with its own user. A CRL listing the
 * revoked certificate feeds a local OCSP server that signs with the responder key. Tests send
 * requests through OCSPRequest, parse answers through OCSP.getInstance with OCSPImplements, and
 * check certificate status, the response signer and a tampered signature.
 */
package es.cylenia.cms.ocsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.certificates.RevokedCertificateException;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.standin.ServidorOCSP;

import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.OCSPReqGenerator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Consulta OCSP (OCSPRequest) y análisis de la respuesta (OCSPImplements). */
public class OCSPImplementsTest {

	/**
	 * The good and revoked certificates come from ca, otro from otraCA, and ocspCert is the
	 * responder certificate that ca issued.
	 */
	private static X509Certificate ca, bueno, revocado, ocspCert, otro, otraCA;

	/**
	 * The second CA's key, kept so that a later test can sign a response with it.
	 */
	private static KeyPair kotra;

	private static X509CRL crl;

	private static ServidorOCSP servidor;

	private static String url;

	@BeforeClass
	public static void pki() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		bueno = PruebasPKI.usuario("CN=Bueno, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		revocado = PruebasPKI.usuario("CN=Revocado, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		KeyPair ko = PruebasPKI.claves();
		ocspCert = PruebasPKI.ocsp("CN=OCSP, C=ES", ko, ca, kca.getPrivate());
		kotra = PruebasPKI.claves();
		otraCA = PruebasPKI.ca("CN=Otra CA, C=ES", kotra);
		otro = PruebasPKI.usuario("CN=Otro, C=ES", PruebasPKI.claves(), otraCA, kotra.getPrivate(), null);
		crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[] { revocado });
		// The responder signs with ko's private key, sends ocspCert with ca as its chain, and
		// takes revocation status from crl for certificates of ca.
		servidor = new ServidorOCSP(ko.getPrivate(), new Certificate[] { ocspCert, ca }, ca, crl);
		// Port 0 lets the system choose a free port; the returned URL is where every request
		// through consultar goes.
		url = servidor.arrancarHTTP(0);
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/**
	 * Sends a request for one certificate with its issuer over HTTP and parses the raw answer,
	 * naming OCSPImplements as the class that implements OCSP.
	 */
	private static OCSP consultar(X509Certificate c, X509Certificate emisor) throws Exception {
		byte[] resp = new OCSPRequest(url).getResponseOCSP(new X509Certificate[] { c }, new X509Certificate[] { emisor });
		return OCSP.getInstance(OCSPImplements.class.getName(), resp);
	}

	@Test
	public void certificadoBuenoYRevocado() throws Exception {
		OCSP r = consultar(bueno, ca);
		r.verify(ocspCert, null, true);
		assertTrue(r.existCertificateStatus(bueno, ca));
		// The good certificate must verify at the current time without throwing.
		r.verifyCertificate(bueno, ca, new Date(), false);
		assertEquals(ocspCert, r.getOCSPServerCertificate());

		OCSP rv = consultar(revocado, ca);
		try {
			rv.verifyCertificate(revocado, ca, new Date(), true);
			fail("revocado");
		} catch (RevokedCertificateException e) {
			// revocado antes de la fecha
		}
		// antes de la revocación el certificado era válido
		rv.verifyCertificate(revocado, ca, new Date(System.currentTimeMillis() - PruebasPKI.DIA), false);
		// The response about the revoked certificate has no status entry for the good one.
		assertFalse(rv.existCertificateStatus(bueno, ca));
	}

	/** Una respuesta sobre certificados de la CA firmada por otra CA no vale como de la CA. */
	@Test
	public void respuestaDeOtraCA() throws Exception {
		// The request is built by hand and answered directly, without HTTP, by a server that signs
		// with the second CA's key while answering about ca's certificates.
		OCSPReqGenerator g = new OCSPReqGenerator();
		g.addRequest(new CertificateID(CertificateID.HASH_SHA1, ca, bueno.getSerialNumber()));
		byte[] resp = new ServidorOCSP(kotra.getPrivate(), new Certificate[] { otraCA }, ca, crl).responder(g.generate().getEncoded());
		try {
			OCSP.getInstance(OCSPImplements.class.getName(), resp).verifyCertificate(bueno, ca, new Date(), true);
			fail("firmada por otra CA");
		} catch (OCSPException e) {
			// la CA no autorizó a ese servidor
		}
	}

	/**
	 * Returns the first offset at which b occurs inside a, trying every start where b still fits;
	 * it throws when b is absent, so a signature not found in the encoding stops the test.
	 */
	private static int indice(byte[] a, byte[] b) {
		for (int i = 0; i + b.length <= a.length; i++) {
			if (java.util.Arrays.equals(java.util.Arrays.copyOfRange(a, i, i + b.length), b)) return i;
		}
		throw new IllegalStateException();
	}

	@Test
	public void respuestaFirmadaPorOtroYEstadoDesconocido() throws Exception {
		OCSP r = consultar(bueno, ca);
		try {
			// The good user certificate did not sign the response, so verifying with it as signer
			// must throw.
			r.verify(bueno, null, false);
			fail("firma de otro");
		} catch (OCSPException e) {
			// la respuesta no la firmó ese certificado
		}
		byte[] alterada = r.getEncoded().clone();
		byte[] firma = r.getResponses().getSignature();
		// XORs with 0x55 one byte in the middle of the signature value inside the encoded
		// response. For example, a 128-byte signature found at offset 300 has byte 364 changed;
		// the response still parses, but the signature no longer verifies.
		alterada[indice(alterada, firma) + firma.length / 2] ^= 0x55;
		OCSP a = OCSP.getInstance(OCSPImplements.class.getName(), alterada);
		try {
			a.verify(ocspCert, null, false);
			fail("alterada");
		} catch (OCSPException e) {
			// firma rota
		}
		// The server was built with ca as its issuer, so a question about a certificate from the
		// second CA must not verify.
		OCSP d = consultar(otro, otraCA);
		try {
			d.verifyCertificate(otro, otraCA, new Date(), false);
			fail("desconocido");
		} catch (OCSPException e) {
			// emisor desconocido para el servidor
		}
	}
}
