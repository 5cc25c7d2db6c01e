/*
 * Sends the registrar operation through the invocation helper of the ServiciosFirmaSStub
 * superclass and returns the service's string reply.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto RegistrarPort del servicio ServiciosFirma.
 */
public class RegistrarSStub extends ServiciosFirmaSStub implements RegistrarPort_PortType {

	/**
	 * The endpoint URL and the JAX-RPC service are passed straight to the superclass; construction
	 * can fail with an AxisFault.
	 */
	public RegistrarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	@Override
	public String registrar(String cadena) throws java.rmi.RemoteException {
		// Sends one parameter named xml2, typed xsd:string, that holds cadena, plus three empty
		// arrays. The return type is declared as xsd:string mapped to String, and the first
		// element of the result array is cast to String.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/RegistrarS/binding", "registrar"),
				new String[] {"xml2"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {cadena},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

}
