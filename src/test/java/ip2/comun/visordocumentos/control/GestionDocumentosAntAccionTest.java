package ip2.comun.visordocumentos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.visordocumentos.negocio.TODocumentoEdicion;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXmlTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** VER_DOC_ED_ANT with the shipped T02 template: a Telcon form saved through the host's IGestionDocumento, opened again, printed, a field of it checked; a new one; a type outside the templates. */
public class GestionDocumentosAntAccionTest {

	@Test
	public void guardarYAbrir() throws Exception {
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
		File dir = new File("target/visor/documentos");
		dir.mkdirs();
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		String id = CifradorGestor.encrypt("61", CifradorGestor.claveSesion(n.sesion()), false);
		String[] doc = documento(id, "T02", "2024");

		Respuesta r = n.pedir(con(doc, "ESTADO", "2", "EJERCICIO", "2024"));
		assertEquals("/jsp/visordocumentos/DocumentoGuardado.jsp", r.destino);
		assertEquals("61", r.bean().getCampo("IDDOC"));
		String tcn = new String(Files.readAllBytes(new File(dir, "61").toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(tcn, tcn.contains("\r\n00000010000000000123" + "0101" + "   " + "2024#$"));

		r = n.pedir(con(doc, "ESTADO", "1"));
		assertEquals("text/html", r.tipo);
		assertTrue(r.cuerpo.toString("UTF-8"), r.cuerpo.toString("UTF-8").contains("value=\"2024\""));
		// a new document: the form of its type with its year
		r = n.pedir(con(documento("", "T02", "2025"), "ESTADO", "0"));
		assertTrue(r.cuerpo.toString("UTF-8"), r.cuerpo.toString("UTF-8").contains("value=\"2025\""));
		// printed: the PDF of the form, with its type, handed to the host (a file beside the document)
		new File(dir, "61.pdf").delete();
		r = n.pedir(con(doc, "ESTADO", "3", "EJERCICIO", "2024", "IMPORTE", "1500,00"));
		String pdf = TransformXmlTest.texto(Files.readAllBytes(new File(dir, "61.pdf").toPath()));
		assertTrue(pdf, pdf.contains("T02") && pdf.contains("1500,00"));
		// a field checked by the host's IGestionDocumento: "result|message" in the body
		r = n.pedir(con(doc, "ESTADO", "5", "TIPO_VAL", "EJERCICIO", "SECCION", "01", "VALOR1_VAL", "2024"));
		assertEquals("true|", r.cuerpo.toString("UTF-8"));
		r = n.pedir(con(doc, "ESTADO", "5", "TIPO_VAL", "EJERCICIO", "SECCION", "01", "VALOR1_VAL", "24"));
		assertEquals("false|El ejercicio ha de tener cuatro cifras", r.cuerpo.toString("UTF-8"));
		// a type of document outside the templates' folder is refused
		r = n.pedir(con(documento("", "../T02", "2025"), "ESTADO", "0"));
		assertEquals("/Errores.jsp", r.destino);
	}

	/** After a failed save (the edited data kept for the retry) another document opened is that document; the retry, without an id, reopens the edited data. */
	@Test
	public void abrirOtroTrasUnGuardadoFallido() throws Exception {
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		String clave = CifradorGestor.claveSesion(n.sesion());
		n.pedir(con(documento(CifradorGestor.encrypt("63", clave, false), "T02", "2023"), "ESTADO", "2", "EJERCICIO", "2023"));
		String[] otro = documento(CifradorGestor.encrypt("64", clave, false), "T02", "2026");
		n.pedir(con(otro, "ESTADO", "2", "EJERCICIO", "2026"));
		TODocumentoEdicion fallido = new TODocumentoEdicion();
		fallido.setStrIdDocumento("63");
		fallido.setStrTipoDoc("T02");
		fallido.setDocumento(Files.readAllBytes(new File("target/visor/documentos", "63").toPath()));
		java.util.Hashtable<String, Object> respaldo = new java.util.Hashtable<String, Object>();
		respaldo.put("DATOS", fallido);

		n.sesion().setAttribute("BACKUPDATOS", respaldo);
		String html = n.pedir(con(otro, "ESTADO", "1")).cuerpo.toString("UTF-8");
		assertTrue(html, html.contains("value=\"2026\""));
		n.sesion().setAttribute("BACKUPDATOS", respaldo);
		html = n.pedir("ACCION", "VER_DOC_ED_ANT", "ESTADO", "1").cuerpo.toString("UTF-8");
		assertTrue(html, html.contains("value=\"2023\""));
	}

	private static String[] documento(String id, String tipo, String ejercicio) {
		return new String[] { "ACCION", "VER_DOC_ED_ANT", "IDDOC", id, "TPDOC", tipo, "COE", "0000001", "NID", "0000000000123",
				"TIPOENV", "E", "NUMENV", "15", "EJC", ejercicio, "VERSION", "2" };
	}

	private static String[] con(String[] base, String... mas) {
		String[] r = java.util.Arrays.copyOf(base, base.length + mas.length);
		System.arraycopy(mas, 0, r, base.length, mas.length);
		return r;
	}
}
