package ip2.comun.sgife.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.ParametrosPrueba;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Whether a document is signed and its signature valid, through the signature service's stand-in. */
public class DocumentoFirmadoNegocioTest {

	private static ServidorFirmaStandIn servidor;
	private static DocumentoFirmadoNegocio negocio;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		negocio = new DocumentoFirmadoNegocio(new ParametrosPrueba(servidor.getUrlBase()));
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** A signed document answers the Id of its signature; an unsigned one, XML or not, none. */
	@Test
	public void firmadoYSinFirmar() throws Exception {
		byte[] firmado = FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES");
		assertEquals("#Firma-1", negocio.esDocFirmado(firmado));
		assertTrue(negocio.esFirmado(firmado));
		assertTrue(negocio.esFirmaValida(firmado));
		File f = PruebasPKI.escribir(new File(directorio(), "acta.xml"), firmado);
		assertEquals("#Firma-1", negocio.esFichFirmado(f.getPath()));

		assertNull(negocio.esDocFirmado("<acuse><num>7</num></acuse>".getBytes("UTF-8")));
		assertFalse(negocio.esFirmado("Texto sin firmar".getBytes("UTF-8")));
	}

	/** A document stored in the service, by its id: the Id of its signature if signed, none if not. */
	@Test
	public void guardadoFirmadoYSinFirmar() throws Exception {
		GestionDocSGIFENegocio gestion = new GestionDocSGIFENegocio(new ParametrosPrueba(servidor.getUrlBase()));
		File f = PruebasPKI.escribir(new File(directorio(), "acta-guardada.xml"),
				FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES"));
		assertEquals("#Firma-1", negocio.esDocFirmado(gestion.almacenarDocumento(f.getPath(), "acta.xml")[0]));
		f = PruebasPKI.escribir(new File(directorio(), "nota-guardada.txt"), "Texto sin firmar".getBytes("UTF-8"));
		assertNull(negocio.esDocFirmado(gestion.almacenarDocumento(f.getPath(), "nota.txt")[0]));
	}

	/**
	 * A signed document altered after signing: the server's code gives 241 (a reference that does not
	 * verify), which the reader lets pass as a signature that does not count: no Id, and not valid.
	 */
	@Test
	public void firmaAlterada() throws Exception {
		byte[] alterado = new String(FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES"), "UTF-8")
				.replace("Aprobado", "Denegado").getBytes("UTF-8");
		assertNull(negocio.esDocFirmado(alterado));
		assertFalse(negocio.esFirmaValida(alterado));
	}

	/** A file that is not there is reported as the technical error SGIFE.TEC.002. */
	@Test
	public void ficheroQueNoExiste() throws Exception {
		try {
			negocio.esFichFirmado(new File(directorio(), "no-existe.xml").getPath());
			fail();
		} catch (ExcepcionTecnica e) {
			assertEquals("SGIFE.TEC.002", e.getMensaje().getCodigo());
		}
	}

	static File directorio() {
		File d = new File("target/sgife");
		d.mkdirs();
		return d;
	}
}
