package es.cylenia.cliente.CompiladoWS;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Interfaz del servicio ENI
 */
public interface ServiciosEni extends Service {

	/**
	 * Devuelve el Puerto de Documentos ENI
	 */
	public ENIDocumentosPort getENIDocumentosPort()
	throws ServiceException;

	/**
	 * Devuelve el Puerto de Expedientes ENI
	 */
	public ENIExpedientesPort getENIExpedientesPort()
	throws ServiceException;
}
