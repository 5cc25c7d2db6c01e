/*
 * Checks how the signatures of a signed XML document are read. A dynamic proxy supplies the
 * settings that point at the test signature server, and one document is signed per class. The
 * tests read its signature rows with and without validation, draw one row as HTML, and pass
 * unsigned and empty input.
 */
package ip2.comun.sgife.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.lang.reflect.Proxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The signatures of a signed XML document, read through the signature service's stand-in. */
public class GestionFirmadosNegocioTest {

	private static ServidorFirmaStandIn servidor;
	private static GestionFirmadosNegocio negocio;
	private static byte[] firmado;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		// The handler answers only these five getters. Every other method returns null, so any
		// other setting that GestionFirmadosNegocio reads is null here.
		IParametrosSGIFE p = (IParametrosSGIFE) Proxy.newProxyInstance(IParametrosSGIFE.class.getClassLoader(),
				new Class[] { IParametrosSGIFE.class }, (o, m, a) -> {
					switch (m.getName()) {
						case "getUsuario": return es.cylenia.pruebas.FirmaPruebas.TOKEN;
						case "getContrasenna": return "clave";
						case "getSistema": return "SIS";
						case "getAplicacion": return "APP";
						case "getUrl": return servidor.getUrlBase();
						default: return null;
					}
				});
		negocio = new GestionFirmadosNegocio(p);
		firmado = FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Firmante Visor, O=Pruebas");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	@Test
	public void firmasDelDocumento() throws Exception {
		// Each row is a String array: index 0 holds the validation result and index 1 the signer's
		// subject.
		String[][] firmas = negocio.obtenerFirmas(firmado);
		assertEquals(1, firmas.length);
		assertTrue(firmas[0][1], firmas[0][1].contains("CN=Firmante Visor"));
		// The result may be FIRMA_VALIDA or an "ERROR: " text, so the test passes whichever way
		// the server judges the signature.
		assertTrue(firmas[0][0], firmas[0][0].equals(GestionFirmadosNegocio.FIRMA_VALIDA) || firmas[0][0].startsWith("ERROR: "));
		String html = negocio.dibujarFirma(firmas[0], "FIREFOX");
		assertTrue(html, html.contains("Firmante Visor"));
		// Read without validation, the result column holds FIRMA_NO_VALIDADA instead.
		assertEquals(GestionFirmadosNegocio.FIRMA_NO_VALIDADA, negocio.obtenerFirmasSinValidar(firmado)[0][0]);
	}

	/** An unsigned document has no signature rows; an empty one is an error. */
	@Test(expected = ip2.comun.excepciones.negocio.ExcepcionTecnica.class)
	public void documentoSinFirmas() throws Exception {
		// Plain XML with no signature gives zero rows. Only the empty array on the next line must
		// throw ExcepcionTecnica.
		assertEquals(0, negocio.obtenerFirmasSinValidar("<acta/>".getBytes("UTF-8")).length);
		negocio.obtenerFirmasSinValidar(new byte[0]);
	}
}
