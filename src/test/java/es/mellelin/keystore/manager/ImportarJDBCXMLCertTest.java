/*
 * Tests ImportarJDBCXMLCert, which loads the signers of a claves.xml into a keystore database, and
 * the lookups of FirmanteKeyStoreMgrImpl over that data. The first test checks the argument errors
 * and then runs the import in this JVM against an in-memory H2 database. It finds signers by
 * service and application, falling back to the service default and then to the global default, and
 * finishes with a sign-and-verify round trip. The second test does the import and the search in
 * separate JVMs against an HSQLDB file database. The third shows that an empty store raises an
 * error.
 */
package es.mellelin.keystore.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.mellelin.keystore.manager.bean.FirmanteCertEntry;
import es.cylenia.comunes.BBDD.SiaBD;
import es.mellelin.keystore.manager.dao.impl.BaseJDBCDaoImpl;
import es.mellelin.keystore.manager.dao.impl.FirmanteKeyStoreMgrImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dravora.MainTest;

public class ImportarJDBCXMLCertTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, so the
	 * tool's import and the test's later connection see the same data. INIT runs keystore.sql on
	 * connecting.
	 */
	private static final String URL = "jdbc:h2:mem:ks_prueba;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:keystore/keystore.sql'";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** PKCS#12 protegido con la clave de esteganografía y el certificado en DER. */
	private String[] claves(String nombre) throws Exception {
		// Builds a PKCS#12 from the key pair and chain that MainTest.claves gives for the name.
		KeyStore.PrivateKeyEntry pke = MainTest.claves(nombre);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		// The same password protects the key entry and the store, and it is the esteganografia
		// value written into claves.xml.
		ks.setKeyEntry("firma", pke.getPrivateKey(), "secreta".toCharArray(), pke.getCertificateChain());
		File p12 = tmp.newFile(nombre + ".bin");
		FileOutputStream fos = new FileOutputStream(p12);
		ks.store(fos, "secreta".toCharArray());
		fos.close();
		File cer = tmp.newFile(nombre + ".cer");
		Files.write(cer.toPath(), pke.getCertificate().getEncoded());
		// Returns the PKCS#12 path and the DER certificate path, in that order. They are used as
		// the private and public attributes of the XML.
		return new String[] {p12.getPath(), cer.getPath()};
	}

	/** claves.xml con un firmante por defecto, el de un servicio y el de una aplicación. */
	private File clavesXml() throws Exception {
		String[] def = claves("Defecto");
		String[] at = claves("ServicioAT");
		String[] app = claves("Aplicacion0001");
		// There is a global default signer (SHA1), a default for service AT01, and application
		// 0001 of AT01 (SHA256). The application element uses privado/publico where the defaults
		// use private/public.
		String xml = "<claves><esteganografia>secreta</esteganografia>"
				+ "<defecto digest=\"SHA1\" private=\"" + def[0] + "\" public=\"" + def[1] + "\" publicsign=\"" + def[1] + "\"/>"
				+ "<servicio idservicio=\"AT01\"><defecto digest=\"SHA1\" private=\"" + at[0] + "\" public=\"" + at[1] + "\"/>"
				+ "<sistemasinformacion><aplicacion idAplicacion=\"0001\" descripcion=\"Ground control\" privado=\"" + app[0]
				+ "\" publico=\"" + app[1] + "\" algoritmo=\"SHA256\"/></sistemasinformacion></servicio></claves>";
		File f = tmp.newFile("claves.xml");
		Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/**
	 * Returns null when the constructor accepts the arguments, or else the message of its
	 * IllegalArgumentException.
	 */
	private static String mensaje(String... args) throws Exception {
		try {
			new ImportarJDBCXMLCert(args, ImportarJDBCXMLCert.ParametroEjecucion.values());
			return null;
		} catch (IllegalArgumentException e) {
			return e.getMessage();
		}
	}

	@Test
	public void importaYEncuentraFirmantes() throws Exception {
		// A parameter without the leading dash is rejected as badly formed, counted from 1.
		assertTrue(mensaje("FILE_NAME=claves.xml").contains("El formato del parámetro 1: \"FILE_NAME=claves.xml\" no es correcto"));
		assertTrue(mensaje().contains("Falta el parámetro obligatorio \"FILE_NAME\""));
		// A FILE_NAME that does not exist is rejected; only the start of the message is matched.
		assertTrue(mensaje("-FILE_NAME=" + new File(tmp.getRoot(), "no.xml")).contains("no es v"));

		File f = clavesXml();
		// The import gets the database URL from this property, which is cleared in finally.
		System.setProperty("keystore.jdbc.url", URL);
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is captured with autoflush so the success message can be checked.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		SiaBD con = null;
		try {
			ImportarJDBCXMLCert.main(new String[] {"-FILE_NAME=" + f.getPath()});
			// Restored before asserting so failure output goes to the real console; finally
			// restores it again in case main throws.
			System.setOut(old);
			assertTrue(out.toString(StandardCharsets.UTF_8), out.toString(StandardCharsets.UTF_8).contains("Operación realizada correctamente"));
			// como ENIOracleExp.obtenerPKE: conexión SiaBD del almacén de claves
			con = BaseJDBCDaoImpl.getSiaBDConnection();
			FirmanteKeyStoreMgrImpl mgr = FirmanteKeyStoreMgrImpl.getInstance(con.getConexionInterna());
			// Application 0001 of AT01 finds its own signer. Unknown application 0002 of AT01 gets
			// the service default. Unknown service OTRO gets the global default.
			assertEquals("CN=Aplicacion0001,O=Pruebas,C=ES", sujeto(mgr.getCertEntry(mgr.findFirmante("AT01", "0001"))));
			assertEquals("CN=ServicioAT,O=Pruebas,C=ES", sujeto(mgr.getCertEntry(mgr.findFirmante("AT01", "0002"))));
			FirmanteCertEntry e = mgr.getCertEntry(mgr.findFirmante("OTRO", "OTRO"));
			assertEquals("CN=Defecto,O=Pruebas,C=ES", sujeto(e));
			// la clave recuperada firma y el certificado guardado verifica
			Signature s = Signature.getInstance("SHA256withRSA");
			// Signing with the stored key and verifying with the stored certificate shows the two
			// were kept as a matching pair.
			s.initSign(e.getPrivateKey().getPrivateKey());
			s.update(new byte[] {1, 2, 3});
			byte[] firma = s.sign();
			s.initVerify(e.getCertificate());
			s.update(new byte[] {1, 2, 3});
			assertTrue(s.verify(firma));
		} finally {
			System.setOut(old);
			System.clearProperty("keystore.jdbc.url");
			// The connection is released only if it was obtained.
			if (con != null) BaseJDBCDaoImpl.releaseSiaBDConnection(con);
		}
	}

	/** ImportarXMLCertTest busca el firmante por defecto en el HSQLDB de ../keystorexmlcnvr/sgifetests. */
	@Test
	public void laPruebaDeBusquedaEncuentraElFirmantePorDefectoEnHSQLDB() throws Exception {
		File f = clavesXml();
		// shutdown=true and write_delay=false leave the data on disk when the connection closes,
		// where the other JVMs can read it.
		String url = "jdbc:hsqldb:file:" + new File(tmp.getRoot(), "keystorexmlcnvr/sgifetests") + ";shutdown=true;hsqldb.write_delay=false";
		// sql.syntax_ora is added only for this connection, so the Oracle syntax of keystore.sql
		// is accepted while the schema is built.
		Connection con = DriverManager.getConnection(url + ";sql.syntax_ora=true", "sa", "");
		try {
			String sql = new String(getClass().getResourceAsStream("/keystore/keystore.sql").readAllBytes(), StandardCharsets.UTF_8);
			// Line comments are stripped before splitting on ';', so a comment cannot swallow a
			// statement; blank pieces are skipped.
			for (String st : sql.replaceAll("--[^\n]*", "").split(";")) {
				if (st.trim().length() > 0) con.createStatement().execute(st);
			}
		} finally {
			con.close();
		}
		// otra JVM: el parámetro FILE_NAME guarda su valor en la constante del enum
		String out = MainTest.job(new String[] {"-Dkeystore.jdbc.url=" + url}, ImportarJDBCXMLCert.class, tmp.getRoot(), "-FILE_NAME=" + f.getPath());
		assertTrue(out, out.contains("Operación realizada correctamente"));
		// With the working directory tmp/trabajo, the relative path ../keystorexmlcnvr/sgifetests
		// resolves to tmp/keystorexmlcnvr/sgifetests, the database built above.
		out = MainTest.job(es.mellelin.keystore.manager.test.ImportarXMLCertTest.class, tmp.newFolder("trabajo"));
		assertTrue(out, out.contains("Firmante: CN=Defecto,O=Pruebas,C=ES (clave RSA"));
		// The search program's last line of output must be "ok".
		assertTrue(out, out.endsWith("ok" + System.lineSeparator()));
	}

	/**
	 * Takes the subject from the certificate of the key entry. getName gives the RFC 2253 form
	 * with no spaces, e.g. "CN=Defecto,O=Pruebas,C=ES".
	 */
	private static String sujeto(FirmanteCertEntry e) {
		return ((X509Certificate) e.getPrivateKey().getCertificate()).getSubjectX500Principal().getName();
	}

	@Test
	public void sinFirmantesNoHayNadaQueEncontrar() throws Exception {
		// This is a separate database, ks_vacio, with only the schema and no signers. It has no
		// close delay, so it vanishes when closed.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:ks_vacio;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:keystore/keystore.sql'", "sa", "");
		try {
			FirmanteKeyStoreMgrImpl.getInstance(con).findFirmante("AT01", "0001");
			fail();
		} catch (RuntimeException e) {
			// The lookup must fail with a RuntimeException whose message says there is no signer.
			assertTrue(e.getMessage().contains("No hay firmante"));
		} finally {
			con.close();
		}
	}
}
