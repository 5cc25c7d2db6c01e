package ip2.gdoc.spring.service.documento;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.ExtensionUtils;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.spring.modelo.comun.Documento;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Completa el contenido de un Documento del modelo con sus representaciones obtenidas del SGIFE:
 * la descarga, la copia electronica, el original y la representacion PDF.
 */
public class DocumentoService {

	private static final String TIPO_MIME_PDF = "application/pdf";

	private final GDOCSgife gdocSgife;

	public DocumentoService(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		this.gdocSgife = new GDOCSgife(parametrosSGIFE);
	}

	/**
	 * El documento tal como esta almacenado en SGIFE (con sus firmas), con el nombre del fichero
	 * y el tipo MIME detectado en su contenido.
	 */
	public void completarDocumentoDescarga(Documento documento) throws GestorDocException {
		byte[] descarga = gdocSgife.obtenerDocumentoDescarga(documento);
		documento.getContenido().setDescarga(descarga);
		if (descarga != null) {
			documento.getContenido().setNombreFicheroDescarga(documento.getContenido().getNombreFichero());
			documento.getContenido().setTipoMimeDescarga(TipoMimeUtils.getTipoMime(descarga));
		}
	}

	/**
	 * La copia electronica (PDF) del documento.
	 */
	public void completarDocumentoCopia(Documento documento) throws GestorDocException {
		byte[] copia = gdocSgife.obtenerRepresentacionPDFSincrono(documento, false);
		documento.getContenido().setCopia(copia);
		documento.getContenido().setNombreFicheroCopia("copia.pdf");
		documento.getContenido().setTipoMimeCopia(TIPO_MIME_PDF);
	}

	/**
	 * El original del documento sin firmas, con el tipo MIME de su contenido y el nombre del
	 * fichero completado con la extension de ese tipo.
	 */
	public void completarDocumentoOriginal(Documento documento) throws GestorDocException {
		byte[] original = gdocSgife.obtenerOriginal(documento.getIdentificacion().getIdSgife());
		documento.getContenido().setOriginal(original);
		if (original != null) {
			String tipoMime = TipoMimeUtils.getTipoMime(original);
			String nombre = StringUtils.defaultString(documento.getContenido().getNombreFichero(), "documento");
			String extension = ExtensionUtils.getExtensionByMimeType(tipoMime);
			if (extension != null && !StringUtils.endsWithIgnoreCase(nombre, extension)) {
				nombre = nombre + extension;
			}
			documento.getContenido().setNombreFicheroOriginal(nombre);
			documento.getContenido().setTipoMimeOriginal(tipoMime);
		}
	}

	/**
	 * La representacion PDF del documento.
	 */
	public void completarDocumentoPDF(Documento documento) throws GestorDocException {
		byte[] pdf = gdocSgife.obtenerRepresentacionPDFbyId(documento.getIdentificacion().getIdSgife(), null);
		documento.getContenido().setTransformado(pdf);
		String nombre = StringUtils.defaultIfBlank(documento.getContenido().getNombreFichero(), "documento");
		documento.getContenido().setNombreFicheroTransformado(FilenameUtils.removeExtension(nombre) + ".pdf");
		documento.getContenido().setTipoMimeTransformado(TIPO_MIME_PDF);
	}
}
