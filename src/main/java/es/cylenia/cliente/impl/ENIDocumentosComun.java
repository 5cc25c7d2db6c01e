/*
 * Wraps the generated ENIDocumentos web-service stub so that subclasses and classes in the same
 * package can call each remote operation with a stored system/token credential. Failures from
 * those calls reach the caller only as SGIFEException. The constructors build the stub and
 * optionally the credential, and establecerURLServicio can repoint the stub. Every protected
 * method then follows the same path: it checks that the credential and both of its parts are set,
 * forwards its arguments to the matching stub operation, logs receipt at level 3 for most calls,
 * and returns the stub's result unchanged. Error codes come from three sources: a code placed
 * before "###" in a remote fault's message, the code of an SIAException, or the fixed codes 899
 * and 898.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.ClaseDocumento;
import es.cylenia.cliente.CompiladoWS.ClaseFirma;
import es.cylenia.cliente.CompiladoWS.DocumentoPregenerado;
import es.cylenia.cliente.CompiladoWS.DocumentoPregeneradoENI;
import es.cylenia.cliente.CompiladoWS.ENIDocumentosPort_Stub;
import es.cylenia.cliente.CompiladoWS.EnumAcuerdos;
import es.cylenia.cliente.CompiladoWS.EnumTipoResultado;
import es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma;
import es.cylenia.cliente.CompiladoWS.EstadoElaboracion;
import es.cylenia.cliente.CompiladoWS.Formato;
import es.cylenia.cliente.CompiladoWS.ResultadoConsultaSGIFE;
import es.cylenia.cliente.CompiladoWS.ResultadoConsultarMetadatos;
import es.cylenia.cliente.CompiladoWS.ResultadoSGIFE;
import es.cylenia.cliente.CompiladoWS.SelloAAA;
import es.cylenia.cliente.CompiladoWS.TipoContenido;
import es.cylenia.cliente.CompiladoWS.TipoDocumento;
import es.cylenia.cliente.CompiladoWS.TipoDocumentoAsociadoAExpediente;
import es.cylenia.cliente.CompiladoWS.TipoDocumentoValidacionInside;
import es.cylenia.cliente.CompiladoWS.TipoMetadatos;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.cliente.CompiladoWS.TipoResultadoValidacionDocumentoInside;
import es.cylenia.cliente.CompiladoWS.VersionDocumento;
import es.cylenia.cliente.CompiladoWS.WSCredentialInside;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.math.BigInteger;

public class ENIDocumentosComun {

	/**
	 * Stub shared by all service calls; it is transient, so Java serialization does not write it
	 * and a deserialized copy holds null here.
	 */
	private transient ENIDocumentosPort_Stub proxy;
	/**
	 * Credential sent with every call; it stays null when the no-argument constructor is used, so
	 * each service method then fails the 706 check without contacting the service. Being
	 * transient, it is also null in a deserialized copy, so calls on such a copy stop at that same
	 * check.
	 */
	private transient AutenticacionSGIFE aut = null;
	
	/**
	 * Gets the port from a new ServiciosEni_Impl and casts it to the concrete stub type, which
	 * establecerURLServicio needs for _setProperty; a port of any other type would fail here with
	 * ClassCastException.
	 */
	public ENIDocumentosComun(){
		proxy = (ENIDocumentosPort_Stub)(new es.cylenia.cliente.CompiladoWS.ServiciosEni_Impl().getENIDocumentosPort());
	}
	
	/**
	 * Delegates to the no-argument constructor first so the stub exists, then stores the
	 * credential; a null sistema or token is accepted here but makes every later call fail with
	 * code 706.
	 */
	public ENIDocumentosComun(String sistema, String token){
		this();
		aut = new AutenticacionSGIFE(sistema, token);
	}
	
	/**
	 * Appends the fixed operation path to the given base, so "X" becomes the endpoint
	 * "X/ENIDocumentos" and "X/" would become "X//ENIDocumentos"; a null url leaves the stub's
	 * current endpoint as it is.
	 */
	public void establecerURLServicio(String url){
		if(null!=url){proxy._setProperty("javax.xml.rpc.service.endpoint.address", url + "/ENIDocumentos");}
	}
	
	/**
	 * Sends a document's type, name, expedient association and additional metadata, plus signing
	 * and storage options, to the registration operation and returns the service's ResultadoSGIFE.
	 */
	protected ResultadoSGIFE altaDocumentoENI_SGF(TipoDocumento tipoDocumento, String nombreDoc,
			TipoDocumentoAsociadoAExpediente asociadoAExpediente, TipoMetadatosAdicionales metadatosAdicionales,
			String firmaServidor, boolean almacenarIncondicional, EnumTipoResultado tipoResultado,
			String reto, String respuesta, String boe, String posicionFirma, String infoAdicionalPDFA) throws SGIFEException {
		// This initial empty result is never returned, because the call either assigns res or ends
		// in a throw.
		ResultadoSGIFE res = new ResultadoSGIFE();
		SGIFEException ee;
		try{
			// Runs before any remote call: a missing credential, system or token raises
			// SIAException("706"). The SIAException clause below turns that into an SGIFEException
			// with that exception's code and description, so the service is never contacted.
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			// The storage flag is boxed into a Boolean object before being passed to the stub
			// operation.
			res = proxy.altaDocumentoENI_SGF(aut, tipoDocumento, nombreDoc, asociadoAExpediente, metadatosAdicionales, 
											firmaServidor, new Boolean(almacenarIncondicional), tipoResultado,
											reto, respuesta, boe, posicionFirma, infoAdicionalPDFA);
			SIALogger.println(3, "Recibida respuesta del servicio de alta de doc ENI.");
		}catch(java.rmi.RemoteException e){
			// Unlike the other remote-fault handlers in this class, this one also prints the stack
			// trace before translating the fault.
			e.printStackTrace();
			ee = new SGIFEException();
			// A remote fault message may carry a three-character code right before the "###"
			// marker. For a message "...E12###No existe", the code is "E12" and the message
			// becomes "No existe". The same parsing is repeated in every method below.
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				// Without the marker, the whole message is kept and the fixed code 899 marks a
				// remote fault whose message carries no code.
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			// An SIAException, including the 706 raised above, keeps its own error code and uses
			// its description as the message.
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			// Any other unchecked failure is reported with the fixed code 898 and its message;
			// exceptions thrown inside the catch clauses above are not caught by this clause.
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Sends idSgife with mandatory and additional metadata and the same signing and storage
	 * options as altaDocumentoENI_SGF to the conversion operation; remote faults are translated
	 * without printing a stack trace.
	 */
	protected ResultadoSGIFE altaConversionENI_SGF(String idSgife, String nombreDoc, 
			TipoDocumentoAsociadoAExpediente asociadoAExpediente, TipoMetadatos metadatosObligatorios, 
			TipoMetadatosAdicionales metadatosAdicionales, String firmaServidor, 
			boolean almacenarIncondicional, EnumTipoResultado tipoResultado,String reto, String respuesta, String boe, 
			String posicionFirma, String infoAdicionalPDFA) throws SGIFEException {
		ResultadoSGIFE res = new ResultadoSGIFE();
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			// As with document registration, the primitive flag is boxed into a Boolean before the
			// stub call.
			res = proxy.altaConversionENI_SGF(aut, idSgife, nombreDoc, asociadoAExpediente, metadatosObligatorios,
											metadatosAdicionales, firmaServidor, new Boolean(almacenarIncondicional),
											tipoResultado, reto, respuesta, boe, posicionFirma, infoAdicionalPDFA);
			SIALogger.println(3, "Recibida respuesta del servicio de alta de conv ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Registers a DocumentoPregenerado supplied by the caller; compared with altaDocumentoENI_SGF
	 * it takes no metadata arguments, and it returns the stub's ResultadoSGIFE.
	 */
	protected ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(DocumentoPregenerado documento, String nombreDoc, 
			TipoDocumentoAsociadoAExpediente asociadoAExpediente, String firmaServidor, 
			boolean almacenarIncondicional, EnumTipoResultado tipoResultado, String reto, String respuesta, String boe, 
			String posicionFirma, String infoAdicionalPDFA) throws SGIFEException {
		ResultadoSGIFE res = new ResultadoSGIFE();
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.altaDocumentoPregeneradoENI_SGF(aut, documento, nombreDoc, asociadoAExpediente, firmaServidor,
											almacenarIncondicional, tipoResultado, reto, respuesta, boe, posicionFirma,
											infoAdicionalPDFA);
			SIALogger.println(3, "Recibida respuesta del servicio de alta de doc pregenerado ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Looks up a document by id and returns the stub's ResultadoConsultaSGIFE; the id is not
	 * checked locally, so whatever the service rejects comes back as SGIFEException through the
	 * usual code parsing.
	 */
	protected ResultadoConsultaSGIFE consultarDocumento_SGF(String id) throws SGIFEException {
		ResultadoConsultaSGIFE res = new ResultadoConsultaSGIFE();
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultarDocumento_SGF(aut, id);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de doc ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Sends replacement mandatory and additional metadata for document id; neither metadata object
	 * is checked locally before the call.
	 */
	protected ResultadoSGIFE modificarDocumento_SGF(String id, TipoMetadatos metObl, TipoMetadatosAdicionales metAdic) throws SGIFEException {
		ResultadoSGIFE res = new ResultadoSGIFE();
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.modificarDocumento_SGF(aut, id, metObl, metAdic);
			SIALogger.println(3, "Recibida respuesta del servicio de modificar doc ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			// This method alone prints the stack trace of unexpected runtime failures before
			// mapping them to 898.
			e.printStackTrace();			
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Returns the version list exactly as the stub gives it; the array starts as null and is only
	 * replaced by the stub's value, so a null answer from the service reaches the caller
	 * unchanged.
	 */
	protected VersionDocumento[] consultarVersiones_SGF(String id) throws SGIFEException {
		VersionDocumento[] vd = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			vd = proxy.consultarVersiones_SGF(aut, id);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de versiones de doc ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return vd;
	}

	/**
	 * Fetches the content of document id as a TipoContenido; like the other lookups, it returns
	 * the stub's value without inspecting it.
	 */
	protected TipoContenido consultarContenido_SGF(String id) throws SGIFEException {
		TipoContenido tc = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			tc = proxy.consultarContenido_SGF(aut, id);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de contenido de doc ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return tc;
	}

	/**
	 * Lists the AAA seals for the authenticated system; the credential is the only argument sent.
	 */
	protected SelloAAA[] consultarSellosAAA() throws SGIFEException {
		SelloAAA[] sa = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			sa = proxy.consultarSellosAAA(aut);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de sellos AAA.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return sa;
	}

	/**
	 * Sends the raw bytes of an inside document to the service and returns the
	 * DocumentoPregeneradoENI the stub answers; the array is forwarded as given, with no size or
	 * null check here.
	 */
	protected DocumentoPregeneradoENI extraerInfoDocInside(byte[] docInside) throws SGIFEException {
		DocumentoPregeneradoENI docPr = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			docPr = proxy.extraerInfoDocInside(aut, docInside);
			SIALogger.println(3, "Recibida respuesta del servicio de extraer info doc inside.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return docPr;
	}

	/**
	 * Asks the service for the bytes to be signed for document idSgife, given the signer's role,
	 * place, agreement, certificate, target id and signature standard/version. Unlike most methods
	 * here, it writes no log on success.
	 */
	protected byte[] getCadenaAFirmar(int idSgife, String rolFirmante, String lugar, EnumAcuerdos acuerdo,
			byte[] certUsuario, String idAFirmar, EnumTipoVersFirma estandarYVersionFirma)throws SGIFEException{
		byte[] respuesta;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			// The int id is turned into the BigInteger the stub expects via its decimal text, so
			// 42 becomes "42" and then BigInteger 42; negative values convert the same way, for
			// example -5.
			respuesta=proxy.getCadenaAFirmarENI(aut, new BigInteger(""+idSgife), rolFirmante, lugar, acuerdo, 
											certUsuario, idAFirmar, estandarYVersionFirma);
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		return respuesta;
	}
	
	/**
	 * Same request as getCadenaAFirmar with an extra algoritmo argument, sent to the stub's Alg
	 * variant of the operation; the id conversion and error mapping are identical.
	 */
	protected byte[] getCadenaAFirmarAlg(int idSgife, String rolFirmante, String lugar, EnumAcuerdos acuerdo,
			byte[] certUsuario, String idAFirmar, EnumTipoVersFirma estandarYVersionFirma, String algoritmo)throws SGIFEException{
		byte[] respuesta;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			respuesta=proxy.getCadenaAFirmarAlgENI(aut, new BigInteger(""+idSgife), rolFirmante, lugar, acuerdo, 
											certUsuario, idAFirmar, estandarYVersionFirma, algoritmo);
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		return respuesta;
	}
	
	/**
	 * Sends the hashFirmado bytes for document idSgife together with storage, archiving, metadata
	 * and PDF/A options, and returns the service's ResultadoSGIFE; no success log is written.
	 */
	protected ResultadoSGIFE componerFirmaYAlmacenar(int idSgife, byte[] hashFirmado, Boolean almacenarInc, 
			boolean archivar, String reto, String resp, String boe, 
			String posicionFirma, TipoMetadatos metadatosENI, TipoMetadatosAdicionales metadatosAdicionales,
			String infoAdicionalPDFA) throws SGIFEException{
		ResultadoSGIFE respuesta;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			// almacenarInc is already a Boolean and is forwarded as is, so a null value reaches
			// the service unchanged; archivar is a primitive and always has a value.
			respuesta=proxy.componerFirmaYAlmacenarENI(aut, new BigInteger(""+idSgife), hashFirmado, almacenarInc, archivar, 
														reto, resp, boe, posicionFirma, 
														metadatosENI, metadatosAdicionales,
														infoAdicionalPDFA);
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		return respuesta;
	}

	/**
	 * Validates an inside document description and returns the service's
	 * TipoResultadoValidacionDocumentoInside.
	 */
	protected TipoResultadoValidacionDocumentoInside validarDocumentoENI(TipoDocumentoValidacionInside td) throws SGIFEException {
		TipoResultadoValidacionDocumentoInside res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			// This operation takes a WSCredentialInside rather than the AutenticacionSGIFE object.
			// One is built from the same system and token after the 706 check has confirmed that
			// both are set.
			WSCredentialInside c = new WSCredentialInside(aut.getSistema(), aut.getToken());
			res = proxy.validarDocumentoEniFile(c, td);
			SIALogger.println(3, "Recibida respuesta del servicio de validar documento ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Returns the elaboration states from the service; like the catalogue queries below, it sends
	 * only the credential and returns the stub's array as is, possibly null.
	 */
	protected EstadoElaboracion[] consultaEstadosElaboracion() throws SGIFEException {
		EstadoElaboracion[] res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultaEstadosElaboracion(aut);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de estados elaboracion.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Catalogue query for formats, with the same credential-only request and error mapping as
	 * consultaEstadosElaboracion.
	 */
	protected Formato[] consultaFormatos() throws SGIFEException {
		Formato[] res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultaFormatos(aut);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de formatos.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Catalogue query for document classes, sent to the stub's consultaTiposDocumento operation
	 * and returned as a ClaseDocumento array.
	 */
	protected ClaseDocumento[] consultaTiposDocumento() throws SGIFEException {
		ClaseDocumento[] res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultaTiposDocumento(aut);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de tipos de documento.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Catalogue query for signature classes; the stub's ClaseFirma array is returned unchanged.
	 */
	protected ClaseFirma[] consultaTiposFirma() throws SGIFEException {
		ClaseFirma[] res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultaTiposFirma(aut);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de tipos de firma.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Fetches the metadata of idDocumento as the ResultadoConsultarMetadatos the stub returns,
	 * without local checks on the id.
	 */
	protected ResultadoConsultarMetadatos consultarMetadatos(String idDocumento) throws SGIFEException {
		ResultadoConsultarMetadatos res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.consultarMetadatos(aut, idDocumento);
			SIALogger.println(3, "Recibida respuesta de la consulta de metadatos.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}

	/**
	 * Sends idSgife to the obtenerIdentificadorENI operation and returns the String it answers;
	 * idSgife is already text here, so no BigInteger conversion is done, unlike in the signing
	 * methods.
	 */
	protected String obtenerIdentificadorENI(String idSgife) throws SGIFEException {
		String res = null;
		SGIFEException ee;
		try{
			if (aut == null || aut.getSistema() == null || aut.getToken() == null){throw new SIAException("706");}
			res = proxy.obtenerIdentificadorENI(aut, idSgife);
			SIALogger.println(3, "Recibida respuesta del servicio de consulta de identificador ENI.");
		}catch(java.rmi.RemoteException e){
			ee = new SGIFEException();
			int sep = e.getMessage().indexOf("###");
			if(sep!=-1){
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));
			}else{
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}
			throw ee;
		}catch(es.cylenia.core.exceptions.SIAException e){
			ee = new SGIFEException();
			ee.setErrorCode(e.getErrorCode());
			ee.setMessage(e.getDescription());
			throw ee;
		}catch(java.lang.RuntimeException e){
			ee = new SGIFEException();
			ee.setErrorCode("898");
			ee.setMessage(e.getMessage());
			throw ee;
		}
		
		return res;
	}
	
}
