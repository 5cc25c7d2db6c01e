package ip2.comun.procesosasincronos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
 * Ejecuta un proceso asíncrono (la clase se indica en la propiedad
 * <code>claseEjecutora</code> del proceso).
 */
public interface IEjecutorProceso {

	/**
	 * Ejecuta el proceso recibido.
	 * @param proceso el proceso a ejecutar
	 * @throws ExcepcionFuncional si la ejecución falla
	 */
	public void ejecutarProceso(ProcesoAsincrono proceso) throws ExcepcionFuncional;
}
