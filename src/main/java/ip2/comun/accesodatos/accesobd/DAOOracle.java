/*
 * Provides a DAO backed by an Oracle pooled data source. Besides the forwarding constructors, the
 * six-argument constructor first asks ServiceLocatorIP2 for a data source by JNDI name. If that
 * lookup throws, it builds an OracleConnectionPoolDataSource from the given server, port, instance
 * and credentials and binds it in a new InitialContext under that name. Either way the data source
 * and its name are handed to the base class, and the context is closed in the finally block.
 */
package ip2.comun.accesodatos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jdbc.pool.OracleConnectionPoolDataSource;

public class DAOOracle extends DAOGenerico {

	private static final String ESTA_CLASE = DAOOracle.class.getName();

	public DAOOracle() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		super();
	}

	public DAOOracle(String dataSource) throws ExcepcionTecnicaJNDI {
		super(dataSource);
	}

	public DAOOracle(String nombreDataSource, String servidor, int puerto, String nombreInstancia, String usuario,
			String contrasena) throws ExcepcionTecnica {
		InitialContext ic = null;
		try {
			ic = new InitialContext();
			OracleConnectionPoolDataSource ds = null;

			try {
				// The cast expects whatever the locator returns for this name to be an
				// OracleConnectionPoolDataSource.
				ds = (OracleConnectionPoolDataSource) ServiceLocatorIP2.getDataSource(nombreDataSource);

			} catch (ExcepcionTecnica et) {
				ds = new OracleConnectionPoolDataSource();
				ds.setDataSourceName(nombreDataSource);
				ds.setServerName(servidor);

				// A port of 0 or a null instance name is treated as not given, so the driver
				// default for that setting applies.
				if (puerto != 0) {
					ds.setPortNumber(puerto);
				}

				if (nombreInstancia != null) {
					ds.setDatabaseName(nombreInstancia);
				}

				ds.setUser(usuario);
				ds.setPassword(contrasena);
				ds.setNetworkProtocol("tcp");
				ds.setDriverType("thin");


				// If binding fails, for example because the name is already bound, the
				// NamingException is turned into the FRACC.JND.TEC.005 error below.
				ic.bind(nombreDataSource, ds);
			}

			super.setDataSource(ds);
			super.setLocationDataSource(nombreDataSource);

		} catch (NamingException ne) {
			// The password is replaced by **** in the error arguments so it is not carried in the
			// exception.
			Object[] args = { nombreDataSource, servidor, new Integer(puerto), nombreInstancia, usuario, "****" };
			throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.005", ESTA_CLASE, "DAOOracle()", args, ne,
					"Ocurrió un problema con el nombre del datasource.");
		} catch (SQLException sqle) {
			// Raised while creating or configuring the Oracle data source.
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.003", ESTA_CLASE, "DAOOracle()", sqle,
					"Error al inicializar el OracleConnectionPoolDataSource");
		} finally {
			if (ic != null) {
				try {
					ic.close();
				} catch (NamingException e) {
					// El contexto ya no se usa; un fallo al cerrarlo no afecta al resultado.
				}
			}
		}
	}
}
