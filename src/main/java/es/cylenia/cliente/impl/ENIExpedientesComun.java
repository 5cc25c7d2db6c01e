/*
 * Client-side wrapper around a generated JAX-RPC stub for the ENI expedientes web service. Each
 * method checks that credentials exist, forwards them with the arguments to the stub, logs at
 * level 3 and returns the reply. Failures become SGIFEException: code 706 for missing credentials,
 * the three characters before ### in a remote fault, 899 when there is no separator, and 898 for
 * runtime errors. puestaDisposicionENI departs from this pattern: it sends a caller-supplied
 * credential object, logs nothing and wraps errors differently.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.ENIExpedientesPort_Stub;
import es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.cliente.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.cliente.CompiladoWS.ResultadoPuestaDisposicionENI;
import es.cylenia.cliente.CompiladoWS.ResultadoSGIFE;
import es.cylenia.cliente.CompiladoWS.ServiciosEni_Impl;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosExp;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.math.BigInteger;
import java.rmi.RemoteException;

public class ENIExpedientesComun {


    /**
     * Stub for the ENIExpedientes port. It is transient, so Java serialization skips it.
     */
    private transient ENIExpedientesPort_Stub proxy;

    /**
     * Credentials checked by every method and sent by all of them except puestaDisposicionENI.
     * They are null after the no-argument constructor, so every method then fails with 706.
     */
    private transient AutenticacionSGIFE aut = null;

    public ENIExpedientesComun() {
        // Cast to the concrete stub so that establecerURLServicio can set its endpoint property.
        proxy = (ENIExpedientesPort_Stub) new ServiciosEni_Impl().getENIExpedientesPort();
    }

    public ENIExpedientesComun(String sistema, String token) {
        // Builds the stub first, then stores the credentials.
        this();
        aut = new AutenticacionSGIFE(sistema, token);
    }

    public void establecerURLServicio(String url) {
        // Null keeps the stub's current endpoint. Otherwise a base X becomes X/ENIExpedientes.
        if (null != url) {
            proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url + "/ENIExpedientes");
        }
    }

	/**
	 * Sends the aperturaExpediente request with both metadata objects, passing reto and respuesta
	 * through untouched, and returns the ResultadoSGIFE the service answers with.
	 */
	public ResultadoSGIFE aperturaExpediente(TipoMetadatosExp metadatosEXP,
			TipoMetadatosAdicionales metadatosAdicionales, String reto,
			String respuesta) throws SGIFEException {
		ResultadoSGIFE res = new ResultadoSGIFE();

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.aperturaExpediente(aut, metadatosEXP,
					metadatosAdicionales, reto, respuesta);

			SIALogger
					.println(3,
							"Recibida respuesta del servicio de alta de Expediente ENI.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			// Worked example: a fault text of ERR501###Detalle gives sep 6, code 501 and message
			// Detalle. A text without ### is kept whole under code 899.
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			// Reached for the 706 credential check. The code and description are copied across
			// unchanged.
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}


	/**
	 * Sends identificadorCarpeta, the expediente and ruta to the stub and returns its string
	 * reply. Error handling matches aperturaExpediente.
	 */
	public String altaCarpetaEnExpediente(String identificadorExpediente,
			String identificadorCarpeta, String ruta) throws SGIFEException {
		String res = null;

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.altaCarpetaEnExpediente(aut, identificadorExpediente,
					identificadorCarpeta, ruta);
			SIALogger.println(3,
					"Recibida respuesta del servicio de Alta de Carpeta en Expediente ENI.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}


	/**
	 * Same flow with a parent carpeta. The parent id is a primitive long, so it can never be null,
	 * but zero or negative values are passed on without checks.
	 */
	public String altaCarpetaEnCarpeta(String identificadorExpediente,
			long identificadorCarpetaPadre, String nombreCarpeta, String ruta)
			throws SGIFEException {
		String res = null;

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.altaCarpetaEnCarpeta(aut, identificadorExpediente,
					identificadorCarpetaPadre, nombreCarpeta, ruta);
			SIALogger.println(3,
					"Recibida respuesta del servicio de Alta de Carpeta en Carpeta ENI.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}


	/**
	 * Sends the numeric carpeta id with the expediente and ruta to the stub's
	 * borrarCarpetaEnExpediente operation and returns its string reply.
	 */
	public String borrarCarpetaEnExpediente(String identificadorExpediente,
			long identificadorCarpeta, String ruta) throws SGIFEException {
		String res = null;

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.borrarCarpetaEnExpediente(aut, identificadorExpediente,
					identificadorCarpeta, ruta);
			SIALogger.println(3,
					"Recibida respuesta del servicio de Borrado de Carpeta.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}


	/**
	 * Sends one document identifier with the expediente and ruta and returns the
	 * ExpedienteInsideInfo the service answers with.
	 */
	public ExpedienteInsideInfo vincularDocumentosEnExpediente(
			String identificadorExpediente, String identificadorDocumento,
			String ruta) throws SGIFEException {
		ExpedienteInsideInfo res = null;

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.vincularDocumentosEnExpediente(aut,
					identificadorExpediente, identificadorDocumento, ruta);

			SIALogger
					.println(3,
							"Recibida respuesta del servicio de Vinculación de documentos.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}


	/**
	 * Forwards the requested estado as given, null included, and returns the service's
	 * ExpedienteInsideInfo.
	 */
	public ExpedienteInsideInfo cambiarEstadoExpediente(
			String identificadorExpediente, EnumEstadoExpediente estado)
			throws SGIFEException {
		ExpedienteInsideInfo res = null;

		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SIAException("706");
			}

			res = proxy.cambiarEstadoExpediente(aut, identificadorExpediente,
					estado);

			SIALogger
					.println(3,
							"Recibida respuesta del servicio de Cambio de Estado de Expediente.");

			return res;
		} catch (RemoteException e) {
			SGIFEException ee = new SGIFEException();
			// El codigo de error son los 3 caracteres previos al separador "###"
			int sep = e.getMessage().indexOf("###");
			if (sep != -1) {
				ee.setErrorCode(e.getMessage().substring(
						sep - 3, sep));
				ee.setMessage(e.getMessage().substring(
						sep + 3));
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		} catch (SIAException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		} catch (RuntimeException e) {
			SGIFEException ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
	}

	/**
	 * Unlike the other methods, this throws the 706 error as an SGIFEException wrapping the
	 * SIAException rather than copying its code. It converts only RemoteException, lets runtime
	 * errors through unchanged and logs nothing.
	 */
	public ResultadoPuestaDisposicionENI puestaDisposicionENI(
			AutenticacionSGIFE autenticacion, String idExpediente,
			BigInteger version, BigInteger modo) throws SGIFEException {

		ResultadoPuestaDisposicionENI res = null;
		try {
			if ((null == aut) || (null == aut.getSistema())
					|| (null == aut.getToken())) {
				throw new SGIFEException(new SIAException("706"));
			}

			// The credentials sent are the autenticacion argument. version and modo are passed
			// through as BigInteger values without checks.
			res = proxy.puestaDisposicionENI(autenticacion, idExpediente,
					version, modo);

			return res;
		} catch (RemoteException e) {
			// The stack trace goes to standard error first. The remote message becomes the message
			// of an inner SGIFEException, which is wrapped in the one thrown, with no ### parsing
			// and no code set here.
			e.printStackTrace();
			SGIFEException se = new SGIFEException();
			se.setMessage(e.getLocalizedMessage());
			throw new SGIFEException(se);
		}
	}

}
