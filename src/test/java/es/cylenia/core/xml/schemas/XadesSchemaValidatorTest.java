/*
 * Signs a small XML as XAdES-BES with a throwaway CA and signer and expects validateSchemas to
 * accept it, then replaces the SigningTime text with a non-date and expects a SIAException with
 * error code 420.
 */
package es.cylenia.core.xml.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Validación de firmas XAdES contra los esquemas XAdES/XMLDSig. */
public class XadesSchemaValidatorTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void firmaValidaYFirmaMalFormada() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate u = PruebasPKI.usuario("CN=Firmante, C=ES", ku, ca, kca.getPrivate(), null);
		File p12 = PruebasPKI.p12(tmp.newFile("u.p12"), "1234", ku.getPrivate(), new Certificate[] { u, ca });
		String doc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc><dato Id=\"d1\">x</dato></doc>";
		// Only the element with Id d1 is referenced; the last argument is null here, while the
		// window test passes SHA256withRSA.
		byte[] firmado = new SignXML("CA.ini").firmarDocXML(doc.getBytes("UTF-8"), new String[] { "#d1" }, p12.getPath(),
				"1234", false, SIAXadesUtils.XADES_BES, false, "Rol", "Madrid", null, null, null, null, null, "UTF-8",
				null, null, 4, null, false, null);
		XadesSchemaValidator.validateSchemas(firmado);

		String s = new String(firmado, "UTF-8");
		int i = s.indexOf("<xades:SigningTime>") + "<xades:SigningTime>".length();
		// Only the text between the SigningTime tags changes, so the document stays well-formed
		// and the error has to come from the schema type check, not from parsing.
		byte[] malo = (s.substring(0, i) + "ayer" + s.substring(s.indexOf("</xades:SigningTime>"))).getBytes("UTF-8");
		try {
			// fail is reached only if validation returns without throwing.
			XadesSchemaValidator.validateSchemas(malo);
			fail("SigningTime no es una fecha");
		} catch (SIAException e) {
			assertEquals("420", e.getErrorCode());
		}
	}
}
