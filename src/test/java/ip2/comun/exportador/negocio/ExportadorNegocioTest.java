/*
 * Exports TBEXPORT9, a table that BeforeClass fills with two rows, through ExportadorNegocio. SQL
 * queries are written to a file in each format, bean collections go to a ZIP, and a designed
 * report goes through JasperReports. Each output is read back to check its content or its file
 * signature. DIR_EXPORT is set first, because the names returned by exportarColeccionAAccess and
 * getNombreFicheroConRutaExportacion resolve inside it.
 */
package ip2.comun.exportador.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

/** Export of SQL queries to CSV, XLS, XML, PDF and RTF (XSL-FO through FOP), and of collections to the Access ZIP. */
public class ExportadorNegocioTest {

	/**
	 * Output folder, also set as DIR_EXPORT.
	 */
	static File dir = new File("target/exportaciones9");

	@BeforeClass
	public static void datos() throws Exception {
		dir.mkdirs();
		EntornoPruebas.parametro("DIR_EXPORT", dir.getAbsolutePath());
		// IF NOT EXISTS followed by DELETE leaves two known rows on every run: Madrid 120.50 and
		// Soria 30.25.
		EntornoPruebas.sql("CREATE TABLE IF NOT EXISTS TBEXPORT9 (PROVINCIA VARCHAR2(30), IMPORTE NUMBER(10,2))",
				"DELETE FROM TBEXPORT9", "INSERT INTO TBEXPORT9 VALUES ('Madrid', 120.5)", "INSERT INTO TBEXPORT9 VALUES ('Soria', 30.25)");
	}

	/**
	 * Writes ventas.<format in lower case> for one query and checks that the file is not empty. It
	 * returns the bytes read as ISO-8859-1, so that binary formats can be checked by their leading
	 * characters.
	 */
	private static String exportar(String formato) throws Exception {
		File f = new File(dir, "ventas." + formato.toLowerCase());
		ArrayList<TOConsultaSql> consultas = new ArrayList<TOConsultaSql>();
		consultas.add(new TOConsultaSql("SELECT PROVINCIA, IMPORTE FROM TBEXPORT9 ORDER BY PROVINCIA"));
		new ExportadorNegocio().exportarSql(formato, f.getAbsolutePath(), consultas);
		assertTrue(formato, f.length() > 0);
		return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
	}

	@Test
	public void consultaSqlSeExportaACadaFormato() throws Exception {
		String csv = exportar("CSV");
		assertTrue(csv, csv.contains("Madrid") && csv.contains("Soria"));
		String xml = exportar("XML");
		assertTrue(xml, xml.contains("<registro") && xml.contains("Soria"));
		// PDF and RTF are checked only by their signatures.
		assertTrue(exportar("PDF").startsWith("%PDF"));
		assertTrue(exportar("RTF").startsWith("{\\rtf"));
		exportar("XLS");
		// The XLS is opened with POI and must have at least two rows.
		org.apache.poi.hssf.usermodel.HSSFWorkbook libro = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.FileInputStream(new File(dir, "ventas.xls")));
		assertTrue(libro.getSheetAt(0).getPhysicalNumberOfRows() >= 2);
	}

	@Test
	public void coleccionesSeExportanAlZipDeAccess() throws Exception {
		HashMap<String, Collection<? extends Object>> datos = new HashMap<String, Collection<? extends Object>>();
		// Provincia's getNombre and getCodigo give the table's columns.
		datos.put("PROVINCIAS", Arrays.asList(new Provincia("Madrid", 28), new Provincia("Soria", 42)));
		ExportadorNegocio exportador = new ExportadorNegocio();
		// Returns a file name that getNombreFicheroConRutaExportacion resolves to a path under
		// DIR_EXPORT.
		String nombre = exportador.exportarColeccionAAccess("MDB", datos);
		Set<String> entradas = new HashSet<String>();
		try (ZipFile zip = new ZipFile(exportador.getNombreFicheroConRutaExportacion(nombre))) {
			for (java.util.Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
				entradas.add(e.nextElement().getName());
			// Each collection becomes an entry named after its map key plus .csv.
			String csv = new String(zip.getInputStream(zip.getEntry("PROVINCIAS.csv")).readAllBytes(), "ISO-8859-1");
			assertTrue(csv, csv.contains("Soria"));
		}
		assertTrue(entradas.toString(), entradas.containsAll(Arrays.asList("PROVINCIAS.csv", "METAINF.TXT", "consultas.mdb", "LEEME.TXT")));
	}

	/** A join's two columns of the same name each keep their own value, and a text with a line break stays in its record. */
	@Test
	public void columnasHomonimasYSaltosDeLineaEnCsv() throws Exception {
		File f = new File(dir, "join.csv");
		ArrayList<TOConsultaSql> consultas = new ArrayList<TOConsultaSql>();
		// A self-join giving a single row pair, with two columns both named PROVINCIA and a text
		// built around CHR(10).
		consultas.add(new TOConsultaSql("SELECT A.PROVINCIA, B.PROVINCIA, 'uno' || CHR(10) || 'dos' FROM TBEXPORT9 A, TBEXPORT9 B"
				+ " WHERE A.PROVINCIA = 'Madrid' AND B.PROVINCIA = 'Soria'"));
		new ExportadorNegocio().exportarSql("CSV", f.getAbsolutePath(), consultas);
		String csv = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
		// The expected record is Madrid;Soria;"unodos". The separator is ';', each same-named
		// column keeps its own value, and the third value is quoted with its line break removed.
		assertTrue(csv, csv.contains("Madrid;Soria;\"unodos\""));
	}

	/** A query whose data holds a null (no minimum amount) keeps each later value on its own parameter. */
	@Test
	public void datoNuloEnLaConsultaSql() throws Exception {
		File f = new File(dir, "nulo.csv");
		// The first bind value is null and the second is Soria. NVL turns the null into 0, so only
		// the PROVINCIA condition filters, giving Soria and not Madrid.
		ArrayList<Object> datos = new ArrayList<Object>(Arrays.asList(null, "Soria"));
		ArrayList<TOConsultaSql> consultas = new ArrayList<TOConsultaSql>();
		consultas.add(new TOConsultaSql("SELECT PROVINCIA FROM TBEXPORT9 WHERE IMPORTE >= NVL(?, 0) AND PROVINCIA = ?", datos));
		new ExportadorNegocio().exportarSql("CSV", f.getAbsolutePath(), consultas);
		String csv = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
		assertTrue(csv, csv.contains("Soria") && !csv.contains("Madrid"));
	}

	/** A serializable bean's static serial version is no column of its table. */
	@Test
	public void beanSerializableSeExportaAlZipDeAccess() throws Exception {
		HashMap<String, Collection<? extends Object>> datos = new HashMap<String, Collection<? extends Object>>();
		datos.put("CODIGOS", Arrays.asList(new Codigo()));
		ExportadorNegocio exportador = new ExportadorNegocio();
		try (ZipFile zip = new ZipFile(exportador.getNombreFicheroConRutaExportacion(exportador.exportarColeccionAAccess("MDB", datos)))) {
			String csv = new String(zip.getInputStream(zip.getEntry("CODIGOS.csv")).readAllBytes(), "ISO-8859-1");
			// The header holds just valor, then CRLF and A1, so serialVersionUID gives no column.
			assertTrue(csv, csv.startsWith("valor\r\nA1"));
		}
	}

	/** Export through JasperReports: the dynamic report the caller designed, written to DIR_EXPORT. */
	@Test
	public void exportacionViaJasperReports() throws Exception {
		// A LinkedHashMap keeps the columns in insertion order.
		java.util.LinkedHashMap<String, ip2.comun.informes.negocio.Columna> columnas = new java.util.LinkedHashMap<String, ip2.comun.informes.negocio.Columna>();
		columnas.put("PROVINCIA", new ip2.comun.informes.negocio.Columna("Provincia"));
		ip2.comun.informes.negocio.Informe informe = new ip2.comun.informes.negocio.Informe(new StringBuffer("SELECT PROVINCIA FROM TBEXPORT9 ORDER BY PROVINCIA"),
				"Provincias", "", new ip2.comun.informes.negocio.Tabla(columnas));
		ip2.comun.informes.negocio.FicheroResultante fichero = new ip2.comun.informes.negocio.FicheroResultante();
		fichero.setNombre("viaJR");
		fichero.setFormato("csv");
		informe.setFicheroResultante(fichero);
		ExportadorNegocio exportador = new ExportadorNegocio();
		exportador.setInformeDinamico(informe);
		// Called with format csv, null second argument, target path resolved in DIR_EXPORT, and
		// Boolean.FALSE.
		exportador.exportarViaJR("csv", null, exportador.getNombreFicheroConRutaExportacion("viaJR.csv"), Boolean.FALSE);
		File f = new File(exportador.getNombreFicheroConRutaExportacion("viaJR.csv"));
		// Read as windows-1252 to match the report's output encoding.
		String csv = new String(Files.readAllBytes(f.toPath()), "windows-1252");
		assertTrue(csv, csv.contains("Madrid") && csv.contains("Soria"));
	}

	/** The super-structure query of the export: the countries grouped through the GROUP BY consultor, its SQL and column titles. */
	@Test
	public void consultaDeSuperestructuraDaSuSqlYTitulos() throws Exception {
		// The filter text TBGESDOCPAISES.CODPAIS<>YU becomes a bind parameter, so getParametros
		// gives just YU.
		ip2.comun.exportador.control.SpceHelper spce = new ip2.comun.exportador.control.SpceHelper("TBGESDOCPAISES.CODPAIS", "TBGESDOCPAISES.CODPAIS<>YU",
				"TBGESDOCPAISES.TAMNUMCTA", "", "SEPAISES", "F", true, null, null, "", "", "");
		// The consultor is passed as a class name.
		spce.procesarConsulta("ip2.comun.consultores.negocio.ConsultorGroupBy");
		String sql = spce.getSQL();
		assertTrue(sql, sql.contains("TBGESDOCPAISES") && sql.toUpperCase().contains("GROUP BY"));
		// The titles for the CODPAIS and TAMNUMCTA columns are Código and Long. cuenta.
		assertEquals(Arrays.asList("Código", "Long. cuenta"), spce.getConsultaSQL().getTitulosColumnas());
		assertEquals(Arrays.asList("YU"), new ArrayList<Object>(spce.getParametros()));
	}

	/**
	 * Bean whose only instance getter is getValor, so its CSV must hold just the valor column.
	 */
	public static class Codigo implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		private final String valor = "A1";
		public String getValor() { return valor; }
	}

	/**
	 * Two-property row bean for the collection export.
	 */
	public static class Provincia {
		private final String nombre;
		private final int codigo;
		public Provincia(String nombre, int codigo) { this.nombre = nombre; this.codigo = codigo; }
		public String getNombre() { return nombre; }
		public int getCodigo() { return codigo; }
	}
}
