/*
 * Checks two things in GenPrefirmado. First, the id from genRandomUUIDBase58 decodes back to a
 * 128-bit random UUID, version 4. Second, check returns false when one signature value in a chain
 * of two counter-signatures is overwritten with another's value, even though the others still
 * verify.
 */
package ip3.sgife.eni.core.gen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.xades.XadesSigner;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import dravora.MainTest;

public class GenPrefirmadoTest {

	/** El id de las firmas es el UUID aleatorio (versión 4) entero, en Base58. */
	@Test
	public void elIdDeFirmaCodificaTodoElUUID() {
		String alfabeto = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
		String id = GenPrefirmado.genRandomUUIDBase58();
		BigInteger n = BigInteger.ZERO;
		// Horner's method: n = n*58 + digit. For example, "21" gives 1*58 + 0 = 58. A character
		// outside the alphabet adds -1.
		for (char c : id.toCharArray()) n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(alfabeto.indexOf(c)));
		// Padded to 32 hex digits so that leading zero nibbles of the UUID are kept.
		String hex = String.format("%032x", n);
		// Requires the version nibble 4 at hex position 13 and a variant nibble of 8, 9, a or b at
		// position 17.
		assertTrue(id + " -> " + hex, hex.matches("[0-9a-f]{12}4[0-9a-f]{3}[89ab][0-9a-f]{15}"));
	}

	/** Una contrafirma que no valida hace fallar check aunque la firma que la sigue sí valide. */
	@Test
	public void checkFallaSiUnaFirmaNoValidaAunqueLaUltimaSi() throws Exception {
		XadesSigner signer = new XadesSigner();
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream("<pedido Id=\"P1\"><linea>1</linea></pedido>".getBytes(StandardCharsets.UTF_8)));
		byte[] xml = signer.sign(d.getDocumentElement(), d.getDocumentElement(), "Firma1", "SHA256withRSA", "XAdES Enveloped", MainTest.claves("Firmante"), null);
		xml = signer.counterSign(xml, "Contra1", "Firma1", "SHA256withRSA", MainTest.claves("Revisor"), null);
		// Both counter-signatures sign Firma1, with the same "Revisor" key.
		xml = signer.counterSign(xml, "Contra2", "Firma1", "SHA256withRSA", MainTest.claves("Revisor"), null);
		d = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		NodeList valores = d.getElementsByTagNameNS(XMLSignature.XMLNS, "SignatureValue");
		// The second SignatureValue in document order receives the text of the third, so it no
		// longer matches what it signs.
		valores.item(1).setTextContent(valores.item(2).getTextContent());
		assertFalse(new GenPrefirmado(d).check());
	}
}
