package ip2.gdoc.sgife.conexion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ip2.comun.controlapp.control.TrabajosFraccTest;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import fracc.standin.ServidorTokenStandIn;

/**
 * The application token: ParametrosSGIFE asks GestorSeguridadApp for the SGIFE token, which registers the
 * application at the token service (owls-fracc-config.properties names it at localhost:8181; the stand-in
 * listens on a free port and Axis reaches it as an HTTP proxy), keeps it in JNDI and validates it there.
 */
public class GestorSeguridadAppTest {

	private static final Properties tabla = new Properties();
	private static ServidorTokenStandIn tokenSer;

	@BeforeClass
	public static void arrancar() throws Exception {
		ParametrosSGIFETest.arrancar();
		ParametrosSGIFETest.contenedor.parametro("APLICACION", "APP");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_USU_SGIFE", "usuws");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_PWDU_SGIFE", "clavews");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_SIS_SGIFE", "SIS");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_PWDS_SGIFE", "CLAVESIS");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKENSER_TIEMPO", "60");
		tokenSer = new ServidorTokenStandIn(0, tabla);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(tokenSer.getPuerto()));
		TrabajosFraccTest.vaciarCacheProxyAxis();
	}

	@AfterClass
	public static void parar() throws Exception {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		TrabajosFraccTest.vaciarCacheProxyAxis();
		tokenSer.parar();
		ParametrosSGIFETest.parar();
	}

	private static String codigo(GestorSeguridadApp gestor, String token) throws Exception {
		try {
			gestor.validarTokenWS("SGIFE", token);
			fail();
			return null;
		} catch (ExcepcionTecnica e) {
			return e.getMensaje().getCodigo();
		}
	}

	@Test
	public void tokenDeAplicacion() throws Exception {
		String token = new ParametrosSGIFE(new GestorSeguridadApp()).getUsuario();
		assertEquals("usuws", tabla.getProperty(token + ".login"));
		assertEquals("CLAVESIS", tabla.getProperty(token + ".aplicacion"));

		GestorSeguridadApp gestor = new GestorSeguridadApp();
		assertEquals(token, gestor.getTokenAppContext("SGIFE"));
		assertTrue(gestor.esTokenWSValido("SGIFE", token));
		assertEquals("FRACC.WES.TEC.000", codigo(gestor, "noregistrado"));

		// Without a validity period the token is not validated (the token itself is not checked in its place).
		ParametrosSGIFETest.contenedor.parametro("WS_TOKENSER_TIEMPO", null);
		assertEquals("FRACC.GSA.TEC.003", codigo(gestor, token));
	}
}
