package es.cylenia.core.certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import dravora.MainTest;
import es.cylenia.core.PruebasPKI;
import es.cylenia.pruebas.EntornoPruebas;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * El main de SIAX509Extend (CRLs de toda la cadena para el sistema SGIFE) con su certificado y su CA.ini en
 * las rutas relativas que lee y la caché de revocaciones en la base H2 publicada como jdbc/SgifeDS.
 */
public class SIAX509ExtendTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** Publica la base en JNDI, marca la CA como cacheable para SGIFE (args[0]) y ejecuta el main dos veces. */
	public static class ConCache {
		public static void main(String[] args) throws Exception {
			EntornoPruebas.baseDatos();
			EntornoPruebas.sql("INSERT INTO CACHE_REV_SI (SISTEMA, NUMSERIECA) VALUES ('SGIFE', '" + args[0] + "')");
			SIAX509Extend.main(new String[0]);
			SIAX509Extend.main(new String[0]);
			try (Connection c = EntornoPruebas.baseDatos().getConnection();
					ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM CACHE_REVOCACION WHERE TIPO = 'CRL'")) {
				rs.next();
				System.out.println("CRL EN CACHE: " + rs.getInt(1));
			}
		}
	}

	@Test
	public void crlsDeLaCadenaConCache() throws Exception {
		final AtomicInteger descargas = new AtomicInteger();
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.start();
		try {
			String url = "http://localhost:" + http.getAddress().getPort() + "/ca.crl";
			KeyPair kca = PruebasPKI.claves();
			X509Certificate ca = PruebasPKI.ca("CN=Camara Global, O=Cylenia, C=ES", kca);
			X509Certificate cert = PruebasPKI.usuario("CN=Socio, C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), url);
			final byte[] crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]).getEncoded();
			http.createContext("/ca.crl", ex -> {
				descargas.incrementAndGet();
				ex.sendResponseHeaders(200, crl.length);
				try (OutputStream o = ex.getResponseBody()) {
					o.write(crl);
				}
			});
			File dir = tmp.newFolder();
			PruebasPKI.escribir(new File(dir, "D:\\ampliacion\\camer\\GLOBALCHAMBER.crt"), cert.getEncoded());
			File caFile = PruebasPKI.escribir(new File(dir, "ca.cer"), ca.getEncoded());
			PruebasPKI.escribir(new File(dir, "D:\\ampliacion\\test\\ALMENDRO1\\CA_new.ini"), ("[" + ca.getSubjectX500Principal()
					+ "]\nCAFile=" + caFile.getPath() + "\n[PRIORIDADES VALIDACION]\nCertValSort=1\n").getBytes("UTF-8"));

			String salida = MainTest.job(ConCache.class, dir, ca.getSerialNumber().toString(10));
			assertTrue(salida, salida.contains("{URL=[" + url + "], CRL=[X.509 CRL v2"));
			assertTrue(salida, salida.contains("CERT=[[") && salida.contains("Subject: CN=Camara Global"));
			assertTrue(salida, salida.contains("CRL EN CACHE: 1"));
			// la segunda ejecución toma la CRL de la caché
			assertEquals(salida, 1, descargas.get());
		} finally {
			http.stop(0);
		}
	}
}
