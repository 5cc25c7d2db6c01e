/*
 * Writes a signed ENI document into the temporary root and runs the ValidaSchemas job, which must
 * report a correct XAdES 1.3.2 result. It then breaks the SigningTime value and calls
 * validaXades132 directly. The call must throw a SAXException whose message names the bad value.
 */
package ip3.sgife.eni.core.valida;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

import dravora.MainTest;

public class ValidaSchemasTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void validaLasPropiedadesXAdES132() throws Exception {
		// An ENI document signed with the "Firmante" key.
		byte[] eni = MainTest.eniFirmado(MainTest.claves("Firmante"));
		// la ruta fija de la prueba es relativa al directorio de trabajo
		Files.write(new File(tmp.getRoot(), "C:\\basura\\usuario\\AGE_XAdES_EPES_InternallyDetached2.xml").toPath(), eni);
		String out = MainTest.job(ValidaSchemas.class, tmp.getRoot());
		assertTrue(out, out.contains("Resultado Correcto Xades1.3.2"));

		// Prefixes SigningTime with "ayer ", so its text is no longer a valid xsd:dateTime.
		String mal = new String(eni, StandardCharsets.UTF_8).replace("<xades:SigningTime>", "<xades:SigningTime>ayer ");
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		try {
			ValidaSchemas.validaXades132(f.newDocumentBuilder().parse(new ByteArrayInputStream(mal.getBytes(StandardCharsets.UTF_8))));
			fail("SigningTime no es xsd:dateTime");
		} catch (SAXException e) {
			// The validator's message must quote the bad text.
			assertTrue(e.getMessage(), e.getMessage().contains("ayer"));
		}
	}
}
