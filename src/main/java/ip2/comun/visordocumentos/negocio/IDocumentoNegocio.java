package ip2.comun.visordocumentos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.IParametrosSGIFE;

/**
 * Interfaz que implementa la aplicaci&oacute;n que usa el visor de documentos (acci&oacute;n
 * VER_DOC). La clase que la implementa se indica en /config/visordoc.properties con la clave
 * nombreNegocioDocumento (o nombreNegocioDocumento_&lt;SUFNEGOCIO&gt;) y debe tener un
 * constructor sin argumentos.
 * Los identificadores de documento que recibe son los de la aplicaci&oacute;n, ya descifrados.
 */
public interface IDocumentoNegocio {

	/**
	 * Obtiene el documento a visualizar (contenido, nombres, tipo MIME, id SGIFE, roles).
	 */
	public TOVisualizaDocumento obtenerArchivoDoc(String idDocumento, String usuario)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Devuelve los datos de conexi&oacute;n con SGIFE que corresponden al documento.
	 */
	public IParametrosSGIFE recuperarDatosConexion(String idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Obtiene el documento a descargar.
	 */
	public TODescargaDocumento obtenerArchivoDescarga(String idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Obtiene el documento original (sin firmas) a descargar.
	 */
	public TODescargaDocumento obtenerArchivoOriginal(String idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Obtiene los datos del documento a firmar (id SGIFE, nombre del fichero, nombre f&iacute;sico).
	 */
	public TOVisualizaDocumento obtenerInfDocumentoaFirmar(String idDocumento, String usuario)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Traduce la referencia XAdES que llega de la p&aacute;gina en la ruta del fichero de
	 * configuraci&oacute;n de la firma XAdES.
	 */
	public String obtenerRutaXADES(String rutaXADES)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Actualiza el estado de cuarentena de la solicitud del documento (firma as&iacute;ncrona).
	 */
	public void actualizarEstCuarentenaSolicitud(long idUsuario, String idDocumento, String estado)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Marca la solicitud del documento como firmada en modo as&iacute;ncrono.
	 */
	public void actualizarSolicitudFirmadaModAsincrono(long idUsuario, long idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Graba el hash firmado en el cliente para el documento (firma as&iacute;ncrona).
	 */
	public void grabarHashFirmado(byte[] hashFirmado, String idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Graba la solicitud de firma as&iacute;ncrona del documento.
	 */
	public void grabarSolicitudAsincrona(String idDocumento, String copiaAutentica, String devolucionAutomatica)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Guarda la nueva versi&oacute;n firmada del documento y devuelve su identificador.
	 */
	public String actualizarVersionYDocumentoFirmado(TOReemplazaDocumento toReemplazaDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Guarda en la cach&eacute; el certificado con el que el usuario ha firmado.
	 */
	public TOCertCacheado cachearCertificados(String codCertificado, String idCertificado, String certificadoB64,
			String navegadorCertificado, long idUsuario) throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Solicita la copia aut&eacute;ntica del documento firmado.
	 */
	public void solicitarCopiaAutentica(String idDocumento)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Devuelve los par&aacute;metros extra (y las rutas XAdES y roles) de la firma secuencial de
	 * los documentos.
	 */
	public TOVisualizaDocumento parametrosExtra(String[] idsDocumentos, String usuario)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Obtiene los datos del documento a imprimir en PDF (su id SGIFE).
	 */
	public TOVisualizaDocumento obtenerPDFTransformado(String idDocumento, String usuario)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Obtiene los datos del documento para el doble visor y la comparaci&oacute;n de versiones.
	 */
	public TOVisualizaDocumento obtenerDatosDocumento(String idDocumento, String usuario)
			throws ExcepcionFuncional, ExcepcionTecnica;
}
