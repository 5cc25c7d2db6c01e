/*
 * Determines MIME types and file extensions for stored documents. Detection from content or file
 * name is delegated to Apache Tika. Two static tables filled at class load translate between
 * extensions and MIME types, but they are not inverses: "jpeg" and "jpg" both map to image/jpeg,
 * which maps back only to "jpg". Lookups that find nothing fall back to text/plain or "txt"
 * instead of failing. obtenerExtType can also refine a text result into "tcn" or "bde" by
 * inspecting the content.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.tika.Tika;

public class TipoMimeUtils {
    
    /**
     * Maps a lower-case extension to its MIME type; read by obtenerContentType.
     */
    static HashMap<String, String> contentType = null;

    /**
     * Maps a MIME type to its extension; read by both extension lookups, with keys matched
     * case-sensitively.
     */
    static HashMap<String, String> extType = null;

	private static final String VALOR_TIPO_MIME_DESCONOCIDO = "desconocido";
    
    static {
        generarExtTipos();
        generarTipos();
    }

    /**
     * Prevents instantiation, since every member is static.
     */
    private TipoMimeUtils() {
    }

    /**
     * Detects the type from the bytes themselves, not from a name. A null array is reported as
     * GestorDocException.
     */
    public static String getTipoMime(byte[] fichero) throws GestorDocException {
        try {
            if (fichero == null) {
                throw new Exception("Contenido fichero es nulo");
            }

            Tika tika = new Tika();
            // This local variable shadows the static contentType table, which is not consulted
            // here.
            String contentType = tika.detect(fichero);
            return contentType;
        } catch (Exception e) {
            throw new GestorDocException("Error al obtener el TipoMime", e);
        }
    }

    /**
     * Tika guesses from the file name alone, without reading any content. A blank name is
     * rejected.
     */
    public static String getTipoMimeByNameFile(String nombreFichero) throws GestorDocException {
        try {

            if (StringUtils.isBlank(nombreFichero)) {
                throw new Exception("Nombre de fichero es nulo");
            }

            Tika tika = new Tika();
            String contentType = tika.detect(nombreFichero);
            return contentType;
        } catch (Exception e) {
            throw new GestorDocException("Error al obtener el TipoMime", e);
        }
    }

    /**
     * Lower-cases the extension before lookup, so "PDF" finds application/pdf. An unlisted
     * extension gives text/plain, and a blank one gives null.
     */
    public static String obtenerContentType(String extension) throws GestorDocException {

        String tipo = null;
        try {
            if (StringUtils.isNotBlank(extension)) {
                tipo = contentType.get(StringUtils.lowerCase(extension));
                if (StringUtils.isBlank(tipo)) {
                    tipo = "text/plain";
                }
            }

            return tipo;
        } catch (Exception e) {
            throw new GestorDocException("Error al obtener el ContentType", e);
        }
    }

    /**
     * The null check lets a repeated call reuse the existing map. put overwrites an existing key,
     * so a key listed twice keeps its last value.
     */
    private static void generarTipos() {
        if (contentType == null) {
            contentType = new HashMap<String, String>();
        }

        contentType.put("tcn", "text/tcn");
        contentType.put("txt", "text/plain");
        contentType.put("rtf", "application/msword");
        contentType.put("html", "text/html");
        contentType.put("htm", "text/html");
        contentType.put("wav", "audio/wav");
        contentType.put("gif", "image/gif");
        contentType.put("jpeg", "image/jpeg");
        contentType.put("jpg", "image/jpeg");
        contentType.put("tif", "image/tiff");
        contentType.put("png", "image/png");
        contentType.put("bmp", "image/bmp");
        contentType.put("avi", "video/avi");
        contentType.put("mp3", "video/mpeg3");
        contentType.put("mpg", "video/mpeg");
        contentType.put("mpeg", "video/mpeg");
        contentType.put("post", "application/postscript");
        contentType.put("xls", "application/vnd.ms-excel");
        contentType.put("doc", "application/msword");
        contentType.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        contentType.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        contentType.put("odt", "application/vnd.oasis.opendocument.text");
        contentType.put("pdf", "application/pdf");
        contentType.put("zip", "application/zip");
        contentType.put("7z", "application/zip");
        contentType.put("gzip", "application/zip");
        contentType.put("java", "application/java");
        contentType.put("xml", "text/xml");
        contentType.put("xsig", "application/xml");
        contentType.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        contentType.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        contentType.put("odt", "application/vnd.oasis.opendocument.text");
        contentType.put("bde","text/plain");
        contentType.put("tsa","text/plain");
    }

    private static void generarExtTipos() {
        if (extType == null) {
            extType = new HashMap<String, String>();
        }

        extType.put("text/plain", "txt");
        extType.put("text/html", "html");
        extType.put("audio/wav", "wav");
        extType.put("image/gif", "gif");
        extType.put("image/jpeg", "jpg");
        extType.put("image/tiff", "tif");
        extType.put("image/png", "png");
        extType.put("image/bmp", "bmp");
        extType.put("video/avi", "avi");
        extType.put("video/mpeg3", "mp3");
        extType.put("video/mpeg", "mpg");
        extType.put("application/postscript", "post");
        extType.put("application/vnd.ms-excel", "xls");
        extType.put("application/msword", "doc");
        extType.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
        extType.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
        extType.put("application/vnd.oasis.opendocument.text", "odt");
        extType.put("application/vnd.ms-outlook", "msg");
        extType.put("application/pdf", "pdf");
        extType.put("application/zip", "zip");
        extType.put("application/x-7z-compressed", "7z");
        extType.put("application/java", "java");
        extType.put("application/octet-stream", "bin");
        extType.put("text/xml", "xml");
        extType.put("application/xml", "xml");
        extType.put("application/x-tika-ooxml", "ooxml");
        extType.put("application/rtf", "rtf");
    }

    /**
     * The lookup is exact and case-sensitive, so blank or unmapped types, such as
     * "Application/PDF", yield "txt".
     */
    public static String obtenerExtensionFromMimeType(String tipoMime) {

        String extension = null;

         if (StringUtils.isNotBlank(tipoMime)) {
            extension = extType.get(tipoMime);
        }

        if (StringUtils.isBlank(extension)) {
            extension = "txt";
        }

        return extension;
    }
    
    /**
     * Returns the same result as obtenerExtensionFromMimeType.
     */
    public static String obtenerExtType(String tipoMime) {
    	return obtenerExtensionFromMimeType(tipoMime);
    }
    
    /**
     * Maps the MIME type through extType, then inspects the content for format markers only when
     * the result is "txt" or "html". An unmapped type skips that inspection and ends as "txt".
     */
    public static String obtenerExtType(String tipoMime, byte[] doc) {
    	
        String extension = null;

        if (StringUtils.isNotBlank(tipoMime)) {
            extension = extType.get(tipoMime);
        }
        if (doc != null && (StringUtils.equalsIgnoreCase(extension, "txt") || StringUtils.equalsIgnoreCase(extension, "html") )) {
			String docStr = new String(doc);
			// StringUtils.split treats each separator character as its own delimiter and drops
			// empty tokens. The test therefore needs the marker plus text on both sides. For
			// example, "abc#$def" gives two tokens and becomes "tcn", while "abc#$" gives one and
			// stays unchanged.
			if(StringUtils.contains(docStr, "#$") && StringUtils.split(docStr, "#$").length > 1) {
				extension = "tcn";
			}
			// This rule runs after the "#$" rule, so content containing both markers ends as
			// "bde". Each of 0, 3, S, C and T acts as a delimiter here, so "X03SCTY" gives two
			// tokens.
			if(StringUtils.contains(docStr, "03SCT") && StringUtils.split(docStr, "03SCT").length > 1) {
				extension = "bde";
			}
		}
        
        extension = establecerEsxtensionPorDefecto(extension);
        
        return extension;
    }

	/**
	 * Only null becomes "txt". extType holds no blank values, so every other result is already a
	 * real extension.
	 */
	private static String establecerEsxtensionPorDefecto(String extension) {
		if(extension == null) {
			return "txt";
		}
		
		return extension;
	}

	/**
	 * True for null, blank, or exactly "desconocido"; the comparison is case-sensitive.
	 */
	public static boolean isTipoMimeVacioODesconocido(String tipoMime) {
		return StringUtils.isBlank(tipoMime) || VALOR_TIPO_MIME_DESCONOCIDO.equals(tipoMime);
	}
}
