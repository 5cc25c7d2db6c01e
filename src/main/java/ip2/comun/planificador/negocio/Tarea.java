/*
 * Runs a subclass's ejecutar as a Quartz job and turns any failure into a JobExecutionException
 * for the scheduler. When the subapplication mechanism is configured and the active AppSession
 * holds a list under "SubaplicacionesViaPlanificador", which the job listener sets before the run,
 * ejecutar runs once per entry. During each pass, that entry is stored under
 * "SubaplicacionesViaTarea". In every other case, ejecutar runs once.
 */
package ip2.comun.planificador.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.excepciones.batch.ExcepcionTecnicaEjecucionTarea;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public abstract class Tarea
	implements Job
{

	private static final String ESTA_CLASE = Tarea.class.getName();
	private Traza traza = new Traza(Tarea.class);

	/**
	 * Subclasses can throw ExcepcionTecnicaEjecucionTarea here to choose whether Quartz refires
	 * the job or unschedules its triggers.
	 */
	public abstract void ejecutar(ContextoEjecucionTarea contexto)
		throws ExcepcionIP2;

	/**
	 * Declared final, so every job goes through the subapplication loop and the exception
	 * translation below.
	 */
	public final void execute(JobExecutionContext context)
		throws JobExecutionException
	{
		
		try{
			if( SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado() )
			{
				// Comprobamos si viene alguna Subaplicacion asociada a la sesión activa

				ArrayList<Subaplicacion> listaSubaplicaciones =
						(ArrayList) ControlAppSession.getControlAppSession().getAppSessionActiva().getAttribute("SubaplicacionesViaPlanificador");

				// Three entries make ejecutar run three times in list order, and an empty list
				// makes it run zero times. The first exception ends the loop and skips the
				// remaining entries.
				if( listaSubaplicaciones != null ) {

					for(Subaplicacion subaplicacion: listaSubaplicaciones) {

						// Overwritten on each pass, so during ejecutar the attribute holds only
						// the current entry, and after the loop it keeps the last one.
						ControlAppSession.getControlAppSession().getAppSessionActiva().setAttribute("SubaplicacionesViaTarea",subaplicacion);

						// Each call gets its own wrapper, but all of them wrap the same
						// JobExecutionContext.
						ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
						contextoEjecucionTarea.setJobExecutionContext(context);
						traza.debug("FRACC.PLA", "execute()", "Se va a iniciar la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
						ejecutar(contextoEjecucionTarea);
						traza.debug("FRACC.PLA", "execute()", "Ha terminado la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
					}
				}
				else {
					ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
					contextoEjecucionTarea.setJobExecutionContext(context);
					traza.debug("FRACC.PLA", "execute()", "Se va a iniciar la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
					ejecutar(contextoEjecucionTarea);
					traza.debug("FRACC.PLA", "execute()", "Ha terminado la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
				}
			} else {
				ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
				contextoEjecucionTarea.setJobExecutionContext(context);
				traza.debug("FRACC.PLA", "execute()", "Se va a iniciar la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
				ejecutar(contextoEjecucionTarea);
				traza.debug("FRACC.PLA", "execute()", "Ha terminado la ejecución del método ejecutar() de la tarea [" + contextoEjecucionTarea.getDetalleTarea().getNombre() + ":" + contextoEjecucionTarea.getDetalleTarea().getGrupo() + "]");
			}
		}
		catch( ExcepcionTecnicaEjecucionTarea etet )
		{
			// The three flags from the exception are copied so that Quartz can refire the job at
			// once, unschedule the trigger that fired, or unschedule all of its triggers.
			JobExecutionException jee = new JobExecutionException( etet );
			jee.setRefireImmediately(etet.isRelanzar());
			jee.setUnscheduleFiringTrigger(etet.isDesplanificarDisparador());
			jee.setUnscheduleAllTriggers(etet.isDesplanificarTodosLosDisparadores());
			throw jee;
		}
		catch(ExcepcionIP2 eip2){
			// Other application exceptions are wrapped without these flags set.
			throw new JobExecutionException(eip2);
		}
		catch(Exception e){
			throw new JobExecutionException(e);
		}
		catch( java.lang.Error e )
		{
			// The Error is wrapped in a technical exception with code FRACC.PLA.TEC.008, so
			// ListenerTarea.jobWasExecuted passes this wrapper, not the raw Error, to
			// tareaEjecutada.
			ExcepcionTecnicaEjecucionTarea etEjeTarea = new ExcepcionTecnicaEjecucionTarea( "FRACC.PLA.TEC.008" , 
					ESTA_CLASE , 
					"execute()" ,
					e ,
					"Se produjo un Error java.");

			throw new JobExecutionException( etEjeTarea );
		}
		catch( Throwable t )
		{
			if ( t instanceof java.lang.Error) {
				ExcepcionTecnicaEjecucionTarea etEjeTarea = new ExcepcionTecnicaEjecucionTarea( "FRACC.PLA.TEC.008" , 
						ESTA_CLASE , 
						"execute()" ,
						t ,
						"Se produjo un Error java.");

				throw new JobExecutionException( etEjeTarea );
			}

		}
	}
	
}
