/*
 * A GestorDocException subtype for a file path that is null or cannot be found. It has a default
 * Spanish message, and the other constructors forward the message and cause.
 */
package ip2.gdoc.core.excepciones;

public class NullPathGestorDocException extends GestorDocException {

    public NullPathGestorDocException() {
        super("La ruta del fichero es nula o no se encuentra");
    }

    public NullPathGestorDocException(String message) {
        super(message);
    }

    public NullPathGestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullPathGestorDocException(Throwable cause) {
        super(cause);
    }


}
