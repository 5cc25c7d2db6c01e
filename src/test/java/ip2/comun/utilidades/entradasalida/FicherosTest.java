/*
 * Checks that writing through Ficheros into a folder missing under a fresh temporary directory
 * fails with UncheckedIOException.
 */
package ip2.comun.utilidades.entradasalida;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.Test;

/** Writing a text file on disk. */
public class FicherosTest {

	@Test
	public void escribirEnUnaCarpetaQueNoExisteFalla() throws Exception {
		File dir = Files.createTempDirectory("ficheros").toFile();
		Ficheros f = new Ficheros(new File(dir, "no-existe").getPath(), "f.txt");
		assertThrows(UncheckedIOException.class, () -> f.escribirFichero("hola"));
	}
}
