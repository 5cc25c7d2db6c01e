/*
 * Runs GestionDocumentosAccion directly on requests built by the query test environment, then
 * reads the result bean the action stores on the request. The main test uploads two text documents
 * and finds one by a title prefix and by a content prefix. It streams that document's content
 * back, synchronises the index and deletes the document, so each step depends on the ones before.
 * The other test checks that a non-numeric document id is refused with a functional exception.
 */
package ip2.comun.gestiondocumentos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.gestiondocumentos.control.utilidades.Constantes;
import ip2.comun.gestiondocumentos.negocio.TOInfoDocumento;

import java.io.File;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The document repository: upload (multipart), search by title and by content (Oracle Text
 * CONTAINS on H2), streaming of the BLOB, index synchronisation and deletion.
 */
public class GestionDocumentosAccionTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EntornoPruebas.preparar();
		// Makes sure target/visor/gdoc exists before any test; mkdirs leaves an existing directory
		// as it is.
		new File("target/visor/gdoc").mkdirs();
	}

	/**
	 * Runs the action in the given state and returns the bean it stored under the request
	 * attribute Bean. Exceptions from the action pass straight through, which
	 * identificadorNoNumerico relies on.
	 */
	private static BeanGenerico ejecutar(HttpServletRequest req, int estado) throws Throwable {
		new GestionDocumentosAccion().ejecutar(req, EntornoPruebas.respuesta(), estado);
		return (BeanGenerico) req.getAttribute("Bean");
	}

	/**
	 * Criteria are name/value pairs for the request; the result is the document list the search
	 * left in the bean.
	 */
	private static ArrayList buscar(String... criterios) throws Throwable {
		return (ArrayList) ejecutar(EntornoPruebas.peticion(criterios), Constantes.E_BUSCAR_DOCUMENTOS)
				.getObjeto(Constantes.PARAM_BEAN_LISTA_DOCUMENTOS);
	}

	@Test
	public void altaBusquedaDescargaYBaja() throws Throwable {
		byte[] texto = "Informe anual de la tesoreria del ejercicio".getBytes("UTF-8");
		ejecutar(EntornoPruebas.multipart("CONTENIDO", "informe.txt", texto, "TITULO", "Informe anual", "FORMATO", "txt"),
				Constantes.E_INSERTAR_DOCUMENTO);
		ejecutar(EntornoPruebas.multipart("CONTENIDO", "acta.txt", "Acta de la reunion".getBytes("UTF-8"),
				"TITULO", "Acta", "FORMATO", "txt"), Constantes.E_INSERTAR_DOCUMENTO);

		// Of the titles Informe anual and Acta, only the first starts with inform, so the prefix
		// search must return exactly one.
		ArrayList porTitulo = buscar("TITULO", "inform*");
		assertEquals(1, porTitulo.size());
		TOInfoDocumento info = (TOInfoDocumento) porTitulo.get(0);
		// The format was uploaded as txt and is listed upper-cased.
		assertEquals("TXT", info.getFormato());

		// Only the first document's text contains a word starting with tesorer, and the hit must
		// carry the same id as the title hit.
		ArrayList porContenido = buscar("CONTENIDO", "tesorer*");
		assertEquals(1, porContenido.size());
		assertEquals(info.getId(), ((TOInfoDocumento) porContenido.get(0)).getId());
		// A word found in neither document gives an empty list rather than an error.
		assertEquals(0, buscar("CONTENIDO", "presupuesto").size());

		TODocumento doc = (TODocumento) ejecutar(EntornoPruebas.peticion("ID", String.valueOf(info.getId())),
				Constantes.E_MOSTRAR_CONTENIDO_DOCUMENTO).getObjeto("DOCREDIRECT");
		// The download is named documento.txt, not after the uploaded informe.txt, and its text
		// must equal the uploaded bytes.
		assertEquals("documento.txt", doc.getFileName());
		assertEquals("text/plain", doc.getContentType());
		assertEquals(new String(texto, "UTF-8"), new String(IOUtils.toByteArray(doc.getInputStream()), "UTF-8"));
		// Notifies the document's callback once its stream has been read, as happens after a
		// download.
		doc.getCallback().notificar();

		ejecutar(EntornoPruebas.peticion(), Constantes.E_SINCRONIZAR_INDICE);
		// The deletion is confirmed by the same title search coming back empty.
		ejecutar(EntornoPruebas.peticion("ID", String.valueOf(info.getId())), Constantes.E_ELIMINAR_DOCUMENTOS);
		assertTrue(buscar("TITULO", "inform*").isEmpty());
	}

	@Test(expected = ip2.comun.excepciones.negocio.ExcepcionFuncional.class)
	public void identificadorNoNumerico() throws Throwable {
		// uno cannot be read as a number, and the test expects ExcepcionFuncional rather than a
		// parse error.
		ejecutar(EntornoPruebas.peticion("ID", "uno"), Constantes.E_MOSTRAR_CONTENIDO_DOCUMENTO);
	}
}
