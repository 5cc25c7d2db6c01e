/*
 * Drives the scheduling screen through the in-process web container. Each test logs in, posts the
 * PLANIFICACION action with form fields and checks that the screen forwards to its own JSP. The
 * first test also waits for the scheduled AvisosObsoletosTarea to change a seeded notice in the
 * database. Every test calls EntornoPruebas.planificador() first, so the scheduler exists before
 * the screen uses it.
 */
package ip2.comun.planificador.control;

import static org.junit.Assert.*;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.informes.EntornoPruebas;

import org.junit.Test;

/** The scheduling screen (PLANIFICACION) through the front controller: a new task class with a simple trigger that fires. */
public class PlanificacionAccionTest {

	@Test
	public void tareaNuevaPlanificadaDesdeLaPantallaSeDispara() throws Exception {
		EntornoPruebas.planificador();
		// MERGE keyed on IDAVISO lets the notice row be written again on a later run without a
		// duplicate key. The notice expired two days ago (SYSDATE - 2), so the task should mark
		// the user's row as obsolete.
		EntornoPruebas.sql("MERGE INTO TBAVISOS KEY (IDAVISO) VALUES ('OBS-PANT', 'Vencido', 'd', SYSDATE - 2, SYSDATE - 3, 'Sin comunicación adicional')",
				"INSERT INTO TBAVISOSUSU (IDAVISO, IDUSU, ESTADO) VALUES ('OBS-PANT', 101, 'No efectuado')");
		Navegador n = ContenedorWeb.arrancar().navegador();
		// Logs in as demo for the DEMO application; the following request goes through the same
		// navigator.
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// ESTADO 1 with ORIGEN_TAREA "nueva" and a simple trigger asks the screen to schedule a
		// new job of the given class. "[Ninguno]" as CALENDARIOS picks no calendar.
		Respuesta r = n.pedir("ACCION", "PLANIFICACION", "ESTADO", "1", "NOMBRE_INSTANCIA", "FRACC",
				"ORIGEN_TAREA", "nueva", "CLASE_TAREA_NUEVA", "ip2.comun.avisos.batch.AvisosObsoletosTarea", "NOMBRE_TAREA", "obsoletosPantalla",
				"GRUPO_TAREA", "PANTALLA", "DESCRIPCION_TAREA", "desde la pantalla", "TAREA_DURADERA", "false",
				"TIPO_DISPARADOR", "simple", "NOMBRE_DISPARADOR", "dispPantalla", "GRUPO_DISPARADOR", "PANTALLA", "CALENDARIOS", "[Ninguno]");
		// The assertion message is the bean's error number and text, so a forward elsewhere shows
		// why it happened; the message is empty when no bean was set.
		assertEquals(r.bean() == null ? "" : r.bean().getCampo("ERR_NUM") + " " + r.bean().getCampo("ERR_STR1"), "/jsp/planificador/Planificacion.jsp", r.destino);
		assertEquals("FRACC", ((ip2.comun.planificador.vista.PlanificadorBean) r.peticion.getAttribute("beanPlanificador")).getNombreInstancia());
		// The state only changes after the trigger fires on a scheduler thread, so esperar polls
		// the value instead of checking once.
		assertTrue(EntornoPruebas.esperar(() -> "Obsoleto".equals(EntornoPruebas.valor("SELECT ESTADO FROM TBAVISOSUSU WHERE IDAVISO = 'OBS-PANT'"))));
	}

	@Test
	public void laPantallaOfreceLosCalendariosDelPlanificador() throws Exception {
		// Registers a calendar on the shared scheduler before the screen is opened; ESTADO 0 only
		// shows the form.
		EntornoPruebas.planificador().addCalendario("Fines de Semana", new ip2.comun.planificador.negocio.CalendarioSemanal());
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		Respuesta r = n.pedir("ACCION", "PLANIFICACION", "ESTADO", "0");
		assertEquals("/jsp/planificador/Planificacion.jsp", r.destino);
		// The calendar is expected at position 1 of LISTA_CALENDARIOS. The column key must be
		// spelt NOMBRE_CLAENDARIO, exactly as the bean stores it.
		assertEquals("Fines de Semana", r.bean().getValorLista("LISTA_CALENDARIOS", 1, "NOMBRE_CLAENDARIO"));
	}

	/** The page's form sends its empty start and end fields: the trigger starts now and has no end. */
	@Test
	public void inicioYFinVaciosDeLaPantalla() throws Exception {
		EntornoPruebas.planificador();
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// MOMENTO_INICIO and MOMENTO_FIN are sent as empty strings, as the page's form sends them.
		// The only check is that the screen answers with its JSP rather than an error.
		Respuesta r = n.pedir("ACCION", "PLANIFICACION", "ESTADO", "1", "NOMBRE_INSTANCIA", "FRACC",
				"ORIGEN_TAREA", "nueva", "CLASE_TAREA_NUEVA", "ip2.comun.avisos.batch.AvisosObsoletosTarea", "NOMBRE_TAREA", "inicioVacio",
				"GRUPO_TAREA", "PANTALLA", "TIPO_DISPARADOR", "simple", "NOMBRE_DISPARADOR", "dispInicioVacio", "GRUPO_DISPARADOR", "PANTALLA",
				"MOMENTO_INICIO", "", "MOMENTO_FIN", "", "CALENDARIOS", "[Ninguno]");
		assertEquals(r.bean() == null ? "" : r.bean().getCampo("ERR_NUM") + " " + r.bean().getCampo("ERR_STR1"), "/jsp/planificador/Planificacion.jsp", r.destino);
	}
}
