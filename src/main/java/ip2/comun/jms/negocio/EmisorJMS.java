/*
 * EmisorJMS sends a serializable payload through JMS, either to a queue or to a topic, and can
 * wait on a reply queue for the answer whose "_ID" string property matches the one it sent. Each
 * constructor fixes which channels exist and loads each channel's TOConfigCanalJMS by name from
 * ConfiguracionJMS. The public send methods choose a route from the runtime types of the two
 * connection factories and call enviarMensajeQ or enviarMensajeT. Each of those, like the error
 * senders and obtenerMensaje, opens its own connection and closes it before returning. The
 * MensajeJMS overloads first fill the ContextoEnvioJMS with the channel name, subapplication and
 * active app session. The reply overloads suspend the thread's transaction, send, block in
 * obtenerMensaje, and resume the transaction afterwards; generated ids come from one static
 * counter shared by every instance.
 */
package ip2.comun.jms.negocio;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ContenedorJMSAppSession;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.excepciones.negocio.utilidades.UtilidadesExcepciones;
import ip2.comun.jms.negocio.utilidades.ConfiguracionJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.transaction.InvalidTransactionException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import org.apache.commons.lang.builder.ToStringBuilder;

public class EmisorJMS implements IEmisorJMS {

  /**
   * Channel kind codes accepted by getConfigCanalJMS; any other value falls back to the sending
   * queue's configuration.
   */
  protected static final int COLA_ENVIO = 0;
  protected static final int COLA_RESPUESTA = 1;
  protected static final int TOPIC_ENVIO = 2;

  private Context contextoInicial;

  /**
   * Main factory. When factoryAuxiliar is not a TopicConnectionFactory, whether this is a
   * QueueConnectionFactory decides between the queue and topic routes. crearConexionQ always casts
   * it, so reply reading uses it too.
   */
  private ConnectionFactory factory;

  /**
   * Set only by the constructor taking separate topic and queue factories. When it is a
   * TopicConnectionFactory, it takes precedence in every dispatch, so sends and error sends always
   * publish to the topic.
   */
  private javax.jms.ConnectionFactory factoryAuxiliar = null;

  /**
   * Each channel is paired with its configuration. Fields for channels the chosen constructor does
   * not take stay null, and a null colaDeRespuesta makes every reply overload throw
   * FRACC.JMS.TEC.008.
   */
  private Topic topicDeEnvio;
  private TOConfigCanalJMS configTopicDeEnvio;

  private Queue colaDeEnvio;
  private TOConfigCanalJMS configColaDeEnvio;

  private Queue colaDeRespuesta = null;
  private TOConfigCanalJMS configColaDeRespuesta;

  /**
   * Private, so instances can only come from the constructors that fix a channel combination.
   */
  private EmisorJMS() {

  }

  /**
   * Topic-only sender: the arguments pass the DevHelper null check, then the topic's channel
   * configuration is looked up by its name. It has no reply queue, so the reply overloads fail.
   */
  public EmisorJMS (Context contextoInicial,
                    ConnectionFactory factory,
                    Topic topicDeEnvio,
                    String nombreTopicDeEnvio)
    throws ExcepcionTecnicaAccesoRecursos
  {
    String[] camposNulos = {"contextoInicial", "factory", "topicDeEnvio", "nombreTopicDeEnvio"};
    Object[] valoresCamposNulos = {contextoInicial, factory, topicDeEnvio, nombreTopicDeEnvio};
    DevHelper.comprobarArgumentosNulos(camposNulos, valoresCamposNulos, "new EmisorJMS()");

    this.contextoInicial = contextoInicial;
    this.factory = factory;
    this.topicDeEnvio = topicDeEnvio;
    this.configTopicDeEnvio = new TOConfigCanalJMS();
    this.configTopicDeEnvio.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreTopicDeEnvio));
  }

  /**
   * Queue-only sender, built the same way around the sending queue and its named configuration.
   */
  public EmisorJMS (Context contextoInicial,
                    ConnectionFactory factory,
                    Queue colaDeEnvio,
                    String nombreColaDeEnvio)
    throws ExcepcionTecnicaAccesoRecursos
  {
    String[] camposNulos = {"contextoInicial", "factory", "colaDeEnvio", "nombreColaDeEnvio"};
    Object[] valoresCamposNulos = {contextoInicial, factory, colaDeEnvio, nombreColaDeEnvio};
    DevHelper.comprobarArgumentosNulos(camposNulos, valoresCamposNulos, "new EmisorJMS()");

    this.contextoInicial = contextoInicial;
    this.factory = factory;
    this.colaDeEnvio = colaDeEnvio;
    this.configColaDeEnvio = new TOConfigCanalJMS();
    this.configColaDeEnvio.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreColaDeEnvio));
  }

  /**
   * Topic sender with a reply queue, both served by one factory. obtenerMensaje reaches that
   * factory through crearConexionQ's QueueConnectionFactory cast.
   */
  public EmisorJMS(Context contextoInicial,
                   ConnectionFactory factory,
                   Topic topicDeEnvio,
                   Queue colaDeRespuesta,
                   String nombreTopicDeEnvio,
                   String nombreColaDeRespuesta)
    throws ExcepcionTecnicaAccesoRecursos
  {
    String[] camposNulos = {"contextoInicial", "factory", "topicDeEnvio", "colaDeRespuesta", "nombreTopicDeEnvio", "nombreColaDeRespuesta"};
    Object[] valoresCamposNulos = {contextoInicial, factory, topicDeEnvio, colaDeRespuesta, nombreTopicDeEnvio, nombreColaDeRespuesta};
    DevHelper.comprobarArgumentosNulos(camposNulos, valoresCamposNulos, "new EmisorJMS()");

    this.contextoInicial = contextoInicial;
    this.factory = factory;
    this.topicDeEnvio = topicDeEnvio;
    this.colaDeRespuesta = colaDeRespuesta;
    this.configTopicDeEnvio = new TOConfigCanalJMS();
    this.configTopicDeEnvio.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreTopicDeEnvio));
    this.configColaDeRespuesta = new TOConfigCanalJMS();
    this.configColaDeRespuesta.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreColaDeRespuesta));
  }

  /**
   * Queue sender with a reply queue. Its null check throws IllegalArgumentException directly
   * instead of using DevHelper.
   */
  public EmisorJMS(Context contextoInicial,
                   ConnectionFactory factory,
                   Queue colaDeEnvio,
                   Queue colaDeRespuesta,
                   String nombreColaDeEnvio,
                   String nombreColaDeRespuesta)
    throws ExcepcionTecnicaAccesoRecursos
  {
    // Only the four objects are tested; the two channel names go straight to the configuration
    // lookup.
    if ( contextoInicial == null ||
         factory == null ||
         colaDeEnvio == null ||
         colaDeRespuesta == null
       )
    {
      throw new IllegalArgumentException("Alguno de los argumentos del constructor es nulo");
    } else {
      this.contextoInicial = contextoInicial;
      this.factory = factory;
      this.colaDeEnvio = colaDeEnvio;
      this.colaDeRespuesta = colaDeRespuesta;
      this.configColaDeEnvio = new TOConfigCanalJMS();
      this.configColaDeEnvio.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreColaDeEnvio));
      this.configColaDeRespuesta = new TOConfigCanalJMS();
      this.configColaDeRespuesta.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreColaDeRespuesta));
    }
  }

  /**
   * Two-factory variant: publishing goes through factoryT as factoryAuxiliar, while the reply
   * queue connection comes from factoryQ, stored as the main factory.
   */
  public EmisorJMS(Context contextoInicial,
                   ConnectionFactory factoryT,
                   ConnectionFactory factoryQ,
                   Topic topicDeEnvio,
                   Queue colaDeRespuesta,
                   String nombreTopicDeEnvio,
                   String nombreColaDeRespuesta)
    throws ExcepcionTecnicaAccesoRecursos
  {
    if ( contextoInicial == null ||
         factoryT == null ||
         factoryQ == null ||
         topicDeEnvio == null ||
         colaDeRespuesta == null
       )
    {
      throw new IllegalArgumentException("Alguno de los argumentos del constructor es nulo");
    } else {
      this.contextoInicial = contextoInicial;
      // The order of assignment matters: factoryQ must be the main factory because crearConexionQ,
      // used by obtenerMensaje, only looks at factory.
      this.factory = factoryQ;
      this.factoryAuxiliar = factoryT;
      this.topicDeEnvio = topicDeEnvio;
      this.colaDeRespuesta = colaDeRespuesta;
      this.configTopicDeEnvio = new TOConfigCanalJMS();
      this.configTopicDeEnvio.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreTopicDeEnvio));
      this.configColaDeRespuesta = new TOConfigCanalJMS();
      this.configColaDeRespuesta.setConfiguracion(ConfiguracionJMS.getConfiguracionJMS().getCanal(nombreColaDeRespuesta));
    }
  }

  /**
   * Returns the _ID set on the sent message. Precedence: auxiliary topic factory first, then queue
   * if the main factory is a QueueConnectionFactory, otherwise topic. For example, a
   * TopicConnectionFactory passed as factoryT makes every call publish, whatever factoryQ is.
   */
  public String enviarMensaje (Object mensaje, String id)
    throws ExcepcionTecnicaJMS
  {
    String resultadoEnvio = null;
    if (factoryAuxiliar != null && factoryAuxiliar instanceof TopicConnectionFactory)
    {
      resultadoEnvio = this.enviarMensajeT(mensaje, id);
    } else {
      if (factory instanceof QueueConnectionFactory) {
        resultadoEnvio = this.enviarMensajeQ(mensaje, id);
      } else {
        resultadoEnvio = this.enviarMensajeT(mensaje, id);
      }
    }
    return resultadoEnvio;
  }

  /**
   * An empty id makes the low-level senders generate a fresh _ID through crearIdentificacion.
   */
  public String enviarMensaje (Object mensaje)
    throws ExcepcionTecnicaJMS
  {
    return this.enviarMensaje(mensaje, "");
  }

  /**
   * A timeout of -1 tells obtenerMensaje to use the timeout from ConfiguracionJMS.
   */
  public Object[] enviarMensajeConRespuesta (Object mensaje)
    throws ExcepcionTecnicaJMS {
      return this.enviarMensajeConRespuesta(mensaje, "", -1);
  }

  public Object[] enviarMensajeConRespuesta (Object mensaje, String id)
    throws ExcepcionTecnicaJMS{
      return this.enviarMensajeConRespuesta(mensaje, id, -1);
  }

  public Object[] enviarMensajeConRespuesta (Object mensaje, int segundosTimeOut)
    throws ExcepcionTecnicaJMS {
      return this.enviarMensajeConRespuesta(mensaje, "", segundosTimeOut);
  }

  /**
   * Returns the two-element array built by obtenerMensaje: the reply's _ID at index 0 and its
   * payload at index 1.
   */
  public Object[] enviarMensajeConRespuesta (Object mensaje, String id, int segundosTimeOut)
    throws ExcepcionTecnicaJMS {
      java.lang.String NOMBRE_METODO = "enviarMensajeConRespuesta()";
      Object[] objAux = new Object[2];
      Transaction saveTx = null;
      TransactionManager txManager = null;
      try {
        // The transaction manager is looked up by JNDI name. A lookup failure becomes
        // FRACC.JMS.TEC.008 with the cause attached, and no transaction is touched.
        txManager = (TransactionManager)ServiceLocatorIP2.getObject("java:comp/UserTransaction");
        try {
          try {
            // Suspends any transaction on the thread so the send and the wait for the reply run
            // outside it. Under JTA, suspend returns null when no transaction is active, and an
            // IllegalStateException is ignored. In both cases saveTx stays null and the finally
            // block resumes nothing.
            saveTx = txManager.suspend();
          } catch (IllegalStateException ignore) {}
          // The reply queue is checked after suspension, so the finally block still resumes the
          // caller's transaction when this throws.
          if (colaDeRespuesta == null) {
            Object[] args = {mensaje, id, new Integer(segundosTimeOut)};
            throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), "enviarMensajeConRespuesta()", args, "");
          } else {
            //enviar el mensaje
            java.lang.String identificador = this.enviarMensaje(mensaje, id);

            //obtener la respuesta
            objAux = this.obtenerMensaje(segundosTimeOut, identificador);

          }
        } finally {
          // Resuming in finally restores the caller's transaction on success and on failure alike.
          // A failure to resume arrives at the SystemException or InvalidTransactionException
          // handlers below.
          if (saveTx != null) {
            txManager.resume(saveTx);
        }
      }
      return objAux;
      } catch (ExcepcionTecnicaJNDI etJNDI) {
        // ExcepcionTecnicaJMS raised by the send or the receive is not caught here and reaches the
        // caller unchanged; only these transaction-related exceptions are wrapped.
        Object[] args = {mensaje, id, new Integer(segundosTimeOut)};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), "enviarMensajeConRespuesta()", args, etJNDI,
                                      "No se pudo obtener el gestor de transacciones");
      } catch (SystemException sEx) {
        Object[] args = {mensaje, id, new Integer(segundosTimeOut)};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), "enviarMensajeConRespuesta()", args, sEx,
                                      "Problemas al suspender o reactivar la transacción");
      } catch (InvalidTransactionException itEx) {
        Object[] args = {mensaje, id, new Integer(segundosTimeOut)};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), "enviarMensajeConRespuesta()", args, itEx,
                                      "Problemas al suspender o reactivar la transacción");
      }
  }

  /**
   * Sends an error marker (_ERROR true, description as payload) to the sending topic or queue,
   * with the same routing precedence as enviarMensaje. The id is set exactly as given and never
   * generated, so a receiver filtering on that _ID gets it. In obtenerMensaje it becomes
   * FRACC.JMS.TEC.002.
   */
  public void enviarMensajeError (java.lang.String descripcionExcepcion, java.lang.String id)
    throws ExcepcionTecnicaJMS
  {
    if (factoryAuxiliar != null && factoryAuxiliar instanceof TopicConnectionFactory)
    {
      this.enviarMensajeErrorT(descripcionExcepcion, id);
    } else {
      if (factory instanceof QueueConnectionFactory) {
        this.enviarMensajeErrorQ(descripcionExcepcion, id);
      } else {
        this.enviarMensajeErrorT(descripcionExcepcion, id);
      }
    }
  }

  /**
   * Delegates with an empty id so a fresh _ID is generated.
   */
  public Collection<String> enviarMensaje(MensajeJMS mensaje)
    throws ExcepcionTecnicaJMS
  {
    return this.enviarMensaje(mensaje, "");
  }

  /**
   * Fills the message's sending context, then sends it. Every route adds exactly one _ID to the
   * returned list or throws, so the collection always has one element.
   */
  public Collection<String> enviarMensaje(MensajeJMS mensaje, String id)
    throws ExcepcionTecnicaJMS
  {
    final java.lang.String metodo = "enviarMensaje()";
    final Object[] args = {mensaje, id};

    LinkedList<String> listaMensajesDevueltos = new LinkedList<String>();

    //Ver si el mensaje debe enviarse por topic o por queue
      //Si el factory auxiliar sólo puede enviar por topics ...
    try {
      // Same routing precedence as enviarMensaje(Object, String).
      if (factoryAuxiliar != null && factoryAuxiliar instanceof TopicConnectionFactory)
      {
        //Obtenemos la configuración del topic de envío definido, si fue definido
        if (configTopicDeEnvio == null) {
          StringBuilder info = new StringBuilder("El topic con nombre ").append(configTopicDeEnvio.getNombre())
                                                                        .append(" no se ha definido en el fichero de configuración de ").append("FRACC y no podrá ser usado por el emisor.");
          throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.005", new String[] {FraccConfigProperties.getRutaNombre(),
                                                                            configTopicDeEnvio.getNombre()}, EmisorJMS.class.getName(), metodo,
                                                                            args, info.toString());
        }
        mensaje.getContextoEnvio().setCanalJMS(configTopicDeEnvio.getNombre());
        // The subapplication is set only when the configured name differs from the empty string.
        if (!("").equals(configTopicDeEnvio.getNombreSubaplicacion())) {
          mensaje.getContextoEnvio().setSubaplicacion(SubaplicacionesHelper.getSubaplicacion(configTopicDeEnvio.getNombreSubaplicacion()));
        }

        //Propagar el appSession activo en el contexto de envío JMS
        this.addDatosAppSessionEnContenedorJMS(mensaje.getContextoEnvio());


        //enviamos el mensaje
        listaMensajesDevueltos.add(this.enviarMensajeT(mensaje, id));
      } else { //Se envía el mensaje por queues
        // Queue route: it relies on configColaDeEnvio, which only the queue-sending constructors
        // fill.
        if (factory instanceof QueueConnectionFactory) {

          if (configColaDeEnvio == null) {
            StringBuilder info = new StringBuilder("La cola de envío")
                                                                        .append(" no se ha definido en el fichero de configuración de ").append("FRACC y no podrá ser usado por el emisor.");
            throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.005", new String[] {FraccConfigProperties.getRutaNombre(),
                                                                            ""}, EmisorJMS.class.getName(), metodo,
                                                                            args, info.toString());
          }
          // The channel name goes into the context before addDatosAppSessionEnContenedorJMS, which
          // reads it back for the thread-local marker.
          mensaje.getContextoEnvio().setCanalJMS(configColaDeEnvio.getNombre());

          //Establecer el atributo subaplicacion del contexto de envío de JMS o bien
          //asociado al propio canal, o bien usado para los mensaje JMS que se usan para los procesos asincronos
          //o bien sin ninguna subaplicación asociada, si la configuración no utiliza subaplicaciones
          Object flagMensajesParaProcesosAsincronos = mensaje.getContextoEnvio().getDatosEnvio().
                                                      get("INDICADOR-MENSAJES-JMS-USADOS-PARA-PROCESOS-ASINCRONOS");
          // Three cases. (1) The async-process flag is true and subapplications are configured:
          // the name comes from the message's own sending data. (2) The channel names a non-empty
          // subapplication: it is validated below. (3) The name is null while subapplications are
          // configured: the send is refused. The flag must be a Boolean, or the cast fails.
          if ( (flagMensajesParaProcesosAsincronos != null) &&
               ((Boolean)flagMensajesParaProcesosAsincronos).booleanValue() &&
               (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()))
          {
            mensaje.getContextoEnvio().setSubaplicacion(SubaplicacionesHelper.getSubaplicacion(
                                                        (String)mensaje.getContextoEnvio().getDatosEnvio().get("fracc.procesos.asincronos.contexto-jms.subaplicacion")));
          } else {
            // Three kinds of name pass: a configured name, the alias for the requesting user's
            // subapplication, or a "configured.PARAMETER" form.
            if (  (configColaDeEnvio.getNombreSubaplicacion() != null) &&
                  !("").equals(configColaDeEnvio.getNombreSubaplicacion()))
            {
              boolean subaplicacionConfigurada = SubaplicacionesHelper.getNombresSubaplicacionesConfiguradas().contains(configColaDeEnvio.getNombreSubaplicacion());
              boolean esSubaplicacionDeUsuarioPeticionario = SubaplicacionesHelper.isAliasSubaplicacionUsuarioPeticionario(configColaDeEnvio.getNombreSubaplicacion());
              boolean esSubaplicacionParametrizada = false;
              if (!subaplicacionConfigurada && !esSubaplicacionDeUsuarioPeticionario) {
                // Worked case: configured names contain "ventas" and the channel says "ventas.ES".
                // That name is not configured itself, its first dot is at index 6, and
                // substring(0, 6) is "ventas", so it is accepted as parameterised. "otra.X" fails
                // unless "otra" is configured.
                if (configColaDeEnvio.getNombreSubaplicacion().indexOf('.') != -1) {
                  if (SubaplicacionesHelper.getNombresSubaplicacionesConfiguradas().contains(
                     configColaDeEnvio.getNombreSubaplicacion().substring(0, configColaDeEnvio.getNombreSubaplicacion().indexOf('.')))) {
                    //Hemos contemplado el caso de que la subaplicación pueda definirse parametrizada con el formato
                    //nombreSubaplicacionConfigurada.PARAMETRO
                    esSubaplicacionParametrizada = true;
                  }
                }
              }

              // None of the three checks matched, so the channel's subapplication is rejected with
              // FRACC.JMS.TEC.005, naming the properties file and the channel.
              if ( !subaplicacionConfigurada && !esSubaplicacionDeUsuarioPeticionario && !esSubaplicacionParametrizada ) {
                StringBuilder info = new StringBuilder("El canal con nombre ").append(configColaDeEnvio.getNombre()).
                                           append(" no ha definido correctamente la subaplicación a utilizar, ya que ha usado ").
                                           append(configColaDeEnvio.getNombreSubaplicacion()).
                                           append(" y en JMS sólo són válidos los nombres configurados de subaplicaciones (fracc.subaplicacion.nombres) o el alias para subaplicacion del usuario peticionario (subaplicacionUsuarioPeticionario).");
                throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.005", new String[] {FraccConfigProperties.getRutaNombre(),
                                                                                  configColaDeEnvio.getNombre()}, EmisorJMS.class.getName(), metodo,
                                                                                  args, info.toString());
              } else {
                // The full name, including any ".PARAMETER" suffix, is passed to getSubaplicacion.
                mensaje.getContextoEnvio().setSubaplicacion(SubaplicacionesHelper.getSubaplicacion(configColaDeEnvio.getNombreSubaplicacion()));
              }
            } else {
              // Only a null name is refused. An empty-string name falls through with no
              // subapplication set and no error, even when subapplications are configured.
              if ((configColaDeEnvio.getNombreSubaplicacion() == null) &&
                  (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado())) {
                //Si el canal no tiene ninguna subaplicación asociada y la
                //aplicación usa subaplicaciones, se lanza una excepción técnica.
                StringBuilder info = new StringBuilder("El canal con nombre ").append(configColaDeEnvio.getNombre()).
                                           append(" no ha definido la subaplicación a utilizar y la aplicación usa subaplicaciones, por lo que no ").
                                           append("se permitirá el envío del mensaje JMS sin indicarle la subaplicación a usar cuando se ejecute la ").
                                           append("operación asociada a dicho envío.");
                throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.020", new String[] {FraccConfigProperties.getRutaNombre()}, EmisorJMS.class.getName(), metodo,
                                                                                  args, info.toString());
              }
            }

          }

          //Propagar el appSession activo en el contexto de envío JMS
          this.addDatosAppSessionEnContenedorJMS(mensaje.getContextoEnvio());


          //enviamos el mensaje
          listaMensajesDevueltos.add(this.enviarMensajeQ(mensaje, id));
        } else {

          // Fallback topic route, taken when the main factory is not a QueueConnectionFactory; it
          // sets the context as the auxiliary topic route does.
          if (configTopicDeEnvio == null) {
            StringBuilder info = new StringBuilder("El topic con nombre ").append(configTopicDeEnvio.getNombre())
                                                                        .append(" no se ha definido en el fichero de configuración de ").append("FRACC y no podrá ser usado por el emisor.");
            throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.005", new String[] {FraccConfigProperties.getRutaNombre(),
                                                                            configTopicDeEnvio.getNombre()}, EmisorJMS.class.getName(), metodo,
                                                                            args, info.toString());
          }
          mensaje.getContextoEnvio().setCanalJMS(configTopicDeEnvio.getNombre());
          if (!("").equals(configTopicDeEnvio.getNombreSubaplicacion())) {
          mensaje.getContextoEnvio().setSubaplicacion(SubaplicacionesHelper.getSubaplicacion(configTopicDeEnvio.getNombreSubaplicacion()));
          }

          //Propagar el appSession activo en el contexto de envío JMS
          this.addDatosAppSessionEnContenedorJMS(mensaje.getContextoEnvio());

          //enviamos el mensaje
          listaMensajesDevueltos.add(this.enviarMensajeT(mensaje, id));
        }
      }
    } catch (ExcepcionTecnicaAccesoRecursos e) {
      // Failures reading configuration during subapplication handling become FRACC.JMS.TEC.020.
      // Any ExcepcionTecnicaJMS thrown above passes through uncaught.
      StringBuilder info = new StringBuilder("Fallo al intentar obtener algún dato del fichero de propiedades ").
                                 append(FraccConfigProperties.getRutaNombre());
      throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.020", new String[] {FraccConfigProperties.getRutaNombre()}, EmisorJMS.class.getName(), metodo,
                                                                                args, info.toString());
    }

    //Eliminar del threadLocal la marca que indica si se ha producido una acción de conexión JMS
    MarcadorConexion.eliminarMarcaAccionJMS();

    // The thread-local JMS marker is cleared just before this return, only after a successful
    // send; if an exception escapes earlier, the marker set by addDatosAppSessionEnContenedorJMS
    // is left in place.
    return listaMensajesDevueltos;
  }

  /**
   * The -1 timeout selects the configured timeout in obtenerMensaje.
   */
  public Collection enviarMensajeConRespuesta(MensajeJMS mensaje)
    throws ExcepcionTecnicaJMS
  {
    return this.enviarMensajeConRespuesta(mensaje, "", -1);
  }

  public Collection enviarMensajeConRespuesta(MensajeJMS mensaje, String id)
    throws ExcepcionTecnicaJMS
  {
    return this.enviarMensajeConRespuesta(mensaje, id, -1);
  }

  public Collection enviarMensajeConRespuesta(MensajeJMS mensaje, int segundosTimeOut)
    throws ExcepcionTecnicaJMS
  {
    return this.enviarMensajeConRespuesta(mensaje, "", segundosTimeOut);
  }

  /**
   * Returns a list of the Object[] pairs from obtenerMensaje, one per _ID sent, in send order.
   */
  public Collection enviarMensajeConRespuesta(MensajeJMS mensaje, String id, int segundosTimeOut)
    throws ExcepcionTecnicaJMS
  {
    final java.lang.String metodo = "enviarMensajeConRespuesta()";
      final Object[] args = {mensaje, id, new Integer(segundosTimeOut)};
    LinkedList listaMensajesDevueltos = new LinkedList();
    Transaction saveTx = null;
    TransactionManager txManager = null;
    try {
      txManager = (TransactionManager)ServiceLocatorIP2.getObject("java:comp/UserTransaction");
      try {

            try {
              // Same suspension as the Object variant. Here a failure of suspend other than
              // IllegalStateException is caught by the generic handler below, and reaches the caller
              // as ExcepcionTecnicaJMS.
              saveTx = txManager.suspend();
            } catch (IllegalStateException ignore) {}

          // The TEC.008 thrown here is caught by the generic handler below and rethrown as the
          // same object after being traced.
          if (colaDeRespuesta == null) {
            //No hay cola de respuesta definida
            throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), metodo, args, "");
          } else {
            //enviar los mensajes
            java.util.Collection identificadoresRespuesta = this.enviarMensaje(mensaje, id);
            //obtener las respuestas
            java.util.Iterator it = identificadoresRespuesta.iterator();
            // Each _ID gets its own blocking obtenerMensaje call, so the total wait can reach the
            // timeout times the number of ids.
            while (it.hasNext()) {
              listaMensajesDevueltos.add(this.obtenerMensaje(segundosTimeOut, (String)it.next()));
            }
          }


      } catch (Exception e) {
        //Cualquier fallo se traza y se lanza al llamante
        StringBuilder info = new StringBuilder("Se produjo una excepción que ha impedido enviar el mensaje. La excepción producida fue: ").
                                 append(UtilidadesExcepciones.getDetalleExcepcion(e, true, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA));
        // Every failure inside the suspended section is traced as a warning before leaving the
        // method.
        Traza.warn("FRACC.JMS", EmisorJMS.class, metodo, info.toString(), e);

        // An ExcepcionTecnicaJMS keeps its code; anything else is wrapped as FRACC.JMS.TEC.008
        // with the traced detail as information.
        throw (e instanceof ExcepcionTecnicaJMS) ? (ExcepcionTecnicaJMS) e
                                                 : new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), metodo, args, e, info.toString());
      } finally {
            // Runs after the generic catch, so the transaction is resumed even when the rethrow
            // above is under way.
            if (saveTx != null) {
              txManager.resume(saveTx);
          }
      }

      return listaMensajesDevueltos;
    } catch (ExcepcionTecnicaJNDI etJNDI) {
        // The lookup happens before the inner try, so at this point there is no suspended
        // transaction to restore.
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), metodo, args, etJNDI,
                                      "No se pudo obtener el gestor de transacciones");
    } catch (SystemException sEx) {
        // The inner catch takes everything thrown by suspend and by the body, so these two
        // handlers only receive failures of resume in the finally block.
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), metodo, args, sEx,
                                      "Problemas al suspender o reactivar la transacción");
    } catch (InvalidTransactionException itEx) {
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.008", EmisorJMS.class.getName(), metodo, args, itEx,
                                      "Problemas al suspender o reactivar la transacción");
    }
  }

  public String toString() {

    // The reflection output covers every instance field, including the JMS objects and the channel
    // configurations.
    return "{" + this.getClass().getName() + " >>> [" + ToStringBuilder.reflectionToString(this) + "]}";
  }

  /**
   * Returns the configuration stored for the requested channel kind, which is null when the
   * constructor did not take that channel.
   */
  public TOConfigCanalJMS getConfigCanalJMS(int tipoCanal) {
    TOConfigCanalJMS configCanalJMS = null;
    switch (tipoCanal) {
      case COLA_ENVIO:
        configCanalJMS = configColaDeEnvio;
        break;
      case COLA_RESPUESTA:
        configCanalJMS = configColaDeRespuesta;
        break;
      case TOPIC_ENVIO:
        configCanalJMS = configTopicDeEnvio;
        break;
      default:
        configCanalJMS = configColaDeEnvio;
        break;
    }
    return configCanalJMS;
  }

  /**
   * Topic connections prefer the auxiliary factory when it is a TopicConnectionFactory; otherwise
   * the main factory is cast. A JMSException becomes FRACC.JMS.TEC.007.
   */
  protected TopicConnection crearConexionT()
    throws ExcepcionTecnicaJMS
  {
    TopicConnection conexion = null;
    try {
      if (factoryAuxiliar != null && factoryAuxiliar instanceof TopicConnectionFactory) {
        //se envía el mensaje a través de un topic
        conexion = ((TopicConnectionFactory)factoryAuxiliar).createTopicConnection();
      } else {
        //Se usa el factory principal
        conexion = ((TopicConnectionFactory)factory).createTopicConnection();
      }
      return conexion;
    } catch (JMSException jmse) {
        String[] attrs = {factory.getClass().getName()};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.007", attrs, EmisorJMS.class.getName(), "crearConexionT", new Object[0],
                                      jmse, "");
    }
  }

  /**
   * Queue connections always come from the main factory; a JMSException becomes FRACC.JMS.TEC.004.
   */
  protected QueueConnection crearConexionQ()
    throws ExcepcionTecnicaJMS
  {
    try {
      return ((QueueConnectionFactory) factory).createQueueConnection();
    } catch (JMSException jmse) {
        String[] attrs = {factory.getClass().getName()};
      throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.004", attrs, EmisorJMS.class.getName(), "crearConexionQ", new Object[0],
                                    jmse, "");
    }
  }

  //Métodos privados
  private synchronized Object[] obtenerMensaje(int segundosTimeOut, java.lang.String id) throws ExcepcionTecnicaJMS {
      //Recibir la respuesta
    final Object[] args = {new Integer(segundosTimeOut), id};
    // Blocks until a reply matching the wanted _ID arrives on the reply queue. The method is
    // synchronized on the instance, so concurrent reply waits on one emitter run one after
    // another.
    final java.lang.String metodo = "obtenerMensaje()";
    // The connection is created before the try, so a failure here throws TEC.004 without reaching
    // the finally block.
    QueueConnection conexion = crearConexionQ();
    QueueSession sesion = null;
    try {
        // With CLIENT_ACKNOWLEDGE a message counts as consumed only when acknowledge is called. A
        // reply rejected by an exception other than the error case is closed unacknowledged, and
        // JMS then lets the provider redeliver it.
        sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
        // The selector makes the provider hand over only messages whose _ID matches; other replies
        // stay on the queue for other waiters.
        QueueReceiver receptorMensaje = sesion.createReceiver(colaDeRespuesta, selectorIdentificacion(id));
        Message mensaje = null;
        Object[] respuesta = null;
        // A JMS connection delivers nothing to receivers until it is started, so this must come
        // before receive.
        conexion.start();
        // The loop repeats while the received _ID differs from the wanted one; with the selector
        // in place the first message normally matches. For example, id "1700" gives selector "_ID
        // = '1700'", and a reply with _ID "1700" ends the loop.
        do {
           // Seconds become milliseconds, so 30 waits 30000 ms. Under JMS, receive(0) blocks with
           // no limit, so a zero timeout, given or configured, waits forever.
           if (segundosTimeOut != -1) {
              mensaje = receptorMensaje.receive(segundosTimeOut * 1000);
            } else {
              int timeOut = ConfiguracionJMS.getConfiguracionJMS().getTimeOut();
            mensaje = receptorMensaje.receive(timeOut * 1000);
            }

          // A null message means the wait expired with no matching reply.
          if (mensaje == null) {
              throw new ExcepcionTecnicaJMS ("FRACC.JMS.TEC.009", EmisorJMS.class.getName(), metodo,
               args, "El mensaje recibido vale null. Puede que se haya excedido el tiempo de espera en la respuesta de la clase AccionJMS suscrita");
          }
          // Only ObjectMessage replies are accepted; any other type becomes FRACC.JMS.TEC.011 and
          // is left unacknowledged.
          if ( !(mensaje instanceof ObjectMessage)) {
            throw new ExcepcionTecnicaJMS ("FRACC.JMS.TEC.011", EmisorJMS.class.getName(), metodo, args, "");
          }

          ObjectMessage m = (ObjectMessage) mensaje;
          // An error reply carries its description as a String payload, which is attached to the
          // exception as MENSAJE_ERROR_JMS. It is acknowledged first so it is not redelivered.
          if (m.getStringProperty("_ERROR")!= null && m.getBooleanProperty("_ERROR")){
            java.lang.String mensajeError = (java.lang.String)m.getObject();
            ExcepcionTecnicaJMS etJMS = new ExcepcionTecnicaJMS ("FRACC.JMS.TEC.002", EmisorJMS.class.getName(), metodo,
                                                                 args, "Se produjo un error al obtener un mensaje");
            etJMS.setDatoAdicional ("MENSAJE_ERROR_JMS", mensajeError);
            mensaje.acknowledge();
            throw etJMS;
          }
          respuesta = new Object[2];
          respuesta[0] = m.getStringProperty("_ID");
          respuesta[1] = m.getObject();

        } while (id == null ? respuesta[0] != null : !id.equals(respuesta[0]));
        // Under CLIENT_ACKNOWLEDGE this acknowledges the messages consumed by the session so far,
        // which here is only the accepted reply.
        mensaje.acknowledge();
        return respuesta;
    } catch (JMSException jmse) {
          // JMS failures become FRACC.JMS.TEC.001; a failure reading the configured timeout
          // becomes FRACC.JMS.TEC.000 naming the properties file.
          throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.001", EmisorJMS.class.getName(), metodo, args, jmse, "");
    } catch (ExcepcionTecnicaAccesoRecursos etAR){
      String[] atribs = {FraccConfigProperties.getRutaNombre()};
        throw new ExcepcionTecnicaJMS ("FRACC.JMS.TEC.000", atribs, EmisorJMS.class.getName(), metodo, args, etAR, "");
    } finally {
          try {
          // Closing the connection also closes its session and receiver under JMS. A close failure
          // is only traced and never replaces the exception already thrown.
          conexion.close();
        } catch (JMSException jmsEx) {
          Traza.error("FRACC.JMS", EmisorJMS.class, "obtenerMensaje()",
                      "Ocurrió un error al tratar de cerrar la conexión JMS (QueueConnection).", jmsEx);
      }
    }
  }

  /**
   * The last _ID handed out, shared by all instances and only changed inside the class-level lock
   * of siguienteIdentificador.
   */
  private static long ultimoIdentificador = 0;

  /**
   * Worked case: two calls in the same millisecond 5000 return 5000 and then 5001. If the clock
   * then reads 4990, the result is 5002.
   */
  private static synchronized long siguienteIdentificador() {
    long instante = new Date().getTime();
    ultimoIdentificador = (instante > ultimoIdentificador) ? instante : ultimoIdentificador + 1;
    return ultimoIdentificador;
  }

  /**
   * Builds the receiver selector. Single quotes are doubled to fit the JMS selector string-literal
   * syntax, so "a'b" gives "_ID = 'a''b'". A null id matches messages without an _ID.
   */
  private static String selectorIdentificacion(java.lang.String id) {
    if (id == null) {
      return "_ID IS NULL";
    }
    return "_ID = '" + id.replace("'", "''") + "'";
  }

  /**
   * Stamps the message with a generated _ID; a JMSException while setting it becomes
   * FRACC.JMS.TEC.010.
   */
  private void crearIdentificacion(Message mensaje)
    throws ExcepcionTecnicaJMS
  {
    // The generated _ID is the current time in milliseconds as a decimal string, so a clock
    // reading of 1234567 gives "1234567". Within this JVM, a reading not above the last _ID given
    // takes the last one plus one, so no two messages receive the same _ID.
    java.lang.String tokenIdentificacion = Long.toString(siguienteIdentificador());
    try {
      mensaje.setStringProperty("_ID", tokenIdentificacion);
    } catch (JMSException jmse) {
      Object[] args = {mensaje};
      throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.010", EmisorJMS.class.getName(), "crearIdentificacion()", args, jmse, "");
    }
  }

  /**
   * Publishes one ObjectMessage to topicDeEnvio and returns its _ID. The connection is created
   * outside the try, so a TEC.007 from crearConexionT skips the finally block.
   */
  private java.lang.String enviarMensajeT(Object mensaje, java.lang.String id)
    throws ExcepcionTecnicaJMS
  {
    final java.lang.String metodo = "enviarMensajeT()";
    final Object[] args = {mensaje, id};
    java.lang.String identificadorMsj = null;
    TopicConnection conexion = crearConexionT();
    TopicSession sesion = null;
    try {
        sesion = conexion.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        TopicPublisher sesionEnvio = sesion.createPublisher(topicDeEnvio);
        ObjectMessage msj = sesion.createObjectMessage();
        // Only the empty string triggers generation; any other id is set as given, which lets a
        // caller choose the key a reply will be matched by.
        if (("").equals(id)) {
            crearIdentificacion(msj);
        } else {
            msj.setStringProperty("_ID", id);
        }
        // The payload must implement Serializable; otherwise the cast throws ClassCastException,
        // which is not wrapped, though the finally block still closes the connection.
        msj.setObject((java.io.Serializable)mensaje);
        sesionEnvio.publish(msj);

        // Reading the property back returns the same value in the generated case and in the given
        // case.
        identificadorMsj = msj.getStringProperty("_ID");
        StringBuilder info = new StringBuilder("Enviado mensaje con ID=").append(identificadorMsj).append(" a través del asunto (topic) configurado como ").
                                 append(this.configTopicDeEnvio.toString());
        Traza.debug("FRACC.JMS", EmisorJMS.class, metodo, info.toString());
    } catch (JMSException jmse) {
        throw new ExcepcionTecnicaJMS ("FRACC.JMS.TEC.001", EmisorJMS.class.getName(), metodo, args, jmse,
                                       "Ocurrió un problema con JMS que impidió enviar el mensaje.");
    } finally {
          try {
          conexion.close();
        } catch (JMSException jmsEx) {
          Traza.error("FRACC.JMS", EmisorJMS.class, "enviarMensajeT()",
                      "Ocurrió un error al tratar de cerrar la conexión JMS (TopicConnection).", jmsEx);
      }
    }
    return identificadorMsj;
  }

  /**
   * Queue counterpart of enviarMensajeT: it sends to colaDeEnvio with the same _ID rule, and JMS
   * failures become FRACC.JMS.TEC.001.
   */
  private java.lang.String enviarMensajeQ(Object mensaje, java.lang.String id)
    throws ExcepcionTecnicaJMS
  {
    QueueConnection conexion = crearConexionQ();
    QueueSession sesion = null;
    try {
        sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
        QueueSender enviaACola = sesion.createSender(colaDeEnvio);
        ObjectMessage msj = sesion.createObjectMessage();

        if (("").equals(id)) {
            crearIdentificacion(msj);
        } else {
            msj.setStringProperty("_ID", id);
        }
        msj.setObject((java.io.Serializable)mensaje);
        enviaACola.send(msj);

        java.lang.String identificadorMsj = msj.getStringProperty("_ID");
        StringBuilder info = new StringBuilder("Enviado mensaje con ID=").append(identificadorMsj).append(" a través de la cola (queue) configurada como ").
                                 append(this.configColaDeEnvio.toString());
        Traza.debug("FRACC.JMS", EmisorJMS.class, "enviarMensajeQ()", info.toString());
        return identificadorMsj;
    } catch (JMSException jmse) {
        Object[] args = {mensaje, id};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.001", EmisorJMS.class.getName(), "enviarMensajeQ()", args, jmse, "");
    } finally {
          try {
          conexion.close();
        } catch (JMSException jmsEx) {
          Traza.error("FRACC.JMS", EmisorJMS.class, "enviarMensajeQ()",
                      "Ocurrió un error al tratar de cerrar la conexión JMS (QueueConnection).", jmsEx);
      }
    }
  }

  /**
   * The connection is created inside the try, so conexion may still be null in the finally block,
   * hence the guard. JMS defines close on an already closed connection as doing nothing, so the
   * close after publishing and the one in finally can both run.
   */
  private void enviarMensajeErrorT(java.lang.String descripcionExcepcion, java.lang.String id)
    throws ExcepcionTecnicaJMS
  {
    TopicSession sesion = null;
    TopicConnection conexion = null;
    try {
        conexion = crearConexionT();
        sesion = conexion.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        TopicPublisher sesionEnvio = sesion.createPublisher(topicDeEnvio);
        ObjectMessage msj = sesion.createObjectMessage();
        // The caller's id is copied unchanged so that a receiver waiting with that _ID picks up
        // the error instead of timing out.
        msj.setStringProperty("_ID", id);
        msj.setBooleanProperty("_ERROR", true);
        msj.setObject(descripcionExcepcion);
        sesionEnvio.publish(msj);
        conexion.close();
    } catch (JMSException jmse) {
        Object[] args = {descripcionExcepcion, id};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.001", EmisorJMS.class.getName(), "enviarMensajeErrorT()", args, jmse, "");
    } finally {
          try {
          if (conexion != null) {
            conexion.close();
          }
        } catch (JMSException jmsEx) {
          Traza.error("FRACC.JMS", EmisorJMS.class, "enviarMensajeErrorT()",
                      "Ocurrió un error al tratar de cerrar la conexión JMS (TopicConnection).", jmsEx);
      }
    }
  }

  /**
   * Queue counterpart of enviarMensajeErrorT: it sends the _ERROR marker to colaDeEnvio and closes
   * the connection only in finally.
   */
  private void enviarMensajeErrorQ(java.lang.String descripcionExcepcion, java.lang.String id)
    throws ExcepcionTecnicaJMS
  {
    QueueSession sesion = null;
    QueueConnection conexion = null;
    try {
        conexion = crearConexionQ();
        sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
        QueueSender enviaACola = sesion.createSender(colaDeEnvio);
        ObjectMessage msj = sesion.createObjectMessage();
        msj.setStringProperty("_ID", id);
        msj.setBooleanProperty("_ERROR", true);
        msj.setObject(descripcionExcepcion);
        enviaACola.send(msj);
    } catch (JMSException jmse) {
        Object[] args = {descripcionExcepcion, id};
        throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.001", EmisorJMS.class.getName(), "enviarMensajeErrorQ", args, jmse, "");
    } finally {
          try {
          if (conexion != null) {
            conexion.close();
          }
        } catch (JMSException jmsEx) {
          Traza.error("FRACC.JMS", EmisorJMS.class, "enviarMensajeErrorQ()",
                      "Ocurrió un error al tratar de cerrar la conexión JMS (QueueConnection).", jmsEx);
      }
    }
  }

  /**
   * Marks the thread-local with a JMS action for the context's channel and attaches the active app
   * session to the context. It must run after setCanalJMS so the marker gets the channel name.
   */
  private void addDatosAppSessionEnContenedorJMS(ContextoEnvioJMS contextoEnvio) {
    //Propagar en el ThreadLocal MarcadorConexion que se ha producido una acción de conexión JMS
    //y el appSession activo en el contexto de envío JMS
    MarcadorConexion.crearMarcaAccionJMS(contextoEnvio.getCanalJMS(), "");
    ContenedorJMSAppSession.setAppSession(contextoEnvio, ControlAppSession.getControlAppSession().getAppSessionActiva());
  }
}
