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

	static File dir;

	@BeforeClass
	public static void datos() throws Exception {
		EntornoPruebas.iniciar();
		dir = new File("target/informes9");
		dir.mkdirs();
		EntornoPruebas.parametro("DIR_RAIZ_REC_INF", dir.getAbsolutePath() + "/");
		EntornoPruebas.parametro("DIR_EXPORT", dir.getAbsolutePath() + "/");
		EntornoPruebas.sql("CREATE TABLE IF NOT EXISTS TBVENTAS9 (PROVINCIA VARCHAR2(30), IMPORTE NUMBER(10,2))",
				"DELETE FROM TBVENTAS9",
				"INSERT INTO TBVENTAS9 VALUES ('Madrid', 120.50)",
				"INSERT INTO TBVENTAS9 VALUES ('Soria', 30.25)");
	}

	private static Informe informe(String sql) {
		LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
		columnas.put("PROVINCIA", new Columna("Provincia"));
		columnas.put("IMPORTE", new Columna("Importe"));
		return new Informe(new StringBuffer(sql), "Ventas", "Por provincia", new Tabla(columnas));
	}

	@Test
	public void informeDesdeSqlSeExportaATodosLosFormatos() throws Exception {
		for (String formato : new String[] {"pdf", "html", "rtf", "xls", "csv", "xml"}) {
			ControladorInformesDinamicos c = new ControladorInformesDinamicos(informe("SELECT PROVINCIA, IMPORTE FROM TBVENTAS9 ORDER BY PROVINCIA"));
			c.generarInformeAFichero(formato, dir.getAbsolutePath() + "/", "ventas");
			File f = new File(dir, "ventas." + formato);
			assertTrue(formato, f.isFile() && f.length() > 0);
		}
		String csv = new String(Files.readAllBytes(new File(dir, "ventas.csv").toPath()), Charset.forName("windows-1252"));
		assertTrue(csv, csv.contains("Madrid") && csv.contains("Soria"));
		assertTrue(new String(Files.readAllBytes(new File(dir, "ventas.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
	}
}
