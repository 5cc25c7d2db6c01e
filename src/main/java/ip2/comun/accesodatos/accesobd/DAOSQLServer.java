/*
 * Follows the same pattern as the Oracle DAO, but for a SQLServerDataSource. The six-argument
 * constructor reuses a data source found by ServiceLocatorIP2. If the lookup throws, it creates
 * one from the connection arguments and binds it under the JNDI name. It then passes the data
 * source and the name to the base class and closes the context in the finally block.
 */
package ip2.comun.accesodatos.accesobd;

import com.microsoft.jdbcx.sqlserver.SQLServerDataSource;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class DAOSQLServer extends DAOGenerico {

	private static final String ESTA_CLASE = DAOSQLServer.class.getName();

	public DAOSQLServer() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		super();
	}

	public DAOSQLServer(String dataSource) throws ExcepcionTecnicaJNDI {
		super(dataSource);
	}

	public DAOSQLServer(String nombreDataSource, String servidor, int puerto, String nombreInstancia, String usuario,
			String contrasena) throws ExcepcionTecnica {
		InitialContext ic = null;
		try {
			ic = new InitialContext();
			SQLServerDataSource ds = null;

			try {
				// The cast expects the located object to be a SQLServerDataSource.
				ds = (SQLServerDataSource) ServiceLocatorIP2.getDataSource(nombreDataSource);

			} catch (ExcepcionTecnica et) {
				ds = new SQLServerDataSource();
				ds.setDataSourceName(nombreDataSource);
				ds.setServerName(servidor);

				// Zero port and null instance name are treated as not given, so the driver
				// defaults apply.
				if (puerto != 0) {
					ds.setPortNumber(puerto);
				}

				if (nombreInstancia != null) {
					ds.setDatabaseName(nombreInstancia);
				}

				ds.setUser(usuario);
				ds.setPassword(contrasena);
				// If binding fails, for example because the name is already bound, the
				// NamingException becomes a FRACC.JND.TEC.005 error with the password masked.
				ic.bind(nombreDataSource, ds);
			}
			super.setDataSource(ds);
			super.setLocationDataSource(nombreDataSource);

		} catch (NamingException ne) {
			Object[] args = { nombreDataSource, servidor, new Integer(puerto), nombreInstancia, usuario, "****" };
			throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.005", ESTA_CLASE, "DAOSQLServer()", args, ne,
					"Ocurrió un problema con el nombre del datasource.");
		} finally {
			if (ic != null) {
				try {
					ic.close();
				} catch (NamingException e) {
					// Nothing more can be done if the context cannot be closed.
				}
			}
		}
	}
}
