/*
 * Default hooks for the scheduler listener: the base class's final Quartz callbacks build their
 * arguments and delegate here, and most hooks write only a debug trace labelled with the method
 * name. Trigger pause and resume traces also carry the trigger name and group, and scheduler
 * errors are passed on to the exception handling system.
 */
package ip2.comun.planificador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.trazas.negocio.Traza;

/**
 * Representa la implementación por defecto del ListenerPlanificador.
 */
public class ListenerPlanificadorEstandar extends ListenerPlanificador {
	private final static String ESTA_CLASE = ListenerPlanificadorEstandar.class.getName();
	private Traza traza = new Traza(ListenerPlanificador.class);

	/**
	 * No hace nada.
	 */
	public void tareaPlanificada(Disparador disparador) {
	}

	public void tareasEnPausa(String nombreTarea, String nombreGrupo) {
		traza.debug("FRACC.PLA", "tareasEnPausa()", "");
	}

	public void tareasReactivadas(String nombreTarea, String nombreGrupo) {
		traza.debug("FRACC.PLA", "tareasReactivadas()", "");
	}

	public void tareaDesplanificada(String nombreDisparador, String grupoDisparador) {
		traza.debug("FRACC.PLA", "tareaDesplanificada()", "");
	}

	/**
	 * Por defecto, estos errores se resolverán por el sistema de excepciones.
	 * 
	 * @see ip2.comun.planificador.negocio.ListenerPlanificador#excepcionEnPlanificador(ip2.comun.excepciones.negocio.ExcepcionIP2)
	 */
	public void excepcionEnPlanificador(ExcepcionIP2 excepcion) {
		// The exception reaches this method from schedulerError, which wraps the Quartz
		// SchedulerException under code FRACC.PLA.TEC.002 with its error code as the attribute.
		traza.debug("FRACC.PLA", "excepcionEnPlanificador()", ""); 

		// The string returned by procesarExcepcion is not used here.
		GestorExcepciones.procesarExcepcion(excepcion);
	}

	public void planificadorParado() {
		traza.debug("FRACC.PLA", "planificadorParado()", ""); 
	}

	public void disparadorFinalizado(Disparador disparador) {
		traza.debug("FRACC.PLA", "disparadorFinalizado()", ""); 
	}

	public void disparadoresEnPausa(String nombreDisparador, String grupoDisparador) {
		// Name "t1" and group "g1" give "Disparador: [t1-g1]". A pause on a whole group with a
		// null name is logged as "[null-g1]".
		traza.debug("FRACC.PLA", "disparadoresEnPausa()", "Disparador: [" + nombreDisparador + 
				"-" + grupoDisparador + "]");
	}

	public void disparadoresReactivados(String nombreDisparador, String grupoDisparador) {
		traza.debug("FRACC.PLA", "disparadoresReactivados()", "Disparador: [" + nombreDisparador + 
				"-" + grupoDisparador + "]");
	}

	/**
	 * Final, so subclasses of this default listener cannot change this hook or the four below it.
	 */
	public final void planificadorParando() {
	}

	public final void planificadorArrancado() {
		traza.debug("FRACC.PLA", "planificadorArrancado()", ""); 
	}

	public final void planificadorEnPausa() {
		traza.debug("FRACC.PLA", "planificadorEnPausa()", "");
	}

	public final void tareaBorrada(String nombreTarea, String grupoTarea) {
		traza.debug("FRACC.PLA", "tareaBorrada()", "");
	}

	public final void tareaAniadida(DetalleTarea detalleTarea) {
		traza.debug("FRACC.PLA", "tareaAniadida()", "");
	}
}
