/*
 * Implements the fechar operation on top of ServiciosFirmaSStub. It describes the request and
 * response parts and hands them to the inherited invocar, then copies the results into the
 * caller's holders.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;


import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto FecharPort del servicio ServiciosFirma.
 */
public class FecharSStub extends ServiciosFirmaSStub implements FecharPort {

	/**
	 * Passes the endpoint and service straight to the parent constructor; an AxisFault raised
	 * there propagates unchanged.
	 */
	public FecharSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Sends CSV under the part name usarEntidadExterna, doc as docAFechar and usuario as firmante,
	 * pairing names, XML types and values by array position. The results are read from r[1] and
	 * r[2] and cast to Documento and Tresultado. Both holders must be non-null, and neither
	 * changes if invocar throws.
	 */
	@Override
	public void fechar(ip2.gdoc.sgife.cliente.sgife.axis.Documento doc, boolean CSV, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder resultadoRef2Doc, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/fecharS/binding", "fechar"),
				new String[] {"usarEntidadExterna", "docAFechar", "firmante"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {CSV, doc, usuario},
				new String[] {"docFechado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Documento.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoRef2Doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.Documento) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

}
