/*
 * Feeds MultipartRequest a hand-built multipart body from memory and checks what it exposes. The
 * checks cover single and repeated text fields, the client's full file name and its base name, the
 * saved file's content and location, that an existing file is not overwritten, and that a body
 * above the size limit is refused.
 */
package ip2.comun.utilidades.multipartreq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

/**
 * The multipart/form-data upload of the help and document screens: text fields, repeated fields, a file saved
 * under its base name, and the size limit.
 */
public class MultipartRequestTest {

	/**
	 * Parts are separated by --XyZ with CRLF line ends, and the body closes with --XyZ--. The file
	 * part's content holds a CRLF of its own, so the part may end only at the CRLF just before the
	 * next boundary.
	 */
	private static final String CUERPO = "--XyZ\r\nContent-Disposition: form-data; name=\"CODPRY\"\r\n\r\nAYUDA1\r\n"
			+ "--XyZ\r\nContent-Disposition: form-data; name=\"seleccionados\"\r\n\r\nR1\r\n"
			+ "--XyZ\r\nContent-Disposition: form-data; name=\"seleccionados\"\r\n\r\nR2\r\n"
			+ "--XyZ\r\nContent-Disposition: form-data; name=\"FICHERO\"; filename=\"C:\\docs\\manual.html\"\r\nContent-Type: text/html\r\n\r\n<p>a\r\nb</p>\r\n"
			+ "--XyZ--\r\n";

	@Test
	public void leeCamposYGuardaElFichero() throws Exception {
		File dir = Files.createTempDirectory("multipart").toFile();
		// ISO-8859-1 maps each char to one byte, so datos.length is the exact body size passed as
		// the length.
		byte[] datos = CUERPO.getBytes(StandardCharsets.ISO_8859_1);
		// The limit of 10000 is far above this body's size. The last test shows that a limit below
		// the body's size is refused.
		MultipartRequest m = new MultipartRequest(null, "multipart/form-data; boundary=XyZ", datos.length, new ByteArrayInputStream(datos), dir.getPath(), 10000, null);
		assertEquals("AYUDA1", m.getURLParameter("CODPRY"));
		// Both values of the repeated field are kept, in the order they arrived.
		assertEquals("[R1, R2]", Collections.list(m.getURLParameters("seleccionados")).toString());
		assertEquals("manual.html", m.getBaseFilename("FICHERO"));
		// getFileParameter returns the filename exactly as the client sent it, Windows path
		// included, while getBaseFilename keeps only manual.html after the last backslash.
		assertEquals("C:\\docs\\manual.html", m.getFileParameter("FICHERO", 0));
		// The saved content stops before the CRLF that precedes the next boundary, and the CRLF
		// inside the content stays.
		assertEquals("<p>a\r\nb</p>", new String(Files.readAllBytes(m.getFile("FICHERO").toPath()), StandardCharsets.ISO_8859_1));
		assertEquals(new File(dir, "manual.html"), m.getFile("FICHERO"));
		// A file field that is absent from the body gives null.
		assertNull(m.getFile("IMAGEN"));
	}

	@Test
	public void noSobrescribeUnFicheroDelMismoNombre() throws Exception {
		File dir = Files.createTempDirectory("multipart").toFile();
		Files.write(new File(dir, "manual.html").toPath(), "previo".getBytes(StandardCharsets.ISO_8859_1));
		byte[] datos = CUERPO.getBytes(StandardCharsets.ISO_8859_1);
		MultipartRequest m = new MultipartRequest(null, "multipart/form-data; boundary=XyZ", datos.length, new ByteArrayInputStream(datos), dir.getPath(), 10000, null);
		// The earlier file keeps its content, yet the upload is still readable through getFile and
		// is still reported under the client's base name.
		assertEquals("previo", new String(Files.readAllBytes(new File(dir, "manual.html").toPath()), StandardCharsets.ISO_8859_1));
		assertEquals("<p>a\r\nb</p>", new String(Files.readAllBytes(m.getFile("FICHERO").toPath()), StandardCharsets.ISO_8859_1));
		assertEquals("manual.html", m.getBaseFilename("FICHERO"));
	}

	@Test(expected = IOException.class)
	public void rechazaLasPeticionesQueSuperanElMaximo() throws Exception {
		byte[] datos = CUERPO.getBytes(StandardCharsets.ISO_8859_1);
		new MultipartRequest(null, "multipart/form-data; boundary=XyZ", datos.length, new ByteArrayInputStream(datos), ".", 100, null);
	}
}
