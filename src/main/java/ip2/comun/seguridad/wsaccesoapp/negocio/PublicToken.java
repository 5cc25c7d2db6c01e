/*
 * JAX-RPC service contract for one SOAP port, giving its endpoint address or a PublicTokenSoap
 * proxy for that address or a given URL.
 */
package ip2.comun.seguridad.wsaccesoapp.negocio;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface PublicToken extends Service {
    public String getPublicTokenSoapAddress();

    public PublicTokenSoap getPublicTokenSoap() throws ServiceException;

    public PublicTokenSoap getPublicTokenSoap(URL portAddress) throws ServiceException;
}
