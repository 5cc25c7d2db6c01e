package ip2.comun.controlapp.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Clase que realiza el acceso contra la base de datos para el caudro
 * del menu de inicio
 */
public class MenuInicioAccesoBD extends DAOOracle {
    
    /****************************************************************/
    /************************ ATRIBUTOS *****************************/
    /****************************************************************/
    
    /** nombre de esta clase */
    private static final String ESTA_CLASE = MenuInicioAccesoBD.class.getName();
    
    /** Sentencia SQL para la obtención del menú de Inicio */
    private static final String MENU_INICIO_SQL = 
        " SELECT * FROM " +
        "( " +
		" (\tSELECT OP.IDOPC, A.DESACC, A.URL, A.ORD ORDEN, OP.IDOPCPADRE, OP.APLI " +
		"\tFROM USRACCIONES A, USRPERMISOSGRUPOS PG, USRGRUPOSACCUSU GU, TBOPCIONESMENU OP " +
		"\tWHERE (A.APLI = PG.APLI) AND (OP.APLI = A.APLI) AND (OP.APLI = PG.APLI) AND (A.APLI = ?) AND " +
		"\t  (OP.IDOPC = A.IDACC) AND (OP.IDOPC = PG.IDACC) AND (A.IDACC = PG.IDACC) AND " +
		"\t  (PG.IDGRP = GU.IDGRP) AND\t(GU.IDUSU = ?)"+
		"   )" +

		"  UNION" +
		
		"   (" +
		"\tSELECT FA.IDOPC, A.DESACC, A.URL, FA.ORD1 || FA.ORD2 ORDEN, 'FAVOR' AS PADRE, A.APLI " +
		"\tFROM USRACCIONES A, USRGRUPOSACCUSU GU, TBFAVORITOS FA " +
		"\tWHERE (FA.IDOPC = A.IDACC) AND (GU.IDUSU = FA.IDUSU) AND (GU.IDUSU = ?) )" + 
		"   )" + 
		
        "  ORDER BY ORDEN";
    
    
    /** Sentencia SQL para la obtención de los identificadores de las opciones menu para una aplicación */
    private static final String SELECT_OPCIONES_TBOPCIONESMENU_SQL = 
    	"SELECT IDOPC FROM TBOPCIONESMENU WHERE APLI = ?";
    
    
    /** Sentencia SQL para la obtención de una opción de menú */
    private static final String SELECT_OPCION_MENU_SQL =
    	" SELECT OP.IDOPC, AC.DESACC, AC.URL, AC.ORD, OP.IDOPCPADRE, OP.APLI " + 
    	" FROM TBOPCIONESMENU OP, USRACCIONES AC " +
    	" WHERE (OP.APLI=? AND OP.IDOPC=?) AND (OP.APLI = AC.APLI AND OP.IDOPC = AC.IDACC) ORDER BY ORD";

    /** Sentencia SQL para la obtención de las opciones de menú de una aplicación */
    private static final String SELECT_OPCIONES_MENU_SQL =
        " SELECT OP.IDOPC, AC.DESACC, AC.URL, AC.ORD, OP.IDOPCPADRE, OP.APLI " +
        " FROM TBOPCIONESMENU OP, USRACCIONES AC " +
        "  WHERE (OP.APLI=?) AND (OP.APLI = AC.APLI AND OP.IDOPC = AC.IDACC) ORDER BY AC.ORD";
    
    /** Sentencia SQL para la inserción de una opción de menú en la tabla usracciones*/
    private static final String INSERT_OPCION_MENU_USRACCIONES_SQL =
    	" INSERT INTO USRACCIONES ( APLI, IDACC, DESACC, IDCAT, IDMASC, URL, IDACCPADRE, ORD ) VALUES (?,?,?,2,0,?,?,?)";
    
    /** Sentencia SQL para la inserción de una opción de menú en la tabla tbopcionesmenu*/
    private static final String INSERT_OPCION_MENU_TBOPCIONESMENU_SQL =
    	" INSERT INTO TBOPCIONESMENU ( APLI, IDOPC, IDOPCPADRE ) VALUES (?,?,?)";
    
    /** Sentencia SQL para la inserción de permisos de una nueva opción para el grupo de acceso del grupo administrador del usuario */
    private static final String INSERT_OPCION_MENU_USRPERMISOSGRUPOS_SQL =
    	"INSERT INTO USRPERMISOSGRUPOS (IDACC, APLI, IDGRP) (SELECT ?, ?,GA.GRPACCQADM FROM USRGRUPOADM GA, USRUSUARIOS US WHERE GA.IDGRP = US.GRPADMQADM AND IDUSU=?) ";
    
    /** Sentencia SQL para la actualización de una opción de menú en la tabla usracciones*/
    private static final String UPDATE_OPCION_MENU_USRACCIONES_SQL =
    	" UPDATE USRACCIONES SET DESACC=?, URL=?, IDACCPADRE=?, ORD=? WHERE APLI=? AND IDACC=?";
    
    /** Sentencia SQL para la actualización de una opción de menú en la tabla tbopcionesmenu*/
    private static final String UPDATE_OPCION_MENU_TBOPCIONESMENU_SQL =
    	" UPDATE TBOPCIONESMENU SET IDOPCPADRE=? WHERE APLI=? AND IDOPC=?";
    
    /** Sentencia SQL para la actualización del orden absoluto de una opción en la tabla TBOPCIONESMENU*/
    private static final String UPDATE_ORDEN_MENU_TBOPCIONESMENU_SQL =
    	" UPDATE TBOPCIONESMENU SET ORD=? WHERE APLI=? AND IDOPC=?";
    
    /** Sentencia SQL para la eliminación de una opción de menú en la tabla usracciones*/
    private static final String DELETE_OPCION_MENU_USRACCIONES_SQL =
    	" DELETE FROM USRACCIONES " +
        "   WHERE APLI = ? AND IDACC = ?";
    
    /** Sentencia SQL para la eliminación de una opción de menú en la tabla tbopcionesmenu*/
    private static final String DELETE_OPCION_MENU_TBOPCIONESMENU_SQL =
    	" DELETE FROM TBOPCIONESMENU WHERE APLI = ? AND IDOPC = ?";
    
    /** Sentencia SQL para la eliminación de los permisos de una opción de menú */
    private static final String DELETE_OPCION_MENU_USRPERMISOSGRUPOS_SQL =
    	"DELETE USRPERMISOSGRUPOS WHERE APLI = ? AND IDACC = ?";
  
    /****************************************************************/
    /*********************** METODOS PUBLICOS ***********************/
    /****************************************************************/
    
    /**
     * Constructor vacio.
     * @throws ExcepcionTecnica En caso de error.
     */
    public MenuInicioAccesoBD() throws ExcepcionTecnica {
    	super();
    }
    
    
    /**
     * Obtiene los identificadores de las opciones de menú de una aplicación.
     * 
     * @return Colection de objetos TOOpcionMenu.
     * @throws ExcepcionTecnica En caso de error. 
     */
    public Collection consultarIdOpcionesMenu(String aplicacion) throws ExcepcionTecnica {
    	// Only the identifier of each option is filled in. An application with no options gives an
    	// empty list, not null.
    	ArrayList listaOpciones = new ArrayList();
    	
    	PreparedStatement stmt = null;
        ResultSet rs = null;
        
        Connection conexion = getConexion();
        try {        	
        
        	// Obtiene una lista de todas las opciones del menu para una aplicacion:
        	stmt = conexion.prepareStatement(SELECT_OPCIONES_TBOPCIONESMENU_SQL);
        	stmt.setString(1, aplicacion);
        	rs = stmt.executeQuery();
        	
        	while (rs.next()) {
        		// Each option is built from its IDOPC alone.
        		TOOpcionMenu opcion = new TOOpcionMenu(rs.getString("IDOPC"));          
        		listaOpciones.add( opcion );
        	}
        	
        } catch (SQLException sqlEx) {
            // Only the application is passed as an argument in the exception; the SQL goes in both
            // the attributes and the info text.
            Object[] args = new Object[] { aplicacion };
            String[] atrs = new String[] { SELECT_OPCIONES_TBOPCIONESMENU_SQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SELECT_OPCIONES_TBOPCIONESMENU_SQL).
            	append("> en la base de datos accedida desde el datasource ").
            	append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "consultarIdOpcionesMenu()",
                                          args, sqlEx, info.toString());
        } finally {
            // Resources are released in reverse order of creation: result set, statement, then the
            // connection this method obtained.
            liberarResultSet(rs);
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
    	
    	return listaOpciones;
    }
    
    
    /**
     * Obtiene una opción de menu para una aplicación.
     * @param aplicacion Identificador de la aplicación.
     * @param idOpcion Identificador de la opción.
     * @return Objetos de clase TOOpcionMenu con los datos recuperados.
     * @throws ExcepcionTecnica En caso de error. 
     */
    public TOOpcionMenu consultarOpcionMenu(String aplicacion, String idOpcion) throws ExcepcionTecnica {
    	
    	// If no row matches, this returns an empty TOOpcionMenu, not null. If several rows match,
    	// each one overwrites the fields, so the last row read is the one returned.
    	TOOpcionMenu opcion = new TOOpcionMenu();
    	
    	PreparedStatement stmt = null;
        ResultSet rs = null;
        
        Connection conexion = getConexion();
        try {        	
        
        	// Obtiene la opcion del menu indicada para una aplicacion:
        	stmt = conexion.prepareStatement(SELECT_OPCION_MENU_SQL);
        	stmt.setString(1, aplicacion);
        	stmt.setString(2, idOpcion);
        	rs = stmt.executeQuery();
        	
        	while (rs.next()) {
        		// Application and identifier come from the arguments, not from the result row.
        		opcion.setAplicacion(aplicacion);
        		opcion.setIdentificador(idOpcion);
        		opcion.setDescripcion(rs.getString("DESACC"));
        		opcion.setUrl(rs.getString("URL"));
        		opcion.setIdOpcionPadre(rs.getString("IDOPCPADRE"));
        		opcion.setOrden(rs.getString("ORD"));
        	}
        	
        } catch (SQLException sqlEx) {
            Object[] args = new Object[] { aplicacion };
            String[] atrs = new String[] { SELECT_OPCION_MENU_SQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SELECT_OPCION_MENU_SQL).
            	append("> en la base de datos accedida desde el datasource ").
            	append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "consultarOpcionMenu()",
                                          args, sqlEx, info.toString());
        } finally {
            liberarResultSet(rs);
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
    	
    	return opcion;
    }
    
    
    /**
     * Obtiene todas las opcines de menu configuradas para un usuario.
     * 
     * @param idUsu Identificador del usuaro.
     * @param aplicacion Identificador de la aplicacion.
     * @return Objeto TOMenuInicio relleno con las opciones asignadas al usuario y  
     * los favoritos del usuario.
     * 
     * @throws ExcepcionTecnica En caso de error.
     */
    public TOMenuInicio obtenerMenuInicio(Number idUsu, String aplicacion) throws ExcepcionTecnica {
        
        // The menu holds the options the user may reach through group permissions, plus the user's
        // favourites. UNION drops rows that are identical in every column.
        TOMenuInicio menuInicio = new TOMenuInicio();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection conexion = getConexion();
        
        try {
            stmt = conexion.prepareStatement(MENU_INICIO_SQL);
    		// Three placeholders are bound here: the application for the permission branch, then
    		// the same user id twice, once per branch. Only the first branch filters by
    		// application, so favourites from any application are returned.
    		stmt.setString(1, aplicacion);
    		stmt.setObject(2, idUsu, java.sql.Types.NUMERIC);
    		stmt.setObject(3, idUsu, java.sql.Types.NUMERIC);
    		rs = stmt.executeQuery();
    		while (rs.next()) {
                TOOpcionMenu opcion = new TOOpcionMenu();
                opcion.setAplicacion(aplicacion);
                opcion.setIdentificador( rs.getString( "IDOPC"));
                opcion.setDescripcion( rs.getString( "DESACC"));
                
                String url = "";
        		// A null or empty URL becomes "" and never gets the suffix. Otherwise "&PILA=CLR"
        		// is appended, so "menu.do?id=3" becomes "menu.do?id=3&PILA=CLR". The suffix
        		// starts with "?" when the URL has no query string, so "menu.do" becomes "menu.do?PILA=CLR".
        		if (rs.getString( "URL")!= null && !rs.getString("URL").equals("") )
        			url = rs.getString( "URL")+(rs.getString( "URL").indexOf('?') < 0 ? "?" : "&")+"PILA=CLR";
                opcion.setUrl(url);
    
                // For favourite rows this reads the literal 'FAVOR'. A UNION takes its column
                // names from its first SELECT, so both branches are read as IDOPCPADRE and ORDEN.
                opcion.setIdOpcionPadre( rs.getString( "IDOPCPADRE"));
                // For favourites ORDEN is ORD1 || ORD2 joined as text, so ORD1 "1" and ORD2 "2"
                // give "12". The ORDER BY in the query sorts these together with the ORD values of
                // the permission rows.
                opcion.setOrden( rs.getString( "ORDEN"));
                menuInicio.addOpcionMenu (opcion);
    		}
    		
        } catch (SQLException sqlEx) {
            Object[] args = new Object[] { idUsu, aplicacion };
            String[] atrs = new String[] { MENU_INICIO_SQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(MENU_INICIO_SQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerMenuInicio()",
                                          args, sqlEx, info.toString());
        } finally {
            liberarResultSet(rs);
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
        
        return menuInicio;
    }
    
    /**
     * Obtiene todas las opcines de menu configuradas para una aplicacion.
     * 
     * @param aplicacion Identificador de la aplicacion.
     * @return Objeto TOMenuInicio relleno con las opciones.
     * 
     * @throws ExcepcionTecnica En caso de error.
     */
    public TOMenuInicio obtenerMenuInicio(String aplicacion) throws ExcepcionTecnica {
        
        TOMenuInicio menuInicio = new TOMenuInicio();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection conexion = getConexion();
        
        try {
            // All options of the application are returned regardless of user permissions, ordered
            // by USRACCIONES.ORD.
            stmt = conexion.prepareStatement(SELECT_OPCIONES_MENU_SQL);
    		stmt.setString(1, aplicacion);
    		rs = stmt.executeQuery();
    		while (rs.next()) {
                TOOpcionMenu opcion = new TOOpcionMenu();
                opcion.setAplicacion(aplicacion);
                opcion.setIdentificador( rs.getString( "IDOPC"));
                opcion.setDescripcion( rs.getString( "DESACC"));
                
                String url = "";
        		if (rs.getString( "URL")!= null && !rs.getString("URL").equals("") )
        			url = rs.getString( "URL")+(rs.getString( "URL").indexOf('?') < 0 ? "?" : "&")+"PILA=CLR";
                opcion.setUrl(url);
    
                opcion.setIdOpcionPadre( rs.getString( "IDOPCPADRE"));
                // This query has no ORDEN alias, so the order is read from the ORD column.
                opcion.setOrden( rs.getString( "ORD"));
                menuInicio.addOpcionMenu (opcion);
    		}
    		
        } catch (SQLException sqlEx) {
            Object[] args = new Object[] {aplicacion };
            String[] atrs = new String[] { SELECT_OPCIONES_MENU_SQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SELECT_OPCIONES_MENU_SQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerMenuInicio()",
                                          args, sqlEx, info.toString());
        } finally {
            liberarResultSet(rs);
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
        
        return menuInicio;
    }
    
    
    /**
     * Inserta un nuevo registro es las tablas USRACCIONES y TBOPCIONESMENU.
     * 
     * @param opcion Objeto TOOpcionMenu con los datos de la opcion del menu inicio a insertar.
     * @param conexion Connection para utilizar en la transaccion.
     * @throws ExcepcionTecnica En caso de error.
     */
    public void insertarOpcionMenu(TOOpcionMenu opcion, Connection conexion) throws ExcepcionTecnica {
    	String sentenciaSQL = "";
    	PreparedStatement stmt = null;
        
    	try {
    		// This opens its own local transaction, commits after both inserts, and rolls back on
    		// SQLException. The connection belongs to the caller and is not released here; only
    		// the statement is.
    		iniciarTransaccionLocal();
    		
    		// The USRACCIONES row is inserted before the TBOPCIONESMENU row. IDCAT and IDMASC are
    		// fixed in the SQL, so only six values are bound.
    		sentenciaSQL = INSERT_OPCION_MENU_USRACCIONES_SQL;
    		stmt = conexion.prepareStatement(sentenciaSQL);
    		stmt.setString(1, opcion.getAplicacion());
    		stmt.setString(2, opcion.getIdentificador());
    		stmt.setString(3, opcion.getDescripcion());
    		stmt.setString(4, opcion.getUrl());
    		stmt.setString(5, opcion.getIdOpcionPadre());
    		stmt.setString(6, opcion.getOrden());
    		stmt.executeUpdate();
    		
    		liberarPreparedStatement(stmt);
    		sentenciaSQL = INSERT_OPCION_MENU_TBOPCIONESMENU_SQL;
    		stmt = conexion.prepareStatement(sentenciaSQL);
    		stmt.setString(1, opcion.getAplicacion());
    		stmt.setString(2, opcion.getIdentificador());
    		stmt.setString(3, opcion.getIdOpcionPadre());
    		stmt.executeUpdate();
    		
    		commitTransaccionLocal();
    		
        } catch (SQLException sqlEx) {
        	rollbackTransaccionLocal();
        	
        	Object[] args = new Object[] { opcion };
            // sentenciaSQL holds whichever statement was last prepared, so the exception names the
            // insert that failed.
            String[] atrs = new String[] { sentenciaSQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(sentenciaSQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "insertarOpcionMenu()",
                                          args, sqlEx, info.toString());
		} finally {
			liberarPreparedStatement(stmt);
		}
    }
    
    
    /**
     * Concede permisos sobre una dada opción de Menú al grupo de acceso
     * del grupo administrador de un dado usuario.
     * 
     * @param opcion Objeto TOOpcionMenu con los datos de la opcion del menu inicio a insertar.
     * @param idUsuario Identificador del usuario al que dar permisos.
     * @param conexion Connection para utilizar en la transaccion.
     * @throws ExcepcionTecnica En caso de error.
     */
    public void darPermisosOpcionMenu(TOOpcionMenu opcion, long idUsuario, Connection conexion) throws ExcepcionTecnica {
    	
    	String sentenciaSQL = "";
    	PreparedStatement stmt = null;
    	
    	try {
    	
    		// Insertar permisos de la Opcion para el grupo de acceso del administrador del usuario:
    		sentenciaSQL = INSERT_OPCION_MENU_USRPERMISOSGRUPOS_SQL;
    		stmt = conexion.prepareStatement(sentenciaSQL);
    		stmt.setString(1, opcion.getIdentificador());
    		stmt.setString(2, opcion.getAplicacion());
    		// The user id is bound as NUMERIC to match the IDUSU comparison in the SQL.
    		stmt.setObject(3, new Long( idUsuario), java.sql.Types.NUMERIC);
    		stmt.executeUpdate();

        } catch (SQLException sqlEx) {
        	
        	Object[] args = new Object[] { opcion };
            String[] atrs = new String[] { sentenciaSQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(sentenciaSQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "darPermisosOpcionMenu()",
                                          args, sqlEx, info.toString());
		} finally {
			liberarPreparedStatement(stmt);
			
		}
    }
    
    
    /**
     * Inserta un nuevo registro es las tablas USRACCIONES y TBOPCIONESMENU.
     * Ademas concede permisos sobre dicha opción y reordena el menú.
     * 
     * @param opcion Objeto TOOpcionMenu con los deatalles de la opcion del menu inicio a insertar.
     * @param idUsuario Identificador del Usuario asignador
     * @throws ExcepcionTecnica En caso de error.
     */
    public void insertarOpcionMenuConPermisos(TOOpcionMenu opcion, long idUsuario) throws ExcepcionTecnica {
    	// Insert, permissions and reordering all run on one connection inside one local
    	// transaction. An ExcepcionTecnica from any step rolls all of them back and is rethrown to
    	// the caller. The connection is released in every case.
    	iniciarTransaccionLocal();
    	Connection conex = getConexion();
    	try {
    		insertarOpcionMenu(opcion, conex);
    		darPermisosOpcionMenu(opcion, idUsuario, conex);
    		// Reordering runs after the insert, so the new option gets an absolute position.
    		ordenarOpcionesMenu(opcion.getAplicacion(), conex);
    		commitTransaccionLocal();
    	} catch (ExcepcionTecnica e) {
    		rollbackTransaccionLocal();
    		throw e;
    	} finally {
    		liberarConexion(conex);
    	}
   }

    
    /**
     * Elimina una opción de menú verificando que no tenga hijos.
     * 
     * @param aplicacion Identificador de la aplicación.
     * @param idOpcion Identificador de la opcion de MenuInicio a eliminar.
     * @param conexion Connection para usar en la transaccion.
     * @throws ExcepcionTecnica
     */
    public void eliminarOpcionMenu(String aplicacion, String idOpcion, Connection conexion) throws ExcepcionTecnica {
    	String sentenciaSQL = "";
    	PreparedStatement stmt = null;
    	ResultSet rs = null;
        
    	try {
    		// Controla que no se este borrando un padre:
	        stmt = conexion.prepareStatement(SELECT_OPCIONES_TBOPCIONESMENU_SQL + " AND IDOPCPADRE = ? ");
			stmt.setString(1, aplicacion);
			stmt.setString(2, idOpcion);		
			rs = stmt.executeQuery();
					
			StringBuffer opcionesHijas = new StringBuffer("");
			while (rs.next()) {
		  	  opcionesHijas.append( rs.getString("IDOPC")).append(", ");
			}
			// The option is removed only if no other option in the same application has it as
			// parent. Otherwise the child ids are reported in the exception and nothing is deleted
			// by this method.
			if (opcionesHijas.length() > 0) {
			
				String[] atribs = new String[2];
		      	atribs[0] = idOpcion;
		        
		        // Quita la última coma y blanco.
		        atribs[1] = opcionesHijas.delete( opcionesHijas.length()-2, opcionesHijas.length()).toString();
	
		        Object[] args = new Object[] { aplicacion, idOpcion, conexion };
		        throw new ExcepcionTecnica( "FRACC.OPM.FUN.004", atribs, ESTA_CLASE, "eliminarOpcionMenu()", 
		        		args, "" );   
			}
    		
    		// The TBOPCIONESMENU row is deleted before the USRACCIONES row, the reverse of the
    		// insert order.
    		liberarResultSet(rs);
    		liberarPreparedStatement(stmt);
    		sentenciaSQL = DELETE_OPCION_MENU_TBOPCIONESMENU_SQL;
    		stmt = conexion.prepareStatement( sentenciaSQL );
    		stmt.setString(1, aplicacion);
    		stmt.setString(2, idOpcion);
    		stmt.executeUpdate();
    		
    		liberarPreparedStatement(stmt);
    		sentenciaSQL = DELETE_OPCION_MENU_USRACCIONES_SQL;
    		stmt = conexion.prepareStatement( sentenciaSQL );
    		stmt.setString(1, aplicacion);
    		stmt.setString(2, idOpcion);
    		stmt.executeUpdate();
    		
        } catch (SQLException sqlEx) {
        	Object[] args = new Object[] { aplicacion, idOpcion };
            String[] atrs = new String[] { sentenciaSQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(sentenciaSQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "eliminarOpcionMenu()",
                                          args, sqlEx, info.toString());
		} finally {
			// The connection was passed in by the caller and stays open; only the statement and
			// result set are released.
			liberarPreparedStatement(stmt);
			liberarResultSet(rs);
		}
    }
    
    
    /**
     * Elimina los permisos concedidos sobre una dada opción de menú a todos los grupos.
     * 
     * @param aplicacion Identificador de la aplicación.
     * @param idOpcion Identificador de la opcion de MenuInicio a eliminar.
     * @param conexion Connection para usar en la transaccion.
     * @throws ExcepcionTecnica
     */
    public void quitarPermisosOpcionMenu(String aplicacion, String idOpcion, Connection conexion) throws ExcepcionTecnica {
    	
    	String sentenciaSQL = "";
    	PreparedStatement stmt = null;
        
    	try {
    		// Permission rows for this option are removed for every group, not just for one user's
    		// group.
    		sentenciaSQL = DELETE_OPCION_MENU_USRPERMISOSGRUPOS_SQL;
    		stmt = conexion.prepareStatement( sentenciaSQL );
    		stmt.setString(1, aplicacion);
    		stmt.setString(2, idOpcion);
    		stmt.executeUpdate();

        } catch (SQLException sqlEx) {
        	Object[] args = new Object[] { aplicacion, idOpcion };
            String[] atrs = new String[] { sentenciaSQL };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(sentenciaSQL).
                append("> en la base de datos accedida desde el datasource ").
                append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "quitarPermisosOpcionMenu()",
                                          args, sqlEx, info.toString());
		} finally {
			// The connection was passed in by the caller and stays open.
			liberarPreparedStatement(stmt);
		}
    }
    
    
    /**
     * Elimina los permisos de una opción y su registro de las tablas USRACCIONES y TBOPCIONESMENU
     * verificando que no tenga hijos.
     * 
     * @param aplicacion Identificador de la aplicación.
     * @param idOpcion Identificador de la opcion de MenuInicio a eliminar.
     * @throws ExcepcionTecnica
     */
    public void eliminarOpcionMenuConPermisos(String aplicacion, String idOpcion) throws ExcepcionTecnica 
    {
    	iniciarTransaccionLocal();
    	Connection conex = getConexion();
    	try {
    		// Permissions are deleted before the child check in eliminarOpcionMenu runs. If that
    		// check throws, the rollback below is what must restore the deleted permission rows,
    		// so both calls have to share this connection and transaction.
    		quitarPermisosOpcionMenu(aplicacion, idOpcion, conex);
    		eliminarOpcionMenu(aplicacion, idOpcion, conex);
    		commitTransaccionLocal();
    	} 
    	catch (ExcepcionTecnica et) {
        	rollbackTransaccionLocal();
    		throw et;
    	}
    	finally {
    		liberarConexion(conex);
    	}
    }

    
    /**
	 * Actualiza una MenuInicio en las tablas USRACCIONES y TBOPCIONESMENU.
	 * Verifica que unicamente se modifique un registro de la tabla USRACCIONES.
	 * 
	 * @param opcion Objeto TOOpcionMenu con los datos de la opcion del menu inicio  a actualizar.
	 * @param conexion Connection para utilizar en la transaccion.
	 * @throws ExcepcionTecnica Si la sentencia se ejecutó erroneamente.
	 */
	public void actualizarOpcionMenu(TOOpcionMenu opcion, Connection conexion) throws ExcepcionTecnica {
	    
		String sentenciaSQL = "";
		PreparedStatement stmt = null;
		
		try {
		    sentenciaSQL = UPDATE_OPCION_MENU_USRACCIONES_SQL;
		    stmt = conexion.prepareStatement(sentenciaSQL);
		    // The bind order follows the SQL: the four new values (description, URL, parent,
		    // order) first, then the key (application, identifier).
		    stmt.setString(1, opcion.getDescripcion());
		    stmt.setString(2, opcion.getUrl());
		    stmt.setString(3, opcion.getIdOpcionPadre());
		    stmt.setString(4, opcion.getOrden());
		    stmt.setString(5, opcion.getAplicacion());
		    stmt.setString(6, opcion.getIdentificador());
		    int primerResultado = stmt.executeUpdate();
		
		    // Exactly one USRACCIONES row must change. For 0 or more than 1 rows the transaction
		    // is rolled back, and the exception carries the SQL and the row count. The
		    // TBOPCIONESMENU update below runs only after this check passes, and its own row count
		    // is not checked.
		    if (primerResultado == 0 || primerResultado > 1) {
				Object[] args = new Object[] {opcion};
		    	rollbackTransaccionLocal();
				String[] atrs = new String[] { sentenciaSQL 
								, new Integer(primerResultado).toString() };
				
				throw new ExcepcionTecnica("FRACC.OPM.TEC.000", atrs, ESTA_CLASE, "actualizarOpcionMenu()",
				        args, 
						(primerResultado > 1) ?  "La actualización afectaba a más de un registro." :
				            "La actualización no afectaba a ningún registro.");
		    }
		    
		    liberarPreparedStatement(stmt);
		    sentenciaSQL = UPDATE_OPCION_MENU_TBOPCIONESMENU_SQL;
		    stmt = conexion.prepareStatement(sentenciaSQL);
		    stmt.setString(1, opcion.getIdOpcionPadre());
		    stmt.setString(2, opcion.getAplicacion());
		    stmt.setString(3, opcion.getIdentificador());
		    stmt.executeUpdate();
		
		} catch (SQLException sqlEx) {
			
			Object[] args = new Object[] { opcion };
		    String[] atrs = new String[] { sentenciaSQL };
		    StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
		    info.append(sentenciaSQL).
		    	append("> en la base de datos accedida desde el datasource ").
		    	append(getLocationDataSource());
		    throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "actualizarOpcionMenu()",
				   args, sqlEx, info.toString());
		} finally {
			liberarPreparedStatement(stmt);
		}
	}
    
	/**
	 * Actualiza una opcion de menu y el orden del menu.
	 * 
	 * @param opcion Objeto TOOpcionMenu con los datos de la opcion del menu inicio  a actualizar.
	 * @throws ExcepcionTecnica Si la sentencia se ejecutó erroneamente.
	 */
	public void actualizarOpcionMenuOrdenada(TOOpcionMenu opcion) throws ExcepcionTecnica {
		// The update and the renumbering share one connection and transaction. A failure in either
		// step rolls both back.
		iniciarTransaccionLocal();
    	Connection conex = getConexion();
    	try {
    		actualizarOpcionMenu(opcion, conex);
    		// The menu is renumbered after every update, because changing the parent or ORD can
    		// move the option within the menu.
    		ordenarOpcionesMenu(opcion.getAplicacion(), conex);
    		commitTransaccionLocal();
    	} 
    	catch (ExcepcionTecnica et) {
        	rollbackTransaccionLocal();
    		throw et;
    	}
    	finally {
    		liberarConexion(conex);
    	}
	}
	
	/**
	 * Recalcula y actualiza el orden absoluto de todas las opciones del menú de una aplicación.
	 * 
	 * @param aplicacion Identificador de la aplicación.
	 * @param conexion Connection para utilizar en la transaccion.
	 * @throws ExcepcionTecnica Si la sentencia se ejecutó erroneamente.
	 */
	private void ordenarOpcionesMenu(String aplicacion, Connection conexion) throws ExcepcionTecnica {
		List menuOrdenado = new ArrayList();
		// The menu is read back through obtenerMenuInicio, which takes its own connection from
		// getConexion() rather than the one passed in.
		TOMenuInicio menuInicio = obtenerMenuInicio( aplicacion );
		menuOrdenado =  menuInicio.obtenerMenuOrdenado();
		Iterator it = menuOrdenado.iterator();
		TOOpcionMenu opcion;
		// Positions are renumbered from 1 in the order given by obtenerMenuOrdenado. Three options
		// become "1", "2" and "3" no matter what ORD values they held. With no options, nothing is
		// updated.
		int i = 1;
		while (it.hasNext()) {
			opcion = (TOOpcionMenu) it.next();
			opcion.setOrdenAbsoluto(new String(String.valueOf(i)));
			actualizarOrdenAbsoluto(opcion, conexion);
			i++;
		}
	}
    
	/**
	 * Actualiza el orden absoluto una opción.
	 * 
	 * @param opcion Objeto TOOpcionMenu con los datos de la propiedad a actualizar.
	 * @param conexion Connection para utilizar en la transaccion.
	 * @throws ExcepcionTecnica Si la sentencia se ejecutó erroneamente.
	 */
	private void actualizarOrdenAbsoluto(TOOpcionMenu opcion, Connection conexion) throws ExcepcionTecnica {
	  
		String sentenciaSQL = "";
		PreparedStatement stmt = null;
		
		try {
		    sentenciaSQL = UPDATE_ORDEN_MENU_TBOPCIONESMENU_SQL;
		    stmt = conexion.prepareStatement(sentenciaSQL);
		    // The absolute order is bound as text, the form in which ordenarOpcionesMenu sets it.
		    stmt.setString(1, opcion.getOrdenAbsoluto());
		    stmt.setString(2, opcion.getAplicacion());
		    stmt.setString(3, opcion.getIdentificador());
		    stmt.executeUpdate();
		
		} catch (SQLException sqlEx) {
			
			Object[] args = new Object[] { opcion };
		    String[] atrs = new String[] { sentenciaSQL };
		    StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
		    info.append(sentenciaSQL).
		    	append("> en la base de datos accedida desde el datasource ").
		    	append(getLocationDataSource());
		    throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "actualizarOrdenAbsoluto()",
				   args, sqlEx, info.toString());
		} finally {
			liberarPreparedStatement(stmt);
		}
	}
	
}
