/*
 * Runs the action class configured for a JMS channel on one received message and handles any
 * failure. ejecutarAccionJMS gets an IAccionJMS from getInstancia, which reads the class name from
 * ConfiguracionJMS and instantiates it reflectively, then passes it the message ID and content.
 * Failures go to gestionarExcepciones, which sends an error message to the action's reply channel
 * when one is known and otherwise logs through Traza. The session attribute cleanup runs after
 * both the success path and the handled failure paths.
 */
package ip2.comun.jms.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.jms.control.IAccionJMS;
import ip2.comun.jms.negocio.utilidades.ConfiguracionJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;
import ip2.comun.procesosasincronos.negocio.ReceptorMensajesJMS;
import ip2.comun.trazas.negocio.Traza;

public class EjecutorAccionesJMS {

  /**
   * mensaje must hold the message ID as a String at index 0 and the content at index 1.
   */
  public void ejecutarAccionJMS(String canal, Object[] mensaje) {
    IAccionJMS jmsaccion = null;
    try {
      jmsaccion = getInstancia(canal);
    } catch (RuntimeException rtEx) {
      String[] atribs = new String[] {jmsaccion == null ? "null": jmsaccion.getClass().getName()};
      Object[] args = new Object[] {canal, mensaje};
      ExcepcionTecnica et = new ExcepcionTecnica("FRACC.JMS.TEC.015", atribs,
      EjecutorAccionesJMS.class.getName(), "ejecutarAccionJMS()", args, rtEx, "Problema ocurrido al obtener la instancia de AccionJMS");
      gestionarExcepciones(et, mensaje);
    } catch (Throwable t) {
      gestionarExcepciones(t, mensaje);
    }
    // Sin instancia el mensaje ya se ha dado por no procesado
    if (jmsaccion != null) {
      try {
        jmsaccion.ejecutar((String) mensaje[0], mensaje[1]);
      } catch (RuntimeException rtEx) {
        String[] atribs = new String[] {jmsaccion.getClass().getName()};
        Object[] args = new Object[] {canal, mensaje};
        ExcepcionTecnica et = new ExcepcionTecnica("FRACC.JMS.TEC.015", atribs,
        EjecutorAccionesJMS.class.getName(), "ejecutarAccionJMS()", args, rtEx, "Problema ocurrido al ejecutar AccionJMS");
        gestionarExcepciones(et, mensaje, jmsaccion.getCanalRespuesta());
      }
      catch (Throwable t) {
        gestionarExcepciones(t, mensaje, jmsaccion.getCanalRespuesta());
      }
    }
    borraAtributoSubaplicacionDeAppSession(mensaje);
  }

  /**
   * Each call creates a new instance through the no-argument constructor, so no instance is shared
   * between messages. An undefined channel and a missing class both use FRACC.REC.TEC.011, an
   * inaccessible class 012 and a failed instantiation 013.
   */
  private static IAccionJMS getInstancia(String canal) throws
  ExcepcionTecnicaJMS {
    String metodo = "getInstancia()";
    Object[] argums = {canal};
    IAccionJMS instanciaAccionJMS = null;
    String nombreClase = null;
    TOConfigCanalJMS canalJMS = null;
    try {
      canalJMS = ConfiguracionJMS.getConfiguracionJMS().getCanal(canal);
      // A null lookup means the channel has no entry in the configuration file named by
      // FraccConfigProperties.getRutaNombre().
      if (canalJMS == null){
        StringBuffer info = new StringBuffer("El topic ");
        info.append(canal).append(" no est\u00e1 definido en el fichero ");
        info.append(FraccConfigProperties.getRutaNombre());
        info.append(" por lo que no podr\u00e1 ejecutarse la acci\u00f3n JMS que deber\u00eda estar asociada a \u00e9l ");
        throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.011",
            new String[] {nombreClase},
            EjecutorAccionesJMS.class.getName(), metodo, argums, info.toString());
      }
      nombreClase = canalJMS.getAccionJMS();
      instanciaAccionJMS = (IAccionJMS) Class.forName(nombreClase).
          newInstance();
      return instanciaAccionJMS;
    }
    catch (ClassNotFoundException cnfEx) {
      StringBuffer info = new StringBuffer(
          "No se podr\u00e1 ejecutar la acci\u00f3n JMS asociada al topic  ");
      info.append(canal)
      .append(" porque no se encontr\u00f3 la clase encargada de ello. ");
      info.append("Clase que no pudo ser encontrada: ").append(nombreClase).
          append(". ");
      info.append("Datos del canal de comunicaci\u00f3n: ").append(canalJMS.
          toString()).append(". ");
      throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.011",
          new String[] {nombreClase},
          EjecutorAccionesJMS.class.getName(), metodo, argums, cnfEx,
          info.toString());
    }
    catch (IllegalAccessException iaEx) {
      StringBuffer info = new StringBuffer(
          "No se podr\u00e1 ejecutar la acci\u00f3n JMS asociada al topic  ");
      info.append(canal)
          .append(
          " porque no se pudo acceder la clase encargada de ello. ");
      info.append("Clase que no pudo ser accedida: ").append(nombreClase).append(
          ". ");
      info.append("Datos del canal de comunicaci\u00f3n: ").append(canalJMS.
          toString()).append(". ");
      throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.012",
          new String[] {nombreClase},
          EjecutorAccionesJMS.class.getName(), metodo, argums, iaEx,
          info.toString());
    }
    catch (InstantiationException iEx) {
      StringBuffer info = new StringBuffer(
          "No se podr\u00e1 ejecutar la acci\u00f3n JMS asociada al topic  ");
      info.append(canal)
      .append(" porque no pudo instanciarse la clase encargada de ello. ");
      info.append("Clase que no pudo ser instanciada: ").append(nombreClase).
          append(". ");
      info.append("Datos del canal de comunicaci\u00f3n: ").append(canalJMS.
          toString()).append(". ");
      throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.013",
          new String[] {nombreClase},
          EjecutorAccionesJMS.class.getName(), metodo, argums, iEx,
          info.toString());
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR) {
      String[] atribs = new String[] {FraccConfigProperties.getRutaNombre()};
      throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.000",
          atribs,
          EjecutorAccionesJMS.class.getName(),
          metodo, argums, etAR, "");
    }
  }

  private void gestionarExcepciones(Throwable ex, Object[] mensaje) {
    gestionarExcepciones(ex, mensaje, null);
  }

  private void gestionarExcepciones(Throwable ex, Object[] mensaje,
      String canal) {
    // The exception text is built first so that it can serve both as the error message body and as
    // log text if sending fails.
    String mensajeExcepcion = GestorExcepciones.procesarExcepcion(ex);
    StringBuffer info = new StringBuffer("Ocurri\u00F3 un problema");
    try {
      // A null canal, which comes from a failed instantiation or from an action whose
      // getCanalRespuesta returns null, selects logging instead of sending.
      if (canal != null) {
        IEmisorJMS emisor = GestorJMS.crearEmisor(canal);
        emisor.enviarMensajeError(mensajeExcepcion,
            mensaje[0].toString());
      } else {
        info.append(
        " al instanciar una AccionJMS y el mensaje extra\u00EDdo del canal no ser\u00E1 procesado. ");
        info.append(" El mensaje no procesado ten\u00EDa ID=").
          append(mensaje[0].toString());
        info.append(" y su contenido era ").append(mensaje[1].toString());
        Traza.error("FRACC.JMS", ReceptorMensajesJMS.class,
                    "gestionarExcepcionesYEnviarMensaje()", info.toString(), ex);
      }
    }
    catch (ExcepcionTecnicaJMS etJMS) {
      info.append("al ejecutar una AccionJMS y no se pudo enviar el mensaje de error correspondiente.");
      info.append(" El texto del error producido es ").append(mensajeExcepcion);
      Traza.error("FRACC.JMS", ReceptorMensajesJMS.class,
                  "gestionarExcepcionesYEnviarMensaje()", info.toString(), etJMS);
    }
  }

  /**
   * Only content that is a MensajeJMS triggers removal of "SubaplicacionViaJMS" from the active
   * AppSession, so that attribute does not stay on the session after this message; with no active
   * session nothing is done.
   */
  private void borraAtributoSubaplicacionDeAppSession(Object[] msj) {
    if (msj[1] instanceof MensajeJMS) {
      AppSession appSession = ControlAppSession.getControlAppSession().
          getAppSessionActiva();
      if (appSession != null){
        appSession.removeAttribute("SubaplicacionViaJMS");
      }
    }
  }

}
