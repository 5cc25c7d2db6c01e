/*
 * Sends documents to a remote dating service through a JAX-RPC stub and turns each reply or
 * failure into an ElResultadoFirma. The no-argument constructor builds the stub from
 * ServiciosFirma_Impl. The four-argument constructor also replaces the default Identidad, whose
 * credentials fecharXMLEnServicio copies into a Firmante on every call. establecerURLServicio can
 * redirect the stub before calls. fecharVarios loops over fecharXMLEnServicio, so each document
 * gets its own request and its own result, and failures come back as codes instead of exceptions.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.FecharPort_Stub;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.Identidad;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public class FecharComun {
 
	/**
	 * Stub shared by every call on this instance; establecerURLServicio can change its endpoint.
	 */
	private transient FecharPort_Stub proxy = null;
	/**
	 * Starts as a no-argument Identidad and is passed to compruebaExisteIdentidad before any
	 * request is built.
	 */
	private transient Identidad identidad = new Identidad();


	public FecharComun() {
		proxy = (FecharPort_Stub) (new ServiciosFirma_Impl().getFecharSPort());

	}

	/**
	 * Calls this() first so the stub exists, then replaces the default identity with the given
	 * credentials.
	 */
	public FecharComun(String _usuario, String _contra, String _sistema, String _aplicacion) {
		this();
		this.identidad = new Identidad(_usuario, _contra, _sistema,_aplicacion) ;
	}


	public void establecerURLServicio(String url) {
		if (null != url) {
			// Appends "/fechar" to the given base, so a base ending in /ws becomes .../ws/fechar;
			// a null url leaves the current endpoint unchanged.
			proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url+"/fechar");
		}
	}
	
	
	/**
	 * Fecha un documento en el servicio.
	 * @param documento bytes que contienen el documento a fechar.
	 * @param usarEntidadExterna indica al servicio si debe usar una entidad externa.
	 * @return El resultado de la operación.
	 */
	public ElResultadoFirma fecharXMLEnServicio(byte[] documento,boolean usarEntidadExterna)
	{
		SIALogger.iniMetodo();
		ElResultadoFirma resultadoFechado = new ElResultadoFirma();
		try {
			// The identity is checked before the input, so a failing identity is reported ahead of
			// the empty-document code 695.
			Identidad.compruebaExisteIdentidad(identidad);
			if (documento == null || documento.length == 0) {
				throw new SIAException("695");
			}
			// Filled by the stub call with the service's result code and message.
			TresultadoHolder resultado = new TresultadoHolder();
			Documento docFechado = null;
			Documento docAFechar = new Documento();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			// Fills docAFechar from the raw bytes via Comprimir before it is sent.
			Comprimir.clienteComprimeDocumentoEnviar(documento,docAFechar);
			
			docFechado = proxy.fechar(usarEntidadExterna,
					                  docAFechar,
					                  resultado,
					                  firmante);
			SIALogger.println(3,"Recibida respuesta del servicio de fechado.");
			
			String mensajeResul = resultado.value.getMensaje();
			
			if (mensajeResul != null) {
				SIALogger.println(3,"Mensaje recibido: "+ mensajeResul);
			}
			
			String codigoResultado = resultado.value.getResultado();
			SIALogger.println(3,"Código recibido: "+codigoResultado);
			byte[] xmlFechado = null;
			// The returned Documento is read only for code "000"; any other code leaves xmlFechado
			// null.
			if ("000".equals(codigoResultado)) {
				xmlFechado= Comprimir.clienteDescomprimirDocumentoRecibido(docFechado);
			}
			
			if("000".equals(codigoResultado)){
				SIALogger.println(3,"Documento fechado correctamente");
			}
	
			// Data is never left null: when no bytes came back, the result gets an empty array.
			if (xmlFechado != null) {
				resultadoFechado.ponerDatos(xmlFechado);
			} else {
				resultadoFechado.ponerDatos(new byte[0]);
			}

			resultadoFechado.ponerCodigo(codigoResultado);
			resultadoFechado.ponerMensaje(mensajeResul);
			
		} catch (RemoteException e)
		{
			// Transport failures become code 899, with the remote message appended to the stock
			// description.
			resultadoFechado.ponerDatos(new byte[0]);
			resultadoFechado.ponerCodigo("899");
			resultadoFechado.ponerMensaje(SIAError.getDescription("899")+". Información adicional: "+e.getMessage());
		}
		catch(SIAException e) {
			// Keeps the SIAException's own code; for example, an empty document yields 695.
			resultadoFechado.ponerDatos(new byte[0]);
			resultadoFechado.ponerCodigo(e.getErrorCode());
			resultadoFechado.ponerMensaje(e.getDescription()+". Información adicional: "+e.getMessage());
		} catch (RuntimeException e) {
			// Any other runtime failure is wrapped as code 898, and only its description is kept
			// as the message.
			SIAException se = new SIAException(e, "898");
			resultadoFechado.ponerDatos(new byte[0]);
			resultadoFechado.ponerCodigo(se.getErrorCode());
			resultadoFechado.ponerMensaje(se.getDescription());
		}
		return resultadoFechado;
	}
	
	/**
	 * Fecha varios documentos en el servicio.
	 * @param documentos array con los bytes de cada documento a fechar.
	 * @param usarEntidadExterna indica al servicio si debe usar una entidad externa.
	 * @return El array con los resultados de las operaciones, o null si documentos es null.
	 */
	public ElResultadoFirma[] fecharVarios(byte[][] documentos,boolean usarEntidadExterna)
	{
		SIALogger.iniMetodo();
		// Stays null for a null array, while an empty input returns a zero-length array, so
		// callers can tell the two apart.
		ElResultadoFirma[] resultadoFechados = null;
		if (documentos != null) {
			if (documentos.length > 0) {
				resultadoFechados = new ElResultadoFirma[documentos.length];
				for (int i = 0; i < documentos.length; i++) {
					byte[] docAFechar = documentos[i];
					// Each entry is handled on its own and results keep input order. A failure
					// shows only in that entry's result, and a null or empty entry gets the 695
					// result.
					ElResultadoFirma resultadoFechado = fecharXMLEnServicio(docAFechar, usarEntidadExterna);
					resultadoFechados[i] = resultadoFechado;
				}	
			} else {
				resultadoFechados = new ElResultadoFirma[0];
			}	
		}
		return resultadoFechados;
	}
	
	
	
}
