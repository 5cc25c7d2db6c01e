/*
 * Checks call authorisation by token against a local token server and the TOKENS table, which acts
 * as a cache. preparar records two issued tokens in EMITIDOS, starts ServidorTokenStandIn over
 * those properties and points the client URLs in CONSTANTES at it. Later tests add or remove
 * entries in EMITIDOS and expect the server to see the change. compruebaAcceso answers with a
 * boolean, comprobarAcceso throws RemoteException on refusal, and ValTokenCL reads single fields
 * of a token.
 */
package es.cylenia.comunes.autorizacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import es.cylenia.comunes.Constantes;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.tokenCL.ValTokenCL;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.Firmante;
import fracc.standin.ServidorTokenStandIn;

/** Autorizaci&oacute;n de las llamadas por token (ValTokenSG con su cache en BD, ValTokenCL). */
public class AutorizacionTest {

	/**
	 * Tokens are 80 characters long; a shorter value is refused as malformed.
	 */
	private static final String TOKEN_SIS = token('A');
	private static final String TOKEN_OTRO = token('B');
	/**
	 * Shared with the running token server, so changes made by a test are visible to later lookups
	 * in the same class.
	 */
	private static final java.util.Properties EMITIDOS = new java.util.Properties();
	private static ServidorTokenStandIn tokens;

	private static String token(char c) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 80; i++) {
			// Even positions hold the given letter and odd positions a digit, so token('A') starts
			// A1A3A5. Each letter gives a distinct token of the same shape.
			sb.append(i % 2 == 0 ? c : (char) ('0' + i % 10));
		}
		return sb.toString();
	}

	@BeforeClass
	public static void preparar() throws Exception {
		EntornoPruebas.baseDatos();
		emitir(TOKEN_SIS, "USRTOKENS", "SISPRU", "Sistema de Pruebas", "PRE", "12345678Z");
		emitir(TOKEN_OTRO, "OTRO", "OTRO", "Otro Usuario", "PRO", "87654321X");
		// 0 is passed instead of a fixed port, so the real port is read back with getPuerto to
		// build the URLs.
		tokens = new ServidorTokenStandIn(0, EMITIDOS);
		String base = "http://127.0.0.1:" + tokens.getPuerto();
		EntornoPruebas.sql("INSERT INTO CONSTANTES (CLAVE, VALOR) VALUES ('PWDCLITOKEN', 'clave')",
				"UPDATE CONSTANTES SET VALOR='" + base + "/webtokenser/publictoken.asmx' WHERE CLAVE='URLCLITOKEN'",
				"UPDATE CONSTANTES SET VALOR='" + base + "/tokenc/token.asmx' WHERE CLAVE='URLCLITOKENC'");
	}

	@AfterClass
	public static void parar() {
		tokens.parar();
	}

	/** A token issued to a login (the service user USRTOKENS for an application token) for the system, with the user's data. */
	private static void emitir(String token, String login, String sistema, String nombre, String entorno, String dni) {
		// Each field is stored under the key token.field, which is how the server finds a token's
		// data.
		EMITIDOS.setProperty(token + ".login", login);
		EMITIDOS.setProperty(token + ".aplicacion", sistema);
		EMITIDOS.setProperty(token + ".nombre", nombre);
		EMITIDOS.setProperty(token + ".entorno", entorno);
		EMITIDOS.setProperty(token + ".dni", dni);
	}

	private static Firmante firmante(String token, String sistema) {
		Firmante f = new Firmante();
		f.setUsuario(token);
		f.setAplicacion("APP");
		f.setSistema(sistema);
		return f;
	}

	@Test
	public void autorizaElTokenDelSistemaYLoGuarda() throws Exception {
		Oracle ora = new Oracle();
		AutoridadValida av = new AutoridadValida();
		// The 0# prefix is accepted in front of the token. On success the authorised user is the
		// system SISPRU, and the token is cached in TOKENS under that user.
		assertTrue(Autorizacion.compruebaAcceso(firmante("0#" + TOKEN_SIS, "SISPRU"), Constantes.SERVICIO_ALMACENAR, ora, av));
		assertEquals("SISPRU", av.getUsuario());
		try (Connection c = EntornoPruebas.baseDatos().getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT USUARIO FROM TOKENS WHERE TOKEN='" + TOKEN_SIS + "'")) {
			assertTrue(rs.next());
			assertEquals("SISPRU", rs.getString(1));
		}
		// La segunda vez el token sale de la base de datos, aunque el servicio ya no lo conozca
		EMITIDOS.remove(TOKEN_SIS + ".aplicacion");
		// This time the token is passed without the 0# prefix and still matches the cached row.
		assertTrue(Autorizacion.compruebaAcceso(firmante(TOKEN_SIS, "SISPRU"), Constantes.SERVICIO_ALMACENAR, ora, new AutoridadValida()));
	}

	@Test
	public void rechazaTokensAjenosDesconocidosOMalFormados() throws Exception {
		Oracle ora = new Oracle();
		// Refused cases: a token issued for another system, a token the server never issued, and a
		// value too short to be a token.
		assertFalse(Autorizacion.compruebaAcceso(firmante(TOKEN_OTRO, "SISPRU"), Constantes.SERVICIO_FIRMAR, ora, new AutoridadValida()));
		assertFalse(Autorizacion.compruebaAcceso(firmante(token('C'), "SISPRU"), Constantes.SERVICIO_FIRMAR, ora, new AutoridadValida()));
		assertFalse(Autorizacion.compruebaAcceso(firmante("corto", "SISPRU"), Constantes.SERVICIO_FIRMAR, ora, new AutoridadValida()));
		try {
			Autorizacion.comprobarAcceso(new AutenticacionSGIFE("SISPRU", token('D')), ora, Constantes.SERVICIO_ENI);
			fail("sin permiso");
		} catch (RemoteException e) {
			// The refusal comes as a RemoteException whose message starts with code 705 and the
			// ### separator.
			assertTrue(e.getMessage().startsWith("705###"));
		}
		// For the 2KVISIGA system the value x is accepted, since no exception is thrown.
		Autorizacion.comprobarAcceso(new AutenticacionSGIFE("2KVISIGA", "x"), ora, Constantes.SERVICIO_ENI);
	}

	@Test
	public void consultaLosDatosDelTokenDeUsuario() throws Exception {
		assertEquals("OTRO", ValTokenCL.obtUsuToken(TOKEN_OTRO));
		// an application token's user is the system it was issued for, not the service user that registered it
		emitir(token('F'), "USRTOKENS", "SISF", "Sistema F", "PRE", "1");
		assertEquals("SISF", ValTokenCL.obtUsuToken(token('F')));
		assertEquals("Otro Usuario", ValTokenCL.obtNombreCompletoToken(TOKEN_OTRO));
		assertEquals("PRO", ValTokenCL.obtEntornoUsuarioToken(TOKEN_OTRO));
		assertEquals("87654321X", ValTokenCL.obtDniToken(TOKEN_OTRO));
		try {
			ValTokenCL.obtUsuToken(token('E'));
			fail("token desconocido");
		} catch (SIAException e) {
			// An unknown token is reported as an SIAException with error code 707.
			assertEquals("707", e.getErrorCode());
		}
	}
}
