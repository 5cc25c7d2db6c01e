package ip2.comun.extracciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
 * Interfaz que las clases deben implementar cuando se desee que sean notificados de 
 * la finalizaci&oacute;n de procesos as&iacute;ncronos de extracci&oacute;n de informaci&oacute;n.<br>
 */
public interface INegocioNotificacion {

	
	/**
	 * Recibe la notificación de la finalización de una extracción y realiza cualquier 
	 * acción de post-tratamiento.
	 * @param ext TOExtraccion.<br> TO con los parámetros de la extracción que ha finalizado.
	 * @throws ExcepcionFuncional fallos específicos del desarrollo concreto del tratamiento del proceso de extracción.
	 */
	public void finalizacionExtraccion(TOExtraccion ext) throws ExcepcionFuncional;
	
	
}
