/*
 * Saves a query on TBGESDOCPAISES in the catalogue with state 0, loads it back by its number with
 * state 2, and deletes it with state 1, reading each answer from the request attribute datos.
 */
package ip2.comun.catalogo.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.catalogo.vista.VODatosCatalogo;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;

import org.junit.BeforeClass;
import org.junit.Test;

/** A user's stored query on a table: saved, loaded back with its filter, and deleted. */
public class CatalogoAccionTest {

	private static Navegador n;

	@BeforeClass
	public static void arrancar() throws Exception {
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
	}

	private static VODatosCatalogo pedir(String... p) throws Exception {
		return (VODatosCatalogo) n.pedir(p).peticion.getAttribute("datos");
	}

	@Test
	public void guardarCargarYBorrar() throws Exception {
		// The filter, order and output columns of this call are what gets stored under a new
		// number.
		VODatosCatalogo d = pedir("ACCION", "CATALOGO", "ESTADO", "0", "TABLA", "TBGESDOCPAISES", "CATALOGO", "Paises de alta",
				"FILTRO", "TBGESDOCPAISES.INDBAJA=N", "ORDEN", "TBGESDOCPAISES.DESPAIS", "SALIDA", "TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS");
		Integer numero = d.getNumero();
		d = pedir("ACCION", "CATALOGO", "ESTADO", "2", "TABLA", "TBGESDOCPAISES", "NUMCAT", String.valueOf(numero));
		assertEquals("Paises de alta", d.getDescripcion());
		// The stored filter "TBGESDOCPAISES.INDBAJA=N" comes back split into its property code and
		// its value.
		assertEquals("TBGESDOCPAISES.INDBAJA", d.getPropiedadesFiltroSeleccionadas_Codigos().get(0));
		assertEquals("N", d.getPropiedadesFiltroSeleccionadas_Valores().get(0));
		pedir("ACCION", "CATALOGO", "ESTADO", "1", "TABLA", "TBGESDOCPAISES", "NUMCAT", String.valueOf(numero));
		// After the deletion, loading the same number gives an empty description rather than an
		// error.
		assertEquals("", pedir("ACCION", "CATALOGO", "ESTADO", "2", "TABLA", "TBGESDOCPAISES", "NUMCAT", String.valueOf(numero)).getDescripcion());
	}
}
