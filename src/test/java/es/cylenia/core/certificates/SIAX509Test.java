/*
 * Tests SIAX509 chain checks and CRL revocation against a CA ini file, with CRLs fetched over HTTP
 * and from an in-memory LDAP directory. A single setup builds one CA with five user certificates
 * pointing at different CRL sources, a sixth certificate from a second CA, three CRLs, and two ini
 * files that differ only in GraceTime. Both servers stay up for every test and stop after the last
 * one.
 */
package es.cylenia.core.certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Cadena contra el ini de CA y revocación por CRL (HTTP y LDAP), con periodo de gracia. */
public class SIAX509Test {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer http;

	private static InMemoryDirectoryServer ldap;

	/**
	 * Built once in pki() and shared by all tests.
	 */
	private static X509Certificate bueno, revocado, enLdap, revocadoLdap, ajeno, caducaCRL;

	private static String ini, iniGracia;

	private static byte[] crlActual, crlCaducada, crlVacia;

	@BeforeClass
	public static void pki() throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				// Paths ending in caducada.crl get the expired CRL and every other path gets the
				// current one. The arrays are read per request, so they only need to be set before
				// a test runs, not before the handler is created.
				byte[] r = ex.getRequestURI().getPath().endsWith("caducada.crl") ? crlCaducada : crlActual;
				ex.sendResponseHeaders(200, r.length);
				OutputStream o = ex.getResponseBody();
				o.write(r);
				o.close();
			}
		});
		http.start();
		// Port 0 lets the system pick a free port; the base URL with that port goes into each
		// certificate's distribution point.
		String base = "http://localhost:" + http.getAddress().getPort() + "/";

		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		bueno = PruebasPKI.usuario("CN=Bueno, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), base + "ca.crl");
		revocado = PruebasPKI.usuario("CN=Revocado, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), base + "ca.crl");
		// These two carry the DN of the LDAP entry instead of a URL as their distribution point.
		// The ini's LdapIP and LdapPort point at the in-memory directory where that entry holds
		// the CRL.
		enLdap = PruebasPKI.usuario("CN=Ldap, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), "CN=CRL1, O=Cylenia, C=ES");
		revocadoLdap = PruebasPKI.usuario("CN=Ldap revocado, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(),
				"CN=CRL1, O=Cylenia, C=ES");
		caducaCRL = PruebasPKI.usuario("CN=Gracia, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), base + "caducada.crl");
		KeyPair kotra = PruebasPKI.claves();
		X509Certificate otra = PruebasPKI.ca("CN=Otra CA, C=ES", kotra);
		// Issued by a CA that never appears in the ini, and given no distribution point.
		ajeno = PruebasPKI.usuario("CN=Ajeno, C=ES", PruebasPKI.claves(), otra, kotra.getPrivate(), null);

		// The current CRL revokes one certificate checked over HTTP and one checked through LDAP;
		// both sources serve these same bytes.
		X509CRL crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[] { revocado, revocadoLdap });
		crlActual = crl.getEncoded();
		// nextUpdate is one hour ago, so thisUpdate is 49 hours ago and this CRL is expired in
		// every test.
		crlCaducada = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0],
				new Date(System.currentTimeMillis() - 3600000)).getEncoded();
		// Current but empty; only the multi-CRL test uses it.
		crlVacia = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]).getEncoded();

		InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("O=Cylenia, C=ES");
		cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		// Schema checking is off, so the entry below can use the cRLDistributionPoint class and
		// the ;binary attribute without defining them.
		cfg.setSchema(null);
		ldap = new InMemoryDirectoryServer(cfg);
		// The parent entry is added first, because the directory rejects a child whose parent is
		// missing.
		ldap.add(new Entry("O=Cylenia, C=ES", new Attribute("objectClass", "organization"), new Attribute("o", "Cylenia")));
		ldap.add(new Entry("CN=CRL1, O=Cylenia, C=ES", new Attribute("objectClass", "cRLDistributionPoint"),
				new Attribute("cn", "CRL1"), new Attribute("certificateRevocationList;binary", crlActual)));
		ldap.startListening();

		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		String seccion = "[" + ca.getSubjectX500Principal() + "]\n";
		// Both inis share the CA section, its certificate file and the LDAP address.
		String comun = "CAFile=" + caFile.getPath() + "\nLdapIP=localhost\nLdapPort=" + ldap.getListenPort() + "\n";
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), (seccion + comun).getBytes("UTF-8")).getPath();
		// The only difference from ini is GraceTime=48. The expired-CRL test expects code 520 with
		// it and 523 without it.
		iniGracia = PruebasPKI.escribir(tmp.newFile("CAgracia.ini"), (seccion + comun + "GraceTime=48\n").getBytes("UTF-8"))
				.getPath();
	}

	@AfterClass
	public static void parar() {
		http.stop(0);
		// Shuts down both servers opened in pki().
		ldap.shutDown(true);
	}

	@Test
	public void cadenaDeConfianza() throws Exception {
		SIAX509 x509 = new SIAX509(ini);
		x509.verify(bueno.getEncoded(), true);
		try {
			x509.verify(ajeno.getEncoded(), true);
			fail("CA que no está en el ini");
		} catch (SIAException e) {
			// A certificate whose CA is absent from the ini is expected to fail with code 512.
			assertEquals("512", e.getErrorCode());
		}
		Hashtable info = x509.getCertificateInfo(bueno.getEncoded());
		// SERIAL_NUMBER is compared with the serial in decimal form, and SUBJECT_DN with the
		// X500Principal string.
		assertEquals(bueno.getSerialNumber().toString(), info.get("SERIAL_NUMBER"));
		assertEquals(bueno.getSubjectX500Principal().toString(), info.get("SUBJECT_DN"));
	}

	@Test
	public void revocacionPorCRLdeHTTP() throws Exception {
		SIAX509 x509 = new SIAX509(ini);
		assertFalse(x509.isRevoked(bueno.getEncoded()));
		assertTrue(x509.isRevoked(revocado.getEncoded()));
	}

	@Test
	public void revocacionPorCRLdelDirectorio() throws Exception {
		SIAX509 x509 = new SIAX509(ini);
		assertFalse(x509.isRevoked(enLdap.getEncoded()));
		assertTrue(x509.isRevoked(revocadoLdap.getEncoded()));
	}

	/** Con varias CRL vigentes, el certificado que lista la primera queda revocado aunque la siguiente no lo liste. */
	@Test
	public void revocadoEnLaPrimeraDeVariasCRL() throws Exception {
		iaik.x509.X509CRL[] crls = { new iaik.x509.X509CRL(crlActual), new iaik.x509.X509CRL(crlVacia) };
		// The revoking CRL comes first and the empty one last. certIsNotInCRL must return false,
		// meaning the certificate counts as listed when any one CRL lists it.
		assertFalse(new SIAX509(ini).certIsNotInCRL(new iaik.x509.X509Certificate(revocado.getEncoded()), crls));
	}

	@Test
	public void crlCaducadaDentroYFueraDeGracia() throws Exception {
		try {
			// The CRL's next update passed an hour ago, so both calls fail, but with different
			// codes depending on GraceTime.
			new SIAX509(iniGracia).isRevoked(caducaCRL.getEncoded());
			fail("CRL caducada");
		} catch (SIAException e) {
			assertEquals("520", e.getErrorCode());
		}
		try {
			new SIAX509(ini).isRevoked(caducaCRL.getEncoded());
			fail("CRL caducada sin gracia");
		} catch (SIAException e) {
			assertEquals("523", e.getErrorCode());
		}
	}
}
