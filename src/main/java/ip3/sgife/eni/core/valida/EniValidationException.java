/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package ip3.sgife.eni.core.valida;

public class EniValidationException extends Exception {

	public EniValidationException(String msg) {
		super(msg);
	}

	public EniValidationException(String msg, Throwable th) {
		super(msg, th);
	}
	
}
