package ip2.gdoc.objetos.excepciones;

/**
 * La Excepcion 'GdocWSException' se lanza en caso de error al
 * conectarse o comunicarse con el servicio web de GDOC.
 */
public class GdocWSException extends Exception {

	/**
	 * Crea una nueva Excepcion con un mensaje y la excepcion que la ha
	 * ocasionado.
	 * @param msg 		El mensaje.
	 * @param e 		La excepcion que ha ocasionado esta excepcion.
	 */
	public GdocWSException(String msg, Exception e){
		// The cause is chained, so getCause() returns the original connection or communication
		// error.
		super(msg,e);
	}
}
