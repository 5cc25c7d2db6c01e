/*
 * Tests CifrarComun and DescifrarComun with RSA key pairs and self-signed certificates. These are
 * written for each test into a JUnit temporary folder that is removed afterwards. One test
 * encrypts for a single recipient and checks which keystores can open the result. The other runs
 * CifrarComun's main in a child JVM whose working directory holds the certificate files that main
 * reads.
 */
package es.cylenia.cliente.impl;

import static org.junit.Assert.*;

import es.cylenia.core.exceptions.SIAException;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CifrarComun / DescifrarComun: PKCS#7 envelopes with keys and certificates made for the run. */
public class CifrarDescifrarTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes name.p12 (password clave) and name.cer of a new key pair into dir. */
	private static void claves(File dir, String nombre, String clave) throws Exception {
		// The certificate generator below asks for provider BC, so it is registered when absent;
		// the check keeps a later call from adding it again.
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair kp = kpg.generateKeyPair();
		X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
		// The same DN as issuer and subject, with the certificate signed by its own private key,
		// makes it self-signed.
		X500Principal dn = new X500Principal("CN=" + nombre);
		// nanoTime gives different serial numbers to the several certificates made in one run.
		gen.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		gen.setIssuerDN(dn);
		gen.setSubjectDN(dn);
		// Valid from one minute ago (60000 ms) to one day ahead (86400000 ms), so a clock that is
		// slightly off at start does not make it not yet valid.
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000L));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		gen.setPublicKey(kp.getPublic());
		gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
		X509Certificate cert = gen.generate(kp.getPrivate(), "BC");
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// load(null, null) initialises an empty PKCS#12 store before the entry is added.
		ks.load(null, null);
		// The alias is the name, and the same password protects both the key entry and the file
		// written below.
		ks.setKeyEntry(nombre, kp.getPrivate(), clave.toCharArray(), new Certificate[] { cert });
		FileOutputStream out = new FileOutputStream(new File(dir, nombre + ".p12"));
		ks.store(out, clave.toCharArray());
		out.close();
		Files.write(new File(dir, nombre + ".cer").toPath(), cert.getEncoded());
	}

	/** The sender (logged in) and the recipients can open the envelope; nobody else can. */
	@Test
	public void cifrarYDescifrar() throws Exception {
		File d = tmp.getRoot();
		claves(d, "ana", "pwa");
		claves(d, "luis", "pwl");
		claves(d, "eva", "pwe");
		byte[] original = "mensaje confidencial".getBytes("UTF-8");

		CifrarComun cif = new CifrarComun();
		cif.loginComun(new File(d, "ana.p12").getPath(), "pwa");
		// The sender logs in with its own PKCS#12 and encrypts for one recipient certificate; the
		// result is opened below by both the recipient and the sender.
		byte[] sobre = cif.cifrarComun(new String[] { new File(d, "luis.cer").getPath() }, original, true);
		try {
			// No certificate file with that name was ever written, so encrypting for it must raise
			// SIAException with code 110.
			cif.cifrarComun(new String[] { new File(d, "nadie.cer").getPath() }, original, true);
			fail();
		} catch (SIAException e) {
			assertEquals("110", e.getErrorCode());
		}
		cif.logoutComun();

		// The recipient and the sender each log in with their own keystore; the ternary picks the
		// password that matches the name.
		for (String quien : new String[] { "luis", "ana" }) {
			DescifrarComun des = new DescifrarComun();
			des.loginComun(new File(d, quien + ".p12").getPath(), quien.equals("ana") ? "pwa" : "pwl");
			assertArrayEquals(quien, original, des.decryptComun(sobre, true));
		}
		DescifrarComun eva = new DescifrarComun();
		eva.loginComun(new File(d, "eva.p12").getPath(), "pwe");
		try {
			// The third key pair was never named as a recipient, so decrypting must throw.
			eva.decryptComun(sobre, true);
			fail("eva is not a recipient");
		} catch (SIAException e) {
			// expected
		}
	}

	/** The sample main, run in a directory holding the certs/ it reads. */
	@Test
	public void main() throws Exception {
		// main reads its certificates from certs/ relative to the working directory, so the child
		// process is started in the temporary root.
		File certs = tmp.newFolder("certs");
		claves(certs, "Servidor", "<P12_PASSWORD>");
		// The same server certificate is also copied under a second file name that main expects to
		// find.
		Files.copy(new File(certs, "Servidor.cer").toPath(), new File(certs, "fnmt.cer").toPath());
		claves(certs, "ChambersComRoot", "x");
		claves(certs, "destino", "x");
		File err = tmp.newFile("err.txt");
		// Runs with the same java binary and class path as the test JVM, merging stderr into
		// stdout and sending both to err.txt.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), CifrarComun.class.getName()).directory(tmp.getRoot())
				.redirectErrorStream(true).redirectOutput(err).start();
		// Waits up to 60 seconds; a timeout fails here, before exitValue, which throws while the
		// process is still alive.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		String salida = new String(Files.readAllBytes(err.toPath()), "UTF-8");
		assertEquals(salida, 0, p.exitValue());
		// An exit code of 0 is not enough: any exception text printed by main also fails the test.
		assertFalse(salida, salida.contains("Exception"));
	}
}
