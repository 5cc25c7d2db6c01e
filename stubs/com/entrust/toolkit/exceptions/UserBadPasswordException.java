/*
 * Stand-in for com.entrust.toolkit.exceptions.UserBadPasswordException of the Entrust Java toolkit (not served by any registry).
 */
package com.entrust.toolkit.exceptions;

public class UserBadPasswordException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserBadPasswordException(String msg) {
		super(msg);
	}
}
