/*
 * Scheduled task that takes a notification identifier from its task data and has
 * GestorNotificaciones send that notification's expiry warning.
 */
package ip2.comun.notificaciones.batch;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.notificaciones.negocio.GestorNotificaciones;
import ip2.comun.planificador.negocio.ContextoEjecucionTarea;
import ip2.comun.planificador.negocio.DatosTarea;
import ip2.comun.planificador.negocio.Tarea;

/**
 * Tarea planificada que envía el aviso de caducidad de una notificación.
 */
public class EnvioAvisoCaducidadTarea extends Tarea {
	
	@Override
	public void ejecutar(ContextoEjecucionTarea contexto) throws ExcepcionIP2
	{		
		DatosTarea datos = contexto.getDetalleTarea().getDatosTarea();
		
		// The entry must be a non-null Integer; a missing key throws NullPointerException on
		// unboxing, and another type throws ClassCastException.
		int idNotificacion = ((Integer)datos.get("DATO_TAREA_ID_NOTIFICACION")).intValue();
	 			
		GestorNotificaciones gestorNotif = new GestorNotificaciones();
		gestorNotif.enviarAvisoCaducidad(idNotificacion);		
	}

}
