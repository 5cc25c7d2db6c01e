/*
 * Drives the shared web container through its first-connection jobs, one test per job. Each test
 * opens a browser session from ContenedorWeb and sends parameter pairs through Navegador.pedir. It
 * then checks the forwarded page, the session and request attributes, the audit rows or the
 * message bean. Tests that change the APLIC_DESACTIVADA parameter or the JVM-wide HTTP proxy undo
 * the change in a finally block. They then refresh the configuration or the Axis cache, because
 * every test in the class shares one container, one database and the system properties.
 */
package ip2.comun.controlapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.seguridad.negocio.utilidades.RespuestasWSParser;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.sesionweb.negocio.ListaSesionesWebNegocio;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.components.net.TransportClientPropertiesFactory;
import org.junit.BeforeClass;
import org.junit.Test;

import fracc.standin.ServidorTokenStandIn;

/**
 * Jobs around the first connection: by token (remote token service), application disabled, message look-up and
 * i18n, audit to file and table, the session list and the double-submit guard.
 */
public class TrabajosFraccTest {

	/**
	 * Started once for the class, so a database or configuration change made by one test is seen
	 * by the next unless it is undone.
	 */
	private static ContenedorWeb contenedor;

	@BeforeClass
	public static void arrancar() throws Exception {
		contenedor = ContenedorWeb.arrancar();
	}

	/**
	 * Runs one update on its own connection from the container's data source; try-with-resources
	 * closes both, and the affected row count is dropped.
	 */
	private static void sql(String sentencia) throws Exception {
		try (Connection c = contenedor.dataSource.getConnection(); Statement st = c.createStatement()) {
			st.executeUpdate(sentencia);
		}
	}

	/**
	 * Clears the static cache map of Axis's TransportClientPropertiesFactory by reflection, so
	 * transport client properties cached by an earlier call are not reused after the proxy system
	 * properties change.
	 */
	public static void vaciarCacheProxyAxis() throws Exception {
		Field f = TransportClientPropertiesFactory.class.getDeclaredField("cache");
		f.setAccessible(true);
		((Map<?, ?>) f.get(null)).clear();
	}

	/**
	 * owls-fracc-config.properties names the token service at localhost:8181; the stand-in listens on a free port and
	 * Axis reaches it as an HTTP proxy.
	 */
	@Test
	public void primeraConexionPorToken() throws Exception {
		// Entries are keyed by the token name, TK1; the asserts below get the login and DNI back
		// from these values through the session and request.
		Properties tokens = new Properties();
		tokens.setProperty("TK1.entorno", "interno");
		tokens.setProperty("TK1.login", "invitado");
		tokens.setProperty("TK1.correo", "invitado@localhost");
		tokens.setProperty("TK1.dni", "12345678Z");
		tokens.setProperty("TK1.nombre", "Invitado Prueba");
		tokens.setProperty("TK1.ip", "127.0.0.1");
		// Port 0 lets the server take a free port, which getPuerto reads back for the proxy
		// setting.
		ServidorTokenStandIn servidor = new ServidorTokenStandIn(0, tokens);
		try {
			// Pointing the JVM's HTTP proxy at the local server sends the token service call
			// there, whatever host the configuration names.
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(servidor.getPuerto()));
			// Cleared after the properties are set, so the new proxy is picked up on the next
			// call.
			vaciarCacheProxyAxis();
			Navegador n = contenedor.navegador();
			// The token parameter "0#TK1" comes back unchanged from getTokenUsuario, and the user
			// data come from the TK1 entries.
			Respuesta r = n.pedir("token", "0#TK1", "APLICACION", "DEMO");
			assertEquals("/MenuInicio.jsp", r.destino);
			assertEquals("invitado", HttpSessionUtils.getLoginUsuario(n.sesion()));
			assertEquals("0#TK1", HttpSessionUtils.getTokenUsuario(r.peticion));
			assertEquals("12345678Z", HttpSessionUtils.getUsuario(r.peticion).getDni());
		}
		finally {
			// Clearing the properties and the cache again stops later Axis calls in other tests
			// from going through the stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			vaciarCacheProxyAxis();
			servidor.parar();
		}
	}

	/** The token service's user list: a user whose postal code comes empty is read without one, and so is the next user. */
	@Test
	public void usuarioConCodigoPostalVacioSeLee() throws Exception {
		// The first row has an empty codigo_postal element and the second has 28001, so the second
		// assert checks that the empty element leaves the next row readable.
		Iterator<Usuario> usuarios = RespuestasWSParser.getUsuariosFromRespuestaWS(
				"<NewDataSet><Table><letras>AB</letras><usuario>1</usuario><codigo_postal></codigo_postal></Table>"
				+ "<Table><letras>CD</letras><usuario>2</usuario><codigo_postal>28001</codigo_postal></Table></NewDataSet>").iterator();
		assertNull(usuarios.next().getDireccionPostal().getCodigoPostal());
		assertEquals(Integer.valueOf(28001), usuarios.next().getDireccionPostal().getCodigoPostal());
	}

	@Test
	public void aplicacionDesactivadaSoloDejaEntrarALosAutorizados() throws Exception {
		Navegador demo = contenedor.navegador();
		demo.pedir("USER", "demo", "APLICACION", "DEMO");
		try {
			// Turns the application off in the table; refresca reloads the configuration so the
			// login check sees 'S'.
			sql("UPDATE TBPARAMETROS SET VALPAR = 'S' WHERE IDPAR = 'APLIC_DESACTIVADA'");
			ComponenteConfiguracion.refresca();
			Respuesta r;
			// invitado ends on the error page with FRACC.SEG.TEC.000, while demo below still
			// reaches the menu.
			r = contenedor.navegador().pedir("USER", "invitado", "APLICACION", "DEMO");
			assertEquals("/Errores.jsp", r.destino);
			assertEquals("FRACC.SEG.TEC.000", r.bean().getCampo("ERR_NUM"));
			r = contenedor.navegador().pedir("USER", "demo", "APLICACION", "DEMO");
			assertEquals("/MenuInicio.jsp", r.destino);
		}
		finally {
			// Put back to 'N' and refreshed even when an assert fails, because later tests log in
			// through the same configuration.
			sql("UPDATE TBPARAMETROS SET VALPAR = 'N' WHERE IDPAR = 'APLIC_DESACTIVADA'");
			ComponenteConfiguracion.refresca();
		}
	}

	@Test
	public void mensajesDeLaAccionSeBuscanEnTBMENSAJES() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// With the parameter unchanged, CTRL_ACT puts FRACC.CAP.MEW.002 first in the MENSAJES
		// list, with its text taken from TBMENSAJES.
		Respuesta r = n.pedir("ACCION", "CTRL_ACT");
		assertEquals("FRACC.CAP.MEW.002", r.bean().getValorLista("MENSAJES", 0, "CODIGO"));
		assertEquals("El estado de la aplicaci\u00f3n no ha cambiado", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		// the action compares the parameter before and after its own refresh
		try {
			// No refresca call here: the expected texts show the change from 'N' to 'S' and back
			// being reported on each CTRL_ACT request.
			sql("UPDATE TBPARAMETROS SET VALPAR = 'S' WHERE IDPAR = 'APLIC_DESACTIVADA'");
			r = n.pedir("ACCION", "CTRL_ACT");
			assertEquals("Se ha desactivado la aplicaci\u00f3n", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
			sql("UPDATE TBPARAMETROS SET VALPAR = 'N' WHERE IDPAR = 'APLIC_DESACTIVADA'");
			r = n.pedir("ACCION", "CTRL_ACT");
			assertEquals("Se ha activado la aplicaci\u00f3n", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		}
		finally {
			sql("UPDATE TBPARAMETROS SET VALPAR = 'N' WHERE IDPAR = 'APLIC_DESACTIVADA'");
			ComponenteConfiguracion.refresca();
		}
	}

	@Test
	public void auditoriaEnFicheroYEnTabla() throws Exception {
		File fichero = new File("target/auditoria/fracc-auditoria.log");
		// Counted before the login so the check is relative: earlier tests may already have added
		// successful logins for invitado.
		int filas = contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE EVT_AUDIT = 'autenticacion-correcta' AND LOGIN_USU = 'invitado'");
		Navegador n = contenedor.navegador();
		n.pedir("USER", "invitado", "APLICACION", "DEMO");
		String texto = new String(Files.readAllBytes(fichero.toPath()), StandardCharsets.UTF_8);
		// The file line pairs the event name with this browser's session id.
		assertTrue(texto.contains("autenticacion-correcta - Id. Sesión: " + n.sesion().getId()));
		assertEquals(filas + 1, contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE EVT_AUDIT = 'autenticacion-correcta' AND LOGIN_USU = 'invitado'"));
	}

	@Test
	public void listaDeSesionesWeb() throws Exception {
		// Read first because other tests in the class leave sessions open, so the checks below
		// compare against these values.
		int activas = ListaSesionesWebNegocio.getNumeroSesionesWebActivas();
		int invalidadas = ListaSesionesWebNegocio.getNumeroSesionesWebInvalidadas();
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		String id = n.sesion().getId();
		assertEquals(activas + 1, ListaSesionesWebNegocio.getNumeroSesionesWebActivas());
		// demo is user 101 in the test data.
		assertEquals("101", ListaSesionesWebNegocio.getInfoSesionWebActual(n.sesion()).getIdUsuario());
		// DESCONECTAR moves the session from active to invalidated: the active count returns to
		// its start value, the invalidated count grows by one, and the id appears in the
		// invalidated list.
		n.pedir("ACCION", "DESCONECTAR");
		assertEquals(activas, ListaSesionesWebNegocio.getNumeroSesionesWebActivas());
		assertEquals(invalidadas + 1, ListaSesionesWebNegocio.getNumeroSesionesWebInvalidadas());
		assertTrue(ListaSesionesWebNegocio.getInformacionSesionesWebInvalidadas().toString().contains(id));
	}

	@Test
	public void dobleSubmitSeDetectaConElTicket() throws Exception {
		Navegador n = contenedor.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// the form page draws the ticket tag
		Respuesta formulario = n.pedir("ACCION", "GES_MENU", "ESTADO", "0");
		assertEquals("/ControlMenu/MenuAlta.jsp", formulario.destino);
		// Drawing the tag for ticket altaMenu of form alta on the form's request leaves that
		// request still counting as a first ticket request.
		TagGeneraTicket ticket = new TagGeneraTicket();
		ticket.setNombreTicket("altaMenu");
		ticket.setNombreFormulario("alta");
		new PaginaPruebas(formulario.peticion).pintar(ticket);
		assertTrue(ProcesadorTickets.isPrimeraPeticionTicket(formulario.peticion));
		// The submit with the fields adds option NUEVA; this request is no longer a first ticket
		// request, and its ticket carries action GES_MENU.
		Respuesta r = n.pedir("ACCION", "GES_MENU", "ESTADO", "0", "ID_OPCION", "NUEVA", "DESC_OPCION", "Nueva", "URL_OPCION", "x.jsp", "ORD_OPCION", "5");
		HttpServletRequest primera = r.peticion;
		assertFalse(ProcesadorTickets.isPrimeraPeticionTicket(primera));
		assertEquals("GES_MENU", ProcesadorTickets.getTicket(primera).getAccion());
		assertTrue(ControladorSubmits.isActivadoControlDobleSubmit(primera));
		// Blocking on the first request makes the next request report the control off; unblocking
		// on that one turns it back on for the third.
		ControladorSubmits.bloquearSubmits(primera);
		assertEquals("FRACC.OPM.MEW.000", r.bean().getValorLista("MENSAJES", 0, "CODIGO"));
		HttpServletRequest segunda = n.pedir("ACCION", "GES_MENU", "ESTADO", "0").peticion;
		assertFalse(ControladorSubmits.isActivadoControlDobleSubmit(segunda));
		ControladorSubmits.desbloquearSubmits(segunda);
		assertTrue(ControladorSubmits.isActivadoControlDobleSubmit(n.pedir("ACCION", "GES_MENU", "ESTADO", "0").peticion));
	}

	@Test
	public void parametrosDeBaseDeDatosYDeFichero() throws Exception {
		// APLICACION comes from the default instance, and FICHERO_DEMO from the instance named
		// Fichero.
		assertEquals("DEMO", ComponenteConfiguracion.getInstancia().getParametro("APLICACION"));
		assertEquals("valor de fichero", ComponenteConfiguracion.getInstancia("Fichero").getParametro("FICHERO_DEMO"));
	}
}
