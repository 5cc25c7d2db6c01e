/*
 * Runs UtilReporteExpediente in another JVM whose working directory is a temporary folder, so its
 * fixed paths land inside that folder. The test then checks that exactly one PDF comes out, with
 * the expediente's identifier, state, organs and index on page 1.
 */
package es.mellelin.sgife.eni.expedientes.jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import dravora.MainTest;

public class UtilReporteExpedienteTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generaElPdfDelExpediente() throws Exception {
		// las rutas fijas del programa son relativas a su directorio de trabajo
		InputStream plantilla = getClass().getResourceAsStream("Expediente.jrxml");
		// Where backslash is not a separator, the whole Windows-style path is a single file name
		// in the folder, and it is created under that name.
		Files.copy(plantilla, new File(tmp.getRoot(), "D:\\workspaces\\jasper\\JasperReportsSGIFE\\ReportExpedientesENI\\Expediente.jrxml").toPath());
		// With forward slashes, "D:/TMP" becomes a folder D: holding TMP, where the PDF is
		// expected.
		File salida = new File(tmp.getRoot(), "D:/TMP");
		salida.mkdirs();
		String out = MainTest.job(UtilReporteExpediente.class, tmp.getRoot());
		File[] pdfs = salida.listFiles();
		// The program's output is shown if the count is not one.
		assertEquals(out, 1, pdfs.length);
		String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
		assertTrue(texto, texto.contains("Identificador: IDENIDELEXPEDIENTE"));
		assertTrue(texto, texto.contains("Estado: E01"));
		assertTrue(texto, texto.contains("[ORGANO1, ORGANO2, ORGANO3]"));
		assertTrue(texto, texto.contains("índice: 2"));
	}
}
