/*
 * Shared base for the port clients. Each operation method hands invocar its operation name, the
 * names, XML types and values of its inputs, the names, XML types and Java classes of its outputs,
 * and an optional return type. invocar builds a fresh Axis Call from the stub's cached endpoint,
 * credentials, timeout, session flag and properties, and registers the bean and enumeration
 * mappings. It then sends a SOAP 1.1 encoded request and packs the return value and the output
 * values into one array, which the subclasses unpack into holders.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import java.rmi.RemoteException;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Base de los clientes Axis (RPC/codificado) de los puertos del servicio ServiciosFirma
 * (http://www.servicios-firma.es/servicios-firma.wsdl): cada operacion se envia con sus parametros de entrada
 * y los parametros de salida se devuelven en el orden en que se declaran.
 */
abstract class ServiciosFirmaSStub extends org.apache.axis.client.Stub {

	static final String NS = "http://www.servicios-firma.es/servicios-firma.wsdl";

	/**
	 * Each class is looked up through TypeDesc.getTypeDescForClass, which reads the class's static
	 * getTypeDesc, so every entry must expose a TypeDesc with its XML type set. A class left out
	 * of this list gets no bean mapping from invocar.
	 */
	private static final Class[] BEANS = {
		CosasAFirmar.class,
		Datos.class,
		DatosExtra.class,
		DatosUUID.class,
		Documento.class,
		DocumentoDatosApp.class,
		DocumentoNew.class,
		DocumentoNew2.class,
		DocumentoNewEstFirmas.class,
		DocumentoOffline.class,
		Firmante.class,
		Identificadores.class,
		InfoDocConversion.class,
		InfoOriginal.class,
		JustificanteServicio.class,
		JustificanteServicioLoc.class,
		MatrizDatosExtra.class,
		MatrizIdes.class,
		MatrizRespuesta.class,
		MatrizSistemas.class,
		Otrosdatos.class,
		RespuestaConsultarAccesoVisorPDF.class,
		ResultadoInvalido.class,
		ResultadoValidacion.class,
		Testigo.class,
		Tresultado.class,
		Uuid.class
	};

	/**
	 * These are registered with the enumeration factories instead of the bean ones, so they travel
	 * as their string value.
	 */
	private static final Class[] ENUMS = {
		Comprimido.class,
		TSerieParalelo.class,
		TipoFirma.class
	};

	ServiciosFirmaSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		this.cachedEndpoint = endpointURL;
		// When no service is supplied, a new Axis Service is created, and invocar later calls
		// createCall on it.
		this.service = service == null ? new org.apache.axis.client.Service() : service;
	}

	/**
	 * Invoca la operacion. Devuelve el valor de retorno (o null) seguido de los valores de los
	 * parametros de salida, en su orden.
	 */
	Object[] invocar(QName operacion, String[] nombresEntrada, QName[] tiposEntrada, Object[] valores,
			String[] nombresSalida, QName[] tiposSalida, Class[] clasesSalida, QName tipoRetorno, Class claseRetorno) throws RemoteException {
		try {
			// A new Call for each invocation keeps the parameters and return type declared for one
			// operation from carrying over to the next.
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			call.setUsername(cachedUsername);
			call.setPassword(cachedPassword);
			call.setTimeout(cachedTimeout);
			if (maintainSessionSet) {
				call.setMaintainSession(maintainSession);
			}
			for (Object clave : cachedProperties.keySet()) {
				call.setProperty((String) clave, cachedProperties.get(clave));
			}
			call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
			call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
			call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
			call.setUseSOAPAction(true);
			call.setSOAPActionURI("");
			call.setOperationName(operacion);
			for (Class c : BEANS) {
				QName q = org.apache.axis.description.TypeDesc.getTypeDescForClass(c).getXmlType();
				call.registerTypeMapping(c, q, new BeanSerializerFactory(c, q), new BeanDeserializerFactory(c, q));
			}
			for (Class c : ENUMS) {
				QName q = org.apache.axis.description.TypeDesc.getTypeDescForClass(c).getXmlType();
				call.registerTypeMapping(c, q, new EnumSerializerFactory(c, q), new EnumDeserializerFactory(c, q));
			}
			// Each parallel array must be at least as long as its names array. Inputs are declared
			// in the same order as the values array that invoke sends.
			for (int i = 0; i < nombresEntrada.length; i++) {
				call.addParameter(new QName("", nombresEntrada[i]), tiposEntrada[i], ParameterMode.IN);
			}
			for (int i = 0; i < nombresSalida.length; i++) {
				call.addParameter(new QName("", nombresSalida[i]), tiposSalida[i], clasesSalida[i], ParameterMode.OUT);
			}
			// A null return class marks an operation whose answer arrives only in output
			// parameters.
			if (claseRetorno != null) {
				call.setReturnType(tipoRetorno, claseRetorno);
			} else {
				call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			}
			setRequestHeaders(call);
			setAttachments(call);
			Object retorno = call.invoke(valores);
			// invoke can hand back an exception object instead of throwing it, so that object is
			// rethrown here.
			if (retorno instanceof RemoteException) {
				throw (RemoteException) retorno;
			}
			// Slot 0 holds the return value and slot i+1 holds the i-th output. With two outputs
			// and no return class the array is [null, out0, out1], and an output missing from the
			// reply leaves its slot null.
			Object[] resultado = new Object[nombresSalida.length + 1];
			resultado[0] = retorno;
			List salidas = call.getOutputValues();
			for (int i = 0; salidas != null && i < salidas.size() && i < nombresSalida.length; i++) {
				resultado[i + 1] = org.apache.axis.utils.JavaUtils.convert(salidas.get(i), clasesSalida[i]);
			}
			return resultado;
		} catch (org.apache.axis.AxisFault e) {
			throw e;
		} catch (javax.xml.rpc.ServiceException e) {
			throw new RemoteException("Error al crear la llamada a " + operacion, e);
		}
	}
}
