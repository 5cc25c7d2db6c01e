/*
 * Writes three input files into a temporary "data" folder: test metadata, XML content built from a
 * parsed fragment, and a TF02 signature reference. It then runs the CasosPrueba job through
 * MainTest.job with the temporary root. The job must produce out/resultado.xml, which is checked
 * for the expected ids, the copied fragment and a type code, and then parsed again and validated
 * against the schemas.
 */
package ip3.sgife.eni.core.gen;

import static org.junit.Assert.assertTrue;

import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.valida.ValidaSchemas;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import dravora.MainTest;

public class CasosPruebaTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generaUnDocumentoENIConMetadatosYContenidoLeidos() throws Exception {
		File data = tmp.newFolder("data");
		// Created ahead of the run because resultado.xml is expected inside it.
		tmp.newFolder("out");
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		DocumentBuilder b = f.newDocumentBuilder();
		Document doc = b.newDocument();
		// The metadata element is appended directly to the new document, so it becomes the root of
		// Metadatos1.xml.
		EniMetadatos.getTestMetadatos().appendTo(doc, doc);
		ExtractDocumentUtils.DOM2File(doc, "UTF-8", new File(data, "Metadatos1.xml").getPath());
		Document datos = b.parse(new ByteArrayInputStream("<r><x>1</x></r>".getBytes(StandardCharsets.UTF_8)));
		GenContenido gc = new GenContenido("XML");
		gc.setId("CONT_1");
		doc = b.newDocument();
		// The content is built from the children of <r>, that is the <x>1</x> element that must
		// appear in the result.
		gc.getXMLContent(datos.getDocumentElement().getChildNodes()).appendTo(doc, doc);
		ExtractDocumentUtils.DOM2File(doc, "UTF-8", new File(data, "doc_1.xml").getPath());
		doc = b.newDocument();
		// A reference signature of type TF02 pointing to the id FIRMA_X.
		new GenFirma(TipoFirma.TF02).genRefFirma("FIRMA_X").appendTo(doc, doc);
		ExtractDocumentUtils.DOM2File(doc, "UTF-8", new File(data, "Firma.xml").getPath());

		// The job's output is used as the assertion message.
		String out = MainTest.job(CasosPrueba.class, tmp.getRoot());
		File res = new File(tmp.getRoot(), "out/resultado.xml");
		assertTrue(out, res.isFile());
		String xml = new String(Files.readAllBytes(res.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("Id=\"doc_prueba\"") && xml.contains("ES_E00145101_2007_123456789012345678901234567890")
				&& xml.contains("<x>1</x>") && xml.contains(">EE01<"));
		// resultado.xml must also pass the local schema validation once parsed again.
		assertTrue(ValidaSchemas.validaDocLocalLSResource(b.parse(res)));
	}
}
