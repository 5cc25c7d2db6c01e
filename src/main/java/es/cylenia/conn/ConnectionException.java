package es.cylenia.conn;

import es.cylenia.GenericException;

/**
 * Excepción producida al conectar con un servidor remoto (OCSP, TSA).
 */
public class ConnectionException extends GenericException {

	private static final long serialVersionUID = 4318097112865710913L;

	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(Exception e) {
		super(e);
	}

}
