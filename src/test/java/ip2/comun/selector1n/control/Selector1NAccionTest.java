/*
 * Calls the SELECTOR1N action through the web container and checks the rows in the SELECTOR list.
 * One test queries the table, filtered and ordered, with ESTADO 1. The other goes through the
 * super-structure SEPAISES with ESTADO 0. Both tests share one logged-in navigator.
 */
package ip2.comun.selector1n.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.negocio.BeanGenerico;

import org.junit.BeforeClass;
import org.junit.Test;

/** SELECTOR1N: the rows to pick from, on the table and on the super-structure over it. */
public class Selector1NAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	@Test
	public void filasDeLaTabla() throws Exception {
		BeanGenerico b = n.pedir("ACCION", "SELECTOR1N", "ESTADO", "1", "NUM", "1", "TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS", "FILTRO", "TBGESDOCPAISES.INDIBAN=S",
				"ORDEN", "TBGESDOCPAISES.DESPAIS", "SELEC", "TBGESDOCPAISES.CODPAIS").bean();
		// Three countries have INDIBAN=S; ordered by name, ESPAÑA comes first.
		assertEquals(3, b.getNumElemsLista("SELECTOR"));
		assertEquals("ESPAÑA", b.getValorLista("SELECTOR", 1, "TBGESDOCPAISES.DESPAIS"));
		// The SELEC parameter comes back in the SELEC list, at position 1 under key "1".
		assertEquals("TBGESDOCPAISES.CODPAIS", b.getValorLista("SELEC", 1, "1"));
	}

	@Test
	public void filasDeLaSuperestructura() throws Exception {
		BeanGenerico b = n.pedir("ACCION", "SELECTOR1N", "ESTADO", "0", "NUM", "1", "SUPER", "SEPAISES",
				"TABLA", "TBGESDOCPAISES", "SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS",
				"FILTRO", "TBGESDOCPAISES.CODPAIS=PT").bean();
		// Filtering on code PT through the super-structure leaves exactly one row, Portugal.
		assertEquals(1, b.getNumElemsLista("SELECTOR"));
		assertEquals("PORTUGAL", b.getValorLista("SELECTOR", 1, "TBGESDOCPAISES.DESPAIS"));
	}
}
