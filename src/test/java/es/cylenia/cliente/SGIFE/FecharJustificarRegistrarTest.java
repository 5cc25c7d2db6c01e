package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import org.bouncycastle.cms.CMSSignedData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** SGIFE.Fechar, SGIFE.Justificar and SGIFE.Registrar over HTTP to the service stand-in. */
public class FecharJustificarRegistrarTest {

	private static ServidorFirmaStandIn servidor;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	private static byte[] contenidoFirmado(byte[] p7) throws Exception {
		// Reads the content carried inside the CMS signed data, as a byte array, so the caller can
		// compare it with the bytes it sent to be dated.
		return (byte[]) new CMSSignedData(p7).getSignedContent().getContent();
	}

	@Test
	public void fechar() throws Exception {
		Fechar f = new Fechar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		f.establecerURLServicio(servidor.getUrlBase());
		ElResultadoFirma r = f.fecharXMLEnServicio("<doc>a fechar</doc>".getBytes("UTF-8"), false);
		// The service message is the assertion text, so a failure shows its reason next to the
		// code.
		assertEquals(r.obtenerMensaje(), "000", r.obtenerCodigo());
		assertEquals("<doc>a fechar</doc>", new String(contenidoFirmado(r.obtenerDatos()), "UTF-8"));

		Fechar mal = new Fechar("otra", Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		mal.establecerURLServicio(servidor.getUrlBase());
		r = mal.fecharXMLEnServicio("<doc/>".getBytes("UTF-8"), false);
		// A user the service does not accept gives code 540 and an empty data array rather than an
		// exception.
		assertEquals("540", r.obtenerCodigo());
		assertEquals(0, r.obtenerDatos().length);
	}

	/** The receipt is the server's signed JustificanteXML, with the document's digest. */
	@Test
	public void justificar() throws Exception {
		Justificar j = new Justificar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		j.establecerURLServicio(servidor.getUrlBase());
		ElResultadoFirma r = j.obtenerJustificante("documento".getBytes("UTF-8"), Entorno.SISTEMA, "OTRAAPP");
		assertEquals(r.obtenerMensaje(), "000", r.obtenerCodigo());
		String justificante = new String(r.obtenerDatos(), "UTF-8");
		// The receipt's ID must be digits only, with at least one digit.
		assertTrue(justificante, es.cylenia.comunes.JustificanteXML.obtenerID(justificante).matches("\\d+"));
		// The digest held in the receipt must equal the one the server-side store computes for the
		// same bytes.
		assertArrayEquals(es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl.resumen("documento".getBytes("UTF-8")),
				es.cylenia.comunes.JustificanteXML.obtenerResumen(justificante));
	}

	@Test
	public void registrar() throws Exception {
		Registrar reg = new Registrar(servidor.getUrlBase());
		String r = reg.registrar("<registro/>".getBytes("UTF-8"));
		assertTrue(r, r.matches("000#\\d+"));
		// Nothing listens on loopback port 1, so the connection fails, and the client returns the
		// "001#" text instead of throwing.
		assertEquals("001#Problema conexión servicio", new Registrar("http://127.0.0.1:1/sgife").registrar(new byte[] { 1 }));
	}
}
