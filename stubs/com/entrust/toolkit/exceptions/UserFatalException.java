/*
 * Stand-in for com.entrust.toolkit.exceptions.UserFatalException of the Entrust Java toolkit (not served by any registry).
 */
package com.entrust.toolkit.exceptions;

public class UserFatalException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserFatalException(String msg) {
		super(msg);
	}
}
