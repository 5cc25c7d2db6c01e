/*
 * Manual driver for the keystore manager. main opens a JDBC connection to a file-based HSQLDB
 * database and looks up the signer registered for the DEFAULT system and DEFAULT application. It
 * then prints that signer's certificate entry. A second routine runs the XML certificate import on
 * a fixed file name.
 */
package es.mellelin.keystore.manager.test;

import es.mellelin.keystore.manager.ImportarJDBCXMLCert;
import es.mellelin.keystore.manager.bean.FirmanteCertEntry;
import es.mellelin.keystore.manager.dao.Exception.DaoException;
import es.mellelin.keystore.manager.dao.impl.FirmanteKeyStoreMgrImpl;
import es.mellelin.keystore.manager.model.FirmanteAplicacionEntity;
import es.mellelin.keystore.manager.model.FirmanteEntity;

import java.security.Security;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.xml.bind.JAXBException;

import org.apache.commons.lang3.ArrayUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class ImportarXMLCertTest {

	/**
	 * Obtenemos la conexión con base de datos
	 *
	 * @param connectionString
	 * @param user
	 * @param password
	 * @return
	 * @throws DaoException
	 *             error obteniendo la conexión con base de datos
	 */
	private static Connection getConnection(final String connectionString, final String user, final String password) {
		Connection conn = null;
		try {
			// The Oracle driver class is loaded before connecting. A missing class or a failed
			// connection is rethrown as DaoException, which must be unchecked because no throws
			// clause is declared.
			Class.forName("oracle.jdbc.driver.OracleDriver");
			conn = DriverManager.getConnection(connectionString, user, password);
			// With autocommit off, changes made through this connection persist only after an
			// explicit commit.
			conn.setAutoCommit(false);
		} catch (final SQLException ex) {
			throw new DaoException(ex);
		} catch (ClassNotFoundException ex) {
			throw new DaoException(ex);
		}
		return conn;
	}

	private static void testImportar(final String[] args) {

		ImportarJDBCXMLCert proceso;
		try {
			// The import takes a single -FILE_NAME argument and ignores this method's own args,
			// passing every ParametroEjecucion value as the accepted parameters.
			proceso = new ImportarJDBCXMLCert(ArrayUtils.toArray("-FILE_NAME=p12_servicios_new.xml"),
					ImportarJDBCXMLCert.ParametroEjecucion.values());

			proceso.process();
		} catch (final JAXBException e) {
			e.printStackTrace();
		}

	}

	private static void testBusquedaFirmante() throws Exception {
		Connection con = null;
		FirmanteKeyStoreMgrImpl firmanteKeyStoreMgrImpl = null;
		FirmanteEntity firmanteEntity = null;

		try {
			// BouncyCastle is registered as a security provider before any certificate is read.
			Security.addProvider(new BouncyCastleProvider());
			// shutdown=true closes the HSQLDB database when its last connection closes, and
			// write_delay=false writes each change to disk at once.
			con = getConnection("jdbc:hsqldb:file:../keystorexmlcnvr/sgifetests;shutdown=true;hsqldb.write_delay=false;", "sa", "");
			firmanteKeyStoreMgrImpl = FirmanteKeyStoreMgrImpl.getInstance(con);
			firmanteEntity = firmanteKeyStoreMgrImpl.findFirmante(FirmanteAplicacionEntity.DEFAULT, FirmanteAplicacionEntity.DEFAULT);
			final FirmanteCertEntry certEntry = firmanteKeyStoreMgrImpl.getCertEntry(firmanteEntity);
			System.out.println(certEntry);
		} catch (final Exception ex) {
			ex.printStackTrace();
			// Failures are printed and rethrown wrapped, and the finally block still closes the
			// connection.
			throw new DaoException(ex);
		} finally {
			if (con != null)
				con.close();
		}

		firmanteKeyStoreMgrImpl.getCertEntry(firmanteEntity);
		System.out.println("ok");
	}

	public static void main(final String[] args) throws Exception {
		ImportarXMLCertTest.testBusquedaFirmante();
	}

}
