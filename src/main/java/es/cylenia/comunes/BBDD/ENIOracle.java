package es.cylenia.comunes.BBDD;

import es.cylenia.comunes.ENIFormato;
import es.cylenia.core.utils.SIALogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Acceso a los datos ENI del servicio: constantes, identificadores de expedientes, &oacute;rganos
 * y formatos ENI.
 */
public class ENIOracle extends Oracle {

	/** Constantes de la base de datos, le&iacute;das al crear el objeto. */
	protected Properties constantesBD;

	public ENIOracle() {
		constantesBD = getConstantesBD();
	}

	/**
	 * @param identificadorENI identificador ENI del expediente.
	 * @return el identificador interno (SGIFE) del expediente, o -1 si no existe.
	 * @throws SQLException error de base de datos
	 */
	public int getIdSgifeByIdENI(String identificadorENI) throws SQLException {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?");
			try {
				ps.setString(1, identificadorENI);
				ResultSet rs = ps.executeQuery();
				return rs.next() ? rs.getInt(1) : -1;
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * @param cod c&oacute;digo DIR3 del &oacute;rgano.
	 * @return el c&oacute;digo del &oacute;rgano si es un &oacute;rgano ENI v&aacute;lido, o null.
	 */
	public String findOrganoENIbyCodOrgano(String cod) {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT CODIGO FROM DIR3WS_UNIDADES WHERE CODIGO = ?");
			try {
				ps.setString(1, cod);
				ResultSet rs = ps.executeQuery();
				return rs.next() ? rs.getString(1) : null;
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al buscar el organo: " + e.getMessage());
			throw new IllegalStateException("Error al buscar el organo " + cod, e);
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * @return los formatos ENI de la tabla ENI_FORMATOS, por nombre com&uacute;n.
	 */
	public static Map getFormatos() {
		Map<String, ENIFormato> formatos = new HashMap<String, ENIFormato>();
		PoolConexiones pool = new PoolConexiones();
		SiaBD sia = null;
		try {
			sia = pool.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT ID, NOMCOMUN, EXTENSION, TIPOMIME, DES, TIPOENI, TIPOFIRMA FROM ENI_FORMATOS");
			try {
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					ENIFormato f = new ENIFormato();
					f.setId(rs.getString("ID"));
					f.setNomComun(rs.getString("NOMCOMUN"));
					f.setExtension(rs.getString("EXTENSION"));
					f.setTipoMime(rs.getString("TIPOMIME"));
					f.setDescripcion(rs.getString("DES"));
					f.setTipoENI(rs.getString("TIPOENI"));
					f.setTipoFirma(rs.getInt("TIPOFIRMA"));
					formatos.put(f.getNomComun(), f);
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer los formatos ENI: " + e.getMessage());
			throw new IllegalStateException("Error al leer los formatos ENI", e);
		} finally {
			pool.releaseConnection(sia);
		}
		return formatos;
	}
}
