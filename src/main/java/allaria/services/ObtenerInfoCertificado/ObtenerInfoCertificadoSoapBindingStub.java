/*
 * Sends one RPC-style SOAP request to the certificate-information port and returns the reply as a
 * string. The locator passes in the endpoint URL and itself as the Axis Service. Each call to
 * obtenerInfoCertificado builds a new Call from that service, so the stub keeps no per-request
 * state.
 */
package allaria.services.ObtenerInfoCertificado;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;

/**
 * Cliente SOAP (Axis 1, RPC) del puerto ObtenerInfoCertificado: env&iacute;a la petici&oacute;n a la direcci&oacute;n
 * del localizador y devuelve el texto que contesta el servicio.
 */
public class ObtenerInfoCertificadoSoapBindingStub extends org.apache.axis.client.Stub {

	private static final String NS = "http://afirmaws/services/ObtenerInfoCertificado";

	public ObtenerInfoCertificadoSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public String obtenerInfoCertificado(String in0) throws RemoteException {
		try {
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			call.setOperationName(new QName(NS, "obtenerInfoCertificado"));
			call.addParameter("in0", XMLType.XSD_STRING, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			return (String) call.invoke(new Object[] { in0 });
		} catch (javax.xml.rpc.ServiceException e) {
			// A ServiceException from createCall is wrapped as an AxisFault, which is a
			// RemoteException, so callers handle a single checked type.
			throw AxisFault.makeFault(e);
		}
	}
}
