/*
 * Holds one data cache's configuration: its name in the properties, the context name that starts
 * the factory's lookup key, the data-access class name, and its subaplications by name.
 */
package ip2.comun.cache.negocio.utilidades;

import ip2.comun.subaplicaciones.negocio.Subaplicacion;

import java.util.HashMap;

public class TOConfigCacheDatos {

    private String nombreCacheEnProperties;
    private String contextName;
    private String nombreClaseAccesoBD;
    /**
     * Starts as an empty map so loaders can put entries through getSubaplicaciones right after
     * construction.
     */
    private HashMap<String, Subaplicacion> subaplicaciones = new HashMap<String, Subaplicacion>();

    public TOConfigCacheDatos() {
    }

    public TOConfigCacheDatos(String nombreCacheEnProperties) {
        this.nombreCacheEnProperties = nombreCacheEnProperties;
    }

    public void setNombreCacheEnProperties(String nombreCacheEnProperties) {
        this.nombreCacheEnProperties = nombreCacheEnProperties;
    }

    public String getNombreCacheEnProperties() {
        return nombreCacheEnProperties;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getContextName() {
        return contextName;
    }

    public void setNombreClaseAccesoBD(String nombreClaseAccesoBD) {
        this.nombreClaseAccesoBD = nombreClaseAccesoBD;
    }

    public String getNombreClaseAccesoBD() {
        return nombreClaseAccesoBD;
    }

    /**
     * Stores the given map itself, so later changes through either reference are shared; a null
     * map makes getSubaplicaciones return null.
     */
    public void setSubaplicaciones(HashMap<String, Subaplicacion> subaplicaciones) {
        this.subaplicaciones = subaplicaciones;
    }

    public HashMap<String, Subaplicacion> getSubaplicaciones() {
        return subaplicaciones;
    }

}
