package es.cylenia.core.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.PruebasPKI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

	private static final String PWD = "secreto";

	private static final String TEXTO = "Resolucion 7 & anexo";

	private static Process xvfb;

	private static String display;

	private static X509Certificate cert;

	private static File p12, p12SinClave;

	@BeforeClass
	public static void pantallaYClaves() throws Exception {
		Assume.assumeTrue("Xvfb (paquete xvfb) no instalado", new File("/usr/bin/Xvfb").exists());
		xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(xvfb.getInputStream(), "UTF-8"));
		display = ":" + r.readLine().trim();

		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Applet, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		cert = PruebasPKI.usuario("CN=Firmante Applet, C=ES", ku, ca, kca.getPrivate(), null);
		p12 = PruebasPKI.p12(tmp.newFile("usuario.p12"), PWD, ku.getPrivate(), new Certificate[] { cert, ca });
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
		if (xvfb != null) {
			xvfb.destroy();
			xvfb.waitFor(10, TimeUnit.SECONDS);
		}
	}

	/** El anfitrión en su JVM (las mismas opciones y class path) con DISPLAY del Xvfb. */
	private static String anfitrion(File almacen) throws Exception {
		File dir = tmp.newFolder();
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(SIADigitalSignAppletExample.class.getName());
		cmd.add(almacen.getPath());
		cmd.add(PWD);
		cmd.add(TEXTO);
		cmd.add("doc.txt");
		File salida = new File(dir, "salida.txt");
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(salida);
		pb.environment().put("DISPLAY", display);
		Process p = pb.start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
		return new String(Files.readAllBytes(salida.toPath()), "UTF-8");
	}

	private static String resultado(String salida, String metodo) {
		for (String l : salida.split("\n")) {
			if (l.startsWith(metodo + "=")) return l.substring(metodo.length() + 1);
		}
		throw new AssertionError("sin " + metodo + " en:\n" + salida);
	}

	/** Si la firma que devuelve el applet ("000#base64") es un PKCS#7 válido del firmante sobre los datos. */
	private static boolean firmaSobre(String res, byte[] datos) throws Exception {
		assertTrue(res, res.startsWith("000#"));
		CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray(datos), Base64.getDecoder().decode(res.substring(4)));
		SignerInformation si = (SignerInformation) sd.getSignerInfos().getSigners().iterator().next();
		assertEquals(cert.getSerialNumber(), si.getSID().getSerialNumber());
		try {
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
		assertFalse(firmaSobre(resultado(salida, "sign"), "Resolucion 8 & anexo".getBytes("UTF-8")));
		assertEquals("000#", resultado(salida, "writeToFile").substring(0, 4));
		assertTrue(firmaSobre(resultado(salida, "signFile"), datos));
		assertEquals("000#" + TEXTO, resultado(salida, "readFromFile"));
		assertEquals("000#" + Base64.getEncoder().encodeToString(datos), resultado(salida, "readFromFileCod"));
		assertEquals("000#Resolucion+7+%26+anexo", resultado(salida, "getURLEncode"));
	}

	@Test
	public void almacenSinClaveDaElCodigo200() throws Exception {
		String salida = anfitrion(p12SinClave);
		String res = resultado(salida, "sign");
		assertTrue(res, res.startsWith("200#"));
		assertTrue(resultado(salida, "signFile").startsWith("200#"));
	}
}
