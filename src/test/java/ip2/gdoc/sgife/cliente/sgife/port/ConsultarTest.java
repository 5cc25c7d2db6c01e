/*
 * Drives the Axis Almacenar and Consultar ports against a local signature server that is started
 * once for the class. A document is stored with holders that receive its id and result code.
 * Consultar then resolves its identifiers twice: first from the id, then from the localizador
 * returned by the first lookup, and both must lead to the same id. The second test shows that the
 * Consultar stub's timeout ends a call to a socket that never answers.
 */
package ip2.gdoc.sgife.cliente.sgife.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.gdoc.sgife.cliente.sgife.axis.Comprimido;
import ip2.gdoc.sgife.cliente.sgife.axis.Documento;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.cliente.sgife.axis.Otrosdatos;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.net.URL;
import java.util.Base64;

import javax.xml.rpc.holders.StringHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Axis ServiciosFirma client (rpc/encoded) against the stand-in of the signature service. */
public class ConsultarTest {

	private static ServidorFirmaStandIn servidor;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** A document stored through the Almacenar port; its localizador and uuid are found from its id. */
	@Test
	public void almacenarYObtenerIdentificadores() throws Exception {
		// The same Firmante authenticates both ports; its third field is the test token.
		Firmante firmante = new Firmante("SIS", "APP", es.cylenia.pruebas.FirmaPruebas.TOKEN, "p", "");
		Almacenar almacenar = new Almacenar(new URL(servidor.getUrlBase() + "/almacenar"));
		// These holders are the rpc call's output parameters, and almacenarDocumento fills them
		// with the new id and the result.
		StringHolder id = new StringHolder();
		TresultadoHolder resultado = new TresultadoHolder();
		// The content goes as a Base64 string with type text/plain and Comprimido.nada as its
		// compression value.
		almacenar.almacenarDocumento(new Documento(Comprimido.nada, Base64.getEncoder().encodeToString("datos".getBytes()),
				"text/plain", null, "a.txt", null, null, null), new Otrosdatos(), firmante, true, id, resultado);
		assertEquals("000", resultado.value.getResultado());

		Consultar consultar = new Consultar(new URL(servidor.getUrlBase() + "/consultar"));
		// Only the second field, the id, is filled in the request, and the service returns the
		// other identifiers.
		Identificadores out = consultar.obtenerIdentificadores(firmante, new Identificadores(null, id.value, null, null));
		assertEquals(id.value, out.getIdSgife());
		assertNotNull(out.getLocalizador());
		// The reverse lookup fills only the third field, the localizador, and must return the
		// original id.
		Identificadores porLocalizador = consultar.obtenerIdentificadores(firmante, new Identificadores(null, null, out.getLocalizador(), null));
		assertEquals(id.value, porLocalizador.getIdSgife());
	}

	/** The time limit set on the stub bounds the call: a server that takes the request and never answers fails it. */
	@Test(timeout = 20000, expected = java.rmi.RemoteException.class)
	public void elTiempoMaximoDelStubLimitaLaLlamada() throws Exception {
		try (java.net.ServerSocket mudo = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
			// The stub is built directly with a null second argument, on a socket that accepts the
			// connection but never answers. Its 500 ms timeout must raise a RemoteException before
			// the 20 s test limit.
			ip2.gdoc.sgife.cliente.sgife.axis.ConsultarSStub stub = new ip2.gdoc.sgife.cliente.sgife.axis.ConsultarSStub(
					new URL("http://127.0.0.1:" + mudo.getLocalPort() + "/sgife/consultar"), null);
			stub.setTimeout(500);
			stub.obtenerIdentificadores(new Firmante("SIS", "APP", es.cylenia.pruebas.FirmaPruebas.TOKEN, "p", ""), new Identificadores(null, "1", null, null));
		}
	}
}
