/*
 * Makes a CAdES implicit-mode SHA1withRSA signature of "caballo" with the Jinete key and writes it
 * at the fixed path TestCMSHasing uses, relative to its working directory. It then runs that
 * program in another JVM. The first two output lines must each be the base64 SHA-1 of the signer
 * info's DER encoding, and the output must name the signer.
 */
package imp;

import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.cades.CadesSigner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dravora.MainTest;

public class TestCMSHasingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void imprimeLaHuellaDelFirmanteYSuCertificado() throws Exception {
		byte[] cms = new CadesSigner().sign("caballo".getBytes(StandardCharsets.US_ASCII), "SHA1withRSA", "implicit mode",
				MainTest.claves("Jinete"), null);
		Files.write(new File(tmp.getRoot(), "C:\\00java\\SimpleCrypto_2\\caballo.jpg.csig").toPath(), cms);
		SignerInformation si = (SignerInformation) new CMSSignedData(cms).getSignerInfos().getSigners().iterator().next();
		// The expected value: SHA-1 of the DER-encoded SignerInfo of the first signer, then
		// base64.
		String huella = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(si.toASN1Structure().getDEREncoded()));
		String out = MainTest.job(TestCMSHasing.class, tmp.getRoot());
		assertTrue(out, out.startsWith(huella + System.lineSeparator() + huella));
		assertTrue(out, out.contains("CN=Jinete"));
	}
}
