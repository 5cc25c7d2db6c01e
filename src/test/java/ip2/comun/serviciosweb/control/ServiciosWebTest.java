package ip2.comun.serviciosweb.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.TrabajosFraccTest;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.seguridad.negocio.WSInfoAplicacion;
import ip2.comun.serviciosweb.negocio.DatosExcepcionProcesada;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.Test;

import fracc.standin.ServidorTokenStandIn;

/**
 * A web service call through AxisServlet and the FRACC handlers of server-config.wsdd (HTTP headers,
 * subapplication, application session, authentication with the service's settings, audit). The token service
 * (owls-fracc-config.properties: localhost:8181) is the stand-in on a free port, reached as an HTTP proxy.
 */
public class ServiciosWebTest {

	private static String conversion(ContenedorWeb contenedor, String token) throws Exception {
		ContenedorWeb.Respuesta r = contenedor.navegador().servicioWeb("Conversion",
				"<?xml version=\"1.0\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<soapenv:Header><token>" + token + "</token></soapenv:Header><soapenv:Body>"
				+ "<ns1:toHexString soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"urn:Conversion\">"
				+ "<datos xsi:type=\"xsd:base64Binary\">AQL/</datos></ns1:toHexString></soapenv:Body></soapenv:Envelope>");
		return new String(r.cuerpo.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void llamadaAutenticadaPasaPorLosManejadoresFRACC() throws Exception {
		ContenedorWeb contenedor = ContenedorWeb.arrancar();
		ServidorTokenStandIn tokenSer = new ServidorTokenStandIn(0, new Properties());
		try {
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(tokenSer.getPuerto()));
			TrabajosFraccTest.vaciarCacheProxyAxis();
			int auditadas = contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE TP_PET = 'servicios-web' AND NOM_SER_WEB = 'Conversion'");
			// the client application's token, issued to the service user of the shipped settings
			String token = new WSInfoAplicacion().getTokenAplicacion("fracc", "fracc", "DEMO", "DEMO");
			String respuesta = conversion(contenedor, token);
			assertTrue(respuesta, respuesta.contains(">0102ff</toHexStringReturn>"));
			assertEquals(auditadas + 2, contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE TP_PET = 'servicios-web' AND NOM_SER_WEB = 'Conversion'"));
			// a token another service user registered is refused
			respuesta = conversion(contenedor, new WSInfoAplicacion().getTokenAplicacion("otro", "otro", "DEMO", "DEMO"));
			assertTrue(respuesta, respuesta.contains("FRACC.SEG.TEC.003") && respuesta.contains("No se ha podido autenticar"));
			// and so is one issued to that user for another application
			respuesta = conversion(contenedor, new WSInfoAplicacion().getTokenAplicacion("fracc", "fracc", "OTRA", "OTRA"));
			assertTrue(respuesta, respuesta.contains("FRACC.SEG.TEC.003"));
		}
		finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			TrabajosFraccTest.vaciarCacheProxyAxis();
			tokenSer.parar();
		}
	}

	/** A web service's failure: the key its client gets is the one its text shows (MostrarClaveExcepcionAlUsuario), the one traced. */
	@Test
	public void laClaveDeUnaExcepcionDeServicioWebEsLaDelTexto() throws Exception {
		ContenedorWeb.arrancar();
		DatosExcepcionProcesada datos = GestorExcepciones.procesarExcepcionServicioWeb(new IllegalStateException("prueba"));
		assertTrue(datos.getCodigo() + " / " + datos.getMensaje(), datos.getMensaje().startsWith(datos.getCodigo()));
	}
}
