/*
 * Drives the LISARCH action through ContenedorWeb as a logged-in user. State 1 lists the files of
 * a folder that match a wildcard expression, and state 2 downloads one file. A single browser
 * session, logged in once in @BeforeClass, serves every test, and the sample files sit under
 * target/visor/archivos. Folders above the working directory, given as an absolute or a relative
 * path, and files outside it must be refused with the same error number as a download with no
 * file.
 */
package ip2.comun.archivos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.archivos.vista.ListaArchivosBean;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** LISARCH: the files of a server folder matching an expression, and the download of one. */
public class ListaArchivosAccionTest {

	private static Navegador n;
	private static File dir;

	@BeforeClass
	public static void arrancar() throws Exception {
		// The navegador keeps the session, so the later requests run as user demo of application
		// DEMO.
		n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// A relative path under the working directory, so the listing stays inside the allowed
		// base.
		dir = new File("target/visor/archivos");
		dir.mkdirs();
		Files.write(new File(dir, "traza1.log").toPath(), "linea uno".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "traza2.log").toPath(), "linea dos".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "notas.txt").toPath(), "notas".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void buscarYDescargar() throws Exception {
		Respuesta r = n.pedir("ACCION", "LISARCH", "ESTADO", "1", "DIRECTORIO", dir.getAbsolutePath(), "EXPRESION_BUSQUEDA", "*.log");
		assertEquals("/jsp/archivos/ListaArchivos.jsp", r.destino);
		ListaArchivosBean lista = (ListaArchivosBean) r.peticion.getAttribute("listaArchivos");
		// the two logs and the entry of the parent folder
		assertEquals(3, lista.getLista().size());
		r = n.pedir("ACCION", "LISARCH", "ESTADO", "1", "DIRECTORIO", dir.getAbsolutePath(), "EXPRESION_BUSQUEDA", "*.txt");
		// One .txt file plus the parent-folder entry gives 2.
		assertEquals(2, ((ListaArchivosBean) r.peticion.getAttribute("listaArchivos")).getLista().size());
		// State 2 returns the file's bytes as the body, and the download name is in the headers.
		r = n.pedir("ACCION", "LISARCH", "ESTADO", "2", "FICHERO_DESCARGA", new File(dir, "notas.txt").getPath(), "NOMBRE_DESCARGA", "notas.txt");
		assertEquals("notas", r.cuerpo.toString("UTF-8"));
		assertTrue(r.cabeceras.toString(), r.cabeceras.toString().contains("notas.txt"));
	}

	@Test
	public void buscarUnNombreConParentesis() throws Exception {
		File copias = new File("target/visor/copias");
		copias.mkdirs();
		Files.write(new File(copias, "informe (1).txt").toPath(), "copia".getBytes(StandardCharsets.UTF_8));
		// Parentheses in the expression are matched literally: the file plus the parent entry
		// gives 2.
		Respuesta r = n.pedir("ACCION", "LISARCH", "ESTADO", "1", "DIRECTORIO", copias.getAbsolutePath(), "EXPRESION_BUSQUEDA", "informe (1).txt");
		// the file and the entry of the parent folder
		assertEquals(2, ((ListaArchivosBean) r.peticion.getAttribute("listaArchivos")).getLista().size());
	}

	@Test
	public void directorioFueraDelDirectorioBase() throws Exception {
		// the folder above the working folder, given absolute or relative
		String fuera = new File(System.getProperty("user.dir")).getParentFile().getAbsolutePath();
		for (String directorio : new String[] { fuera, ".." }) {
			Respuesta r = n.pedir("ACCION", "LISARCH", "ESTADO", "1", "DIRECTORIO", directorio, "EXPRESION_BUSQUEDA", "*");
			assertEquals(directorio, "FRACC.LIA.FUN.000", r.bean().getCampo("ERR_NUM"));
		}
		// nor is a file outside it downloaded: the JDK's release file
		String release = new File(System.getProperty("java.home"), "release").getAbsolutePath();
		// The JDK's release file lies outside the working directory. On failure the response body
		// is shown.
		Respuesta r = n.pedir("ACCION", "LISARCH", "ESTADO", "2", "FICHERO_DESCARGA", release, "NOMBRE_DESCARGA", "release");
		assertEquals(r.cuerpo.toString("UTF-8"), "FRACC.LIA.FUN.000", r.bean().getCampo("ERR_NUM"));
	}

	@Test
	public void descargaSinFichero() throws Exception {
		// State 2 without FICHERO_DESCARGA ends in the same error number.
		assertEquals("FRACC.LIA.FUN.000", n.pedir("ACCION", "LISARCH", "ESTADO", "2").bean().getCampo("ERR_NUM"));
	}
}
