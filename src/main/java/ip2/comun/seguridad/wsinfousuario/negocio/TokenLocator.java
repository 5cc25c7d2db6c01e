/*
 * Axis client locator for two ports, TokenSoap12 and TokenSoap, each with its own mutable endpoint
 * address, port name and stub class, though both stubs implement TokenSoap. Per-port getters parse
 * the stored address and delegate to a URL overload; getPort resolves by interface or QName, and
 * setEndpointAddress updates one port by name. Both addresses start from the same helper URL but
 * change independently.
 */
package ip2.comun.seguridad.wsinfousuario.negocio;

import ip2.comun.seguridad.negocio.utilidades.WSSeguridadHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class TokenLocator extends Service implements Token {

    public TokenLocator() {
    }


    public TokenLocator(EngineConfiguration config) {
        super(config);
    }

    public TokenLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Read from WSSeguridadHelper per instance; TokenSoap_address starts from the same value, so
     * both ports use one endpoint until one of them is changed.
     */
    private java.lang.String TokenSoap12_address = WSSeguridadHelper.getUrlWSInfoUsuario();

    public java.lang.String getTokenSoap12Address() {
        return TokenSoap12_address;
    }

    private java.lang.String TokenSoap12WSDDServiceName = "TokenSoap12";

    public java.lang.String getTokenSoap12WSDDServiceName() {
        return TokenSoap12WSDDServiceName;
    }

    public void setTokenSoap12WSDDServiceName(java.lang.String name) {
        TokenSoap12WSDDServiceName = name;
    }

    /**
     * An invalid stored address raises ServiceException wrapping the MalformedURLException before
     * any stub is created.
     */
    public TokenSoap getTokenSoap12() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new java.net.URL(TokenSoap12_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getTokenSoap12(endpoint);
    }

    public TokenSoap getTokenSoap12(URL portAddress) throws ServiceException {
        try {
            TokenSoap12Stub _stub = new TokenSoap12Stub(portAddress, this);
            _stub.setPortName(getTokenSoap12WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while creating the stub yields null, not an exception, so callers must
            // check the result.
            return null;
        }
    }

    public void setTokenSoap12EndpointAddress(String address) {
        TokenSoap12_address = address;
    }

    private java.lang.String TokenSoap_address = WSSeguridadHelper.getUrlWSInfoUsuario();

    public java.lang.String getTokenSoapAddress() {
        return TokenSoap_address;
    }

    private java.lang.String TokenSoapWSDDServiceName = "TokenSoap";

    public java.lang.String getTokenSoapWSDDServiceName() {
        return TokenSoapWSDDServiceName;
    }

    public void setTokenSoapWSDDServiceName(java.lang.String name) {
        TokenSoapWSDDServiceName = name;
    }

    public TokenSoap getTokenSoap() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new java.net.URL(TokenSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getTokenSoap(endpoint);
    }

    public TokenSoap getTokenSoap(URL portAddress) throws ServiceException {
        try {
            TokenSoapStub _stub = new TokenSoapStub(portAddress, this);
            _stub.setPortName(getTokenSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // As on the TokenSoap12 path, a failing stub constructor returns null here.
            return null;
        }
    }

    public void setTokenSoapEndpointAddress(String address) {
        TokenSoap_address = address;
    }

    /**
     * Any TokenSoap-compatible class is served by the first branch, so this lookup returns a
     * TokenSoap12Stub; any Throwable, including a bad address or a null class, is wrapped in
     * ServiceException.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (TokenSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                TokenSoap12Stub _stub = new TokenSoap12Stub(new URL(TokenSoap12_address), this);
                _stub.setPortName(getTokenSoap12WSDDServiceName());
                return _stub;
            }
            if (TokenSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                TokenSoapStub _stub = new TokenSoapStub(new URL(TokenSoap_address), this);
                _stub.setPortName(getTokenSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * A null QName defers to class-based lookup, which yields a TokenSoap12 stub; the local parts
     * TokenSoap12 and TokenSoap pick their own port and ignore the class.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("TokenSoap12".equals(inputPortName)) {
            return getTokenSoap12();
        }
        else if ("TokenSoap".equals(inputPortName)) {
            return getTokenSoap();
        }
        else  {
            // Unknown names still require a TokenSoap-compatible class; the TokenSoap12 stub
            // returned is renamed to the requested QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // Unlike the endpoints, the service and port QNames use a fixed namespace rather than the
        // helper URL.
        return new QName("http://tempuri.org/tokenc/Service1", "Token");
    }

    private HashSet ports = null;

    /**
     * Built once on first call and then reused; it lists both ports, in no guaranteed order since
     * it is a HashSet.
     */
    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://tempuri.org/tokenc/Service1", "TokenSoap12"));
            ports.add(new QName("http://tempuri.org/tokenc/Service1", "TokenSoap"));
        }
        return ports.iterator();
    }

    /**
     * Exact, case-sensitive names only; an address set here affects only stubs created afterwards
     * for that one port.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        if ("TokenSoap12".equals(portName)) {
            setTokenSoap12EndpointAddress(address);
        }
        else if ("TokenSoap".equals(portName)) {
            setTokenSoapEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * The namespace is ignored, and a null QName throws NullPointerException.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
