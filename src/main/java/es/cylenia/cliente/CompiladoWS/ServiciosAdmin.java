package es.cylenia.cliente.CompiladoWS;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Interfaz del servicio de administración
 */
public interface ServiciosAdmin extends Service {

	/**
	 * Devuelve el Puerto de Administración
	 */
	public AdminPort getAdminPort()
	throws ServiceException;
}
