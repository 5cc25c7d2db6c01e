/*
 * Runs the GenContenido and GenFirma jobs through MainTest.job on a temporary root and reads the
 * files they write as UTF-8 to check their content. Two more tests call the generators directly:
 * CDATA content built from text that is not XML must raise GenerationException, and
 * DirectGenerator must add the new document under the insertion node it is given rather than under
 * the root.
 */
package ip3.sgife.eni.core.gen;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dravora.MainTest;

public class GenJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads the whole file as UTF-8 text.
	 */
	private static String lee(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void generaContenidosDesdeSusFicheros() throws Exception {
		File dir = tmp.newFolder("contenidos");
		// Seven bytes written as fichero1.odt. binaryContent.xml must contain their exact Base64
		// encoding.
		byte[] odt = {'P', 'K', 3, 4, 1, 2, 3};
		Files.write(new File(dir, "fichero1.odt").toPath(), odt);
		Files.write(new File(dir, "contenidosXML.xml").toPath(),
				"<raiz><listaNodos><a>uno</a><b>dos</b></listaNodos></raiz>".getBytes(StandardCharsets.UTF_8));
		// The job reads the input files written above from the contenidos folder and writes its
		// four XML results into the same folder.
		String out = MainTest.job(GenContenido.class, tmp.getRoot());
		assertTrue(out, lee(new File(dir, "binaryContent.xml")).contains(Base64.getEncoder().encodeToString(odt)));
		assertTrue(out, lee(new File(dir, "referenceContent.xml")).contains(">referencedContent<"));
		// The children of listaNodos must be copied in order and end right before the closing
		// enifile:DatosXML tag.
		assertTrue(out, lee(new File(dir, "xmlListaNodesContent.xml")).contains("<a>uno</a><b>dos</b></enifile:DatosXML>"));
		// The CDATA output wraps a text that starts with an XML declaration.
		assertTrue(out, lee(new File(dir, "cdataContent.xml")).contains("<![CDATA[<?xml"));
	}

	@Test(expected = GenerationException.class)
	public void unContenidoCDATAQueNoEsXMLNoSeGeneraVacio() throws Exception {
		// The input has no markup, so the generator must throw instead of producing empty content.
		new GenContenido("XML").getCDATAContent("texto sin marcas".getBytes(StandardCharsets.UTF_8));
	}

	/** El documento nuevo se añade bajo el nodo de inserción elegido, no bajo la raíz. */
	@Test
	public void directGeneratorAnadeBajoElNodoDeInsercion() throws Exception {
		javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		org.w3c.dom.Document carcasa = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
				"<raiz><otro/><aqui/></raiz>".getBytes(StandardCharsets.UTF_8)));
		// The insertion point is the second child of the root, not the root itself.
		org.w3c.dom.Element aqui = (org.w3c.dom.Element) carcasa.getElementsByTagName("aqui").item(0);
		// EniDocGenerator receives the document and the insertion element. gen is given binary PDF
		// content and an empty signature.
		new DirectGenerator(new EniDocGenerator(carcasa, aqui)).gen(
				new GenContenido("PDF").getBinaryContent(new byte[] {1, 2}), new GenFirma(null).genEmptySignatureFirma());
		// Passes only if the first child of aqui has the local name "documento".
		assertTrue(aqui.getFirstChild() != null && "documento".equals(aqui.getFirstChild().getLocalName()));
	}

	@Test
	public void generaFirmas() throws Exception {
		// The GenFirma job writes its three signature files into the firmas folder.
		String out = MainTest.job(GenFirma.class, tmp.getRoot());
		File dir = new File(tmp.getRoot(), "firmas");
		String bin = lee(new File(dir, "fBinaria.xml"));
		// The binary signature must carry both its Base64 value and type TF03.
		assertTrue(out + bin, bin.contains("<enids:FirmaBase64>AAAAAAAAAAAA</enids:FirmaBase64>") && bin.contains("<enids:TipoFirma>TF03</enids:TipoFirma>"));
		assertTrue(out, lee(new File(dir, "fReferencia.xml")).contains("<enids:ReferenciaFirma>idFirma</enids:ReferenciaFirma>"));
		assertTrue(out, lee(new File(dir, "fEmptySignature.xml")).contains("<enids:FirmaConCertificado/>"));
	}
}
