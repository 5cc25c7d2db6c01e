/*
 * Starts a local signature server and the web container once, registers ten SGIFE connection
 * parameters in the container that point at that server, and clears them and stops the server
 * after all tests. The first test builds the parameters from the test token, checks the values
 * read back, and stores a document through GDOCSgife, expecting result code "000". The second test
 * removes one parameter and expects construction to fail with ExcepcionTecnica. It restores that
 * parameter in a finally block, so the full set is in place again whatever order JUnit runs the
 * tests in.
 */
package ip2.gdoc.sgife.conexion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.GDOCSgife;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ParametrosSGIFE reads the connection settings from the application's parameters (the FRACC
 * parameter table) and hands them to the facade, which stores a document in the stand-in.
 */
public class ParametrosSGIFETest {

	/**
	 * Shared by all tests: started in arrancar and stopped in parar, after the parameters are
	 * cleared.
	 */
	private static ServidorFirmaStandIn servidor;
	/**
	 * Parameters set on this container last for the whole class, so a test that changes one must
	 * put it back.
	 */
	static ContenedorWeb contenedor;

	@BeforeClass
	public static void arrancar() throws Exception {
		// The server must start first because two of the URL parameters below are built from its
		// base URL.
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		contenedor = ContenedorWeb.arrancar();
		contenedor.parametro("SISTEMA_SGIFE", "SIS");
		contenedor.parametro("APLICACION_SGIFE", "APP");
		contenedor.parametro("URL_SERVICIO_SGIFE", servidor.getUrlBase());
		// The ENI URL is the server base plus "/eni", which parametrosDeLaAplicacion checks
		// exactly.
		contenedor.parametro("URL_SERVICIO_ENI", servidor.getUrlBase() + "/eni");
		contenedor.parametro("URL_FICH_P12", "certificados/servidor.p12");
		contenedor.parametro("URL_FICH_KS", "certificados/confianza.ks");
		contenedor.parametro("URL_FICH_CA", "certificados/CA.ini");
		contenedor.parametro("FORMA_ALMACEN_SGIFE", "XADES-X-L");
		contenedor.parametro("FORMA_DESCARGA_SGIFE", "XADES-A");
		contenedor.parametro("TIPO_ALMACEN_SGIFE", "TODOS");
	}

	@AfterClass
	public static void parar() throws Exception {
		// Undoes each of the ten registrations made in arrancar by setting its value to null.
		for (String p : new String[] { "SISTEMA_SGIFE", "APLICACION_SGIFE", "URL_SERVICIO_SGIFE", "URL_SERVICIO_ENI", "URL_FICH_P12",
				"URL_FICH_KS", "URL_FICH_CA", "FORMA_ALMACEN_SGIFE", "FORMA_DESCARGA_SGIFE", "TIPO_ALMACEN_SGIFE" }) {
			contenedor.parametro(p, null);
		}
		servidor.parar();
	}

	@Test
	public void parametrosDeLaAplicacion() throws Exception {
		// The token passed here is what getUsuario returns on the next line.
		ParametrosSGIFE p = new ParametrosSGIFE(es.cylenia.pruebas.FirmaPruebas.TOKEN);
		assertEquals(es.cylenia.pruebas.FirmaPruebas.TOKEN, p.getUsuario());
		// The password comes back as an empty string, not null.
		assertEquals("", p.getContrasenna());
		assertEquals(servidor.getUrlBase() + "/eni", p.getUrlEni());
		assertEquals("TODOS", p.getTipoAlmacenaje());
		// Index 0 of the result holds the SGIFE id (GDOCViewControllerTest reads it there) and
		// index 1 a result code, expected to be "000" here.
		String[] r = new GDOCSgife(p).almacenarDocumento("Con los parametros de la aplicacion".getBytes(), "a.txt");
		assertEquals("000", r[1]);
	}

	/** A connection setting missing from the parameters stops the construction. */
	@Test
	public void faltaUnParametro() throws Exception {
		// Removes one of the ten required settings before construction.
		contenedor.parametro("URL_FICH_CA", null);
		try {
			new ParametrosSGIFE(es.cylenia.pruebas.FirmaPruebas.TOKEN);
			// Reached only if the constructor accepts the missing setting, which makes the test
			// fail.
			fail();
		} catch (ExcepcionTecnica e) {
			// SGIFE.TEC.001
		} finally {
			// Puts the value from arrancar back even when the assertion fails, so other tests see
			// the full set.
			contenedor.parametro("URL_FICH_CA", "certificados/CA.ini");
		}
	}
}
