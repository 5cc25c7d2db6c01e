package ip2.comun.utilidades.texto;

/**
 * Conversiones de datos a texto.
 */
public class Conversion {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * toHexString devuelve la representación hexadecimal (dos dígitos en minúscula por byte) de los datos.
	 *
	 * @param datos bytes a convertir
	 * @return la cadena hexadecimal
	 */
	public static String toHexString(byte[] datos) {
		StringBuilder sb = new StringBuilder(datos.length * 2);
		for (byte b : datos) {
			sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return sb.toString();
	}
}
