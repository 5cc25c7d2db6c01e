package ip2.comun.ayuda.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.filtros.vista.VODatosFiltro;

import org.junit.Test;

/**
 * GAYUDAPRY: a help project created, picked from the query engine's listing of TBAYUDAPRY (FPSS), changed and
 * deleted, through ServletAccion.
 */
public class ProyectoAccionTest {

	@Test
	public void mantenimientoDeUnProyecto() throws Exception {
		ContenedorWeb c = ContenedorWeb.arrancar();
		Navegador n = c.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");

		Respuesta r = n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "1", "CODPRY", "PRYPRUEBA", "DESPRY", "Proyecto de prueba");
		assertEquals("Proyecto de prueba", ((TOProyecto) r.bean().getObjeto("toProyecto")).getDESPRY());

		// the selection goes to the filter window of the table of projects, back to state 3
		r = n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "2");
		assertEquals("/jsp/fpss/FiltroSalida.jsp", r.destino);
		assertEquals("TBAYUDAPRY", ((VODatosFiltro) r.peticion.getAttribute(IConstantes.ATTRIBUTE_DATOS_FILTRO)).getCodigoTabla());
		r = n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "3", "FILTRO", "TBAYUDAPRY.CODPRY=PRYPRUEBA|TBAYUDAPRY.DESPRY=Proyecto de prueba");
		assertEquals("PRYPRUEBA", ((TOProyecto) r.bean().getObjeto("toProyecto")).getCODPRY());

		r = n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "4", "CODPRY", "PRYPRUEBA", "DESPRY", "Otra descripción");
		assertEquals("Otra descripción", ((TOProyecto) r.bean().getObjeto("toProyecto")).getDESPRY());
		n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "5", "CODPRY", "PRYPRUEBA");
		assertEquals(0, c.cuenta("SELECT COUNT(*) FROM TBAYUDAPRY WHERE CODPRY='PRYPRUEBA'"));

		// a project without its code is not stored
		r = n.pedir("ACCION", "GAYUDAPRY", "ESTADO", "1", "DESPRY", "Sin código");
		assertEquals("FRACC.AYD.MTO.TEC.003", r.bean().getCampo("ERR_NUM"));
	}
}
