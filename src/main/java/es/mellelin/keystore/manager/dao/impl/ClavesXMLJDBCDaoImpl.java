/*
 * Loads the keys and certificates named in a parsed claves XML and writes them through JDBC.
 * saveConfig opens one connection and walks the general default, each service default and each
 * application in document order. It hands each one to guarda, which reads the PKCS#12 file, checks
 * the optional certificates, inserts a KS_FIRMANTE row and replaces the matching
 * KS_FIRMANTE_APLICACION row. All of it runs as one transaction, committed at the end or rolled
 * back on the first failure.
 */
package es.mellelin.keystore.manager.dao.impl;

import es.mellelin.keystore.manager.dao.ClavesXMLDao;
import es.mellelin.keystore.manager.dao.Exception.DaoException;
import es.mellelin.keystore.manager.model.FirmanteAplicacionEntity;
import es.mellelin.keystore.manager.xmlbean.AplicacionXMLBean;
import es.mellelin.keystore.manager.xmlbean.ClavesXMLBean;
import es.mellelin.keystore.manager.xmlbean.ServicioXMLBean;
import es.mellelin.keystore.manager.xmlbean.SistemasInformacionXMLBean;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Graba por JDBC las claves del XML: por cada &lt;defecto&gt; y &lt;aplicacion&gt; un firmante
 * (KS_FIRMANTE) y su asignación a sistema y aplicación (KS_FIRMANTE_APLICACION).
 * El &lt;defecto&gt; general es DEFAULT/DEFAULT, el de un servicio servicio/DEFAULT y cada
 * aplicación servicio/idAplicacion.
 */
public class ClavesXMLJDBCDaoImpl implements ClavesXMLDao {

	/**
	 * One password pair serves every PKCS#12 file of a saveConfig call: the store password and the
	 * password of the key inside it.
	 */
	private final char[] claveAlmacen;
	private final char[] claveEntrada;

	/**
	 * @param claveAlmacen contraseña de los PKCS#12 de claves privadas
	 * @param claveEntrada contraseña de la clave privada dentro del PKCS#12
	 */
	private ClavesXMLJDBCDaoImpl(final String claveAlmacen, final String claveEntrada) {
		// A null password becomes an empty array, so load and getKey always receive a non-null
		// array.
		this.claveAlmacen = claveAlmacen == null ? new char[0] : claveAlmacen.toCharArray();
		this.claveEntrada = claveEntrada == null ? new char[0] : claveEntrada.toCharArray();
	}

	public static ClavesXMLDao getInstance(final String claveAlmacen, final String claveEntrada) {
		return new ClavesXMLJDBCDaoImpl(claveAlmacen, claveEntrada);
	}

	/**
	 * Abre una conexión a la base de datos del almacen de claves (keystore/keystore.properties o
	 * la propiedad de sistema keystore.jdbc.url).
	 */
	static Connection getConexion() {
		try {
			final Properties conf = new Properties();
			// If the resource is missing, the stream is null and load throws, which reaches the
			// caller as a DaoException.
			final InputStream is = ClavesXMLJDBCDaoImpl.class.getClassLoader().getResourceAsStream("keystore/keystore.properties");
			conf.load(is);
			is.close();
			// A keystore.jdbc.url system property overrides the URL in the file; user and password
			// come only from the file.
			final String url = System.getProperty("keystore.jdbc.url", conf.getProperty("keystore.jdbc.url"));
			return DriverManager.getConnection(url, conf.getProperty("keystore.jdbc.user"), conf.getProperty("keystore.jdbc.password"));
		} catch (final Exception ex) {
			throw new DaoException(ex);
		}
	}

	@Override
	public void saveConfig(final ClavesXMLBean claves) {
		// The connection is opened outside the try, so a connection failure is thrown directly,
		// with nothing to roll back or close.
		final Connection con = getConexion();
		try {
			con.setAutoCommit(false);
			if (claves.getDefecto() != null) {
				guarda(con, FirmanteAplicacionEntity.DEFAULT, FirmanteAplicacionEntity.DEFAULT, claves.getDefecto());
			}
			if (claves.getServicio() != null) {
				for (final ServicioXMLBean servicio : claves.getServicio()) {
					if (servicio.getDefecto() != null) {
						guarda(con, servicio.getIdServicio(), FirmanteAplicacionEntity.DEFAULT, servicio.getDefecto());
					}
					if (servicio.getSistemasInformacion() != null) {
						for (final SistemasInformacionXMLBean si : servicio.getSistemasInformacion()) {
							if (si.getAplicacion() == null) continue;
							for (final AplicacionXMLBean aplicacion : si.getAplicacion()) {
								// For service S1 with a default and an application A1, the
								// assignments become (S1, DEFAULT) and (S1, A1); if a pair
								// repeats, the later entry's assignment is the one left.
								guarda(con, servicio.getIdServicio(), aplicacion.getIdAplicacion(), aplicacion);
							}
						}
					}
				}
			}
			con.commit();
		} catch (final Exception ex) {
			try {
				con.rollback();
			} catch (final SQLException e) {
			}
			// Rollback errors are ignored so the original failure is the one thrown; a
			// DaoException from guarda passes through as is, and other exceptions are wrapped.
			throw ex instanceof DaoException ? (DaoException) ex : new DaoException(ex);
		} finally {
			try {
				con.close();
			} catch (final SQLException e) {
			}
		}
	}

	private void guarda(final Connection con, final String sistema, final String aplicacion, final AplicacionXMLBean claves) throws Exception {
		final KeyStore p12 = KeyStore.getInstance("PKCS12");
		final InputStream is = new FileInputStream(claves.getFicheroPrivado());
		try {
			p12.load(is, claveAlmacen);
		} finally {
			is.close();
		}
		PrivateKey clave = null;
		Certificate certificado = null;
		// Stops at the first key entry that holds a private key; trusted certificate entries and
		// secret key entries are skipped.
		for (final Enumeration<String> alias = p12.aliases(); alias.hasMoreElements() && clave == null;) {
			final String a = alias.nextElement();
			if (p12.isKeyEntry(a)) {
				final Key k = p12.getKey(a, claveEntrada);
				if (k instanceof PrivateKey) {
					clave = (PrivateKey) k;
					certificado = p12.getCertificate(a);
				}
			}
		}
		if (clave == null) {
			throw new DaoException("El fichero " + claves.getFicheroPrivado() + " no contiene ninguna clave privada");
		}
		if (claves.getFicheroPublico() != null) {
			final Certificate publico = leeCertificado(claves.getFicheroPublico());
			// A given public certificate must carry the same public key as the certificate stored
			// with the private key, or the whole save fails.
			if (!publico.getPublicKey().equals(certificado.getPublicKey())) {
				throw new DaoException("El certificado " + claves.getFicheroPublico() + " no corresponde a la clave privada");
			}
		}
		final byte[] certificadoFirma = claves.getFicheroPublicoFirma() == null ? null
				: leeCertificado(claves.getFicheroPublicoFirma()).getEncoded();

		long id;
		// The id is drawn from the sequence first so the same value goes into both the firmante
		// row and its assignment.
		PreparedStatement ps = con.prepareStatement("SELECT KS_SEQ_FIRMANTE.NEXTVAL FROM DUAL");
		ResultSet rs = ps.executeQuery();
		rs.next();
		id = rs.getLong(1);
		rs.close();
		ps.close();
		ps = con.prepareStatement("INSERT INTO KS_FIRMANTE (ID_FIRMANTE, ALGORITMO, CLAVE_PRIVADA, CERTIFICADO, CERTIFICADO_FIRMA, DESCRIPCION) VALUES (?, ?, ?, ?, ?, ?)");
		ps.setLong(1, id);
		ps.setString(2, claves.getAlgoritmoDigest());
		// getCertEntry later decodes this column as a PKCS#8 key.
		ps.setBytes(3, clave.getEncoded());
		ps.setBytes(4, certificado.getEncoded());
		ps.setBytes(5, certificadoFirma);
		ps.setString(6, claves.getDescripcion());
		ps.executeUpdate();
		ps.close();
		// Deleting first leaves exactly one assignment for the pair after this call; a KS_FIRMANTE
		// row it pointed to stays in place.
		ps = con.prepareStatement("DELETE FROM KS_FIRMANTE_APLICACION WHERE SISTEMA = ? AND APLICACION = ?");
		ps.setString(1, sistema);
		ps.setString(2, aplicacion);
		ps.executeUpdate();
		ps.close();
		ps = con.prepareStatement("INSERT INTO KS_FIRMANTE_APLICACION (SISTEMA, APLICACION, ID_FIRMANTE) VALUES (?, ?, ?)");
		ps.setString(1, sistema);
		ps.setString(2, aplicacion);
		ps.setLong(3, id);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Parses one X.509 certificate from a file path, closing the stream even when parsing fails.
	 */
	private static Certificate leeCertificado(final String fichero) throws Exception {
		final InputStream is = new FileInputStream(fichero);
		try {
			return CertificateFactory.getInstance("X.509").generateCertificate(is);
		} finally {
			is.close();
		}
	}
}
