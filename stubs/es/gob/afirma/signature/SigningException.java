/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers.
 */
package es.gob.afirma.signature;

/** Error al firmar o verificar. */
public class SigningException extends Exception {

	public SigningException(String msg) {
		super(msg);
	}

	public SigningException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
