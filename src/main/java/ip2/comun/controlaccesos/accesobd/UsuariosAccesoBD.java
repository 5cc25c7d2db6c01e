/*
 * Reads and writes administrator user rows in USRUSUARIOS on Oracle through the inherited
 * DAOOracle helpers. It also manages the rows that link users to action groups (USRGRUPOSACCUSU),
 * to domain groups (USRGRUPOSDOMUSU) and to per-application default values
 * (USRVALORESDEFECTOUSUARIO). Every public method takes a connection from getConexion, runs a
 * prepared statement, maps rows into TOUsuario or group objects, and releases the result set,
 * statement and connection in a finally block. Any failure is wrapped in ExcepcionTecnica with
 * code FRACC.BDG.FUN.001 and the method name. Loading one full user fans out into separate queries
 * for its groups and default values, and multi-row writes run between iniciarTransaccionGlobal and
 * commitTransaccionGlobal, with rollbackTransaccionGlobal on any exception.
 */
package ip2.comun.controlaccesos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlaccesos.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Clase para acceder a los datos sobre los usuarios administradores de la
 * herramienta de control de acceso.
 */
public class UsuariosAccesoBD extends DAOOracle {

	/** Esta clase. */
	private static final String ESTA_CLASE = UsuariosAccesoBD.class.getName();

	/** Información adicional en caso de excepción (código + extra). */
	private static final String INFO_ADICIONAL = "Error en el acceso a datos";

	/**
	 * The column order here fixes the cont indexes used by getUsuario(String, Integer): login
	 * first, then name, comment, mail and the two group ids; IDUSU is not selected because the
	 * caller already has it.
	 */
	private static final String OBTENER_USUARIO_SQL = "SELECT LOGIN,NOMUSU,COMEN,MAIL,GRPADMQMEADM,GRPADMQADM FROM "
			+ "USRUSUARIOS WHERE IDUSU=?";

	/**
	 * Same columns as OBTENER_USUARIO_SQL, but IDUSU takes the first position in place of LOGIN,
	 * so the login-based getUsuario reads the id at index 1. Matching is exact and case-sensitive,
	 * unlike EXISTE_USUARIO_SQL.
	 */
	private static final String OBTENER_USUARIO_POR_LOGIN_SQL = "SELECT IDUSU,NOMUSU,COMEN,MAIL,GRPADMQMEADM,GRPADMQADM"
			+ " FROM USRUSUARIOS WHERE LOGIN=?";

	/**
	 * Has no WHERE clause because buscarUsuarios appends one only when a filter is given, followed
	 * by ORDER BY LOGIN.
	 */
	private static final String BUSCAR_USUARIOS_SQL = "SELECT DISTINCT IDUSU,LOGIN,NOMUSU,COMEN,MAIL,GRPADMQMEADM,"
			+ "GRPADMQADM FROM USRUSUARIOS";

	/**
	 * Both sides go through UPPER, so a stored login "ANA" matches a lookup for "ana" or "Ana".
	 */
	private static final String EXISTE_USUARIO_SQL = "SELECT IDUSU FROM USRUSUARIOS WHERE UPPER(LOGIN)=UPPER(?)";

	private static final String BORRAR_USUARIO_SQL = "DELETE FROM USRUSUARIOS WHERE IDUSU=?";

	private static final String MODIFICAR_USUARIO_SQL = "UPDATE USRUSUARIOS SET LOGIN=?,NOMUSU=?,COMEN=?,MAIL=?,"
			+ "GRPADMQMEADM=?,GRPADMQADM=? WHERE IDUSU=?";

	private static final String INSERTAR_USUARIO_SQL = "INSERT INTO USRUSUARIOS(LOGIN,NOMUSU,COMEN,MAIL,GRPADMQMEADM,"
			+ "GRPADMQADM) VALUES(?,?,?,?,?,?)";

	/**
	 * Oracle's currval gives the value the sequence last produced in the current session, so it
	 * has to run on the same connection, after the insert.
	 */
	private static final String OBTENER_ULTIMO_ID_SQL = "SELECT SQUSRUSUARIOS.currval from DUAL";

	private static final String INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_ACCIONES_SQL = "INSERT INTO USRGRUPOSACCUSU(IDGRP,IDUSU) VALUES(?,?)";

	private static final String INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_DOMINIO_SQL = "INSERT INTO USRGRUPOSDOMUSU(IDGRP,IDUSU) VALUES(?,?)";

	private static final String ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_GRUPOS_ACCIONES_SQL = "DELETE FROM USRGRUPOSACCUSU WHERE IDUSU=?";

	private static final String ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_GRUPOS_DOMINIO_SQL = "DELETE FROM USRGRUPOSDOMUSU WHERE IDUSU=?";

	private static final String ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_VALORES_DEFECTO_SQL = "DELETE FROM USRVALORESDEFECTOUSUARIO WHERE IDUSU=?";

	private static final String ELIMINAR_MAPEOS_ENTRE_GRUPO_ACCIONES_Y_USUARIOS_SQL = "DELETE FROM USRGRUPOSACCUSU WHERE IDGRP=?";

	private static final String ELIMINAR_MAPEOS_ENTRE_GRUPO_DOMINIO_Y_USUARIOS_SQL = "DELETE FROM USRGRUPOSDOMUSU WHERE IDGRP=?";

	private static final String OBTENER_VALORES_DEFECTO_SQL = "SELECT CODIGO,VALOR FROM USRVALORESDEFECTOUSUARIO WHERE IDUSU=? AND APLI=?";

	private static final String OBTENER_GRUPOS_ACCIONES_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSACCUSU WHERE IDUSU=?";

	private static final String OBTENER_GRUPOS_DOMINIO_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSDOMUSU WHERE IDUSU=?";
	
	private static final String OBTENER_USUARIOS_GRUPO_ACCIONES_SQL = "SELECT DISTINCT IDUSU FROM USRGRUPOSACCUSU WHERE IDGRP=?";
	
	private static final String OBTENER_USUARIOS_GRUPO_DOMINIO_SQL = "SELECT DISTINCT IDUSU FROM USRGRUPOSDOMUSU WHERE IDGRP=?";
	
	/**
	 * Returns users that have at least one action-group mapping but none to the given group. For
	 * example, with mappings (group 1, user 10), (group 2, user 10) and (group 2, user 11), group
	 * 1 yields only user 11, and a user with no mappings at all is never returned.
	 */
	private static final String OBTENER_USUARIOS_NO_GRUPO_ACCIONES_SQL = "SELECT DISTINCT IDUSU FROM USRGRUPOSACCUSU WHERE " +
			"IDUSU NOT IN (SELECT IDUSU FROM USRGRUPOSACCUSU WHERE IDGRP=?)";
	
	private static final String OBTENER_USUARIOS_NO_GRUPO_DOMINIO_SQL = "SELECT DISTINCT IDUSU FROM USRGRUPOSDOMUSU WHERE " +
			"IDUSU NOT IN (SELECT IDUSU FROM USRGRUPOSDOMUSU WHERE IDGRP=?)";
	
	/**
	 * Reads USRUSUARIOS rather than the mapping table, so it returns users with no action-group
	 * row at all; it takes no parameter.
	 */
	private static final String OBTENER_USUARIOS_SIN_GRUPO_ACCIONES_SQL = "SELECT DISTINCT IDUSU FROM USRUSUARIOS WHERE " +
			"IDUSU NOT IN (SELECT DISTINCT IDUSU FROM USRGRUPOSACCUSU)";
	
	private static final String OBTENER_USUARIOS_SIN_GRUPO_DOMINIO_SQL = "SELECT DISTINCT IDUSU FROM USRUSUARIOS WHERE " +
			"IDUSU NOT IN (SELECT DISTINCT IDUSU FROM USRGRUPOSDOMUSU)";
	
	/**
	 * Returns groups that are mapped to some user but not to the given user; groups with no users
	 * at all are not included.
	 */
	private static final String OBTENER_GRUPOS_ACCIONES_NO_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSACCUSU WHERE " +
			"IDGRP NOT IN (SELECT IDGRP FROM USRGRUPOSACCUSU WHERE IDUSU=?)";
	
	private static final String OBTENER_GRUPOS_DOMINIO_NO_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSDOMUSU WHERE " +
			"IDGRP NOT IN (SELECT IDGRP FROM USRGRUPOSDOMUSU WHERE IDUSU=?)";
	
	/**
	 * Reads the master table USRGRUPOSACC so that groups never mapped to any user are found; it
	 * takes no parameter.
	 */
	private static final String OBTENER_GRUPOS_ACCIONES_SIN_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSACC WHERE " +
			"IDGRP NOT IN (SELECT DISTINCT IDGRP FROM USRGRUPOSACCUSU)";
	
	private static final String OBTENER_GRUPOS_DOMINIO_SIN_USUARIO_SQL = "SELECT DISTINCT IDGRP FROM USRGRUPOSDOM WHERE " +
			"IDGRP NOT IN (SELECT DISTINCT IDGRP FROM USRGRUPOSDOMUSU)";
	
	/**
	 * Constructor.
	 * 
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public UsuariosAccesoBD() throws ExcepcionTecnica {
		super();
	}

	/**
	 * Devuelve todos los datos correspondientes a un usuario, a partir del id
	 * de usuario.
	 * 
	 * @param idUsuario
	 *            el id del usuario
	 * @return el usuario
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public TOUsuario getUsuario(String aplicacion, Integer idUsuario) throws ExcepcionTecnica {
		// The connection is taken before the try, so a failure in getConexion reaches the caller
		// as its own exception without entering the catch or the finally below.
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOUsuario usuario = null;
		try {
			stmt = getPreparedStatement(conexion, OBTENER_USUARIO_SQL);
			stmt.setInt(1, idUsuario.intValue());
			rs = stmt.executeQuery();
			// Only the first row is used; when no row matches, usuario stays null and null is
			// returned.
			if (rs.next()) {
				int cont = 1;
				usuario = new TOUsuario();
				usuario.setId(idUsuario);
				usuario.setLogin(rs.getString(cont++));
				usuario.setNombre(rs.getString(cont++));
				usuario.setComentario(rs.getString(cont++));
				usuario.setEmail(rs.getString(cont++));
				TOGrupoAdministracion grp = new TOGrupoAdministracion();
				// getInt returns 0 for an SQL NULL, so a NULL GRPADMQMEADM gives a parent group
				// with id 0 rather than no group.
				grp.setId(rs.getInt(cont++));
				usuario.setGrupoAdministracionPadre(grp);
				// El grupo de administración al que pertenece puede ser nulo
				Object o = rs.getObject(cont);
				if (o != null) {
					grp = new TOGrupoAdministracion();
					grp.setId(rs.getInt(cont++));
					usuario.setGrupoAdministracionAlQuePertenezco(grp);
				}
				// Each of these three calls takes its own connection while this method's result
				// set is still open. Any ExcepcionTecnica they throw is caught below and wrapped
				// again under this method's name.
				usuario.setGruposAcciones(getGruposAccionesAsociadosAlUsuario(idUsuario));
				usuario.setGruposDominio(getGruposDominioAsociadosAlUsuario(idUsuario));
				usuario.setValoresPorDefecto(getValoresDefectoUsuario(aplicacion, idUsuario));
			}
		} catch (Exception e) {
			// The catch covers Exception, so a null idUsuario (a NullPointerException at intValue)
			// also arrives as ExcepcionTecnica.
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getUsuario", e, INFO_ADICIONAL);
		} finally {
			// Resources are released in reverse order of acquisition, and each is checked for null
			// because the failure may have happened before it was created.
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return usuario;
	}

	/**
	 * Devuelve todos los datos correspondientes a un usuario, a partir del
	 * login.
	 * 
	 * @param login
	 *            el login del usuario
	 * @return el usuario
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public TOUsuario getUsuario(String aplicacion, String login) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOUsuario usuario = null;
		try {
			stmt = getPreparedStatement(conexion, OBTENER_USUARIO_POR_LOGIN_SQL);
			stmt.setString(1, login);
			rs = stmt.executeQuery();
			if (rs.next()) {
				int cont = 1;
				usuario = new TOUsuario();
				// The id comes from the row, so the nested lookups below use usuario.getId() and
				// not a parameter. The login is set from the argument, which equals the stored
				// value because the query compares with an exact =.
				usuario.setId(rs.getInt(cont++));
				usuario.setLogin(login);
				usuario.setNombre(rs.getString(cont++));
				usuario.setComentario(rs.getString(cont++));
				usuario.setEmail(rs.getString(cont++));
				TOGrupoAdministracion grp = new TOGrupoAdministracion();
				grp.setId(rs.getInt(cont++));
				usuario.setGrupoAdministracionPadre(grp);
				Object o = rs.getObject(cont);
				if (o != null) {
					grp = new TOGrupoAdministracion();
					grp.setId(rs.getInt(cont++));
					usuario.setGrupoAdministracionAlQuePertenezco(grp);
				}
				usuario.setGruposAcciones(getGruposAccionesAsociadosAlUsuario(usuario.getId()));
				usuario.setGruposDominio(getGruposDominioAsociadosAlUsuario(usuario.getId()));
				usuario.setValoresPorDefecto(getValoresDefectoUsuario(aplicacion, usuario.getId()));
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return usuario;
	}

	/**
	 * Busca todos los usuarios que cumplan las condiciones dadas por los
	 * argumentos o todos si no se dan valores en ellos.
	 * 
	 * @param login
	 *            el login
	 * @param nombre
	 *            el nombre
	 * @param soloAdministradores
	 *            <i>true</i> si hay que extraer únicamente los usuarios que
	 *            también sean adminsitradores de la aplicación web
	 * @return los usuarios
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public ArrayList buscarUsuarios(String aplicacion, String login, String nombre, boolean soloAdministradores)
			throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try {
			// An empty string counts as no filter, so passing "" or null for both login and
			// nombre, with soloAdministradores false, lists every user.
			boolean vieneLogin = (login != null) && (login.length() > 0);
			boolean vieneNombre = (nombre != null) && (nombre.length() > 0);
			StringBuffer sql = new StringBuffer(BUSCAR_USUARIOS_SQL);
			// WHERE is added once, and each later condition adds AND only if a condition came
			// before it. Example: login "ana", nombre null, soloAdministradores true gives "...
			// FROM USRUSUARIOS WHERE LOGIN LIKE ? AND GRPADMQADM IS NOT NULL ORDER BY LOGIN".
			if (vieneLogin || vieneNombre || soloAdministradores) {
				sql.append(" WHERE ");
			}
			if (vieneLogin) {
				sql.append("LOGIN LIKE ?");
			}
			if (vieneNombre) {
				sql.append((vieneLogin ? " AND " : "")).append("NOMUSU LIKE ?");
			}
			if (soloAdministradores) {
				sql.append((!vieneLogin && !vieneNombre) ? "" : " AND ").append("GRPADMQADM IS NOT NULL");
			}
			sql.append(" ORDER BY LOGIN");
			stmt = getPreparedStatement(conexion, sql.toString());
			// Parameters are bound in the same order the LIKE conditions were appended, so cont
			// only advances for the filters that are present. The GRPADMQADM condition binds
			// nothing.
			int cont = 1;
			if (vieneLogin) {
				// Wrapping the value in % makes it a substring match; % or _ typed by the caller
				// act as LIKE wildcards too.
				stmt.setString(cont++, "%" + login + "%");
			}
			if (vieneNombre) {
				stmt.setString(cont++, "%" + nombre + "%");
			}
			rs = stmt.executeQuery();
			TOUsuario usuario = null;
			// Unlike getUsuario, the rows here are not filled with groups or default values; only
			// the USRUSUARIOS columns are loaded.
			while (rs.next()) {
				cont = 1;
				usuario = new TOUsuario();
				usuario.setId(rs.getInt(cont++));
				usuario.setLogin(rs.getString(cont++));
				usuario.setNombre(rs.getString(cont++));
				usuario.setComentario(rs.getString(cont++));
				usuario.setEmail(rs.getString(cont++));
				TOGrupoAdministracion grp = new TOGrupoAdministracion();
				grp.setId(rs.getInt(cont++));
				usuario.setGrupoAdministracionPadre(grp);
				Object o = rs.getObject(cont);
				if (o != null) {
					grp = new TOGrupoAdministracion();
					grp.setId(rs.getInt(cont++));
					usuario.setGrupoAdministracionAlQuePertenezco(grp);
				}
				// Users are added in the ORDER BY LOGIN order returned by the query.
				Utilidades.addSinRepetidos(lista, usuario);
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "buscarUsuarios", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return lista;
	}

	/**
	 * Devuelve una tabla Hashtable con los valores por defecto de la
	 * aplicaci&oacute;n para un usuario.
	 * 
	 * @param aplicacion
	 *            la aplicacion
	 * @param idUsuario
	 *            el id del usuario
	 * @return los valores por defecto del usuario
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public Hashtable getValoresDefectoUsuario(String aplicacion, Integer idUsuario) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Returns an empty table, not null, when the user has no default values for the
		// application.
		Hashtable tabla = new Hashtable();
		try {
			stmt = getPreparedStatement(conexion, OBTENER_VALORES_DEFECTO_SQL);
			stmt.setInt(1, idUsuario.intValue());
			stmt.setString(2, aplicacion);
			rs = stmt.executeQuery();
			String codigo = null;
			String valor = null;
			while (rs.next()) {
				codigo = rs.getString(1);
				valor = rs.getString(2);
				// Rows with a null code or value are skipped, since a Hashtable rejects nulls. If
				// a code repeats, the first value read is kept.
				if ((codigo != null) && (valor != null) && !tabla.containsKey(codigo)) {
					tabla.put(codigo, valor);
				}
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getValoresDefectoUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return tabla;
	}

	/**
	 * Indica si existe un usuario con el login dado o no.
	 * 
	 * @param login
	 *            el login del usuario
	 * @return <i>true</i> si existe o <i>false</i> en otro caso
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public boolean existeUsuario(String login) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean existe = false;
		try {
			stmt = getPreparedStatement(conexion, EXISTE_USUARIO_SQL);
			stmt.setString(1, login);
			rs = stmt.executeQuery();
			// True as soon as the query returns any row; the id itself is not read.
			existe = rs.next();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "existeUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return existe;
	}

	/**
	 * Borra un usuario junto con sus mapeos con grupos de acciones, grupos de
	 * dominio y valores por defecto, dentro de una transacción global.
	 * 
	 * @param idUsuario
	 *            el id del usuario
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public void borrarUsuario(Integer idUsuario) throws ExcepcionTecnica {
		// The transaction is opened before any delete, so the three mapping deletes and the user
		// delete fall between the same begin and commit/rollback calls.
		IdTransaccion tx = iniciarTransaccionGlobal();
		try {
			// Mapping rows are deleted before the USRUSUARIOS row, so no action-group,
			// domain-group or default-value row is left pointing at a removed IDUSU. The first
			// call clears action groups (true) and the second domain groups (false).
			borrarMapeosEntreUsuarioYGrupos(idUsuario, true);
			borrarMapeosEntreUsuarioYGrupos(idUsuario, false);
			borrarMapeosEntreUsuarioYValoresDefecto(idUsuario);
			Connection conexion = getConexion();
			PreparedStatement stmt = null;
			try {
				stmt = getPreparedStatement(conexion, BORRAR_USUARIO_SQL);
				stmt.setInt(1, idUsuario.intValue());
				stmt.executeUpdate();
			} catch (Exception e) {
				// Rethrowing hands the error to the outer catch, which rolls back. The finally
				// block still frees this statement and connection first.
				throw e;
			} finally {
				if (stmt != null)
					liberarPreparedStatement(stmt);
				if (conexion != null)
					liberarConexion(conexion);
			}
			// The commit runs only after the inner finally has released the connection used for
			// the user delete.
			commitTransaccionGlobal(tx);
		} catch (Exception e) {
			// Every failure, including an ExcepcionTecnica from the mapping helpers, ends in a
			// rollback and a new ExcepcionTecnica that names borrarUsuario.
			rollbackTransaccionGlobal(tx);
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "borrarUsuario", e, INFO_ADICIONAL);
		}
	}

	/**
	 * Realiza la modificación de un usuario.
	 * 
	 * @param usuario
	 *            el usuario a modificar
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public void modificarUsuario(TOUsuario usuario) throws ExcepcionTecnica {
		try {
			// Validation runs before a connection is taken, so invalid data never reaches the
			// database. The IllegalArgumentException is wrapped so callers only have to handle
			// ExcepcionTecnica.
			usuario.validar(true);
		} catch (IllegalArgumentException iae) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "modificarUsuario", iae, INFO_ADICIONAL);
		}
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, MODIFICAR_USUARIO_SQL);
			// usuarioToStmt fills parameters 1 to 6 and returns 7, which is the position of IDUSU
			// in the WHERE clause of MODIFICAR_USUARIO_SQL.
			int cont = usuarioToStmt(stmt, usuario);
			stmt.setInt(cont++, usuario.getId().intValue());
			// The update count is not checked, so an id with no matching row finishes without
			// error.
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "modificarUsuario", e, INFO_ADICIONAL);
		} finally {
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
	}

	/**
	 * Realiza la inserci&oacute;n de un nuevo usuario.
	 * 
	 * @param usuario
	 *            el usuario a insertar
	 * @return el identificador que se le ha sido asignado automáticamente o
	 *         <i>null</i> si no se puede recuperar
	 * @throws ExcepcionTecnica
	 *             si hay algún error en el acceso a los datos
	 */
	public Integer insertarUsuario(TOUsuario usuario) throws ExcepcionTecnica {
		try {
			usuario.validar(false);
		} catch (IllegalArgumentException iae) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "insertarUsuario", iae, INFO_ADICIONAL);
		}
		// A local transaction spans the insert and the id read, so a failure in either rolls back
		// the new row.
		iniciarTransaccionLocal();
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Integer id = null;
		try {
			stmt = getPreparedStatement(conexion, INSERTAR_USUARIO_SQL);
			usuarioToStmt(stmt, usuario);
			stmt.executeUpdate();
			// The insert statement is released before the same variable is reused for the id
			// query, so the finally block only releases the second statement.
			liberarPreparedStatement(stmt);
			// This is prepared directly on the connection instead of through getPreparedStatement.
			// It uses the same connection as the insert, as currval requires.
			stmt = conexion.prepareStatement(OBTENER_ULTIMO_ID_SQL);
			rs = stmt.executeQuery();
			if (rs.next()) {
				// Stays null if the query returns no row; in that case the insert is still
				// committed.
				id = new Integer(rs.getInt(1));
			}
			commitTransaccionLocal();
		} catch (Exception e) {
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "insertarUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return id;
	}

	/**
	 * Realiza el mapeo de un objeto <code>TOUsuario</code> a los argumentos del
	 * stmt dado para insertar o modificar un objeto <code>TOUsuario</code> en
	 * la tabla de usuarios.
	 * 
	 * @param stmt
	 *            el prepared statement
	 * @param usuario
	 *            el usuario
	 * @return el índice del siguiente argumento a rellenar
	 * @throws SQLException
	 *             si se produce algún error al mapear el usuario a los
	 *             argumentos del stmt
	 */
	private static int usuarioToStmt(PreparedStatement stmt, TOUsuario usuario) throws SQLException,
			IllegalArgumentException {
		// Binding order follows the column list shared by INSERTAR_USUARIO_SQL and
		// MODIFICAR_USUARIO_SQL, so changing either statement means changing this order too.
		int cont = 1;
		stmt.setString(cont++, usuario.getLogin());
		stmt.setString(cont++, usuario.getNombre());
		stmt.setString(cont++, usuario.getComentario());
		stmt.setString(cont++, usuario.getEmail());
		// The parent group and its id must be non-null here; otherwise the NullPointerException is
		// wrapped by the caller's catch.
		stmt.setInt(cont++, usuario.getGrupoAdministracionPadre().getId().intValue());
		if (usuario.getGrupoAdministracionAlQuePertenezco() == null) {
			// A missing group is written as SQL NULL, which is the value getUsuario reads back as
			// no GrupoAdministracionAlQuePertenezco.
			stmt.setNull(cont++, java.sql.Types.INTEGER);
		} else {
			stmt.setInt(cont++, usuario.getGrupoAdministracionAlQuePertenezco().getId().intValue());
		}
		return cont;
	}
	
	/**
	 * Deletes every mapping of the user to action groups when acciones is true, or to domain
	 * groups when false. It does nothing to an id with no mappings, and it does not open a
	 * transaction itself.
	 */
	public void borrarMapeosEntreUsuarioYGrupos(Integer idUsuario, boolean acciones) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, acciones ? ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_GRUPOS_ACCIONES_SQL
					                                       : ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_GRUPOS_DOMINIO_SQL);
			int cont = 1;
			stmt.setInt(cont++, idUsuario.intValue());
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "borrarMapeosEntreUsuarioYGrupos", e, INFO_ADICIONAL);
		} finally {
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}		
	}
	
	/**
	 * Removes the user's default values for every application, since the statement filters only by
	 * IDUSU.
	 */
	public void borrarMapeosEntreUsuarioYValoresDefecto(Integer idUsuario) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, ELIMINAR_MAPEOS_ENTRE_USUARIO_Y_VALORES_DEFECTO_SQL);
			int cont = 1;
			stmt.setInt(cont++, idUsuario.intValue());
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "borrarMapeosEntreUsuarioYValoresDefecto", e, INFO_ADICIONAL);
		} finally {
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}		
	}
	
	/**
	 * Deletes every mapping of one group to users in the table chosen by acciones. It is the
	 * group-side counterpart of borrarMapeosEntreUsuarioYGrupos.
	 */
	public void borrarMapeosEntreGrupoYUsuarios(Integer idGrupo, boolean acciones) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try {
			stmt = getPreparedStatement(conexion, acciones ? ELIMINAR_MAPEOS_ENTRE_GRUPO_ACCIONES_Y_USUARIOS_SQL
					                                       : ELIMINAR_MAPEOS_ENTRE_GRUPO_DOMINIO_Y_USUARIOS_SQL);
			int cont = 1;
			stmt.setInt(cont++, idGrupo.intValue());
			stmt.executeUpdate();
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "borrarMapeosEntreGrupoYUsuarios", e, INFO_ADICIONAL);
		} finally {
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}		
	}
	
	/**
	 * Builds full action-group objects: it reads the mapped group ids, then loads each group
	 * through GruposAccionAccesoBD.getGrupoAcciones. Each lookup runs while this result set stays
	 * open.
	 */
	public ArrayList getGruposAccionesAsociadosAlUsuario(Integer idUsuario) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
		try {
			stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_ACCIONES_USUARIO_SQL);
			stmt.setInt(1, idUsuario.intValue());
			rs = stmt.executeQuery();
			Integer idGrupo = null;
			while (rs.next()) {
				idGrupo = new Integer(rs.getInt(1));
				Utilidades.addSinRepetidos(lista, dao.getGrupoAcciones(idGrupo));
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getGruposAccionesAsociadosAlUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return lista;
	}
	
	/**
	 * Domain-group counterpart of getGruposAccionesAsociadosAlUsuario; it loads each mapped id
	 * through GruposDominioAccesoBD.getGrupoDominio.
	 */
	public ArrayList getGruposDominioAsociadosAlUsuario(Integer idUsuario) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
		try {
			stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_DOMINIO_USUARIO_SQL);
			stmt.setInt(1, idUsuario.intValue());
			rs = stmt.executeQuery();
			Integer idGrupo = null;
			while (rs.next()) {
				idGrupo = new Integer(rs.getInt(1));
				Utilidades.addSinRepetidos(lista, dao.getGrupoDominio(idGrupo));
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getGruposDominioAsociadosAlUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return lista;
	}
	
	/**
	 * Replaces, rather than merges, the user's group mappings of one kind: all existing rows are
	 * deleted, then one row is inserted per element of grupos. An empty list leaves the user with
	 * no groups of that kind.
	 */
	public void modificarGruposAsociadosAlUsuario(Integer idUsuario, ArrayList grupos, boolean acciones) throws ExcepcionTecnica {
		IdTransaccion tx = iniciarTransaccionGlobal();
		Connection conexion = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			borrarMapeosEntreUsuarioYGrupos(idUsuario, acciones);
			conexion = getConexion();
			TOGrupoGenerico grupo = null;
			stmt = getPreparedStatement(conexion, acciones ? INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_ACCIONES_SQL
					                                       : INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_DOMINIO_SQL);
			// Every element must be a TOGrupoGenerico with a non-null id; anything else throws
			// inside the try and rolls the whole replacement back.
			Iterator it = grupos.iterator();
			while (it.hasNext()) {
				grupo = (TOGrupoGenerico) it.next();
		        // The statement is reused for every insert, and its parameters are cleared before
		        // each group is bound. Parameter 1 is the group and parameter 2 the user, matching
		        // IDGRP,IDUSU in the insert.
		        stmt.clearParameters();
		        stmt.setInt(1, grupo.getId().intValue());
				stmt.setInt(2, idUsuario.intValue());
				stmt.executeUpdate();
			}
			commitTransaccionGlobal(tx);
		} catch (Exception e) {
			rollbackTransaccionGlobal(tx);
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "modificarGruposAsociadosAlUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
	}
	
	/**
	 * Replaces the set of users in one group: it deletes the group's mappings, then inserts one
	 * row per id. idUsuarios must contain only Integer values.
	 */
	public void modificarUsuariosAsociadosAlGrupo(TOGrupoGenerico grupo, ArrayList idUsuarios, boolean acciones) throws ExcepcionTecnica {
		IdTransaccion tx = iniciarTransaccionGlobal();
		Connection conexion = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			borrarMapeosEntreGrupoYUsuarios(grupo.getId(), acciones);
			conexion = getConexion();
			Integer idUsuario = null;
			stmt = getPreparedStatement(conexion, acciones ? INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_ACCIONES_SQL
					                                       : INSERTAR_MAPEO_ENTRE_USUARIO_Y_GRUPO_DOMINIO_SQL);
			Iterator it = idUsuarios.iterator();
			while (it.hasNext()) {
				idUsuario = (Integer) it.next();
		        stmt.clearParameters();
		        stmt.setInt(1, grupo.getId().intValue());
				stmt.setInt(2, idUsuario.intValue());
				stmt.executeUpdate();
			}
			commitTransaccionGlobal(tx);
		} catch (Exception e) {
			rollbackTransaccionGlobal(tx);
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "modificarUsuariosAsociadosAlGrupo", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
	}
	
	/**
	 * Chooses one of six queries. acciones selects the action or domain tables, and soloSinGrupo
	 * takes precedence over soloAsociados. When both are false, the result is the users mapped
	 * elsewhere but not to idGrupo, per the NOT IN queries.
	 */
	public ArrayList getUsuariosPorGrupo(String aplicacion, Integer idGrupo, boolean acciones, boolean soloAsociados, boolean soloSinGrupo)
		throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		// The second DAO is used to load each full user, including groups and default values.
		// Every getUsuario call opens its own connection while this query's result set is still
		// open.
		UsuariosAccesoBD dao = new UsuariosAccesoBD();
		try {
			if (acciones) {
				if (soloSinGrupo) {
					stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_SIN_GRUPO_ACCIONES_SQL);
				} else if (soloAsociados) {
				    stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_GRUPO_ACCIONES_SQL);
				} else {
					stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_NO_GRUPO_ACCIONES_SQL);
				}
			} else {
				if (soloSinGrupo) {
					stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_SIN_GRUPO_DOMINIO_SQL);
				} else if (soloAsociados) {
					stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_GRUPO_DOMINIO_SQL);
				} else {
					stmt = getPreparedStatement(conexion, OBTENER_USUARIOS_NO_GRUPO_DOMINIO_SQL);
				}
			}
			// Las consultas "sin grupo" no llevan parámetros
			if (!soloSinGrupo) {
				// idGrupo may be null only when soloSinGrupo is true; in every other case it is
				// read here.
				stmt.setInt(1, idGrupo.intValue());
			}
			rs = stmt.executeQuery();
			Integer idUsuario = null;
			while (rs.next()) {
				idUsuario = new Integer(rs.getInt(1));
				// getUsuario returns null for an id that has no USRUSUARIOS row, and that value is
				// what gets passed on to addSinRepetidos.
				Utilidades.addSinRepetidos(lista, dao.getUsuario(aplicacion, idUsuario));
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getUsuariosPorGrupo", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return lista;
	}
	
	/**
	 * With a null idUsuario, returns groups that no user has. Otherwise it returns groups mapped
	 * to some user but not to idUsuario, reading from action or domain tables as acciones selects.
	 * The aplicacion argument is not used in the body.
	 */
	public ArrayList getGruposPorUsuario(String aplicacion, Integer idUsuario, boolean acciones) throws ExcepcionTecnica {
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		// Typed as GruposGenericosAccesoBD, so the same getGrupo call in the loop serves both
		// kinds of group.
		GruposGenericosAccesoBD dao = null;
		if (acciones) {
			dao = new GruposAccionAccesoBD();
		} else {
			dao = new GruposDominioAccesoBD();
		}
		 
		try {
			if (acciones) {
				if (idUsuario == null) {
					stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_ACCIONES_SIN_USUARIO_SQL);
				} else {
					stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_ACCIONES_NO_USUARIO_SQL);
				}
			} else {
				if (idUsuario == null) {
					stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_DOMINIO_SIN_USUARIO_SQL);
				} else {
					stmt = getPreparedStatement(conexion, OBTENER_GRUPOS_DOMINIO_NO_USUARIO_SQL);
				}
			}
			// Only the queries for a given user take a parameter; the "without user" queries are
			// run unbound.
			if (idUsuario != null) {
				stmt.setInt(1, idUsuario.intValue());
			}
			rs = stmt.executeQuery();
			Integer idGrupo = null;
			while (rs.next()) {
				idGrupo = new Integer(rs.getInt(1));
				Utilidades.addSinRepetidos(lista, dao.getGrupo(idGrupo));
			}
		} catch (Exception e) {
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001", ESTA_CLASE, "getGruposPorUsuario", e, INFO_ADICIONAL);
		} finally {
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (conexion != null)
				liberarConexion(conexion);
		}
		return lista;
	}
	
}
