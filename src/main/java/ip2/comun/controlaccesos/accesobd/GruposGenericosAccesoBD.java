/*
 * Template for the database access of one kind of group. Subclasses supply the SQL text in
 * inicializaSQL, turn a result row into a TOGrupoGenerico with rsToGrupo and bind a group's
 * columns with grupoToStmt. This class runs the read, existence check, delete, update and insert
 * with those pieces. Each operation takes its own connection from DAOOracle and frees the result
 * set, statement and connection in finally. Errors raised inside each try are wrapped into
 * ExcepcionTecnica with code FRACC.BDG.FUN.001.
 */
package ip2.comun.controlaccesos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class GruposGenericosAccesoBD extends DAOOracle {

	private static final String ESTA_CLASE = GruposGenericosAccesoBD.class.
			getName();
	private static final Traza traza = new Traza(GruposGenericosAccesoBD.class);

	/**
	 * SQL text for each operation. The subclass assigns it in inicializaSQL, which the constructor
	 * calls.
	 */
	protected String OBTENER_GRUPO_SQL = null;
	protected String EXISTE_GRUPO_SQL = null;
	protected String BORRAR_GRUPO_SQL = null;
	protected String MODIFICAR_GRUPO_SQL = null;
	protected String INSERTAR_GRUPO_SQL = null;
	protected String OBTENER_ULTIMO_ID_SQL = null;

	public GruposGenericosAccesoBD() throws ExcepcionTecnica {
		// The subclass override runs before that subclass's own field initializers and constructor
		// body, so the SQL strings must be built without relying on subclass state.
		inicializaSQL();
	}

	protected abstract void inicializaSQL();

	protected abstract TOGrupoGenerico rsToGrupo(ResultSet rs)
			throws ExcepcionTecnica;

	/**
	 * Binds the group's values starting at index 1 and returns the next free parameter index.
	 * modificarGrupo binds the id at that returned index.
	 */
	protected abstract int grupoToStmt(PreparedStatement stmt,
			TOGrupoGenerico grupo) throws SQLException;

	/**
	 * Binds idGrupo as the only parameter and maps only the first row through rsToGrupo. Returns
	 * null when no row matches. A null idGrupo fails inside the try and is wrapped like a database
	 * error.
	 */
	protected TOGrupoGenerico getGrupo(Integer idGrupo)
			throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOGrupoGenerico grupo = null;
		try {
			stmt = getPreparedStatement(conexion, OBTENER_GRUPO_SQL);
			stmt.setInt(1, idGrupo.intValue());
			rs = stmt.executeQuery();
			int cont = 1;
			if (rs.next()) {
				grupo = rsToGrupo(rs);
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"getGrupo", e, "Error en el acceso a datos");
		} finally {
			if (rs != null) {
				liberarResultSet(rs);
			}
			if (stmt != null) {
				liberarPreparedStatement(stmt);
			}
			if (conexion != null) {
				liberarConexion(conexion);
			}
		}

		return grupo;
	}

	public boolean existeGrupo(String nombreGrupo)
			throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean existe = false;
		try {
			stmt = getPreparedStatement(conexion, EXISTE_GRUPO_SQL);
			stmt.setString(1, nombreGrupo);
			rs = stmt.executeQuery();
			// True when the query returns at least one row. The row contents are never read.
			existe = rs.next();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"existeGrupo", e, "Error en el acceso a datos");
		} finally {
			if (rs != null) {
				liberarResultSet(rs);
			}
			if (stmt != null) {
				liberarPreparedStatement(stmt);
			}
			if (conexion != null) {
				liberarConexion(conexion);
			}
		}

		return existe;
	}

	public void borrarGrupo(Integer idGrupo) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, BORRAR_GRUPO_SQL);
			stmt.setInt(1, idGrupo.intValue());
			// The affected row count is ignored, so deleting an id that does not exist completes
			// without error.
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"borrarGrupo", e, "Error en el acceso a datos");
		} finally {
			if (stmt != null) {
				liberarPreparedStatement(stmt);
			}
			if (conexion != null) {
				liberarConexion(conexion);
			}
		}
	}

	public void modificarGrupo(TOGrupoGenerico grupo)
			throws ExcepcionTecnica {
		try {
			// Requires a non-null id as well as the name and parent checks. A failed check is
			// reported as ExcepcionTecnica before any connection is taken.
			grupo.validar(true);
		} catch(IllegalArgumentException iae) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"modificarGrupo", iae, "Error en el acceso a datos");
		}
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, MODIFICAR_GRUPO_SQL);
			int cont = grupoToStmt(stmt, grupo);
			// Example: if grupoToStmt fills parameters 1 to 3 and returns 4, the id is bound to
			// parameter 4. So MODIFICAR_GRUPO_SQL must place the id placeholder right after the
			// group's columns.
			stmt.setInt(cont++, grupo.getId().intValue());
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"modificarGrupo", e, "Error en el acceso a datos");
		} finally {
			if (stmt != null) {
				liberarPreparedStatement(stmt);
			}
			if (conexion != null) {
				liberarConexion(conexion);
			}
		}
	}

	public Integer insertarGrupo(TOGrupoGenerico grupo)
			throws ExcepcionTecnica {
		try {
			// The id is not checked here because the new one is read back afterwards through
			// OBTENER_ULTIMO_ID_SQL.
			grupo.validar(false);
		} catch(IllegalArgumentException iae) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"insertarGrupo", iae, "Error en el acceso a datos");
		}
		// The insert and the id query share one local transaction. It is committed only when both
		// succeed and rolled back on any exception inside the try.
		iniciarTransaccionLocal();
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Integer id = null;
		try {
			stmt = getPreparedStatement(conexion, INSERTAR_GRUPO_SQL);
			grupoToStmt(stmt, grupo);
			stmt.executeUpdate();
			// Released before the variable is reused, so the finally block only has to free the
			// second statement.
			liberarPreparedStatement(stmt);
			stmt = conexion.prepareStatement(OBTENER_ULTIMO_ID_SQL);
			rs = stmt.executeQuery();
			if (rs.next()) {
				// Only the first column of the first row is read. With no row, the method returns
				// null.
				id = new Integer(rs.getInt(1));
			}
			commitTransaccionLocal();
		} catch (Exception e) {
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE,
				"insertarGrupo", e, "Error en el acceso a datos");
		} finally {
			if (rs != null) {
				liberarResultSet(rs);
			}
			if (stmt != null) {
				liberarPreparedStatement(stmt);
			}
			if (conexion != null) {
				liberarConexion(conexion);
			}
		}

		return id;
	}


}
