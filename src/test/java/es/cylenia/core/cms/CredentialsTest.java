/*
 * Tests PKCS#12 login and PKCS#7 signing, enveloping and opening for two users of one throwaway
 * CA. Signatures made by SIAP7Sign are checked independently with BouncyCastle CMS. Envelopes made
 * by SIAP7Crypt for Luis are opened through SIAP7Decrypt with each user's PKCS#12, and login
 * failures are matched to error codes. Each signer or decrypter is logged in before use and logged
 * out afterwards.
 */
package es.cylenia.core.cms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.cms.pkcs7.crypt.SIAP7Crypt;
import es.cylenia.core.cms.pkcs7.decrypt.SIAP7Decrypt;
import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Hashtable;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Login PKCS#12 y PKCS#7: firma, sobre y apertura. */
public class CredentialsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File p12Ana;

	private static File p12Luis;

	private static X509Certificate certAna;

	private static X509Certificate certLuis;

	@BeforeClass
	public static void pki() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ka = PruebasPKI.claves();
		certAna = PruebasPKI.usuario("CN=Ana - NIF 11111111H, O=Cylenia, C=ES", ka, ca, kca.getPrivate(), null);
		// The chain is the user certificate, then the CA. The two files use different passwords
		// ("1234" and "abcd"), which mainLoginPKCS12 relies on.
		p12Ana = PruebasPKI.p12(tmp.newFile("ana.p12"), "1234", ka.getPrivate(), new Certificate[] { certAna, ca });
		KeyPair kl = PruebasPKI.claves();
		certLuis = PruebasPKI.usuario("CN=Luis, O=Cylenia, C=ES", kl, ca, kca.getPrivate(), null);
		p12Luis = PruebasPKI.p12(tmp.newFile("luis.p12"), "abcd", kl.getPrivate(), new Certificate[] { certLuis, ca });
	}

	@Test
	public void firmaDesacopladaQueVerificaSobreLosDatos() throws Exception {
		SIAP7Sign firmar = new SIAP7Sign();
		firmar.loginPKCS12(p12Ana.getPath(), "1234");
		// sign returns Base64, decoded here into DER for CMSSignedData.
		byte[] firma = SIAUtils.decodificarBase64(firmar.sign("hola".getBytes(), true));
		Hashtable info = firmar.getCertificateInfo();
		firmar.logout();

		// The signed content is supplied next to the signature bytes, not taken from inside them.
		CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray("hola".getBytes()), firma);
		SignerInformation si = (SignerInformation) sd.getSignerInfos().getSigners().iterator().next();
		// The signer's certificate is looked up by signer id in the signature's own certificate
		// set, and it must equal Ana's.
		Collection cs = sd.getCertificatesAndCRLs("Collection", "BC").getCertificates(si.getSID());
		assertEquals(certAna, cs.iterator().next());
		assertTrue(si.verify(certAna, "BC"));
		CMSSignedData otra = new CMSSignedData(new CMSProcessableByteArray("adios".getBytes()), firma);
		SignerInformation si2 = (SignerInformation) otra.getSignerInfos().getSigners().iterator().next();
		try {
			// Verifying against other data may either return false or throw a digest mismatch;
			// both count as a failed check.
			assertFalse(si2.verify(certAna, "BC"));
		} catch (org.bouncycastle.cms.CMSSignerDigestMismatchException e) {
			// los datos cambiados no casan con la firma
		}
		// The certificate info exposes the signer certificate's DER under the key X509.
		assertArrayEquals(certAna.getEncoded(), (byte[]) info.get("X509"));

		// certificados del PKCS#7 (el del firmante y el de su CA)
		Hashtable ca = new es.cylenia.core.certificates.SIAX509("").getCACertificateInfo(
				es.cylenia.core.utils.SIAUtils.codificarBase64(firma));
		// getCACertificateInfo takes the signature back in Base64. The test only checks that
		// SUBJECT_DN starts with CN=, which holds for both certificates carried in the signature.
		assertTrue(String.valueOf(ca.get("SUBJECT_DN")), String.valueOf(ca.get("SUBJECT_DN")).startsWith("CN="));
	}

	@Test
	public void sobreParaOtroQueSoloElDestinatarioAbre() throws Exception {
		SIAP7Crypt cifrar = new SIAP7Crypt();
		// The envelope is made for Luis's certificate alone, with no login needed to create it.
		byte[] sobre = cifrar.crypt("secreto".getBytes(), new byte[][] { certLuis.getEncoded() }, true);

		SIAP7Decrypt luis = new SIAP7Decrypt();
		luis.loginPKCS12(p12Luis.getPath(), "abcd");
		assertEquals("secreto", new String(luis.decrypt(sobre, true)));
		luis.logout();

		SIAP7Decrypt ana = new SIAP7Decrypt();
		ana.loginPKCS12(p12Ana.getPath(), "1234");
		try {
			ana.decrypt(sobre, true);
			fail("Ana no es destinataria");
		} catch (SIAException e) {
			// Ana is not a recipient, so opening is expected to fail with code 222.
			assertEquals("222", e.getErrorCode());
		}
		ana.logout();
	}

	@Test
	public void loginConErrores() throws Exception {
		SIAP7Sign firmar = new SIAP7Sign();
		try {
			firmar.loginPKCS12(p12Ana.getPath(), "mala");
			fail("contraseña mala");
		} catch (SIAException e) {
			// A wrong password is accepted as either code 221 or code 220.
			assertTrue(e.getErrorCode(), "221".equals(e.getErrorCode()) || "220".equals(e.getErrorCode()));
		}
		try {
			firmar.loginPKCS12(new File(tmp.getRoot(), "no.p12").getPath(), "1234");
			fail("sin fichero");
		} catch (SIAException e) {
			// A missing PKCS#12 file gives code 110.
			assertEquals("110", e.getErrorCode());
		}
		try {
			firmar.sign("hola".getBytes(), false);
			fail("sin login");
		} catch (SIAException e) {
			// Signing before any login also gives 222, the same code as the failed decrypt.
			assertEquals("222", e.getErrorCode());
		}
	}

	/** El main hace login al PKCS#12 de c:\certs\ini\p12_servicios.xml con "1234": el de Ana entra, el de Luis no. */
	@Test
	public void mainLoginPKCS12() throws Exception {
		for (File p12 : new File[] { p12Ana, p12Luis }) {
			File dir = tmp.newFolder();
			// Each file is copied into a fresh dir under the fixed name the main reads. Since the
			// main logs in with 1234, only Luis's file, whose password is abcd, should fail.
			java.nio.file.Files.copy(p12.toPath(), new File(dir, "c:\\certs\\ini\\p12_servicios.xml").toPath());
			String salida = dravora.MainTest.job(Credentials.class, dir);
			// Passes when SIAException appears in the output for Luis and does not appear for Ana.
			assertEquals(salida, p12 == p12Luis, salida.contains("SIAException"));
		}
	}
}
