/*
 * Each method invokes one remote AlmacenarPort operation through the inherited invocar. It passes
 * the operation QName in the binding namespace, three parallel arrays of input element names, XML
 * types and values, three parallel arrays of output names, types and classes, and the return
 * value's XML type and class. The code reads a return value from index 0 of the resulting array,
 * and output parameters from index 1 onward in the order their names were listed, storing them in
 * the caller's holders. Inputs are matched to element names only by position, so several Java
 * parameters fill elements with different names. Operations without a return value pass null for
 * both return type and class.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto AlmacenarPort del servicio ServiciosFirma.
 */
public class AlmacenarSStub extends ServiciosFirmaSStub implements AlmacenarPort_PortType {

	/**
	 * Both arguments go straight to the ServiciosFirmaSStub constructor, which may throw
	 * AxisFault.
	 */
	public AlmacenarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	/**
	 * Multi-document form of componerFirmaYAlmacenar. UUIDs is sent as ids and firmas as
	 * hashsFirmados, both typed as SOAP-encoded Array, and the result is read back as String[].
	 */
	@Override
	public String[] componerFirmasYAlmacenar(Firmante usuario, String[] UUIDs, String[] firmas, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		// By position, generarJustificante fills archivarDocumento, organo fills reto and
		// ambitoCentral fills respuesta. The boolean is autoboxed into the Object array.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmasYAlmacenar"),
				new String[] {"firmante", "ids", "hashsFirmados", "archivarDocumento", "reto", "respuesta"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, firmas, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		// The cast relies on String[].class having been given as the return class just above.
		return (String[]) r[0];
	}

	/**
	 * By position, tipoFirma is sent as papelFirmante, metodosFirma as lugar, formatoFirma as
	 * acuerdo, politicaFirma as certUsuario, idesFirmas as idsAFirmar, generarJustificante as
	 * firmaEnSerie, organo as posicion and ambitoCentral as estandarYVersionFirma.
	 */
	@Override
	public String[] getCadenasAFirmar(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		// The ten names, ten types and ten values must line up. A new parameter has to go in at
		// the same index in all three arrays, or every later value lands in the wrong element.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmar"),
				new String[] {"firmante", "ids", "papelFirmante", "lugar", "acuerdo", "certUsuario", "idsAFirmar", "firmaEnSerie", "posicion", "estandarYVersionFirma"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirmas, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		return (String[]) r[0];
	}

	/**
	 * Same as getCadenasAFirmar plus a trailing algoritmo string, sent under its own name as the
	 * eleventh element.
	 */
	@Override
	public String[] getCadenasAFirmarAlg(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws java.rmi.RemoteException {
		// The arrays grow to eleven entries each, with the extra xsd:string type matching
		// algoritmo at the last index.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmarAlg"),
				new String[] {"firmante", "ids", "papelFirmante", "lugar", "acuerdo", "certUsuario", "idsAFirmar", "firmaEnSerie", "posicion", "estandarYVersionFirma", "algoritmo"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirmas, generarJustificante, organo, ambitoCentral, algoritmo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		return (String[]) r[0];
	}

	/**
	 * Single-document form: id and hashFirmado are plain xsd strings instead of arrays, and the
	 * single String result is read from index 0.
	 */
	@Override
	public String componerFirmaYAlmacenar(Firmante usuario, String UUID, String firma, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		// As in the multi-document form, generarJustificante goes out as archivarDocumento, organo
		// as reto and ambitoCentral as respuesta.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmaYAlmacenar"),
				new String[] {"firmante", "id", "hashFirmado", "archivarDocumento", "reto", "respuesta"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, firma, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * Only the id is single here. idesFirma is still sent as a SOAP-encoded Array under
	 * idsAFirmar, and the other positions map as in getCadenasAFirmar.
	 */
	@Override
	public String getCadenaAFirmar(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmar"),
				new String[] {"firmante", "id", "papelFirmante", "lugar", "acuerdo", "certUsuario", "idsAFirmar", "firmaEnSerie", "posicion", "estandarYVersionFirma"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirma, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * getCadenaAFirmar with algoritmo appended as an eleventh xsd:string element.
	 */
	@Override
	public String getCadenaAFirmarAlg(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmarAlg"),
				new String[] {"firmante", "id", "papelFirmante", "lugar", "acuerdo", "certUsuario", "idsAFirmar", "firmaEnSerie", "posicion", "estandarYVersionFirma", "algoritmo"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirma, generarJustificante, organo, ambitoCentral, algoritmo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * There is no return value, so the return type and class are null, and three outputs fill the
	 * holders. All holders must be non-null, or the assignments below throw NullPointerException.
	 * By position, noPoolear is sent as validarSoloIntegridad, generarJustificante as
	 * archivarDocumento and comprobarRespuesta as repositorio.
	 */
	@Override
	public void almacenarFirma(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		// documento, otrosdatos and Firmante are typed in the services namespace, while the three
		// flags are xsd:boolean.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirma"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "ID", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// Index 0 is not read because there is no return value. Outputs follow at 1, 2 and 3 in
		// the order justificante, ID, resultado, so the hash holder receives the ID element.
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	/**
	 * Same inputs as almacenarFirma. It differs in the operation name and in the first output,
	 * justificanteLoc of type JustificanteServicioLoc, which needs a
	 * JustificanteServicioLocHolder.
	 */
	@Override
	public void almacenarFirmaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaLoc"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificanteLoc", "ID", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicioLoc"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// The cast matches JustificanteServicioLoc.class declared for the first output above.
		// Index 2 again carries the ID string that goes into hash.
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	/**
	 * documentoPEM goes out as documento and firmaRaw as base64Binary under firma. There are only
	 * six inputs: noPoolear is sent as validarSoloIntegridad, generarJustificante as
	 * archivarDocumento, and no repositorio element is sent.
	 */
	@Override
	public void almacenarFirmaExplicitaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documentoPEM, byte[] firmaRaw, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaExplicitaLoc"),
				new String[] {"documento", "firma", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentoPEM, firmaRaw, otroDatos, usuario, noPoolear, generarJustificante},
				new String[] {"justificanteLoc", "ID", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicioLoc"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		// Outputs are read as in almacenarFirmaLoc: the JustificanteServicioLoc, then the ID
		// string into hash, then the Tresultado.
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	/**
	 * Multi-document form. documentos and otroDatos go out as SOAP-encoded arrays under the
	 * singular names documento and otrosdatos, and every output is an array, such as the String[]
	 * of IDs read from index 2.
	 */
	@Override
	public void almacenarFirmaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		// The flags map by position exactly as in almacenarFirma; only the two document arguments
		// change to Array.
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleada"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "ID", "resultado"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		// Each cast matches the array class listed for that output above, so the three holders
		// receive JustificanteServicio[], String[] and Tresultado[].
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	/**
	 * Pooled counterpart of almacenarFirmaLoc: the outputs are JustificanteServicioLoc[], String[]
	 * and Tresultado[] under justificanteLoc, ID and resultado.
	 */
	@Override
	public void almacenarFirmaPooleadaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioLocHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleadaLoc"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificanteLoc", "ID", "resultado"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	/**
	 * Same element names, types and holders as almacenarFirma; only the operation name differs.
	 */
	@Override
	public void almacenarFirmaCorrecta(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrecta"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "ID", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	/**
	 * Identical call shape to almacenarFirmaCorrecta, under the AlmacenarFirmaCorrectaValidaUltima
	 * operation.
	 */
	@Override
	public void almacenarFirmaCorrectaValidaUltima(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaValidaUltima"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "ID", "resultado"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	/**
	 * Identical call shape to almacenarFirmaPooleada, under the AlmacenarFirmaCorrectaPooleada
	 * operation.
	 */
	@Override
	public void almacenarFirmaCorrectaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaPooleada"),
				new String[] {"documento", "otrosdatos", "firmante", "validarSoloIntegridad", "archivarDocumento", "repositorio"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "ID", "resultado"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	/**
	 * The output arrays are empty because the only result is the return value, read as Tresultado
	 * from index 0. businessLevel is sent by position as the boolean repositorio.
	 */
	@Override
	public Tresultado borrarInterface(String UUID, Firmante usuario, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterface"),
				new String[] {"id", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	/**
	 * As borrarInterface, with motivo added as the third element, which moves businessLevel to the
	 * fourth position, still named repositorio.
	 */
	@Override
	public Tresultado borrarInterfaceMotivo(String UUID, Firmante usuario, String motivo, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterfaceMotivo"),
				new String[] {"id", "firmante", "motivo", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, motivo, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	/**
	 * Same inputs and Tresultado return as borrarInterface, under the RecuperarInterface
	 * operation.
	 */
	@Override
	public Tresultado recuperarInterface(String UUID, Firmante usuario, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "RecuperarInterface"),
				new String[] {"id", "firmante", "repositorio"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	/**
	 * UUID goes out as the element si. The operation's local name is used exactly as written,
	 * including its lower-case first letter.
	 */
	@Override
	public Tresultado archivarFirmasSI(String UUID, Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "archivarFirmasSI"),
				new String[] {"si", "firmante"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {UUID, usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	/**
	 * predictUUID is sent by position as the boolean repositorio. The two outputs come from
	 * indexes 1 and 2, so refAlmacenamiento receives the ID element and resultado the Tresultado;
	 * both holders must be non-null.
	 */
	@Override
	public void almacenarDocumento(Documento dArg, Otrosdatos oDatosArg, Firmante usuario, boolean predictUUID, javax.xml.rpc.holders.StringHolder refAlmacenamiento, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarDocumento"),
				new String[] {"documento", "otrosdatos", "firmante", "repositorio"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {dArg, oDatosArg, usuario, predictUUID},
				new String[] {"ID", "resultado"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado")},
				new Class[] {String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		refAlmacenamiento.value = (String) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	/**
	 * By position, pdfFinal is sent as pdf and docFinal as pdfA, both base64Binary. formatoFinal
	 * is sent as hash, politicaDocumentacion as maquina and caracteristicas as error. The string
	 * result is read from index 0.
	 */
	@Override
	public String almacenarPDFTransformado(java.lang.String UUID, byte[] pdfFinal, byte[] docFinal, String formatoFinal, String politicaDocumentacion, String caracteristicas) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarPDFTransformado"),
				new String[] {"uuid", "pdf", "pdfA", "hash", "maquina", "error"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {UUID, pdfFinal, docFinal, formatoFinal, politicaDocumentacion, caracteristicas},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * uuid fills the id element and idAplicacionArg fills uuidAplic; the string result comes from
	 * index 0.
	 */
	@Override
	public String establecerUUIDAplic(Firmante usuario, String uuid, String idAplicacionArg) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "establecerUUIDAplic"),
				new String[] {"firmante", "id", "uuidAplic"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, uuid, idAplicacionArg},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	/**
	 * idAplicacion goes out as sistema. The two Calendar arguments go out as fechaInicio and
	 * fechaFin, typed with the Calendar QName of the services namespace. Nothing is read back.
	 */
	@Override
	public void reselladoSistema(Firmante usuario, String idAplicacion, Calendar rangoInicialArg, Calendar rangoFinalArg) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "reselladoSistema"),
				new String[] {"firmante", "sistema", "fechaInicio", "fechaFin"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Calendar"), new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Calendar")},
				new Object[] {usuario, idAplicacion, rangoInicialArg, rangoFinalArg},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

	/**
	 * Sends only the firmante element and declares neither outputs nor a return value.
	 */
	@Override
	public void completarDocumentos(Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "completarDocumentos"),
				new String[] {"firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

	/**
	 * Same one-parameter, no-result shape as completarDocumentos, under the
	 * comprobarCaducidadSellos operation.
	 */
	@Override
	public void comprobarCaducidadSellos(Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar(new QName("http://www.servicios-firma.es/almacenar/binding", "comprobarCaducidadSellos"),
				new String[] {"firmante"},
				new QName[] {new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante")},
				new Object[] {usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

}
