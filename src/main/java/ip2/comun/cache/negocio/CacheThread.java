/*
 * Runs as the background purger for a Hashtable shared with GestorCache. Every 5000 ms it walks
 * the keys and removes expired entries. While the table holds at least tamanoCache entries, it
 * evicts the single entry with the lowest ratio. It loops until interrupted.
 */
package ip2.comun.cache.negocio;

import ip2.comun.cache.negocio.utilidades.Constantes;
import ip2.comun.trazas.negocio.Traza;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class CacheThread extends Thread {
	private Hashtable cache;
	private int tamanoCache;
	private Traza traza = new Traza(CacheThread.class);

	protected CacheThread(String nombre, int tamano, Hashtable c) {
		super(nombre);
		cache = c;
		tamanoCache = tamano;
	}

	public void run() {
		try {
			Object identificador;
			ICacheable objeto;
			double ratioAux, ratioMin;
			Object objetoAPurgar;
			Date momentoCalculoRatios;
			boolean eliminarObjeto = false;

			while (true) {
				// Hashtable enumerations tolerate removals during the walk, so a key whose entry
				// has vanished returns null from get and is skipped.
				Enumeration clavesCache = cache.keys();
				ratioMin = Double.MAX_VALUE;
				objetoAPurgar = new Object();
				momentoCalculoRatios = new Date();
				while (clavesCache.hasMoreElements()) {
					identificador = clavesCache.nextElement();
					objeto = (ICacheable) cache.get(identificador);
					if (objeto == null) {
						continue;
					}
					if (objeto.estaCaducado()) {
						purgarObjeto(identificador);
					}
					// con la cache llena se busca el objeto de menor ratio para purgarlo
					if (cache.size() >= tamanoCache) {
						// getRatio must return a Double or this cast throws ClassCastException.
						ratioAux = ( (Double) objeto.getRatio(momentoCalculoRatios)).
								doubleValue();
						if (ratioAux < ratioMin) {
							ratioMin = Math.min(ratioAux, ratioMin);
							objetoAPurgar = identificador;
							eliminarObjeto = true;
						}
					}
				}
				// The size is rechecked because expiry purges in this pass may already have made
				// room; at most one entry is evicted per pass.
				if ( (eliminarObjeto) && (cache.size() >= tamanoCache)) {
					purgarObjeto(objetoAPurgar);
					eliminarObjeto = false;
				}
				Thread.sleep(
					Constantes.
					FRECUENCIA_EJECUCION_THREAD_PURGADOR_CACHE);
			}

		}
		catch (InterruptedException intEx) {
			// An interrupt, such as the one sent by GestorCache.finalize, ends the thread after
			// logging.
			traza.error("", "run() del thread " + this.getName(),
						"Problema en el gestor de caché. Se capturó la excepción " +
						intEx.getClass().getName(), intEx);
		}
	}

	private synchronized void purgarObjeto(Object objeto) {
		cache.remove(objeto);
	}
}
