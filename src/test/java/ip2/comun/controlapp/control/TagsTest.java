/*
 * Checks FRACC tags against the requests that real actions leave behind. One browser sends a first
 * request with a user and application, then runs CTRL_ACT, and each test renders tags on a
 * PaginaPruebas over one of those two requests. Assertions look at the HTML text. Some tests also
 * read the JavaScript files under src/main/webapp/js to check that the functions the tags call are
 * defined there.
 */
package ip2.comun.controlapp.control;

import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.vista.tags.TagBoton;
import ip2.comun.controlapp.vista.tags.TagBotonAyuda;
import ip2.comun.controlapp.vista.tags.TagTablaVacia;
import ip2.comun.controlapp.vista.tags.TagTitulo;
import ip2.comun.controlapp.vista.tags.TagUsuario;
import ip2.comun.mensajes.vista.tags.TagMensaje;
import ip2.comun.utilidades.traduccion.vista.tags.TagTextoTrad;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tags of the FRACC pages drawn on the request of a real action (the Bean it left and the user's session).
 */
public class TagsTest {

	/**
	 * Shared by every test and filled once in conectar.
	 */
	private static Respuesta menu;
	private static Respuesta activacion;

	@BeforeClass
	public static void conectar() throws Exception {
		// The same Navegador sends both requests, so the CTRL_ACT request reuses the session
		// opened by the first one.
		Navegador n = ContenedorWeb.arrancar().navegador();
		// The request left here carries the session and Bean that most tests draw on.
		menu = n.pedir("USER", "demo", "APLICACION", "DEMO");
		activacion = n.pedir("ACCION", "CTRL_ACT");
	}

	@Test
	public void textoTraducidoSegunElLocale() throws Exception {
		PaginaPruebas p = new PaginaPruebas(menu.peticion);
		TagTextoTrad es = new TagTextoTrad();
		es.setClaveTexto("menu.titulo");
		// The same key with two explicit locales on one page; pintar clears the output between the
		// two tags.
		es.setLocale("es_ES");
		TagTextoTrad en = new TagTextoTrad();
		en.setClaveTexto("menu.titulo");
		en.setLocale("en_GB");
		String textoEs = p.pintar(es);
		String textoEn = p.pintar(en);
		assertTrue(textoEs, textoEs.contains("Men\u00fa de inicio"));
		assertTrue(textoEn, textoEn.contains("Start menu"));
	}

	@Test
	public void tituloYUsuarioDeLaSesion() throws Exception {
		PaginaPruebas p = new PaginaPruebas(menu.peticion);
		TagTitulo titulo = new TagTitulo();
		titulo.setTitulo("Pantalla de prueba");
		String html = p.pintar(titulo);
		// The user's name is not set on either tag, so it has to come from the session of the
		// first request.
		assertTrue(html, html.contains("Pantalla de prueba") && html.contains("Usuario de demostraci\u00f3n"));
		assertTrue(p.pintar(new TagUsuario()).equals("Usuario de demostraci\u00f3n"));
	}

	@Test
	public void mensajeDeLaAccion() throws Exception {
		// Uses the request of the CTRL_ACT action, whose result carries the message checked here.
		String html = new PaginaPruebas(activacion.peticion).pintar(new TagMensaje());
		assertTrue(html, html.contains("El estado de la aplicaci\u00f3n no ha cambiado"));
		// the pop-up function the tag calls is defined in the script the tag loads
		assertTrue(html, html.contains("src=\"/fracc/js/mensajesWeb.js\"") && html.contains("mostrarMensajesWeb(nomVentana)"));
		assertTrue(script("mensajesWeb.js").contains("function mostrarMensajesWeb("));
	}

	/**
	 * Reads a script from the source tree relative to the working directory, decoded as UTF-8.
	 */
	static String script(String nombre) throws Exception {
		return new String(Files.readAllBytes(Paths.get("src/main/webapp/js", nombre)), StandardCharsets.UTF_8);
	}

	@Test
	public void tablaVaciaAvisa() throws Exception {
		TagTablaVacia vacia = new TagTablaVacia();
		// The test expects the table NOEXISTE to produce the empty-table alert and MI to produce
		// no output at all.
		vacia.setTabla("NOEXISTE");
		String html = new PaginaPruebas(menu.peticion).pintar(vacia);
		assertTrue(html, html.contains("alert('No hay datos')"));
		TagTablaVacia llena = new TagTablaVacia();
		llena.setTabla("MI");
		assertTrue(new PaginaPruebas(menu.peticion).pintar(llena).isEmpty());
	}

	@Test
	public void enlaceConImagen() throws Exception {
		EnlaceTag enlace = new EnlaceTag();
		enlace.setTipo("IMAGEN");
		enlace.setUrlImagen("iconos.anterior");
		enlace.setDescripcion("Anterior <1>");
		enlace.setDestinoEnlace("javascript:anterior();");
		enlace.setAperturaEnlaceEnVentanaNueva(true);
		String html = new PaginaPruebas(menu.peticion).pintar(enlace);
		// An exact match: the description is HTML-escaped in both title and alt, and the image key
		// iconos.anterior renders as img/anterior.gif.
		assertTrue(html, html.equals("<a href=\"javascript:anterior();\" target=\"_blank\" title=\"Anterior &lt;1&gt;\"><img src=\"img/anterior.gif\" alt=\"Anterior &lt;1&gt;\" border=\"0\"/></a>"));
	}

	@Test
	public void botonesConControlDeDobleClickYAyuda() throws Exception {
		TagBoton boton = new TagBoton();
		boton.setNombre("enviar");
		boton.setLiteral("Enviar");
		boton.setAccion("javascript:document.alta.submit()");
		// With double-click control on, the button's HTML is expected to call controlarDobleClick,
		// asserted below.
		boton.setAnularDobleClick(Boolean.TRUE);
		String html = new PaginaPruebas(menu.peticion).pintar(boton);
		assertTrue(html, html.contains("Enviar") && html.contains("document.alta.submit()"));
		String ayuda = new PaginaPruebas(menu.peticion).pintar(new TagBotonAyuda());
		assertTrue(ayuda, ayuda.contains("ayuda.html") && ayuda.contains("Ayuda"));
		// the functions both call are in funGenerales.js, which the button loads and the pages of the help button load
		assertTrue(html, html.contains("/fracc/js/funGenerales.js") && html.contains("javascript:controlarDobleClick("));
		assertTrue(ayuda, ayuda.contains("javascript:abreVentanaNav("));
		assertTrue(script("funGenerales.js").contains("function controlarDobleClick(") && script("funGenerales.js").contains("function abreVentanaNav("));
	}
}
