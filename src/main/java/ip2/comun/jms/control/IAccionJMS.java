/*
 * Contract for a JMS message action: it runs a message and names its reply channel.
 */
package ip2.comun.jms.control;

public interface IAccionJMS {
	
	public void ejecutar(String idMensaje, Object contenidoMensaje) throws Throwable;

	public String getCanalRespuesta();
}
