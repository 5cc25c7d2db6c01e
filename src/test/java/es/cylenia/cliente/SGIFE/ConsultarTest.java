/*
 * Stores two signed documents through Almacenar, each with its own EXP metadata, then queries them
 * with one Consultar pointed at the ServidorFirmaStandIn for both reading and search. The checks
 * cover search by metadata and system, existence, signature count, the round trip between
 * localizador and UUID, PDF conversion, and the gateway test of an address that does not answer.
 */
package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.SGIFEException;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SGIFE.Consultar over HTTP to the service stand-in: reading, search, existence, localizador and
 * UUID look-ups, PDF conversion, testMap.
 */
public class ConsultarTest {

	private static ServidorFirmaStandIn servidor;
	private static Entorno firmante;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
		firmante = new Entorno("Firmante Consulta");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	private static String guardar(String xml, String extra) throws Exception {
		Almacenar a = new Almacenar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		a.establecerURLServicio(servidor.getUrlBase());
		// The extra string becomes the document's only metadata entry, and buscar matches on it
		// below.
		return a.guardarUno(VisualizarTest.xmlFirmado(firmante, xml), new String[] { extra }, null, null, null, Boolean.FALSE,
				null, "doc", "text/xml");
	}

	@Test
	public void consultas() throws Exception {
		String id1 = guardar("<a>uno</a>", "EXP=7");
		String id2 = guardar("<a>dos</a>", "EXP=8");
		Consultar c = new Consultar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		c.establecerURLServicioConsultar(servidor.getUrlBase());
		c.establecerURLServicioBuscar(servidor.getUrlBase());

		assertEquals(Arrays.asList(id1), Arrays.asList(c.buscar("EXP=7", new String[] { Entorno.SISTEMA }, null, null, null,
				null, "text/xml", null, -1, null)));
		// The same metadata under a system that did not store the document finds nothing, so
		// search is filtered by system.
		assertEquals(0, c.buscar("EXP=7", new String[] { "OTRO" }, null, null, null, null, null, null, -1, null).length);
		assertTrue(c.existeDocumento(id2));
		assertFalse(c.existeDocumento("999999"));
		// a service error (here, a user the service does not accept) is not a missing document
		Consultar ajeno = new Consultar("mala", Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		ajeno.establecerURLServicioConsultar(servidor.getUrlBase());
		try {
			ajeno.existeDocumento(id2);
			fail("error del servicio");
		} catch (SGIFEException e) {
			assertEquals("540", e.getErrorCode());
		}
		// xmlFirmado signs once, so one signature is counted.
		assertEquals(1, c.obtenerNumeroFirmas(id1));
		assertTrue(new String(c.leerUno(id2), "UTF-8").contains("<a>dos"));

		String loc = c.obtenerLocalizador(id1);
		String uuid = c.obtenerUUIDByLocalizador(loc);
		// Localizador and UUID map to each other both ways, and each document gets its own
		// localizador.
		assertEquals(loc, c.obtenerLocalizadorByUUID(uuid));
		assertFalse(loc.equals(c.obtenerLocalizador(id2)));
		byte[] pdf = c.obtenerPDFTransformadoPorLocalizador(loc, null);
		// A converted document is recognised by the "%PDF" header in its first four bytes.
		assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));

		// the server's test of the gateway (TestMap): one that does not answer
		assertTrue(c.testMap("http://127.0.0.1:1/pasarela", null).startsWith("001#"));
	}
}
