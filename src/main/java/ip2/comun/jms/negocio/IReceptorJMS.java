package ip2.comun.jms.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;

import java.util.Collection;

/**
 * Interface que deber\u00e1n implementar todos los objetos que desempe\u00f1en 
 * el rol de receptores de mensajes JMS.
 */
public interface IReceptorJMS {

	/**
	 * M\u00e9todo que devuelve al llamante el siguiente mensaje JMS recibido por el Receptor 
	 * en la cola de procesamiento bloque\u00e1ndose en caso de que todav\u00eda no exista alguno.
	 * El rol de Receptor debe cerrarse o morir\u00e1 en caso de haber mensajes JMS pendientes 
	 * de procesar.
	 * @return valor Object[] con el identificador asociado al mensaje recibido y el objeto 
	 * 					 enviado.
	 * @throws ExcepcionTecnicaJMS si se produce un error recibiendo el mensaje.
	 */
	public abstract Object[] obtenerMensaje() throws ExcepcionTecnicaJMS;
	
	/**
	 * M\u00e9todo que indica si hay mensajes JMS recibidos por el Receptor en espera en la cola 
	 * de procesamiento o no.
	 * @return boolean indicando si hay mensajes JMS en espera o no.
	 * @throws ExcepcionTecnicaJMS si se produce un problema al comprobar que mensajes JMS existen en el canal.
	 */	
	public abstract boolean hayMensajesEnCola() throws ExcepcionTecnicaJMS;
	
	/**
	 * M\u00e9todo que indica el n\u00famero de mensajes JMS recibidos por el Receptor en espera en la cola 
	 * de procesamiento.
	 * @return Integer indicando el n\u00famero de mensajes JMS en espera o null si esta operaci\u00f3n no est\u00e1
	 * soportada por el proveedor de JMS o el nombre del canal es incorrecto.
	 * @throws ExcepcionTecnicaJMS si se produce un problema al comprobar que mensajes JMS existen en el canal.
	 */	
	public abstract Integer numMensajesEnCola() throws ExcepcionTecnicaJMS;
	
	/**
	 * M\u00e9todo que devuelve al llamante todos los mensajes JMS existentes en el canal al que est\u00e1 
	 * subscrito el receptor actual. Los mensajes estar\u00e1n encapsulados en un {@link MensajeJMS}.
	 * <strong>Ojo:</strong> ATENCI\u00d3N, este m\u00e9todo DEBER\u00cdA UTILIZARSE S\u00d3LO PUNTUALMENTE PARA 
	 * GESTI\u00d3N TOTALMENTE EXCEPCIONAL de un canal correspondiente a una cola. 
	 * Su mal uso puede provocar un mal funcionamiento del canal. No debe utilizarse con queues cuyo 
	 * cliente reciba sus mensajes por Listener o alg\u00fan otro mecanismo de lectura directa 
	 * del canal completamente opuesto al usado por esta operaci\u00f3n -POR QUE SI NO SE PUEDE CONSUMIR 
	 * UN MENSAJE ENTRE DOS PROCESOS CONCURRENTES, NI CON DOS MECANISMOS DIFERENTES PROPOCIONADOS POR EL 
	 * PROVEEDOR JMS, POR LO QUE 
	 * <i>LO PUEDE LEER ALGUIEN O LO PUEDE LEER ALGUIEN</i>.
	 * @return Collection con los mensajes existentes en el canal encapsulados en {@link MensajeJMS}.
	 * @throws ExcepcionTecnicaJMS si se produce alg\u00fan problema en la recepci\u00f3n de los mensajes JMS.
	 */
	public abstract Collection<MensajeJMS> getMensajesEnColaSinExtraccion() throws ExcepcionTecnicaJMS;
}
