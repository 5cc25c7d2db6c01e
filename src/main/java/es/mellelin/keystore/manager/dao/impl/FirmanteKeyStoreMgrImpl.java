/*
 * Reads signers back from the tables that ClavesXMLJDBCDaoImpl writes. findFirmante resolves a
 * sistema/aplicacion pair to a KS_FIRMANTE row through KS_FIRMANTE_APLICACION. getCertEntry then
 * turns that row's encoded bytes into a usable private key and certificates. Both use the
 * connection passed to getInstance, which the caller owns; this class closes only its own
 * statements. SQL and cryptographic failures are wrapped in DaoException.
 */
package es.mellelin.keystore.manager.dao.impl;

import es.mellelin.keystore.manager.bean.FirmanteCertEntry;
import es.mellelin.keystore.manager.dao.Exception.DaoException;
import es.mellelin.keystore.manager.model.FirmanteAplicacionEntity;
import es.mellelin.keystore.manager.model.FirmanteEntity;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Busca el firmante de un sistema y aplicación y reconstruye su clave privada y certificado.
 */
public class FirmanteKeyStoreMgrImpl {

	private final Connection con;

	private FirmanteKeyStoreMgrImpl(final Connection con) {
		this.con = con;
	}

	public static FirmanteKeyStoreMgrImpl getInstance(final Connection con) {
		return new FirmanteKeyStoreMgrImpl(con);
	}

	/**
	 * Busca la asignación sistema/aplicación; si no existe, la de sistema/DEFAULT y por último la de
	 * DEFAULT/DEFAULT.
	 * @throws DaoException si no hay ningún firmante asignado
	 */
	public FirmanteEntity findFirmante(final String sistema, final String aplicacion) {
		try {
			// Fallback order: for sistema S1 and aplicacion A1, it tries (S1, A1), then (S1,
			// DEFAULT), then (DEFAULT, DEFAULT); the first match wins.
			FirmanteAplicacionEntity asignacion = buscaAsignacion(sistema, aplicacion);
			if (asignacion == null) asignacion = buscaAsignacion(sistema, FirmanteAplicacionEntity.DEFAULT);
			if (asignacion == null) asignacion = buscaAsignacion(FirmanteAplicacionEntity.DEFAULT, FirmanteAplicacionEntity.DEFAULT);
			if (asignacion == null) {
				throw new DaoException("No hay firmante para el sistema " + sistema + " y la aplicacion " + aplicacion);
			}
			final PreparedStatement ps = con.prepareStatement(
					"SELECT ID_FIRMANTE, ALGORITMO, CLAVE_PRIVADA, CERTIFICADO, CERTIFICADO_FIRMA, DESCRIPCION FROM KS_FIRMANTE WHERE ID_FIRMANTE = ?");
			try {
				ps.setLong(1, asignacion.getIdFirmante());
				final ResultSet rs = ps.executeQuery();
				if (!rs.next()) {
					// An assignment can name an id that has no KS_FIRMANTE row; this is reported
					// as an error instead of returning null.
					throw new DaoException("No existe el firmante " + asignacion.getIdFirmante());
				}
				// Values are passed in the column order that FirmanteEntity's constructor reads,
				// with the id as a BigDecimal because the constructor casts its first value to
				// BigDecimal.
				return new FirmanteEntity(new Object[] {rs.getBigDecimal(1), rs.getString(2), rs.getBytes(3),
						rs.getBytes(4), rs.getBytes(5), rs.getString(6)});
			} finally {
				ps.close();
			}
		} catch (final SQLException ex) {
			throw new DaoException(ex);
		}
	}

	/**
	 * Returns the first matching assignment or null; the statement is closed in every case, which
	 * also closes its result set.
	 */
	private FirmanteAplicacionEntity buscaAsignacion(final String sistema, final String aplicacion) throws SQLException {
		final PreparedStatement ps = con.prepareStatement(
				"SELECT SISTEMA, APLICACION, ID_FIRMANTE FROM KS_FIRMANTE_APLICACION WHERE SISTEMA = ? AND APLICACION = ?");
		try {
			ps.setString(1, sistema);
			ps.setString(2, aplicacion);
			final ResultSet rs = ps.executeQuery();
			if (!rs.next()) return null;
			final BigDecimal id = rs.getBigDecimal(3);
			return new FirmanteAplicacionEntity(new Object[] {rs.getString(1), rs.getString(2), id});
		} finally {
			ps.close();
		}
	}

	/**
	 * @return la clave privada (con su certificado) y el certificado de validación del firmante
	 */
	public FirmanteCertEntry getCertEntry(final FirmanteEntity firmante) {
		try {
			final CertificateFactory cf = CertificateFactory.getInstance("X.509");
			final X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(firmante.getCertificado()));
			// The key factory algorithm comes from the certificate's public key, so an RSA
			// certificate decodes the PKCS#8 bytes as an RSA key.
			final PrivateKey clave = KeyFactory.getInstance(cert.getPublicKey().getAlgorithm())
					.generatePrivate(new PKCS8EncodedKeySpec(firmante.getClavePrivada()));
			// Without a separate validation certificate, the signer's own certificate is used, so
			// the returned entry's validation certificate is never null.
			X509Certificate validacion = cert;
			if (firmante.getCertificadoFirma() != null) {
				validacion = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(firmante.getCertificadoFirma()));
			}
			// The chain holds only the signer's certificate.
			return new FirmanteCertEntry(new KeyStore.PrivateKeyEntry(clave, new Certificate[] {cert}), validacion);
		} catch (final Exception ex) {
			throw new DaoException(ex);
		}
	}
}
