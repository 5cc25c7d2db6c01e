package es.mellelin.keystore.manager.dao.impl;

import es.cylenia.comunes.BBDD.SiaBD;

import java.sql.SQLException;

/**
 * Acceso a la base de datos del almacen de claves a través de SiaBD.
 */
public class BaseJDBCDaoImpl {

	/**
	 * @return una conexión SiaBD sobre la base de datos del almacen de claves
	 */
	public static SiaBD getSiaBDConnection() {
		return new SiaBD(ClavesXMLJDBCDaoImpl.getConexion());
	}

	public static void releaseSiaBDConnection(final SiaBD con) throws SQLException {
		con.getConexionInterna().close();
	}
}
