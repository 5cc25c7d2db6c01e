package ip2.comun.estructuras.je.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.estructuras.se.accesobd.SuperEstructuraAccesoBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads from TBJERJOIN which tables relate to a pivot within a superstructure, and the join clause
 * for each. It then loads the superstructure itself through SuperEstructuraAccesoBD.
 */
public class JerarquiaAccesoBD extends DAOOracle
{

	/**
	 * Para permitir realizar trazas
	 */
	private static final Traza traza = new Traza (JerarquiaAccesoBD.class);

	/**
	 * Nombre calificado de esta clase
	 */
	private static final String ESTA_CLASE = JerarquiaAccesoBD.class.getName ();

	/**
	 * Consulta SQL para obtener las tablas relacionadas con un pivote dentro de una
	 * superestructura, y los joins correspondientes.
	 */
	private static String OBTENER_TABLAS_RELACIONADAS_SQL = "SELECT DISTINCT "+
																													"CODTBREL,"+
																													"CLAUJOIN "+
																													"FROM TBJERJOIN WHERE "+
																													"CODSE=? AND "+
																													"CODPVTE=?";

	/**
	 * Constructor. Obtiene la conexion a la base de datos mediante <code>super ()</code>.
	 * @throws ExcepcionTecnica en caso de que no pueda obtenerse la conexi&oacute;n.
	 */
	public JerarquiaAccesoBD () throws ExcepcionTecnica
	{
		super ();
	}

	/**
	 * M&eacute;todo para obtener la jerarqu&iacute;a: las tablas relacionadas con el pivote, sus joins
	 * y la superestructura.
	 * Hace uso del m&eacute;todo obtenerSuperEstructura de la clase SuperEstructuraAccesoBD.
	 * @param codigo, de la superestructura
	 * @param pivote c&oacute;digo de la tabla pivote
	 * @param listaTablas <code>ip2.comun.estructuras.negocio.metadatos.Tablas</code>
	 * @return objeto <code>TOJerarquia</code>
	 *
	 */
	public TOJerarquia obtenerJerarquia (String codigo, String pivote, Tablas listaTablas) throws ExcepcionTecnica
	{
		// Conexion
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// The connection is taken before the try, so a failure here throws straight out and never
		// reaches the release calls in finally.
		Connection conexion = getConexion ();

		// Objeto a devolver, con la superestructura y propiedades de los join
		TOJerarquia je = new TOJerarquia ();
		// The pivot is set before querying because toMetaDatos later compares every property's
		// table code against it.
		je.setCodigoTablaPivote (pivote);

		try
		{
			stmt = conexion.prepareStatement (OBTENER_TABLAS_RELACIONADAS_SQL);
			stmt.setString (1, codigo);
			stmt.setString (2, pivote);
			rs = stmt.executeQuery ();
			String codTb = null;
			String join = null;
			// DISTINCT removes only repeated (table, join) pairs. A table listed with two
			// different joins still returns two rows, and there is no ORDER BY, so the row that
			// arrives first is the one kept.
			while (rs.next ())
			{
				int cont = 1;
				codTb = rs.getString (cont++);
				join = rs.getString (cont++);
				if (!je.getTablasRelacionadasJoins ().containsKey (codTb))
				{
					// Hashtable rejects null keys and values, so a row with a null table code or
					// join throws NullPointerException here. The catch below reports that as
					// ExcepcionTecnica.
					je.getTablasRelacionadasJoins ().put (codTb, join);
				}
			}

			// A continuacion, procedemos a obtener la superestructura
			je.setSuperEstructura (new SuperEstructuraAccesoBD ().obtenerSuperEstructura (codigo, listaTablas));
		}
		catch (Exception ex)
		{
			// Every failure, including runtime ones and those from loading the superstructure, is
			// reported with the superstructure code as its only argument.
			Object[] args =
			{codigo};
			throw new ExcepcionTecnica ("FRACC.BDG.TEC.003", ESTA_CLASE, "obtenerJerarquia", args, ex, "");
		}
		finally
		{
			// Resources are released in reverse order of opening: result set, then statement, then
			// connection.
			liberarResultSet (rs);
			liberarStatement (stmt);
			liberarConexion (conexion);
		}

		return je;
	}

}
