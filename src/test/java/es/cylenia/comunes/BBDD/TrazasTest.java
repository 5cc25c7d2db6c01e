/*
 * Checks that a trace and a timing record reach the test database, and that the ENI format check
 * accepts PDF but not DOCX. The first test writes through Trazas and Tiempos, then reads both rows
 * back from TRAZAS and TIEMPOS by the SISTRAZA system. The second test prepares the database
 * before LanteNexVal.init so the formats can be read from it.
 */
package es.cylenia.comunes.BBDD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.Test;

import es.cylenia.comunes.LanteNexVal;
import es.cylenia.pruebas.EntornoPruebas;

/** Trazas y tiempos en la base de datos, y formatos ENI le&iacute;dos de ella. */
public class TrazasTest {

	@Test
	public void guardaTrazasYTiempos() throws Exception {
		EntornoPruebas.baseDatos();
		Trazas.guardarTraza("almacenar", "000", "SISTRAZA");
		// The start is set 1500 ms back so it cannot equal the end time passed as new Date(). The
		// last assertion expects this start time stored exactly, to the millisecond.
		Date ini = new Date(System.currentTimeMillis() - 1500);
		Tiempos.guardarTraza("suceso1", "doc1", "SISTRAZA", "validar", new Date(), ini);
		try (Connection c = EntornoPruebas.baseDatos().getConnection()) {
			ResultSet rs = c.createStatement().executeQuery("SELECT QUE, RESULTADO FROM TRAZAS WHERE SISTEMA='SISTRAZA'");
			assertTrue(rs.next());
			assertEquals("almacenar", rs.getString(1));
			assertEquals("000", rs.getString(2));
			rs = c.createStatement().executeQuery("SELECT ACCION, FECHAINICIO FROM TIEMPOS WHERE SISTEMA='SISTRAZA'");
			assertTrue(rs.next());
			assertEquals("validar", rs.getString(1));
			assertEquals(ini.getTime(), rs.getTimestamp(2).getTime());
		}
	}

	@Test
	public void reconoceLosFormatosENI() throws Exception {
		EntornoPruebas.baseDatos();
		LanteNexVal l = new LanteNexVal();
		l.init();
		assertTrue(l.isSupported("PDF"));
		// DOCX must be refused, so the check is more than a blanket yes.
		assertTrue(!l.isSupported("DOCX"));
	}
}
