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
import javax.naming.InitialContext;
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
 * (config/fracc-issue10.properties, parameters in config/parametros-issue10.properties), and
 * servlet requests made of maps.
 */
public final class EntornoPruebas implements InitialContextFactory {

	public static final String JNDI = "jdbc/FRACC10";
	private static final Map<String, Object> NOMBRES = new ConcurrentHashMap<String, Object>();
	private static JdbcDataSource ds;

	public static synchronized JdbcDataSource preparar() throws Exception {
		if (ds == null) {
			ds = new JdbcDataSource();
			ds.setURL("jdbc:h2:mem:issue10;MODE=Oracle;DB_CLOSE_DELAY=-1");
			try (Connection c = ds.getConnection()) {
				for (String s : new String[] { "visor-esquema", "visor-oracletext", "visor-datos" }) {
					RunScript.execute(c, new InputStreamReader(EntornoPruebas.class.getResourceAsStream("/sql/" + s + ".sql"), "UTF-8"));
				}
			}
			if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null) {
				System.setProperty(Context.INITIAL_CONTEXT_FACTORY, EntornoPruebas.class.getName());
			}
			new InitialContext().rebind(JNDI, ds);
			try {
				new InitialContext().lookup("java:comp/UserTransaction");
			} catch (Exception sinTransacciones) {
				// No transaction manager: the DAOs then run local transactions only.
				new InitialContext().rebind("java:comp/UserTransaction", Proxy.newProxyInstance(
						EntornoPruebas.class.getClassLoader(), new Class[] { UserTransaction.class }, new InvocationHandler() {
							public Object invoke(Object p, Method m, Object[] a) {
								return m.getName().equals("getStatus") ? Integer.valueOf(Status.STATUS_NO_TRANSACTION) : null;
							}
						}));
			}
		}
		FraccConfigProperties.getFicheroProperties("config/fracc-issue10.properties");
		// The default parameter source is cached by ComponenteConfiguracion: point it at this file.
		Field f = ComponenteConfiguracion.class.getDeclaredField("fuentePorDefecto");
		f.setAccessible(true);
		f.set(null, null);
		Field i = ComponenteConfiguracion.class.getDeclaredField("instancia");
		i.setAccessible(true);
		((Hashtable) i.get(null)).remove("Fichero");
		return ds;
	}

	/** A request with these parameters (name, value, name, value...) and a session. */
	public static HttpServletRequest peticion(String... parametros) {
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
