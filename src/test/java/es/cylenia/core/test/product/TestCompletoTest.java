package es.cylenia.core.test.product;

import static org.junit.Assert.assertEquals;

import dravora.MainTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * El main de TestCompleto sobre su directorio D:\SIA-Producto\temp\todosLosTipos (relativo) con un XML
 * sin firmar: las diez pasadas intentan las siete actualizaciones (cada error sale en la
 * descripción y en la pila), todas fallan y no escriben salida.
 * Con un XML firmado cada pasada multiplica los ficheros (lo dice el propio main), por eso no se prueba.
 */
public class TestCompletoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int veces(String texto, String trozo) {
		return texto.split(java.util.regex.Pattern.quote(trozo), -1).length - 1;
	}

	@Test
	public void directorioSinFirmas() throws Exception {
		File dir = tmp.newFolder();
		File todos = new File(dir, "D:\\SIA-Producto\\temp\\todosLosTipos");
		todos.mkdir();
		Files.write(new File(todos, "doc.xml").toPath(), "<?xml version=\"1.0\"?><doc>hola</doc>".getBytes("UTF-8"));
		String salida = MainTest.job(TestCompleto.class, dir);
		assertEquals(salida, 70, veces(salida, "(SIAException)Error en la firma."));
		// Tipos 0, 1 y 3 a 7: documento sin firmas (405).
		assertEquals(salida, 140, veces(salida, "El documento no contiene firmas"));
		assertEquals(salida, 10, veces(salida, "Fichero a verificar"));
		assertEquals(1, todos.list().length);
	}
}
