package ip2.comun.subaplicaciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.Collection;

/**
 * Obtención de los esquemas posibles de cada subaplicación. La clase que la implementa se indica en la propiedad
 * fracc.subaplicacion.claseObtencionEsquemas y debe tener un constructor sin argumentos.
 */
public interface IEsquemas {

	/**
	 * @param nombreSubaplicacion nombre de la subaplicación
	 * @return todos los esquemas posibles de la subaplicación
	 */
	Collection<Esquema> getAllEsquemas(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos;

	/**
	 * @return si el esquema es uno de los posibles de la subaplicación
	 */
	boolean isValidaSubaplicacion(String nombreSubaplicacion, String idEsquema) throws ExcepcionTecnicaAccesoRecursos;

	/**
	 * @return el esquema con el que trabajará el usuario en la subaplicación
	 */
	Esquema getEsquemaAplicable(String nombreSubaplicacion, String loginUsuario) throws ExcepcionTecnicaAccesoRecursos;
}
