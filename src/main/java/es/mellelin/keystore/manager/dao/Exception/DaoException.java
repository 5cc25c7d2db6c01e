package es.mellelin.keystore.manager.dao.Exception;

/**
 * Error de acceso a datos del gestor de claves.
 */
public class DaoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DaoException(final Throwable causa) {
		super(causa);
	}

	public DaoException(final String mensaje) {
		super(mensaje);
	}
}
