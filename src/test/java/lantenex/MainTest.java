/*
 * Runs Main.main as a command line and checks what it prints: the first argument names a format in
 * the ENI format table, and each further argument is a file reported as being of that format or
 * not. The zip helper builds archives in a JUnit temporary folder, with or without a mimetype
 * entry. run captures System.out around a single call. One test instead loads EniFormatsFromDB
 * from an H2 script selected through the lantenex.jdbc.url system property.
 */
package lantenex;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Zip con una entrada mimetype sin comprimir (como OpenDocument) y otra entrada. */
	private File zip(String nombre, String mimetype, String otra) throws Exception {
		// newFile creates the empty file and fails if the name already exists, so each name can be
		// used only once per test.
		File f = tmp.newFile(nombre);
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		if (mimetype != null) {
			byte[] m = mimetype.getBytes(StandardCharsets.US_ASCII);
			ZipEntry e = new ZipEntry("mimetype");
			// A STORED entry must carry its size and CRC before putNextEntry, or ZipOutputStream
			// throws ZipException; an empty string gives a zero-byte entry.
			e.setMethod(ZipEntry.STORED);
			e.setSize(m.length);
			CRC32 crc = new CRC32();
			crc.update(m);
			e.setCrc(crc.getValue());
			z.putNextEntry(e);
			z.write(m);
			z.closeEntry();
		}
		// The second entry keeps the default DEFLATED method and always holds the same bytes; with
		// a null mimetype it is the only entry, as in the docx case.
		z.putNextEntry(new ZipEntry(otra));
		z.write("<x/>".getBytes(StandardCharsets.US_ASCII));
		z.closeEntry();
		z.close();
		return f;
	}

	private static String run(String... args) {
		// System.out is swapped for a UTF-8 buffer and restored in finally, so an exception from
		// Main does not leave later output captured; autoflush makes each println reach the
		// buffer.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Main.main(args);
		} finally {
			System.setOut(old);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void reconoceOpenDocumentPorSuContenido() throws Exception {
		File odt = zip("carta.odt", "application/vnd.oasis.opendocument.text", "content.xml");
		File docx = zip("informe.docx", null, "word/document.xml");
		// The same two files are checked against two format names: the odt must match only the
		// OpenDocument name and the docx only the Strict Open XML name.
		String out = run("ISO/IEC 26300:2006 OASIS 1.2", odt.getPath(), docx.getPath());
		assertTrue(out, out.contains("carta.odt: ES del formato 'ISO/IEC 26300:2006 OASIS 1.2', extension odt, mime application/vnd.oasis.opendocument.text"));
		assertTrue(out, out.contains("informe.docx: NO es del formato"));
		out = run("Strict Open XML", docx.getPath(), odt.getPath());
		assertTrue(out, out.contains("(Office Open XML (ISO/IEC 29500 strict)), soportado: true"));
		assertTrue(out, out.contains("informe.docx: ES del formato 'Strict Open XML', extension docx"));
		assertTrue(out, out.contains("carta.odt: NO es del formato"));
	}

	@Test
	public void formatoPorExtensionYFicheroIlegible() throws Exception {
		// The uppercase extension must still match, and the output reports it lowercased as jpeg.
		File jpg = tmp.newFile("foto.JPEG");
		Files.write(jpg.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8});
		File pdf = tmp.newFile("foto.pdf");
		// An empty pdf file and a path that is never created cover the mismatch case and the
		// unreadable case in one run.
		String out = run("JPEG", jpg.getPath(), pdf.getPath(), new File(tmp.getRoot(), "nada.jpg").getPath());
		assertTrue(out, out.contains("foto.JPEG: ES del formato 'JPEG', extension jpeg, mime image/jpeg"));
		assertTrue(out, out.contains("foto.pdf: NO es del formato 'JPEG' (extensiones del formato: jpg;jpeg)"));
		assertTrue(out, out.contains("nada.jpg: no se puede leer el fichero"));
		out = run("FORMATO INVENTADO", jpg.getPath());
		assertTrue(out, out.contains("no existe en la tabla de formatos ENI"));
	}

	/** Una fila que falla al cargar la tabla no deja una tabla a medias: queda sin cargar. */
	@Test
	public void filaQueFallaNoDejaLaTablaAMedias() throws Exception {
		File sql = tmp.newFile("parcial.sql");
		// The first row is valid and the second has a NULL name, so a load that kept the rows read
		// before the failure would leave JPEG behind.
		Files.write(sql.toPath(), ("CREATE TABLE ENI_FORMATOS (NOMCOMUN VARCHAR2(100), EXTENSION VARCHAR2(100), TIPOMIME VARCHAR2(200), DES VARCHAR2(400));\n"
				+ "INSERT INTO ENI_FORMATOS VALUES ('JPEG', 'jpg;jpeg', 'image/jpeg', 'Imagen JPEG');\n"
				+ "INSERT INTO ENI_FORMATOS VALUES (NULL, 'x', 'x/x', 'sin nombre');\n").getBytes(StandardCharsets.UTF_8));
		// H2 runs the script through INIT when the in-memory database is first opened, in Oracle
		// mode; the path sits inside single quotes, so it must contain none.
		System.setProperty("lantenex.jdbc.url", "jdbc:h2:mem:parcial;MODE=Oracle;INIT=RUNSCRIPT FROM '" + sql.getPath() + "'");
		try {
			EniFormatsFromDB formatos = new EniFormatsFromDB();
			formatos.init();
			// formatos must stay null rather than hold only the JPEG row.
			assertNull(formatos.formatos);
		} finally {
			// Cleared in finally so later tests use the default connection even if init throws.
			System.clearProperty("lantenex.jdbc.url");
		}
	}

	/**
	 * The test fails if Main takes longer than 20 seconds on these two archives.
	 */
	@Test(timeout = 20000)
	public void mimetypeVacioOComprimido() throws Exception {
		// An empty string gives a STORED mimetype entry of zero bytes, which must not count as
		// OpenDocument.
		File vacio = zip("vacio.odt", "", "content.xml");
		byte[] m = "application/vnd.oasis.opendocument.spreadsheet".getBytes(StandardCharsets.US_ASCII);
		ByteArrayOutputStream d = new ByteArrayOutputStream();
		// The default level with nowrap true matches the Deflater that ZipOutputStream uses for
		// DEFLATED entries, so the compressed size measured here equals what it writes; a preset
		// size, CRC or compressed size that differs makes ZipOutputStream throw ZipException when
		// the entry is closed.
		DeflaterOutputStream dos = new DeflaterOutputStream(d, new Deflater(Deflater.DEFAULT_COMPRESSION, true));
		dos.write(m);
		dos.close();
		CRC32 crc = new CRC32();
		crc.update(m);
		ZipEntry e = new ZipEntry("mimetype");
		e.setSize(m.length);
		e.setCompressedSize(d.size());
		e.setCrc(crc.getValue());
		File ods = tmp.newFile("hoja.ods");
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(ods));
		z.putNextEntry(e);
		// The entry keeps the DEFLATED method, so the plain bytes are written and the stream
		// compresses them; close also finishes the entry.
		z.write(m);
		z.close();
		String out = run("ISO/IEC 26300:2006 OASIS 1.2", vacio.getPath(), ods.getPath());
		assertTrue(out, out.contains("vacio.odt: NO es del formato"));
		assertTrue(out, out.contains("hoja.ods: ES del formato 'ISO/IEC 26300:2006 OASIS 1.2', extension ods"));
	}
}
