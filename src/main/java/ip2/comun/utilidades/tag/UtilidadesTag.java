/*
 * Evaluates a JSTL EL expression to a String for the given attribute name through
 * ExpressionEvaluatorManager, using the page context but no tag, and returns the coerced value.
 */
package ip2.comun.utilidades.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

public class UtilidadesTag {

    private final static String ESTA_CLASE = UtilidadesTag.class.getName();

    public final static String evaluarExpresion(final String nombre, final String expresion, PageContext pageContext) throws JspException {
        String valor = (String)ExpressionEvaluatorManager.evaluate(nombre, expresion, String.class, pageContext);

        return valor;
    }
}
