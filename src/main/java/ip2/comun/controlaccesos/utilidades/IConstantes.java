package ip2.comun.controlaccesos.utilidades;

/**
 * Interfaz que contiene los literales constantes utilizados por las clases del paquete
 * @see ip2.comun.controlaccesos.utilidades.IConstantes
 */
public interface IConstantes {
	/**
	 * Indicador de acceso de consulta
	 */
	public static final char MODO_ACCESO_CONSULTA = 'C';
	
	/**
	 * Indicador de acceso de actualizaci&oacute;n
	 */
	public static final char MODO_ACCESO_ACTUALIZACION = 'A';
	
	/**
	 * Indicador de filtro negativo
	 */
	public static final char INDICADOR_FILTRO_NEGATIVO = 'N';
	
	/**
	 * Nombre de la clase comparadora que ordena los usuarios por su login
	 */
	public static final String ORDENAMIENTO_USUARIOS_POR_LOGIN = "ip2.comun.controlaccesos.utilidades.comparadores.TOUsuariosLoginComparator";

}
