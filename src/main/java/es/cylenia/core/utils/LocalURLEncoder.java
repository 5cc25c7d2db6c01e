/*
 * Static helper that hands form URL encoding to URLEncoder with a named charset and cannot be
 * instantiated.
 */
package es.cylenia.core.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Codificación de cadenas para URL (application/x-www-form-urlencoded).
 */
public final class LocalURLEncoder {

	private LocalURLEncoder() {
	}

	public static String encode(String s, String enc) throws UnsupportedEncodingException {
		return URLEncoder.encode(s, enc);
	}
}
