package ip2.comun.visordocumentos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.gdoc.core.configuracion.jaxb.notcn.Propuesta;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** VER_DOC_ED_NOTCN: a stored proposal, read through the host's IGestionDocumento, opened in the editor, then saved. */
public class GestionDocumentosNoTelconAccionTest {

	@Test
	public void abrirPropuesta() throws Exception {
		VerDocumentosAccionTest.documento("52", "<documento><titulo>Obras del puerto</titulo><ejercicio>2024</ejercicio></documento>".getBytes("UTF-8"), null);
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		String id = CifradorGestor.encrypt("52", CifradorGestor.claveSesion(n.sesion()), false);

		Respuesta r = n.pedir("ACCION", "VER_DOC_ED_NOTCN", "ESTADO", "1", "IDDOC", id, "TPDOC", "PRP", "EJC", "2023");
		assertEquals("/jsp/visordocumentos/Propuesta.jsp", r.destino);
		Propuesta p = (Propuesta) r.peticion.getAttribute("propuesta");
		assertEquals("Obras del puerto", p.getTitulo());
		assertEquals("PRP", r.bean().getCampo("TPDOC"));
		assertEquals("52", r.bean().getCampo("IDDOC"));

		// saved: the proposal of the form's fields, as the host's document
		r = n.pedir("ACCION", "VER_DOC_ED_NOTCN", "ESTADO", "2", "IDDOC", id, "TPDOC", "PRP", "EJC", "2023", "TITULO", "Señalización del dique, 3 €", "EJERCICIO", "2025");
		assertEquals("/jsp/visordocumentos/DocumentoGuardado.jsp", r.destino);
		// no COE in the form: the document is saved with the default one
		assertEquals("0000000", r.bean().getCampo("COE"));
		String xml = new String(Files.readAllBytes(new File("target/visor/documentos", "52").toPath()), "Windows-1252");
		assertTrue(xml, xml.contains("<titulo>Señalización del dique, 3 €</titulo>") && xml.contains("IRIS_Propuesta.xsd"));
		// and read back as written
		r = n.pedir("ACCION", "VER_DOC_ED_NOTCN", "ESTADO", "1", "IDDOC", id, "TPDOC", "PRP", "EJC", "2023");
		assertEquals("Señalización del dique, 3 €", ((Propuesta) r.peticion.getAttribute("propuesta")).getTitulo());

		// the data kept after a failed save of another document serve its retry alone, not this document opened
		ip2.comun.visordocumentos.negocio.TODocumentoEdicion fallido = new ip2.comun.visordocumentos.negocio.TODocumentoEdicion();
		fallido.setStrIdDocumento("53");
		java.util.Hashtable<String, Object> respaldo = new java.util.Hashtable<String, Object>();
		respaldo.put("DATOS", fallido);
		n.sesion().setAttribute(GestionDocumentosNoTelconAccion.class.getName(), respaldo);
		r = n.pedir("ACCION", "VER_DOC_ED_NOTCN", "ESTADO", "1", "IDDOC", id, "TPDOC", "PRP", "EJC", "2023");
		assertEquals("52", r.bean().getCampo("IDDOC"));
	}
}
