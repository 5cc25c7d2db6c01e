/*
 * Stand-in for the J2EE blueprints web ServiceLocator (not served by any package registry): a
 * singleton that looks DataSources up in the container's JNDI (InitialContext) and caches them.
 * Written from its callers (ServiceLocatorIP2).
 */
package com.sun.j2ee.blueprints.servicelocator.web;

import com.sun.j2ee.blueprints.servicelocator.ServiceLocatorException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ServiceLocator {

	private static final ServiceLocator INSTANCIA = new ServiceLocator();

	private final Map<String, DataSource> cache = new ConcurrentHashMap<String, DataSource>();

	private ServiceLocator() {
	}

	public static ServiceLocator getInstance() {
		return INSTANCIA;
	}

	public DataSource getDataSource(String nombreJndi) throws ServiceLocatorException {
		DataSource ds = cache.get(nombreJndi);
		if (ds == null) {
			try {
				ds = (DataSource) new InitialContext().lookup(nombreJndi);
			}
			catch (NamingException e) {
				throw new ServiceLocatorException(e);
			}
			catch (ClassCastException e) {
				throw new ServiceLocatorException(e);
			}
			cache.put(nombreJndi, ds);
		}
		return ds;
	}
}
