/*
 * Base64 helpers built on commons-codec. Each call creates a new codec instance and wraps any
 * failure in a GestorDocException carrying a fixed message and no cause. codificar reads a whole
 * file and passes its bytes to codificarBase64. isEncodedBase64 checks text against a strict
 * padded-Base64 pattern.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Base64Utils {
	
	private static final Logger log = LoggerFactory.getLogger(Base64Utils.class);

    /**
     * Loads the entire file into memory first. A null path, a missing file or a read error all
     * surface as the same GestorDocException, and the original exception is dropped.
     */
    public static byte[] codificar(String filePath) throws GestorDocException {
        try {
			return codificarBase64(FileUtils.readFileToByteArray(new File(filePath)));
        } catch (Exception e) {
            throw new GestorDocException("Error al codificar el fichero");
        }
    }

    /**
     * Codifica un dato en base 64
     *
     * @param byDatoEntrada
     * @return byte[]
     */
    public static byte[] codificarBase64(final byte[] byDatoEntrada) throws GestorDocException {

        try {
            Base64 base64 = new Base64();
            return base64.encode(byDatoEntrada);
        } catch (Exception ex) {
            throw new GestorDocException("Error al codificar el fichero");
        }

    }

    /**
     * Decodifica un dato en base 64
     *
     * @param byDatoEntrada
     * @return byte[]
     */
    public static byte[] decodificarBase64(final byte[] byDatoEntrada) throws GestorDocException {

        try {
            Base64 base64 = new Base64();
            return base64.decode(byDatoEntrada);
        } catch (Exception ex) {
            throw new GestorDocException("Error al codificar el fichero");
        }

    }
    
    public static boolean isEncodedBase64(String str) throws GestorDocException{

        try {
            // Accepts only complete groups of four characters, where the last group may end in "="
            // or "==". For example, "QUJD" and "QUI=" match, but "QUJ", an empty string, or any
            // text with spaces or line breaks does not. A null str makes matcher throw, and that
            // becomes a GestorDocException.
            Pattern p = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");
            Matcher m = p.matcher(str);
            return m.matches();
        } catch (Exception ex) {
            throw new GestorDocException("Error al comprobar el encoding del texto");
        }

    }
}
