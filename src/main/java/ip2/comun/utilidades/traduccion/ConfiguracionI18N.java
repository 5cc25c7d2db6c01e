package ip2.comun.utilidades.traduccion;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>La clase <code>ConfiguracionI18N</code> almacena la información de los 
 * ficheros de textos traducidos usados.</p>
 */
public class ConfiguracionI18N {
    /**
     * This name is given as the source class of the exceptions thrown while loading.
     */
    private String ESTA_CLASE = ConfiguracionI18N.class.getName();

    /**
     * The keys are aliases from "fracc.i18n.bundles" and the values are TOConfigBundle objects. A
     * repeated alias keeps the last entry.
     */
    private HashMap bundles = new HashMap(); // Contendrá los datos de todos los bundles, usando como clave del HashMap el nombre del bundle
    private String aliasBundlePorDefecto = "";

    /**
     * The instance is created lazily on first request and shared by every caller afterwards.
     */
    private static ConfiguracionI18N confI18N = null;

    /** 
     * <p>Utilizar para la obtención del objeto usando el patrón <i>singleton</i>.</p>
     * @return ConfiguracionI18N un nuevo objeto o el anterior
     * @throws ExcepcionTecnicaAccesoRecursos Error al acceder al fichero de configuración 
     * de FRACC
     */
    public static synchronized ConfiguracionI18N getConfiguracionI18N() throws
        ExcepcionTecnicaAccesoRecursos {

        // If the constructor throws, confI18N stays null, so each later call retries loading the
        // configuration.
        if (confI18N == null) {
            confI18N = new ConfiguracionI18N();
        }
        return confI18N;
    }

    /**
     * Crea el objeto cargando los datos de configuración de los bundles.
     * @throws ExcepcionTecnicaAccesoRecursos
     */
    private ConfiguracionI18N() throws ExcepcionTecnicaAccesoRecursos {
        cargarDatosConfiguracion();
    }

    /**
     * Valida que existan todas las propiedades obligatorias y carga la 
     * información relativa a los ficheros de textos traducibles. Si alguna propiedad 
     * obligatoria no existe entonces se lanza una <code>ExcepcionTecnicaAccesoRecursos</code>.
     * @throws ExcepcionTecnicaAccesoRecursos Algún dato obligatorio no está informado en el fichero
     */
    private void cargarDatosConfiguracion() throws
        ExcepcionTecnicaAccesoRecursos {
        String metodo = "cargarDatosConfiguracion()";
        StringBuffer info = null;
        // Se comprueba que estén todas las propiedades obligatorias
        String propiedadesNoEncontradas =
            FraccConfigProperties.validarPropiedadesObligatorias(getListaPropiedadesObligatorias());
        // A non-empty result lists the missing mandatory property keys; no bundle data is loaded
        // in that case.
        if (propiedadesNoEncontradas.length() > 0) {
            info =
                    new StringBuffer("No se han encontrado las siguientes propiedades obligatorias: ");
            info.append(propiedadesNoEncontradas).append(" en ").append(FraccConfigProperties.getRutaNombre()).append(". Todas ellas deben estar configuradas para que pueda funcionar el servicio de textos traducibles.");
            throw new
                    ExcepcionTecnicaAccesoRecursos("FRACC.CFG.TEC.000", new
                    String[] { propiedadesNoEncontradas,
                               FraccConfigProperties.getRutaNombre() },
                                                   ESTA_CLASE,
                                                   "cargarDatosConfiguracion()",
                                                   info.toString());
        }
        // This alias is only validated after the bundle list is loaded, at the check below.
        this.aliasBundlePorDefecto =
                FraccConfigProperties.getDato("i18n", "bundlePorDefecto");
        /*
        Se va a usar ahora la estructura de datos bundles para conservar:
        - key en el HashMap -> "nombre" del bundle.
        - objeto TOConfigBundle -> "nombreBase" del bundle
        */
        Iterator it =
            FraccConfigProperties.getNombresDeLista("fracc.i18n.bundles").iterator();

        while (it.hasNext()) {
            // Cargamos en una estructura nombre:nombreBase de cada bundle
            String nombreBundle = (String)it.next();
            TOConfigBundle toConfigBundle = new TOConfigBundle();
            toConfigBundle.setAlias(nombreBundle);
            toConfigBundle.setNombreBase(FraccConfigProperties.getDato("i18n.bundle",
                                                                       nombreBundle,
                                                                       "nombreBase"));
            this.bundles.put(nombreBundle, toConfigBundle);
        }
        // This check guarantees that a constructed instance has a default entry with a non-null
        // nombreBase.
        if (this.bundles.get(this.aliasBundlePorDefecto) == null ||
            ((TOConfigBundle)this.bundles.get(this.aliasBundlePorDefecto)).getNombreBase() ==
            null) {
            String propiedad =
                FraccConfigProperties.getClave("i18n.bundle", this.aliasBundlePorDefecto,
                                               "nombreBase");
            info =
                    new StringBuffer("No se ha indicado el fichero donde está ubicado el bundle por defecto. ");
            info.append("Este dato debería configurarse en la propiedad ").append(propiedad).append(" del fichero ").append(FraccConfigProperties.getRutaNombre());
            throw new
                    ExcepcionTecnicaAccesoRecursos("FRACC.CFG.TEC.000", new
                    String[] { propiedad,
                               FraccConfigProperties.getRutaNombre() },
                                                   ESTA_CLASE,
                                                   "cargarDatosConfiguracion()",
                                                   info.toString());
        }
    }

    /**
     * Obtiene la información del bundle de texto a partir de su alias
     * @param nombre del bundle a obtener
     * @return objeto con la información del bundle, o <code>null</code> si no existe información de ese bundle
     */
    public TOConfigBundle getBundle(String nombre) {
        // Returns null for an unknown or null name.
        return (TOConfigBundle)bundles.get(nombre);
    }

    /**
     * Obtiene la información del bundle por defecto, cuyo alias está indicado en la 
     * propiedad <code>bundlePorDefecto</code> del fichero de configuración.
     * @return objeto con la información del bundle
     */
    public TOConfigBundle getBundlePorDefecto() {
        return (TOConfigBundle)bundles.get(this.aliasBundlePorDefecto);
    }

    /**
     * Establece la colección de objetos que representan los bundles definidos 
     * en la sección <code>i18n.bundle</code> del fichero de configuración.
     * @param bundles colección con todos los bundles
     */
    public void setBundles(HashMap bundles) {
        // Replaces the map wholesale without re-checking the default alias, so getBundlePorDefecto
        // can then return null.
        this.bundles = bundles;
    }

    /**
     * Retorna la colección de objetos que representan los bundles definidos 
     * en la sección <code>i18n.bundle</code> del fichero de configuración.
     * @return HashMap con los bundles, usando su alias como clave
     */
    public HashMap getBundles() {
        // Returns the live map rather than a copy, so changes to it affect later lookups.
        return bundles;
    }

    /**
     * Retorna la lista con las claves de las propiedades que son obligatorias 
     * para que la información relativa a los diferentes ficheros de textos 
     * traducibles quede correctamente cargada.
     * @return Un <code>ArrayList</code> con las claves de las propiedades obligatorias
     * @throws ExcepcionTecnicaAccesoRecursos Error al acceder al fichero de configuración 
     * para obtener las claves de las propiedades configuradas.
     */
    private ArrayList getListaPropiedadesObligatorias() throws
        ExcepcionTecnicaAccesoRecursos {
        // Only the FRACC bundle path and the default alias are checked up front. The default
        // bundle's own nombreBase can only be checked after the alias is read.
        ArrayList propsOblig = new ArrayList();
        propsOblig.add(FraccConfigProperties.getClave("i18n.bundle",
                                                      Traducible.ALIAS_FRACC_BUNDLE,
                                                      "nombreBase"));
        propsOblig.add(FraccConfigProperties.getClave("i18n",
                                                      "bundlePorDefecto"));
        return propsOblig;
    }
}
