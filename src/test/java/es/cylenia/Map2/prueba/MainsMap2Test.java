/*
 * Runs command-line programs in their own JVM and checks what they print. ejecutar starts each
 * class with the current Java binary and classpath, uses the temporary folder as working
 * directory, and points the JVM HTTP proxy at a local port. Before each run the tests write the
 * files the programs read at fixed paths under that folder. Where a program calls a validation
 * service, the tests start a ValidacionCertificadosStandIn whose port becomes the proxy port. Each
 * test then checks the printed result and the requests that server recorded.
 */
package es.cylenia.Map2.prueba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.core.PruebasPKI;
import es.cylenia.standin.ValidacionCertificadosStandIn;

/**
 * Los main de Map2.prueba, cada uno en su JVM, con las rutas fijas que leen creadas bajo un
 * directorio de trabajo temporal y la direcci&oacute;n fija de @firma llevada al stand-in por el
 * proxy HTTP de la JVM.
 */
public class MainsMap2Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Standard output and error go together into salida.txt, which is overwritten on each call, so
	 * the returned text belongs to this run only. The test fails if the program runs longer than
	 * 60 seconds or exits with a non-zero status.
	 */
	private String ejecutar(String clase, int puertoProxy) throws Exception {
		File salida = new File(tmp.getRoot(), "salida.txt");
		ProcessBuilder pb = new ProcessBuilder(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + puertoProxy, clase));
		pb.directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(salida);
		Process p = pb.start();
		assertTrue("termina", p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		return new String(Files.readAllBytes(salida.toPath()), "UTF-8");
	}

	@Test
	public void validaUnaFirmaCMSEnAfirma() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate cu = PruebasPKI.usuario("CN=Ana Perez,C=ES", ku, ca, kca.getPrivate(), null);
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSigner(ku.getPrivate(), cu, CMSSignedDataGenerator.DIGEST_SHA256);
		gen.addCertificates(new org.bouncycastle.cert.jcajce.JcaCertStore(Arrays.asList(cu)));
		byte[] cms = gen.generate(new CMSProcessableByteArray("datos firmados".getBytes()), true, "BC").getEncoded();
		// The child runs with the temporary root as its working directory. A file placed at this
		// relative path is what the fixed path "c:/firmaEnvio.txt" resolves to when c: is an
		// ordinary directory name. mkdirs creates that directory first.
		File f = new File(tmp.getRoot(), "c:/firmaEnvio.txt");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), cms);
		ValidacionCertificadosStandIn afirma = new ValidacionCertificadosStandIn(ca);
		int puerto = Integer.parseInt(afirma.arrancar().replaceAll(".*:", ""));
		try {
			String out = ejecutar(PruebaValidarFirmar.class.getName(), puerto);
			assertTrue(out, out.contains("<resultado>0</resultado>"));
			assertTrue(afirma.peticiones.toString().contains("validarFirma"));
			// Con el valor de la firma alterado, @firma la da por no valida
			cms[cms.length - 5] ^= 1;
			// The program reads the signature from disk, so the altered bytes must be written back
			// before the second run.
			Files.write(f.toPath(), cms);
			out = ejecutar(PruebaValidarFirmar.class.getName(), puerto);
			assertTrue(out, out.contains("<resultado>1</resultado>"));
		} finally {
			afirma.parar();
		}
	}

	@Test
	public void listaLosAliasDelAlmacen() throws Exception {
		KeyPair k = PruebasPKI.claves();
		X509Certificate c = PruebasPKI.ca("CN=Sello IGAE,C=ES", k);
		File f = new File(tmp.getRoot(), "C:/log/trazas/fnmt_IGAE.p12");
		f.getParentFile().mkdirs();
		PruebasPKI.p12(f, "PASSWORD", k.getPrivate(), new Certificate[] { c });
		// No server is started for this run, so the proxy port passed is simply 1.
		String out = ejecutar(ListadoJKS.class.getName(), 1);
		assertTrue(out, out.contains("Nombre Alias->clave"));
		assertTrue(out, out.contains("Algoritmo->RSA"));
		// the same certificate validated at @firma
		ValidacionCertificadosStandIn afirma = new ValidacionCertificadosStandIn(c);
		int puerto = Integer.parseInt(afirma.arrancar().replaceAll(".*:", ""));
		try {
			out = ejecutar(PruebaValidarCertificadoFNMT.class.getName(), puerto);
			assertTrue(out, out.contains("ResultadoValidacion"));
			// Leaving out the first letter lets the check match both "ValidarCertificado" and
			// "validarCertificado" in the recorded requests.
			assertTrue(afirma.peticiones.toString().contains("alidarCertificado"));
		} finally {
			afirma.parar();
		}
	}
}
