/*
 * Declares the remote operations on expedientes and their carpetas. Each method takes an
 * AutenticacionSGIFE first, and each can throw RemoteException because the interface extends
 * java.rmi.Remote.
 */
package es.cylenia.cliente.CompiladoWS;

public interface ENIExpedientesPort extends java.rmi.Remote {

	ResultadoSGIFE aperturaExpediente(AutenticacionSGIFE autenticacion, TipoMetadatosExp metadatos, TipoMetadatosAdicionales metadatosAdicionales,
			String organoSGIFE, String serieSGIFE)
			throws java.rmi.RemoteException;

	ExpedienteInsideInfo vincularDocumentosEnExpediente(AutenticacionSGIFE autenticacion, java.lang.String idExpediente,
			java.lang.String idDocumento, java.lang.String idCarpeta) throws java.rmi.RemoteException;

	/**
	 * Here the parent carpeta is a String, while altaCarpetaEnCarpeta and
	 * borrarCarpetaEnExpediente identify carpetas by a long.
	 */
	java.lang.String altaCarpetaEnExpediente(AutenticacionSGIFE autenticacion, java.lang.String idExpediente, java.lang.String idCarpetaPadre,
			java.lang.String nombreCarpeta)
			throws java.rmi.RemoteException;

	java.lang.String altaCarpetaEnCarpeta(AutenticacionSGIFE autenticacion, java.lang.String idExpediente, long idCarpetaPadre,
			java.lang.String nombreCarpeta, java.lang.String descripcion)
			throws java.rmi.RemoteException;

	java.lang.String borrarCarpetaEnExpediente(AutenticacionSGIFE autenticacion, java.lang.String idExpediente, long idCarpeta,
			java.lang.String motivo)
			throws java.rmi.RemoteException;

	ExpedienteInsideInfo cambiarEstadoExpediente(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion, java.lang.String idExpediente,
			es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente estado) throws java.rmi.RemoteException;

	ExpedienteInsideInfo cambiarMetadatosExpediente(AutenticacionSGIFE autenticacion, java.lang.String idExpediente, TipoMetadatosExp metadatos,
			TipoMetadatosAdicionales metadatosAdicionales) throws java.rmi.RemoteException;

	/**
	 * filtrado and estado are Boolean objects, so null can be passed for them.
	 */
	TipoResultadoConsultaExpediente consultaExpediente(AutenticacionSGIFE autenticacion, java.lang.String idExpediente,
			java.math.BigInteger posInicial, Boolean filtrado,
			Boolean estado) throws java.rmi.RemoteException;

	/**
	 * posInicial and posFinal are BigInteger values, so they have no fixed size limit.
	 */
	ResultadoPuestaDisposicionENI puestaDisposicionENI(AutenticacionSGIFE autenticacion, String idExpediente, java.math.BigInteger posInicial,
			java.math.BigInteger posFinal)
			throws java.rmi.RemoteException;

}
