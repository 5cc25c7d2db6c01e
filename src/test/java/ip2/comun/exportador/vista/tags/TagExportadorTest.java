/*
 * Renders TagExportador in a page bound to the request of a logged-in demo user and checks the
 * link it writes. A SELECT is URL-encoded into the EXPORT action's query string together with
 * FORMATO. A DELETE makes the tag throw JspTagException.
 */
package ip2.comun.exportador.vista.tags;

import static org.junit.Assert.*;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;
import ip2.comun.informes.EntornoPruebas;

import org.junit.Test;

/** The export link tag: a SELECT travels to the EXPORT action with its format; anything else is refused. */
public class TagExportadorTest {

	@Test
	public void enlaceDeExportacionSoloParaSelect() throws Exception {
		EntornoPruebas.iniciar();
		// The page needs the request of a logged-in session.
		Respuesta menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
		PaginaPruebas pagina = new PaginaPruebas(menu.peticion);
		TagExportador tag = new TagExportador();
		tag.setSentenciaSQL("SELECT PROVINCIA FROM TBEXPORT9");
		tag.setFORMATO("CSV");
		tag.setDESC("Ventas");
		String html = pagina.pintar(tag);
		// Spaces in the statement are encoded as +.
		assertTrue(html, html.contains("ServletAccion?ACCION=EXPORT&ESTADO=1&FORMATO=CSV&SQL=SELECT+PROVINCIA+FROM+TBEXPORT9") && html.contains("Exportar"));

		TagExportador borrado = new TagExportador();
		borrado.setSentenciaSQL("DELETE FROM TBEXPORT9");
		try {
			// The refusal happens when the tag is drawn, not when the statement is set.
			pagina.pintar(borrado);
			fail("only SELECT statements are exported");
		} catch (javax.servlet.jsp.JspTagException e) {
			// refused
		}
	}
}
