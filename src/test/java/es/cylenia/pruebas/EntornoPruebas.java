package es.cylenia.pruebas;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

/**
 * Entorno de las pruebas del servicio: base de datos H2 en modo Oracle con el esquema y los datos
 * de src/main/resources, publicada como jdbc/SgifeDS (tras el stand-in de Oracle) en un contexto JNDI de prueba.
 */
public final class EntornoPruebas implements InitialContextFactory {

	private static JdbcDataSource fuente;
	/** La de jdbc/SgifeDS: la misma base detr&aacute;s del stand-in de Oracle (CONNECT BY y (+)). */
	private static javax.sql.DataSource fuenteOracle;

	public static synchronized JdbcDataSource baseDatos() throws Exception {
		if (fuente == null) {
			fuente = new JdbcDataSource();
			fuente.setURL("jdbc:h2:mem:sgife;MODE=Oracle;DB_CLOSE_DELAY=-1");
			try (Connection c = fuente.getConnection()) {
				for (String r : new String[] { "sgife-esquema.sql", "sgife-datos.sql" }) {
					RunScript.execute(c, new InputStreamReader(
							EntornoPruebas.class.getResourceAsStream("/es/cylenia/comunes/BBDD/" + r), "UTF-8"));
				}
			}
			fuenteOracle = oracle.standin.BaseDatosOracle.envolver(fuente);
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, EntornoPruebas.class.getName());
		}
		return fuente;
	}

	/** Ejecuta sentencias SQL de preparaci&oacute;n. */
	public static void sql(String... sentencias) throws Exception {
		try (Connection c = baseDatos().getConnection(); Statement st = c.createStatement()) {
			for (String s : sentencias) {
				st.execute(s);
			}
		}
	}

	public Context getInitialContext(Hashtable<?, ?> entorno) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, metodo, args) -> {
					if ("lookup".equals(metodo.getName())) {
						String nombre = String.valueOf(args[0]);
						return nombre.isEmpty() ? proxy : "jdbc/SgifeDS".equals(nombre) ? fuenteOracle : null;
					}
					return null;
				});
	}
}
