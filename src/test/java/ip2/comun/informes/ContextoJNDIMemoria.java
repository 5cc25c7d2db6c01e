package ip2.comun.informes;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * Test helper: the container's JNDI for the tests of issue 9, a flat map of names to objects
 * (DataSource, JMS factories and destinations, transaction manager).
 */
public class ContextoJNDIMemoria implements InitialContextFactory {

	public static final ConcurrentHashMap<String, Object> NOMBRES = new ConcurrentHashMap<String, Object>();

	public static void instalar() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ContextoJNDIMemoria.class.getName());
	}

	public Context getInitialContext(Hashtable<?, ?> entorno) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
				String n = m.getName();
				String nombre = a != null && a.length > 0 && a[0] != null ? a[0].toString() : null;
				if (n.equals("lookup")) {
					Object o = NOMBRES.get(nombre);
					if (o == null && nombre.startsWith("java:comp/env/"))
						o = NOMBRES.get(nombre.substring("java:comp/env/".length()));
					if (o == null)
						throw new NameNotFoundException(nombre);
					return o;
				}
				if (n.equals("bind") || n.equals("rebind")) {
					NOMBRES.put(nombre, a[1]);
					return null;
				}
				if (n.equals("unbind")) {
					NOMBRES.remove(nombre);
					return null;
				}
				if (n.equals("getEnvironment"))
					return new Hashtable<Object, Object>();
				if (n.equals("close"))
					return null;
				if (n.equals("toString"))
					return "ContextoJNDIMemoria" + NOMBRES.keySet();
				throw new javax.naming.OperationNotSupportedException(n);
			}
		});
	}
}
