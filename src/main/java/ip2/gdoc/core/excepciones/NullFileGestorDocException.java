package ip2.gdoc.core.excepciones;

/**
 * Signals a null file content. The no-argument constructor supplies a default Spanish message.
 */
public class NullFileGestorDocException extends GestorDocException {

    public NullFileGestorDocException() {
        super("El fichero es nulo");
    }

    public NullFileGestorDocException(String message) {
        super(message);
    }

}
