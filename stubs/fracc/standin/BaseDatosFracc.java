/*
 * Stand-in for the application server's Oracle DataSource of FRACC: an H2 database in Oracle mode
 * whose schema and seed rows come from the SQL scripts listed in sql/scripts.lst (classpath), run
 * in order when the DataSource is created. Used by the container configuration (jetty-env.xml)
 * and by the tests.
 */
package fracc.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

public class BaseDatosFracc {

	/** Lista de los scripts SQL. */
	public static final String LISTA_SCRIPTS = "sql/scripts.lst";

	private BaseDatosFracc() {
	}

	/**
	 * Crea el DataSource H2 (modo Oracle) de la URL indicada y ejecuta en él los scripts de la lista.
	 *
	 * @param url URL JDBC de H2, por ejemplo jdbc:h2:mem:fracc;MODE=Oracle;DB_CLOSE_DELAY=-1
	 */
	public static DataSource crear(String url) throws SQLException, IOException {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(url);
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null) {
			cl = BaseDatosFracc.class.getClassLoader();
		}
		try (Connection con = ds.getConnection(); Statement st = con.createStatement()) {
			for (String script : leerLineas(cl, LISTA_SCRIPTS)) {
				if (cl.getResource(script) == null) {
					throw new IOException("No se encuentra el script " + script + " de " + LISTA_SCRIPTS);
				}
				st.execute("RUNSCRIPT FROM 'classpath:/" + script + "' CHARSET 'UTF-8'");
			}
		}
		return ds;
	}

	private static java.util.List<String> leerLineas(ClassLoader cl, String recurso) throws IOException {
		java.util.List<String> lineas = new java.util.ArrayList<String>();
		InputStream is = cl.getResourceAsStream(recurso);
		if (is == null) {
			throw new IOException("No se encuentra " + recurso);
		}
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
			String linea;
			while ((linea = br.readLine()) != null) {
				linea = linea.trim();
				if (linea.length() > 0 && !linea.startsWith("#")) {
					lineas.add(linea);
				}
			}
		}
		return lineas;
	}
}
