/*
 * Exercises Validar against a signing server that is started once for the class. A signed XML
 * document and a copy with one value changed are checked in three ways: together in a batch, by
 * the id the server returns on registering, and locally. Every test gets a fresh Validar from
 * validar(), pointed at the server's base URL. The server is stopped after the last test.
 */
package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ElResultadoValidacionGenerica;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** SGIFE.Validar: on the service stand-in (sent and stored documents) and locally. */
public class ValidarTest {

	/**
	 * Set in arrancar before any test runs and stopped in parar, so every test shares the same
	 * running server and its registered documents.
	 */
	private static ServidorFirmaStandIn servidor;
	private static Entorno firmante;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
		firmante = new Entorno("Firmante Validar");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/**
	 * Builds a client with Entorno's fixed credentials and points it at the running server; a new
	 * instance is made on each call.
	 */
	private static Validar validar() {
		Validar v = new Validar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		return v;
	}

	@Test
	public void validarEnServicio() throws Exception {
		byte[] bueno = VisualizarTest.xmlFirmado(firmante, "<recibo>100</recibo>");
		// Changing 100 to 900 after signing leaves the signature untouched but alters the signed
		// content, so the second result must be invalid while the first stays valid.
		byte[] alterado = new String(bueno, "UTF-8").replace(">100<", ">900<").getBytes("UTF-8");
		ElResultadoValidacion[] r = validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(bueno),
				new DocumentoATratar(alterado) });
		assertTrue(r[0].obtenerDescripcionInvalidez(), r[0].esValido());
		assertFalse(r[1].esValido());

		// registrar returns the id after four leading characters; substring(4) drops them so
		// validar receives only the id.
		String id = new Registrar(servidor.getUrlBase()).registrar(bueno).substring(4);
		assertTrue(validar().validar(id).esValido());
		try {
			// An unknown id must throw rather than return a result, and the error code carried is
			// 111.
			validar().validar("no-existe").esValido();
			fail("a missing document is not a finished validation");
		} catch (SGIFEException e) {
			assertEquals("111", e.getErrorCode());
		}
	}

	/** A batch with a missing document keeps its 695 and validates the others. */
	@Test
	public void validarEnLoteConUnDocumentoNulo() throws Exception {
		// The test reads results by index, so index 0 is the null entry's result and index 1 the
		// signed document's.
		ElResultadoValidacionGenerica[] r = validar().validarEnServicioComunPooleado(new DocumentoATratar[] { null,
				new DocumentoATratar(VisualizarTest.xmlFirmado(firmante, "<recibo>8</recibo>")) });
		assertEquals("695", r[0].getCodigoConstructor());
		assertTrue(r[1].esValido());
	}

	/** A valid document's signature structure names its signers, the NIF readable, as FirmasHelper shows them. */
	@Test
	public void estructuraDeUnDocumentoValido() throws Exception {
		// The SERIALNUMBER attribute in the signer's name is what the helper later shows after the
		// common name.
		byte[] xml = VisualizarTest.xmlFirmado(new Entorno("Ana Ruiz, SERIALNUMBER=12345678Z"), "<recibo>7</recibo>");
		ElResultadoValidacion r = validar().validarEnServicioConEstFirmas(new Registrar(servidor.getUrlBase()).registrar(xml).substring(4));
		assertTrue(r.obtenerDescripcionInvalidez(), r.esValido());
		String firmas = ip2.gdoc.helpers.FirmasHelper.getFirmasXML(r.obtenerEstructuraFirmasBytes(), new ElResultadoValidacion[] { r }, "SERVIDOR");
		// The expected short description is common name, serial number and organisation, each
		// followed by a space.
		assertArrayEquals(firmas, new String[] { "Ana Ruiz 12345678Z Pruebas " }, ip2.gdoc.helpers.FirmasHelper.getDescripcionesCortas(firmas));
	}

	@Test
	public void validarEnLocal() throws Exception {
		byte[] bueno = VisualizarTest.xmlFirmado(firmante, "<recibo>5</recibo>");
		ElResultadoValidacion r = validar().validarEnLocal(new DocumentoATratar(bueno));
		assertTrue(r.obtenerDescripcionInvalidez(), r.esValido());
		// The same tampering as in the service test, changing 5 to 6, must also be caught locally.
		byte[] alterado = new String(bueno, "UTF-8").replace(">5<", ">6<").getBytes("UTF-8");
		assertFalse(validar().validarEnLocal(new DocumentoATratar(alterado)).esValido());
	}
}
