/*
 * Reads, lists, deletes and inserts user catalogue rows in table CATALOGO, keyed by user code,
 * table code and catalogue number, and reads application catalogues from TBCATAPLI by number.
 * Every method takes a connection from getConexion, binds its parameters on a PreparedStatement,
 * and in finally releases the result set, statement and connection through the inherited liberar
 * methods. Any SQLException is rethrown as ExcepcionTecnica carrying the failing SQL text and the
 * method name. insertarCatalogo is the only method that opens a local transaction, and it calls
 * obtenerUltimoCatalogoInsertado to learn the number it just assigned.
 */
package ip2.comun.catalogo.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.catalogo.negocio.TOCatalogo;
import ip2.comun.catalogo.negocio.TOCatalogoAplicacion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CatalogoAccesoBD extends DAOOracle {

	//Para escribir trazas 
	private static final String ESTA_CLASE = CatalogoAccesoBD.class.getName();
	private static final Traza traza = new Traza(CatalogoAccesoBD.class);

	/**
	 * Constructor
	 * 
	 * @throws ExcepcionTecnica Si ocurre alg&uacute;n problema en la inicializaci&oacute;n.
	 */
	public CatalogoAccesoBD() throws ExcepcionTecnica {
	}
	/**
	 * Constructor
	 * 
	 * @param dataSource Identificador en el pool de conexiones del datasource a utilizar.
	 */
	public CatalogoAccesoBD(String dataSource) throws ExcepcionTecnica {
		super(dataSource);
	}

	/**
	 * The columns are read by position through the cont counter (FIL=1, ORD=2, SAL=3, DES=4), so
	 * reordering this SELECT breaks the mapping.
	 */
	private static final String OBTENER_CATALOGO_SQL =
		"SELECT FIL,ORD,SAL,DES FROM CATALOGO WHERE CODUSU=? AND CODTB=? AND NUMCAT=?";	

	/**
	 * Returns null when no row matches the user, table and number; otherwise only the first row is
	 * read, and the key fields are copied from the arguments.
	 */
	public TOCatalogo obtenerCatalogo(
			Long idUsu, 
			String codTb, 
			Integer num) throws ExcepcionTecnica {

		TOCatalogo cat = null;
		Connection con = this.getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = con.prepareStatement(OBTENER_CATALOGO_SQL);
			// A null idUsu or num fails here with NullPointerException, which the SQLException
			// handler does not wrap.
			stmt.setLong(1, idUsu.longValue());
			stmt.setString(2, codTb);
			stmt.setInt(3, num.intValue());
			rs = stmt.executeQuery();

			if (rs.next()) {
				cat = new TOCatalogo();
				int cont = 1;
				// Datos no clave
				cat.setCodigoUsuario(idUsu);
				cat.setCodigoTabla(codTb);
				cat.setNumero(num);
				// Datos
				cat.setFiltro(rs.getString(cont++));
				cat.setOrden(rs.getString(cont++));
				cat.setSalida(rs.getString(cont++));
				cat.setDescripcion(rs.getString(cont++));
			}

		} catch (SQLException sqle) {
			// The SQL text becomes the exception argument so the failing statement can be
			// identified.
			String[] ats = {OBTENER_CATALOGO_SQL};
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"obtenerCatalogo",
				sqle,
				sqle.getMessage());

		} finally {
			// Resources are released in reverse order of acquisition, each only if it was obtained
			// before any failure.
			if (rs != null) this.liberarResultSet(rs);
			if (stmt != null) this.liberarPreparedStatement(stmt);
			if (con != null) this.liberarConexion(con);
		}
		
		return cat;
		
	}
	
	private static final String OBTENER_CATALOGOS_SQL =
		"SELECT NUMCAT,FIL,ORD,SAL,DES FROM CATALOGO WHERE CODUSU=? AND CODTB=?";
		
	/**
	 * Returns an untyped ArrayList of TOCatalogo, one per matching row, and an empty list when the
	 * user and table have no catalogues.
	 */
	public ArrayList obtenerCatalogos(
			Long idUsu,
			String codTb) throws ExcepcionTecnica {
	
			Connection con = this.getConexion();
			PreparedStatement stmt = null;
			ResultSet rs = null;
	
			ArrayList lista = new ArrayList();
			
			try {
	
				stmt = con.prepareStatement(OBTENER_CATALOGOS_SQL);
				stmt.setLong(1, idUsu.longValue());
				stmt.setString(2, codTb);
				rs = stmt.executeQuery();
	
				TOCatalogo cat = null;
				
				while (rs.next()) {
					cat = new TOCatalogo();
					int cont = 1;
					// Datos no clave
					cat.setCodigoUsuario(idUsu);
					cat.setCodigoTabla(codTb);
					// Datos
					cat.setNumero(new Integer(rs.getInt(cont++)));
					cat.setFiltro(rs.getString(cont++));
					cat.setOrden(rs.getString(cont++));
					cat.setSalida(rs.getString(cont++));
					cat.setDescripcion(rs.getString(cont++));
					
					lista.add(cat);
				}
	
			} catch (SQLException sqle) {
				String[] ats = {OBTENER_CATALOGOS_SQL};
				throw new ExcepcionTecnica(
					"FRACC.DAO.TEC.017",
					ats,
					ESTA_CLASE,
					"obtenerCatalogos",
					sqle,
					sqle.getMessage());
	
			} finally {
				if (rs != null) this.liberarResultSet(rs);
				if (stmt != null) this.liberarPreparedStatement(stmt);
				if (con != null) this.liberarConexion(con);
			}
			
			return lista;
			
		}	

	private static final String BORRAR_CATALOGO_SQL =
		"DELETE FROM CATALOGO WHERE CODUSU=? AND CODTB=? AND NUMCAT=?";

	/**
	 * No check is made on the affected row count, so a key that matches nothing returns normally.
	 */
	public void eliminarCatalogo(
			Long idUsu,
			String codTb,
			Integer num) throws ExcepcionTecnica {

			Connection con = this.getConexion();
			PreparedStatement stmt = null;
			
			try {
				stmt = con.prepareStatement(BORRAR_CATALOGO_SQL);
				stmt.setLong(1, idUsu.longValue());
				stmt.setString(2, codTb);
				stmt.setInt(3, num.intValue());
	
				stmt.executeUpdate();
	
			} catch (SQLException sqle) {
				String[] ats = {BORRAR_CATALOGO_SQL};
				throw new ExcepcionTecnica(
					"FRACC.DAO.TEC.017",
					ats,
					ESTA_CLASE,
					"borrarCatalogo",
					sqle,
					sqle.getMessage());
	
			} finally {				
				if (stmt != null) this.liberarPreparedStatement(stmt);
				if (con != null) this.liberarConexion(con);
			}
			
		}
		
	/**
	 * Used by insertarCatalogo so a user and table keep at most one catalogue per description.
	 */
	private static final String BORRAR_CATALOGO_POR_NOMBRE_SQL =
		"DELETE FROM CATALOGO WHERE CODUSU=? AND CODTB=? AND DES=?";

	/**
	 * The first two placeholders feed the subquery that computes the new number. Example: existing
	 * NUMCAT 1 and 3 give MAX 3, so the row gets 4; with no rows NVL turns the null MAX into 0, so
	 * the row gets 1.
	 */
	private static final String INSERTAR_CATALOGO_SQL =
		"INSERT INTO CATALOGO (NUMCAT,CODUSU,CODTB,FIL,ORD,SAL,DES) VALUES " +
		"((SELECT NVL(MAX(NUMCAT),0) FROM CATALOGO WHERE CODUSU=? AND CODTB=?)+1,?,?,?,?,?,?)";

	/**
	 * Replaces any catalogue with the same user, table and description, inserts the new one with
	 * the next free number, and returns that number, all inside one local transaction.
	 */
	public Integer insertarCatalogo(TOCatalogo cat) throws ExcepcionTecnica {

		this.iniciarTransaccionLocal();

		Connection con = this.getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Integer ret = null;

		try {
			
			// 1.- borrado datos anteriores
			stmt = con.prepareStatement(BORRAR_CATALOGO_POR_NOMBRE_SQL);
			int cont = 1;
			// Example: rows 1 and 2 exist and row 2 has the same description; row 2 is deleted, so
			// the insert computes MAX(1)+1 and reuses number 2.
			stmt.setLong(1, cat.getCodigoUsuario().longValue());
			stmt.setString(2, cat.getCodigoTabla());
			stmt.setString(3, cat.getDescripcion());
			stmt.executeUpdate();
			// Setting stmt to null after releasing it keeps the finally block from releasing the
			// same statement a second time.
			this.liberarPreparedStatement(stmt);
			stmt = null;

			// 2.- inserción en la base de datos
			stmt = con.prepareStatement(INSERTAR_CATALOGO_SQL);
			cont = 1;
			// Clave
			stmt.setLong(cont++, cat.getCodigoUsuario().longValue());
			stmt.setString(cont++, cat.getCodigoTabla());
			// Datos no clave
			stmt.setLong(cont++, cat.getCodigoUsuario().longValue());
			stmt.setString(cont++, cat.getCodigoTabla());
			stmt.setString(cont++, cat.getFiltro());
			stmt.setString(cont++, cat.getOrden());
			stmt.setString(cont++, cat.getSalida());
			stmt.setString(cont++, cat.getDescripcion());
			stmt.executeUpdate();
			this.liberarPreparedStatement(stmt);
			stmt = null;
			
			// 3.- obtención (en caso de haber sido insertado) del último número de catálogo
			ret = this.obtenerUltimoCatalogoInsertado(cat.getCodigoUsuario(), cat.getCodigoTabla());
			if (ret == null) {
				// Turning a missing number into an SQLException sends it down the rollback path
				// below.
				throw new SQLException("No se ha podido obtener el último número asignado");
			}

			this.commitTransaccionLocal();

		} catch (SQLException sqle) {
			// Rolls back the delete and the insert together, so a failure never leaves the old
			// catalogue deleted without the new one.
			this.rollbackTransaccionLocal();
			String[] ats = {INSERTAR_CATALOGO_SQL};
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"insertarCatalogo",
				sqle,
				sqle.getMessage());

		} finally {
			if (stmt != null) this.liberarPreparedStatement(stmt);
			if (con != null) this.liberarConexion(con);
		}
		
		return ret;

	}
	
	private static final String OBTENER_ULTIMO_CATALOGO_INSERTADO_SQL =
		"SELECT NVL(MAX(NUMCAT),0) FROM CATALOGO WHERE CODUSU=? AND CODTB=?";	

	/**
	 * Returns the highest NUMCAT for the user and table, or 0 when there is none, because NVL
	 * replaces the null MAX.
	 */
	public Integer obtenerUltimoCatalogoInsertado(
			Long idUsu, 
			String codTb) throws ExcepcionTecnica {

		Connection con = this.getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Integer ret = null;

		try {
			stmt = con.prepareStatement(OBTENER_ULTIMO_CATALOGO_INSERTADO_SQL);
			stmt.setLong(1, idUsu.longValue());
			stmt.setString(2, codTb);
			rs = stmt.executeQuery();

			if (rs.next()) {
				ret = new Integer(rs.getInt(1));
			}

		} catch (SQLException sqle) {
			String[] ats = {OBTENER_ULTIMO_CATALOGO_INSERTADO_SQL};
			throw new ExcepcionTecnica(
				"FRACC.DAO.TEC.017",
				ats,
				ESTA_CLASE,
				"obtenerUltimoCatalogoInsertado",
				sqle,
				sqle.getMessage());

		} finally {
			if (rs != null) this.liberarResultSet(rs);
			if (stmt != null) this.liberarPreparedStatement(stmt);
			if (con != null) this.liberarConexion(con);
		}
		
		return ret;
		
	}

	
	
	
	/**
	 * The lookup is by catalogue number alone, without any user filter.
	 */
	private static final String OBTENER_CATALOGO_APLICACION_SQL =
		"SELECT CODSE,CODTB,FIL,DES FROM TBCATAPLI WHERE NUMCAT=?";	
		
	/**
	 * Returns null when no TBCATAPLI row has this number; the number itself is copied from the
	 * argument.
	 */
	public TOCatalogoAplicacion obtenerCatalogoAplicacion(
			Integer numero) throws ExcepcionTecnica {
	
			TOCatalogoAplicacion cat = null;
			Connection con = this.getConexion();
			PreparedStatement stmt = null;
			ResultSet rs = null;
	
			try {
				stmt = con.prepareStatement(OBTENER_CATALOGO_APLICACION_SQL);
				stmt.setInt(1, numero.intValue());
				rs = stmt.executeQuery();
	
				if (rs.next()) {
					
					cat = new TOCatalogoAplicacion();
					int cont = 1;
					
					// Datos no clave
					cat.setNumero(numero);
					// Datos
					cat.setCodigoSuperestructura(rs.getString(cont++));
					cat.setCodigoTabla(rs.getString(cont++));
					cat.setFiltro(rs.getString(cont++));
					cat.setDescripcion(rs.getString(cont++));
				}
	
			} catch (SQLException sqle) {
				String[] ats = {OBTENER_CATALOGO_APLICACION_SQL};
				throw new ExcepcionTecnica(
					"FRACC.DAO.TEC.017",
					ats,
					ESTA_CLASE,
					"obtenerCatalogo",
					sqle,
					sqle.getMessage());
	
			} finally {
				if (rs != null) this.liberarResultSet(rs);
				if (stmt != null) this.liberarPreparedStatement(stmt);
				if (con != null) this.liberarConexion(con);
			}
			
			return cat;
			
		}

	
}
