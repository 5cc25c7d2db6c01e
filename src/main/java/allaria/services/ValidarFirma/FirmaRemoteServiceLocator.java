/*
 * Keeps the address of the signature-validation port and builds its stub, passing itself as the
 * Axis Service for each Call. Set the address before calling getValidarFirma, because a stub
 * already built keeps its URL.
 */
package allaria.services.ValidarFirma;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Localizador del servicio con el puerto ValidarFirma: guarda su direcci&oacute;n y crea el cliente.
 */
public class FirmaRemoteServiceLocator extends org.apache.axis.client.Service {

	private static final long serialVersionUID = 1L;

	private String ValidarFirma_address = "http://localhost/ValidarFirma";

	public String getValidarFirmaAddress() {
		return ValidarFirma_address;
	}

	public void setValidarFirmaEndpointAddress(String address) {
		ValidarFirma_address = address;
	}

	public ValidarFirmaSoapBindingStub getValidarFirma() throws ServiceException {
		try {
			return new ValidarFirmaSoapBindingStub(new URL(ValidarFirma_address), this);
		} catch (MalformedURLException e) {
			// The setter stores any string unchecked, so a malformed address only fails here, as a
			// ServiceException.
			throw new ServiceException(e);
		}
	}
}
