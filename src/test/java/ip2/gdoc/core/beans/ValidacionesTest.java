/*
 * Checks that Validaciones reads its three validation flags from the properties file as the
 * strings true, false and true.
 */
package ip2.gdoc.core.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValidacionesTest {

	/** The flags come from /config/gestordocant.properties. */
	@Test
	public void leeElFichero() throws Exception {
		Validaciones v = new Validaciones();
		assertEquals("true", v.getValidarNIF());
		assertEquals("false", v.getValidarEpigrafes());
		assertEquals("true", v.getValidarRechazos());
	}
}
