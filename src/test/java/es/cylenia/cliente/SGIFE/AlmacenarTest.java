/*
 * Drives the SGIFE client classes over HTTP against a ServidorFirmaStandIn started once for the
 * class through Entorno.servidor. Almacenar stores documents, and the tests read them back through
 * Consultar, Visualizar or direct SQL on ALMACENDOCS to check what the service kept. The signer
 * Entorno built in arrancar signs XML through VisualizarTest.xmlFirmado. Other Entorno objects
 * supply a revoked certificate, a foreign CA or a wrong key. The tests cover storing, deleting and
 * restoring, refusing invalid signatures, archiving versus plain storage, two-step signing with a
 * digest signed outside the server, and batch storage through the server's pool.
 */
package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.security.Signature;
import java.util.Base64;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** SGIFE.Almacenar over HTTP to the service stand-in, read back through SGIFE.Consultar. */
public class AlmacenarTest {

	private static ServidorFirmaStandIn servidor;
	private static Entorno firmante;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
		firmante = new Entorno("Firmante Almacen");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/**
	 * Every Almacenar gets the same service URL and only the user varies, so "mala" exercises a
	 * user the service refuses.
	 */
	private static Almacenar almacenar(String usuario) {
		Almacenar a = new Almacenar(usuario, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		a.establecerURLServicio(servidor.getUrlBase());
		return a;
	}

	/**
	 * Reads always use the default user, so the check depends only on what was stored and not on
	 * who stored it.
	 */
	private static byte[] leer(String id) throws GenericException {
		Consultar c = new Consultar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		c.establecerURLServicioConsultar(servidor.getUrlBase());
		return c.leerUnoRepositorio(id);
	}

	@Test
	public void guardarBorrarRecuperar() throws Exception {
		byte[] xml = VisualizarTest.xmlFirmado(firmante, "<acta>guardada</acta>");
		Almacenar a = almacenar(Entorno.USUARIO);
		String id = a.guardarUno(xml, new String[] { "EXP=1" }, null, "127.0.0.1", "OF1", Boolean.FALSE, null, "acta",
				"text/xml");
		assertArrayEquals(xml, leer(id));

		a.borrar(id);
		try {
			leer(id);
			fail("a deleted document cannot be read");
		} catch (GenericException e) {
			// A deleted document reads as error 111, and recuperar makes it readable again with
			// the same bytes.
			assertEquals("111", e.getErrorCode());
		}
		a.recuperar(id);
		assertArrayEquals(xml, leer(id));
		// These two calls are only checked to complete without an exception.
		a.reselladoSistema(Entorno.SISTEMA, Calendar.getInstance(), Calendar.getInstance());
		a.archivarSI(Entorno.SISTEMA);

		try {
			almacenar("mala").guardarUno(xml, null, null, null, null, Boolean.FALSE, null, "acta", "text/xml");
			fail();
		} catch (SGIFEException e) {
			// The unknown user is refused with code 540.
			assertEquals("540", e.getErrorCode());
		}
	}

	/** The validated store refuses a tampered, a revoked and an untrusted signature, and stores none of them. */
	@Test
	public void firmasNoValidasNoSeGuardan() throws Exception {
		java.security.PrivateKey claveCA = es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate();
		java.io.File crl = java.io.File.createTempFile("revocados", ".crl");
		// The CRL file is created empty first so that its URI can go into the revoked signer's
		// Entorno. It is filled only afterwards, because its content lists that signer's
		// certificate, which exists only once the Entorno is built.
		Entorno revocado = new Entorno("Revocado", es.cylenia.pruebas.FirmaPruebas.CA, claveCA, crl.toURI().toString());
		es.cylenia.core.PruebasPKI.escribir(crl, es.cylenia.core.PruebasPKI.crl(es.cylenia.pruebas.FirmaPruebas.CA, claveCA,
				new java.security.cert.X509Certificate[] { revocado.certificado }).getEncoded());
		java.security.KeyPair otra = es.cylenia.core.PruebasPKI.claves();
		Entorno ajeno = new Entorno("Ajeno", es.cylenia.core.PruebasPKI.ca("CN=Otra CA,C=ES", otra), otra.getPrivate(), null);
		// The first entry is signed over "uno" and then edited to "dos", so its content no longer
		// matches the signature. The expected codes below follow the same order: 241 for the
		// edited signature, 510 for the revoked one and 512 for the foreign CA.
		byte[][] firmas = { new String(VisualizarTest.xmlFirmado(firmante, "<acta>uno</acta>"), "UTF-8").replace("uno", "dos").getBytes("UTF-8"),
				VisualizarTest.xmlFirmado(revocado, "<acta>revocada</acta>"), VisualizarTest.xmlFirmado(ajeno, "<acta>ajena</acta>") };
		// Comparing the ALMACENDOCS row count before and after shows that none of the three
		// refused documents was stored.
		String antes = filas();
		for (int i = 0; i < firmas.length; i++) {
			try {
				almacenar(Entorno.USUARIO).guardarUno(firmas[i], null, null, null, null, Boolean.FALSE, null, "acta", "text/xml");
				fail("stored " + i);
			} catch (SGIFEException e) {
				assertEquals(new String[] { "241", "510", "512" }[i], e.getErrorCode());
			}
		}
		assertEquals(antes, filas());
	}

	private static String filas() throws Exception {
		try (java.sql.Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM ALMACENDOCS")) {
			rs.next();
			return rs.getString(1);
		}
	}

	/** archivar stores with archiving, guardar without; the conversion state tells them apart. */
	@Test
	public void archivarFrenteAGuardar() throws Exception {
		byte[] xml = VisualizarTest.xmlFirmado(firmante, "<acta>archivada</acta>");
		Almacenar a = almacenar(Entorno.USUARIO);
		// substring(4) drops the first four characters of the returned string, keeping the id that
		// estado expects.
		String archivado = a.archivarUnoNoValidaCertsIncondicional(xml, null, null, null, null, Boolean.FALSE, null, "acta",
				"text/xml").substring(4);
		String guardado = a.guardarUnoNoValidaCertsIncondicional(xml, null, null, null, null, Boolean.FALSE, null, "acta",
				"text/xml").substring(4);
		assertEquals("ARCHIVADO", estado(archivado));
		assertEquals("PENDIENTE", estado(guardado));
	}

	private static String estado(String id) throws Exception {
		Visualizar v = new Visualizar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		Consultar c = new Consultar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		c.establecerURLServicioConsultar(servidor.getUrlBase());
		// The id is turned into a UUID through Visualizar, and the first conversion record for
		// that UUID gives the state.
		return c.obtenerInfoConversion(null, null, v.obtenerUUIDById(id).getUid(), null)[0].getEstado();
	}

	/**
	 * getCadenaAFirmar gives the digest of the XML signature that the server prepares with the signer's
	 * certificate; componerFirmaYAlmacenar puts the signed digest in it and stores the signed document,
	 * which the service validates.
	 */
	@Test
	public void firmaEnDosPasos() throws Exception {
		byte[] contrato = "<contrato>en dos pasos</contrato>".getBytes("UTF-8");
		Almacenar a = almacenar(Entorno.USUARIO);
		// The contract is stored unsigned and unconditionally, and its id is then used for both
		// signing steps.
		String id = a.guardarUnoIncondicionalLoc(contrato, null, null, null, null, Boolean.FALSE, null, "contrato", "text/xml", null, null).getId();
		try {
			a.componerFirmaYAlmacenar(id, Base64.getEncoder().encodeToString(new byte[128]), false, null, null);
			fail("nothing to compose before the string to sign");
		} catch (SGIFEException e) {
			assertEquals("443", e.getErrorCode());
		}
		String cert = Base64.getEncoder().encodeToString(firmante.certificado.getEncoded());
		String cadena = a.getCadenaAFirmar(id, "firmante", "Madrid", null, cert, null, false, null, null);
		// The returned string is the Base64 of the digest; it is decoded to raw bytes so it can be
		// wrapped after the prefix.
		byte[] resumen = Base64.getDecoder().decode(cadena);

		// PKCS#1 signature of the DigestInfo, as a token or applet makes it from the digest alone.
		byte[] prefijo = new java.math.BigInteger("3031300d060960864801650304020105000420", 16).toByteArray();
		byte[] digestInfo = new byte[prefijo.length + resumen.length];
		System.arraycopy(prefijo, 0, digestInfo, 0, prefijo.length);
		System.arraycopy(resumen, 0, digestInfo, prefijo.length, resumen.length);
		// NONEwithRSA hashes nothing: it pads and signs the given bytes as they are, which is why
		// the DigestInfo is built by hand above.
		Signature s = Signature.getInstance("NONEwithRSA");
		// A fresh Entorno brings a key that does not match the certificate given to
		// getCadenaAFirmar, so the service refuses the result with 241.
		s.initSign(new Entorno("Otra clave").claves.getPrivate());
		s.update(digestInfo);
		try {
			a.componerFirmaYAlmacenar(id, Base64.getEncoder().encodeToString(s.sign()), false, null, null);
			fail("a signature made with another key is refused");
		} catch (SGIFEException e) {
			assertEquals("241", e.getErrorCode());
		}
		// initSign resets the Signature, so the same object signs the same DigestInfo again, this
		// time with the signer's key.
		s.initSign(firmante.claves.getPrivate());
		s.update(digestInfo);
		ResultadoAlmacenamiento r = a.componerFirmaYAlmacenar(id, Base64.getEncoder().encodeToString(s.sign()), false, null, null);
		assertNotNull(r.getLocalizador());

		String firmado = new String(leer(r.getId()), "UTF-8");
		// the signer's certificate (its Base64 as the signature wraps it) and a signature the service validates
		assertTrue(firmado, firmado.contains("en dos pasos") && firmado.replaceAll("&#xd;|\\s", "").contains(cert));
		Validar v = new Validar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		// The failure message is the service's own description of why the signature is invalid.
		assertTrue(v.validar(r.getId()).obtenerDescripcionInvalidez(), v.validar(r.getId()).esValido());
	}

	/**
	 * A batch goes through the server's pool: each document is stored by its own job, with the server's
	 * receipt; with a token the service refuses, each entry comes back with its error and the batch ends.
	 */
	@Test(timeout = 60000)
	public void loteEnElPool() throws Exception {
		// Each document carries its index in its content, so each stored row can be matched to its
		// entry.
		es.cylenia.comunes.DocumentoAAlmacenar[] docs = new es.cylenia.comunes.DocumentoAAlmacenar[2];
		for (int i = 0; i < docs.length; i++) {
			docs[i] = new es.cylenia.comunes.DocumentoAAlmacenar(("<lote>" + i + "</lote>").getBytes("UTF-8"), null, null, null, null,
					Boolean.FALSE, null, "lote", "text/xml");
		}
		es.cylenia.comunes.JustificanteXML[] j = almacenar(Entorno.USUARIO).guardarUnoJustificanteIncondicionalPooleado(false, docs);
		for (int i = 0; i < docs.length; i++) {
			// The instance obtenerID gives each receipt's status, expected to be "000". The static
			// obtenerID pulls the stored document's id out of the receipt XML.
			assertEquals("000", j[i].obtenerID());
			String id = es.cylenia.comunes.JustificanteXML.obtenerID(new String(j[i].obtenerFirma(), "UTF-8"));
			// Long.parseLong keeps the concatenated query numeric and fails the test if the id is
			// not a number.
			try (java.sql.Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
					java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = " + Long.parseLong(id))) {
				assertTrue(rs.next());
				assertEquals("<lote>" + i + "</lote>", new String(rs.getBytes(1), "UTF-8"));
			}
		}
		// With the refused user, every entry gets "-1" instead of an id.
		assertArrayEquals(new String[] { "-1", "-1" }, almacenar("mala").guardarUnoIncondicionalPooleado(docs));
	}
}
