/*
 * Wraps an internal Exception held in eInterna and sends message, cause and stack-trace calls to
 * it instead of to this object's own Throwable state. Each constructor fills eInterna. When MASV14
 * is false, a given cause is kept only as text inside a new Exception.
 */
package es.cylenia;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.PrintStream;
import java.io.PrintWriter;

public class GenericException extends Exception {

	// Atributos
	// ----------------------------------------------------------------------------------------

	private Exception eInterna;

	// Constantes
	// ---------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -1770856927592371972L;

	// Un flag que indica si usar el constructor con "causante" de Throwable,
	// el cual no existe antes de Java 1.4.

	private static final boolean MASV14 = SIAUtils.masVersion14();

	// Constructor
	// -----------------------------------------------------------------------------------------
	public GenericException() {
		super();
		// Built with no message, so getMessage returns null and getCause returns this empty
		// internal exception rather than null.
		eInterna = new Exception();
	}

	public GenericException(String msg) {
		super(msg);
		eInterna = new Exception(msg);
	}

	/**
	 * When MASV14 is true the given cause itself becomes eInterna, so getMessage, getCause and the
	 * stack trace are exactly those of the cause; otherwise only cause.toString() survives, inside
	 * a new Exception.
	 */
	public GenericException(Exception cause) {
		super();
		if (MASV14) {
			eInterna = cause;
		} else {
			SIALogger.println(3,
					"Creando excepción como un String.");
			eInterna = new Exception(cause.toString());
		}
	}

	public GenericException(String msg, Throwable cause) {
		super();
		if (MASV14) {
			// getCause will return this new wrapper, not the given cause, and getMessage returns
			// msg.
			eInterna = new Exception(msg, cause);
		} else {
			eInterna = new Exception(msg + " : " + cause.toString());
		}
	}

	// Método Interfaz Public
	// ---------------------------------------------------------------------------------------------

	public final String getMessage() {
		return eInterna.getMessage();
	}

	public final String getLocalizedMessage() {
		return eInterna.getLocalizedMessage();
	}

	public final Throwable getCause() {
		return eInterna;
	}

	/**
	 * In the (msg, cause) constructor eInterna already has a cause, so Throwable.initCause throws
	 * IllegalStateException there.
	 */
	public final synchronized Throwable initCause(Throwable cause) {
		return eInterna.initCause(cause);
	}

	public final String toString() {
		String name = getClass().getName();
		return (name + ": " + eInterna.getMessage());
	}

	public final void printStackTrace() {
		eInterna.printStackTrace();
	}

	public final void printStackTrace(PrintStream s) {
		eInterna.printStackTrace(s);
	}

	public final void printStackTrace(PrintWriter s) {
		eInterna.printStackTrace(s);
	}

	/**
	 * The Throwable constructor calls this method before eInterna is assigned, so it must not
	 * touch eInterna. Recording is skipped because the stack trace is read from eInterna.
	 */
	public final synchronized Throwable fillInStackTrace() {
		return this;
	}

	public final StackTraceElement[] getStackTrace() {
		return eInterna.getStackTrace();
	}

	public final void setStackTrace(StackTraceElement stackTrace[]) {
		eInterna.setStackTrace(stackTrace);
	}

}
