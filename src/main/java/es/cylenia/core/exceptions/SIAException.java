package es.cylenia.core.exceptions;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Excepci&oacute;n del SDK de firma. Lleva un c&oacute;digo de error de la tabla de {@link SIAError},
 * su descripci&oacute;n y, si se da, un texto adicional y la excepci&oacute;n que la origin&oacute;.
 */
public class SIAException extends Exception {

	private static final long serialVersionUID = 1L;

	/** C&oacute;digo de error (tabla de SIAError). */
	private final String errorCode;

	/** Texto adicional del punto en que se produce el error. */
	private final String extra;

	public SIAException(String code) {
		this(null, code, null);
	}

	public SIAException(String code, String extra) {
		this(null, code, extra);
	}

	public SIAException(Exception e, String code) {
		this(e, code, null);
	}

	public SIAException(Exception e, String code, String extra) {
		super(SIAError.getDescription(code) + (extra == null ? "" : ". " + extra), e);
		this.errorCode = code;
		this.extra = extra;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/** Descripci&oacute;n del c&oacute;digo de error seguida del texto adicional, si lo hay. */
	public String getDescription() {
		return getMessage();
	}

	/** Traza de pila de la excepci&oacute;n como texto. */
	public String getStack() {
		StringWriter sw = new StringWriter();
		printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
