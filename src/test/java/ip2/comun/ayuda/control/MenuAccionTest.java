package ip2.comun.ayuda.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HLP_MENU state 1: the menu of the seeded help project AYUDAGEN, read by the hierarchical query of
 * ProyectoAccesoBD (through the Oracle stand-in) and written with Menu.xsl into DIR_AYUDA.
 */
public class MenuAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		new File("target/visor/ayuda").mkdirs();
	}

	/**
	 * As Oracle returns it: the resources ordered by the text of ORDAYUDA ('1', '10', '2', '3', '4'), each under
	 * its parent by its LEVEL; the resource without order is left out.
	 */
	@Test
	public void menuDelProyectoEnArbol() throws Exception {
		Respuesta r = n.pedir("ACCION", "HLP_MENU", "ESTADO", "1", "CODPRY", "AYUDAGEN");
		assertEquals(null, r.bean().getCampo("ERR_NUM"));
		String html = new String(Files.readAllBytes(new File("target/visor/ayuda/menuAYUDAGEN.html").toPath()), "ISO-8859-1")
				.replaceAll("\\s+", "");
		assertEquals("<ulclass=\"menuAyuda\"><li>Inicio<ul><li>Informes</li><li>Consultas<ul><li>Filtros</li></ul></li></ul></li><li>Glosario</li></ul>",
				html.substring(html.indexOf("<ul"), html.lastIndexOf("</ul>") + 5).replaceAll("</?a[^>]*>", ""));
		assertTrue(html.contains("href=\"/fracc/ayuda/filtros.html\""));
		assertFalse(html.contains("Notas"));
	}

	/** Another project with a resource code of AYUDAGEN: its menu holds only its own resources, each once. */
	@Test
	public void menuDeUnProyectoConCodigosDeOtro() throws Exception {
		n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "1", "CODPRY", "OTRO", "DESPRY", "Otro proyecto");
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "OTRO", "CODREC", "CONSULTAS", "CODTPREC", "2", "URLREC", "/otro/consultas.html",
				"TXTLINKREC", "Consultas", "ORDAYUDA", "1");
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "OTRO", "CODREC", "DETALLE", "CODTPREC", "2", "URLREC", "/otro/detalle.html",
				"TXTLINKREC", "Detalle", "CODRECPADRE", "CONSULTAS", "ORDAYUDA", "2");
		assertEquals("<ulclass=\"menuAyuda\"><li>Consultas<ul><li>Detalle</li></ul></li></ul>", menu("OTRO"));
	}

	/** A link text with accents is written as it is stored. */
	@Test
	public void menuConTildes() throws Exception {
		n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "1", "CODPRY", "TILDES", "DESPRY", "Guías");
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "TILDES", "CODREC", "GUIA", "CODTPREC", "2", "URLREC", "/ayuda/guia.html",
				"TXTLINKREC", "Guía de uso", "ORDAYUDA", "1");
		assertEquals("<ulclass=\"menuAyuda\"><li>Gu&iacute;adeuso</li></ul>", menu("TILDES"));
	}

	private static String menu(String codpry) throws Exception {
		Respuesta r = n.pedir("ACCION", "HLP_MENU", "ESTADO", "1", "CODPRY", codpry);
		assertEquals(null, r.bean().getCampo("ERR_NUM"));
		String html = new String(Files.readAllBytes(new File("target/visor/ayuda/menu" + codpry + ".html").toPath()), "ISO-8859-1")
				.replaceAll("\\s+", "");
		return html.substring(html.indexOf("<ul"), html.lastIndexOf("</ul>") + 5).replaceAll("</?a[^>]*>", "");
	}

	@Test
	public void proyectoSinMenu() throws Exception {
		Respuesta r = n.pedir("ACCION", "HLP_MENU", "ESTADO", "1", "CODPRY", "SINMENU");
		assertEquals("FRACC.AYD.DIS.FUN.004", r.bean().getCampo("ERR_NUM"));
		assertFalse(new File("target/visor/ayuda/menuSINMENU.html").exists());
	}
}
