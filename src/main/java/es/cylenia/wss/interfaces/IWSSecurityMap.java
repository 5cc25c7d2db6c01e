package es.cylenia.wss.interfaces;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Cliente del servicio ValidarCertificado de @firma con cabecera WS-Security.
 */
public interface IWSSecurityMap {

	/**
	 * @param xml petici&oacute;n (mensajeEntrada).
	 * @return la respuesta del servicio.
	 */
	String validarCertificado(String xml) throws MalformedURLException, ServiceException, RemoteException;
}
