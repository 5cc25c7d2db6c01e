package ip2.comun.utilidades.traduccion;

/**
 * <p>La interfaz <code>Traducible</code> sirve para indicar que se quiere 
 * incorporar el soporte a textos traducidos.</p>
 * <p>Esta interfaz no incorpora ningún método, por lo que no será
 * obligatorio implementar ninguno al implementar la interfaz. Define las 
 * rutas y los alias de los bundles de textos traducidos.</p>
 * <p>Al obtener un texto traducido puede indicarse en la clave el <i>alias</i> 
 * del <i>bundle</i> del que se quiere obtener el texto, separado de la clave 
 * por "::", por ejemplo:</p>
 * <code><pre>
 * bundleAlternativo::miClave
 * </pre></code>
 */
public interface Traducible {

    /**
     * This matches the fallback path in BundleTextosTraducidos, which applies when the
     * configuration cannot be read.
     */
    String BUNDLE_APLI_POR_DEFECTO =
        "config.i18n.aplicacion"; // Ruta completa del BundleMessages (i18n). No confundir con bundle "propiedades"
    String BUNDLE_FRACC = "config.i18n.fracc"; // Textos FRACC
    String BUNDLE_CONSULTAS =
        "config.i18n.consultas"; // Textos de las consultas
    String BUNDLE_GESTION_TABLAS =
        "config.i18n.gestionTablas"; // Textos de las tablas gestionTabla
    String BUNDLE_AYUDA = "config.i18n.ayuda"; // Textos de la ayuda
    
    /**
     * ConfiguracionI18N requires a nombreBase under this alias. Aliases are the names used before
     * "::" in keys.
     */
    String ALIAS_FRACC_BUNDLE = "FRACCBundle";
    String ALIAS_CONSULTAS_BUNDLE = "ConsultasBundle";
    String ALIAS_GESTION_TABLAS_BUNDLE = "GestionTablasBundle";
    String ALIAS_AYUDA_BUNDLE = "AyudaBundle";
}
