package ip2.comun.controlaccesos.accesobd;

import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlaccesos.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Componente que implementa las operaciones de acceso a las BDs aplicadas
 * sobre los grupos de las diferentes aplicaciones que componen la FRACC, los 
 * grupos de administración.
 * <p> 
 * Esta clase es un ejemplo de componente de proceso (empleado en los Patrones JAG y TON), desarrollada bajo 
 * la metodología IP2-Desarrollo Java empleando la Factoría de DAOs (accediendo a través del 
 * SGBD Oracle).
 */
public class GruposAdministracionAccesoBD extends GruposGenericosAccesoBD
{
	// Constantes
	
	/**
	 * Nombre de esta clase, empleado en las trazas.
	 */
	private static final String ESTA_CLASE = GruposAdministracionAccesoBD.class.getName();

	/**
	 * Traza de esta clase.
	 */
	private static final Traza traza = new Traza(GruposGenericosAccesoBD.class);

	/**
	 * Componente de acceso a datos de grupos de acciones.
	 */
	private GruposAccionAccesoBD daoAcciones = null;
	
	/**
	 * Componente de acceso a datos de grupos de dominios.
	 */
	private GruposDominioAccesoBD daoDominio = null;

	/**
	 * Sentencia SQL para obtener los grupos de administración que el grupo 
	 * administra. 
	 */
	private final static String OBTENER_GRUPOS_ADMINISTRACION_QUE_ADMINISTRO_SQL = 
		"SELECT IDGRP FROM USRGRUPOADM WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para obtener los grupos de acciones que el grupo 
	 * administra. 
	 */
	private final static String OBTENER_GRUPOS_ACCIONES_QUE_ADMINISTRO_SQL = 
		"SELECT IDGRP FROM USRGRUPOSACC WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para obtener los grupos de dominio que el grupo 
	 * administra. 
	 */
	private final static String OBTENER_GRUPOS_DOMINIO_QUE_ADMINISTRO_SQL = 
		"SELECT IDGRP FROM USRGRUPOSDOM WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para obtener los usuarios que el grupo 
	 * administra. 
	 */
	private final static String OBTENER_USUARIOS_QUE_ADMINISTRO_SQL = 
		"SELECT IDUSU,LOGIN,NOMUSU,COMEN,MAIL,GRPADMQADM FROM USRUSUARIOS WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para borrar las relaciones con el grupo (se pone a null, 
	 * no se borra la fila entera).
	 */
	private final static String ELIMINAR_RELACIONES_CON_GRUPO_SQL = 
		"UPDATE USRGRUPOADM SET " +
		"GRPADMQMEADM=NULL WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para borrar las relaciones con el grupo en la tabla de
	 * USRUSUARIOS.  
	 */
	private final static String ELIMINAR_RELACIONES_ENTRE_USUARIOS_Y_GRUPO_SQL = 
		"UPDATE USRUSUARIOS SET " +
		"GRPADMQMEADM=NULL WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para borrar las relaciones con el grupo en la tabla de
	 * USRUSUARIOS.  
	 */
	private final static String ELIMINAR_RELACIONES_ENTRE_ADMINISTRADORES_Y_GRUPO_SQL = 
		"UPDATE USRUSUARIOS SET " +
		"GRPADMQADM=NULL WHERE " +
		"GRPADMQADM=?";
	
	/**
	 * Sentencia SQL para borrar las relaciones con el grupo en la tabla de
	 * USRGRUPOSDOM.
	 */
	private final static String ELIMINAR_RELACIONES_ENTRE_GRUPOSACCIONES_Y_GRUPO_SQL = 
		"UPDATE USRGRUPOSDOM SET " +
		"GRPADMQMEADM=NULL WHERE " +
		"GRPADMQMEADM=?";
	
	/**
	 * Sentencia SQL para borrar las relaciones con el grupo en la tabla de
	 * USRGRUPOSACC.
	 */
	private final static String ELIMINAR_RELACIONES_ENTRE_GRUPOSDOMINIO_Y_GRUPO_SQL = 
		"UPDATE USRGRUPOSACC SET " +
		"GRPADMQMEADM=NULL WHERE " +
		"GRPADMQMEADM=?";
	
	// Métodos de la clase
	
	/**
	 * Crea el DAO de acceso a la BD para los grupos de administración.
	 * @throws ExcepcionTecnica
	 */
	public GruposAdministracionAccesoBD() throws ExcepcionTecnica
	{
		// Both helper DAOs are created up front, and an error while building either one reaches
		// the caller as ExcepcionTecnica.
		daoAcciones = new GruposAccionAccesoBD();
		daoDominio = new GruposDominioAccesoBD();
	}

	/**
	 * Obtiene el grupo de administración cuyo id se indica.
	 * @param idGrupo id del grupo a obtener.
	 * @return el grupo encontrado, con sus acciones y dominios obtenidos.
	 * @throws ExcepcionTecnica se produce si ocurre algún error a nivel técnico
	 * (p.ej. de BD)
	 */
	public TOGrupoAdministracion getGrupoAdministracion(Integer idGrupo) throws ExcepcionTecnica
	{
		// The cast holds because getGrupo builds its result through rsToGrupo in this class, which
		// always creates a TOGrupoAdministracion.
		TOGrupoAdministracion grupo = (TOGrupoAdministracion) getGrupo(idGrupo);
		
		// A group whose parent id equals its own id is treated as having no separate parent, so no
		// second read is made. Otherwise the parent is loaded with getGrupo only, not
		// getGrupoAdministracion, so loading stops one level up instead of walking the whole chain
		// of parents.
		if (!grupo.getGrupoAdministracionPadre().getId().equals(idGrupo))
			grupo.setGrupoAdministracionPadre(new GruposAdministracionAccesoBD().
				getGrupo(grupo.getGrupoAdministracionPadre().getId()));
		
		// getGrupo only reads the group header, so a second query loads the actions of that same
		// group and copies them onto it.
		TOGrupoAcciones grupoAccionesAdministrables = 
			(TOGrupoAcciones) daoAcciones.getGrupo(grupo.getGrupoAccionesAdministrables().getId());
		grupoAccionesAdministrables.setAcciones(
			daoAcciones.getGrupoAcciones(grupo.getGrupoAccionesAdministrables().getId()).getAcciones());
		grupo.setGrupoAccionesAdministrables(grupoAccionesAdministrables);

		// Domain groups are loaded the same way as action groups: header first, then the domain
		// list from a second query.
		TOGrupoDominio grupoDominiosAdministrables = 
			(TOGrupoDominio) daoDominio.getGrupo(grupo.getGrupoDominiosAdministrables().getId());
		grupoDominiosAdministrables.setDominios(
				daoDominio.getGrupoDominio(grupo.getGrupoDominiosAdministrables().getId()).getDominios());
		grupo.setGrupoDominiosAdministrables(grupoDominiosAdministrables);
			
		// The order matters. The administration groups this group manages must be set first,
		// because the three calls below read that list back to add what each managed group
		// administers in turn.
		grupo.setGruposAdministracionQueAdministro(
			getGruposAdministracionQueAdministro(idGrupo));
		grupo.setGruposAccionesQueAdministro(
			getGruposAccionesQueAdministro(idGrupo,grupo.getGruposAdministracionQueAdministro()));
		grupo.setGruposDominioQueAdministro(
			getGruposDominioQueAdministro(idGrupo,grupo.getGruposAdministracionQueAdministro()));
		grupo.setUsuariosQueAdministro(
			getUsuariosQueAdministro(idGrupo,grupo.getGruposAdministracionQueAdministro()));
		
		return grupo;
	}

	/* (non-Javadoc)
	 * @see ip2.comun.controlaccesos.accesobd.GruposGenericosAccesoBD#inicializaSQL()
	 */
	protected void inicializaSQL()
	{
		// Obtiene según cláusula where
		OBTENER_GRUPO_SQL = 
			"SELECT DISTINCT " +
			"IDGRP, " +
			"NOMGRP, " +
			"COMEN, " +
			"GRPACCQADM, " +
			"GRPDOMQADM, " +
			"GRPADMQMEADM " +
			"FROM USRGRUPOADM WHERE " +
			"IDGRP=?";

		// Existencia según cláusula where.
		EXISTE_GRUPO_SQL = 
			"SELECT " + 
			"IDGRP " +
			"FROM USRGRUPOADM WHERE UPPER(" +
			"NOMGRP)=UPPER(?)";

		// Borrado según cláusula where
		BORRAR_GRUPO_SQL = 
			"DELETE FROM USRGRUPOADM WHERE " +
			"IDGRP=?";

		// Modificación según cláusula where
		MODIFICAR_GRUPO_SQL = 
			"UPDATE USRGRUPOADM SET " +
			"NOMGRP=?, " +
			"COMEN=?, " +
			"GRPACCQADM=?, " +
			"GRPDOMQADM=?, " +
			"GRPADMQMEADM=? " +
			"WHERE " +
			"IDGRP=?";
		
		// Alta de grupo de administración sin cláusula where
		INSERTAR_GRUPO_SQL = 
			"INSERT INTO USRGRUPOADM(" +
            "NOMGRP, " +
			"COMEN, " +
			"GRPACCQADM, " +
			"GRPDOMQADM, " +
			"GRPADMQMEADM) " +
			"VALUES(" +
			"?,?,?,?,?)";

		// Obtener el último id insertado
		OBTENER_ULTIMO_ID_SQL =
			"SELECT " +
			"SQUSRGRUPOADM.currval from DUAL";
	}


	/* (non-Javadoc)
	 * @see ip2.comun.controlaccesos.accesobd.GruposGenericosAccesoBD#rsToGrupo(java.sql.ResultSet)
	 */
	protected TOGrupoGenerico rsToGrupo(ResultSet rs) throws ExcepcionTecnica
	{
		TOGrupoAdministracion grupo = new TOGrupoAdministracion();
		int cont = 1;
		try 
		{
			// Column indexes start at 1, as JDBC requires.
			grupo.setId(new Integer(rs.getInt(cont++)));
			grupo.setNombre(rs.getString(cont++));
			grupo.setComentario(rs.getString(cont++));
			TOGrupoAcciones grupoAccionesAdministrables = new TOGrupoAcciones();
			grupoAccionesAdministrables.setId(new Integer(rs.getInt(cont++)));
			TOGrupoDominio grupoDominiosAdministrables = new TOGrupoDominio();
			grupoDominiosAdministrables.setId(new Integer(rs.getInt(cont++)));
			TOGrupoAdministracion grupoAdministracionPadre = new TOGrupoAdministracion();
			// The column order must match the SELECT in OBTENER_GRUPO_SQL: IDGRP, NOMGRP, COMEN,
			// GRPACCQADM, GRPDOMQADM, GRPADMQMEADM. getInt turns a NULL into 0, so a group without
			// a parent gets a parent with id 0, never a null parent.
			grupoAdministracionPadre.setId(new Integer(rs.getInt(cont++)));
			grupo.setGrupoAccionesAdministrables(grupoAccionesAdministrables);
			grupo.setGrupoDominiosAdministrables(grupoDominiosAdministrables);
			grupo.setGrupoAdministracionPadre(grupoAdministracionPadre);
			return grupo;
		}
		catch (SQLException sqle)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"rsToGrupo",sqle,"Error en el acceso a datos");
		}
	}

	/* (non-Javadoc)
	 * @see ip2.comun.controlaccesos.accesobd.GruposGenericosAccesoBD#grupoToStmt(java.sql.PreparedStatement, ip2.comun.controlaccesos.accesobd.TOGrupoGenerico)
	 */
	protected int grupoToStmt(PreparedStatement stmt, TOGrupoGenerico grupo) throws SQLException, IllegalArgumentException
	{
		int cont = 1;
		// Only administration groups can be bound here, because the statements below need their
		// three group references.
		if (!(grupo instanceof TOGrupoAdministracion))
		{
			throw new IllegalArgumentException("Se esperaba un grupo de la subclase TOGrupoAdministracion");
		}
		TOGrupoAdministracion grupoAdmin = (TOGrupoAdministracion) grupo;
		
		// The parameter order must match INSERTAR_GRUPO_SQL and the first five placeholders of
		// MODIFICAR_GRUPO_SQL. Every referenced group must have a non-null id.
		stmt.setString(cont++,grupoAdmin.getNombre());
		stmt.setString(cont++,grupoAdmin.getComentario());
		stmt.setInt(cont++,grupoAdmin.getGrupoAccionesAdministrables().getId().intValue());
		stmt.setInt(cont++,grupoAdmin.getGrupoDominiosAdministrables().getId().intValue());
		stmt.setInt(cont++,grupoAdmin.getGrupoAdministracionPadre().getId().intValue());
		// After the five parameters, cont is 6. This is the next free index, which the caller can
		// use for the IDGRP placeholder of MODIFICAR_GRUPO_SQL.
		return cont;
	}

	/**
	 * Obtiene la lista de grupos de administración que el grupo indicado administra,
	 * pasado su id.
	 * @param idGrupo id del grupo de administración a obtener.
	 * @return lista de grupos encontrados, si no encuentra ninguno se devuelve una lista vacía.
	 * @throws ExcepcionTecnica
	 */
	public ArrayList getGruposAdministracionQueAdministro(Integer idGrupo) throws ExcepcionTecnica
	{
		ArrayList visitados = new ArrayList();
		visitados.add(idGrupo);
		return getGruposAdministracionQueAdministro(idGrupo,visitados);
	}

	private ArrayList getGruposAdministracionQueAdministro(Integer idGrupo, ArrayList visitados) throws ExcepcionTecnica
	{
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try
		{
			TOGrupoAdministracion grupo = null;
			stmt = getPreparedStatement(conexion,OBTENER_GRUPOS_ADMINISTRACION_QUE_ADMINISTRO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			rs = stmt.executeQuery();
			while (rs.next())
			{
				// Each id not yet visited recurses into its own managed groups, so the
				// list ends up holding the whole subtree, with no repeats. Each level keeps its
				// connection and statement open while the nested call opens another, so a deep
				// tree holds one connection per level.
				Integer id = new Integer(rs.getInt(1));
				// Viene en esa relación, il se puede kedar el bucle
				if (!id.equals(idGrupo) && !visitados.contains(id))
				{
					visitados.add(id);
					grupo = (TOGrupoAdministracion) getGrupo(id);
					// Se mete si no está ya
					Utilidades.addSinRepetidos(lista,grupo);
					// Se llama recursivamente
					Utilidades.addAllSinRepetidos(lista,getGruposAdministracionQueAdministro(id,visitados));
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, including one raised by a nested level, is wrapped again, so the caller
			// always receives ExcepcionTecnica.
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getGruposAdministracionQueAdministro",e,"Error en el acceso a datos");
		}
		finally
		{
			if (rs != null) liberarResultSet(rs);
			if (stmt != null) liberarPreparedStatement(stmt);
			if (conexion != null) liberarConexion(conexion);
		}
		return lista;
	}

	/**
	 * Método auxiliar que devuelve la lista de grupos de acciones 
	 * que el grupo pasado como argumento es capaz de administrar, buscando tanto en BD como
	 * en la lista de grupos de administración que este otro pueda administrar también.
	 * @param idGrupo id del grupo en cuestión.
	 * @param gruposAdministracionQueAdministro lista de grupos de administración que el grupo
	 * anterior es capaz de administrar.
	 * @return lista completa de grupos de acciones que el grupo es capaz de administrar.
	 * @throws ExcepcionTecnica
	 */
	public ArrayList getGruposAccionesQueAdministro(Integer idGrupo, ArrayList gruposAdministracionQueAdministro) throws ExcepcionTecnica
	{
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try
		{
			TOGrupoAcciones grupo = null;
			stmt = getPreparedStatement(conexion,OBTENER_GRUPOS_ACCIONES_QUE_ADMINISTRO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			rs = stmt.executeQuery();
			while (rs.next()) {
				Integer id = new Integer(rs.getInt(1));
				// Each group of actions is loaded with its actions included. Duplicates are
				// dropped, so a group reached through several rows appears only once.
				grupo = daoAcciones.getGrupoAcciones(id);
				Utilidades.addSinRepetidos(lista,grupo);
			}
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getGruposAccionesQueAdministro",e,"Error en el acceso a datos");
		}
		finally
		{
			if (rs != null) liberarResultSet(rs);
			if (stmt != null) liberarPreparedStatement(stmt);
			if (conexion != null) liberarConexion(conexion);
		}
		// This expansion runs after the finally block, so this call's connection is already
		// released before the nested calls open theirs. Nested calls pass null because the list
		// given here already holds every level of managed groups, so one more level of expansion
		// would only repeat work.
		if (gruposAdministracionQueAdministro != null) {
			TOGrupoAdministracion grupo = null;
			Iterator it = gruposAdministracionQueAdministro.iterator();
			while (it.hasNext()) {
				grupo = (TOGrupoAdministracion) it.next();
				Utilidades.addAllSinRepetidos(lista,getGruposAccionesQueAdministro(grupo.getId(),null));
			}
		}
		return lista;
			
	}

	/**
	 * Método auxiliar que devuelve la lista de grupos de dominio 
	 * que el grupo pasado como argumento es capaz de administrar, buscando tanto en BD como
	 * en la lista de grupos de administración que este otro pueda administrar también.
	 * @param idGrupo id del grupo en cuestión.
	 * @param gruposAdministracionQueAdministro lista de grupos de administración que el grupo
	 * anterior es capaz de administrar.
	 * @return lista completa de grupos de dominio que el grupo es capaz de administrar.
	 * @throws ExcepcionTecnica
	 */
	public ArrayList getGruposDominioQueAdministro(Integer idGrupo, ArrayList gruposAdministracionQueAdministro) throws ExcepcionTecnica
	{
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try
		{
			TOGrupoDominio grupo = null;
			stmt = getPreparedStatement(conexion,OBTENER_GRUPOS_DOMINIO_QUE_ADMINISTRO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			rs = stmt.executeQuery();
			while (rs.next()) {
				Integer id = new Integer(rs.getInt(1));
				grupo = daoDominio.getGrupoDominio(id);
				Utilidades.addSinRepetidos(lista,grupo);
			}
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getGruposDominioQueAdministro",e,"Error en el acceso a datos");
		}
		finally
		{
			if (rs != null) liberarResultSet(rs);
			if (stmt != null) liberarPreparedStatement(stmt);
			if (conexion != null) liberarConexion(conexion);
		}
		if (gruposAdministracionQueAdministro != null) {
			TOGrupoAdministracion grupo = null;
			Iterator it = gruposAdministracionQueAdministro.iterator();
			while (it.hasNext()) {
				grupo = (TOGrupoAdministracion) it.next();
				Utilidades.addAllSinRepetidos(lista,getGruposDominioQueAdministro(grupo.getId(),null));
			}
		}
		return lista;
			
	}
	
	/**
	 * Método auxiliar que devuelve la lista de usuarios 
	 * que el grupo pasado como argumento es capaz de administrar, buscando tanto en BD como
	 * en la lista de grupos de administración que este otro pueda administrar también.
	 * @param idGrupo id del grupo en cuestión.
	 * @param gruposAdministracionQueAdministro lista de grupos de administración que el grupo
	 * anterior es capaz de administrar.
	 * @return lista completa de usuarios que el grupo es capaz de administrar.
	 * @throws ExcepcionTecnica
	 */
	public ArrayList getUsuariosQueAdministro(Integer idGrupo, ArrayList gruposAdministracionQueAdministro) throws ExcepcionTecnica
	{
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList lista = new ArrayList();
		try
		{
			TOUsuario usuario = null;
			TOGrupoAdministracion grp = null;
			stmt = getPreparedStatement(conexion,OBTENER_USUARIOS_QUE_ADMINISTRO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			rs = stmt.executeQuery();
			int cont;
			while (rs.next()) 
			{
				usuario = new TOUsuario();
				cont = 1;
				// The column order must match the SELECT in OBTENER_USUARIOS_QUE_ADMINISTRO_SQL,
				// with GRPADMQADM read last.
				usuario.setId(new Integer(rs.getInt(cont++)));
				usuario.setLogin(rs.getString(cont++));
				usuario.setNombre(rs.getString(cont++));
				usuario.setComentario(rs.getString(cont++));
				usuario.setEmail(rs.getString(cont++));
				// getObject is used because getInt returns 0 for SQL NULL. This way, a user with
				// no administration group gets no group object, rather than one with id 0.
				Object o = rs.getObject(cont);
				if (o != null)
				{
					grp = new TOGrupoAdministracion();
					grp.setId(new Integer(rs.getInt(cont++)));
					usuario.setGrupoAdministracionAlQuePertenezco(grp);
				}
				Utilidades.addSinRepetidos(lista,usuario);
			}
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getUsuariosQueAdministro",e,"Error en el acceso a datos");
		}
		finally
		{
			if (rs != null) liberarResultSet(rs);
			if (stmt != null) liberarPreparedStatement(stmt);
			if (conexion != null) liberarConexion(conexion);
		}
		if (gruposAdministracionQueAdministro != null) {
			TOGrupoAdministracion grupo = null;
			Iterator it = gruposAdministracionQueAdministro.iterator();
			while (it.hasNext()) {
				grupo = (TOGrupoAdministracion) it.next();
				Utilidades.addAllSinRepetidos(lista,getUsuariosQueAdministro(grupo.getId(),null));
			}
		}
		return lista;
	}
	
	/**
	 * Borra un grupo de administración existente por su id.
	 * @param aplicacion aplicación (fracc) que interviene en el borrado, informativa.
	 * @param idGrupo el id del grupo a borrar en la BD.
	 * @throws ExcepcionTecnica si ocurre algún error del tipo técnico (p.ej. de BD).
	 */
	public void borrarGrupo(String aplicacion, Integer idGrupo)
		throws ExcepcionTecnica
	{
		// A new global transaction is opened here; commit happens only after both the clean-up and
		// the delete have succeeded.
		IdTransaccion tx = iniciarTransaccionGlobal();
		Integer id = null;
		try {
			// References to the group are cleared before its row is deleted, so no row still
			// points at the group once it is gone. Both steps run inside one global transaction,
			// and only an ExcepcionTecnica causes the rollback.
			borrarElementosRelacionadosConGrupo(idGrupo);
			super.borrarGrupo(idGrupo);
			commitTransaccionGlobal(tx);
		} catch (ExcepcionTecnica et)
		{
			rollbackTransaccionGlobal(tx);
			throw et;
		}
	}

	
	/** Borra las entidades relacionadas con el grupo a borrar.
	 * @param idGrupo id del grupo a borrar.
	 * @throws ExcepcionTecnica
	 */
	private void borrarElementosRelacionadosConGrupo(Integer idGrupo) throws ExcepcionTecnica
	{
		// The five updates share one local transaction, so they are applied together or not at
		// all.
		iniciarTransaccionLocal();
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		try 
		{
			// Administration groups managed by this one lose their parent pointer; their rows stay
			// in place. The other four updates clear the same id in users, both as administrator
			// group and as managing group, and in domain and action groups.
			stmt = getPreparedStatement(conexion,ELIMINAR_RELACIONES_CON_GRUPO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			stmt.executeUpdate();
			
			liberarPreparedStatement(stmt);
			stmt = getPreparedStatement(conexion,ELIMINAR_RELACIONES_ENTRE_ADMINISTRADORES_Y_GRUPO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			stmt.executeUpdate();
			
			liberarPreparedStatement(stmt);
			stmt = getPreparedStatement(conexion,ELIMINAR_RELACIONES_ENTRE_USUARIOS_Y_GRUPO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			stmt.executeUpdate();
			
			liberarPreparedStatement(stmt);
			stmt = getPreparedStatement(conexion,ELIMINAR_RELACIONES_ENTRE_GRUPOSACCIONES_Y_GRUPO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			stmt.executeUpdate();
			
			liberarPreparedStatement(stmt);
			stmt = getPreparedStatement(conexion,ELIMINAR_RELACIONES_ENTRE_GRUPOSDOMINIO_Y_GRUPO_SQL);
			stmt.setInt(1,idGrupo.intValue());
			stmt.executeUpdate();
			
			// stmt is set to null so the finally block does not release the same statement a
			// second time.
			liberarPreparedStatement(stmt);stmt = null;
			commitTransaccionLocal();
		} catch (Exception e)
		{
			// Undoing the local transaction leaves every reference as it was before any of the
			// five updates ran.
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"borrarElementosRelacionadosConGrupo",e,"Error en el acceso a datos");
		} finally
		{
			if (stmt != null) liberarPreparedStatement(stmt);
			if (conexion != null) liberarConexion(conexion);
		}
	}
}
