package ip2.comun.controlapp.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes a button as a table cell with a link and an image. doStartTag opens the <a> tag without
 * closing it, and doEndTag adds the mouse handlers, the ">" and the image. Both must print or skip
 * together.
 */
public class TagBoton extends TagSupport
                      implements Traducible
{
  private static final String ESTA_CLASE = TagBoton.class.getName();
  private static final String LIBRERIA_JS_FUNGENERALES = "/js/funGenerales.js"; //Librería javascript con las funciones generales
  private static final String INDENT = "            ";

  BeanGenerico bean;
  String accion;
  String nombre;
  String desc;
  String imagen;
  String literal;
  String target;
  Boolean mostrarsololect = Boolean.FALSE;
  Boolean anularDobleClick = Boolean.FALSE; // (para poder limitar la opción del DobleClick. Por defecto está deshabilitada)
  String metodoValidacion; // el método de validación JavaScript
  String imagenBotonDobleClickAnulado; // Path a la imagen del botón cuando está anulado (por el "DobleClick")
  String textoDobleClick; // literal del botón anulado (contra el "DobleClick")
  String claveTextoDobleClick; // clave de traducción para el literal del botón anulado (contra el "DobleClick")
  String bundle;
  String claveDescripcion; //Clave de traduccion al texto de la descripción del TagBoton
  String claveLiteral; //Clave de traduccion al texto de segunda linea del TagBoton
  String idImagen; //Atributo ID de la imagen
  String idDiv; //Atributo ID del DIV de la imagen
  private String tradDescripcion; //Descripción traducida del TagBoton o combinación de clave + resource
  private String tradLiteral; //Literal (segunda linea) traducido del TagBoton o combinación de clave * resource
  private boolean idImagenGenerado; //El ID de la imagen se ha generado en este uso del tag
  private boolean idDivGenerado; //El ID del DIV se ha generado en este uso del tag

  @Override
  public int doStartTag() throws JspTagException
  {
    try {
      /* Preparamos el ID de la imagen y del div primer click */
      idImagenGenerado = (idImagen == null || "".equals(idImagen));
      idDivGenerado = (idDiv == null || "".equals(idDiv));
      idImagen = idImagenGenerado ? "fracc-imagen-" + ((new Double(Math.random())).toString()).replaceAll("\\.","") : idImagen;
      idDiv = idDivGenerado          ? "fracc-div-primer-click-" + ((new Double(Math.random())).toString()).replaceAll("\\.","") : idDiv;//Id del DIV primer click
      HttpServletRequest req = (HttpServletRequest) this.pageContext.getRequest();
      //Sacamos el bean y comprobamos si está activado el mostrarsólo de lectura
      bean = (BeanGenerico)req.getAttribute("Bean");//Bean genérico
      // An empty bean makes the hidden and read-only field checks below find nothing, so the
      // button is drawn.
      bean = (bean != null) ? bean : new BeanGenerico(); //En el caso que el bean sea nulo, inicializar para que no de NullPointException
      bundle = (bundle!=null && !"".equals(bundle) ? bundle : ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias());
      String bundleComprobado = "";
      // An alias is replaced by its bundle path. If it is not an alias, or its path is empty, the
      // value is kept as given.
      if (BundleTextosTraducidos.isAlias(bundle))
        bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
      bundle = bundle == null || !bundleComprobado.equals("") ? bundleComprobado : bundle;
      literal = (literal != null && !"".equals(literal)) ? literal : ""; //Evitar poner "null" cuando no viene definido el atributo literal
      desc = (desc != null && !"".equals(desc)) ? desc : ""; //Evitar poner "null" cuando no viene definido el atributo desc
      metodoValidacion = (metodoValidacion != null && !"".equals(metodoValidacion)) ? metodoValidacion : "";
      //Traducción de las etiquetas
      String tradTextoDobleClick                   = BundleTextosTraducidos.getTextoDeAtributoOClave(textoDobleClick, claveTextoDobleClick, bundle, false);
      tradDescripcion         = BundleTextosTraducidos.getTextoDeAtributoOClave(desc, claveDescripcion, bundle, false);
      tradLiteral             = BundleTextosTraducidos.getTextoDeAtributoOClave(literal, claveLiteral, bundle, true);
      //Componer el código HTML del botón
      StringBuffer codHTML = new StringBuffer("");
      String libreriaFunGenerales = (new StringBuffer(req.getContextPath())).append(LIBRERIA_JS_FUNGENERALES).toString();
      codHTML.append(INDENT).append("\n<!-- TagBoton de FRACC -->");
      codHTML.append(INDENT).append("\n<script type=\"text/javascript\" src=\"").
           append(libreriaFunGenerales).append("\"></script>\n");
      codHTML.append(INDENT).append("<td width=\"60\" align=\"center\">\n").
           append(INDENT).append("  <div align=\"center\" id=\"").append(idDiv).append("\">\n").
           append(INDENT).append("    <a ");
      if (target != null)
      codHTML.append(INDENT).append("target=\"").append(target).append("\" ");

      // All arguments go inside single quotes. A value containing a quote would end the JavaScript
      // string early.
      if (anularDobleClick)
      codHTML.append(INDENT).append("href=\"javascript:controlarDobleClick(").
           append("'").append(metodoValidacion).append("', ").
           append("'").append(idDiv).append("', ").
           append("'").append(tradTextoDobleClick).append("', ").
           append("'").append(imagenBotonDobleClickAnulado).append("', ").
           append("'").append(idImagen).append("', ").
           append("'").append(accion).append("', ").
           append("'").append(tradDescripcion).append("', ").
           append("'").append(tradLiteral).append("'").append(");\" ");
      else
      codHTML.append("href=\"").append((accion != null) ? accion : "").append("\" ");

      if (nombre != null)
      codHTML.append(" name=\"").append(nombre).append("\" ");

      // A field named like the button with value "OCULTO" discards everything built so far, so
      // only doEndTag's closing lines are written.
      if (nombre!=null && bean.getCampo(nombre)!=null && bean.getCampo(nombre).equals("OCULTO"))
        codHTML = new StringBuffer("");

      //Imprimir código resultante
      if (!(bean.getCampo("SOLOLECT")!=null &&
          bean.getCampo("SOLOLECT").compareTo("S")==0 &&
          !mostrarsololect))
        pageContext.getOut().print(codHTML.toString());
    }
    catch (Throwable t)
    {
      throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
    }

    // Without accion, the body is written inside the still-open <a> tag, after any name attribute.
    if (accion==null) return EVAL_BODY_INCLUDE;
    else             return SKIP_BODY;
  }

  public int doEndTag() throws JspTagException
  {
    try {
      StringBuffer codHTML = new StringBuffer("");

      if (nombre!=null && bean.getCampo(nombre)!=null && bean.getCampo(nombre).equals("OCULTO"))
        codHTML = new StringBuffer("");
      else
      {
        codHTML.append(INDENT).
          append("       onmouseover=\"window.status='").append(tradDescripcion).append("';return true;\"").
          append(" onmouseout=\"window.status=' ';return true;\">\n").
          append(INDENT).append("      <img src=\"").append(imagen).append("\"\n").
          append(INDENT).append("           border=\"0\" title=\"").append(tradDescripcion).append("\"\n").
          append(INDENT).append("           id=\"").append(idImagen).append("\" />\n").
          append(INDENT).append("    </a>\n").
          append(INDENT).append("    <br/>").append(((tradLiteral!=null)?tradLiteral:"&nbsp;\n")).
          append(INDENT).append("  </div>\n");
      }

      // Written in every case except read-only, including when the button is "OCULTO".
      codHTML.append(INDENT).append("</td>\n<!-- Fin TagBoton de FRACC -->\n\n");

      if (!(bean.getCampo("SOLOLECT")!=null &&
          bean.getCampo("SOLOLECT").compareTo("S")==0 &&
          !mostrarsololect))
        pageContext.getOut().print(codHTML.toString());

      if (idImagenGenerado) idImagen = null;
      if (idDivGenerado) idDiv = null;
      return EVAL_PAGE;
    }
    catch (Throwable t)
    {
      throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
    }
  }

  //Atributos
  public void setAccion(String nomBean)
  {
    this.accion = nomBean;
  }

  public void setNombre(String nom)
  {
    this.nombre = nom;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public void setImagen(String imagen)
  {
    this.imagen = imagen;
  }

  public void setTarget(String target)
  {
    this.target = target;
  }

  public void setMostrarsololect(Boolean som)
  {
    this.mostrarsololect = som;
  }

  /**
   * Este método establece el literal del botón
   *
   * @param literal el literal del Botón (anulable)
   */
  public void setLiteral(String literal)
  {
    this.literal = literal;
  }

  public void setBundle(String bundle) throws JspTagException
  {
    this.bundle = bundle;
  }

  /**
   * Establece la clave de traducción a la descripción
   *
   * @param claveDesc Clave de traducción a la descripción del Botón (anulable)
   */
  public void setClaveDescripcion(String claveDesc)
  {
    this.claveDescripcion = claveDesc;
  }

  /**
   * Establece la clave de traducción al literal
   *
   * @param claveLiteral Clave de traducción al literal del Botón (anulable)
   */
  public void setClaveLiteral(String claveLiteral)
  {
    this.claveLiteral = claveLiteral;
  }

  /**
   * Método que limita la opción del DobleClick.
   * Por defecto está deshabilitada
   * @param valor
   */
  public void setAnularDobleClick(Boolean valor)
  {
    this.anularDobleClick = valor;
  }

  /**
   * Establece el método de validación JavaScript.
   * (El método de validación del "DobleClick")
   * @param method MetodoJavaScript
   */
  public void setMetodoValidacion(String method)
  {
    this.metodoValidacion = method;
  }

  /**
   * Path a la imagen del botón anulado (contra el "DobleClick")
   * @param imagenBotonDobleClickAnulado
   */
  public void setImagenBotonDobleClickAnulado(String imagenBotonDobleClickAnulado)
  {
    this.imagenBotonDobleClickAnulado = imagenBotonDobleClickAnulado;
  }

  /**
   * Establece el literal del botón anulado (contra el "DobleClick")
   *
   * @param textoDobleClick Literal del botón anulado (contra el "DobleClick")
   */
  public void setTextoDobleClick(String textoDobleClick)
  {
    this.textoDobleClick = textoDobleClick;
  }

  /**
   * Establece la clave de traducción del literal del botón anulado (contra el "DobleClick")
   * @param claveTextoDobleClick
   */
  public void setClaveTextoDobleClick(String claveTextoDobleClick)
  {
    this.claveTextoDobleClick = claveTextoDobleClick;
  }

  /**
   * Establece el valor del ID de la imagen
   *
   * @param id El id de la imagen
   */
  public void setIdImagen(String id)
  {
    this.idImagen = id;
  }

  /**
   * Establece el valor del ID del div primer click
   *
   * @param iddv El id del div primer click
   */
  public void setIdDiv(String iddv)
  {
    this.idDiv = iddv;
  }
}
