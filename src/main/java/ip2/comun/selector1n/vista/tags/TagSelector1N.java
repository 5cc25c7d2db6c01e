package ip2.comun.selector1n.vista.tags;

import ip2.comun.utilidades.http.UtilidadesHTTP;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * Title:         Framework de Aplicaciones
 * </p>
 * <p>
 * Description   : Tag para generar el botón del selector
 * </p>
 * <p>
 * Todos los parametros son de entrada
 * </p>
*/
public class TagSelector1N extends TagSupport
{                                                            
    /**
     * Atributo que almacena el nombre de la clase actual
     */
    private final static String ESTA_CLASE = TagSelector1N.class.getName();

    /**
     * Dato de entrada. Numero de aparicion del selector en la pagina
     */
    Integer NUM;

    /**
     * Dato de entrada. Tabla para la que se aplica el selector
     */
    String TABLA;

    /**
     * Dato de entrada. Filtro
     */
    String FILTRO;

    /**
     * Dato de entrada. Orden
     */
    String ORDEN;

    /**
     * Dato de entrada. Salida
     */
    String SALIDA;

    /**
     * Dato de entrada. Seleccion valores
     */
    String SELEC;

    /**
     * Dato de entrada. Superestructura
     */
    String SUPER;

    /**
     * Dato de entrada. Clase Consultor
     */
    String CONSULTOR;

    /**
     * Dato de entrada. Tipo de selector (1|N)
     */
    String TIPOSELECTOR;
    
    /**
     * Indica si hay que generar o no el botón de búsqueda del registro
     */
    String MBTBUSCAR;
    
    /**
     * Indica si hay que generar o no el botón para cambiar el orden de los
     * registros.
     */
    String MBTORDEN;
    
    /**
     * Indica si hay que generar o no preseleccion
     */
    String PRESEL_VALORES;
    
    /**
     * Indica si hay que mostrar el texto informativo.
     */
    String TEXTO_INF;

    public int doEndTag() throws JspTagException
    {
    	try
    	{
            // Generamos el botón de búsqueda 
            TIPOSELECTOR = ((TIPOSELECTOR==null) ? "1":TIPOSELECTOR);

            StringBuffer valorSubmit = new StringBuffer();
            StringBuffer boton = new StringBuffer();

            valorSubmit.append("ServletAccion?ACCION=SELECTOR1N&ESTADO=")
             .append(((TIPOSELECTOR.equals("1")) ? "0" : "1"))
             .append("&NUM=").append(NUM)
             .append("&NIVEL=").append(1);

            if (SELEC != null)
            {
                valorSubmit.append("&SELEC=").append(SELEC);
            }

            if (NUM.intValue() != -1)
            {
                valorSubmit.append("&NUM=").append(NUM);
            }

            if (TABLA != null)
            {
                valorSubmit.append("&TABLA=").append(TABLA);
            }
            if (FILTRO != null)
            {
                valorSubmit.append("&FILTRO=").append(UtilidadesHTTP.urlEncode(FILTRO));
            }
            if (ORDEN != null)
            {
                valorSubmit.append("&ORDEN=").append(ORDEN);
            }
            if (SALIDA != null)
            {
                valorSubmit.append("&SALIDA=").append(SALIDA);
            }
            if (SUPER != null)
            {
                valorSubmit.append("&SUPER=").append(SUPER);
            }
            if (CONSULTOR != null)
            {
                valorSubmit.append("&CONSULTOR=").append(CONSULTOR);
            }
            if (MBTBUSCAR != null)
            {
                valorSubmit.append("&MBTBUSCAR=").append(MBTBUSCAR);
            }
            if (MBTORDEN != null)
            {
                valorSubmit.append("&MBTORDEN=").append(MBTORDEN);
            }
            if (PRESEL_VALORES != null)
            {
                valorSubmit.append("&PRESEL_VALORES=").append(UtilidadesHTTP.urlEncode(PRESEL_VALORES));
            }
            if (TEXTO_INF != null)
            {
                valorSubmit.append("&TEXTO_INF=").append(URLEncoder.encode(TEXTO_INF, "UTF-8"));
            }
        
            boton.append("<input type=\"button\" name=\"BOTON").append(NUM)
                 .append("\" value=\"...\" class=\"boton\" onClick=\"abreVentanaSelector('")
                 .append(valorSubmit.toString()).append("','").append(NUM)
                 .append("' )\"/>");
            pageContext.getOut().print(boton.toString());
    	}
    	catch (Throwable e)
    	{
    		throw new JspTagException("Ocurrió un problema al ejecutar el tag", e);
    	}
    	return EVAL_PAGE;
    }
    
    public void setNUM(Integer num)
    {
        NUM = num;
    }

    public void setTABLA(String tabla)
    {
        TABLA = tabla;
    }

    public void setFILTRO (String filtro)
    {
        FILTRO = filtro;
    }

    public void setORDEN (String orden)
    {
        ORDEN = orden;
    }
    
    public void setSALIDA (String salida)
    {
        SALIDA = salida;
    }
 
    public void setSELEC (String selec)
    {
        SELEC = selec;
    }
    
    /**
     * @param newSuper The Super to set.
     */
    public void setSUPER(String newSuper)
    {
        SUPER = newSuper;
    }

    /**
     * @param consultor The Consultor to set.
     */
    public void setCONSULTOR(String consultor)
    {
        CONSULTOR = consultor;
    }

    /**
     * @param tipoSelector The TipoSelector to set.
     */
    public void setTIPOSELECTOR(String tipoSelector)
    {
        TIPOSELECTOR = tipoSelector;
    }

    /**
     * Establece el valor recibido para el parámetro MBTBUSCAR
     * @param mbtBuscar
     */
    public void setMBTBUSCAR (String mbtBuscar)
    {
        MBTBUSCAR = mbtBuscar;
    }
    
    /**
     * Establece el valor recibido para el parámetro MBTORDEN
     * @param mbtOrden
     */
    public void setMBTORDEN (String mbtOrden)
    {
        MBTORDEN = mbtOrden;
    }
    
    /**
     * Establece el valor recibido para el parámetro PRESEL_VALORES
     * @param preselValores
     */
    public void setPRESEL_VALORES (String preselValores)
    {
        PRESEL_VALORES = preselValores;
    }
    
    /**
     * Establece el valor recibido para el parametro TEXTO_INF
     * @param textoInf
     */
    public void setTEXTO_INF (String textoInf) throws JspTagException
    {
        TEXTO_INF = textoInf;
    }

}
