package es.mellelin.gestordocumentos.visualizar;

import es.mellelin.gestordocumentos.local.FirmadosUtils;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.beans.Documento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXml;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Obtiene la forma visualizable de un documento: de un documento guardado en SGIFE, su original
 * sin firmas; de un XML con plantilla de visualización, su PDF; de cualquier otro, el propio
 * fichero con su tipo MIME.
 */
public class VisorDocumentos {

	private IParametrosSGIFE parametrosSGIFE = null;

	public VisorDocumentos() {
	}

	/**
	 * @param parametrosSGIFE conexión a SGIFE para los documentos pedidos por identificador
	 */
	public VisorDocumentos(IParametrosSGIFE parametrosSGIFE) {
		this.parametrosSGIFE = parametrosSGIFE;
	}

	/**
	 * @param idSgife identificador del documento en SGIFE
	 * @param nombreFichero nombre a usar si SGIFE no da el del original
	 * @return la vista del original del documento, con sus firmas si las tiene
	 */
	public Documento getVistaFichero(String idSgife, String nombreFichero) throws GestorDocException {
		GDOCSgife gdocSgife = parametrosSGIFE == null ? new GDOCSgife() : new GDOCSgife(parametrosSGIFE);
		byte[] original = gdocSgife.extraerOriginal(idSgife);
		String nombreOriginal = gdocSgife.obtenerNombreOriginal(idSgife);
		Documento vista = getVistaFichero(original, StringUtils.isBlank(nombreOriginal) ? nombreFichero : nombreOriginal);
		if (gdocSgife.obtenerNumFirmas(idSgife) > 0) {
			vista.setFirmas((parametrosSGIFE == null ? new FirmadosUtils() : new FirmadosUtils(parametrosSGIFE)).getFirmas(idSgife));
		}
		return vista;
	}

	/**
	 * @param fichero contenido del documento
	 * @param nombreFichero nombre del documento
	 * @return el PDF de un XML con plantilla (con el nombre cambiado a .pdf) o el propio fichero
	 */
	public Documento getVistaFichero(byte[] fichero, String nombreFichero) throws GestorDocException {
		if (fichero == null) {
			throw new GestorDocException("No hay documento que visualizar");
		}
		String tipoMime = TipoMimeUtils.getTipoMime(fichero);
		if (StringUtils.containsIgnoreCase(tipoMime, "xml")) {
			byte[] vista = fichero;
			try {
				vista = new TransformXml().transformar(fichero);
			} catch (GestorDocException e) {
				// sólo un XML de ningún tipo con plantilla (la firma de un documento no XML) se ve tal cual
				if (e.getCause() == null || !TransformXml.SIN_PLANTILLA.equals(e.getCause().getMessage())) {
					throw e;
				}
			}
			if (vista != fichero) {
				return new Documento(vista, FilenameUtils.getBaseName(nombreFichero) + ".pdf", "application/pdf", null);
			}
		}
		return new Documento(fichero, nombreFichero, tipoMime, null);
	}
}
