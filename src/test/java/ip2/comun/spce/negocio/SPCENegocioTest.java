/*
 * Runs SPCENegocio against the environment that EntornoPruebas prepares once per class. It builds
 * the filter and distribution data of a statistical request on SEPAISES, then runs grouped queries
 * through ConsultorGroupBy. The checks cover row counts, a column label and an aggregated value.
 */
package ip2.comun.spce.negocio;

import static org.junit.Assert.assertEquals;

import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.consultores.negocio.ConsultorGroupBy;
import ip2.comun.estructuras.negocio.metadatos.Consulta;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The statistical query of the countries' super-structure: its page data and a grouped count run. */
public class SPCENegocioTest {

	@BeforeClass
	public static void arrancar() throws Exception {
		EntornoPruebas.preparar();
	}

	@Test
	public void datosYConsulta() throws Exception {
		SPCENegocio neg = new SPCENegocio();
		// Filter terms are pipe-separated PROPERTY:=value pairs. Worked through: the request gives
		// CODPAIS:=ES and the defaults give CODPAIS:=FR and DESPAIS:=PORTUGAL, so the selected
		// values come out as ES and PORTUGAL.
		TODatosPeticion d = neg.obtenerDatosFiltroPeticion(Long.valueOf(1), "SEPAISES", "TBGESDOCPAISES.CODPAIS:=ES", "TBGESDOCPAISES.DESPAIS|X", "", "", "", "", true, true, "TBGESDOCPAISES.CODPAIS:=FR|TBGESDOCPAISES.DESPAIS:=PORTUGAL", "TBGESDOCPAISES.TAMNUMCTA:=1");
		// the request's filter wins over the default of the same property; the hidden one leaves the list
		assertEquals(Arrays.asList("TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.DESPAIS"), d.getPropiedadesFiltroSeleccionadas_Codigos());
		assertEquals(Arrays.asList("ES", "PORTUGAL"), d.getPropiedadesFiltroSeleccionadas_Valores());
		assertEquals(Arrays.asList("TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.DESPAIS"), d.getPropiedadesFiltro_Codigos());
		// DESPAIS, named in the fourth argument, becomes the selected distribution property, and
		// CODPAIS stays among the unselected ones.
		assertEquals(Arrays.asList("TBGESDOCPAISES.DESPAIS"), d.getPropiedadesDistribucionSeleccionadas_Codigos());
		assertEquals(Arrays.asList("TBGESDOCPAISES.CODPAIS"), d.getPropiedadesDistribucionNoSeleccionadas_Codigos());
		// With aggregation switched on and YU excluded by the condition, the prepared data give
		// three rows.
		Consulta consulta = new Consulta("", "TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.CODPAIS<>YU", "", "TBGESDOCPAISES.TAMNUMCTA", "", "");
		consulta.setCodigoSE("SEPAISES");
		consulta.setAplicarFuncionAgregacion(true);
		TOResultadosConsulta r = neg.ejecutarConsulta(consulta, "SEPAISES", ConsultorGroupBy.class.getName(), null, null, null);
		assertEquals(3, r.getNumeroFilas());
		// The column at index 1 carries the label of TAMNUMCTA, Long. cuenta.
		assertEquals("Long. cuenta", ((TOColumna) r.getColumnas().get(1)).getDescripcion());
		// getValorLista reads the list SPCE at row 3 as the method numbers it. The aggregated
		// value found there is 21.
		assertEquals("21", r.getDatos().getValorLista("SPCE", 3, "TBGESDOCPAISES.TAMNUMCTA"));
	}

	/** A grouped query that the user also orders: one ORDER BY, the user's. */
	@Test
	public void consultaAgrupadaYOrdenada() throws Exception {
		// This is the same query with CODPAIS also in the fourth argument. The result must match
		// the unordered run: three rows, and 21 at row 3.
		Consulta consulta = new Consulta("", "TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.CODPAIS<>YU", "TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.TAMNUMCTA", "", "");
		consulta.setCodigoSE("SEPAISES");
		consulta.setAplicarFuncionAgregacion(true);
		TOResultadosConsulta r = new SPCENegocio().ejecutarConsulta(consulta, "SEPAISES", ConsultorGroupBy.class.getName(), null, null, null);
		assertEquals(3, r.getNumeroFilas());
		assertEquals("21", r.getDatos().getValorLista("SPCE", 3, "TBGESDOCPAISES.TAMNUMCTA"));
	}
}
