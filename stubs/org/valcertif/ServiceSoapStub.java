/*
 * Stand-in: cliente SOAP de la pasarela de validacion de certificados de la IGAE (servicio .NET
 * externo, operacion valCertifSGIFE), escrito desde sus llamadas en ValidarCertificadoIGAE.
 */
package org.valcertif;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;

/**
 * Cliente SOAP (Axis 1, RPC) del puerto ServiceSoap: env&iacute;a la petici&oacute;n a la direcci&oacute;n
 * del localizador y devuelve el texto que contesta el servicio.
 */
public class ServiceSoapStub extends org.apache.axis.client.Stub {

	private static final String NS = "http://valcertif.org/";

	public ServiceSoapStub(URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public String valCertifSGIFE(String certificado, String sistema, String usuario, String clave) throws RemoteException {
		try {
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			call.setOperationName(new QName(NS, "valCertifSGIFE"));
			call.addParameter("certificado", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("sistema", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("usuario", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("clave", XMLType.XSD_STRING, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			return (String) call.invoke(new Object[] { certificado, sistema, usuario, clave });
		} catch (javax.xml.rpc.ServiceException e) {
			throw AxisFault.makeFault(e);
		}
	}
}
