package ip2.comun.jms.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;

import java.util.Collection;

/**
 * Interface que deber\u00e1n implementar todos los objetos que desempe\u00f1en el papel
 * de emisor de mensajes JMS.
 */
public interface IEmisorJMS {
	
	public abstract String enviarMensaje(Object mensaje) throws ExcepcionTecnicaJMS;
	public abstract String enviarMensaje(Object mensaje, String identificador) throws ExcepcionTecnicaJMS;
	public abstract Object[] enviarMensajeConRespuesta(Object mensaje) throws ExcepcionTecnicaJMS;	
	public abstract Object[] enviarMensajeConRespuesta(Object mensaje, String identificador) throws ExcepcionTecnicaJMS;	
	public abstract Object[] enviarMensajeConRespuesta(Object mensaje, int tiempoEspera) throws ExcepcionTecnicaJMS;	
	public abstract Object[] enviarMensajeConRespuesta(Object mensaje, String identificador, int tiempoEspera) 
		throws ExcepcionTecnicaJMS;

	/**
	 * M\u00e9todo para avisar de un error ocurrido al intentar procesar un mensaje al listener que 
	 * lo envi\u00f3.
	 * @param mensajeExcepcion String con la informaci\u00f3n del error ocurrido.
	 * @param identificador String que identifica el mensaje al que se refiere el error.
	 * @throws ExcepcionTecnicaJMS si ocurre alg\u00fan problema en el proceso. 
	 */	
	public abstract void enviarMensajeError(String mensajeExcepcion, String identificador) 
		throws ExcepcionTecnicaJMS;
	/** 
	 * M\u00e9todo para enviar un mensaje encapsulado en {@link MensajeJMS} a la cola
	 * del sistema asociada al correspondiente emisor.
	 * @param mensaje con el mensaje que debe enviarse por el canal.
	 * @throws ExcepcionTecnicaJMS si se produce un error durante el env\u00edo.
	 */
	public abstract Collection enviarMensaje(MensajeJMS mensaje) throws ExcepcionTecnicaJMS;
	
	/** 
	 * M\u00e9todo para enviar un mensaje encapsulado en {@link MensajeJMS} a la cola
	 * del sistema asociada al correspondiente emisor.
	 * @param mensaje {@link MensajeJMS} con el mensaje que debe enviarse por el canal.
	 * @param selector String con un selector de JMS.
	 * @throws ExcepcionTecnicaJMS si se produce un error durante el env\u00edo.
	 */
	public abstract Collection enviarMensaje(MensajeJMS mensaje, String selector) throws ExcepcionTecnicaJMS;
	public abstract Collection enviarMensajeConRespuesta(MensajeJMS mensaje) throws ExcepcionTecnicaJMS;	
	public abstract Collection enviarMensajeConRespuesta(MensajeJMS mensaje, String selector) throws ExcepcionTecnicaJMS;	
	public abstract Collection enviarMensajeConRespuesta(MensajeJMS mensaje, int tiempoEspera) throws ExcepcionTecnicaJMS;	
	public abstract Collection enviarMensajeConRespuesta(MensajeJMS mensaje, String selector, int tiempoEspera) 
		throws ExcepcionTecnicaJMS;
	public abstract TOConfigCanalJMS getConfigCanalJMS(int tipoCanal);
}
