/*
 * Stand-in for iaik.utils.Util of the IAIK-JCE toolkit (not served by any registry).
 * Only the members the project calls.
 */
package iaik.utils;

/**
 * Utilidades de IAIK: la codificación usada para pasar texto a bytes.
 */
public final class Util {

	public static final String ISO8859_1 = "ISO8859_1";

	private static String encoding = ISO8859_1;

	private Util() {
	}

	/** Fija la codificación por defecto que usa el toolkit para convertir texto. */
	public static void setEncoding(String enc) {
		java.nio.charset.Charset.forName(enc);
		encoding = enc;
	}

	public static String getEncoding() {
		return encoding;
	}
}
