/*
 * Stand-in for com.entrust.toolkit.exceptions.UserNotLoggedInException of the Entrust Java toolkit (not served by any registry).
 */
package com.entrust.toolkit.exceptions;

public class UserNotLoggedInException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserNotLoggedInException(String msg) {
		super(msg);
	}
}
