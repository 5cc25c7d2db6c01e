/*
 * Stand-in: cliente SOAP de la pasarela de validacion de certificados de la IGAE (servicio .NET
 * externo, operacion valCertifSGIFE), escrito desde sus llamadas en ValidarCertificadoIGAE.
 */
package org.valcertif;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Localizador del servicio con el puerto ServiceSoap: guarda su direcci&oacute;n y crea el cliente.
 */
public class ServiceLocator extends org.apache.axis.client.Service {

	private static final long serialVersionUID = 1L;

	private String ServiceSoap_address = "http://localhost/ServiceSoap";

	public String getServiceSoapAddress() {
		return ServiceSoap_address;
	}

	public void setServiceSoapEndpointAddress(String address) {
		ServiceSoap_address = address;
	}

	public ServiceSoapStub getServiceSoap() throws ServiceException {
		try {
			return new ServiceSoapStub(new URL(ServiceSoap_address), this);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
	}
}
