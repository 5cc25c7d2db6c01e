package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.correo.negocio.GestorCorreo;
import ip2.comun.correo.negocio.MensajeCorreo;
import ip2.comun.correo.negocio.ServidorCorreo;
import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.Collection;
import java.util.Hashtable;

/**
 * Esta clase es el tratamiento que notifica por email las excepciones a los destinatarios.
 */
public class TratamientoNotificacionCorreo
    implements ITratamientoExc {

  /*
   * Traza asociada a esta clase
   */
  private Traza traza;

  /*
   * Constantes
   */
  // Nombre de esta clase
  private static final String ESTA_CLASE = TratamientoNotificacionCorreo.class.
      getName();

  // Nombre de este Tratamiento
  private static final String NOMBRE_TRATAMIENTO = "envioEmail";

  /**
   * Constructor.
   */
  public TratamientoNotificacionCorreo() {
    traza = new Traza(TratamientoNotificacionCorreo.class);
  }

  /**
   * Realiza la ejecución del tratamiento sobre el correo de la excepción que se genera cuando se produce una
   * excepcion Java o una ExcepcionIP2. El tratamiento está relacionado con el enviar un mensaje de
   * correo a una lista de destinatarios.
   *
   * @param excepcion la excepcion que se ha producido.
   * @param atributosDefTratamiento es la tabla HashTable con los atributos del tratamiento siendo las claves
   *                                los nombres de los atributos y los valores de dichos atributos el valor de las
   *                                entradas
   * @param confExcepcion configuración de la excepción con los tratamientos definidos.
   * @throws ExcepcionTecnica si se produce un error irrecuperable
   */
  public void ejecutar(Throwable excepcion,
                       Hashtable atributosDefTratamiento,
                       TOConfExcepcion confExcepcion) throws
      ExcepcionTecnica {

    String servidor = "";
    String nombreSistema = "";
    String remitente = "";
    String destinatario = "";
    Collection destinatarios = null;
    String asunto = "";

    traza.entradaMetodo(
        "FRACC.GEX -> Se va a ejecutar el tratamiento "
        + NOMBRE_TRATAMIENTO, "ejecutar()");

    // Obtener los atributos del tratamiento en la configuracion
    try {
      // A missing "nombreSistema" only yields null here. The catch is reached when the table itself
      // is null, "servidor" is missing or a value is not a String, and it reports FRACC.GEX.TEC.000.
      servidor = ((String) atributosDefTratamiento.get("servidor")).trim();
      nombreSistema = (String) atributosDefTratamiento.get("nombreSistema");
    }
    catch (RuntimeException rtEx) {
      // Generar incidencia
      traza.warn("FRACC.GEX", "ejecutar()",
                 "Problema en la Gestión de Excepciones. No se han definido atributos necesarios en el fichero XML de configuración para el tratamiento "
                 + NOMBRE_TRATAMIENTO);
      // TEC.000 carries one parameter, the treatment name. TEC.001 below also carries the
      // exception class.
      StringBuffer infoAdicional = new StringBuffer(
          "No se encuentran atributos necesarios para la definición del tratamiento ");
      infoAdicional.append(NOMBRE_TRATAMIENTO);
      String[] atributos = {
          NOMBRE_TRATAMIENTO};
      // Lanzar ExcepcionTecnica con el resto de informacion
      throw new ExcepcionTecnica("FRACC.GEX.TEC.000", atributos, ESTA_CLASE,
                                 "ejecutar()",
                                 infoAdicional.toString());
    } // end catch RuntimeException

    // El tratamiento de correo sólo se aplica a las excepciones
    // que contengan esta posibilidad
    TOTratamientoExc toConfiguracionTrat = confExcepcion.
        getConfTratamiento(NOMBRE_TRATAMIENTO);

    // Without an "envioEmail" entry in the exception's configuration nothing is sent, and the else
    // branch throws FRACC.GEX.TEC.001.
    if (toConfiguracionTrat != null) {
      // Obtener la informacion de correo de la configuración
      Hashtable atributosTrat = toConfiguracionTrat.getAtributos();
      try {
        remitente = ((String) atributosTrat.get("remitente")).trim();
        // A missing "destinatario" makes the trim below throw NullPointerException, which the
        // catch turns into FRACC.GEX.TEC.001.
        destinatario = (String) atributosTrat.get("destinatario");
        destinatarios = DevHelper.getTokens((String) atributosTrat.get("destinatario"), ";", Boolean.FALSE, Boolean.TRUE);
        if (!"".equals(destinatario.trim()) && destinatarios.isEmpty()){
          // The whole trimmed attribute is added only when getTokens yields no tokens, so the
          // collection from getTokens must then accept add. An UnsupportedOperationException
          // would also end in the catch.
          destinatarios.add(destinatario.trim());
        }
        // A missing subject makes this trim throw NullPointerException, handled by the catch.
        asunto = ((String) atributosTrat.get("asunto")).trim();
      }
      catch (RuntimeException rtEx) {
        // Generar incidencia si no se han informado todos los campos obligatorios de correo
        // en la configuracion del tratamiento en este XML
        traza.warn("FRACC.GEX", "ejecutar()",
                   "Problema en la Gestión de Excepciones. No se han definido atributos necesarios en el fichero XML de configuración para el tratamiento "
                   + NOMBRE_TRATAMIENTO);
        StringBuffer infoAdicional = new StringBuffer(
            "No se encuentra la configuración para el tratamiento ");
        infoAdicional.append(NOMBRE_TRATAMIENTO).append(" en la excepcion ").
            append(excepcion.getClass().getName());
        String[] atributos = {
            NOMBRE_TRATAMIENTO,
            excepcion.getClass().getName()};
        // Lanzar ExcepcionTecnica con el resto de informacion
        throw new ExcepcionTecnica("FRACC.GEX.TEC.001", atributos, ESTA_CLASE,
                                   "ejecutar()",
                                   infoAdicional.toString());
      } // end catch RuntimeException

      // Componer el texto con el nombre del sistema que produjo la excepcion
      // y el detalle de la excepcion
      StringBuffer textoMensaje = new StringBuffer(
          "Notificación enviada por el Gestor de Excepciones.");
      // A missing nombreSistema is appended as the text "null" by StringBuffer.
      textoMensaje.append(Traza.RETORNO_CARRO).append(
          "Sistema en el que se produjo la excepción: ").append(nombreSistema);
      textoMensaje.append(Traza.RETORNO_CARRO).append(
          "Información de la excepción capturada: ").append(Traza.RETORNO_CARRO).
          append(obtenerDetalleExcepcion(excepcion));

      // Enviar el mensaje con el Servidor y Gestor de Correo
      ServidorCorreo servidorCorreo = new ServidorCorreo(servidor,
          2);
      // servidor, remitente and asunto were already checked and trimmed inside the try blocks.
      MensajeCorreo mensaje = new MensajeCorreo(remitente,
                                                destinatarios,
                                                asunto,
                                                textoMensaje.toString());
      GestorCorreo gestor = new GestorCorreo(servidorCorreo);
      // Enviar el mensaje por correo
      gestor.enviarMensaje(mensaje);

      // The exit trace is written only after a send. Both failure branches throw without it.
      traza.salidaMetodo(
          "FRACC.GEX -> Se ha ejecutado el tratamiento "
          + NOMBRE_TRATAMIENTO, "ejecutar()");

    } // end if
    else {
      // Generar incidencia si no se encuentra la configuración para este tratamiento en el XML
      traza.warn("FRACC.GEX", "ejecutar()",
                 "Problema en la Gestión de Excepciones. No se encuentra la configuración para el tratamiento "
                 + NOMBRE_TRATAMIENTO);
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

// Métodos privados

  /**
   * Devuelve el mensaje asociado a la excepción.
   *
   * @param excepcion excepcion de la cual se desea obtener la información de sus mensajes.
   * @return String con la información de los mensajes de la excepción.
   */
  private String obtenerDetalleExcepcion(Throwable excepcion) {

    String saltoLinea = Traza.RETORNO_CARRO;
    StringBuffer textos = new StringBuffer("");

    // Obtenemos el texto según el tipo de la excepción.
    if (excepcion instanceof ExcepcionIP2) {
      // ExcepcionIP2 is tested first so that, if it is also an Exception, its full information is
      // not replaced by the bare message.
      ExcepcionIP2 exIp2 = (ExcepcionIP2)excepcion;
      textos.append("ExcepcionIP2 >>> ").append(saltoLinea);
      textos.append(exIp2.getInformacionCompleta());
    }
    else if (excepcion instanceof Exception) {
      // A null message is appended as "null".
      textos.append("Exception Java >>> ").append(saltoLinea).
          append(excepcion.getMessage());
    }
    else if (excepcion instanceof Error) {
      textos.append("Error Java >>> ").append(saltoLinea).
          append(excepcion.getMessage());
    }

    // A null argument, or a Throwable that is neither Exception nor Error, gives an empty string.
    return textos.toString();
  }
} // end class TratamientoNotificacionCorreo
