package es.cylenia.comunes.BBDD;
import es.cylenia.comunes.ENIUtil;
import es.cylenia.comunes.modelos.ExpedienteCarpeta;
import es.cylenia.comunes.modelos.ModeloHistoricoExpediente;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.servicio.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.servicio.CompiladoWS.TipoVersionInside;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ENIOracleExp extends ENIOracle {

	public ExpedienteInsideInfo vinculaDocExp( String sistema, String identificadorExpediente, String identificadorDocumento, String ruta) throws SQLException {

		ExpedienteInsideInfo elResultado = new ExpedienteInsideInfo();
		ExpedienteCarpeta ec = null;
		long idExpediente = -5,	idCarpeta = 0l, idDoc = -5;
		SiaBD con = null;
		Blob dbBlob = null;
		EniDocumento eniDoc = null;
		EniContenido eniCont = null;
		String eniContB64 = null;
		NodeList nl = null;
		int elTipo = 0; 
		byte [] elHash = null;
		byte [] documento = null;
		ENIUtil eu = new ENIUtil();
		String elHashString = null; 
		String idEstadoExpediente = null ;
		int versionExpediente = -1, res = -1, resUp = -1, resUpv = -1;
		String usuario = sistema;
		
		log ("INICIO Vinculaci\u00f3n Documento a Expediente: ");
		log ("Parametros: identificadorExpediente["+identificadorExpediente+"] identificadorDocumento ["+identificadorDocumento+"] ruta ["+ruta+"]");
		
		// Permiso 3 - Vincular doc a un expediente
		if ( ! sistemaTienePermisoDocumento(3,sistema, identificadorDocumento ) ) {
			logerr ("El sistema ["+sistema+"] no es el propietario ni tiene permisos para vincular el documento ["+identificadorDocumento+"] al expediente ["+ identificadorExpediente+"]");
			throw new SQLException ("El sistema ["+sistema+"] no es el propietario ni tiene permisos para vincular el documento ["+identificadorDocumento+"] al expediente ["+ identificadorExpediente+"]");
		}
		
				
		try {
			// 1.- Validación del identificador de carpeta
			if ( ruta != null )
				idCarpeta = new Long(ruta);
		} catch (NumberFormatException nfe) {
			idCarpeta = 0;
			logerr ("VincularDocumento: El identificador de carpeta [" + idCarpeta + "] no es valido en la ruta [" + ruta + "]");
	
		}
		
		
		if ( idCarpeta != 0l ) {
			// 2.- Validamos la existencia de la carpeta en el expediente
			ec = existeCarpetaEnExpediente ( identificadorExpediente, idCarpeta );
		} 
		
		if ( ec == null ) {
			// Sin carpeta se recupera el idExpediente de la tabla en virtud del identificador ENI del expediente
			idExpediente = getIDExpedienteByIDENI(identificadorExpediente);
		} else { 
			idExpediente = ec.getIdExp();
		}

		
		if ( idCarpeta != 0l ) {
			// 3. Validamos la existencia del documento dentro de la carpeta en el expediente
			if ( existeDocEnExp ( identificadorExpediente, identificadorDocumento, ruta )) {
				logerr("El expediente [" + identificadorExpediente + "] ya contiene el documento [" + identificadorDocumento + "] en la carpeta [" + ruta + "]") ;
				throw new SQLException ("El expediente [" + identificadorExpediente + "] ya contiene el documento [" + identificadorDocumento + "] en la carpeta [" + ruta + "]");
			}
		} else {
			// 3.- Validamos la existencia del documento en el expediente
			if ( existeDocEnExp ( identificadorExpediente, identificadorDocumento )) {
				logerr("El expediente [" + identificadorExpediente + "] ya contiene el documento [" + identificadorDocumento + "]") ;
				throw new SQLException ("El expediente [" + identificadorExpediente + "] ya contiene el documento [" + identificadorDocumento + "]");
			}
		
		}
		
		
		String sqlEstado = "SELECT IDESTADO, VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?"; 
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL"; 
		String sql = "SELECT ID, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI=? and UUID NOT IN (SELECT UUID FROM DOCSELIMINADOS) ORDER BY fechaentrada DESC";
		String sqlInsert = "INSERT INTO EXP_DOCUMENTO_INDIZADO (ID, IDEXP_TOP, IDEXP_TOP_ENI, IDDOC_ENI, IDCARPETA_PADRE, VALORHUELLA, FUNCIONRESUMEN, FECHAINSERCION)" +
				"VALUES ( ?, ?, ?, ?, ?, ?, ?, SYSDATE )";
		String sqlSelectOrden = "SELECT MAX(ORDENDOCEXPED) + 1 ULTIMO FROM EXP_DOCUMENTO_INDIZADO WHERE idexp_top = ?";
		String sqlUpdateOrden = "UPDATE EXP_DOCUMENTO_INDIZADO SET ORDENDOCEXPED = ? WHERE ID = ?";
		String sqlUpdateVersion = "UPDATE ALMACENEXP SET VERSION_EXP = ?, ULTACTPRO = ?, ULTACTUSU = ?, ULTACTFEC = ? WHERE IDENI_EXP = ?";
		
		BeanDatos uds = null; 
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( new Date() );


		try {
			con = conexiones.getConexion();

			// Antes de vincular compruebo que el expediente no esté cerrado (E02)
			log("Pregunto el estado del expediente: " + sqlEstado);
			uds = con.consultaSql(sqlEstado, new String[]{ identificadorExpediente });
			if ( ( uds != null ) && ( uds.getFilas().size() > 0 ) ) {
				idEstadoExpediente = uds.getValor("IDESTADO", 0);
				versionExpediente = new Integer( uds.getValor("VERSION_EXP", 0)); 
			}
			if ( ( idEstadoExpediente!= null ) && ( idEstadoExpediente.equals( EnumEstadoExpediente.E02) ) ) {
				logerr("El expediente ["  + identificadorExpediente + "] est\u00e1 CERRADO. No se le pueden vincular documentos");
				throw new SQLException ("El expediente [" + identificadorExpediente + "] est\u00e1 CERRADO. No se le pueden vincular documentos");
			}
			
			try {
				// Recupero el BLOB de documento de la BBDD en virtud del id de ENI pasado por el web service
				uds = con.consultaSql(sql, new String[] { identificadorDocumento });
				if ((uds != null) && (uds.getFilas().size() > 0)) {
					
					idDoc = new Long( uds.getValor("ID", 0) );
					dbBlob = uds.getValorBLOB("DOCUMENTO", 0);
					documento = dbBlob.getBytes(1, (int)dbBlob.length());
				}
			log("documento: " + new String( documento ));
				eniDoc = ENIUtil.getEniDocumento(documento );
				eniCont = eniDoc.getContenido();
				byte[] contenidoCDATA = null;
				
				// Tipo de contenido: 0 = XML, 1 = binario
				elTipo = eniCont.getType();
				if (elTipo == 0 ) {
					contenidoCDATA = eniCont.getCDATABytes();
					if ( contenidoCDATA != null) {
						Document docXML = SIAXMLUtils.byteArrayToDocument(contenidoCDATA, false);
						nl=docXML.getChildNodes();
						if ( nl == null ) {
							logerr("vinculaDocExp: El CDATA no es null, pero el NodeList es null");
							throw new SQLException("Error al recuperar BLOB documento de la b.d.: el NodeList es null ");						
						}
					} else  {
						nl=eniCont.getDatosXML();
						if ( nl == null ) {
							logerr("vinculaDocExp: El CDATA es null, Y el NodeList es null");
							throw new SQLException("Error al recuperar BLOB documento de la b.d.: el CDATA es null Y el NodeList es null ");
						}
					} 
					
				} else if ( elTipo == 1) {
					eniContB64 = eniCont.getValorBinario();
					if ( eniContB64 == null ) {
						logerr("vinculaDocExp: El documento es binario, pero el contenido eniContB64 es null");
						throw new SQLException("Error al recuperar BLOB documento de la b.d.: el eniContB64 es null ");	
					}
				}
				    log("==============================================");
				    log("vinculaDocExp: Fin recuperacion documento ENI:");
				    log("       elTipo: " + elTipo);
				    log("      eniDoc: " + eniDoc.toString());
				    log("     eniCont: " + eniCont.toString());
				    if ( nl != null ) { 
				    	log("          nl: " + nl.toString()); 
				        log("      nl.len: " + nl.getLength() );
				        log("     nl.hash: " + nl.hashCode() );
				        
				        Node nodo = null;
				        for ( int i = 0; i < nl.getLength(); i++ ){
				        	nodo = nl.item(i);
				        	log("nodo: nombre: " + nodo.getNodeName() );
				        	log("nodo: valor: " + nodo.getNodeValue() );
				        	log("nodo: texto: " + nodo.getTextContent() );
				        	log("nodo: FIN ---------------------------" );
				        }
				        
				    }
				    if (eniContB64 != null) { log("  eniContB64: " + eniContB64.toString() ); }
				    log("==============================================");
		
				
			} catch (Exception e) {
				logerr("Error al recuperar BLOB documento de la b.d. " + e.getMessage());
				e.printStackTrace();
				throw new SQLException ("Error al recuperar BLOB documento de la b.d. " + e.getMessage() );
			}
			
			log("Antes de pasar el hash");
			
			// 3.- Genero la huella (Message digest) - Contendrá el hash en binario
			if ( elTipo == 0 ) {
				log ( "El tipo del documento es XML");			
				elHash = eu.getHash(nl, "SHA-256" , "http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments");
			} else if ( elTipo == 1 ) {
				log ( "El tipo del documento es BINARIO");
				if ( eniContB64 != null ) {
					elHash = eu.getHash( eniContB64.getBytes(Charset.forName("UTF-8")), "SHA-256"); 
				} else {
					logerr("El contenido binario del documento es nulo");
					throw new SQLException ("El contenido binario del documento [" + identificadorDocumento + "] es nulo");
				}
			} else {
				logerr("El contenido binario del documento NO es de un tipo valido");
				throw new SQLException ("El contenido del documento [" + identificadorDocumento + "] no es de un tipo v\u00e1lido");
			}
			
			elHashString = new String(elHash);
			log("Cadena Hash para insertar en la b.d.: [" + elHashString + "]");
			
			uds = con.consultaSql( SQLid );
			if ( uds.getNumeroFilas() > 0 )
				idDoc = new Long(uds.getValor("IDENT", 0 ));
			
			if ( idDoc <= 0 ) {
				logerr("Vinculaci\u00f3n Documento a Expediente: ");
				logerr("NO SE HA PODIDO EXTRAER EL ID DE DOCUMENTO INDIZADO DE LA SECUENCIA");
				throw new SQLException("vinculaDocExp: NO SE HA PODIDO EXTRAER EL ID DE DOCUMENTO INDIZADO DE LA SECUENCIA");
			}
			Object[] datos = { idDoc, idExpediente, identificadorExpediente, identificadorDocumento,  idCarpeta != 0 ? idCarpeta : null, elHashString, "http://www.w3.org/2001/04/xmlenc#sha256" };
			log("Vinculaci\u00f3n Documento a Expediente: ");
			log("Compuesto Object[] datos: ");
			log("=========================================================");
			for ( int i = 0; i < datos.length; i++)
				log("Datos["+i+"] " + datos[i]);
			log("=========================================================");
			log("Vinculaci\u00f3n Documento a Expediente: ");
			log("Antes de ejecutar: " + sqlInsert);
			res = con.modificacionSqlSinCast( sqlInsert, datos );


			Integer intOrden = null;
			uds = con.consultaSql( sqlSelectOrden, new Object[] {new Long( idExpediente )} );
			if ( uds.getNumeroFilas() > 0 ) {
				try {
					intOrden = new Integer(uds.getValor("ULTIMO", 0));
				} catch ( NumberFormatException nfe ) { intOrden = 1;	}
			}
			if  (( intOrden == null) || (intOrden <= 0 )) {
				intOrden = 1;
			}
			log("Antes de ejecutar: [" + sqlUpdateOrden + "] " + intOrden + ", " + idDoc);
			Object datosUp[] = new Object[] { intOrden, idDoc };
			resUp = con.modificacionSqlSinCast( sqlUpdateOrden, datosUp );
			
			// Actualizo número de versión expediente
			log("Antes de ejecutar: " + sqlUpdateVersion );
			versionExpediente++;
			insertarHistoricoExpedientes ( con, identificadorExpediente,"Vincular Documento " + identificadorDocumento, sistema, usuario, 4, 5 );
			
			Object [] datosUpv = new Object[] { versionExpediente, sistema, usuario, new Date(), identificadorExpediente } ;
			if ( con.estaConectado() ) {
				log("Conexion SQL sigue abierta");
			} else {
				log("Conexion SQL desconectada, la creo de nuevo");
				con = conexiones.getConexion();
			}
			resUpv = con.modificacionSqlSinCast(sqlUpdateVersion, datosUpv);

			// Actualizo almacén expedientes
			grabarXMLenExpediente ( con, identificadorExpediente, eu.generarXMLExpediente(identificadorExpediente, sistema, true, false ) );
	
			
			// Devuelvo el resultado
			log("Antes de crear el objeto de salida");
			elResultado.setEstado( EnumEstadoExpediente.E01 );
			elResultado.setIdentificador( identificadorExpediente ); 
			elResultado.setVersionExpediente( new TipoVersionInside( versionExpediente, cal) );
			log("Vinculaci\u00f3n Documento a Expediente: ");
			log("    Documento: : " + identificadorDocumento);
			log("    Expediente: " + idExpediente  + ": " + identificadorExpediente);
			log("    Carpeta: " + idCarpeta);
			log("    Registros: Insertados:   " + res  );
			log("    Registros: Actualizados: " + resUp );
			log("    Resultado: Estado: " + elResultado.getEstado() );
			log("    Resultado: Identificador: " + elResultado.getIdentificador() );
			log("    Resultado: Version: " + elResultado.getVersionExpediente().getVersion() );
			log("    Resultado: Version: " + elResultado.getVersionExpediente().getFechaVersion() );


			
		} catch (Exception e) {
			logerr("Error vincular documento a expediente " + e.getMessage());
		} finally {
			conexiones.releaseConnection(con);
		}
		return elResultado;

	}

	// Copia los metadatos adicionales actuales del expediente al histórico
	public boolean insertarHistoricoMAdicionales(SiaBD con, String identificadorExpediente, String motivo, String sistema, String usuario) throws SQLException {
		// Los valores se pasan como parámetros de la sentencia
		String sql = "INSERT INTO EXP_HISTORICO_MADIC (ID, ULTACTUSU, ULTACTPRO, ULTACTFEC, ID_TIPO_ACT, IDENI_EXP, ALMACENEXP_ID, CLAVE, VALOR) (SELECT SEQ_EXP.NEXTVAL, ?, ?"
				+ ", SYSTIMESTAMP, 3, IDENI_EXP, IDEXP, CLAVE, VALOR FROM EXP_METADATOS_ADICIONALES WHERE IDEXP_ENI=?"
				+ ")";
		PreparedStatement pstm = con.getConexionInterna().prepareStatement(sql);
		try {
			pstm.setString(1, sistema);
			pstm.setString(2, sistema);
			pstm.setString(3, identificadorExpediente);
			return pstm.execute();
		} finally {
			pstm.close();
		}
	}
	
	public int insertarHistoricoExpedientes(SiaBD con, String identificadorExpediente, String motivo, String sistema, String usuario, int tipo_accion, int tipo_entidad ) throws SQLException {
		ENIUtil eu = new ENIUtil();
		ModeloHistoricoExpediente m = new ModeloHistoricoExpediente();
		int elResultado = -1;
		Connection mycon = null;
		PreparedStatement pstm2=null; 
		PreparedStatement pstm=null ;
		

		
		if ((identificadorExpediente==null)||(identificadorExpediente.isEmpty()))
			throw new SQLException("InsertarHistoricoExpedientes: El IDExpediente no puede ser nulo");
		
		String sqlSelect = "SELECT ID, IDENI_EXP, EXP_XML, VERNTI, FECHAAPERTURAEXPED," +
				"CLASIFICACION, IDESTADO, NUMFIRCOM, ULTACTPRO, ULTACTUSU, ULTACTFEC," +
				"NOMBRESI, VERSION_EXP " +
				"FROM ALMACENEXP WHERE IDENI_EXP = ?";
		String sqlInsert = "INSERT INTO EXP_HISTORICO_EXPEDIENTES (ALMACENEXP_ID, CLASIFICACION, EXP_XML, FECHAAPERTEXPED," +
				"             ID,  IDENI_EXP, IDESTADO, ID_TIPO_ACT, MOTIVO_ACT, NOMBRESI, NUMFIRCOM, ULTACTFEC, ULTACTPRO, ULTACTUSU, VERNTI, VERSION_EXP) " +
				" VALUES (      ?,            ?,           ?,          ?,        SEQ_EXP.NEXTVAL,       ?,        ?,          ?,          ?,         ?,         ?,         ?,        ?,        ?,        ?,          ?  ) " ;
		GregorianCalendar cal = new GregorianCalendar();
		Date now = new Date();
		cal.setTime( now );
		
		try {
			if ( ( con == null ) || ( ! con.estaConectado() ) ) 
				con = conexiones.getConexion();
			
			mycon = con.getConexionInterna();
			pstm=mycon.prepareStatement( sqlSelect );
			pstm.setString(1, identificadorExpediente);
			ResultSet rs = pstm.executeQuery();
			if ( rs.next() ) {
				m.setAlmacenExpId(rs.getInt("ID"));
				m.setIdentificadorExpediente(rs.getString("IDENI_EXP"));
				m.setExpXML(rs.getBlob("EXP_XML"));
				m.setVerNTI(rs.getString("VERNTI"));
				m.setFechaAperturaExped(rs.getTimestamp("FECHAAPERTURAEXPED"));
				m.setClasificacion(rs.getString("CLASIFICACION"));
				m.setIdEstado(rs.getString("IDESTADO"));
				m.setNumFirmCom(rs.getInt("NUMFIRCOM"));
				m.setSiPropietario(rs.getString("NOMBRESI"));
				m.setVersionExp(rs.getInt("VERSION_EXP"));
				m.setIdAccion(tipo_accion);
				m.setIdEntidad(tipo_entidad);
				m.setUltActFec(new Date());
				m.setUltActPro(sistema);
				m.setUltActUsu(sistema);
				m.setMotivo(motivo);
			}
			rs.close();
			pstm.close();
		} catch (SQLException e ) {
			e.printStackTrace();
			logerr("InsertarHistoricoExpedientes: error al ejecutar SELECT: [" + sqlSelect + "]");
			throw new SQLException("InsertarHistoricoExpedientes: error al ejecutar SELECT " + e.getLocalizedMessage(), e.getCause());		
		}
		
		try {
			if ( (m.getIdentificadorExpediente()!=null)&&(!m.getIdentificadorExpediente().isEmpty()) ) {
				
				pstm2 = mycon.prepareStatement(sqlInsert);
				
				pstm2.setInt(1, m.getAlmacenExpId());
				pstm2.setString(2, m.getClasificacion());

				if ( m.getExpXML() == null ) 
					pstm2.setBytes(3, eu.generarXMLExpediente(identificadorExpediente, sistema, false, false));
				else 
					pstm2.setBlob(3, m.getExpXML() );
				pstm2.setTimestamp(4, new Timestamp( m.getFechaAperturaExped().getTime()));
				pstm2.setString(5, m.getIdentificadorExpediente());
				pstm2.setString(6, m.getIdEstado());
				pstm2.setInt(7, m.getIdAccion());
				pstm2.setString(8, m.getMotivo());
				pstm2.setString(9, m.getSiPropietario());
				pstm2.setInt(10, m.getNumFirmCom());
				pstm2.setTimestamp(11, new Timestamp(new Date().getTime()));
				pstm2.setString(12, m.getUltActPro());
				pstm2.setString(13, m.getUltActUsu());
				pstm2.setString(14, m.getVerNTI());
				pstm2.setInt(15,m.getVersionExp());
				elResultado = pstm2.executeUpdate();
				pstm2.close();

			}
			return elResultado;		
		} catch (Exception e) {
			e.printStackTrace();
			logerr("InsertarHistoricoExpedientes: error al ejecutar INSERT [" + sqlInsert + "]");
			throw new SQLException("InsertarHistoricoExpedientes: error al ejecutar INSERT", e.getCause());			
		} 
	}

	public void desVinculaDocExp(String identificadorDocumento,
			String identificadorExpediente) {
		
	}

	public boolean sistemaTienePermisoExpediente (int permiso, String sistema, String identificadorExpediente) {
		SiaBD con = null;
		BeanDatos uds = null;
		
		if ( "2KVISIGA".equals(sistema) ) 
			return true;
		try {
			
			String sql = "SELECT ID, NOMBRESI PROPIETARIO from  ALMACENEXP WHERE IDENI_EXP = ?";
			con = conexiones.getConexion();
			uds = con.consultaSql(sql, new String[]{identificadorExpediente} );
			if ( (uds != null) && (uds.getFilas().size() > 0 ))  {
				for ( int i = 0; i < uds.getFilas().size(); i++ ) {
					if ( sistema.equals(uds.getValor("PROPIETARIO", i )))
						return true;		
				}
			}
			String sql2 = null;
			int idSGIFE = getIdSgifeByIdENI(identificadorExpediente);
			sql2 = "SELECT IDEXPEDIENTE, NOMBRESI FROM EXP_PERMISOS WHERE IDEXPEDIENTE = ?";
			uds = con.consultaSql(sql2, new Integer[]{idSGIFE});
			if ( (uds != null) && (uds.getFilas().size() > 0 ))  {
				for ( int i = 0; i < uds.getFilas().size(); i++ ) {
					if ( sistema.equals( uds.getValor("NOMBRESI", i ) ))
						return true;		
				}
			}

			return false;
		} catch (Exception e) {
			logerr ( "Error al comprobar PERMISOS para el EXPEDIENTE [" + identificadorExpediente + "]");
			return false;
		} finally {
			conexiones.releaseConnection(con);
		}
	}

	private boolean sistemaTienePermisoDocumento (int permiso, String sistema, String identificadorDocumento) {
		SiaBD con = null;

		try {

			String sql = "SELECT a.ID, a.NOMBRESI PROPIETARIO, p.NOMBRESI AUTORIZADO from ALMACENDOCS a, PERMISOS p where a.ID = p.IDDOCUMENTO(+) AND a.IDEDOCENI = ?";
			con = conexiones.getConexion();
			BeanDatos uds = con.consultaSql(sql, new String[]{identificadorDocumento} );
			if ( (uds != null) && (uds.getFilas().size() > 0 ))  {
				for ( int i = 0; i < uds.getFilas().size(); i++ ) {
					if ( sistema.equals(uds.getValor("PROPIETARIO", i )) || (sistema.equals(uds.getValor("AUTORIZADO", i ))) )
						return true;		
				}
			}
			return false;
		} catch (Exception e) {
			logerr("sistemaTienePermisoDocumento: Error al comprobar si existe un id de ENI" + e.getMessage());
			return false;
		} finally {
			conexiones.releaseConnection(con);
		}	
	}
}
