/*
 * Stand-in for com.entrust.toolkit.exceptions.InvalidUserException of the Entrust Java toolkit (not served by any registry).
 */
package com.entrust.toolkit.exceptions;

public class InvalidUserException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidUserException(String msg) {
		super(msg);
	}
}
