/*
 * Exception for time-stamp errors; each constructor passes its message, cause or both to
 * GenericException.
 */
package es.cylenia.core.cms.ts;

import es.cylenia.GenericException;

public class TimeStampException extends GenericException {

    private static final long serialVersionUID = -2474086459390490071L;

	public TimeStampException() {
		super();
	}

	public TimeStampException(Exception excepcion) {
		super(excepcion);
	}

	public TimeStampException(String mensaje) {
		super(mensaje);
	}

	public TimeStampException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}

}
