/*
 * Sends help requests through ContenedorWeb as a user logged in once in @BeforeClass, over the
 * help project AYUDAGEN. State 0 of HLP_AYUDAGESTION chooses the help page and its link text, and
 * state 3 gives the body as a TORecurso. GAYUDAREC state 1 saves a new resource, whose quotes stay
 * as written while its title's ampersand is escaped. HLP_MENU lists the projects with AYUDAGEN
 * first. State 1 of HLP_AYUDAGESTION ends in an error number.
 */
package ip2.comun.ayuda.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Online help of the seeded project AYUDAGEN: its page kept in the database, its menu and the project list. */
public class HelpAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	/**
	 * Writes the resource's body to memory and reads it as ISO-8859-1.
	 */
	private static String texto(Object recurso) throws Exception {
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		((TORecurso) recurso).write(html);
		return html.toString("ISO-8859-1");
	}

	@Test
	public void paginaDeAyudaGuardadaEnBaseDeDatos() throws Exception {
		Respuesta r = n.pedir("ACCION", "HLP_AYUDAGESTION", "ESTADO", "0", "CODPRY", "AYUDAGEN", "CODREC", "CONSULTAS");
		assertEquals("/jsp/ayuda/Ayuda.jsp", r.destino);
		assertEquals("Consultas", r.bean().getCampo("TXTLINKREC"));
		r = n.pedir("ACCION", "HLP_AYUDAGESTION", "ESTADO", "3", "CODPRY", "AYUDAGEN", "CODREC", "INICIO");
		String html = texto(r.bean().getObjeto("toBody"));
		assertTrue(html, html.contains("<h1>Inicio</h1>") && html.contains("Bienvenido a la ayuda"));
	}

	/** A help text with quotes and an ampersand, kept in the database, is shown as it was written. */
	@Test
	public void paginaDeAyudaConComillas() throws Exception {
		// Saves BUSCAR under INICIO with an ampersand in the title and single quotes in the text.
		n.pedir("ACCION", "GAYUDAREC", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "BUSCAR", "CODTPREC", "1", "TXTLINKREC", "Buscar",
				"CODRECPADRE", "INICIO", "ORDAYUDA", "5", "TITAYUDA", "Altas & bajas", "TXTAYUDA", "Pulse 'Buscar' para ver los resultados.");
		Respuesta r = n.pedir("ACCION", "HLP_AYUDAGESTION", "ESTADO", "3", "CODPRY", "AYUDAGEN", "CODREC", "BUSCAR");
		String html = texto(r.bean().getObjeto("toBody"));
		// The title's ampersand comes out as &amp;, while the text's quotes are kept unchanged.
		assertTrue(html, html.contains("Pulse 'Buscar' para ver los resultados.") && html.contains("Altas &amp; bajas"));
	}

	@Test
	public void listaDeProyectos() throws Exception {
		Respuesta r = n.pedir("ACCION", "HLP_MENU", "ESTADO", "0");
		assertEquals("/jsp/ayuda/Proyectos.jsp", r.destino);
		Vector v = (Vector) r.bean().getObjeto("vProyectos");
		// AYUDAGEN must be the first project of the list.
		assertEquals("AYUDAGEN", ((TOProyecto) v.get(0)).getCODPRY());
	}

	@Test
	public void estadoInexistente() throws Exception {
		// State 1 of HLP_AYUDAGESTION is answered with the error number below.
		Respuesta r = n.pedir("ACCION", "HLP_AYUDAGESTION", "ESTADO", "1", "CODPRY", "AYUDAGEN", "CODREC", "INICIO");
		assertEquals("FRACC.CAP.FUN.000", r.bean().getCampo("ERR_NUM"));
	}
}
