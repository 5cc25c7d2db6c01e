/*
 * Runs the help-resource action end to end against one shared container and signed-in browser,
 * started once per class in arrancar, so every test sees the same database with the seeded project
 * AYUDAGEN and removes what it creates. Most steps go through the browser as ordinary requests.
 * The multipart states instead go through ejecutar, which builds a form-data request, wraps it in
 * proxies that supply the session and the application folder, and calls RecursoAccion directly.
 * The last test drives GeneradorZIP alone with a stream that fails when closed.
 */
package ip2.comun.ayuda.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.ayuda.datos.TOAyuda;
import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.utilidades.GeneradorZIP;
import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.filtros.vista.VODatosFiltro;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GAYUDAREC: help resources of the seeded project AYUDAGEN created with their help text, picked from the query
 * engine's listing of VTAYUDAREC (FPSS, RSP), changed and deleted through ServletAccion; a document associated to
 * a resource, downloaded and its references kept (the multipart states, called on the action as the container
 * hands them in); the resource-project states.
 */
public class RecursoAccionTest {

	private static ContenedorWeb c;
	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		c = ContenedorWeb.arrancar();
		n = c.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		new File("target/visor/ayuda").mkdirs();
	}

	@Test
	public void altaSeleccionModificacionYBaja() throws Exception {
		// The test expects state 0 to load one project and three resource types for the form's
		// combos.
		Respuesta r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "0");
		assertEquals(1, ((Vector) r.bean().getObjeto("vProyectos")).size());
		assertEquals(3, ((Vector) r.bean().getObjeto("vTipoRecursos")).size());

		// The parameter seleccionados carries the codes to reference, so GLOSARIO becomes the
		// first reference of FAQ.
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "FAQ", "CODTPREC", "1", "TXTLINKREC", "Preguntas",
				"CODRECPADRE", "INICIO", "ORDAYUDA", "5", "TITAYUDA", "Preguntas frecuentes", "TXTAYUDA", "Respuestas", "seleccionados", "GLOSARIO");
		assertEquals("Se ha creado el recurso FAQ del proyecto AYUDAGEN", r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		assertEquals("Preguntas frecuentes", ((TOAyuda) r.peticion.getAttribute("toAyuda")).getTITAYUDA());
		assertEquals("GLOSARIO", ((TORecurso) r.peticion.getAttribute("toRecurso")).getReferencias()[0].getCODREC());

		// the selection: the filter window of VTAYUDAREC, its listing (with the parent's link text) back to state 3
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "2");
		assertEquals("/jsp/fpss/FiltroSalida.jsp", r.destino);
		assertEquals("VTAYUDAREC", ((VODatosFiltro) r.peticion.getAttribute(IConstantes.ATTRIBUTE_DATOS_FILTRO)).getCodigoTabla());
		// DETALLEACC and DETALLEST make each row of the RSP listing point back to GAYUDAREC state
		// 3.
		r = n.pedir("ACCION", "RSP", "ESTADO", "0", "TABLA", "VTAYUDAREC", "DETALLEACC", "GAYUDAREC", "DETALLEST", "3",
				"SALIDA", "VTAYUDAREC.CODPRY|VTAYUDAREC.CODREC|VTAYUDAREC.TXTLINKRECPADRE", "FILTRO", "VTAYUDAREC.CODREC=FAQ");
		assertEquals(1, r.bean().getNumElemsLista("SELECTOR"));
		assertEquals("Inicio", r.bean().getValorLista("SELECTOR", 1, "VTAYUDAREC.TXTLINKRECPADRE"));
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "3", "FILTRO", "VTAYUDAREC.CODPRY=AYUDAGEN|VTAYUDAREC.CODREC=FAQ");
		assertEquals("Preguntas", ((TORecurso) r.peticion.getAttribute("toRecurso")).getTXTLINKREC());
		assertEquals("Respuestas", ((TOAyuda) r.peticion.getAttribute("toAyuda")).getTXTAYUDA());

		// changed without references and without help: both are removed
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "4", "CODPRY", "AYUDAGEN", "CODREC", "FAQ", "CODTPREC", "2", "URLREC", "/ayuda/faq.html",
				"TXTLINKREC", "FAQ", "CODRECPADRE", "INICIO", "ORDAYUDA", "6");
		assertEquals("FRACC.AYD.GES.MEW.005", r.bean().getCampo("MSG_NUM"));
		assertEquals("/ayuda/faq.html", ((TORecurso) r.peticion.getAttribute("toRecurso")).getURLREC());
		// Both counts are non-negative, so a sum of 0 proves that each table has no row for FAQ.
		assertEquals(0, c.cuenta("SELECT COUNT(*) FROM TBAYUDABD WHERE CODREC='FAQ'") + c.cuenta("SELECT COUNT(*) FROM TBAYUDAREF WHERE CODREC='FAQ'"));

		// a parent is not deleted; a resource whose parent does not exist is not stored
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "5", "CODPRY", "AYUDAGEN", "CODREC", "INICIO");
		assertEquals("FRACC.AYD.GES.FUN.010", r.bean().getCampo("ERR_NUM"));
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "HUERFANO", "CODTPREC", "2", "CODRECPADRE", "NOEXISTE");
		assertEquals("FRACC.AYD.GES.FUN.009", r.bean().getCampo("ERR_NUM"));
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "5", "CODPRY", "AYUDAGEN", "CODREC", "FAQ");
		assertEquals("FRACC.AYD.GES.MEW.006", r.bean().getCampo("MSG_NUM"));
		assertEquals(0, c.cuenta("SELECT COUNT(*) FROM TBAYUDAREC WHERE CODREC IN ('FAQ', 'HUERFANO')"));
		assertEquals("/jsp/ayuda/Recursos.jsp", n.pedir("ACCION", "GAYUDAREC", "ESTADO", "13").destino);
	}

	@Test
	public void documentoDeUnRecurso() throws Exception {
		// Removes a zip left by an earlier run, so the exists checks below reflect this run only.
		new File("target/visor/ayuda/AYUDAGEN/MANUAL.zip").delete();
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "MANUAL", "CODTPREC", "2", "URLREC", "/manual/manual.html",
				"TXTLINKREC", "Manual");
		Respuesta r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "6");
		assertEquals("/jsp/fpss/FiltroSalida.jsp", r.destino);
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "7", "FILTRO", "VTAYUDAREC.CODPRY=AYUDAGEN|VTAYUDAREC.CODREC=MANUAL");
		assertEquals("/manual/manual.html", ((TORecurso) r.peticion.getAttribute("toRecurso")).getURLREC());

		// a zip without the page of the resource's address is refused; with it, it is stored and deployed
		BeanGenerico b = ejecutar(10, "FICHERO", "otro.zip", zip("otro.html"), "URLREC", "/manual/manual.html");
		assertEquals("FRACC.AYD.MTO.MEW.005", b.getCampo("MSG_NUM"));
		File almacenado = new File("target/visor/ayuda/AYUDAGEN/MANUAL.zip");
		assertFalse(almacenado.exists());
		byte[] zip = zip("manual.html");
		// Accepted, it is kept as AYUDAGEN/MANUAL.zip, and its entry is unpacked under the
		// application folder at the URL's path: /manual/manual.html becomes
		// target/visor/web/manual/manual.html.
		b = ejecutar(10, "FICHERO", "manual.zip", zip, "URLREC", "/manual/manual.html");
		assertEquals("FRACC.AYD.MTO.MEW.003", b.getCampo("MSG_NUM"));
		assertTrue(almacenado.exists());
		assertEquals("<html>manual.html</html>", new String(java.nio.file.Files.readAllBytes(new File("target/visor/web/manual/manual.html").toPath())));

		// With a null file name no file part is sent; state 9 hands back the stored zip, byte for
		// byte, as DOCREDIRECT.
		TODocumento doc = (TODocumento) ejecutar(9, "X", null, null).getObjeto("DOCREDIRECT");
		assertEquals("MANUAL.zip", doc.getFileName());
		assertArrayEquals(zip, IOUtils.toByteArray(doc.getInputStream()));

		// State 8 only stores the references; GLOSARIO must end up as exactly one row.
		b = ejecutar(8, "X", null, null, "seleccionados", "GLOSARIO");
		assertEquals("FRACC.AYD.GES.MEW.005", b.getCampo("MSG_NUM"));
		assertEquals(1, c.cuenta("SELECT COUNT(*) FROM TBAYUDAREF WHERE CODREC='MANUAL' AND CODRECREF='GLOSARIO'"));

		// a part of the document (an address with an anchor) warns that the document is the resource's
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "CAPITULO", "CODTPREC", "2", "URLREC",
				"/manual/manual.html#cap1", "TXTLINKREC", "Capítulo");
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "7", "CODPRY", "AYUDAGEN", "CODREC", "CAPITULO");
		assertEquals("El documento está asociado al recurso MANUAL: el cambio afecta a todos los proyectos",
				r.bean().getValorLista("MENSAJES", 0, "TEXTO"));
		// Removes both resources this test created.
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "5", "CODPRY", "AYUDAGEN", "CODREC", "CAPITULO");
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "5", "CODPRY", "AYUDAGEN", "CODREC", "MANUAL");
	}

	@Test
	public void recursosDelProyecto() throws Exception {
		// Counted first, so the expected sizes below do not depend on how many resources the seed
		// holds.
		int recursos = c.cuenta("SELECT COUNT(*) FROM TBAYUDAREC WHERE CODPRY='AYUDAGEN'");
		Respuesta r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "14", "CODPRY", "AYUDAGEN", "CODREC", "ANEXO", "CODTPREC", "2", "URLREC",
				"/ayuda/anexo.html", "TXTLINKREC", "Anexo");
		assertEquals("AYUDAGEN", ((TOProyecto) r.bean().getObjeto("toProyecto")).getCODPRY());
		assertEquals(recursos + 1, ((Vector) r.bean().getObjeto("vRecursos")).size());
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "15", "CODPRY", "AYUDAGEN", "CODREC", "ANEXO", "CODTPREC", "2", "URLREC",
				"/ayuda/anexo.html", "TXTLINKREC", "Anexos");
		// The test expects the changed resource to come first in the vector state 15 returns.
		assertEquals("Anexos", ((TORecurso) ((Vector) r.bean().getObjeto("vRecursos")).get(0)).getTXTLINKREC());
		r = n.pedir("ACCION", "GAYUDAREC", "ESTADO", "16", "CODPRY", "AYUDAGEN", "CODREC", "ANEXO");
		assertEquals("FRACC.AYD.GES.MEW.006", r.bean().getCampo("MSG_NUM"));
		assertEquals(recursos, ((Vector) r.bean().getObjeto("vRecursos")).size());
	}

	/** A zip whose end cannot be written (the disk full when its stream closes) is an error, not a truncated zip taken as made. */
	@Test(expected = ExcepcionTecnica.class)
	public void zipQueNoSePuedeCerrar() throws Exception {
		File pagina = new File("target/visor/ayuda/pagina.html");
		java.nio.file.Files.write(pagina.toPath(), "<html/>".getBytes());
		GeneradorZIP g = new GeneradorZIP();
		// The stream accepts writes in memory but throws when closed, which is when the end of the
		// zip is written.
		g.nuevoDocumento(new ByteArrayOutputStream() {
			@Override
			public void close() throws java.io.IOException {
				throw new java.io.IOException("No space left on device");
			}
		});
		g.agregarFichero(pagina, "pagina.html");
		g.cerrarDocumento();
	}

	/**
	 * Builds a zip in memory with one entry named pagina holding "<html>" + pagina + "</html>".
	 * The try-with-resources closes the ZipOutputStream before toByteArray, so the bytes include
	 * the end of the archive.
	 */
	private static byte[] zip(String pagina) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(bos)) {
			z.putNextEntry(new ZipEntry(pagina));
			z.write(("<html>" + pagina + "</html>").getBytes());
		}
		return bos.toByteArray();
	}

	/** A multipart state of MANUAL; the application's folder (getRealPath) is target/visor/web. */
	private static BeanGenerico ejecutar(int estado, String campo, String fichero, byte[] contenido, String... otros) throws Exception {
		// Prepends CODPRY=AYUDAGEN and CODREC=MANUAL to the extra pairs. For example, ("URLREC",
		// "/manual/manual.html") gives six strings.
		String[] p = new String[otros.length + 4];
		System.arraycopy(new String[] { "CODPRY", "AYUDAGEN", "CODREC", "MANUAL" }, 0, p, 0, 4);
		System.arraycopy(otros, 0, p, 4, otros.length);
		HttpServletRequest q = EntornoPruebas.multipart(campo, fichero, contenido, p);
		// getRealPath("/manual/manual.html") returns the absolute path of
		// target/visor/web/manual/manual.html; every other context method returns null.
		ServletContext ctx = proxy(ServletContext.class, (o, m, a) -> "getRealPath".equals(m.getName()) ? new File("target/visor/web" + a[0]).getAbsolutePath() : null);
		HttpSession s = proxy(HttpSession.class, (o, m, a) -> "getServletContext".equals(m.getName()) ? ctx : null);
		// Every call except getSession goes to the multipart request, so parameters, body and
		// attributes all come from q.
		HttpServletRequest req = proxy(HttpServletRequest.class, (o, m, a) -> "getSession".equals(m.getName()) ? s : m.invoke(q, a));
		new RecursoAccion().ejecutar(req, EntornoPruebas.respuesta(), estado);
		// The action leaves its bean in the request attribute "Bean", which lands in q's attribute
		// map through the delegation.
		return (BeanGenerico) req.getAttribute("Bean");
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> tipo, java.lang.reflect.InvocationHandler h) {
		// A dynamic proxy of the single interface tipo, built on the test's class loader; the cast
		// holds because the proxy implements tipo.
		return (T) Proxy.newProxyInstance(RecursoAccionTest.class.getClassLoader(), new Class[] { tipo }, h);
	}
}
