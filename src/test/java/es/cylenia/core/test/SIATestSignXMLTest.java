/*
 * Runs the SIATestSignXML main in an empty folder and checks that the fixed Windows path of the
 * file it would sign appears both in its console output and in TrazasFirmaXML.log created in that
 * folder.
 */
package es.cylenia.core.test;

import static org.junit.Assert.assertTrue;

import dravora.MainTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** El main de SIATestSignXML solo configura las trazas: deja en TrazasFirmaXML.log el fichero que firmaría. */
public class SIATestSignXMLTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void trazasEnFichero() throws Exception {
		File dir = tmp.newFolder();
		String salida = MainTest.job(SIATestSignXML.class, dir);
		String log = new String(Files.readAllBytes(new File(dir, "TrazasFirmaXML.log").toPath()), "UTF-8");
		String linea = "Fichero a firmar: D:\\Proyecto-Pruebas\\Version20040809\\FicherosPruebas\\invoice3.xml";
		assertTrue(log, log.contains(linea));
		assertTrue(salida, salida.contains(linea));
	}
}
