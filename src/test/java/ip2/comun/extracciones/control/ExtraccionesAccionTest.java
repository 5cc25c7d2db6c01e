/*
 * Tests the EXTRACC action for user 101. BeforeClass logs demo in once and inserts two PAISES10
 * rows, one finished with a file and one pending. ESTADO 0 lists, 1 downloads, 2 deletes and 3
 * shows details. Requests from another user are refused with FRACC.CTL.FUN.001 and leave the row
 * and file in place.
 */
package ip2.comun.extracciones.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.extracciones.vista.VOExtraccion;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** EXTRACC: the list of a type's extractions, the download of a finished one, and deleting only the finished. */
public class ExtraccionesAccionTest {

	/**
	 * Shared container and demo browser, set once before the tests.
	 */
	private static ContenedorWeb c;
	private static Navegador n;
	private static File fichero;

	@BeforeClass
	public static void arrancar() throws Exception {
		c = ContenedorWeb.arrancar();
		// demo (user 101) asks for the extractions
		n = c.navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// The file that the finished row points to.
		fichero = new File("target/visor/extracciones/paises.csv");
		fichero.getParentFile().mkdirs();
		Files.write(fichero.toPath(), "ES;ESPAÑA".getBytes(StandardCharsets.UTF_8));
		try (Connection con = c.dataSource.getConnection(); PreparedStatement st = con.prepareStatement(
				"INSERT INTO TBESTEXTRACCION (ID, NOMEXT, TPEXT, FECSOL, EST, FICH, USU, TAM) VALUES (?, ?, 'PAISES10', CURRENT_TIMESTAMP, ?, ?, 101, ?)")) {
			// The values fill id, name, state, file and size in that order. 9001 is finished ('F')
			// with a file of 9 bytes, and 9002 is 'P' with both left null.
			Object[][] filas = { { 9001, "Países", "F", fichero.getPath(), 9 }, { 9002, "Países de baja", "P", null, null } };
			for (Object[] f : filas) {
				for (int i = 0; i < f.length; i++) {
					st.setObject(i + 1, f[i]);
				}
				st.executeUpdate();
			}
		}
	}

	@Test
	public void listarDescargarYBorrar() throws Exception {
		// LM is the size limit; at 0 the finished file is over it.
		Respuesta r = n.pedir("ACCION", "EXTRACC", "ESTADO", "0", "TP", "PAISES10", "LM", "0");
		List<?> lista = (List<?>) r.peticion.getAttribute("listadoExtracciones");
		assertEquals(2, lista.size());
		// LM=0 MB: the finished file is over the limit
		VOExtraccion fin = (VOExtraccion) (((VOExtraccion) lista.get(0)).getId() == 9001L ? lista.get(0) : lista.get(1));
		assertTrue(fin.isLongMaxSuperada());
		r = n.pedir("ACCION", "EXTRACC", "ESTADO", "1", "ID", "9001");
		// ESTADO 1 returns the file's bytes, and the headers carry its name.
		assertEquals("ES;ESPAÑA", r.cuerpo.toString("UTF-8"));
		assertTrue(r.cabeceras.toString(), r.cabeceras.toString().contains("paises.csv"));
		// Deleting the finished 9001 returns to the list page.
		assertEquals("/jsp/extracciones/Extracciones.jsp", n.pedir("ACCION", "EXTRACC", "ESTADO", "2", "ID", "9001").destino);
		// The count of one remaining row shows 9002, which is not finished, is kept, while 9001's
		// file is removed.
		n.pedir("ACCION", "EXTRACC", "ESTADO", "2", "ID", "9002");
		assertEquals(1, c.cuenta("SELECT COUNT(*) FROM TBESTEXTRACCION WHERE TPEXT='PAISES10'"));
		assertTrue(!fichero.exists());
	}

	@Test
	public void deOtroUsuario() throws Exception {
		// a finished extraction of demo, asked for by invitado
		File suyo = new File("target/visor/extracciones/provincias.csv");
		Files.write(suyo.toPath(), "28;MADRID".getBytes(StandardCharsets.UTF_8));
		try (Connection con = c.dataSource.getConnection(); PreparedStatement st = con.prepareStatement(
				"INSERT INTO TBESTEXTRACCION (ID, NOMEXT, TPEXT, FECSOL, EST, FICH, USU) VALUES (9003, 'Provincias', 'PROVINCIAS', CURRENT_TIMESTAMP, 'F', ?, 101)")) {
			st.setString(1, suyo.getPath());
			st.executeUpdate();
		}
		Navegador invitado = c.navegador();
		invitado.pedir("USER", "invitado", "APLICACION", "DEMO");
		// its download, its details and its deletion
		for (String estado : new String[] { "1", "3", "2" }) {
			Respuesta r = invitado.pedir("ACCION", "EXTRACC", "ESTADO", estado, "ID", "9003");
			assertEquals(r.cuerpo.toString("UTF-8"), "FRACC.CTL.FUN.001", r.bean().getCampo("ERR_NUM"));
		}
		assertEquals(1, c.cuenta("SELECT COUNT(*) FROM TBESTEXTRACCION WHERE ID=9003"));
		assertTrue(suyo.exists());
	}
}
