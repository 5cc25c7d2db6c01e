/*
 * Builds the HTML fragment that loads jQuery, jQuery UI and an additional fracc script and
 * stylesheet into a page. getHtmlReferencias prefixes each constant path with the request's
 * context path. It then emits a comment, three script tags and two link tags in a fixed order. The
 * constants hold paths relative to the web application root.
 */
package ip2.comun.utilidades.tag;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class JQueryHelper {

    public static final String LIBRERIA_JS_JQUERY = "/js/jquery/core-1.6.2-ui-1.8.16/js/jquery-1.6.2.js";
    public static final String LIBRERIA_JS_JQUERY_UY = "/js/jquery/core-1.6.2-ui-1.8.16/js/jquery-ui-1.8.16.js";
    public static final String HOJA_ESTILOS_CSS_JQUERY_UI = "/js/jquery/core-1.6.2-ui-1.8.16/css/jquery-ui-1.8.16.css";

    public static final String HOJA_ESTILOS_CSS_JQUERY_FRACC = "/js/jquery/fracc/css/jquery-fracc.css";
    public static final String LIBRERIA_JS_JQUERY_FRACC = "/js/jquery/fracc/js/jquery-fracc.js";

    /**
     * The request must be an HttpServletRequest or the cast throws ClassCastException. With
     * context path "/app" the first src becomes "/app/js/jquery/…", and at the root context it
     * starts directly with "/js".
     */
    public static String getHtmlReferencias(ServletRequest request){

        StringBuilder html = new StringBuilder("");
        html.append("\n\n<!-- Referencia a las librerías y CSS jQuery  -->\n");
        
        html.append("<script type=\"text/javascript\" src=\"");
        html.append(((HttpServletRequest)request).getContextPath());
        html.append(LIBRERIA_JS_JQUERY);
        html.append("\"></script>\n");

        // The core library is written before jQuery UI, so it is loaded first, because browsers
        // run script tags in document order.
        html.append("<script type=\"text/javascript\" src=\"");
        html.append(((HttpServletRequest)request).getContextPath());
        html.append(LIBRERIA_JS_JQUERY_UY);
        html.append("\"></script>\n");

        html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
        html.append(((HttpServletRequest)request).getContextPath());
        html.append(HOJA_ESTILOS_CSS_JQUERY_UI);
        html.append("\"/>\n");

        html.append("<script type=\"text/javascript\" src=\"");
        html.append(((HttpServletRequest)request).getContextPath());
        html.append(LIBRERIA_JS_JQUERY_FRACC);
        html.append("\"></script>\n");

        html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
        html.append(((HttpServletRequest)request).getContextPath());
        html.append(HOJA_ESTILOS_CSS_JQUERY_FRACC);
        html.append("\"/>\n");
        return html.toString();
    }
}
