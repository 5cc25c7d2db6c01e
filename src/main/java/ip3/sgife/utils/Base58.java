package ip3.sgife.utils;

import java.math.BigInteger;

/**
 * Codificación Base58 (alfabeto sin 0, O, I ni l); cada byte cero inicial da un '1'.
 */
public class Base58 {

	private static final String ALFABETO = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
	private static final BigInteger BASE = BigInteger.valueOf(58);

	public static String encode(byte[] input) {
		StringBuilder sb = new StringBuilder();
		BigInteger n = new BigInteger(1, input);
		while (n.signum() > 0) {
			BigInteger[] qr = n.divideAndRemainder(BASE);
			sb.append(ALFABETO.charAt(qr[1].intValue()));
			n = qr[0];
		}
		for (int i = 0; i < input.length && input[i] == 0; i++) {
			sb.append(ALFABETO.charAt(0));
		}
		return sb.reverse().toString();
	}
}
