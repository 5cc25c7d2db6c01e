/*
 * Keeps the address of the certificate-validation port and builds its stub, passing itself as the
 * Axis Service that creates each Call. Set the address before calling getValidarCertificado,
 * because a stub already built keeps the URL it was given.
 */
package allaria.services.ValidarCertificado;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Localizador del servicio con el puerto ValidarCertificado: guarda su direcci&oacute;n y crea el cliente.
 */
public class ValidacionRemoteServiceLocator extends org.apache.axis.client.Service {

	private static final long serialVersionUID = 1L;

	private String ValidarCertificado_address = "http://localhost/ValidarCertificado";

	public String getValidarCertificadoAddress() {
		return ValidarCertificado_address;
	}

	public void setValidarCertificadoEndpointAddress(String address) {
		ValidarCertificado_address = address;
	}

	public ValidarCertificadoSoapBindingStub getValidarCertificado() throws ServiceException {
		try {
			return new ValidarCertificadoSoapBindingStub(new URL(ValidarCertificado_address), this);
		} catch (MalformedURLException e) {
			// The setter stores any string without checking it, so a malformed address only fails
			// here, as a ServiceException.
			throw new ServiceException(e);
		}
	}
}
