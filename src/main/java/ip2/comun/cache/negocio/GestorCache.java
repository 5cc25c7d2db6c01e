/*
 * Keeps ICacheable objects in a Hashtable keyed by their identifier and starts a CacheThread on
 * that same table to purge and evict. Puts and reads are synchronized on this manager and record
 * an access date on the object.
 */
package ip2.comun.cache.negocio;

import java.util.Date;
import java.util.Hashtable;

public class GestorCache {

    private Hashtable cache;
    private int tamanoCache;
    private CacheThread hilo;

    public GestorCache(String nombreCache, int tamano) {
        cache = new Hashtable();
        tamanoCache = tamano;
        hilo = new CacheThread(nombreCache, tamano, cache);
        // As a daemon, the purge thread does not keep the JVM alive.
        hilo.setDaemon(true);
        hilo.start();
    }

    public synchronized void putCache(ICacheable objeto) {
        cache.put(objeto.getIdentificador(), objeto);
        objeto.nuevoAcceso(new Date());
    }

    /**
     * Returns null for a missing key and also for an expired one, which is removed here on read
     * instead of waiting for the purge thread.
     */
    public synchronized ICacheable getCache(Object identificador) {
        ICacheable objeto = null;
        objeto = (ICacheable) cache.get(identificador);
        if (objeto != null) {
            if (objeto.estaCaducado()) {
                cache.remove(identificador);
                objeto = null;
            } else {
                objeto.nuevoAcceso(new Date());
            }
        }
        return objeto;
    }

    /**
     * The interrupt makes the thread leave its loop through InterruptedException.
     */
    protected void finalize() throws Throwable {
        hilo.interrupt();
        super.finalize();
    }

}
