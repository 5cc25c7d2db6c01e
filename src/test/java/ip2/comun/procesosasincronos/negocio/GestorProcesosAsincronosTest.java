/*
 * Starts asynchronous processes through GestorProcesosAsincronos and waits on the recording queues
 * for their execution and end. An immediate process must be executed and then reported finished. A
 * process planned for later must not run early, but must run once its task fires. A process
 * without an execution name must be rejected. The JMS broker, the scheduler and the topic listener
 * are started once per class, and the queues are emptied before each test so one test's records
 * cannot satisfy another's asserts.
 */
package ip2.comun.procesosasincronos.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;
import ip2.comun.jms.negocio.GestorJMS;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Asynchronous processes: a request sent through the process's JMS channel and run in its own
 * thread by ReceptorProcesosAsincronosJMS, and a request scheduled for later through
 * ProcesoAsincronoTarea.
 */
public class GestorProcesosAsincronosTest {

	@BeforeClass
	public static void canal() throws Exception {
		EntornoPruebas.iniciarJMS();
		EntornoPruebas.planificador();
		// Starts listening on the topic named for asynchronous processes, after JMS and the
		// scheduler are up.
		GestorJMS.iniciarEscuchaTopic("TopicProcesosAsincronos");
	}

	@org.junit.Before
	public void limpiar() {
		EjecutorProcesoPruebas.EJECUTADOS.clear();
		EjecutorProcesoPruebas.FINALIZADOS.clear();
	}

	@Test
	public void procesoSolicitadoSeEjecutaYNotificaSuFin() throws Exception {
		ProcesoAsincrono proceso = new ProcesoAsincrono("ProcesoPruebas", "inmediato", "PRUEBA");
		Long id = new GestorProcesosAsincronos().iniciarProcesoAsincrono(proceso);
		assertNotNull(id);
		// The prefixes "I:" and "F:" are the process state read at execution and at finish. If the
		// 10 s poll times out it returns null, and the assert fails.
		assertEquals("I:inmediato", EjecutorProcesoPruebas.EJECUTADOS.poll(10, TimeUnit.SECONDS));
		assertEquals("F:inmediato", EjecutorProcesoPruebas.FINALIZADOS.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void procesoPlanificadoSeEnviaCuandoDisparaSuTarea() throws Exception {
		ProcesoAsincrono proceso = new ProcesoAsincrono("ProcesoPruebas", "planificado", "PRUEBA");
		proceso.setFechaPlanificacion(new Date(System.currentTimeMillis() + 1500));
		new GestorProcesosAsincronos().iniciarProcesoAsincrono(proceso);
		// The process is planned 1.5 s ahead, so nothing may be executed in the first 500 ms; the
		// run is then awaited for up to 15 s.
		assertNull(EjecutorProcesoPruebas.EJECUTADOS.poll(500, TimeUnit.MILLISECONDS));
		assertEquals("I:planificado", EjecutorProcesoPruebas.EJECUTADOS.poll(15, TimeUnit.SECONDS));
		assertEquals("F:planificado", EjecutorProcesoPruebas.FINALIZADOS.poll(10, TimeUnit.SECONDS));
	}

	@Test(expected = ip2.comun.excepciones.negocio.ExcepcionFuncional.class)
	public void procesoSinNombreDeEjecucionSeRechaza() throws Exception {
		// Built with only the process name, so no execution name is set and an ExcepcionFuncional
		// is expected.
		new GestorProcesosAsincronos().iniciarProcesoAsincrono(new ProcesoAsincrono("ProcesoPruebas"));
	}
}
