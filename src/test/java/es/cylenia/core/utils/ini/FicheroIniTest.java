/*
 * Parses an INI text with FicheroIni, checks getString and getInt, including the default for an
 * absent key, then writes the parsed content with writeStream and reads it back to confirm the
 * values survive the round trip.
 */
package es.cylenia.core.utils.ini;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Reads the CA ini the signature SDK is configured with, and writes it back. */
public class FicheroIniTest {

	/**
	 * After Java escaping the CACHE line reads C:\\Temp\;CRL and is expected back unchanged, so a
	 * semicolon after a backslash is kept, while the ; directorio after IP is dropped from the
	 * value.
	 */
	private static final String INI = "[LDAP]\nIP=localhost ; directorio\nPUERTO=1389\n[CRL]\nCACHE=C:\\\\Temp\\;CRL\n";

	@Test
	public void leeValoresComentariosYEscribeLoLeido() throws Exception {
		FicheroIni ini = new FicheroIni(new ByteArrayInputStream(INI.getBytes("ISO-8859-1")));
		assertEquals("localhost", ini.getString("LDAP", "IP"));
		assertEquals(1389, ini.getInt("LDAP", "PUERTO", 0));
		// NOHAY is absent, so the default 7 comes back.
		assertEquals(7, ini.getInt("LDAP", "NOHAY", 7));
		assertEquals("C:\\\\Temp\\;CRL", ini.getString("CRL", "CACHE"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ini.writeStream(out);
		FicheroIni releido = new FicheroIni(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("localhost", releido.getString("LDAP", "IP"));
		assertEquals(1389, releido.getInt("LDAP", "PUERTO", 0));
	}

	@Test
	public void continuacionTrasUnaLineaDeEspacios() throws Exception {
		// A line of only spaces between IP and the _continue_ key still lets _continue_ append
		// host to the earlier value, giving localhost.
		FicheroIni ini = new FicheroIni(new ByteArrayInputStream("[LDAP]\nIP=local\n   \n_continue_=host\n".getBytes("ISO-8859-1")));
		assertEquals("localhost", ini.getString("LDAP", "IP"));
	}
}
