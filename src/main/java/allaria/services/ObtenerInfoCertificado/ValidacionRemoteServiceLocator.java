/*
 * Keeps the address of the certificate-information port and builds its stub, passing itself as the
 * Axis Service that creates each Call. Set the address with
 * setObtenerInfoCertificadoEndpointAddress before calling getObtenerInfoCertificado, because a
 * stub already built keeps the URL it was given.
 */
package allaria.services.ObtenerInfoCertificado;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Localizador del servicio con el puerto ObtenerInfoCertificado: guarda su direcci&oacute;n y crea el cliente.
 */
public class ValidacionRemoteServiceLocator extends org.apache.axis.client.Service {

	private static final long serialVersionUID = 1L;

	private String ObtenerInfoCertificado_address = "http://localhost/ObtenerInfoCertificado";

	public String getObtenerInfoCertificadoAddress() {
		return ObtenerInfoCertificado_address;
	}

	public void setObtenerInfoCertificadoEndpointAddress(String address) {
		ObtenerInfoCertificado_address = address;
	}

	public ObtenerInfoCertificadoSoapBindingStub getObtenerInfoCertificado() throws ServiceException {
		try {
			return new ObtenerInfoCertificadoSoapBindingStub(new URL(ObtenerInfoCertificado_address), this);
		} catch (MalformedURLException e) {
			// The setter stores any string without checking it, so a malformed address only fails
			// here, as a ServiceException.
			throw new ServiceException(e);
		}
	}
}
