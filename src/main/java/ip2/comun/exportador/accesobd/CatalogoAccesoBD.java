package ip2.comun.exportador.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.negocio.TOCatalogoAplicacion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interfaz de acceso a datos relativo a aplicaciones que permite acceder al
 * catalogo de aplicaciones
 */

public class CatalogoAccesoBD extends DAOOracle {

	// SQL de obtenci?n del catalogo
	private static final String OBTENER_CATALOGO_APLICACION_SQL =
			"SELECT CODSE,CODTB,FIL,DES FROM TBCATAPLI WHERE NUMCAT=?";

	/**
	 * Constructor por defecto
	 * 
	 * @throws ExcepcionTecnica Se producir? si se produce un error al crear
	 *             el acceso a datos
	 */
	public CatalogoAccesoBD() throws ExcepcionTecnica {
		super();
	}

	/**
	 * Constructor que indica el nombre de recurso JDBC del DataSource
	 * 
	 * @param dataSource Nombre del recurso JDBC del DataSource para
	 *            identificador de conexi?n
	 * @throws ExcepcionTecnica Se producir? si se produce un error al crear
	 *             el acceso a datos
	 */
	public CatalogoAccesoBD(String dataSource) throws ExcepcionTecnica {
		super(dataSource);
	}

	/**
	 * Recoge los datos del catalogo de una aplicaci?n espec?fica
	 * 
	 * @param numero N?mero de aplicaci?n de la cual se quiere recoger el
	 *            cat?logo
	 * @return Cat?logo de la aplicaci?n seleccionada
	 * @throws ExcepcionTecnica Se producir? si se produce un error SQL durante
	 *             la consulta o si se produce un error al realizar la
	 *             interpretaci?n de los datos de los datos obtenidos en la
	 *             consulta
	 */
	public TOCatalogoAplicacion obtenerCatalogoAplicacion(Integer numero)
			throws ExcepcionTecnica {
		// Stays null when no catalogue row matches, so an unknown number gives the caller null
		// rather than an exception.
		TOCatalogoAplicacion cat = null;
		// Obtenci?n de la conexi?n a la base de datos
		Connection con = getConexion();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// A null numero throws NullPointerException at intValue(). Only SQLException is wrapped,
		// but the finally block still releases the connection.
		try {
			// Construcci?n del SQL
			stmt = con
					.prepareStatement(OBTENER_CATALOGO_APLICACION_SQL);
			// Inclusi?n del n?mero de cat?logo
			stmt.setInt(1, numero.intValue());
			// Ejecuci?n de la consulta de recogida del catalogo
			rs = stmt.executeQuery();
			// Cubrimiento de los datos del objeto de transferencia
			if (rs.next()) {
				// Only the first row is read; any further rows with the same NUMCAT are ignored.
				cat = new TOCatalogoAplicacion();
				// Column positions follow the SELECT list order CODSE, CODTB, FIL, DES, so the
				// query and these reads must change together.
				int cont = 1;
				// Identificador del cat?logo
				cat.setNumero(numero);
				// C?digo de la superestructura
				cat.setCodigoSuperestructura(rs.getString(cont++));
				// C?digo de la tabla asociada
				cat.setCodigoTabla(rs.getString(cont++));
				// Filtro a aplicar
				cat.setFiltro(rs.getString(cont++));
				// Descripci?n
				cat.setDescripcion(rs.getString(cont++));
			}
		} catch (SQLException sqle) {
			// The SQL text is passed as the message argument of the technical exception.
			String[] ats = {OBTENER_CATALOGO_APLICACION_SQL};
			throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats,
					CatalogoAccesoBD.class.getName(), "obtenerCatalogo", sqle,
					sqle.getMessage());
		} finally {
			// Resources are released in reverse order of creation, each only if it was obtained.
			if (rs != null)
				liberarResultSet(rs);
			if (stmt != null)
				liberarPreparedStatement(stmt);
			if (con != null)
				liberarConexion(con);
		}
		return cat;
	}

}
