/*
 * Runs the RSP flat-output action on the countries table, both directly on a test request and
 * through the web container. With ESTADO 0, rows are read from the SELECTOR list; with ESTADO 1,
 * the count is read from NUM_REGISTROS_TOTAL. The fixture data is prepared once per class by the
 * query test environment.
 */
package ip2.comun.rsp.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.negocio.BeanGenerico;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

/** RSP: the flat list and the row count of a query on a table described by the meta-structures. */
public class SalidaPlanaAccionTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EntornoPruebas.preparar();
	}

	/**
	 * Builds a request that outputs code and name with the given filter, ordered by code. It then
	 * runs the action in the given state and returns the bean the action left under the request
	 * attribute "Bean".
	 */
	private static BeanGenerico ejecutar(int estado, String filtro) throws Throwable {
		HttpServletRequest req = EntornoPruebas.peticion("TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS", "FILTRO", filtro, "ORDEN", "TBGESDOCPAISES.CODPAIS");
		new SalidaPlanaAccion().ejecutar(req, EntornoPruebas.respuesta(), estado);
		return (BeanGenerico) req.getAttribute("Bean");
	}

	@Test
	public void listaLosPaisesDeAlta() throws Throwable {
		BeanGenerico bean = ejecutar(0, "TBGESDOCPAISES.INDBAJA=N");
		// Three countries are not deregistered. Ordered by code, ES comes first and PORTUGAL is
		// third.
		assertEquals(3, bean.getNumElemsLista("SELECTOR"));
		assertEquals("ES", bean.getValorLista("SELECTOR", 1, "TBGESDOCPAISES.CODPAIS"));
		assertEquals("PORTUGAL", bean.getValorLista("SELECTOR", 3, "TBGESDOCPAISES.DESPAIS"));
	}

	@Test
	public void enElContenedor() throws Exception {
		ContenedorWeb.Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		ContenedorWeb.Respuesta r = n.pedir("ACCION", "RSP", "ESTADO", "0", "TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS", "FILTRO", "TBGESDOCPAISES.CODPAIS=FR");
		assertEquals("/jsp/rsp/SalidaPlana.jsp", r.destino);
		assertEquals(1, r.bean().getNumElemsLista("SELECTOR"));
		assertEquals("FRANCIA", r.bean().getValorLista("SELECTOR", 1, "TBGESDOCPAISES.DESPAIS"));
		// ESTADO 7 with only TABLA is expected to leave the error number FRACC.CAP.FUN.000 in the
		// bean rather than throw.
		r = n.pedir("ACCION", "RSP", "ESTADO", "7", "TABLA", "TBGESDOCPAISES");
		assertEquals("FRACC.CAP.FUN.000", r.bean().getCampo("ERR_NUM"));
	}

	/**
	 * With MDEN=1 the IBAN indicator is shown with its description from TBGESDOCINDIBAN (denomination of the
	 * meta-structure, an Oracle outer join): the countries whose indicator has no description keep their row
	 * with a null description, as Oracle returns them.
	 */
	@Test
	public void denominacionDelIndicadorConSuDescripcion() throws Throwable {
		BeanGenerico bean = null;
		// The same MDEN=1 request runs twice: state 0 checks the rows and state 1 checks the
		// count.
		for (int estado = 0; estado <= 1; estado++) {
			HttpServletRequest req = EntornoPruebas.peticion("TABLA", "TBGESDOCPAISES", "SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.INDIBAN",
					"ORDEN", "TBGESDOCPAISES.CODPAIS", "MDEN", "1");
			new SalidaPlanaAccion().ejecutar(req, EntornoPruebas.respuesta(), estado);
			bean = (BeanGenerico) req.getAttribute("Bean");
			if (estado == 1) {
				assertEquals("4", bean.getCampo("NUM_REGISTROS_TOTAL"));
			}
			else {
				assertEquals(4, bean.getNumElemsLista("SELECTOR"));
				// Position 3 of the output order is the joined description column, which comes
				// after the two requested columns.
				assertEquals("TBGESDOCINDIBAN.DESIND", bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, "3"));
				assertEquals("Cuenta en formato IBAN", bean.getValorLista("SELECTOR", 1, "TBGESDOCINDIBAN.DESIND"));
				assertEquals("YU", bean.getValorLista("SELECTOR", 4, "TBGESDOCPAISES.CODPAIS"));
				assertEquals("N", bean.getValorLista("SELECTOR", 4, "TBGESDOCPAISES.INDIBAN"));
				// YU has indicator N and no matching description. Its row is kept, and the missing
				// description reads back as an empty string.
				assertEquals("", bean.getValorLista("SELECTOR", 4, "TBGESDOCINDIBAN.DESIND"));
			}
		}
	}

	@Test
	public void cuentaCeroSinFilas() throws Throwable {
		// A filter that matches no row still sets the count, to "0".
		BeanGenerico bean = ejecutar(1, "TBGESDOCPAISES.DESPAIS=ATLANTIDA");
		assertEquals("0", bean.getCampo("NUM_REGISTROS_TOTAL"));
	}
}
