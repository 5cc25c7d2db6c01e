/*
 * Reads and writes the service database through a pooled connection, which each method takes and
 * gives back in a finally block, closing its statement in an inner finally. Results for constants,
 * tokens, validation services and three cache families are returned to callers as plain values.
 * The three cache families are validated certificates, certificate information keyed by a SHA-256
 * fingerprint, and CRL or OCSP revocation data. Error handling differs by method. The inserts
 * through actualizar, and the reads that log and return a default, swallow SQLException.
 * addCertificadoCache, getCacheInfoCert, selectCRL, selectOCSP, insertaCRL and insertaOCSP
 * propagate it, and these are the methods whose failures callers can see.
 */
package es.cylenia.comunes.BBDD;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.prueba.ParserValidarCertificadoIGAE;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.utils.SIALogger;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Acceso a la base de datos del servicio (jdbc/SgifeDS): constantes, trazas, tiempos, tokens,
 * servicios de validaci&oacute;n y caches de certificados y revocaciones.
 */
public class Oracle {

	/** Formato de las fechas de los tokens (d/M/yyyy H:m:s). */
	private static final String FORMATO_FECHA_TOKEN = "d/M/yyyy H:m:s";

	/**
	 * Per-instance pool that every method here borrows from and releases to; it is protected
	 * because the subclass ENIOracle uses it directly.
	 */
	protected PoolConexiones conexiones = new PoolConexiones();

	/**
	 * @return las constantes de la tabla CONSTANTES (vac&iacute;as si no se pudieron leer).
	 */
	public Properties getConstantesBD() {
		// Stays empty when the query fails, since the exception is only logged.
		Properties p = new Properties();
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT CLAVE, VALOR FROM CONSTANTES");
			try {
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					// Properties cannot hold null values, so rows with a null VALOR are skipped
					// rather than causing a NullPointerException.
					if (rs.getString(2) != null) {
						p.setProperty(rs.getString(1), rs.getString(2));
					}
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer las constantes: " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
		return p;
	}

	/**
	 * Guarda una traza.
	 */
	public void guardarTraza(String que, String resultado, String sistemaInformacion) {
		// The row ID comes from the sequence and the date is the current time; a failed insert is
		// only logged by actualizar.
		actualizar("INSERT INTO TRAZAS (ID, FECHA, QUE, RESULTADO, SISTEMA) VALUES (SEQ_SGIFE.NEXTVAL, ?, ?, ?, ?)",
				new Object[] { new Timestamp(System.currentTimeMillis()), que, resultado, sistemaInformacion });
	}

	/**
	 * Guarda el tiempo de una acci&oacute;n.
	 */
	public void guardarTiempo(String identificadorSuceso, String id, String sistemaInformacion, String accion,
			Date fecha, Date fechaInicio) {
		// marca keeps null dates as SQL NULL instead of failing.
		actualizar("INSERT INTO TIEMPOS (ID, IDSUCESO, IDENTIFICADOR, SISTEMA, ACCION, FECHA, FECHAINICIO) VALUES (SEQ_SGIFE.NEXTVAL, ?, ?, ?, ?, ?, ?)",
				new Object[] { identificadorSuceso, id, sistemaInformacion, accion, marca(fecha), marca(fechaInicio) });
	}

	/**
	 * @param token token.
	 * @param fecha fecha (d/M/yyyy H:m:s).
	 * @return el usuario del token si est&aacute; guardado y vigente en esa fecha; "" si no.
	 */
	public String tokenValidoEnFechas(String token, String fecha) {
		// An unparseable date becomes a null timestamp, which no row can satisfy in the
		// comparisons, so the result is "". Both bounds are inclusive: FECHAINI <= date <=
		// FECHAFIN.
		Timestamp ts = fechaToken(fecha);
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement(
					"SELECT USUARIO FROM TOKENS WHERE TOKEN = ? AND FECHAINI <= ? AND FECHAFIN >= ?");
			try {
				ps.setString(1, token);
				ps.setTimestamp(2, ts);
				ps.setTimestamp(3, ts);
				ResultSet rs = ps.executeQuery();
				// A matching row with a null user is treated like no match and also gives "".
				if (rs.next() && rs.getString(1) != null) {
					return rs.getString(1);
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al buscar el token: " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
		return "";
	}

	/**
	 * Guarda un token validado con su periodo de validez.
	 */
	public void anadirToken(String aplicacion, String sistema, String token, String fechaIni, String fechaFin,
			String admin, String usuario) {
		// Both dates are parsed with the token format; one that fails to parse is stored as NULL,
		// and such a row is never found later by tokenValidoEnFechas.
		actualizar("INSERT INTO TOKENS (APLICACION, SISTEMA, TOKEN, FECHAINI, FECHAFIN, ADMIN, USUARIO) VALUES (?, ?, ?, ?, ?, ?, ?)",
				new Object[] { aplicacion, sistema, token, fechaToken(fechaIni), fechaToken(fechaFin), admin, usuario });
	}

	/**
	 * @return los servicios de validaci&oacute;n por orden de prioridad, con claves 1..n.
	 */
	public HashMap obtenerServiciosValidacion() {
		// Keys are positions in ORDEN order, not ORDEN values: rows with ORDEN 10, 20 and 30 get
		// keys 1, 2 and 3.
		HashMap<Integer, OrdenValidacion> mapa = new HashMap<Integer, OrdenValidacion>();
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT ID, ORDEN, ENDPOINT, APLICACION, TIPOAUTENTICACION, USUARIOAUTENTICACION, "
					+ "PWDAUTENTICACION, CERTAUTENTICACION, PWDCERTAUTENTICACION, ALIASCERTAUTENTICACION, DESCRIPCIONSITIO "
					+ "FROM SERVICIOS_VALIDACION ORDER BY ORDEN");
			try {
				ResultSet rs = ps.executeQuery();
				int i = 1;
				while (rs.next()) {
					OrdenValidacion o = new OrdenValidacion();
					o.setId(rs.getString("ID"));
					o.setEndPoint(rs.getString("ENDPOINT"));
					o.setAplicacion(rs.getString("APLICACION"));
					o.setTipoAutenticacion(rs.getString("TIPOAUTENTICACION"));
					o.setUserAutenticacion(rs.getString("USUARIOAUTENTICACION"));
					o.setPwdAutenticacion(rs.getString("PWDAUTENTICACION"));
					o.setCertAutenticacion(rs.getString("CERTAUTENTICACION"));
					o.setPwdCertAutenticacion(rs.getString("PWDCERTAUTENTICACION"));
					o.setAliasCertAutenticacion(rs.getString("ALIASCERTAUTENTICACION"));
					o.setDescripcionSitio(rs.getString("DESCRIPCIONSITIO"));
					mapa.put(Integer.valueOf(i++), o);
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer los servicios de validacion: " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
		return mapa;
	}

	/**
	 * @param si sistema de informaci&oacute;n.
	 * @return si se cachean los certificados de usuarios an&oacute;nimos, externos e internos.
	 */
	public boolean[] getCacheCertSI(String si) {
		// Missing row or query failure leaves all three flags false.
		boolean[] res = { false, false, false };
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT ANONIMO, EXTERNO, INTERNO FROM CACHE_CERT_SI WHERE SISTEMA = ?");
			try {
				ps.setString(1, si);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					// Columns 1 to 3 fill the anonymous, external and internal flags in that
					// order; only the exact string "S" sets true, so "s", "N" or null give false.
					for (int i = 0; i < 3; i++) {
						res[i] = "S".equals(rs.getString(i + 1));
					}
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer la cache del sistema: " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
		return res;
	}

	/**
	 * @return {revocado (S/N), tipo de usuario} del certificado cacheado y no caducado, o null.
	 */
	public String[] estaCacheado(String numSerie, String emisor) {
		// Expired rows are excluded by comparing with the database's current date; null means not
		// cached, expired or a failed query.
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT REVOCADO, TIPOUSUARIO FROM CACHE_CERTIFICADOS "
					+ "WHERE NUMSERIE = ? AND EMISOR = ? AND FECHACADUCIDAD >= CURRENT_DATE");
			try {
				ps.setString(1, numSerie);
				ps.setString(2, emisor);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					// A null user type is returned as "", while REVOCADO is passed through as
					// read.
					return new String[] { rs.getString(1), rs.getString(2) == null ? "" : rs.getString(2) };
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer la cache de certificados: " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
		return null;
	}

	/**
	 * Guarda un certificado validado en la cache.
	 */
	public void addCertificadoCache(String numSerie, String emisor, String nifCif, String nombre, String apellidos,
			String uso, String email, java.sql.Date fechaCaducidad, String primerApellido, String segundoApellido,
			String revocado, String nifResponsable, String tipoCertificado, String razonSocial, String tipoUsuario)
			throws SQLException {
		// The delete runs before the insert, so each serial number and issuer pair keeps at most
		// one row from this method; both statements run on the same underlying Connection.
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			Connection con = sia.getConexionInterna();
			PreparedStatement del = con.prepareStatement("DELETE FROM CACHE_CERTIFICADOS WHERE NUMSERIE = ? AND EMISOR = ?");
			try {
				del.setString(1, numSerie);
				del.setString(2, emisor);
				del.executeUpdate();
			} finally {
				del.close();
			}
			PreparedStatement ps = con.prepareStatement("INSERT INTO CACHE_CERTIFICADOS (NUMSERIE, EMISOR, NIFCIF, NOMBRE, APELLIDOS, USO, "
					+ "EMAIL, FECHACADUCIDAD, PRIMERAPELLIDO, SEGUNDOAPELLIDO, REVOCADO, NIFRESPONSABLE, TIPOCERTIFICADO, RAZONSOCIAL, "
					+ "TIPOUSUARIO, FECHAALTA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			try {
				// Values are bound by position and must follow the column list; the last one fills
				// FECHAALTA with the current time.
				Object[] v = { numSerie, emisor, nifCif, nombre, apellidos, uso, email, fechaCaducidad, primerApellido,
						segundoApellido, revocado, nifResponsable, tipoCertificado, razonSocial, tipoUsuario,
						new Timestamp(System.currentTimeMillis()) };
				for (int i = 0; i < v.length; i++) {
					ps.setObject(i + 1, v[i]);
				}
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * @return la informaci&oacute;n cacheada del certificado, o null.
	 */
	public InformacionValidacionCertificado getCacheInfoCert(String certificado) throws Exception {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement("SELECT DN, IDCERT, XML FROM CACHE_INFOCERT WHERE HUELLA = ?");
			try {
				// Rows are keyed by the SHA-256 fingerprint of the certificate text, not the text
				// itself.
				ps.setString(1, huella(certificado));
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					// The object is rebuilt from the stored XML, with the DN and IDCERT columns
					// passed alongside.
					return new ParserValidarCertificadoIGAE(rs.getString(3)).obtenerInformacionMAP(rs.getString(1), rs.getString(2));
				}
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
		return null;
	}

	/**
	 * Guarda (o renueva) la informaci&oacute;n del certificado en la cache.
	 */
	public void actualizarCacheInfoCert(String certificado, InformacionValidacionCertificado info) {
		// Same fingerprint as getCacheInfoCert, so what is written here is found there.
		String h = huella(certificado);
		// Each element is serialised without an XML declaration so both can sit inside one root; a
		// null element adds nothing, giving "<root></root>" when both are null.
		String xml = "<root>" + aTexto(info.getInfoCertificado()) + aTexto(info.getValidacionEstado()) + "</root>";
		// Delete and insert run as two separate statements through actualizar, each on its own
		// borrowed connection.
		actualizar("DELETE FROM CACHE_INFOCERT WHERE HUELLA = ?", new Object[] { h });
		actualizar("INSERT INTO CACHE_INFOCERT (HUELLA, DN, IDCERT, XML, FECHA) VALUES (?, ?, ?, ?, ?)",
				new Object[] { h, info.getDn(), info.getId(), xml, new Timestamp(System.currentTimeMillis()) });
	}

	/**
	 * @return si las revocaciones de los certificados de esa CA se cachean para el sistema.
	 */
	public boolean isCacheable(String numSerieCA, String subjectCA, String numSerie, String sistema) {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			// True when at least one row exists for the system and CA serial number; a query
			// failure gives false.
			PreparedStatement ps = sia.prepareStatement("SELECT 1 FROM CACHE_REV_SI WHERE SISTEMA = ? AND NUMSERIECA = ?");
			try {
				ps.setString(1, sistema);
				ps.setString(2, numSerieCA);
				return ps.executeQuery().next();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al leer la cache de revocaciones: " + e.getMessage());
			return false;
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * Guarda el certificado (o la CRL) de un certificado y su CA.
	 */
	public void insertarCA(String numSerie, String subject, String numSerieCA, String subjectCA, byte[] datos,
			boolean sustituir) {
		// With sustituir the earlier rows for the same serial number and subject are removed
		// before the insert.
		if (sustituir) {
			actualizar("DELETE FROM CACHE_CERT_CA WHERE NUMSERIE = ? AND SUBJECT = ?", new Object[] { numSerie, subject });
		}
		actualizar("INSERT INTO CACHE_CERT_CA (NUMSERIE, SUBJECT, NUMSERIECA, SUBJECTCA, DATOS, FECHA) VALUES (?, ?, ?, ?, ?, ?)",
				new Object[] { numSerie, subject, numSerieCA, subjectCA, datos, new Timestamp(System.currentTimeMillis()) });
	}

	/**
	 * @return {CRL: byte[], URL: String} guardados para el certificado, o null.
	 */
	public Hashtable selectCRL(String sistema, String numSerie, String subject) throws SQLException {
		Object[] fila = selectRevocacion("CRL", sistema, numSerie, subject);
		if (fila == null) {
			return null;
		}
		Hashtable h = new Hashtable();
		h.put("CRL", fila[0]);
		// Hashtable rejects null values, so the URL key is added only when a URL was stored.
		if (fila[1] != null) {
			h.put("URL", fila[1]);
		}
		return h;
	}

	/**
	 * Guarda la CRL consultada para el certificado.
	 */
	public void insertaCRL(String sistema, String numSerie, String subject, String estado, byte[] crl, String url)
			throws SQLException {
		insertaRevocacion("CRL", sistema, numSerie, subject, estado, crl, url);
	}

	/**
	 * @return la respuesta OCSP guardada para el certificado, o null.
	 */
	public byte[] selectOCSP(String sistema, String numSerie, String subject) throws SQLException {
		Object[] fila = selectRevocacion("OCSP", sistema, numSerie, subject);
		// Only the data column is used; the URL column from the shared query is ignored for OCSP.
		return fila == null ? null : (byte[]) fila[0];
	}

	/**
	 * Guarda la respuesta OCSP del certificado.
	 */
	public void insertaOCSP(String sistema, String numSerie, String subject, String estado, byte[] ocsp)
			throws SQLException {
		// OCSP entries are stored with no URL.
		insertaRevocacion("OCSP", sistema, numSerie, subject, estado, ocsp, null);
	}

	private Object[] selectRevocacion(String tipo, String sistema, String numSerie, String subject) throws SQLException {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			// Rows are ordered newest first and only the first is read, so repeated inserts make
			// the most recent one win.
			PreparedStatement ps = sia.prepareStatement("SELECT DATOS, URL FROM CACHE_REVOCACION WHERE TIPO = ? AND SISTEMA = ? "
					+ "AND NUMSERIE = ? AND SUBJECT = ? ORDER BY FECHA DESC");
			try {
				ps.setString(1, tipo);
				ps.setString(2, sistema);
				ps.setString(3, numSerie);
				ps.setString(4, subject);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					// Returns {data bytes, URL string}, the layout selectCRL and selectOCSP rely
					// on.
					return new Object[] { rs.getBytes(1), rs.getString(2) };
				}
				return null;
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	private void insertaRevocacion(String tipo, String sistema, String numSerie, String subject, String estado,
			byte[] datos, String url) throws SQLException {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			// Always adds a new row without deleting older ones; selectRevocacion picks the newest
			// by FECHA.
			PreparedStatement ps = sia.prepareStatement("INSERT INTO CACHE_REVOCACION (SISTEMA, NUMSERIE, SUBJECT, TIPO, ESTADO, "
					+ "DATOS, URL, FECHA) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
			try {
				// Order must match the column list above, with FECHA set to the current time.
				Object[] v = { sistema, numSerie, subject, tipo, estado, datos, url, new Timestamp(System.currentTimeMillis()) };
				for (int i = 0; i < v.length; i++) {
					ps.setObject(i + 1, v[i]);
				}
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * Binds values by array position starting at parameter 1. Any SQLException is logged with the
	 * statement text and swallowed, so callers cannot tell whether the write happened.
	 */
	private void actualizar(String sql, Object[] valores) {
		SiaBD sia = null;
		try {
			sia = conexiones.getConexion();
			PreparedStatement ps = sia.prepareStatement(sql);
			try {
				for (int i = 0; i < valores.length; i++) {
					ps.setObject(i + 1, valores[i]);
				}
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			SIALogger.println(1, "Error al ejecutar " + sql + ": " + e.getMessage());
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	/**
	 * Returns "" both for a null element and for a failed transformation.
	 */
	private static String aTexto(org.w3c.dom.Element e) {
		if (e == null) {
			return "";
		}
		try {
			javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
			java.io.StringWriter sw = new java.io.StringWriter();
			t.transform(new javax.xml.transform.dom.DOMSource(e), new javax.xml.transform.stream.StreamResult(sw));
			return sw.toString();
		} catch (javax.xml.transform.TransformerException ex) {
			return "";
		}
	}

	private static Timestamp marca(Date d) {
		return d == null ? null : new Timestamp(d.getTime());
	}

	private static Timestamp fechaToken(String fecha) {
		try {
			// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
			// unparseable text gives null.
			return new Timestamp(new SimpleDateFormat(FORMATO_FECHA_TOKEN).parse(fecha).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	private static String huella(String certificado) {
		try {
			// SHA-256 over the UTF-8 bytes, written as lowercase hex with two digits per byte
			// (byte -1 gives "ff", 10 gives "0a"), so the result is 64 characters.
			byte[] h = MessageDigest.getInstance("SHA-256").digest(certificado.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : h) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// If hashing fails, the decimal String.hashCode of the text is used as the key
			// instead.
			return String.valueOf(certificado.hashCode());
		}
	}
}
