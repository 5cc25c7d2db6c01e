package ip2.comun.utilidades.traduccion.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.trazas.negocio.Traza;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Clase que contiene métodos de utilidad para trabajar con el
 * API de i18n de FRACC
 * 
 */
public class LocaleHelper {
	
	/**
	 * Maps a bare language code to the language_country string used when the input has no country.
	 * Keys are matched exactly, so "ES" does not find "es". The map is filled once in the static
	 * block and only read afterwards.
	 */
	private static HashMap<String, String> localesEspeciales;
	
	static {
		//Creamos el HashMap que contiene los códigos de idioma que soporta FRACC
		//junto con su código de idioma y país
		LocaleHelper.localesEspeciales = new HashMap<String, String>();
		LocaleHelper.localesEspeciales.put(new String("ar"), new String("ar_SA"));
		LocaleHelper.localesEspeciales.put(new String("bg"), new String("bg_BG"));
		LocaleHelper.localesEspeciales.put(new String("ca"), new String("ca_ES"));
		LocaleHelper.localesEspeciales.put(new String("cs"), new String("cs_CZ"));
		LocaleHelper.localesEspeciales.put(new String("da"), new String("da_DK"));
		LocaleHelper.localesEspeciales.put(new String("de"), new String("de_DE"));
		LocaleHelper.localesEspeciales.put(new String("el"), new String("el_GR"));
		LocaleHelper.localesEspeciales.put(new String("en"), new String("en_GB"));
		LocaleHelper.localesEspeciales.put(new String("es"), new String("es_ES"));
		LocaleHelper.localesEspeciales.put(new String("et"), new String("et_EE"));
		LocaleHelper.localesEspeciales.put(new String("eu"), new String("eu_ES"));
		LocaleHelper.localesEspeciales.put(new String("fi"), new String("fi_FI"));
		LocaleHelper.localesEspeciales.put(new String("fr"), new String("fr_FR"));
		LocaleHelper.localesEspeciales.put(new String("gl"), new String("gl_ES"));
		LocaleHelper.localesEspeciales.put(new String("hi"), new String("hi_IN"));
		LocaleHelper.localesEspeciales.put(new String("hr"), new String("hr_HR"));
		LocaleHelper.localesEspeciales.put(new String("hu"), new String("hu_HU"));
		LocaleHelper.localesEspeciales.put(new String("is"), new String("IS_is"));
		LocaleHelper.localesEspeciales.put(new String("it"), new String("it_IT"));
		LocaleHelper.localesEspeciales.put(new String("iw"), new String("iw_IL"));
		LocaleHelper.localesEspeciales.put(new String("ja"), new String("ja_JP"));
		LocaleHelper.localesEspeciales.put(new String("ko"), new String("ko_KR"));
		LocaleHelper.localesEspeciales.put(new String("lt"), new String("lt_LT"));
		LocaleHelper.localesEspeciales.put(new String("lv"), new String("lv_LV"));
		LocaleHelper.localesEspeciales.put(new String("nl"), new String("nl_NL"));
		LocaleHelper.localesEspeciales.put(new String("no"), new String("no_NO"));
		LocaleHelper.localesEspeciales.put(new String("pl"), new String("pl_PL"));
		LocaleHelper.localesEspeciales.put(new String("pt"), new String("pt_PT"));
		LocaleHelper.localesEspeciales.put(new String("ro"), new String("ro_RO"));
		LocaleHelper.localesEspeciales.put(new String("ru"), new String("ru_RU"));
		LocaleHelper.localesEspeciales.put(new String("sk"), new String("sk_SK"));
		LocaleHelper.localesEspeciales.put(new String("sl"), new String("sl_SI"));
		LocaleHelper.localesEspeciales.put(new String("sv"), new String("sv_SE"));
		LocaleHelper.localesEspeciales.put(new String("th"), new String("th_TH"));
		LocaleHelper.localesEspeciales.put(new String("tr"), new String("tr_TR"));
		LocaleHelper.localesEspeciales.put(new String("zh"), new String("zh_CN"));
	}
	
	
	/**
	 * Constructor privado por defecto.<br/>
	 * Esta clase sólo ofrece métodos estáticos.
	 */
	private LocaleHelper(){
	}
	
	/**
	 * Método para realizar una conversión fiable a java.util.Locale partiendo de una cadena
	 * recuperada de la cabecera HTTP Accept-Language. No se puede asegurar al 100% que el Locale
	 * devuelto sea válido y las causas pueden ser:
	 * <br/><br/>
	 * 	- No se utilice una cadena válida para representar un java.util.Locale.<br/>
	 *  -Pese a ser un Locale válido, el codigo de lenguaje (language) no es ninguno
	 *    de los que soporta FRACC.
	 * <br/><br/>
	 * Es posible la reutilización del dato para casos con otro formato de cadena, usando el
	 * argumento datoVieneDeCabeceraHttp para indicar si el dato proviene de la cabecera HTTP o no.
	 * Se asume que si no proviene de la cabecera HTTP cumple el formato para crear un Locale.
	 * <br/><br/>
	 * Si no se puede obtener un Locale válido de la cadena, el Locale devuelto valdrá null.
	 * @param cadenaLocales - String que puede tener datos suficientes para crear un
	 * java.util.Locale fiable.
	 * @param datoVieneDeCabeceraHttp - dato que indica si la cadena para crear un java.util.Locale
	 * se ha tomado de la cabecera HTTP o no.
	 * @return java.util.Locale - java.util.Locale devuelto válido o null cuando no se pudo crear
	 * un Locale válido.
	 */
	public static Locale getLocaleFromString(String cadenaLocales, Boolean datoVieneDeCabeceraHttp){
		//Se prepara el Locale de salida y se descompone el String de entrada
		Locale localeFromString = null;
		// These stay null unless a token fills them. Which of them are non-null decides the Locale
		// constructor used below.
		String language = null;
		String country = null;
		String variant = null;
		
		//Caracter utilizado por el java.util.StringTokenizer como delimitador
		String delimitador = "_";

		//Normalización del dato de entrada
		String cadenaLocaleTransformada =
			(cadenaLocales == null ? null : cadenaLocales.replaceAll("-", "_"));
		
		//Si tenemos una referencia no nula se prepara para ser tratada
		if (cadenaLocaleTransformada != null){
			// Any Throwable below is logged and swallowed, so callers never get an exception, only
			// a null result.
			try {
				//El dato que contiene la cabecera HTTP Accept-Language tiene un formato ligeramente
				//diferente por lo que se procesará y normalizará primero
				if (datoVieneDeCabeceraHttp) {
					String locale_aux = null;
					// Accept-Language lists entries separated by commas, e.g. "es_ES,en;q=0.8"
					// after the hyphen replacement. Only the first entry is parsed, after
					// trimming. A string with no token, such as ",", is left unchanged and later
					// fails as an unknown language.
					StringTokenizer stAL = new StringTokenizer(cadenaLocaleTransformada,",");
					if (stAL.hasMoreTokens()){
						locale_aux = stAL.nextToken();
						cadenaLocaleTransformada = locale_aux.trim();
					}
				}

				//Inicializaciones
				String valorLangCountryVariant = null;
				// StringTokenizer skips empty segments, so "es__ES" gives "es" and "ES". An empty
				// string gives no token at all, and the result is null.
				StringTokenizer st = new StringTokenizer (cadenaLocaleTransformada,delimitador);
				int contadorTokens = 0;
				
				//Comienza el procesamiento de la cadena
				while (st.hasMoreTokens()){
					// Tokens after the third are read but ignored, so "ja_JP_JP_x" keeps "ja",
					// "JP" and "JP".
					valorLangCountryVariant = st.nextToken();
					if (contadorTokens == 0){
						language = valorLangCountryVariant;
					}
					if (contadorTokens == 1){
						country = valorLangCountryVariant;
					}
					if (contadorTokens == 2){
						variant = valorLangCountryVariant;
					}
					contadorTokens++;
				}
				
				//Si tenemos la combinación language, country y variant enviamos el Locale
				//mediante el contructor correspondiente.
				if (language != null && country != null && variant != null){
					localeFromString = new Locale(language, country, variant);
				
				//Si tenemos language y country pasa lo mismo con este otro modelo
				} else if (language != null && country != null && variant == null) {
					localeFromString = new Locale(language, country);
				
				//En cualquier otro caso el dato obtenido es extraño. Se mira si en el lenguaje obtenido
				//puede estar entre alguno de los que soportamos
				} else if (language != null){
					// This is reached only with a language and no country, e.g. "en" becomes
					// "en_GB". A code missing from the map is logged here and the result stays
					// null.
					String localeEspecial = LocaleHelper.localesEspeciales.get(language);
					if (localeEspecial == null) {
						Traza.warn("FRACC.I8N", LocaleHelper.class, "getLocaleFromString()",
								new StringBuilder().append("Se ha recibido una cadena de locales (")
									.append(cadenaLocales)
									.append(") de la que se ha extraído el primero de ellos (")
									.append(language).append(") para ser utilizado, pero no es uno de los soportados por FRACC.").toString());
					} else {
						// The mapped value is parsed again with the header flag off, so the comma
						// step is skipped. Every mapped value has two parts, so the recursion goes
						// only one level deep.
						localeFromString = LocaleHelper.getLocaleFromString(localeEspecial, new Boolean(false));
					}
				}
				
				//Comprobación final. Puede ser que el country no exista y con esa pareja de datos no
				//se saque un Locale válido. Hay que asegurarse de que es así.
				if (!isLocaleValido(localeFromString)){
					localeFromString = null;
					Traza.warn("FRACC.I8N", LocaleHelper.class, "getLocaleFromString()",
							new StringBuilder().append("Se ha recibido una cadena para formar un java.util.Locale (")
								.append(cadenaLocales)
								.append(") de la que se ha extraído el lenguaje (")
								.append(language).append(") pero no es uno de los soportados por FRACC por lo que no se utilizará.").toString());
				}
			} catch (Throwable t){
				String info = new StringBuilder().append(
					"Se produjo un error inesperado al construir el java.util.Locale a partir de la cadena recibida (").
					append(cadenaLocales).append("), teniendo en cuenta que el dato ")
					.append(datoVieneDeCabeceraHttp.booleanValue() ? "" : " no ")
					.append("viene en la cabecera HTTP").toString();
				Traza.warn("FRACC.I8N", LocaleHelper.class, "getLocaleFromString()", info, t);
			}
		}
		
		//Se devuelve el resultado
		return localeFromString;
	}
	
	
	/**
	 * Utilidad que deduce el locale a nivel navegador desde la cabecera Accept-Language y
	 * deja el contenedor de locales en la sesión de aplicación activa.
	 * @param request
	 */
	public static void procesarLocaleAplicacionYNavegador(HttpServletRequest request){
		
		// A missing header gives null, which getLocaleFromString returns as null without logging.
		Locale localeNavegador = 
			LocaleHelper.getLocaleFromString(request.getHeader("Accept-Language"), true);
		
		//Si se pudo recuperar un java.util.Locale desde la cabecera HTTP Accept-Language lo
		//asignamos. En cualquier otro caso queda a null (el LocaleFRACC decide qué es mejor)
		LocaleFRACC localeFRACC = new LocaleFRACC();
		if (localeNavegador != null){
			localeFRACC.setLocaleNivelNavegador(localeNavegador);
		}
		
		//Recuperamos la instancia de la sesión de aplicación activa; sin ella no se guarda
		//la configuración de locales en niveles
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		// With no active application session, nothing is stored and nothing is logged.
		if (appSession != null){
			// A fresh container is stored on every call. It replaces any user or session locale
			// set earlier under this key.
			appSession.setAttribute("ContenedorLocalesFRACC",localeFRACC);
				StringBuffer info = new StringBuffer()
					.append("Se ha añadido a la sesión de aplicación el siguiente ")
					.append(localeFRACC.toString());
				Traza.info("FRACC.I8N", LocaleHelper.class, "procesarLocaleAplicacionYNavegador()", info.toString());
		}
	}
	
	/**
	 * Utilidad que almacena el locale a nivel de usuario en el contenedor de
	 * locales en sesión de aplicación.
	 * @param locale
	 */
	public static void procesarLocaleUsuario(Locale locale){
		LocaleFRACC localeFRACC = null;
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		if (appSession != null){
			localeFRACC = (LocaleFRACC)appSession.getAttribute("ContenedorLocalesFRACC");
		}
		// The user locale is kept only when a container already exists in the session, such as the
		// one stored by procesarLocaleAplicacionYNavegador. Otherwise the call does nothing.
		if (localeFRACC != null){
			localeFRACC.setLocaleNivelUsuario(locale);
			appSession.setAttribute("ContenedorLocalesFRACC", localeFRACC);
		}
	}
	
	
	/**
	 * Utilidad que establece el locale a nivel de sesión en el contenedor de locales
	 * de la sesión de aplicación.
	 * @param localeSesion - java.util.Locale seleccionado
	 */
	public static void setLocaleSesion(Locale localeSesion){
		LocaleFRACC localeFRACC = AppSessionHelper.getLocaleFRACC();
		if (localeFRACC == null){
			Traza.warn("FRACC.I18N", LocaleHelper.class, "setLocaleSesion()",
				new StringBuilder().append("No se ha activado la sesión de aplicación en el fichero ")
					.append("web.xml o no está funcionando correctamente,  ")
					.append("por lo que se tomará el Locale por defecto para la aplicación.").toString());
		}
		// A null container leads to two warnings, the one above and the one below, and the given
		// locale is dropped.
		if (localeFRACC != null){
			localeFRACC.setLocaleNivelSesion(localeSesion);
			AppSessionHelper.setAttribute("ContenedorLocalesFRACC", localeFRACC);
		} else {
			// The default shown in this message comes from a new LocaleFRACC, not from any
			// session.
			Traza.warn("FRACC.I18N", LocaleHelper.class, "setLocaleSesion()",
				new StringBuilder().append("No se pudo recuperar el Locale de la sesión de aplicación,  ")
					.append("por lo que se tomará el Locale por defecto de la aplicación (")
					.append(LocaleHelper.getIdentificadorLocale(new LocaleFRACC().getLocaleNivelAplicacion())).append("),").toString());
		}
	}
	
	/**
	 * Método que obtiene el java.util.Locale aplicable
	 * @return java.util.Locale
	 */
	public static Locale getLocaleAplicable(){
		// Without a container in the application session, a new LocaleFRACC chooses the locale, so
		// localeFRACC is never null at the return.
		LocaleFRACC localeFRACC =
			(AppSessionHelper.getLocaleFRACC() == null
				? new LocaleFRACC() : AppSessionHelper.getLocaleFRACC());
		return localeFRACC.getLocaleAplicable();
	}
	
	
	/**
	 * Método que obtiene la cadena que identifica al locale aplicable indicando el idioma y el país
	 * @return String
	 */
	public static String getIdLocaleAplicable(){
		// The result is "es_ES", "es" or "", as built by getIdentificadorLocale.
		return LocaleHelper.getIdentificadorLocale(getLocaleAplicable());
	}
	
	/**
	 * Método que obtiene la cadena identificativa de un locale facilitado.
	 * @param locale - java.util.Locale del que se calcula su identificador.
	 * @return String - Identificador del locale facilitado.
	 */
	public static String getIdentificadorLocale(Locale locale){
		//Se prepara el identificativo
		StringBuffer identificadorLocale = new StringBuffer("");
		
		//Si locale es válido lo analizamos. Se extrae su lenguaje y su país
		if (locale != null && (!"".equals(locale.getLanguage())) && (!"".equals(locale.getCountry()))) {
			// The variant is never included, so Locale("ja","JP","JP") gives "ja_JP". This form is
			// the file suffix looked up by TagLibreriaMensajesJS, e.g. Mensajes_es_ES.js.
			identificadorLocale.append(locale.getLanguage()).append('_').append(locale.getCountry());
			
		//Si locale incorpora un country vacío entonces se toma el identificativo como sólo el lenguaje
		} else {
			// A null locale, or an empty language even with a country, gives "".
			if (locale != null && (!"".equals(locale.getLanguage())) && "".equals(locale.getCountry())) {
				identificadorLocale.append(locale.getLanguage());
			}
		}

		//Devuelve el identificador construido
		return identificadorLocale.toString();
	}
	
	
	
	/*********************************************************
	 * MÉTODOS PRIVADOS QUE SE CREEN DE UTILIDAD
	 *********************************************************/

	/**
	 * Método que llama a java.util.Locale para comprobar si un locale facilitado es válido o no.
	 * @param locale - java.util.Locale
	 * @return boolean
	 */
	private static boolean isLocaleValido(Locale locale) {
		boolean localeValido = false;
		try {
			if (locale == null){
				localeValido = false;
			} else {
				// Neither call returns null. An unknown code makes one of them throw
				// MissingResourceException, and that is what rejects the locale. An empty country
				// gives "" and passes.
				if (locale.getISO3Language() != null && locale.getISO3Country() != null ){
					localeValido = true;
				}
			}
		} catch (MissingResourceException e) {
			localeValido = false;
		}
		return localeValido;
	}
	
	/**
	 * Método que obtiene el Locale por defecto a utilizar, que es el Locale aplicable.
	 * @return java.util.Locale - java.util.Locale por defecto para la aplicación.
	 */
	public static Locale getLocalePorDefecto() {
		// This gives the same result as getLocaleAplicable.
		return LocaleHelper.getLocaleAplicable();

	}
}
