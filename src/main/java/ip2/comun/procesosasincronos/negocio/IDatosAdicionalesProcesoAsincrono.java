package ip2.comun.procesosasincronos.negocio;

import java.io.Serializable;

/**
 * Datos propios de un tipo de proceso asíncrono que viajan con él.
 */
public interface IDatosAdicionalesProcesoAsincrono extends Serializable {

	/**
	 * @return descripción legible de los datos adicionales
	 */
	public String getInformacion();
}
