/*
 * Checks reading and editing of the XML services configuration file. config() writes a file with
 * global defaults, one service with its own defaults and two applications under one system, and a
 * second empty service; each test builds XMLIniServicios on that file. Lookups fall back from the
 * application to the service defaults and then to the global defaults. After a ciphered password
 * read, the file no longer holds passwords in clear text. Edits are written to disk, as fresh
 * instances on the same path show.
 */
package es.cylenia.comunes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.servicio.CompiladoWS.SelloAAA;

/** Fichero de configuraci&oacute;n de los servicios: par&aacute;metros, contrase&ntilde;as cifradas, altas y sellos. */
public class XMLIniServiciosTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a new temporary file on each call, so every test starts from the same plain-text
	 * passwords and the same key text in esteganografia.
	 */
	private File config() throws Exception {
		File f = tmp.newFile("servicios.xml");
		Files.write(f.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><config><esteganografia>clave-del-fichero</esteganografia>"
				+ "<defecto rutafichero=\"ini.p12\" nombreclave=\"ini\" contrasenya=\"pini\"/>"
				+ "<servicio idservicio=\"firmar\"><defecto nombreclave=\"def\" nombre=\"SELLODEF\" descripcion=\"Sello por defecto\"/>"
				+ "<sistemasinformacion idsistemas=\"SISPRU\"><aplicacion idaplicacion=\"APP1\" rutafichero=\"app1.p12\" contrasenya=\"secreto1\"/>"
				+ "<aplicacion idaplicacion=\"APP2\" contrasenya=\"secreto2\"/></sistemasinformacion></servicio>"
				+ "<servicio idservicio=\"almacenar\"/></config>").getBytes("UTF-8"));
		return f;
	}

	@Test
	public void leeParametrosConSusValoresPorDefecto() throws Exception {
		XMLIniInterfaz ini = new XMLIniServicios(config().getPath());
		// APP1 sets its own rutafichero and takes nombreclave from the service's defecto. APP2 has
		// no rutafichero, so it gets the global ini.p12.
		assertEquals("app1.p12", ini.getParameter("firmar", "SISPRU", "APP1", "rutafichero"));
		assertEquals("def", ini.getParameter("firmar", "SISPRU", "APP1", "nombreclave"));
		assertEquals("ini.p12", ini.getParameter("firmar", "SISPRU", "APP2", "rutafichero"));
		assertTrue(java.util.Arrays.asList(ini.getServicios()).contains("firmar"));
		assertArrayEquals(new String[] { "APP1", "APP2" }, ini.getAplicaciones("firmar", "SISPRU"));
		// A system not listed under the service gets only the service's default seal, SELLODEF.
		SelloAAA[] sellos = ini.obtenerSellosAAA("firmar", "OTROSIS");
		assertEquals(1, sellos.length);
		assertEquals("SELLODEF", sellos[0].getIdSello());
	}

	@Test
	public void cifraLasContrasenyasDelFichero() throws Exception {
		File f = config();
		XMLIniServicios ini = new XMLIniServicios(f.getPath());
		// The ciphered read returns the clear value, and afterwards the file on disk holds neither
		// password in clear text.
		assertEquals("secreto1", ini.getCipheredParameter("firmar", "SISPRU", "APP1", "contrasenya"));
		String guardado = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		assertFalse(guardado.contains("secreto1"));
		assertFalse(guardado.contains("secreto2"));
		XMLIniServicios otra = new XMLIniServicios(f.getPath());
		// A newly loaded file holds the password in encrypted form, which starts with {. Only
		// getCipheredParameter turns it back into the clear value.
		assertTrue(otra.getParameter("firmar", "SISPRU", "APP2", "contrasenya").startsWith("{"));
		assertEquals("secreto2", otra.getCipheredParameter("firmar", "SISPRU", "APP2", "contrasenya"));
	}

	/** A file that opens with a comment before its root element keeps its key for the passwords. */
	@Test
	public void cifraConUnComentarioAntesDeLaRaiz() throws Exception {
		File f = config();
		// A comment is inserted between the XML declaration and the root element.
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8").replace("?><config>", "?><!-- servicios --><config>").getBytes("UTF-8"));
		assertEquals("secreto1", new XMLIniServicios(f.getPath()).getCipheredParameter("firmar", "SISPRU", "APP1", "contrasenya"));
		// The second instance loads the file already rewritten with encrypted values, and it must
		// still decrypt them with the same key.
		assertEquals("secreto1", new XMLIniServicios(f.getPath()).getCipheredParameter("firmar", "SISPRU", "APP1", "contrasenya"));
		assertFalse(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("secreto1"));
	}

	@Test
	public void daDeAltaYBajaSistemasYAplicaciones() throws Exception {
		File f = config();
		XMLIniServicios ini = new XMLIniServicios(f.getPath());
		ini.anadirSistema("almacenar", "NUEVO");
		ini.anadirAplicacion("almacenar", "NUEVO", "APPN");
		ini.modificarAplicacion("almacenar", "NUEVO", "APPN", "APPM");
		ini.borrarAplicacion("firmar", "SISPRU", "APP2");
		// Adding, renaming and deleting must all persist, since a new instance on the same path
		// sees the changes.
		XMLIniServicios leido = new XMLIniServicios(f.getPath());
		assertArrayEquals(new String[] { "APPM" }, leido.getAplicaciones("almacenar", "NUEVO"));
		assertArrayEquals(new String[] { "APP1" }, leido.getAplicaciones("firmar", "SISPRU"));
		leido.borrarSistema("almacenar", "NUEVO");
		// Removing the only added system leaves almacenar with no information systems.
		assertEquals(0, new XMLIniServicios(f.getPath()).getSistemasInformacion("almacenar").length);
	}
}
