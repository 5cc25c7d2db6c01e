/*
 * Signs a small order element with an enveloped XAdES signature, counter-signs it, and checks that
 * the result verifies. It writes the result into the temporary root under the file name the
 * SignatureTree job is run with. The job's output, with all whitespace removed, must show the
 * counter-signature Contra1 nested in the nodos of Firma1.
 */
package ip3.sgife.eni.core.gen.auxiliary;

import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.xades.XadesSigner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import dravora.MainTest;

public class SignatureTreeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void muestraLasContrafirmasDentroDeSuFirma() throws Exception {
		KeyStore.PrivateKeyEntry pke = MainTest.claves("Firmante");
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream("<pedido Id=\"P1\"><linea>1</linea></pedido>".getBytes(StandardCharsets.UTF_8)));
		XadesSigner signer = new XadesSigner();
		byte[] firmado = signer.sign(d.getDocumentElement(), d.getDocumentElement(), "Firma1", "SHA256withRSA", "XAdES Enveloped", pke, null);
		byte[] contrafirmado = signer.counterSign(firmado, "Contra1", "Firma1", "SHA256withRSA", MainTest.claves("Revisor"), null);
		// Confirms the input is valid before the tree job reads it, so a failure below points at
		// the tree output.
		assertTrue(signer.verifySignature(contrafirmado));
		Files.write(new File(tmp.getRoot(), "Prueba_algoritmo_mapa_signatures.xml").toPath(), contrafirmado);
		String out = MainTest.job(SignatureTree.class, tmp.getRoot());
		// Whitespace is removed so that indentation and line breaks in the job's output do not
		// matter.
		assertTrue(out, out.replaceAll("\\s", "").contains("<SId=\"Firma1\"><nodos><SId=\"Contra1\">"));
	}
}
