/*
 * A GestorDocException subtype for a null SGIFE identifier. The no-argument constructor sets a
 * default Spanish message, and the others hand the message or cause to the parent as given.
 */
package ip2.gdoc.core.excepciones;

public class NullIdentificationGestorDocException extends GestorDocException {

    public NullIdentificationGestorDocException() {
        super("El identificador de SGIFE es nulo");
    }

    public NullIdentificationGestorDocException(String message) {
        super(message);
    }

    public NullIdentificationGestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullIdentificationGestorDocException(Throwable cause) {
        super(cause);
    }


}
