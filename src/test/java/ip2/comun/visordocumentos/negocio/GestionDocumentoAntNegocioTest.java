/*
 * Checks the Telcon form editor both ways: guardarDatosPlantilla turns form fields into TCN bytes,
 * and modificarDocumentoPlantilla renders those bytes through the type's XSL template as HTML.
 * Setup points URL_PLANTILLAS at a folder holding the test's own T01 template, and teardown points
 * it back at src/main/webapp/plantillas.
 */
package ip2.comun.visordocumentos.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Telcon form editor: form fields to TCN lines, and TCN to the HTML form of its type's template. */
public class GestionDocumentoAntNegocioTest {

	@BeforeClass
	public static void arrancar() throws Exception {
		// a template of the test's own, in a folder of its own
		ContenedorWeb.arrancar().parametro("URL_PLANTILLAS", "target/visor/plantillas");
		File dir = new File("target/visor/plantillas");
		dir.mkdirs();
		// T01 matches the type documento() sets; the template fills the EJERCICIO input from the
		// ejercicio element and prints the USUARIO parameter in a span.
		Files.write(new File(dir, "T01.xsl").toPath(), ("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:param name='USUARIO'/><xsl:output method='html'/><xsl:template match='/'>"
				+ "<form><input name='EJERCICIO' value='{//ejercicio}'/><span><xsl:value-of select='$USUARIO'/></span></form>"
				+ "</xsl:template></xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
	}

	@AfterClass
	public static void parar() throws Exception {
		ContenedorWeb.arrancar().parametro("URL_PLANTILLAS", "src/main/webapp/plantillas");
	}

	private static TODocumentoEdicion documento() {
		TODocumentoEdicion to = new TODocumentoEdicion();
		to.setStrTipoDoc("T01");
		to.setStrVersion("2");
		to.setStrCOE("0000001");
		to.setStrNumdoc("0000000000123");
		to.setStrTipEnv("E");
		to.setStrNumEnv("15");
		return to;
	}

	@Test
	public void camposDelFormularioATcnYFormulario() throws Exception {
		Hashtable uni = new Hashtable();
		uni.put("EJERCICIO", "2024");
		// Eight header lines, one EJERCICIO line and two APLICACION lines make the asserted 11, so
		// this unknown field adds no line.
		uni.put("NOEXISTE", "x");
		Hashtable multi = new Hashtable();
		multi.put("APLICACION", new String[] { "A1", "A2" });
		TODocumentoEdicion to = documento();
		byte[] tcn = new GestionDocumentoAntNegocio().guardarDatosPlantilla(to, uni, multi);
		String[] lineas = new String(tcn, StandardCharsets.ISO_8859_1).split("\r\n");
		assertEquals("2", lineas[0]);
		assertEquals("0000001", lineas[1]);
		// A data line is the 7-digit COE plus the 13-digit number (20 characters), a 4-digit field
		// code, a 3-character occurrence (blank for one value, 002 for a second one), the value,
		// then #$.
		assertEquals("00000010000000000123" + "0101" + "   " + "2024#$", lineas[8]);
		assertEquals("00000010000000000123" + "0201" + "002" + "A2#$", lineas[10]);
		assertEquals(11, lineas.length);

		to.setDocumento(tcn);
		String html = IOUtils.toString(new GestionDocumentoAntNegocio().modificarDocumentoPlantilla(to, "demo"), "UTF-8");
		assertTrue(html, html.contains("value=\"2024\"") && html.contains("<span>demo</span>"));
	}

	@Test(expected = GestorDocException.class)
	public void tipoDeDocumentoFueraDeLasPlantillas() throws Exception {
		TODocumentoEdicion to = documento();
		// A parent-directory step would reach outside the template folder; the test passes only if
		// one of the calls below throws GestorDocException.
		to.setStrTipoDoc("../T01");
		Hashtable uni = new Hashtable();
		uni.put("EJERCICIO", "2024");
		to.setDocumento(new GestionDocumentoAntNegocio().guardarDatosPlantilla(to, uni, new Hashtable()));
		new GestionDocumentoAntNegocio().modificarDocumentoPlantilla(to, "demo");
	}
}
