package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.excepciones.NullFileGestorDocException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para la utilidades referentes al manejo de los nombres de los ficheros/documentos.
 *
 */
public class NombreFicheroUtils {


	private static final Logger log = LoggerFactory.getLogger(NombreFicheroUtils.class);

	
	/**
	 * Método que recibe un fichero y devuelve el nombre original del fichero.
	 * 
	 * @param ficheroEntrada fichero del cual se va a obtener el nombre
	 * @return El nombre del fichero
	 * @throws GestorDocException
	 */
	public static String getNombreFichero(byte[] ficheroEntrada) throws GestorDocException {
		
		// Starts as an empty string so the blank checks below can tell that no rule has matched
		// yet.
		String nombreFicheroSalida = "";
		String strFichero;
		String extension;
		
		try {
			// Every exception in this block, including this one, is rethrown as
			// GestorDocException.
			if (ficheroEntrada == null) throw new Exception("Contenido fichero es nulo");		
			strFichero = new String(ficheroEntrada);
			
			// Si el fichero es un xml hay que analizar el mismo para obtener el nombre del fichero.
			if (StringUtils.contains(StringUtils.substring(strFichero, 0, 11),"<?xml")) {
				// Any XML gets this name, which skips the detection below.
				nombreFicheroSalida = "fichero.xml";
				
				// The match is on the exact text, including the Id and the ds prefix. Any other
				// signature keeps fichero.xml.
				if (StringUtils.contains(strFichero, "<ds:Signature Id=\"Signature001\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">")) {
					nombreFicheroSalida = getNombreFicheroOriginalXSIG(ficheroEntrada);
					
					// The XSIG lookup returns an empty string when it finds nothing, so this
					// fallback applies.
					if (StringUtils.isBlank(nombreFicheroSalida)) {
						nombreFicheroSalida = "fichero.xsig";
					}						
				}						
			}
			
			// Intentamos detectar si es PDF, DOC, XLS, o alguna otra extensión. Si fichero es XML y es una firma XADES ya se ha calculado el nombre del fichero
			if (StringUtils.isBlank(nombreFicheroSalida)) {
				extension = ExtensionUtils.getExtension(ficheroEntrada);
				
				if (StringUtils.isNotBlank(extension)) {
					// The extension is appended directly with no separator added.
					nombreFicheroSalida = "fichero" + extension;
				}
				// Por último con el contenido del fichero obtener el tipo MIME
				
				if (StringUtils.isBlank(nombreFicheroSalida)) {
					String tipoMime = TipoMimeUtils.getTipoMime(ficheroEntrada);
					// Failing both extension and MIME detection ends the call with an error
					// instead of a default name.
					if (StringUtils.isBlank(tipoMime)) throw new Exception("Fallo en la autodetección del MimeType del fichero. Imposible continuar");
					
					extension = ExtensionUtils.getExtensionByMimeType(tipoMime);
					nombreFicheroSalida = "fichero" + extension;
				}
			}
			
			return nombreFicheroSalida;
			
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener el nombre del fichero", e);
		}
		 
		
	}

	/**
	 * Método que obtiene el nombre original de una firma (del nombre del fichero original) ya que si es una firma XADES el nombre del fichero es el original con el anexo de la extensión de la firma XSIG
	 * 
	 * @param fichero fichero del cual se va a obtener el nombre original
	 * @return el nombre del fichero original
	 * @throws GestorDocException
	 */	
	public static String getNombreFicheroOriginalXSIG(byte[] fichero) throws GestorDocException {
		
		// Returns an empty string, not null, when no nombreFichero attribute exists, because the
		// Description and MimeType fallbacks are checked only inside that branch.
		String nombreFicheroOriginal = "";
		String strFichero;
		String nombreFichero;
		String mimeTypeoriginal;
		
		try {
			// Thrown inside the try, so the caller receives it wrapped in GestorDocException.
			if (fichero == null) throw new NullFileGestorDocException();		
			strFichero = new String(fichero);
		
			if (StringUtils.contains(strFichero,"nombreFichero=")) {
				nombreFichero = StringUtils.substringBetween(strFichero, "nombreFichero=\"", "\"");
				
				if (StringUtils.isNotBlank(nombreFichero)) {
					nombreFicheroOriginal = nombreFichero;
				}
					
				else if (StringUtils.contains(strFichero,"<etsi:Description>")) {
					// The description is used verbatim as the name and can be null if the closing
					// tag is missing.
					nombreFicheroOriginal = StringUtils.substringBetween(strFichero, "<etsi:Description>", "</etsi:Description>");
				}
				
				else if (StringUtils.contains(strFichero, "<etsi:MimeType>")) {
					mimeTypeoriginal = StringUtils.substringBetween(strFichero, "<etsi:MimeType>", "</etsi:MimeType>");
					nombreFicheroOriginal = "documento" + ExtensionUtils.getExtensionByMimeType(mimeTypeoriginal);
				}
			}
			return nombreFicheroOriginal;
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener el nombre original del fichero XSIG", e);
		}
	}	 
	
	
}
