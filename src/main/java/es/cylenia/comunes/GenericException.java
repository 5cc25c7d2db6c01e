package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;

/**
 * La clase generica para las excepciones en la implementacion Web de SIA.
 *
 */

public class GenericException extends Exception {
	
	/**
	 * Fixed so that instances serialized earlier still deserialize; changing it breaks that.
	 */
	private static final long serialVersionUID = -3821819175387988360L;
	/**
	 * Código de error
	 */
	private String errorCode = null;
	/**
	 * Descripción del error
	 */
	private String description = null;

	/**
	 * Mensaje de la excepción.
	 */
	private String message = null;
	
	public GenericException() {}
	
	/**
	 * Constructor para tranformar la excepción SIA en una excepción web
	 * @param except
	 */
	public GenericException(SIAException except) {
		// Copies only the code, description and message; the SIAException itself is not attached
		// as the cause.
		errorCode=except.getErrorCode();
		description=except.getDescription();
		message=except.getMessage();
	}
	
	/**
	 * Constructor de copia
	 * @param except
	 */
	protected GenericException(GenericException except) {
		errorCode=except.getErrorCode();
		description=except.getDescription();
		message=except.getMessage();
	}

    public void setMessage(String lmessage) {
		this.message = lmessage;
	}

	public void setDescription(String ldescription) {
		this.description = ldescription;
	}

    public void setErrorCode(String lerrorCode) {
		this.errorCode = lerrorCode;
	}

	/**
	 * Método redefinido para que devuelva el mensaje propio de esta clase.
	 */
	@Override
	public String getMessage() {
		// Returns this class's own field, not the message held by Exception, so the result is null
		// until a constructor or setMessage fills it.
		return message;
	}
	/**
	 * Método para obtener la descripcion del error.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Método para obtener el código del error.
	 */
	public String getErrorCode() {
		return errorCode;
	}
}
