/*
 * Loads the data-cache settings listed under fracc.cacheDatos.caches, once per JVM, into a static
 * map from cache name to TOConfigCacheDatos. The first getConfiguracionCacheDatos call builds the
 * singleton, and its constructor fills the map. The static lookups existeCache and
 * getTOConfigCacheDatos read that same map, so they find nothing until that call has succeeded.
 * Loading stops with FRACC.CAD.TEC.006 at the first cache that lacks a required property.
 */
package ip2.comun.cache.negocio.utilidades;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ConfiguracionCacheDatos {

    /**
     * Singleton instance; it stays null until a load completes without an exception.
     */
    private static ConfiguracionCacheDatos confCacheDatos = null;
    /**
     * Shared by instance and static methods; a failed load keeps the entries put before the
     * failing cache, and a retry overwrites them by name.
     */
    private static HashMap<String, TOConfigCacheDatos> datosConfiguracion = new HashMap<String, TOConfigCacheDatos>();
    private static boolean configuracionCargada = false;

    private ConfiguracionCacheDatos() throws ExcepcionTecnicaAccesoRecursos {
        cargarDatosConfiguracion();
        configuracionCargada = true;
    }

    /**
     * Synchronized so that concurrent first callers build and load only one instance; if loading
     * throws, the instance stays null and the next call tries again.
     */
    public static synchronized ConfiguracionCacheDatos getConfiguracionCacheDatos() throws ExcepcionTecnicaAccesoRecursos {
        if (confCacheDatos == null) {
            confCacheDatos = new ConfiguracionCacheDatos();
        }
        return confCacheDatos;
    }

    public HashMap<String, TOConfigCacheDatos> getDatosConfiguracion() throws ExcepcionTecnicaAccesoRecursos {
        if (datosConfiguracion == null) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.CAD.TEC.000",
                                ConfiguracionCacheDatos.class.getName(), "getDatosConfiguracion()",
                                "No se ha cargado el fichero de propiedades.");
        }
        return datosConfiguracion;
    }

    /**
     * Scans every key and compares with equals, which gives the same answer as a key lookup; an
     * unknown name returns false.
     */
    public static boolean existeCache(String nombreCacheBuscada) {
        boolean existe = false;
        if (datosConfiguracion != null) {
            String nombreCache;
            for (Iterator eCaches = datosConfiguracion.keySet().iterator(); eCaches.hasNext(); ) {
                nombreCache = (String) eCaches.next();
                if (nombreCache.equals(nombreCacheBuscada)) {
                    existe = true;
                }
            }
        }
        return existe;
    }

    /**
     * Returns null for an unknown name or before the configuration has been loaded.
     */
    public static TOConfigCacheDatos getTOConfigCacheDatos(String nombreCacheBuscada) {
        return datosConfiguracion.get(nombreCacheBuscada);
    }

    private void cargarDatosConfiguracion() throws ExcepcionTecnicaAccesoRecursos {

        String metodo = "cargarDatosConfiguracion()";
        TOConfigCacheDatos toConfigCacheDatos = null;

        Collection<String> listaCaches =
                            FraccConfigProperties.getNombresDeLista("fracc.cacheDatos.caches");

        String nombreContexto;
        String claseDAO;
        Collection<String> nombresSubaplicaciones;
        Subaplicacion subaplic;
        // Each listed cache needs identificador and claseAccesoBD, read per cache name; a repeated
        // cache name overwrites the earlier entry.
        for (String nombreCache : listaCaches) {

            nombreContexto = FraccConfigProperties.getDato("cacheDatos.cache", nombreCache,
                                                    "identificador");
            claseDAO = FraccConfigProperties.getDato("cacheDatos.cache", nombreCache,
                                                        "claseAccesoBD");

            nombresSubaplicaciones =  SubaplicacionesHelper.getNombresSubaplicacionesFromLista(
                        "cacheDatos.cache", nombreCache, "subaplicaciones");

            toConfigCacheDatos = new TOConfigCacheDatos(nombreCache);

            // Null and empty are both treated as missing; identificador is checked before
            // claseAccesoBD, so only the first missing property is reported.
            if (nombreContexto==null || "".equals(nombreContexto)) {
                StringBuffer info = new StringBuffer("No se definió para la caché de datos con nombre ")
                               .append(nombreCache)
                               .append(" la propiedad obligatoria ")
                               .append("identificador");
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.CAD.TEC.006",
                                                         ConfiguracionCacheDatos.class.getName(), metodo, info.toString());
            } else {
                toConfigCacheDatos.setContextName(nombreContexto);
            }

            if (claseDAO==null || "".equals(claseDAO)) {
                StringBuffer info = new StringBuffer("No se definió para la caché de datos con nombre ")
                               .append(nombreCache)
                               .append(" la propiedad obligatoria ")
                               .append("claseAccesoBD");
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.CAD.TEC.006",
                                                         ConfiguracionCacheDatos.class.getName(), metodo, info.toString());
            } else {
                toConfigCacheDatos.setNombreClaseAccesoBD(claseDAO);
            }

            // An empty subaplication list still yields one entry: the fictitious subaplication
            // under the placeholder key when the mechanism is off, or the startup subaplication
            // under ARRANQUE when it is on. CacheDatosFactory uses the same placeholder name to
            // build its lookup key.
            if (nombresSubaplicaciones.size()==0) {
                if (!SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
                        toConfigCacheDatos.getSubaplicaciones().put("SUBAPLICACION-PARA-APLICACIONES-SIN-MECANISMO-SUBAPLICACIONES",
                                Subaplicacion.getSubaplicacionFicticia());
                    } else {
                        toConfigCacheDatos.getSubaplicaciones().put("ARRANQUE", SubaplicacionesHelper
                                .getSubaplicacionArranque());
                    }
                }
                else {
                    // Listed names become new Subaplicacion objects keyed by name, in list order;
                    // a duplicate name keeps only the last one.
                    for (String nombreSubaplicacion : nombresSubaplicaciones) {
                        subaplic = new Subaplicacion(nombreSubaplicacion);
                        toConfigCacheDatos.getSubaplicaciones().put(nombreSubaplicacion, subaplic);
                    }
                }


            datosConfiguracion.put(nombreCache, toConfigCacheDatos);
        }
    }
}
