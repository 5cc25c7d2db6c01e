package ip2.comun.mensajes.vista.tags;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.mensajes.negocio.utilidades.Constantes;
import ip2.comun.utilidades.formateo.vista.FormateadorHTML;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;
import ip2.comun.utilidades.tag.JQueryHelper;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * Descripción: Tag que muestra los mensajes de la lista recibida en el bean,
 * bien en un diálogo JQuery o bien en una ventana emergente clásica
 * </p>
 */
public class TagMensaje extends TagSupport implements Traducible {

    /**
     * Bean de entrada
     */
    BeanGenerico bean;
    private final static String ESTA_CLASE = TagMensaje.class.getName();

    /** Clave que indicará el texto principal de los botones de esta version del tag mensaje */
    private static final String CLAVE_TEXTO_BOTON_POR_DEFECTO = "fracc.tags.mensaje.textoBoton";

    /** Código de onclick por defecto */
    private static final String CODIGO_ON_CLICK_POR_DEFECTO = "self.close()";

    /** Clave que indicará el texto principal del título de esta versión del tag mensaje */
    private static final String CLAVE_TITULO_POR_DEFECTO = "fracc.tags.mensaje.tituloVentana";

    /** Método JavaScript que por defecto mostrará los mensajes */
    private static final String METODO_VENTANA_POR_DEFECTO = "mostrarMensajesWeb";

    /** Nombre por defecto de la ventana de mensajes */
    private static final String NOMBRE_VENTANA_POR_DEFECTO = "ventanaMensajesWeb";

    /**
     * Atributo que recibe el titulo del dialog que se mostrará (cuando se
     * usa JQuery Dialogs)
     */
    String titulo;

    /** Nombre de la ventana popup */
    String nombreVentana;

    /**
     * Método JavaScript que muestra los mensajes (en una ventana pop-up,
     * etc.)
     */
    String metodoVentana;

    /** Código de JavaScript que se ejecutará al pulsar sobre el botón del mensaje */
    String codigoOnClick;

    /**
     * Atributo que recibe el texto del botón de aceptar del dialog que se
     * mostrará (cuando se usa JQuery Dialogs)
     */
    String textoBoton;

    /**
     * El bundle a usar para sacar la clave. Si no se indica, se usará el
     * bundle por defecto
     */
    String bundle;

    /**
     * (Opcional) Clave del texto para el título cuando se use un bundle
     * distinto del por defecto.
     */
    String claveTitulo;

    /**
     * (Opcional) Clave del texto para el botón cuando se use un bundle
     * distinto del por defecto.
     */
    String claveTextoBoton;

    /*
     * doStartTag(), prepara el tag y saca el bean de la request del contexto
     *
     * return <code>int</code>
     */
    public int doStartTag() {
        HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
        bean = (BeanGenerico) req.getAttribute("Bean");
        return SKIP_BODY;
    }

    /*
     * doEndTag, genera el código para mostrar los mensajes
     */
    public int doEndTag() throws JspTagException {
        try {
            metodoVentana = ((metodoVentana != null)
                    && !("".equals(metodoVentana)))
                ? (metodoVentana)
                : (METODO_VENTANA_POR_DEFECTO);

            codigoOnClick = ((codigoOnClick != null)
                    && !("".equals(codigoOnClick)))
                ? (codigoOnClick)
                : (CODIGO_ON_CLICK_POR_DEFECTO);

            bundle = ((bundle != null) && !("".equals(bundle)))
                ? (bundle)
                : (ConfiguracionI18N.getConfiguracionI18N()
                                    .getBundlePorDefecto()
                                    .getAlias());

            String bundleComprobado = "";

            if (BundleTextosTraducidos.isAlias( // Si se especificó un alias
                        bundle)) {
                bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
            }

            bundle = ((bundle == null) || !(bundleComprobado.equals("")))
                ? (bundleComprobado)
                : (bundle);

            String tradTitulo = BundleTextosTraducidos.getTextoDeAtributoOClave(titulo,
                    claveTitulo, bundle,
                    TagMensaje.CLAVE_TITULO_POR_DEFECTO,
                    ConfiguracionI18N.getConfiguracionI18N()
                                     .getBundle("FRACCBundle")
                                     .getNombreBase(),
                    false);
            String tradTextoBoton = BundleTextosTraducidos.getTextoDeAtributoOClave(textoBoton,
                    claveTextoBoton, bundle,
                    TagMensaje.CLAVE_TEXTO_BOTON_POR_DEFECTO,
                    ConfiguracionI18N.getConfiguracionI18N()
                                     .getBundle("FRACCBundle")
                                     .getNombreBase(),
                    false);

            // hemos metido un script en la cabecera con una rutina mensaje() para que en la función onLoad
            // de body si el campo MSGS viene a 1 se muestre un alert con el mensaje
            String msg = bean.getCampo("MSGS");

            String func = "<script language=\"Javascript\">\n" +
                "function mensaje() {\n";

            if ((msg != null) && (msg.compareTo("1") == 0)) {
                func += "  alert(\"" + FormateadorJavascript.escaparAJavascript(
                        bean.getCampo("MSG_STR")) + "\");\n";
            }

            func += "}\n" + "</script>";

            String codigoGenerado = null;

            if (    (METODO_VENTANA_POR_DEFECTO.equals(metodoVentana))
                && (!Boolean.valueOf(FraccConfigProperties.getDato("controlApp",
                        "usarVentanaPopUpClasicaParaTagMensaje")))) {
                // Si se usa el método de ventana por defecto
                if (CODIGO_ON_CLICK_POR_DEFECTO.equals(codigoOnClick)) {
                    codigoOnClick = "$( this ).dialog( \"close\" )";
                }

                codigoGenerado = getCodigoGeneradoMensajeJQuery(tradTitulo,
                        tradTextoBoton, codigoOnClick);
            } else {
                // Si se quiere usar el método de ventana antiguo (con JS simplemente)
                codigoGenerado = getCodigoGeneradoMensajeClasico(metodoVentana,
                        nombreVentana, tradTitulo, tradTextoBoton,
                        codigoOnClick);
            }

            pageContext.getOut().print(func + codigoGenerado);
        } catch (Throwable t) {
            throw new JspTagException(
                "Ocurrió un problema al ejecutar el tag", t);
        }

        return EVAL_PAGE;
    }

    /**
     * Método que genera el código HTML para que se muestren los mensajes que
     * pudieran mostrarse usando JQuery Dialogs
     *
     * @param tradTitulo el título ya traducido del diálogo
     * @param tradTextoBoton el texto ya traducido del botón
     * @param codigoOnClick código JavaScript que se ejecutará al pulsar sobre
     *        el botón del mensaje
     * @return el código HTML generado
     */
    private String getCodigoGeneradoMensajeJQuery(String tradTitulo,
        String tradTextoBoton, String codigoOnClick) {
        // Estructura
        StringBuilder codigoGenerado = new StringBuilder("");

        int numElemsLista = bean.getNumElemsLista("MENSAJES");

        if (numElemsLista > 0) {
            codigoGenerado.append(
                "\n<!-- Inicio del código generado por TagMensaje para mostrar mensajes -->\n");

            // Referencias a las librerías de JQuery
            codigoGenerado.append(JQueryHelper.getHtmlReferencias(
                    pageContext.getRequest()));


            codigoGenerado.append("  <script type=\"text/javascript\">\n");

            codigoGenerado.append(
                "  \t $(function() {\n");
            // Desactivamos el dialog en caso de que ya estuviera creado
            codigoGenerado.append(
                "      $( \"#dialog:ui-dialog\" ).dialog( \"destroy\" );\n\n");

            codigoGenerado.append("      $( \"#dialog-message\" ).dialog({\n");
            codigoGenerado.append(
                "           modal: true,\n");
            codigoGenerado.append(
                "           width: 650,\n");
            codigoGenerado.append(
                "           close: function() {\n");
            codigoGenerado.append(
                "                  },\n");
            codigoGenerado.append(
                "           buttons: {\"" + tradTextoBoton +
                "\":function() {\n");
            codigoGenerado.append(
                "                            " + codigoOnClick +
                ";\n");
            codigoGenerado.append("                          }\n");
            codigoGenerado.append("                    }\n");
            codigoGenerado.append("      });\n");
            codigoGenerado.append("\t   });\n");

            codigoGenerado.append("\t </script>\n");

            StringBuilder htmlMensajes = new StringBuilder("");

            for (int i = 0; i < numElemsLista; i++) {
                htmlMensajes.append("    <p class=\"mensaje-tag\">")
                            .append(FormateadorHTML.escaparAHTML(
                        bean.getValorLista("MENSAJES", i, "TEXTO")))
                            .append("</p>\n");
            }

            codigoGenerado.append("  <div id=\"dialog-message\" title=\"")
                          .append(tradTitulo).append("\">\n");
            codigoGenerado.append(htmlMensajes);
            codigoGenerado.append("  </div>\n");

            codigoGenerado.append(
                "\n<!-- Fin del código generado por TagMensaje para mostrar mensajes -->\n");
        }

        return codigoGenerado.toString();
    }

    /**
     * Método que genera el código HTML para que se muestren los mensajes que
     * pudieran mostrarse usando el método antiguo (usando JS y abriendo una
     * ventana propia)
     *
     * @param metodoVentana el nombre del método que sacará la ventana de
     *        mensajes
     * @param nombreVentana el nombre de la venta en ese caso
     * @param tradTitulo el título ya traducido de la ventana
     * @param tradTextoBoton el texto ya traducido del botón
     * @param codigoOnClick código JavaScript que se ejecutará al pulsar sobre
     *        el botón del mensaje
     * @return el código HTML generado
     */
    private String getCodigoGeneradoMensajeClasico(String metodoVentana,
        String nombreVentana, String tradTitulo, String tradTextoBoton,
        String codigoOnClick) {
        // A partir de aquí es código JavaScript Clásico, no tipo JQuery
        StringBuffer codigoGenerado = new StringBuffer();

        int numElemsLista = bean.getNumElemsLista("MENSAJES");

        if (numElemsLista > 0) {
            HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();

            codigoGenerado.append("\n\n<!-- Referencia a la librería js  -->\n");
            codigoGenerado.append("<script type=\"text/javascript\" src=\"")
                          .append(req.getContextPath())
                          .append(Constantes.LIBRERIA_JS_MENSAJESWEB)
                          .append("\"></script>\n");
            codigoGenerado.append(
                "\n\n<!-- Creamos un objeto para la lista de mensajes que se han recibido -->\n");
            codigoGenerado.append(
                "<script language=\"Javascript\">\nvar listaMensajes = new Array();\n");

            for (int i = 0; i < numElemsLista; i++) {
                codigoGenerado.append("listaMensajes[").append(i)
                              .append("] = \"");

                codigoGenerado.append(
                    FormateadorJavascript.escaparAJavascript(
                        bean.getValorLista("MENSAJES", i,
                            "TEXTO"))).append("\";\n");
            }

            // Se deja sólo el nombre del método, sin paréntesis ni punto y coma
            if (metodoVentana == null) {
                metodoVentana = METODO_VENTANA_POR_DEFECTO;
                setMetodoVentana(metodoVentana);
            } else {
                if (metodoVentana.indexOf("(") != -1) {
                    metodoVentana = metodoVentana.substring(0,
                            metodoVentana.indexOf("("));
                    setMetodoVentana(metodoVentana);
                }

                if (metodoVentana.indexOf(";") != -1) {
                    metodoVentana = metodoVentana.substring(0,
                            metodoVentana.indexOf(";"));
                    setMetodoVentana(metodoVentana);
                }
            }

            codigoGenerado.append("var nomVentana ='").append(nombreVentana)
                          .append("';\n");
            codigoGenerado.append(metodoVentana).append("(nomVentana);\n");
            codigoGenerado.append("var titVentana =\"").append(tradTitulo)
                          .append("\";\n");
            codigoGenerado.append("var codigoOnClick =\"")
                          .append(codigoOnClick).append("\";\n");
            codigoGenerado.append("var textoBoton ='").append(tradTextoBoton)
                          .append("';\n");
            codigoGenerado.append("</script>\n");

            codigoGenerado.append(
                "\n<!-- Fin del código generado para mostrar avisos -->\n");
        }

        return codigoGenerado.toString();
    }

    /**
     * Establece el valor del atributo titulo del tag
     *
     * <pre>
     * Pre: titulo != null
     * </pre>
     *
     * @param titulo texto que aparecerá en el título del JQuery Dialog
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Establece el valor del atributo metodoVentana del tag
     *
     * <pre>
     * Pre: metodoVentana != null
     * </pre>
     *
     * @param metodoVentana si se usa la versión en JS popup, este parámetro
     *        indica el método JS que mostrará los mensajes
     */
    public void setMetodoVentana(String metodoVentana) {
        this.metodoVentana = metodoVentana;
    }

    /**
     * Establece el valor del atributo nombreVentana del tag
     *
     * <pre>
     * Pre: nombreVentana != null
     * </pre>
     *
     * @param nombreVentana si se usa la versión en JS popup, este parámetro
     *        indica un nombre que nosotros daremos a la ventana que se abre
     */
    public void setNombreVentana(String nombreVentana) {
        this.nombreVentana = nombreVentana;
    }

    /**
     * Establece el valor del atributo codigoOnClick del tag
     *
     * <pre>
     * Pre: codigoOnClick != null
     * </pre>
     *
     * @param codigoOnClick código JavaScript que se ejecutará al pulsar sobre
     *        el botón del mensaje
     */
    public void setCodigoOnClick(String codigoOnClick) {
        this.codigoOnClick = codigoOnClick;
    }

    /**
     * Establece el valor del atributo textoBoton del tag
     *
     * <pre>
     * Pre: textoBoton != null
     * </pre>
     *
     * @param textoBoton Texto del botón del JQueryDialog de mensajes
     */
    public void setTextoBoton(String textoBoton) {
        this.textoBoton = textoBoton;
    }

    /**
     * El bundle a usar para sacar la clave
     *
     * <pre>
     * Pre: bundle != null
     * </pre>
     *
     * <b>Parámetro Opcional</b>.<br>
     *
     *
     * Será el path hasta el bundle, ó el alias dado para ese bundle
     *
     * @param bundle Path o alias del bundle a usar
     */
    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    /**
     * (Opcional) Clave del texto para el título cuando se use un bundle
     * distinto del por defecto.
     *
     * <pre>
     * Pre: claveTitulo != null
     * </pre>
     *
     * @param claveTitulo la clave bajo la cual sacar el texto en caso de que
     *        se quiera usar un bundle distinto del por defecto.
     *
     * @see #bundle
     */
    public void setClaveTitulo(String claveTitulo) {
        this.claveTitulo = claveTitulo;
    }

    /**
     * (Opcional) Clave del texto para el botón cuando se use un bundle
     * distinto del por defecto.
     *
     * <pre>
     * Pre: claveTextoBoton != null
     * </pre>
     *
     * @param claveTextoBoton la clave bajo la cual sacar el texto en caso de
     *        que se quiera usar un bundle distinto del por defecto.
     *
     * @see #bundle
     */
    public void setClaveTextoBoton(String claveTextoBoton) {
        this.claveTextoBoton = claveTextoBoton;
    }
}
