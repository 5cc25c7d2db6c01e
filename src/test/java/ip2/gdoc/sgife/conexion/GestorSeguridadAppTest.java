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


/**
 * The application token: ParametrosSGIFE asks GestorSeguridadApp for the SGIFE token, which registers the
 * application at the token service (owls-fracc-config.properties names it at localhost:8181; the stand-in
 * listens on a free port and Axis reaches it as an HTTP proxy), keeps it in JNDI and validates it there.
 */
public class GestorSeguridadAppTest {

	/** The token service stand-in is the one the signature service stand-in asks. */
	private static final Properties tabla = es.cylenia.pruebas.FirmaPruebas.EMITIDOS;

	@BeforeClass
	public static void arrancar() throws Exception {
		ParametrosSGIFETest.arrancar();
		ParametrosSGIFETest.contenedor.parametro("APLICACION", "APP");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_USU_SGIFE", "USRTOKENS");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_PWDU_SGIFE", "clavews");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_SIS_SGIFE", "SIS");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKS_PWDS_SGIFE", "SIS");
		ParametrosSGIFETest.contenedor.parametro("WS_TOKENSER_TIEMPO", "60");
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(es.cylenia.pruebas.FirmaPruebas.puertoTokens()));
		TrabajosFraccTest.vaciarCacheProxyAxis();
	}

	@AfterClass
	public static void parar() throws Exception {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		TrabajosFraccTest.vaciarCacheProxyAxis();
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

	/** The application token is the one the signature service accepts: a document is stored with it. */
	@Test
	public void tokenDeAplicacion() throws Exception {
		ParametrosSGIFE p = new ParametrosSGIFE(new GestorSeguridadApp());
		String token = p.getUsuario();
		assertEquals("USRTOKENS", tabla.getProperty(token + ".login"));
		assertEquals("SIS", tabla.getProperty(token + ".aplicacion"));
		assertEquals("000", new ip2.gdoc.sgife.GDOCSgife(p).almacenarDocumento("Con el token de la aplicacion".getBytes(), "a.txt")[1]);

		GestorSeguridadApp gestor = new GestorSeguridadApp();
		assertEquals(token, gestor.getTokenAppContext("SGIFE"));
		assertTrue(gestor.esTokenWSValido("SGIFE", token));
		assertEquals("FRACC.WES.TEC.000", codigo(gestor, "noregistrado"));

		// Without a validity period the token is not validated (the token itself is not checked in its place).
		ParametrosSGIFETest.contenedor.parametro("WS_TOKENSER_TIEMPO", null);
		assertEquals("FRACC.GSA.TEC.003", codigo(gestor, token));
	}
}
