/*
 * Builds the JAX-RPC client service. The constructor registers the service QName, nine port QNames
 * and a serializer registry with BasicService. Each port getter builds a new stub from that state:
 * it takes the handler chain registered for its port QName, sets no roles, creates the stub on
 * that chain and initializes it with the inherited internalTypeRegistry. The two getPort overloads
 * map a requested port QName and interface class, or the class alone, to one of those getters and
 * wrap any failure in ServiceExceptionImpl. Requests that match no getter go to BasicService.
 * Nothing is cached, so every call returns a fresh stub.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;

@SuppressWarnings("rawtypes")
public class ServiciosFirma_Impl extends BasicService implements ServiciosFirma {
		
	/**
	 * All port QNames share the service's WSDL namespace. getPort compares requested names with
	 * QName.equals, which is case-sensitive, so a request for ConsultarPort instead of
	 * consultarPort matches nothing here and falls through to BasicService.
	 */
	private static final QName serviceName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "servicios-firma");
    private static final QName visualizarSPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "VisualizarSPort");
    /**
     * Each *_PortClass pairs with the QName just above it, and getPort(QName, Class) needs both to
     * match before it calls that port's getter.
     */
    private static final Class visualizarPort_PortClass = es.cylenia.cliente.CompiladoWS.VisualizarPort.class;
    private static final QName consultarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "consultarPort");
    private static final Class consultarPort_PortClass = es.cylenia.cliente.CompiladoWS.ConsultarPort.class;
    private static final QName justificarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificarPort");
    private static final Class justificarPort_PortClass = es.cylenia.cliente.CompiladoWS.JustificarPort.class;
    private static final QName fecharSPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "fecharSPort");
    private static final Class fecharPort_PortClass = es.cylenia.cliente.CompiladoWS.FecharPort.class;
    private static final QName validarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "validarPort");
    private static final Class validarPort_PortClass = es.cylenia.cliente.CompiladoWS.ValidarPort.class;
    private static final QName buscarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "buscarPort");
    private static final Class buscarPort_PortClass = es.cylenia.cliente.CompiladoWS.BuscarPort.class;
    private static final QName firmarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "FirmarPort");
    private static final Class firmarPort_PortClass = es.cylenia.cliente.CompiladoWS.FirmarPort.class;
    private static final QName almacenarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "AlmacenarPort");
    private static final Class almacenarPort_PortClass = es.cylenia.cliente.CompiladoWS.AlmacenarPort.class;
    private static final QName registrarPortQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "RegistrarPort");
    private static final Class registrarPort_PortClass = es.cylenia.cliente.CompiladoWS.RegistrarPort.class;
    
    /**
     * Passes BasicService the service name, the nine port names and the registry from a
     * ServiciosFirma_SerializerRegistry constructed for this service instance.
     */
    public ServiciosFirma_Impl () { 
   
    	super(serviceName, new QName[] {
            visualizarSPortQName,
            consultarPortQName,
            justificarPortQName,
            fecharSPortQName,
            validarPortQName,
            buscarPortQName,
            firmarPortQName,
            almacenarPortQName,
            registrarPortQName
    	}, 
    	new ServiciosFirma_SerializerRegistry().getRegistry());
    	}
    
    /**
     * Returns a stub only when the QName and the class match the same pair. A right QName with the
     * wrong class, for example consultarPortQName with FirmarPort.class, matches no branch and is
     * handed to BasicService.getPort.
     */
    public java.rmi.Remote getPort(QName qname, Class siClass) throws javax.xml.rpc.ServiceException {
		// The getters declare no checked exceptions. Catching Exception turns anything they throw,
		// such as JAXRPCException, into the checked ServiceException this method declares.
		try {
		    if (qname.equals(visualizarSPortQName) && siClass.equals(visualizarPort_PortClass)) {
			    return (Remote) getVisualizarSPort();
			} else if (qname.equals(consultarPortQName) && siClass.equals(consultarPort_PortClass)) { 
			    return (Remote) getConsultarPort();
			} else if (qname.equals(justificarPortQName) && siClass.equals(justificarPort_PortClass)) {
			    return (Remote) getJustificarPort();
			} else if (qname.equals(fecharSPortQName) && siClass.equals(fecharPort_PortClass)) {
			    return (Remote) getFecharSPort();
		    } else if (qname.equals(validarPortQName) && siClass.equals(validarPort_PortClass)) { 
			    return (Remote) getValidarPort();
			} else if (qname.equals(buscarPortQName) && siClass.equals(buscarPort_PortClass)) { 
			    return (Remote) getBuscarPort();
		    } else if (qname.equals(firmarPortQName) && siClass.equals(firmarPort_PortClass)) { 
			    return (Remote) getFirmarPort();
			} else if (qname.equals(almacenarPortQName) && siClass.equals(almacenarPort_PortClass)) {
			    return (Remote) getAlmacenarPort();
			} else if (qname.equals(registrarPortQName) && siClass.equals(registrarPort_PortClass)) {
			    return (Remote) getRegistrarPort();
			}
	    }
	    catch (Exception e) {
	    	// The original exception is wrapped rather than discarded, so its details travel
	    	// inside the ServiceExceptionImpl.
	    	throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
	    }
	    // Reached only when no pair matched, since every matching branch returns or throws.
	    return super.getPort(qname, siClass);
    }
    
    /**
     * Lookup by interface class alone. Each of the nine interfaces appears once, so at most one
     * branch matches. Any other class goes to BasicService.getPort(Class).
     */
    public java.rmi.Remote getPort(Class siClass) throws javax.xml.rpc.ServiceException {
		try {
		    if (siClass.equals(visualizarPort_PortClass)) {
			    return (Remote) getVisualizarSPort();
		    } else if (siClass.equals(consultarPort_PortClass)) {
			    return (Remote) getConsultarPort();
			} else if (siClass.equals(justificarPort_PortClass)) {
			    return (Remote) getJustificarPort();
			} else if (siClass.equals(fecharPort_PortClass)) {
			    return (Remote) getFecharSPort();
			} else if (siClass.equals(validarPort_PortClass)) {
			    return (Remote) getValidarPort();
		    } else if (siClass.equals(buscarPort_PortClass)) {
			    return (Remote) getBuscarPort();
		    } else if (siClass.equals(firmarPort_PortClass)) {
			    return (Remote) getFirmarPort();
		    } else if (siClass.equals(almacenarPort_PortClass)) {
		    	return (Remote) getAlmacenarPort();
		    } else if (siClass.equals(registrarPort_PortClass)) {
			    return (Remote) getRegistrarPort();
			}
		}
		catch (Exception e) {
	    	throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		// Only reached when siClass is none of the nine port interfaces.
		return super.getPort(siClass);
	}
        
    /**
     * Each call builds a new, independent stub with its own handler chain, so a caller that wants
     * to reuse a configured proxy must keep the returned reference.
     */
    public es.cylenia.cliente.CompiladoWS.VisualizarPort getVisualizarSPort() {
		// An empty roles array is set on the chain, so this port's handlers are given no SOAP
		// actor roles.
		String[] roles = new String[0];
		// The chain is taken from the handler registry under this port's own QName, so handlers
		// registered for another port do not run on this stub.
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(visualizarSPortQName));
		hc.setRoles(roles);
		VisualizarPort_Stub stub =  new VisualizarPort_Stub(hc);
		try {
		    // Initialization with the inherited internalTypeRegistry happens before the stub is
		    // returned, so a caller never receives a stub that skipped this step.
		    stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	// A JAXRPCException is rethrown unchanged so that it is not wrapped twice. Any other
	    	// failure becomes a JAXRPCException that keeps the original's message and carries it
	    	// as the cause.
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
		return (es.cylenia.cliente.CompiladoWS.VisualizarPort) stub;
    }
    
    /**
     * Same build-and-initialize sequence as getVisualizarSPort, keyed by consultarPortQName and
     * the ConsultarPort_Stub.
     */
    public es.cylenia.cliente.CompiladoWS.ConsultarPort getConsultarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(consultarPortQName));
		hc.setRoles(roles);
		ConsultarPort_Stub stub =  new ConsultarPort_Stub(hc);
		try {
		    stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.ConsultarPort) stub;
    }
    
    public es.cylenia.cliente.CompiladoWS.JustificarPort getJustificarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(justificarPortQName));
		hc.setRoles(roles);
		JustificarPort_Stub stub =  new JustificarPort_Stub(hc);
		try {
		    stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.JustificarPort) stub;
    }
    
    /**
     * The getter is named getFecharSPort and its QName's local part is fecharSPort. Both getPort
     * overloads rely on these spellings as written.
     */
    public es.cylenia.cliente.CompiladoWS.FecharPort getFecharSPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(fecharSPortQName));
		hc.setRoles(roles);
		FecharPort_Stub stub =  new FecharPort_Stub(hc);
		try {
		    stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.FecharPort) stub;
    }
    
    public es.cylenia.cliente.CompiladoWS.ValidarPort getValidarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(validarPortQName));
		hc.setRoles(roles);
		ValidarPort_Stub stub =  new ValidarPort_Stub(hc);
		try {
		   stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.ValidarPort) stub;
    }
    
    public es.cylenia.cliente.CompiladoWS.BuscarPort getBuscarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(buscarPortQName));
		hc.setRoles(roles);
		BuscarPort_Stub stub =  new BuscarPort_Stub(hc);
		try {
		   stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.BuscarPort) stub;
    }
    
    public es.cylenia.cliente.CompiladoWS.FirmarPort getFirmarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(firmarPortQName));
		hc.setRoles(roles);
		FirmarPort_Stub stub =  new FirmarPort_Stub(hc);
		try {
		   stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.FirmarPort) stub;
    }
    
    public es.cylenia.cliente.CompiladoWS.AlmacenarPort getAlmacenarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(almacenarPortQName));
		hc.setRoles(roles);
		AlmacenarPort_Stub stub =  new AlmacenarPort_Stub(hc);
		try {
		   stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.AlmacenarPort) stub;
    }
    
    /**
     * Same sequence, keyed by registrarPortQName. This is the last of the nine pairs that getPort
     * checks before deferring to BasicService.
     */
    public es.cylenia.cliente.CompiladoWS.RegistrarPort getRegistrarPort() {
		String[] roles = new String[0];
		HandlerChainImpl hc = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(registrarPortQName));
		hc.setRoles(roles);
		RegistrarPort_Stub stub =  new RegistrarPort_Stub(hc);
		try {
		   stub._initialize(internalTypeRegistry);
	    } catch (JAXRPCException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new JAXRPCException(e.getMessage(), e);
	    }
	    return (es.cylenia.cliente.CompiladoWS.RegistrarPort) stub;
    }

}
