package ip2.comun.utilidades.traduccion.vista.tags;

import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que escribe en la página el texto traducido de una clave del bundle de textos,
 * para el Locale indicado en el tag o, si no se indica, el aplicable.<br/><br/>
 * El texto puede ir precedido y seguido de código HTML y escaparse a JavaScript.
 */

public class TagTextoTrad extends TagSupport implements Traducible{
//,-----------------------------------------------------------------------------------------.
//|  ATRIBUTOS ESTÁTICOS                                                                    |
//'-----------------------------------------------------------------------------------------'

	/* String puesto para conocer la traza de la clase de manera simple */
	private static final String ESTA_CLASE = TagTextoTrad.class.getName();
	
//,-----------------------------------------------------------------------------------------.
//|  ATRIBUTOS PRIVADOS                                                                     |
//'-----------------------------------------------------------------------------------------'
	   private String claveTexto;
	   /**
	    * doEndTag writes the defaults for a null htmlPrevio, htmlPosterior or bundle back into
	    * these same fields.
	    */
	   private String htmlPrevio;
	   private String htmlPosterior;
	   /**
	    * If this is set to null, unboxing at the escape check throws and the tag fails with a
	    * JspTagException.
	    */
	   private Boolean escaparAJavaScript = Boolean.FALSE;
	   private String bundle;
	   private String locale;
	   /**
	    * doEndTag always overwrites this from the locale attribute, so a value given earlier
	    * through setLoc is not used for the lookup.
	    */
	   private Locale loc = null;

	/********************************************************************
	 * MÉTODOS HEREDADOS
	 ********************************************************************/
	   /**
	    * Método que se ejecuta al comienzo del tag; no evalúa el cuerpo.
	    */
	   @Override
	   public int doStartTag() {
			HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
			return SKIP_BODY;
		}
	
	
	/**
	 * Método que corre al finalizar el tag generando la etiqueta adecuada.
	 * @throws JspTagException - Si se produce algún error.
	 */
	public int doEndTag() throws JspTagException {
		try {
			//Control de atributos a null
			htmlPrevio = (htmlPrevio == null ? "" : htmlPrevio);
			htmlPosterior = (htmlPosterior == null ? "" : htmlPosterior);
			// A null or empty bundle takes the alias of the default bundle from ConfiguracionI18N.
			bundle = (bundle == null || "".equals(bundle) ?
					ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias() :
					bundle);
			
			//Preparativos para la parte de recuperación del bundle de textos traducidos
			String bundleComprobado = "";
			// A registered alias is replaced by its path. Otherwise bundleComprobado stays "" and
			// the value is kept, taken as a path. bundle cannot be null at this point.
			if (BundleTextosTraducidos.isAlias(bundle)){
				bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
			}
			bundle = ((bundle == null || !bundleComprobado.equals("")) ? bundleComprobado : bundle);
			// A null or empty locale gives null, so the text is looked up without an explicit
			// Locale. An unrecognised value also gives null and logs a warning.
			Locale localeTag = LocaleHelper.getLocaleFromString(locale, false);
			
			//Si se ha suministrado un Locale diferente las traducciones del tag se recuperan por
			//parte del BundleTextosTraducidos
			setLoc(localeTag);
			
			//Construcción del texto devuelto por el tag
			StringBuffer codigoGenerado = new StringBuffer();
			
			//Traducción propiamente dicha
			String traduccion = "";
			if (loc == null){
				traduccion = BundleTextosTraducidos.getTexto(bundle, claveTexto);
			} else {
				traduccion = BundleTextosTraducidos.getTexto(bundle, claveTexto, loc);
			}

			//Aplicación de funciones de formateo que apliquen sobre la traducción
			if (escaparAJavaScript){
				traduccion = FormateadorJavascript.escaparAJavascript(traduccion);
			}
			
			//Generación de la salida del tag en el JSP que lo utilizó
			codigoGenerado.append(htmlPrevio).
				append(traduccion).append(htmlPosterior);
			// htmlPrevio and htmlPosterior are written as given, as HTML. The translation is written
			// as returned, and is JavaScript-escaped only when asked.
			pageContext.getOut().print(codigoGenerado.toString());
			return EVAL_PAGE;
		} catch (Throwable t) {
			// Any Throwable, the bundle lookup included, is wrapped in a JspTagException.
			throw new JspTagException("Ocurrió un problema al ejecutar el tag",t);
		}		
	}
	
	/********************************************************************
	 * MÉTODOS MUTADORES
	 ********************************************************************/
	   /**
	    * Método mutador que establece la clave de texto del bundle sobre
	    * el que buscar el texto que aparecerá en el HTML
	    * generado.
	    * @param claveTexto - clave del texto que se quiere obtener.
	    */
	   public void setClaveTexto(String claveTexto) {
	    	this.claveTexto = claveTexto;
	   }

	   /**
 	    * Método mutador que establece el código HTML que se desea
 	    * que preceda al texto que devuelve el tag.
 	    * @param htmlPrevio - código HTML previo
 	    */
	   public void setHtmlPrevio(String htmlPrevio) {
	    	this.htmlPrevio = htmlPrevio;
	   }
	   
	   /**
 	    * Método mutador que establece el código HTML que se desea
 	    * que siga al texto que devuelve el tag.
 	    * @param htmlPosterior - código HTML posterior
 	    */
	   public void setHtmlPosterior(String htmlPosterior) {
	    	this.htmlPosterior = htmlPosterior;
	   }
	   
	   /**
	    * Método mutador que establece el Locale en el que se desea que se recupere
	    * el texto. Se indica mediante cadena tal y como se usa en la clase java.util.Locale
	    * @param locale - Locale en formato cadena (utilizar identificativos estándar de
	    * locale establecidos internacionalmente).
	    */
	   public void setLocale(String locale) {
	    	this.locale = locale;
	   }
	   
	   /**
	    * Método mutador que establece el Locale con el que se desea que se recupere
	    * el texto. No se acepta como parámetro texto pero si una referencia al objeto
	    * java.util.Locale.
	    * @param loc - Referencia a un objeto java.util.Locale válido.
	    */
	   public void setLoc(Locale loc) {
	    	this.loc = loc;
	   }
	   
	   /**
	    * Método mutador que establece el bundle o directamente el path al 
	    * bundle de textos
	    * @param bundle o path del bundle de textos
	    */
	   public void setBundle(String bundle) {
	    	this.bundle = bundle;
	   }

	/**
    	* Método mutador que establece si el texto buscado se quiere devolver a JavaScript
    	* en cuyo caso debe escaparse antes.
    	* @param escaparAJavaScript - Booleano que indica si se quiere escapar o no. Por defecto valdrá false.
    	*/
   public void setEscaparAJavaScript(Boolean escaparAJavaScript) {
		this.escaparAJavaScript = escaparAJavaScript;
   }

}
