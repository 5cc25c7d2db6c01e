/*
 * Calls the remote buscar operation by handing the operation QName, fifteen named and XML-typed
 * inputs, and two output descriptions to the invocar helper inherited from ServiciosFirmaSStub.
 * Results come back through the two holder arguments rather than a return value. Callers must
 * therefore pass non-null holders and read them after the call returns.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.MatrizRespuestaHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto BuscarPort del servicio ServiciosFirma.
 */
public class BuscarSStub extends ServiciosFirmaSStub implements BuscarPort_PortType {

	/**
	 * Passes the endpoint URL and service straight to the base stub, and any AxisFault raised
	 * there reaches the caller unchanged.
	 */
	public BuscarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * The arrays of input names, XML types and values are matched only by position, so the i-th
	 * name travels with the i-th type and value. Adding, removing or reordering an argument means
	 * editing all three arrays in step. The primitive fetchContent is autoboxed to Boolean so it
	 * fits the Object array.
	 */
	@Override
	public void buscar(String alcance, String idArg, String fechaInicialStringArg, String fechaFinalStringArg, String estado, String testigo, String filtro, MatrizSistemas servicios, DatosExtra datosExtra, Testigo ejemplarEnSD, String algoritmoFirma, String formatoFirma, String politicaFirma, Firmante usuario_o_beneficiario, boolean fetchContent, MatrizRespuestaHolder ml, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "buscar"),
				new String[] {"alcance", "idArg", "fechaInicialStringArg", "fechaFinalStringArg", "estado", "testigo", "filtro", "servicios", "datosExtra", "ejemplarEnSD", "algoritmoFirma", "formatoFirma", "politicaFirma", "usuario_o_beneficiario", "fetchContent"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizSistemas"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosExtra"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Testigo"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {alcance, idArg, fechaInicialStringArg, fechaFinalStringArg, estado, testigo, filtro, servicios, datosExtra, ejemplarEnSD, algoritmoFirma, formatoFirma, politicaFirma, usuario_o_beneficiario, fetchContent},
				new String[] {"lista", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizRespuesta"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.MatrizRespuesta.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// Outputs are read from indexes 1 and 2, in the same order as the output names lista and
		// resultado and the output classes. Index 0 is not read here, and the two trailing null
		// arguments declare no return type. A null holder argument would throw
		// NullPointerException at this point, after the remote call has already run.
		ml.value = (ip2.gdoc.sgife.cliente.sgife.axis.MatrizRespuesta) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

}
