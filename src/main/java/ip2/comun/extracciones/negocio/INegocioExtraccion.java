package ip2.comun.extracciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
 * Interfaz que las clases deben implementar para poder ser usadas en el 
 * servicio de extracciones.<br>
 */
public interface INegocioExtraccion {
		
	/**
	 * Ejecutar el negocio de las extracciones.
	 * @param ext ip2.comun.extracciones.negocio.TOExtraccion.<br> TO con los par&aacute;metros necesarios
	 * para el negocio de extracciones.
	 * @throws ExcepcionFuncional fallos espec&iacute;ficos del desarrollo de la extracci&oacute;n concreta del negocio.
	 */
	public void ejecutarExtraccion(TOExtraccion ext) throws ExcepcionFuncional;
	
}
