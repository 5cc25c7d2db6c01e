/*
 * Reads and writes action groups and the actions each group is permitted, on top of the generic
 * group access class GruposGenericosAccesoBD. The class fills in the table-specific pieces that
 * base class expects: inicializaSQL supplies the USRGRUPOSACC statements, rsToGrupo maps a row to
 * a group, and grupoToStmt binds a group's columns. The public write methods each wrap several
 * steps in one global transaction. Those steps are the inherited group insert, delete or update
 * plus the USRPERMISOSGRUPOS and USRGRUPOSACCUSU rows here. Every database method takes its own
 * connection and releases its result set, statement and connection in finally.
 */
package ip2.comun.controlaccesos.accesobd;

import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlaccesos.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;

public class GruposAccionAccesoBD extends GruposGenericosAccesoBD
{
	/**
	 * Class name passed to every ExcepcionTecnica raised here, together with the method name.
	 */
	private final static String ESTA_CLASE = GruposAccionAccesoBD.class.getName();
	
	private final static Traza traza = new Traza(GruposGenericosAccesoBD.class);
	
	/**
	 * DISTINCT collapses an action that is permitted to the group more than once into one row.
	 * Rows cover every application and are ordered by application, then action id.
	 */
	private static final String OBTENER_ACCIONES_SQL = "SELECT DISTINCT USRACCIONES.APLI," +
														"USRACCIONES.IDACC,USRACCIONES.DESACC," +
														"USRACCIONES.IDCAT,USRACCIONES.IDMASC," +
														"USRACCIONES.IDACCPADRE,USRACCIONES.ORD " +
														"FROM USRACCIONES,USRPERMISOSGRUPOS " +
														"WHERE USRPERMISOSGRUPOS.IDGRP=? AND " +
														"USRPERMISOSGRUPOS.APLI=USRACCIONES.APLI AND " +
														"USRPERMISOSGRUPOS.IDACC=USRACCIONES.IDACC " +
														"ORDER BY USRACCIONES.APLI,USRACCIONES.IDACC";
	
	/**
	 * The inner select keeps one application's actions permitted to one group. The outer CONNECT
	 * BY walks that set from root actions (null parent) down to their children, so an action
	 * appears only if its whole ancestor chain is also permitted. LEVEL is 1 for roots and 2 for
	 * their children, and siblings are ordered by ORD as a number.
	 */
	private static final String OBTENER_ACCIONES_PROFUNDIDAD_SQL = "SELECT APLI,IDACC,DESACC,IDCAT,IDMASC,IDACCPADRE,ORD,LEVEL FROM "+
																		 "(SELECT DISTINCT USRACCIONES.APLI,USRACCIONES.IDACC,USRACCIONES.DESACC,"+
																		 "USRACCIONES.IDCAT,USRACCIONES.IDMASC,USRACCIONES.IDACCPADRE,USRACCIONES.ORD "+
																		 "FROM USRACCIONES,USRPERMISOSGRUPOS "+
																		 "WHERE USRACCIONES.APLI=? AND USRPERMISOSGRUPOS.IDGRP=? AND "+
																		 "USRPERMISOSGRUPOS.APLI=USRACCIONES.APLI AND "+
																		 "USRPERMISOSGRUPOS.IDACC=USRACCIONES.IDACC "+
																		 "ORDER BY TO_NUMBER (USRACCIONES.ORD)) " +
																		 "CONNECT BY PRIOR IDACC = IDACCPADRE "+
																		 "START WITH IDACCPADRE IS NULL ORDER SIBLINGS BY TO_NUMBER(ORD) ";
	private static final String INSERTAR_ACCION_SQL = "INSERT INTO USRACCIONES(APLI,IDACC,DESACC,IDCAT,IDMASC,IDACCPADRE,ORD) " +
														"VALUES(?,?,?,?,?,?,?)";
														
	private static final String INSERTAR_MAPEOS_ENTRE_ACCIONES_Y_GRUPOS_SQL = "INSERT INTO USRPERMISOSGRUPOS(APLI,IDACC,IDGRP) " +
										"VALUES(?,?,?)";

	private static final String ELIMINAR_ACCION_SQL = "DELETE FROM USRACCIONES WHERE APLI=? AND IDACC=?";
	
	/**
	 * Deletes only the permission rows for one application. Rows of the same group under other
	 * applications stay.
	 */
	private static final String ELIMINAR_MAPEOS_ENTRE_ACCIONES_Y_GRUPOS_SQL = "DELETE FROM USRPERMISOSGRUPOS " +
																				"WHERE APLI=? AND IDGRP=?";
	
	/**
	 * Unlike the permission delete, this removes the group's user links for all applications.
	 */
	private static final String ELIMINAR_MAPEOS_ENTRE_USUARIOS_Y_GRUPOS_SQL = "DELETE FROM USRGRUPOSACCUSU WHERE IDGRP=?";


	public GruposAccionAccesoBD() throws ExcepcionTecnica
	{
		super();
	}
	
	/**
	 * Loads the group through the inherited getGrupo, swaps its parent stub for the full
	 * administration group, and then appends every permitted action from every application. If
	 * getGrupo returns null and rows exist, the resulting exception is caught and rethrown as
	 * ExcepcionTecnica; with no rows, null is returned.
	 */
	public TOGrupoAcciones getGrupoAcciones(Integer idGrupo) throws ExcepcionTecnica
	{
		TOGrupoAcciones grupo = (TOGrupoAcciones)getGrupo(idGrupo);
		// rsToGrupo always builds a parent stub whose id comes from getInt, which yields 0 for SQL
		// NULL. That is why 0 is treated as having no parent here.
		if (grupo != null && grupo.getGrupoAdministracionPadre().getId() != null && grupo.getGrupoAdministracionPadre().getId().intValue() != 0)
		{
			grupo.setGrupoAdministracionPadre(new GruposAdministracionAccesoBD().getGrupo(grupo.getGrupoAdministracionPadre().getId()));
		}
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOAccion accion = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, OBTENER_ACCIONES_SQL);
					
			// The query uses only the group id. The action rows still carry their own application,
			// read into each TOAccion.
			stmt.setInt(1,idGrupo.intValue());

			rs = stmt.executeQuery();
			
			while(rs.next())
			{
				int cont = 1;
				accion = new TOAccion();
				
				accion.setAplicacion(rs.getString(cont++));
				accion.setId(rs.getString(cont++));
				accion.setDescripcion(rs.getString(cont++));
				// getInt turns NULL category or mask position into 0, so these values are never
				// null after reading.
				accion.setCategoria(new Integer(rs.getInt(cont++)));
				accion.setPosicionMascara(new Integer(rs.getInt(cont++)));
				accion.setIdAccionPadre(rs.getString(cont++));
				accion.setOrden(rs.getString(cont++));
	
				Utilidades.addSinRepetidos(grupo.getAcciones(),accion);				
			}
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getGrupoAcciones",e,"Error en el acceso a datos");
		}
		finally
		{
			// Resources are released in reverse order of acquisition: result set, then statement,
			// then connection.
			if (rs != null)
			{
				liberarResultSet(rs);
			}
			
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
		return grupo;
	}
	
	/**
	 * The group must exist, because it is dereferenced before the try. Only a null parent id is
	 * skipped, so a stub id of 0 is still passed to the administration lookup.
	 */
	public TOGrupoAcciones getGrupoAccionesConProfundidad(String aplicacion, Integer idGrupo) throws ExcepcionTecnica
	{
		TOGrupoAcciones grupo = (TOGrupoAcciones)getGrupo(idGrupo);
		if (grupo.getGrupoAdministracionPadre().getId() != null)
		{
			grupo.setGrupoAdministracionPadre(new GruposAdministracionAccesoBD().getGrupo(grupo.getGrupoAdministracionPadre().getId()));
		}
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		TOAccion accion = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, OBTENER_ACCIONES_PROFUNDIDAD_SQL);
			stmt.setString(1,aplicacion);
			stmt.setInt(2,idGrupo.intValue());
			
			rs = stmt.executeQuery();
			
			while(rs.next())
			{
				int cont = 1;
				accion = new TOAccion();
				
				accion.setAplicacion(rs.getString(cont++));
				accion.setId(rs.getString(cont++));
				accion.setDescripcion(rs.getString(cont++));
				accion.setCategoria(new Integer(rs.getInt(cont++)));
				accion.setPosicionMascara(new Integer(rs.getInt(cont++)));
				accion.setIdAccionPadre(rs.getString(cont++));
				accion.setOrden(rs.getString(cont++));
				// getObject keeps the LEVEL column as the Number the driver returns, for example 1
				// for a root and 2 for its child.
				accion.setProfundidad((Number)rs.getObject(cont++));

				// Rows arrive in tree pre-order, with each parent before its children. Because the
				// sort is numeric, siblings with ORD "2" and "10" come as 2 then 10, not in string
				// order.
				Utilidades.addSinRepetidos(grupo.getAcciones(),accion);				
			}
		}
		catch (Exception e){

			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"getGrupoAccionesConProfundidad",e,"Error en el acceso a datos");

		}
		finally{

			if (rs != null){

				liberarResultSet(rs);

			}

			if (stmt != null){
				
				liberarPreparedStatement(stmt);
				
			}

			if (conexion != null){
		
				liberarConexion(conexion);

			}

		
		}
		
		return grupo;
	}


	/**
	 * The global transaction makes the group row and its permission rows commit together or roll
	 * back together. Only ExcepcionTecnica triggers the rollback here.
	 */
	public Integer insertarGrupo(TOGrupoAcciones grupo) throws ExcepcionTecnica
	{
		IdTransaccion tx=iniciarTransaccionGlobal();
		Integer id=null;
		
		try 
		{
			// The id returned by the inherited insert becomes IDGRP for every permission row.
			id=super.insertarGrupo(grupo);
			
			// getAcciones must not be null here, because it is iterated without a check.
			insertarMapeosEntreAccionesYGrupo(id, grupo.getAcciones());
			
			commitTransaccionGlobal(tx);
			
		}
		catch (ExcepcionTecnica et)
		{
			rollbackTransaccionGlobal(tx);
			throw et;
		}
		
		return id;
	}	

	/**
	 * Rows that refer to the group go first: its permissions for this application, then its user
	 * links. The group row itself is deleted last, and all three steps share one global
	 * transaction.
	 */
	public void borrarGrupo(String aplicacion, Integer idGrupo) throws ExcepcionTecnica
	{
		IdTransaccion tx=iniciarTransaccionGlobal();
		Integer id=null;
		
		try
		{
			borrarMapeosEntreAccionesYGrupo(aplicacion, idGrupo);
			
			borrarMapeosEntreUsuariosYGrupo(idGrupo);
		
			super.borrarGrupo(idGrupo);
			
			commitTransaccionGlobal(tx);
		}
		catch (ExcepcionTecnica et)
		{	
			rollbackTransaccionGlobal(tx);
			throw et;
		}
	}

	/**
	 * A null action list leaves the existing permissions untouched. A non-null list, even an empty
	 * one, replaces the group's permissions for the given application.
	 */
	public void modificarGrupo(String aplicacion, TOGrupoAcciones grupo) throws ExcepcionTecnica
	{
		IdTransaccion tx=iniciarTransaccionGlobal();
		
		try
		{
			super.modificarGrupo(grupo);
			if (grupo.getAcciones()!=null)
			{
				borrarMapeosEntreAccionesYGrupo(aplicacion, grupo.getId());
				// The delete is limited to the aplicacion argument, while each inserted row takes
				// the application of its own TOAccion.
				insertarMapeosEntreAccionesYGrupo(grupo.getId(),grupo.getAcciones());	
			}
			
			commitTransaccionGlobal(tx);
		}
		catch (ExcepcionTecnica et)
		{
			rollbackTransaccionGlobal(tx);
			throw et;
		}
	}
		
	/**
	 * The INSERT omits IDGRP, so the database assigns it. OBTENER_ULTIMO_ID_SQL reads the
	 * sequence's currval, which only holds a value in a session that has already drawn from the
	 * sequence.
	 */
	@Override
	protected void inicializaSQL()
	{
		OBTENER_GRUPO_SQL="SELECT DISTINCT IDGRP, NOMGRPACC, COMEN, GRPADMQMEADM FROM USRGRUPOSACC WHERE IDGRP=?";
		EXISTE_GRUPO_SQL="SELECT IDGRP FROM USRGRUPOSACC WHERE UPPER(NOMGRPACC)=UPPER(?)";
		BORRAR_GRUPO_SQL="DELETE FROM USRGRUPOSACC WHERE IDGRP=?";
		MODIFICAR_GRUPO_SQL="UPDATE USRGRUPOSACC SET NOMGRPACC=?, COMEN=?, GRPADMQMEADM=? WHERE IDGRP=?";
		INSERTAR_GRUPO_SQL="INSERT INTO USRGRUPOSACC(NOMGRPACC, COMEN, GRPADMQMEADM) VALUES(?,?,?)";
		OBTENER_ULTIMO_ID_SQL="SELECT SQUSRGRUPOSACC.currval from DUAL";
	}
	
	/**
	 * Columns are read by position in the order of OBTENER_GRUPO_SQL: IDGRP, NOMGRPACC, COMEN,
	 * GRPADMQMEADM. The parent is a stub holding only its id, with NULL read as 0.
	 */
	@Override
	protected TOGrupoGenerico rsToGrupo(ResultSet rs) throws ExcepcionTecnica
	{
		TOGrupoAcciones grupo = new TOGrupoAcciones();
		
		int cont = 1;
		
		try
		{
			grupo.setId(new Integer(rs.getInt(cont++)));
			grupo.setNombre(rs.getString(cont++));
			grupo.setComentario(rs.getString(cont++));
			TOGrupoAdministracion grupoAdministracionPadre = new TOGrupoAdministracion();
			grupoAdministracionPadre.setId(new Integer(rs.getInt(cont++)));
			grupo.setGrupoAdministracionPadre(grupoAdministracionPadre);
		}
		catch (SQLException sqle)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"rsToGrupo",sqle,"Error en el acceso a datos");
		}
		
		return grupo;
	}

	/**
	 * Binds name, comment and parent id at indexes 1 to 3 and returns 4, the next free index. In
	 * MODIFICAR_GRUPO_SQL that index is where IDGRP goes.
	 */
	@Override
	protected int grupoToStmt(PreparedStatement stmt, TOGrupoGenerico grupo) throws SQLException, IllegalArgumentException
	{
		int cont = 1;
		
		if (!(grupo instanceof TOGrupoAcciones))
		{
			throw new IllegalArgumentException("Se esperaba un grupo de la subclase TOGrupoAcciones");
		}
		
		TOGrupoAcciones grupoAdmin = (TOGrupoAcciones)grupo;
		
		stmt.setString(cont++,grupoAdmin.getNombre());
		stmt.setString(cont++,grupoAdmin.getComentario());
		// The parent and its id must be non-null, because the Integer is unboxed for setInt.
		stmt.setInt(cont++,grupoAdmin.getGrupoAdministracionPadre().getId());
		
		return cont;
	}

	/**
	 * All actions are inserted in one local transaction, so either every row is stored or none is.
	 * The same statement is reused, with its parameters cleared before each action.
	 */
	public void insertarAcciones(ArrayList acciones) throws ExcepcionTecnica
	{

		iniciarTransaccionLocal();
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, INSERTAR_ACCION_SQL);
			TOAccion accion = null;
			int cont = 1;
			
			Iterator it = acciones.iterator();
			while (it.hasNext())
			{
				stmt.clearParameters();
				
				accion = (TOAccion)it.next();
				cont = 1;
				stmt.setString(cont++,accion.getAplicacion());
				stmt.setString(cont++,accion.getId());
				if (accion.getDescripcion()==null)
				{
					stmt.setNull(cont++,Types.VARCHAR);
				}
				else
				{
					stmt.setString(cont++,accion.getDescripcion());
				}
				// Category is unboxed and must be non-null, while description, mask position and
				// parent id may be null and are bound with setNull.
				stmt.setInt(cont++,accion.getCategoria());
				if (accion.getPosicionMascara()==null)
				{
					stmt.setNull(cont++,Types.INTEGER);
				}
				else
				{
					stmt.setInt(cont++,accion.getPosicionMascara());
				}
				if (accion.getIdAccionPadre()==null)
				{
					stmt.setNull(cont++,Types.VARCHAR);
				}
				else
				{
					stmt.setString(cont++,accion.getIdAccionPadre());
				}
				stmt.setString(cont++,accion.getOrden());
				
				stmt.executeUpdate();
			}
			
			// The statement is released before the commit and set to null so the finally block
			// does not release it again.
			liberarPreparedStatement(stmt);
			stmt = null;
			commitTransaccionLocal();
		}
		catch (Exception e)
		{
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"insertarAcciones",e,"Error en el acceso a datos");
		}
		finally
		{
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
	}
	
	/**
	 * Writes one permission row (application, action id, group) for each element of the list,
	 * inside its own local transaction. Any failure rolls the whole batch back and is rethrown as
	 * ExcepcionTecnica.
	 */
	public void insertarMapeosEntreAccionesYGrupo(Integer idGrupo, ArrayList acciones) throws ExcepcionTecnica
	{

		iniciarTransaccionLocal();
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, INSERTAR_MAPEOS_ENTRE_ACCIONES_Y_GRUPOS_SQL);
			TOAccion accion = null;
			int cont = 1;
			
			Iterator it = acciones.iterator();
			while (it.hasNext())
			{
				stmt.clearParameters();
				
				accion = (TOAccion)it.next();
				cont = 1;
				stmt.setString(cont++,accion.getAplicacion());
				stmt.setString(cont++,accion.getId());
				stmt.setInt(cont++,idGrupo.intValue());
				
				stmt.executeUpdate();
			}
			
			liberarPreparedStatement(stmt);
			stmt = null;
			commitTransaccionLocal();
		}
		catch (Exception e)
		{
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"insertarMapeosEntreAccionesYGrupo",e,"Error en el acceso a datos");
		}
		finally
		{
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
	}	
	

	/**
	 * Deletes each listed action from USRACCIONES by application and id, in one local transaction.
	 */
	private void borrarAcciones(ArrayList acciones) throws ExcepcionTecnica
	{

		iniciarTransaccionLocal();
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, ELIMINAR_ACCION_SQL);
			TOAccion accion = null;
			int cont = 1;
			
			Iterator it = acciones.iterator();
			while (it.hasNext())
			{
				stmt.clearParameters();
				
				accion = (TOAccion)it.next();
				cont = 1;
				stmt.setString(cont++,accion.getAplicacion());
				stmt.setString(cont++,accion.getId());
				
				stmt.executeUpdate();
			}
			
			liberarPreparedStatement(stmt);
			commitTransaccionLocal();
		}
		catch (Exception e)
		{
			rollbackTransaccionLocal();
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"borrarAcciones",e,"Error en el acceso a datos");
		}
		finally
		{
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
	}	
	
	

	/**
	 * Returns how many permission rows were deleted. It opens no transaction of its own, so it
	 * depends on the caller's global transaction for atomicity.
	 */
	private int borrarMapeosEntreAccionesYGrupo(String aplicacion, Integer idGrupo) throws ExcepcionTecnica
	{

		int registrosBorrados = 0;
		
		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, ELIMINAR_MAPEOS_ENTRE_ACCIONES_Y_GRUPOS_SQL);
			int cont = 1;
			
			stmt.setString(cont++,aplicacion);
			stmt.setInt(cont++,idGrupo.intValue());
			
			registrosBorrados = stmt.executeUpdate();
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"borrarMapeosEntreAccionesYGrupo",e,"Error en el acceso a datos");
		}
		finally
		{
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
		return registrosBorrados;
	}		
	
	/**
	 * Removes every USRGRUPOSACCUSU link to the group. It runs without a transaction of its own,
	 * within the caller's global transaction.
	 */
	private void borrarMapeosEntreUsuariosYGrupo(Integer idGrupo) throws ExcepcionTecnica
	{

		Connection conexion = getConexion();
		PreparedStatement stmt = null;
		
		try
		{
			stmt = getPreparedStatement(conexion, ELIMINAR_MAPEOS_ENTRE_USUARIOS_Y_GRUPOS_SQL);
			int cont = 1;

			stmt.setInt(cont++,idGrupo.intValue());
			
			stmt.executeUpdate();
		}
		catch (Exception e)
		{
			throw new ExcepcionTecnica("FRACC.BDG.FUN.001",ESTA_CLASE,"borrarMapeosEntreUsuariosYGrupo",e,"Error en el acceso a datos");
		}
		finally
		{
			if (stmt != null)
			{
				liberarPreparedStatement(stmt);
			}
			
			if (conexion != null)
			{
				liberarConexion(conexion);
			}
		}
		
	}		
	

}
