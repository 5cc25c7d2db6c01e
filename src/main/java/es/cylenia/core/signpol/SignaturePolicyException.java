/*
 * Builds a checked exception that carries an error code, a description, the class and method read
 * from a stack trace, and the stack trace as text. The three shorter constructors all hand off to
 * the three-argument one, which fills the five transient fields that the getters return. The
 * description joins the SIAError text for the code with the caller's message and the wrapped
 * exception's message, leaving out any part that is already contained.
 */
package es.cylenia.core.signpol;

import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.utils.ElementosDePila;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class SignaturePolicyException extends Exception {
	private static final long serialVersionUID = 6395592070267101456L;

	public SignaturePolicyException(String _code) {
		this(null, _code, null);
	}

	public SignaturePolicyException(Exception _ex, String _code, String _msg) {
		String clase = "Clase no identificada";
		String metodo = "m\u00e9todo no identificado";
		// A null code is replaced by this one, both at the start and in the RuntimeException
		// fallback.
		String codigoDesconocido = "898";
		String mensajeExcepcionOriginal = "";
		String code = _code;
		try {
			// Comprobaci\u00f3n del c\u00f3digo
			if (null == code)
				code = codigoDesconocido;

			try {
				Exception epila = new IOException();
				// The trace of a fresh exception is built here and its second frame is read. If
				// this throws IOException, the placeholder class and method names stay.
				ElementosDePila[] elems = ElementosDePila.getElementosPila(epila);
				clase = elems[1].getClassName();
				metodo = elems[1].getMethodName();
			} catch (IOException ioe) {
				// no hacemos nada, nos quedamos con los valores dados por
				// defecto
			}
			_errorCode = code;
			_runningClassName = clase;
			_runningMethodName = metodo;
			// With no wrapped exception, the recorded trace is this exception's own.
			if (null == _ex)
				_stack = getStackTrace(this);
			else
				_stack = getStackTrace(_ex);
			if (null != _ex && null != _ex.getMessage()) {
				// The wrapped message is added only when _msg does not already contain it: with
				// message "timeout" and _msg "read timeout", nothing is added.
				if (null == _msg || _ex.getMessage().indexOf(_msg) < 0) {
					mensajeExcepcionOriginal = " Información adicional: " + _ex.getMessage();
				}
			}
			if (null == _msg)
				_description = new String(SIAError.getDescription(code) + "." + mensajeExcepcionOriginal);
			// Si ya exist\u00eda la descripci\u00f3n en la cadena original no se a\u00f1ade
			else if (_msg.indexOf(SIAError.getDescription(code)) < 0) {
				// For description "Error X" and _msg "Fallo", this gives "Error X. Fallo." plus
				// any wrapped message. If _msg already contains "Error X", only "_msg." is used.
				_description = new String(SIAError.getDescription(code) + ". " + _msg + "."
						+ mensajeExcepcionOriginal);
			} else {
				_description = new String(_msg + "." + mensajeExcepcionOriginal);
			}
		} catch (RuntimeException runex) {
			// A RuntimeException part way through keeps whatever fields were already assigned and
			// fills in only those still null or empty. The trace then comes from that RuntimeException.
			if (null == _errorCode || _errorCode.length() == 0)
				_errorCode = codigoDesconocido;
			if (null == _description || _description.length() == 0)
				_description = runex.getMessage();
			try {
				_stack = getStackTrace(runex);
			} catch (RuntimeException except) {
				_stack = "";
			}
		}
	}

	public SignaturePolicyException(Exception _ex, String _code) {
		this(_ex, _code, null);
	}

	public SignaturePolicyException(String _code, String _msg) {
		this(null, _code, _msg);
	}

	private final String getStackTrace(Exception except) {
		StringWriter outErr = new StringWriter();
		PrintWriter pWriter = new PrintWriter(outErr, true);
		except.printStackTrace(pWriter);
		return outErr.getBuffer().toString();
	}

	public final String getErrorClass() {
		return _runningClassName;
	}

	public final String getErrorCode() {
		return _errorCode;
	}

	public final String getDescription() {
		return _description;
	}

	public final String getMethod() {
		return _runningMethodName;
	}

	public final String getStack() {
		return _stack;
	}

	private transient String _errorCode;;
	private transient String _description;
	private transient String _stack;
	private transient String _runningClassName;
	private transient String _runningMethodName;

	{
		// These assignments run before the constructor body, so a field that is never set stays
		// empty rather than null. Because the fields are transient, none of them is written when
		// the exception is serialized.
		_errorCode = "";
		_description = "";
		_stack = "";
		_runningClassName = "";
		_runningMethodName = "";
	}
}
