/*
 * Validates the signature of a received document and reports the result twice: as the returned
 * ResultadoValidacion and as a Tresultado placed in the output holder. The document is
 * decompressed and its signature type detected. It then goes to the XML-signature validator or the
 * PKCS7 validator. Both paths, and any SIAException, end with a code and a message, and only code
 * "000" counts as valid.
 */
package es.cylenia.servicio.CompiladoWS;

import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.ElResultadoValidacionGenerica;
import es.cylenia.comunes.NombresSistema;
import es.cylenia.comunes.P7XML;
import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.rmi.RemoteException;

/**
 * Puerto Validar del servicio SGIFE: valida la firma del documento recibido (firma XML o P7XML)
 * con el verificador del SDK, comprobando los certificados contra los servicios de
 * validaci&oacute;n del servidor.
 */
public class ValidarPort_Impl {

	public ResultadoValidacion validar(Documento documento, TresultadoHolder resultado) throws RemoteException {
		ResultadoValidacion rv = new ResultadoValidacion();
		String codigo;
		String mensaje;
		try {
			byte[] datos = Comprimir.servidorDescomprimirDocumentoRecibido(documento);
			int tipo = P7XML.tipoDocumento(datos);
			if (tipo == P7XML.XML_SIGNATURE) {
				ElResultadoValidacionGenerica r = TratamientoFirmas.validarDocXMLSig(datos, JAXRPC_Proxy_Servlet.rutaCAIni,
						true, null, true, NombresSistema.SISTEMA);
				codigo = r.getCodigoConstructor();
				mensaje = r.getDescripcionConstructor();
			} else if (tipo == P7XML.PKCS7_EN_XML) {
				codigo = TratamientoFirmas.validarP7(P7XML.obtenerPKCS7(datos), P7XML.obtenerOriginal(datos), true, true,
						JAXRPC_Proxy_Servlet.rutaCAIni, null, NombresSistema.SISTEMA);
				mensaje = SIAError.getDescription(codigo);
			} else {
				// Thrown here so an unrecognised type goes through the same catch as validator
				// failures and ends with code 697.
				throw new SIAException("697", "El documento no contiene una firma reconocida");
			}
		} catch (SIAException e) {
			codigo = e.getErrorCode();
			mensaje = e.getDescription();
		}
		SIALogger.println(3, "Validar: " + codigo + " " + mensaje);
		// equals is called on the literal, so a null code yields false instead of throwing.
		rv.setValido("000".equals(codigo));
		if (!rv.isValido()) {
			ResultadoInvalido causa = new ResultadoInvalido();
			causa.setProblema_incompleta(codigo + "###" + mensaje);
			rv.setCausaInvalidez(causa);
		}
		Tresultado t = new Tresultado();
		t.setResultado(codigo);
		t.setMensaje(mensaje);
		resultado.value = t;
		return rv;
	}
}
