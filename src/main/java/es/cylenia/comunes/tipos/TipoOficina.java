package es.cylenia.comunes.tipos;

/**
 * Estructura de datos que contiene la identificación de las oficinas que tiene
 * registrada el sistema y que sirven para referenciar los sellos de tiempo.
 * 
 * Aunque la información sobre las oficinas está almacenado en la BBDD del Sellador
 * recogemos la información en una estructura para poder manejarla en las clases
 * que se corresponden con el modulo.
 * (Para las trazas, los errores y toda esa historia)
 */
public final class TipoOficina
{
  /**
   * Identificador de la oficina (Clave primaria de Oficia en la BBDD).
   * Sirve para asociar un sello de tiempo a una oficina determinada.
   */
  private int IDOFICINA;

  /**
   * Nombre de la oficina
   */
  private String NOMBRE = null;

  /**
   * Campos que identifican la oficina en la tabla Oficina en la BBDD.
   */
  private static final String ncIdOfi = "IDOFICINA";

  /**
   * Column names of the Oficina table, exposed through get_ncIdOfi and get_ncNomOfi.
   */
  private static final String ncNomOfi = "NOMBRE";

  /**
   * Rutina constructora por defecto. No carga ningún valor.
   */
  public TipoOficina()
  {
  }

  /**
   * Rutina constructora que coloca en los atributos los parámetros recibidos.
   * @param NombreOficina Nombre de la oficina
   * @param IdenOficina  Identificador de la oficina
   * @throws Exception Excepción genérica. Se lanza una excepción si el nombre de la
   * oficina recibido es nulo.
   */
  public TipoOficina(String NombreOficina, int IdenOficina)
      throws Exception
  {
    // The name is checked first, so a null or empty name throws before the identifier is set. What
    // is thrown is a RuntimeException.
    set_Nombre(NombreOficina);
    set_IdOficina(IdenOficina);
  }

  /**
   * Recoge el nombre de la oficina
   * @return Nombre de la oficina
   */
  public final String get_Nombre()
  {
    return NOMBRE;
  }

  /**
   * Coloca el nombre de la oficina.
   * @param NombreOficina nombre de la oficina.
   * @throws RuntimeException Excepción en tiempo de ejecución
   */
  public final void set_Nombre(String NombreOficina)
      throws RuntimeException
  {
    // Only null and zero length are rejected; a blank name such as " " is accepted as is.
    if ( ( NombreOficina != null) &&
         (0 != NombreOficina.length()) )
      this.NOMBRE = NombreOficina;
    else
      throw new RuntimeException("El nombre de la oficina debe tener un valor no nulo");
  }

  /**
   * Recoge el identificador de la oficina.
   * @return el identificador de la oficina
   */
  public final int get_IdOficina()
  {
    // Returns 0 when the object came from the default constructor.
    return IDOFICINA;
  }

  /**
   * Recoge el identificador de la oficina.
   * @return cadena de texto con el identificador
   */
  public final String get_IdOficinaStr()
  {
    return String.valueOf(IDOFICINA);
  }

  /**
   * Coloca el identificador de la oficina.
   * @param IdenOficina identificador de la oficina.
   */
  public final void set_IdOficina(int IdenOficina)
  {
    this.IDOFICINA = IdenOficina;
  }

  /**
   * Coloca el identificador de la oficina.
   * @param IdenOficina identificador de la oficina.
   * @throws NumberFormatException Excepción en el caso de que el identificador no sea un valor numérico.
   */
  public final void set_IdOficina(String IdenOficina)
      throws NumberFormatException
  {
    // Integer.parseInt rejects null, empty, surrounding spaces and values outside the int range
    // with NumberFormatException, and the previous value is kept.
    this.IDOFICINA = Integer.parseInt(IdenOficina);
  }

  /**
   * Recoge el identificador de la oficina en la tabla de BBDD
   * @return Identificador de la oficina en la BBDD.
   */
  public final String get_ncIdOfi()
  {
    return ncIdOfi;
  }

  /**
   * Recoge el nombre de la oficina estructura de la tabla de la BBDD
   * @return Nombre de la oficina en la BBDD
   */
  public final String get_ncNomOfi()
  {
    return ncNomOfi;
  }

}
