/*
 * Routes log4j JDBC audit writes through an inner DAO, so that in a multi-schema deployment the
 * connection is taken for the startup subapplication. The appender's connection hooks delegate to
 * that DAO, so each execute takes one connection and then frees it. While a connection is held,
 * the DAO points a session attribute at the startup subapplication. On release it restores the
 * applicable one, which it keeps in a field between getConexion and liberarConexion.
 */
package ip2.comun.auditoria.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.jdbc.JDBCAppender;

/**
 * Subclase de la clase JDBCAppender para que en caso de despliegue multiesquema
 * se utilice la conexión al esquema correcto.
 */
public class JDBCAppenderFRACC extends JDBCAppender {

	private DAOLog4j dao;
	
	/**
	 * Both DAO setup failures are rethrown under the same error code, each with a message for its
	 * cause.
	 */
	public JDBCAppenderFRACC() throws ExcepcionTecnicaBDR 
	{
		try	{
			dao = new DAOLog4j();
		}
		catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionTecnicaBDR(
					"FRACC.DAO.TEC.018",
					this.getClass().getName(),
					"JDBCAppenderFRACC()",
					etJNDI,
					"No se pudo localizar el datasource a través de su localización JNDI");
		}
		catch (ExcepcionTecnicaAccesoRecursos eTAR) {
			throw new ExcepcionTecnicaBDR(
					"FRACC.DAO.TEC.018",
					this.getClass().getName(),
					"JDBCAppenderFRACC()",
					eTAR,
					"No se pudo acceder al fichero de configuración de FRACC");
		}
    }

	@Override
    protected Connection getConnection() {
		try {
			// Stores into the connection field inherited from JDBCAppender, which execute and
			// closeConnection then use. A failure is wrapped in an unchecked exception because
			// this override declares no checked one.
			connection = dao.getConexion();
		}
		catch (ExcepcionTecnicaBDR e) {
			closeConnection(connection);
			throw new IllegalStateException("Ocurrió un error al obtener la conexión", e);
		}

		return connection;
	}

    @Override
    protected void closeConnection(Connection con) {
		// Hands the connection field to the DAO, so the session attribute is restored before the
		// connection is freed.
		dao.liberarConexion(connection);
	}

    @Override
    protected void execute(String sql) {
    	try {
    		// Any Throwable from the insert is only logged through Traza, so a failed audit write
    		// never reaches the logging caller.
    		super.execute(sql);
    	}
    	catch(Throwable t) {
			Traza.error("FRACC.AUD", this.getClass(), "execute()","Se produjo un error al ejecutar la sentencia "+sql, t);
    	}
    	finally {
	        try{
	            // Frees the connection after each statement, whether or not the statement
	            // succeeded.
	            if (connection != null && ! connection.isClosed()) {
	            	this.closeConnection(connection);
	            }
	        } 
	        catch(SQLException e) {
	        	closeConnection(connection);
	        }
    	}
    }

    /**
     * Comprueba que la tabla de auditoría es accesible con la conexión del appender.
     */
    public static final void comprobarTablaAuditoria() throws Throwable {
		// A new appender is built only to reach its DAO, and constructor failures propagate.
		JDBCAppenderFRACC appender = new JDBCAppenderFRACC();
		appender.dao.comprobarTablaAuditoria();
	}
    
	private class DAOLog4j extends DAOBD {

		Subaplicacion subaplicacionAplicable = null;

		public DAOLog4j() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
			super();
			// Read here and again in each getConexion; liberarConexion restores this
			// subaplicacion after each schema switch.
			subaplicacionAplicable = SubaplicacionesHelper.getSubaplicacionAplicable();
		}

		@Override
		protected Connection getConexion() throws ExcepcionTecnicaBDR {
			try {
				// Refreshed on every call, so the switch decision and the later restore use the
				// subapplication current at this moment.
				subaplicacionAplicable = SubaplicacionesHelper.getSubaplicacionAplicable();
			} catch (Exception e) {
				throw new ExcepcionTecnicaBDR(
						"FRACC.DAO.TEC.018",
						DAOLog4j.class.getName(),
						"getConexion()",
						e,
						"No se pudo obtener la subaplicación aplicable.");
			}
			if(hayQueCambiarDeEsquema()) {
				try {
					// Set before super.getConexion, so the base DAO obtains its connection under
					// the startup subapplication.
					AppSessionHelper.setAttribute("SubaplicacionViaHTTP(IntroducidaPorUsuario)",
												  SubaplicacionesHelper.getSubaplicacionArranque());
				} catch (ExcepcionTecnicaAccesoRecursos etAR) {
					throw new ExcepcionTecnicaBDR(
							"FRACC.DAO.TEC.018",
							DAOLog4j.class.getName(), 
							"getConexion()", 
							etAR,
							"Ocurrió un problema al hacer el cambio de esquema para atacar la aplicación de arranque.");
				}
			}
			
			return super.getConexion();
		}

		@Override
		protected void liberarConexion(Connection con) {
			// Uses the subapplication recorded by the last getConexion, so it must follow that
			// call.
			if(hayQueCambiarDeEsquema()) {
				// Vuelvo a cambio al esquema de la aplicación aplicable
				AppSessionHelper.setAttribute("SubaplicacionViaHTTP(IntroducidaPorUsuario)",
												  subaplicacionAplicable);
			}
			super.liberarConexion(con);
		}	

		// Solo se cambia de esquema si la subaplicación aplicable no es la de arranque y usa multiesquema
		private Boolean hayQueCambiarDeEsquema() {
			return SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado() ?
					!SubaplicacionesHelper.isNombreSubaplicacionArranque(subaplicacionAplicable.getNombre()).booleanValue() &&
					 SubaplicacionesHelper.usaMultiesquema(subaplicacionAplicable.getNombre()).booleanValue() : Boolean.FALSE;

		}

		private void comprobarTablaAuditoria() throws Throwable {
			// The rownum < 1 filter returns no rows. Success only shows that the table and every
			// listed column are reachable with this connection.
			final String consultaTablaAuditoria = "SELECT INC_AUDIT, ACRON_APLI, TP_PET, EVT_AUDIT, FEC_EVT, TOKEN, LOGIN_USU, ID_SES_WEB, IP_USU, NOM_APE_USU, DPT_USU, DNI_USU, TP_AC_USU, ACC, EST, DUR_EJC, PMT_PET_WEB, NOM_SER_WEB, OP_SER_WEB, MEN_SOAP, INF_ADC FROM TBAUDITORIA Tbl where rownum < 1";

			Connection conexion = null;
			PreparedStatement sentencia = null;

			try {
				conexion = getConexion();
				sentencia = getPreparedStatement(conexion, consultaTablaAuditoria);
				sentencia.executeQuery();
			}
			catch(Throwable t) {
				throw t;
			}
			finally {
				// Runs even when the query fails, so the statement and connection are released and
				// the session attribute is restored.
				liberarPreparedStatement(sentencia);
				liberarConexion(conexion);
			}
		}
	}
}
