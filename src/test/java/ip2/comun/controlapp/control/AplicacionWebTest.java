/*
 * Drives the FRACC web application in an in-process container that is started once for the whole
 * class. Each test opens its own Navegador, so each has its own session, and sends requests as
 * alternating name and value pairs through pedir. It then checks the forward target in destino,
 * the fields and tables of the response bean, the session attributes, and database row counts
 * through cuenta. The demo user gets Spanish texts and invitado (id 102) English ones. Tests that
 * create menu options delete them at the end, so counts in other tests stay right whatever the
 * order.
 */
package ip2.comun.controlapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.vista.tags.TagBotonAyuda;
import ip2.comun.controlapp.vista.tags.TagTitulo;
import ip2.comun.sesionweb.control.HttpSessionUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the FRACC web application through its filters and front controller: first connection, menu,
 * menu options, favourites, going back, logout, wrong user, access mask.
 */
public class AplicacionWebTest {

	/**
	 * Started once in arrancar and shared by every test; tests keep apart from one another by
	 * using separate navegadores, not separate containers.
	 */
	private static ContenedorWeb contenedor;

	@BeforeClass
	public static void arrancar() throws Exception {
		contenedor = ContenedorWeb.arrancar();
	}

	/**
	 * Walks the bean's "MI" table from row 1 to its element count. Each row is flattened to
	 * PADRE:IDOPCION, so a top-level option reads ":GES_MENU" and a favourite reads
	 * "FAVOR:CTRL_ACT".
	 */
	static List<String> opciones(BeanGenerico bean) {
		List<String> l = new ArrayList<String>();
		for (int i = 1; i <= bean.getNumElemsTabla("MI"); i++) {
			l.add(bean.getValorTabla("MI", i, "PADRE") + ":" + bean.getValorTabla("MI", i, "IDOPCION"));
		}
		return l;
	}

	/**
	 * Runs a COUNT query against the application's database, so tests can check what a request
	 * really wrote.
	 */
	static int cuenta(String sql) throws Exception {
		return contenedor.cuenta(sql);
	}

	@Test
	public void primeraConexionPorUsuarioMuestraElMenu() throws Exception {
		Navegador n = contenedor.navegador();
		Respuesta r = n.pedir("USER", "demo", "APLICACION", "DEMO");
		assertEquals("/MenuInicio.jsp", r.destino);
		// An ERR_NUM of "0" means the first connection ended without error.
		assertEquals("0", r.bean().getCampo("ERR_NUM"));
		assertEquals("demo", HttpSessionUtils.getLoginUsuario(n.sesion()));
		assertEquals(Boolean.TRUE.toString(), String.valueOf(n.sesion().getAttribute(Constantes.ATRIBUTO_SESION_FLAG_SESION_CREADA_POR_FRACC)));
		List<String> menu = opciones(r.bean());
		assertTrue(menu.toString(), menu.contains(":GES_MENU") && menu.contains(":DESCONECTAR"));
		// indexOf counts from 0 while table rows count from 1, hence the +1.
		assertEquals("ServletAccion?ACCION=GES_MENU&ESTADO=1&PILA=CLR", r.bean().getValorTabla("MI", menu.indexOf(":GES_MENU") + 1, "URL"));
	}

	@Test
	public void usuarioDesconocidoVaALaPaginaDeError() throws Exception {
		Respuesta r = contenedor.navegador().pedir("USER", "nadie", "APLICACION", "DEMO");
		assertEquals("/Errores.jsp", r.destino);
		assertEquals("FRACC.USU.FUN.001", r.bean().getCampo("ERR_NUM"));
		assertTrue(r.bean().getCampo("ERR_STR1"), r.bean().getCampo("ERR_STR1").contains("no est\u00e1 dado de alta"));
	}

	@Test
	public void favoritosSeAnadenYSeQuitan() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "invitado", "APLICACION", "DEMO");
		// ESTADO 0 adds the option to the favourites and ESTADO 1 removes it. The TBFAVORITOS
		// queries show that invitado's rows carry IDUSU 102.
		Respuesta r = n.pedir("ACCION", "FAVORITOS", "ESTADO", "0", "IDOPCION", "CTRL_ACT");
		assertEquals("/MenuInicio.jsp", r.destino);
		assertTrue(opciones(r.bean()).toString(), opciones(r.bean()).contains("FAVOR:CTRL_ACT"));
		assertEquals(1, cuenta("SELECT COUNT(*) FROM TBFAVORITOS WHERE IDUSU = 102 AND IDOPC = 'CTRL_ACT'"));
		r = n.pedir("ACCION", "FAVORITOS", "ESTADO", "1", "IDOPCION", "CTRL_ACT");
		assertTrue(!opciones(r.bean()).contains("FAVOR:CTRL_ACT"));
		// The count covers every favourite of user 102, so removing the option leaves that user
		// with none.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM TBFAVORITOS WHERE IDUSU = 102"));
	}

	@Test
	public void volverDesapilaHastaLaPaginaIndicada() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// PILA=CLR clears the navigation stack, and opening the maintenance page afterwards leaves
		// two entries.
		Respuesta r = n.pedir("ACCION", "GES_MENU", "ESTADO", "1", "PILA", "CLR");
		assertEquals("/ControlMenu/MenuListado.jsp", r.destino);
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "ID_OPCION", "CTRL_ACT");
		assertEquals("/ControlMenu/MenuMantenimiento.jsp", r.destino);
		assertEquals("Estado de la aplicaci\u00f3n", r.bean().getCampo("DESC"));
		assertEquals(2, HttpSessionUtils.getPilaNavegacion(r.peticion).size());
		// Going back to GES_MENU state 1 by action and state pops the maintenance entry, leaving
		// one.
		r = n.pedir("ACCION", "NAVEGACION", "ESTADO", "0", "ACC", "GES_MENU", "EST", "1");
		assertEquals("/ControlMenu/MenuListado.jsp", r.destino);
		assertEquals("1", r.bean().getCampo("_ESTADO"));
		assertEquals(1, HttpSessionUtils.getPilaNavegacion(r.peticion).size());
		// the page's own id (NAV_IDPAG) takes its "Volver" back to the page below it
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "ID_OPCION", "CTRL_ACT");
		// The page id comes from the bean of the maintenance page just opened.
		r = n.pedir("ACCION", "NAVEGACION", "ESTADO", "0", "IDPAG", r.bean().getCampo("NAV_IDPAG"));
		assertEquals("/ControlMenu/MenuListado.jsp", r.destino);
		// state 1 pops down to the action and shows the start menu with its options
		r = n.pedir("ACCION", "NAVEGACION", "ESTADO", "1", "DATOS_PARA_DESAPILAR", "GES_MENU");
		assertEquals("/MenuInicio.jsp", r.destino);
		assertTrue(opciones(r.bean()).toString(), opciones(r.bean()).contains(":GES_MENU"));
		// Popping down to the action empties the stack.
		assertEquals(0, HttpSessionUtils.getPilaNavegacion(r.peticion).size());
	}

	@Test
	public void volverAlMenuConservaElIdiomaDelUsuario() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "invitado", "APLICACION", "DEMO");
		// Opens a menu option with the stack cleared, the way the menu does.
		n.pedir("ACCION", "CTRL_ACT", "PILA", "CLR");
		// Volver of a page opened from the menu carries no USER
		Respuesta r = n.pedir("ACCION", "IDENT", "ESTADO", "0");
		assertEquals("/MenuInicio.jsp", r.destino);
		TagTitulo titulo = new TagTitulo();
		titulo.setClaveTitulo("menu.titulo");
		// The title is rendered against the request, and invitado's language makes it English.
		assertTrue(new PaginaPruebas(r.peticion).pintar(titulo).contains("Start menu"));
		r = n.pedir("ACCION", "CTRL_ACT");
		assertTrue(new PaginaPruebas(r.peticion).pintar(new TagBotonAyuda()).contains("Help"));
	}

	@Test
	public void opcionDeMenuSeCreaCambiaYBorraConSuMensaje() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// ESTADO 0 with the option's fields creates the option, and the result appears as the
		// first MENSAJES entry.
		Respuesta r = n.pedir("ACCION", "GES_MENU", "ESTADO", "0", "ID_OPCION", "OPC_PRUEBA", "DESC_OPCION", "Prueba", "URL_OPCION", "p.jsp", "ORD_OPCION", "8");
		assertEquals("/ControlMenu/MenuAlta.jsp", r.destino);
		assertEquals("Se ha creado la opci\u00f3n OPC_PRUEBA", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		// the same id again: the insert's own rollback has already closed the transaction
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "0", "ID_OPCION", "OPC_PRUEBA", "DESC_OPCION", "Otra", "URL_OPCION", "o.jsp", "ORD_OPCION", "9");
		assertEquals("/Errores.jsp", r.destino);
		assertEquals("FRACC.OPM.FUN.000", r.bean().getCampo("ERR_NUM"));
		// The rejected duplicate leaves exactly the one row that was first inserted.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM USRACCIONES WHERE IDACC = 'OPC_PRUEBA'"));
		// Under ESTADO 2, SUBESTADO MOD changes the option and DEL deletes it.
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "SUBESTADO", "MOD", "ID_OPCION", "OPC_PRUEBA", "DESC_OPCION", "Cambiada", "URL_OPCION", "p.jsp", "ORD_OPCION", "8");
		assertEquals("/ControlMenu/MenuListado.jsp", r.destino);
		assertEquals("Se ha modificado la opci\u00f3n OPC_PRUEBA", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "SUBESTADO", "DEL", "ID_OPCION", "OPC_PRUEBA");
		assertEquals("Se ha eliminado la opci\u00f3n OPC_PRUEBA", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		assertEquals(0, cuenta("SELECT COUNT(*) FROM USRACCIONES WHERE IDACC = 'OPC_PRUEBA'"));
	}

	/** The same message for a user of another language comes in that user's language. */
	@Test
	public void mensajeEnElIdiomaDeCadaUsuario() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		Respuesta r = n.pedir("ACCION", "GES_MENU", "ESTADO", "0", "ID_OPCION", "OPC_ES", "DESC_OPCION", "Prueba", "URL_OPCION", "p.jsp", "ORD_OPCION", "8");
		assertEquals("Se ha creado la opci\u00f3n OPC_ES", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		n = contenedor.navegador();
		n.pedir("USER", "invitado", "APLICACION", "DEMO");
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "0", "ID_OPCION", "OPC_EN", "DESC_OPCION", "Test", "URL_OPCION", "t.jsp", "ORD_OPCION", "9");
		assertEquals("The option OPC_EN has been created", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		// Removes both options so the USRACCIONES counts of other tests are not thrown off.
		n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "SUBESTADO", "DEL", "ID_OPCION", "OPC_EN");
		n.pedir("ACCION", "GES_MENU", "ESTADO", "2", "SUBESTADO", "DEL", "ID_OPCION", "OPC_ES");
		assertEquals(0, cuenta("SELECT COUNT(*) FROM USRACCIONES WHERE IDACC IN ('OPC_ES', 'OPC_EN')"));
	}

	@Test
	public void desconectarCierraLaSesion() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		Respuesta r = n.pedir("ACCION", "DESCONECTAR");
		assertEquals("/Desconectado.jsp", r.destino);
		// After logout the navigator holds no session, so the next request lands on the
		// expired-session page with FRACC.WEB.TEC.001.
		assertNull(n.sesion());
		r = n.pedir("ACCION", "GES_MENU", "ESTADO", "1");
		assertEquals("/SesionCaducada.jsp", r.destino);
		assertEquals("FRACC.WEB.TEC.001", r.bean().getCampo("ERR_NUM"));
	}

	@Test
	public void accionSinPermisoEnLaMascaraSeRechaza() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// The test relies on the next request seeing the bit cleared on the mask that the session
		// holds.
		java.util.BitSet mascara = (java.util.BitSet) n.sesion().getAttribute(HttpSessionUtils.ATRIBUTO_SESION_MASCARA_ACCESO_USUARIO);
		assertNotNull(mascara);
		assertTrue(mascara.get(2));
		mascara.clear(2);
		// Taken as a baseline because earlier tests may already have logged the same error for
		// user 101; the check after the request expects exactly one more row.
		int filas = cuenta("SELECT COUNT(*) FROM TBERRAPP WHERE CODERR = 'FRACC.CTL.FUN.001' AND IDUSU = '101'");
		Respuesta r = n.pedir("ACCION", "GES_MENU", "ESTADO", "1");
		assertEquals("/Errores.jsp", r.destino);
		assertEquals("FRACC.CTL.FUN.001", r.bean().getCampo("ERR_NUM"));
		// the error row carries the session's user
		assertEquals(filas + 1, cuenta("SELECT COUNT(*) FROM TBERRAPP WHERE CODERR = 'FRACC.CTL.FUN.001' AND IDUSU = '101'"));
		r = n.pedir("ACCION", "NOEXISTE");
		// An unknown action is rejected with a different code from an action that the mask
		// forbids.
		assertEquals("FRACC.CTL.FUN.000", r.bean().getCampo("ERR_NUM"));
	}
}
