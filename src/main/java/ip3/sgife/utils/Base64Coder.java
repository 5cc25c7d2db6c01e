package ip3.sgife.utils;

import java.util.Base64;

/**
 * Codificación Base64 (RFC 4648); al decodificar ignora los saltos de línea y espacios.
 */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.getEncoder().encodeToString(in).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
