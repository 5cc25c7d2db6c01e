package ip2.comun.controlapp.vista;

import ip2.comun.utilidades.desarrollo.DevHelper;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Describes a button: its literal, alternative text, image and, optionally, the replacement image
 * and literal shown once it has been pressed.
 */
public class Boton
{

  private String textoAlternativo;
  private String literal;
  private String imagen;
  private String imagenDesactivada;
  private String literalAvisoDobleClic;

  /**
   * Constructor para botones sin la funcionalidad de aviso de "doble clic"
   * 
   * @param literal
   *          Literal que contendrá el botón
   * @param textoAlternativo
   *          Texto alternativo, cuando el mouse pasa por encima del botón
   * @param imagen
   *          Path a la imagen del botón que se mostrará
   */
  public Boton(String literal, String textoAlternativo, String imagen)
  {
    // Names and values are paired by position, so both arrays must keep the same order.
    DevHelper.comprobarArgumentosNulos(new String[] { 
        "literal", "textoAlternativo", "imagen" }, 
      new Object[] { 
        literal, textoAlternativo, imagen }, "new Boton()");

    this.textoAlternativo = textoAlternativo;
    this.literal = literal;
    this.imagen = imagen;
  }

  /**
   * Constructor para botones con la funcionalidad de aviso de "doble clic"
   * 
   * @param literal
   *          Literal que contendrá el botón
   * @param textoAlternativo
   *          Texto alternativo, cuando el mouse pasa por encima del botón
   * @param imagen
   *          Path a la imagen del botón que se mostrará
   * @param imgAnulado
   *          Sería el path de la imagen que se mostraría cuando el botón
   *          hubiera sido pulsado (por lo que se anula)
   * @param literalAnulado
   *          Sería el literal que aparecería cuando el botón hubiera sido
   *          pulsado
   */
  public Boton(String literal, String textoAlternativo, String imagen,
    String imgAnulado, String literalAnulado)
  {
    // The last two names label imgAnulado and literalAnulado by the fields they fill, not by the
    // parameter names.
    DevHelper.comprobarArgumentosNulos(new String[] { 
        "literal", "textoAlternativo", "imagen", "imagenDesactivada",
        "literalAvisoDobleClic" }, 
      new Object[] { 
        literal, textoAlternativo, imagen, imgAnulado, literalAnulado }, 
      "new Boton()");

    this.textoAlternativo = textoAlternativo;
    this.literal = literal;
    this.imagen = imagen;
    this.imagenDesactivada = imgAnulado;
    this.literalAvisoDobleClic = literalAnulado;
  }

  /**
   * Establece el texto alternativo
   * 
   * @param textoAlternativo
   *          el textoAlternativo a nivel de Boton.
   */
  public void setTextoAlternativo(String textoAlternativo)
  {
    this.textoAlternativo = textoAlternativo;
  }

  public String getTextoAlternativo()
  {
    return textoAlternativo; // textoAlternativo a nivel de Botón
  }

  /**
   * Establece el literal del botón
   * 
   * @param literal
   *          el literal del Botón.
   */
  public void setLiteral(String literal)
  {
    this.literal = literal;
  }

  public String getLiteral()
  {
    return literal; // el literal del botón.
  }

  /**
   * Establece el path a la imagen del botón.
   * 
   * @param imagen
   *          la imagen del botón.
   */
  public void setImagen(String imagen)
  {
    this.imagen = imagen;
  }

  public String getImagen()
  {
    return imagen; // la imagen del botón.
  }

  /**
   * Establece el path a la imagen desactivada del botón.
   * 
   * @param imagenDesactivada
   */
  public void setImagenDesactivada(String imagenDesactivada)
  {
    this.imagenDesactivada = imagenDesactivada;
  }

  public String getImagenDesactivada()
  {
    return imagenDesactivada;
  }

  /**
   * Establece el literal de aviso de doble clic del botón
   * 
   * @param literalAvisoDobleClic
   */
  public void setLiteralAvisoDobleClic(String literalAvisoDobleClic)
  {
    this.literalAvisoDobleClic = literalAvisoDobleClic;
  }

  public String getLiteralAvisoDobleClic()
  {
    return literalAvisoDobleClic;
  }

  @Override
  public String toString()
  {
    // Gives "{<class name> >>> [<reflective field dump>]}".
    return new StringBuffer("{").append(getClass().getName())
        .append(" >>> [")
        .append(ToStringBuilder.reflectionToString(this))
        .append("]}").toString();
  }
}
