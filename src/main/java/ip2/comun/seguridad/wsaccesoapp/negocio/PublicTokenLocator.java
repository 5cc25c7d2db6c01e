/*
 * Axis client locator that keeps one mutable endpoint address and port name for the
 * PublicTokenSoap port, and builds PublicTokenSoapStub proxies bound to that address and to itself
 * as the owning service. The no-argument getter and both getPort overloads all lead to the same
 * stub construction.
 */
package ip2.comun.seguridad.wsaccesoapp.negocio;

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

public class PublicTokenLocator extends Service implements PublicToken {

    public PublicTokenLocator() {
    }


    public PublicTokenLocator(EngineConfiguration config) {
        super(config);
    }

    public PublicTokenLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Set from WSSeguridadHelper when each instance is created, whichever constructor runs;
     * setPublicTokenSoapEndpointAddress later replaces it.
     */
    private java.lang.String PublicTokenSoap_address = WSSeguridadHelper.getUrlWSAccesoAplicaciones();

    public java.lang.String getPublicTokenSoapAddress() {
        return PublicTokenSoap_address;
    }

    private java.lang.String PublicTokenSoapWSDDServiceName = "PublicTokenSoap";

    public java.lang.String getPublicTokenSoapWSDDServiceName() {
        return PublicTokenSoapWSDDServiceName;
    }

    public void setPublicTokenSoapWSDDServiceName(java.lang.String name) {
        PublicTokenSoapWSDDServiceName = name;
    }

    /**
     * A stored address that is not a valid URL surfaces as ServiceException wrapping the
     * MalformedURLException, before any stub is built.
     */
    public PublicTokenSoap getPublicTokenSoap() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new java.net.URL(PublicTokenSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getPublicTokenSoap(endpoint);
    }

    public PublicTokenSoap getPublicTokenSoap(URL portAddress) throws ServiceException {
        try {
            PublicTokenSoapStub _stub = new PublicTokenSoapStub(portAddress, this);
            _stub.setPortName(getPublicTokenSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while creating the stub yields null rather than an exception, so
            // callers of either getPublicTokenSoap overload must check the result for null.
            return null;
        }
    }

    public void setPublicTokenSoapEndpointAddress(String address) {
        PublicTokenSoap_address = address;
    }

    /**
     * Matches PublicTokenSoap or any subtype of it; any Throwable while building, such as a bad
     * stored address or a null class argument, is rethrown wrapped in ServiceException.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (PublicTokenSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                PublicTokenSoapStub _stub = new PublicTokenSoapStub(new URL(PublicTokenSoap_address), this);
                _stub.setPortName(getPublicTokenSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * A null QName defers to class-based lookup; a local part of exactly PublicTokenSoap ignores
     * the class and uses the stored address.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("PublicTokenSoap".equals(inputPortName)) {
            return getPublicTokenSoap();
        }
        else  {
            // Other names still need a PublicTokenSoap-compatible class, and the resulting stub is
            // renamed to the full requested QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // The namespace is the same helper URL used as the default endpoint, read afresh on each
        // call.
        return new QName(WSSeguridadHelper.getUrlWSAccesoAplicaciones(), "PublicToken");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName(WSSeguridadHelper.getUrlWSAccesoAplicaciones(), "PublicTokenSoap"));
        }
        return ports.iterator();
    }

    /**
     * Matching is exact and case-sensitive; for example "publicTokenSoap" throws ServiceException
     * with that name appended.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        if ("PublicTokenSoap".equals(portName)) {
            setPublicTokenSoapEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Only the local part is compared, so the namespace is ignored; a null QName throws
     * NullPointerException.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
