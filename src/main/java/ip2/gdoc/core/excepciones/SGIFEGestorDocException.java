/*
 * A GestorDocException subtype for SGIFE errors. Its no-argument constructor sets no message of
 * its own.
 */
package ip2.gdoc.core.excepciones;

public class SGIFEGestorDocException extends GestorDocException {

    public SGIFEGestorDocException() {
    }

    public SGIFEGestorDocException(String message) {
        super(message);
    }

    public SGIFEGestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

}
