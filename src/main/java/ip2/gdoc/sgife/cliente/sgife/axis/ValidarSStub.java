/*
 * Client for the validation operations. Each method names its operation in the validar binding
 * namespace and passes a document, an array of documents or an identifier, plus an optional
 * Firmante, to invocar. It then copies slots 1 and 2 of the result array into the caller's two
 * holders. None of the operations declares a return type, so slot 0 is always null and is ignored.
 * The holders are written only after invocar returns, so a fault leaves them untouched.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;


import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto ValidarPort del servicio ServiciosFirma.
 */
public class ValidarSStub extends ServiciosFirmaSStub implements ValidarPort_PortType {

	public ValidarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Sends one Documento under the element name documento. It receives validado as a
	 * ResultadoValidacion and resultado as a Tresultado, so r has length 3: [null, validado,
	 * resultado].
	 */
	@Override
	public void validar(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
		// The input names, types and values line up index by index, as do the three output arrays.
		// Adding a parameter means extending every array at the same position.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "Validar"),
				new String[] {"documento"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento")},
				new Object[] {document},
				new String[] {"validado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// If an output is missing from the reply, its slot is null, so the holder value becomes
		// null instead of keeping an earlier value.
		result.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion) r[1];
		tresultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same request shape as validar with the Firmante added as a second input named firmante,
	 * typed as the Firmante XML type.
	 */
	@Override
	public void validarSec(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "ValidarSec"),
				new String[] {"documento", "firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {document, securityInfo},
				new String[] {"validado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		result.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion) r[1];
		tresultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * The document list and both outputs travel as SOAP-encoded arrays. The output classes are
	 * array classes so that invocar converts each received value into ResultadoValidacion[] and
	 * Tresultado[] before the casts below.
	 */
	@Override
	public void validarBatch(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentlist, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadosValidacionHolder resultlist, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder tedoclist) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "ValidarBatch"),
				new String[] {"documentos", "firmante"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {documentlist, securityInfo},
				new String[] {"validados", "resultados"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		// Both holders are filled from the converted slots, so the casts here expect the array
		// types declared in the output classes.
		resultlist.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion[]) r[1];
		tedoclist.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[2];
	}

	/**
	 * Same inputs and outputs as validar, sent under the ValidarConEstFirmas operation name.
	 */
	@Override
	public void validarConEstFirmas(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmas"),
				new String[] {"documento"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento")},
				new Object[] {document},
				new String[] {"validado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		result.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion) r[1];
		tresultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same inputs and outputs as validarSec, sent under the ValidarConEstFirmasSec operation name.
	 */
	@Override
	public void validarConEstFirmasSec(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasSec"),
				new String[] {"documento", "firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {document, securityInfo},
				new String[] {"validado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		result.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion) r[1];
		tresultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * idfirma is sent as the xsd:string element id and the Firmante as firmante. includePrevios is
	 * autoboxed to Boolean in the values array and sent as the xsd:boolean element named
	 * repositorio.
	 */
	@Override
	public void validarConEstFirmasId(java.lang.String idfirma, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, boolean includePrevios, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasId"),
				new String[] {"id", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {idfirma, securityInfo, includePrevios},
				new String[] {"validado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// The outputs are unpacked as in the other operations: slot 1 goes to result and slot 2 to
		// tresultado.
		result.value = (ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion) r[1];
		tresultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

}
