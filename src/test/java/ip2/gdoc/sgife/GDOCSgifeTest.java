package ip2.gdoc.sgife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.core.PruebasPKI;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;

import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The facade GDOCSgife over GDOCSgifeServiceImpl, and GDOCSgifeProxy, against the stand-in of the signature service. */
public class GDOCSgifeTest {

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

	/** Store, read back (document, localizador), validate, delete and recover a document. */
	@Test
	public void almacenarLeerValidarBorrar() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		byte[] texto = "Informe de prueba\r\n".getBytes();
		String[] r = gdoc.almacenarDocumento(texto, "informe.txt");
		assertEquals("000", r[1]);
		String id = r[0];
		assertTrue(gdoc.existeDocumento(id));
		assertArrayEquals(texto, gdoc.obtenerDocumento(id));
		assertEquals("LOC-" + id, gdoc.obtenerLocalizador(id));
		assertEquals(1, gdoc.validar(id).length);
		assertEquals(0, gdoc.obtenerNumFirmas(id));
		gdoc.borrarDocumento(id);
		assertFalse(gdoc.existeDocumento(id));
		gdoc.recuperar(id);
		assertTrue(gdoc.existeDocumento(id));
	}

	/** Storage in a mode other than TODOS validates the document in the service first. */
	@Test
	public void almacenarConValidaciones() throws Exception {
		ParametrosPrueba p = new ParametrosPrueba(servidor.getUrlBase());
		p.tipoAlmacenaje = "NOFIRMADOS";
		String[] r = new GDOCSgife(p).almacenarDocumento("sin firmar".getBytes(), "nota.txt");
		assertNotNull(r[0]);
		assertTrue(new GDOCSgife(p).existeDocumento(r[0]));
	}

	/** Storing without validations stores an unsigned document that the REVOCADOS checks refuse, through the facade and the proxy. */
	@Test
	public void almacenarSinValidaciones() throws Exception {
		ParametrosPrueba p = new ParametrosPrueba(servidor.getUrlBase());
		p.tipoAlmacenaje = "REVOCADOS";
		for (GDOCSgifeService s : new GDOCSgifeService[] { new GDOCSgife(p), new GDOCSgifeProxy(p) }) {
			assertTrue(s.existeDocumento(s.almacenarDocumentoSinValidaciones("sin firmar".getBytes(), "nota.txt")[0]));
		}
	}

	/** The document stored, then signed in two steps: the string to sign, the client's signature of it, the signed document stored. */
	private static TOReemplazaDocumento firmarEnDosPasos(GDOCSgife gdoc, byte[] doc, String nombre) throws Exception {
		return firmarEnDosPasos(gdoc, gdoc.almacenarDocumento(doc, nombre)[0], "CN=Ana Ruiz,C=ES", nombre);
	}

	/** The stored document id signed in two steps by a signer dn. */
	private static TOReemplazaDocumento firmarEnDosPasos(GDOCSgife gdoc, String id, String dn, String nombre) throws Exception {
		KeyPair kp = PruebasPKI.claves();
		X509Certificate cert = PruebasPKI.usuario(dn, kp, es.cylenia.pruebas.FirmaPruebas.CA,
				es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL);
		String hash = gdoc.obtenerHashDocumento(id, "Jefa de servicio", Base64.getEncoder().encodeToString(cert.getEncoded()), "X132", nombre);
		// the SHA-256 digest of the signature that the server prepares over the document
		byte[] resumen = Base64.getDecoder().decode(hash);
		assertEquals(32, resumen.length);
		Signature s = Signature.getInstance("NONEwithRSA");
		s.initSign(kp.getPrivate());
		s.update(new java.math.BigInteger("3031300d060960864801650304020105000420", 16).toByteArray());
		s.update(resumen);
		return gdoc.firmarYalmacenar(id, Base64.getEncoder().encodeToString(s.sign()), "doc-1", 7, nombre, null);
	}

	/** Two-step signing of an XML document: the string to sign, the client's signature, the signed document stored and valid. */
	@Test
	public void hashFirmaYAlmacena() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		TOReemplazaDocumento firmado = firmarEnDosPasos(gdoc, "<resolucion>7/2024</resolucion>".getBytes(), "resolucion.xml");
		assertEquals("doc-1", firmado.getIdDocumentoReemplazado());
		assertEquals(1, gdoc.obtenerNumFirmas(String.valueOf(firmado.getIdDocSgife())));
		assertEquals("000", gdoc.validar(String.valueOf(firmado.getIdDocSgife()))[0].getCodigoConstructor());
	}

	/**
	 * Signers in series in two steps, each signing the version the one before stored (an XML by three, a text by two): the
	 * document holds them all, valid.
	 */
	@Test
	public void firmarEnSerieEnDosPasos() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		for (String[] caso : new String[][] { { "<resolucion>8/2024</resolucion>", "resolucion.xml", "3" }, { "Acta 16\r\n", "acta.txt", "2" } }) {
			String id = gdoc.almacenarDocumento(caso[0].getBytes(), caso[1])[0];
			for (int n = 1; n <= Integer.parseInt(caso[2]); n++) {
				id = String.valueOf(firmarEnDosPasos(gdoc, id, "CN=Firmante " + n + ",C=ES", caso[1]).getIdDocSgife());
				assertEquals(n, gdoc.obtenerNumFirmas(id));
				assertEquals("000", gdoc.validar(id)[0].getCodigoConstructor());
				ElResultadoValidacion v = gdoc.validar(gdoc.obtenerDocumento(id))[0];
				assertTrue(v.obtenerDescripcionInvalidez(), v.esValido());
				assertEquals(n + 1, new String(v.obtenerEstructuraFirmasBytes(), "UTF-8").split("<Firma ").length);
			}
		}
	}

	/** The signatures of a signed XML counted from its bytes: one signature is one. */
	@Test
	public void numFirmasDeUnFichero() throws Exception {
		byte[] firmado = ip2.comun.sgife.negocio.FirmasPrueba.firmarXML("<acta>contada</acta>", "CN=Ana Ruiz,C=ES");
		assertEquals(1, new GDOCSgifeServiceImpl(parametros).obtenerNumFirmas(firmado));
	}

	/** Signing on the server gets its signing parameters: the signed document comes back. */
	@Test
	public void firmarEnServidor() throws Exception {
		byte[] xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><acta><numero>12</numero></acta>".getBytes("UTF-8");
		byte[] firmado = new GDOCSgife(parametros).firmarDocumentoServidor(xml, "acta.xml", "Secretaria");
		assertNotNull(firmado);
		assertNotEquals(new String(xml, "UTF-8"), new String(firmado, "UTF-8"));
	}

	/**
	 * Server signing of a document signed by one signer (an XML signed by SignXML, a text and an XML signed in two steps):
	 * the server's countersignature, and both signatures valid.
	 */
	@Test
	public void contrafirmarEnServidor() throws Exception {
		GDOCSgife gdoc = new GDOCSgife(parametros);
		byte[][] firmados = { ip2.comun.sgife.negocio.FirmasPrueba.firmarXML("<acta>13</acta>", "CN=Ana Ruiz,C=ES"),
				gdoc.obtenerDocumento(String.valueOf(firmarEnDosPasos(gdoc, "Acta 14\r\n".getBytes(), "acta.txt").getIdDocSgife())),
				gdoc.obtenerDocumento(String.valueOf(firmarEnDosPasos(gdoc, "<acta>15</acta>".getBytes(), "acta.xml").getIdDocSgife())) };
		for (byte[] doc : firmados) {
			byte[] firmado = gdoc.firmarDocumentoServidor(doc, "acta.xml", null);
			assertTrue(new String(firmado, "UTF-8").contains("CounterSignature"));
			// the service validates both: the signer's signature and, inside it, the server's countersignature
			ElResultadoValidacion v = gdoc.validar(firmado)[0];
			assertTrue(v.obtenerDescripcionInvalidez(), v.esValido());
			assertEquals(3, new String(v.obtenerEstructuraFirmasBytes(), "UTF-8").split("<Firma ").length);
		}
	}

	/** The second implementation calls the signature client directly. */
	@Test
	public void proxy() throws Exception {
		GDOCSgifeService proxy = new GDOCSgifeProxy(parametros);
		String id = proxy.almacenarDocumento("por el proxy".getBytes(), "p.txt")[0];
		assertTrue(proxy.existeDocumento(id));
		assertArrayEquals("por el proxy".getBytes(), proxy.obtenerDocumento(id));
	}

	/**
	 * The signature structure the service gives, and the one built from the document's bytes, are read by FirmasHelper and
	 * FirmadosUtils: the signer shows, the NIF readable (SERIALNUMBER=) in both.
	 */
	@Test
	public void firmantesDeUnDocumentoFirmado() throws Exception {
		byte[] firmado = ip2.comun.sgife.negocio.FirmasPrueba.firmarXML("<acta>firmada</acta>", "CN=Ana Ruiz,SERIALNUMBER=87654321X,C=ES");
		String id = new GDOCSgife(parametros).almacenarDocumento(firmado, "acta.xml")[0];
		String local = new String(new GDOCSgife(parametros).obtenerFirmasOriginalesXMLByFichero(firmado), "UTF-8");
		assertTrue(local, local.contains("DN=\"CN=Ana Ruiz,SERIALNUMBER=87654321X,C=ES\""));
		ip2.gdoc.core.beans.Firmas f = new es.mellelin.gestordocumentos.local.FirmadosUtils(parametros).getFirmas(firmado, null);
		assertTrue(f.getFirmasXML(), f.getFirmasXML().contains(">Ana Ruiz</CN><SERIALNUMBER>87654321X</SERIALNUMBER><C>ES</C></dn>"));
		String xml = ip2.gdoc.helpers.FirmasHelper.getFirmasXML(new GDOCSgife(parametros).obtenerFirmasOriginalesXMLByIdentificador(id), null, "SERVIDOR");
		assertTrue(xml, xml.contains(">Ana Ruiz</CN><SERIALNUMBER>87654321X</SERIALNUMBER><C>ES</C></dn>"));
	}
}
