/*
 * Checks the GES_TAB listing of tables through a signed-in navigator shared by both tests. Type M
 * in mode C lists one table, with a back link that repeats the request's parameters. An unknown
 * type lists none, and so does type M with RESTRINGIRTABLAS naming that one table.
 */
package ip2.comun.gestiontablas.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.negocio.BeanGenerico;

import org.junit.BeforeClass;
import org.junit.Test;

/** GES_TAB: the tables described in TBTABLAS, by management type. */
public class GestionTablasAccionTest {

	/**
	 * Shared by both tests; signed in once in arrancar.
	 */
	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	@Test
	public void tablasDeMantenimiento() throws Exception {
		Respuesta r = n.pedir("ACCION", "GES_TAB", "ESTADO", "0", "TIPO", "M", "MODO", "C");
		assertEquals("/jsp/gestiontablas/ListaTablas.jsp", r.destino);
		BeanGenerico bean = r.bean();
		// TTBs rows are indexed from 1.
		assertEquals(1, bean.getNumElemsTabla("TTBs"));
		assertEquals("TBGESDOCPAISES", bean.getValorTabla("TTBs", 1, "ID"));
		// The back link carries LISTATABLAS and RESTRINGIRTABLAS empty when the request did not
		// set them, and places MODO last.
		assertEquals("ServletAccion?ACCION=GES_TAB&ESTADO=0&TIPO=M&LISTATABLAS=&RESTRINGIRTABLAS=&MODO=C", bean.getCampo("NEXT_URLBACK"));
	}

	@Test
	public void ningunaTablaDeOtroTipoNiRestringida() throws Exception {
		assertEquals(0, n.pedir("ACCION", "GES_TAB", "ESTADO", "0", "TIPO", "X").bean().getNumElemsTabla("TTBs"));
		// Naming the only M table in RESTRINGIRTABLAS empties the list, so that parameter removes
		// tables rather than selecting them.
		assertEquals(0, n.pedir("ACCION", "GES_TAB", "ESTADO", "0", "TIPO", "M", "RESTRINGIRTABLAS", "TBGESDOCPAISES").bean().getNumElemsTabla("TTBs"));
	}
}
