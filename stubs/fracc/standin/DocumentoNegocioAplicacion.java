package fracc.standin;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.visordocumentos.negocio.IDocumentoNegocio;
import ip2.comun.visordocumentos.negocio.TOCertCacheado;
import ip2.comun.visordocumentos.negocio.TODescargaDocumento;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.sgife.conexion.GestorSeguridadApp;
import ip2.gdoc.sgife.conexion.ParametrosSGIFE;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the host application that uses the viewer (VER_DOC), named in /config/visordoc.properties: its
 * documents are the files of the folder DIR_DOCUMENTOS_APLICACION (parameter table), the id being the file's name.
 * A document is stored in the signature service the first time it is read; its id there is kept beside it in
 * "&lt;id&gt;.sgife" and replaced by that of the signed version. The connection data are those of the parameter
 * table (ParametrosSGIFE with the application token of GestorSeguridadApp).
 */
public class DocumentoNegocioAplicacion implements IDocumentoNegocio {

	static File fichero(String id) throws ExcepcionTecnica {
		return new File(ComponenteConfiguracion.getInstancia().getParametro("DIR_DOCUMENTOS_APLICACION"), new File(id).getName());
	}

	static byte[] leer(String id) throws ExcepcionTecnica {
		try {
			return Files.readAllBytes(fichero(id).toPath());
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", DocumentoNegocioAplicacion.class.getName(), "leer", e, "No se puede leer el documento " + id);
		}
	}

	static void escribir(String id, byte[] contenido) throws ExcepcionTecnica {
		try {
			Files.write(fichero(id).toPath(), contenido);
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", DocumentoNegocioAplicacion.class.getName(), "escribir", e, "No se puede guardar el documento " + id);
		}
	}

	/** The document's id in the signature service, storing it there the first time. */
	private Long idSgife(String id, byte[] documento) throws ExcepcionTecnica {
		File f = fichero(id + ".sgife");
		if (!f.exists()) {
			try {
				escribir(id + ".sgife", new GDOCSgife(recuperarDatosConexion(id)).almacenarDocumento(documento, id)[0].getBytes(StandardCharsets.UTF_8));
			} catch (ExcepcionTecnica e) {
				throw e;
			} catch (Exception e) {
				throw new ExcepcionTecnica("SGIFE.TEC.002", DocumentoNegocioAplicacion.class.getName(), "idSgife", e, "No se puede almacenar el documento " + id);
			}
		}
		return Long.valueOf(new String(leer(id + ".sgife"), StandardCharsets.UTF_8).trim());
	}

	public TOVisualizaDocumento obtenerArchivoDoc(String id, String usuario) throws ExcepcionTecnica {
		TOVisualizaDocumento to = new TOVisualizaDocumento();
		to.setDocumento(leer(id));
		to.setNombreFisico(id);
		to.setNombreLogico(id);
		String tipo = URLConnection.guessContentTypeFromName(id);
		to.setTipoMime(tipo == null ? "application/octet-stream" : tipo);
		to.setIdSGIFE(idSgife(id, to.getDocumento()));
		return to;
	}

	public IParametrosSGIFE recuperarDatosConexion(String id) throws ExcepcionTecnica {
		return new ParametrosSGIFE(new GestorSeguridadApp());
	}

	public TODescargaDocumento obtenerArchivoDescarga(String id) throws ExcepcionTecnica {
		return new TODescargaDocumento(new ByteArrayInputStream(leer(id)), id, id);
	}

	public TODescargaDocumento obtenerArchivoOriginal(String id) throws ExcepcionTecnica {
		return obtenerArchivoDescarga(id);
	}

	public TOVisualizaDocumento obtenerInfDocumentoaFirmar(String id, String usuario) throws ExcepcionTecnica {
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

	/** The signed version replaces the document's id in the signature service. */
	public String actualizarVersionYDocumentoFirmado(TOReemplazaDocumento to) throws ExcepcionTecnica {
		escribir(to.getIdDocumentoReemplazado() + ".sgife", String.valueOf(to.getIdDocSgife()).getBytes(StandardCharsets.UTF_8));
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

	public TOVisualizaDocumento obtenerPDFTransformado(String id, String usuario) throws ExcepcionTecnica {
		return obtenerArchivoDoc(id, usuario);
	}

	public TOVisualizaDocumento obtenerDatosDocumento(String id, String usuario) throws ExcepcionTecnica {
		return obtenerArchivoDoc(id, usuario);
	}
}
