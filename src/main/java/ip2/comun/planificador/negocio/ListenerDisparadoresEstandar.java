package ip2.comun.planificador.negocio;

import ip2.comun.trazas.negocio.Traza;

/**
 * Implementación por defecto de la clase <code>ListenerDisparador</code> que puede ser
 * utilizada como base de otros ListenerDisparador.
 */
public class ListenerDisparadoresEstandar extends ListenerDisparador {
	private final static String ESTA_CLASE = ListenerDisparadoresEstandar.class.getName();
	private Traza traza = new Traza(ListenerDisparadoresEstandar.class);
	/**
	 * Returned by getNombre(), and through the base class's getName() the name Quartz knows.
	 */
	private String nombre = "ListenerDisparadorEstandar";
	
	public String getNombre() {
		return nombre;
	}
	
	/**
	 * No hace nada.
	 */
	public void disparadorLanzado(Disparador disparador, ContextoEjecucionTarea contexto) {
	}

	/**
	 * En este caso no vetaremos la ejecución de ninguna trigger, por lo que se devuelve
	 * siempre <code>false</code>.
	 */
	public boolean vetarEjecucionTarea(Disparador disparador, ContextoEjecucionTarea contexto) {
		// The base class passes this value on to Quartz.
		return false;
	}

	/**
	 * No hace nada.
	 */
	public void lanzamientoDisparadorPerdido(Disparador disparador) {
	}

	/**
	 * No hace nada.
	 */
	public void disparadorFinalizado(Disparador disparador, ContextoEjecucionTarea contexto, 
			int codigoInstriccionDisparador) {
	}
}
