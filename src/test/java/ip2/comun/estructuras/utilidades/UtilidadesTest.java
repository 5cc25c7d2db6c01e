/*
 * Checks that inspeccionarPropiedadesEnFiltroSQL returns the qualified columns of a WHERE text,
 * and an empty list when the text doesn't parse.
 */
package ip2.comun.estructuras.utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The properties a SQL filter names (parsed through the Zql stand-in over JSqlParser). */
public class UtilidadesTest {

	@Test
	public void propiedadesDelFiltro() {
		// TBPAIS.CODPAIS occurs twice but is listed once, and the (+) marker and UPPER() are
		// looked through.
		assertEquals(Arrays.asList("TBPAIS.CODPAIS", "TBPROV.CODPAIS", "TBPROV.DESPROV", "TBPAIS.INDBAJA"),
				Utilidades.inspeccionarPropiedadesEnFiltroSQL(
						"TBPAIS.CODPAIS = TBPROV.CODPAIS(+) AND (UPPER(TBPROV.DESPROV) LIKE 'MA%' OR TBPAIS.INDBAJA IS NULL) AND TBPAIS.CODPAIS IN ('ES','PT')"));
	}

	@Test
	public void filtroQueNoSeAnalizaSeIgnora() {
		// A doubled operator and a blank text both give an empty list rather than an exception.
		assertTrue(Utilidades.inspeccionarPropiedadesEnFiltroSQL("TBPAIS.CODPAIS = = 'ES'").isEmpty());
		assertTrue(Utilidades.inspeccionarPropiedadesEnFiltroSQL("  ").isEmpty());
	}
}
