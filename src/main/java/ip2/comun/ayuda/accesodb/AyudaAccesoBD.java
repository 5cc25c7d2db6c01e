/*
 * Reads and maintains help entries in table TBAYUDABD, exchanged through TOAyuda objects; each
 * entry is keyed by CODPRY and CODREC and carries a title and a text. Every method takes a
 * connection from the inherited getConexion and runs one parameterised statement. A finally block
 * then releases the result set where there is one, the statement and the connection. Any
 * SQLException goes to SQL.getCodigoErrorOracle and is rethrown as ExcepcionTecnicaBDR with an
 * error code, the label DAO and the method name. The update methods return the row count from
 * executeUpdate.
 */
package ip2.comun.ayuda.accesodb;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.ayuda.datos.TOAyuda;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.utilidades.formateo.SQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class AyudaAccesoBD extends DAOOracle {

	private static final String ESTA_CLASE = AyudaAccesoBD.class.getName();

	public AyudaAccesoBD() throws ExcepcionTecnica {
		super();
	}	


	/**
	 * Fills the given object in place and returns that same object. With no matching row it comes
	 * back unchanged, and with several rows the last row read wins.
	 */
	public TOAyuda consulta(TOAyuda pArray) throws ExcepcionTecnica {
		PreparedStatement sentencia = null;
		ResultSet conjunto = null;
		String lStrSql = "";
		Connection lConexion = getConexion();

		try {
			lStrSql = "SELECT * FROM TBAYUDABD WHERE CODPRY=? AND CODREC=?";

			sentencia = lConexion.prepareStatement(lStrSql);
			sentencia.setString(1, pArray.getCODPRY());
			sentencia.setString(2, pArray.getCODREC());

			conjunto = sentencia.executeQuery();

			while (conjunto.next()) {
				pArray.setCODPRY(conjunto.getString("CODPRY"));
				pArray.setCODREC(conjunto.getString("CODREC"));
				pArray.setTITAYUDA(conjunto.getString("TITAYUDA"));
				pArray.setTXTAYUDA(conjunto.getString("TXTAYUDA"));
			}
		} catch (SQLException e) {
			SQL.getCodigoErrorOracle(e);
			throw new ExcepcionTecnicaBDR(
					"FRACC.AYD.MTO.TEC.001", "DAO", "consulta",
					e, "");
		} finally {
			liberarResultSet(conjunto);
			liberarPreparedStatement(sentencia);
			liberarConexion(lConexion);
		}

		return pArray;
	}
	
	/**
	 * Returns the number of inserted rows reported by executeUpdate.
	 */
	public int inserta(TOAyuda pInsertAyuda) throws ExcepcionTecnica {

		PreparedStatement sentencia = null;
		int lNumFilas = 0;
		String lStrSql = "";
		Connection lConexion = getConexion();

		try {
			lStrSql = "INSERT INTO TBAYUDABD (CODPRY, CODREC, TITAYUDA, TXTAYUDA)"
					+ "VALUES (?,?,?,?)";

			sentencia = lConexion.prepareStatement(lStrSql);

			sentencia.setString(1, pInsertAyuda.getCODPRY());
			sentencia.setString(2, pInsertAyuda.getCODREC());
			sentencia.setString(3, pInsertAyuda.getTITAYUDA());
			sentencia.setString(4, pInsertAyuda.getTXTAYUDA());
						
			lNumFilas = sentencia.executeUpdate();

		} catch (SQLException e) {
			SQL.getCodigoErrorOracle(e);
			throw new ExcepcionTecnicaBDR(
					"FRACC.AYD.MTO.TEC.002", "DAO", "inserta",
					e, "");
		} finally {
			liberarPreparedStatement(sentencia);
			liberarConexion(lConexion);
		}

		return lNumFilas;
	}

	
	/**
	 * Returns 0 when no row has the given keys, and nothing is changed in that case.
	 */
	public int modifica(TOAyuda pModificarAyuda) throws ExcepcionTecnica {

		PreparedStatement sentencia = null;
		int lNumFilas = 0;
		String lStrSql = "";
		Connection lConexion = getConexion();

		try {
			lStrSql = "UPDATE TBAYUDABD SET TXTAYUDA=?,TITAYUDA=? WHERE CODPRY=? AND CODREC=?";

			sentencia = lConexion.prepareStatement(lStrSql);

			// Parameter order follows the SQL text: text, then title, then both keys; swapping the
			// first two would store the title as text.
			sentencia.setString(1, pModificarAyuda.getTXTAYUDA());
			sentencia.setString(2, pModificarAyuda.getTITAYUDA());
			sentencia.setString(3, pModificarAyuda.getCODPRY());
			sentencia.setString(4, pModificarAyuda.getCODREC());

			lNumFilas = sentencia.executeUpdate();

		} catch (SQLException e) {
			SQL.getCodigoErrorOracle(e);
			throw new ExcepcionTecnicaBDR(
					"FRACC.AYD.MTO.TEC.003", "DAO", "modifica",
					e, "");
		} finally {
			liberarPreparedStatement(sentencia);
			liberarConexion(lConexion);
		}

		return lNumFilas;
	}



	/**
	 * Returns the number of deleted rows, 0 if the keys matched nothing.
	 */
	public int borra(TOAyuda pBorrarAyuda) throws ExcepcionTecnica {

		PreparedStatement sentencia = null;
		int lNumFilas = 0;
		String lStrSql = "";
		Connection lConexion = getConexion();

		try {
			lStrSql = "DELETE FROM TBAYUDABD WHERE CODPRY=? AND CODREC=?";

			sentencia = lConexion.prepareStatement(lStrSql);

			sentencia.setString(1, pBorrarAyuda.getCODPRY());
			sentencia.setString(2, pBorrarAyuda.getCODREC());

			lNumFilas = sentencia.executeUpdate();

		} catch (SQLException e) {
			SQL.getCodigoErrorOracle(e);
			throw new ExcepcionTecnicaBDR(
					"FRACC.AYD.MTO.TEC.004", "DAO", "borra",
					e, "");
		} finally {
			liberarPreparedStatement(sentencia);
			liberarConexion(lConexion);
		}

		return lNumFilas;
	}
	/**
	 * Returns true once a single matching row is found; the finally block still releases all three
	 * resources after either return.
	 */
	public boolean existe(TOAyuda pBuscarAyuda) throws ExcepcionTecnica {
		PreparedStatement sentencia = null;
		ResultSet conjunto = null;
		String lStrSql = "";

		Connection lConexion = getConexion();

		try {
			lStrSql = "SELECT * FROM TBAYUDABD WHERE CODPRY=? AND CODREC=?";
			sentencia = lConexion.prepareStatement(lStrSql);
			sentencia.setString(1, pBuscarAyuda.getCODPRY());
			sentencia.setString(2,pBuscarAyuda.getCODREC());

			conjunto = sentencia.executeQuery();
			if (conjunto.next())
				return true;
			else
				return false;

		} catch (SQLException e) {
			SQL.getCodigoErrorOracle(e);
			// Shares its error code with consulta, so only the method name tells the two failures
			// apart.
			throw new ExcepcionTecnicaBDR(
					"FRACC.AYD.MTO.TEC.001", "DAO", "existe",
					e, "");
		} finally {
			liberarResultSet(conjunto);
			liberarPreparedStatement(sentencia);
			liberarConexion(lConexion);
		}
	}
	

}
