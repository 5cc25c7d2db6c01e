package ip2.comun.extracciones.negocio;

import ip2.comun.procesosasincronos.negocio.IDatosAdicionalesProcesoAsincrono;

/**
 * Interfaz que deben implementar las clases que contengan datos para los procesos de extracci&oacute;n.
 */
public interface IDatosAdicionalesExtraccion extends IDatosAdicionalesProcesoAsincrono {
	
	/**
	 * Obtenci&oacute;n de informaci&oacute;n adicional del proceso (la que se desee). 
	 */
	@Override
	public String getInformacion();
	
}
