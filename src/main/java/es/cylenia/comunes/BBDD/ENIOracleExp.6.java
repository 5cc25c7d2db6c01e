package es.cylenia.comunes.BBDD;

import es.gob.afirma.signature.SigningException;
import es.mellelin.sgife.eni.expedientes.bean.EnumeracionEstados;
import es.mellelin.sgife.eni.expedientes.bean.Firmas;
import es.mellelin.sgife.eni.expedientes.bean.MetadatoAdicional;
import es.mellelin.sgife.eni.expedientes.bean.TipoContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;
import es.cylenia.comunes.ENIUtil;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.servicio.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosExp;
import ip3.sgife.eni.simpleImpl.sign.SimpleXAdESSigner;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import org.xml.sax.InputSource;

/**
 * Oracle storage of the expediente XML in ALMACENEXP, its history and its additional metadata.
 * Every rebuilt XML is signed before it is stored.
 */
public class ENIOracleExp extends ENIOracle{

	/**
	 * Defaults to false. Trace output appears only when it is set.
	 */
	boolean debug;
	

	public TipoExpedienteInsideConMAdicionales BlobToExpedienteMA(Blob elBlob) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = elBlob.getBinaryStream();
		// The Reader fixes UTF-8 decoding. SAX ignores the InputSource encoding when a character
		// stream is supplied.
		Reader reader = new InputStreamReader(origen, "UTF-8");
		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");
		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpediente.class);
		Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
		TipoExpedienteInsideConMAdicionales exp = (TipoExpedienteInsideConMAdicionales) jaxbUnMarshaller.unmarshal(is);
		return exp;
	}
	
	public TipoExpediente BlobToExpediente(Blob elBlob) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = elBlob.getBinaryStream();
		Reader reader = new InputStreamReader(origen, "UTF-8");

		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");
		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpediente.class);
		Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
		TipoExpediente exp = (TipoExpediente) jaxbUnMarshaller.unmarshal(is);
		
		return exp;
	}
	
	
	public boolean grabarXMLenExpediente(SiaBD con, String identificadorExpediente, byte[] elXML) {
		Connection mycon = null;
		PreparedStatement pst;
		int res = 0;
		boolean resultado = false;

		try {
			if (debug) System.out.println("grabarXMLenExpediente: antes de obtener la conexion");
			// The caller's connection is reused while it is connected. Otherwise a new one is
			// obtained and is not closed here.
			if (con == null || !con.estaConectado()) {
				con = conexiones.getConexion();
			}
			mycon = con.getConexionInterna();
			//---------------------------------------------- start update -> blob
			String sqlUpdate = "UPDATE ALMACENEXP SET EXP_XML = ? WHERE IDENI_EXP= ? ";
			pst = mycon.prepareStatement(sqlUpdate);
			//----------------------------------------------- set blob
			InputStream in = new ByteArrayInputStream(elXML);
			// The stream length comes from the array itself. A null elXML throws
			// NullPointerException, which is not caught here.
			pst.setBinaryStream(1, in, elXML.length);
			pst.setString(2,identificadorExpediente);
			res = pst.executeUpdate();
			pst.close();
			if(debug) System.out.println("grabarXMLenExpediente: despues de ejecutar el update del blob");
			// false when no row has this identifier, and also when an SQLException occurred.
			if (res > 0){
				resultado = true;
			} else{
				resultado = false;
			}
		} catch (SQLException se) {
				logerr("EXPEDIENTES: Error al grabar XML del Expediente " + identificadorExpediente + ": " + se.getMessage());
		}
		return resultado;
	}
	
	/**
	 * Returns the stored XML bytes, or null when no row exists or the query failed.
	 */
	public byte[] getXMLExpediente(String identificadorExpediente){
		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement pst;
		ResultSet rs = null;
		byte[] elXML = null;

		try {
			con  = conexiones.getConexion();
			mycon = con.getConexionInterna();
			String sqlRead = "SELECT EXP_XML FROM ALMACENEXP WHERE IDENI_EXP = ?";
			pst = mycon.prepareStatement(sqlRead);
			pst.setString(1,identificadorExpediente);
			rs = pst.executeQuery();
			if (rs.next()){
				 elXML =	rs.getBytes("EXP_XML");
			}
			rs.close();
			pst.close();
		} catch (SQLException se) {
				logerr("EXPEDIENTES: Error obtener XML del Expediente " + identificadorExpediente + ": " + se.getMessage());
		} finally {
			// Close errors are swallowed so that cerrarConexion still runs.
			try {
					if (mycon!= null) mycon.close();
				} catch (Exception e){
					
				}
			con.cerrarConexion();
		}
		
		return elXML;
	}
	
	
	/**
	 * Always returns null.
	 */
	public TipoContenido getVisualizacionIndice(String identificadorExpediente){
		return null;
	}
	
	
	/**
	 * Always returns null.
	 */
	public Firmas getFirmasExpediente(String identificadorExpediente){
		return null;
	}

	public void actualizarVersionExpediente(	SiaBD con, String identificadorExpediente,  AutenticacionSGIFE autenticacion) throws SQLException {
		System.out.println("------------------------------> actualizarVersionExpediente: antes de actualizar");
		// The new version is read from the same row by a subquery, so a stored 4 becomes 5. The
		// identifier is bound twice, at 1 for the subquery and at 4 for the outer WHERE. The
		// caller's connection is used and not closed, so the update joins whatever transaction the
		// caller has open.
		String sqlUpdateVersion = "UPDATE ALMACENEXP SET VERSION_EXP = (SELECT VERSION_EXP + 1 FROM ALMACENEXP WHERE IDENI_EXP = ?), ULTACTPRO = ?, ULTACTUSU = ?, ULTACTFEC = SYSTIMESTAMP WHERE IDENI_EXP = ?";
		Connection myCon = con.getConexionInterna();
		PreparedStatement pstm = myCon.prepareStatement(sqlUpdateVersion);
		pstm.setString(1, identificadorExpediente);  // SELECT....
		pstm.setString(2, autenticacion.getSistema());
		pstm.setString(3, autenticacion.getSistema());
		pstm.setString(4, identificadorExpediente);
		int res = pstm.executeUpdate();
		pstm.close();
		System.out.println("------------------------------> actualizarVersionExpediente: [" + res +"] registros actualizados");		
	}
	
	
	public boolean isUltimaVersion(int version, String identificadorExpediente){
		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement pst;
		ResultSet rs = null;
		int ultVersion = -1;

		try {
			con  = conexiones.getConexion();
			mycon = con.getConexionInterna();
			String sqlRead = "SELECT VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?";
			pst = mycon.prepareStatement(sqlRead);
			pst.setString(1,identificadorExpediente);
			rs = pst.executeQuery();
			if (rs.next()){
				 ultVersion =	rs.getInt("VERSION_EXP");
			}
			rs.close();
			pst.close();
		} catch (SQLException se) {
				logerr("EXPEDIENTES: Error obtener XML del Expediente " + identificadorExpediente + ": " + se.getMessage());
		} finally {
			try {
					if (mycon!= null) mycon.close();
				} catch (Exception e){
					
				}
			con.cerrarConexion();
		}
		// ultVersion stays at -1 when no row exists or the query failed, so both cases give false.
		// A stored 3 asked with version 3 gives true.
		if (ultVersion<0)
			return false;
		
		if (ultVersion==version)
			return true;
		
		return false;
		
	}
	
	
	/**
	 * Loads a historical version, optionally adds the PDF index view, and signs with the system's
	 * key. It returns the expediente alone or wrapped with additional metadata.
	 */
	public byte[] obtenerXMLExpedienteConVersion(int version, String identificadorExpediente, String sistema, Boolean metadatosComplementarios, Boolean repVisual)
		throws SIAException{
		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement pst;
		ResultSet rs = null;
		int ultVersion = -1;
		byte[] elByte = null;
		byte[] salida = null;

		try {
			con  = conexiones.getConexion();
			mycon = con.getConexionInterna();
			// This reads from the history table, not from ALMACENEXP, so past versions can be
			// served.
			String sqlRead = "SELECT VERSION_EXP, EXP_XML FROM EXP_HISTORICO_EXPEDIENTES WHERE IDENI_EXP = ? AND VERSION_EXP = ?";
			pst = mycon.prepareStatement(sqlRead);
			pst.setString(1,identificadorExpediente);
			pst.setInt(2, version);
			rs = pst.executeQuery();
			if (rs.next()){
				ultVersion =	rs.getInt("VERSION_EXP");
				elByte = rs.getBytes("EXP_XML");
			}
			rs.close();
			pst.close();
		} catch (SQLException se) {
				logerr("EXPEDIENTES: Error obtener XML del Expediente " + identificadorExpediente + ": " + se.getMessage());
		} finally {
			try {
					if (mycon!= null) mycon.close();
				} catch (Exception e){
					
				}
			con.cerrarConexion();
		}
		// elByte is null when the history table has no row for this identifier and version, or
		// when the query failed. That failure is only logged, and the method returns null.
		if (elByte != null){
			TipoExpedienteInsideConMAdicionales expMA = null;
			InputStream origen = new ByteArrayInputStream(elByte);
			Reader reader = null;
			try {
				reader = new InputStreamReader(origen, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				throw new SIAException("ObtenerXMLExpedienteConVersion. Error UnsupportedEncodingException:  " + e1.getMessage());
			}
			InputSource is = new InputSource(reader);
			is.setEncoding("UTF-8");
			TipoExpediente exp = null;
			try{
				JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpedienteInsideConMAdicionales.class);
				Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
				expMA = (TipoExpedienteInsideConMAdicionales) jaxbUnMarshaller.unmarshal(is);
				exp = expMA.getExpediente();
			}catch (JAXBException e) {
				e.printStackTrace();
				throw new SIAException("ObtenerXMLExpedienteConVersion. Error JAXBException:  " + e.getMessage());
			}
			//---------------------------------------------------------------------------------------------
			// Visualización del Indice (PDF)
			if (repVisual){
					TipoContenido tc = new TipoContenido();
					tc.setNombreFormato("PDF");
					ENIUtil eu = new ENIUtil();
					if (debug) System.out.println("------------------------> ObtenerXMLExpedienteConVersion: antes de llamar a representacion visual");
					byte[] elPDF = null;
					try {
						elPDF = eu.getRepresentacionVisual(expMA);
					} catch (SIAException e) {
						e.printStackTrace();
						throw new SIAException(e.getLocalizedMessage());
					}
					if(elPDF == null){
						throw new SIAException("GENERAR_REPRESENTACION_VISUAL: No se ha podido generar el PDF del Expediente");
					} else{
						tc.setValorBinario(elPDF);
					}
					if (debug) System.out.println("------------------------> ObtenerXMLExpedienteConVersion: despues de llamar a representacion visual");
					// The PDF is set on the expediente before signing below, so the signature also
					// covers the index visualization.
					exp.setVisualizacionIndice(tc);
					expMA.setExpediente(exp);
			}else{
				exp = expMA.getExpediente();
			}
			//---------------------------------------------------------------------------------------------
			// Firmar XML
			KeyStore.PrivateKeyEntry pke = obtenerPKE(sistema);
			SimpleXAdESSigner s = new SimpleXAdESSigner();
			try {
				exp = s.signExpediente(exp, pke);
			} catch (SigningException e) {
				e.printStackTrace();
				throw new SIAException("ObtenerXMLExpedienteConVersion. Error SigningException:  " + e.getMessage());
			}
			//---------------------------------------------------------------------------------------------
			// xml a String-> byte[]
			expMA.setExpediente(exp);
			try {
				if (metadatosComplementarios){
					// getBytes() uses the platform default charset.
					salida = expMA.toXML().getBytes();
				} else{
					salida = exp.toXML().getBytes();
				}
			} catch (JAXBException e) {
				e.printStackTrace();
				throw new SIAException("ObtenerXMLExpedienteConVersion. Error JAXBException:  " + e.getMessage());
			}
			return salida;
		}
		return null;
	}
	
	
	/**
	 * Updates mandatory and/or additional metadata, then regenerates, signs and stores the
	 * expediente XML.
	 */
	public ExpedienteInsideInfo cambiarMetadatosExpediente(AutenticacionSGIFE autenticacion,
			String identificadorExpediente, TipoMetadatosExp metaExp, TipoMetadatosAdicionales metaAdic)
			throws SIAException {
		SiaBD con = new SiaBD();
		ENIUtil eu = new ENIUtil();
		TipoMetadatosExp metaNew = new TipoMetadatosExp();
		TipoMetadatos metaOld = null;
		boolean hayCambios = false;

		if (metaExp != null) {
			try {
				metaNew = metaExp;
				metaOld = getMetadatosObligatoriosExp(identificadorExpediente, null);
				// Comparar metadatos, si alguno de ellos ha cambiado -> pasar a historico y actualizar fila
				 if (eu.sonDistintos(metaOld, metaExp)){
					insertarHistoricoExpedientes(con, identificadorExpediente, "Cambiar Metadatos Obligatorios ",
							autenticacion.getSistema(), autenticacion.getToken(), 3, 6);
					// actualizar tabla
					grabarMetadatosExp(con, autenticacion, identificadorExpediente, metaExp);
				} 
			} catch (SQLException e) {
				e.printStackTrace();
				throw new SIAException("cambiarMetadatosExpediente. Error SQLException:  " + e.getMessage());
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
				throw new SIAException("cambiarMetadatosExpediente. Error DatatypeConfigurationException:  " + e.getMessage());
			}
		} else{
			// En este caso no aportan metadatos obligatorios, solo pueden aportar Adicionales
			// Recuperar los que hubiera
			metaExp = new TipoMetadatosExp();
			try {
				metaOld = getMetadatosObligatoriosExp(identificadorExpediente, null);
				metaExp.setClasificacion(metaOld.getClasificacion());
				String sBean = metaOld.getEstado().getValue().value();
				if ("E01".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E01);
				} else if ("E02".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E02);
				} else if ("E03".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E02);
				} else{
					metaExp.setEstado(EnumEstadoExpediente.E01);
				}
				XMLGregorianCalendar xcal = metaOld.getFechaAperturaExpediente();
				Calendar calendar = xcal.toGregorianCalendar();
				metaExp.setFechaExpediente(calendar);
				metaExp.setId(metaOld.getId());
				metaExp.setIdentificador(metaOld.getIdentificador());
				// Each list is copied into an array of the same size, keeping the order.
				String[] lista = new String[metaOld.getInteresado().size()];
				int i =0;
				for (String este:metaOld.getInteresado()){
					lista[i++] = este;
				}
				metaExp.setInteresado(lista);
				lista = new String[metaOld.getOrgano().size()];
				i =0;
				for (String este:metaOld.getOrgano()){
					lista[i++] = este;
				}				
				metaExp.setOrgano(lista);				
				metaExp.setVersionNTI(metaOld.getVersionNTI());
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			
		}

		if (metaAdic != null) {
			try {
				grabarMetadatosAdicionalesExp(con, autenticacion, identificadorExpediente, metaAdic);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new SIAException("cambiarMetadatosExpediente, al grabar Metadatos Adicionales Error SQL: "
						+ e.getMessage());
			}
		}

		// Reconstruir el XML del expediente
		if (metaNew != null || metaAdic != null) {
			// generar xml, firmarlo y guardarlo en la tabla de expedientes
			generarXMLyFirmarExp(identificadorExpediente, metaExp, metaAdic, autenticacion);
		}
		// Always returns null.
		return null;
	}
	
	
	/**
	 * Builds the index and metadata, signs, records history, then overwrites EXP_XML. Any failure
	 * is raised as SIAException.
	 */
	private void generarXMLyFirmarExp(String identificadorExpediente, TipoMetadatosExp metaExp, TipoMetadatosAdicionales metaAdic, AutenticacionSGIFE autenticacion) throws SIAException{
		ENIUtil eniutil = new ENIUtil();
		SiaBD con = null;
		TipoExpediente exp = new TipoExpediente();
		TipoExpedienteInsideConMAdicionales expma = new TipoExpedienteInsideConMAdicionales();
		boolean tieneMetadatosAdicionales = false;
		TipoIndice tind = new TipoIndice();
		TipoIndiceContenido tindcont = null;
		// id
		exp.setId(identificadorExpediente);
		// ---------------------------------------------------------------------------------------------
		// I N D I C E
		// id
		tind.setId("Indice-" + identificadorExpediente);
		tindcont = eniutil.getIndiceContenido(identificadorExpediente, 0);
		tind.setIndiceContenido(tindcont);
		exp.setIndice(tind);
	
		// ---------------------------------------------------------------------------------------------
		// M E T A D A T O S
			TipoMetadatos tmdexp = new TipoMetadatos();
			// Without mandatory metadata the XML cannot be rebuilt, so this fails with METAOBLIG.
			if (metaExp == null){
				throw new SIAException("METAOBLIG", "Los metadatos obligatorios no pueden ser nulos");
			}
				String valorEstado = metaExp.getEstado().getValue();
				// estado
				if ("E01".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_01);
				} else if ("E02".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_02);
				} else if ("E03".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_03);
				//es otra cosa-> sacar error
				} else{
					// Any state other than E01, E02 or E03 aborts before anything is signed or
					// stored.
					throw new SIAException("Error al cargar el metadato Estado: " + valorEstado);
				}
				// ***************
				// APERTURA EXPEDIENTE
				Calendar cal = metaExp.getFechaExpediente();
				// The instant is kept but the time zone is not: the new GregorianCalendar takes
				// the JVM default zone. For example, 10:00 at UTC+2 becomes 09:00 in a UTC+1 JVM,
				// which is the same moment.
				long millisec = cal.getTime().getTime();
				Date fecha = new Date();
				fecha.setTime(millisec);
				GregorianCalendar gcal = new GregorianCalendar();
				gcal.setTime(fecha);
				XMLGregorianCalendar xgcal = null;
				try {
					xgcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
				} catch (DatatypeConfigurationException e) {
					e.printStackTrace();
					throw new SIAException("generarXMLyFirmar: Error al generar calendario: " + e.getMessage());
				}
				tmdexp.setFechaAperturaExpediente(xgcal);
				// Obligatorios
				tmdexp.setId(metaExp.getId());
				tmdexp.setIdentificador(identificadorExpediente);
				tmdexp.setVersionNTI(metaExp.getVersionNTI());
				tmdexp.setClasificacion(metaExp.getClasificacion());
				String[] losInteresados = metaExp.getInteresado();
				// A null interesado or organo array throws NullPointerException.
				for (int i = 0; i < losInteresados.length; i++){
					tmdexp.getInteresado().add(losInteresados[i]);
				}
				String[] losOrganismos = metaExp.getOrgano();
				for (int i = 0; i < losOrganismos.length; i++){
					tmdexp.getOrgano().add(losOrganismos[i]);
				}
	
			// The mandatory metadata is attached only when its id is non-null and non-empty.
			// Otherwise the expediente is signed without it.
			if (tmdexp.getId() != null)
				if (!tmdexp.getId().isEmpty())
					exp.setMetadatosExp(tmdexp);
			// Firma
			KeyStore.PrivateKeyEntry pke = obtenerPKE(autenticacion.getSistema());
			SimpleXAdESSigner s = new SimpleXAdESSigner();
			try {
				// Signing happens before the additional metadata is attached, so the signature
				// covers only the expediente and not the additional metadata around it.
				exp = s.signExpediente(exp, pke);
			} catch (SigningException e) {
				e.printStackTrace();
				throw new SIAException("generarXMLyFirmar: Error SigningException al firmar el expediente: " + e.getMessage());
			}
		
		// Metadatos Adicionales
		es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tmdadic = new es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales();
		if (metaAdic != null && metaAdic.getMetadatoAdicional() != null) {
			TipoMetadatoAdicional[] lostma = metaAdic.getMetadatoAdicional();
			for (int i = 0; i < lostma.length; i++){
				MetadatoAdicional ma = new MetadatoAdicional();
				ma.setNombre(lostma[i].getNombre());
				ma.setValor(lostma[i].getValor());
				tmdadic.getMetadatoAdicional().add(ma);
			}
		}

		// With no additional metadata, the bare expediente is serialised instead of the wrapper.
		if (tmdadic.getMetadatoAdicional() != null)
			if (!tmdadic.getMetadatoAdicional().isEmpty()){
				tieneMetadatosAdicionales = true;
				expma.setExpediente(exp);
				expma.setMetadatosAdicionales(tmdadic);
			}else{
				tieneMetadatosAdicionales = false;
			}
		try{
			// The history row is written before the stored XML is overwritten. If the history
			// insert fails, nothing is written.
			insertarHistoricoExpedientes(con, identificadorExpediente, "Actualizar Metadatos Expediente  " + identificadorExpediente,
					autenticacion.getSistema(), autenticacion.getToken(), 3, 6);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new SIAException("Error SQLException al insertar Historico Expediente: " + e.getLocalizedMessage());
			}		
		try {
			byte[] byteXML;
			if (tieneMetadatosAdicionales){
				byteXML = expma.toXML().getBytes();
			} else{
				byteXML = exp.toXML().getBytes();
			}

			//tabla almacenar
			if (!grabarXMLenExpediente(con, identificadorExpediente, byteXML)){
				throw new SIAException("No se puede grabar el XML en la base de datos");
			}
		} catch (JAXBException e1) {
			e1.printStackTrace();
			throw new SIAException("Error JAXBException al generar el XML del expediente");
		}
	}


	private void grabarMetadatosAdicionalesExp(SiaBD con, AutenticacionSGIFE autenticacion,
			String identificadorExpediente, TipoMetadatosAdicionales metaAdic) throws SQLException, SIAException {
		
		// The internal id is looked up once and used for both the delete and the inserts.
		long idExp = getIDExpedienteByIDENI(identificadorExpediente);
		
		//historico
		
		if (!insertarHistoricoMAdicionales(con, identificadorExpediente, "CambiarMetadatosExpediente",
				autenticacion.getSistema(), autenticacion.getSistema())) {
			logerr("No se han grabado metadatos adicionales");
		}
		
		try {
			// The delete and all inserts run in one transaction and are rolled back together on
			// SQLException. The connection is released on every path.
			con.empezarTransaccion();
			String sqlDelete  = "DELETE FROM EXP_METADATOS_ADICIONALES WHERE ID = ?"; 
			Object[] elID = {idExp};
			con.modificacionSql(sqlDelete, elID);
			
			String sqlInsert = "INSERT INTO EXP_METADATOS_ADICIONALES(IDEXP, CLAVE, VALOR, IDEXP_ENI) VALUES (?   ,     ? ,     ?,        ?)"; 
			TipoMetadatoAdicional[] lista = metaAdic.getMetadatoAdicional();
			for (int i =0; i < lista.length; i++){
				TipoMetadatoAdicional t = lista[i];
				Object[] insert = {idExp, t.getNombre(), t.getValor(), identificadorExpediente};
				con.modificacionSql(sqlInsert, insert);
			}
			con.finalizarTransaccion(true);
		} catch (SQLException e){

			try {
				con.finalizarTransaccion(false);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
			throw new SIAException("GrabarMetadatosAdicionalesExpediente: Error SQL: " + e.getMessage());
		} finally{
			conexiones.releaseConnection(con);
		}
		
		return;
	}

}
