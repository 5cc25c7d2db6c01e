/*
 * Tests SIAP7Verification on signatures made with SIAP7Sign, checking the signer's revocation
 * either by CRL or by OCSP. Setup builds one CA and two signers, a good one and a revoked one,
 * each in a PKCS#12 with password 1234. It also builds one CRL revoking the second signer, an HTTP
 * server serving that CRL, and an OCSP responder given the same CRL, so both methods agree. The
 * two ini files differ in CertValSort (1 or 2), and only the second names the OCSP URL and
 * certificate.
 */
package es.cylenia.core.cms.pkcs7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.cms.pkcs7.verification.SIAP7Verification;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.standin.ServidorOCSP;
import es.cylenia.pruebas.EntornoPruebas;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Verificación PKCS#7 con cadena y revocación por CRL y por OCSP. */
public class SIAP7VerificationTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer http;

	private static ServidorOCSP ocsp;

	private static File p12Bueno, p12Revocado;

	private static X509Certificate bueno;

	private static String iniCRL, iniOCSP;

	@BeforeClass
	public static void pki() throws Exception {
		EntornoPruebas.baseDatos();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.start();
		// The server starts before it has a handler only so its port can go into the distribution
		// point; the context is added further down, before any test fetches.
		String crlUrl = "http://localhost:" + http.getAddress().getPort() + "/ca.crl";
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair kb = PruebasPKI.claves();
		bueno = PruebasPKI.usuario("CN=Bueno, C=ES", kb, ca, kca.getPrivate(), crlUrl);
		p12Bueno = PruebasPKI.p12(tmp.newFile("bueno.p12"), "1234", kb.getPrivate(), new Certificate[] { bueno, ca });
		KeyPair kr = PruebasPKI.claves();
		X509Certificate revocado = PruebasPKI.usuario("CN=Revocado, C=ES", kr, ca, kca.getPrivate(), crlUrl);
		p12Revocado = PruebasPKI.p12(tmp.newFile("rev.p12"), "1234", kr.getPrivate(), new Certificate[] { revocado, ca });
		// final so the handler can capture it; it lists only the revoked signer.
		final X509CRL crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[] { revocado });
		http.createContext("/ca.crl", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				try {
					byte[] r = crl.getEncoded();
					ex.sendResponseHeaders(200, r.length);
					OutputStream o = ex.getResponseBody();
					o.write(r);
					o.close();
				} catch (java.security.cert.CRLException e) {
					// getEncoded throws the checked CRLException, which handle cannot declare, so
					// it is wrapped in an IOException.
					throw new IOException(e);
				}
			}
		});
		KeyPair ko = PruebasPKI.claves();
		// The responder certificate is made with usuario, so it carries user key usages and no
		// extended key usage. Its file is what iniOCSP names as OCSPCert.
		X509Certificate ocspCert = PruebasPKI.usuario("CN=OCSP, C=ES", ko, ca, kca.getPrivate(), null);
		ocsp = new ServidorOCSP(ko.getPrivate(), new Certificate[] { ocspCert, ca }, ca, crl);
		// Port 0 again; arrancarHTTP returns the URL that is written into iniOCSP.
		String ocspUrl = ocsp.arrancarHTTP(0);

		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		File ocspFile = PruebasPKI.escribir(tmp.newFile("ocsp.cer"), ocspCert.getEncoded());
		// Section header plus CAFile, shared by both inis.
		String seccion = "[" + ca.getSubjectX500Principal() + "]\nCAFile=" + caFile.getPath() + "\n";
		iniCRL = PruebasPKI.escribir(tmp.newFile("CA.ini"),
				(seccion + "[PRIORIDADES VALIDACION]\nCertValSort=1\n").getBytes("UTF-8")).getPath();
		// Adds OCSPUrl and OCSPCert and sets CertValSort=2, whereas iniCRL sets 1 and has no OCSP
		// entries.
		iniOCSP = PruebasPKI.escribir(tmp.newFile("CAocsp.ini"), (seccion + "OCSPUrl=" + ocspUrl + "\nOCSPCert="
				+ ocspFile.getPath() + "\n[PRIORIDADES VALIDACION]\nCertValSort=2\n").getBytes("UTF-8")).getPath();
	}

	@AfterClass
	public static void parar() {
		http.stop(0);
		ocsp.parar();
	}

	private static byte[] firmar(File p12, byte[] datos) throws Exception {
		SIAP7Sign s = new SIAP7Sign();
		s.loginPKCS12(p12.getPath(), "1234");
		try {
			// Returns sign's Base64 output unchanged; logout runs even when sign throws.
			return s.sign(datos, true);
		} finally {
			s.logout();
		}
	}

	@Test
	public void firmaBuenaConCRLyOCSP() throws Exception {
		byte[] firma = firmar(p12Bueno, "hola".getBytes());
		Hashtable ht = new SIAP7Verification(iniCRL).verify(firma, "hola".getBytes());
		assertEquals(bueno.getSerialNumber().toString(), ht.get("SERIAL_NUMBER"));
		ht = new SIAP7Verification(iniOCSP).verify(firma, "hola".getBytes());
		assertEquals(bueno.getSerialNumber().toString(), ht.get("SERIAL_NUMBER"));
		// The signature carries the chain from the PKCS#12, signer plus CA. So exactly two
		// certificates come back, and length − 1 is 1.
		assertEquals(1, new SIAP7Verification(iniCRL).getPKCS7Certs(es.cylenia.core.utils.SIAUtils.decodificarBase64(firma)).length - 1);
	}

	@Test
	public void datosAlterados() throws Exception {
		byte[] firma = firmar(p12Bueno, "hola".getBytes());
		try {
			new SIAP7Verification(iniCRL).verify(firma, "adios".getBytes());
			fail("datos cambiados");
		} catch (SIAException e) {
			// A signature over hola checked against adios is expected to give code 241.
			assertEquals("241", e.getErrorCode());
		}
	}

	@Test
	public void firmanteRevocado() throws Exception {
		byte[] firma = firmar(p12Revocado, "hola".getBytes());
		// The revoked signer must fail with code 510 under both the CRL ini and the OCSP ini.
		for (String ini : new String[] { iniCRL, iniOCSP }) {
			try {
				new SIAP7Verification(ini).verify(firma, "hola".getBytes());
				fail("revocado " + ini);
			} catch (SIAException e) {
				assertEquals("510", e.getErrorCode());
			}
		}
	}
}
