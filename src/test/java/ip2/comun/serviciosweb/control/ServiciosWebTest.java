package ip2.comun.serviciosweb.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * A web service call through AxisServlet and the FRACC handlers of server-config.wsdd (HTTP headers,
 * subapplication, application session, audit).
 */
public class ServiciosWebTest {

	@Test
	public void llamadaPasaPorLosManejadoresFRACC() throws Exception {
		ContenedorWeb contenedor = ContenedorWeb.arrancar();
		int auditadas = contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE TP_PET = 'servicios-web' AND NOM_SER_WEB = 'Conversion'");
		ContenedorWeb.Respuesta r = contenedor.navegador().servicioWeb("Conversion",
				"<?xml version=\"1.0\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
				+ "<ns1:toHexString soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"urn:Conversion\">"
				+ "<datos xsi:type=\"xsd:base64Binary\">AQL/</datos></ns1:toHexString></soapenv:Body></soapenv:Envelope>");
		String respuesta = new String(r.cuerpo.toByteArray(), StandardCharsets.UTF_8);
		assertTrue(respuesta, respuesta.contains(">0102ff</toHexStringReturn>"));
		assertEquals(auditadas + 2, contenedor.cuenta("SELECT COUNT(*) FROM TBAUDITORIA WHERE TP_PET = 'servicios-web' AND NOM_SER_WEB = 'Conversion'"));
	}
}
