/*
 * Helpers for an original document held in a signature container. One picks a file name for the
 * original, falling back to "documento" plus an extension derived from its MIME type. The other
 * rewrites the XML declaration of certain SOAP messages from UTF-8 to ISO-8859-1. Both wrap any
 * failure, including null input, in GestorDocException.
 */
package ip2.gdoc.helpers;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;

import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.ExtensionUtils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XsigHelper {

	private static final Logger log = LoggerFactory.getLogger(XsigHelper.class);

	public static String getNombreOriginalSGIFE(InfoOriginal info) throws GestorDocException {
		try {
			if (info == null) {
				throw new Exception("No se ha podido extraer el contenido del fichero original");
			}
			// A null, empty or whitespace-only name counts as missing and triggers the MIME-based
			// fallback.
			String nombreFicheroOriginal = StringUtils.isNotBlank(info.getNombre()) ? info.getNombre() : null;
			if (StringUtils.isBlank(nombreFicheroOriginal)) {
				nombreFicheroOriginal = "documento" + ExtensionUtils.getExtensionByMimeType(info.getTipoMime());
			}
			return nombreFicheroOriginal;
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener la Informacion del nombre Original de SGIFE.", e);
		}
	}


	public static byte[] getSOAPTransformado(byte[] fichero) throws GestorDocException {
		try {
			if (fichero == null) {
				throw new Exception("Contenido fichero es nulo");
			}
			byte[] ficheroSalida = fichero;
			String strFichero = new String(fichero, StandardCharsets.UTF_8);
			// Only content with one of these two Body Id prefixes is rewritten; anything else is
			// returned as the same array it came in.
			if (StringUtils.contains(strFichero, "<soap:Body Id=\"TGSS") || StringUtils.contains(strFichero, "<env:Body Id=\"AEAT")) {				
				if (StringUtils.contains(strFichero, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>")) {
					// Text before the UTF-8 declaration is dropped and the rest is re-encoded as
					// ISO-8859-1, where characters that charset cannot hold become '?'.
					ficheroSalida = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + StringUtils.substringAfter(strFichero, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>")).getBytes(StandardCharsets.ISO_8859_1);
				}
			}
			return ficheroSalida;
		} catch (Exception e) {
			throw new GestorDocException("Error al comprobar si es un SOAP Transformado.", e);
		}
	}

	

}
