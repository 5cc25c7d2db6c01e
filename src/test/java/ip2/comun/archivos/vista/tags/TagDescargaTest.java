/*
 * Renders TagDescarga into a test page built on a logged-in request, with a proxy ServletResponse
 * that answers only the charset. Files are written to a fresh folder under target for each test.
 * Several matches give a table with one Descargar button per file, one match gives a lone button,
 * and no match gives none. Each button's link carries its file's URL-encoded absolute path and its
 * own download name.
 */
package ip2.comun.archivos.vista.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import javax.servlet.ServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/** The download list of LISARCH's page: a table of the files found, one button for a single file, no button when nothing matches. */
public class TagDescargaTest {

	private static Respuesta menu;

	@BeforeClass
	public static void conectar() throws Exception {
		// Logs in once; the request of that answer backs every page built in pintar.
		menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
	}

	/**
	 * Renders the tag for one folder and wildcard, with the path hidden, and returns the HTML.
	 */
	private static String pintar(File dir, String fichero) throws Exception {
		TagDescarga tag = new TagDescarga();
		tag.setRuta(dir.getPath());
		tag.setFichero(fichero);
		tag.setMostrarRuta(Boolean.FALSE);
		// the page of a UTF-8 response: the tag encodes the file names in the response's charset
		ServletResponse respuesta = (ServletResponse) Proxy.newProxyInstance(TagDescargaTest.class.getClassLoader(),
				new Class[] { ServletResponse.class }, (p, m, a) -> "getCharacterEncoding".equals(m.getName()) ? "UTF-8" : null);
		// An anonymous subclass puts the proxy response in place of the page's own.
		return new PaginaPruebas(menu.peticion) {
			public ServletResponse getResponse() {
				return respuesta;
			}
		}.pintar(tag);
	}

	@Test
	public void listaDeFicherosConSuBotonDeDescarga() throws Exception {
		// A new folder each time, so only the files written here can match.
		File dir = Files.createTempDirectory(new File("target").toPath(), "lisarch").toFile();
		Files.write(new File(dir, "uno.log").toPath(), "1".getBytes("UTF-8"));
		Files.write(new File(dir, "dos.log").toPath(), "2".getBytes("UTF-8"));
		Files.write(new File(dir, "tres.txt").toPath(), "3".getBytes("UTF-8"));
		String html = pintar(dir, "*.log");
		assertTrue(html, html.contains("<th align=\"left\">Fichero</th>") && html.contains("<th>Descargas</th>"));
		assertTrue(html, html.contains("<td align=\"left\">uno.log</td>") && html.contains("<td align=\"left\">dos.log</td>"));
		// Pieces minus one, with limit -1, counts the buttons: one per .log file gives 2.
		assertEquals(html, 2, html.split("value=\"Descargar\"", -1).length - 1);
		// The link has its ampersands escaped as &amp;, and the path is encoded in the response's
		// UTF-8.
		assertTrue(html, html.contains("ACCION=LISARCH&amp;ESTADO=2&amp;FICHERO_DESCARGA=" + java.net.URLEncoder.encode(new File(dir, "uno.log").getAbsolutePath(), "UTF-8")));
		html = pintar(dir, "*.txt");
		// A single match renders just the button, at the very start of the HTML.
		assertTrue(html, html.startsWith("<input type=\"button\" name=\"boton_desc_lis_arch\" value=\"Descargar\""));
		assertFalse(pintar(dir, "*.pdf").contains("Descargar"));
	}

	@Test
	public void cadaFicheroSeDescargaConSuNombre() throws Exception {
		File dir = Files.createTempDirectory(new File("target").toPath(), "lisarch").toFile();
		Files.write(new File(dir, "uno.log").toPath(), "1".getBytes("UTF-8"));
		Files.write(new File(dir, "dos.log").toPath(), "2".getBytes("UTF-8"));
		String html = pintar(dir, "*.log");
		assertTrue(html, html.contains("NOMBRE_DESCARGA=uno.log") && html.contains("NOMBRE_DESCARGA=dos.log"));
	}
}
