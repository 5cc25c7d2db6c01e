/*
 * Runs the hierarchy transformer through its main for the structure SEGEO. It then reads back,
 * over plain JDBC on the URL under BD in config/transformador.properties, the expanded rows of
 * TBJEREXP and the joins of TBJERJOIN.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * TransformadorJerarquico from its main, on the database of config/transformador.properties (H2 with the FRACC
 * schema and the seeded hierarchy SEGEO: country and province joined by CODPAIS).
 */
public class TransformadorJerarquicoTest {

	@Test
	public void expandeLaJerarquiaYSusJoins() throws Exception {
		// Each row pairs a pivot table with a related table and one property: 2 pivots × 2 tables
		// × 2 properties gives the 8 rows expected below.
		TransformadorJerarquico.main(new String[] { "SEGEO" });
		Properties p = new Properties();
		p.load(TransformadorJerarquico.class.getResourceAsStream("/config/transformador.properties"));
		try (Connection c = DriverManager.getConnection(p.getProperty("BD")); Statement st = c.createStatement()) {
			List<String> filas = new ArrayList<String>();
			try (ResultSet rs = st.executeQuery("SELECT CODPVTE, CODTBREL, CODPROP FROM TBJEREXP WHERE CODSE = 'SEGEO' ORDER BY 1, 2, 3")) {
				while (rs.next()) {
					filas.add(rs.getString(1) + "/" + rs.getString(2) + "/" + rs.getString(3));
				}
			}
			List<String> joins = new ArrayList<String>();
			try (ResultSet rs = st.executeQuery("SELECT CODPVTE, CODTBREL, CLAUJOIN FROM TBJERJOIN WHERE CODSE = 'SEGEO' ORDER BY 1, 2")) {
				while (rs.next()) {
					joins.add(rs.getString(1) + "/" + rs.getString(2) + "/" + rs.getString(3));
				}
			}
			assertEquals("[TBPAIS/TBPAIS/CODPAIS, TBPAIS/TBPAIS/DESPAIS, TBPAIS/TBPROV/CODPAIS, TBPAIS/TBPROV/CODPROV, TBPROV/TBPAIS/CODPAIS, TBPROV/TBPAIS/DESPAIS, TBPROV/TBPROV/CODPAIS, TBPROV/TBPROV/CODPROV]", filas.toString());
			// A join is stored only between different tables, once in each direction.
			assertEquals("[TBPAIS/TBPROV/TBPAIS.CODPAIS=TBPROV.CODPAIS, TBPROV/TBPAIS/TBPROV.CODPAIS=TBPAIS.CODPAIS]", joins.toString());
		}
	}

	@Test
	public void unaSuperestructuraRepetidaSeTransformaUnaVez() throws Exception {
		// With SEGEO named twice the count must still be 8, and the other test's run must not add
		// to it either, so runs may not accumulate rows.
		TransformadorJerarquico.main(new String[] { "SEGEO", "SEGEO" });
		Properties p = new Properties();
		p.load(TransformadorJerarquico.class.getResourceAsStream("/config/transformador.properties"));
		try (Connection c = DriverManager.getConnection(p.getProperty("BD")); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM TBJEREXP WHERE CODSE = 'SEGEO'")) {
			rs.next();
			assertEquals(8, rs.getInt(1));
		}
	}
}
