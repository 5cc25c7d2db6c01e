/*
 * Runs toSgifeReport in another JVM against DSSAfirmaVerifyServer, on an ENI document that is
 * signed and then counter-signed, at the fixed path the program verifies. It runs three times: on
 * the document as signed; after SimpleENIUpgrader adds time stamps in this JVM; and after the
 * signed content is altered. The report must show a valid signature with its signer, then two time
 * stamps, then an invalid signature. The afirma.dss.url property and the server are shared state,
 * so the finally block clears and stops them.
 */
package imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.xades.XadesSigner;

import es.gob.afirma.standin.DSSAfirmaVerifyServer;
import ip3.sgife.eni.simpleImpl.upgrade.SimpleENIUpgrader;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayInputStream;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import dravora.MainTest;

public class toSgifeReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void leeLaRespuestaYVerificaLaFirmaAnteAfirma() throws Exception {
		// Writes a VerificationReport with one empty individual report at the fixed path the
		// program uses for salidaafrima.xml.
		Files.write(new File(tmp.getRoot(), "C:\\00java73\\TestSgife\\salidaafrima.xml").toPath(),
				("<vr:VerificationReport xmlns:vr=\"" + ConstantesDSS.NM_VR + "\"><vr:IndividualSignatureReport/></vr:VerificationReport>")
						.getBytes(StandardCharsets.UTF_8));
		File xades = new File(tmp.getRoot(), "C:\\basura\\tejero\\xadesvalido.xml");
		byte[] eni = MainTest.eniFirmado(MainTest.claves("Firmante"));
		// Finds the first Signature element with an Id, with or without a namespace prefix; group
		// 2 is that Id.
		Matcher firma = Pattern.compile("<(\\w+:)?Signature [^>]*\\bId=\"([^\"]+)\"").matcher(new String(eni, StandardCharsets.UTF_8));
		assertTrue(firma.find());
		// The counter-signature by Revisor targets the signature found above.
		eni = new XadesSigner().counterSign(eni, "Contra1", firma.group(2), "SHA256withRSA", MainTest.claves("Revisor"), null);
		// Port 0 lets the server take a free port; getUrl gives the address actually used.
		DSSAfirmaVerifyServer afirma = new DSSAfirmaVerifyServer(0);
		try {
			// The child JVM gets the server address as a system property.
			String[] jvm = {"-Dafirma.dss.url=" + afirma.getUrl()};
			Files.write(xades.toPath(), eni);
			String out = MainTest.job(jvm, toSgifeReport.class, tmp.getRoot());
			assertTrue(out, out.contains("Verificando fichero: " + xades.getPath()));
			assertTrue(out, out.contains("resultmajor:ValidSignature"));
			// el informe individual de la firma: su verificación, su firmante y, ampliada, su sello de tiempo
			assertTrue(out, out.contains("<vr:IndividualSignatureReport><dss:Result><dss:ResultMajor>urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature"));
			assertTrue(out, out.contains("<afxp:FieldIdentity>DN</afxp:FieldIdentity><afxp:FieldValue>CN=Firmante,O=Pruebas,C=ES</afxp:FieldValue>"));
			Document doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(new ByteArrayInputStream(eni));
			// Set in this JVM as well because the upgrade runs here, not in the child.
			System.setProperty("afirma.dss.url", afirma.getUrl());
			// The upgrade to the ES-T form adds time stamps to the document in place.
			assertTrue(new SimpleENIUpgrader().upgrade(doc, "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-T").isResultado());
			eni = ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8");
			Files.write(xades.toPath(), eni);
			out = MainTest.job(jvm, toSgifeReport.class, tmp.getRoot());
			assertTrue(out, out.contains("detail:valid</vr:SigMathOK>"));
			assertTrue(out, out.contains("<vr:SignatureTimeStamp><vr:TimeStampContent><vr:SerialNumber>"));
			// firma y contrafirma, cada una con su sello: el informe de la firma no lleva el de la contrafirma
			assertEquals(out, 2, out.split("<vr:SignatureTimeStamp>", -1).length - 1);
			// Changing "Papel A4" to "Papel A3" in the signed content breaks the digest, so the
			// third run must report the signature invalid.
			Files.write(xades.toPath(), new String(eni, StandardCharsets.UTF_8).replace("Papel A4", "Papel A3").getBytes(StandardCharsets.UTF_8));
			out = MainTest.job(jvm, toSgifeReport.class, tmp.getRoot());
			assertTrue(out, out.contains("resultmajor:InvalidSignature"));
			assertTrue(out, out.contains("detail:invalid</vr:SigMathOK>"));
		} finally {
			System.clearProperty("afirma.dss.url");
			afirma.stop();
		}
	}
}
