package es.cylenia.comunes.tipos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Estructura de datos que se recoge de la BBDD de las trazas de operaciones realizadas
 * sobre los datos.
 */
public final class TipoTraza
{
  /**
   * Identificador de la traza (representa el identificador de la tabla Traza
   * en la BBDD.
   */
  private int POSICION;

  /**
   * Nombre de la operación sobre los datos realizada.
   */
  private String QUE = null;

  /**
   * Fecha de la realización de la operación sobre los datos.
   */
  private Date CUANDO;

  /**
   * Resultado de la operación.
   */
  private String RESULTADO = null;

  /**
   * Identificador del Sistema Informático que solicitó la tarea.
   */
  private String CLAVESI = null;

  /**
   * Nombre del Sistema Informático que solicitó la tarea.
   */
  private String NOMBRESI = null;

  /**
   * Estructura de los campos que recogen la traza en la tabla Traza de la BBDD.
   */
  private static final String ncIdTraza = "POSICION";

  private static final String ncQue = "QUE";

  private static final String ncCua = "CUANDO";

  private static final String ncRes = "RESULTADO";

  /**
   * The CLAVESI value is read from the column SI, which does not share the field's name.
   */
  private static final String ncClaSI = "SI";

  private static final String ncNomSI = "NOMBRESI";

  /**
   * Formatea la fecha contenida en el campo CUANDO. El formato contiene solo la fecha
   * del objeto CUANDO
   */
  private static final SimpleDateFormat PATRON_FECHA_TRAZA_CORTO =
      new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "ES"));

  /**
   * Formatea la fecha contenida en el campo CUANDO. El formato del objeto 
   * CUANDO es la fecha y la hora de la traza.
   */
  private static final SimpleDateFormat PATRON_FECHA_TRAZA_LARGO =
      new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("es", "ES"));

  /**
   * Rutina constructora por defecto. No se carga ningún valor en ninguno
   * de los atributos.
   */
  public TipoTraza()
  {
  }

  /**
   * Rutina constructora
   * @param idTraza Identificador de la traza
   * @param que operación realizada sobre los datos
   * @param cuando Fecha la operación
   * @param resultado Resultado de la operación
   * @param claSis Clave del Sistema Informático que solicitó la operación
   * @param nomSis Nombre del Sistema Informático que solicitó la operación
   * @throws NumberFormatException Excepción al darse un valor erroneo en algún campo de los que se 
   * esperan números
   */
  public TipoTraza(int idTraza, String que, Date cuando, String resultado,
                   String claSis, String nomSis)
      throws NumberFormatException
  {
    // Values are stored as given, with no null checks, so CUANDO may be null here.
    set_IdTraza(idTraza);
    set_Que(que);
    set_Cuando(cuando);
    set_Resultado(resultado);
    set_ClaveSI(claSis);
    set_NombreSI(nomSis);
  }

  /**
   * Recoge el identificador de la traza
   * @return Entero con el identificador de la traza
   */
  public int get_IdTraza()
  {
    return POSICION;
  }

  /**
   * Recoge el identificador de la traza
   * @return Entero con el identificador de la traza en formato de cadena de
   * caracteres
   */
  public String get_IdTrazaStr()
  {
    // Gives "0" when no identifier was set.
    return String.valueOf(POSICION);
  }

  /**
   * Coloca el identificador de la traza.
   * @param IdTraza identificador de la traza.
   */
  public void set_IdTraza(int IdTraza)
  {
    POSICION = IdTraza;
  }

  /**
   * Coloca el identificador de la traza.
   * @param IdTraza Cadena con el valor del identificador de la traza.
   * @throws NumberFormatException Excepción en el caso de que el valor recibido
   * sea una cadena y no sea un valor entero susceptible de pasar a formato
   * entero.
   */
  public void set_IdTraza(String IdTraza)
      throws NumberFormatException
  {
    // Integer.parseInt rejects null, empty, surrounding spaces and values outside the int range,
    // and POSICION then keeps its previous value.
    POSICION = Integer.parseInt(IdTraza);
  }

  /**
   * Recoge la operación realizada sobre los datos que se trazáron.
   * @return Cadena de texto con el valor de la operación realizada sobre los datos.
   */
  public String get_Que()
  {
    return QUE;
  }

  /**
   * Coloca el valor de la operación a realizar sobre los datos
   * @param vQue Cadena de texto con el valor de la operacíon realizada sobre los datos
   */
  public void set_Que(String vQue)
  {
    QUE = vQue;
  }

  /**
   * Recoge la fecha en que la operación sobre datos se ejecutó (formato objeto)
   * @return objeto java.util.Date con la fecha en el campo CUANDO
   */
  public Date get_Cuando()
  {
    return CUANDO;
  }

  /**
   * Devuelve la fecha en el formato que se haya seleccionado como parametros,
   * ya sea fecha completa o solo fecha.
   * @param formato Formato de la fecha 
   * @return Cadena de texto con la fecha del atributo del objeto en formato
   * cadena. El formato de la fecha se formatea según el parámetro del método:
   * @see TipoTraza#PATRON_FECHA_TRAZA_CORTO
   * @see TipoTraza#PATRON_FECHA_TRAZA_LARGO
   */
  public String get_CuandoStr(int formato)
  {
    // 0 selects the date-only pattern dd/MM/yyyy; any other value selects dd/MM/yyyy HH:mm:ss. A
    // null CUANDO makes format throw. The formatters are shared static SimpleDateFormat instances,
    // which are not thread-safe.
    if (formato == 0)
      return PATRON_FECHA_TRAZA_CORTO.format(CUANDO);
    else
      return PATRON_FECHA_TRAZA_LARGO.format(CUANDO);
  }

  /**
   * Coloca el valor de la fecha de la operación sobre los datos (formato objeto)
   * @param vCuando Objeto java.util.Date con la fecha en que se ejecutó la operación
   * sobre los datos, exista o no hora.
   */
  public void set_Cuando(Date vCuando)
  {
    CUANDO = vCuando;
  }

  /**
   * Convierte en objeto java.util.Date la fecha obtenida como String.
   * El formato de la fecha llega en formato de cadena, y este método
   * lo interpreta y lo graba en formato de fecha en el atributo del objeto.
   * @param vCuando cadena de la fecha en formato de cadena.
   *
   * @throws ParseException Excepción en el caso de que no pudiera parsearse el
   * valor de la fecha
   */
  public void set_Cuando(String vCuando)
      throws ParseException
  {
    try
    {
      // The long pattern must be tried first. DateFormat.parse(String) does not need to consume
      // the whole text, so the short pattern would accept a string with a time and silently drop
      // the time. A date-only string fails here and falls through to the short pattern. Both
      // formatters are lenient by default, so an out-of-range day or month rolls over instead of
      // failing.
      CUANDO = PATRON_FECHA_TRAZA_LARGO.parse(vCuando);
    }
    catch (ParseException e)
    {
      try
      {
        CUANDO = PATRON_FECHA_TRAZA_CORTO.parse(vCuando);
      }
      catch (ParseException pe)
      {
        // Only the short-pattern error reaches the caller, and CUANDO keeps its previous value
        // when both parses fail.
        throw pe;
      }
    }
  }

  /**
   * Recoge el resultado de la operación realizada sobre los datos.
   * @return Cadena de caracteres con el resultado de la operación sobre los datos.
   */
  public String get_Resultado()
  {
    return RESULTADO;
  }

  /**
   * Coloca el resultado de la operación sobre los datos
   * @param vResultado El resultado de la operación realizada sobre los datos
   */
  public void set_Resultado(String vResultado)
  {
    RESULTADO = vResultado;
  }

  /**
   * Recoge La clave del Sistema Informático que realizó la operación sobre los datos.
   * @return Clave del Sistema Informático que tramitó la operación
   */
  public String get_ClaveSI()
  {
    return CLAVESI;
  }

  /**
   * Coloca la clave del Sistema Informático solicitante de la operación
   * @param vClaSI Clave del Sistema Informático solicitante de la operación
   */
  public void set_ClaveSI(String vClaSI)
  {
    CLAVESI = vClaSI;
  }

  /**
   * Recoge el Nombre del Sistema que solicitó la operación.
   * @return Nombre del Sistema Informático que solicitó la operación sobre los datos
   */
  public String get_NombreSI()
  {
    return NOMBRESI;
  }

  /**
   * Coloca el Nombre del Sistema Informático que solicitó la operación.
   * @param vNombreSI Nombre del Sistema Informático que solicitó la operación sobre los datos
   */
  public void set_NombreSI(String vNombreSI)
  {
    NOMBRESI = vNombreSI;
  }

  /**
   * Recoge el nombre del atributo POSICION del objeto TipoTraza
   * @return nombre del atributo POSICIÓN del objeto Traza
   */
  public String get_ncIdTraza()
  {
    return ncIdTraza;
  }

  /**
   * Recoge el nombre del atributo QUE del objeto Traza
   * @return nombre del atributo QUE
   */
  public String get_ncQue()
  {
    return ncQue;
  }

  /**
   * Recoge el nombre del atributo del CUANDO del objeto Traza
   * @return nombre del atributo CUANDO
   */
  public String get_ncCua()
  {
    return ncCua;
  }

  /**
   * Recoge el nombre del atributo RESULTADO del objeto Traza
   * @return Nombre del objeto RESULTADO
   */
  public String get_ncRes()
  {
    return ncRes;
  }

  /**
   * Recoge el nombre del atributo CLAVESI del objeto Traza
   * @return Nombre del objeto CLAVESI
   */
  public String get_ncClaSI()
  {
    return ncClaSI;
  }

  /**
   * Recoge el nombre del atributo NOMBRESI del objeto Traza
   * @return Nombre del objeto NOMBRESI
   */
  public final String get_ncNomSI()
  {
    return ncNomSI;
  }

  /**
   * Recoge el formato de la fecha del atributo CUANDO del objeto
   * @param formato Constante con el formato de la fecha
   * @return Formato de la fecha
   * @see TipoTraza#PATRON_FECHA_TRAZA_CORTO
   * @see TipoTraza#PATRON_FECHA_TRAZA_LARGO
   */
  public static SimpleDateFormat get_PatronCuando(int formato)
  {
    // Returns the shared static formatter itself, so any change made to it, such as its time zone,
    // affects every TipoTraza.
    if (formato == 0)
      return PATRON_FECHA_TRAZA_CORTO;
    else
      return PATRON_FECHA_TRAZA_LARGO;
  }
}
