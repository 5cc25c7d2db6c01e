/*
 * Renders JSP tags on a test page built from the request of a logged-in session. It checks that
 * the produced HTML carries the action or help key and the values the tag was given.
 */
package ip2.comun.rsp.vista.tags;

import static org.junit.Assert.assertTrue;

import ip2.comun.ayuda.vista.tags.TagHelp;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;

import org.junit.BeforeClass;
import org.junit.Test;

/** Tags that open the query engine and the help: the RSP link with its query, the help link. */
public class TagsConsultaTest {

	private static Respuesta menu;

	@BeforeClass
	public static void conectar() throws Exception {
		// Logs in once per class; both tests reuse this request as the page's request.
		menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
	}

	@Test
	public void enlaceALaSalidaPlana() throws Exception {
		TagSalidaPlana tag = new TagSalidaPlana();
		tag.setNUM(Integer.valueOf(1));
		tag.setTABLA("TBGESDOCPAISES");
		tag.setSALIDA("TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS");
		tag.setFILTRO("TBGESDOCPAISES.INDBAJA=N");
		String html = new PaginaPruebas(menu.peticion).pintar(tag);
		// The HTML is used as the assertion message, so a failure prints what the tag produced.
		assertTrue(html, html.contains("ACCION=RSP") && html.contains("TBGESDOCPAISES"));
	}

	@Test
	public void enlaceALaAyuda() throws Exception {
		TagHelp tag = new TagHelp();
		tag.setCODPRY("AYUDAGEN");
		tag.setCODREC("INICIO");
		tag.setLITERAL("Ayuda");
		String html = new PaginaPruebas(menu.peticion).pintar(tag);
		assertTrue(html, html.contains("HLP_AYUDAGESTION") && html.contains("AYUDAGEN") && html.contains("INICIO"));
	}
}
