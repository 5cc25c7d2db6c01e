/*
 * Before each job runs, it sets up a batch AppSession from the job's data, binds it to a new
 * request context, copies the job's subapplication list into it and sets a scheduled-task mark
 * through MarcadorConexion. After the job, it removes that attribute and mark and passes any
 * failure to GestorExcepciones. The session attribute "SubaplicacionesViaPlanificador" is shared
 * with Tarea.execute, which reads it during the run. Errors inside either try block are logged,
 * not rethrown.
 */
package ip2.comun.planificador.negocio;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ContenedorBatchAppSession;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.RequestContext;
import ip2.comun.appsession.negocio.RequestContextUtil;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;

public class ListenerTareasEstandar
	extends ListenerTarea
{
	private static final String ESTA_CLASE = ListenerTareasEstandar.class.getName();
	
	/**
	 * getNombre returns this value, and getName in the base class returns getNombre, so Quartz
	 * knows the listener by this name.
	 */
	private String nombre = "ListenerTareasEstandar";
	
	private Traza traza = new Traza(ListenerTareasEstandar.class);

	/**
	 * Obtiene el nombre simbólico de este listener de tareas.
	 **/
	public String getNombre()
	{
		return nombre;
	}
	
	/**
	 * @see ip2.comun.planificador.negocio.ListenerTarea#ejecucionTareaVetada(ip2.comun.planificador.negocio.ContextoEjecucionTarea)
	 */
	public void ejecucionTareaVetada(ContextoEjecucionTarea contexto)
	{
		traza.debug("FRACC.PLA",
					"ejecucionTareaVetada()" ,
					"Se ha vetado la ejecución de la tarea [" + contexto.getDetalleTarea().getNombre() + ":" + contexto.getDetalleTarea().getGrupo() + "]");
	}

	/**
	 * @see ip2.comun.planificador.negocio.ListenerTarea#tareaVaASerEjecutada(ip2.comun.planificador.negocio.ContextoEjecucionTarea)
	 */
	public void tareaVaASerEjecutada(ContextoEjecucionTarea contexto)
	{
		try{
			RequestContext requestContext = RequestContextUtil.getRequestContextFactory().create();
			AppSession session = ContenedorBatchAppSession.getAppSession(contexto.getDetalleTarea().getDatosTarea());
			// The cast needs the job-data value under that key to be an ArrayList or absent; any
			// other type throws ClassCastException, which the catch below logs.
			session.setAttribute("SubaplicacionesViaPlanificador", (ArrayList) contexto.getDetalleTarea().getDatosTarea().get("fracc.batch.contexto-batch.subaplicaciones"));
			requestContext.setAppSession( session );

			// The mark is created only if every earlier step succeeded, yet tareaEjecutada still
			// calls eliminarMarcaTareaPlanificada.
			MarcadorConexion.crearMarcaTareaPlanificada( contexto );
		}catch (Throwable t) {
			traza.error("FRACC.PLA", "tareaVaASerEjecutada()", "Ocurrió un error al ejecutar este evento que no será propagado. El error ocurrido es el siguiente: ", t);
		}
		traza.debug("FRACC.PLA",
					"tareaVaASerEjecutada()" ,
					"Se va a invocar la ejecución de la tarea [" + contexto.getDetalleTarea().getNombre() + ":" + contexto.getDetalleTarea().getGrupo() + "]");
	}

	/**
	 * @see ip2.comun.planificador.negocio.ListenerTarea#tareaEjecutada(ip2.comun.planificador.negocio.ContextoEjecucionTarea, Throwable)
	 */
	public void tareaEjecutada(ContextoEjecucionTarea contexto, Throwable excepcionEjecucionTarea)
	{
		try{
			// Quitando de la appSession la informacion asociada a las subaplicaciones
			AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();

			// getAppSessionActiva may return null, and this check avoids a NullPointerException in
			// that case.
			if (appSession != null) {
				appSession.removeAttribute("SubaplicacionesViaPlanificador");
			}

			// Cleanup comes before the failure handling, so an error thrown by GestorExcepciones
			// cannot leave the attribute or the mark behind.
			MarcadorConexion.eliminarMarcaTareaPlanificada();

			traza.debug("FRACC.PLA",
					"tareaEjecutada()" ,
					"Se ha finalizado la ejecución de la tarea [" + contexto.getDetalleTarea().getNombre() + ":" + contexto.getDetalleTarea().getGrupo() + "]");

			// The value is the cause unwrapped by ListenerTarea.jobWasExecuted, or null after a
			// successful run, so only failures reach GestorExcepciones.
			if(excepcionEjecucionTarea != null)
			{
				traza.debug("==============================",
						"==============================" ,
						"==============================");
				traza.debug("FRACC.PLA",
						"tareaEjecutada()" ,
						"Se va a procesar una excepción.");
				GestorExcepciones.procesarExcepcion( excepcionEjecucionTarea );
				traza.debug("==============================",
						"==============================" ,
						"==============================");
			}
		}catch (Throwable t) {
			traza.error("FRACC.PLA", "tareaVaASerEjecutada()", "Ocurrió un error al ejecutar este evento que no será propagado. El error ocurrido es el siguiente: ", t);
		}
	}

}
