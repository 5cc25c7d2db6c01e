package ip2.comun.gestiontablas.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.negocio.BeanGenerico;

import org.junit.BeforeClass;
import org.junit.Test;

/** MANT_TAB: insert, read and delete rows of a table described by the meta-structures. */
public class MantenimientoAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	private static BeanGenerico ver(String codigo) throws Exception {
		return n.pedir("ACCION", "MANT_TAB", "ESTADO", "0", "TABLA", "TBGESDOCPAISES", "FILTRO", "TBGESDOCPAISES.CODPAIS=" + codigo).bean();
	}

	@Test
	public void altaDeUnRegistro() throws Exception {
		n.pedir("ACCION", "MANT_TAB", "ESTADO", "1", "OP", "A", "TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS=IT|TBGESDOCPAISES.DESPAIS=ITALIA|TBGESDOCPAISES.INDIBAN=N|TBGESDOCPAISES.TAMNUMCTA=27|TBGESDOCPAISES.INDBAJA=S");
		BeanGenerico b = ver("IT");
		assertEquals(1, b.getNumElemsLista("DETALLE"));
		assertEquals("ITALIA", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.DESPAIS"));
		assertEquals("27", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.TAMNUMCTA"));
	}

	@Test
	public void consultaYBajaDeUnRegistro() throws Exception {
		BeanGenerico b = ver("YU");
		assertEquals(1, b.getNumElemsLista("DETALLE"));
		assertEquals("YUGOSLAVIA", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.DESPAIS"));
		n.pedir("ACCION", "MANT_TAB", "ESTADO", "2", "OP", "B", "TABLA", "TBGESDOCPAISES", "FILTRO", "TBGESDOCPAISES.CODPAIS=YU");
		assertEquals(0, ver("YU").getNumElemsLista("DETALLE"));
	}
}
