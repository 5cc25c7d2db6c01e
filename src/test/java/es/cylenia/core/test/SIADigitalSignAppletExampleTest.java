/*
 * Launches SIADigitalSignAppletExample, the host of the applet, through PantallaVirtual on an Xvfb
 * display and reads its output, where each applet call shows up as a line method=result. Each
 * result starts with a three-digit code and '#': 000 on success, 112 and 200 in the error cases
 * tested here. pantallaYClaves skips the whole class when /usr/bin/Xvfb is absent, then builds a
 * CA, a signer keystore and a keystore holding only the CA certificate, with no private key.
 * firmaSobre decodes a returned signature with Bouncy Castle and checks that the test signer made
 * it over the given bytes.
 */
package es.cylenia.core.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.PantallaVirtual;
import es.cylenia.core.PruebasPKI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignerDigestMismatchException;
import org.bouncycastle.cms.SignerInformation;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * El applet SIADigitalSignAppletP7 en su anfitrión (SIADigitalSignAppletExample) bajo un Xvfb propio:
 * firma por la página (SIAP7SignN, cryptosigntextN), ficheros y URLEncode.
 */
public class SIADigitalSignAppletExampleTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Password of both PKCS#12 files, also passed to the host as its second argument.
	 */
	private static final String PWD = "secreto";

	/**
	 * The spaces and '&' make the encoding checks meaningful: getURLEncode must turn them into +
	 * and %26.
	 */
	private static final String TEXTO = "Resolucion 7 & anexo";

	private static PantallaVirtual pantalla;

	private static X509Certificate cert;

	private static File p12, p12SinClave;

	@BeforeClass
	public static void pantallaYClaves() throws Exception {
		// Assume instead of an assertion: without Xvfb the tests are reported as skipped, and
		// pantalla stays null, which is why pararXvfb checks it.
		Assume.assumeTrue("Xvfb (paquete xvfb) no instalado", new File("/usr/bin/Xvfb").exists());
		pantalla = new PantallaVirtual();

		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Applet, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		cert = PruebasPKI.usuario("CN=Firmante Applet, C=ES", ku, ca, kca.getPrivate(), null);
		p12 = PruebasPKI.p12(tmp.newFile("usuario.p12"), PWD, ku.getPrivate(), new Certificate[] { cert, ca });
		// Only a certificate entry is stored, so the keystore opens with the password but has no
		// key to sign with; this drives the 200 code test.
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setCertificateEntry("ca", ca);
		p12SinClave = tmp.newFile("sinclave.p12");
		FileOutputStream out = new FileOutputStream(p12SinClave);
		ks.store(out, PWD.toCharArray());
		out.close();
	}

	@AfterClass
	public static void pararXvfb() throws Exception {
		if (pantalla != null) pantalla.close();
	}

	/** El anfitrión en su JVM (las mismas opciones y class path) con DISPLAY del Xvfb. */
	private static String anfitrion(File almacen) throws Exception {
		// Each run gets a fresh folder so doc.txt from one test never shows up in another; the
		// current JVM's input arguments are reused so the host runs with the same options.
		return pantalla.ejecutar(tmp.newFolder(), null, ManagementFactory.getRuntimeMXBean().getInputArguments().toArray(new String[0]),
				SIADigitalSignAppletExample.class, almacen.getPath(), PWD, TEXTO, "doc.txt");
	}

	private static String resultado(String salida, String metodo) {
		// Returns the text after the first line starting with metodo=; if none exists the test
		// fails with the whole output in the message.
		for (String l : salida.split("\n")) {
			if (l.startsWith(metodo + "=")) return l.substring(metodo.length() + 1);
		}
		throw new AssertionError("sin " + metodo + " en:\n" + salida);
	}

	/** Si la firma que devuelve el applet ("000#base64") es un PKCS#7 válido del firmante sobre los datos. */
	private static boolean firmaSobre(String res, byte[] datos) throws Exception {
		assertTrue(res, res.startsWith("000#"));
		// The signature is detached: the content is supplied separately as datos, so verify checks
		// the signed digest against exactly these bytes. Only the first signer is examined, and
		// its serial number must match the test certificate.
		CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray(datos), Base64.getDecoder().decode(res.substring(4)));
		SignerInformation si = (SignerInformation) sd.getSignerInfos().getSigners().iterator().next();
		assertEquals(cert.getSerialNumber(), si.getSID().getSerialNumber());
		try {
			// A digest mismatch throws instead of returning false, so it is turned into false to
			// let callers assert on altered data.
			return si.verify(cert, "BC");
		} catch (CMSSignerDigestMismatchException e) {
			return false;
		}
	}

	@Test
	public void firmaYFicherosDesdeLaPagina() throws Exception {
		String salida = anfitrion(p12);
		assertTrue(salida, salida.contains("eval=initCorrecto();"));
		byte[] datos = TEXTO.getBytes("UTF-8");
		assertTrue(firmaSobre(resultado(salida, "sign"), datos));
		// The same signature checked against different text must not verify, showing the data is
		// bound to it.
		assertFalse(firmaSobre(resultado(salida, "sign"), "Resolucion 8 & anexo".getBytes("UTF-8")));
		assertEquals("000#", resultado(salida, "writeToFile").substring(0, 4));
		assertTrue(firmaSobre(resultado(salida, "signFile"), datos));
		assertEquals("000#" + TEXTO, resultado(salida, "readFromFile"));
		// readFromFileCod must return the file content Base64 encoded.
		assertEquals("000#" + Base64.getEncoder().encodeToString(datos), resultado(salida, "readFromFileCod"));
		assertEquals("000#Resolucion+7+%26+anexo", resultado(salida, "getURLEncode"));
	}

	/** En una plataforma ISO-8859-1 el fichero de texto no se firma como otro contenido: la página firma UTF-8. */
	@Test
	public void ficheroNoUtf8NoSeFirmaAlterado() throws Exception {
		java.util.List<String> jvm = new java.util.ArrayList<String>(ManagementFactory.getRuntimeMXBean().getInputArguments());
		// With ISO-8859-1 as default charset the ó is encoded differently from the UTF-8 the page
		// signs; signFile must answer 112 instead of signing other content.
		jvm.add("-Dfile.encoding=ISO-8859-1");
		String salida = pantalla.ejecutar(tmp.newFolder(), null, jvm.toArray(new String[0]), SIADigitalSignAppletExample.class,
				p12.getPath(), PWD, "Resoluci\u00f3n 7", "doc.txt");
		String res = resultado(salida, "signFile");
		assertTrue(salida, res.startsWith("112#"));
	}

	@Test
	public void almacenSinClaveDaElCodigo200() throws Exception {
		// The keystore without a key must give 200 both for signing text and for signing a file.
		String salida = anfitrion(p12SinClave);
		String res = resultado(salida, "sign");
		assertTrue(res, res.startsWith("200#"));
		assertTrue(resultado(salida, "signFile").startsWith("200#"));
	}
}
