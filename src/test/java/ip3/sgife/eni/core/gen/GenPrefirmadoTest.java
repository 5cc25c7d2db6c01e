package ip3.sgife.eni.core.gen;

import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

public class GenPrefirmadoTest {

	/** El id de las firmas es el UUID aleatorio (versión 4) entero, en Base58. */
	@Test
	public void elIdDeFirmaCodificaTodoElUUID() {
		String alfabeto = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
		String id = GenPrefirmado.genRandomUUIDBase58();
		BigInteger n = BigInteger.ZERO;
		for (char c : id.toCharArray()) n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(alfabeto.indexOf(c)));
		String hex = String.format("%032x", n);
		assertTrue(id + " -> " + hex, hex.matches("[0-9a-f]{12}4[0-9a-f]{3}[89ab][0-9a-f]{15}"));
	}
}
