package ip2.comun.consultas;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

/**
 * Test helper of issue 10: the H2 database (Oracle mode) with the part's schema and seed rows,
 * bound in JNDI as the framework's DataSource, the FRACC settings of the tests
 * (config/fracc-issue10.properties, parameters in table TBPARAMETROS10), and
 * servlet requests made of maps.
 */
public final class EntornoPruebas implements InitialContextFactory {

	public static final String JNDI = "jdbc/FRACC10";
	/** The parameters (ComponenteConfiguracion) of the tests. */
	private static final String PARAMETROS = "CREATE TABLE TBPARAMETROS10 (CLAVE VARCHAR2(50), VALOR VARCHAR2(255));"
			+ "INSERT INTO TBPARAMETROS10 VALUES ('DIR_TMP', 'target/issue10/tmp'), ('DIR_AYUDA', 'target/issue10/ayuda'),"
			+ " ('DIR_TEMPORAL_GDOC', 'target/issue10/gdoc'), ('MAX_LONGITUD_GDOC', '1048576'), ('MAX_LONGITUD_AYUDA', '1048576'),"
			+ " ('TABLA_DOCUMENTOS', 'TBDOCUMENTOS'), ('TAMANIO_INDICE_ORACLE_TEXT', '2M'), ('URL_AYUDA', '/app/ayuda'),"
			+ " ('DIR_APLICACION', 'target/issue10'), ('DIR_LOGS', 'target/issue10/logs');";
	private static final Map<String, Object> NOMBRES = new ConcurrentHashMap<String, Object>();
	private static JdbcDataSource ds;
	private static String anterior;

	public static synchronized JdbcDataSource preparar() throws Exception {
		if (ds == null) {
			ds = new JdbcDataSource();
			ds.setURL("jdbc:h2:mem:issue10;MODE=Oracle;DB_CLOSE_DELAY=-1");
			try (Connection c = ds.getConnection()) {
				for (String s : new String[] { "visor-esquema", "visor-oracletext", "visor-datos" }) {
					RunScript.execute(c, new InputStreamReader(EntornoPruebas.class.getResourceAsStream("/sql/" + s + ".sql"), "UTF-8"));
				}
				RunScript.execute(c, new java.io.StringReader(PARAMETROS));
			}
			NOMBRES.put(JNDI, ds);
			// No transaction manager: the DAOs run local transactions only.
			NOMBRES.put("java:comp/UserTransaction", Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
					new Class[] { UserTransaction.class }, new InvocationHandler() {
						public Object invoke(Object p, Method m, Object[] a) {
							return m.getName().equals("getStatus") ? Integer.valueOf(Status.STATUS_NO_TRANSACTION) : null;
						}
					}));
		}
		// Other parts' tests install their own JNDI: this one answers its names and hands the
		// others on to the one it replaces.
		String actual = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
		if (!EntornoPruebas.class.getName().equals(actual)) {
			anterior = actual;
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, EntornoPruebas.class.getName());
		}
		FraccConfigProperties.getFicheroProperties("config/fracc-issue10.properties");
		// The default parameter source is cached by ComponenteConfiguracion: point it at these settings.
		Field f = ComponenteConfiguracion.class.getDeclaredField("fuentePorDefecto");
		f.setAccessible(true);
		f.set(null, null);
		Field i = ComponenteConfiguracion.class.getDeclaredField("instancia");
		i.setAccessible(true);
		((Hashtable) i.get(null)).remove("BD");
		return ds;
	}

	/** A request with these parameters (name, value, name, value...) and a session. */
	public static HttpServletRequest peticion(String... parametros) {
		return peticion(null, null, parametros);
	}

	/**
	 * A multipart/form-data request: the parameters as text fields and, when nombreFichero is not
	 * null, the file under the field campoFichero.
	 */
	public static HttpServletRequest multipart(String campoFichero, String nombreFichero, byte[] contenido,
			String... parametros) throws Exception {
		String limite = "----limite10";
		java.io.ByteArrayOutputStream cuerpo = new java.io.ByteArrayOutputStream();
		for (int k = 0; k < parametros.length; k += 2) {
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + parametros[k] + "\"\r\n\r\n"
					+ parametros[k + 1] + "\r\n").getBytes("UTF-8"));
		}
		if (nombreFichero != null) {
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + campoFichero + "\"; filename=\""
					+ nombreFichero + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			cuerpo.write(contenido);
			cuerpo.write("\r\n".getBytes("UTF-8"));
		}
		cuerpo.write(("--" + limite + "--\r\n").getBytes("UTF-8"));
		return peticion("multipart/form-data; boundary=" + limite, cuerpo.toByteArray());
	}

	private static HttpServletRequest peticion(final String tipo, final byte[] cuerpo, String... parametros) {
		final java.io.ByteArrayInputStream entrada = new java.io.ByteArrayInputStream(cuerpo == null ? new byte[0] : cuerpo);
		final Map<String, String[]> params = new HashMap<String, String[]>();
		for (int k = 0; k < parametros.length; k += 2) {
			params.put(parametros[k], new String[] { parametros[k + 1] });
		}
		final Map<String, Object> atributos = new HashMap<String, Object>();
		final Map<String, Object> atributosSesion = new HashMap<String, Object>();
		final HttpSession sesion = (HttpSession) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpSession.class }, mapa(atributosSesion, "SESION10ABCDEF"));
		return (HttpServletRequest) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						String n = m.getName();
						if (n.equals("getParameter")) {
							String[] v = params.get(a[0]);
							return v == null ? null : v[0];
						}
						if (n.equals("getParameterValues")) {
							return params.get(a[0]);
						}
						if (n.equals("getParameterNames")) {
							return new Vector<String>(params.keySet()).elements();
						}
						if (n.equals("getParameterMap")) {
							return params;
						}
						if (n.equals("getSession")) {
							return sesion;
						}
						if (n.equals("getContextPath")) {
							return "/app";
						}
						if (n.equals("getHeader")) {
							return "Mozilla/5.0";
						}
						if (n.equals("getContentType")) {
							return tipo;
						}
						if (n.equals("getContentLength")) {
							return Integer.valueOf(cuerpo == null ? -1 : cuerpo.length);
						}
						if (n.equals("getCharacterEncoding")) {
							return "UTF-8";
						}
						if (n.equals("getInputStream")) {
							return new javax.servlet.ServletInputStream() {
								public int read() {
									return entrada.read();
								}
							};
						}
						return mapa(atributos, null).invoke(p, m, a);
					}
				});
	}

	private static InvocationHandler mapa(final Map<String, Object> atributos, final String id) {
		return new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				String n = m.getName();
				if (n.equals("getAttribute")) {
					return atributos.get(a[0]);
				}
				if (n.equals("setAttribute")) {
					atributos.put((String) a[0], a[1]);
					return null;
				}
				if (n.equals("removeAttribute")) {
					atributos.remove(a[0]);
					return null;
				}
				if (n.equals("getAttributeNames")) {
					return Collections.enumeration(atributos.keySet());
				}
				if (n.equals("getId")) {
					return id;
				}
				return null;
			}
		};
	}

	public static HttpServletResponse respuesta() {
		return (HttpServletResponse) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) {
						return null;
					}
				});
	}

	/** JNDI of the tests when no other is installed: a flat map of names. */
	public Context getInitialContext(Hashtable<?, ?> entorno) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
				new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						String n = m.getName();
						if (n.equals("lookup")) {
							Object o = NOMBRES.get(String.valueOf(a[0]));
							if (o == null && anterior != null) {
								o = ((InitialContextFactory) Class.forName(anterior).getDeclaredConstructor().newInstance())
										.getInitialContext(entorno).lookup(String.valueOf(a[0]));
							}
							if (o == null) {
								throw new NameNotFoundException(String.valueOf(a[0]));
							}
							return o;
						}
						if (n.equals("bind") || n.equals("rebind")) {
							NOMBRES.put(String.valueOf(a[0]), a[1]);
						}
						return null;
					}
				});
	}
}
