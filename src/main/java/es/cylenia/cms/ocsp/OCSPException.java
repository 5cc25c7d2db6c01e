/*
 * Exception type for the OCSP code, with constructors that pass no cause, a cause, a message, or a
 * message with a cause to GenericException.
 */
package es.cylenia.cms.ocsp;

import es.cylenia.GenericException;

/**
 * 
 * Para facilitar la implementación de excepciones.
 */

public class OCSPException extends GenericException{
	
	private static final long serialVersionUID = 7280865948414313530L;
	
	public OCSPException(){
		super();
	}

	public OCSPException(Exception e) {
		super(e);
	}
	
	public OCSPException(String message){
	  super(message);
	}

	public OCSPException(String message, Throwable t) {
		super(message, t);
	}

}
