package es.cylenia.core.utils;

import java.io.IOException;

/**
 * Error en la descodificación de datos base64 (carácter no válido).
 */
public class Base64Exception extends IOException {

	private static final long serialVersionUID = -3315447001380307207L;

	public Base64Exception(String msg) {
		super(msg);
	}
}
