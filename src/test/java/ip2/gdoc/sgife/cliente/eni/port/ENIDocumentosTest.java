/*
 * Runs the Axis ENIDocumentos client against a local signature server that is started once for the
 * class in arrancar and stopped in parar. The first test registers a document as ENI. It then
 * reads the content back by the SGIFE id and looks up the ENI id from that same id. The second
 * test shows that a wrong token comes back as a RemoteException whose message holds 705. The last
 * test points a stub at a socket that accepts connections but never replies, and checks that the
 * stub's timeout ends the call.
 */
package ip2.gdoc.sgife.cliente.eni.port;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.DatosContenido;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoDocumental;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoResultado;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaAltaDocENI_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaConsultarDocumento_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoConsultaIDENI;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoConsultaSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.TipoContenido;
import ip2.gdoc.sgife.cliente.eni.axis.TipoDocumento;
import ip2.gdoc.sgife.cliente.eni.axis.TipoEstadoElaboracion;
import ip2.gdoc.sgife.cliente.eni.axis.TipoMetadatos;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParametrosEntradaObtenerIdentificadorENI;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Axis ENI client against the stand-in of the signature service. */
public class ENIDocumentosTest {

	private static ServidorFirmaStandIn servidor;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/**
	 * Each call builds a new client on the server's base URL plus "/eni", so the tests share no
	 * client state.
	 */
	private static ENIDocumentos cliente() throws Exception {
		return new ENIDocumentos(new URL(servidor.getUrlBase() + "/eni"));
	}

	/** A document is registered as ENI, read back by its SGIFE id and its ENI id found. */
	@Test
	public void altaConsultaEIdentificador() throws Exception {
		// The mandatory metadata are one organ code, the current time as capture date, origin
		// FALSE, elaboration state EE01 and document type TD99.
		TipoMetadatos m = new TipoMetadatos();
		m.setOrgano(new String[] { "E00127603" });
		m.setFechaCaptura(Calendar.getInstance());
		m.setOrigenCiudadanoAdministracion(Boolean.FALSE);
		m.setEstadoElaboracion(new TipoEstadoElaboracion(ip2.gdoc.sgife.cliente.eni.axis.EnumEstadoElaboracion.EE01, null));
		m.setTipoDocumental(EnumTipoDocumental.TD99);
		// The raw bytes go in as the binary value of DatosContenido, and the second argument
		// carries "txt" as bytes.
		TipoContenido c = new TipoContenido(new DatosContenido(null, "hola ENI".getBytes(), null), "txt".getBytes(), null);
		ParametrosEntradaAltaDocENI_SGF p = new ParametrosEntradaAltaDocENI_SGF();
		p.setAutenticacion(new AutenticacionSGIFE("SIS", es.cylenia.pruebas.FirmaPruebas.TOKEN));
		p.setDocumento(new TipoDocumento(c, m, null, null));
		p.setNombreDoc("hola.txt");
		// With SOLOID as the result type, the test uses only the two ids from the result and reads
		// the content with a separate query.
		p.setTipoResultado(EnumTipoResultado.SOLOID);
		ResultadoSGIFE r = cliente().altaDocumentoENI_SGF(p);
		assertNotNull(r.getIdSgife());
		assertNotNull(r.getIdDocENI());

		// The SGIFE id from registration is sent as text to fetch the document; its binary content
		// must equal the bytes that were registered.
		ResultadoConsultaSGIFE consulta = cliente().consultarDocumento_SGF(
				new ParametrosEntradaConsultarDocumento_SGF(new AutenticacionSGIFE("SIS", es.cylenia.pruebas.FirmaPruebas.TOKEN), String.valueOf(r.getIdSgife())));
		assertArrayEquals("hola ENI".getBytes(), consulta.getDocumento().getContenido().getDatosContenido().getValorBinario());

		// The ENI id looked up from the SGIFE id must be the same one that registration returned.
		ResultadoConsultaIDENI id = cliente().obtenerIdentificadorENI(
				new TipoParametrosEntradaObtenerIdentificadorENI(new AutenticacionSGIFE("SIS", es.cylenia.pruebas.FirmaPruebas.TOKEN), String.valueOf(r.getIdSgife())));
		assertEquals(r.getIdDocENI(), id.getIdeni());
	}

	/** A wrong token is refused with the service's fault. */
	@Test
	public void tokenIncorrecto() throws Exception {
		try {
			// "malo" is not the test token, and the server's refusal reaches the client as a
			// RemoteException.
			cliente().consultarDocumento_SGF(new ParametrosEntradaConsultarDocumento_SGF(new AutenticacionSGIFE("SIS", "malo"), "1"));
			fail();
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("705"));
		}
	}

	/** The time limit set on the stub bounds the call: a server that takes the request and never answers fails it. */
	@Test(timeout = 20000, expected = RemoteException.class)
	public void elTiempoMaximoDelStubLimitaLaLlamada() throws Exception {
		// Port 0 takes a free port, and the backlog of 5 lets the system accept the connection
		// although nothing ever reads or answers it. Try-with-resources closes the socket
		// afterwards.
		try (java.net.ServerSocket mudo = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
			ENIDocumentos stub = new ENIDocumentos(new URL("http://127.0.0.1:" + mudo.getLocalPort() + "/sgife/eni"));
			// A 500 ms limit ends the call with a RemoteException well before JUnit's 20000 ms
			// limit; without it the test would fail on the JUnit timeout instead.
			stub.setTimeout(500);
			stub.consultarDocumento_SGF(new ParametrosEntradaConsultarDocumento_SGF(new AutenticacionSGIFE("SIS", "p"), "1"));
		}
	}
}
