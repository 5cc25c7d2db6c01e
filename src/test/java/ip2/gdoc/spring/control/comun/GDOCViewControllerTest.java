/*
 * Stores a small PDF through GDOCSgife on a local signature server and places a viewer model in
 * the FRACC application session of the current thread. It then downloads the PDF through a
 * controller subclass and checks the body, status, content type and disposition header.
 * VisorController always selects the first document and returns a fixed identity, so the test
 * controls both. The order matters: the session and its user must exist before the key is built,
 * because the key contains the user id, and the model must be stored under that key before
 * descarga. Nested finally blocks release the session and then stop the server.
 */
package ip2.gdoc.spring.control.comun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.FRACCAppSession;
import ip2.comun.appsession.negocio.RequestContextUtil;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.sgife.ParametrosPrueba;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.visor.ModeloPantallaVisor;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.http.ResponseEntity;

/** The host's viewer controller downloads a stored document from the model kept in the FRACC application session. */
public class GDOCViewControllerTest {

	/** The host application's controller, as in the README. */
	static class VisorController extends GDOCViewController {
		/**
		 * Set by the test before any call. getIdentidad returns it for every document.
		 */
		IParametrosSGIFE identidad;

		public Documento getDocumento(List<Documento> documentos, List<String> ids, String idDoc, String visor) {
			// Ignores the ids, the requested document id and the viewer name. An empty list throws
			// IndexOutOfBoundsException.
			return documentos.get(0);
		}

		public IParametrosSGIFE getIdentidad(Documento documento) {
			return identidad;
		}

		public ResponseEntity<byte[]> descarga(String clave) throws Exception {
			// Delegates to the inherited obtenerRespuesta with the disposition name "attachment",
			// which the test later finds in the Content-Disposition header.
			return obtenerRespuesta("descarga", "attachment", clave, VISOR_A_NOMBRE);
		}
	}

	@Test
	public void descargaDesdeElModeloEnSesion() throws Exception {
		ServidorFirmaStandIn servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		try {
			VisorController visor = new VisorController();
			visor.identidad = new ParametrosPrueba(servidor.getUrlBase());
			// A minimal PDF encoded as ISO-8859-1, so each character becomes one byte. The
			// downloaded body must equal this same array.
			byte[] pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes("ISO-8859-1");
			// Element 0 of the store result is the SGIFE id that the document below refers to.
			String idSgife = new GDOCSgife(visor.identidad).almacenarDocumento(pdf, "informe.pdf")[0];

			// La sesion de aplicacion del hilo, como la crea el framework para una peticion
			RequestContextUtil.getRequestContextFactory().create().setAppSession(new FRACCAppSession());
			try {
				// User 42 must be in the session before crearClaveParaAlmacenarEnContexto runs,
				// because the key is built from it.
				ControlAppSession.getControlAppSession().getAppSessionActiva().setAttribute(AppSession.NOM_ATRIB_APPSESSION_USUARIO, new Usuario(42L));
				Documento documento = new Documento();
				documento.getIdentificacion().setIdSgife(idSgife);
				documento.getIdentificacion().setIdDocumento("D1");
				documento.getContenido().setNombreFichero("informe.pdf");
				ModeloPantallaVisor modelo = new ModeloPantallaVisor();
				modelo.setDocumento(documento);
				modelo.setListaDocumentos(Collections.singletonList(documento));
				String clave = visor.crearClaveParaAlmacenarEnContexto(modelo);
				// Traced from this setup: user id 42 and document id "D1" give the key
				// "GDOC-42-D1".
				assertEquals("GDOC-42-D1", clave);
				// descarga looks the model up by this key, so it must be stored before the
				// download.
				ControlAppSession.getControlAppSession().getAppSessionActiva().setAttribute(clave, modelo);

				ResponseEntity<byte[]> r = visor.descarga(clave);
				assertArrayEquals(pdf, r.getBody());
				assertEquals(200, r.getStatusCodeValue());
				assertEquals("application/pdf", String.valueOf(r.getHeaders().getContentType()));
				String disposicion = r.getHeaders().getFirst("Content-Disposition");
				// The header must carry both the name "attachment" and the file name set on the
				// document's content.
				assertTrue(disposicion, disposicion.contains("name=\"attachment\"") && disposicion.contains("filename=\"informe.pdf\""));
			} finally {
				// Releases the thread's application session even when an assertion fails.
				ControlAppSession.getControlAppSession().liberarRecursosAppSession();
			}
		} finally {
			servidor.parar();
		}
	}
}
