package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.Hashtable;

  /**
   * Esta clase es el tratamiento de la traza asociado a la gestión de excepciones.
   */


  public class TratamientoTraza
    implements ITratamientoExc {

    /*
     * Traza asociada a esta clase
     */
    private Traza traza;

    /*
     * Variables constantes.
     */
    // Nombre de esta clase
    private static final String ESTA_CLASE = TratamientoTraza.class.getName();

    // Nombre de este Tratamiento
    private static final String NOMBRE_TRATAMIENTO = "traza";

    // Tipo de la traza abreviada en la configuración: ABREVIADA
    private static final String TIPO_TRAZA_EN_CONFIG_ABREVIADA = "ABREVIADA";

    // Tipo de la traza completa en la configuración: COMPLETA
    private static final String TIPO_TRAZA_EN_CONFIG_COMPLETA = "COMPLETA";

    // Atributo del tratamiento traza asociado al MODO
    private static final String ATRIBUTO_TRAT_MODO = "modo";

    // Atributo del tratamiento traza asociado al TIPO de la traza [ABREVIADA|COMPLETA]
    private static final String ATRIBUTO_TRAT_TIPO = "tipo";

    // Atributo del tratamiento traza asociado a la generación en el log la INFO de la pila de traza
    private static final String ATRIBUTO_TRAT_GENERAR_TRAZA_PILA = "generarLogPilaTraza";

    /**
     * Constructor.
     */
    public TratamientoTraza() {

      traza = new Traza(TratamientoTraza.class);

    }

    /**
     * Realiza la ejecución del tratamiento de traza de la excepción que se genera cuando se produce una
     * excepcion Java o una ExcepcionIP2. El tratamiento escribe el detalle de la excepción en la traza
     * con el nivel indicado en la configuración.
     *
     * @param excepcion excepcion que se ha producido.
     * @param atributosDefTratamiento tabla Hashtable con los atributos del tratamiento siendo las claves
     *                                los nombres de los atributos y los valores de dichos atributos el valor de las
     *                                entradas.
     * @param confExcepcion configuración de la excepción con los tratamientos definidos.
     * @throws ExcepcionTecnica si se produce un error irrecuperable.
     */
    public void ejecutar(Throwable excepcion,
                         Hashtable atributosDefTratamiento,
                         TOConfExcepcion confExcepcion) throws
        ExcepcionTecnica {

      traza.entradaMetodo(
          "FRACC.GEX -> Se va a ejecutar el tratamiento "
          + NOMBRE_TRATAMIENTO, "ejecutar()");

      // el tratamiento de traza se hace para todas las excepciones
      TOTratamientoExc toConfiguracionTrat = confExcepcion.
          getConfTratamiento(NOMBRE_TRATAMIENTO);
      // Without a "traza" entry the detail is never written, and the else branch throws
      // FRACC.GEX.TEC.001.
      if (toConfiguracionTrat != null) {

        // Obtiene el tipo de traza para generar, sabiendo ya que existe la traza en la configuracion
        Hashtable atributosTrat = toConfiguracionTrat.getAtributos();

        // Determinar si debe generar el log de la pila, su valor se extrae de la configuración
        String logPilaTraza = (String)atributosTrat.get(ATRIBUTO_TRAT_GENERAR_TRAZA_PILA);
        // The stack is dumped unless the attribute is exactly "NO" in any letter case. A missing
        // value, "N" or " NO" with a leading space all keep it enabled.
        boolean generarLogPilaTraza = true;
        if (logPilaTraza != null) {
          generarLogPilaTraza = !logPilaTraza.equalsIgnoreCase("NO");
        }

        // Determinar el tipo de trama que se genera, su configuración se extrae de la configuración
        String tipoTrazaEnConfig = (String)atributosTrat.get(ATRIBUTO_TRAT_TIPO);
        // Only "ABREVIADA", matched case-insensitively and untrimmed, selects the abbreviated
        // form. Null, empty, "COMPLETA" or any other value give the complete form.
        Integer tipoTraza = UtilidadesExcepciones.TIPO_TRAZA_COMPLETA;

        if (!("").equals(tipoTrazaEnConfig) &&
            TIPO_TRAZA_EN_CONFIG_ABREVIADA.equalsIgnoreCase(tipoTrazaEnConfig)) {
          tipoTraza = UtilidadesExcepciones.TIPO_TRAZA_ABREVIADA;
        }
        else if (!("").equals(tipoTrazaEnConfig) &&
                 TIPO_TRAZA_EN_CONFIG_COMPLETA.equalsIgnoreCase(tipoTrazaEnConfig)) {
          tipoTraza = UtilidadesExcepciones.TIPO_TRAZA_COMPLETA;
        }
        else {
          // Valor por defecto
          tipoTraza = UtilidadesExcepciones.TIPO_TRAZA_COMPLETA;
        }

        // Sacar el detalle de la excepcion
        StringBuffer info = new StringBuffer(Traza.RETORNO_CARRO);
        // The dotted lines bracket the detail so that it stands apart from surrounding log
        // entries.
        info.append(
            ".......................................................................................................");
        // For an ExcepcionIP2 in abbreviated form, getDetalleExcepcion ignores
        // generarLogPilaTraza.
        info.append(UtilidadesExcepciones.getDetalleExcepcion(excepcion,
            generarLogPilaTraza, tipoTraza));
        info.append(
            ".......................................................................................................");

        // Obtener el modo de generar la trazas en función de la configuración dada
        String modo = (String) atributosTrat.get(ATRIBUTO_TRAT_MODO);
        // modo is trimmed and compared case-insensitively. An unknown value falls back to DEBUG,
        // but a missing one falls back to ERROR.
        if (modo != null) {
          // Generar la traza con el tipo indicado
          if (modo.trim().equalsIgnoreCase("DEBUG")) {
            traza.debug("FRACC.GEX","ejecutar()",info.toString());
          }
          else if (modo.trim().equalsIgnoreCase("INFO")) {
            traza.info("FRACC.GEX","ejecutar()",info.toString());

          }
          else if (modo.trim().equalsIgnoreCase("WARN")) {
            traza.warn("FRACC.GEX","ejecutar()",info.toString());
          }
          else if (modo.trim().equalsIgnoreCase("ERROR")) {
            // Only ERROR and FATAL pass the Throwable itself to the logger. The lower levels log
            // just the text.
            traza.error("FRACC.GEX","ejecutar()",info.toString(),excepcion);
          }
          else if (modo.trim().equalsIgnoreCase("FATAL")) {
            traza.fatal("FRACC.GEX","ejecutar()",info.toString(),excepcion);
          }
          else {
            // Por defecto de traza asigna el nivel DEBUG
            traza.debug("FRACC.GEX","ejecutar()",info.toString());
          }
        }
        else{
          // Asignamos el nivel de la traza como ERROR por defecto
          traza.error("FRACC.GEX","ejecutar()",info.toString(),excepcion);
        }

        // Reached only when the trace was written. The missing-configuration branch throws without
        // an exit trace.
        traza.salidaMetodo(
            "FRACC.GEX -> Se ha ejecutado el tratamiento "
            + NOMBRE_TRATAMIENTO, "ejecutar()");

      } // end if
      else {
        // Generar incidencia si no se encuentra la configuración para este tratamiento en el XML
        traza.warn("FRACC.GEX", "ejecutar()",
                   "traza: Problema = No se encuentra la configuración para el tratamiento "
                   + NOMBRE_TRATAMIENTO);
        // The exception class name goes both into this text and into the message parameters of
        // TEC.001.
        StringBuffer infoAdicional = new StringBuffer(
            "No se encuentra la configuración para el tratamiento ");
        infoAdicional.append(NOMBRE_TRATAMIENTO).append(" en la excepcion ").
            append(excepcion.getClass().getName());
        String[] atributos = {
            NOMBRE_TRATAMIENTO,
            excepcion.getClass().getName()};
        // Lanzar ExcepcionTecnica con el resto de informacion
        throw new ExcepcionTecnica("FRACC.GEX.TEC.001", atributos, ESTA_CLASE,
                                   "ejecutar",
                                   infoAdicional.toString());
      } // end else
    } // end ejecutar

  } // end class TratamientoTraza
