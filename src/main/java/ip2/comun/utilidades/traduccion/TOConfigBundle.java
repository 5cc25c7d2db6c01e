package ip2.comun.utilidades.traduccion;

/**
 * <p>TO con los datos de utilidad en la traducción de textos, según han sido tomados del fichero de configuración</p>
 */
public class TOConfigBundle {
    /**
     * Both fields start as "" rather than null; cargarDatosConfiguracion stores whatever the
     * configuration returns, null included.
     */
    private String alias = "";
    private String nombreBase = "";

    /**
     * Establece el nombre con la ruta completa del bundle
     * @param nombreBase ruta completa del fichero de textos
     */
    public void setNombreBase(String nombreBase) {
        this.nombreBase = nombreBase;
    }

    /**
     * Obtiene el nombre con la ruta completa del bundle
     * @return ruta completa del fichero de textos
     */
    public String getNombreBase() {
        return nombreBase;
    }

    /**
     * Establece el alias del bundle.
     * @param alias nombre del bundle
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Obtiene el alias del bundle.
     * @return nombre del bundle
     */
    public String getAlias() {
        return alias;
    }
}
