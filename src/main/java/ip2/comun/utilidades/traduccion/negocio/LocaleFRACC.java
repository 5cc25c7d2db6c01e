package ip2.comun.utilidades.traduccion.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Clase que almacena/guarda la información relevante al Locale (idioma & país)
 * de una aplicación soportada por FRACC.</p>
 */
public class LocaleFRACC implements Serializable {

    /**
     * These are four candidate locales; getLocaleAplicable picks one of them in a fixed order of
     * priority.
     */
    private Locale localeNivelAplicacion = null;
    private Locale localeNivelUsuario = null;
    private Locale localeNivelNavegador = null;
    private Locale localeNivelSesion = null;
    private Collection<Locale> localesPermitidos = null;

    /**
     * Obtiene el locale a nivel de aplicación y los locales permitidos de la 
     * configuración de FRACC y los almacena en sus campos.
     */
    public LocaleFRACC() {

        try {
            String localeEnConfig =
                FraccConfigProperties.getDato("i18n", "localeNivelAplicacion");

            // If the property is absent, es_ES is used as the application locale.
            if (localeEnConfig != null)
                this.localeNivelAplicacion =
                        LocaleHelper.getLocaleFromString(localeEnConfig,
                                                         Boolean.FALSE);
            else
                this.localeNivelAplicacion = new Locale("es", "ES");

            // This must run after localeNivelAplicacion is set, because the application locale is
            // appended to the permitted list.
            this.rellenarLocalesPermitidos();
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {

            Traza.warn("FRACC.I18N", LocaleHelper.class, "new LocaleHelper()",
                       "No fue posible obtener el locale a nivel de aplicación del fichero de configuración de FRACC, por lo que se supondrá como no definido.",
                       etAR);

        }


    } // Fin de LocaleFRACC()

    /**
     * Rellena el campo con los locales permitidos según la configuración, 
     * añadiendo el locale a nivel de aplicación si no figura entre ellos.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @see #LocaleFRACC
     */
    private void rellenarLocalesPermitidos() throws
        ExcepcionTecnicaAccesoRecursos {
        Collection<String> locales =
            FraccConfigProperties.getNombresDeLista("fracc.i18n.localesPermitidos");
        this.localesPermitidos = new ArrayList<Locale>();
        Locale aux;
        for (String locale : locales) {
            // Entries that fail to convert come back null and are skipped.
            aux = LocaleHelper.getLocaleFromString(locale, false);
            if (aux != null)
                localesPermitidos.add(aux);
        } // Fin for()
        // The application locale is always permitted; it is appended once, at the end, if the
        // configuration did not list it.
        if (this.localeNivelAplicacion != null &&
            (this.localesPermitidos.isEmpty() ||
             !this.localesPermitidos.contains(localeNivelAplicacion)))
            this.localesPermitidos.add(localeNivelAplicacion);
    } // Fin de rellenarLocalesPermitidos()

    /**
     * Retorna el Locale más prioritario, por este orden: sesión, usuario, 
     * navegador (si está entre los permitidos) y aplicación.
     * @return el locale más prioritario o <code>null</code> si ninguno está establecido.
     */
    public Locale getLocaleAplicable() {
        // The result is null only when none of the four levels is set.
        Locale locAplicable = null;
        // The session and user locales are returned without checking the permitted list; only the
        // browser locale is filtered.
        if (this.localeNivelSesion != null) {
            locAplicable = this.localeNivelSesion;
        } else if (this.localeNivelUsuario != null) {
            locAplicable = this.localeNivelUsuario;
        } else if (this.localeNivelNavegador != null && localesPermitidos != null &&
                   localesPermitidos.contains(new Locale(this.localeNivelNavegador.getLanguage(),
                                                         this.localeNivelNavegador.getCountry()))) {
            locAplicable = this.localeNivelNavegador;
        } else if (this.localeNivelAplicacion != null) {
            locAplicable = this.localeNivelAplicacion;
        }
        return locAplicable;
    } // Fin de getLocaleAplicable()

    /**
     * <p>Establece el Locale encontrado para el nivel usuario.</p>
     * @param localeNivelUsuario <code>Locale</code> obtenido para el nivel usuario
     */
    public void setLocaleNivelUsuario(Locale localeNivelUsuario) {
        this.localeNivelUsuario = localeNivelUsuario;
    } // Fin de setLocaleNivelUsuario()

    /**
     * <p>Devuelve el Locale encontrado para el nivel usuario.</p>
     * @return el Locale (idioma, pais) encontrado para el nivel usuario.
     */
    public Locale getLocaleNivelUsuario() {
        return localeNivelUsuario;
    } // Fin de getLocaleNivelUsuario()

    /**
     * <p>Establece el Locale encontrado para el nivel sesión.</p>
     * @param localeNivelSesion Locale encontrado para el nivel sesión.
     */
    public void setLocaleNivelSesion(Locale localeNivelSesion) {
        this.localeNivelSesion = localeNivelSesion;
    } // Fin de setLocaleNivelSesion()

    /**
     * <p>Devuelve el Locale encontrado para el nivel sesión.</p>
     * @return el Locale encontrado para el nivel sesión.
     */
    public Locale getLocaleNivelSesion() {
        return this.localeNivelSesion;
    } // Fin de getLocaleNivelSesion()

    /**
     * <p>Devuelve el Locale encontrado para el nivel navegador.</p>
     * @return el Locale encontrado para el nivel navegador.
     */
    public Locale getLocaleNivelNavegador() {
        return this.localeNivelNavegador;
    } // Fin de getLocaleNivelNavegador()

    /**
     * <p>Establece el locale encontrado en el nivel navegador.</p>
     * @param localeNivelNavegador Locale encontrado en el nivel navegador.
     */
    public void setLocaleNivelNavegador(Locale localeNivelNavegador) {
        this.localeNivelNavegador = localeNivelNavegador;
    } // Fin de setLocaleNivelNavegador()

    /**
     * <p>Obtiene el locale establecido a nivel de aplicación con la información
     * del fichero de configuración</p>
     * @return el Locale definido en el fichero de configuración
     * para el nivel aplicación.
     */
    public Locale getLocaleNivelAplicacion() {
        return this.localeNivelAplicacion;
    } // Fin de getLocaleNivelAplicacion()

    /**
     * toString()
     * @return String
     */
    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer("{");
        buffer.append(getClass().getName());
        buffer.append(" >>> [");
        buffer.append(ToStringBuilder.reflectionToString(this));

        buffer.append("]}");
        return buffer.toString();
    } // Fin de toString()

}
