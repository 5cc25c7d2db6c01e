/*
 * Scheduled task for a deferred send: it reads the receivers and notification identifier from the
 * task data, reloads the notification from the database, and sends it through GestorNotificaciones
 * only if its current state is still PLANIFICADA. Any other state ends the run with a functional
 * exception, so a notification whose state changed between planning and execution is not sent.
 */
package ip2.comun.notificaciones.batch;

import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.notificaciones.accesobd.NotificacionAccesoBD;
import ip2.comun.notificaciones.negocio.GestorNotificaciones;
import ip2.comun.notificaciones.negocio.Notificacion;
import ip2.comun.planificador.negocio.ContextoEjecucionTarea;
import ip2.comun.planificador.negocio.DatosTarea;
import ip2.comun.planificador.negocio.Tarea;

import java.util.Collection;

/**
 * Tarea planificada que envía una notificación diferida, siempre que siga
 * en estado PLANIFICADA.
 */
public class NotificacionDiferidaTarea extends Tarea {
	
	private static final String ESTA_CLASE = NotificacionDiferidaTarea.class.getName();

	@Override
	public void ejecutar(ContextoEjecucionTarea contexto) throws ExcepcionIP2
	{		
		DatosTarea datos = contexto.getDetalleTarea().getDatosTarea();
		
		Collection receptores = (Collection)datos.get("DATO_TAREA_RECEPTORES");
		Aviso aviso = (Aviso)datos.get("DATO_TAREA_AVISO");
		int idNotificacion = ((Integer)datos.get("DATO_TAREA_ID_NOTIFICACION")).intValue();
		
		NotificacionAccesoBD notificacionesDAO = new NotificacionAccesoBD();
		Notificacion notificacion = notificacionesDAO.getNotificacion(idNotificacion);
		 			
		// The state is read fresh from the database at run time; for example, a notification now
		// in CANCELADA yields FRACC.NOT.FUN.010 with CANCELADA as its attribute.
		if (notificacion.getEstadoActual().getEstado().equals("PLANIFICADA"))
		{
			GestorNotificaciones gestorNotif = new GestorNotificaciones();
			gestorNotif.enviarNotificacion(notificacion,receptores);	
		}			
		else
		{
			String[] atribs = {notificacion.getEstadoActual().getEstado()};
			Object[] args = {contexto};
			throw new ExcepcionFuncional("FRACC.NOT.FUN.010", atribs, ESTA_CLASE, "ejecutar()", args, "No se pudo enviar la notificacion diferida por no estar en el estado apropiado.");			
		}
	}
}
