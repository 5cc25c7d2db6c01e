package ip2.comun.procesosasincronos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
 * Recibe el aviso de fin de un proceso asíncrono (la clase se indica en la
 * propiedad <code>claseNotificadora</code> del proceso).
 */
public interface INotificadorFinProceso {

	/**
	 * Se llama cuando el proceso ha terminado, con o sin error.
	 * @param proceso el proceso terminado
	 * @throws ExcepcionFuncional si la notificación falla
	 */
	public void finalizacionProceso(ProcesoAsincrono proceso) throws ExcepcionFuncional;
}
