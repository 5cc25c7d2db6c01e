/*
 * Stand-in for the Oracle PL/SQL package MARCAR_CONEXIONES_FRACC (server side of the FRACC
 * connection marking), declared as H2 aliases by sql/fracc-procedimientos.sql. Oracle tags the
 * database session with the request that uses it; here the mark is kept in the H2 session
 * variables @FRACC_MARCA_ID, @FRACC_MARCA_OPERACION and @FRACC_MARCA_METODO.
 */
package fracc.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class MarcadoConexionesH2 {

	private MarcadoConexionesH2() {
	}

	/** MARCAR_CONEXION(identificador, operacion, metodo). */
	public static void marcarConexion(Connection con, String identificador, String operacion, String metodo) throws SQLException {
		fijar(con, identificador, operacion, metodo);
	}

	/** LIMPIAR_MARCA(). */
	public static void limpiarMarca(Connection con) throws SQLException {
		fijar(con, null, null, null);
	}

	private static void fijar(Connection con, String identificador, String operacion, String metodo) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SET @FRACC_MARCA_ID = ?")) {
			ps.setString(1, identificador);
			ps.execute();
		}
		try (PreparedStatement ps = con.prepareStatement("SET @FRACC_MARCA_OPERACION = ?")) {
			ps.setString(1, operacion);
			ps.execute();
		}
		try (PreparedStatement ps = con.prepareStatement("SET @FRACC_MARCA_METODO = ?")) {
			ps.setString(1, metodo);
			ps.execute();
		}
	}
}
