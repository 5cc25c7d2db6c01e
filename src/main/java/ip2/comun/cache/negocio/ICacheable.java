/*
 * Contract for cache entries: expiry check, key, replacement ratio and access recording.
 */
package ip2.comun.cache.negocio;

import java.util.Date;

public interface ICacheable {


	boolean estaCaducado();

	Object getIdentificador();

	Object getRatio(Object momentoActual);

	void nuevoAcceso(Date momento);
}
