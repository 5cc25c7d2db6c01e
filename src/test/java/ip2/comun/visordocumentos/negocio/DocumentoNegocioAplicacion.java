package ip2.comun.visordocumentos.negocio;

import ip2.comun.sgife.negocio.IParametrosSGIFE;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host application's IDocumentoNegocio named in /config/visordoc.properties, as the README's
 * example: documents kept in memory by the test (DOCUMENTOS), without SGIFE.
 */
public class DocumentoNegocioAplicacion implements IDocumentoNegocio {

	public static final Map<String, byte[]> DOCUMENTOS = new ConcurrentHashMap<String, byte[]>();
	/** Ids of the documents also held by the signature service, and the settings to reach it. */
	public static final Map<String, Number> IDS_SGIFE = new ConcurrentHashMap<String, Number>();
	public static IParametrosSGIFE parametros;

	public TOVisualizaDocumento obtenerArchivoDoc(String id, String usuario) {
		TOVisualizaDocumento to = new TOVisualizaDocumento();
		to.setDocumento(DOCUMENTOS.get(id));
		to.setNombreFisico(id + ".txt");
		to.setNombreLogico("Documento " + id);
		to.setTipoMime("text/plain");
		to.setIdSGIFE(IDS_SGIFE.get(id));
		return to;
	}

	public IParametrosSGIFE recuperarDatosConexion(String id) {
		return parametros;
	}

	public TODescargaDocumento obtenerArchivoDescarga(String id) {
		return new TODescargaDocumento(new ByteArrayInputStream(DOCUMENTOS.get(id)), "Documento " + id, id + ".txt");
	}

	public TODescargaDocumento obtenerArchivoOriginal(String id) {
		return obtenerArchivoDescarga(id);
	}

	public TOVisualizaDocumento obtenerInfDocumentoaFirmar(String id, String usuario) {
		return obtenerArchivoDoc(id, usuario);
	}

	public String obtenerRutaXADES(String rutaXADES) {
		return rutaXADES;
	}

	public void actualizarEstCuarentenaSolicitud(long idUsuario, String id, String estado) {
	}

	public void actualizarSolicitudFirmadaModAsincrono(long idUsuario, long id) {
	}

	public void grabarHashFirmado(byte[] hashFirmado, String id) {
	}

	public void grabarSolicitudAsincrona(String id, String copiaAutentica, String devolucionAutomatica) {
	}

	public String actualizarVersionYDocumentoFirmado(TOReemplazaDocumento to) {
		IDS_SGIFE.put(to.getIdDocumentoReemplazado(), to.getIdDocSgife());
		return to.getIdDocumentoReemplazado();
	}

	public TOCertCacheado cachearCertificados(String cod, String id, String b64, String navegador, long idUsuario) {
		return null;
	}

	public void solicitarCopiaAutentica(String id) {
	}

	public TOVisualizaDocumento parametrosExtra(String[] ids, String usuario) {
		return null;
	}

	public TOVisualizaDocumento obtenerPDFTransformado(String id, String usuario) {
		return obtenerArchivoDoc(id, usuario);
	}

	public TOVisualizaDocumento obtenerDatosDocumento(String id, String usuario) {
		return obtenerArchivoDoc(id, usuario);
	}
}
