package ip2.gdoc.core.utilidades;

import org.apache.commons.codec.binary.Hex;

/**
 * Utilidades de conversion de datos.
 */
public class ConversionUtils {

	/**
	 * Convierte un array de bytes en su representacion hexadecimal (minusculas).
	 */
	public static String toHexString(byte[] datos) {
		return Hex.encodeHexString(datos);
	}
}
