/*
 * Exercises the MANT_TAB action on the countries table through one signed-in navigator. After each
 * change it reads the rows back with a filtered state-0 request. The insert-and-modify test and
 * the read-and-delete test each check the message the action returns. The last test calls
 * BDGenerico directly for an update with logging and counts the matching row in the change-log
 * table.
 */
package ip2.comun.gestiontablas.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;

import org.junit.BeforeClass;
import org.junit.Test;

/** MANT_TAB: insert, modify, read and delete rows of a table described by the meta-structures, each with its message. */
public class MantenimientoAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	/**
	 * Reads the rows whose code equals the given value; they come back in the bean's DETALLE list,
	 * indexed from 1.
	 */
	private static BeanGenerico ver(String codigo) throws Exception {
		return n.pedir("ACCION", "MANT_TAB", "ESTADO", "0", "TABLA", "TBGESDOCPAISES", "FILTRO", "TBGESDOCPAISES.CODPAIS=" + codigo).bean();
	}

	private static String mensaje(ContenedorWeb.Respuesta r) {
		// The first message's text; MENSAJES is indexed from 0, unlike DETALLE.
		return r.bean().getValorLista("MENSAJES", 0, "TEXTO");
	}

	@Test
	public void altaYModificacionDeUnRegistro() throws Exception {
		// SALIDA lists TABLE.COLUMN=value pairs separated by '|'; state 1 with OP A inserts them
		// as a new row.
		ContenedorWeb.Respuesta r = n.pedir("ACCION", "MANT_TAB", "ESTADO", "1", "OP", "A", "TABLA", "TBGESDOCPAISES",
				"SALIDA", "TBGESDOCPAISES.CODPAIS=IT|TBGESDOCPAISES.DESPAIS=ITALIA|TBGESDOCPAISES.INDIBAN=N|TBGESDOCPAISES.TAMNUMCTA=27|TBGESDOCPAISES.INDBAJA=S");
		BeanGenerico b = ver("IT");
		assertEquals(1, b.getNumElemsLista("DETALLE"));
		assertEquals("ITALIA", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.DESPAIS"));
		assertEquals("27", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.TAMNUMCTA"));
		assertEquals("El registro ha sido dado de alta correctamente.", mensaje(r));
		// State 3 with OP M changes the row picked by FILTRO, setting only the column given in
		// SALIDA.
		r = n.pedir("ACCION", "MANT_TAB", "ESTADO", "3", "OP", "M", "TABLA", "TBGESDOCPAISES", "FILTRO", "TBGESDOCPAISES.CODPAIS=IT",
				"SALIDA", "TBGESDOCPAISES.DESPAIS=ITALIA REPUBBLICA");
		assertEquals("ITALIA REPUBBLICA", ver("IT").getValorLista("DETALLE", 1, "TBGESDOCPAISES.DESPAIS"));
		assertEquals("El registro ha sido modificado correctamente.", mensaje(r));
	}

	@Test
	public void consultaYBajaDeUnRegistro() throws Exception {
		// YU must already exist in the test data before it is read and then deleted.
		BeanGenerico b = ver("YU");
		assertEquals(1, b.getNumElemsLista("DETALLE"));
		assertEquals("YUGOSLAVIA", b.getValorLista("DETALLE", 1, "TBGESDOCPAISES.DESPAIS"));
		// State 2 with OP B deletes the row picked by FILTRO.
		ContenedorWeb.Respuesta r = n.pedir("ACCION", "MANT_TAB", "ESTADO", "2", "OP", "B", "TABLA", "TBGESDOCPAISES", "FILTRO", "TBGESDOCPAISES.CODPAIS=YU");
		assertEquals(0, ver("YU").getNumElemsLista("DETALLE"));
		assertEquals("El registro ha sido eliminado correctamente.", mensaje(r));
	}

	/** An update with its log: the log row names the table the caller gave. */
	@Test
	public void actualizacionConLogAnotaSuTabla() throws Exception {
		String sql = "UPDATE TBGESDOCPAISES SET DESPAIS = DESPAIS WHERE CODPAIS = 'FR'";
		// The update matches one row. The later arguments include the logging flag, operation M,
		// the table and the user id, which the log query below checks.
		assertEquals(1, new BDGenerico().ejecutarActualizacion(sql, "1", true, "M", "TBGESDOCPAISES", "101"));
		// Quotes in the statement are doubled so it can be compared as a SQL literal; exactly one
		// log row must match it.
		assertEquals(1, ContenedorWeb.arrancar().cuenta("SELECT COUNT(*) FROM TbDiaActTb WHERE CodTb = 'TBGESDOCPAISES' AND IDUSU = '101' AND DesAct = '" + sql.replace("'", "''") + "'"));
	}
}
