package es.cylenia.core.xml.utils;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACryptoUtils;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Caché de los ficheros firmados más recientes.
 */
public final class RecientesXMLs {

    /**
     * The name says initial capacity, but removeEldestEntry also uses this value as the maximum
     * number of cached entries.
     */
    private static final transient int CAPACIDAD_INICIAL_DEFECTO = 100;

    /**
     * Read only when CACHE is built, so assigning it later has no effect on the map.
     */
    private static transient float carga = .75f;

    private static final transient long serialVersionUID = -1513912506737590771L;

    /**
     * Access order is on (third argument true), so get moves an entry to the end and the eldest
     * entry is the least recently used one.
     */
    private static final transient Map CACHE = new LinkedHashMap(CAPACIDAD_INICIAL_DEFECTO, carga, true) {
        private static final long serialVersionUID = 3906168600683584637L;
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
           // Evicts after a put brings the size to 101, so at most 100 digests stay cached.
           return size() > CAPACIDAD_INICIAL_DEFECTO;
        }
    };


    private RecientesXMLs() {

    }


    /**
     * Recuperación del dato asociado al fichero.
     * @param document documento cuyo resumen sirve de clave
     */
    public static Object get(final byte[] document) {

        try {
            // The key is the SHA-256 digest read as a signed BigInteger, so equal document bytes
            // give equal keys whatever array holds them.
            final BigInteger resumen = new BigInteger(SIACryptoUtils.realizarHash(document, "SHA-256"));
            System.out.println(resumen);
            synchronized (CACHE) {
                if(!CACHE.containsKey(resumen)) {
                    return null;
                }
                return CACHE.get(resumen);
            }
        } catch (final SIAException e) {
            // A hash failure reads as a cache miss.
            return null;
        }
    }


    /**
     * Almacenamos lo añadido en la Cache.
     * @param document documento cuyo resumen sirve de clave
     * @param dato dato a almacenar
     */
    public static void add(final byte[] document, final Object dato) {

        if(null != document) {
            try {
                final BigInteger resumen = new BigInteger(SIACryptoUtils.realizarHash(document, "SHA-256"));
                synchronized (CACHE) {
                    CACHE.put(resumen, dato);
                }
            } catch (final SIAException e) {
                // Si no se puede generar el HASH, no se mete en la Cache.
            }
        }
    }

}
