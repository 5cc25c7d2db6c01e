package ip2.comun.selector1n.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.formateo.vista.FormateadorHTML;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * Title        Framework de Aplicaciones
 * </p>
 * <p>
 * Description  Tag que muestra un combo
 *              Si el atributo BLANCO viene informado a true, se muestra una fila blanca.
 *              Su valor por defecto es TRUE 
 *              
 *              El atributo SELEC si se informa al VALOR del combo que se quiere seleccionar
 *              Se muestra seleccionado
 * </p>
*/
public class TagCombo extends TagSupport
{                                                            
    /**
     * Atributo que almacena el nombre de la clase actual
     */
    private final static String ESTA_CLASE = TagCombo.class.getName();

    /**
     * Nombre de la lista del Bean Genérico que alimenta el combo
     */
    String BEAN;
    
    /**
     * Nombre que le damos dentro del formulario al valor
     */
    String NOMBRE;

    /**
     * Nombre del Campo del Bean Genérico en donde se encuentra la lista (tabla+campo)
     */
    String CAMPOID;

    /**
     * Nombre del Campo del Bean Genérico en donde se encuentra la lista (tabla+campo)
     */
    String CAMPOVALOR;

    /**
     * Muestra el combo con la primera opcion en blanco
     */
    Boolean BLANCO = new Boolean (true);

    /**
     * Valor del elemento del combo que se muestra seleccionado
     */
    String SELEC;

    public int doEndTag() throws JspTagException
    {
    	try
    	{
    		BLANCO = ((BLANCO == null) ? true:BLANCO.booleanValue());
        	
	        BeanGenerico bean   = null;
            String id = null;
            String selected = null;

	        bean = (BeanGenerico) this.pageContext.getRequest().getAttribute("Bean");  
	        
	        StringBuffer combo = new StringBuffer();
	        combo.append("<select name=\"").append((NOMBRE == null ? BEAN:NOMBRE)).append("\" >\n");
            if (BLANCO.booleanValue())
            {
                combo.append("<option value=\"\"></option>\n");
            }
            for (int i = 1 ; i <= bean.getNumElemsLista(BEAN) ; i++)
            {
                id = bean.getValorLista(BEAN, i, CAMPOID);
                selected = (((SELEC == null ? false : SELEC.equals(id)))) ? "selected" : "";
                combo.append("<option ").append(selected)
                     .append(" value=\"").append(FormateadorHTML.escaparAHTML(id))
                     .append("\">")
                     .append(FormateadorHTML.escaparAHTML(bean.getValorLista(BEAN, i, CAMPOVALOR)))
                     .append("</option>\n");
            }
            combo.append("</select>");
            pageContext.getOut().print(combo.toString());
    	}
    	catch (Throwable e)
    	{
    		throw new JspTagException("Ocurrió un problema al ejecutar el tag", e);
    	}
    	return EVAL_PAGE;
    }
    
    public void setBEAN(String bean)
    {
        BEAN = bean;
    }

    public void setNOMBRE(String nombre)
    {
        NOMBRE = nombre;
    }

    public void setCAMPOID (String campoId)
    {
        CAMPOID = campoId;
    }

    public void setCAMPOVALOR (String campoValor)
    {
        CAMPOVALOR = campoValor;
    }

    public void setBLANCO (Boolean blanco)
    {
        BLANCO = blanco;
    }

    public void setSELEC (String selec)
    {
        SELEC = selec;
    }
}
