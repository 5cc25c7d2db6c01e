package ip2.gdoc.sgife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.gdoc.core.excepciones.GestorDocException;

import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.comun.TiposDocumento;
import ip2.gdoc.spring.service.documento.DocumentoService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** ENI documents and the model's Documento through the facade, against the stand-in. */
public class GDOCSgifeEniTest {

	private static ServidorFirmaStandIn servidor;
	private static ParametrosPrueba parametros;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		parametros = new ParametrosPrueba(servidor.getUrlBase());
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** A document stored as ENI: its ENI id, metadata and content are read back through the ENI service. */
	@Test
	public void almacenarComoEniYLeer() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		Documento doc = new Documento();
		doc.getContenido().setFichero("Acta ENI\r\n".getBytes());
		doc.getContenido().setNombreFichero("acta.txt");
		String[] r = gdoc.almacenarComoEni(doc);
		String idSgife = r[0];
		String idEni = r[4];
		assertNotNull(idEni);
		assertEquals(idEni, gdoc.esDocumentoENI(idSgife));
		Metadatos m = gdoc.obtenerMetadatos(idSgife);
		assertEquals("TD99", m.getMetadatosObligatorios().getTipoDocumental());
		assertArrayEquals("Acta ENI\r\n".getBytes(),
				gdoc.obtenerDocumentoENI(idEni).getTipoDocumento().getContenido().getDatosContenido().getValorBinario());
	}

	/** A document known by its localizador: its identifiers are completed and the viewer's download filled in. */
	@Test
	public void documentoPorLocalizador() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		String[] r = gdoc.almacenarDocumento("Oficio\r\n".getBytes(), "oficio.txt");
		Documento doc = new Documento();
		doc.getIdentificacion().setLocalizador(gdoc.obtenerLocalizador(r[0]));
		Identificadores ids = gdoc.obtenerIdentificadores(doc);
		assertEquals(r[0], ids.getIdSgife());
		assertNull(gdoc.esDocumentoENI(doc));
		doc.getContenido().setNombreFichero("oficio.txt");
		new DocumentoService(parametros).completarDocumentoDescarga(doc);
		assertNotNull(doc.getContenido().getDescarga());
		assertEquals("oficio.txt", doc.getContenido().getNombreFicheroDescarga());
	}

	/**
	 * ENI validation by id: the ENI document's XML is read from the service and sent back to be validated;
	 * content of a format the ENI does not admit makes it invalid.
	 */
	@Test
	public void validarEniPorId() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		Documento doc = new Documento();
		doc.getContenido().setFichero("Resolucion ENI\r\n".getBytes());
		doc.getContenido().setNombreFichero("resolucion.txt");
		String idEni = gdoc.almacenarComoEni(doc)[4];
		assertTrue(new String(gdoc.obtenerDocumentoENI(idEni).getContenido(), "UTF-8").contains(idEni + "</"));
		Documento porId = new Documento();
		porId.getMetadatosGDOC().setTipoDocumento(TiposDocumento.ENI.getNombreTipo());
		porId.getIdentificacion().setIdEni(idEni);
		ElResultadoValidacion[] v = gdoc.validarByDocumento(porId);
		assertEquals(1, v.length);
		assertTrue(v[0].esValido());

		doc.getContenido().setNombreFichero("resolucion.xyz");
		porId.getIdentificacion().setIdEni(gdoc.almacenarComoEni(doc)[4]);
		try {
			gdoc.validarByDocumento(porId);
			fail();
		} catch (GestorDocException e) {
			// the service's detail: formato XYZ no soportado
		}
	}
}
