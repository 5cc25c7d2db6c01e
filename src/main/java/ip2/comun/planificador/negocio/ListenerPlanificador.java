package ip2.comun.planificador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.trazas.negocio.Traza;

import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SchedulerListener;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

/**
 * Muchas de estas notificaciones se realizan de forma asíncrona, lo cual implica
 * que, dependiendo de la configuración de sincronización del planificador, las
 * operaciones sobre el planificador en estos métodos pueden producir interbloqueos
 */
public abstract class ListenerPlanificador implements SchedulerListener {
	private final static String ESTA_CLASE = ListenerPlanificador.class.getName();
	private Traza traza = new Traza(ListenerPlanificador.class);

	/**
	 * Método que se ejecuta cuando una tarea es incluida en el planificador.
	 * @param disparador disparador que ha sido añadido al planificador.
	 */
	public abstract void tareaPlanificada(Disparador disparador);
	
	/**
	 * Receives the arguments of jobsPaused unchanged. When a whole group is paused, Quartz passes
	 * a null job name.
	 */
	public abstract void tareasEnPausa(String nombreTarea, String nombreGrupo);
	
	/**
	 * Receives the arguments of jobsResumed unchanged. A null job name means a whole group was
	 * resumed.
	 */
	public abstract void tareasReactivadas(String nombreTarea, String nombreGrupo);
	
	/**
	 * Cuando una tarea es desplanificada en el planificador.
	 * @param nombreDisparador nombre del disparador eliminado.
	 * @param grupoDisparador grupo del disparador eliminado.
	 */
	public abstract void tareaDesplanificada(String nombreDisparador, String grupoDisparador);
	
	/**
	 * Se ejecuta cuando se produce un error no controlado dentro del planificador.
	 * Algún código fuente podrá generar excepciones que no producirán un fallo completo
	 * del planificador, sino solamente de la tarea que las genera. Esto puede conllevar
	 * a la pérdida de la tarea o a una ejecución incorrecta de la misma.
	 * @param excepcion excepción que describe la situación completa que se ha producido
	 * en el interior del planificador.
	 */
	public abstract void excepcionEnPlanificador(ExcepcionIP2 excepcion);

	/**
	 * Se produce cuando un planificador es parado, bien de forma normal por alguna
	 * operación sobre el planificador o bien por algún error dentro del 
	 * planificador.
	 */
	public abstract void planificadorParado();
	
	/**
	 * Se produce cuando un disparador termina de ejecutarse (tanto si acaba una
	 * ejecución correcta como si no).
	 * @param disparador disparador que ha terminado de ejecutarse.
	 */
	public abstract void disparadorFinalizado(Disparador disparador);
	
	/**
	 * nombreDisparador is null when a whole group was paused, as the triggersPaused notes
	 * describe.
	 */
	public abstract void disparadoresEnPausa(String nombreDisparador, String grupoDisparador);

	public abstract void disparadoresReactivados(String nombreDisparador, String grupoDisparador);
	
	/**
	 * Método llamado cuando el planificador está parando.
	 */
	public abstract void planificadorParando();

	/**
	 * Método llamado cuando el planificador se ha arrancado.
	 */
	public abstract void planificadorArrancado();

	/**
	 * Método llamado cuando el planificador se pausa.
	 */
	public abstract void planificadorEnPausa();	

	/**
	 * Se produce cuando una tarea es borrada del planificador.
	 * @param nombreTarea nombre de la tarea eliminada.
	 * @param grupoTarea grupo de la tarea eliminada.
	 */
	public abstract void tareaBorrada(String nombreTarea, String grupoTarea);

	/**
	 * Método que se ejecuta cuando una tarea es incluida en el planificador.
	 * @param detalleTarea detalle de la tarea añadida.
	 */
	public abstract void tareaAniadida(DetalleTarea detalleTarea);

	/**
	 * <p>
	 * Este método se ejecutará cuando se produzca algún acontecimiento que puede indicar 
	 * que una nueva tarea ha sido añadida y está a punto de ser planificada. 
	 * </p>
	 * 
	 * <p>
	 * Este método no debe afectar al planificador, especialmente si se está en un modo
	 * transaccional.
	 * </p>
	 * 
	 * @see org.quartz.SchedulerListener#jobAdded(org.quartz.JobDetail)
	 */
	public final void jobAdded(JobDetail jobDetail) {
		// Procesar la notificación
		DetalleTarea detalleTarea = new DetalleTarea();
		// A new DetalleTarea wraps the JobDetail on each notification. Nothing is kept between
		// calls.
		detalleTarea.setJobDetail(jobDetail);
		// The Quartz callbacks here are final, so a subclass reacts only through the abstract
		// methods.
		tareaAniadida(detalleTarea);
	}
	
	/**
	 * <p>
	 * Este método se ejecutará cuando se produzca algún acontecimiento que puede indicar 
	 * que una tarea ha sido borrada y no está configurada con nuevos disparos dentro del 
	 * planificador.
	 * </p> 
	 * 
	 * <p>
	 * Este método no debe afectar al planificador, especialmente si se está en un modo
	 * transaccional.
	 * </p>
	 * 
	 * @see org.quartz.SchedulerListener#jobDeleted(java.lang.String, java.lang.String)
	 */
	public final void jobDeleted(String jobName, String groupName){
		// Procesar la notificación
		tareaBorrada(jobName, groupName);
	}
	
	/**
	 * <p>
	 * Cuando trigger se planifica en el planificador. 
	 * </p>
	 *
	 * @see org.quartz.SchedulerListener#jobScheduled(org.quartz.Trigger)
	 */
	public final void jobScheduled(Trigger trigger) {
		// Se crea un objeto disparador con el trigger configurado
		Disparador disparador = null;
		// Only SimpleTrigger and CronTrigger are wrapped. For other trigger types tareaPlanificada
		// receives null.
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Procesar la notificación
		tareaPlanificada(disparador);
	}

	/**
	 * <p>
	 * Se llama cuando un Job (o un grupo que contiene varios Jobs) se pausa. 
	 * Esto podrá producirse desde el mismo planificador o desde un método
	 * <code>Scheduler.pauseXXX</code>.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#jobsPaused(java.lang.String, java.lang.String)
	 */
	public final void jobsPaused(String jobName, String jobGroup) {
		// Procesar la notificación
		tareasEnPausa(jobName, jobGroup);
	}

	/**
	 * <p>
	 * Se llama cuando un Job (o un grupo que contiene varios Jobs) se reactiva. 
	 * Esto podrá producirse desde el mismo planificador o desde un método
	 * <code>Scheduler.resumeXXX</code>.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#jobsResumed(java.lang.String, java.lang.String)
	 */
	public final void jobsResumed(String jobName, String jobGroup) {
		// Procesar la notificación
		tareasReactivadas(jobName, jobGroup);
	}

	/**
	 * <p>
	 * Este método se ejecutará cuando se produzca algún acontecimiento que puede indicar 
	 * que un trigger ha sido eliminado y no se volverá a disparar. 
	 * </p>  
	 * 
	 * <p>
	 * Este método no debe afectar al planificador, especialmente si se está en un modo
	 * transaccional.
	 * </p>
	 * 
	 * @see org.quartz.SchedulerListener#jobUnscheduled(java.lang.String, java.lang.String)
	 */
	public final void jobUnscheduled(String triggerName, String triggerGroup) {
		// Procesar la notificación
		tareaDesplanificada(triggerName, triggerGroup);
	}

	/**
	 * <p>
	 * Se produce cuando un FatalError, severo o descriptivo para el cliente,
	 * se produce dentro del planificador. 
	 * Es tanto para el Scheduler como para los Job.  
	 * </p>
	 * 
	 * <p>
	 * Este método no debe afectar al planificador, especialmente si se está en un modo
	 * transaccional.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#schedulerError(java.lang.String, org.quartz.SchedulerException)
	 */
	public final void schedulerError(String msg, SchedulerException cause) {
		// Procesar la notificación
		String[] atributos = {String.valueOf(cause.getErrorCode())};
		// The Quartz error code goes in as the only attribute of FRACC.PLA.TEC.002, and the Quartz
		// message goes into the extra information.
		ExcepcionTecnicaPlanificador excepcion = new ExcepcionTecnicaPlanificador(
				"FRACC.PLA.TEC.002", atributos, ESTA_CLASE, "schedulerError()", cause, 
				"Información de la excepción proporcionada por Quartz: " + msg);
		// The exception is handed to the subclass, not thrown. Quartz's notifying thread never
		// sees it.
		excepcionEnPlanificador(excepcion);
	}

	/**
	 * <p>
	 * Se produce al apagar o parar el planificador.
	 * </p>
	 * 
	 * <p>
	 * Este método no debe afectar al planificador, especialmente si se está en un modo
	 * transaccional.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#schedulerShutdown()
	 */
	public final void schedulerShutdown() {
		// Procesar la notificación
		planificadorParado();
	}

	/**
	 * <p>
	 * Se llama cuando la ejecución de una tarea finaliza para un trigger de disparo que 
	 * no se volverá a disparar.
	 * </p>
	 * 
	 * <p>
	 * No es necesario implementar la clase <code>TriggerListener</code> para escuchar este
	 * evento.
	 * </p>
	 *
	 * @see org.quartz.SchedulerListener#triggerFinalized(org.quartz.Trigger)
	 */
	public final void triggerFinalized(Trigger trigger) {
		// Se crea un objeto disparador con el trigger configurado
		Disparador disparador = null;
		// As in jobScheduled, disparadorFinalizado receives null for trigger types other than
		// SimpleTrigger and CronTrigger.
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Procesar la notificación
		disparadorFinalizado(disparador);
	}

	/**
	 * <p>
	 * Se llama cuando un trigger o grupo de trigger se ponen en pausa o desactiva
	 * desde el planificador o de forma explícita.
	 * </p>
	 * 
	 * <p>
	 * Si se ha especificado un grupo pero ninguna instancia, sólo se indicará
	 * que se ha producido una pausa sobre un grupo entero. No se informará sobre
	 * cada disparador.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#triggersPaused(java.lang.String, java.lang.String)
	 */
	public final void triggersPaused(String triggerName, String triggerGroup) {
		// Procesar la notificación
		disparadoresEnPausa(triggerName, triggerGroup);
	}

	/**
	 * <p>
	 * Se llama cuando un trigger o grupo de trigger se reactivan desde 
	 * el planificador o de forma explícita.
	 * </p>
	 * 
	 * <p>
	 * Si se ha especificado un grupo pero ninguna instancia, sólo se indicará
	 * que se ha producido una activación sobre un grupo entero. No se informará sobre
	 * cada disparador.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#triggersResumed(java.lang.String, java.lang.String)
	 */
	public final void triggersResumed(String triggerName, String triggerGroup) {
		// Procesar la notificación
		disparadoresReactivados(triggerName, triggerGroup);
	}

	/**
	 * <p>
	 * Se llama cuando el planificador ha sido puesto en modo StandBy (inactivo) a través
	 * del método <code>standby</code> del planificador. 
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#schedulerInStandbyMode()
	 */
	public final void schedulerInStandbyMode() {
		// Procesar la notificación
		planificadorEnPausa();
	}

	/**
	 * <p>
	 * Se llama cuando el planificador ha sido arrancado a través de los métodos
	 * <code>start...</code>.
	 * </p>
	 * 
	 * @see org.quartz.SchedulerListener#schedulerStarted()
	 */	
	public final void schedulerStarted() {
		// Procesar la notificación
		planificadorArrancado();
	}

	/**
	 * <p>
	 * Se llama al desactivar el planificador a través de los métodos <code>shutdown</code> 
	 * del planificador.
	 * </p>
	 * 
     * @see org.quartz.SchedulerListener#schedulerShuttingdown()
	 */
	public final void schedulerShuttingdown() {
		// Procesar la notificación
		planificadorParando();
	}
}
