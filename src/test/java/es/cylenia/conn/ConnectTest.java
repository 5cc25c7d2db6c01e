package es.cylenia.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dravora.MainTest;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.standin.ServidorOCSP;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.bouncycastle.ocsp.OCSPResp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** El main de Connect: su petición de prueba al respondedor OCSP dado como argumento, y la respuesta en c:\resultado.txt. */
public class ConnectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void peticionDePruebaAlRespondedor() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		ServidorOCSP ocsp = new ServidorOCSP(kca.getPrivate(), new Certificate[] { ca }, ca,
				PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]));
		String url = ocsp.arrancarHTTP(0);
		File dir = tmp.newFolder();
		try {
			MainTest.job(Connect.class, dir, url, "", "");
		} finally {
			ocsp.parar();
		}
		// "esto es una prueba" no es una petición OCSP: el respondedor contesta malformedRequest
		File resultado = new File(dir, "c:\\resultado.txt");
		assertEquals(1, new OCSPResp(Files.readAllBytes(resultado.toPath())).getStatus());
		resultado.delete();
		String salida = MainTest.job(Connect.class, dir, url, "", "");
		// sin respondedor: la conexión se rechaza y no se escribe nada
		assertTrue(salida, salida.contains("java.net.ConnectException: Connection refused"));
		assertFalse(resultado.exists());
	}
}
