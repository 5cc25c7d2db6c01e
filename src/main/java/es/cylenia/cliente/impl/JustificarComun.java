/*
 * Asks a remote service for a signed justificante of a document through a JAX-RPC stub created
 * with the object. For each request, the credentials in identidad are copied into a Firmante. The
 * three-argument obtenerJustificante briefly swaps in an identity with another sistema and
 * aplicacion and then delegates to the one-argument form. Results and failures come back as
 * ElResultadoFirma codes.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.JustificanteServicio;
import es.cylenia.cliente.CompiladoWS.JustificarPort_Stub;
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

public class JustificarComun {
	 
	
	private transient Identidad identidad = new Identidad();
    /**
     * Created in the field initializer, so it exists before either constructor body runs;
     * establecerURLServicio only changes its endpoint.
     */
    final transient JustificarPort_Stub proxy = (JustificarPort_Stub) (new ServiciosFirma_Impl().getJustificarPort()); 

	public JustificarComun() {

	}

	public JustificarComun(String _usuario, String _contra, String _sistema, String _aplicacion) {
		this();
		this.identidad = new Identidad(_usuario, _contra, _sistema,_aplicacion);
	}
	
	public void establecerURLServicio(String url) {
		if (null != url) {
			// Appends "/justificar" to the base URL; a null url keeps the current endpoint.
			proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url+"/justificar");
		}
	}


	/**
	 * Solicita el justificante con el sistema y la aplicaci&oacute;n indicados en lugar de los de
	 * la identidad.
	 */
	public ElResultadoFirma obtenerJustificante(byte[] doc, String sistema, String aplicacion) {
		// Keeps the user, password and semilla of the current identity and replaces only sistema
		// and aplicacion.
		Identidad propia = identidad;
		identidad = new Identidad(propia.obtenerUsuario(), propia.obtenerContra(), sistema, aplicacion, propia.obtenerSemilla());
		try {
			return obtenerJustificante(doc);
		} finally {
			// Runs in finally, so the original identity comes back whether the delegate returns or
			// throws.
			identidad = propia;
		}
	}

	/**
	 * Solicita al servicio un justificante de un documento.
	 * @param doc array de bytes que contiene el Documento. 
	 * @return El resultado con el justificante firmado del documento.
	 */
	public ElResultadoFirma obtenerJustificante (byte[] doc) {
		SIALogger.iniMetodo();
		// Bad input is answered without contacting the service, with code 695 and no data set.
		if (doc == null || doc.length == 0) {
			ElResultadoFirma resultado = new ElResultadoFirma();
			resultado.ponerCodigo("695");
			resultado.ponerMensaje("Uno o más parámetros son incorrectos.");
			return resultado;	
		}
		ElResultadoFirma resJustif = new ElResultadoFirma();
		Documento docParaSoap= new Documento();
		JustificanteServicio justi = null;
		TresultadoHolder resultado = new TresultadoHolder();
		try {
			Identidad.compruebaExisteIdentidad(identidad);
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			Comprimir.clienteComprimeDocumentoEnviar(doc, docParaSoap);
			// The stub fills resultado with the code and message and returns the receipt object.
			justi = proxy.justificar(docParaSoap, resultado,firmante);
			
			String mensajeResul = resultado.value.getMensaje();
			
			String resul = resultado.value.getResultado();
			byte[] justiFirmado = null;
			// The signature is read only on "000"; with any other code, the result carries the
			// service's code and message but no data.
			if ("000".equals(resul)){
				justiFirmado = justi.getSignature();
			}
			
			SIALogger.println(3,"Código obtenido tras solicitar justificante: "+resul);
			SIALogger.println(3,"Mensaje obtenido tras solicitar justificante: "+mensajeResul);

			if (justiFirmado != null) {
				resJustif.ponerDatos(justiFirmado);
			} 
			resJustif.ponerCodigo(resul);
			resJustif.ponerMensaje(mensajeResul);
		} catch (RemoteException e) {
			// Transport failures become code 899, with the remote message appended to the stock
			// description.
			resJustif.ponerDatos(new byte[0]);
			resJustif.ponerCodigo("899");	
			resJustif.ponerMensaje(SIAError.getDescription("899")+". Información adicional: "+ e.getMessage());
		}
		catch(SIAException e) {
			// Keeps the SIAException's own code and adds its message to the description.
			resJustif.ponerDatos(new byte[0]);
			resJustif.ponerCodigo(e.getErrorCode());
			resJustif.ponerMensaje(e.getDescription()+". Información adicional: "+e.getMessage());
		}
		return resJustif;
	}
	

	
}
