/*
 * Drives the signed-document business classes the way the application does, with no configuration
 * passed in. Before any test runs, the class starts a signature server for tests and the web
 * container, and writes the SGIFE settings into the parameter table. It also binds a service token
 * in the container's JNDI, under a key built from the APLICACION parameter, and signs one XML
 * document that every test reuses. After the tests, the earlier JNDI entry is put back or removed,
 * the settings are cleared and the server is stopped. Each test checks a success path and then one
 * refusal by its message code.
 */
package ip2.comun.gestiondocumentosfirmados.negocio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.sgife.negocio.FirmasPrueba;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.cms.CMSSignedData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The signed-document facades as the application calls them: with no arguments, so the SGIFE
 * settings come from the parameter table and the application's SGIFE token from the container's
 * JNDI, where the token service left it; the signature service is its stand-in.
 */
public class DocumentosFirmadosTest {

	/**
	 * Parameter names. The values in arrancar are paired with them by index, so both arrays must
	 * keep the same order; parar clears the settings from this list.
	 */
	private static final String[] CLAVES = { "SISTEMA_SGIFE", "APLICACION_SGIFE", "URL_SERVICIO_SGIFE", "URL_SERVICIO_ENI",
			"URL_FICH_P12", "URL_FICH_KS", "URL_FICH_CA", "FORMA_ALMACEN_SGIFE", "FORMA_DESCARGA_SGIFE", "TIPO_ALMACEN_SGIFE" };
	private static ServidorFirmaStandIn servidor;
	private static ContenedorWeb contenedor;
	private static String claveToken;
	/**
	 * What the token key held before the tests, or null; parar uses it to restore JNDI.
	 */
	private static Object tokenAnterior;
	/**
	 * A document signed once in arrancar and shared by every test.
	 */
	private static byte[] firmado;
	/**
	 * Scratch directory for the files the tests write.
	 */
	private static File dir = new File("target/sgife");

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		contenedor = ContenedorWeb.arrancar();
		// Both service URLs point at the test server, the second under /eni; the rest are
		// certificate paths and signature formats.
		String[] valores = { "SIS", "APP", servidor.getUrlBase(), servidor.getUrlBase() + "/eni", "certificados/servidor.p12",
				"certificados/confianza.ks", "certificados/CA.ini", "XADES-X-L", "XADES-A", "TODOS" };
		for (int i = 0; i < CLAVES.length; i++) {
			contenedor.parametro(CLAVES[i], valores[i]);
		}
		// The key name ends with the APLICACION parameter, so it can only be built after the
		// container has started.
		claveToken = "WS_TOKENSER_SGIFE" + ComponenteConfiguracion.getInstancia().getParametro("APLICACION");
		// Map.put returns the value it replaces, which is kept so parar can restore it.
		tokenAnterior = ContenedorWeb.JNDI.put(claveToken, es.cylenia.pruebas.FirmaPruebas.TOKEN);
		firmado = FirmasPrueba.firmarXML("<oficio><texto>Remision</texto></oficio>", "CN=Eva Sanz,C=ES");
		dir.mkdirs();
	}

	@AfterClass
	public static void parar() throws Exception {
		// When no token was bound before, the key is removed rather than set to null, leaving JNDI
		// as it was.
		if (tokenAnterior == null) {
			ContenedorWeb.JNDI.remove(claveToken);
		} else {
			ContenedorWeb.JNDI.put(claveToken, tokenAnterior);
		}
		for (String k : CLAVES) {
			// Writes null for each setting written in arrancar.
			contenedor.parametro(k, null);
		}
		servidor.parar();
	}

	/**
	 * The error code carried by a functional exception's message.
	 */
	private static String codigo(ExcepcionFuncional e) {
		return e.getMensaje().getCodigo();
	}

	/** Signed or not; the signatures of a signed document, or its content from the file; an unsigned one is refused. */
	@Test
	public void verificarDocumentos() throws Exception {
		byte[] acuse = "<acuse><num>7</num></acuse>".getBytes("UTF-8");
		VerificarDocumentosNegocio negocio = new VerificarDocumentosNegocio();
		assertTrue(negocio.esDocFirmado(firmado));
		assertFalse(negocio.esDocFirmado(acuse));
		// Verifying bytes returns one row per signature, holding a status text and the signer's
		// subject; the shared document has one signer.
		String[][] firmas = negocio.verificarDocumento(firmado);
		assertEquals(1, firmas.length);
		assertEquals("Firma v\u00e1lida", firmas[0][0]);
		assertEquals("CN=Eva Sanz,C=ES", firmas[0][1]);

		File f = PruebasPKI.escribir(new File(dir, "oficio.xml"), firmado);
		// Verifying by path returns a status and the signed content, which ends with the original
		// XML.
		String[] r = negocio.verificarDocumento(f.getPath());
		assertEquals("Verificaci\u00f3n correcta", r[0]);
		assertTrue(r[1], r[1].endsWith("<oficio><texto>Remision</texto></oficio>"));
		// By path, an unsigned file is not an error: the status says it is not signed and the
		// content is the file as it is.
		r = negocio.verificarDocumento(PruebasPKI.escribir(new File(dir, "acuse.xml"), acuse).getPath());
		assertEquals("El documento no est\u00e1 firmado correctamente.", r[0]);
		assertEquals("<acuse><num>7</num></acuse>", r[1]);
		try {
			// The same unsigned bytes passed directly are refused instead, with code
			// FRACC.GDF.FUN.002.
			negocio.verificarDocumento(acuse);
			fail();
		} catch (ExcepcionFuncional e) {
			assertEquals("FRACC.GDF.FUN.002", codigo(e));
			assertEquals("El oficio no est\u00e1 firmado correctamente.", e.getMessage());
		}
	}

	/** The signed content of a signed document, from its bytes, a stream or its file; a missing file is an error. */
	@Test
	public void contenidoFirmado() throws Exception {
		GestionDocumentoFirmado negocio = new GestionDocumentoFirmado();
		// The content read from bytes, from a stream and from a file path must be equal in all
		// three cases.
		byte[] c = negocio.obtenerContenido(firmado);
		assertTrue(new String(c, "UTF-8").endsWith("<oficio><texto>Remision</texto></oficio>"));
		assertArrayEquals(c, IOUtils.toByteArray(negocio.obtenerContenido(new ByteArrayInputStream(firmado))));
		assertArrayEquals(c, negocio.obtenerContenido(PruebasPKI.escribir(new File(dir, "oficio2.xml"), firmado).getPath()));
		try {
			// A path to a file that does not exist raises FRACC.GDF.FUN.003.
			negocio.obtenerContenido(new File(dir, "no-existe.xml").getPath());
			fail();
		} catch (ExcepcionFuncional e) {
			assertEquals("FRACC.GDF.FUN.003", codigo(e));
		}
	}

	/** An acknowledgement of receipt signed by the service; an empty one is refused. */
	@Test
	public void firmarEnServidor() throws Exception {
		byte[] acuse = "<acuse><num>8</num></acuse>".getBytes("UTF-8");
		FirmarDocumentosNegocio negocio = new FirmarDocumentosNegocio();
		// The service signs the acknowledgement; the original bytes can be extracted from the
		// result, whose type is PKCS7 in XML.
		byte[] r = negocio.firmarDocumentoServidor(acuse, "acuse.xml", null);
		assertArrayEquals(acuse, es.cylenia.comunes.P7XML.obtenerOriginal(r));
		assertEquals(es.cylenia.comunes.P7XML.PKCS7_EN_XML, es.cylenia.comunes.P7XML.tipoDocumento(r));
		try {
			// An empty document is refused with FRACC.GDF.FUN.001.
			negocio.firmarDocumentoServidor(new byte[0], "acuse.xml", null);
			fail();
		} catch (ExcepcionFuncional e) {
			assertEquals("FRACC.GDF.FUN.001", codigo(e));
		}
	}
}
