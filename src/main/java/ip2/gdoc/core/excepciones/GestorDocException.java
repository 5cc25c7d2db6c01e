package ip2.gdoc.core.excepciones;

/**
 * Excepcion base del gestor documental. Todas las excepciones de la libreria GDOC derivan de ella.
 */
public class GestorDocException extends Exception {

    private static final long serialVersionUID = 1L;

    public GestorDocException() {
        super();
    }

    public GestorDocException(String message) {
        super(message);
    }

    public GestorDocException(String message, Throwable cause) {
        super(message, cause);
    }

    public GestorDocException(Throwable cause) {
        super(cause);
    }

}
