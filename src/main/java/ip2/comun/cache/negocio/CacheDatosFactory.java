/*
 * Looks up the shared CacheDatos for a configured cache name. It reads the cache's settings from
 * ConfiguracionCacheDatos, picks a subaplication name, and fetches the object from FRACCContext
 * under the key contextName + "." + subaplication, so each subaplication gets its own cache
 * instance. A missing configuration, a missing entry for the name or an unresolved subaplication
 * each raises its own technical exception. A failed JNDI lookup is rethrown with added detail.
 */
package ip2.comun.cache.negocio;

import ip2.comun.cache.negocio.utilidades.ConfiguracionCacheDatos;
import ip2.comun.cache.negocio.utilidades.TOConfigCacheDatos;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.jndi.negocio.FRACCContext;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.util.HashMap;

public class CacheDatosFactory {
    private static final String ESTA_CLASE = CacheDatosFactory.class.getName();

    public CacheDatosFactory() {
    }

    public CacheDatos getCache(String nombreCache)
                        throws ExcepcionTecnica {

        String metodo = "getCache()";
        Object[] params = { nombreCache };

        CacheDatos cacheDatos = null;

        // Calling getConfiguracionCacheDatos first matters: it loads the static settings map that
        // getTOConfigCacheDatos reads on the next step.
        HashMap configCache = ConfiguracionCacheDatos.getConfiguracionCacheDatos().getDatosConfiguracion();
        if (configCache == null) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.CAD.TEC.001", CacheDatosFactory.ESTA_CLASE,
                metodo, params,
                "No se pudieron acceder a los datos de configuraci\u00f3n o no est\u00e1n definidos");
        }

        TOConfigCacheDatos datosCache = ConfiguracionCacheDatos.getTOConfigCacheDatos(nombreCache);
        if (datosCache == null) {
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.005", ESTA_CLASE, metodo, params,
                "No hay definidos datos de configuraci\u00f3n para la cache " + nombreCache);
        }

        String subaplicAConcatenarAContextName = "";

        // With subaplications enabled, a cache whose subaplication map is empty uses the startup
        // subaplication; otherwise the one in the application session is preferred, falling back
        // to the startup one when none is set.
        if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
            Subaplicacion subaplicacion = null;
            if (datosCache.getSubaplicaciones().size() == 0) {
                subaplicacion = SubaplicacionesHelper.getSubaplicacionArranque();
            } else {
                subaplicacion = SubaplicacionesHelper.getSubaplicacionEnAppSession();
                if (subaplicacion == null) {
                    subaplicacion = SubaplicacionesHelper.getSubaplicacionArranque();
                }
            }
            if (subaplicacion==null) {
                StringBuffer info = new StringBuffer("Está activado el mecanismo de uso de subaplicaciones pero "+
                                        "la configuración del mismo no parece ser correcta.");
                throw new ExcepcionTecnica("FRACC.CAD.TEC.006", CacheDatosFactory.class.getName(), metodo, params, info.toString());
            }
            subaplicAConcatenarAContextName = subaplicacion.getNombre();
        } else {
            // This name matches the key that ConfiguracionCacheDatos stores for caches when the
            // mechanism is off.
            subaplicAConcatenarAContextName = "SUBAPLICACION-PARA-APLICACIONES-SIN-MECANISMO-SUBAPLICACIONES";
        }

        try {
            // Example: context name cacheA and subaplication ventas give the lookup key
            // cacheA.ventas.
            cacheDatos = (CacheDatos) FRACCContext.getObjeto(
                            new StringBuffer(datosCache.getContextName()).append(".").append(subaplicAConcatenarAContextName).toString()
                         );
        } catch (ExcepcionTecnicaJNDI etJNDI) {
            // The original exception is reused, with its detail extended by the context name and
            // subaplication, so callers still catch ExcepcionTecnicaJNDI.
            StringBuffer infoAdicional =
                new StringBuffer(etJNDI.getInformacionAdicional())
                        .append(". La cach\u00e9 con identificador '")
                        .append(datosCache.getContextName())
                        .append("' puede no estar configurada para el datasource asociao a la subaplicacion '")
                        .append(subaplicAConcatenarAContextName).append("'");
            etJNDI.setInformacionAdicional(infoAdicional.toString());
            throw etJNDI;
        }

        return cacheDatos;
    }

}
