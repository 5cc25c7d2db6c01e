/*
 * Client proxy for the justification port. Its single operation passes a document and a signer to
 * the inherited invocar helper. The returned Object array's slots 1 and 2 are then copied into the
 * caller's holders.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto JustificarPort del servicio ServiciosFirma.
 */
public class JustificanteSStub extends ServiciosFirmaSStub implements JustificarPort_PortType {

	/**
	 * Forwards the endpoint and service to the parent; an AxisFault from it stops construction.
	 */
	public JustificanteSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Sends the document as doc and the signer as firmante. Null is passed for the return type and
	 * class, and the outputs are read from slots 1 and 2, in the order of the output names: the
	 * justification first, then the outcome record.
	 */
	@Override
	public void justificar(Documento entrada, Firmante usuario, JustificanteServicioHolder justificante, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/JustificanteS/binding", "justificar"),
				new String[] {"doc", "firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {entrada, usuario},
				new String[] {"justificante", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// A non-matching slot type throws ClassCastException; a null slot leaves the holder's
		// value null.
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

}
