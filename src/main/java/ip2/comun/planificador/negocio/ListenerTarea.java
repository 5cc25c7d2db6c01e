package ip2.comun.planificador.negocio;

import ip2.comun.trazas.negocio.Traza;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

/**
 * Adapts the Quartz JobListener callbacks to the abstract methods below. Each callback wraps the
 * Quartz context in a new ContextoEjecucionTarea, so subclasses never work with
 * JobExecutionContext directly.
 */
public abstract class ListenerTarea
	implements JobListener
{
	private static final String ESTA_CLASE = ListenerTareasEstandar.class.getName();

	private Traza traza = new Traza(ListenerTareasEstandar.class);

	private String nombre = "ListenerTarea";

	/**
	 * Obtiene el nombre simbólico de este listener de tareas.
	 **/
	public abstract String getNombre();

	/**
	 * La implementación de este método debe hacer todo aquella lógica que deba hacer
	 * cuando la tarea está a punto de ser ejecutada. Esta invocación es la última operación
	 * que garantiza Quartz en cuanto a brindar un mecanismo de llamada a este listener 
	 * justo antes de que se inicie la ejecución de la tarea.
	 * 
	 * @param contexto el contexto de la tarea
	 **/
	public abstract void tareaVaASerEjecutada(ContextoEjecucionTarea contexto);

	/**
	 * La implementación de este método debe hacer todo aquella lógica que deba hacer
	 * cuando la ejecución de la tarea es abortada por alguno de los TriggerListener. Este
	 * método se invoca en lugar de tareaVaASerEjecutada() cuando uno de los TriggerListener
	 * veta la ejecución de la tarea.
	 * 
	 * @param contexto el contexto de la tarea
	 **/
	public abstract void ejecucionTareaVetada(ContextoEjecucionTarea contexto);

	/**
	 * La implementación de este método debe hacer todo aquella lógica que deba hacer
	 * cuando la tarea ha sido ejecutada. Esta invocación es la primera operación
	 * que garantiza Quartz que va a descansar en este listener, 
	 * tras la finalización de la tarea.
	 * 
	 * @param contexto el contexto de la tarea
	 * 
	 * @param excepcionEjecucionTarea la excepción que lanzó la tarea durante su 
	 * ejecución. Si no lanzó ninguna excepción, se informará a null.
	 **/
	public abstract void tareaEjecutada(ContextoEjecucionTarea contexto, Throwable excepcionEjecucionTarea);

	/* (non-Javadoc)
	 * @see org.quartz.JobListener#getName()
	 */
	public String getName()
	{
		// Quartz identifies the listener by this name, so the subclass's getNombre() should return
		// a stable value.
		return getNombre();
	}

	/* (non-Javadoc)
	 * @see org.quartz.JobListener#jobExecutionVetoed(org.quartz.JobExecutionContext)
	 */
	public void jobExecutionVetoed(JobExecutionContext context)
	{
		// A fresh context is built on every callback, so nothing set on one is seen by the next
		// call for the same firing.
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);

		ejecucionTareaVetada( contextoEjecucionTarea );
	}

	/* (non-Javadoc)
	 * @see org.quartz.JobListener#jobToBeExecuted(org.quartz.JobExecutionContext)
	 */
	public void jobToBeExecuted(JobExecutionContext context)
	{
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);

		tareaVaASerEjecutada( contextoEjecucionTarea );
	}

	/* (non-Javadoc)
	 * @see org.quartz.JobListener#jobWasExecuted(org.quartz.JobExecutionContext, org.quartz.JobExecutionException)
	 */
	public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException)
	{
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);

		// Subclasses get the unwrapped cause rather than the JobExecutionException. The cause is
		// null when the job did not fail; when the exception was built without a cause, the
		// JobExecutionException itself is passed.
		if(jobException == null)
			tareaEjecutada( contextoEjecucionTarea , null );
		else
			tareaEjecutada( contextoEjecucionTarea , jobException.getUnderlyingException() != null ? jobException.getUnderlyingException() : jobException );
	}


}
