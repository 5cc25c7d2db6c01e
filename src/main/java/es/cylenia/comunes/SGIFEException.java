package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;

/**
 * Excepci&oacute;n de los servicios SGIFE: lleva el c&oacute;digo, la descripci&oacute;n y el mensaje
 * de la excepci&oacute;n gen&eacute;rica o SIA de la que se crea.
 */
public class SGIFEException extends GenericException {

	private static final long serialVersionUID = 1L;

	public SGIFEException() {
	}

	public SGIFEException(GenericException except) {
		super(except);
	}

	public SGIFEException(SIAException except) {
		super(except);
	}
}
