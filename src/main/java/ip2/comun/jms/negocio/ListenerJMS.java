package ip2.comun.jms.negocio;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ContenedorJMSAppSession;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.RequestContext;
import ip2.comun.appsession.negocio.RequestContextUtil;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.jms.control.IAccionJMS;
import ip2.comun.jms.negocio.utilidades.ConfiguracionJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Clase que escucha y recoge mensajes de un topic JMS para pasarselos a las instancias correspondientes de 
 * AccionJMS que procesar\u00e1n su contenido.
 *  
 */
public class ListenerJMS implements MessageListener {

	private static final String ESTA_CLASE = ListenerJMS.class.getName();

	private Context contextoInicial;
	private TopicSession sesion;
	private TopicConnection conexion;
	private TopicConnectionFactory factory;
	private Topic topicMensajes;
	private String nombreTopicMensajes;

	private Traza traza = new Traza(ListenerJMS.class);


	protected ListenerJMS() {
	}
	/**
	 * Constructor con par\u00e1metros de la clase.
	 * @param factory {@link String} con el nombre JNDI asociado al {@link TopicConnectionFactory}
	 *                de la cola.
	 * @param locationTopic {@link String} con el nombre JNDI asociado al Topic asociado al canal de comunicaci\u00f3n.
	 * @param nombreTopic {@link String} con el nombre del topic
	 * @throws ExcepcionTecnicaJMS si ocurre un problema al conectar con el topic.
	 */
	public ListenerJMS(String factory, String locationTopic, String nombreTopic) throws ExcepcionTecnicaJMS {
		super();
		if (factory != null && locationTopic != null && nombreTopic != null) {
			try  {
				//Obtengo las "fabricas de conexiones" 
				//y los destinos (los topics asociados). 
				contextoInicial = new InitialContext();
				this.factory = (TopicConnectionFactory)contextoInicial.lookup(factory);
				topicMensajes = (Topic)contextoInicial.lookup(locationTopic);
				nombreTopicMensajes = nombreTopic;
			} catch (NamingException nEx) {
				Object[] args  = {factory, nombreTopic};
				throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.003", ESTA_CLASE, "ListenerJMS()", args, nEx, 
						"No se pudo obtener del contexto JNDI el TopicConnectionFactory="+factory
						+" o el topic="+nombreTopic);
			}
		} else {
			throw new IllegalArgumentException("No se puede crear un Listener si alguno de los argumentos que necesita es nullo");
		}	
	}
	
	/**
	 * M\u00e9todo para realizar la suscripci\u00f3n de un Listener que se encargar\u00e1 de recibir y procesar los mensajes 
	 * enviados por alg\u00fan Emisor del topic al que se est\u00e1 subscribiendo al Listener actual.
	 * @throws ExcepcionTecnicaJMS si se produce un error indicado por el proveedor JMS.
	 */
	public void suscribir() throws ExcepcionTecnicaJMS {
		TopicSubscriber suscriptor = null;
		TopicConnection conexion = null;

		try {
			conexion = factory.createTopicConnection();
			sesion = sesion;
			// el primero indica si somos una sesion transacional
			// el segundo indica el modo en el que recibimos los mensajes.
			sesion = conexion.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);			
			suscriptor = sesion.createSubscriber(topicMensajes);
			//Poner el listener a escuchar por el canal:
			suscriptor.setMessageListener(this);
			conexion.start();
			this.conexion = conexion;
		} catch (JMSException e) {
			if (conexion != null) {
				try {
					conexion.close();
				} catch (JMSException cEx) {
					traza.warn("FRACC.JMS", "suscribir()", "No se pudo cerrar la conexión JMS", cEx);
				}
			}
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.012", ESTA_CLASE,
					"suscribir()", e, "");
		}
	}		
	/**
	 * Cierra la conexi\u00f3n de la suscripci\u00f3n hecha con {@link #suscribir()}: el Listener deja de recibir mensajes.
	 */
	public void cerrar() {
		if (conexion != null) {
			try {
				conexion.close();
			} catch (JMSException cEx) {
				traza.warn("FRACC.JMS", "cerrar()", "No se pudo cerrar la conexión JMS", cEx);
			}
		}
	}

	/**
	 * M\u00e9todo que recibe y distribuye los mensajes a los que son subscritos al topic escuchado por el 
	 * Listener.
 	 * En este caso pasa el contenido del mensaje al Listener 
	 * espec\u00edfico que se ocupa de procesar los mensajes recibidos en estos momentos 
	 * por el topic actual.
	 * @param mensajeRecibido {@link Message} con el contenido del mensaje recibido.
	 */
	public void onMessage(Message mensajeRecibido){
		String prueba="String";
		try{	
			traza.debug("FRACC.JMS", "onMessage()", 
					"Se recibió un mensaje en el listener asociado a "+topicMensajes.getTopicName());

			ObjectMessage objectMessegeRecibido = (ObjectMessage)mensajeRecibido;
			
			Serializable objetoRecibido = objectMessegeRecibido.getObject();
			Serializable mensajeFRACC = null;
			if (objetoRecibido instanceof MensajeJMS) {
				mensajeFRACC = ((MensajeJMS)objetoRecibido).getMensaje();
			} else {
				mensajeFRACC = objetoRecibido;
			}

			if (mensajeFRACC.equals("#islsnrup#")) {
					IEmisorJMS jms=null;
					jms = GestorJMS.crearEmisor("ColaControl");						 
					MensajeJMS mensajeRespuesta = new MensajeJMS("#isUP#");
					jms.enviarMensaje(mensajeRespuesta,objectMessegeRecibido.getStringProperty("_ID"));
			} else if (mensajeRecibido instanceof ObjectMessage) {
						
						Object[] msj = {objectMessegeRecibido.getStringProperty("_ID"),objetoRecibido};
				
						ejecutarAccionJMS(nombreTopicMensajes, msj);
			}
		} catch (JMSException jmsEx) {
			traza.error("FRACC.JMS", "onMessage()", 
					"Ocurrió un problema al recibir un mensaje y antes de pasárselo a la AccionJMS para que lo procesara.", 
					jmsEx);
		} catch (ExcepcionTecnicaJMS etJMS) {
			traza.warn("FRACC.JMS","onMessage()",
						"Ocurrió un fallo al dar respuesta a un mensaje de control. El error fue "+etJMS.getInformacionCompleta(), 
						etJMS);
		} catch (Throwable t) {
			traza.warn("FRACC.JMS","onMessage()",
					"Ocurrió un fallo al recibir un mensaje. El error fue "+t.getMessage(), 
					t);
		}
	}


	/**
	 * M\u00e9todo donde se ejecuta la acci\u00f3n JMS asociada al canal.
	 * @param canal {@link String} con el nombre del canal
	 * @param mensaje Object[] con cada mensaje como elemento del array y el identificador del 
	 * 								 mensaje en su primer elemento.
	 */
	public void ejecutarAccionJMS(String canal, Object[] mensaje) {
		IAccionJMS jmsaccion = null;
		
		if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
			this.setDatosSubaplicacionesEnAppSession(mensaje);
		}
		
		
		try {
			jmsaccion = getInstancia(canal);
		} catch (RuntimeException rtEx) {
			// No hay instancia de la acci\u00f3n: se informa del canal
			String[] atribs = {canal};
			Object[] args = {canal, mensaje};
			ExcepcionTecnica et = new ExcepcionTecnica("FRACC.JMS.TEC.015", atribs, 
					ESTA_CLASE, "ejecutarAccionJMS()", args, rtEx,
					"Problema ocurrido al obtener la instancia de AccionJMS");
			this.gestionarExcepciones(et, mensaje);			
		}  catch (Throwable t) {
			this.gestionarExcepciones(t, mensaje);
		}		
		
		try {
			if (jmsaccion != null) jmsaccion.ejecutar((String)mensaje[0], mensaje[1]);
		} catch (RuntimeException rtEx) {
			String[] atribs = {jmsaccion.getClass().getName()};
			Object[] args = {canal, mensaje};
			ExcepcionTecnica et = new ExcepcionTecnica("FRACC.JMS.TEC.015", atribs, 
					ESTA_CLASE, "ejecutarAccionJMS()", args, rtEx,
					"Problema ocurrido al ejecutar AccionJMS");
			this.gestionarExcepciones(et, mensaje, jmsaccion.getCanalRespuesta());
		} catch (Throwable t) {
			this.gestionarExcepciones(t, mensaje, jmsaccion.getCanalRespuesta());
		} finally {			
			this.borraAtributoSubaplicacionDeAppSession(mensaje);
		}
	}

	/**
	 * M\u00e9todo que devuelve la instancia de la acci\u00f3n JMS asociada al canal actual.
	 * @param canal {@link String} con el nombre del canal.
	 * @return instancia de la ACCI\u00d3N JMS configurada para el canal.
	 * @throws ExcepcionTecnicaJMS si ocurre cualquier problema con la clase a instanciar o con el fichero de 
	 * configuraci\u00f3n.
	 */	
	public static IAccionJMS getInstancia(String canal) throws ExcepcionTecnicaJMS {		
		final String metodo = "getInstancia()";
		Object[] argums = {canal};
		
		IAccionJMS instanciaAccionJMS = null;
		String nombreClase = null;
		TOConfigCanalJMS canalJMS = null;

		try {
			canalJMS = ConfiguracionJMS.getConfiguracionJMS().getCanal(canal);
			if (canalJMS == null) {
				StringBuffer info = new StringBuffer("El canal ");
				info.append(canal).append(" no está definido en el fichero ").append(FraccConfigProperties.getRutaNombre())
				    .append(" por lo que no podrá ejecutarse la acción JMS que debería estar asociada a él ");
				throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.019", 
											  new String[]{FraccConfigProperties.getRutaNombre(),
						  						           FraccConfigProperties.getClave("jms.cola", canal, "accion")}, 
											  ESTA_CLASE, metodo, argums, info.toString());
			}
			
			nombreClase = canalJMS.getAccionJMS();
			
			if (nombreClase == null || "".equals(nombreClase)) {
				StringBuffer info = new StringBuffer("La acción asociada al canal ");
				info.append(canal).append(" no está definida en el fichero ").append(FraccConfigProperties.getRutaNombre())
				    .append(" por lo que no podrá ejecutarse la acción JMS que debería estar asociada a él.");
				throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.011", 
											  new String[]{nombreClase}, ESTA_CLASE, metodo, argums, info.toString());			
			}
								
			//Se obtiene directamente la clase para poder obtener la instancia
			instanciaAccionJMS = (IAccionJMS) ListenerJMS.class.getClassLoader().loadClass(nombreClase).newInstance();
			
		} catch (ClassNotFoundException cnfEx) {
			StringBuffer info = new StringBuffer("No se podrá ejecutar la acción JMS asociada al canal  ");
			info.append(canal).append(" porque no se encontró la clase encargada de ello. ")
				.append("Clase que no pudo ser encontrada: ").append(nombreClase).append(". ")
				.append("Datos del canal de comunicación: ").append(canalJMS.toString()).append(". ");
			throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.011", new String[]{nombreClase}, ESTA_CLASE, 
					                      metodo, argums, cnfEx, info.toString());
		} catch (IllegalAccessException iaEx) {
			StringBuffer info = new StringBuffer("No se podrá ejecutar la acción JMS asociada al canal  ");
			info.append(canal).append(" porque no se pudo acceder la clase encargada de ello. ")
				.append("Clase que no pudo ser accedida: ").append(nombreClase).append(". ")
				.append("Datos del canal de comunicación: ").append(canalJMS.toString()).append(". ");
			throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.012", new String[]{nombreClase}, ESTA_CLASE, 
					                      metodo, argums, iaEx, info.toString());			
		} catch (InstantiationException iEx ) {
			StringBuffer info = new StringBuffer("No se podrá ejecutar la acción JMS asociada al canal  ");
			info.append(canal).append(" porque no pudo instanciarse la clase encargada de ello. ")
				.append("Clase que no pudo ser instanciada: ").append(nombreClase).append(". ")
				.append("Datos del canal de comunicación: ").append(canalJMS.toString()).append(". ");
			throw new ExcepcionTecnicaJMS("FRACC.REC.TEC.013", new String[]{nombreClase}, ESTA_CLASE, 
					                      metodo, argums, iEx, info.toString());						
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			String[] atribs = {FraccConfigProperties.getRutaNombre()};
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.000", atribs, ESTA_CLASE, 
										  metodo, argums, etAR, "");				
		}
		return instanciaAccionJMS;
	}
	
	/**
	 * M\u00e9todo que gestiona las excepciones que ocurren al obtener una acci\u00f3n JMS, 
	 * sin canal por el que devolver el error.
	 * @param ex con la excepci\u00f3n producida.
	 * @param mensaje Object[] con cada mensaje como elemento del array y el identificador del 
	 * 								 mensaje en su primer elemento.
	 */
	private void gestionarExcepciones(Throwable ex, Object[] mensaje) {
		this.gestionarExcepciones(ex, mensaje, null);
	}
	
	/**
	 * M\u00e9todo que gestiona las excepciones que ocurren al ejecutar una acci\u00f3n JMS. Si se indica 
	 * un canal, env\u00eda por \u00e9l el mensaje de error.
	 * @param ex con la excepci\u00f3n producida.
	 * @param mensaje con el mensaje JMS cuyo procesamiento provoc\u00f3 la excepci\u00f3n.
	 * @param canal con el canal por el que se deber\u00e1 devolver el mensaje al cliente.
	 */
	private void gestionarExcepciones(Throwable ex, Object[] mensaje, String canal) {
		String mensajeExcepcion = GestorExcepciones.procesarExcepcion(ex);
		IEmisorJMS emisor = null;
		StringBuffer info = new StringBuffer("Ocurrió un problema");
			
		try {
			if (canal != null) {
				emisor = GestorJMS.crearEmisor(canal);
				emisor.enviarMensajeError(mensajeExcepcion, mensaje[0].toString());
			} else {
				info.append(" al instanciar una AccionJMS y el mensaje extraído del canal no será procesado. ");
				info.append(" El mensaje no procesado tenía ID=").append(mensaje[0].toString());
				info.append(" y su contenido era ").append(mensaje[1].toString());	
				traza.error("FRACC.JMS", "gestionarExcepcionesYEnviarMensaje()", 
						info.toString(), 
						ex);
			}
		} catch (ExcepcionTecnicaJMS etJMS) {
			info.append("al ejecutar una AccionJMS y no se pudo enviar el mensaje de error correspondiente.");
			info.append(" El texto del error producido es ").append(mensajeExcepcion);
			traza.error("FRACC.JMS", "gestionarExcepcionesYEnviarMensaje()", 
					info.toString(), 
					etJMS);
		} 
	}
		

	private void setDatosSubaplicacionesEnAppSession(Object[] msj) {
		if(msj[1] instanceof MensajeJMS){		
			RequestContext requestContext = RequestContextUtil.getRequestContextFactory().getRequestContext();
		 	
		 	if (requestContext == null) requestContext = RequestContextUtil.getRequestContextFactory().create();	
		 	//appSession Asociada al envio.
		 	AppSession session = ContenedorJMSAppSession.getAppSession(((MensajeJMS) msj[1]).getContextoEnvio());
	 		 		
		 	session.setAttribute("SubaplicacionViaJMS", ((MensajeJMS) msj[1]).getContextoEnvio().getSubaplicacion());
		 	
		 	// Se asocia la appSession al requestContext.
    		requestContext.setAppSession(session);
		}
	}
	
	private void borraAtributoSubaplicacionDeAppSession(Object[] msj) {
		if(msj[1] instanceof MensajeJMS){				
		 	AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
    		if (appSession != null) {
    			MarcadorConexion.eliminarMarcaAccionJMS();
    			appSession.removeAttribute("SubaplicacionViaJMS");
    		}
		}
	}	

}
