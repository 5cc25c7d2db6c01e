/*
 * Runs ENIOracleExp against an H2 database prepared by EntornoPruebas, with one administrative
 * unit and one procedure inserted first. A keystore in a class-wide temporary folder supplies the
 * signing key. Most tests start from nuevoExpediente, then compare the rows read through valor
 * with the XML the class returns. They cover folders and sub-case-files in the signed index,
 * linking documents, closing, history versions, metadata changes, link permissions, and building
 * the ZIP synchronously or through a servlet. The last two tests check that SiaBD passes database
 * errors to the caller.
 */
package es.cylenia.comunes.BBDD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosExp;

/** El almac&eacute;n de expedientes ENI sobre H2: alta, carpetas, expedientes indizados, documentos, estado, versiones y puesta a disposici&oacute;n. */
public class ENIOracleExpTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The system that owns the case files created here; the permission tests compare it with other
	 * system names.
	 */
	private static final String SISTEMA = "SISEXP";
	/**
	 * The key entry used to sign the ENI documents inserted in the first test.
	 */
	private static KeyStore.PrivateKeyEntry pke;

	@BeforeClass
	public static void preparar() throws Exception {
		EntornoPruebas.baseDatos();
		// nuevoExpediente refers to unit E00001 and procedure SIA1, so both rows must exist before
		// any case file is created.
		EntornoPruebas.sql("INSERT INTO DIR3WS_UNIDADES (CODIGO, DENOMINACION, ESTADO) VALUES ('E00001', 'Organo de pruebas', 'V')",
				"INSERT INTO SIA_PROCEDIMIENTOS (CODIGOPROCEDIMIENTOSIA, DENOMINACION) VALUES ('SIA1', 'Procedimiento de pruebas')");
		pke = EntornoPruebas.almacenClaves(tmp.getRoot());
	}

	@org.junit.AfterClass
	public static void limpiar() {
		// Clears the keystore JDBC URL system property so that later test classes in the same JVM
		// do not see it.
		System.clearProperty("keystore.jdbc.url");
	}

	/**
	 * Binds the parameters by position, counting from 1 as JDBC does, and returns the first column
	 * of the first row as a string (a COUNT(*) of zero comes back as "0"). It returns null when
	 * there is no row, and the connection and statement are closed before returning.
	 */
	private static String valor(String sql, Object... params) throws Exception {
		try (Connection c = EntornoPruebas.baseDatos().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static String nuevoExpediente(ENIOracleExp o, AutenticacionSGIFE aut) throws Exception {
		// Gets a new ENI id for unit E00001, then saves a case file in state E01 with one
		// interested party and metadata named after the id, passing null for the last three
		// arguments.
		String id = o.getIdentificadorExp("E00001");
		TipoMetadatosExp m = new TipoMetadatosExp("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e", id,
				new String[] { "E00001" }, new GregorianCalendar(), "SIA1", EnumEstadoExpediente.E01, new String[] { "12345678Z" }, "META_" + id);
		o.grabaExpedienteNuevo(aut, m, null, null, null);
		return id;
	}

	@Test
	public void creaExpedienteConCarpetasExpedientesIndizadosYDocumentos() throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		AutenticacionSGIFE aut = new AutenticacionSGIFE(SISTEMA, "token");
		String id = nuevoExpediente(o, aut);
		// The id must be the unit, the current year, EXP_SEPG and then exactly 26 digits.
		assertTrue(id, id.matches("ES_E00001_" + Calendar.getInstance().get(Calendar.YEAR) + "_EXP_SEPG\\d{26}"));
		assertEquals("E01", valor("SELECT IDESTADO FROM ALMACENEXP WHERE IDENI_EXP = ?", id));
		String xml = new String(o.getXMLExpediente(id), "UTF-8");
		// The stored XML must carry the id and an XML signature.
		assertTrue(xml, xml.contains(id) && xml.contains("SignatureValue"));
		// The numeric key of the case file, used both for the folder call and for the table
		// lookups below.
		long idExp = o.getIDExpedienteByIDENI(id);

		String carpeta = o.crearCarpetaEnExpediente(idExp, aut, id, "Carpeta 1");
		assertEquals("Carpeta 1", valor("SELECT NOMBRECARPETA FROM EXP_CARPETA_INDIZADA WHERE IDEXP_TOP = ?", idExp));
		assertNotNull(carpeta);
		String expInd = o.crearExpedienteIndizadoEnExpediente(aut, id, new GregorianCalendar());
		assertEquals(id, valor("SELECT IDEXP_TOP_ENI FROM EXPEDIENTE_INDIZADO WHERE IDEXP_TOP = ?", idExp));
		assertNotNull(expInd);
		// a folder made in the sub-case-file shows inside it in the signed index
		o.crearCarpetaEnExpedienteIndizado(aut, id, Long.parseLong(expInd), "Dentro", null);
		String indice = new String(o.getXMLExpediente(id), "UTF-8");
		// (?s) lets the pattern span lines and (\w+:)? allows any namespace prefix. The pattern
		// needs >Dentro< after an opening ExpedienteIndizado tag with no closing
		// ExpedienteIndizado> in between, so the folder must sit inside the sub-case-file rather
		// than after it.
		assertTrue(indice, indice.matches("(?s).*<(\\w+:)?ExpedienteIndizado[^>]*>((?!ExpedienteIndizado>).)*>Dentro<.*"));

		// A signed ENI document built with the test key; the two rows inserted below store the
		// same bytes under different ids.
		byte[] eni = dravora.MainTest.eniBinario(pke, "contenido del documento".getBytes(), ip3.sgife.eni.core.firmas.TipoFirma.TF04);
		try (Connection c = EntornoPruebas.baseDatos().getConnection();
				PreparedStatement ps = c.prepareStatement("INSERT INTO ALMACENDOCS (ID, IDEDOCENI, DOCUMENTO, UUID, FECHAENTRADA, NOMBRESI) VALUES (SEQ_SGIFE.NEXTVAL, ?, ?, ?, SYSDATE, ?)")) {
			for (String doc : new String[] { "DOC_1", "DOC_2" }) {
				ps.setString(1, doc);
				ps.setBytes(2, eni);
				ps.setString(3, "uuid-" + doc);
				ps.setString(4, SISTEMA);
				ps.executeUpdate();
			}
		}
		// Linking DOC_1 must write its fingerprint value into the index row and add the id to the
		// case file XML.
		o.vinculaDocExp(SISTEMA, id, "DOC_1", null);
		assertNotNull(valor("SELECT VALORHUELLA FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI = ? AND IDDOC_ENI = 'DOC_1'", id));
		assertTrue(new String(o.getXMLExpediente(id), "UTF-8").contains("DOC_1"));

		// Cerrado: se vuelve a firmar y no admite mas documentos
		o.cambiarEstadoExpediente(SISTEMA, id, EnumEstadoExpediente.E02);
		assertEquals("E02", valor("SELECT IDESTADO FROM ALMACENEXP WHERE IDENI_EXP = ?", id));
		try {
			// Once closed, linking DOC_2 must fail with a message mentioning CERRADO, and the
			// count below checks that no index row was written for it.
			o.vinculaDocExp(SISTEMA, id, "DOC_2", null);
			org.junit.Assert.fail("expediente cerrado");
		} catch (java.sql.SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("CERRADO"));
		}
		assertEquals("0", valor("SELECT COUNT(*) FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI = ? AND IDDOC_ENI = 'DOC_2'", id));
		// Las versiones anteriores quedan en el historico
		int version = Integer.parseInt(valor("SELECT MIN(VERSION_EXP) FROM EXP_HISTORICO_EXPEDIENTES WHERE IDENI_EXP = ?", id));
		// The lowest version kept in the history table comes from before the link, so its XML has
		// the id but not DOC_1.
		String anterior = new String(o.obtenerXMLExpedienteConVersion(version, id, SISTEMA, false, false), "UTF-8");
		assertTrue(anterior, anterior.contains(id) && !anterior.contains("DOC_1"));
	}

	/** Whether vinculaDocExp lets the system past its permission check on the document (to an unknown case file). */
	private static boolean pasaElPermiso(ENIOracleExp o, String sistema, String doc) {
		// Links into a case file id that does not exist, so a call that gets past the permission
		// check still ends in some other error. Only the permission message counts as refused; any
		// other error, or no error, counts as passing.
		try {
			o.vinculaDocExp(sistema, "ES_SIN_EXPEDIENTE", doc, null);
			return true;
		} catch (java.sql.SQLException e) {
			return !e.getMessage().contains("no es el propietario ni tiene permisos");
		}
	}

	/**
	 * The permission to link a document (the Oracle outer join (+) of ALMACENDOCS with PERMISOS, run through the
	 * Oracle stand-in): the owner needs no PERMISOS row, another system needs one.
	 */
	@Test
	public void permisoParaVincularUnDocumento() throws Exception {
		// Two documents owned by OTROSIS, one owned by SISEXP, and a single PERMISOS row that
		// grants SISEXP access to document 90001.
		EntornoPruebas.sql("INSERT INTO ALMACENDOCS (ID, IDEDOCENI, UUID, FECHAENTRADA, NOMBRESI) VALUES (90001, 'DOC_AJENO_P', 'u90001', SYSDATE, 'OTROSIS')",
				"INSERT INTO ALMACENDOCS (ID, IDEDOCENI, UUID, FECHAENTRADA, NOMBRESI) VALUES (90002, 'DOC_AJENO_N', 'u90002', SYSDATE, 'OTROSIS')",
				"INSERT INTO ALMACENDOCS (ID, IDEDOCENI, UUID, FECHAENTRADA, NOMBRESI) VALUES (90003, 'DOC_PROPIO', 'u90003', SYSDATE, '" + SISTEMA + "')",
				"INSERT INTO PERMISOS (IDDOCUMENTO, NOMBRESI) VALUES (90001, '" + SISTEMA + "')");
		ENIOracleExp o = new ENIOracleExp();
		// The owner passes without a PERMISOS row, and SISEXP passes on 90001 through its row.
		// OTROSIS passes on 90002 as its owner. SISEXP has no row for 90002 and is refused; a
		// third system is refused on 90001, because that row names SISEXP only.
		assertTrue(pasaElPermiso(o, SISTEMA, "DOC_PROPIO"));
		assertTrue(pasaElPermiso(o, SISTEMA, "DOC_AJENO_P"));
		assertTrue(pasaElPermiso(o, "OTROSIS", "DOC_AJENO_N"));
		assertFalse(pasaElPermiso(o, SISTEMA, "DOC_AJENO_N"));
		assertFalse(pasaElPermiso(o, "TERCERO", "DOC_AJENO_P"));
	}

	/** A system may not link even its own document into a case file of another system. */
	@Test
	public void noVinculaEnElExpedienteDeOtroSistema() throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		String id = nuevoExpediente(o, new AutenticacionSGIFE(SISTEMA, "token"));
		EntornoPruebas.sql("INSERT INTO ALMACENDOCS (ID, IDEDOCENI, UUID, FECHAENTRADA, NOMBRESI) VALUES (90004, 'DOC_DE_OTRO', 'u90004', SYSDATE, 'OTROSIS')");
		try {
			// OTROSIS owns the document, but the case file belongs to SISEXP, so the check on the
			// case file must refuse the link.
			o.vinculaDocExp("OTROSIS", id, "DOC_DE_OTRO", null);
			org.junit.Assert.fail("expediente ajeno");
		} catch (java.sql.SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no esta autorizado a modificar el expediente"));
		}
	}

	@Test
	public void poneElExpedienteADisposicionEnZIP() throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		AutenticacionSGIFE aut = new AutenticacionSGIFE(SISTEMA, "token");
		String id = nuevoExpediente(o, aut);
		o.crearCarpetaEnExpediente(o.getIDExpedienteByIDENI(id), aut, id, "Anexos");
		// The current version of the case file, read from its row, is the one put at disposal.
		int version = Integer.parseInt(valor("SELECT VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?", id));
		// Modes 0 and 1 must each return a ZIP with at least one entry and leave a lock row for
		// that mode.
		for (int modo = 0; modo <= 1; modo++) {
			ResultadoPuestaDisposicionENI r = o.puestaDisposicion(id, version, modo);
			assertNotNull(r.getZIP());
			int entradas = 0;
			try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(r.getZIP()))) {
				while (z.getNextEntry() != null) {
					entradas++;
				}
			}
			assertTrue("modo " + modo, entradas > 0);
			assertNotNull(valor("SELECT BLOQUEADO_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = ?", id, modo));
		}
	}

	/** Con el XML del expediente ilegible, la puesta a disposici&oacute;n falla y deja el expediente sin bloquear. */
	@Test
	public void unErrorAlGenerarElZIPLlegaAQuienLoPideYLiberaElBloqueo() throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		String id = nuevoExpediente(o, new AutenticacionSGIFE(SISTEMA, "token"));
		int version = Integer.parseInt(valor("SELECT VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?", id));
		// Overwrites the stored case-file XML with a few bytes so that building the ZIP fails in
		// both modes.
		EntornoPruebas.sql("UPDATE ALMACENEXP SET EXP_XML = X'3c6e6f' WHERE IDENI_EXP = '" + id + "'");
		for (int modo = 0; modo <= 1; modo++) {
			try {
				o.puestaDisposicion(id, version, modo);
				org.junit.Assert.fail("modo " + modo);
			} catch (java.sql.SQLException e) {
				// After each failure the lock for that mode must be back at 0.
				assertEquals("0", valor("SELECT BLOQUEADO_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = ?", id, modo));
			}
		}
	}

	@Test
	public void ponerADisposicionEnDiferidoLlamaAlServlet() throws Exception {
		es.cylenia.standin.PuestaDisposicionStandIn servlet = new es.cylenia.standin.PuestaDisposicionStandIn();
		String url = servlet.arrancar();
		// Switches to deferred mode and points both the request URL and the download base at the
		// local servlet; the base is the servlet URL with PuestaDisposicion replaced by
		// descargaPD. The finally block restores synchronous mode and stops the servlet whatever
		// the outcome.
		EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR = 'NO' WHERE CLAVE = 'PD.SINCRONO'",
				"UPDATE CONSTANTES SET VALOR = '" + url + "' WHERE CLAVE = 'PD.URL_SERVIDOR'",
				"UPDATE CONSTANTES SET VALOR = '" + url.replace("PuestaDisposicion", "descargaPD") + "' WHERE CLAVE = 'PD.URL_BASE'");
		try {
			ENIOracleExp o = new ENIOracleExp();
			String id = nuevoExpediente(o, new AutenticacionSGIFE(SISTEMA, "token"));
			o.crearCarpetaEnExpediente(o.getIDExpedienteByIDENI(id), new AutenticacionSGIFE(SISTEMA, "token"), id, "Anexos");
			// Version 1, mode 1: the answer must be deferred, and the servlet must have received
			// exactly one request naming this case file.
			ResultadoPuestaDisposicionENI r = o.puestaDisposicion(id, 1, 1);
			assertTrue(r.isRespuestaDiferida());
			assertEquals(1, servlet.peticiones.size());
			assertEquals(id, servlet.peticiones.get(0).get("idExp"));
			// the servlet has built the ZIP and left the lock done, with the download URL
			assertEquals("3", valor("SELECT BLOQUEADO_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = 1", id));
			// A second request for the same version and mode must return the stored download URL
			// without calling the servlet again, as the unchanged request count shows.
			String descarga = o.puestaDisposicion(id, 1, 1).getURL();
			assertEquals(descarga, valor("SELECT URL_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = 1", id));
			assertEquals(1, servlet.peticiones.size());
			try (ZipInputStream z = new ZipInputStream(new java.net.URL(descarga).openStream())) {
				// The first ZIP entry is the Anexos folder created above.
				assertEquals("Anexos/", z.getNextEntry().getName());
			}
			// an unknown case file is refused
			es.cylenia.core.exceptions.SIAException error = null;
			try {
				// A case file that does not exist must raise SIAException and leave its mode-0
				// lock at 0.
				new ENIOracleExp().puestaDisposicion("ES_E00001_2026_EXP_NOEXISTE", 1, 0);
			} catch (es.cylenia.core.exceptions.SIAException e) {
				error = e;
			}
			assertNotNull(error);
			assertEquals("0", valor("SELECT BLOQUEADO_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = 0", "ES_E00001_2026_EXP_NOEXISTE"));
		} finally {
			EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR = 'SI' WHERE CLAVE = 'PD.SINCRONO'");
			servlet.parar();
		}
	}

	@Test
	public void cambiaLosMetadatosYVuelveAFirmar() throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		AutenticacionSGIFE aut = new AutenticacionSGIFE(SISTEMA, "token");
		String id = nuevoExpediente(o, aut);
		String antes = new String(o.getXMLExpediente(id), "UTF-8");
		// GregorianCalendar counts months from 0, so month 0 here is read back below as -01-; the
		// two interested parties replace the one given at creation.
		TipoMetadatosExp m = new TipoMetadatosExp("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e", id,
				new String[] { "E00001" }, new GregorianCalendar(2020, 0, 15), "SIA1", EnumEstadoExpediente.E01,
				new String[] { "87654321X", "11111111H" }, "META_" + id);
		es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional ma = new es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional();
		ma.setNombre("asunto");
		ma.setValor("Licencia de obras");
		es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales mas = new es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales();
		mas.setMetadatoAdicional(new es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional[] { ma });
		// Changing the metadata rewrites the interested-party and additional-metadata rows and
		// signs the XML again, so the XML differs from before.
		o.cambiarMetadatosExpediente(aut, id, m, mas);
		long idExp = o.getIDExpedienteByIDENI(id);
		assertEquals("2", valor("SELECT COUNT(*) FROM EXP_INTERESADO WHERE IDEXP = ?", idExp));
		assertEquals("Licencia de obras", valor("SELECT VALOR FROM EXP_METADATOS_ADICIONALES WHERE IDEXP = ? AND CLAVE = 'asunto'", idExp));
		assertTrue(valor("SELECT FECHAAPERTURAEXPED FROM ALMACENEXP WHERE ID = ?", idExp).startsWith("2020-01-15"));
		String despues = new String(o.getXMLExpediente(id), "UTF-8");
		assertTrue(despues, despues.contains("87654321X") && despues.contains("SignatureValue") && !despues.equals(antes));
		// sin interesados en la peticion (el servicio los recibe como lista vacia) se conservan los guardados, tambien en el XML
		m.setInteresado(new String[0]);
		o.cambiarMetadatosExpediente(aut, id, m, null);
		assertTrue(new String(o.getXMLExpediente(id), "UTF-8").contains("87654321X"));
	}

	/** Un error de la base de datos al leer las filas (aqu&iacute; en la segunda) llega a quien consulta, no una parte de las filas. */
	@Test(expected = java.sql.SQLException.class)
	public void unErrorAlLeerLasFilasLlegaAQuienConsulta() throws Exception {
		try (Connection c = EntornoPruebas.baseDatos().getConnection()) {
			// Lazy query execution makes H2 compute rows as they are read, so the failing cast
			// surfaces while rows are being fetched rather than when the query runs.
			c.createStatement().execute("SET LAZY_QUERY_EXECUTION TRUE");
			// '1' casts to an integer, while 'dos' fails on the second row.
			new SiaBD(c).consultaSql("SELECT CAST(V AS INT) N FROM (VALUES ('1'), ('dos')) T(V)");
		}
	}

	/** Un procedimiento que no se puede ejecutar llega a quien lo llama como SQLException. */
	@Test(expected = java.sql.SQLException.class)
	public void unProcedimientoQueFallaLlegaAQuienLoLlama() throws Exception {
		try (Connection c = EntornoPruebas.baseDatos().getConnection()) {
			// Passes null, a procedure name that does not exist, an empty parameter list and 0;
			// the test's expected attribute requires a SQLException to come out.
			new SiaBD(c).ejecutarProcedimiento(null, "NO_EXISTE", new java.util.ArrayList(), 0);
		}
	}
}
