package ip2.comun.jms.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.jms.negocio.utilidades.ConfiguracionJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que se encarga de recibir los mensajes a través de un canal de tipo "queue". Además proporciona otros métodos 
 * para comprobar el estado de la cola.<br/><br/>
 *
 * Esta clase permite realizar lo siguiente:<br/>
 * <UL>
 * <LI>Consultar si hay mensajes en la cola de recepción y extraerlos.</LI>
 * <LI>Obtener el estado de la cola de recepción, obteniendo información como el número de mensajes.</LI>
 * </UL>
 */
public class ReceptorJMS implements IReceptorJMS {

	/**
	 * Variable privada que contiene el contexto inicial de una aplicación para usar el simple 
	 * API de nombrado (JNDI).
	 */
  private Context contextoInicial;
	/**
	 * Variable privada que almacena la factoría (<i>ConnectionFactory</i>) que puede utilizar el receptor. Se emplea 
	 * para crear las conexiones a la cola de recepción.
	 */
  private ConnectionFactory factory;
	/**
	 * Variable privada que contiene la cola en donde el receptor podrá solicitar los mensajes.
	 */
  private Queue colaDeRecepcion;
  /**
   * Variable privada que almacena la configuración del canal de la cola de recepción del receptor JMS.
   */
  private TOConfigCanalJMS configColaRecepcion;
  private static final String ESTA_CLASE = 
  	ip2.comun.jms.negocio.ReceptorJMS.class.getName();

	/**
	 * Método constructor de la clase, el cual sirve como medio para obtener los parámetros que el <i>Framework</i>
	 * utilizará para gestionar las instrucciones de recepción de mensajes.
	 * <br/><br/>
	 * @param contextoInicial <i>Contexto de la aplicación.</i>
	 * @param conFactory <i>Interfaz que permite al <i>Framework</i> conectar con uno o varios canales</i>
	 * de comunicación mediante señalización por vía tipo colas (<i>queue</i>).
	 * @param colaRecepcion <i>Representa el destinatario del mensaje al que el sistema debe hacer refe-</i>
	 * rencia al realizar las instrucciones para solicitar un mensaje.
	 * @param nombreColaRecepcion <i>Identificador de la cola de recepción.</i>
	 * @throws <i>IllegalArgumentException Cuando alguno de los argumentos pasados por parámetro es nulo.</i>
	 * @throws <i>ExcepcionTecnicaAccesoRecursos Cuando no se puede obtener la configuración JMS.</i>
	 */
	public ReceptorJMS(Context contextoInicial, 
  										ConnectionFactory conFactory, 
  										Queue colaRecepcion,
  										String nombreColaRecepcion)
  		throws ExcepcionTecnicaAccesoRecursos{
		
		if((contextoInicial == null) || (conFactory == null) || (colaRecepcion == null))
			throw new IllegalArgumentException("Alguno de los argumentos del constructor es nulo");
			
	  this.contextoInicial = contextoInicial;
		this.factory = conFactory;
		this.colaDeRecepcion = colaRecepcion;
		
		ConfiguracionJMS configJMS = 
			ConfiguracionJMS.getConfiguracionJMS();
		
		configColaRecepcion =
			configJMS.getCanal(nombreColaRecepcion);
	}

	/**
  * Método privado que extrae un mensaje de la cola de recepción.
  * <p>El resultado es una matriz de dos posiciones: el identificador del mensaje y el contenido del mensaje,
  * respectivamente.</p>
  * <p>Puede ocurrir que al llamar a esta función no exista ningún mensaje en la cola, o que el mensaje no sea
  * de tipo <i>ObjectMessage</i>. En ese caso se devuelve nulo.</p>
  *
  * @param <i>receptorMensaje Objeto receptor con el cual se obtendrán los mensajes.</i>
  * @param <i>timeOut Número entero de segundos que representa el tiempo que estará en espera para</i>
  * obtener un mensaje.
  * @return Matriz con el identificador y el contenido del mensaje, o nulo.
  * @throws JMSException Lanza una excepción si se produce un error con la comunicación o el canal, y se debe obtener un mensaje.
  * @throws ExcepcionTecnicaJMS Lanza una excepción si el mensaje obtenido está marcado como mensaje de error.
  */
  private synchronized Object [] extraerMensaje(QueueReceiver receptorMensaje, int timeOut)
  				throws JMSException, ExcepcionTecnicaJMS{
  	final String METODO = "extraerMensaje()";
    Object [] respuesta = null;
    
    Message mensaje = receptorMensaje.receive(timeOut*1000);//millis
    
    // Si no hay mensajes en la cola se devuelve a las capa superiores un nulo.
    if(mensaje != null){
    	mensaje.acknowledge();
    	if(mensaje instanceof ObjectMessage){
	    	ObjectMessage om = (ObjectMessage) mensaje;
	    	Object[] datosMensaje = new Object[2];
	    	//datosMensaje[0]=identificador: datosMensaje[1]=carga
	    	
	    	// A) Almacenamos en la posición 0 el identificador
        datosMensaje[0] = om.getStringProperty("_ID");
        // B) Almacenamos en la posición 1 de la matriz el mensaje.
        datosMensaje[1] = om.getObject();
	    	
	    	if( (om.getStringProperty("_ERROR") == null)
	    			|| ( !om.getBooleanProperty("_ERROR") ) ){

	    		StringBuilder info = new StringBuilder("Obtenido mensaje con ");
	    		info.append("Identificador=");
	    		info.append(datosMensaje[0]).append(" a tra").append("v");
	    		info.append("és del canal de comunicación tipo cola (queue) ").append("que tiene ");
	    		info.append("la siguiente configuración en ");
	    		info.append(FraccConfigProperties.getRutaNombre());
	      	info.append(configColaRecepcion.toString());
	    		Traza.debug("FRACC.JMS", ReceptorJMS.class, METODO, info.toString());

	    		respuesta = datosMensaje;
	    	}
	      else{
	      	String mensajeError = (String)om.getObject();
	      	ExcepcionTecnicaJMS etJMS = new ExcepcionTecnicaJMS("FRACC.JMS.TEC.002",
	      			ESTA_CLASE, "extraerMensaje()", "Se produjo un error al obtener un mensaje");
	      	etJMS.setDatoAdicional("MENSAJE_ERROR_JMS", mensajeError);
	      	throw etJMS;
	      }
    	}
    }
    
    return respuesta;
  }

	/**
	 * Método encargado de recibir mensajes a través del canal.
	 * @return Mensaje obtenido
	 * @throws ExcepcionTecnicaJMS Lanza una excepción de JMS que contiene información sobre 
	 * el error ocurrido.
	 */
  @Override
  public Object [] obtenerMensaje()
  throws ExcepcionTecnicaJMS{
    final String METODO ="obtenerMensaje()";
    QueueConnection conexion = crearConexion();
    QueueSession sesion;
    QueueReceiver receptorMensaje;
    Object [] respuesta = null;
    
    try{
      sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
      receptorMensaje = sesion.createReceiver(colaDeRecepcion);

      // Solo se intenta extraer si la cola contiene algún mensaje.
      if(hayMensajesEnCola()){
	      conexion.start();
	      respuesta = extraerMensaje(receptorMensaje,ConfiguracionJMS.getConfiguracionJMS().getTimeOut());
      }
      
    }catch (JMSException jmse) {
    	throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.002",
    			ESTA_CLASE, METODO, jmse,"");
      
    } catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.002",
					ESTA_CLASE, METODO, etAR,"");
		} finally{
			
			try{
			  conexion.close();
			}catch (JMSException jmsEx) {
				Traza.warn("FRACC.JMS", ReceptorJMS.class, METODO,
					"Ocurrió un error al tratar de cerrar la conexión (QueueConnection).", jmsEx);
      }			
			
		}
    return respuesta;
  }
  
	/**
	 * Método que devuelve información sobre si la cola de recepción asociado a este receptor contiene o no mensajes.
	 * @return True si la cola contiene al menos un mensaje, false si la cola está vacía.
	 * @throws ExcepcionTecnicaJMS
	 */
  @Override
  public boolean hayMensajesEnCola()
  	throws ExcepcionTecnicaJMS{
  	final String METODO ="hayMensajesEnCola()";
  	boolean respuesta = false;  	
  	QueueConnection conexion = null;
  	
  	try{
  		conexion = crearConexion();
  		conexion.start(); // a browser sees the queue only on a started connection
  		QueueSession sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
  	  QueueBrowser navegadorCanal = sesion.createBrowser(colaDeRecepcion);
  	  respuesta = navegadorCanal.getEnumeration().hasMoreElements();
  	  navegadorCanal.close();
  	  
  	}catch(JMSException e){
  		String[] atribs = {configColaRecepcion.getLocation()};
  		throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.016", atribs, ESTA_CLASE, 
  				METODO, e,"");
  	} finally {
  		
  		if(conexion != null){
  			try{
  				conexion.close();
  			}catch (JMSException jmsEx) {
				Traza.warn("FRACC.JMS", ReceptorJMS.class, METODO, 
						"Se produjo un problema al cerrar la conexion JMS.", jmsEx);
			}
  		}
  		
  	}
  	return respuesta;
  }

  /**
   * Método encargado de la obtención del estado de la cola de mensajes.<br/><br/>
   * <b>
   * IMPORTANTE: Se rogará precaución al utilizar este servicio, ya que si la cola
	 * contiene muchos mensajes, puede producir un excesivo consumo de recursos de la ma-
	 * quina.
   * </b>
   * <br/><br/>
   * @return Número de mensajes que se han obtenido en la cola.
   * @throws ExcepcionTecnicaJMS Se lanzarán excepciones de tipo JMS cuando se produzca un fallo al comunicar con la cola, 
   * por ejemplo porque la comunicación se ha perdido.
   */
	@Override
	public Integer numMensajesEnCola()
		throws ExcepcionTecnicaJMS{
	  final String METODO ="numMensajesEnCola()";
	  Integer numMensajes = new Integer(0);
	  QueueConnection conexion = null;
	  
	  try{
	    conexion = crearConexion();
	    conexion.start(); // a browser sees the queue only on a started connection
	    QueueSession sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
		  QueueBrowser navegadorCanal = sesion.createBrowser(colaDeRecepcion);
			Enumeration mensajes = navegadorCanal.getEnumeration();
  	  while(mensajes.hasMoreElements()){
  	  	numMensajes ++;
  	  	mensajes.nextElement();
  	  }
  	  
  	  navegadorCanal.close();
	  }catch (JMSException jmsEx) {
			String[] atribs = {configColaRecepcion.getLocation()};
		  throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.016", atribs, ESTA_CLASE, METODO, 
		  		jmsEx, "Ocurrió un problema JMS al obtener el número de");
		}finally {
			
			if(conexion != null){
				try{
				  conexion.close();
				}catch (JMSException jmsEx) {
					Traza.warn("FRACC.JMS", ReceptorJMS.class, METODO, 
							"Se produjo un problema al cerrar la conexion JMS.", jmsEx);
				}
			}
			
		}
	  return numMensajes;
	}
	
	/**
	 * Retorna la colección de mensajes JMSMessage de la cola sin extraerlos.
	 * @return Colección de objetos MensajeJMS
	 * @throws ExcepcionTecnicaJMS
	 */
	@Override
	public Collection<MensajeJMS> getMensajesEnColaSinExtraccion()
  	throws ExcepcionTecnicaJMS{
  	final String METODO ="getMensajesEnCola()";
  	LinkedList<MensajeJMS> listaMensajes = new LinkedList<MensajeJMS>();
  	QueueConnection conexion = null;
  	
  	try{
  		conexion = crearConexion();
  		conexion.start(); // a browser sees the queue only on a started connection
  		QueueSession sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
  	  QueueBrowser navegadorCanal = sesion.createBrowser(colaDeRecepcion);
    	Enumeration mensajes = navegadorCanal.getEnumeration();
    	
	  while(mensajes.hasMoreElements()){
	  		Object elemento = mensajes.nextElement();
	  		if(!(elemento instanceof ObjectMessage))
	  			continue;
	  		MensajeJMS mensajeJms = new MensajeJMS((ObjectMessage)elemento);
  	  	listaMensajes.add(mensajeJms);
    	}

  	  navegadorCanal.close();
  	}catch(JMSException e){
  		String[] atribs = {configColaRecepcion.getLocation()};
  		throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.016",
  				atribs, ESTA_CLASE, "hayMensajesEnCola()", e,"");
  	} finally {
  		
  		if(conexion != null){
  			try{
  				conexion.close();
  			}catch (JMSException jmsEx) {
				Traza.warn("FRACC.JMS", ReceptorJMS.class, METODO, 
						"Se produjo un problema al cerrar la conexion JMS.", jmsEx);
			}
  		}
  		
  	}
  	return listaMensajes;
  }
	
	/**
	 * Método que genera una representación en cadena del receptor de JMS.
	 * @return Cadena que contiene la valoración textual de los valores de este objeto.
	 */
	@Override
	public String toString(){
		StringBuffer salida = new StringBuffer("{")
			.append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}");

		return salida.toString();
	}
	
	/**
	 * Método que se encarga de crear y obtener una conexión (<i>QueueConnection</i>) que puede utilizar
	 * este receptor.
	 * @return Objeto QueueConnection
	 * @throws ExcepcionTecnicaJMS Cuando se produce un fallo en la conexión del recurso JMS.
	 */
	protected QueueConnection crearConexion()
		throws ExcepcionTecnicaJMS{
		
		try{
			
			if(!(factory instanceof QueueConnectionFactory)){
				String[] args= {factory.getClass().getName()};
				throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.004", args, ESTA_CLASE, "crearConexion", 
						"El objeto ConnectionFactory no es de tipo Queue");
			}
			
			return ((QueueConnectionFactory)factory).createQueueConnection();
			
		} catch (JMSException jmsEx) {
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.003", ESTA_CLASE, "crearConexion()", jmsEx, "");
		}
		
	}
	
	/**
	 * Método protegido que devuelve una lista con los identificadores de cada uno de los mensajes que se encuentran en la cola.
	 * @return Lista de identificadores del canal de colas
	 * @throws ExcepcionTecnicaJMS
	 */
	protected ArrayList getIdentificadoresMensajesEnCola() 
		throws ExcepcionTecnicaJMS{
		ArrayList listaIds = new ArrayList();
		QueueConnection conexion = null;
		
		try{
			conexion = crearConexion();
			conexion.start(); // a browser sees the queue only on a started connection
			QueueSession sesion = conexion.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
	    QueueBrowser navegadorCanal = sesion.createBrowser(colaDeRecepcion);
	    Enumeration enumer = navegadorCanal.getEnumeration();
	    ObjectMessage mensaje;
	    
	    while(enumer.hasMoreElements()){
	    	Object elemento = enumer.nextElement();
	    	if(!(elemento instanceof ObjectMessage))
	    		continue;
	    	mensaje = (ObjectMessage)elemento;
	    	listaIds.add(mensaje.getStringProperty("_ID"));
	    }
	    
		}catch(JMSException e){
			String[] atribs = {configColaRecepcion.getLocation()};
			throw new ExcepcionTecnicaJMS("FRACC.JMS.TEC.016", atribs, ESTA_CLASE, 
					"getIdentificadoresMensajesEnCola()", e,"");
		} finally {
			
			if(conexion != null){
				try{
					conexion.close();
				}catch (JMSException jmsEx) {
					Traza.warn("FRACC.JMS", ReceptorJMS.class, "getIdentificadoresMensajesEnCola()", 
							"Se produjo un problema al cerrar la conexion JMS.", jmsEx);
				}
			}
			
		}
		
		return listaIds;
	}
	
}
