package ip2.comun.gestiondocumentos.negocio;

import ip2.comun.controlapp.negocio.INotificacion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Notificaci&oacute;n que libera el ResultSet, la sentencia y la conexi&oacute;n de los que se
 * lee el BLOB de un documento, una vez enviado su contenido.
 */
public class Callback implements INotificacion
{
	private static final String ESTA_CLASE = Callback.class.getName();

	private Connection con;
	private PreparedStatement stmt;
	private ResultSet rs;

	public Callback(Connection con, PreparedStatement stmt, ResultSet rs) {
		this.con = con;
		this.stmt = stmt;
		this.rs = rs;
	}

	/**
	 * Cierra el ResultSet, la sentencia y la conexi&oacute;n.
	 */
	public void notificar() throws ExcepcionTecnica {
		try {
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			if (con != null) {
				con.close();
			}
		} catch (SQLException sqle) {
			throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ESTA_CLASE, "notificar", sqle, sqle.getMessage());
		}
	}
}
