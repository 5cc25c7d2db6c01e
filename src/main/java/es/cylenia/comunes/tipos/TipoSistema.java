package es.cylenia.comunes.tipos;

/**
 * Estructura de datos que contiene la identificación de un Sistema Informático.
 * Sirve para asociar la petición a un determinado sistema.
 */
public final class TipoSistema
{
  /** Nombre del Sistema Informático */
  private String NOMBRE = null;
  /** Clave del Sistema Informático */
  private String CLAVESI = null;

  /**
   * Column names of the system table, exposed through get_ncNomSis and get_ncClaSis.
   */
  private static final String ncNomSis = "NOMBRE";
  private static final String ncClaSis = "CLAVESI";

  /**
   * Rutina constructora por defecto. No carga ningún valor
   */
  public TipoSistema()
  {
  }

  /**
   * Rutina constructora
   * @param NombreSistema nombre del sistema
   * @param ClaveSistema clave del sistema
   * @throws java.lang.Exception Excepción genérica.
   */
  public TipoSistema(String NombreSistema, String ClaveSistema)
      throws Exception
  {
    // The name is validated first, so a bad name throws before the clave is stored.
    set_Nombre(NombreSistema);
    set_ClaveSI(ClaveSistema);
  }

  /**
   * Recoge el nombre del Sistema
   * @return String El nombre del sistema
   */
  public String get_Nombre()
  {
// Eliminamos los posibles caracteres de espacio por la izquierda y derecha del nombre del sistema
    return NOMBRE.trim();
  }

  /**
   * Coloca el nombre del sidtema
   * @param NombreSistema nombre del sistema.
   * @throws java.lang.Exception Excepción genérica, si el nombre del sistema es 
   * nulo o no tiene longitud.
   */
  public void set_Nombre(String NombreSistema)
      throws Exception
  {
    // The name is stored untrimmed. A name made only of spaces passes this check, and get_Nombre
    // then returns "". get_Nombre calls trim on NOMBRE, so it throws NullPointerException if no
    // name was ever set.
    if ( ( NombreSistema != null) &&
         (0 != NombreSistema.length()) )
      NOMBRE = NombreSistema;
    else
      throw new Exception("El nombre del sistema tiene un " +
                                     "valor no nulo");
  }

  /**
   * Recoge la clave del sistema
   * @return String clave del sistema.
   */
  public final String get_ClaveSI()
  {
    // Returned exactly as stored, without the trimming applied to the name.
    return CLAVESI;
  }

  /**
   * Coloca la clave del sistema
   * @param ClaveSistema clave del sistema
   * @throws java.lang.Exception Excepción genérica, si la clave del sistema es nula
   * o no tiene longitud.
   */
  public void set_ClaveSI(String ClaveSistema)
      throws Exception
  {
    // Null and zero length are rejected; blank strings pass.
    if ( ( ClaveSistema != null) &&
         ( 0 != ClaveSistema.length()) )
      CLAVESI = ClaveSistema;
    else
      throw new Exception("La clave del sistema tiene un " +
                                     "valor no nulo");
  }

  /**
   * Recoge la estructura del nombre del sistema en la BBDD
   * @return String nombre de la estructura
   */
  public String get_ncNomSis()
  {
    return ncNomSis;
  }

  /**
   * Recoge la estructura de la clave del sistema en la BBDD
   * @return String nombre de la estructura de la clave del sistema
   */
  public String get_ncClaSis()
  {
    return ncClaSis;
  }

}
