/*
 * Runs one NoticiasNegocio test against the EntornoPruebas database. It adds a current and an
 * expired news item at the next free positions, modifies the current one and deletes the expired
 * one. It then checks that a second delete through NoticiasAccesoBD returns false.
 */
package ip2.comun.noticias.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;
import ip2.comun.noticias.accesobd.NoticiasAccesoBD;

import java.util.Date;
import java.util.TreeMap;

import org.junit.Test;

/** News of the login page: add, list the active ones, modify and delete. */
public class NoticiasNegocioTest {

	@Test
	public void noticiasActivasModificarYBorrar() throws Exception {
		EntornoPruebas.iniciar();
		NoticiasNegocio noticias = new NoticiasNegocio();
		// The test uses two consecutive positions: orden and orden + 1.
		int orden = noticias.getOrdenProximaNoticia();
		noticias.agregarNoticia(new Noticia(orden, "Nueva versión", new Date(System.currentTimeMillis() + 86400000L)));
		// Dated one day back, so the active list must lack it.
		noticias.agregarNoticia(new Noticia(orden + 1, "Caducada", new Date(System.currentTimeMillis() - 86400000L)));
		TreeMap activas = noticias.getNoticias(true);
		TreeMap todas = noticias.getNoticias(false);
		assertEquals(todas.size() - 1, activas.size());
		noticias.modificarNoticia(new Noticia(orden, "Versión 2", new Date(System.currentTimeMillis() + 86400000L)));
		assertTrue(noticias.getNoticias(true).toString().contains("Versión 2"));
		noticias.borrarNoticia(orden + 1);
		// After the delete, the full list is one entry shorter than the count taken after both
		// inserts.
		assertEquals(todas.size() - 1, noticias.getNoticias(false).size());
		// a position no longer stored is not reported as deleted
		assertFalse(new NoticiasAccesoBD().borrarNoticia(orden + 1));
	}
}
