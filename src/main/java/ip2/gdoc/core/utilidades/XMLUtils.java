/*
 * Treats a document as XML when the "<?xml " declaration appears within its first 15 characters,
 * decoded with the platform default charset. Null input gives false. Content shorter than 15
 * characters makes substring throw, which is rethrown as GestorDocException.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLUtils {

    private static final Logger log = LoggerFactory.getLogger(XMLUtils.class);

    public static boolean esXML(byte[] doc) throws GestorDocException {

        boolean esXML = false;
        try {
            if (doc != null) {
                String str = new String(doc);

				esXML = str.substring(0, 15).contains("<?xml ");
            }
            return esXML;
        } catch (Exception e) {
            throw new GestorDocException("Error al evaluar si es un XML el documento", e);
        }
    }
}
