/*
 * Client for the viewing operations. Every method except obtenerOriginal passes its inputs to
 * invocar and declares two outputs, the main payload and a Tresultado, then writes slots 1 and 2
 * of the result into the caller's holders. obtenerOriginal declares no outputs and a return type
 * instead, so its answer comes from slot 0. Java parameter names do not always match the element
 * names on the wire, so each call's names array, not the method signature, decides what the
 * service receives.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;


import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto VisualizarPort del servicio ServiciosFirma.
 */
public class VisualizarSStub extends ServiciosFirmaSStub implements VisualizarPort {

	public VisualizarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Sends id and sesion as xsd:string, the Firmante as datos, and firmar as xsd:boolean, in that
	 * order. The payload arrives as visualiza, with XML type datos, and is converted to Datos.
	 */
	@Override
	public void visualizar(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		// The boolean firmar is autoboxed into the values array and serialized with the
		// xsd:boolean type declared at the same index.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizar"),
				new String[] {"id", "sesion", "datos", "firmar"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {id, sesion, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// Holders are set only after invocar returns, so a fault keeps their previous values. An
		// output absent from the reply sets its holder to null.
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Takes the same four values as visualizar, but on the wire sesion is named userRepositorio,
	 * the Firmante firmante, and firmar repositorio. The payload element visualiza has XML type
	 * datosUUID and becomes a DatosUUID.
	 */
	@Override
	public void obtenerRetoRespuestabyId(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosUUIDHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerRetoRespuestabyId"),
				new String[] {"id", "userRepositorio", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {id, sesion, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosUUID"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DatosUUID.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.DatosUUID) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Inputs match visualizar exactly. Here the payload element is named datos, carries the Uuid
	 * XML type and is converted to a Uuid.
	 */
	@Override
	public void obtenerUUID(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.UuidHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerUUID"),
				new String[] {"id", "sesion", "datos", "firmar"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {id, sesion, datos, firmar},
				new String[] {"datos", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Uuid"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Uuid.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// Slot 1 holds the converted Uuid, or null if the reply left that output out.
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Uuid) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Three inputs: id as xsd:string, the Firmante as firmante, and firmar as the xsd:boolean
	 * element repositorio. No session value is sent; the outputs match visualizar.
	 */
	@Override
	public void visualizarMap(java.lang.String id, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarMap"),
				new String[] {"id", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {id, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same wire shape as visualizarMap, sent under the validaVisualiza operation name.
	 */
	@Override
	public void validaVisualiza(java.lang.String id, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualiza"),
				new String[] {"id", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {id, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Sends a CosasAFirmar bean as cosasafirmar in place of an id. The other two inputs and both
	 * outputs match visualizarMap.
	 */
	@Override
	public void visualizarDoc(CosasAFirmar doc, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDoc"),
				new String[] {"cosasafirmar", "firmante", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {doc, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same wire shape as visualizarDoc, sent under the validaVisualizaDoc operation name.
	 */
	@Override
	public void validaVisualizaDoc(CosasAFirmar doc, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualizaDoc"),
				new String[] {"cosasafirmar", "firmante", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {doc, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same wire shape as visualizarDoc, sent under the visualizarDocMap operation name with the
	 * docMap bean as cosasafirmar.
	 */
	@Override
	public void visualizarDocMap(CosasAFirmar docMap, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDocMap"),
				new String[] {"cosasafirmar", "firmante", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {docMap, datos, firmar},
				new String[] {"visualiza", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Datos.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultadoVisualizar.value = (ip2.gdoc.sgife.cliente.sgife.axis.Datos) r[1];
		resultadoOperacion.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Here the Firmante comes before the identifier, which is sent as the xsd:string element id.
	 * With empty output arrays, invocar returns a one-slot array that holds only the return value,
	 * typed by the InfoOriginal return type set on the Call.
	 */
	@Override
	public InfoOriginal obtenerOriginal(Firmante datos, java.lang.String uuid) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerOriginal"),
				new String[] {"firmante", "id"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {datos, uuid},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "InfoOriginal"), InfoOriginal.class);
		// Slot 0 is whatever invoke returned, so a null return passes through the cast as null.
		return (InfoOriginal) r[0];
	}

}
