/*
 * Runs the SIAP7VerifyExample main through MainTest.job in a fresh folder, after copying CA.ini
 * and a PKCS#12 into it under the names C:\Temp\SIASDK\CA.ini and c:\temp\SIASDK\Servidor.p12.
 * montar sets up a CA whose CRL, listing one revoked certificate, is served by an HttpServer on a
 * loopback port, and writes CA.ini plus one PKCS#12 for a valid and one for a revoked signer.
 * montar and parar are public static so the servlet test reuses the same PKI and server; montar
 * must run before ini, p12Bueno and p12Revocado are read.
 */
package es.cylenia.core.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import dravora.MainTest;
import es.cylenia.core.PruebasPKI;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** El main de SIAP7VerifyExample, con CA.ini y Servidor.p12 en las rutas relativas que lee. */
public class SIAP7VerifyExampleTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer http;

	/** CA con su CRL servida por HTTP en localhost; CA.ini y los PKCS#12 del bueno y del revocado. */
	public static File ini, p12Bueno, p12Revocado;

	public static final String PWD = "<PKCS12_PASSWORD>";

	@BeforeClass
	public static void pki() throws Exception {
		montar(tmp);
	}

	public static void montar(TemporaryFolder tmp) throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back to build the CRL URL
		// placed in both user certificates.
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.start();
		String crlUrl = "http://localhost:" + http.getAddress().getPort() + "/ca.crl";
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Ejemplo, O=Cylenia, C=ES", kca);
		KeyPair kb = PruebasPKI.claves();
		X509Certificate bueno = PruebasPKI.usuario("CN=Servidor, C=ES", kb, ca, kca.getPrivate(), crlUrl);
		p12Bueno = PruebasPKI.p12(tmp.newFile("bueno.p12"), PWD, kb.getPrivate(), new Certificate[] { bueno, ca });
		KeyPair kr = PruebasPKI.claves();
		X509Certificate rev = PruebasPKI.usuario("CN=Revocado, C=ES", kr, ca, kca.getPrivate(), crlUrl);
		p12Revocado = PruebasPKI.p12(tmp.newFile("rev.p12"), PWD, kr.getPrivate(), new Certificate[] { rev, ca });
		final byte[] crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[] { rev }).getEncoded();
		// Every request to /ca.crl gets the same DER-encoded CRL with its exact length announced.
		http.createContext("/ca.crl", ex -> {
			ex.sendResponseHeaders(200, crl.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(crl);
			}
		});
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		// The section name is the CA subject DN and CAFile points to the DER certificate written
		// just above.
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), ("[" + ca.getSubjectX500Principal() + "]\nCAFile="
				+ caFile.getPath() + "\n[PRIORIDADES VALIDACION]\nCertValSort=1\n").getBytes("UTF-8"));
	}

	@AfterClass
	public static void parar() {
		// Stops at once with no delay; since http is static, the server stopped is the one from
		// the latest montar call.
		http.stop(0);
	}

	private static String ejecutar(File p12) throws Exception {
		File dir = tmp.newFolder();
		// Each run copies into a new folder, so the two runs in one test share no files.
		java.nio.file.Files.copy(ini.toPath(), new File(dir, "C:\\Temp\\SIASDK\\CA.ini").toPath());
		java.nio.file.Files.copy(p12.toPath(), new File(dir, "c:\\temp\\SIASDK\\Servidor.p12").toPath());
		return MainTest.job(SIAP7VerifyExample.class, dir);
	}

	@Test
	public void certificadoBuenoYRevocado() throws Exception {
		String salida = ejecutar(p12Bueno);
		assertTrue(salida, salida.contains("Firma verificada correctamente."));
		// The fragment LIDO. marks a certificate reported as valid; it must be absent for the
		// revoked signer, which must show code 510.
		assertTrue(salida, salida.contains("LIDO."));
		assertFalse(salida, salida.contains("REVOCADO"));
		// La verificación ya consulta la CRL: el revocado sale con el código 510 y nunca como válido.
		salida = ejecutar(p12Revocado);
		assertTrue(salida, salida.contains("'510'"));
		assertFalse(salida, salida.contains("LIDO."));
	}
}
