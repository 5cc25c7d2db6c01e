package ip2.comun.planificador.negocio;

import ip2.comun.trazas.negocio.Traza;

import org.quartz.Calendar;
import org.quartz.CronTrigger;
import org.quartz.JobExecutionContext;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.calendar.HolidayCalendar;
import org.quartz.impl.calendar.MonthlyCalendar;
import org.quartz.impl.calendar.WeeklyCalendar;

/**
 * Tiene el contexto de la ejecución de la tarea
 * y proporciona métodos para facilitar el acceso a información sobre
 * la tarea, disparador, etc.
 */
public class ContextoEjecucionTarea {

  /**
   * Contexto de ejecución de la tarea.
   */
  private JobExecutionContext contextoEjecucionTarea;

  /**
   * Establece el contexto de la ejecución de la tarea.
   *
   * @param contextoEjecucionTarea es el objeto generado por Quartz.
   */
  protected void setJobExecutionContext(JobExecutionContext contextoEjecucionTarea){
    // Every other method reads this context without a null check, so this must be called before
    // any of them. Until then they throw NullPointerException.
    this.contextoEjecucionTarea = contextoEjecucionTarea;
  }

  /**
   * Obtiene el contexto de la ejecución de la tarea.
   *
   * @return Contexto de ejecución de la tarea.
   */
  protected JobExecutionContext getJobExecutionContext(){
    return contextoEjecucionTarea;
  }

  /**
   * Obtiene el nombre de instancia del planificador.
   *
   * @return Nombre de instancia del planificador o null si se produjo un error al ejecutar
   * la operación (getSchedulerName()).
   */
  public String getNombrePlanificador(){
    String nombreInstancia = null;
    try{
      // A SchedulerException is logged as a warning and turned into a null return, so callers must
      // allow for null.
      nombreInstancia = contextoEjecucionTarea.getScheduler().getSchedulerName();
    }catch(SchedulerException schedEx){
      // se informa en las trazas y se devuelve null.
      Traza.warn("FRACC.PLA", 
              ContextoEjecucionTarea.class, "getNombrePlanificador()", 
              "No se pudo obtener el nombre de la instancia asociada al contexto", schedEx);
    }
    return nombreInstancia;
  }

  /**
   * Obtiene el detalle de la tarea asociada a la ejecución.
   *
   * @return Detalle de la tarea asociada al contexto.
   */
  public DetalleTarea getDetalleTarea(){
    // A new wrapper around this execution's JobDetail is built on every call.
    DetalleTarea detTarea = new DetalleTarea();
    detTarea.setJobDetail(contextoEjecucionTarea.getJobDetail());
    return detTarea;
  }

  /**
   * Asocia un resultado al contexto de la ejecución de la tarea. Estará
   * disponible para el planificador.
   *
   * @param resultado Resultado obtenido por la tarea, que se quiere utilizar.
   */
  public void setResultado(Object resultado){
    // The value is stored on the Quartz context and can be read back through getResultado().
    contextoEjecucionTarea.setResult(resultado);
  }

  /**
   * Obtiene el resultado que se asoció a la ejecución de la tarea durante su ejecución.
   *
   * @return Resultado de la tarea o null si no se le asoció.
   */
  public Object getResultado(){
    return contextoEjecucionTarea.getResult();
  }

  /**
   * Obtiene el disparador asociado a la tarea.
   *
   * @return Disparador con los datos del disparador, o null si no es simple ni cron.
   */
  public Disparador getDisparador(){
    Trigger trigger = contextoEjecucionTarea.getTrigger();
    Disparador disparador = null;

    // Only SimpleTrigger and CronTrigger are mapped. Any other trigger type, or none, gives null.
    if (trigger instanceof SimpleTrigger){
      disparador = new DisparadorSimple();
      disparador.setTrigger(trigger);
    }else if (trigger instanceof CronTrigger){
      disparador = new DisparadorCron();
      disparador.setTrigger(trigger);
    }
    return disparador;
  }

  /**
   * Obtiene el calendario asociado a la tarea activa.
   *
   * @return Calendario asociado, o null si no es de un tipo conocido.
   */
  public Calendario getCalendario(){
    Calendario calendarioConcreto = null;
    Calendar calendar = contextoEjecucionTarea.getCalendar();

    // These are separate ifs, not else-if, so if a calendar matches more than one type the last
    // match wins. No calendar, or another type, gives null.
    if(calendar instanceof WeeklyCalendar){
      calendarioConcreto = new CalendarioSemanal();
      calendarioConcreto.setCalendar(calendar);
    }if (calendar instanceof HolidayCalendar){
      calendarioConcreto = new CalendarioFestivo();
      calendarioConcreto.setCalendar(calendar);
    }if (calendar instanceof MonthlyCalendar){
      calendarioConcreto = new CalendarioMensual();
      calendarioConcreto.setCalendar(calendar);
    }

    return calendarioConcreto;
  }

  /**
   * Devuelve la instancia de la tarea en ejecución.
   *
   * @return Tarea en ejecución.
   */
  public Tarea getInstanciaTarea(){
    // The job instance must be a Tarea; otherwise the cast throws ClassCastException.
    return (Tarea)contextoEjecucionTarea.getJobInstance();
  }
}
