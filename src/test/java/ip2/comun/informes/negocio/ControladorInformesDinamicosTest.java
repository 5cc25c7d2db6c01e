/*
 * Exercises ControladorInformesDinamicos end to end against the EntornoPruebas environment. A
 * class-level setup creates an output directory under target and points the report-root and export
 * parameters at it. It also seeds TBVENTAS9 with two rows. Each test builds an Informe from one
 * kind of source (SQL text, a bean collection, bound parameters, a CSV file, an XML file with a
 * JRXML template, or a MetaEstructura query), calls generarInformeAFichero with a format,
 * directory and base name, then reads the written file back. Some tests instead check template
 * registration in TBPLANTILLAS or the column styling applied by DJHelper.
 */
package ip2.comun.informes.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Dynamic reports: an Informe model filled from SQL turned into a DynamicJasper report and
 * exported to every format.
 */
public class ControladorInformesDinamicosTest {

	/**
	 * Output directory shared by every test. It is set once in datos and used both as the export
	 * path and to find the written files.
	 */
	static File dir;

	@BeforeClass
	public static void datos() throws Exception {
		EntornoPruebas.iniciar();
		dir = new File("target/informes9");
		// mkdirs returns false when the directory already exists; the result is ignored, so later
		// runs reuse it.
		dir.mkdirs();
		// Both values end in '/', like the directory argument every test passes to
		// generarInformeAFichero.
		EntornoPruebas.parametro("DIR_RAIZ_REC_INF", dir.getAbsolutePath() + "/");
		EntornoPruebas.parametro("DIR_EXPORT", dir.getAbsolutePath() + "/");
		// The DELETE after CREATE IF NOT EXISTS makes every run start from exactly Madrid 120.50
		// and Soria 30.25; later filters rely on these numbers (IMPORTE > 30.5 and IMPORTE > 100
		// both keep only Madrid).
		EntornoPruebas.sql("CREATE TABLE IF NOT EXISTS TBVENTAS9 (PROVINCIA VARCHAR2(30), IMPORTE NUMBER(10,2))",
				"DELETE FROM TBVENTAS9",
				"INSERT INTO TBVENTAS9 VALUES ('Madrid', 120.50)",
				"INSERT INTO TBVENTAS9 VALUES ('Soria', 30.25)");
	}

	/**
	 * Builds a SQL-backed Informe with the texts "Ventas" and "Por provincia". The LinkedHashMap
	 * keeps insertion order, so PROVINCIA is the first column and IMPORTE the second, keyed by the
	 * SELECT's column names.
	 */
	private static Informe informe(String sql) {
		LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
		columnas.put("PROVINCIA", new Columna("Provincia"));
		columnas.put("IMPORTE", new Columna("Importe"));
		return new Informe(new StringBuffer(sql), "Ventas", "Por provincia", new Tabla(columnas));
	}

	@Test
	public void informeDesdeSqlSeExportaATodosLosFormatos() throws Exception {
		// A fresh Informe and controller for each format, so no state from one export reaches the
		// next. Each run writes ventas.<formato>, overwriting any earlier file.
		for (String formato : new String[] {"pdf", "html", "rtf", "xls", "csv", "xml"}) {
			ControladorInformesDinamicos c = new ControladorInformesDinamicos(informe("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 ORDER BY PROVINCIA"));
			c.generarInformeAFichero(formato, dir.getAbsolutePath() + "/", "ventas");
			File f = new File(dir, "ventas." + formato);
			// The format is the assertion message, so a failure names the export that produced no
			// file or an empty one.
			assertTrue(formato, f.isFile() && f.length() > 0);
		}
		// CSV output is read as windows-1252, as in every CSV check of this class.
		String csv = new String(Files.readAllBytes(new File(dir, "ventas.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Madrid") && csv.contains("Soria"));
		// ISO-8859-1 maps each byte to one char, so the check compares the raw %PDF header bytes.
		assertTrue(new String(Files.readAllBytes(new File(dir, "ventas.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
	}

	/** A file name ending in the format's letters still gets the extension. */
	@Test
	public void nombreAcabadoEnElFormatoLlevaExtension() throws Exception {
		// Deleted first, so the isFile check below proves this run wrote the file. The base name
		// ends in the letters csv, yet the expected name still has the .csv extension.
		new File(dir, "ventascsv.csv").delete();
		new ControladorInformesDinamicos(informe("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9")).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "ventascsv");
		assertTrue(new File(dir, "ventascsv.csv").isFile());
	}

	/** A header of a report built from the default report is its own: changing it leaves the default as it was. */
	@Test
	public void cabeceraDelInformePorDefectoNoSeComparte() throws Exception {
		// The Boolean.TRUE result is the default that gets the header. The no-argument call below
		// gives a report built from it; the width 300 seen there shows that the header reached it.
		Informe porDefecto = Informe.getInformePorDefecto(Boolean.TRUE);
		porDefecto.addCabecera(new Cabecera("Ventas", AlineacionBandaHorizontal.IZQUIERDA, 300));
		try {
			Cabecera copia = Informe.getInformePorDefecto().getCabeceras().iterator().next();
			// getWidth returns an Integer, hence Integer.valueOf for an object-to-object
			// comparison.
			assertEquals(Integer.valueOf(300), copia.getAutoText().getWidth());
			copia.setAlineacionBandaHorizontal(AlineacionBandaHorizontal.DERECHA);
			assertEquals(AlineacionBandaHorizontal.IZQUIERDA, porDefecto.getCabeceras().iterator().next().getAlineacionBandaHorizontal());
		} finally {
			// Cleared in finally, so later reads of the default report do not see this header even
			// when an assertion fails.
			porDefecto.getCabeceras().clear();
		}
	}

	/** A query without rows gives a report that says so. */
	@Test
	public void informeSinFilasLoIndica() throws Exception {
		// WHERE 1 = 0 returns no rows while keeping the SELECT's columns, so the report still has
		// its layout.
		new ControladorInformesDinamicos(informe("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 WHERE 1 = 0")).generarInformeAFichero("pdf", dir.getAbsolutePath() + "/", "vacio");
		// iText extracts the text of the first page of the written PDF, where the empty-data
		// message must appear.
		String texto = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(new File(dir, "vacio.pdf").getAbsolutePath()), 1);
		assertTrue(texto, texto.contains("No hay datos que mostrar"));
		assertFalse(texto.contains("Madrid"));
	}

	/** A report filled from a collection of beans, its columns taken from the beans. */
	@Test
	public void informeDesdeColeccionDeBeans() throws Exception {
		// Each Venta exposes provincia and unidades through getters; Teruel and Lugo appear in no
		// other test's data.
		java.util.List<Venta> ventas = java.util.Arrays.asList(new Venta("Teruel", 7), new Venta("Lugo", 9));
		// Only a data source is given: no SQL text and no Tabla.
		Informe inf = new Informe(new ip2.comun.informes.accesobd.OrigenDatosBeanCollection(ventas));
		new ControladorInformesDinamicos(inf).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "beans");
		String csv = new String(Files.readAllBytes(new File(dir, "beans.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Teruel") && csv.contains("Lugo"));
	}

	/** The report is written as a JRXML template (and registered), then compiled and filled by JasperReports from it. */
	@Test
	public void plantillaJrxmlSeEscribeYSeCompila() throws Exception {
		File jrxml = new File(dir, "ventas.jrxml");
		// an application template is redefined over its existing file
		Files.write(jrxml.toPath(), new byte[0]);
		Informe inf = informe("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 ORDER BY PROVINCIA");
		// Names the template "ventas", its directory (with trailing '/') and the file ventas.jrxml
		// that generation writes and registers.
		inf.setPlantillaDestino(new PlantillaInforme("ventas", new StringBuffer(dir.getAbsolutePath() + "/"), "ventas.jrxml"));
		new ControladorInformesDinamicos(inf).generarInformeAFichero("xml", dir.getAbsolutePath() + "/", "conPlantilla");
		// The file created empty above must now hold a document with a jasperReport element.
		assertTrue(jrxml.isFile() && new String(Files.readAllBytes(jrxml.toPath()), "windows-1252").contains("<jasperReport"));
		// The count of 1 expects a single TBPLANTILLAS row for the name.
		assertEquals(1L, ((Number) EntornoPruebas.valor("SELECT COUNT(*) FROM TBPLANTILLAS WHERE NOMPTLL = 'ventas'")).longValue());
		// the registered template is found again through the templates facade
		PlantillasInformesNegocio plantillas = new PlantillasInformesNegocio();
		assertTrue(plantillas.getNombresPlantillasPropiedadAplicacion().contains("ventas"));
		assertEquals("ventas", plantillas.getPlantillaConVersiones("ventas").getNombrePlantilla());
		// by user and group: demo has none in a group without templates
		assertTrue(plantillas.getPlantillas(Long.valueOf(101), "VENTAS9").isEmpty());

		// This second Informe uses the file just written as its template, so the compile-and-fill
		// path is fed by the output checked above.
		Informe desdePlantilla = new Informe(new ip2.comun.informes.accesobd.OrigenDatosBD(new StringBuffer("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 ORDER BY PROVINCIA")), jrxml);
		new ControladorInformesDinamicos(desdePlantilla).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "compilado");
		String csv = new String(Files.readAllBytes(new File(dir, "compilado.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Madrid") && csv.contains("Soria"));
	}

	/** SQL parameters are bound with their value: a decimal keeps its decimals, a timestamp its time. */
	@Test
	public void parametrosDeLaSentenciaSeVinculanConSuValor() throws Exception {
		// The values bind to the ? placeholders in list order: the Double to the first and the
		// Timestamp to the second.
		java.util.LinkedList<Object> valores = new java.util.LinkedList<Object>();
		valores.add(Double.valueOf(30.5));
		// The current time is after 2000-01-01 10:00, so the second condition holds for every row;
		// it only checks that a timestamp binds.
		valores.add(new java.sql.Timestamp(System.currentTimeMillis()));
		Informe inf = new Informe(new ip2.comun.informes.accesobd.OrigenDatosBD(new StringBuffer(
				"SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 WHERE IMPORTE > ? AND ? > TIMESTAMP '2000-01-01 10:00:00' ORDER BY PROVINCIA"), valores));
		LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
		columnas.put("PROVINCIA", new Columna("Provincia"));
		columnas.put("IMPORTE", new Columna("Importe"));
		// Takes the map directly, whereas the informe helper wraps it in a Tabla.
		inf.setTabla(columnas);
		new ControladorInformesDinamicos(inf).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "parametros");
		String csv = new String(Files.readAllBytes(new File(dir, "parametros.csv").toPath()), Charset.forName("windows-1252"));
		// 30.25 is below 30.5 (bound as 30 it would be above)
		assertTrue(csv, csv.contains("Madrid") && !csv.contains("Soria"));
	}

	/** A report filled from a CSV file, with the columns of its header. */
	@Test
	public void informeDesdeFicheroCsv() throws Exception {
		File datos = new File(dir, "origen.csv");
		// The header line gives the column names. "León" adds a non-ASCII character, written as
		// UTF-8.
		Files.write(datos.toPath(), "PROVINCIA,IMPORTE\nCuenca,11\nLeón,12\n".getBytes("UTF-8"));
		Informe inf = new Informe(new ip2.comun.informes.accesobd.OrigenDatosCSV(datos));
		LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
		columnas.put("PROVINCIA", new Columna("Provincia"));
		columnas.put("IMPORTE", new Columna("Importe"));
		inf.setTabla(columnas);
		new ControladorInformesDinamicos(inf).generarInformeAFichero("html", dir.getAbsolutePath() + "/", "desdeCsv");
		// HTML is read as UTF-8. "Provincia" is the Columna label, not a data value, so the Tabla
		// labels are shown to be used.
		String html = new String(Files.readAllBytes(new File(dir, "desdeCsv.html").toPath()), "UTF-8");
		assertTrue(html, html.contains("Cuenca") && html.contains("Provincia"));
	}

	/** A report filled from an XML file through a template whose fields name their XPath. */
	@Test
	public void informeDesdeFicheroXml() throws Exception {
		File datos = new File(dir, "origen.xml");
		// A single venta element, so the XPath /venta/provincia matches one record.
		Files.write(datos.toPath(), "<venta><provincia>Huesca</provincia><importe>5</importe></venta>".getBytes("UTF-8"));
		File jrxml = new File(dir, "xml.jrxml");
		// A minimal template: one String field whose fieldDescription is its XPath, printed in a
		// 20-unit-high detail band.
		Files.write(jrxml.toPath(), ("<!DOCTYPE jasperReport PUBLIC \"-//JasperReports//DTD Report Design//EN\" \"http://jasperreports.sourceforge.net/dtds/jasperreport.dtd\">"
				+ "<jasperReport name=\"xml\"><field name=\"provincia\" class=\"java.lang.String\"><fieldDescription>/venta/provincia</fieldDescription></field>"
				+ "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/>"
				+ "<textFieldExpression class=\"java.lang.String\">$F{provincia}</textFieldExpression></textField></band></detail></jasperReport>").getBytes("UTF-8"));
		Informe inf = new Informe(new ip2.comun.informes.accesobd.OrigenDatosXML(datos), jrxml);
		new ControladorInformesDinamicos(inf).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "desdeXml");
		String csv = new String(Files.readAllBytes(new File(dir, "desdeXml.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Huesca"));
	}

	/** A report filled from a MetaEstructura query: its columns and SQL come from the table's metadata. */
	@Test
	public void informeDesdeConsultaMetaEstructura() throws Exception {
		// Shared start of the TBATRIBUTOSTABLA INSERT; each row below appends its value tuple in
		// this column order.
		String atributoTabla = "INSERT INTO TBATRIBUTOSTABLA (CODPROP, CODTB, NUMORDEDPROP, INDCON, INDFIL, INDORD, INDACTATRTB, INDTPATRTB, INDINTTXT,"
				+ " INDOBLATRTB, INDCONDFT, INDORDDFT, INDPROPFILDFT, INDFORMMIL, INDFORMDEC, INDDEN, INDACTFILSMB) VALUES ";
		// Child rows go before their parents, so reruns start clean. It then registers TBVENTAS9
		// and its two attributes, PROVINCIA and IMPORTE, each with one TBATRIBUTOSTABLA row.
		EntornoPruebas.sql("DELETE FROM TBATRIBUTOSTABLA WHERE CODTB = 'TBVENTAS9'", "DELETE FROM TBTABLAS WHERE CODTB = 'TBVENTAS9'",
				"DELETE FROM TBATRIBUTOS WHERE CODPROP IN ('PROVINCIA', 'IMPORTE')",
				"INSERT INTO TBTABLAS (CODTB, DENAB, INDTPGESTB) VALUES ('TBVENTAS9', 'Ventas', 'M')",
				"INSERT INTO TBATRIBUTOS (CODPROP, DENLG, DENAB, DENMAB, FORMPROP, LONGPROP, INDLONGFIJA, NUMDECPROP, TIPOPROPIEDAD) VALUES ('PROVINCIA', 'Provincia', 'Provincia', 'Prov.', 'A', 30, '0', 0, 'S')",
				"INSERT INTO TBATRIBUTOS (CODPROP, DENLG, DENAB, DENMAB, FORMPROP, LONGPROP, INDLONGFIJA, NUMDECPROP, TIPOPROPIEDAD) VALUES ('IMPORTE', 'Importe', 'Importe', 'Imp.', 'N', 10, '0', 2, 'S')",
				atributoTabla + "('PROVINCIA', 'TBVENTAS9', 1, '1', '1', '1', '1', 'C', '0', '1', '1', '1', '1', '0', '0', '0', '0')",
				atributoTabla + "('IMPORTE', 'TBVENTAS9', 2, '1', '1', '1', '1', 'N', '0', '0', '1', '0', '1', '0', '0', '0', '0')");
		// The condition IMPORTE > 100 keeps Madrid (120.50) and drops Soria (30.25), which the CSV
		// check relies on.
		ip2.comun.estructuras.negocio.metadatos.Consulta consulta = new ip2.comun.estructuras.negocio.metadatos.Consulta(
				"TBVENTAS9", "TBVENTAS9.PROVINCIA|TBVENTAS9.IMPORTE", "", "TBVENTAS9.PROVINCIA", "", "", "TBVENTAS9.IMPORTE > 100");
		// prepared as the filter screens do it, which hand its metadata on
		ip2.comun.estructuras.negocio.metadatos.MetaDatos metaDatos = ip2.comun.estructuras.utilidades.Utilidades.prepararConsulta(consulta, null);
		Informe inf = new Informe(new ip2.comun.informes.accesobd.OrigenDatosMetaEstructura(consulta, null, metaDatos, Boolean.FALSE));
		new ControladorInformesDinamicos(inf).generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "desdeME");
		String csv = new String(Files.readAllBytes(new File(dir, "desdeME.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Madrid") && !csv.contains("Soria"));
	}

	/** A null group lists the templates of every group, and a withdrawn version is read as withdrawn. */
	@Test
	public void plantillasDeCualquierGrupoConVersionDeBaja() throws Exception {
		// An empty file exists at the path both version rows point to.
		Files.write(new File(dir, "grupo9.jrxml").toPath(), new byte[0]);
		// Each use appends the INDBAJA value, so grupo9 gets two versions at the same file: one
		// inserted with '1' and one with '0'.
		String version = "INSERT INTO TBVERSPLANTILLAS (IDPTLL, NOMFICHPTLL, RUTAPTLL, INDBAJA) SELECT IDPTLL, 'grupo9.jrxml', '" + dir.getAbsolutePath() + "/', ";
		// The owner -1 is the user passed to getPlantillas below; the group G9 is found only
		// because the group argument there is null.
		EntornoPruebas.sql("DELETE FROM TBVERSPLANTILLAS WHERE IDPTLL IN (SELECT IDPTLL FROM TBPLANTILLAS WHERE NOMPTLL = 'grupo9')",
				"DELETE FROM TBPLANTILLAS WHERE NOMPTLL = 'grupo9'",
				"INSERT INTO TBPLANTILLAS (NOMPTLL, IDUSUPROP, IDGRUPPTLL, INDBAJA) VALUES ('grupo9', -1, 'G9', '0')",
				version + "'1' FROM TBPLANTILLAS WHERE NOMPTLL = 'grupo9'", version + "'0' FROM TBPLANTILLAS WHERE NOMPTLL = 'grupo9'");
		PlantillasInformesNegocio plantillas = new PlantillasInformesNegocio();
		assertTrue(plantillas.getPlantillas(-1L, null).stream().anyMatch(p -> "grupo9".equals(p.getNombrePlantilla())));
		// The test expects get(0) to be the version inserted with INDBAJA '1'.
		assertTrue(plantillas.getPlantillaConVersiones("grupo9").getVersionesPlantilla().get(0).getIndicadorBaja());
	}

	/** A column of dates kept as text (yyyyMMdd) carries the record count. */
	@Test
	public void recuentoEnColumnaDeFechasEnTexto() throws Exception {
		// The column is marked as a date (type 'F') and totals by counting records.
		Columna fecha = new Columna("Fecha");
		fecha.setTipoDatoME('F');
		fecha.setOperacionTotalizadora(OperacionTotalizadora.RECUENTO);
		LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
		columnas.put("PROVINCIA", new Columna("Provincia"));
		columnas.put("FECHA", fecha);
		// FECHA is the literal '20240105' on each of the two TBVENTAS9 rows.
		new ControladorInformesDinamicos(new Informe(new StringBuffer("SELECT PROVINCIA, '20240105' FECHA FROM TBVENTAS9"), "Fechas", "", new Tabla(columnas)))
				.generarInformeAFichero("csv", dir.getAbsolutePath() + "/", "fechas");
		String csv = new String(Files.readAllBytes(new File(dir, "fechas.csv").toPath()), Charset.forName("windows-1252"));
		// Two rows give a count of 2; ";2" expects it right after a CSV separator.
		assertTrue(csv, csv.contains(";2"));
	}

	/** An amount whose field asks for no thousands separator is shown without one. */
	@Test
	public void importeSinSeparadorDeMiles() {
		// A numeric amount ('N', setImporte true) with thousands formatting turned off.
		ip2.comun.estructuras.negocio.metadatos.MetaPropiedad importe = new ip2.comun.estructuras.negocio.metadatos.MetaPropiedad();
		importe.setFormato('N');
		importe.setImporte(true);
		importe.setFormatoMiles(false);
		Columna columna = new Columna("Importe");
		// Starts from the default detail style; the helper then sets the pattern checked below.
		columna.setEstiloDetalleColumna(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		DJHelper.setEstiloColumnaFromMetaPropiedad(columna, importe);
		// The pattern has no grouping separator and two fixed decimals.
		assertEquals("#####0.00", columna.getEstiloDetalleColumna().getPatronDato());
	}

	/**
	 * An immutable bean used as the row source of the bean-collection test; its getters give
	 * provincia and unidades.
	 */
	public static class Venta {
		private final String provincia;
		private final Integer unidades;
		public Venta(String provincia, int unidades) { this.provincia = provincia; this.unidades = unidades; }
		public String getProvincia() { return provincia; }
		public Integer getUnidades() { return unidades; }
	}
}
