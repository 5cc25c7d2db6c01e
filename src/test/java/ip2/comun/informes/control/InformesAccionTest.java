/*
 * Runs InformesAccion against a reports server started on a free local port, with the request and
 * session built as dynamic proxies. Before the tests, the server's URL, an auth setting and an
 * emptied temporary directory are written as application parameters; after them, the server is
 * stopped. Two tests generate one report and a merge of two, reading the PDF text back. A third
 * test merges two RTF files directly through GestorRtfs.
 */
package ip2.comun.informes.control;

import static org.junit.Assert.*;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.informes.EntornoPruebas;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.reports.standin.ServidorInformesOracle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/** The Oracle Reports action GEN_INF against the reports server stand-in on localhost. */
public class InformesAccionTest {

	private static ServidorInformesOracle servidor;

	@BeforeClass
	public static void arrancar() throws Exception {
		// Port 0 lets the server take a free port; its URL is then read back for the parameter.
		servidor = new ServidorInformesOracle(0);
		File temporal = new File("target/informes9/oracle");
		temporal.mkdirs();
		// Empties the directory so the later count of compras PDFs sees only this run's files.
		for (File f : temporal.listFiles())
			f.delete();
		EntornoPruebas.parametro("URL_COMUN_INF", servidor.getUrlComun());
		EntornoPruebas.parametro("CLAVE_CONFIG_INF", "P_AUTH_CODE=clave");
		EntornoPruebas.parametro("DIR_TEMPORAL_INF", temporal.getAbsolutePath());
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** A request of the test: its parameters, a session with the user name, and the attributes it is given. */
	private static HttpServletRequest peticion(Map<String, String> params, Map<String, Object> atributos) {
		// The session answers getId with a fixed id and every getAttribute with demo, whatever the
		// name asked; other methods return null.
		HttpSession sesion = (HttpSession) Proxy.newProxyInstance(InformesAccionTest.class.getClassLoader(), new Class[] {HttpSession.class},
				(p, m, a) -> m.getName().equals("getId") ? "SESION9ABCDEF" : m.getName().equals("getAttribute") ? "demo" : null);
		// Only the four methods below are backed; any other call, getAttribute included, returns
		// null, so what the action stores can only be read from the map.
		return (HttpServletRequest) Proxy.newProxyInstance(InformesAccionTest.class.getClassLoader(), new Class[] {HttpServletRequest.class}, (p, m, a) -> {
			switch (m.getName()) {
			case "getSession": return sesion;
			case "getParameter": return params.get(a[0]);
			case "getParameterNames": return Collections.enumeration(params.keySet());
			// Attributes the action sets are captured in the caller's map, where the test finds
			// the Bean.
			case "setAttribute": atributos.put((String) a[0], a[1]); return null;
			default: return null;
			}
		});
	}

	@Test
	public void informeSeGeneraEnElServidorDeInformes() throws Throwable {
		Map<String, String> params = new HashMap<String, String>();
		params.put("NUMINFORMES", "1");
		params.put("INFORME1", "ventas");
		params.put("FORMATO", "pdf");
		// Report parameters are named report_index_PARAM, with index 1 matching INFORME1.
		params.put("ventas_1_P_ANIO", "2026");
		Map<String, Object> atributos = new HashMap<String, Object>();
		// No response is given, so the document comes back only through the bean.
		new InformesAccion().ejecutar(peticion(params, atributos), null, 0);
		TODocumento doc = (TODocumento) ((BeanGenerico) atributos.get("Bean")).getObjeto("DOCREDIRECT");
		assertEquals("application/pdf", doc.getContentType());
		String texto = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(doc.getInputStream()), 1);
		// The returned PDF names the report file and its parameters, including P_USER demo taken
		// from the session proxy.
		assertTrue(texto, texto.contains("ventas.rdf") && texto.contains("P_ANIO 2026") && texto.contains("P_USER demo"));
	}

	@Test
	public void informesFusionadosEnUnPdf() throws Throwable {
		Map<String, String> params = new HashMap<String, String>();
		params.put("NUMINFORMES", "2");
		params.put("INFORME1", "ventas");
		params.put("INFORME2", "compras");
		params.put("FORMATO", "pdf");
		// Only the second report gets a parameter, named with index 2.
		params.put("compras_2_P_MES", "5");
		Map<String, Object> atributos = new HashMap<String, Object>();
		new InformesAccion().ejecutar(peticion(params, atributos), null, 1);
		TODocumento doc = (TODocumento) ((BeanGenerico) atributos.get("Bean")).getObjeto("DOCREDIRECT");
		PdfReader fusion = new PdfReader(doc.getInputStream());
		// Two reports of one page each give a merged PDF of two pages.
		assertEquals(2, fusion.getNumberOfPages());
		// the report server wrote each report where the action asked (desname), and the fusion joined them
		File[] compras = new File("target/informes9/oracle").listFiles((d, n) -> n.startsWith("compras") && n.endsWith(".pdf"));
		assertEquals(1, compras.length);
		String texto = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(compras[0].getAbsolutePath()), 1);
		assertTrue(texto, texto.contains("compras.rdf") && texto.contains("P_MES 5"));
	}

	/** Reports in RTF that end with their closing brace, with no line break after it, are merged into one balanced document. */
	@Test
	public void rtfsSinSaltoDeLineaFinalSeFusionan() throws Exception {
		File dir = new File("target/informes9");
		// Each RTF ends with its closing brace and no line break after it.
		java.nio.file.Files.write(new File(dir, "uno.rtf").toPath(), "{\\rtf1{\\f0 X}\nuno\\par}".getBytes("ISO-8859-1"));
		java.nio.file.Files.write(new File(dir, "dos.rtf").toPath(), "{\\rtf1{\\f0 X}\ndos\\par}".getBytes("ISO-8859-1"));
		ip2.comun.informes.negocio.utilidades.GestorRtfs.concatenarRtfs(new String[] {new File(dir, "uno.rtf").getPath(), new File(dir, "dos.rtf").getPath()},
				new File(dir, "fusion.rtf").getPath());
		// The first document keeps everything but its last brace. Then come "{\sect " and the
		// second document without its "{\rtf1" header, and a final brace closes the outer group,
		// so the braces stay balanced.
		assertEquals("{\\rtf1{\\f0 X}\nuno\\par{\\sect {\\f0 X}\ndos\\par}}",
				new String(java.nio.file.Files.readAllBytes(new File(dir, "fusion.rtf").toPath()), "ISO-8859-1"));
	}
}
