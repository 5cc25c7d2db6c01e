package ip2.comun.validaciones.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.tag.EvaluadorEL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Clase del TAG "tagGrupoValidaciones" el cuál se llamará desde las páginas jsp Se encarga de añadir al javascript las sentencias necesaria para
 * que se validen los campos de nuestro formulario añadiendo el nombre de este y el numero de avisos que deseamos
 */
public class TagGrupoValidaciones extends TagSupport
{
   /**
    * Referencia a esta clase, que se usa al obtener un log
    */
   private static final String ESTA_CLASE = TagGrupoValidaciones.class.getName();

   /**
    * Read from the request attribute "Bean" in doStartTag. It is only used when
    * nombreTablaCamposBean is set, and a missing bean then surfaces as a NullPointerException
    * wrapped in JspTagException.
    */
   BeanGenerico bean;

   /**
    * Maximum number of warnings passed to validarMultiaviso. Defaults to 20 when not set.
    */
   Integer numAvisos;
   String nombreFormulario;
   String nombreTablaCamposBean;

   @Override
   public int doStartTag() throws JspTagException
   {
      // doStartTag opens a script element and doEndTag closes it. Nested tags write their
      // oFormulario.add lines into that open element in between, so the two halves must stay
      // paired.
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

      // Recuperar lo que haya almacenado en Request el web-controller
      // para que esté accesible en el jsp-vista
      bean = (BeanGenerico) request.getAttribute("Bean");

      try
      {
         StringBuffer ficherosJS = new StringBuffer("");

         // Obtenemos la URL para el script javascript
         String contextRoot = ((HttpServletRequest) pageContext.getRequest()).getContextPath();

         // Creamos el tag donde irán las declaraciones de los scripts
         ficherosJS.append("<script type=\"text/javascript\" src=\"").append(contextRoot).append("/js/CFormulario.js").append("\"></script>\n");
         ficherosJS.append("<script type=\"text/javascript\" src=\"").append(contextRoot).append("/js/funGenerales.js").append("\"></script>\n");
         // The inline script below uses oFormulario and listaErrores without declaring them, so
         // these files must be loaded before it.
         ficherosJS.append("<script type=\"text/javascript\" src=\"").append(contextRoot).append("/js/validaciones.js").append("\"></script>\n");

         // Creamos el String Buffer que contendrá el script generado por el tag
         StringBuffer codigoGenerado = new StringBuffer(ficherosJS.toString());
         // Abrimos el tag script, que se cierra en doEndTag
         codigoGenerado.append("<script language=\"Javascript\">\n");
         // Fields are referenced as f.<name>, so this must name the form. Without a name the first
         // form of the page is used.
         if (nombreFormulario == null || nombreFormulario.length() == 0)
         {
            codigoGenerado.append("var f = document.forms[0];");
         }
         else
         {
            codigoGenerado.append("var f = document.").append(nombreFormulario).append(";");
         }

         // pasamos el script al jsp
         pageContext.getOut().println(codigoGenerado.toString());
      }
      catch (Throwable t)
      {
         String msgError = "Ocurrió un problema al ejecutar el tag";

         throw new JspTagException(msgError, t);
      }
      // The body is included so nested TagValidarCampo tags write inside the open script element.
      return Tag.EVAL_BODY_INCLUDE;
   }

   public int doEndTag() throws JspTagException
   {
      try
      {
         // se evalúa el lenguaje de expresiones (EL) de los atributos del tag
         new EvaluadorEL(this.pageContext, this);

         // si no hay valor en este atributo, se usa un valor por defecto
         numAvisos = (numAvisos == null) ? 20 : numAvisos.intValue();
         nombreFormulario = (nombreFormulario == null) ? "" : nombreFormulario;

         StringBuffer codigoGenerado = new StringBuffer("");

         codigoGenerado.append("\n").append("\n");

         // When a table name is given, the field list comes from the bean, and nested
         // TagValidarCampo tags refuse to run.
         if (nombreTablaCamposBean != null)
         {
            String campos = camposEnBean(nombreTablaCamposBean);
            codigoGenerado.append(campos);
         }
         codigoGenerado.append("\n");

         codigoGenerado.append("    // Esta función muestra los mensajes y después los borra de la lista \n");
         codigoGenerado.append("    function mostrarMensajesValidaciones(lista) \n");
         codigoGenerado.append("      { \n");
         codigoGenerado.append("        mostrarValidaciones(lista); \n");
         codigoGenerado.append("        oFormulario.limpiarListaErrores(); \n");
         codigoGenerado.append("      } \n");
         codigoGenerado.append("\n");

         codigoGenerado.append("    // Esta función realiza las llamadas a las funciones definidas en las librerías para \n");
         codigoGenerado.append("    // llevar a cabo la validación multiaviso y mostrar la lista de errores que se puedan producir \n");
         codigoGenerado.append("    function validarGeneral(agnadirValidacionesPropias) \n");
         codigoGenerado.append("      { \n");
         codigoGenerado.append("        oFormulario.validarMultiaviso(").append(numAvisos).append("); \n");
         // With true, the caller adds its own checks and shows the messages itself. Both paths
         // return listaErrores.
         codigoGenerado.append("        if (!agnadirValidacionesPropias) { \n");
         codigoGenerado.append("          mostrarMensajesValidaciones(listaErrores); \n");
         codigoGenerado.append("        } \n");
         codigoGenerado.append("      return listaErrores; \n");
         codigoGenerado.append("     } \n");
         codigoGenerado.append("</script>\n");

         // pasamos el script al jsp
         pageContext.getOut().print(codigoGenerado.toString());
      }
      catch (Throwable t)
      {
         String msgError = "Ocurrió un problema al ejecutar el tag";

         throw new JspTagException(msgError, t);
      }

      return Tag.EVAL_PAGE;
   }

   /////////////////////////////////////////////////////// Setters //////////////////////////////////////////////////////////////

   public void setNumAvisos(Integer numAvisos)
   {
      this.numAvisos = numAvisos;
   }

   public void setNombreFormulario(String nombreFormulario)
   {
      this.nombreFormulario = nombreFormulario;
   }

   public void setNombreTablaCamposBean(String nombreTablaCamposBean)
   {
      this.nombreTablaCamposBean = nombreTablaCamposBean;
   }

   /**
    * Read by nested TagValidarCampo tags so they refuse to mix per-field tags with bean-driven
    * fields.
    */
   public boolean usaDatosDelBean()
   {
      return (nombreTablaCamposBean != null);
   }

   /* 
    * Genera las declaraciones de validaciones a partir de una tabla de campos de un bean
    */
   private String camposEnBean(String nombreTabla) throws JspTagException
   {
      StringBuffer codigo = new StringBuffer("");
      // Table rows are numbered from 1 and row 0 is empty, hence the +1 and the loop starting at
      // 1. For example, 3 elements give rows 1 to 3.
      int tamTablaCampos = bean.getNumElemsTabla(nombreTabla) + 1; // fila 0 vacía
      // Bucle para cada uno de los campos del bean
      for (int i = 1; i < tamTablaCampos; i++)
      {
         String nombreCampo = bean.getValorTabla(nombreTabla, i, "NOMBRECAMPO");

         String strObligatorio = bean.getValorTabla(nombreTabla, i, "OBLIGATORIO");
         // Only "1" or "true", in any case, means required. OBLIGATORIO must be present, because a
         // null value throws.
         boolean obligatorio = (strObligatorio.equals("1") || strObligatorio.equalsIgnoreCase("true")) ? true : false;

         String formato = bean.getValorTabla(nombreTabla, i, "FORMATO");

         String descripcion = bean.getValorTabla(nombreTabla, i, "DESCRIPCION");
         // si no hay valor en descripcion, se usa un valor por defecto
         descripcion = (descripcion == null) ? "" : descripcion;

         String strLongitud = bean.getValorTabla(nombreTabla, i, "LONGITUD");
         // si no hay valor en longitud, se usa un valor por defecto
         strLongitud = (strLongitud == null) ? String.valueOf(Integer.MAX_VALUE) : strLongitud;
         int longitud = Integer.parseInt(strLongitud);

         String strLongitudExacta = bean.getValorTabla(nombreTabla, i, "LONGITUDEXACTA");
         boolean longitudExacta = (strLongitudExacta == null) ? false : (strLongitudExacta
                                                                                             .equals("1") || strLongitudExacta
                                                                                                                              .equalsIgnoreCase("true")) ? true
                                                                                                                                                         : false;

         String strDecimales = bean.getValorTabla(nombreTabla, i, "DECIMALES");
         // si no hay valor en decimales, se usa un valor por defecto
         strDecimales = (strDecimales == null) ? "0" : strDecimales;
         int decimales = Integer.parseInt(strDecimales);

         String tipoCampo = "";
         String ultimoParametro = "";
         StringBuffer decimal = new StringBuffer("");
         StringBuffer parametroLongitud = new StringBuffer("");
         if (formato.equalsIgnoreCase("A"))
         {
            tipoCampo = "datos";
            parametroLongitud.append(longitud);
            ultimoParametro = String.valueOf(longitudExacta);
         }
         else if (formato.equalsIgnoreCase("F"))
         {
            tipoCampo = "fecha";
            ultimoParametro = "\"dd/mm/aaaa\"";
            // The length is the format text without its two quotes. "dd/mm/aaaa" with quotes is 12
            // characters, which gives 10.
            parametroLongitud.append(ultimoParametro.length() - 2);
         }
         else if (formato.equalsIgnoreCase("R"))
         {
            tipoCampo = "fechahora";
            ultimoParametro = "\"dd/mm/aaaa [hh:mm:ss]\"";
            // "dd/mm/aaaa [hh:mm:ss]" with quotes is 23 characters, which gives 21.
            parametroLongitud.append(ultimoParametro.length() - 2);
         }
         else if (formato.equalsIgnoreCase("N") && decimales > 0)
         {
            tipoCampo = "numeroDec";
            // Puts the decimal count between two quoted separators as extra arguments. For
            // example, longitud 10 and decimales 2 give 10,".",2,",".
            decimal.append("\".\",").append(decimales).append(",\",\"");
            parametroLongitud.append(longitud).append(",").append(decimal.toString());
            ultimoParametro = String.valueOf(longitudExacta);
         }
         else if (formato.equalsIgnoreCase("N") && decimales == 0)
         {
            tipoCampo = "numero";
            parametroLongitud.append(longitud);
            ultimoParametro = String.valueOf(longitudExacta);
         }
         else // resto de casos
         {
            StringBuffer mensajeExcepcion = new StringBuffer(
                                                             "Se ha utilizado el tipo de formato no válido \"");
            mensajeExcepcion.append(formato).append("\"");

            // Any other format aborts the tag, including S, which TagValidarCampo accepts. A null
            // format throws as well.
            throw new JspTagException(mensajeExcepcion.toString());
         }

         descripcion = (descripcion == null) ? "" : descripcion;

         codigo.append("// validador de campo tipo ").append("datos").append("\n");
         // Emits one line per row, e.g. oFormulario.add(f.nombre,"Nombre",true,"datos",30,false);
         codigo.append("oFormulario.add(").append("f.").append(nombreCampo)     // Nombre del campo
                     .append(",").append("\"").append(descripcion).append("\"") // Descripción del
                                                                                         // campo que
                                                                                         // aparecerá
                                                                                         // en el
                                                                                         // mensaje de
                                                                                         // error
                     .append(",").append(String.valueOf(obligatorio)).append(",").append("\"")
                     .append(tipoCampo).append("\"").append(",").append(parametroLongitud.toString())
                     .append(",").append(ultimoParametro).append(");\n");
      }
      return codigo.toString();
   }
}
