/*
 * Client-side JAX-RPC service for the administration WSDL, exposing its single AdminPort. The
 * constructor gives BasicService the service name, the one port and the type mappings from
 * ServiciosAdmin_SerializerRegistry. getPort resolves a matching request to getAdminPort, which
 * builds a stub initialized against that registry.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class ServiciosAdmin_Impl
	 extends BasicService
	 implements ServiciosAdmin
{
	private static final QName serviceName = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "servicios-admin");
	private static final QName adminPortQName = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "AdminPort");
	private static final Class adminPortClass = es.cylenia.cliente.CompiladoWS.AdminPort.class;

	public ServiciosAdmin_Impl() {
		super(serviceName,
			   new QName[] { adminPortQName },
		 new ServiciosAdmin_SerializerRegistry().getRegistry());
	}

	public Remote getPort(QName portName, Class serviceDefInterface)
	throws ServiceException
	{
		try {
			// Both the port name and the interface must match; otherwise the lookup falls through
			// to BasicService. Any failure while building the stub is wrapped in a
			// ServiceException.
			if (portName.equals(adminPortQName) &&
			    serviceDefInterface.equals(adminPortClass)) {
				return getAdminPort();
			}
		}
		catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(portName, serviceDefInterface);
	}

	public Remote getPort(Class serviceDefInterface)
	throws ServiceException
	{
		try {
			if (serviceDefInterface.equals(adminPortClass)) {
				return getAdminPort();
			}
		}
		catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(serviceDefInterface);
	}

	/**
	 * Devuelve el Puerto de Administración
	 */
	public AdminPort getAdminPort() {
		// Each call builds a new stub with no roles and its own handler chain, created from the
		// handlers registered for AdminPort.
		String[] roles = new String[0];
		HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(adminPortQName));
		handlerChain.setRoles(roles);
		AdminPort_Stub _stub = new AdminPort_Stub(handlerChain);
		try {
			_stub._initialize(internalTypeRegistry);
		} catch (JAXRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new JAXRPCException(e.getMessage(), e);
		}
		return (AdminPort)_stub;
	}
}
