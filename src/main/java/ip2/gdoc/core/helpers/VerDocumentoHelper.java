package ip2.gdoc.core.helpers;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.gdoc.core.beans.VisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.ExtensionUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the display name, extension and fixed file name of a document, either in a generic bean
 * or in a VisualizaDocumento TO.
 */
public class VerDocumentoHelper {
	
	private static final Logger log = LoggerFactory.getLogger(VerDocumentoHelper.class);
	
	/**
	 * Guarda los datos del documento en bean para su posterior tratamiento visualizador
	 * @param bean
	 * @param nombreDocumento
	 * @param nombreFichero
	 * @param tipoMime
	 * @param doc
	 * @throws GestorDocException 
	 */
	public static void guardarDatosBean(BeanGenerico bean,String nombreDocumento, String nombreFichero, String tipoMime,
			byte[] doc) throws GestorDocException {
		
		if (bean == null){
			bean = new BeanGenerico();
		}
		
		// The extension comes from nombreFichero when that is not blank, and from the content or
		// tipoMime otherwise. It has no leading dot.
		String extension = ExtensionUtils.getExtension(nombreFichero, tipoMime, doc);

		String nomdoc = nombreDocumento;
		// Only the extension of the original name survives. "informe.pdf" gives
		// "DocumentoGDOC.pdf", and an empty extension gives "DocumentoGDOC.".
		String nomFich = "DocumentoGDOC" + "." + extension; 
		
		// Poner nombre documento, nombre fichero y su extensión
		bean.setCampo("NOMDOC", nomdoc); // p.ej. ECCCC
		bean.setCampo("EXTENSION", extension); // p.ej. pdf
		bean.setCampo("NOMFICH", nomFich); // DocumentoGDOC.pdf
		
	}
	
	/**
	 * Guarda los datos del documento en TO de BBDD
	 * @param toVis
	 * @param nombreDocumento
	 * @param nombreFichero
	 * @param tipoMime
	 * @param doc
	 * @throws GestorDocException
	 */
	public static void guardarDatosTO(VisualizaDocumento toVis,String nombreDocumento, String nombreFichero, String tipoMime,
			byte[] doc) throws GestorDocException {
		
		if (toVis == null){
			toVis = new VisualizaDocumento();
		}
		
		// Same rules as guardarDatosBean: the name wins over content sniffing, and the result has
		// no leading dot.
		String extension = ExtensionUtils.getExtension(nombreFichero, tipoMime, doc);

		String nomdoc = nombreDocumento;
		// The file name is always the fixed base plus the extension, for example
		// "DocumentoGDOC.xml".
		String nomFich = "DocumentoGDOC" + "." + extension; 
		
		// Poner nombre documento, nombre fichero y su extensión
		toVis.setNomDoc(nomdoc); // p.ej. ECCCC
		toVis.setExtension(extension); // p.ej. pdf
		toVis.setNomFich(nomFich); // DocumentoGDOC.pdf
	}
}
