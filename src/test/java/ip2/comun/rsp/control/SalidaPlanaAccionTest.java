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

	private static BeanGenerico ejecutar(int estado, String filtro) throws Throwable {
		HttpServletRequest req = EntornoPruebas.peticion("TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS", "FILTRO", filtro, "ORDEN", "TBGESDOCPAISES.CODPAIS");
		new SalidaPlanaAccion().ejecutar(req, EntornoPruebas.respuesta(), estado);
		return (BeanGenerico) req.getAttribute("Bean");
	}

	@Test
	public void listaLosPaisesDeAlta() throws Throwable {
		BeanGenerico bean = ejecutar(0, "TBGESDOCPAISES.INDBAJA=N");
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
		r = n.pedir("ACCION", "RSP", "ESTADO", "7", "TABLA", "TBGESDOCPAISES");
		assertEquals("FRACC.CAP.FUN.000", r.bean().getCampo("ERR_NUM"));
	}

	@Test
	public void cuentaCeroSinFilas() throws Throwable {
		BeanGenerico bean = ejecutar(1, "TBGESDOCPAISES.DESPAIS=ATLANTIDA");
		assertEquals("0", bean.getCampo("NUM_REGISTROS_TOTAL"));
	}
}
