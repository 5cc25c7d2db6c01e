/*
 * Client proxy for the signing port. Each method turns its Java arguments into parallel arrays of
 * wire element names, XML types and values. It passes them, with the operation's qualified name
 * and a description of the expected outputs, to the inherited invocar helper, then unpacks the
 * returned Object array. Operations with out-parameters copy slots 1 and 2 into the caller's
 * JAX-RPC holders, and operations with a single return value read slot 0. The class declares no
 * fields, so any state between calls belongs to the parent.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoOfflineHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto FirmarPort del servicio ServiciosFirma.
 */
public class FirmarSStub extends ServiciosFirmaSStub implements FirmarPort_PortType {

	/**
	 * Hands the endpoint and service to the parent unchanged; an AxisFault raised there propagates
	 * and no stub is built.
	 */
	public FirmarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Sends the content to sign and the signer as the paramFirma and firmante elements of the
	 * Firmar operation. Null is passed for the return type and class, and only slots 1 and 2 are
	 * read, in the order of the output names: first the signed document, then the outcome record.
	 */
	@Override
	public void firmar(CosasAFirmar cosasAFirmar, Firmante usuario, DocumentoHolder resultado, TresultadoHolder resultado2) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/Firmar/binding", "Firmar"),
				new String[] {"paramFirma", "firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {cosasAFirmar, usuario},
				new String[] {"documentofirmado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.Documento.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// A slot holding another type makes the cast throw ClassCastException. A null slot passes
		// the cast and leaves the holder's value null.
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Documento) r[1];
		resultado2.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Same shape as firmar plus one string input. Values pair with wire names by position, so
	 * aceptaOffline is sent as the certUsuario element. The first output is declared and cast as
	 * DocumentoOffline rather than Documento.
	 */
	@Override
	public void firmarOffline(CosasAFirmar cosasAFirmar, Firmante usuario, String aceptaOffline, DocumentoOfflineHolder resultado, TresultadoHolder resultado2) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOffline"),
				new String[] {"paramFirma", "firmante", "certUsuario"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {cosasAFirmar, usuario, aceptaOffline},
				new String[] {"documentofirmado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoOffline"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline) r[1];
		resultado2.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Position alone decides the wire element: algoritmoResumen goes out as certUsuario and
	 * aceptaOffline as algoritmo. Reordering either the names array or the values array changes
	 * what the server receives.
	 */
	@Override
	public void firmarOfflineAlg(CosasAFirmar cosasAFirmar, Firmante usuario, String algoritmoResumen, String aceptaOffline, DocumentoOfflineHolder resultado, TresultadoHolder resultado2) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOfflineAlg"),
				new String[] {"paramFirma", "firmante", "certUsuario", "algoritmo"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {cosasAFirmar, usuario, algoritmoResumen, aceptaOffline},
				new String[] {"documentofirmado", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoOffline"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline) r[1];
		resultado2.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * Has no out-parameters, so the three output arrays are empty and the return is described by
	 * an xsd:string type and String.class. The answer comes from slot 0, and tipofirma is sent as
	 * the id element.
	 */
	@Override
	public String reducirYSellar(Firmante usuario, String tipofirma) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/Firmar/binding", "reducirYSellar"),
				new String[] {"firmante", "id"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, tipofirma},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * The eight values pair with wire names by position. tipoFirma goes as formatoFirma,
	 * formatoFirma as papelFirmante, modoFirma as lugar, politicaFirma as acuerdo, caracteristicas
	 * as tipoMime and idAplicacion as nombreFichero. firmael travels as xsd:base64Binary, and the
	 * reply bytes are read from slot 0.
	 */
	@Override
	public byte[] firmarXPC(Firmante usuario, byte[] firmael, String tipoFirma, String formatoFirma, String modoFirma, String politicaFirma, String caracteristicas, String idAplicacion) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/Firmar/binding", "firmarXPC"),
				new String[] {"firmante", "documento", "formatoFirma", "papelFirmante", "lugar", "acuerdo", "tipoMime", "nombreFichero"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, firmael, tipoFirma, formatoFirma, modoFirma, politicaFirma, caracteristicas, idAplicacion},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class);
		return (byte[]) r[0];
	}

}
