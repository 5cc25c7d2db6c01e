/*
 * Scheduled task whose every run passes the current date and time to the notices data layer's
 * marcarAvisosObsoletos, ignoring the execution context.
 */
package ip2.comun.avisos.batch;

import ip2.comun.avisos.accesobd.AvisosAccesoBD;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.planificador.negocio.ContextoEjecucionTarea;
import ip2.comun.planificador.negocio.Tarea;

import java.util.Date;

public class AvisosObsoletosTarea extends Tarea {
 
	public void ejecutar(ContextoEjecucionTarea contextoEjecucionTarea) throws ExcepcionIP2 {
		AvisosAccesoBD avisos = new AvisosAccesoBD();
		avisos.marcarAvisosObsoletos(new Date());
	}
	
}
