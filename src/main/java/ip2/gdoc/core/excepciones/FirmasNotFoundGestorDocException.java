/*
 * A GestorDocException subtype for when no signature is found or can be obtained. The no-argument
 * constructor supplies a default Spanish message, and the others pass the message and cause
 * straight to the parent.
 */
package ip2.gdoc.core.excepciones;

public class FirmasNotFoundGestorDocException extends GestorDocException {

    public FirmasNotFoundGestorDocException() {
        super("No se ha encontrado o podido obtener ninguna firma");
    }

    public FirmasNotFoundGestorDocException(String message) {
        super(message);
    }

    public FirmasNotFoundGestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

    public FirmasNotFoundGestorDocException(Throwable cause) {
        super(cause);
    }
}
