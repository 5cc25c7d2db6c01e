package ip2.comun.utilidades.traduccion;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.PropertyResourceBundle;

/**
 * <p>La clase BundleTextosTraducidos sirve para acceder a bundles que quieran 
 * usar i18n con una API sencilla, abstrayéndose del alias del bundle en la 
 * configuración y de la información de ubicación del bundle. Esta clase es 
 * la que se encarga de obtener la configuración correspondiente a partir del 
 * alias o del path directamente.</p>
 * <p>La configuración de FRACC contiene la propiedad 
 * <code>bundlePorDefecto</code>, que debe contener un alias definido en la 
 * sección <code>i18n.bundle</code>. Este bundle por defecto es el bundle que 
 * se intentará usar cuando se trate de obtener un texto traducido sin 
 * especificar el nombre del bundle donde buscarlo.</p>
 * <p>Para buscar un texto traducido se tiene que usar el método 
 * <code>getTexto()</code>, que dispone de cuatro parámetros:</p> 
 * <ol><li><code>bundle</code>: es un parámetro optativo que sirve para 
 * especificar el nombre del bundle en el que hay que buscar las cadenas 
 * traducidas.</li><li><code>clave</code>: es un parámetro obligatorio que 
 * sirve para indicar el nombre del texto traducido que quiere obtenerse.</li>
 * <li><code>locale</code>: es un parámetro optativo que sirve para indicar 
 * con qué <code>Locale</code> quiere obtenerse el texto traducido.</li>
 * <li><code>argumentos</code>: es un parámetro optativo que sirve para incluir 
 * valores en el texto traducido que puedan variar en tiempo de ejecución.</li>
 * </ol>
 * <p>Para especificar un argumento en un texto deberá indicarse un número 
 * entre llaves, comenzando por <code>{0}</code>. Por ejemplo, un texto 
 * traducido que fuera <code>Se ha producido el error {0} por la condición 
 * {1}.</code> necesitará de un array de valores con dos elementos para ser 
 * sustituido, al usar el método <code>getTexto()</code>.</p>
 * <code><pre>
 *     Object[] valores = new Object[] {"INT2121", "ERROR INTERNO"};
 *     String texto = BundleTextosTraducidos.getTexto("ProyBundle", "miTextoTraducido", null, valores);
 * </pre></code>
 * <p>Si se pretende obtener textos traducidos de un bundle que no esté configurado 
 * se intentará buscar el bundle especificado usando su nombre en el classpath.</p>
 */
public class BundleTextosTraducidos
    extends PropertyResourceBundle
    implements Traducible {
    /**
     * ALIAS_BUNDLE_POR_DEFECTO is not read by any code in this class; the alias of the default
     * bundle comes from the configuration instead.
     */
    private final static String ALIAS_BUNDLE_POR_DEFECTO = "Aplicacion";

    /**
     * This is the fallback bundle path, the same value as Traducible.BUNDLE_APLI_POR_DEFECTO. It
     * is kept only when the configuration cannot be loaded, and every lookup that hits a
     * configuration error falls back to it.
     */
    private static String bundlePorDefecto = "config.i18n.aplicacion";

    static {
        // ConfiguracionI18N refuses to build unless the default alias has an entry with a non-null
        // nombreBase, so once it loads, getBundlePorDefecto() here is not null. Only the checked
        // exception is caught; the class stays usable with the fallback path.
        try {
            bundlePorDefecto =
                    ConfiguracionI18N.getConfiguracionI18N()
                                     .getBundlePorDefecto()
                                     .getNombreBase();
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            StringBuffer info =
                new StringBuffer(300)
                .append("Se ha producido un error al intentar acceder al fichero de configuración de FRACC y ")
                .append("no se ha podido obtener información del bundle por defecto. ")
                .append("Se intentará utilizar el bundle ")
                .append(bundlePorDefecto)
                .append(" pero pudiera no estar creado y esto provocará errores.");
            Traza.warn("FRACC.I8N", BundleTextosTraducidos.class,
                       "BundleTextosTraducidos()", info.toString(), etAR);
        }
    }

    /**
     * Retorna el texto traducido para la clave facilitada, buscándolo en el 
     * bundle por defecto y usando el locale aplicable.
     * @param clave clave del dato a traducir en el fichero properties
     * @return una cadena con el valor traducido.
     */
    public static String getTexto(String clave) {
        // A null bundle makes getBundleFromConfig resolve the configured default bundle.
        return getTexto(null, clave, null);
    }

    /**
     * Retorna el texto traducido para la clave facilitada, buscándolo en el 
     * bundle indicado y usando el locale aplicable.
     * @param bundle nombre del bundle (fichero properties) donde
     * obtendremos la traducción
     * @param clave clave del dato a traducir en el fichero properties
     * @return una cadena con el valor traducido.
     */
    public static String getTexto(String bundle, String clave) {
        return getTexto(bundle, clave, null);
    }

    /**
     * Retorna el texto traducido a partir del <code>Locale</code> indicado para la clave facilitada.
     * @param bundle nombre del bundle (fichero properties)
     * @param clave clave del dato a traducir en el fichero properties
     * @param locale objeto locale con el idioma y país del texto traducido
     * @return una cadena con el valor traducido.
     */
    public static String getTexto(String bundle, String clave, Locale locale) {
        // Even with no arguments the text still goes through MessageFormat. Single quotes are
        // therefore consumed and a literal brace must be quoted, e.g. "it''s" comes out as "it's".
        return getTexto(bundle, clave, locale, new Object[] {});
    }

    /**
     * Retorna el texto traducido a partir del <code>Locale</code> indicado para la clave facilitada, y lo
     * formatea con los parámetros pasados.
     * @param bundle nombre del bundle (fichero properties)
     * @param clave clave del dato a traducir en el fichero properties
     * @param locale objeto locale con el idioma y país del texto traducido
     * @param argumentos argumentos utilizados para formatear el valor
     * de la cadena
     * @return una cadena con el valor traducido y formateado con los argumentos
     */
    public static String getTexto(String bundle, String clave, Locale locale,
                                  Object[] argumentos) {

        /* Una clave con la forma "alias::clave" indica el bundle a usar, 
         * que prevalece sobre el parámetro bundle.
         */
        String claveAUtilizar = null;
        String bundleAUtilizar = null;
        
        // The check is "> 0", not ">= 0", so a key starting with "::" is not split and is looked
        // up whole in the bundle parameter. Only the first "::" splits: "Consultas::a::b" gives
        // bundle "Consultas" and key "a::b". The prefix overrides the bundle argument. A null key
        // reaches getString, which throws NullPointerException.
        if (clave != null && clave.indexOf("::") > 0) {
            claveAUtilizar = clave.substring(clave.indexOf("::") + 2, clave.length());
            bundleAUtilizar = clave.substring(0, clave.indexOf("::"));
        } else {
            claveAUtilizar = clave;
            bundleAUtilizar = bundle;
        }
        
        // An alias that is not configured is passed through unchanged and treated as a bundle
        // path.
        String bundleDefinitivo = getBundleFromConfig(bundleAUtilizar);
        String texto = null;
        // Locale precedence: the explicit locale, then the applicable one from LocaleHelper, then
        // the JVM default locale used by getBundle(String).
        if (locale == null) {
            Locale localeAppSession =
                LocaleHelper.getLocaleAplicable();
            if (localeAppSession == null) {
                // A missing bundle or key throws MissingResourceException. Nothing here catches
                // it, so it reaches the caller.
                texto = getBundle(bundleDefinitivo).getString(claveAUtilizar);
            } else {
                texto =
                        getBundle(bundleDefinitivo, localeAppSession).getString(claveAUtilizar);
            }
        } else {
            texto = getBundle(bundleDefinitivo, locale).getString(claveAUtilizar);
        }
        // A placeholder with no matching argument (index past the array, or a null array) is
        // written back literally as "{n}".
        return MessageFormat.format(texto, argumentos);
    }

    /**
     * <p>Obtiene el path del bundle indicado a partir del alias.</p>
     * @param alias del bundle cuyo path se desea obtener
     * @return El path completo del bundle. Si el alias no existe se retorna <code>null</code>
     */
    public static String getPathBundleFromAlias(String alias) {
        // Unlike getBundleFromConfig, this returns null both for an unknown alias and when the
        // configuration cannot be read; it never falls back to the alias itself or to the default
        // path.
        TOConfigBundle configBundle = null;
        String bundle = null;
        try {
            configBundle =
                    ConfiguracionI18N.getConfiguracionI18N().getBundle(alias);
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            StringBuffer info =
                new StringBuffer(300)
                .append("Se ha producido un error al intentar acceder al fichero de configuración ")
                .append("de FRACC y no se ha podido obtener información del bundle ")
                .append(alias)
                .append(". Se intentará utilizar el bundle ")
                .append(bundlePorDefecto)
                .append(" pero pudiera no estar creado y esto provocará errores.");
            Traza.error("FRACC.I8N", BundleTextosTraducidos.class,
                        "getBundleFromConfig()", info.toString(), etAR);
        }
        // The alias counts as known only if it has an entry in the configuration; nombreBase may
        // still be null if it was never set.
        if (configBundle != null) {
            bundle = configBundle.getNombreBase();
        }
        return bundle;
    }

    /**
     * <p>Indica si el nombre facilitado se corresponde con el alias de algún bundle 
     * definido en el fichero de configuración.</p>
     * @param bundleOAlias nombre del bundle del que se comprobará si es un alias
     * @return Un <code>TRUE</code> indicando que se trata de un alias de bundle o <code>FALSE</code> en otro caso.
     */
    public static boolean isAlias(String bundleOAlias) {
        // The configuration lookup runs first, so even "" triggers loading the configuration. A
        // null alias gives false because the map normally has no null key.
        return getPathBundleFromAlias(bundleOAlias) != null &&
               !"".equals(bundleOAlias);
    }

    /**
     * Retorna el valor contenido en atributoTexto. Si el valor no está informado 
     * se retornará el código <code>&amp;nbsp;</code> o una cadena vacía, según 
     * indique nsbpHTML.
     * @param atributoTexto atributo que contiene el texto
     * @param claveAtributo clave del texto traducido
     * @param nsbpHTML <code>boolean</code> para indicar si debe retornarse el código <code>&amp;nbsp;</code>
     *     en lugar de una cadena vacía.
     * @return El valor de atributoTexto o el texto por defecto.
     */
    public static String getTextoDeAtributoOClave(String atributoTexto,
                                                  String claveAtributo,
                                                  boolean nsbpHTML) {
        // With no bundle the key is never used. A non-empty text comes back as is. A null text
        // gets "&nbsp;" or "". An empty text with a null key comes back as "" even when nsbpHTML
        // is true.
        return getTextoDeAtributoOClave(atributoTexto, claveAtributo, null,
                                        null, null, nsbpHTML);
    }

    /**
     * Retorna el valor contenido en atributoTexto. Si el valor no está informado 
     * entonces se obtiene del bundle indicado usando la clave facilitada 
     * en claveAtributo. Si no pueden usarse ni el texto ni la clave, se retornará 
     * el código <code>&amp;nbsp;</code> o una cadena vacía, según indique nsbpHTML.
     * @param atributoTexto atributo que contiene el texto
     * @param claveAtributo clave usada para obtener el texto traducido si atributoTexto no está informado
     * @param bundleAtributo path del bundle a usar
     * @param nsbpHTML <code>boolean</code> para indicar si debe retornarse el código <code>&amp;nbsp;</code>
     *     en lugar de una cadena vacía.
     * @return El valor de atributoTexto, el valor de la clave en el bundle indicado o el texto por defecto.
     */
    public static String getTextoDeAtributoOClave(String atributoTexto,
                                                  String claveAtributo,
                                                  String bundleAtributo,
                                                  boolean nsbpHTML) {
        return getTextoDeAtributoOClave(atributoTexto, claveAtributo,
                                        bundleAtributo, null, null, nsbpHTML);

    }

    /**
     * Retorna el valor contenido en atributoTexto. Si el valor no está 
     * informado y se facilitan claveAtributo y bundleAtributo, se retorna el texto 
     * traducido correspondiente. En otro caso se retorna el texto por defecto, que se 
     * obtiene usando clavePorDefecto y bundleClavePorDefecto si ambos están informados, 
     * o bien el código correspondiente a nbsp o una cadena vacía, según indique nsbpHTML.
     * @param atributoTexto atributo que contiene el texto
     * @param claveAtributo clave usada para obtener el texto traducido 
     * si atributoTexto no está informado (puede facilitarse el alias del bundle junto a la clave a 
     * usar separados por "::", por ejemplo, "alias::clave")
     * @param bundleAtributo path del bundle a usar
     * @param clavePorDefecto key a consultar en el bundle de texto por defecto
     * @param bundleClavePorDefecto path del bundle al que pertenece el texto por defecto
     * @param nsbpHTML <code>boolean</code> para indicar si debe retornarse el valor <code>&amp;nbsp;</code>.
     * @return Texto del atributo, texto traducido o texto por defecto.
     */
    public static String getTextoDeAtributoOClave(String atributoTexto,
                                                  String claveAtributo,
                                                  String bundleAtributo,
                                                  String clavePorDefecto,
                                                  String bundleClavePorDefecto,
                                                  boolean nsbpHTML) {
        // The default text is resolved before atributoTexto is checked. A lookup with
        // clavePorDefecto only runs when atributoTexto is empty, so a non-empty
        // atributoTexto is returned without touching the default bundle.
        String textoPorDefecto =
            ((atributoTexto == null || "".equals(atributoTexto)) &&
             clavePorDefecto != null && bundleClavePorDefecto != null) ?
            BundleTextosTraducidos.getTexto(bundleClavePorDefecto,
                                            clavePorDefecto) :
            (nsbpHTML ? "&nbsp;" : "");
                                            
        String textoTraducido = null;

        // A non-empty atributoTexto always wins over any key or bundle.
        if (atributoTexto != null && !"".equals(atributoTexto)) {
            textoTraducido = atributoTexto;
        } else if (claveAtributo != null && bundleAtributo != null &&
                   (atributoTexto == null || "".equals(atributoTexto))) {
            // The "alias::clave" form only takes effect here, because this branch also requires a
            // non-null bundleAtributo, which the alias then overrides. A missing key throws
            // instead of falling back to the default text.
            textoTraducido =
                    getTexto(bundleAtributo, claveAtributo);
        } else if (claveAtributo == null && bundleAtributo == null &&
                   "".equals(atributoTexto)) {
            // A null key and null bundle with an empty text return "" regardless of nsbpHTML.
            textoTraducido = atributoTexto;
        } else {
            // This is reached when only one of key and bundle is given, or when an empty text
            // comes with a key but no bundle.
            textoTraducido = textoPorDefecto;
        }
        return textoTraducido;
    }

    /**
     * Retorna el path de un bundle a partir de una clave (alias) y usando la 
     * información del fichero de configuración. Si no existe un bundle 
     * configurado con el alias facilitado entonces se retorna el alias facilitado, 
     * ya que puede ser que a quien llame esté invocándolo usando la ubicación del 
     * bundle directamente.
     * @param alias clave a usar como búsqueda en el fichero de configuración
     * @return path del bundle cuyo alias se ha facilitado o el propio alias si 
     *     éste no está definido en el fichero de configuración.
     */
    private static String getBundleFromConfig(String alias) {
        // Every path except a configuration failure overwrites this initial value.
        String bundle = bundlePorDefecto;
        TOConfigBundle configBundle = null;
        try {
            // The constructor check on the default alias means getBundlePorDefecto() is not null
            // here unless setBundles replaced the map.
            if (alias == null) {
                configBundle =
                        ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto();
            } else {
                configBundle =
                        ConfiguracionI18N.getConfiguracionI18N().getBundle(alias);
            }
            if (configBundle != null) {
                bundle = configBundle.getNombreBase();
            } else { // Está puesto directamente como path en los parámetros
                // For example, "config.i18n.ayuda" passed as the bundle argument and not
                // configured as an alias is used directly as the base name.
                bundle = alias;
            }
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            StringBuffer info =
                new StringBuffer(300)
                .append("Se ha producido un error al intentar acceder al fichero de configuración ")
                .append("de FRACC y no se ha podido obtener información de los bundles necesarios ")
                .append("para la traducción de textos. Se intentará utilizar el bundle ")
                .append(bundlePorDefecto)
                .append(" pero pudiera no estar creado y esto provocará errores.");
            Traza.error("FRACC.I8N", BundleTextosTraducidos.class,
                        "getBundleFromConfig()", info.toString(), etAR);
            // The configuration fails before the alias is examined, so even an explicit bundle
            // path is replaced by the default path.
            bundle = bundlePorDefecto;
        }
        return bundle;
    }

    /**
     * <p>Crea el bundle a partir del contenido del fichero de textos traducidos.</p>
     * @param stream contenido del fichero de textos traducidos
     * @throws IOException si se produce un error al tratar de acceder al fichero
     */
    protected BundleTextosTraducidos(InputStream stream) throws IOException {
        // This constructor is for subclasses only; PropertyResourceBundle parses the stream as a
        // properties file.
        super(stream);
    }
}
