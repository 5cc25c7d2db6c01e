/*
 * Stand-in for com.entrust.toolkit.util.SecureStringBuffer of the Entrust Java toolkit
 * (not served by any registry): a password held as characters.
 */
package com.entrust.toolkit.util;

public final class SecureStringBuffer {

	private final char[] chars;

	public SecureStringBuffer(String s) {
		this.chars = (s == null) ? new char[0] : s.toCharArray();
	}

	/** Copia de los caracteres de la contraseña. */
	public char[] toCharArray() {
		return chars.clone();
	}
}
