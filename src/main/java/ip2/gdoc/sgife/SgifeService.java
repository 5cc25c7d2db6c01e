package ip2.gdoc.sgife;

import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;

/**
 * Definición de interfaz de los Servicios
 */
public interface SgifeService {

	/**
	 * Obtiene la respuesta del servicio
	 * @return
	 */
	public RespuestaGDOC getRespuesta() throws Exception;
	
}
