/*
 * A GestorDocException subtype for a null file name. Without arguments it uses a fixed Spanish
 * message; the other constructors forward the message and cause unchanged.
 */
package ip2.gdoc.core.excepciones;

public class NullFileNameGestorDocException extends GestorDocException {

    public NullFileNameGestorDocException() {
        super("El nombre del fichero es nulo");
    }

    public NullFileNameGestorDocException(String message) {
        super(message);
    }

    public NullFileNameGestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullFileNameGestorDocException(Throwable cause) {
        super(cause);
    }


}
