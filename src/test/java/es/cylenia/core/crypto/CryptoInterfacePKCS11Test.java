/*
 * Runs CryptoInterface, SignXML and the PKCS#11 time-stamp generator against a fresh SoftHSM
 * token, and skips the tests when the library is missing or the token cannot be created. Class
 * setup creates a uniquely labelled token and registers a SunPKCS11 provider for its slot. It
 * stores two key entries, "firma" and "sello", both chained to one CA. Teardown removes the
 * provider and deletes the token. The tests reach the keys by these aliases through the provider
 * name and user PIN 1234, which all the tests share.
 */
package es.cylenia.core.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.cms.ts.TSGeneratorInterface;
import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.comunes.ValidatorSignatureValue;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Almacén PKCS#11 (SoftHSM): CryptoInterface.getDefault(8), firma XAdES y TSA local PKCS#11. */
public class CryptoInterfacePKCS11Test {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * If this library is missing, the assumption in token() skips the class.
	 */
	private static final String LIB = "/usr/lib/softhsm/libsofthsm2.so";

	private static String etiqueta;

	private static Provider proveedor;

	private static X509Certificate cert, tsa;

	/**
	 * Returns the merged output and ignores the exit status; callers parse the output or discard
	 * it.
	 */
	private static String ejecutar(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		InputStream in = p.getInputStream();
		String salida = new String(in.readAllBytes(), "UTF-8");
		p.waitFor();
		return salida;
	}

	@BeforeClass
	public static void token() throws Exception {
		Assume.assumeTrue("SoftHSM (paquete softhsm2) no instalado", new File(LIB).exists());
		// The label is the nanosecond clock in hex, so repeated runs do not reuse a token;
		// teardown deletes the token by this label.
		etiqueta = "sia" + Long.toHexString(System.nanoTime());
		String out = ejecutar("softhsm2-util", "--init-token", "--free", "--label", etiqueta, "--pin", "1234", "--so-pin", "5678");
		// For example, output containing "slot 123456" yields 123456 for the provider
		// configuration; if nothing matches, the class is skipped.
		Matcher m = Pattern.compile("slot (\\d+)").matcher(out);
		Assume.assumeTrue(out, m.find());
		File cfg = tmp.newFile("pkcs11.cfg");
		FileOutputStream f = new FileOutputStream(cfg);
		f.write(("name = " + etiqueta + "\nlibrary = " + LIB + "\nslot = " + m.group(1) + "\n").getBytes("UTF-8"));
		f.close();
		// The configured provider is registered because CryptoInterface and SignXML receive it
		// only by name.
		proveedor = Security.getProvider("SunPKCS11").configure(cfg.getPath());
		Security.addProvider(proveedor);

		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		cert = PruebasPKI.usuario("CN=Firmante HSM, C=ES", ku, ca, kca.getPrivate(), null);
		KeyPair kt = PruebasPKI.claves();
		tsa = PruebasPKI.tsa("CN=TSA HSM, C=ES", kt, ca, kca.getPrivate());
		KeyStore ks = KeyStore.getInstance("PKCS11", proveedor);
		ks.load(null, "1234".toCharArray());
		// The two aliases each get their own chain, and the tests address the keys by these names.
		ks.setKeyEntry("firma", ku.getPrivate(), null, new Certificate[] { cert, ca });
		ks.setKeyEntry("sello", kt.getPrivate(), null, new Certificate[] { tsa, ca });
	}

	@AfterClass
	public static void borrar() throws Exception {
		// The null checks cover a setup that was skipped before the provider or the label existed.
		if (proveedor != null) Security.removeProvider(proveedor.getName());
		if (etiqueta != null) ejecutar("softhsm2-util", "--delete-token", "--token", etiqueta);
	}

	@Test
	public void firmaConLaClaveDelToken() throws Exception {
		CryptoInterface ci = CryptoInterface.getDefault(CryptoInterface.PKCS11);
		// init takes the provider name where file-based stores take a path.
		ci.init(proveedor.getName(), "1234");
		assertArrayEquals(cert.getEncoded(), ci.getCertUser("firma", null));
		byte[] firma = ci.cryptHash("firma", "datos".getBytes(), null, "SHA256withRSA");
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initVerify(cert);
		s.update("datos".getBytes());
		assertTrue(s.verify(firma));
		// Re-initialising resets the verifier; other data must not verify against the same
		// signature.
		s.initVerify(cert);
		s.update("otros".getBytes());
		assertFalse(s.verify(firma));

		// Both the signer and the TSA come from the token: the provider name and PIN fill both
		// key-store positions, the aliases firma and sello pick the keys, and
		// CryptoInterface.PKCS11 goes where the file-based tests pass 4.
		byte[] xml = new SignXML("CA.ini").firmarDocXML("<doc><a Id=\"a\">1</a></doc>".getBytes("UTF-8"),
				new String[] { "#a" }, proveedor.getName(), "1234", true, SIAXadesUtils.XADES_T, true, null, null, null,
				null, null, proveedor.getName(), "1234", "UTF-8", "firma", "sello", CryptoInterface.PKCS11, null, false,
				null);
		assertTrue(ValidatorSignatureValue.validate(SIAXMLUtils.byteArrayToDocument(xml, false)));
		// The greedy (?s) pattern keeps the content of the last xades:EncapsulatedTimeStamp in the
		// output.
		String b64 = new String(xml, "UTF-8").replaceAll("(?s).*<xades:EncapsulatedTimeStamp>(.*)</xades:EncapsulatedTimeStamp>.*", "$1");
		// The token's TSA certificate must be the one stored under sello.
		assertEquals(tsa, new SIATS(es.cylenia.core.utils.SIAUtils.decodificarBase64(b64.getBytes())).getTSACertificate());
	}

	/** El almacén no tiene con qué comprobar la cadena: no la da por buena. */
	@Test
	public void cadenaSinComprobarNoPasa() throws Exception {
		CryptoInterface ci = CryptoInterface.getDefault(CryptoInterface.PKCS11);
		ci.init(proveedor.getName(), "1234");
		try {
			// A return without an exception fails the test; the error code must be 999.
			ci.certVerifyChain(cert.getEncoded());
			fail("cadena dada por buena sin comprobar");
		} catch (SIAException e) {
			assertEquals("999", e.getErrorCode());
		}
	}

	/** Un runtime que da como versión solo el número mayor ("17") también crea el almacén. */
	@Test
	public void almacenConVersionDeJavaSoloMayor() throws Exception {
		String version = System.getProperty("java.version");
		// java.version is replaced for a moment, and finally restores it so later tests see the
		// real value.
		System.setProperty("java.version", "17");
		try {
			assertNotNull(CryptoInterface.getDefault(CryptoInterface.PKCS11));
		} finally {
			System.setProperty("java.version", version);
		}
	}

	@Test
	public void selloDeLaTSALocalPKCS11() throws Exception {
		TSGeneratorInterface gen = TSGeneratorInterface.getInstancia(TSGeneratorInterface.PKCS11);
		gen.init(proveedor.getName(), "1234");
		byte[] tst = gen.getTimeStampToken("sello", "datos".getBytes(), true);
		SIATS siats = new SIATS(tst);
		assertEquals(tsa, siats.getTSACertificate());
		// BouncyCastle parses the same bytes to read the imprint algorithm OID.
		assertEquals("2.16.840.1.101.3.4.2.1", new org.bouncycastle.tsp.TimeStampToken(new org.bouncycastle.cms.CMSSignedData(tst))
				.getTimeStampInfo().getMessageImprintAlgOID());
		// Two matches the length of the chain stored under sello.
		assertEquals(2, siats.getAllCertificates().length);
	}
}
