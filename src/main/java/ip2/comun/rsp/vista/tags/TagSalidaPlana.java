package ip2.comun.rsp.vista.tags;

import ip2.comun.utilidades.http.UtilidadesHTTP;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP Custom tag que dibuja un boton en la página para mostrar salidas planas.
 */
public class TagSalidaPlana extends TagSupport
{
    /** Nombre de la clase. */
    private static final String ESTA_CLASE =
        TagSalidaPlana.class.getName();

    // ------------------------------------------------------------------------
    // Atributos de negocio
    /** Número de la tabla en el formulario. */
    Integer NUM;
    /** Nombre de la tabla de la que queremos salida plana. */
    String TABLA;
    /** Filtro de la tabla de la que queremos salida plana. */
    String FILTRO;
    /** Orden de la columna en tabla de la que queremos salida plana. */
    String ORDEN;
    /**
     * Indicamos a la clase ResultadoPlana el nombre del valor en la BD a
     * visualizar en pantalla.
     */
    String SALIDA;
    /**
     * Indicamos a la clase ResultadoPlana el nombre del valor en la Base de
     * Datos a guardar en el formulario de baja.
     */
    String SALIDA_OCULTA;
    /** Indicamos a la clase ResultadoPlana el SUPER que le corresponde. */
    String SUPER;
    /** Indicamos a la clase ResultadoPlana el CONSULTOR que le corresponde. */
    String CONSULTOR;
    /** Indicamos a la clase ResultadoPlana el Detalle que le corresponde. */
    String DETALLEACC;
    /** Indicamos a la clase ResultadoPlana el Detalle Estado. */
    String DETALLEST;
    /** Indicamos a la clase ResultadoPlana el Detalle BT. */
    String DETALLEBT;
    /** Indicamos a la clase ResultadoPlana el Detalle NV. */
    String DETALLENV;
    /** Indicamos a la clase ResultadoPlana el MBTBUSCAR que le corresponde. */
    String MBTBUSCAR;
    /** Indicamos a la clase ResultadoPlana el MBTEXP que le corresponde. */
    String MBTEXP;
    /** Indicamos a la clase ResultadoPlana el MBTDISINF que le corresponde. */
    String MBTDISINF;
    /** Indicamos a la clase ResultadoPlana el MDEN que le corresponde. */
    String MDEN;
    /** Parámetro necesario para el correcto funcionamiento Asociaciones. */
    String OTROS;

    /**
     * Parámetro para determinar si se muestra o no el informe textual de la
     * fracción.
     */
    String TEXTO_INF;
    // ------------------------------------------------------------------------

    /**
     * Dibujamos el botón de código HTML necesario con los parámetros indicados
     * en sus variables.
     *
     * @return Constante <code>EVAL_PAGE</code> como valor retornado.
     *
     * @exception JspTagException
     *              Si ocurre algún problema durante la ejecución del tag.
     */
    public int doEndTag() throws JspTagException
    {
        // Every failure in this block, including an error while writing to the page, is caught and
        // rethrown as JspTagException with the original cause attached.
        try
        {
            // Cualquier variable puede estar sin valor
            NUM = NUM == null ? new Integer(-1) : NUM;
            // NUM and DETALLEST are the only values given defaults, because both are always
            // written into the URL. NUM also forms part of the button name.
            DETALLEST = DETALLEST == null ? "0" : DETALLEST;
            // Formamos el código HTML del botón
            StringBuffer valorSubmit = new StringBuffer();
            // The button is named BOTON followed by NUM, for example BOTON3. A tag without NUM
            // gets BOTON-1.
            StringBuffer boton = new StringBuffer();

            // ACCION=RSP and ESTADO=0 are sent on every button. Each later parameter is added only
            // when its value was set.
            valorSubmit.append("ServletAccion?ACCION=RSP").append("&ESTADO=0")
                    .append("&NUM=").append(NUM);

            if (DETALLEACC != null)
            {
                valorSubmit.append("&DETALLEACC=").append(DETALLEACC);
            }
            valorSubmit.append("&DETALLEST=").append(DETALLEST);

            // DETALLEBT is always sent. Both null and the empty string fall back to "Detalle".
            if (DETALLEBT != null && !(DETALLEBT.equals("")))
            {
                valorSubmit.append("&DETALLEBT=").append(DETALLEBT);
            } else
            {
                valorSubmit.append("&DETALLEBT=").append("Detalle");
            }

            if (DETALLENV != null)
            {
                valorSubmit.append("&DETALLENV=").append(DETALLENV);
            }
            if (MBTBUSCAR != null)
            {
                valorSubmit.append("&MBTBUSCAR=").append(MBTBUSCAR);
            }
            if (MBTEXP != null)
            {
                valorSubmit.append("&MBTEXP=").append(MBTEXP);
            }
            if (MBTDISINF != null)
            {
                valorSubmit.append("&MBTDISINF=").append(MBTDISINF);
            }
            if (MDEN != null)
            {
                valorSubmit.append("&MDEN=").append(MDEN);
            }
            if (TABLA != null)
            {
                valorSubmit.append("&TABLA=").append(TABLA);
            }
            if (FILTRO != null)
            {
                // FILTRO and OTROS are the only values passed through UtilidadesHTTP.urlEncode.
                // The others are appended as given, so they must not contain characters that break
                // a query string, such as & or =.
                valorSubmit.append("&FILTRO=").append(
                        UtilidadesHTTP.urlEncode(FILTRO));
            }
            if (ORDEN != null)
            {
                valorSubmit.append("&ORDEN=").append(ORDEN);
            }
            if (SALIDA != null)
            {
                valorSubmit.append("&SALIDA=").append(SALIDA);
            }
            if (SALIDA_OCULTA != null)
            {
                valorSubmit.append("&SALIDA_OCULTA=").append(SALIDA_OCULTA);
            }
            if (SUPER != null)
            {
                valorSubmit.append("&SUPER=").append(SUPER);
            }
            if (CONSULTOR != null)
            {
                valorSubmit.append("&CONSULTOR=").append(CONSULTOR);
            }
            if (OTROS != null)
            {
                valorSubmit.append("&OTROS=").append(
                        UtilidadesHTTP.urlEncode(OTROS));
            }
            if (TEXTO_INF != null)
            {
                valorSubmit.append("&TEXTO_INF=").append(URLEncoder.encode(TEXTO_INF, "UTF-8"));
            }

            // Creamos el botón
            boton.append(
                    "<input type=\"button\" name=\"BOTON").append(NUM).append(
                    "\" value=\"...\"");
            // The URL sits inside a single-quoted script string, which is inside a double-quoted
            // onClick attribute, so no value may contain a quote of either kind. abreVentanaNav
            // receives the URL and a feature string that opens an 800 by 640 window at the top
            // left corner.
            boton
                    .append(" class=\"boton\" onClick=\"")
                    .append("abreVentanaNav(\'")
                    .append(valorSubmit.toString())
                    .append(
                            "','toolbar=yes,scrollbars=1,location=0,statusbar=1,"
                                    + "status=1,menubar=0,resizable=1,width=800,height=640,left = 0,top = 0")
                    .append("' )\"/>");
            // Visualizamos el botón en la página.
            pageContext.getOut().print(boton.toString());

        } catch (Throwable t)
        {
            throw new JspTagException(
                    "Ocurrió un problema al ejecutar el tag", t);

        }

        // Salir del tag
        return EVAL_PAGE;
    }

    // ------------------------------------------------------------------------
    // Setter methods
    public void setNUM(final Integer num)
    {
        // The container calls a setter only for an attribute present in the tag. An attribute left
        // out keeps its field null, and doEndTag then omits that parameter or applies its default.
        NUM = num;
    }

    public void setTABLA(final String tabla)
    {
        TABLA = tabla;
    }

    public void setFILTRO(final String filtro)
    {
        FILTRO = filtro;
    }

    public void setORDEN(final String orden)
    {
        ORDEN = orden;
    }

    public void setSALIDA(final String salida)
    {
        SALIDA = salida;
    }

    public void setSUPER(final String newSuper)
    {
        SUPER = newSuper;
    }

    public void setCONSULTOR(final String consultor)
    {
        CONSULTOR = consultor;
    }

    public void setDETALLEACC(final String detalleAcc)
    {
        DETALLEACC = detalleAcc;
    }

    public void setDETALLEST(final String detallEst)
    {
        DETALLEST = detallEst;
    }

    public void setDETALLEBT(final String detalleBt)
    {
        DETALLEBT = detalleBt;
    }

    public void setMBTBUSCAR(final String mbtBuscar)
    {
        MBTBUSCAR = mbtBuscar;
    }

    public void setOTROS(final String otros)
    {
        OTROS = otros;
    }

    public void setDETALLENV(final String detalleNv)
    {
        DETALLENV = detalleNv;
    }

    public void setMBTEXP(String mbtExp)
    {
        MBTEXP = mbtExp;
    }

    public void setMBTDISINF(String mbtDisInf)
    {
        MBTDISINF = mbtDisInf;
    }

    public void setMDEN(String mDen)
    {
        MDEN = mDen;
    }

    public void setSALIDA_OCULTA(final String salidaOculta)
    {
        SALIDA_OCULTA = salidaOculta;
    }

    public void setTEXTO_INF(final String textoInf)
    {
        TEXTO_INF = textoInf;
    }
    // ------------------------------------------------------------------------
}
