/*
 * Client-side JAX-RPC service for the ENI WSDL, offering two ports, one for documents and one for
 * expedientes. The constructor registers both port names with BasicService, together with the type
 * mappings from ServiciosEni_SerializerRegistry. getPort maps a requested name and interface, or
 * an interface alone, onto the matching factory method. Each factory method builds and initializes
 * a new stub.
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

public class ServiciosEni_Impl
	 extends BasicService
	 implements ServiciosEni
{
	private static final QName serviceName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "servicios-eni");
	private static final QName eniDocumentosPortQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ENIDocumentosPort");
	private static final Class eniDocumentosPortClass = es.cylenia.cliente.CompiladoWS.ENIDocumentosPort.class;
	private static final QName eniExpedientesPortQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ENIExpedientesPort");
	private static final Class eniExpedientesPortClass = es.cylenia.cliente.CompiladoWS.ENIExpedientesPort.class;

	public ServiciosEni_Impl() {
		// The trailing comma in the port array is legal Java and adds no element; the array holds
		// two names.
		super(serviceName,
			   new QName[] { 
		     eniDocumentosPortQName, 
		     eniExpedientesPortQName, 			      },
		 new ServiciosEni_SerializerRegistry().getRegistry());
	}

	public Remote getPort(QName portName, Class serviceDefInterface)
	throws ServiceException
	{
		try {
			// Each branch needs both the name and the interface to match. A documents name with
			// the expedientes interface matches neither branch and goes to BasicService.
			if (portName.equals(eniDocumentosPortQName) &&
			    serviceDefInterface.equals(eniDocumentosPortClass)) {
				return getENIDocumentosPort();
			}
			if (portName.equals(eniExpedientesPortQName) &&
			    serviceDefInterface.equals(eniExpedientesPortClass)) {
				return getENIExpedientesPort();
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
			// Without a port name, the interface alone decides, and the documents port is checked
			// first.
			if (serviceDefInterface.equals(eniDocumentosPortClass)) {
				return getENIDocumentosPort();
			}
			if (serviceDefInterface.equals(eniExpedientesPortClass)) {
				return getENIExpedientesPort();
			}
		}
		catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(serviceDefInterface);
	}

	/**
	 * Devuelve el Puerto de Documentos ENI
	 */
	public ENIDocumentosPort getENIDocumentosPort() {
		// Each call creates a new stub, with an empty role list and a handler chain built from the
		// handlers registered for this port.
		String[] roles = new String[0];
		HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(eniDocumentosPortQName));
		handlerChain.setRoles(roles);
		ENIDocumentosPort_Stub _stub = new ENIDocumentosPort_Stub(handlerChain);
		try {
			// Initialization binds the stub to the inherited type registry. Other exceptions are
			// wrapped in the unchecked JAXRPCException because this method declares no checked
			// one.
			_stub._initialize(internalTypeRegistry);
		} catch (JAXRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new JAXRPCException(e.getMessage(), e);
		}
		return (ENIDocumentosPort)_stub;
	}

	/**
	 * Devuelve el Puerto de Expedientes ENI
	 */
	public ENIExpedientesPort getENIExpedientesPort() {
		String[] roles = new String[0];
		HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(eniExpedientesPortQName));
		handlerChain.setRoles(roles);
		ENIExpedientesPort_Stub _stub = new ENIExpedientesPort_Stub(handlerChain);
		// Same construction as the documents port, keyed by the expedientes port name.
		try {
			_stub._initialize(internalTypeRegistry);
		} catch (JAXRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new JAXRPCException(e.getMessage(), e);
		}
		return (ENIExpedientesPort)_stub;
	}
}
