/*
 * Sends a byte payload to the remote registrar web service as a Base64 string and returns the
 * service's text reply. The constructor binds the stub to its endpoint, and registrar then reuses
 * it for every call.
 */
package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.RegistrarPort_Stub;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public final class Registrar {

	/**
	 * ProxyService.
	 */
	public RegistrarPort_Stub proxy;

	/**
	 * Instantiates a new registrar.
	 * 
	 * @param urlS
	 *            the url s
	 */
	public Registrar(final String urlS) {
		final ServiciosFirma_Impl sFImpl = new ServiciosFirma_Impl();
		proxy = (RegistrarPort_Stub) sFImpl.getRegistrarPort();
		// The endpoint is the given base with "/registrar" appended, so "base" becomes
		// "base/registrar".
		proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, urlS + "/registrar");
	}

	/**
	 * Registrar.
	 * 
	 * @param data
	 *            the data
	 * 
	 * @return the string
	 */
	public String registrar(final byte[] data) {
		String result;

		try {
			result = proxy.registrar(SIAUtils.codificarBase64String(data));
		} catch (RemoteException e1) {
			e1.printStackTrace();
			// Connection and Base64 failures are returned as strings starting with "001#" rather
			// than thrown.
			result = "001#Problema conexión servicio";
		} catch (SIAException e1) {
			result = "001#Problema Conversión Base64";

		}
		return result;
	}
}
