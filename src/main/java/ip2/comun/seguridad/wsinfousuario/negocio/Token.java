/*
 * JAX-RPC service contract for two ports, TokenSoap12 and TokenSoap, both returning the TokenSoap
 * interface, each from its configured address or a given URL.
 */
package ip2.comun.seguridad.wsinfousuario.negocio;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Token extends Service {
    public String getTokenSoap12Address();

    public TokenSoap getTokenSoap12() throws ServiceException;

    public TokenSoap getTokenSoap12(URL portAddress) throws ServiceException;
    public String getTokenSoapAddress();

    public TokenSoap getTokenSoap() throws ServiceException;

    public TokenSoap getTokenSoap(URL portAddress) throws ServiceException;

}
