package ip2.comun.planificador.negocio;

import ip2.comun.appsession.control.ContenedorBatchAppSession;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.quartz.Calendar;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerMetaData;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.calendar.HolidayCalendar;
import org.quartz.impl.calendar.MonthlyCalendar;
import org.quartz.impl.calendar.WeeklyCalendar;

/**
 * Esta clase es una representación del planificador de tareas que se usa en FRACC. Envuelve la implementación
 * del planificador de Quartz ({@link Scheduler}) y añade cierta funcionalidad propia de FRACC, como el
 * mecanismo de subaplicaciones.<p>
 * La representación de las tareas es mediante la clase {@link DetalleTarea}. Del mismo modo, los datos que definen
 * los disparadores que decidirán cuándo se ejecutan las tareas se almacenan en una instancia de
 * alguna subclase de {@link Disparador}.
 */
public class Planificador {

	// Constantes generales
	/** Grupo por defecto usado por el planificador. */
	public static final String GRUPO_POR_DEFECTO = Scheduler.DEFAULT_GROUP;

	// Atributos
	/** Implementación del planificador. */
	private Scheduler planificador;

	/** Constructor protegido; la implementación del planificador se establece con {@link #setScheduler(Scheduler)}. */
	protected Planificador() {
	}

	/**
	 * Devuelve el planificador usado.
	 * @return - La implementación usada del planificador.
	 */
	protected Scheduler getScheduler() {
		// Null until setScheduler is called. Every public method dereferences it, so calling any
		// of them earlier throws NullPointerException.
		return planificador;
	}

	/**
	 * Establece el planificador. El argumento no puede ser nulo.
	 * @param planificador - Implementación del planificador a usar.
	 */
	protected void setScheduler(Scheduler planificador) {
		if (planificador == null) {
			throw new IllegalArgumentException("No se puede establecer un planificador con valor nulo.");
		}
		this.planificador = planificador;
	}

	/**
	 * Añade una tarea al planificador. No requiere de ninguna subaplicación, por consiguiente el mecanismo
	 * de subaplicaciones deberá estar configurado adecuadamente.
	 * @param detalleTarea - Detalles de la tarea.
	 * @param disparador - Disparador asociado a la tarea.
	 * @return - Fecha programada para la primera ejecución de la tarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
	 */
	public Date planificarTarea(DetalleTarea detalleTarea, Disparador disparador)
	throws ExcepcionTecnicaPlanificador {
		// An empty list means no subapplication was given. validarSubaplicaciones rejects it when
		// multischema subapplications are configured or when more than one monoschema one is.
		ArrayList<Subaplicacion> sinSubaplicacion = new ArrayList<Subaplicacion>();
		return planificarTarea(detalleTarea, disparador, sinSubaplicacion);
	}

	/**
	 * Añade una tarea al planificador. Requiere de subaplicación que se almacena en El {@link DetalleTarea}.
	 * @param detalleTarea - Detalles de la tarea.
	 * @param disparador - Disparador asociado a la tarea.
	 * @param subaplicacion - La subaplicación en la que se planifica la tarea.
	 * @return - Fecha programada para la primera ejecución de la tarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
     * @throws ExcepcionTecnicaAccesoRecursos - Si ocurre algún problema al planificar al acceder a la configuración
	 * de FRACC.
	 */
	public Date planificarTarea(DetalleTarea detalleTarea, Disparador disparador,
			Subaplicacion subaplicacion)
	throws ExcepcionTecnicaPlanificador, ExcepcionTecnicaAccesoRecursos {
		ArrayList<Subaplicacion> listaSubaplicaciones = new ArrayList<Subaplicacion>();
		// A null subaplicacion still counts as one entry, so the empty-list checks in
		// validarSubaplicaciones do not apply.
		listaSubaplicaciones.add(subaplicacion);
		return planificarTarea(detalleTarea, disparador, listaSubaplicaciones);
	}

	/**
	 * Añade una tarea al planificador. Requiere de subaplicación que se almacena en El {@link DetalleTarea}. Usa
	 * el mecanismo de subaplicaciones de FRACC.
	 * @param detalleTarea - Detalles de la tarea.
	 * @param disparador - Disparador asociado a la tarea.
	 * @param nombreSubaplicacion - El nombre de la subaplicación en la que se planifica la tarea.
	 * @return - Fecha programada para la primera ejecución de la tarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
     * @throws ExcepcionTecnicaAccesoRecursos - Si ocurre algún problema al planificar al acceder a la configuración
	 * de FRACC.
	 */
	public Date planificarTarea(DetalleTarea detalleTarea, Disparador disparador, String nombreSubaplicacion)
	throws ExcepcionTecnicaPlanificador, ExcepcionTecnicaAccesoRecursos {
		ArrayList<Subaplicacion> listaSubaplicaciones = new ArrayList<Subaplicacion>();
		// The name is wrapped in a new Subaplicacion, and validarSubaplicaciones decides whether
		// it matches a configured one.
		listaSubaplicaciones.add(new Subaplicacion(nombreSubaplicacion));
		return planificarTarea(detalleTarea, disparador, listaSubaplicaciones);
	}

	/**
	 * Añade una tarea al planificador.
	 * @param detalleTarea - Detalles de la tarea.
	 * @param disparador - Disparador asociado a la tarea.
	 * @param subaplicaciones - La subaplicaciones en las que se planifica la tarea. No puede ser null.
	 * @return - Fecha programada para la primera ejecución de la tarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
	 */
	public Date planificarTarea(DetalleTarea detalleTarea, Disparador disparador,
			ArrayList<Subaplicacion> subaplicaciones)
	throws ExcepcionTecnicaPlanificador {
		String nombrePlanificador = "";
		// These arrays are built before the try block, so a null detalleTarea or disparador ends
		// in a NullPointerException rather than ExcepcionTecnicaPlanificador.
		String[] ATRIBS = {detalleTarea.getNombre(),disparador.getTrigger().getName(),nombrePlanificador};
		Object[] ARGS = {detalleTarea,disparador,subaplicaciones};
		try {
			// Se valida si se indicó una subaplicación válida
			validarSubaplicaciones(subaplicaciones);
			// Se añade la tarea y el disparador al planificador
			nombrePlanificador = planificador.getSchedulerName();
			// Subapplications are stored before the AppSession because almacenarSubaplicaciones
			// creates the DatosTarea when the detail has none, and
			// almacenarAppSessionEnContenedorBatch writes into that same DatosTarea. Both must run
			// before scheduleJob so the job detail reaches the scheduler with its data already
			// filled in.
			almacenarSubaplicaciones(detalleTarea, subaplicaciones);
			// Se añaden datos para poder hacer que el contexto batch pase al contenedor batch.
			almacenarAppSessionEnContenedorBatch(detalleTarea);
			// Returns the first fire time computed by Quartz. scheduleJob does not replace
			// anything, so a job or trigger with the same name and group already in the store
			// makes it throw SchedulerException.
			Date fechaPlanificacion = planificador.scheduleJob(detalleTarea.getJobDetail(), disparador.getTrigger());
			StringBuffer info = new StringBuffer("El planificador ");
			info.append(nombrePlanificador);
			info.append(" ha planificado la tarea [");
			info.append(detalleTarea.getNombre());
			info.append("-");
			info.append(detalleTarea.getGrupo());
			info.append("] con el disparador asociado [");
			info.append(disparador.getNombre());
			info.append("-");
			info.append(disparador.getGrupo());
			info.append("] ");
			info.append("cuya próxima ejecución ha sido programada para ");
			info.append(fechaPlanificacion);
			Traza.debug("FRACC.PLA", Planificador.class, "planificarTarea()", info.toString());
			return fechaPlanificacion;
		}
		catch (ExcepcionTecnica et) {
			// Both catch blocks use code FRACC.PLA.TEC.003, so only the message and the wrapped
			// cause tell a configuration failure from a scheduler failure.
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.003", ATRIBS, Planificador.class.getName(),
					"planificarTarea()", ARGS, et, "Se produjo un error al planificar al acceder a la configuración de FRACC");
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.003", ATRIBS, Planificador.class.getName(),
					"planificarTarea()", ARGS, e, "Se produjo un error al planificar la tarea");
		}
	}

	/**
	 * Añade una tarea al planificador a partir de su disparador. Esta función sólo podrá usarse con
	 * disparadores que se hayan cargado desde un almacén persistente, ya que en este método se usan los
	 * nombres de la tarea y su grupo que están en el disparador al pasado como argumento.
	 * @param disparador - El disparador con los datos de la tarea a planificar.
	 * @return - La fecha de planificación de la siguiente ejecución.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
	 */
	public Date planificarTarea(Disparador disparador)
	throws ExcepcionTecnicaPlanificador {
		ArrayList<Subaplicacion> sinSubaplicacion = new ArrayList<Subaplicacion>();
		return planificarTarea(disparador, sinSubaplicacion);
	}

	/**
	 * Añade una tarea al planificador a partir de su disparador. Esta función sólo podrá usarse con
	 * disparadores que se hayan cargado desde un almacén persistente, ya que en este método se usan los
	 * nombres de la tarea y su grupo que están en el disparador al pasado como argumento.
	 * @param disparador - El disparador con los datos de la tarea a planificar.
	 * @param subaplicacion - La subaplicación usada para la planificación de la tarea.
	 * @return - La fecha de planificación de la siguiente ejecución.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
     * @throws ExcepcionTecnicaAccesoRecursos - Si ocurre algún problema al planificar al acceder a la configuración
	 * de FRACC.
	 */
	public Date planificarTarea(Disparador disparador, Subaplicacion subaplicacion)
	throws ExcepcionTecnicaPlanificador, ExcepcionTecnicaAccesoRecursos {
		ArrayList<Subaplicacion> listaSubaplicaciones = new ArrayList<Subaplicacion>();
		// A null subaplicacion still counts as one entry, so the empty-list checks in
		// validarSubaplicaciones do not apply.
		listaSubaplicaciones.add(subaplicacion);
		return planificarTarea(disparador, listaSubaplicaciones);
	}

	/**
	 * Añade una tarea al planificador a partir de su disparador. Esta función sólo podrá usarse con
	 * disparadores que se hayan cargado desde un almacén persistente, ya que en este método se usan los
	 * nombres de la tarea y su grupo que están en el disparador al pasado como argumento.
	 * @param disparador - El disparador con los datos de la tarea a planificar.
	 * @param nombreSubaplicacion - El nombre de la subaplicación en la que se ejecutará la tarea.
	 * @return - La fecha de planificación de la siguiente ejecución.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
     * @throws ExcepcionTecnicaAccesoRecursos - Si ocurre algún problema al planificar al acceder a la configuración
	 * de FRACC.
	 */
	public Date planificarTarea(Disparador disparador, String nombreSubaplicacion)
	throws ExcepcionTecnicaPlanificador, ExcepcionTecnicaAccesoRecursos {
		ArrayList<Subaplicacion> listaSubaplicaciones = new ArrayList<Subaplicacion>();
		listaSubaplicaciones.add(new Subaplicacion(nombreSubaplicacion));
		return planificarTarea(disparador, listaSubaplicaciones);
	}

	/**
	 * Añade una tarea al planificador a partir de su disparador. Esta función sólo podrá usarse con
	 * disparadores que se hayan cargado desde un almacén persistente, ya que en este método se usan los
	 * nombres de la tarea y su grupo que están en el disparador al pasado como argumento.
	 * @param disparador - El disparador con los datos de la tarea a planificar.
	 * @param subaplicaciones - La lista de subaplicaciones en las que puede ejecutarse la tarea.
	 * @return - La fecha de planificación de la siguiente ejecución.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al planificar.
	 */
	public Date planificarTarea(Disparador disparador, ArrayList<Subaplicacion> subaplicaciones)
	throws ExcepcionTecnicaPlanificador {
		String nombrePlanificador = "";
		// These arrays are built before the try block, so a null disparador ends in a
		// NullPointerException rather than ExcepcionTecnicaPlanificador.
		String[] ATRIBS = {disparador.getTrigger().getFullJobName(),disparador.getTrigger().getFullName(),nombrePlanificador};
		Object[] ARGS = {disparador,subaplicaciones};
		try {
			// Se valida si se indicó una subaplicación válida
			validarSubaplicaciones(subaplicaciones);
			// Se añade la tarea y el disparador al planificador
			nombrePlanificador = planificador.getSchedulerName();
			// The job is looked up by the name and group held in the trigger, which is why this
			// overload only works with triggers whose job is already stored.
			JobDetail jobDetail = planificador.getJobDetail(disparador.getNombreTarea(), disparador.getGrupoTarea());
			DetalleTarea detalleTarea = new DetalleTarea();
			detalleTarea.setJobDetail(jobDetail);
			almacenarSubaplicaciones(detalleTarea, subaplicaciones);
			// Se añaden datos para poder hacer que el contexto batch pase al contenedor batch.
			almacenarAppSessionEnContenedorBatch(detalleTarea);
			// The job fetched from the store is added again with replace set to true so that the
			// subapplication and AppSession data just written replace the stored copy.
			// scheduleJob(Trigger) below takes only the trigger and needs the job to be in the
			// store already under the trigger's job name and group.
			planificador.addJob(jobDetail, true);
			// Returns the next fire time. The trigger must name a job already in the store, which
			// the addJob above ensures whenever the lookup found one.
			Date fechaPlanificacion = planificador.scheduleJob(disparador.getTrigger());
			StringBuffer info = new StringBuffer("El planificador ");
			info.append(nombrePlanificador);
			info.append(" ha planificado la tarea [");
			info.append(disparador.getNombreTarea());
			info.append("-");
			info.append(disparador.getGrupoTarea());
			info.append("] con el disparador asociado [");
			info.append(disparador.getNombre());
			info.append("-");
			info.append(disparador.getGrupo());
			info.append("] ");
			info.append("cuya próxima ejecución ha sido programada para ");
			info.append(fechaPlanificacion);
			Traza.debug("FRACC.PLA", Planificador.class, "planificarTarea()", info.toString());
			return fechaPlanificacion;
		}
		catch (ExcepcionTecnica et) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.003", ATRIBS, Planificador.class.getName(),
					"planificarTarea()", ARGS, et, "Se produjo un error al planificar al acceder a la configuración de FRACC");
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.003", ATRIBS, Planificador.class.getName(),
					"planificarTarea()", ARGS, e, "Se produjo un error al planificar la tarea");
		}
	}

	/**
	 * Rejects the list in three cases, all of which require the subapplication mechanism to be
	 * configured. The first is when multischema subapplications exist and the list is empty. The
	 * second is when multischema ones exist and the given names are not valid multischema names.
	 * The third is when none is multischema, more than one monoschema subapplication is configured
	 * and the list is empty. When the mechanism is not configured any list passes. With exactly
	 * one monoschema subapplication an empty list also passes, and almacenarSubaplicaciones fills
	 * it later. Example: two monoschema subapplications configured and an empty list give
	 * FRACC.PLA.TEC.003.
	 */
	private void validarSubaplicaciones(ArrayList<Subaplicacion> listaSubaplicaciones)
	throws ExcepcionTecnicaPlanificador, ExcepcionTecnica {
		// Comprueba si hay al menos una subaplicación multiesquema y si se hizo sin indicar una subaplicación
		if ((SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()
			&& SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema()
			&& listaSubaplicaciones.size() == 0)
		|| (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()
			&& SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema()
			&& listaSubaplicaciones.size() > 0 && !SubaplicacionesHelper.sonValidosNombresSubaplicacionMultiesquema(listaSubaplicaciones))
		|| (// Al menos hay dos subaplicaciones mono y no se indicó ninguna subaplicación
			SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()
			&& !SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema()
			&& SubaplicacionesHelper.getSubaplicacionesMonoesquemaConfiguradas().size() > 1
			&& listaSubaplicaciones.size() == 0))
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.003", Planificador.class.getName(),
					"planificarTarea()", "No se puede planificar una tarea en una aplicación que usa el mecanismo de subaplicaciones con esquemas sin indicar la " +
					"subaplicación (con su esquema) que se asociará a la planificiación de la tarea.");
	}

	/**
	 * Validates again, fills an empty list with the single configured subapplication and stores
	 * the list in the task data. The list passed in is modified in place, so a caller of the
	 * ArrayList overloads sees the added entry afterwards.
	 */
	private void almacenarSubaplicaciones(DetalleTarea detalleTarea, ArrayList<Subaplicacion> subaplicaciones)
	throws ExcepcionTecnica {
		// Comprueba si hay al menos una subaplicación multiesquema y si se hizo sin indicar una subaplicación
		validarSubaplicaciones(subaplicaciones);
		// Se determina si se debe o no añadir la subaplicación
		if ((subaplicaciones.size() == 0) && // No se indicó subaplicación
			(SubaplicacionesHelper.getSubaplicacionesConfiguradas().size() == 1)) // Sólo hay una subaplicación y por tanto al elegirla es la misma
			subaplicaciones.addAll(SubaplicacionesHelper.getSubaplicacionesConfiguradas());
		// Se añade la información al contexto batch de la tarea
		HashMap datos = new HashMap();
		// Stored under this key, which replaces any value an earlier call left in existing task
		// data. The list stays empty when none was given and the number of configured
		// subapplications is not exactly one.
		datos.put("fracc.batch.contexto-batch.subaplicaciones", subaplicaciones);
		// A detail without DatosTarea gets a new one built from the map. Otherwise the entry is
		// merged into the existing data, and its other keys are kept.
		if (detalleTarea.getDatosTarea() == null )
			detalleTarea.setDatosTarea(new DatosTarea(datos));
		else detalleTarea.getDatosTarea().putAll(datos);
	}

	/**
	 * Borra la planificación de una tarea.
	 * @param nombreDisparador - El nombre del disparador asociado a la tarea.
	 * @param nombreGrupo - El nombre del grupo del disparador asociado a la tarea.
	 * @return - Si fue satisfactoria la operación o no.
	 */
	public boolean deshacerPlanificacionTarea(String nombreDisparador, String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		boolean resultado = false;
		String nombrePlanificador = "";
		try {
			nombrePlanificador = planificador.getSchedulerName();
			// Quartz returns false when no trigger has that name and group. Removing the last
			// trigger of a job that is not durable also deletes the job.
			resultado = planificador.unscheduleJob(nombreDisparador, nombreGrupo);
			Traza.debug("FRACC.PLA", Planificador.class, "deshacerPlanificacionTarea()",
				"El planificador " + nombrePlanificador + " ha eliminado la planificación de" +
				" la tareas cuyo disparador es [" + nombreDisparador + "-" + nombreGrupo + "]"); 
			return resultado;
		}
		catch (SchedulerException e) {
			Object[] args = {nombreDisparador, nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.004", Planificador.class.getName(),
					"deshacerPlanificacionTarea()", args, e, "");
		}
	}

	/**
	 * Modifica el disparador usado en una tarea ya planificada.
	 * @param nombreDisparador - El nombre del disparador asociado a la tarea.
	 * @param grupoDisparador - El nombre del grupo del disparador asociado a la tarea.
	 * @param disparador - El nuevo disparador asociado a la tarea.
	 * @return - La fecha programada para la primera ejecución de la tarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al replanificar.
	 */
	public Date replanificarTarea(String nombreDisparador, String grupoDisparador, Disparador disparador)
	throws ExcepcionTecnicaPlanificador {
		String nombrePlanificador = "";
		try {
			nombrePlanificador = planificador.getSchedulerName();
			// Quartz returns null when no trigger with the old name and group exists. A null here
			// means nothing was rescheduled, not that scheduling failed.
			Date replanificacion = planificador.rescheduleJob(nombreDisparador, grupoDisparador, disparador.getTrigger());
			Traza.debug("FRACC.PLA", Planificador.class, "replanificarTarea()",
				"El planificador " + nombrePlanificador + " ha planificado la tarea [" +
				disparador.getNombreTarea() + "-" + disparador.getGrupoTarea() + "] con el disparador asociado [" +
				disparador.getNombre() + "-" + disparador.getGrupo() + "]");
			return replanificacion;
		}
		catch (SchedulerException e) {
			Object[] args = {nombreDisparador, grupoDisparador, disparador};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.005", Planificador.class.getName(),
					"rePlanificarTarea()", args, e, "");
		}
	}

	/**
	 * Añade a este planificador el calendario con el nombre dado. Si ya hay un calendario con ese nombre lo reemplaza.
	 * @param nombreCalendario - Nombre con el que ese añade el calendario. No puede ser null.
	 * @param calendario - El calendario a añadir.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir el calendario.
	 */
	public void addCalendario(String nombreCalendario, Calendario calendario)
	throws ExcepcionTecnicaPlanificador {
		try {
			// A null calendario ends in an unwrapped NullPointerException here.
			Calendar calendar = calendario.getCalendar();
			// The first true replaces a calendar of the same name. The second makes Quartz
			// recompute the next fire times of the triggers that already use it.
			planificador.addCalendar(nombreCalendario, calendar, true, true);
		}
		catch (SchedulerException e) {
			String[] atribs = {calendario.getDescripcion()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.010", atribs,
					Planificador.class.getName(), "setCalendario()", e, "");
		}
	}

	/**
	 * Devuelve el calendario identificado por el nombre que se le dio cuando se añadió al planificador.
	 * @param nombreCalendario - Nombre con el calendario.
	 * @return - El calendario buscado o null si no lo encuentra en el planificador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el calendario.
	 */
	public Calendario getCalendario(String nombreCalendario)
	throws ExcepcionTecnicaPlanificador {
		try {
			Calendar cal  = planificador.getCalendar(nombreCalendario);
			if (cal == null) return null;
			Calendario calendario = null;
			// The three checks are independent rather than else-if. The three Quartz calendar
			// classes do not extend one another, so at most one of them applies.
			if (cal instanceof HolidayCalendar) {
				CalendarioFestivo calendarioConcreto = new CalendarioFestivo();
				calendarioConcreto.setHolidayCalendar((HolidayCalendar)cal);
				calendario = calendarioConcreto;
			}
			if (cal instanceof MonthlyCalendar) {
				CalendarioMensual calendarioConcreto = new CalendarioMensual();
				calendarioConcreto.setMonthlyCalendar((MonthlyCalendar)cal);
				calendario = calendarioConcreto;
			}
			if (cal instanceof WeeklyCalendar) {
				CalendarioSemanal calendarioConcreto = new CalendarioSemanal();
				calendarioConcreto.setWeeklyCalendar((WeeklyCalendar)cal);
				calendario = calendarioConcreto;
			}
			// Null is returned both when no calendar has this name and when the stored calendar is
			// none of the three wrapped types.
			return calendario;
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreCalendario};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.012", atribs, Planificador.class.getName(),
					"getCalendario()", e, "");
		}
	}

	/**
	 * Devuelve un array con los nombres de todos los calendarios registrados en el planificador.
	 * @return Array de String con los nombres de los calendarios.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los nombres de los calendarios.
	 */
	public String[] getNombresCalendarios()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getCalendarNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.013", Planificador.class.getName(),
					"getNombresCalendarios()", e, "");
		}
	}


	/**
	 * Registra el listener dado al planificador para que reciba notificación de los eventos de las tareas.
	 * @param listenerTarea - El listener a añadir.
     * @throws IllegalArgumentException - Si el listener es null.
     * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al añadir el listener.
	 */
	public void addListenerTarea(ListenerTarea listenerTarea)
	throws ExcepcionTecnicaPlanificador {
		// valida que el listener no sea null
		DevHelper.comprobarArgumentosNulos(
			new String[]{"listenerTarea"},
			new Object[]{listenerTarea},
			"addListenerTarea()");
		try {
			// A listener added here is not global. A job only notifies it if the job lists this
			// listener's name, unlike addListenerTareaGlobal.
			planificador.addJobListener(listenerTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {listenerTarea.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.014", atribs,
				Planificador.class.getName(), "addListenerTarea()", e, "");
		}
	}

	/**
	 * Registra el listener dado al planificador para que reciba notificación de los eventos de los disparadores.
	 * @param listenerDisparador - El listener a añadir.
     * @throws IllegalArgumentException - Si el listener es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir el listener.
	 */
	public void addListenerDisparador(ListenerDisparador listenerDisparador)
	throws ExcepcionTecnicaPlanificador {
		// valida que el listener no sea null
		DevHelper.comprobarArgumentosNulos(
			new String[]{"listenerDisparador"},
			new Object[]{listenerDisparador},
			"addListenerDisparador()");
		try {
			// A listener added here is not global. A trigger only notifies it if the trigger lists
			// this listener's name, unlike addListenerDisparadorGlobal.
			planificador.addTriggerListener(listenerDisparador);
		}
		catch (SchedulerException e) {
			String[] atribs = {listenerDisparador.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.021", atribs,
				Planificador.class.getName(), "addListenerDisparador()", e, "");
		}
	}

	/**
	 * Registra un ListenerPlanificador con este planificador.
	 * @param listenerPlanificador - ListenerPlanificador a añadir.
     * @throws IllegalArgumentException - Si el listener es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir el listener.
	 */
	public void addListenerPlanificador(ListenerPlanificador listenerPlanificador)
	throws ExcepcionTecnicaPlanificador {
		if (listenerPlanificador == null) {
			throw new IllegalArgumentException("Se pasó un argumento a nulo en el método " +
					Planificador.class.getName() + ".addListenerPlanificador(ListenerPlanificador)");
		}
		try {
			planificador.addSchedulerListener(listenerPlanificador);
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.028", Planificador.class.getName(),
				"addListenerPlanificador()", e, "");
		}
	}

	/**
	 * Elimina el calendario que se identifica con el nombre asociado al calendario.
	 * @param nombreCalendario - Nombre con el que se identifica el calendario.
	 * @return - Verdadero si la operación es satisfactoria.
     * @throws IllegalArgumentException - Si el nombre es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el calendario.
	 */
	public boolean borraCalendario(String nombreCalendario)
	throws ExcepcionTecnicaPlanificador {
		if (nombreCalendario == null) {
			throw new IllegalArgumentException("Se pasó un argumento a nulo en el método " +
						Planificador.class.getName() + ".borraCalendario(String)");
		}
		try {
			// Returns false when no calendar has that name. Quartz refuses to delete a calendar
			// still referenced by a trigger and throws SchedulerException, which is reported as
			// FRACC.PLA.TEC.011.
			return planificador.deleteCalendar(nombreCalendario);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreCalendario};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.011", atribs,
					Planificador.class.getName(), "borraCalendario()", e, "");
		}
	}

	/**
	 * Elimina la tarea pasada como argumento.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo al que pertenece la tarea.
	 * @return - Si la operación se realizó o no.
     * @throws IllegalArgumentException - Si alguno de los argumentos es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar la tarea.
	 */
	public boolean borraTarea(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		if (grupoTarea == null || nombreTarea == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".borraTarea(String,String)");
		}
		try {
			// Deleting a job also removes all its triggers. Returns false when no such job exists.
			return planificador.deleteJob(nombreTarea,grupoTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.032", atribs,
					Planificador.class.getName(), "borraTarea()", e, "");
		}
	}

	/**
	 * Añade el {@link DetalleTarea} dado al planificador.
	 * @param detalleTarea - El detalle de la tarea a añadir.
	 * @param reemplazar - Si se reemplaza o no una tarea ya existente con el mismo nombre y grupo.
     * @throws IllegalArgumentException - Si la tarea es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir la tarea al planificador.
	 */
	public void addTarea(DetalleTarea detalleTarea, boolean reemplazar)
	throws ExcepcionTecnicaPlanificador {
		if (detalleTarea == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".addTarea(DetalleTarea,boolean)");
		}
		try {
			// With reemplazar false, an existing job with the same name and group makes Quartz
			// throw, and this is reported as FRACC.PLA.TEC.031. Quartz also rejects a job added
			// this way without triggers unless it is durable.
			planificador.addJob(detalleTarea.getJobDetail(), reemplazar);
		}
		catch (SchedulerException e) {
			String[] atribs = {detalleTarea.getGrupo() + "." + detalleTarea.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.031", atribs,
					Planificador.class.getName(), "addTarea()", e, "");
		}
	}

	/**
	 * Devuelve la lista de tareas que se están ejecutando.
	 * @return Lista de tareas que se están ejecutando.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar las tareas en ejecución.
	 */
	public List getTareasEnEjecucion()
	throws ExcepcionTecnicaPlanificador {
		try {
			// Only jobs running in this scheduler instance are listed, not those running on other
			// nodes of a cluster.
			return planificador.getCurrentlyExecutingJobs();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.036",
					Planificador.class.getName(), "getTareasEnEjecucion()", e, "");
		}
	}

	/**
	 * Devuelve el detalle de la tarea registrada en el planificador con el nombre y grupo dados.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo de la tarea.
	 * @return - El detalle de la tarea o null si no la encuentra.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el detalle de la tarea.
	 */
	public DetalleTarea getDetalleTarea(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		DevHelper.comprobarArgumentosNulos(new String[]{nombreTarea,grupoTarea},new Object[]{nombreTarea,grupoTarea},"getDetalleTarea");
		try {
			JobDetail jd = planificador.getJobDetail(nombreTarea, grupoTarea);
			// Returns null when the store has no such job. A job that is found is wrapped in a new
			// DetalleTarea on every call.
			if (jd == null) return null;
			DetalleTarea detalleTarea = new DetalleTarea();
			detalleTarea.setJobDetail(jd);
			return detalleTarea;
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.040", atribs,
					Planificador.class.getName(), "getDetalleTarea()", e, "");
		}
	}

	/**
	 * Devuelve un array con los nombres de los grupos de las tareas del planificador.
	 * @return - Un String[] con los nombres de los grupos.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el nombre de los grupos de tareas.
	 */
	public String[] getNombresDeGruposDeTareas()
	throws ExcepcionTecnicaPlanificador {
		// Same call and error code as getNombresGruposDeTareas.
		try {
			return planificador.getJobGroupNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.034",
					Planificador.class.getName(), "getNombresGruposDeTareas()", e, "");
		}
	}

	/**
	 * Registra al listener global con el planificador, para que reciba las notificaciones globales
	 * de los eventos de las tareas
	 * @param listener - La implementación del ListenerTarea.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir el listener.
	 */
	public void addListenerTareaGlobal(ListenerTarea listener)
	throws ExcepcionTecnicaPlanificador {
		if (listener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".addListenerTareaGlobal(ListenerTarea)");
		}
		try {
			planificador.addGlobalJobListener(listener);
		}
		catch (SchedulerException e) {
			String[] atribs = {listener.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.015", atribs,
					Planificador.class.getName(), "addListenerTareaGlobal()", e, "");
		}
	}

	/**
	 * Registra al listener global con el planificador, para que reciba las notificaciones globales
	 * de los eventos de los disparadores.
	 * @param listener - La implementación del ListenerDisparador.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al añadir el listener.
	 */
	public void addListenerDisparadorGlobal(ListenerDisparador listener)
	throws ExcepcionTecnicaPlanificador {
		if (listener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".addListenerDisparadorGlobal(ListenerTarea)");
		}
		try {
			planificador.addGlobalTriggerListener(listener);
		}
		catch (SchedulerException e) {
			String[] atribs = {listener.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.022", atribs,
					Planificador.class.getName(), "addListenerDisparadorGlobal()", e, "");
		}
	}

	/**
	 * Devuelve la lista con todos listener de tarea global registrados con el planificador.
	 * @return - Lista de instancias de ListenerTarea.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los listeners de tarea globales.
	 */
	public List getListenersTareaGlobales()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getGlobalJobListeners();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.020",
					Planificador.class.getName(), "getListenersTareaGlobales()", e, "");
		}
	}

	/**
	 * Devuelve la lista con todos listener de disparadores globales registrados con el planificador.
	 * @return - Lista de instancias de ListenerDisparador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los listeners de disparador globales.
	 */
	public List getListenersDisparadorGlobales()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getGlobalTriggerListeners();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.027",
					Planificador.class.getName(), "getListenersDisparadorGlobales()", e, "");
		}
	}

	/**
	 * Elimina el listener del planificador pasado como argumento.
	 * @param listener - Listener que se quiere eliminar del planificador.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el listener.
	 */
	public void borraListenerTareaGlobal(ListenerTarea listener)
	throws ExcepcionTecnicaPlanificador {
		if (listener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".borraListenerTareaGlobal(ListenerTarea)");
		}
		try {
			// Removal is by name, so whatever global job listener is registered under that name is
			// removed, whether or not it is this instance.
			planificador.removeGlobalJobListener(listener.getNombre());
		}
		catch (SchedulerException e) {
			String[] atribs = {listener.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.017", atribs,
					Planificador.class.getName(), "borraListenerTareaGlobal()", e, "");
		}
	}

	/**
	 * Elimina el listener del planificador pasado como argumento.
	 * @param listener - Listener que se quiere eliminar del planificador.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el listener.
	 */
	public void borraListenerDisparadorGlobal(ListenerDisparador listener)
	throws ExcepcionTecnicaPlanificador {
		if (listener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".borraListenerDisparadorGlobal(ListenerTarea)");
		}
		try {
			// Removal is by name, so whatever global trigger listener is registered under that
			// name is removed, whether or not it is this instance.
			planificador.removeGlobalTriggerListener(listener.getNombre());
		}
		catch (SchedulerException e) {
			String[] atribs = {listener.getNombre()};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.024", atribs,
					Planificador.class.getName(), "borraListenerDisparadorGlobal()", e, "");
		}
	}

	/**
	 * Devuelve el listener de tarea que se identifica con el nombre pasado como argumento.
	 * @param nombreListener - El nombre del listener a buscar.
	 * @return - La instancia de ListenerTarea que concuerda con el nombre pasado como argumento o null si no lo encuentra.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el listener.
	 */
	public ListenerTarea getListenerTarea(String nombreListener)
	throws ExcepcionTecnicaPlanificador {
		if (nombreListener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".getListenerTarea(String)");
		}
		try {
			// addListenerTarea only accepts ListenerTarea, but any other JobListener registered
			// under this name on the underlying Scheduler makes this cast throw
			// ClassCastException. A missing listener gives null.
			return (ListenerTarea) planificador.getJobListener(nombreListener);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreListener};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.019", atribs,
					Planificador.class.getName(), "getListenerTarea()", e, "");
		}
	}

	/**
	 * Devuelve el conjunto de nombres de listener de tarea que tiene registrados el planificador.
	 * @return - Set de String con los nombres de los listener de tarea.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los nombres de lo listeners de tarea.
	 */
	public Set getNombresListenersTarea()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getJobListenerNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.018", Planificador.class.getName(),
					"getNombresListenersTarea()", e, "");
		}
	}

	/**
	 * Devuelve los nombres de las tareas registradas en el planificador para el grupo dado.
	 * @param nombreGrupo - El nombre del grupo asociado a las tareas que se quieren devolver.
	 * @return - Array de String con los nombres de las tareas de ese grupo.
     * @throws IllegalArgumentException - Si el argumento es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el nombre de las tareas de un grupo.
	 */
	public String[] getNombresDeTareas(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".getNombresDeTareas(String)");
		}
		try {
			return planificador.getJobNames(nombreGrupo);
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.035", Planificador.class.getName(),
					"getNombresDeTareas()", e, "");
		}
	}

	/**
	 * Obtiene el conjunto de todos los grupos de disparadores que están en pausa.
	 * @return Set de los nombres los grupos de los disparadores que están en pausa.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los nombres de los grupos de
     * disparadores en pausa.
	 */
	public Set getGruposDeDisparadoresEnPausa()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getPausedTriggerGroups();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.045",
					Planificador.class.getName(), "getGruposDeDisparadoresEnPausa()", e, "");
		}
	}

	/**
	 * Devuelve el identificador de esta instancia del planificador.
	 * @return - El identificador de instancia del planificador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el identificador del planificador.
	 */
	public String getIdInstanciaPlanificador()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getSchedulerInstanceId();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.054",
					Planificador.class.getName(), "getIdInstanciaPlanificador()", e, "");
		}
	}

	/**
	 * Devuelve la lista de listeners del planificador registrados en el planificador.
	 * @return - Lista de listeners de planificador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar la lista de listeners de planificador.
	 */
	public List getListenersPlanificador()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getSchedulerListeners();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.030",
					Planificador.class.getName(), "getListenersPlanificador()", e, "");
		}
	}

	/**
	 * Devuelve el nombre con el que se identifica al planificador usado en FRACC.
	 * @return - El nombre del planificador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el nombre el planificador.
	 */
	public String getNombrePlanificador()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getSchedulerName();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.053",
					Planificador.class.getName(), "getNombresListenersTarea()", e, "");
		}
	}

	/**
	 * Devuelve el Disparador asociado a una tarea. La representación del mismo es una instancia
	 * de alguna de las clases que extienden a la clase {@link Disparador}.
	 * @param nombreDisparador - Nombre del disparador asociado a la tarea que se quiere obtener.
	 * @param grupoDisparador - Nombre del grupo del disparador asociado a la tarea que se quiere obtener.
	 * @return - Un instancia de alguna clase que extienda a {@link Disparador}.
     * @throws IllegalArgumentException - Si alguno de los argumentos es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el disparador.
	 */
	public Disparador getDisparador(String nombreDisparador, String grupoDisparador)
	throws ExcepcionTecnicaPlanificador {
		if (nombreDisparador == null || grupoDisparador == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".getDisparador(String,String)");
		}
		try {
			Disparador disparador = null;
			Trigger trigger = planificador.getTrigger(nombreDisparador, grupoDisparador);
			if (trigger instanceof SimpleTrigger) {
				DisparadorSimple disparadorConcreto = new DisparadorSimple();
				disparadorConcreto.setTrigger(trigger);
				disparador = disparadorConcreto;
			}
			else if (trigger instanceof CronTrigger) {
				DisparadorCron disparadorConcreto = new DisparadorCron();
				disparadorConcreto.setTrigger(trigger);
				disparador = disparadorConcreto;
			}
			// Null is returned when no trigger exists and also for trigger types other than
			// SimpleTrigger and CronTrigger, because null fails both instanceof tests.
			return disparador;
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoDisparador + "." + nombreDisparador};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.042", atribs,
					Planificador.class.getName(), "getDisparador()", e, "");
		}
	}

	/**
	 * Devuelve los nombres de los grupos asociados a los disparadores registrados en el planificador.
	 * @return - Array de String con los nombres de los grupos de disparadores registrados.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el nombre de los grupos de disparadores.
	 */
	public String[] getNombresDeGruposDeDisparadores()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getTriggerGroupNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.044",
					Planificador.class.getName(), "getNombresDeGruposDeDisparadores()", e, "");
		}
	}

	/**
	 * Devuelve el listener de disparador que se identifica con el nombre pasado como argumento.
	 * @param nombreListener - El nombre del listener a buscar.
	 * @return - La instancia de ListenerDisparador que se identifica con ese nombre o null si no la encuentra.
     * @throws IllegalArgumentException - Si el nombre del listener es null.
     * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al recuperar el listener de disparador.
	 */
	public ListenerDisparador getListenerDisparador(String nombreListener)
	throws ExcepcionTecnicaPlanificador {
		if (nombreListener == null) {
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".getListenerDisparador(String)");
		}
		try {
			// Any TriggerListener under this name that is not a ListenerDisparador makes this cast
			// throw ClassCastException. A missing listener gives null.
			return (ListenerDisparador) planificador.getTriggerListener(nombreListener);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreListener};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.025", atribs,
					Planificador.class.getName(), "getListenerDisparador()", e, "");
		}
	}

	/**
	 * Devuelve el conjunto de nombres de los listeners del disparador asociados con el planificador.
	 * @return - Set de String con los nombres de los listeners del disparador.
     * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al recuperar los nombres de los listeners
     * del disparador.
	 */
	public Set getNombresListenersDisparador()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getTriggerListenerNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.026",
					Planificador.class.getName(), "getNombresListenersDisparador()", e, "");
		}
	}

	/**
	 * Devuelve la lista de nombres de disparador asociados al grupo indicado que hay registrados en el planificador.
	 * @param nombreGrupo - El nombre del grupo del disparador.
	 * @return - Array de String con los nombres de los disparadores de los grupos dados.
     * @throws IllegalArgumentException - Si el nombre del grupo es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar los nombres de los disparadores.
	 */
	public String[] getNombresDeDisparadores(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".getNombresDeDisparadores(String)");
		}
		try {// Obtiene los nombres de los triggers del grupo dado
			return planificador.getTriggerNames(nombreGrupo);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.041", atribs,
					Planificador.class.getName(), "getNombresDeDisparadores()", e, "");
		}
	}

	/**
	 * Devuelve los nombres de los grupos de las tareas registradas en el planificador.
	 * @return - Array de String con los nombres de los grupos de tareas registrados.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el nombre de los grupos de tareas.
	 */
	public String[] getNombresGruposDeTareas()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.getJobGroupNames();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.034",
					Planificador.class.getName(), "getNombresGruposDeTareas()", e, "");
		}
	}

	/**
	 * Obtiene el estado de un disparador dado.
	 * @param nombreDisparador - Nombre del disparador.
	 * @param grupoDisparador - Nombre del grupo del disparador.
	 * @return - Uno de los siguientes valores enteros constantes de la clase {@link Trigger}:
	 * <blockquote><table>
	 * <tr><td>STATE_NONE</td><td>- Indica que el disparador no existe (caduco o no almacenado).</td></tr>
	 * <tr><td>STATE_NORMAL</td><td>- Indica que el disparador está en NORMAL.</td></tr>
	 * <tr><td>STATE_PAUSED</td><td>- Indica que el disparador está en pausa.</td></tr>
	 * <tr><td>STATE_COMPLETE</td><td>- Indica que el disparador ha completado su ejecución y no se volverá a ejecutar.</td></tr>
	 * <tr><td>STATE_ERROR</td><td>- Indica que el disparador está en error.</td></tr>
	 * <tr><td>STATE_BLOCKED</td><td>- Indica que el disparador está bloqueado. Un disparador que es bloqueado
	 * no se disparará en dicho estado.</td></tr>
	 * </table></blockquote>
     * @throws IllegalArgumentException - Si alguno de los argumentos es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al recuperar el estado del disparador.
	 */
	public int getEstadoDisparador(String nombreDisparador, String grupoDisparador)
	throws ExcepcionTecnicaPlanificador {
		if (nombreDisparador == null || grupoDisparador == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".getEstadoDisparador(String,String)");
		}
		try {
			return planificador.getTriggerState(nombreDisparador, grupoDisparador);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoDisparador + "." + nombreDisparador};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.043", atribs,
					Planificador.class.getName(), "getEstadoDisparador()", e, "");
		}
	}

	/**
	 * Devuelve si está en pausa o no el planificador.
	 * @return - Verdadero si está en pausa, falso si no está en pausa.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al preguntar si está en pausa o no el planificador.
	 */
	public boolean isEnPausa()
	throws ExcepcionTecnicaPlanificador {
		try {
			// Reports standby mode, which iniciar and parar change. ponerTodoEnPausa pauses
			// triggers without entering standby, so it does not make this return true.
			return planificador.isInStandbyMode();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.050",
					Planificador.class.getName(), "isEnPausa()", e, "");
		}
	}

	/**
	 * Devuelve si el planificador está parado o no.
	 * @return - Verdadero si está parado el planificador, falso si no está parado.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al preguntar si está o no parado.
	 */
	public boolean isParado()
	throws ExcepcionTecnicaPlanificador {
		try {
			return planificador.isShutdown();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.051",
					Planificador.class.getName(), "isParado()", e, "");
		}
	}

	/**
	 * Pone el disparador dado en pausa.
	 * @param nombreDisparador - El nombre del disparador.
	 * @param nombreGrupo - El nombre del grupo del disparador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al poner en pausa.
	 */
	public void ponerEnPausaDisparador(String nombreDisparador, String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		try {
			// Unlike ponerDisparadorEnPausa, null names are passed on unchecked, and the error
			// carries no trigger name.
			planificador.pauseTrigger(nombreDisparador, nombreGrupo);
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.056",
					Planificador.class.getName(), "ponerEnPausa()", e, "");
		}
	}

	/**
	 * Pone en pausa todos los triggers y tareas en el planificador.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al poner todo en pausa.
	 */
	public void ponerTodoEnPausa()
	throws ExcepcionTecnicaPlanificador {
		try {
			// Pauses triggers so that jobs stop firing. The scheduler itself stays started, and
			// isEnPausa is unaffected.
			planificador.pauseAll();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.057",
					Planificador.class.getName(), "ponerTodoEnPausa()", e, "");
		}
	}

	/**
	 * Pone en pausa a la tarea identificada mediante los nombres pasados como argumento.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo asociado a la tarea.
	 * @throws IllegalArgumentException - Si algún argumento es null.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al poner la tarea en pausa.
	 */
	public void ponerTareaEnPausa(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		if ( (grupoTarea == null) || (nombreTarea == null)){
			throw new IllegalArgumentException("Se pasó un argumento nulo al método " +
					Planificador.class.getName() + ".ponerTareaEnPausa(String,String)");
		}
		try {
			planificador.pauseJob(nombreTarea,grupoTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.037", atribs,
					Planificador.class.getName(), "ponerTareaEnPausa()", e, "");
		}
	}

	/**
	 * Pone en pausa el grupo de tareas dado.
	 * @param nombreGrupo - El nombre del grupo.
	 * @throws IllegalArgumentException - Si el nombre es null.
	 * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al poner el grupo de tareas en pausa.
	 */
	public void ponerGrupoTareasEnPausa(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".ponerGrupoTareasEnPausa(String)");
		}
		try {
			// Quartz keeps a paused job group paused, so jobs added to it later are also paused
			// until reactivarGrupoTareas.
			planificador.pauseJobGroup(nombreGrupo);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.038", atribs,
					Planificador.class.getName(), "ponerGrupoTareasEnPausa()", e, "");
		}
	}

	/**
	 * Pone en pausa el disparador identificado con los nombres dados.
	 * @param nombreDisparador - El nombre del disparador.
	 * @param grupoDisparador - El nombre del grupo del disparador.
	 * @throws IllegalArgumentException - Si alguno de los argumentos es null.
	 * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al poner el disparador en pausa.
	 */
	public void ponerDisparadorEnPausa(String nombreDisparador, String grupoDisparador)
	throws ExcepcionTecnicaPlanificador {
		if (nombreDisparador == null || grupoDisparador == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".ponerDisparadorEnPausa(String,String)");
		}
		try {
			planificador.pauseTrigger(nombreDisparador, grupoDisparador);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoDisparador + "." + nombreDisparador};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.046", atribs,
					Planificador.class.getName(), "ponerDisparadorEnPausa()", e, "");
		}
	}

	/**
	 * Pone en pausa el grupo de disparadores dado.
	 * @param nombreGrupo - El nombre del grupo.
	 * @throws IllegalArgumentException - Si el argumento es null.
	 * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al poner el grupo de disparadores en pausa.
	 */
	public void ponerGrupoDisparadoresEnPausa(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".ponerGrupoDisparadoresEnPausa(String)");
		}
		try {
			// A paused trigger group stays paused for triggers added to it later and is listed by
			// getGruposDeDisparadoresEnPausa until reactivarGrupoDisparadores.
			planificador.pauseTriggerGroup(nombreGrupo);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.047", atribs,
					Planificador.class.getName(), "ponerGrupoDisparadoresEnPausa()", e, "");
		}
	}

	/**
	 * Elimina el listener de tareas del planificador.
	 * @param nombreListener - Nombre del listener de tareas a eliminar.
	 * @return - Verdadero si la operación se realizó satisfactoriamente.
     * @throws IllegalArgumentException - Si el nombre es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el listener de tarea.
	 */
	public boolean borraListenerTarea(String nombreListener)
	throws ExcepcionTecnicaPlanificador {
		if (nombreListener == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".borraListenerTarea(String)");
		}
		try {
			// Quartz returns false when no listener has this name.
			return planificador.removeJobListener(nombreListener);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreListener};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.016", atribs,
					Planificador.class.getName(), "borraListenerTarea()", e, "");
		}
	}

	/**
	 * Borra el listener de planificador pasado como argumento. Se deben usar los mismos valores del argumento
	 * pasado al del {@link #addListenerPlanificador(ListenerPlanificador)}.
	 * @param listener - El listener a eliminar.
	 * @return - True si lo pudo eliminar.
     * @throws IllegalArgumentException - Si el listener es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el listener de planificador.
	 */
	public boolean borraListenerPlanificador(ListenerPlanificador listener)
	throws ExcepcionTecnicaPlanificador {
		if (listener == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".borraListenerPlanificador(String)");
		}
		try {
			// Matched by equals against the registered listeners rather than by name, which is why
			// the same object given to addListenerPlanificador must be passed.
			return planificador.removeSchedulerListener(listener);
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.029",
					Planificador.class.getName(), "borraListenerPlanificador()", e, "");
		}
	}

	/**
	 * Elimina el listener de disparador del planificador.
	 * @param nombreListener - Nombre del listener de disparador a eliminar.
	 * @return - Verdadero si la operación se realizó satisfactoriamente.
     * @throws IllegalArgumentException - Si el nombre es null.
     * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al borrar el listener de disparador.
	 */
	public boolean borraListenerDisparador(String nombreListener)
	throws ExcepcionTecnicaPlanificador {
		if (nombreListener == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".borraListenerDisparador(String)");
		}
		try {
			// Quartz returns false when no listener has this name.
			return planificador.removeTriggerListener(nombreListener);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreListener};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.023", atribs,
					Planificador.class.getName(), "borraListenerDisparador()", e, "");
		}
	}

	/**
	 * Pone como no pausados todos los triggers y tareas del planificador.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al reactivar todo.
	 */
	public void reactivarTodo()
	throws ExcepcionTecnicaPlanificador {
		try {
			planificador.resumeAll();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.058",
					Planificador.class.getName(), "reactivarTodo()", e, "");
		}
	}

	/**
	 * Pone como no pausada la tarea identificada por los nombres pasados como argumento.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo asociado a la tarea.
	 * @throws IllegalArgumentException - Si alguno de los argumentos es null.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al reactivar la tarea.
	 */
	public void reactivarTarea(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		if (nombreTarea == null || grupoTarea == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".reactivarTarea(String,String)");
		}
		try {
			// Resumes every trigger of the job. Both names go into the exception arguments so the
			// failing call can be traced.
			planificador.resumeJob(nombreTarea, grupoTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			Object[] args = {nombreTarea,grupoTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.006", atribs,
					Planificador.class.getName(), "reactivarTarea()", args, e, "");
		}
	}

	/**
	 * Pone como no pausado el grupo de tareas dado.
	 * @param nombreGrupo - El nombre del grupo asociado a las tareas.
	 * @throws IllegalArgumentException - Si el argumento es null.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al reactivar el grupo de tareas.
	 */
	public void reactivarGrupoTareas(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".reactivarGrupoTareas(String)");
		}
		try {
			planificador.resumeJobGroup(nombreGrupo);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.039", atribs,
					Planificador.class.getName(), "reactivarGrupoTareas()", e, "");
		}
	}

	/**
	 * Pone como no pausado el disparador identificado con los nombres dados.
	 * @param nombreDisparador - El nombre del disparador.
	 * @param grupoDisparador - El nombre del grupo del disparador.
	 * @throws IllegalArgumentException - Si alguno de los argumentos es null.
	 * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al reactivar el disparador.
	 */
	public void reactivarDisparador(String nombreDisparador, String grupoDisparador)
	throws ExcepcionTecnicaPlanificador {
		if (nombreDisparador == null || grupoDisparador == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".reactivarDisparador(String,String)");
		}
		try {
			planificador.resumeTrigger(nombreDisparador, grupoDisparador);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoDisparador + "." + nombreDisparador};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.048", atribs,
					Planificador.class.getName(), "reactivarDisparador()", e, "");
		}
	}

	/**
	 * Pone como no pausado el grupo de disparadores dado.
	 * @param nombreGrupo - El nombre del grupo asociado a los disparadores.
	 * @throws IllegalArgumentException - Si el argumento es null.
	 * @throws ExcepcionTecnicaPlanificador Si ocurre algún problema al reactivar el grupo de disparadores.
	 */
	public void reactivarGrupoDisparadores(String nombreGrupo)
	throws ExcepcionTecnicaPlanificador {
		if (nombreGrupo == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".reactivarGrupoDisparadores(String)");
		}
		try {
			// Clears the paused state of the group, so triggers added to it afterwards are no
			// longer paused on arrival.
			planificador.resumeTriggerGroup(nombreGrupo);
		}
		catch (SchedulerException e) {
			String[] atribs = {nombreGrupo};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.049", atribs,
					Planificador.class.getName(), "reactivarGrupoDisparadores()", e, "");
		}
	}

	/**
	 * Para el planificador.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al parar el planificador.
	 */
	public void parar()
	throws ExcepcionTecnicaPlanificador {
		try {
			// Same as shutdown(false), so it does not wait for running jobs. A Quartz scheduler
			// that has been shut down cannot be started again, and iniciar afterwards fails with
			// FRACC.PLA.TEC.052.
			planificador.shutdown();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.055",
					Planificador.class.getName(), "parar()", e, "");
		}
	}

	/**
	 * Para el planificador. Se esperará a las tareas en ejecución si se indica con el argumento.
	 * @param esperarFinalizacionTareas - Si se espera al fin para dar la operación por satisfactoria.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al parar el planificador.
	 */
	public void parar(boolean esperarFinalizacionTareas)
	throws ExcepcionTecnicaPlanificador {
		try {
			// With true, the call blocks until the running jobs finish.
			planificador.shutdown(esperarFinalizacionTareas);
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.055",
					Planificador.class.getName(), "parar()", e, "");
		}
	}

	/**
	 * Arranca el planificador.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al iniciar el planificador.
	 */
	public void iniciar()
	throws ExcepcionTecnicaPlanificador {
		try {
			// Scheduled triggers do not fire until this is called. The same call also takes the
			// scheduler out of standby.
			planificador.start();
		}
		catch (SchedulerException e) {
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.052",
					Planificador.class.getName(), "iniciar()", e, "");
		}
	}

	/**
	 * Lanza la ejecución, sin esperar a la programada, de la tarea identificada mediante los nombres
	 * pasados como argumento.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo de la tarea.
	 * @throws IllegalArgumentException - Si alguno de los argumentos es null.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al lanzar la ejecución de la tarea.
	 */
	public void lanzarTarea(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		if (nombreTarea == null || grupoTarea == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".lanzarTarea(String,String)");
		}
		try {
			// Fires the job once, now, through a new trigger that Quartz creates. The job's
			// existing triggers are left unchanged.
			planificador.triggerJob(nombreTarea, grupoTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.033", atribs,
					Planificador.class.getName(), "lanzarTarea()", e, "");
		}
	}

	/**
	 * Lanza la ejecución, sin esperar a la programada, de la tarea identificada mediante los nombres
	 * pasados como argumento, usando para ello un disparador volátil.
	 * @param nombreTarea - El nombre de la tarea.
	 * @param grupoTarea - El nombre del grupo de la tarea.
	 * @throws IllegalArgumentException - Si alguno de los argumentos es null.
	 * @throws ExcepcionTecnicaPlanificador - Si ocurre algún problema al lanzar la ejecución de la tarea.
	 */
	public void lanzarTareaConDisparadorVolatil(String nombreTarea, String grupoTarea)
	throws ExcepcionTecnicaPlanificador {
		if (nombreTarea == null || grupoTarea == null) {
			throw new IllegalArgumentException("Se pasó algún argumento nulo al método " +
					Planificador.class.getName() + ".lanzarTareaConDisparadorVolatil(String,String)");
		}
		try {
			// Works like lanzarTarea, but the one-off trigger is volatile, so a persistent job
			// store does not keep it.
			planificador.triggerJobWithVolatileTrigger(nombreTarea, grupoTarea);
		}
		catch (SchedulerException e) {
			String[] atribs = {grupoTarea + "." + nombreTarea};
			Object[] args = {nombreTarea,grupoTarea};
			throw new ExcepcionTecnicaPlanificador("FRACC.PLA.TEC.060",atribs,
					Planificador.class.getName(), "lanzarTareaConDisparadorVolatil()", args, e, "");
		}
	}

	/**
	 * Devuelve un resumen con los valores de más interés del planificador.
	 * @return - String con un resumen de los datos más importantes del planificador.
	 */
	public String getResumen() {
		StringBuffer informacion = new StringBuffer(Traza.RETORNO_CARRO);
		SchedulerMetaData datosPlanif = null;
		try {
			datosPlanif = planificador.getMetaData();
			informacion.append("  Planificador usado: Quartz Scheduler v ").append(datosPlanif.getVersion()).append(Traza.RETORNO_CARRO);
			informacion.append("  Nombre de la instancia: '").append(datosPlanif.getSchedulerName()).append("'").append(Traza.RETORNO_CARRO);
			informacion.append("  Identificador de la instancia: '").append(datosPlanif.getSchedulerInstanceId()).append("'").append(Traza.RETORNO_CARRO);
			informacion.append("  Clase: ").append(datosPlanif.getSchedulerClass()).append(" - ");
			informacion.append(datosPlanif.isSchedulerRemote() ? "ejecutándose en remoto desde " : "ejecutándose en local desde ");
			informacion.append(datosPlanif.getRunningSince()).append(Traza.RETORNO_CARRO);
			// Standby is tested before started because isStarted stays true after a started
			// scheduler enters standby. Testing in the other order would report it as running.
			informacion.append("  Estado actual de ejecución: ").
					append(
						datosPlanif.isShutdown() ? "Parado." :
						(datosPlanif.isInStandbyMode() ? "En pausa." :
						(datosPlanif.isStarted() ? "Levantado." : "No está parado, ni levantado, ni en pausa."))).
					append(Traza.RETORNO_CARRO);
			informacion.append("  Tareas ejecutadas: ").append(datosPlanif.getNumberOfJobsExecuted()).append(Traza.RETORNO_CARRO);
			informacion.append("  Pool de threads utilizado: '").append(datosPlanif.getThreadPoolClass()).
				append("' con ").append(datosPlanif.getThreadPoolSize()).append(" threads.").
				append(Traza.RETORNO_CARRO);
			informacion.append("  Almacen de datos utilizado: '").append(datosPlanif.getJobStoreClass()).append("' ");
			informacion.append(datosPlanif.isJobStoreSupportsPersistence() ? "con " : "sin ").
				append(" soporte a la persistencia.").append(Traza.RETORNO_CARRO);
		}
		catch (SchedulerException e) {
			// No error escapes this method. The summary is still returned with the failure message
			// appended, and any lines written before the failure are kept.
			informacion.append("  No se pudo obtener información del planificador usado. Causa: ").
					append(e.getMessage()).append(Traza.RETORNO_CARRO);
		}
		return informacion.toString();
	}

	/**
	 * Almacena, en el DatosTarea del DetalleTarea, los datos de la AppSession activa
	 * para que se pueda usar esta información en el contenedor batch.
	 * @param detalleTarea - El detalle de la tarea en cuyos datos se almacena la AppSession.
	 */
	private void almacenarAppSessionEnContenedorBatch(DetalleTarea detalleTarea) {
		// Captures the AppSession active when the task is scheduled, not when it runs. It receives
		// the DatosTarea that almacenarSubaplicaciones has just created or filled.
		ContenedorBatchAppSession.setAppSession(detalleTarea.getDatosTarea(),
			ControlAppSession.getControlAppSession().getAppSessionActiva());
	}

}
