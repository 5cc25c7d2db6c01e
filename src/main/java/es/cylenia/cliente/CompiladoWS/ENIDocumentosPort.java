/*
 * Declares the remote document operations as a java.rmi.Remote interface, so every method can
 * throw RemoteException. Every method except validarDocumentoEniFile takes an AutenticacionSGIFE
 * as its first argument. Single and batch forms exist for the signing calls, and the batch forms
 * take arrays where the single forms take one value.
 */
package es.cylenia.cliente.CompiladoWS;

public interface ENIDocumentosPort extends java.rmi.Remote {

	/**
	 * Unlike altaConversionENI_SGF, this takes its metadata as a TipoDocumento. esCopia is a
	 * Boolean, so it may be null.
	 */
	ResultadoSGIFE altaDocumentoENI_SGF(AutenticacionSGIFE autenticacion, TipoDocumento metadatos, String contenido,
			TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, TipoMetadatosAdicionales metadatosAdicionales, String idExpediente,
			Boolean esCopia, EnumTipoResultado tipoResultado, String organo, String serie, String unidad,
			String oficina, String clasificacion) throws java.rmi.RemoteException;

	/**
	 * Takes the content as a String, with TipoMetadatos and a Boolean testigo, and returns the
	 * same ResultadoSGIFE type as altaDocumentoENI_SGF.
	 */
	ResultadoSGIFE altaConversionENI_SGF(AutenticacionSGIFE autenticacion, String contenido, String idExpediente,
			TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, TipoMetadatos metadatos, TipoMetadatosAdicionales metadatosAdicionales, String idd, Boolean testigo,
			EnumTipoResultado resultado, String organo, String serie, String unidad, String oficina,
			String claseFirma) throws java.rmi.RemoteException;

	ResultadoConsultaSGIFE consultarDocumento_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento)
			throws java.rmi.RemoteException;

	/**
	 * The parameter named tipoMetadatos has the type TipoMetadatosAdicionales, not TipoMetadatos.
	 */
	ResultadoSGIFE modificarDocumento_SGF(AutenticacionSGIFE autenticacion, String idDocumento, TipoMetadatos metadatos,
			TipoMetadatosAdicionales tipoMetadatos) throws java.rmi.RemoteException;

	VersionDocumento[] consultarVersiones_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) throws java.rmi.RemoteException;

	TipoContenido consultarContenido_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) throws java.rmi.RemoteException;

	SelloAAA[] consultarSellosAAA(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException;

	DocumentoPregeneradoENI extraerInfoDocInside(AutenticacionSGIFE autenticacion, byte[] documento) throws java.rmi.RemoteException;

	/**
	 * Returns bytes for a BigInteger id. componerFirmaYAlmacenarENI takes the same kind of id
	 * together with a byte[] firma, and getCadenaAFirmarAlgENI has these parameters plus a String
	 * algoritmo.
	 */
	byte[] getCadenaAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id,
			String codDomains, String codUnid, EnumAcuerdos acuerdos, byte[] contenido, String firmantes,
			EnumTipoVersFirma tipoVersionFirma) throws java.rmi.RemoteException;

	/**
	 * getCadenaAFirmarENI con el parámetro extra de algoritmo
	 */
	byte[] getCadenaAFirmarAlgENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id, String codDomains, 
			String codUnid, EnumAcuerdos acuerdos,
			byte[] contenido, String firmantes, EnumTipoVersFirma tipoVersionFirma, String algoritmo) throws java.rmi.RemoteException;

	/**
	 * esPadesFirma is a primitive boolean and cannot be null, unlike the Boolean esCopia.
	 */
	ResultadoSGIFE componerFirmaYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id, byte[] firma,
			Boolean esCopia, boolean esPadesFirma, String claveFirma, String lugar, String organoSGIFE,
			String serieSGIFE, TipoMetadatos metadatosSGIFE, TipoMetadatosAdicionales metadatosAdicionales,
			String puesto) throws java.rmi.RemoteException;

	/**
	 * Array form of getCadenaAFirmarENI: it takes arrays of ids and firmantes but a single shared
	 * contenido, and returns a byte[][].
	 */
	byte[][] getCadenasAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] ids, String codDomains, String codUnid,
			EnumAcuerdos acuerdos, byte[] contenido, String[] firmantes, EnumTipoVersFirma tipoVersionFirma) throws java.rmi.RemoteException;

	/**
	 * Array form of componerFirmaYAlmacenarENI: it takes ids, firmas, metadatosSGIFE and
	 * metadatosAdicionales as arrays and returns a ResultadoSGIFE array.
	 */
	ResultadoSGIFE[] componerFirmasYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] ids, byte[][] firmas,
			Boolean esCopia, boolean esPadesFirma, String claveFirma, String lugar, String organoSGIFE, String serieSGIFE,
			TipoMetadatos[] metadatosSGIFE, TipoMetadatosAdicionales[] metadatosAdicionales, String puesto) throws java.rmi.RemoteException;

	/**
	 * The only operation here that authenticates with a WSCredentialInside instead of an
	 * AutenticacionSGIFE.
	 */
	TipoResultadoValidacionDocumentoInside validarDocumentoEniFile(es.cylenia.cliente.CompiladoWS.WSCredentialInside credencial,
			TipoDocumentoValidacionInside documento) throws java.rmi.RemoteException;

	/**
	 * This query and the catalogue queries after it take only the credentials and return arrays.
	 */
	EstadoElaboracion[] consultaEstadosElaboracion(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException;

	Formato[] consultaFormatos(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException;

	String obtenerIdentificadorENI(AutenticacionSGIFE autenticacion, String identificador) throws java.rmi.RemoteException;

	ClaseDocumento[] consultaTiposDocumento(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException;

	ClaseFirma[] consultaTiposFirma(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException;

	/**
	 * Here metadatosSGIFE is a plain String, whereas componerFirmaYAlmacenarENI takes a
	 * TipoMetadatos under the same name.
	 */
	ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(AutenticacionSGIFE autenticacion, DocumentoPregenerado documento,
			String idExpediente, TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, String idDocumento, Boolean esCopia,
			EnumTipoResultado tipoResultado, String claveFirma, String lugar, String organoSGIFE, String serieSGIFE,
			String metadatosSGIFE) throws java.rmi.RemoteException;

	es.cylenia.cliente.CompiladoWS.ResultadoConsultarMetadatos consultarMetadatos(AutenticacionSGIFE autenticacion, String identificador) throws java.rmi.RemoteException;

}
