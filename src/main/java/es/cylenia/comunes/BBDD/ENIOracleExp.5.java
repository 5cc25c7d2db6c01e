package es.cylenia.comunes.BBDD;
import es.mellelin.keystore.manager.bean.FirmanteCertEntry;
import es.mellelin.keystore.manager.dao.impl.BaseJDBCDaoImpl;
import es.mellelin.keystore.manager.dao.impl.FirmanteKeyStoreMgrImpl;
import es.mellelin.keystore.manager.model.FirmanteEntity;
import es.mellelin.sgife.eni.expedientes.bean.EnumeracionEstados;
import es.mellelin.sgife.eni.expedientes.bean.MetadatoAdicional;
import es.mellelin.sgife.eni.expedientes.bean.TipoCarpetaIndizada;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ENIOracleExp extends ENIOracle {

	public KeyStore.PrivateKeyEntry obtenerPKE(String sistema) throws SIAException {

		SiaBD con = null;
		FirmanteKeyStoreMgrImpl firmanteKeyStoreMgrImpl;
		FirmanteEntity firmanteEntity;
		try {
			con = BaseJDBCDaoImpl.getSiaBDConnection();
			con.empezarTransaccion();

			firmanteKeyStoreMgrImpl = FirmanteKeyStoreMgrImpl.getInstance(con.getConexionInterna());

			// The system name is passed as both arguments of findFirmante.
			firmanteEntity = firmanteKeyStoreMgrImpl.findFirmante(sistema, sistema);

		} catch (Exception e) {
			SIALogger.println(1,
					"No se ha podido averiguar el certificado con el que debe firmar el servicio. Mensaje: " + e.getMessage());
			// The message starts with the code and the ### separator, as the other SIAException
			// texts in this method do.
			throw new SIAException("850###No se ha podido averiguar el certificado con el que debe firmar el servicio. Mensaje: "
					+ e.getMessage());

		} finally {
			try {
				if (con != null) {
					con.finalizarTransaccion(false);
					BaseJDBCDaoImpl.releaseSiaBDConnection(con);
				}
			} catch (Exception ex) {
				throw new SIAException("850###No se ha podido averiguar el certificado con el que debe firmar el servicio. Mensaje: "
						+ ex.getMessage());
			}
		}

		FirmanteCertEntry firmanteCertEntry;
		try {
			firmanteCertEntry = firmanteKeyStoreMgrImpl.getCertEntry(firmanteEntity);

		} catch (Exception e) {
			SIALogger.println(1, "Error al obtener la clave privada del PKCS12. Mensaje: " + e.getMessage());
			// Code 247 separates failures reading the key from failures locating the signer (850).
			throw new SIAException("247###Error al obtener la clave privada del PKCS12. Mensaje: " + e.getMessage());
		}
		KeyStore.PrivateKeyEntry pke = firmanteCertEntry.getPrivateKey();
		firmanteCertEntry.getCertificate();

		return pke;

	}

	/**
	 * Returns the key/value pairs stored for the ENI identifier. When nothing is stored, the
	 * result is an empty list, not an error.
	 */
	public es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales getMetadatosAdicionalesExp(String identificadorExpediente)
			throws SQLException {

		SiaBD con = null;
		es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales t = new es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales();
		TipoMetadatosAdicionales tMad = new TipoMetadatosAdicionales();
		String SQLMadic = "SELECT CLAVE, VALOR FROM EXP_METADATOS_ADICIONALES WHERE IDEXP_ENI = ?";
		MetadatoAdicional ma;

		con = conexiones.getConexion();
		Connection myCon = con.getConexionInterna();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			pstmt = myCon.prepareStatement(SQLMadic);
			pstmt.setString(1, identificadorExpediente);

			rs = pstmt.executeQuery();

			while (rs.next()) {
				ma = new MetadatoAdicional();
				ma.setNombre(rs.getString("CLAVE"));
				ma.setValor(rs.getString("VALOR"));

				t.getMetadatoAdicional().add(ma);

			}

			rs.close();
			pstmt.close();

		} catch (SQLException se) {
			se.printStackTrace();
			throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos Adicionales del Expediente ["
					+ identificadorExpediente + "] " + se.getErrorCode() + " " + se.getMessage() + se.getStackTrace());
		} finally {
			conexiones.releaseConnection(con);
		}

		return t;
	}

	public TipoMetadatos getMetadatosObligatoriosExp(String identificadorExpediente, EnumEstadoExpediente estadoFinal)
			throws SQLException, DatatypeConfigurationException {
		SiaBD con = null;
		TipoMetadatos t = new TipoMetadatos();

		con = conexiones.getConexion();
		Connection myCon = con.getConexionInterna();
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		// Placeholder value; it is overwritten from ALMACENEXP.ID before any query uses it.
		int idExp = -100000;

		GregorianCalendar cal = new GregorianCalendar();
		XMLGregorianCalendar xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);

		// se recuperan todos los metadatos obligatorios a nivel de
		// expediente
		try {
			// primero el expediente
			String SQLMeta = "SELECT ID, VERNTI VERSION_NTI, IDENI_EXP IDENTIFICADOR, FECHAAPERTURAEXPED, CLASIFICACION, IDESTADO FROM ALMACENEXP WHERE IDENI_EXP = ?";

			pstmt = myCon.prepareStatement(SQLMeta);
			pstmt.setString(1, identificadorExpediente);

			rs = pstmt.executeQuery();

			if (!rs.next()) {
				logerr("CAMBIARESTADOEXP: no existe el expediente [" + identificadorExpediente + "]");
				// This exception is thrown inside the try, so the catch below wraps it again.
				// Callers see the "Error al recuperar Metadatos" text with the "no existe" message
				// inside it.
				throw new SQLException("CAMBIARESTADOEXP: no existe el expediente [" + identificadorExpediente + "]");
			}

			idExp = rs.getInt("ID");
			// The metadata id is the identifier with a prefix, e.g. "EXP1" gives "Metadatos-EXP1".
			t.setId("Metadatos-" + rs.getString("IDENTIFICADOR"));
			t.setVersionNTI(rs.getString("VERSION_NTI"));
			t.setIdentificador(rs.getString("IDENTIFICADOR"));
			cal.setTime(rs.getDate("FECHAAPERTURAEXPED"));
			xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
			t.setFechaAperturaExpediente(xcal);
			t.setEstado(new TipoMetadatos.Estado());

			// With no final state, the stored IDESTADO is reported. Otherwise the requested state
			// is written into the metadata instead, so the result describes the expediente as it
			// will be after the change.
			if (estadoFinal == null)
				// se coge el estado actual
				t.getEstado().setValue(EnumeracionEstados.fromValue(rs.getString("IDESTADO")));
			else
				t.getEstado().setValue(EnumeracionEstados.fromValue(estadoFinal.getValue()));

			// - Interesados

			String SQLMetaInteresado = "SELECT IDINTERESADO FROM EXP_INTERESADO WHERE IDEXP = ? ";
			// Interesados and organos are looked up by the numeric ID read above. The
			// clasificacion query instead goes back through the ENI identifier string.
			pstmt2 = myCon.prepareStatement(SQLMetaInteresado);
			pstmt2.setInt(1, idExp);

			rs2 = pstmt2.executeQuery();
			while (rs2.next()) {
				t.getInteresado().add(rs2.getString("IDINTERESADO"));
			}
			rs2.close();
			pstmt2.close();

			// - Organo(s)

			String SQLMetaOrgano = "SELECT D.CODIGO CODIGO, D.DENOMINACION DENOMINACION FROM DIR3WS_UNIDADES D, EXP_ORGANO E WHERE E.IDEXP = ? AND D.ESTADO='V' AND E.COD_UNIDAD = D.CODIGO ORDER BY E.NUMORD";
			pstmt3 = myCon.prepareStatement(SQLMetaOrgano);
			pstmt3.setInt(1, idExp);

			rs3 = pstmt3.executeQuery();

			while (rs3.next()) {
				t.getOrgano().add(rs3.getString("CODIGO"));
			}

			rs3.close();
			pstmt3.close();

			// - Clasificacion

			String SQLMetaClasificacion = "SELECT P.CODIGOPROCEDIMIENTOSIA CODIGOPROCEDIMIENTOSIA, P.DENOMINACION  DENOMINACION FROM SIA_PROCEDIMIENTOS P, ALMACENEXP A WHERE A.IDENI_EXP = ? AND A.CLASIFICACION=P.CODIGOPROCEDIMIENTOSIA";
			pstmt4 = myCon.prepareStatement(SQLMetaClasificacion);
			pstmt4.setString(1, identificadorExpediente);
			rs4 = pstmt4.executeQuery();

			// The clasificacion is set only when the code also exists in SIA_PROCEDIMIENTOS.
			// Otherwise it stays unset, even if ALMACENEXP holds a value.
			if (rs4.next()) {
				t.setClasificacion(rs4.getString("CODIGOPROCEDIMIENTOSIA"));
			}

			rs4.close();
			pstmt4.close();
			rs.close();
			pstmt.close();

		} catch (SQLException se) {
			se.printStackTrace();
			throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos del Expediente ["
					+ identificadorExpediente + "] " + se.getErrorCode() + " " + se.getMessage() + se.getStackTrace());
		} finally {
			conexiones.releaseConnection(con);

		}
		return t;
	}

	public List<TipoDocumentoIndizado> getDocumentosIndizados(String idExpediente, TipoCarpetaIndizada carpetaPadre, TipoIndiceContenido expindPadre)
			throws SIAException {
		List<TipoDocumentoIndizado> lista = new ArrayList<TipoDocumentoIndizado>();

		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		String SQLselect = "SELECT ID, IDDOC_ENI, FECHAINSERCION, VALORHUELLA, FUNCIONRESUMEN, ORDENDOCEXPED FROM EXP_DOCUMENTO_INDIZADO ";
		List<String> parametros = new ArrayList<String>();
		long idExpInterno = 0L;
		// Filter rules: without an expediente, only one parent is used, and carpetaPadre takes
		// precedence over expindPadre. If all three are null, error 695 is raised. With an
		// expediente, a null parent becomes an IS NULL condition, so only elements directly under
		// the root are returned.
		if (idExpediente == null) {
			if (carpetaPadre == null) {
				if (expindPadre == null) {
					logerr("GET_DOC_INDIZ: Parametros nulos ");
					throw new SIAException("695");
				} else {
					// This table names the column ID_EXPIND_PADRE, unlike IDEXPIND_PADRE in the
					// expediente and carpeta tables.
					SQLselect = SQLselect + " WHERE ID_EXPIND_PADRE = ?";
					parametros.add(expindPadre.getId());
				}
			} else {
				SQLselect = SQLselect + " WHERE IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}
		} else {
			SQLselect = SQLselect + " WHERE IDEXP_TOP_ENI = ?";
			parametros.add(idExpediente);
			if (carpetaPadre == null)
				SQLselect = SQLselect + " AND IDCARPETA_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}

			if (expindPadre == null)
				SQLselect = SQLselect + " AND ID_EXPIND_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND ID_EXPIND_PADRE = ?";
				parametros.add(expindPadre.getId());
			}

		}

		log("GET_DOC_INDIZ: El SQL es: [" + SQLselect + "]");

		try {
			con = conexiones.getConexion();
			GregorianCalendar cal = new GregorianCalendar();

			mycon = con.getConexionInterna();
			stm = mycon.prepareStatement(SQLselect);
			// Parameters are bound in the same order the placeholders were appended, and all of
			// them as strings.
			for (int i = 0; i < parametros.size(); i++)
				stm.setString(i + 1, parametros.get(i));
			rs = stm.executeQuery();

			while (rs.next()) {
				TipoDocumentoIndizado elDoc = new TipoDocumentoIndizado();
				// Every document id gets a fixed prefix, e.g. "42" becomes "Id42".
				elDoc.setId(validaCadenaID(rs.getString("ID")));
				elDoc.setIdentificadorDocumento(rs.getString("IDDOC_ENI"));
				elDoc.setFuncionResumen(rs.getString("FUNCIONRESUMEN"));
				elDoc.setValorHuella(rs.getString("VALORHUELLA"));
				elDoc.setOrdenDocumentoExpediente(rs.getString("ORDENDOCEXPED"));
				// FECHAINSERCION is read as a Timestamp here, so the time of day is kept. The
				// expediente query below reads it with getDate.
				Timestamp lafecha = rs.getTimestamp("FECHAINSERCION");
				java.util.Date datedate = new Date(lafecha.getTime());
				cal.setTime(datedate);
				XMLGregorianCalendar xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
				elDoc.setFechaIncorporacionExpediente(xcal);

				lista.add(elDoc);
			}

			rs.close();
			stm.close();
			mycon.close();
			con.cerrarConexion();

		} catch (SQLException e) {
			logerr("GET_DOC_IND: error SQL al buscar documentos indizados: " + e.getMessage());
			throw new SIAException(e, "1110");
		} catch (DatatypeConfigurationException de) {
			de.printStackTrace();

		} finally {
			if (con != null)
				con.cerrarConexion();
			conexiones.releaseConnection(con);
		}
		return lista;
	}

	/**
	 * Prepends "Id" to the value; a null value gives "Idnull".
	 */
	private String validaCadenaID(String string) {
		return "Id" + string;
	}

	public List<TipoIndiceContenido> getExpedientesIndizados(String idExpediente, TipoCarpetaIndizada carpetaPadre, TipoIndiceContenido expindPadre)
			throws SIAException {

		List<TipoIndiceContenido> lista = new ArrayList<TipoIndiceContenido>();

		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		String SQLselect = "SELECT IDEXPIND, FECHAINSERCION FROM EXPEDIENTE_INDIZADO ";
		List<String> parametros = new ArrayList<String>();

		// The same filter rules apply as for documents: carpetaPadre wins over expindPadre when no
		// expediente is given, and a null parent means IS NULL under an expediente.
		if (idExpediente == null) {
			if (carpetaPadre == null) {
				if (expindPadre == null) {
					logerr("GET_EXP_INDIZ: Parametros nulos ");
					throw new SIAException("695");
				} else {
					SQLselect = SQLselect + " WHERE IDEXPIND_PADRE = ?";
					parametros.add(expindPadre.getId());
				}
			} else {
				SQLselect = SQLselect + " WHERE IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}
		} else {
			SQLselect = SQLselect + " WHERE IDEXP_TOP_ENI = ?";
			parametros.add(idExpediente);
			if (carpetaPadre == null)
				SQLselect = SQLselect + " AND IDCARPETA_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}

			if (expindPadre == null)
				SQLselect = SQLselect + " AND IDEXPIND_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND IDEXPIND_PADRE = ?";
				parametros.add(expindPadre.getId());
			}

		}

		log("GET_EXP_INDIZ: El SQL es: [" + SQLselect + "]");

		try {
			con = conexiones.getConexion();
			GregorianCalendar cal = new GregorianCalendar();

			mycon = con.getConexionInterna();
			stm = mycon.prepareStatement(SQLselect);
			for (int i = 0; i < parametros.size(); i++)
				stm.setString(i + 1, parametros.get(i));
			rs = stm.executeQuery();

			while (rs.next()) {
				TipoIndiceContenido elExpind = new TipoIndiceContenido();
				elExpind.setId(rs.getString("IDEXPIND"));
				java.sql.Date lafecha = rs.getDate("FECHAINSERCION");
				cal.setTime(lafecha);
				XMLGregorianCalendar xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
				elExpind.setFechaIndiceElectronico(xcal);

				lista.add(elExpind);
			}

			rs.close();
			stm.close();
			mycon.close();
			con.cerrarConexion();

		} catch (SQLException e) {
			logerr("GET_EXP_IND: error SQL al buscar expedientes indizados: " + e.getMessage());
			throw new SIAException(e, "1110");
		} catch (DatatypeConfigurationException de) {
			de.printStackTrace();

		} finally {
			if (con != null)
				con.cerrarConexion();
			conexiones.releaseConnection(con);
		}

		return lista;
	}

	public List<TipoCarpetaIndizada> getCarpetasIndizadas(String idExpediente, TipoCarpetaIndizada carpetaPadre, TipoIndiceContenido expindPadre)
			throws SIAException {

		List<TipoCarpetaIndizada> lista = new ArrayList<TipoCarpetaIndizada>();

		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		String SQLselect = null;
		List<String> parametros = new ArrayList<String>();

		SQLselect = "SELECT IDCARPETA, NOMBRECARPETA FROM EXP_CARPETA_INDIZADA ";

		// The same filter rules apply as for documents. Error 695 is raised when all three
		// arguments are null.
		if (idExpediente == null) {
			if (carpetaPadre == null) {
				if (expindPadre == null) {
					logerr("GET_CARP_INDIZ: Parametros nulos ");
					throw new SIAException("695");
				} else {
					SQLselect = SQLselect + " WHERE IDEXPIND_PADRE = ?";
					parametros.add(expindPadre.getId());
				}
			} else {
				SQLselect = SQLselect + " WHERE IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}
		} else {
			SQLselect = SQLselect + " WHERE IDEXP_TOP_ENI = ?";
			parametros.add(idExpediente);
			if (carpetaPadre == null)
				SQLselect = SQLselect + " AND IDCARPETA_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND IDCARPETA_PADRE = ?";
				parametros.add(carpetaPadre.getId());
			}

			if (expindPadre == null)
				SQLselect = SQLselect + " AND IDEXPIND_PADRE IS NULL ";
			else {
				SQLselect = SQLselect + " AND IDEXPIND_PADRE = ?";
				parametros.add(expindPadre.getId());
			}

		}

		log("GET_CARP_INDIZ: El SQL es: [" + SQLselect + "]");

		try {
			con = conexiones.getConexion();

			mycon = con.getConexionInterna();
			stm = mycon.prepareStatement(SQLselect);
			for (int i = 0; i < parametros.size(); i++)
				stm.setString(i + 1, parametros.get(i));
			rs = stm.executeQuery();

			while (rs.next()) {
				TipoCarpetaIndizada laCarp = new TipoCarpetaIndizada();
				laCarp.setId(rs.getString("IDCARPETA"));
				laCarp.setIdentificadorCarpeta(rs.getString("NOMBRECARPETA"));

				lista.add(laCarp);
			}

			rs.close();
			stm.close();
			mycon.close();
			con.cerrarConexion();

		} catch (SQLException e) {
			logerr("GET_CARP_IND: error SQL al buscar carpetas indizados: " + e.getMessage());
			throw new SIAException(e, "1110");
		} finally {
			if (con != null)
				con.cerrarConexion();
			conexiones.releaseConnection(con);
		}

		return lista;
	}

	/**
	 * This is true only when SIA_PROCEDIMIENTOS holds exactly this code. Any exception is logged
	 * and also yields false, so a database failure looks the same as an unknown code.
	 */
	public boolean isCodigoSIAValido(String clasificacion) {
		SiaBD con = null;
		try {
			String sql = "SELECT CODIGOPROCEDIMIENTOSIA FROM SIA_PROCEDIMIENTOS WHERE CODIGOPROCEDIMIENTOSIA = ?";
			con = conexiones.getConexion();
			BeanDatos bd = con.consultaSql(sql, new String[] { clasificacion });
			String res = "";
			if (bd.getNumeroFilas() > 0)
				res = bd.getValor("CODIGOPROCEDIMIENTOSIA", 0);

			if (!res.equals(clasificacion))
				return false;
			else
				return true;

		} catch (Exception e) {
			logerr("EXPEDIENTES: Error al consultar los organos del ENI: " + e.getMessage());
			return false;

		} finally {
			conexiones.releaseConnection(con);
		}
	}

	@Override
	public String findOrganoENIbyCodOrgano(String cod) {

		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String res = null;

		// A null or empty code returns null without touching the database.
		if (cod != null && !cod.isEmpty()) {

			try {
				String sql = "SELECT CODIGO, DENOMINACION FROM DIR3WS_UNIDADES WHERE CODIGO=? AND ESTADO='V'";

				System.out.println("findOrganoENIbyCodOrgano: SQL: " + sql);

				System.out.println("findOrganoENIbyCodOrgano: cod: [" + cod + "]");

				con = conexiones.getConexion();
				mycon = con.getConexionInterna();
				ps = mycon.prepareStatement(sql);
				ps.setString(1, cod);

				rs = ps.executeQuery();
				// The code itself is returned, and only when the unit is in state 'V'. Null means
				// not found, not valid, or a query error.
				if (rs.next())
					res = rs.getString("CODIGO");
				// The finally block closes the statement and releases the connection before this
				// value reaches the caller.
				return res;

			} catch (Exception e) {
				logerr("EXPEDIENTES: Error al consultar los organos del ENI: " + e.getMessage());
				return null;

			} finally {
				if (rs != null)
					try {
						rs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}

				if (ps != null)
					try {
						ps.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				if (mycon != null)
					try {
						mycon.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				conexiones.releaseConnection(con);
			}
		} else {
			return null;
		}
	}

	public TipoExpediente ArrayToExpediente(byte[] elByte) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = new ByteArrayInputStream(elByte);
		// Specify the source
		Reader reader = new InputStreamReader(origen, "UTF-8");
		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");

		// A new JAXB context is built on every call.
		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpediente.class);
		Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
		// parser sin resolucion de entidades externas
		SAXSource source;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			// External general and parameter entities are switched off, so the parser never
			// fetches content referenced from the document. Keep both features if the parser setup
			// changes.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			source = new SAXSource(spf.newSAXParser().getXMLReader(), is);
		} catch (ParserConfigurationException | SAXException e) {
			throw new JAXBException(e);
		}
		TipoExpediente exp = (TipoExpediente) jaxbUnMarshaller.unmarshal(source);

		return exp;

	}

	public TipoExpedienteInsideConMAdicionales ArrayToExpedienteMA(byte[] elByte) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = new ByteArrayInputStream(elByte);
		// Specify the source
		Reader reader = new InputStreamReader(origen, "UTF-8");
		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");

		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpediente.class);
		Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
		// parser sin resolucion de entidades externas
		SAXSource source;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			source = new SAXSource(spf.newSAXParser().getXMLReader(), is);
		} catch (ParserConfigurationException | SAXException e) {
			throw new JAXBException(e);
		}
		// The context is built from TipoExpediente.class, so this cast succeeds only if that
		// context binds the parsed root to TipoExpedienteInsideConMAdicionales. Any other root
		// type throws ClassCastException here rather than a JAXBException.
		TipoExpedienteInsideConMAdicionales exp = (TipoExpedienteInsideConMAdicionales) jaxbUnMarshaller.unmarshal(source);

		return exp;

	}
}
