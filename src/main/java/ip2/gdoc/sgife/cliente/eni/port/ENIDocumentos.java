/*
 * Sends document/literal SOAP requests through Apache Axis. Each public operation hands invocar
 * four things: its operation name, its request element name, its request bean and the class it
 * expects back. invocar builds a fresh Call and copies the stub's endpoint, user, password,
 * timeout, session flag and extra properties into it. It then registers mappings for every listed
 * bean and enum, describes a one-parameter operation and returns the response, which the operation
 * casts. Because no Call is reused, settings made on the stub before an operation apply to that
 * operation only. Failures reach the caller as RemoteException, either the Axis fault itself or a
 * wrapped service-creation error.
 */
package ip2.gdoc.sgife.cliente.eni.port;

import ip2.gdoc.sgife.cliente.eni.axis.*;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Cliente Axis (documento/literal) del servicio de documentos ENI (ENIDocumentosPort, espacio de
 * nombres http://www.servicios-eni.es/servicios-eni.wsdl): cada operacion envia su objeto de peticion como
 * elemento parametrosEntrada&lt;Operacion&gt; del cuerpo SOAP y lee la respuesta del elemento
 * parametrosSalida&lt;Operacion&gt;.
 */
public class ENIDocumentos extends org.apache.axis.client.Stub implements ENIDocumentosPort_PortType {

	/**
	 * Namespace shared by every request and response element, by the SOAPAction value and by the
	 * enum XML types.
	 */
	private static final String NS = "http://www.servicios-eni.es/servicios-eni.wsdl";

	/**
	 * Bean classes registered on every call. Each must expose a TypeDesc carrying its XML type, as
	 * WSCredentialInside does, because invocar reads that type directly from the looked-up
	 * description.
	 */
	private static final Class[] BEANS = {
		AutenticacionSGIFE.class,
		CSV.class,
		ClaseDocumento.class,
		ClaseFirma.class,
		ClasesDocumento.class,
		ContenidoFirma.class,
		DatosContenido.class,
		DocumentoPregenerado.class,
		DocumentoPregeneradoENI.class,
		EstadoElaboracion.class,
		EstadosElaboracion.class,
		ExpedienteInsideInfo.class,
		FirmaConCertificado.class,
		Firmas.class,
		Formato.class,
		Formatos.class,
		ParametrosEntradaAltaConvENI_SGF.class,
		ParametrosEntradaAltaDocENI_SGF.class,
		ParametrosEntradaAltaDocumentoPregeneradoENI_SGF.class,
		ParametrosEntradaComponerFirmaYAlmacenarENI.class,
		ParametrosEntradaComponerFirmasYAlmacenarENI.class,
		ParametrosEntradaConsultaEstadosElaboracion.class,
		ParametrosEntradaConsultaFormatos.class,
		ParametrosEntradaConsultaTiposDocumento.class,
		ParametrosEntradaConsultaTiposFirma.class,
		ParametrosEntradaConsultarContenido_SGF.class,
		ParametrosEntradaConsultarDocumento_SGF.class,
		ParametrosEntradaConsultarSellosAAA.class,
		ParametrosEntradaConsultarVersiones_SGF.class,
		ParametrosEntradaExtraerInfoDocInside.class,
		ParametrosEntradaGetCadenaAFirmarAlgENI.class,
		ParametrosEntradaGetCadenaAFirmarENI.class,
		ParametrosEntradaGetCadenasAFirmarENI.class,
		ParametrosEntradaModificarDocumento_SGF.class,
		ParametrosEntradaValidarDocumentoEniFile.class,
		ParametrosSalidaValidarDocumentoEniFile.class,
		ResultadoConsultaIDENI.class,
		ResultadoConsultaSGIFE.class,
		ResultadoConsultarMetadatos.class,
		ResultadoPuestaDisposicionENI.class,
		ResultadoSGIFE.class,
		SalidaComponerFirmasYAlmacenarENI.class,
		SalidaGetCadenaAFirmarENI.class,
		SalidaGetCadenasAFirmarENI.class,
		SelloAAA.class,
		SellosAAA.class,
		TipoCambiarEstadoExpediente.class,
		TipoConsultaExpediente.class,
		TipoContenido.class,
		TipoDocumento.class,
		TipoDocumentoAsociadoAExpediente.class,
		TipoDocumentoValidacionInside.class,
		TipoEstadoElaboracion.class,
		TipoFirmasElectronicas.class,
		TipoMetadatoAdicional.class,
		TipoMetadatos.class,
		TipoMetadatosAdicionales.class,
		TipoMetadatosExp.class,
		TipoOpcionesValidacionDocumentoInside.class,
		TipoParamBorrarCarpExp.class,
		TipoParamEntradaAltaCarpCarp.class,
		TipoParamEntradaAltaCarpExp.class,
		TipoParamEntradaAltaExpSGF.class,
		TipoParamEntradaModifMetaEXP.class,
		TipoParamEntradaPuestaDisposicionENI.class,
		TipoParamEntradaVincDocExp.class,
		TipoParametrosEntradaConsultarMetadatos.class,
		TipoParametrosEntradaObtenerIdentificadorENI.class,
		TipoResultadoConsultaExpediente.class,
		TipoResultadoValidacionDetalleDocumentoInside.class,
		TipoResultadoValidacionDocumentoInside.class,
		TipoVersionInside.class,
		TiposFirma.class,
		VersionDocumento.class,
		VersionesDocumento.class,
		WSCredentialInside.class
	};

	/**
	 * Enum classes registered with enum serializer factories. Their XML type is built from NS and
	 * the class's simple name, so EnumTipoFirma maps to EnumTipoFirma in NS, and a Java name must
	 * equal its schema type name.
	 */
	private static final Class[] ENUMS = {
		EnumAcuerdos.class,
		EnumEstadoElaboracion.class,
		EnumEstadoExpediente.class,
		EnumTipoDocumental.class,
		EnumTipoFirma.class,
		EnumTipoResultado.class,
		EnumTipoVersFirma.class,
		TipoOpcionValidacionDocumento.class
	};

	/**
	 * Only the endpoint and a new Service are set here. User, password, timeout and properties are
	 * read from the inherited Stub fields each time an operation runs.
	 */
	public ENIDocumentos(URL endpointURL) {
		this.cachedEndpoint = endpointURL;
		this.service = new Service();
	}

	/**
	 * Runs one operation. operacion names it and also yields the SOAPAction and the response
	 * element. elementoEntrada is the request element's local name, entrada is the request bean
	 * (possibly null), and claseSalida is both the class the response is read into and the class
	 * whose TypeDesc supplies the return XML type.
	 */
	private Object invocar(String operacion, String elementoEntrada, Object entrada, Class claseSalida) throws RemoteException {
		try {
			// A new Call per invocation, so the operation-specific settings below never carry over
			// to the next operation.
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			call.setUsername(cachedUsername);
			call.setPassword(cachedPassword);
			call.setTimeout(cachedTimeout);
			// The session flag is pushed only when it was set on the stub; otherwise the Call
			// keeps its own default.
			if (maintainSessionSet) {
				call.setMaintainSession(maintainSession);
			}
			// Keys are cast to String. The caller's properties are copied before the fixed
			// settings that follow, so those fixed values replace any caller property with the
			// same key.
			for (Object clave : cachedProperties.keySet()) {
				call.setProperty((String) clave, cachedProperties.get(clave));
			}
			// Literal use: no xsi:type attributes and no multi-reference serialization, so every
			// object is written inline where it occurs.
			call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
			call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
			call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
			call.setUseSOAPAction(true);
			// SOAPAction is NS, a '#' and the operation name; for consultaFormatos it ends in
			// #consultaFormatos.
			call.setSOAPActionURI(NS + "#" + operacion);
			// No SOAP encoding style, in line with the literal use declared on the operation
			// below.
			call.setEncodingStyle(null);
			// Every mapping is registered again on each call because the Call is new. A new
			// request or response bean only serializes if its class is added to BEANS or ENUMS.
			for (Class c : BEANS) {
				QName q = org.apache.axis.description.TypeDesc.getTypeDescForClass(c).getXmlType();
				call.registerTypeMapping(c, q, new BeanSerializerFactory(c, q), new BeanDeserializerFactory(c, q));
			}
			for (Class c : ENUMS) {
				QName q = new QName(NS, c.getSimpleName());
				call.registerTypeMapping(c, q, new EnumSerializerFactory(c, q), new EnumDeserializerFactory(c, q));
			}
			// The operation is described by hand, with exactly one IN parameter and one return
			// value.
			OperationDesc oper = new OperationDesc();
			oper.setName(operacion);
			// The request's XML type comes from the request bean's TypeDesc and is left null when
			// no description is found. A null entrada is looked up and declared as Object.class.
			QName tipoEntrada = org.apache.axis.description.TypeDesc.getTypeDescForClass(entrada == null ? Object.class : entrada.getClass()) == null ? null
					: org.apache.axis.description.TypeDesc.getTypeDescForClass(entrada.getClass()).getXmlType();
			oper.addParameter(new ParameterDesc(new QName(NS, elementoEntrada), ParameterDesc.IN, tipoEntrada, entrada == null ? Object.class : entrada.getClass(), false, false));
			// The return XML type comes from claseSalida's TypeDesc, so every result class passed
			// in must be one of the described beans.
			oper.setReturnType(org.apache.axis.description.TypeDesc.getTypeDescForClass(claseSalida).getXmlType());
			oper.setReturnClass(claseSalida);
			// The response element is parametrosSalida plus operacion with its first letter
			// upper-cased; for example, consultaFormatos gives parametrosSalidaConsultaFormatos.
			oper.setReturnQName(new QName(NS, "parametrosSalida" + operacion.substring(0, 1).toUpperCase() + operacion.substring(1)));
			oper.setStyle(Style.DOCUMENT);
			oper.setUse(Use.LITERAL);
			call.setOperation(oper);
			// The operation QName has no namespace; only the parameter and return elements are
			// qualified with NS.
			call.setOperationName(new QName("", operacion));
			call.setOperationStyle(Style.DOCUMENT);
			call.setOperationUse(Use.LITERAL);
			// Headers and attachments set on the stub are attached to this Call just before
			// sending.
			setRequestHeaders(call);
			setAttachments(call);
			// The request bean is the only body argument; a null entrada is passed through as
			// null.
			Object respuesta = call.invoke(new Object[] { entrada });
			// A RemoteException delivered as the result is thrown, so the caller's cast never sees
			// it.
			if (respuesta instanceof RemoteException) {
				throw (RemoteException) respuesta;
			}
			return respuesta;
		} catch (org.apache.axis.AxisFault e) {
			throw e;
		} catch (javax.xml.rpc.ServiceException e) {
			throw new RemoteException("Error al crear la llamada a " + operacion, e);
		}
	}

	/**
	 * The request element name is passed explicitly because it need not follow the request class
	 * name: here the class is ParametrosEntradaAltaDocENI_SGF but the element is
	 * parametrosEntradaAltaDocumentoENI_SGF.
	 */
	@Override
	public ResultadoSGIFE altaDocumentoENI_SGF(ParametrosEntradaAltaDocENI_SGF entrada) throws RemoteException {
		return (ResultadoSGIFE) invocar("altaDocumentoENI_SGF", "parametrosEntradaAltaDocumentoENI_SGF", entrada, ResultadoSGIFE.class);
	}

	/**
	 * Class ParametrosEntradaAltaConvENI_SGF, but the request element spells out
	 * parametrosEntradaAltaConversionENI_SGF. The response is read from
	 * parametrosSalidaAltaConversionENI_SGF.
	 */
	@Override
	public ResultadoSGIFE altaConversionENI_SGF(ParametrosEntradaAltaConvENI_SGF entrada) throws RemoteException {
		return (ResultadoSGIFE) invocar("altaConversionENI_SGF", "parametrosEntradaAltaConversionENI_SGF", entrada, ResultadoSGIFE.class);
	}

	@Override
	public ResultadoConsultaSGIFE consultarDocumento_SGF(ParametrosEntradaConsultarDocumento_SGF entrada) throws RemoteException {
		return (ResultadoConsultaSGIFE) invocar("consultarDocumento_SGF", "parametrosEntradaConsultarDocumento_SGF", entrada, ResultadoConsultaSGIFE.class);
	}

	@Override
	public ResultadoSGIFE modificarDocumento_SGF(ParametrosEntradaModificarDocumento_SGF entrada) throws RemoteException {
		return (ResultadoSGIFE) invocar("modificarDocumento_SGF", "parametrosEntradaModificarDocumento_SGF", entrada, ResultadoSGIFE.class);
	}

	@Override
	public VersionesDocumento consultarVersiones_SGF(ParametrosEntradaConsultarVersiones_SGF entrada) throws RemoteException {
		return (VersionesDocumento) invocar("consultarVersiones_SGF", "parametrosEntradaConsultarVersiones_SGF", entrada, VersionesDocumento.class);
	}

	@Override
	public TipoContenido consultarContenido_SGF(ParametrosEntradaConsultarContenido_SGF entrada) throws RemoteException {
		return (TipoContenido) invocar("consultarContenido_SGF", "parametrosEntradaConsultarContenido_SGF", entrada, TipoContenido.class);
	}

	@Override
	public SellosAAA consultarSellosAAA(ParametrosEntradaConsultarSellosAAA entrada) throws RemoteException {
		return (SellosAAA) invocar("consultarSellosAAA", "parametrosEntradaConsultarSellosAAA", entrada, SellosAAA.class);
	}

	@Override
	public DocumentoPregeneradoENI extraerInfoDocInside(ParametrosEntradaExtraerInfoDocInside entrada) throws RemoteException {
		return (DocumentoPregeneradoENI) invocar("extraerInfoDocInside", "parametrosEntradaExtraerInfoDocInside", entrada, DocumentoPregeneradoENI.class);
	}

	@Override
	public SalidaGetCadenaAFirmarENI getCadenaAFirmarENI(ParametrosEntradaGetCadenaAFirmarENI entrada) throws RemoteException {
		return (SalidaGetCadenaAFirmarENI) invocar("getCadenaAFirmarENI", "parametrosEntradaGetCadenaAFirmarENI", entrada, SalidaGetCadenaAFirmarENI.class);
	}

	/**
	 * Shares SalidaGetCadenaAFirmarENI with getCadenaAFirmarENI, but its response element is still
	 * derived from this operation's name: parametrosSalidaGetCadenaAFirmarAlgENI.
	 */
	@Override
	public SalidaGetCadenaAFirmarENI getCadenaAFirmarAlgENI(ParametrosEntradaGetCadenaAFirmarAlgENI entrada) throws RemoteException {
		return (SalidaGetCadenaAFirmarENI) invocar("getCadenaAFirmarAlgENI", "parametrosEntradaGetCadenaAFirmarAlgENI", entrada, SalidaGetCadenaAFirmarENI.class);
	}

	@Override
	public ResultadoSGIFE componerFirmaYAlmacenarENI(ParametrosEntradaComponerFirmaYAlmacenarENI entrada) throws RemoteException {
		return (ResultadoSGIFE) invocar("componerFirmaYAlmacenarENI", "parametrosEntradaComponerFirmaYAlmacenarENI", entrada, ResultadoSGIFE.class);
	}

	@Override
	public SalidaGetCadenasAFirmarENI getCadenasAFirmarENI(ParametrosEntradaGetCadenasAFirmarENI entrada) throws RemoteException {
		return (SalidaGetCadenasAFirmarENI) invocar("getCadenasAFirmarENI", "parametrosEntradaGetCadenasAFirmarENI", entrada, SalidaGetCadenasAFirmarENI.class);
	}

	@Override
	public SalidaComponerFirmasYAlmacenarENI componerFirmasYAlmacenarENI(ParametrosEntradaComponerFirmasYAlmacenarENI entrada) throws RemoteException {
		return (SalidaComponerFirmasYAlmacenarENI) invocar("componerFirmasYAlmacenarENI", "parametrosEntradaComponerFirmasYAlmacenarENI", entrada, SalidaComponerFirmasYAlmacenarENI.class);
	}

	/**
	 * The derived response element parametrosSalidaValidarDocumentoEniFile matches the result
	 * class name, apart from the first letter.
	 */
	@Override
	public ParametrosSalidaValidarDocumentoEniFile validarDocumentoEniFile(ParametrosEntradaValidarDocumentoEniFile entrada) throws RemoteException {
		return (ParametrosSalidaValidarDocumentoEniFile) invocar("validarDocumentoEniFile", "parametrosEntradaValidarDocumentoEniFile", entrada, ParametrosSalidaValidarDocumentoEniFile.class);
	}

	@Override
	public EstadosElaboracion consultaEstadosElaboracion(ParametrosEntradaConsultaEstadosElaboracion entrada) throws RemoteException {
		return (EstadosElaboracion) invocar("consultaEstadosElaboracion", "parametrosEntradaConsultaEstadosElaboracion", entrada, EstadosElaboracion.class);
	}

	@Override
	public Formatos consultaFormatos(ParametrosEntradaConsultaFormatos entrada) throws RemoteException {
		return (Formatos) invocar("consultaFormatos", "parametrosEntradaConsultaFormatos", entrada, Formatos.class);
	}

	@Override
	public ClasesDocumento consultaTiposDocumento(ParametrosEntradaConsultaTiposDocumento entrada) throws RemoteException {
		return (ClasesDocumento) invocar("consultaTiposDocumento", "parametrosEntradaConsultaTiposDocumento", entrada, ClasesDocumento.class);
	}

	@Override
	public TiposFirma consultaTiposFirma(ParametrosEntradaConsultaTiposFirma entrada) throws RemoteException {
		return (TiposFirma) invocar("consultaTiposFirma", "parametrosEntradaConsultaTiposFirma", entrada, TiposFirma.class);
	}

	@Override
	public ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(ParametrosEntradaAltaDocumentoPregeneradoENI_SGF entrada) throws RemoteException {
		return (ResultadoSGIFE) invocar("altaDocumentoPregeneradoENI_SGF", "parametrosEntradaAltaDocumentoPregeneradoENI_SGF", entrada, ResultadoSGIFE.class);
	}

	/**
	 * The request class name starts with Tipo, while the request element keeps the
	 * parametrosEntrada prefix used by the other operations.
	 */
	@Override
	public ResultadoConsultaIDENI obtenerIdentificadorENI(TipoParametrosEntradaObtenerIdentificadorENI entrada) throws RemoteException {
		return (ResultadoConsultaIDENI) invocar("obtenerIdentificadorENI", "parametrosEntradaObtenerIdentificadorENI", entrada, ResultadoConsultaIDENI.class);
	}

	/**
	 * The response element is parametrosSalidaConsultarMetadatos, derived from the operation name
	 * and not from the ResultadoConsultarMetadatos class.
	 */
	@Override
	public ResultadoConsultarMetadatos consultarMetadatos(TipoParametrosEntradaConsultarMetadatos entrada) throws RemoteException {
		return (ResultadoConsultarMetadatos) invocar("consultarMetadatos", "parametrosEntradaConsultarMetadatos", entrada, ResultadoConsultarMetadatos.class);
	}

}
