/*
 * Checks isNIFValido with a valid and an invalid check character for a personal NIF, a company CIF
 * and a NIE. It also checks the ESP country prefix, and a too-short input, which throws rather
 * than returns false.
 */
package ip2.comun.validaciones.negocio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import org.junit.Test;

/** NIF, NIE and CIF check characters. */
public class ValidacionesNIFTest {

	@Test
	public void nifDePersonaFisica() throws Exception {
		// 12345678 mod 23 is 14, the index of Z in the NIF letter table.
		assertTrue(ValidacionesNIF.isNIFValido("12345678Z"));
		assertFalse(ValidacionesNIF.isNIFValido("12345678A"));
	}

	@Test
	public void cifDeSociedad() throws Exception {
		assertTrue(ValidacionesNIF.isNIFValido("B12345674"));
		assertFalse(ValidacionesNIF.isNIFValido("B12345675"));
	}

	@Test
	public void nie() throws Exception {
		assertTrue(ValidacionesNIF.isNIFValido("X1234567L"));
		assertFalse(ValidacionesNIF.isNIFValido("X1234567T"));
	}

	@Test
	public void elPrefijoDePaisSeDescarta() throws Exception {
		assertTrue(ValidacionesNIF.isNIFValido("ESP12345678Z"));
	}

	@Test(expected = ExcepcionFuncional.class)
	public void longitudIncorrecta() throws Exception {
		ValidacionesNIF.isNIFValido("1234");
	}
}
