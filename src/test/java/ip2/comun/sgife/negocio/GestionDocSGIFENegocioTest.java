package ip2.comun.sgife.negocio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** Documents kept in the signature service's stand-in: store, read, render as PDF, delete. */
public class GestionDocSGIFENegocioTest {

	private static ServidorFirmaStandIn servidor;
	private static GestionDocSGIFENegocio negocio;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		negocio = new GestionDocSGIFENegocio(new ParametrosPrueba(servidor.getUrlBase()));
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** A file stored and read back, its PDF, a series with a signed document (valid) and an unsigned one; deleted, it is gone. */
	@Test
	public void almacenarLeerYBorrar() throws Exception {
		byte[] texto = "Resolucion 12/2024".getBytes("UTF-8");
		File f = PruebasPKI.escribir(new File(DocumentoFirmadoNegocioTest.directorio(), "resolucion.txt"), texto);
		String[] r = negocio.almacenarDocumento(f.getPath(), "resolucion.txt");
		assertEquals("000", r[1]);
		assertArrayEquals(texto, negocio.obtenerDocumento(r[0]));
		assertArrayEquals(texto, negocio.obtenerDocumentoOriginal(r[0]));
		assertTrue(new String(negocio.obtenerRepresentacionPDFByIdDocSincrono(r[0], "PDF", false), "ISO-8859-1").startsWith("%PDF"));

		byte[] firmado = FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES");
		String[][] serie = negocio.almacenarSerieDocumentos(new byte[][] { firmado, texto });
		assertEquals(2, serie.length);
		// the original of a signed XML is the document without its signature
		String original = new String(negocio.obtenerOriginal(serie[0][0]).getContenido(), "UTF-8");
		assertTrue(original, original.endsWith("<acta><texto>Aprobado</texto></acta>"));
		assertEquals("000", negocio.esDocValidoSGIFE(firmado));
		assertTrue(!"000".equals(negocio.esDocValidoSGIFE(texto)));

		negocio.borrarDocumento(r[0]);
		try {
			negocio.obtenerDocumento(r[0]);
			fail();
		} catch (ExcepcionTecnica e) {
			assertEquals("SGIFE.TEC.011", e.getMensaje().getCodigo());
		}
	}

	/** A file that is not there is not stored: SGIFE.TEC.010. */
	@Test
	public void ficheroQueNoExiste() throws Exception {
		try {
			negocio.almacenarDocumento(new File(DocumentoFirmadoNegocioTest.directorio(), "no-existe.txt").getPath(), "no-existe.txt");
			fail();
		} catch (ExcepcionTecnica e) {
			assertEquals("SGIFE.TEC.010", e.getMensaje().getCodigo());
		}
	}
}
