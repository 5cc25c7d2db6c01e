package ip2.comun.procesosasincronos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.procesosasincronos.negocio.ProcesoAsincrono;

/**
 * Persiste el estado de un proceso asíncrono (la clase se indica en la
 * propiedad <code>claseSerializadora</code> del proceso).
 */
public interface ISerializadorProceso {

	/**
	 * Almacena un proceso asíncrono nuevo.
	 * @param proceso el proceso a almacenar
	 * @return el identificador asignado al proceso
	 * @throws ExcepcionTecnica si no se puede almacenar
	 */
	public Long insertarProcesoAsincrono(ProcesoAsincrono proceso) throws ExcepcionTecnica;

	/**
	 * Actualiza los datos de un proceso asíncrono ya almacenado.
	 * @param proceso el proceso a actualizar
	 * @return el identificador del proceso
	 * @throws ExcepcionTecnica si no se puede actualizar
	 */
	public Long modificarProcesoAsincrono(ProcesoAsincrono proceso) throws ExcepcionTecnica;
}
