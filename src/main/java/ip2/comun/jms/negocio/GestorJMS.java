package ip2.comun.jms.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.control.FRACCServletListener;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.jms.negocio.utilidades.ConfiguracionJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.Queue;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * <p>
 * Punto de acceso al funcionamiento de JMS desde nuestras aplicaciones.
 * </p>
 */

public class GestorJMS {
	/**
	 * Nombre de la Fábrica para publicaciones.
	 */
	public static String FACTORY_TOPIC =null;
	/**
	 * Nombre de la Fábrica para colas de mensajes.
	 */
	public static String FACTORY_QUEUE =null;

	
	/**
	 * Comprobación de escucha enviando un mensaje sin esperar respuesta.
	 */
	public static final int COMPROBACION_CON_TODOS_LOS_SERVICIOS_INICIADOS=0;

	/**
	 * Comprobación de escucha de una cola, usando la propia cola como canal 
	 * de respuesta y la subaplicación de arranque si está configurada.
	 */
	public static final int COMPROBACION_INICIALIZACION_COLAS=1;

	/**
	 * Comprobación de escucha de un topic, usando la cola de control como 
	 * canal de respuesta.
	 */
	public static final int COMPROBACION_INICILIZACION_TOPICS=2;

	
	/**
	 * Código del mensaje de la excepción técnica no controlada.
	 */
	public static final String ID_MEN_EXC_TEC_JMS_000="FRACC.JMS.TEC.000";

	/**
	 * Identificador del mensaje de la excepción cuando se produce un problema al 
	 * leer un valor del fichero de configuración en el momento de crear un 
	 * Emisor/Receptor
	 */
	public static final String ID_MEN_EXC_TEC_JMS_005="FRACC.JMS.TEC.005";


	/** Nombre completo de esta clase, necesario para la traza. */
	private static final String ESTA_CLASE = GestorJMS.class.getName();

	/** Escuchas de topics iniciadas con iniciarEscuchaTopic, que detenerEscuchaTopics cierra. */
	private static final Collection<ListenerJMS> ESCUCHAS_TOPICS = new ArrayList<ListenerJMS>();
	



	/**
	 * Constructor por defecto.
	 * 
	 * @throws ExcepcionTecnicaAccesoRecursos Si no se puede obtener el nombre de la
	 * factorías necesaria para crear la conexión.
	 */
	public GestorJMS()
		throws ExcepcionTecnicaAccesoRecursos
	{
		// Only loads the factory names. Every static method loads them as well before its first
		// lookup, so no instance is needed to use them.
		cargarConnectionFactory();
	}
	
	/**
	 * Intenta leer un mensaje de un canal de comunicación (cola o topic). 
	 * Si al hacer la llamada existen mensajes pendientes en la cola, 
	 * se lee el primero de ellos y se informa de que ha sido un acierto y devuelve 
	 * <code>true</code>. Si lo no se ha leído ningún mensaje se informa de que 
	 * ha sido un fallo y se devuelve <code>false</code>.
	 * @param numCanal El número de canal que está configurado en el fichero de configuración.
	 * @return Devuelve <code>true</code> si se ha recogido un mensaje. Si no, 
	 * devuelve <code>false</code>. 
	 * @throws ExcepcionTecnicaJMS si se produce algún error técnico alguno más al recoger 
	 * un mensaje del canal.
	 */
	public static boolean leerMensaje(String numCanal) 
		throws ExcepcionTecnicaJMS
	{
		final String metodo="leerMensaje()";
		final Object [] args={numCanal};
		
		boolean lecturaMensajeCorrecta=true;
		Context contextoInicial=null;
		Destination destino=null;
		
		String nombreFactory="";
		
		try{
			TOConfigCanalJMS configCanal = ConfiguracionJMS.getConfiguracionJMS().getCanal(numCanal);
			// An unconfigured channel throws before any factory name is loaded or JNDI is touched.
			if (configCanal == null) {
				StringBuffer info = new StringBuffer("Se está intentando leer un mensaje de ");
				info.append("un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append("Este error se detectó en el canal llamado "+numCanal);
				throw new ExcepcionTecnicaJMS("", ESTA_CLASE, metodo,args,info.toString());

			}
			
			cargarConnectionFactory();
			
			contextoInicial = new InitialContext();
			destino= (Destination)contextoInicial.lookup(configCanal.getLocation());
		}
		catch (ExcepcionTecnicaAccesoRecursos etAccRec) {
			String [] atribs={FraccConfigProperties.getRutaNombre(),numCanal};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005,atribs,ESTA_CLASE, metodo,args,etAccRec,"Ocurrió un problema al leer del fichero de propiedades el dato "+numCanal);
		}
		catch(NamingException nEx){
			String [] atribs={numCanal};
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.014",atribs,ESTA_CLASE,metodo,args,nEx,"Ocurrió un problema al buscar los ConnectionFactory");
		}  //Fin del try-catch

		try{
			/*
			 * Se lee el mensaje
			 */
			if (destino instanceof Queue) {
				ConnectionFactory factory =(ConnectionFactory)contextoInicial.lookup(FACTORY_QUEUE);
				nombreFactory=FACTORY_QUEUE;
			}
			else {
				ConnectionFactory factory =(ConnectionFactory)contextoInicial.lookup(FACTORY_TOPIC);
				nombreFactory=FACTORY_TOPIC;
			}

		
			
			ListenerJMS listener = new ListenerJMS();
			ReceptorJMS receptor;
		
			// crearReceptor looks the channel up as a Queue, so a channel bound to a Topic ends in
			// ExcepcionTecnicaJMS with code FRACC.JMS.TEC.018.
			receptor = crearReceptor(numCanal);
			Object[] mensaje=receptor.obtenerMensaje();
			// A null result means no message was pending. The method returns false and nothing is
			// dispatched.
			if(mensaje==null){
				lecturaMensajeCorrecta=false;
			}
			else{
				// The message is handed to a new ListenerJMS together with the channel number.
				listener.ejecutarAccionJMS(numCanal, mensaje);
			}
		}
		catch(NamingException nEx){
			String [] atribs={nombreFactory};
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.014",atribs,ESTA_CLASE,metodo,args,nEx,"Ocurrió un problema al buscar los ConnectionFactory");
		}  //Fin del try-catch
		
		
		return lecturaMensajeCorrecta;
	}
	
	/**
	 * <p>
	 * Crea un receptor de mensajes sobre la cola de mensajes.
	 * </p>
	 * 
	 * @param numCanal El nombre de la cola
	 * 
	 * @return ReceptorJMS Un receptor de mensajes de la cola.
	 * 
	 * @throws ExcepcionTecnicaJMS Si no se reciben los mensajes.
	 */
	public static ReceptorJMS crearReceptor(String numCanal)
		throws ExcepcionTecnicaJMS
	{
		final String metodo = "crearReceptor()";
		final Object [] args = {	numCanal	};

		try
		{
			cargarConnectionFactory();
			
			Context contextoInicial = new InitialContext();
			
			// The queue factory is looked up before the channel is checked, so a missing factory
			// is reported as a naming error even when the channel is also unconfigured.
			ConnectionFactory factory = (ConnectionFactory) contextoInicial.lookup(FACTORY_QUEUE);
			TOConfigCanalJMS configCanal = ConfiguracionJMS.getConfiguracionJMS().getCanal(numCanal);
			if (configCanal == null) {
				StringBuffer info = new StringBuffer("Se está intentando leer un mensaje de ");
				info.append("un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal llamado ");
				info.append(numCanal);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, new String[]{FraccConfigProperties.getRutaNombre(), numCanal}, ESTA_CLASE,metodo,args, info.toString());
			}
			Queue cola = (Queue) contextoInicial.lookup(configCanal.getLocation());

			ReceptorJMS receptor = new ReceptorJMS(contextoInicial, factory, cola, numCanal);

			return receptor;
		}
		catch (NamingException ne)
		{
			// Es posible que <ne.getRemainingName()> sea nulo, por eso lo condicionamos.
            String [] atribs = { FraccConfigProperties.getRutaNombre(),((ne.getRemainingName())==null?"": ne.getRemainingName().toString())};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, atribs,ESTA_CLASE,"crearReceptor()",args,ne, "");
		}
		catch (ClassCastException ccEx) {
			String [] atribs = { FraccConfigProperties.getRutaNombre(),numCanal};
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.018", atribs,ESTA_CLASE,"crearReceptor()", args, ccEx, "" );
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR) {
			String [] atribs = {FraccConfigProperties.getRutaNombre()};
			Object [] argums = {numCanal};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_000, atribs,ESTA_CLASE,"crearReceptor()", argums, etAR, "");
		}
	}

	/**
	 * <p>
	 * Crea un emisor de mensajes sobre la cola de mensajes.
	 * </p>
	 * 
	 * @param numCanal El nombre de la cola
	 * @return EmisorJMS El emisor de mensajes de la cola.
	 * @throws ExcepcionTecnicaJMS Si no se puede enviar un mensaje.
	 */
	public static EmisorJMS crearEmisor(
		String numCanal
	)
		throws ExcepcionTecnicaJMS
	{
		final String metodo = "crearEmisor()";
		final Object [] args = {	numCanal 	};
		
		EmisorJMS emisor = null;
		
		try
		{
			cargarConnectionFactory();
			
			Context contextoInicial = new InitialContext();
			
			TOConfigCanalJMS configCanal = ConfiguracionJMS.getConfiguracionJMS().getCanal(numCanal);
			
			if (configCanal == null) {
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(numCanal);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, 
						new String[]{ FraccConfigProperties.getRutaNombre(), numCanal }, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			// A channel without a location is rejected here, because the lookup below needs that
			// name.
			if (configCanal.getLocation() == null) {
				String [] atribs = {FraccConfigProperties.getRutaNombre(), numCanal};
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no tiene configurado su location en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(numCanal);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, atribs, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			Destination destino = (Destination) contextoInicial.lookup(configCanal.getLocation());

			// Queue or topic is decided by the JNDI object type. A Queue gets the queue factory,
			// and any other destination is cast to Topic.
			if (destino instanceof Queue) {
				ConnectionFactory factory = (ConnectionFactory) contextoInicial.lookup(FACTORY_QUEUE);
				Queue canalDeEnvioQ = (Queue) destino;
				emisor =new EmisorJMS(contextoInicial, factory, canalDeEnvioQ,
									numCanal );
			}
			else {
				ConnectionFactory factory = (ConnectionFactory) contextoInicial.lookup(FACTORY_TOPIC);
				Topic canalDeEnvioT = (Topic) destino;
				emisor =new EmisorJMS(contextoInicial, factory,canalDeEnvioT,
									numCanal );
			}
			
			return emisor;
		}
		catch (NamingException ne)
		{
			// Es posible que <ne.getRemainingName()> sea nulo, por eso lo condicionamos.
            String [] attrs = { FraccConfigProperties.getRutaNombre(),((ne.getRemainingName())==null?"": ne.getRemainingName().toString()) };
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, attrs,
											ESTA_CLASE, metodo,args,ne, "");
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR) {
			String [] atribs = {FraccConfigProperties.getRutaNombre()};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_000, atribs,
					ESTA_CLASE, metodo,args,etAR, "");		
		}
	}
	
	/**
	 * <p>
	 * Crea un emisor de mensajes sobre un canal de envío, con una cola de respuesta.
	 * </p>
	 * 
	 * @param canalEnvio El nombre del canal de envío
	 * @param canalRespuesta El nombre de la cola de respuesta
	 * @return EmisorJMS El emisor de mensajes del canal.
	 * @throws ExcepcionTecnicaJMS Si no se puede enviar un mensaje.
	 */
	public static EmisorJMS crearEmisor(String canalEnvio,String canalRespuesta) throws ExcepcionTecnicaJMS
	{
		final String metodo = "crearEmisor()";
		final Object [] args = {canalEnvio, canalRespuesta};
		EmisorJMS emisor = null;
		
		try
		{
			cargarConnectionFactory();
			
			//Debemos consultar si existen los dos canales tanto el de envio como el de respuesta
			TOConfigCanalJMS configCanalEnvio = ConfiguracionJMS.getConfiguracionJMS().getCanal(canalEnvio);
			
			if (configCanalEnvio == null) {
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalEnvio);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, 
						new String[]{ FraccConfigProperties.getRutaNombre(), canalEnvio }, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			if (configCanalEnvio.getLocation() == null) {
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no tiene configurado su location en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalEnvio);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, 
						new String[]{FraccConfigProperties.getRutaNombre(), canalEnvio}, 
						ESTA_CLASE,metodo,args,info.toString());  
				
			}
			TOConfigCanalJMS configCanalRespuesta = ConfiguracionJMS.getConfiguracionJMS().getCanal(canalRespuesta);
			if (configCanalRespuesta == null) {
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalRespuesta);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, 
						new String[]{ FraccConfigProperties.getRutaNombre(), canalRespuesta }, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			if (configCanalRespuesta.getLocation() == null) {
				String [] atribs = {FraccConfigProperties.getRutaNombre(), canalRespuesta};
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no tiene configurado su location en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalRespuesta);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, atribs, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			
			// Both channels are validated before any JNDI access, so a configuration error is
			// reported as such and not as a naming failure.
			Context contextoInicial = new InitialContext();
			
			
			Destination destino = (Destination) contextoInicial.lookup(configCanalEnvio.getLocation());
			// The reply channel must be bound to a Queue.
			Queue colaRespuesta = (Queue) contextoInicial.lookup(configCanalRespuesta.getLocation());
			
				
			// En función del tipo del canal de envío se usa una u otra factoría
			// y se crea uno u otro emisor
			if (destino instanceof Queue) {
				ConnectionFactory factory = (ConnectionFactory) contextoInicial.lookup(FACTORY_QUEUE);
				Queue canalDeEnvioQ = (Queue) destino;
				emisor =new EmisorJMS(contextoInicial, factory, canalDeEnvioQ,colaRespuesta,
			 							canalEnvio, canalRespuesta);
			}
			else {
				// For a topic the queue factory is passed as well, because the reply channel is
				// always a Queue.
				ConnectionFactory factoryTopic = (ConnectionFactory) contextoInicial.lookup(FACTORY_TOPIC);
				ConnectionFactory factoryQueue = (ConnectionFactory) contextoInicial.lookup(FACTORY_QUEUE);
				
				Topic topicEnvio = (Topic) destino;
				emisor =new EmisorJMS(contextoInicial, factoryTopic,factoryQueue, topicEnvio,
							colaRespuesta,canalEnvio,canalRespuesta);
				
			}
			
			return emisor;
		}
		catch (NamingException ne)
		{
			// Es posible que <ne.getRemainingName()> sea nulo, por eso lo condicionamos.
			String [] attrs = {FraccConfigProperties.getRutaNombre(),
								((ne.getRemainingName())==null?"": ne.getRemainingName().toString())};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, attrs,
					ESTA_CLASE, "crearEmisor()", args, ne, 
					"Alguno de los recursos necesarios para que funcione JMS no están correctamente declarados en el servidor de aplicaciones o está mal referenciado en el fichero de configuraciójn de FRACC.");
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR) {
			String [] atribs = {FraccConfigProperties.getRutaNombre()};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_000, atribs,
					ESTA_CLASE, "crearEmisor()",args, etAR, "Problemas al obtener la configuración JMS.");		
		}
	}
	
	
/**
 * Método que dado un canal asociado a un topic crea un suscriptor para poder escuchar los mensajes que se envíen
 * sobre dicho topic.
 * Este método se debería usar por las aplicaciones que desean suscribirse a un topic o publicador.
 * @param canalEscucha
 * @throws ExcepcionTecnicaJMS
 */
public static void iniciarEscuchaTopic(String canalEscucha) throws ExcepcionTecnicaJMS {

		final String metodo = "iniciarEscuchaTopic()";
		final Object [] args = {canalEscucha};
		
		try {
			TOConfigCanalJMS configTopic = ConfiguracionJMS.getConfiguracionJMS().getCanal(canalEscucha);
			
			if (configTopic == null) {
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no está configurado en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalEscucha);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, 
						new String[]{ FraccConfigProperties.getRutaNombre(), canalEscucha }, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			if (configTopic.getLocation() == null) {
				String [] atribs = {FraccConfigProperties.getRutaNombre(), canalEscucha};
				StringBuffer info = new StringBuffer("Se está intentando crear un emisor ");
				info.append("utilizando un canal de comunicación que no tiene configurado su location en el fichero ");
				info.append(FraccConfigProperties.getRutaNombre());
				info.append(". Este error se detectó en el canal de comunicación llamado ");
				info.append(canalEscucha);
				throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_005, atribs, 
						ESTA_CLASE,metodo,args, info.toString());
				
			}
			
			// Factory names are loaded only after the configuration checks pass. The listener
			// receives the topic factory name, not a looked-up factory.
			cargarConnectionFactory();
			ListenerJMS jms = new ListenerJMS(FACTORY_TOPIC,configTopic.getLocation(),canalEscucha);
			jms.suscribir();
			synchronized (ESCUCHAS_TOPICS) {
				ESCUCHAS_TOPICS.add(jms);
			}
			
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			String [] atribs = {FraccConfigProperties.getRutaNombre()};
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_000, atribs,
					ESTA_CLASE, "iniciarEscucha",args,etAR, "");
		}
		
	}

/**
 * Cierra las escuchas de topics iniciadas con {@link #iniciarEscuchaTopic(String)}, a la parada de la aplicación.
 */
public static void detenerEscuchaTopics() {
		synchronized (ESCUCHAS_TOPICS) {
			for (ListenerJMS escucha : ESCUCHAS_TOPICS) {
				escucha.cerrar();
			}
			ESCUCHAS_TOPICS.clear();
		}
	}

	
/**
 * Comprueba si el canal está escuchando, enviándole un mensaje de control
 * sin esperar respuesta.
 *
 * @param canalEscucha,  nombre del canal a comprobar si está escuchando.
 * @return boolean, indica si esta escuchando.
 * 
 * @see ListenerJMS#ejecutarAccionJMS(String, Object[])	
 * 
 * @throws  ExcepcionTecnicaJMS, excepción técnica propia de errores JMS.
*/
public static boolean isCanalEscuchando(String canalEscucha)
		throws ExcepcionTecnicaJMS {

	// Defaults to the all-services check, which sends without waiting for a reply.
	return isCanalEscuchando(canalEscucha, COMPROBACION_CON_TODOS_LOS_SERVICIOS_INICIADOS);
	
	
}
	
	/**
	 * Comprueba si el canal está escuchando, enviándole un mensaje de control.
	 * En la comprobación de colas se usa la subaplicación de arranque si el 
	 * mecanismo de subaplicaciones está configurado; en la de topics se usa la 
	 * subaplicación indicada en la configuración.
	 *
	 * @param canalEscucha,  nombre del canal a comprobar si está escuchando.
	 * @param indicadorTipoDeComprobacion COMPROBACION_CON_TODOS_LOS_SERVICIOS_INICIADOS,
	 * COMPROBACION_INICIALIZACION_COLAS o COMPROBACION_INICILIZACION_TOPICS.
	 * @return boolean, indica si esta escuchando.
	 * 
	 * @see ListenerJMS#ejecutarAccionJMS(String, Object[])	
	 * 
	 * @throws  ExcepcionTecnicaJMS, excepción técnica propia de errores JMS.
	*/
	public static boolean isCanalEscuchando(String canalEscucha,
			int indicadorTipoDeComprobacion)
			throws ExcepcionTecnicaJMS {
		
		final String metodo = "isCanalEscuchando()";
		final Object[] args = { canalEscucha };
		boolean isEscuchando = false;

		try {
			cargarConnectionFactory();
			//busco el canal al que voy a mandar el mensaje
			IEmisorJMS emisorJms = null;
			String nombreSubaplicacionEnConfiguracion=null;
			//no necesito información más allá del nombre del canal
			MensajeJMS mensaje = new MensajeJMS("#islsnrup#");
			// In the queue check the channel is its own reply queue, so the answer must come back
			// on the same queue. In the topic check replies go to "ColaControl". The all-services
			// check sends without a reply channel.
			if (indicadorTipoDeComprobacion==COMPROBACION_INICIALIZACION_COLAS) {
				emisorJms = crearEmisor(canalEscucha, canalEscucha);
				// Saves the subapplication name of the first channel configuration before it is
				// replaced with the startup subapplication, so it can be restored after sending.
				nombreSubaplicacionEnConfiguracion=emisorJms.getConfigCanalJMS(0).getNombreSubaplicacion();
				if(SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()){
					emisorJms.getConfigCanalJMS(0).setNombreSubaplicacion(
							SubaplicacionesHelper.getSubaplicacionArranque().getNombre() );
				}
			}
			else if (indicadorTipoDeComprobacion==COMPROBACION_INICILIZACION_TOPICS) {
				emisorJms = crearEmisor(canalEscucha, "ColaControl");
			}
			else if (indicadorTipoDeComprobacion==COMPROBACION_CON_TODOS_LOS_SERVICIOS_INICIADOS) {
				emisorJms = crearEmisor(canalEscucha);
			}
			else {
				isEscuchando = false;
				StringBuffer info = new StringBuffer("La comprobación de escucha del canal ");
				info.append(canalEscucha);
				info.append(" no pudo llevarse a cabo porque el tipo de comprobación indicado no es uno de los posibles. ");
				info.append("Este canal podría no estar funcionando y los servicios que hagan uso de él podrían no funcionar correctamente.");
				Traza.warn("FRACC.JMS", GestorJMS.class, metodo,info.toString());
			}
				//lanzo el mensaje al canal
				Collection respuestas=null;
				try{
					if (emisorJms!=null && indicadorTipoDeComprobacion==COMPROBACION_CON_TODOS_LOS_SERVICIOS_INICIADOS) {
						respuestas = emisorJms.enviarMensaje(mensaje);						
					}
					else if (emisorJms!=null && (indicadorTipoDeComprobacion==COMPROBACION_INICIALIZACION_COLAS || indicadorTipoDeComprobacion==COMPROBACION_INICILIZACION_TOPICS) ) {
						// Both initialization checks wait for a reply, passing 5 to the emitter.
						// The all-services check uses the plain send.
						respuestas = emisorJms.enviarMensajeConRespuesta(mensaje,5);
					}
					
				}
				catch (Exception e) {
					isEscuchando = false;
					
					StringBuffer info = new StringBuffer("La comprobación de escucha del canal ");
					info.append(canalEscucha);
					info.append(" provocó una excepción. Se ignorará pero se informa para conocer los detalles de lo que está ocurriendo.");
					Traza.warn("FRACC.JMS", GestorJMS.class, metodo,info.toString(),e);
				}
				finally {
					//repongo el número de subaplicación
					if (emisorJms!=null && indicadorTipoDeComprobacion==COMPROBACION_INICIALIZACION_COLAS) {
						emisorJms.getConfigCanalJMS(0).setNombreSubaplicacion(nombreSubaplicacionEnConfiguracion);
					}
				}
			
			// Only the first reply is read, because the loop breaks after one element. With two
			// replies the warning is logged and the first decides. An empty collection leaves
			// respuesta null and the result false. A null collection (nothing sent, a failed send,
			// or no collection returned) also gives false.
			if (respuestas != null) {
				if(respuestas.size()>1){
					StringBuffer info = new StringBuffer("Se han configurado varias subaplicaciones para la cola de control (");
					info.append("ColaControl");
					info.append(" en el fichero de configuración ");
					info.append(FraccConfigProperties.getRutaNombre());
					info.append(" lo cual no provocará errores pero no es aconsejable.");
					Traza.warn("FRACC.JMS", GestorJMS.class, metodo,info.toString());
				}
				StringBuffer info = new StringBuffer("Respuesta obtenida al mensaje de control con ID=");
				Object[] respuesta=null;
				for (Iterator it = respuestas.iterator(); it.hasNext();) {
					Object siguiente = it.next();
					// The plain send returns the sent ids (strings), the send with reply returns {id, object}.
					respuesta = siguiente instanceof Object[] ? (Object[]) siguiente : new Object[] { siguiente, mensaje.getMensaje() };
					info.append(respuesta[0].toString());
					info.append(" : ");
					info.append(respuesta[1].toString());
					
					break;
				}
				Traza.debug("FRACC.JMS", GestorJMS.class, metodo,info.toString());
				
				if (respuesta == null) {
					isEscuchando = false;
				} else {
					isEscuchando = true;
				}
			}

			return isEscuchando;

		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			StringBuffer info = new StringBuffer("No se pudieron obtener las factorías de conexión ");
			info.append("de canales de comunicación de JMS por un problema ");
			info.append("con el fichero ");
			info.append(FraccConfigProperties.getRutaNombre());
			String[] atribs = { FraccConfigProperties.getRutaNombre() };
			throw new ExcepcionTecnicaJMS(ID_MEN_EXC_TEC_JMS_000, atribs,
					ESTA_CLASE, metodo, args, etAR, info.toString());
		}
	}
	
	/**
	 * Devuelve una colección con la información de estado de los canales de comunicación 
	 * JMS según están configurados en el fichero de configuración {@link FraccConfigProperties}.
	 * 
	 * @return La colección con la información de estado de cada canal.
	 * @throws ExcepcionTecnicaJMS Cuando no se puede obtener la lista de canales.
	 */
	public static Collection<InfoCanalJMS> getInfoCanalesJMS()
		throws ExcepcionTecnicaJMS
	{
		final String METODO = "getEstadoCanalesJMS()";
		ArrayList<InfoCanalJMS> infoCanales = new ArrayList<InfoCanalJMS>();
		
		try{
			// Topics are merged into the queue map, so a topic with the same name as a queue
			// replaces that queue's entry here.
			HashMap<String, TOConfigCanalJMS> canales = ConfiguracionJMS.getConfiguracionJMS().getColas();
        	canales.putAll(ConfiguracionJMS.getConfiguracionJMS().getTopics());
            
            // With no configured channels the empty list is returned.
            if(canales.size() >0) {
                for(Map.Entry<String, TOConfigCanalJMS> entradaCanales : canales.entrySet()) {
                    String nombreCanal = entradaCanales.getKey();
                    TOConfigCanalJMS configCanal = entradaCanales.getValue();
                    
                    // Only channels whose type is exactly "Cola JMS" get a pending-message count,
                    // which needs a receptor. Other channels are listed without one.
                    if( "Cola JMS".equals(configCanal.getTipo()) ) {
			            IReceptorJMS receptorMensajesJMS = GestorJMS.crearReceptor(nombreCanal);
				        
                    	infoCanales.add( new InfoCanalJMS(configCanal, receptorMensajesJMS.getMensajesEnColaSinExtraccion()) );
                    }
                    else {
                		infoCanales.add( new InfoCanalJMS(configCanal) );
                    }
                }
            }
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR){
			// A configuration failure is traced, and the list gathered so far is returned,
			// possibly empty. A failure in crearReceptor is not caught here and propagates.
			Traza.error("FRACC.JMS",FRACCServletListener.class,METODO,"Problemas al obtener información de los canales configurados en el fichero de configuración de FRACC",etAR);
		}
		
		return infoCanales;
	}
	
	// Cargar el QueueFactory o TopicFactory desde el fichero de configuracion salvo que ya esten cargadas 
	private static void cargarConnectionFactory() throws ExcepcionTecnicaAccesoRecursos {
		// Factory names are read from the configuration once and kept in the public static fields.
		// A field is reloaded only while it is still null, so a value assigned from outside is
		// used for every later lookup. If the configuration returns null, the read is repeated on
		// each call.
		if (FACTORY_QUEUE == null) {
			FACTORY_QUEUE = ConfiguracionJMS.getConfiguracionJMS().getQueueFactory();
		}
		if (FACTORY_TOPIC == null) {
			FACTORY_TOPIC = ConfiguracionJMS.getConfiguracionJMS().getTopicFactory();
		}
	}

}
