/*
 * Client calls for the consultar binding, each forwarded to the invocar helper inherited from
 * ServiciosFirmaSStub. Every method builds parallel arrays of wire names, XML types and values,
 * and these are paired only by position. The methods come in two shapes. Holder methods declare
 * two outputs and read r[1] and r[2] into a document holder and a TresultadoHolder. Return methods
 * leave the output arrays empty, pass a return type QName and Java class, and read r[0]. The class
 * has no fields of its own, so each call depends only on its arguments and the base stub.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNew2Holder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewEstFirmasHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;
import javax.xml.rpc.holders.BooleanHolder;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto ConsultarPort del servicio ServiciosFirma.
 */
public class ConsultarSStub extends ServiciosFirmaSStub implements ConsultarPort_PortType {

	/**
	 * Hands the endpoint URL and service to the base stub unchanged, and any AxisFault from that
	 * setup reaches the caller.
	 */
	public ConsultarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Java and wire names differ: uuid is sent as documentoID, parametroWS as tipo, and
	 * fetchContent as repositorio. Only array position ties each value to its wire name and XML
	 * type. The int and boolean are autoboxed into the Object array.
	 */
	@Override
	public void consultar(String uuid, int parametroWS, Firmante firmante, boolean fetchContent, DocumentoHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultar"),
				new String[] {"documentoID", "tipo", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "int"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, parametroWS, firmante, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Documento.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// r[1] and r[2] follow the order of the output names documento and resultado. A null
		// holder argument would throw NullPointerException here, after the remote call has already
		// completed.
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.Documento) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same shape as consultar but without the int tipo input, so every input array has three
	 * entries. The document comes back under the documentoNew XML type, declared as DocumentoNew.
	 */
	@Override
	public void consultarReduciendoXadesXL(String uuid, Firmante usuario, boolean fetchContent, DocumentoNewHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesXL"),
				new String[] {"documentoID", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Identical to consultarReduciendoXadesXL in inputs, outputs and holder types. Only the
	 * operation name sent differs.
	 */
	@Override
	public void consultarReduciendoXadesBes(String uuid, Firmante usuario, boolean fetchContent, DocumentoNewHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesBes"),
				new String[] {"documentoID", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Return-value shape: the three output arrays are empty, and the declared return is xsd
	 * string, read from r[0]. entrada1 and entrada2 are sent as endPoint and certificado.
	 */
	@Override
	public String testMap(String entrada1, String entrada2) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "testMap"),
				new String[] {"endPoint", "certificado"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {entrada1, entrada2},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * Takes the same four inputs, with the same wire names, as consultar. Only the operation name
	 * and the documentoDatosApp output type, declared as DocumentoDatosApp, differ.
	 */
	@Override
	public void consultarInfoConDatosAplicacion(String uuid, int parametroWS, Firmante usuario, boolean fetchContent, ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoDatosAppHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoConDatosAplicacion"),
				new String[] {"documentoID", "tipo", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "int"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, parametroWS, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoDatosApp"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoDatosApp.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoDatosApp) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Takes consultar's four inputs but returns the documentoNew type, filling a
	 * DocumentoNewHolder as the reducing variants do.
	 */
	@Override
	public void consultarInfoExtra(String uuid, int parametroWS, Firmante usuario, boolean fetchContent, DocumentoNewHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtra"),
				new String[] {"documentoID", "tipo", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "int"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, parametroWS, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Sends only two string inputs. firmantesPosibles goes out under the wire name user, and no
	 * Firmante or repositorio flag is sent. The document is declared as DocumentoNewEstFirmas.
	 */
	@Override
	public void consultarEstructuraFirmasContenido(String uuid, String firmantesPosibles, DocumentoNewEstFirmasHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarEstructuraFirmasContenido"),
				new String[] {"documentoID", "user"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {uuid, firmantesPosibles},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNewEstFirmas"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNewEstFirmas.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNewEstFirmas) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same inputs as consultarInfoExtra. The output is the documentoNew2 type, declared as
	 * DocumentoNew2, in its own holder type.
	 */
	@Override
	public void consultarInfoExtra2(String uuid, int parametroWS, Firmante usuario, boolean fetchContent, DocumentoNew2Holder doc, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtra2"),
				new String[] {"documentoID", "tipo", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "int"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, parametroWS, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew2"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew2.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		doc.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew2) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * The first output is declared as xsd boolean with the primitive boolean class, and the code
	 * reads it from r[1] as a Boolean object before unboxing.
	 */
	@Override
	public void existeDocumento(String uuid, Firmante usuario, boolean fetchContent, BooleanHolder exists, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "existeDocumento"),
				new String[] {"documentoID", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {uuid, usuario, fetchContent},
				new String[] {"documento", "resultado"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {boolean.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// The null check stops unboxing from throwing. When r[1] is null, exists keeps whatever
		// value the caller stored before the call. For example, a holder preset to false stays
		// false if no flag comes back.
		if (r[1] != null) exists.value = ((Boolean) r[1]).booleanValue();
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * The operation local name begins with a capital O, unlike the Java method. The three strings
	 * go out by position as idDoc, semilla and repositorio, so idRepositorio is sent as idDoc and
	 * idAplicacion as repositorio.
	 */
	@Override
	public ip2.gdoc.sgife.cliente.sgife.axis.Documento obtenerDocumentobyIDRepositorio(String idRepositorio, String idDocumento, String idAplicacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "ObtenerDocumentobyIDRepositorio"),
				new String[] {"idDoc", "semilla", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {idRepositorio, idDocumento, idAplicacion},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), ip2.gdoc.sgife.cliente.sgife.axis.Documento.class);
		return (ip2.gdoc.sgife.cliente.sgife.axis.Documento) r[0];
	}

	/**
	 * Values pair with wire names by position: UUID as localizador, tipoFirma as uuid,
	 * formatoFirma as id, politicaFirma as tipoPDF and idAplicacion as token. The xsd base64Binary
	 * reply is declared as byte[] and cast from r[0].
	 */
	@Override
	public byte[] obtenerPDFTransformado(Firmante firmante, java.lang.String UUID, java.lang.String tipoFirma, java.lang.String formatoFirma, java.lang.String politicaFirma, java.lang.String idAplicacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFTransformado"),
				new String[] {"firmante", "localizador", "uuid", "id", "tipoPDF", "token"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, UUID, tipoFirma, formatoFirma, politicaFirma, idAplicacion},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class);
		return (byte[]) r[0];
	}

	/**
	 * The wire names match obtenerPDFTransformado up to the last one, but the values shift: UUID
	 * is localizador, formatoFirma is uuid, politicaFirma is id and idAplicacion is tipoPDF. The
	 * boolean forzaSellado is autoboxed and sent as almacenarPDF.
	 */
	@Override
	public byte[] obtenerPDFSincrono(Firmante firmante, java.lang.String UUID, java.lang.String formatoFirma, java.lang.String politicaFirma, java.lang.String idAplicacion, boolean forzaSellado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFSincrono"),
				new String[] {"firmante", "localizador", "uuid", "id", "tipoPDF", "almacenarPDF"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {firmante, UUID, formatoFirma, politicaFirma, idAplicacion, forzaSellado},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class);
		return (byte[]) r[0];
	}

	/**
	 * UUID is sent as localizador and motivo as token. The string reply is read from r[0].
	 */
	@Override
	public java.lang.String falloAccesoVisor(java.lang.String UUID, java.lang.String motivo) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "falloAccesoVisor"),
				new String[] {"localizador", "token"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {UUID, motivo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class);
		return (java.lang.String) r[0];
	}

	/**
	 * idAplicacion is sent under the wire name id, next to the Firmante.
	 */
	@Override
	public String obtenerUUIDAplic(Firmante usuario, String idAplicacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDAplic"),
				new String[] {"firmante", "id"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, idAplicacion},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * Both dates go out as xsd dateTime, as fechaInicio and fechaFin. donde is sent as dni and
	 * obQuien as nombreUsuario. The reply is declared as a SOAP-encoded Array and cast to
	 * RespuestaConsultarAccesoVisorPDF[].
	 */
	@Override
	public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(Firmante firmante, java.lang.String UUID, java.util.Date cuandoDesde, java.util.Date cuando, java.lang.String donde, java.lang.String obQuien) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "consultarAccesoVisorPDF"),
				new String[] {"firmante", "uuid", "fechaInicio", "fechaFin", "dni", "nombreUsuario"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "dateTime"), new QName("http://www.w3.org/2001/XMLSchema", "dateTime"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, UUID, cuandoDesde, cuando, donde, obQuien},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), RespuestaConsultarAccesoVisorPDF[].class);
		return (RespuestaConsultarAccesoVisorPDF[]) r[0];
	}

	/**
	 * UUID is sent under the wire name id.
	 */
	@Override
	public String obtenerLocalizador(Firmante usuario, String UUID) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizador"),
				new String[] {"firmante", "id"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * The same Identificadores XML type is used for the input identificadoresIn and for the return
	 * value.
	 */
	@Override
	public Identificadores obtenerIdentificadores(Firmante usuario, Identificadores aDevolver) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerIdentificadores"),
				new String[] {"firmante", "identificadoresIn"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Identificadores")},
				new Object[] {usuario, aDevolver},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Identificadores"), Identificadores.class);
		return (Identificadores) r[0];
	}

	/**
	 * Localizador is sent under the wire name localizador, and the string result comes from r[0].
	 */
	@Override
	public String obtenerUUIDByLocalizador(Firmante usuario, String Localizador) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDByLocalizador"),
				new String[] {"firmante", "localizador"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, Localizador},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * proveedor is sent as uuid and tipo as estado. The dates go out as xsd dateTime, and the
	 * reply is a SOAP-encoded Array cast to InfoDocConversion[].
	 */
	@Override
	public InfoDocConversion[] obtenerInfoConversion(Firmante firmante, java.util.Date desde, java.util.Date hasta, java.lang.String proveedor, java.lang.String tipo) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerInfoConversion"),
				new String[] {"firmante", "fechaInicio", "fechaFin", "uuid", "estado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "dateTime"), new QName("http://www.w3.org/2001/XMLSchema", "dateTime"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, desde, hasta, proveedor, tipo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), InfoDocConversion[].class);
		return (InfoDocConversion[]) r[0];
	}

	/**
	 * UUID and estadoDoc are sent as uuid and estado. The service's string reply is returned as
	 * is.
	 */
	@Override
	public String modificarEstadoDoc(Firmante firmante, java.lang.String UUID, java.lang.String estadoDoc) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "modificarEstadoDoc"),
				new String[] {"firmante", "uuid", "estado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, UUID, estadoDoc},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * Differs from obtenerLocalizador in the operation name and in sending the identifier under
	 * the wire name uuid rather than id.
	 */
	@Override
	public String obtenerLocalizadorByUUID(Firmante firmante, String uuid) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizadorByUUID"),
				new String[] {"firmante", "uuid"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, uuid},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * The single input is sent as ideni, with no Firmante.
	 */
	@Override
	public String obtenerSIDocEni(String uuid) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDocEni"),
				new String[] {"ideni"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {uuid},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * The single input is sent as uuid, with no Firmante.
	 */
	@Override
	public String obtenerSIDoc(String uuid) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDoc"),
				new String[] {"uuid"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {uuid},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * The xsd int return is declared with int.class. r[0] is cast to Integer and unboxed with no
	 * null check, so a null result would surface as NullPointerException, unlike existeDocumento,
	 * which checks first.
	 */
	@Override
	public int obtenerNumeroFirmas(Firmante firmante, String uuid) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/consultar/binding", "obtenerNumeroFirmas"),
				new String[] {"firmante", "id"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {firmante, uuid},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "int"), int.class);
		return ((Integer) r[0]).intValue();
	}

	/**
	 * The operation QName uses the servicios-firma.wsdl namespace instead of the consultar/binding
	 * namespace used by every other call in this class. df is boxed and sent as id.
	 */
	@Override
	public String obtenerSI(int df) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "obtenerSI"),
				new String[] {"id"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "int")},
				new Object[] {df},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

}
