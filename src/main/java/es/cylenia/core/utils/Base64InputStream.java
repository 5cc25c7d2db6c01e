/*
 * Decodes base64 text lazily as bytes are read. Each refill pulls up to four significant
 * characters from the wrapped stream and packs their 6-bit values into up to three bytes in
 * salida. read then hands those bytes out one at a time until salidaPos reaches salidaLen. Once
 * padding, end of input or a short group is seen, the fin flag stops further refills, so nothing
 * after an '=' is ever consumed. The array and skip methods are all built on the single-byte read.
 */
package es.cylenia.core.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Flujo que descodifica base64 mientras se lee; pareja de {@link Base64OutputStream}.
 * Se ignoran los espacios y saltos de línea; un carácter que no es base64 produce una
 * {@link Base64Exception}.
 */
public final class Base64InputStream extends FilterInputStream {

	private final byte[] salida = new byte[3];

	private int salidaLen = 0;

	private int salidaPos = 0;

	private boolean fin = false;

	public Base64InputStream(InputStream in) {
		super(in);
	}

	private static int valor(int c) {
		if (c >= 'A' && c <= 'Z') return c - 'A';
		if (c >= 'a' && c <= 'z') return c - 'a' + 26;
		if (c >= '0' && c <= '9') return c - '0' + 52;
		// Both alphabets are accepted, so '+' and '-' both give 62, and '/' and '_' both give 63.
		if (c == '+' || c == '-') return 62;
		if (c == '/' || c == '_') return 63;
		return -1;
	}

	/** Lee el siguiente grupo de cuatro caracteres y deja sus bytes en salida. */
	private void rellenar() throws IOException {
		int[] v = new int[4];
		int n = 0;
		while (n < 4) {
			int c = in.read();
			if (c == -1) break;
			if (c == ' ' || c == '\r' || c == '\n' || c == '\t') continue;
			if (c == '=') {
				fin = true;
				break;
			}
			int x = valor(c);
			if (x < 0) throw new Base64Exception("Carácter no válido en base64: " + (char) c);
			v[n++] = x;
		}
		// A short group comes only from end of input or padding, so no later group is read.
		if (n < 4) fin = true;
		salidaPos = 0;
		if (n < 2) {
			// One character carries just 6 bits, too few for a byte, so it is rejected rather than
			// dropped.
			if (n == 1) throw new Base64Exception("Base64 incompleto");
			salidaLen = 0;
			return;
		}
		salida[0] = (byte) ((v[0] << 2) | (v[1] >> 4));
		salida[1] = (byte) ((v[1] << 4) | (v[2] >> 2));
		salida[2] = (byte) ((v[2] << 6) | v[3]);
		// Each character after the first adds one byte: four characters give 3 bytes, three give
		// 2, two give 1.
		salidaLen = n - 1;
	}

	public int read() throws IOException {
		if (salidaPos >= salidaLen) {
			if (fin) return -1;
			rellenar();
			if (salidaLen == 0) return -1;
		}
		return salida[salidaPos++] & 0xff;
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) return 0;
		int i = 0;
		while (i < len) {
			int c = read();
			if (c == -1) break;
			b[off + i++] = (byte) c;
		}
		// Returns -1 only when not a single byte could be decoded.
		return (i == 0) ? -1 : i;
	}

	public long skip(long n) throws IOException {
		long i = 0;
		while (i < n && read() != -1) i++;
		return i;
	}

	public int available() throws IOException {
		// Counts only bytes already decoded and never consults the wrapped stream.
		return salidaLen - salidaPos;
	}

	public boolean markSupported() {
		return false;
	}
}
