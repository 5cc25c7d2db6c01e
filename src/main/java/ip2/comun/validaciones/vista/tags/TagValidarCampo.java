/*
 * Emits one client-side validation call for a single form field, and can only be used nested
 * inside TagGrupoValidaciones. doStartTag finds that enclosing tag and fails without it. doEndTag
 * fills default values, resolves the message bundle and the translated description, then maps the
 * formato letter to a validator type and its parameters. It prints one `oFormulario.add(...)` line
 * into the script block that the parent opens in its doStartTag and closes in its doEndTag. That
 * script block also declares `f`, which the generated line refers to.
 */
package ip2.comun.validaciones.vista.tags;

import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class TagValidarCampo extends TagSupport implements Traducible
{
   /**
    * Referencia a esta clase, que se usa al obtener un log
    */
   private static final String ESTA_CLASE = TagValidarCampo.class.getName();

   /**
    * Set in doStartTag and read in doEndTag, so doStartTag must run first.
    */
   private TagGrupoValidaciones parent;
   String nombreCampo;
   String descripcion;
   /**
    * Defaults to FALSE so the generated call prints "false" when the attribute is absent; a null
    * set through the setter prints "null".
    */
   Boolean obligatorio = Boolean.FALSE;
   String formato;
   /**
    * Null means no limit. doEndTag replaces it with Integer.MAX_VALUE, which then appears
    * literally in the script.
    */
   Integer longitud;
   Boolean longitudExacta = Boolean.FALSE;
   /**
    * Null becomes 0. With formato "N", a value above 0 selects "numeroDec" and 0 selects "numero".
    */
   Integer decimales;
   /**
    * Only when this is non-null is it added as an extra, quoted last argument of the generated
    * call.
    */
   String controlDecimales;
   /**
    * May hold a bundle alias or a path. doEndTag overwrites it with the resolved value.
    */
   String bundle;
   String claveDescripcion;

   /**
    * Obtiene una referencia a su Padre "TagGrupoValidaciones"
    */
   @Override
   public int doStartTag() throws JspTagException
   {
      // The script text is written straight into the page, so it only works inside the script
      // block the enclosing tag has already opened.
      parent = (TagGrupoValidaciones) findAncestorWithClass(this, TagGrupoValidaciones.class);
      if (parent == null)
      {
         String msgError = "El tag debe estar dentro del Tag TagGrupoValidaciones";

         throw new JspTagException(msgError);
      }

      // Any body content of this tag is ignored.
      return Tag.SKIP_BODY;
   }

   public int doEndTag() throws JspTagException
   {
      try
      {
         // si no hay valor en estos atributos, se usa un valor por defecto
         longitud = (longitud == null) ? Integer.MAX_VALUE : longitud.intValue();
         // These defaults are written back into the fields themselves, not into locals.
         decimales = (decimales == null) ? 0 : decimales.intValue();

         // hay bundle?
         this.bundle = (this.bundle != null && !"".equals(bundle)) ? this.bundle
                                                                               : ConfiguracionI18N
                                                                                                  .getConfiguracionI18N()
                                                                                                  .getBundlePorDefecto()
                                                                                                  .getAlias();

         // hay bundle y es alias?
         String bundleComprobado = "";
         // Only an alias is translated to a path. Otherwise bundleComprobado stays "" and the next
         // statement keeps the bundle as given.
         if (BundleTextosTraducidos.isAlias(this.bundle))
         {
            bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(this.bundle);
         }
         this.bundle = (this.bundle != null && bundleComprobado.equals("")) ? this.bundle
                                                                                       : bundleComprobado;

         // existe algún valor para traducir?
         String tradDescripcion = BundleTextosTraducidos.getTextoDeAtributoOClave(descripcion,
                                                                                  claveDescripcion,
                                                                                  bundle,
                                                                                  true);

         // Generación del código
         StringBuffer codigoGenerado = new StringBuffer("");

         // When the parent builds its validators from a bean table, adding fields one by one is
         // rejected.
         if (!parent.usaDatosDelBean())
         {

            String tipoCampo = "";
            String paramLongExOFormatoFec = "";
            StringBuffer decimal = new StringBuffer("");
            StringBuffer longitudCampo = new StringBuffer("");
            // A null formato throws here, and the catch below wraps it like any other failure.
            if (formato.equalsIgnoreCase("A"))
            {
               tipoCampo = "datos";
               longitudCampo.append(longitud);
               paramLongExOFormatoFec = String.valueOf(longitudExacta);
            }
            else if (formato.equalsIgnoreCase("F"))
            {
               tipoCampo = "fecha";
               // The length is the pattern's size without its two quotes: 12 - 2 = 10 characters.
               paramLongExOFormatoFec = "\"dd/mm/aaaa\"";
               // Se pone el longitud igual al formato de la fecha sin añadir un parámetro
               longitudCampo.append(paramLongExOFormatoFec.length() - 2);
            }
            else if (formato.equalsIgnoreCase("R"))
            {
               tipoCampo = "fechahora";
               // 23 - 2 = 21, the number of characters in dd/mm/aaaa [hh:mm:ss].
               paramLongExOFormatoFec = "\"dd/mm/aaaa [hh:mm:ss]\"";
               // Se pone el longitud igual al formato de la fecha y hora sin añadir un parámetro
               longitudCampo.append(paramLongExOFormatoFec.length() - 2);
            }
            else if (formato.equalsIgnoreCase("N") && decimales.intValue() > 0)
            {
               tipoCampo = "numeroDec";
               // With longitud 8 and decimales 2, longitudCampo becomes `8,".",2,","`, giving the
               // arguments 8, ".", 2 and ",".
               decimal.append("\".\",").append(decimales).append(",\",\"");
               longitudCampo.append(longitud).append(",").append(decimal.toString());
               paramLongExOFormatoFec = String.valueOf(longitudExacta);
            }
            else if (formato.equalsIgnoreCase("N") && decimales.intValue() == 0)
            {
               tipoCampo = "numero";
               longitudCampo.append(longitud);
               // This adds a "." argument ahead of the exact-length flag, for example `".",
               // false`.
               paramLongExOFormatoFec = "\".\", " + String.valueOf(longitudExacta);
            }
            else if (formato.equalsIgnoreCase("S"))
            {
               // TagGrupoValidaciones.camposEnBean has no branch for "S", so this type is only
               // available through this tag.
               tipoCampo = "select";
               longitudCampo.append(longitud);
               paramLongExOFormatoFec = String.valueOf(longitudExacta);
            }
            else
            // resto de casos
            {
               // Any other letter aborts the tag, and the message names the letter that was used.
               StringBuffer mensajeExcepcion = new StringBuffer(
                                                                "Se ha utilizado el tipo de formato no válido \"");
               mensajeExcepcion.append(formato).append("\"");
               throw new JspTagException(mensajeExcepcion.toString());
            }

            codigoGenerado.append("// Validador de campo tipo ").append(tipoCampo).append(" \n");
            // For field cp, description "Código", obligatorio true, formato A, longitud 5 and
            // longitudExacta true, the output is
            // `oFormulario.add(f.cp,"Código",true,"datos",5,true);`. The description is inserted
            // between double quotes exactly as translated.
            codigoGenerado.append("      oFormulario.add(").append("f.").append(nombreCampo)     // Nombre del campo al que
                                                                                                           // se aplicará
                                                                                                           // la validación
                        .append(",").append("\"").append(tradDescripcion).append("\"") // Descripción
                                                                                                   // del
                                                                                                   // campo
                                                                                                   // que
                                                                                                   // aparecerá
                                                                                                   // en
                                                                                                   // el
                                                                                                   // mensaje
                                                                                                   // de
                                                                                                   // error
                        .append(",").append(String.valueOf(obligatorio)).append(",").append("\"")
                        .append(tipoCampo).append("\"").append(",").append(longitudCampo.toString())
                        .append(",").append(paramLongExOFormatoFec).append(controlDecimales == null ? ""
                                                                                   : ",")
                        .append(controlDecimales == null ? ""
                                                                                       : "\"" + controlDecimales + "\"").append(");\n");

            // pasamos el script al jsp
            pageContext.getOut().print(codigoGenerado.toString());
         }
         else
         {
            // Error: el bean de la pagina no debe estar especificado en este caso
            // porque se estaría validando todo el bean
            throw new JspTagException(
                                      "No se puede utilizar este tag si en "
                                                  + "su tag padre (TagGrupoValidaciones) se utiliza el bean como origen "
                                                  + "de los campos a validar");
         }
      }
      catch (Throwable t)
      {
         // Every failure, including the JspTagExceptions thrown above, is wrapped again, so the
         // original becomes the cause.
         String msgError = "Ocurrió un problema al ejecutar el tag";

         throw new JspTagException(msgError, t);
      }

      // The rest of the page keeps being processed after the line is written.
      return Tag.EVAL_PAGE;
   }

   ////////////////////// Setters /////////////////////////////

   public void setNombreCampo(String nombreCampo)
   {
      this.nombreCampo = nombreCampo;
   }

   public void setDescripcion(String descripcion)
   {
      this.descripcion = descripcion;
   }

   public void setObligatorio(Boolean obligatorio)
   {
      this.obligatorio = obligatorio;
   }

   public void setFormato(String formato)
   {
      this.formato = formato;
   }

   public void setLongitud(Integer longitud)
   {
      this.longitud = longitud;
   }

   public void setLongitudExacta(Boolean longitudExacta)
   {
      this.longitudExacta = longitudExacta;
   }

   public void setDecimales(Integer decimales)
   {
      this.decimales = decimales;
   }

   public void setBundle(String bundle)
   {
      this.bundle = bundle;
   }

   /**
    * Passed together with descripcion to BundleTextosTraducidos.getTextoDeAtributoOClave, which
    * produces the text shown in the error message.
    */
   public void setClaveDescripcion(String claveDescripcion)
   {
      this.claveDescripcion = claveDescripcion;
   }

   public void setControlDecimales(String controlDecimales)
   {
      // Any non-null value, even an empty string, adds the extra quoted argument.
      this.controlDecimales = controlDecimales;
   }
}
