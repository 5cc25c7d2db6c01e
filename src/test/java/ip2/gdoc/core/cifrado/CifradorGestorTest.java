package ip2.gdoc.core.cifrado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.config.negocio.FraccConfigProperties;

import org.junit.BeforeClass;
import org.junit.Test;

public class CifradorGestorTest {

	/**
	 * The host application loads the FRACC settings at start (FRACCServletListener), and its JVM
	 * has the BouncyCastle provider that CifradorFRACC names.
	 */
	@BeforeClass
	public static void configuracion() throws Exception {
		FraccConfigProperties.getFicheroProperties("config/fracc-config.properties");
		java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
	}

	/**
	 * An id encrypted for a URL decrypts back once the container has decoded the parameter; a
	 * cipher whose '+' turned into a space on the way still decrypts; text that is not a cipher
	 * passes through.
	 */
	@Test
	public void cifrarYDescifrar() throws Exception {
		String enUrl = CifradorGestor.encrypt("123456789", "clave-GDOC", true);
		assertNotEquals("123456789", enUrl);
		assertTrue(CifradorGestor.isEncrypted(enUrl));
		assertFalse(CifradorGestor.isEncrypted("123456789"));
		assertEquals("123456789", CifradorGestor.decrypt(java.net.URLDecoder.decode(enUrl, "UTF-8"), "clave-GDOC"));
		String cifrado = null;
		for (int i = 0; cifrado == null || cifrado.indexOf('+') < 0; i++) {
			cifrado = CifradorGestor.encrypt("id-" + i, "clave-GDOC", false);
			if (cifrado.indexOf('+') >= 0) {
				assertEquals("id-" + i, CifradorGestor.decrypt(cifrado.replace('+', ' '), "clave-GDOC"));
			}
		}
		assertEquals("no-cifrado", CifradorGestor.decrypt("no-cifrado", "clave-GDOC"));
	}

	/** The same id encrypted twice gives two different ciphers (a random salt each time), and both decrypt. */
	@Test
	public void salAleatoria() throws Exception {
		String a = CifradorGestor.encrypt("123456789", "clave-GDOC", false), b = CifradorGestor.encrypt("123456789", "clave-GDOC", false);
		assertNotEquals(a, b);
		assertEquals("123456789", CifradorGestor.decrypt(a, "clave-GDOC"));
		assertEquals("123456789", CifradorGestor.decrypt(b, "clave-GDOC"));
	}
}
