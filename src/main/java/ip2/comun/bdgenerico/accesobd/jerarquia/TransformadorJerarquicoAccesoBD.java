/*
 * Rebuilds the expanded hierarchy table TBJEREXP and the join table TBJERJOIN for a set of
 * superestructura codes, using hierarchy rows from TBJER and property rows from TBSEATR.
 * transformar drives the work inside one local transaction. It deletes the old rows for the given
 * codes, or for every code read from TBSE. Then, for each code, leerArbol builds an ArbolGeneral
 * and insertarJerarquiaExpandida writes its pivot-to-node rows. The delete and the inserts share
 * the connection that transformar obtains, and everything is committed at the end or rolled back
 * on ExcepcionTecnica; obtenerSuperestructuras is an independent read of codes and descriptions.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.estructuras.se.accesobd.TOSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.Cadena;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Clase que se encarga de proporcionar métodos de acceso a la base de datos 
 * para la actualización de la información de JERARQUIA a JERARQUIA EXPANDIDA, 
 * JOIN para un conjunto de superestructuras.
 *
 */

public class TransformadorJerarquicoAccesoBD extends DAOOracle{
	
	// Sentencia que recoge las superestructuras de la tabla TBSE
	private static final String SQL_OBTENER_LISTA_SUPERESTRUCTURAS = 	"SELECT CODSE FROM TBSE ORDER BY CODSE";

	/**
	 * Used only by obtenerSuperestructuras; column 1 is read as the code and column 2 as the
	 * description.
	 */
	private static final String SQL_OBTENER_SUPERESTRUCTURAS = "SELECT CODSE, DENLG FROM TBSE ORDER BY CODSE";
		
	/**
	 * Has no WHERE clause of its own; borrarJerarquiaExpandidaYJoin appends one when it receives
	 * codes, so without codes the whole table is emptied.
	 */
	private static final String SQL_BORRAR_JERARQUIA_EXPANDIDA = 	"DELETE FROM TBJEREXP";
	
	/**
	 * Filtered the same way as the TBJEREXP delete, with the same suffix and the same parameter
	 * bindings.
	 */
	private static final String SQL_BORRAR_JERARQUIA_JOIN = 	"DELETE FROM TBJERJOIN";
	
	// Sentencia para recuperar la jerarquía (TBJER) y las propiedades (TBSEATR) de una SE
	private static final String SQL_OBTENER_SUPERESTRUCTURA =	"SELECT DISTINCT TBJER.CODSE, TBJER.CODTB, TBJER.PRFD, TBJER.PVTE, " +
																"TBJER.TBPADRE, TBSEATR.CODPROP, TBSEATR.INDCON, TBSEATR.INDCONDFT, TBSEATR.INDFIL " +
																"FROM TBJER, TBSEATR " +
																"WHERE TBJER.CODSE = ? " +
																"AND TBJER.CODSE = TBSEATR.CODSE " +
																"AND TBJER.CODTB = TBSEATR.CODTB " +
																"ORDER BY TBJER.PRFD,TBJER.CODTB";
		
	// Sentencia para insertar un registro de SE en la tabla de sistema TBJEREXP
	private static final String SQL_INSERTAR_REGISTRO_EXPANDIDO ="INSERT INTO TBJEREXP (CODSE,CODPVTE,CODTBREL,CODPROP,INDCON,INDCONDFT,INDFIL) " +
																 "VALUES (?,?,?,?,?,?,?)";

	// Sentencia para insertar un join de SE en la tabla de sistema TBJERJOIN
	private static final String SQL_INSERTAR_JOIN =				"INSERT INTO TBJERJOIN (CODSE,CODPVTE,CODTBREL,CLAUJOIN) " +
																"VALUES (?,?,?,?)";	
	
	/**
	 * Receives the progress messages that transformar writes for each superestructura.
	 */
	private Traza traza = new Traza(TransformadorJerarquicoAccesoBD.class);
	
	
	/**
	* Cadena auxiliar para referenciar a esta clase.
	*/
	private final static String ESTA_CLASE = TransformadorJerarquicoAccesoBD.class.getName();		

	  /**
	 * Constructor.
	*/
	public TransformadorJerarquicoAccesoBD ()	throws ExcepcionTecnica {
	}

	
	/**
	 * Obtiene la lista de códigos de SE que posee la aplicación.
	 * @return
	 */
	private String[] leerListaSuperestructuras () throws ExcepcionTecnica {
	
		Connection conexion = null;
		PreparedStatement sentencia = null;
		ResultSet rs = null;
		
		try{						
			conexion = getConexion();
			sentencia = getPreparedStatement(conexion,SQL_OBTENER_LISTA_SUPERESTRUCTURAS);
			
			
			rs = sentencia.executeQuery();
			
			Vector lista = new Vector();
			
			while (rs.next()) {
				// Each CODSE value passes through Cadena.formatearNulo before it is stored, so the
				// array holds the codes in TBSE order.
				lista.add(Cadena.formatearNulo(rs.getString(1)));
			}
			
			// An empty TBSE yields a zero-length array, and transformar then deletes everything
			// and inserts nothing.
			return (String[])lista.toArray(new String[]{});
		}
		catch (SQLException sqlEx) {
			String[] atribs = { SQL_OBTENER_LISTA_SUPERESTRUCTURAS};
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(SQL_OBTENER_LISTA_SUPERESTRUCTURAS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
			// The SQLException is wrapped with the statement text and the datasource location, so
			// the caller only ever sees ExcepcionTecnicaBDR.
			throw new ExcepcionTecnicaBDR ("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "leerListaSuperestructuras()", sqlEx, info.toString());
			
		}
		finally {
			// Runs after the return as well, releasing the result set, the statement and the
			// connection in reverse order of acquisition.
			liberarResultSet(rs);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);	
		}		
	}

	
	/**
	 * Método que se encarga de borrar la información antigua para las superestructuras
	 * dadas de las tablas TBJEREXP y TBJERJOIN. Sin lista se borra todo.
	 * @param lista
	 * @param conexion
	 * @throws ExcepcionTecnica
	 */
	private void borrarJerarquiaExpandidaYJoin (String[] lista, Connection conexion) throws ExcepcionTecnica {

		String infoSql = new String();
		StringBuffer sb = new StringBuffer();
		
		// For {"A","B"} the suffix becomes " WHERE  CODSE=? OR  CODSE=?"; a null or empty list
		// leaves it empty and both deletes become unfiltered.
		if (lista != null && lista.length>0)
		{
			sb.append(" WHERE ");
			
			for (int i=0; i<lista.length; i++)
			{
				if (i>0) sb.append(" OR ");
				sb.append(" CODSE=?");
			}
		}
				
		PreparedStatement sentencia = null;
		
		try {
			// infoSql tracks the statement currently running so the error message names the one
			// that failed.
			infoSql = SQL_BORRAR_JERARQUIA_EXPANDIDA;
			sentencia = getPreparedStatement(conexion,SQL_BORRAR_JERARQUIA_EXPANDIDA+sb.toString());
			// Placeholders are bound 1-based in list order, matching the order in which the loop
			// above appended the CODSE=? terms.
			for (int i=0; lista!=null && i<lista.length; i++) sentencia.setString(i+1,lista[i]);
			sentencia.executeUpdate();
			// The first statement is released and nulled before the variable is reused, so the
			// finally block releases only the second statement.
			liberarPreparedStatement(sentencia);
			sentencia = null;
			
			infoSql = SQL_BORRAR_JERARQUIA_JOIN;
			sentencia = getPreparedStatement(conexion,SQL_BORRAR_JERARQUIA_JOIN+sb.toString());
			for (int i=0; lista!=null && i<lista.length; i++) sentencia.setString(i+1,lista[i]);
			sentencia.executeUpdate();
		}
		catch (SQLException sqlEx) {
			String[] atribs = { infoSql};
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(infoSql).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
			// When no list was given the error carries an empty argument array instead of null.
			Object []args = new String[0];
			if (lista!=null) args = lista;
			throw new ExcepcionTecnicaBDR ("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "borrarJerarquiaExpandidaYJoin()", args, sqlEx, info.toString());
		}
		finally {
			// Only the statement is released here; the connection belongs to transformar, which
			// commits or rolls it back.
			liberarPreparedStatement(sentencia);
		}
	}
	
	/**
	 * Método que se encarga de generar los datos de la jerarquía expandida para una
	 * superestructura y un arbol dado. Los inserta en la tabla TBJEREXP y los joins en TBJERJOIN
	 * @param codSup
	 * @param arbol
	 */
	private void insertarJerarquiaExpandida(String codSup,ArbolGeneral arbol, Connection conexion)
				throws ExcepcionTecnica
	{
		String infoSql = new String();
		
		// A null tree writes nothing and raises no error.
		if (arbol == null) return;
		
		PreparedStatement sentencia = null;
		PreparedStatement sentencia2 = null;
		Nodo pivote = null;
		Nodo nodo = null;
		TOPropiedadJ propiedad=null;
		Collection lista = null;
		StringBuffer join = null;
		
		try {
			// Both statements are prepared once for the whole tree and reused; every execution
			// overwrites only the parameters it needs.
			sentencia = getPreparedStatement(conexion,SQL_INSERTAR_REGISTRO_EXPANDIDO);		
			sentencia2 = getPreparedStatement(conexion,SQL_INSERTAR_JOIN);			

			/**
			 * Recorremos cada pivote. Para cada pivote, obtenemos su rama
			 * y para cada nodo e la rama generamos el registro en la jerarquia expandida.
			 */
			Iterator it = arbol.getPivotes().iterator();

			while (it.hasNext())
			{
				pivote = (Nodo)it.next();
				
			 	// Each pivot is paired with the nodes in the collection that the tree returns for
			 	// it, and each pair produces rows keyed by (CODSE, pivot table, related table).
			 	lista = arbol.obtenerRelaciones(pivote);
			 	
				/**
			 	 * Recorremos los nodos 
			 	 */
				Iterator it2 = lista.iterator();
			 	
				while (it2.hasNext())
				{
					nodo = (Nodo)it2.next();
					
					// The join clause restarts for every pivot/node pair, so each TBJERJOIN row
					// describes exactly one pair.
					join = new StringBuffer("");
					
					// Parameters 1 to 3 are common to both inserts and are bound before the
					// property loop, which binds only the remaining ones.
					sentencia.setString(1,codSup);
					sentencia2.setString(1,codSup);
					
					sentencia.setString(2,pivote.getCodigoTabla());
					sentencia2.setString(2,pivote.getCodigoTabla());
					
					sentencia.setString(3,nodo.getCodigoTabla());
					sentencia2.setString(3,nodo.getCodigoTabla());
					
					// A node without a property collection produces neither TBJEREXP rows nor a
					// join row.
					if (nodo.getPropiedades() == null)
					{
						 continue;
					}
					
					Iterator it3 = nodo.getPropiedades().iterator();
					
					while (it3.hasNext())
					{
						propiedad = (TOPropiedadJ)it3.next();
						
						// One TBJEREXP row is written for every property of the node, including
						// when the node is the pivot itself.
						sentencia.setString(4,propiedad.getPropiedad());
						// The three indicators are converted with Booleano.formatearBoolean before
						// they are stored in INDCON, INDCONDFT and INDFIL.
						sentencia.setString(5,Booleano.formatearBoolean(propiedad.isIndicadorPropiedadDato()));
						sentencia.setString(6,Booleano.formatearBoolean(propiedad.isIndicadorPropiedadDefectoDato()));
						sentencia.setString(7,Booleano.formatearBoolean(propiedad.isIndicadorPropiedadFiltro()));
						
						infoSql = SQL_INSERTAR_REGISTRO_EXPANDIDO;
						sentencia.executeUpdate();
						
						
						// A join term is added only when the node differs from the pivot and the
						// pivot's property collection contains this property. Example: pivot T1
						// and node T2 sharing P and Q give "T1.P=T2.P AND T1.Q=T2.Q".
						if (!pivote.getCodigoTabla().equals(nodo.getCodigoTabla()))
						{
							if (pivote.getPropiedades().contains(propiedad))
							{
								if (join.length() > 0) join.append(" AND ");
								
								join.append(pivote.getCodigoTabla());
								join.append(".");
								join.append(propiedad.getPropiedad());
								join.append("=");
								join.append(nodo.getCodigoTabla());
								join.append(".");
								join.append(propiedad.getPropiedad());
							}
						}						
					}
					
					// A TBJERJOIN row is inserted only if at least one shared property produced a
					// term.
					if (join.length()>0)
					{
						sentencia2.setString(4,join.toString());
						infoSql = SQL_INSERTAR_JOIN;
						sentencia2.executeUpdate();
					}
				}
			}
		}
		catch (SQLException sqlEx) {
  		String[] atribs = { infoSql};
  		Object []args = {codSup};
  		StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
  		info.append(infoSql).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
  		throw new ExcepcionTecnicaBDR ("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "insertarJerarquiaExpandida()", args, sqlEx, info.toString());
  	}		
  	catch(Exception e)
  	{
  		// Any non-SQL failure while walking the tree is reported with the current pivot's table
  		// code, or an empty code if no pivot was reached yet.
  		Object []args = {codSup};
  		StringBuffer info = new StringBuffer("No se pudieron obtener los nodos relacionados con la tabla ");
			info.append(pivote != null ? pivote.getCodigoTabla() : "");

			throw new ExcepcionTecnica("FRACC.BDG.TEC.003", ESTA_CLASE, "insertarJerarquiaExpandida()", args, e, info.toString());
  	}
  	finally
  	{
			// Both statements are released on every exit; the connection is left to the caller.
			liberarPreparedStatement(sentencia);
			liberarPreparedStatement(sentencia2);
    }
	}
	
	/**
	 * Método para leer el árbol de una superestructura. Lee los datos de la
	 * jerarquía props para generarlo
	 * @param codSup
	 * @return
	 */
	private ArbolGeneral leerArbol(String codSup) throws ExcepcionTecnica
	{
		Connection conexion = null;
		PreparedStatement sentencia = null;
		ResultSet rs = null;
		// If the query returns no rows, an empty tree is returned.
		ArbolGeneral arbol = new ArbolGeneral();
		
		try{						 	
			conexion = getConexion();			
			sentencia = getPreparedStatement(conexion,SQL_OBTENER_SUPERESTRUCTURA);
			
		  sentencia.setString(1,codSup);
			rs = sentencia.executeQuery();
			
			TOTablaJ tabla = null;
			TOPropiedadJ propiedad = null;
			Nodo nodo = null;
			Nodo nodoPadre = null;
			Vector lista = null;			
			String padre = null;
			int profundidad = 0;
			
			// Rows arrive ordered by depth and then by table code; each row becomes a separate
			// node that holds exactly one property.
			while (rs.next()) 
			{
				tabla = new TOTablaJ();
				propiedad = new TOPropiedadJ();
				nodo = new Nodo();
				// The parent is a new Nodo that carries only the TBPADRE code and this row's PRFD
				// value; it is not the node already inserted into the tree.
				nodoPadre = new Nodo();
				lista = new Vector();
				
				tabla.setCodigoTabla(Cadena.formatearNulo(rs.getString("CODTB")));
				propiedad.setPropiedad(Cadena.formatearNulo(rs.getString("CODPROP")));
				propiedad.setIndicadorPropiedadDato(Cadena.formatearNulo(rs.getString("INDCON")));
				propiedad.setIndicadorPropiedadDefectoDato(Cadena.formatearNulo(rs.getString("INDCONDFT")));
				propiedad.setIndicadorPropiedadFiltro(Cadena.formatearNulo(rs.getString("INDFIL")));
				propiedad.setTabla(tabla);
				
				lista.add(propiedad);
				
				padre = Cadena.formatearNulo(rs.getString("TBPADRE"));
				profundidad = rs.getInt("PRFD");
				
				// An empty TBPADRE marks a root, and that node gets a null parent.
				if (padre.equals(""))
					nodoPadre = null;
				else
				{
					nodoPadre.setCodigoTabla(padre);
					nodoPadre.setProfundidad(profundidad);
				}
					
				nodo.setCodigoTabla(propiedad.getTabla().getCodigoTabla());
				nodo.setPadre(nodoPadre);
				nodo.setPivote(Cadena.formatearNulo(rs.getString("PVTE")));
				nodo.setProfundidad(profundidad);
				nodo.setPropiedades(lista);
				
				// A rejected insertion aborts the whole read for this superestructura with an
				// error that names the node's table.
				if (!arbol.insertar(nodo))
				{
					Object[] args = {codSup};
            throw new ExcepcionTecnica("FRACC.BDG.TEC.003", ESTA_CLASE, "leerArbol()", args, "Error al insertar el nodo "+nodo.getCodigoTabla());
				}
			}
		}
		
		catch(SQLException sqlEx)
		{
			String[] atribs = {SQL_OBTENER_SUPERESTRUCTURA};
  		Object[] args = {codSup};
  		StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
  		info.append(SQL_OBTENER_SUPERESTRUCTURA).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
  		throw new ExcepcionTecnicaBDR ("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "leerArbol()", args, sqlEx, info.toString());
		}
		catch(Exception e)
		{
			Object[] args = {codSup};
 			throw new ExcepcionTecnica("FRACC.BDG.TEC.003", ESTA_CLASE, "leerArbol()", args, e, "Error al insertar nodo ");
	  }
	  finally
	  {
	  	liberarResultSet(rs);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);	
	    
	  }
	  // Reached only when no exception was thrown; the resources have already been released by the
	  // finally block.
	  return arbol;
	}
	
	/**
	 * Método para transformar arbol en las tablas 
	 * correspondientes
	 * @param codSup
	 * @param arbol
	 */
	private void transformarArbol(String codSup,ArbolGeneral arbol, Connection conexion)
		throws ExcepcionTecnica
	{
		// Delegates directly; TBJEREXP and TBJERJOIN are both written by
		// insertarJerarquiaExpandida.
		this.insertarJerarquiaExpandida(codSup,arbol,conexion);
	}
	
	/**
	 * Método que se encarga de realizar la transformación de la jerarquía Props 
	 * a Expandida y Join para las superestructuras dadas, o para todas si no se indica ninguna
	 * @throws ExcepcionTecnica
	 */
	public void transformar(String[] lista) throws ExcepcionTecnica
	{
		traza.info("","transformar","INICIANDO TRANSFORMACIÓN");
		Connection conexion = null;

		try
		{			
			// The transaction starts before the connection is taken, so the deletes and all
			// inserts are committed or rolled back together.
			iniciarTransaccionLocal();
			conexion = getConexion();
			
			// A null or empty argument means every code currently in TBSE.
			if (lista==null || lista.length==0)
				lista = leerListaSuperestructuras();
			
			traza.info("","transformar","Borrando "+lista.length+" superestructuras");
			// The old rows are deleted before any insert, so a re-run for the same codes replaces
			// their rows instead of adding to them.
			borrarJerarquiaExpandidaYJoin(lista,conexion);
			
			ArbolGeneral arbol = null;			
			//Recorremos la lista de superestructuras, leemos y transformamos
			for (int i=0; i<lista.length; i++)
			{
				traza.info("","transformar","Transformando superestructura "+lista[i]+" ... ");				
				// Each superestructura is read and then written before the next one starts, so a
				// failure on one undoes the work for all.
				arbol = leerArbol(lista[i]);
				transformarArbol(lista[i],arbol,conexion);
				traza.info("","transformar","OK");
			}
			commitTransaccionLocal();
			traza.info("","transformar","TRANSFORMACIÓN REALIZADA CON ÉXITO");			
		}
		catch (ExcepcionTecnica et)
		{
			// The rollback runs in this catch for ExcepcionTecnica, which is what every helper
			// here throws on failure, and the exception is then rethrown.
			rollbackTransaccionLocal();			
			traza.info("","transformar","TRANSFORMACIÓN NO REALIZADA DEBIDO A ERRORES");
			throw et;
		}
		finally {
			// The connection is released whether the transaction committed or rolled back.
			liberarConexion(conexion);			
		}
	}
	
	/**
	 * Obtiene un ArrayList con todas las superestructuras presentes en la aplicación
	 * @return
	 */
	public ArrayList obtenerSuperestructuras() throws ExcepcionTecnica 
	{

		Connection conexion = null;
		PreparedStatement sentencia = null;
		ResultSet rs = null;

		
	  // The outer try exists so that the finally block releases the resources both after the
	  // return and after the rethrow.
	  try{
			try {				
				conexion = getConexion();
				sentencia = getPreparedStatement(conexion,SQL_OBTENER_SUPERESTRUCTURAS);
				
				
				rs = sentencia.executeQuery();
				
				ArrayList lista = new ArrayList();
				
				while (rs.next()) {
					// One TOSuperEstructura is built per TBSE row in code order; an empty table
					// returns an empty list.
					TOSuperEstructura toSE = new TOSuperEstructura();
					toSE.setCodigo(Cadena.formatearNulo(rs.getString(1)));
					toSE.setDescripcion(Cadena.formatearNulo(rs.getString(2)));
					lista.add(toSE);
				}
				
				return lista;
			}
			catch (SQLException sqlEx) {
				String[] atribs = { SQL_OBTENER_SUPERESTRUCTURAS};
				StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
				info.append(SQL_OBTENER_SUPERESTRUCTURAS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
				throw new ExcepcionTecnicaBDR ("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "obtenerSuperestructuras", sqlEx, info.toString());
				
			}
		}
		finally {
			liberarResultSet(rs);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);	
		}
	  	

	}
}
