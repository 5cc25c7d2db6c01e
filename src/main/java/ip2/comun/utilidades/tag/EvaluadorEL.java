/*
 * Evaluates JSTL EL expressions for custom tag attributes. Each expression is passed to
 * ExpressionEvaluatorManager together with the tag and page context fixed at construction. eval is
 * the single point of evaluation: it returns null when the attribute name or expression is null.
 * Every typed helper calls eval, casts the result to the class it requested and replaces a null
 * result with the caller's default. The object holds only the two references, so one instance can
 * serve every attribute of the same tag.
 */
package ip2.comun.utilidades.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

/**
 * <p><strong>Descripción:</strong> Evaluador de expresiones EL</p>
 */
 
public class EvaluadorEL {

    private PageContext pageContext;

    private Tag tag;

    /**
     * Private, so an evaluator can only be built with a page context and a tag.
     */
    private EvaluadorEL(){
    }

    public EvaluadorEL(PageContext pageContext, Tag tag){
        this.tag = tag;
        this.pageContext = pageContext;
    }

    /**
     * A null name or expression returns null without calling the evaluator, and the typed helpers
     * then turn that null into their default.
     */
    public Object eval(String nombreAtributo, String expresion, Class tipoClaseDevuelta) throws JspException{
        if (nombreAtributo == null || expresion == null){
            return null;
        } else{
            return ExpressionEvaluatorManager.evaluate(nombreAtributo, expresion, tipoClaseDevuelta, tag, pageContext);
        }
    }

    public String evaluarString(String nombreAtributo, String expresion) throws JspException{
        return evaluarString(nombreAtributo, expresion, null);
    }

    public String evaluarString(String nombreAtributo, String expresion, String valorPorDefecto) throws JspException{
        String valorEvaluado = (String)eval(nombreAtributo, expresion, String.class);
        if (valorEvaluado == null){
            valorEvaluado = valorPorDefecto;
        }
        return valorEvaluado;
    }

    public long evaluarLong(String nombreAtributo, String expresion, long valorPorDefecto) throws JspException{
        // The cast relies on evaluate coercing the value to Long.class. A null result falls back
        // to valorPorDefecto, so evaluarLong("max", null, 10) returns 10.
        Long valorEvaluado = (Long)eval(nombreAtributo, expresion, Long.class);
        if (valorEvaluado == null){
            valorEvaluado = new Long(valorPorDefecto);
        }
        return valorEvaluado.longValue();
    }

    public int evaluarInt(String nombreAtributo, String expresion, int valorPorDefecto) throws JspException{
        Integer valorEvaluado = (Integer)eval(nombreAtributo, expresion, Integer.class);
        if (valorEvaluado == null){
            valorEvaluado = new Integer(valorPorDefecto);
        }
        return valorEvaluado.intValue();
    }

    public Integer evaluarInteger(String nombreAtributo, String expresion) throws JspException{
        return  evaluarInteger(nombreAtributo, expresion, null);
    }

    /**
     * With a null valorPorDefecto, as passed by the two-argument overload, this can return null.
     */
    public Integer evaluarInteger(String nombreAtributo, String expresion, Integer valorPorDefecto) throws JspException{
        Integer valorEvaluado = (Integer)eval(nombreAtributo, expresion, Integer.class);
        if (valorEvaluado == null){
            valorEvaluado = valorPorDefecto;
        }
        return valorEvaluado;
    }

    public boolean evaluarBoolean(String nombreAtributo, String expresion, boolean valorPorDefecto) throws JspException{
        Boolean valorEvaluado = (Boolean)eval(nombreAtributo, expresion, Boolean.class);
        if (valorEvaluado == null){
            valorEvaluado = new Boolean(valorPorDefecto);
        }
        return valorEvaluado.booleanValue();
    }

    public Object evaluarObject(String nombreAtributo, String expresion, Class tipoObjeto) throws JspException{
        return eval(nombreAtributo, expresion, tipoObjeto);
    }
}
