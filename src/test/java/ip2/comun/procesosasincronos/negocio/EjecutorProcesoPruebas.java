/*
 * Acts as both the executor and the end notifier of the test process. It pushes "state:execution
 * name" into one of two static blocking queues, so tests can wait for each event with poll and a
 * timeout.
 */
package ip2.comun.procesosasincronos.negocio;

import java.util.concurrent.LinkedBlockingQueue;

/** Test executor and end notifier of the process ProcesoPruebas: records "estado:nombreEjecucion". */
public class EjecutorProcesoPruebas implements IEjecutorProceso, INotificadorFinProceso {
	public static final LinkedBlockingQueue<String> EJECUTADOS = new LinkedBlockingQueue<String>();
	public static final LinkedBlockingQueue<String> FINALIZADOS = new LinkedBlockingQueue<String>();

	public void ejecutarProceso(ProcesoAsincrono proceso) {
		EJECUTADOS.add(proceso.getEstado() + ":" + proceso.getNombreEjecucion());
	}

	public void finalizacionProceso(ProcesoAsincrono proceso) {
		FINALIZADOS.add(proceso.getEstado() + ":" + proceso.getNombreEjecucion());
	}
}
