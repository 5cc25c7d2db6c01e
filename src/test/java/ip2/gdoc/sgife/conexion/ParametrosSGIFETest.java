package ip2.gdoc.sgife.conexion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.GDOCSgife;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ParametrosSGIFE reads the connection settings from the application's parameters (the FRACC
 * parameter table) and hands them to the facade, which stores a document in the stand-in.
 */
public class ParametrosSGIFETest {

	private static ServidorFirmaStandIn servidor;
	private static ContenedorWeb contenedor;

	static void parametro(String clave, String valor) throws Exception {
		try (Connection c = contenedor.dataSource.getConnection();
				PreparedStatement ps = c.prepareStatement(valor == null ? "DELETE FROM TBPARAMETROS WHERE IDPAR = ?"
						: "MERGE INTO TBPARAMETROS (IDPAR, VALPAR) KEY (IDPAR) VALUES (?, ?)")) {
			ps.setString(1, clave);
			if (valor != null) {
				ps.setString(2, valor);
			}
			ps.executeUpdate();
		}
		ComponenteConfiguracion.refresca();
	}

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = new ServidorFirmaStandIn(0, "tok", "", "SIS", "tok");
		contenedor = ContenedorWeb.arrancar();
		parametro("SISTEMA_SGIFE", "SIS");
		parametro("APLICACION_SGIFE", "APP");
		parametro("URL_SERVICIO_SGIFE", servidor.getUrlBase());
		parametro("URL_SERVICIO_ENI", servidor.getUrlBase() + "/eni");
		parametro("URL_FICH_P12", "certificados/servidor.p12");
		parametro("URL_FICH_KS", "certificados/confianza.ks");
		parametro("URL_FICH_CA", "certificados/CA.ini");
		parametro("FORMA_ALMACEN_SGIFE", "XADES-X-L");
		parametro("FORMA_DESCARGA_SGIFE", "XADES-A");
		parametro("TIPO_ALMACEN_SGIFE", "TODOS");
	}

	@AfterClass
	public static void parar() throws Exception {
		for (String p : new String[] { "SISTEMA_SGIFE", "APLICACION_SGIFE", "URL_SERVICIO_SGIFE", "URL_SERVICIO_ENI", "URL_FICH_P12",
				"URL_FICH_KS", "URL_FICH_CA", "FORMA_ALMACEN_SGIFE", "FORMA_DESCARGA_SGIFE", "TIPO_ALMACEN_SGIFE" }) {
			parametro(p, null);
		}
		servidor.parar();
	}

	@Test
	public void parametrosDeLaAplicacion() throws Exception {
		ParametrosSGIFE p = new ParametrosSGIFE("tok");
		assertEquals("tok", p.getUsuario());
		assertEquals("", p.getContrasenna());
		assertEquals(servidor.getUrlBase() + "/eni", p.getUrlEni());
		assertEquals("TODOS", p.getTipoAlmacenaje());
		String[] r = new GDOCSgife(p).almacenarDocumento("Con los parametros de la aplicacion".getBytes(), "a.txt");
		assertEquals("000", r[1]);
	}

	/** A connection setting missing from the parameters stops the construction. */
	@Test
	public void faltaUnParametro() throws Exception {
		parametro("URL_FICH_CA", null);
		try {
			new ParametrosSGIFE("tok");
			fail();
		} catch (ExcepcionTecnica e) {
			// SGIFE.TEC.001
		} finally {
			parametro("URL_FICH_CA", "certificados/CA.ini");
		}
	}
}
