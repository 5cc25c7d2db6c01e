/*
 * Stand-in for the Oracle database of production, on top of the H2 database (MODE=Oracle) of the
 * local run and the tests: it wraps the H2 DataSource so that the two Oracle constructs H2 cannot
 * run are rewritten before H2 sees them (see TraductorOracle): hierarchical queries
 * (CONNECT BY PRIOR ... START WITH ... [ORDER SIBLINGS BY], LEVEL) and the old outer-join
 * operator (+); it also declares Oracle's TO_NUMBER(text), which H2 lacks. Every other statement reaches H2 untouched. Parameters keep the positions the
 * caller gives them.
 */
package oracle.standin;

import java.lang.reflect.InvocationHandler;
import java.math.BigDecimal;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

public final class BaseDatosOracle {

	private BaseDatosOracle() {
	}

	/**
	 * Envuelve el DataSource H2: sus conexiones traducen las consultas jer&aacute;rquicas y los (+) de Oracle.
	 *
	 * @param h2 DataSource H2 en modo Oracle
	 */
	public static DataSource envolver(final DataSource h2) throws SQLException {
		try (Connection con = h2.getConnection(); Statement st = con.createStatement()) {
			st.execute("CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR '" + BaseDatosOracle.class.getName() + ".toNumber'");
		}
		return proxy(DataSource.class, h2, new Manejador() {
			public Object invocar(Method m, Object[] a) throws Throwable {
				Object r = m.invoke(h2, a);
				return r instanceof Connection ? conexion((Connection) r) : r;
			}
		});
	}

	/** TO_NUMBER(texto) de Oracle, que H2 no tiene: un texto que no es un n&uacute;mero es un error. */
	public static BigDecimal toNumber(String texto) throws SQLException {
		try {
			return texto == null ? null : new BigDecimal(texto.trim());
		}
		catch (NumberFormatException e) {
			throw new SQLException("ORA-01722: invalid number: " + texto, "22018");
		}
	}

	static Connection conexion(final Connection con) {
		final Connection[] yo = new Connection[1];
		yo[0] = proxy(Connection.class, con, new Manejador() {
			public Object invocar(Method m, Object[] a) throws Throwable {
				String n = m.getName();
				if (n.equals("prepareStatement") && a[0] instanceof String) {
					TraductorOracle.Traduccion t = TraductorOracle.traducir((String) a[0], con);
					if (t == null) {
						return m.invoke(con, a);
					}
					a[0] = t.sql;
					return sentenciaPreparada((PreparedStatement) m.invoke(con, a), t.parametros, yo[0]);
				}
				if (n.equals("nativeSQL")) {
					TraductorOracle.Traduccion t = TraductorOracle.traducir((String) a[0], con);
					return t == null ? m.invoke(con, a) : t.sql;
				}
				Object r = m.invoke(con, a);
				if (n.equals("createStatement")) {
					return sentencia((Statement) r, con, yo[0]);
				}
				return r;
			}
		});
		return yo[0];
	}

	/** Sentencia simple: se traduce el SQL de execute*, executeQuery, executeUpdate y addBatch. */
	private static Statement sentencia(final Statement st, final Connection con, final Connection proxy) {
		return proxy(Statement.class, st, new Manejador() {
			public Object invocar(Method m, Object[] a) throws Throwable {
				if (m.getName().equals("getConnection")) {
					return proxy;
				}
				if (a != null && a.length > 0 && a[0] instanceof String
						&& (m.getName().startsWith("execute") || m.getName().equals("addBatch"))) {
					TraductorOracle.Traduccion t = TraductorOracle.traducir((String) a[0], con);
					if (t != null) {
						a[0] = t.sql;
					}
				}
				return m.invoke(st, a);
			}
		});
	}

	/**
	 * Sentencia preparada de un SQL traducido: el par&aacute;metro i del llamante se fija en cada posici&oacute;n j
	 * del SQL traducido con parametros[j-1] == i.
	 */
	private static PreparedStatement sentenciaPreparada(final PreparedStatement ps, final int[] parametros, final Connection proxy) {
		return proxy(PreparedStatement.class, ps, new Manejador() {
			public Object invocar(Method m, Object[] a) throws Throwable {
				if (m.getName().equals("getConnection")) {
					return proxy;
				}
				Class<?>[] tipos = m.getParameterTypes();
				if (m.getName().startsWith("set") && tipos.length > 0 && tipos[0] == int.class
						&& (m.getDeclaringClass() == PreparedStatement.class || m.getDeclaringClass() == CallableStatement.class)) {
					int original = ((Integer) a[0]).intValue();
					Object r = null;
					for (int j = 0; j < parametros.length; j++) {
						if (parametros[j] == original) {
							a[0] = Integer.valueOf(j + 1);
							r = m.invoke(ps, a);
						}
					}
					return r;
				}
				return m.invoke(ps, a);
			}
		});
	}

	private interface Manejador {
		Object invocar(Method m, Object[] a) throws Throwable;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> tipo, final Object destino, final Manejador manejador) {
		return (T) Proxy.newProxyInstance(BaseDatosOracle.class.getClassLoader(), new Class<?>[] { tipo }, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				if (m.getName().equals("unwrap") || m.getName().equals("isWrapperFor")) {
					return m.invoke(destino, a);
				}
				try {
					return manejador.invocar(m, a);
				}
				catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
	}
}
