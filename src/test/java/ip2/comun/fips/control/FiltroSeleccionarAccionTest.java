package ip2.comun.fips.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.filtros.vista.VODatosFiltro;

import org.junit.Test;

/** FIPS and FPSS through ServletAccion: the filter windows of a meta-structure, with their buttons' texts from FRACCBundle. */
public class FiltroSeleccionarAccionTest {

	@Test
	public void ventanasDeFiltro() throws Exception {
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		for (String[] accion : new String[][] { { "FIPS", "/jsp/fips/FiltroSeleccionar.jsp" }, { "FPSS", "/jsp/fpss/FiltroSalida.jsp" } }) {
			Respuesta r = n.pedir("ACCION", accion[0], "ESTADO", "0", "TABLA", "TBGESDOCPAISES");
			assertEquals(accion[1], r.destino);
			VODatosFiltro datos = (VODatosFiltro) r.peticion.getAttribute(IConstantes.ATTRIBUTE_DATOS_FILTRO);
			assertEquals("TBGESDOCPAISES", datos.getCodigoTabla());
			assertEquals("Consultar", datos.getBotonConsultarLiteral());
			assertEquals("Exportar", datos.getBotonExportadorLiteral());
			assertEquals("Contar registros", datos.getBotonContarLiteral());
			assertEquals("Dise\u00f1ar informe", datos.getBotonDiseniarInformeLiteral());
		}
	}
}
