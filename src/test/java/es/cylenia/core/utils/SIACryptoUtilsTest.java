/*
 * Captures System.out while SIACryptoUtils.main runs and compares it with the Base64 of the MD5
 * digest followed by the SHA-1 digest of the same fixed string, both computed here with
 * MessageDigest.
 */
package es.cylenia.core.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;

/** El main imprime en Base64 el MD5 seguido del SHA-1 de su cadena fija. */
public class SIACryptoUtilsTest {

	@Test
	public void mainMD5SHA1() throws Exception {
		byte[] datos = "<dvadfgadfgsfngvbmndhjdtgyjdgjhfghj".getBytes();
		ByteArrayOutputStream esperado = new ByteArrayOutputStream();
		esperado.write(MessageDigest.getInstance("MD5").digest(datos));
		esperado.write(MessageDigest.getInstance("SHA-1").digest(datos));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream antes = System.out;
		// Restored in finally so that a main that throws still leaves later tests with the real
		// console.
		System.setOut(new PrintStream(out, true));
		try {
			SIACryptoUtils.main(new String[0]);
		} finally {
			System.setOut(antes);
		}
		assertEquals(Base64.getEncoder().encodeToString(esperado.toByteArray()), out.toString().trim());
	}
}
