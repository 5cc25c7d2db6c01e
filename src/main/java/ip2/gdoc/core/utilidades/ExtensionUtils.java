/*
 * Works out file extensions in three ways. The first takes the MIME type Tika detects from the
 * content and refines plain text and XML by looking at their text. The second maps a given MIME
 * type through Tika's registry. The third tries the file name, then content sniffers, and falls
 * back to the MIME type. Content- and type-based results carry a leading dot, while the name-based
 * path returns extensions without it. Failures in the Tika paths become GestorDocException with
 * the cause kept.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tika.config.TikaConfig;
import org.apache.tika.mime.MimeTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtensionUtils {
	
	private static final Logger log = LoggerFactory.getLogger(ExtensionUtils.class);
	
	/**
	 * Obtiene la extension a partir del tipo MIME detectado en el contenido del fichero
	 * @param fichero
	 * @return
	 * @throws GestorDocException
	 */ 
	public static String getExtension(byte[] fichero) throws GestorDocException {

	    // Null content and any Tika or detection failure are both rethrown as GestorDocException,
	    // with the cause kept.
	    try {
	        String extension = "";
	        if (fichero == null) {
	            throw new Exception("Contenido fichero es nulo");
	        }
	
	        TikaConfig config = TikaConfig.getDefaultConfig();
	        MimeTypes allTypes = config.getMimeRepository();
	        String contentType = TipoMimeUtils.getTipoMime(fichero);
	        // Tika returns the registered extension with its dot, for example ".pdf" for
	        // application/pdf.
	        extension = allTypes.forName(contentType).getExtension();
	        // Plain text and XML replace Tika's generic result with a guess based on the content
	        // itself.
	        if (StringUtils.equalsIgnoreCase(contentType, ConstantesUtils.TIPO_MIME_TEXT_PLAIN)) {
	            extension = getExtensionTextoPlano(fichero);
	        }
	
	        if (StringUtils.equalsIgnoreCase(contentType, ConstantesUtils.TIPO_MIME_APPLICATION_XML)) {
	            extension = getExtensionXML(fichero);
	        }
	        return extension;    
	    } catch(Exception e) {
	        throw new GestorDocException("Error al obtener la extension.", e);
	     }
	}

    /**
     * Defaults to ".txt" and then applies two content tests in order. Because the BDE test runs
     * second, it wins when both match.
     */
    private static String getExtensionTextoPlano(byte[] fichero) {

        String extension = ConstantesUtils.EXTENSION_TXT;

        String strFichero = new String(fichero);

        String[] versiones = new String[] { "1.0", "2.0", "3.0" };

        // For example, text starting with "2.0" that contains "#$" is treated as ".tcn".
        if (StringUtils.contains(strFichero, ConstantesUtils.FIN_LINEA) && StringUtils.startsWithAny(strFichero, versiones)) {

            extension = ConstantesUtils.EXTENSION_TCN;

        }

        // Text starting with "01ORD" that also contains "03SCT" becomes ".bde".
        if (StringUtils.contains(strFichero, "03SCT") && StringUtils.startsWith(strFichero, "01ORD")) {

            extension = ConstantesUtils.EXTENSION_BDE;

        }

        return extension;
    }

    public static String getExtensionXML(byte[] fichero) throws GestorDocException {

        String extension = ConstantesUtils.EXTENSION_XML;
        // This is an exact substring match that includes the Id value and the attribute order. Any
        // other form of signature element keeps ".xml".
        if (StringUtils.contains(new String(fichero), "<ds:Signature Id=\"Signature001\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">")) {

            extension = ConstantesUtils.EXTENSION_XSIG;
        }

        return extension;
    }

    /**
     * Obtiene la extension a partir del tipo MIME indicado
     * 
     * @param mimeType
     * @return
     * @throws GestorDocException
     */
    public static String getExtensionByMimeType(String mimeType) throws GestorDocException {
        // A blank or null mimeType is turned into a GestorDocException before Tika is consulted.
        try {
            String extension = "";
            if (StringUtils.isBlank(mimeType)) {
                throw new Exception("mimeType es nulo");
            }

            TikaConfig config = TikaConfig.getDefaultConfig();
            MimeTypes allTypes = config.getMimeRepository();
            extension = allTypes.forName(mimeType).getExtension();
            return extension;    
        } catch(Exception e) {
            throw new GestorDocException("Error al obtener la extension del mimeType.", e);
         }
    }

    /**
     * For example, "informe.pdf" gives true, while "informe", an empty string or null gives false.
     */
    public static boolean tieneExtension(String nombreFichero) throws Exception {
        return StringUtils.isNotBlank(nombreFichero) && StringUtils.isNotBlank(FilenameUtils.getExtension(nombreFichero));
    }

    /**
     * Se comprueba si la extensión de un documento que se va a subir es válida
     * precondición, que tenga extensión (ver tieneExtension)
     *
     * @param extension
     * @return validacion
     */
    public static boolean esExtensionValida(String extension) {
        boolean esValida = false;
        // Returns true only when extension is none of the nine listed values. The comparison is
        // exact and case-sensitive, so "pdf" gives false but "PDF" or "odt" gives true. A null
        // extension throws NullPointerException.
        if (extension.compareTo("doc") != 0 && extension.compareTo("docx") != 0 && extension.compareTo("xls") != 0
                && extension.compareTo("xlsx") != 0 && extension.compareTo("tif") != 0 && extension.compareTo("jpg") != 0
                && extension.compareTo("pdf") != 0 && extension.compareTo("tcn") != 0
                && extension.compareTo("rtf") != 0) {

            esValida = true;
        }
        return esValida;
    }

    /**
     * Obtiene la extensión de un fichero
     *
     * @param nombreFichero
     * @param tipoMime
     * @param doc
     * @return String
     */
    public static String getExtension(String nombreFichero, String tipoMime, byte[] doc) throws GestorDocException {
        // Checks are tried in order and the first that applies decides the result, without a dot.
        // A non-blank name always wins, even with no extension: "informe" yields "" and the
        // content is never examined. Without a name, the content is tested for TCN text, then PDF,
        // then XML, before falling back to tipoMime.
        String extension = "";
        if (StringUtils.isNotBlank(nombreFichero)) { // El nombre del documento puede traer extensión
            extension = FilenameUtils.getExtension(nombreFichero);
        } else if (TelconUtils.esTelconTxt(doc)) {
            extension = "tcn";
        } else if (PdfUtils.esPDF(doc)) {
            extension = "pdf";
        } else if (XMLUtils.esXML(doc)) {
            extension = "xml";
        } else {
            extension = TipoMimeUtils.obtenerExtType(tipoMime);
        }
        return extension;
    }


}
