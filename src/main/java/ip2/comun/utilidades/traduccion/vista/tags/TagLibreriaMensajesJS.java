package ip2.comun.utilidades.traduccion.vista.tags;

import ip2.comun.utilidades.tag.EvaluadorEL;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.io.File;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag utilizado para generar la etiqueta del HTML que representa la llamada a la librería
 * de mensajes i18n de JavaScript dependiendo del Locale actual de la aplicación.<br/><br/>
 * El atributo <i>libreriaJS</i> indica el nombre de la librería de traducción que debe
 * quedar cargada en el HTML que genera la aplicación. Si lleva terminación .js se elimina.<br/>
 * <br/>
 * El atributo <i>locale</i> forzará la carga de una librería de mensajes para un
 * Locale determinado. Si no se añade este valor se usará el propio de la
 * aplicación activo en FRACC.
 * <br/>
 * Para localizar la librería de recursos que convenga para el Locale actual el
 * fichero JavaScript debe seguir la siguiente mecánica de nombrado:<br/>
 * <br/>
 * <code >Mensajes<span style="text-decoration: underline;">_es_ES</span></code><br/>
 * <code >------1-----2--3--4----------------------</code><br/>
 * &nbsp;&nbsp;1 - Nombre (mantener siempre el mismo)<br/>
 * &nbsp;&nbsp;2 - Separador del mecanismo de localizado de librerías por Locale.<br/>
 * &nbsp;&nbsp;3 - Identificativo del idioma (en minúsculas)<br/>
 * &nbsp;&nbsp;4 - Identificativo del país (en mayúsculas)<br/>
 *<br/>
 * Si no existe el fichero para el Locale se carga la librería sin sufijo de Locale.
 */

public class TagLibreriaMensajesJS extends TagSupport{

	/*******************************************************************
	 * ATRIBUTOS PRIVADOS
	 *******************************************************************/
	private String libreriaJSEL;
	/**
	 * Both attributes hold the raw tag values, which may be EL expressions. They are evaluated
	 * only in doEndTag.
	 */
	private String localeEL;

	
	/*******************************************************************
	 * MÉTODOS HEREDADOS
	 *******************************************************************/
	   /**
	    * Método que se ejecuta al comienzo del tag; no evalúa el cuerpo.
	    */
	   @Override
	   public int doStartTag() {
			HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
			return SKIP_BODY;
		}
	
	
	/**
	 * Método que corre al finalizar el tag completando la salida HTML con la que se posibilita el
	 * acceso a la librería i18n de JavaScript referenciada para el idioma y país actuales de
	 * la aplicación salvo que se demande un Locale específico en el tag.
	 * @throws JspTagException - Si se produce algún error.
	 */
	public int doEndTag() throws JspTagException {
		try {
			//Completado de atributos que necesitan Expression Language para ser completados
			EvaluadorEL evaluador = new EvaluadorEL(pageContext, this);
			
			//Generación del identificador de la librería que desea recuperarse
			StringBuilder libreriaJS = 
				new StringBuilder(evaluador.evaluarString("libreriaJS", libreriaJSEL));
			String locale = evaluador.evaluarString("locale", localeEL);
			
			//Se elimina la terminación .js del nombre de la librería
			if (libreriaJS.indexOf(".js") >= 0){
				// This cuts from the first ".js" to the end, so "Mensajes.js" gives "Mensajes" and
				// "a.js.bak" gives "a".
				libreriaJS.delete(libreriaJS.indexOf(".js"), libreriaJS.length());
			}
			
			//Preparación del java.util.Locale para la librería de mensajes
			Locale localeAplicable = null;
			// Only a null attribute falls back to the application locale. An empty or unrecognised
			// value makes getLocaleFromString return null, and then the library without a locale
			// suffix is used.
			if (locale != null){
				localeAplicable = LocaleHelper.getLocaleFromString(locale, false);
			} else {
				localeAplicable = LocaleHelper.getLocaleAplicable();
			}
			
			//Recuperación de la librería para el Locale o, si no la hay, la librería sin Locale
			String nombreLibreria = libreriaJS.toString();
			if (localeAplicable != null){
				//Buscamos la librería en el directorio JS de la aplicación web
				String identificadorLocaleAplicable =
					LocaleHelper.getIdentificadorLocale(localeAplicable);
				// The file is checked on disk under the web root. For example, "Mensajes" with
				// es_ES looks for js/i18n/Mensajes_es_ES.js, and a locale without a country looks
				// for Mensajes_es.js. If getRealPath returns null, the path starts with "null",
				// the file is not found and the unsuffixed library is used.
				File ficheroLibreria =
					new File(new StringBuffer().
						append(pageContext.getServletContext().getRealPath("/")).
						append("js/i18n/").
						append(libreriaJS).
						append("_").
						append(identificadorLocaleAplicable).
						append(".js").toString()
					);
				//Se establece o construye el nombre aplicable a la librería para su línea HTML
				if (ficheroLibreria.exists() && ficheroLibreria.isFile()){
					// The name is rebuilt from the found file name without its extension, giving
					// e.g. "Mensajes_es_ES".
					nombreLibreria = new StringBuilder(ficheroLibreria.getName()).
						delete((ficheroLibreria.getName().indexOf(".js")),
							(ficheroLibreria.getName().length())).
							toString();
				} else {
					//Si no se encuentra se usa la librería sin sufijo de Locale
					nombreLibreria = libreriaJS.toString();
				}
			}
			
			//Generación de la llamada HTML
			pageContext.getOut().print(new StringBuffer().
				append("<script type=\"text/javascript\" src=\"./js/i18n/").
				append(nombreLibreria).append(".js\"></script>").toString());
			// EVAL_PAGE lets the rest of the JSP be processed.
			return EVAL_PAGE;
		} catch (Throwable t) {
			// Any failure, including EL evaluation or writing to the page, ends as a
			// JspTagException.
			throw new JspTagException("Ocurrió un problema al ejecutar el tag",t);
		}		
	}
	
	/********************************************************************
	 * MÉTODOS ACCESORES/MUTADORES
	 ********************************************************************/
	   /**
	    * Método mutador que establece el identificador de la librería de mensajes en JavaScript que desea cargarse
	    * con arreglo a lo establecido.
	    * @param libreriaJS - Identificación de la librería de mensajes en JavaScript aplicando
	    * la mecánica de localización de la misma por Locale.
	    */
	public void setLibreriaJS(String libreriaJS) {
		this.libreriaJSEL = libreriaJS;
	}

	/**
	    * Método mutador que establece el locale (idioma y país) desde el que cargar
	    * la librería de mensajes con arreglo a lo establecido.
	    * @param locale - Identificativo de locale desde el que se quieren buscar los
	    * mensajes de FRACC i18n JavaScript. Se sigue el convenio de identificar este
	    * dato por dos códigos unidos por _ .<br/><br/>
	    * Ejemplo: es_ES (español de España).
	    */
	public void setLocale(String locale) {
		this.localeEL = locale;
	}
}
