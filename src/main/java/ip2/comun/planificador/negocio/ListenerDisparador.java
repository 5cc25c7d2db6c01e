package ip2.comun.planificador.negocio;

import ip2.comun.trazas.negocio.Traza;

import org.quartz.CronTrigger;
import org.quartz.JobExecutionContext;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerListener;

/**
 * Clase configurable para la recopilación de notificaciones sobre triggers.
 * Los métodos de esta clase BLOQUEAN LA THREAD DE EJECUCIÓN DE TRABAJOS. Si estos
 * procedimientos tardan demasiado en ejecutarse, la recuperación de las threads del
 * pool de threads de trabajo se retrasará y el tiempo de espera de la tarea también se
 * irá retrasando.
 * 
 * Nota: Esta clase no corresponde a una interfaz sino a una clase abstracta.
 */
public abstract class ListenerDisparador implements TriggerListener {
	private final static String ESTA_CLASE = ListenerDisparador.class.getName();
	private Traza traza = new Traza(ListenerDisparador.class);
	
	/**
	 * Name by which Quartz identifies this listener, through getName().
	 */
	public abstract String getNombre();
	/**
	 * Operaciones que se ejecutarán cuando se produce el lanzamiento del disparador.
	 * Este método se ejecuta justo antes de la ejecución de la propia tarea.
	 * @param disparador disparador lanzado.
	 * @param contexto objeto que contiene información correspondiente.
	 */
	public abstract void disparadorLanzado(Disparador disparador, ContextoEjecucionTarea contexto);
	
	/**
	 * Procedimiento que se ejecuta tras la llamada a disparadorLanzado.
	 * @param disparador disparador lanzado.
	 * @param contexto objeto que contiene información relacionada.
	 */
	public abstract boolean vetarEjecucionTarea(Disparador disparador, ContextoEjecucionTarea contexto);
	
	/**
	 * El disparador pierde el lanzamiento de una tarea. queda abierta la puerta a que
	 * se implemente un comportamiento para recuperar la ejecución perdida de la tarea.
	 * @param disparador disparador que ha perdido la ejecución de la tarea.
	 */
	public abstract void lanzamientoDisparadorPerdido(Disparador disparador);
	
	/**
	 * Se produce cuando el disparador ha terminado de lanzar la tarea. En este punto
	 * el trigger habrá quedado ya actualizado y lo puede revisar el Job para
	 * planificar nuevos disparos o para tratarlo de cara al cliente.
	 * @param disparador disparador que ha lanzado la tarea.
	 * @param contexto objeto que contiene información relacionada.
	 * @param codigoInstriccionDisparador instrucción que cogerá el disparador.
	 * ver <code>org.quartz.Trigger.TRIGGER_XXX</code>.
	 */
	public abstract void disparadorFinalizado(Disparador disparador, ContextoEjecucionTarea contexto,
			int codigoInstriccionDisparador);

	/**
	 * Quartz identifies the trigger listener by this value.
	 */
	public String getName() {
		return getNombre();
	}
	
	/**
	 * <p>
	 * Se producirá en el momento en el que el <code>Trigger</code> se dispara y la tarea
	 * correspondiente está a punto de ejecutarse.
	 * </p>
	 * 
	 * @see org.quartz.TriggerListener#triggerFired(org.quartz.Trigger, org.quartz.JobExecutionContext)
	 */
	public void triggerFired(Trigger trigger, JobExecutionContext context) {
		// A new wrapper is built on every callback, so no state carries over from one notification
		// to the next.
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);
		
		// Only SimpleTrigger and CronTrigger are wrapped. Any other Trigger type reaches the
		// abstract method as a null disparador, so implementations must accept null.
		Disparador disparador = null;
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Realizar el disparo del trigger
		disparadorLanzado(disparador, contextoEjecucionTarea);
	}
	
	/**
	 * <p>
	 * Se llama inmediatamente después de triggerFired. Retorna el resultado de
	 * vetarEjecucionTarea; si es <code>true</code>, la ejecución de la tarea se veta.
	 * </p>
	 * 
     * @see org.quartz.TriggerListener#vetoJobExecution(org.quartz.Trigger, org.quartz.JobExecutionContext)	 
     */
	public boolean vetoJobExecution(Trigger trigger, JobExecutionContext context) {
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);
		
		Disparador disparador = null;
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Realizar el veto de la ejecución de la tarea
		return vetarEjecucionTarea(disparador, contextoEjecucionTarea);
	}

	
	/**
	 * <p>
	 * Se produce cuando el planificador detecta que un disparador ha perdido un disparo. La
	 * implementación de este trigger debe definir qué acción debe llevarse a cabo.
	 * </p>
	 * 
	 * @see org.quartz.TriggerListener#triggerMisfired(org.quartz.Trigger)
	 */
	public void triggerMisfired(Trigger trigger) {
		Disparador disparador = null;
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Realizar el tratamiento necesario ante el misfired del trigger
		lanzamientoDisparadorPerdido(disparador);
	}

	/**
	 * <p>
	 * Se producirá una vez que el disparador ha completado la ejecución de la tarea.
	 * Ahora se podrá ver el estado final del disparador. Es importante tener presente
	 * que, si la acción sobre este TriggerListener se produce dentro de un intento de
	 * sincronizar tareas, ésto puede ser un CUELLO DE BOTELLA. Debe codificarse el método
	 * de forma eficiente.
	 * </p>
	 * 
	 * @see org.quartz.TriggerListener#triggerComplete(org.quartz.Trigger, org.quartz.JobExecutionContext, int)
	 */
	public void triggerComplete(Trigger trigger, JobExecutionContext context, int triggerInstructionCode) {
		ContextoEjecucionTarea contextoEjecucionTarea = new ContextoEjecucionTarea();
		contextoEjecucionTarea.setJobExecutionContext(context);
		
		Disparador disparador = null;
		if(trigger instanceof SimpleTrigger) {
			disparador = new DisparadorSimple();
			disparador.setTrigger(trigger);
		}
		if(trigger instanceof CronTrigger) {
			disparador = new DisparadorCron();
			disparador.setTrigger(trigger);
		}
		
		// Revisar el estado final del disparador
		disparadorFinalizado(disparador, contextoEjecucionTarea, triggerInstructionCode);
	}
}
