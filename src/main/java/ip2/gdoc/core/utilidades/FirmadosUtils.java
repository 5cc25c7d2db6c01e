package ip2.gdoc.core.utilidades;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmadosUtils {

	private static final Logger log = LoggerFactory.getLogger(FirmadosUtils.class);
	
	/**
	 * Devolvemos un booleano true si el documento tine firmas elcetronicas
	 * @param documento
	 * @return
	 * @throws Exception 
	 */
	public static boolean tieneFirmas (byte[] documento) throws Exception {
		
		// A null document throws NullPointerException.
		String doc = new String(documento);
		// The same word is used as both delimiters, so this takes the text between its first two
		// occurrences. The result is true only when that text is not blank.
		String informacionFirma = StringUtils.substringBetween(doc, "SignedInfo", "SignedInfo");
		
		return StringUtils.isNotBlank(informacionFirma);
	}
	
	/**
	 * Obtiene el nombre del fichero original de un documento firmado.
	 * 
	 * @param documento
	 * @return
	 * @throws Exception
	 */
	public static String getNombreFichero (byte[] documento) throws Exception {
		
		String doc = new String(documento);
		
		// Takes the first nombreFichero attribute. Returns null if it is absent or unquoted.
		return StringUtils.substringBetween(doc, "nombreFichero=\"", "\"");
	}
	
	/**
	 * Obtenemos descripcon del fichero.
	 * @param documento
	 * @return
	 * @throws Exception
	 */
	public static String getDescripcion (byte[] documento) throws Exception {
		
		String doc = new String(documento);
		
		// Matches any prefixed Description tag and stops at the next "</", so content up to the
		// first closing tag of a nested element is returned.
		return StringUtils.substringBetween(doc, "Description>", "</");
	}
	
	/**
	 * Obtenemos el mimeType del fichero
	 * @param documento
	 * @return
	 * @throws Exception
	 */
	public static String getMimeType (byte[] documento) throws Exception {
		
		String doc = new String(documento);
		
		return StringUtils.substringBetween(doc, "MimeType>", "</");
	}
	
	/**
	 * Obtenemos la extension del fichero firmado
	 * @param documento
	 * @return
	 * @throws Exception
	 */
	public static String getExtension (byte[] documento) throws Exception {
		
		String extension;
		
		if (StringUtils.isNotBlank(FirmadosUtils.getNombreFichero(documento))) {
			
			// Takes the text after the last dot (the last three characters when there is no dot), so
			// "informe.pdf" gives "pdf" and "informe.docx" gives "docx".
			extension = extraerExtension(FirmadosUtils.getNombreFichero(documento));
		}
		else if (StringUtils.isNotBlank(FirmadosUtils.getDescripcion(documento))) {
			
			extension = extraerExtension(FirmadosUtils.getDescripcion(documento));
		}
		else {
			String mimeType = FirmadosUtils.getMimeType(documento);
			// Used only when neither a file name nor a description is present.
			extension = TipoMimeUtils.obtenerExtType(mimeType, documento);
		}
		return extension;
	}

	private static String extraerExtension(String nombre) {
		int punto = nombre.lastIndexOf('.');
		if (punto >= 0) {
			return nombre.substring(punto + 1);
		}
		return StringUtils.substring(nombre, nombre.length()-3);
	}

}
