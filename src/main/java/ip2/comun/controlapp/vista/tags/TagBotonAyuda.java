/*
 * JSP tag that prints a table cell holding a help button which calls the JavaScript function
 * abreVentanaNav with the help URL and fixed window features. Before rendering, doEndTag fills in
 * defaults: the URL comes from the configuration parameter URL_BOTON_AYUDA, or "ayuda.html" if
 * that is null. The bundle becomes the default bundle's alias, and any alias is then turned into a
 * bundle path. These defaults are written back into the fields, so they stay set on this instance
 * after the call. The description and literal texts are looked up from the attribute, the
 * translation key and the bundle, with fixed "comun.btn.ayuda" keys and the FRACCBundle base name
 * also passed in.
 */
package ip2.comun.controlapp.vista.tags;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagBotonAyuda extends TagSupport
                           implements Traducible
{
  private static final String ESTA_CLASE = TagBotonAyuda.class.getName();

  String literal;
  String desc;
  String url;
  /**
   * The image link is the default form; false switches to a plain input button.
   */
  Boolean imagen=Boolean.TRUE;
  String bundle;
  String claveDescripcion; //Clave de traduccion al texto de la descripción del botón de ayuda
  String claveLiteral; //Clave de traduccion al texto de segunda linea del botón de ayuda

  public int doEndTag() throws JspTagException
  {
    try {
      String bundleComprobado = "";

      //Establecer valores por defecto si falta alguno
      if (url==null)
      {
        // Only consulted when no url attribute was given; an empty string url is kept as is.
        String urlBotonAyuda = ComponenteConfiguracion.getInstancia().getParametro("URL_BOTON_AYUDA");
        url = (urlBotonAyuda!=null)? urlBotonAyuda : "ayuda.html";
      }
      // A null imagen is treated as true, keeping the image form.
      imagen = (imagen==null)?true:imagen;
      bundle = (bundle!=null && !"".equals(bundle) ? bundle : ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias());
      if (BundleTextosTraducidos.isAlias(bundle))
        bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
      // If the bundle was an alias, the resolved path replaces it; otherwise bundleComprobado is
      // still "" and the bundle keeps its value, except that a null bundle is replaced by that
      // empty string.
      bundle = bundle == null || !bundleComprobado.equals("") ? bundleComprobado : bundle;
      //Traducción de las etiquetas
      String tradDescripcion = BundleTextosTraducidos.getTextoDeAtributoOClave(desc, claveDescripcion, bundle, "comun.btn.ayuda.descripcion", ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase(), false);
      // Unlike the description lookup, this one passes true as its last argument.
      String tradLiteral = BundleTextosTraducidos.getTextoDeAtributoOClave(literal, claveLiteral, bundle, "comun.btn.ayuda.literal", ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase(), true);
      //Componer el botón de ayuda
      StringBuffer btn = new StringBuffer();
      // Both forms of the button sit inside a 60-pixel-wide centered cell.
      btn.append("<td width=\"60\" align=\"center\">\n");
      // Window feature string handed unchanged to abreVentanaNav as its second argument.
      String propiedadesVentana = "resizable=yes," +
        "width=500," +
        "height=400," +
        "scrollbars=yes," +
        "menubar=no," +
        "status=yes," +
        "toolbar=no," +
        "location=no," +
        "resizable=yes";
      // The image form shows the translated description in the status bar and as the image title,
      // with the literal below; the button form uses the description as its label and shows no
      // literal.
      if (imagen)
        btn.append("<a href=\"javascript:abreVentanaNav('").
          append(url).append("','").
          append(propiedadesVentana).append("')\"").
          append(" onmouseover=\"window.status='").append(tradDescripcion).append("';return true;\"").
          append(" onmouseout=\"window.status=' ';return true;\">\n").
          append("<img src=\"./images/ayuda.gif\" border=\"0\" title=\"").append(tradDescripcion).append("\"/>").
          append("</a>\n<br/> ").append(tradLiteral);
      else
        btn.append("<input type=\"button\" class=\"boton\" name=\"ayuda\" value=\"").append(tradDescripcion).
          append("\" onClick=\"javascript:abreVentanaNav('").
          append(url).append("','").
          append(propiedadesVentana).append("')\" ><br/> ");
      btn.append("</td>");

      // The cell is printed in a single call after it is fully built.
      pageContext.getOut().print(btn.toString());

      return EVAL_PAGE;
    }
    catch (Throwable t)
    {
      // Any failure, including one from configuration or translation lookups, is wrapped in a
      // JspTagException.
      throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
    }
  }

  //Atributos
  public void setUrl(String url)
  {
    // A non-null value here skips the configuration lookup for the help URL.
    this.url = url;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public void setLiteral(String literal) throws JspTagException
  {
    this.literal = literal;
  }

  public void setImagen(Boolean imagen)
  {
    this.imagen = imagen;
  }

  public void setBundle(String bundle) throws JspTagException
  {
    this.bundle = bundle;
  }

  /**
   * Establece la clave de traducción al texto de la descripción del botón de ayuda
   * @param claveDescripcion
   */
  public void setClaveDescripcion(String claveDescripcion) throws JspTagException
  {
    this.claveDescripcion = claveDescripcion;
  }

  /**
   * Establece la clave de traducción al texto de segunda linea del botón de ayuda
   * @param claveLiteral
   */
  public void setClaveLiteral(String claveLiteral) throws JspTagException
  {
    this.claveLiteral = claveLiteral;
  }
}
