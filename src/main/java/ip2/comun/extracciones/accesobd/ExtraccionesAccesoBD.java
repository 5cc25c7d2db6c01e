package ip2.comun.extracciones.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.extracciones.negocio.TOExtraccion;
import ip2.comun.procesosasincronos.accesobd.ISerializadorProceso;
import ip2.comun.procesosasincronos.negocio.ProcesoAsincrono;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

public class ExtraccionesAccesoBD extends DAOOracle
	implements ISerializadorProceso {
	private static final String ESTA_CLASE = ExtraccionesAccesoBD.class.getName();

	private static final String OBTENER_EXTRACCION_SQL =
		"SELECT * FROM TBESTEXTRACCION WHERE ID=?";
	private static final String OBTENER_TIPOS_SQL =
		"SELECT DISTINCT TPEXT FROM TBESTEXTRACCION";

	//se incluye rownum para no devolver nunca mas de 100 elementos
	private static final String LISTAR_EXTRACCIONES_SIN_WHERE_SQL =
		"SELECT * FROM (SELECT * FROM TBESTEXTRACCION ORDER BY FECSOL DESC) WHERE ROWNUM <= ?";

	private static final String LISTAR_EXTRACCIONES_PENDIENTES_SQL =
		"SELECT * FROM TBESTEXTRACCION WHERE EST IN('I','P') AND ERR IS NULL";

	private static final String ELIMINAR_EXTRACCION_SQL =
		"DELETE FROM TBESTEXTRACCION WHERE ";

	/**
	 * Text values are cut to their length limit with SUBSTR. Placeholders 1-15 follow the order of
	 * extraccionToStmt, and ID is placeholder 16.
	 */
	private static final String MODIFICAR_EXTRACCION_SQL =
		"UPDATE TBESTEXTRACCION SET NOMEXT=SUBSTR(?,0,255),TPEXT=SUBSTR(?,0,30),FECSOL=?,FECPLANF=?,FECFIN=?,EST=?,ERR=SUBSTR(?,0,4000),FICH=SUBSTR(?,0,1024),MIME=SUBSTR(?,0,255),USU=?,TAM=?,CLASEDATADI=SUBSTR(?,0,200), INFODATADI=SUBSTR(?,0,4000), CLASENEGOCIOEXTRAC=SUBSTR(?,0,200), CLASENEGOCIONOTIF=SUBSTR(?,0,200) WHERE ID=?";
	/**
	 * Same column order as extraccionToStmt, without ID. insertarExtraccion reads the ID back
	 * afterwards.
	 */
	private static final String INSERTAR_EXTRACCION_SQL =
		"INSERT INTO TBESTEXTRACCION (NOMEXT,TPEXT,FECSOL,FECPLANF,FECFIN,EST,ERR,FICH,MIME,USU,TAM,CLASEDATADI,INFODATADI,CLASENEGOCIOEXTRAC,CLASENEGOCIONOTIF) VALUES(SUBSTR(?,0,255),SUBSTR(?,0,30),?,?,?,?,SUBSTR(?,0,4000),SUBSTR(?,0,1024),SUBSTR(?,0,255),?,?,SUBSTR(?,0,200),SUBSTR(?,0,4000),SUBSTR(?,0,200),SUBSTR(?,0,200))";
	private static final String OBTENER_ULTIMO_ID_SQL = "SELECT SQESTEXTRACCION.currval from DUAL";

	public ExtraccionesAccesoBD() throws ExcepcionTecnica {
		super();
	}

	/** Obtener la lista de los distintos tipos de extracciones
	 */
	public ArrayList obtenerTiposDeExtracciones() throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try {
			stmt = conexion.prepareStatement(OBTENER_TIPOS_SQL);
			rs = stmt.executeQuery();
			while (rs.next())
				lista.add(rs.getString(1));
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { OBTENER_TIPOS_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"obtenerTiposDeExtracciones()",
				sqle,
				"");
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		return lista;
	}

	/** Obtener una extraccion
	 * @param id el identificador de la extraccion
	 */
	public TOExtraccion obtenerExtraccion(Long id) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOExtraccion ext = null;
		try {
			stmt = conexion.prepareStatement(OBTENER_EXTRACCION_SQL);
			stmt.setObject(1, id, Types.NUMERIC);
			rs = stmt.executeQuery();
			if (rs.next()) {
				ext = new TOExtraccion();
				rsToExtraccion(rs, ext);
			}
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { OBTENER_EXTRACCION_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"obtenerExtraccion()",
				sqle,
				"ID=" + id);
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		return ext;
	}

	/** Eliminar una extraccion
	 * @param id el identificador de la extraccion
	 */
	public void eliminarExtraccion(Long id) throws ExcepcionTecnica {
		// A null id does nothing and never opens a connection.
		if (id == null)
			return;
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			// obtiene la extraccion a eliminar
			TOExtraccion ext = obtenerExtraccion(id);

			// The row is read first, so its estado and file path are still known after the DELETE
			// removes it.
			StringBuffer sb = new StringBuffer(ELIMINAR_EXTRACCION_SQL);
			sb.append(" ID=? ");
			stmt = conexion.prepareStatement(sb.toString());

			stmt.setObject(1, id, Types.NUMERIC);

			stmt.executeUpdate();

			// elimina el fichero si se ha generado satisfactoriamente
			if (ext != null && ext.getEstado().equals("F")) {
				File f = new File(ext.getFichero());
				if (f.exists())
					f.delete();
			}
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { ELIMINAR_EXTRACCION_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"eliminarExtraccion()",
				sqle,
				"ID=" + id);
		}
		finally {
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
	}

	/** Eliminar una lista de extracciones
	 * @param ids los identificadores de las extracciones
	 */
	public void eliminarExtracciones(Long[] ids) throws ExcepcionTecnica {
		if (ids == null || ids.length == 0)
			return;
		// Each id goes through eliminarExtraccion, which gets and releases its own connection. A
		// failure stops the loop, and ids already processed stay deleted.
		for (int i = 0; i < ids.length; i++)
			eliminarExtraccion(ids[i]);
	}

	/** Metodo unico de modificacion para aplicaciones de proceso asincrono
	 */
	@Override
	public Long modificarProcesoAsincrono(ProcesoAsincrono extraccion)
		throws ExcepcionTecnica {
		// Any ProcesoAsincrono that is not a TOExtraccion fails this cast with ClassCastException.
		return modificarExtraccion((TOExtraccion) extraccion);
	}

	/** Modificar una extraccion (no se modifica el fichero fisico en el caso
	 *  en que estuviese asociado al registro)
	 * @param ext la extraccion a modificar
	 */
	public Long modificarExtraccion(TOExtraccion ext) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = conexion.prepareStatement(MODIFICAR_EXTRACCION_SQL);
			int cont = 1;
			cont = extraccionToStmt(stmt, ext, cont);
			// extraccionToStmt returns 16 after binding 15 fields, so the ID goes into the WHERE
			// placeholder.
			stmt.setObject(cont++, ext.getId(), Types.NUMERIC);
			stmt.executeUpdate();
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { MODIFICAR_EXTRACCION_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"modificarExtraccion()",
				sqle,
				sqle.getMessage());
		}
		finally {
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		// Returns the ID it was given, whether or not a row matched.
		return ext.getId();
	}

	/** Metodo unico de insercion para aplicaciones de proceso asincrono
	 */
	@Override
	public Long insertarProcesoAsincrono(ProcesoAsincrono proceso)
		throws ExcepcionTecnica {
		return insertarExtraccion((TOExtraccion) proceso);
	}

	/** Insertar una extraccion (para obtener su identificador unico)
	 * @param ext la extraccion a insertar
	 */
	public Long insertarExtraccion(TOExtraccion ext) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = conexion.prepareStatement(INSERTAR_EXTRACCION_SQL);
			int cont = 1;
			cont = extraccionToStmt(stmt, ext, cont);
			stmt.executeUpdate();
		}
		catch (SQLException sqle) {
			liberarConexion(conexion);
			String[] ats = new String[] { INSERTAR_EXTRACCION_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"insertarExtraccion()",
				sqle,
				sqle.getMessage());
		}
		finally {
			// Only the statement is released here. The connection stays open because currval below
			// must run in the same session as the insert.
			liberarPreparedStatement(stmt);
		}

		// obtiene el ultimo identificador en la misma conexion
		Long id = null;
		ResultSet rs = null;
		try {
			// currval returns the sequence value last taken in this session. The INSERT omits ID,
			// so that value is the new row's ID; reading it on another connection would fail or
			// return a different value.
			stmt = conexion.prepareStatement(OBTENER_ULTIMO_ID_SQL);
			rs = stmt.executeQuery();
			if (rs.next())
				id = new Long(((BigDecimal) rs.getObject(1)).longValue());
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { OBTENER_ULTIMO_ID_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"insertarExtraccion",
				sqle,
				sqle.getMessage());
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		// Null if the currval query returns no row.
		return id;
	}

	/** Obtener todas las extracciones pendientes de un determinado tipo.
	 * @param idUsuario el ID de usuario
	 * @param tipo el tipo de extraccion (null si no aplica)
	 */
	public ArrayList listarExtraccionesPendientes(long idUsuario, String tipo)
		throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOExtraccion ext = null;
		ArrayList lista = new ArrayList();
		try {
			StringBuffer sql =
				new StringBuffer(LISTAR_EXTRACCIONES_PENDIENTES_SQL);

			// An empty tipo is treated like null, and no TPEXT filter is added.
			boolean isTipo = tipo != null && !tipo.equals("");

			// filtro por usuario indicado
			sql.append(" AND USU=?");
			sql.append(isTipo ? " AND TPEXT=?" : "");
			// The limit is appended last, so it is bound last. This query has no ORDER BY, so it
			// does not fix which rows fall within the 100.
			sql.append(" AND ROWNUM <= ?");

			stmt = conexion.prepareStatement(sql.toString());
			int cont = 1;
			stmt.setLong(cont++, idUsuario);
			if (isTipo)
				stmt.setString(cont++, tipo);
			stmt.setInt(cont++, 100);

			rs = stmt.executeQuery();
			while (rs.next()) {
				ext = new TOExtraccion();
				rsToExtraccion(rs, ext);
				lista.add(ext);
			}
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { LISTAR_EXTRACCIONES_PENDIENTES_SQL };
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"listarExtraccionesPendientes()",
				sqle,
				"USUARIO=" + idUsuario + ", TIPO=" + tipo);
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		return lista;
	}

	/** Obtener la lista de extracciones dependiendo de los parametros
	 * @param idUsuario el usuario que solicitó la extraccion
	 * @param tipo el tipo de extraccion (null si no aplica)
	 * @param estado el estado de la extraccion (null si no aplica)
	 */
	public ArrayList listarExtracciones(
		long idUsuario,
		String tipo,
		String estado)
		throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOExtraccion ext = null;
		ArrayList lista = new ArrayList();

		StringBuffer sql =
			new StringBuffer(LISTAR_EXTRACCIONES_SIN_WHERE_SQL);

		try {
			// filtro por usuario indicado
			sql.append(" AND USU=?");

			boolean isTipo = tipo != null && !tipo.equals("");
			boolean isEstado = estado != null && !estado.equals("");

			if (isTipo || isEstado)
				sql.append((isTipo ? " AND TPEXT=?" : "")).append(
					isEstado ? " AND " : "").append(
					isEstado ? " EST=?" : "");

			stmt = conexion.prepareStatement(sql.toString());
			int cont = 1;
			// The ROWNUM placeholder sits inside the base query, before every appended filter, so
			// it must be bound first. USU, TPEXT and EST follow in the order they were appended.
			stmt.setInt(cont++, 100);
			stmt.setLong(cont++, idUsuario);
			if (isTipo)
				stmt.setString(cont++, tipo);
			if (isEstado)
				stmt.setString(cont++, estado);
			rs = stmt.executeQuery();
			while (rs.next()) {
				ext = new TOExtraccion();
				rsToExtraccion(rs, ext);
				lista.add(ext);
			}
		}
		catch (SQLException sqle) {
			String[] ats = new String[] { sql.toString()};
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"listarExtracciones()",
				sqle,
				"USUARIO=" + idUsuario + ", TIPO=" + tipo + ", ESTADO=" + estado);
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
		return lista;
	}

	/** Obtener la lista de extracciones dependiendo de los parametros
	 * @param tipo el tipo de extraccion (null si no aplica)
	 * @param estado el estado de la extraccion (null si no aplica)
	 */
	public ArrayList listarExtracciones(String tipo, String estado)
	throws ExcepcionTecnica {
	Connection conexion = getConexion();
	PreparedStatement stmt = null;
	ResultSet rs = null;
	ArrayList lista = new ArrayList();

	StringBuffer sql =
		new StringBuffer(LISTAR_EXTRACCIONES_SIN_WHERE_SQL);

	try {
		boolean isTipo = tipo!= null && !tipo.equals("");
		boolean isEstado = estado != null && !estado.equals("");
		// With both filters the query ends in " AND TPEXT=? AND  EST=?". With only estado it ends
		// in " AND  EST=?".
		if(isTipo || isEstado){
			sql.append(isTipo ? " AND TPEXT=?" : "").
			append(isEstado ? " AND " : "").append(isEstado? " EST=?" : "");
		}
		stmt = conexion.prepareStatement(sql.toString());
		int cont = 1;
		// Same order rule: the ROWNUM limit from the base query is placeholder 1, then tipo and
		// estado only if appended.
		stmt.setInt(cont++, 100);
		if(isTipo)
			stmt.setString(cont++, tipo);
		if(isEstado)
			stmt.setString(cont++, estado);
		rs = stmt.executeQuery();
		while (rs.next()) {
			TOExtraccion ext = new TOExtraccion();
			rsToExtraccion(rs, ext);
			lista.add(ext);
		}
	}
	catch (SQLException sqle) {
		String[] ats = new String[] { sql.toString()};
		throw new ExcepcionTecnica(
			"FRACC.DAO.TEC.017",
			ats,
			ESTA_CLASE,
			"listarExtracciones()",
			sqle,
			"TIPO=" + tipo + ", ESTADO=" + estado);
	}
	finally {
		liberarResultSet(rs);
		liberarPreparedStatement(stmt);
		liberarConexion(conexion);
	}
	return lista;
}


	/** Convertir el resultado de una consulta a extraccion
	 */
	private static void rsToExtraccion(ResultSet rs, TOExtraccion ext)
		throws SQLException {
		// ID is expected to be non-null and returned as BigDecimal. USU and TAM may be null and
		// map to a null Long.
		ext.setId(new Long(((BigDecimal) rs.getObject("ID")).longValue()));
		ext.setNombre(rs.getString("NOMEXT"));
		ext.setTipo(rs.getString("TPEXT"));
		ext.setFechaSolicitud(toUtilDate(rs.getTimestamp("FECSOL")));
		// FECPLANF is read and written as a date, while FECSOL and FECFIN keep their time as
		// timestamps.
		ext.setFechaPlanificacion(toUtilDate(rs.getDate("FECPLANF")));
		ext.setFechaFinalizacion(toUtilDate(rs.getTimestamp("FECFIN")));
		String aux = rs.getString("EST");
		// A null EST becomes "", so callers can compare estado without a null check.
		ext.setEstado(aux == null ? "" : aux);
		ext.setError(rs.getString("ERR"));
		ext.setFichero(rs.getString("FICH"));
		ext.setTipoMime(rs.getString("MIME"));
		BigDecimal aux2 = (BigDecimal) rs.getObject("USU");
		ext.setUsuario(aux2 == null ? null : new Long(aux2.longValue()));
		aux2 = (BigDecimal) rs.getObject("TAM");
		ext.setLongFichero(aux2 == null ? null : new Long(aux2.longValue()));
		ext.setNegocioExtraccion(rs.getString("CLASENEGOCIOEXTRAC"));
		ext.setNegocioNotificacion(rs.getString("CLASENEGOCIONOTIF"));
	}

	/** Convertir la extracción a stmt
	 */
	private static int extraccionToStmt(
		PreparedStatement stmt,
		TOExtraccion ext,
		int cont) throws SQLException {
		stmt.setString(cont++, ext.getNombre());
		stmt.setString(cont++, ext.getTipo());
		stmt.setTimestamp(cont++, toSqlTimestamp(ext.getFechaSolicitud()));
		stmt.setDate(cont++, toSqlDate(ext.getFechaPlanificacion()));
		stmt.setTimestamp(cont++, toSqlTimestamp(ext.getFechaFinalizacion()));
		// String.valueOf turns a null estado into the text "null" rather than SQL NULL.
		stmt.setString(cont++, String.valueOf(ext.getEstado()));
		stmt.setString(cont++, ext.getError());
		stmt.setString(cont++, ext.getFichero());
		stmt.setString(cont++, ext.getTipoMime());
		stmt.setObject(cont++, ext.getUsuario(), Types.NUMERIC);
		stmt.setObject(cont++, ext.getLongFichero(), Types.NUMERIC);
		// The class name of getDatosAdicionales and its getInformacion are both stored, each cut to
		// its column length by the SQL; an extraction without them (null) stores NULL in both.
		stmt.setString(cont++, ext.getDatosAdicionales() == null ? null : ext.getDatosAdicionales().getClass().getName());
		stmt.setString(cont++, ext.getDatosAdicionales() == null ? null : ext.getDatosAdicionales().getInformacion());
		stmt.setString(cont++, ext.getNegocioExtraccion());
		stmt.setString(cont++, ext.getNegocioNotificacion());
		// This is the next free placeholder index: starting at 1, it returns 16.
		return cont;
	}
}
