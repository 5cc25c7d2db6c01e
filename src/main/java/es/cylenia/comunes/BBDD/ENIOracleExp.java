/*
 * Keeps electronic case files (expedientes) in relational tables and packages them as ZIP archives
 * for handover. The public operations create a case file, link and unlink documents, create and
 * delete folders and indexed sub-files, and change state or metadata. A change first checks the
 * calling system's permission, then writes rows inside a transaction, copies the current
 * ALMACENEXP row into EXP_HISTORICO_EXPEDIENTES, raises VERSION_EXP and regenerates the stored
 * EXP_XML. The puestaDisposicion methods coordinate ZIP building through a lock row per case file
 * and mode in EXP_BLOQUEOS_PD, either building the ZIP inline or handing it to an HTTP servlet.
 * The extended ZIP path keeps zos, baos, contadorEI and control as instance state across recursive
 * fill methods, so one instance builds one such ZIP at a time.
 */
package es.cylenia.comunes.BBDD;
import es.cylenia.comunes.ENIUtil;
import es.cylenia.comunes.modelos.BeanControl;
import es.cylenia.comunes.modelos.ExpVersion;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosExp;
import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.zip.ZipOutputStream;
import es.cylenia.comunes.modelos.ExpedienteCarpeta;
import es.cylenia.comunes.modelos.ModeloHistoricoExpediente;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.servicio.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.servicio.CompiladoWS.TipoVersionInside;
import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;
import ip3.sgife.eni.simpleImpl.sign.SimpleXAdESSigner;
import java.security.KeyStore;
import es.mellelin.keystore.manager.bean.FirmanteCertEntry;
import es.mellelin.keystore.manager.dao.impl.BaseJDBCDaoImpl;
import es.mellelin.keystore.manager.dao.impl.FirmanteKeyStoreMgrImpl;
import es.mellelin.keystore.manager.model.FirmanteEntity;
import es.mellelin.sgife.eni.expedientes.bean.EnumeracionEstados;
import es.mellelin.sgife.eni.expedientes.bean.MetadatoAdicional;
import es.mellelin.sgife.eni.expedientes.bean.TipoCarpetaIndizada;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.cylenia.core.utils.SIALogger;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.Statement;
import java.util.ArrayList;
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
import es.gob.afirma.signature.SigningException;
import es.mellelin.sgife.eni.expedientes.bean.Firmas;
import es.mellelin.sgife.eni.expedientes.bean.TipoContenido;
import es.cylenia.comunes.modelos.EstadoBloqueo;
import es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI;
import java.io.BufferedReader;
import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import es.cylenia.comunes.modelos.ExpOrden;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Esta clase es la encargada de montar el expediente y devolvernos un zip donde
 * se incluye el xml y los adjuntos
 *
 */
@SuppressWarnings("restriction")
public class ENIOracleExp extends ENIOracle {

	/**
	 * Set to true by the constructor. It gates the log(...) methods and most System.out traces;
	 * logerr always writes whatever its value.
	 */
	boolean debug;
	/**
	 * Numbers the ExpedienteIndizadoNNNN/ directories of the extended ZIP. generarZIPModoAmpliado
	 * resets it to 0 and each indexed sub-file takes the next value, so the first is
	 * ExpedienteIndizado0000/ and the third is ExpedienteIndizado0002/.
	 */
	private int contadorEI = 0;
	/**
	 * ZIP stream of the extended build, shared by generarZIPModoAmpliado and the rellenar*
	 * methods; rellenarDocumentoIndizado creates it lazily when it is still null.
	 */
	private ZipOutputStream zos = null;
	/**
	 * Memory buffer under zos; after zos is closed its bytes become the ZIP placed in the result.
	 */
	private ByteArrayOutputStream baos = null;
	/**
	 * Mode 0 puts the case file XML and each document's stored XML into a flat ZIP; any mode value
	 * other than 0 or 1 is treated as this one.
	 */
	private static final int PD_MODO_ENI = 0;
	/**
	 * Mode 1 rebuilds the index as directories and writes each document's decoded original content
	 * instead of its stored XML.
	 */
	private static final int PD_MODO_AMPLIADO = 1;
	/**
	 * Progress state of the extended build: bytes written, elapsed ms, start time, the case file
	 * id and a continue flag. Once rellenarDocumentoIndizado detects a timeout it clears the flag,
	 * and every later rellenar* call returns at once.
	 */
	BeanControl control = new BeanControl();
	int numZipEntries = 0;

	/**
	 * Every instance starts with debug logging on.
	 */
	public ENIOracleExp() {
		debug = true;
	}
	
	//---------------------------------------------------------------------------------------------------
	//
	//  Publicos
	//
	//---------------------------------------------------------------------------------------------------

	/**
	 * Genera un identificador de expediente con la forma
	 * ES_[organo]_[anio]_EXP_SEPG[secuencia SEQ_EXP rellena con ceros]
	 * 
	 * @param elOrgano organo que forma parte del identificador
	 * @return el identificador generado
	 * @throws SQLException si no se puede obtener la secuencia
	 */
	public String getIdentificadorExp(String elOrgano) throws SQLException {

		// The prefix goes into the identifier and also sizes the zero padding: 30 minus its 4
		// characters leaves 26 digits for the sequence value.
		String prefijo = "SEPG";
		StringBuffer identificador = new StringBuffer();
		identificador.append("ES_");
		identificador.append(elOrgano);
		identificador.append("_");

		// The year comes from the current time in the default time zone.
		Calendar cal = new GregorianCalendar();
		int intAnio = cal.get(Calendar.YEAR);
		identificador.append(intAnio);
		identificador.append("_EXP_");
		identificador.append(prefijo);

		String elvalor=null;
		
		SiaBD con=null;
		String sql=null;
		try {
			// Example: sequence value 42 becomes 24 zeros followed by 42, so organ A01 gives
			// ES_A01_<year>_EXP_SEPG000000000000000000000042.
			sql = "select LPAD(SEQ_EXP.NEXTVAL," + (30 - prefijo.length())+ ", '0') VALOR FROM DUAL";
			con=conexiones.getConexion();
			con.empezarTransaccion();
			BeanDatos bd=con.consultaSql(sql);
			// An empty result raises SQLException here; the catch below rewraps it and any other
			// failure, including getConexion, as SQLException with a prefixed message.
			if (bd==null || bd.getNumeroFilas()==0)
				throw new SQLException("Error al conseguir la secuencia.");
			
			elvalor=bd.getValor("VALOR",0);
		}
		catch (Exception e) {
			logerr("Error al obtener la secuencia: "+ e.getMessage());
			throw new SQLException("Error al obtener la secuencia: "+ e.getMessage());
		}
		finally{
			// The pooled connection is returned whether the sequence was read or not.
			conexiones.releaseConnection(con);
		}
		
		identificador.append(elvalor);

		log("Identificador Generado: " + identificador.toString());
		
		return identificador.toString();

	}

	
	
	/**
	 * Graba un expediente nuevo creado desde el sistema
	 * 
	 * @param autenticacion
	 * @param Metadatos
	 * @param MetadatosAdicionales
	 * @param reto
	 * @param respuesta
	 * @return el ID interno del expediente
	 */
	public String grabaExpedienteNuevo(
			AutenticacionSGIFE autenticacion, 
			TipoMetadatosExp Metadatos, 
			TipoMetadatosAdicionales MetadatosAdicionales,
			String reto,
			String respuesta
	) throws SQLException, SIAException {

		SiaBD con = null;

		ENIUtil eu = new ENIUtil();

		int res = 0;
		int resMa = 0;
		int resOe = 0;
		int resInt = 0;

		// Internal id from SEQ_EXP; it becomes ALMACENEXP.ID, the IDEXP of every child row written
		// below, and the return value.
		String idSGIFE = null;
		
		BeanDatos beanId=new BeanDatos();
		String SQLid="SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		

		// COMPLETO, ELIMINADO, VERSION_EXP and NUMFIRCOM are fixed at 0 and ULTACTFEC takes the
		// database clock, so only twelve values are bound, in the order of the datos array.
		String SQL = "INSERT INTO " +
				"ALMACENEXP (" +
				"ID, IDENI_EXP, VERNTI, FECHAAPERTURAEXPED, CLASIFICACION, " +
				"IDESTADO, NOMBRESI, COMPLETO, RETO, RESPUESTA, ELIMINADO, " +
				"VERSION_EXP, ULTACTPRO, ULTACTUSU, ULTACTFEC, TEXTOLIBREDESCRIP, NUMFIRCOM) VALUES " +
				"(?, ?, ?, ?, ?, " +
				"?, ?, 0, ?, ?, 0, " +
				"0, ?, ?, SYSTIMESTAMP, ?, 0)";
	
		// One row per additional metadatum, keyed by both the internal id and the ENI identifier.
		String SQLma = "INSERT INTO EXP_METADATOS_ADICIONALES (IDEXP, IDEXP_ENI, CLAVE, VALOR) VALUES (?, ?, ?, ?)";
		// NUMORD keeps the position of each organ in the request array, starting at 1.
		String SQLoe = "INSERT INTO EXP_ORGANO (cod_unidad, idexp, numord) VALUES (?, ?, ?)";
		String SQLInt="INSERT INTO EXP_INTERESADO (IDINTERESADO, IDEXP) VALUES (?,?)";
		
		// The authenticated system is stored as owner (NOMBRESI) and as last actor for both
		// process and user.
		String nombreSI=autenticacion.getSistema();
		
		//Campo TEXTOLIBREDESCRIP
		String descripcion=null;
		// Takes the value of the metadatum named eEMGDE5, compared without case, as the free
		// description; if several match the last one wins, and if none match the column stays
		// null.
		if ((MetadatosAdicionales!=null) && (MetadatosAdicionales.getMetadatoAdicional()!=null)){
			for (int i=0; i<MetadatosAdicionales.getMetadatoAdicional().length; i++){
				if (("eEMGDE5".equalsIgnoreCase(MetadatosAdicionales.getMetadatoAdicional()[i].getNombre()))){
					descripcion=MetadatosAdicionales.getMetadatoAdicional()[i].getValor();
				}
			}
		}
		try {
			
			con = conexiones.getConexion();
			con.empezarTransaccion();
			
			//Consiguiendo el IDSGIFE
			beanId=con.consultaSql(SQLid);
			// If the sequence returns no row, idSGIFE stays null and that null is bound as ID and
			// as IDEXP in the child rows.
			if (beanId.getNumeroFilas()>0)
				idSGIFE=beanId.getValor("IDENT",0);
			
			// Every new case file starts in state E01, whatever the request contains.
			Object[] datos = {
				idSGIFE,				//ID, 
				Metadatos.getIdentificador(), 	//IDENI_EXP, 
				Metadatos.getVersionNTI(), 		//VERNTI, 
				Metadatos.getFechaExpediente(),	//FECHAAPERTURAEXPED
				Metadatos.getClasificacion(), 	//CLASIFICACION, 
				EnumEstadoExpediente._E01, 		//IDESTADO, 
				nombreSI,							//NOMBRESI, 
				reto,							//RETO,
				respuesta,						//RESPUESTA
				nombreSI,							//ULTACTPRO,
				nombreSI,							//ULTACTUSU,
				descripcion						//TEXTOLIBREDESCRIP,
			};

			res = con.modificacionSql(SQL, datos);
			
			resMa = 0;
			if (MetadatosAdicionales!=null){
				TipoMetadatoAdicional[] tmas = MetadatosAdicionales.getMetadatoAdicional();
				if (tmas!=null){
					for (int i=0; i<tmas.length;i++){
						Object[] datosma={
								idSGIFE, 
								Metadatos.getIdentificador(),
								tmas[i].getNombre(),
								tmas[i].getValor()								
						};
						// Debug trace of the four bound values; the cast to String fits because
						// each value is a String.
						if (debug){
							log("Añadir Metadado Adicional Expediente: ");
							for (int j=0; j<4; j++)
								log("          "+j+".-"+(String)datosma[j]);
							
						}
						resMa+=con.modificacionSql(SQLma, datosma);					
					}
				}
			}
			
			resOe = 0;
			// The organ array is read without a null check, so a request must carry at least an
			// empty array; NUMORD is i+1, so the first organ is 1.
			for (int i=0; i< Metadatos.getOrgano().length; i++){
				Object[] datosoe={
								Metadatos.getOrgano()[i],
								idSGIFE, 								
								i+1
				};
				resOe += con.modificacionSql(SQLoe, datosoe);
			}
			
			// Interested parties are optional: a null array writes no EXP_INTERESADO rows.
			if (Metadatos.getInteresado()!=null)
				for (int i=0; i<Metadatos.getInteresado().length; i++){
					Object[] datosi={
							Metadatos.getInteresado()[i],
							idSGIFE
					};
					resInt+=con.modificacionSql(SQLInt,datosi);
				}
			
			// The rows are committed before the XML is built, so a failure while writing EXP_XML
			// leaves the case file in place; grabarXMLenExpediente logs such failures and returns
			// false rather than throwing.
			con.finalizarTransaccion(true);

			grabarXMLenExpediente(con, Metadatos.getIdentificador(),
					eu.generarXMLExpediente(Metadatos.getIdentificador(),
							autenticacion.getSistema(), true, false));

			log("Creacion Expediente: " + Metadatos.getIdentificador());
			log("    Registros Expediente: " + res);
			log("    Registros MetadatosAdicionales: " + resMa);
			log("    Registros EXP_ORGANO: " + resOe);
			log("    Registros EXP_INTERESADO: " + resInt);
		} catch (SQLException e) {
			
			// The rollback is attempted on the same connection; a failing rollback is ignored so
			// the original SQLException reaches the caller.
			logerr("ORACLE: GrabaExpedienteNuevo() - Exception: " + e.getMessage() + ". Error al crear Expediente ENI");
			
			try {
				if (con!=null)
					con.finalizarTransaccion(false);
			} catch (SQLException e1) {
				
			}
			throw e;
		} finally {
			conexiones.releaseConnection(con);
		}

		// Returns the internal id as text, or null when the sequence returned nothing.
		return idSGIFE;
	}

	
	
	/**
	 * Comprueba si existe un expediente con el identificador ENI indicado
	 *
	 * @param identificador
	 * @return true si existe; false si no existe o hay error
	 */
	public boolean ExisteExpedienteByIDENI(String identificador) {

		SiaBD con = null;
		boolean existeExp=false;
		
		// Any exception, including a failure to get a connection, is logged and reported as false,
		// the same answer as for a missing case file.
		try {
			String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=?";
			
			con=conexiones.getConexion();
			BeanDatos uds=con.consultaSql(sql, new String[] {identificador});
			
			if (uds!=null && uds.getFilas().size()>0)
				existeExp=true;
			
		} catch (Exception e) {

			logerr("ExisteExpedienteByIDENI: Error al comprobar si existe un id de ENI"+e.getMessage());

		} finally {
			conexiones.releaseConnection(con);
		}

		return existeExp;
	}

	

	/**
	 * Lee el metadato identificador y devuelve el idexp correspondiente
	 *
	 * @param identificador
	 * @param version version buscada; si no es mayor que 0 se toma la actual
	 * @return el expediente con su version, o null si no se encuentra
	 */
	public ExpVersion getIDExpedienteByIDENI(String identificador, int version) {

		SiaBD con = null;
		long idExp=-1;
		ExpVersion ev = null;
		// A positive version looks for that exact version, first as the current row of ALMACENEXP
		// and then in the history; zero or less returns the current row with its stored version.
		if (version>0) {
			try {
				String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=? and VERSION_EXP=?";
				String sqlHist="SELECT ID FROM EXP_HISTORICO_EXPEDIENTES WHERE IDENI_EXP=? and VERSION_EXP=?";
				
				con=conexiones.getConexion();
				BeanDatos uds=con.consultaSql(sql, new Object[] {identificador, new Integer(version)});
				
				if (uds!=null && uds.getFilas().size()>0) {				
					idExp=new Long(uds.getValor("ID", 0));
					// The third argument labels where the row was found; the current-row case
					// passes ALMACENDOCS and the history case EXP_HISTORICO_EXPEDIENTES, so
					// callers that test the label must use these exact strings.
					ev = new ExpVersion(idExp, version, "ALMACENDOCS");
				}
				else {
					//Miramos a ver si el expediente está en el historico					
					uds=con.consultaSql(sqlHist, new Object[] {identificador, new Integer(version)});
					if (uds!=null && uds.getFilas().size()>0) {
						// For a historical version the id is the history row's own ID (a SEQ_EXP
						// value given by insertarHistoricoExpedientes), not the ALMACENEXP_ID it
						// was copied from.
						idExp=new Long(uds.getValor("ID", 0));
						ev = new ExpVersion(idExp, version, "EXP_HISTORICO_EXPEDIENTES");
					}
					else {
						logerr("El expediente [" + identificador + "] version ["+version +"] no esta en ALMACENEXP ni en EXP_HISTORICO_EXPEDIENTE");
					}
				}
			} catch (Exception e) {
	
				// Errors are only logged; the caller receives null, as when nothing matches.
				logerr("getIDExpedienteByIDENI: Error al comprobar si existe un id de ENI "+e.getMessage());
	
			} finally {
				conexiones.releaseConnection(con);
			}
		}
		else {
			try {
				String sql="SELECT ID, VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP=?";
				
				con=conexiones.getConexion();
				BeanDatos uds=con.consultaSql(sql, new Object[] {identificador});
				
				if (uds!=null && uds.getFilas().size()>0) {				
					idExp=new Long(uds.getValor("ID", 0));
					// VERSION_EXP is parsed from its text form; a non-numeric value raises an
					// exception that the catch turns into a null result.
					int laVer = new Integer(uds.getValor("VERSION_EXP", 0));
					ev = new ExpVersion(idExp, laVer, "ALMACENDOCS");
				}
			} catch (Exception e) {
	
				logerr("getIDExpedienteByIDENI: Error al comprobar si existe un id de ENI " + e.getMessage());
	
			} finally {
				conexiones.releaseConnection(con);
			}
		}
		
		return ev;
	}

	
	
	/**
	 * Lee el metadato identificador y devuelve el idexp correspondiente
	 *
	 * @param identificador
	 * @return el idexp, o -1 si no se encuentra
	 */
	public long getIDExpedienteByIDENI(String identificador) {

		SiaBD con = null;
		long idExp=-1;
		// Only the first matching row is used; errors and missing rows both yield -1.
		try {
			String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=?";
			
			con=conexiones.getConexion();
			BeanDatos uds=con.consultaSql(sql, new String[] {identificador});
			
			if (uds!=null && uds.getFilas().size()>0) {				
				idExp=new Long(uds.getValor("ID", 0));
			}
		} catch (Exception e) {

			logerr("getIDExpedienteByIDENI: Error al comprobar si existe un id de ENI "+e.getMessage());

		} finally {
			conexiones.releaseConnection(con);
		}

		return idExp;
	}

	
	
	/**
	 * Lee el metadato identificador y devuelve el idexp correspondiente
	 *
	 * @param identificador
	 * @return el idexp, o -1 si no se encuentra
	 */
	public long getCodExpedienteByIDENI(String identificador) {
		// Same lookup as getIDExpedienteByIDENI(String): internal id, or -1 when not found or on
		// error.
		return (getIDExpedienteByIDENI(identificador));
	}

	/**
	 * Links a stored document to a case file, at its root or inside a folder given in ruta. It
	 * checks both permissions, the folder, duplicates and the closed state, hashes the document
	 * content, inserts the index row with the next order number, writes history, raises the
	 * version and regenerates the XML.
	 */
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
		// The system name also serves as user, so ULTACTPRO and ULTACTUSU both receive it.
		String usuario = sistema;
		
		log ("INICIO Vinculaci\u00f3n Documento a Expediente: ");
		log ("Parametros: identificadorExpediente["+identificadorExpediente+"] identificadorDocumento ["+identificadorDocumento+"] ruta ["+ruta+"]");
		
		// Permiso 3 - Vincular doc a un expediente
		if ( ! sistemaTienePermisoDocumento(3,sistema, identificadorDocumento ) ) {
			// The document check comes first: the caller must own the document or hold a grant for
			// it in PERMISOS.
			logerr ("El sistema ["+sistema+"] no es el propietario ni tiene permisos para vincular el documento ["+identificadorDocumento+"] al expediente ["+ identificadorExpediente+"]");
			throw new SQLException ("El sistema ["+sistema+"] no es el propietario ni tiene permisos para vincular el documento ["+identificadorDocumento+"] al expediente ["+ identificadorExpediente+"]");
		}
		// The permission number passed here is not consulted by sistemaTienePermisoExpediente;
		// owners, grantees in EXP_PERMISOS and one fixed system name all pass.
		if ( ! sistemaTienePermisoExpediente(2, sistema, identificadorExpediente) ) {
			logerr ("El sistema ["+sistema+"] no esta autorizado a modificar el expediente ["+ identificadorExpediente+"]");
			throw new SQLException ("El sistema ["+sistema+"] no esta autorizado a modificar el expediente ["+ identificadorExpediente+"]");
		}
		
				
		// ruta carries a numeric folder id. Null leaves 0 (root); text such as abc raises
		// NumberFormatException and also falls back to 0, and the message then shows 0 rather than
		// the rejected text.
		try {
			// 1.- Validación del identificador de carpeta
			if ( ruta != null )
				idCarpeta = new Long(ruta);
		} catch (NumberFormatException nfe) {
			idCarpeta = 0;
			logerr ("VincularDocumento: El identificador de carpeta [" + idCarpeta + "] no es valido en la ruta [" + ruta + "]");
	
		}
		
		
		// When the folder id does not belong to this case file, ec stays null; the case file id is
		// then taken from the ENI identifier and idCarpeta is still used as the parent below.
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

		
		// Duplicates are judged per place: the same document may be linked once at the root and
		// once in each folder, but not twice in the same place.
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
		// Picks the newest stored version of the document that is not listed in DOCSELIMINADOS;
		// only the first row is read.
		String sql = "SELECT ID, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI=? and UUID NOT IN (SELECT UUID FROM DOCSELIMINADOS) ORDER BY fechaentrada DESC";
		String sqlInsert = "INSERT INTO EXP_DOCUMENTO_INDIZADO (ID, IDEXP_TOP, IDEXP_TOP_ENI, IDDOC_ENI, IDCARPETA_PADRE, VALORHUELLA, FUNCIONRESUMEN, FECHAINSERCION)" +
				"VALUES ( ?, ?, ?, ?, ?, ?, ?, SYSDATE )";
		// The new index row is inserted without ORDENDOCEXPED, so it does not affect this MAX;
		// with existing orders 1, 2 and 3 the query returns 4.
		String sqlSelectOrden = "SELECT MAX(ORDENDOCEXPED) + 1 ULTIMO FROM EXP_DOCUMENTO_INDIZADO WHERE idexp_top = ?";
		String sqlUpdateOrden = "UPDATE EXP_DOCUMENTO_INDIZADO SET ORDENDOCEXPED = ? WHERE ID = ?";
		// The version is bound from Java, one more than the value read before the insert, instead
		// of being computed in SQL as actualizarVersionExpediente does.
		String sqlUpdateVersion = "UPDATE ALMACENEXP SET VERSION_EXP = ?, ULTACTPRO = ?, ULTACTUSU = ?, ULTACTFEC = ? WHERE IDENI_EXP = ?";
		
		BeanDatos uds = null; 
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( new Date() );


		try {
			con = conexiones.getConexion();

			// Antes de vincular compruebo que el expediente no esté cerrado (E02)
			log("Pregunto el estado del expediente: " + sqlEstado);
			// Reads the state and current version; if the case file row is missing, the state
			// stays null and the version stays -1.
			uds = con.consultaSql(sqlEstado, new String[]{ identificadorExpediente });
			if ( ( uds != null ) && ( uds.getFilas().size() > 0 ) ) {
				idEstadoExpediente = uds.getValor("IDESTADO", 0);
				versionExpediente = new Integer( uds.getValor("VERSION_EXP", 0)); 
			}
			// A case file in state E02 (closed) accepts no new documents; every other state passes
			// this check.
			if ( ( idEstadoExpediente!= null ) && ( idEstadoExpediente.equals( EnumEstadoExpediente._E02) ) ) {
				logerr("El expediente ["  + identificadorExpediente + "] est\u00e1 CERRADO. No se le pueden vincular documentos");
				throw new SQLException ("El expediente [" + identificadorExpediente + "] est\u00e1 CERRADO. No se le pueden vincular documentos");
			}
			
			try {
				// Recupero el BLOB de documento de la BBDD en virtud del id de ENI pasado por el web service
				uds = con.consultaSql(sql, new String[] { identificadorDocumento });
				// If no document row matches, documento stays null and the lines that follow fail;
				// the inner catch turns any such failure into SQLException.
				if ((uds != null) && (uds.getFilas().size() > 0)) {
					
					idDoc = new Long( uds.getValor("ID", 0) );
					dbBlob = uds.getValorBLOB("DOCUMENTO", 0);
					documento = dbBlob.getBytes(1, (int)dbBlob.length());
				}
			log("documento: " + new String( documento ));
				// Parses the stored bytes as an ENI document to reach its content, whose type
				// decides how it is hashed.
				eniDoc = ENIUtil.getEniDocumento(documento );
				eniCont = eniDoc.getContenido();
				byte[] contenidoCDATA = null;
				
				// Tipo de contenido: 0 = XML, 1 = binario
				elTipo = eniCont.getType();
				// Type 0 is XML content. A CDATA block is encoded as UTF-8 and parsed into a DOM
				// whose top-level nodes are hashed; without CDATA, the DatosXML node list is used
				// directly.
				if (elTipo == 0 ) {
					contenidoCDATA = eniCont.getCdata() == null ? null : eniCont.getCdata().getBytes("UTF-8");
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
					// Type 1 is binary content, held as base64 text; a missing value is rejected
					// here because it cannot be hashed.
					eniContB64 = eniCont.getValorBinario();
					if ( eniContB64 == null ) {
						logerr("vinculaDocExp: El documento es binario, pero el contenido eniContB64 es null");
						throw new SQLException("Error al recuperar BLOB documento de la b.d.: el eniContB64 es null ");	
					}
				}
				    // Debug dump of the recovered content, node by node; it only writes to the
				    // log.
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
			
			// XML content is hashed with SHA-256 after canonical XML with comments; binary content
			// is hashed as the UTF-8 bytes of its base64 text, not the decoded bytes, so a value
			// QUJD is hashed as four characters.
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
				// Any type other than 0 or 1 stops the link before anything is written.
				logerr("El contenido binario del documento NO es de un tipo valido");
				throw new SQLException ("El contenido del documento [" + identificadorDocumento + "] no es de un tipo v\u00e1lido");
			}
			
			// The binary digest is stored as base64; a 32-byte SHA-256 value becomes a
			// 44-character string.
			elHashString = new String(Base64.encodeBase64(elHash), Charset.forName("US-ASCII"));
			log("Cadena Hash para insertar en la b.d.: [" + elHashString + "]");
			
			// idDoc now receives the new index row id from SEQ_EXP, replacing the ALMACENDOCS id
			// read earlier; the check below only rejects a non-positive value.
			uds = con.consultaSql( SQLid );
			if ( uds.getNumeroFilas() > 0 )
				idDoc = new Long(uds.getValor("IDENT", 0 ));
			
			if ( idDoc <= 0 ) {
				logerr("Vinculaci\u00f3n Documento a Expediente: ");
				logerr("NO SE HA PODIDO EXTRAER EL ID DE DOCUMENTO INDIZADO DE LA SECUENCIA");
				throw new SQLException("vinculaDocExp: NO SE HA PODIDO EXTRAER EL ID DE DOCUMENTO INDIZADO DE LA SECUENCIA");
			}
			// The parent folder is bound as null at the root, and the algorithm URI goes into
			// FUNCIONRESUMEN next to the hash.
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
					// A null or non-numeric MAX, which happens for the first document of a case
					// file, becomes order 1, as does any result of zero or less.
					intOrden = new Integer(uds.getValor("ULTIMO", 0));
				} catch ( NumberFormatException nfe ) { intOrden = 1;	}
			}
			if  (( intOrden == null) || (intOrden <= 0 )) {
				intOrden = 1;
			}
			log("Antes de ejecutar: [" + sqlUpdateOrden + "] " + intOrden + ", " + idDoc);
			Object datosUp[] = new Object[] { intOrden, idDoc };
			// The order is written onto the row just inserted, found by its new id.
			resUp = con.modificacionSqlSinCast( sqlUpdateOrden, datosUp );
			
			// Actualizo número de versión expediente
			log("Antes de ejecutar: " + sqlUpdateVersion );
			// The history row is written next, before the version update, so it keeps the version
			// that did not yet contain this document.
			versionExpediente++;
			// Action code 4 and entity code 5 mark this history row; the reason text names the
			// linked document.
			insertarHistoricoExpedientes ( con, identificadorExpediente,"Vincular Documento " + identificadorDocumento, sistema, usuario, 4, 5 );
			
			// ULTACTFEC here comes from the Java clock, while the other operations use the
			// database clock.
			Object [] datosUpv = new Object[] { versionExpediente, sistema, usuario, new Date(), identificadorExpediente } ;
			// insertarHistoricoExpedientes may replace a closed connection with a new one of its
			// own, so the connection is checked and renewed before the update.
			if ( con.estaConectado() ) {
				log("Conexion SQL sigue abierta");
			} else {
				log("Conexion SQL desconectada, la creo de nuevo");
				con = conexiones.getConexion();
			}
			// After the version update the XML is regenerated and written through the same
			// connection.
			resUpv = con.modificacionSqlSinCast(sqlUpdateVersion, datosUpv);

			// Actualizo almacén expedientes
			grabarXMLenExpediente ( con, identificadorExpediente, eu.generarXMLExpediente(identificadorExpediente, sistema, true, false ) );
	
			
			// Devuelvo el resultado
			log("Antes de crear el objeto de salida");
			// The result always reports state E01, whatever state the case file holds, with the
			// new version and the current time.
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
			// Any failure in the main block is rewrapped as SQLException with the original as
			// cause; no rollback is issued here.
			throw new SQLException("Error vincular documento a expediente " + e.getMessage(), e);
		} finally {
			conexiones.releaseConnection(con);
		}
		return elResultado;

	}

	// Copia los metadatos adicionales actuales del expediente al histórico
	public boolean insertarHistoricoMAdicionales(SiaBD con, String identificadorExpediente, String motivo, String sistema, String usuario) throws SQLException {
		// Los valores se pasan como parámetros de la sentencia
		String sql = "INSERT INTO EXP_HISTORICO_MADIC (ID, ULTACTUSU, ULTACTPRO, ULTACTFEC, ID_TIPO_ACT, IDENI_EXP, ALMACENEXP_ID, CLAVE, VALOR) (SELECT SEQ_EXP.NEXTVAL, ?, ?"
				+ ", SYSTIMESTAMP, 3, IDEXP_ENI, IDEXP, CLAVE, VALOR FROM EXP_METADATOS_ADICIONALES WHERE IDEXP_ENI=?"
				+ ")";
		// INSERT ... SELECT copies every additional metadatum of the case file into the history
		// with a new SEQ_EXP id, action type 3 and the database time. sistema is bound as both
		// user and process, so usuario and motivo are not stored. Returns true when at least one
		// row was copied, so a case file without additional metadata yields false. The statement
		// is closed in the finally block.
		PreparedStatement pstm = con.getConexionInterna().prepareStatement(sql);
		try {
			pstm.setString(1, sistema);
			pstm.setString(2, sistema);
			pstm.setString(3, identificadorExpediente);
			return pstm.executeUpdate() > 0;
		} finally {
			pstm.close();
		}
	}
	
	/**
	 * Copies the current ALMACENEXP row of a case file into EXP_HISTORICO_EXPEDIENTES, tagged with
	 * an action code, an entity code and a reason. Callers invoke it before changing the row, so
	 * the copy keeps the prior version. Returns the inserted row count, or -1 when no current row
	 * exists.
	 */
	public int insertarHistoricoExpedientes(SiaBD con, String identificadorExpediente, String motivo, String sistema, String usuario, int tipo_accion, int tipo_entidad ) throws SQLException {
		ENIUtil eu = new ENIUtil();
		ModeloHistoricoExpediente m = new ModeloHistoricoExpediente();
		int elResultado = -1;
		Connection mycon = null;
		PreparedStatement pstm2=null; 
		PreparedStatement pstm=null ;
		

		
		// A null or empty identifier is rejected before any database access.
		if ((identificadorExpediente==null)||(identificadorExpediente.isEmpty()))
			throw new SQLException("InsertarHistoricoExpedientes: El IDExpediente no puede ser nulo");
		
		String sqlSelect = "SELECT ID, IDENI_EXP, EXP_XML, VERNTI, FECHAAPERTURAEXPED," +
				"CLASIFICACION, IDESTADO, NUMFIRCOM, ULTACTPRO, ULTACTUSU, ULTACTFEC," +
				"NOMBRESI, VERSION_EXP " +
				"FROM ALMACENEXP WHERE IDENI_EXP = ?";
		// ID takes SEQ_EXP.NEXTVAL inside the statement, so only fifteen values are bound, in the
		// column order listed.
		String sqlInsert = "INSERT INTO EXP_HISTORICO_EXPEDIENTES (ALMACENEXP_ID, CLASIFICACION, EXP_XML, FECHAAPERTEXPED," +
				"             ID,  IDENI_EXP, IDESTADO, ID_TIPO_ACT, MOTIVO_ACT, NOMBRESI, NUMFIRCOM, ULTACTFEC, ULTACTPRO, ULTACTUSU, VERNTI, VERSION_EXP) " +
				" VALUES (      ?,            ?,           ?,          ?,        SEQ_EXP.NEXTVAL,       ?,        ?,          ?,          ?,         ?,         ?,         ?,        ?,        ?,        ?,          ?  ) " ;
		GregorianCalendar cal = new GregorianCalendar();
		Date now = new Date();
		cal.setTime( now );
		
		try {
			// The caller's connection is reused while it is connected, so the history row joins
			// the caller's transaction; otherwise a new connection is obtained here.
			if ( ( con == null ) || ( ! con.estaConectado() ) ) 
				con = conexiones.getConexion();
			
			mycon = con.getConexionInterna();
			pstm=mycon.prepareStatement( sqlSelect );
			pstm.setString(1, identificadorExpediente);
			ResultSet rs = pstm.executeQuery();
			// Only the first matching row is copied; with no row, m keeps no identifier and the
			// insert below is skipped.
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
				// The action time is now; ULTACTPRO and ULTACTUSU both take sistema, so the
				// usuario argument is not stored.
				m.setUltActFec(new Date());
				m.setUltActPro(sistema);
				m.setUltActUsu(sistema);
				m.setMotivo(motivo);
			}
			rs.close();
			pstm.close();
		} catch (SQLException e ) {
			// Select failures are rethrown as SQLException carrying the cause of the original
			// exception.
			e.printStackTrace();
			logerr("InsertarHistoricoExpedientes: error al ejecutar SELECT: [" + sqlSelect + "]");
			throw new SQLException("InsertarHistoricoExpedientes: error al ejecutar SELECT " + e.getLocalizedMessage(), e.getCause());		
		}
		
		try {
			if ( (m.getIdentificadorExpediente()!=null)&&(!m.getIdentificadorExpediente().isEmpty()) ) {
				
				pstm2 = mycon.prepareStatement(sqlInsert);
				
				pstm2.setInt(1, m.getAlmacenExpId());
				pstm2.setString(2, m.getClasificacion());

				// When the case file has no stored XML yet, one is generated for the copy with
				// both ENIUtil flags false; otherwise the stored blob is copied as it is.
				if ( m.getExpXML() == null ) 
					pstm2.setBytes(3, eu.generarXMLExpediente(identificadorExpediente, sistema, false, false));
				else 
					pstm2.setBlob(3, m.getExpXML() );
				// The opening date is dereferenced without a check, so the current row must have
				// FECHAAPERTURAEXPED.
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
			// Returns 1 for one copied row, or -1 when the select found no current row.
			return elResultado;		
		} catch (Exception e) {
			e.printStackTrace();
			logerr("InsertarHistoricoExpedientes: error al ejecutar INSERT [" + sqlInsert + "]");
			throw new SQLException("InsertarHistoricoExpedientes: error al ejecutar INSERT", e.getCause());			
		} 
	}

	/**
	 * Saca el documento del &iacute;ndice del expediente: pasa la versi&oacute;n al hist&oacute;rico,
	 * sube la versi&oacute;n y vuelve a firmar el XML con la clave del sistema propietario.
	 */
	public void desVinculaDocExp(String identificadorDocumento,
			String identificadorExpediente) throws SQLException {
		// Takes the case file from the document's index by deleting its EXP_DOCUMENTO_INDIZADO
		// row, then writes history, raises the version and regenerates the XML, all under one
		// transaction.
		SiaBD con = this.conexiones.getConexion();
		try {
			// The owning system is read first and used for everything that follows, so history,
			// version and XML record the owner, not a caller.
			BeanDatos bd = con.consultaSql("SELECT NOMBRESI FROM ALMACENEXP WHERE IDENI_EXP = ?", new Object[] { identificadorExpediente });
			if (bd == null || bd.getFilas().size() == 0) {
				throw new SQLException("No existe el expediente [" + identificadorExpediente + "]");
			}
			String sistema = bd.getValor("NOMBRESI", 0);
			// The transaction starts only after the owner lookup; the history row (action 2,
			// entity 1) is written before the delete, so it keeps the version that still lists the
			// document.
			con.empezarTransaccion();
			insertarHistoricoExpedientes(con, identificadorExpediente, "Desvinculacion documento " + identificadorDocumento, sistema, sistema, 2, 1);
			PreparedStatement ps = con.getConexionInterna().prepareStatement("DELETE FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI = ? AND IDDOC_ENI = ?");
			ps.setString(1, identificadorExpediente);
			ps.setString(2, identificadorDocumento);
			int n = ps.executeUpdate();
			ps.close();
			// A link that does not exist raises here; the catch rolls back, so the history row
			// written above is discarded too.
			if (n == 0) {
				throw new SQLException("El documento [" + identificadorDocumento + "] no esta en el expediente [" + identificadorExpediente + "]");
			}
			actualizarVersionExpediente(con, identificadorExpediente, new AutenticacionSGIFE(sistema, sistema));
			// The XML is written before the commit, inside the same transaction when the
			// connection is still connected.
			grabarXMLenExpediente(con, identificadorExpediente, new ENIUtil().generarXMLExpediente(identificadorExpediente, sistema, true, false));
			con.finalizarTransaccion(true);
		} catch (SIAException e) {
			// A SIAException from generating the XML rolls back the whole change and reaches the
			// caller as SQLException.
			con.finalizarTransaccion(false);
			throw new SQLException(e.getMessage(), e);
		} catch (SQLException e) {
			con.finalizarTransaccion(false);
			throw e;
		} finally {
			this.conexiones.releaseConnection(con);
		}
	}

	/**
	 * Answers whether a system may act on a case file: a fixed system name, the owner in
	 * ALMACENEXP, or a system listed in EXP_PERMISOS for the internal id. The permiso argument is
	 * not read.
	 */
	public boolean sistemaTienePermisoExpediente (int permiso, String sistema, String identificadorExpediente) {
		SiaBD con = null;
		BeanDatos uds = null;
		
		// This one system name is accepted without any database query.
		if ( "2KVISIGA".equals(sistema) ) 
			return true;
		try {
			
			String sql = "SELECT ID, NOMBRESI PROPIETARIO from  ALMACENEXP WHERE IDENI_EXP = ?";
			con = conexiones.getConexion();
			uds = con.consultaSql(sql, new String[]{identificadorExpediente} );
			// Every row for the ENI identifier is checked, so any owner among duplicates grants
			// access.
			if ( (uds != null) && (uds.getFilas().size() > 0 ))  {
				for ( int i = 0; i < uds.getFilas().size(); i++ ) {
					if ( sistema.equals(uds.getValor("PROPIETARIO", i )))
						return true;		
				}
			}
			String sql2 = null;
			// Grants are keyed by the internal id, obtained by an inherited lookup and bound as
			// Integer.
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
			// Any exception is logged and denies access.
			logerr ( "Error al comprobar PERMISOS para el EXPEDIENTE [" + identificadorExpediente + "]");
			return false;
		} finally {
			conexiones.releaseConnection(con);
		}
	}

	private boolean sistemaTienePermisoDocumento (int permiso, String sistema, String identificadorDocumento) {
		SiaBD con = null;

		try {

			// The (+) outer join yields one row per grant, or one row with a null AUTORIZADO when
			// the document has none; true when the system is the owner or a grantee of any row,
			// across every stored version of the ENI identifier.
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
			// Errors deny the permission, so the link stops with an authorisation message.
			logerr("sistemaTienePermisoDocumento: Error al comprobar si existe un id de ENI" + e.getMessage());
			return false;
		} finally {
			conexiones.releaseConnection(con);
		}	
	}

	/**
	 * Comprueba si existe una documento en un expediente
	 *
	 * @param identificadorExpediente
	 * @param identificadorDocumento
	 *            identificadorENI del documento
	 * @param strCarpeta
	 * @return true con exito, false si hay error
	 */
	private boolean existeDocEnExp(String identificadorExpediente, String identificadorDocumento, String strCarpeta) {
		SiaBD con = null;
		String sql = null;
		// Conjunto de datos aqui no necesitamos obtener nada
		BeanDatos uds = null;
		// With a folder the match requires that parent; without one only root rows, with a null
		// parent, count, so the two cases never see each other's links.
		if (strCarpeta != null && !strCarpeta.isEmpty())
			sql = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI=? AND IDDOC_ENI=? AND IDCARPETA_PADRE=?";
		else
			sql = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI=? AND IDDOC_ENI=? AND IDCARPETA_PADRE IS NULL";
		try {
			con = this.conexiones.getConexion();
			if (strCarpeta != null && !strCarpeta.isEmpty())
				uds = con.consultaSql(sql, new String[] { identificadorExpediente, identificadorDocumento, strCarpeta });
			else
				uds = con.consultaSql(sql, new String[] { identificadorExpediente, identificadorDocumento });

			if ((uds != null) && (uds.getFilas().size() > 0)) {
				return true;
			} else
				return false;

		} catch (Exception e) {
			// Errors are logged and reported as not present, which lets the caller go on with the
			// link.
			logerr("Error al comprobar si existe documento en Expediente" + e.getMessage());
			return false;
		} finally {
			this.conexiones.releaseConnection(con);
		}
	}

	/**
	 * Root-level check: passes no folder, so only links with a null parent match.
	 */
	private boolean existeDocEnExp(String identificadorExpediente, String identificadorDocumento) {
		return existeDocEnExp(identificadorExpediente, identificadorDocumento, null);
	}

    /**
     * Creates a folder at the root of a case file and returns its new id. The folder row, history
     * and version bump are committed together; the XML is regenerated after the commit.
     */
    public String crearCarpetaEnExpediente(long idExp, AutenticacionSGIFE autenticacion,
            String identificadorExpediente, String nombreCarpeta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();
        int res = 0;

        // Both the internal id and the ENI identifier are required; either missing raises
        // SQLException before the permission check.
        if ((idExp <= 0)
                || ((identificadorExpediente == null) || (identificadorExpediente.isEmpty()))) {
            throw new SQLException("CrearCarpetaEnExpediente: Identificador Expediente es nulo o cero: " + idExp + " "
                    + identificadorExpediente);
        } else {
            //Comprobamos el permiso del sistema
            if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
                throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                        + identificadorExpediente + "]");

            String idCarpeta = null;
            BeanDatos beanId = new BeanDatos();
            String elNombre = null;

            // Folder ids come from SEQ_EXP, the sequence that also numbers case files, index rows
            // and history rows.
            String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

            String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                    + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, FECHAINSERCION) VALUES (?, ?, ?, ?, ?)";

            String sqlUpdateVersion = "UPDATE ALMACENEXP SET "
                    + "VERSION_EXP = (SELECT VERSION_EXP + 1 FROM ALMACENEXP WHERE IDENI_EXP = ?), "
                    + "ULTACTPRO = ?, ULTACTUSU = ?, " + "ULTACTFEC = SYSTIMESTAMP " + "WHERE IDENI_EXP = ?";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                // If the sequence returns no row, idCarpeta stays null and a null id is bound.
                beanId = con.consultaSql(SQLid);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    idCarpeta = beanId.getValor("IDENT", 0);
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de averiguar el identificador SGIFE");
                // Without a name the folder is named from the internal ids: case file 15 and
                // folder 230 give E15_C230.
                if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                    elNombre = nombreCarpeta;
                else
                    elNombre = "E" + idExp + "_C" + idCarpeta;

                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(new Date());
                // FECHAINSERCION comes from the Java clock.
                Timestamp ts = new Timestamp(cal.getTimeInMillis());

                Object[] datos = new Object[] { idCarpeta, elNombre, idExp, identificadorExpediente, ts };
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Antes de pedir la conexion");
                Connection myCon = con.getConexionInterna();
                // The insert binds the folder id as text and the case file id as a long.
                PreparedStatement pstm = myCon.prepareStatement(SQLcarp);
                pstm.setString(1, idCarpeta);
                pstm.setString(2, elNombre);
                pstm.setLong(3, idExp);
                pstm.setString(4, identificadorExpediente);
                pstm.setTimestamp(5, ts);
                res = pstm.executeUpdate();
                pstm.close();
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de ejecutar la insercion");

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Carpeta " + elNombre, autenticacion
                        .getSistema(), autenticacion.getSistema(), 7, 5);
                // The history row was written before the version bump, so it keeps the version
                // without this folder.
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a insertarHistoricoExpedientes");
                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a actualizarVersionExpediente");

                // Commits folder, history and version together; the XML written next uses the same
                // connection when it is still connected.
                con.finalizarTransaccion(true);

                //Generamos el XML  y lo grabamos en el directorio
                grabarXMLenExpediente(con, identificadorExpediente, eu.generarXMLExpediente(identificadorExpediente,
                        autenticacion.getSistema(), true, false));
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a grabarXMLenExpediente");

                log("Creacion Carpeta en Expediente: ");
                log("    Expediente: " + idExp);
                log("    Expediente ENI: " + identificadorExpediente);
                log("    Carpeta: " + idCarpeta);
                log("    Nombre:" + elNombre);
                log("    Registros: " + res);
            } catch (SQLException e) {
                // Rolls back, ignoring a failing rollback, and rethrows the original exception;
                // the cleared idCarpeta is not returned on this path.
                logerr("ORACLE: crearCarpetaEnExpediente() - Exception: " + e.getMessage()
                        + ". Error al crear Carpeta en Expediente ENI");
                idCarpeta = null;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            return idCarpeta;
        }
    }

	/**
	 * Busca una carpeta dentro de un expediente.
	 *
	 * @return la carpeta encontrada, o null si no existe o hay error
	 */
	public ExpedienteCarpeta existeCarpetaEnExpediente(String identificadorExpediente, long identificadorCarpeta) {
		SiaBD con = null;

		String sqlExp;
		String idCarpeta = null;
		String idCP = null;
		ExpedienteCarpeta ec = null;
		try {
			idCP = new Long(identificadorCarpeta).toString();
		} catch (Exception e) {
			logerr("Error al convertir idCarpeta a long [" + idCarpeta + "] " + e.getMessage());
		}

		// Zero means no folder, so null is returned without a query; a long always converts, so
		// idCP is never null here.
		if ((idCP == null) || (idCP.equals("0")))
			return ec;

		try {

			// The join matches the folder only when it belongs to the case file with that ENI
			// identifier, at any depth.
			sqlExp = "select e.id IDEXP, e.ideni_exp IDENIEXP, c.idcarpeta IDCARPETA, c.nombrecarpeta NOMBRECARPETA from almacenexp e, exp_carpeta_indizada c where c.idexp_top=e.id and e.ideni_exp = ? and c.idcarpeta = ?";
			con = this.conexiones.getConexion();

			BeanDatos uds = con.consultaSql(sqlExp, new String[] { identificadorExpediente, idCP });

			if ((uds != null) && (uds.getFilas().size() > 0)) {
				ec = new ExpedienteCarpeta();
				ec.setIdCarpeta(new Long(uds.getValor("IDCARPETA", 0)));
				ec.setIdENIExp(uds.getValor("IDENIEXP", 0));
				ec.setIdExp(new Long(uds.getValor("IDEXP", 0)));
				ec.setNombreCarpeta(uds.getValor("NOMBRECARPETA", 0));
			}
		} catch (Exception e) {
			// Errors are logged and give null, the same as a folder that is not in the case file.
			logerr("existeCarpetaEnExpediente: Error al comprobar si existe un id de ENI" + e.getMessage());
		} finally {
			this.conexiones.releaseConnection(con);
		}
		return ec;
	}

	/**
	 * Creamos una carpeta dentro de otra carpeta existente en un expediente
	 *
	 * @param idExp
	 *            Identificador en la BBDD
	 * @param autenticacion
	 * @param idENIExp
	 *            Identificador ENI del Expediente
	 * @param idCarpetaPadre
	 *            Identificador de la carpeta padre
	 * @param nombreCarpetaPadre
	 * @param nombreCarpeta
	 *            Valor opcional con el nombre de la carpeta a crear.
	 * @return Identificador nuevo de la carpeta creada.
	 * @throws SQLException
	 * @throws SIAException
	 */
    public String crearCarpetaEnCarpeta(long idExp, AutenticacionSGIFE autenticacion, String idENIExp, long idCarpetaPadre,
            String nombreCarpetaPadre, String nombreCarpeta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();

        int res = 0;
        String idCarpeta = null;
        BeanDatos beanId = new BeanDatos();
        String elNombre = null;

        // Both ids are required; the parent folder id is stored as given without a lookup.
        if ((idExp <= 0)
                || ((idENIExp == null) || (idENIExp.isEmpty()))) {
            throw new SQLException("CrearCarpetaEnCarpeta: Identificador Expediente es nulo o cero: " + idExp + " "
                    + idENIExp);
        } else {
            //Comprobamos el permiso del sistema
            if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), idENIExp))
                throw new SIAException("CrearCarpetaEnCarpeta: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                        + idENIExp + "]");

            // The new folder id comes from the shared sequence.
            String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

            String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                    + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, IDCARPETA_PADRE, FECHAINSERCION) "
                    + "VALUES (?, ?, ?, ?, ?, ?)";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                beanId = con.consultaSql(SQLid);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    idCarpeta = beanId.getValor("IDENT", 0);

                // Naming: the given name; otherwise the parent name plus _C and the new id;
                // otherwise one built from the ids. Parent Informes and id 231 give Informes_C231;
                // no parent name, case file 15, parent 230 give E15_C230_C231.
                if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                    elNombre = nombreCarpeta;
                else {
                    if ((nombreCarpetaPadre != null) && (!nombreCarpetaPadre.isEmpty()))
                        elNombre = nombreCarpetaPadre + "_C" + idCarpeta;
                    else
                        elNombre = "E" + idExp + "_C" + idCarpetaPadre + "_C" + idCarpeta;
                }
                // FECHAINSERCION comes from the Java clock.
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(new Date());
                Timestamp ts = new Timestamp(cal.getTimeInMillis());

                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: antes de pedir conexion");
                Connection mycon = con.getConexionInterna();
                PreparedStatement pstm = mycon.prepareStatement(SQLcarp);
                pstm.setString(1, idCarpeta);
                pstm.setString(2, elNombre);
                pstm.setLong(3, idExp);
                pstm.setString(4, idENIExp);
                // The parent goes into IDCARPETA_PADRE, which is how the getters and the ZIP
                // builder find nested folders.
                pstm.setLong(5, idCarpetaPadre);
                pstm.setTimestamp(6, ts);
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: antes de ejecutar update");
                if (debug) {
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idCarpeta: " + idCarpeta);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: elNombre: " + elNombre);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idExp: " + idExp);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idENIExp: " + idENIExp);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idCarpetaPadre: " + idCarpetaPadre);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: ts: " + ts);
                }
                res = pstm.executeUpdate();
                pstm.close();

                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de insertar carpeta");

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, idENIExp, "Creacion Carpeta " + elNombre + " en la carpeta "
                        + idCarpetaPadre, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
                // History is written before the version bump, as in the other folder operations.
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de insertar historico");

                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, idENIExp, autenticacion);
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de actualizar versi\u00f3n expediente");

                //Generamos el XML al expediente
                con.finalizarTransaccion(true);
                // The XML is written after the commit; its result only changes the debug trace,
                // and the new id is returned either way.
                if (grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion
                        .getSistema(), true, false))) {
                    if (debug)
                        System.out.println("----------------------> crearCarpetaEnCarpeta: despues de grabar correctamente XML expediente");
                } else if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: el XML no se ha grabado bien");

                log("Creacion Carpeta en Carpeta: ");
                log("    Expediente: " + idExp);
                log("    Expediente ENI: " + idENIExp);
                log("    CarpetaPadre: " + idCarpetaPadre);
                log("    Carpeta: " + idCarpeta);
                log("    Nombre Carpeta:" + elNombre);
                log("    Registros: " + res);
            } catch (SQLException e) {
                // On failure everything in the transaction is rolled back and the exception is
                // rethrown.
                logerr("ORACLE: crearCarpetaEnExpediente() - Exception: " + e.getMessage()
                        + ". Error al crear Carpeta en Carpeta");
                idCarpeta = null;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            return idCarpeta;
        }
    }

    /**
     * Deletes an empty folder from a case file, then writes history, raises the version and
     * regenerates the XML.
     */
    public String borrarCarpetaExpediente(long idExp, AutenticacionSGIFE autenticacion, String idENIExp, long idCarpeta)
            throws SQLException, SIAException {
        SiaBD con = null;
        long laCarpeta = idCarpeta;
        int res = 0;
        BeanDatos beanId = new BeanDatos();

        // A null or empty ENI identifier raises SIAException without touching the database.
        if ((idENIExp != null) && (!idENIExp.isEmpty())) {
            // The folder id is concatenated into these queries as a number; the child checks look
            // at every row with that parent id.
            String SQLcarpetasHijas = "SELECT IDCARPETA FROM EXP_CARPETA_INDIZADA WHERE IDCARPETA_PADRE = " + idCarpeta;
            String SQLdocumentosHijos = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDCARPETA_PADRE = " + idCarpeta;
            String SQLExpedientesHijos = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDCARPETA_PADRE = "
                    + idCarpeta;
            String SQLBorra = "DELETE FROM EXP_CARPETA_INDIZADA WHERE IDCARPETA = ? AND IDEXP_TOP = ?";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                log("Borrado de  Carpeta SQL: [" + idCarpeta + "]");

                // A folder that still has subfolders, documents or indexed sub-files is refused;
                // the message names the first kind found and the transaction is rolled back.
                beanId = con.consultaSql(SQLcarpetasHijas);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException("La carpeta tiene carpetas hijas. No se puede borrar la carpeta.");

                beanId = con.consultaSql(SQLdocumentosHijos);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException("La carpeta tiene documentos hijos. No se puede borrar la carpeta.");

                beanId = con.consultaSql(SQLExpedientesHijos);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException(
                            "La carpeta tiene Expedientes Indizados hijos. No se puede borrar la carpeta.");

                // The delete also requires the case file's internal id; the affected row count is
                // only logged.
                res = con.modificacionSqlSinCast(SQLBorra, new Object[] { idCarpeta, idExp });

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, idENIExp, "Borrar Carpeta " + idCarpeta, autenticacion.getSistema(),
                        autenticacion.getSistema(), 2, 5);

                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, idENIExp, autenticacion);

                // Deletion, history and version are committed together; the XML is regenerated
                // afterwards.
                con.finalizarTransaccion(true);

                ENIUtil eu = new ENIUtil();
                grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion.getSistema(),
                        true, false));

                log("Borrado de  Carpeta de Expediente: ");
                log("    Expediente: " + idExp);
                log("    Carpeta: " + idCarpeta);
                log("    Registros: " + res);
            } catch (SQLException e) {
                logerr("ORACLE: borrarCarpetaExpediente() - Exception: " + e.getMessage() + ". Error al borrar Carpeta");
                laCarpeta = -1;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            // Returns the deleted folder id as text; the -1 set in the catch is never returned
            // because the catch rethrows.
            return (new Long(laCarpeta).toString());
        } else
            throw new SIAException("BorrarCarpetaExpediente: El ID ENI del expediente no puede ser nulo");
    }

	/**
	 * Creamos una carpeta dentro de un expediente indizado de un expediente
	 *
	 * @param autenticacion
	 * @param idENIExp
	 *            Identificador ENI del Expediente
	 * @param idExpInd
	 *            Identificador del expediente indizado
	 * @param nombreCarpeta
	 *            Valor opcional con el nombre de la carpeta a crear.
	 * @param ruta
	 * @return Identificador nuevo de la carpeta creada, o null si el expediente es nulo o no existe.
	 * @throws SQLException
	 * @throws SIAException
	 */
    public String crearCarpetaEnExpedienteIndizado(AutenticacionSGIFE autenticacion, String idENIExp, long idExpInd,
            String nombreCarpeta, String ruta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();

        int res = 0;
        int res2 = 0;
        String idCarpeta = null;
        BeanDatos beanId = new BeanDatos();
        String elNombre = null;
        String idExpENIPadre = null;

        // A null or empty identifier returns null instead of throwing.
        if ((idENIExp == null) || (idENIExp.isEmpty())) {
            logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - EXPEDIENTE NULO");
            return null;
        } else {
            // A case file that does not exist also returns null, checked on a separate connection.
            if (!ExisteExpedienteByIDENI(idENIExp)) {
                //Comprobamos si existe dicho expediente
                logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - EXPEDIENTE NO EXISTE");
                return null;
            } else {
                //Comprobamos el permiso del sistema
                if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), idENIExp))
                    throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                            + idENIExp + "]");

                //Obtenemos el codigo del expediente a partir del IDENI
                long idExp = getCodExpedienteByIDENI(idENIExp);

                // New folder ids come from the shared sequence.
                String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

                // The sub-file id is concatenated into the query in quotes; its parent ENI
                // identifier must equal idENIExp.
                String SQLexp_exp = "SELECT IDEXP_TOP_ENI FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND='" + idExpInd + "'";
                String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                        + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, FECHAINSERCION) "
                        + "VALUES (?, ?, ?, ?, ?)";
                //Esta sentencia rellena la tabla intermedia EXP_CARP_EXPIND
                String SQLrela = "INSERT INTO EXP_CARP_EXPIND (EXPEDIENTE_INDIZADO_IDEXPIND, EXP_CARPETA_INDIZADA_IDCARPETA) VALUES (?, ?)";

                try {
                    con = this.conexiones.getConexion();
                    con.empezarTransaccion();

                    // The ownership check runs inside the transaction, so a mismatch rolls back
                    // nothing but the opened transaction.
                    beanId = con.consultaSql(SQLexp_exp);
                    if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                        idExpENIPadre = beanId.getValor("IDEXP_TOP_ENI", 0);

                    // A sub-file that is missing or has no parent identifier is reported as a
                    // missing case file; one that belongs elsewhere is reported as such.
                    if (idExpENIPadre == null)
                        throw new SQLException("El expediente ENI [" + idENIExp + "] no existe.");
                    else if (!idExpENIPadre.equals(idENIExp))
                        throw new SQLException("El expediente ENI [" + idENIExp
                                + "] no es el padre del Expediente Indizado [" + idExpInd + "]");

                    beanId = con.consultaSql(SQLid);
                    if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                        idCarpeta = beanId.getValor("IDENT", 0);

                    // Without a name the folder is named from the sub-file id: sub-file 40 and
                    // folder 231 give E40_C231.
                    if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                        elNombre = nombreCarpeta;
                    else
                        elNombre = "E" + idExpInd + "_C" + idCarpeta;

                    GregorianCalendar cal = new GregorianCalendar();
                    cal.setTime(new Date());
                    Timestamp ts = new Timestamp(cal.getTimeInMillis());

                    // The folder row carries the top case file but no parent; its link to the
                    // sub-file is stored in EXP_CARP_EXPIND.
                    Object[] datos = new Object[] { idCarpeta, elNombre, idExp, idENIExp, ts };

                    //Insertamos una entrada en el histórico de expedientes
                    insertarHistoricoExpedientes(con, idENIExp, "Creacion Carpeta " + elNombre
                            + " en el expediente indizado " + idExpInd, autenticacion.getSistema(), autenticacion
                            .getSistema(), 7, 5);

                    // Here the history row is written before the folder insert, which leaves its
                    // content unchanged because the insert does not touch ALMACENEXP.
                    res = con.modificacionSqlSinCast(SQLcarp, datos);

                    // The link row binds the folder id parsed back to a long.
                    Object[] datos2 = new Object[] { idExpInd, new Long(idCarpeta).longValue() };

                    //A las carpetas creadas en expedientes indizados le tenemos que rellenar la tabla EXP_CARP_EXPIND
                    res2 = con.modificacionSqlSinCast(SQLrela, datos2);

                    //Actualizamos la version del expediente
                    actualizarVersionExpediente(con, idENIExp, autenticacion);

                    // Folder, link, history and version are committed together before the XML is
                    // regenerated.
                    con.finalizarTransaccion(true);

                    grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion.getSistema(),
                            true, false));

                    log("Creacion Carpeta en Expediente Indizado: ");
                    log("    Expediente: " + idENIExp);
                    log("    Expediente Indizado Padre: " + idExpInd);
                    log("    Carpeta: " + idCarpeta);
                    log("    Nombre Carpeta:" + elNombre);
                    log("    Registros Carpetas: " + res);
                    log("    Registros Relacion: " + res2);
                } catch (SQLException e) {
                    logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - Exception: " + e.getMessage()
                            + ". Error al crear Carpeta en Expediente Indizado");
                    idCarpeta = null;
                    try {
                        if (con != null)
                            con.finalizarTransaccion(false);
                    } catch (SQLException e1) {
                    }
                    throw e;
                } finally {
                    this.conexiones.releaseConnection(con);
                }

                return idCarpeta;

            }
        }
	}

	/**
	 * Construye un Expediente Indizado (ENI) std, y lo vincula al expediente (ENI) identificadorExpediente.
	 * @param autenticacion Datos de autenticacion
	 * @param identificadorExpediente Id del Expediente donde se incluira el expediente.
	 * @param fechaExpInd Fecha en que se relizo la inclusion en el expediente.
	 * @return identificador del expediente creado
	 * @throws SIAException 
	 */
	public String crearExpedienteIndizadoEnExpediente(AutenticacionSGIFE autenticacion,  String identificadorExpediente,  Calendar fechaExpInd)
			throws SQLException, SIAException {
		SiaBD con = null;
		int res = 0;
		String idNuevoExpInd = null;
		BeanDatos beanId = new BeanDatos();
		long idExp = -1;
		Date laFecha;
		// A null date means the sub-file is stamped with the current time.
		if (fechaExpInd == null)
			laFecha = new java.util.Date();
		else
			laFecha = fechaExpInd.getTime();
		
		// The permission check runs before any connection is taken.
		if (!this.sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
			throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente [" + identificadorExpediente + "]");	
		String SQLidexp = "SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?";
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEXP_TOP, IDEXP_TOP_ENI, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?)";
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
			// The internal id is read inside the transaction; a missing case file raises
			// SQLException and rolls back.
			beanId = con.consultaSql(SQLidexp, new Object[]{identificadorExpediente});
			if (beanId.getNumeroFilas() > 0)
				idExp = new Long(beanId.getValor("ID", 0)).longValue();
			else {
				throw new SQLException("El Expediente [" + identificadorExpediente + "] no existe.");
			}
			//Generamos id unico
			beanId = con.consultaSql(SQLid);
			// The sub-file id comes from the shared sequence.
			if (beanId.getNumeroFilas() > 0)
				idNuevoExpInd = beanId.getValor("IDENT", 0);
			Object[] datos = { 	idNuevoExpInd, 
								new Long(idExp),
								identificadorExpediente,
								laFecha };
			// History (action 7, entity 5) comes before the insert, then the version bump; all are
			// committed together.
			this.insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Expediente Indizado " + idNuevoExpInd + " en el expediente " + identificadorExpediente, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
			con.finalizarTransaccion(true);
			ENIUtil eu = new ENIUtil();
			// The XML is regenerated after the commit.
			this.grabarXMLenExpediente(con, identificadorExpediente,  eu.generarXMLExpediente(identificadorExpediente, autenticacion.getSistema(), true, false));		
			log("Creacion Expediente Indizado en Expediente: ");
			log("    Expediente: " + idExp + " " + identificadorExpediente);
			log("    ExpedienteIndizado: " + idNuevoExpInd);
			log("    Registros: " + res);
		} // try
		catch (SQLException e) {
			this.logerr(	"ORACLE: crearExpedienteIndizadoEnExpediente() - Exception: " + e.getMessage() + ". Error al crear Expediente Indizado en Expediente ENI");
			idNuevoExpInd = null;
			try {
				if (con != null)
					con.finalizarTransaccion(false);
			}
			catch (SQLException e1) {
			}
			throw e;	
		} // catch
		finally {
			this.conexiones.releaseConnection(con);
		} // finally
		return idNuevoExpInd;
	} // crearExpedienteIndizadoEnExpediente
	
	/**
	 * Construye un Expediente Indizado (ENI) std, y lo vincula a la carpeta identificadaidentificadorCarpeta (ENI).
	 * @param identificadorExpediente Id del Expediente donde se incluira el expediente.
	 * @param fechaExpInd Fecha en que se relizo la inclusion en el expediente.
	 * @param identificadorCarpeta identificador de la carpeta donde se incluye
	 * @return identificador del expediente creado
	 * @throws SIAException 
	 */
	public String crearExpedienteIndizadoEnCarpeta(AutenticacionSGIFE autenticacion,  String identificadorExpediente,  Calendar fechaExpInd,  long identificadorCarpeta)
			throws SQLException, SIAException {
		SiaBD con = null;
		ENIUtil eu = new ENIUtil();
		int res = 0;
		String idNuevoExpInd = null;
		BeanDatos beanId = new BeanDatos();
		long idExp = -1;
		Date laFecha;
		// A null date means the sub-file is stamped with the current time.
		if (fechaExpInd == null)
			laFecha = new java.util.Date();
		else
			laFecha = fechaExpInd.getTime();
		
		if (!this.sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
			throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente [" + identificadorExpediente + "]");	
				
		String SQLidexp = "SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?";
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		// The sub-file row records the folder as its parent; the folder id is stored as given.
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEXP_TOP, IDEXP_TOP_ENI, IDCARPETA_PADRE, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?, ?)";
		
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
			beanId = con.consultaSql(SQLidexp, new Object[]{identificadorExpediente});
			if (beanId.getNumeroFilas() > 0)
				idExp = new Long(beanId.getValor("ID", 0)).longValue();
			else
				throw new SQLException("El Expediente [" + identificadorExpediente + "] no existe.");

			beanId = con.consultaSql(SQLid);
			if (beanId.getNumeroFilas() > 0)
				idNuevoExpInd = beanId.getValor("IDENT", 0);

			Object[] datos = { 	idNuevoExpInd, 
								new Long(idExp),
								identificadorExpediente,
								new Long(identificadorCarpeta),
								laFecha };
			// Here the insert comes before the history row; the copy is the same because the
			// insert does not touch ALMACENEXP.
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			this.insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Expediente Indizado " + idNuevoExpInd + " en en la carpeta " + identificadorCarpeta, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
			// Sub-file, history and version are committed together; the XML is regenerated
			// afterwards.
			con.finalizarTransaccion(true);
			
			//generar expediente y actualizar columna XML
			this.grabarXMLenExpediente(con, identificadorExpediente,  eu.generarXMLExpediente(identificadorExpediente, autenticacion.getSistema(), true, false));		
			log("Creacion Expediente Indizado en Carpeta: ");
			log("    Expediente: " + idExp + " " + identificadorExpediente);
			log("    ExpedienteIndizado: " + idNuevoExpInd);
			log("    Carpeta: " + identificadorCarpeta);
			log("    Registros: " + res);
		} // try
		catch (SQLException e) {
			this.logerr(	"ORACLE: crearExpedienteIndizadoEnCarpeta() - Exception: " + e.getMessage() + ". Error al crear Expediente Indizado en Carpeta");
			idNuevoExpInd = null;
			try {
				if (con != null)
					con.finalizarTransaccion(false);
			}
			catch (SQLException e1) {
			}
			throw e;
		} // catch		
		finally {
			this.conexiones.releaseConnection(con);
		} // finally

		return idNuevoExpInd;
	} // crearExpedienteIndizadoEnCarpeta
	

	/**
	 * Construye un Expediente Indizado (ENI) estandar, y lo vincula al Expediente Indizado identificadaidentificadorExpedienteIndizado (ENI).
	 * @param identificadorExpediente Id del Expediente donde se incluira el expediente.
	 * @param fechaExpInd Fecha en que se relizo la inclusion en el expediente.
	 * @param identificadorExpedienteIndizado identificador del expediente indizado al que se desea anyadir
	 * @return identificador del expediente creado
	 * @throws SIAException 
	 */
	public String crearExpedienteIndizadoEnExpedienteIndizado(AutenticacionSGIFE autenticacion,  String identificadorExpediente,  Calendar fechaExpInd,  long identificadorExpedienteIndizado)
			throws SQLException, SIAException {
		SiaBD con = null;
		int res = 0;
		String idNuevoExpInd = null;
		BeanDatos beanId = new BeanDatos();
		long idExp = -1;
		Date laFecha;
		if (fechaExpInd == null)
			laFecha = new java.util.Date();
		else
			laFecha = fechaExpInd.getTime();
		
		if (!this.sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
			throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente [" + identificadorExpediente + "]");	
				
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		// A nested sub-file row records its parent sub-file and the internal case file id, but no
		// ENI identifier and no folder.
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEXP_TOP, IDEXPIND_PADRE, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?)";
		
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
			// The internal id is looked up on a separate pooled connection, outside this
			// transaction; -1 means the case file does not exist.
			idExp = getCodExpedienteByIDENI(identificadorExpediente);
			if (idExp >= 0) {
				beanId = con.consultaSql(SQLid);
				if (beanId.getNumeroFilas() > 0)
					idNuevoExpInd = beanId.getValor("IDENT", 0);
			} else
				throw new SQLException("El Expediente [" + identificadorExpediente + "] no existe.");
			Object[] datos = { 	idNuevoExpInd,
					 			new Long(idExp),
					 			new Long(identificadorExpedienteIndizado),
					 			laFecha };
			this.insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Expediente Indizado " + idNuevoExpInd + " en el Exp. Indizado " + identificadorExpedienteIndizado, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
			// The version bump precedes the insert; both sit in one transaction, so the commit
			// covers them together.
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			con.finalizarTransaccion(true);
			ENIUtil eu = new ENIUtil();
			// The XML is regenerated after the commit.
			this.grabarXMLenExpediente(con, identificadorExpediente,  eu.generarXMLExpediente(identificadorExpediente, autenticacion.getSistema(), true, false));
			log("Creacion Expediente Indizado en Carpeta: ");
			log("    Expediente: " + idExp + " " + identificadorExpediente);
			log("    ExpedienteIndizado: " + idNuevoExpInd);
			log("    ExpedienteIndizadoPadre: " + identificadorExpedienteIndizado);
			log("    Registros: " + res);
		} // try
		catch (SQLException e) {
			this.logerr(	"ORACLE: crearExpedienteIndizadoEnExpedienteIndizado() - Exception: " + e.getMessage() + ". Error al crear Expediente Indizado en Expediente Indizado");
			idNuevoExpInd = null;
			try {
				if (con != null)
					con.finalizarTransaccion(false);
			}
			catch (SQLException e1) {
			}
			throw e;
		} // catch		
		finally {
			this.conexiones.releaseConnection(con);
		} // finally
		return idNuevoExpInd;
	} // crearExpedienteIndizadoEnExpedienteIndizado
	
	
	/**
	 * Comprueba si existe el expediente indizado, vinculado al expediente identificadorExpediente (ENI).
	 * @param identificadorExpediente Id del Expediente al que esta vinculado el expediente indizado.
	 * @param identificadorExpedienteIndizado identificador del expediente indizado que se comprueba
	 * @return true / false
	 */ 
	boolean existeExpedienteIndizadoEnExpediente(String identificadorExpediente, long identificadorExpedienteIndizado) {
		SiaBD con = null;
		boolean siono = false;
		try {
			// The subquery ties the sub-file to the case file through the internal id.
			String sqlExp = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND = ? AND IDEXP_TOP = (SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?)";
			con = conexiones.getConexion();
			BeanDatos uds = con.consultaSql(sqlExp, new Object[]{identificadorExpedienteIndizado, identificadorExpediente});
			if (uds != null && uds.getFilas().size() > 0) {
				siono = true;
			}				
		} catch (Exception e) {
			// Errors are logged and answered as false.
			logerr("existeExpedienteIndizadoEnExpediente: Error al comprobar si existe un id de ENI" + e.getMessage());
		}
		finally{ 
			conexiones.releaseConnection(con);
		}
		return siono;
	} 

	
	 	/**
	 	 * Borra un expediente indizado del expediente, siempre que no tenga carpetas, documentos
	 	 * ni otros expedientes indizados hijos, y regenera el XML del expediente.
		 * @param identificadorExpediente Identificador del Expediente
		 * @param autenticacion Datos de autenticacion del sistema que borra
		 * @param identificadorExpedienteIndizado identificador del expediente indizado que se borra
		 * @return identificador del expediente indizado borrado
		 */
	public String borrarExpIndExpediente( String  identificadorExpediente, AutenticacionSGIFE autenticacion,  long identificadorExpedienteIndizado)
			throws SQLException, SIAException {
		SiaBD con = null;
		int res = 0;
		BeanDatos beanId = new BeanDatos();
		long idExp = -1;
		long aDevolver = -1;
		// The child checks look for folders, documents and sub-files whose parent is this
		// sub-file, concatenated as numbers.
		String SQLcarpetasHijas  = "SELECT IDCARPETA FROM EXP_CARPETA_INDIZADA WHERE IDEXPIND_PADRE = " + identificadorExpedienteIndizado;
		String SQLdocumentosHijos = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE ID_EXPIND_PADRE = " + identificadorExpedienteIndizado; 
		String SQLexpedientesHijos = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND_PADRE = " + identificadorExpedienteIndizado;
		String SQLBorra = "DELETE FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND = ? AND IDEXP_TOP = ?";		
		// The case file is looked up before the transaction, on its own connection; -1 stops the
		// deletion.
		idExp = this.getIDExpedienteByIDENI(identificadorExpediente);
		if (idExp < 0)
			throw new SQLException("El Expediente de identificador [" + identificadorExpediente + "] no existe. No se puede borrar el expediente.");			
			
		try {
				con = this.conexiones.getConexion();
				con.empezarTransaccion();
				log("Borrado de  Carpeta SQL: [" + SQLcarpetasHijas + "]");
				// Any child refuses the deletion, with a message naming the kind found; the
				// transaction is rolled back.
				beanId = con.consultaSql(SQLcarpetasHijas);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene carpetas hijas. No se puede borrar el expediente.");
				beanId = con.consultaSql(SQLexpedientesHijos);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene otros Expedientes Indizados hijos. No se puede borrar el expediente.");
				beanId = con.consultaSql(SQLdocumentosHijos);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene documentos hijos. No se puede borrar El Expediente Indizado.");							 					 
				// The delete requires both the sub-file id and the case file's internal id.
				res = con.modificacionSqlSinCast(SQLBorra, new Object[]{identificadorExpedienteIndizado, idExp});
				// The history reason carries the case file's internal id; the history row is
				// written after the delete but reads only ALMACENEXP.
				this.insertarHistoricoExpedientes(con, identificadorExpediente, "Borrar Expediente Indizado " + idExp, autenticacion.getSistema(), autenticacion.getSistema(), 2, 5);
				this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
				con.finalizarTransaccion(true);
				ENIUtil eu = new ENIUtil();
				this.grabarXMLenExpediente(con, identificadorExpediente,  eu.generarXMLExpediente(identificadorExpediente, autenticacion.getSistema(), true, false));

				// The deleted sub-file id is returned as text.
				aDevolver = identificadorExpedienteIndizado;
				log("Borrado de  Expediente Indizado: ");
				log("    Expediente: " + idExp);
				log("    Expediente Indizado Borrado: " + identificadorExpedienteIndizado);
				log("    Registros: " + res);
			} // try
			catch (SQLException e) {
				this.logerr(	"ORACLE: borrarExpIndExpediente() - Exception: " + e.getMessage() + ". Error al borrar Expediente");
				aDevolver = -1;
				try {
					if (con != null)
						con.finalizarTransaccion(false);
				}
				catch (SQLException e1) {
				}
				throw e;
			} // catch
			finally{ 
				this.conexiones.releaseConnection(con);
			}
			return new Long(aDevolver).toString();
		}// Borrado expediente Indizado
	
	/**
	 * Cambia el estado del expediente, generando y firmando el XML entero del expediente, y lo graba en la BD
	 * @param sistema
	 * @param identificadorExpediente
	 * @param estado
	 * @return ExpedienteInsideInfo vacio
	 * @throws SQLException
	 */
	public ExpedienteInsideInfo cambiarEstadoExpediente(	String sistema,  String identificadorExpediente,  EnumEstadoExpediente estado)
	throws SQLException
	{
	// This local flag shadows the field, so the XML traces below print whatever the field holds.
	boolean debug=true;
	ENIUtil eniutil = new ENIUtil();
	ExpedienteInsideInfo elResultado = new ExpedienteInsideInfo();
	SiaBD con = null;
	int resUp=-1;
	String res = null;
	TipoVersionInside repuesta = new TipoVersionInside();
	String usuario = sistema;
	
	// The permission check runs before any connection is taken.
	if(!this.sistemaTienePermisoExpediente(2, sistema, identificadorExpediente)){
		//si no tiene permisos nos vamos ...
		logerr ("El sistema ["+sistema+"] no tiene permiso para cambiar el estado del expediente ["+identificadorExpediente +"]");
		throw new SQLException("CAMBIARESTADOEXP. El sistema [" + sistema+ "] no tiene permiso para cambiar el estado del expediente [" + identificadorExpediente +"]");
	}
	try{
		
	String sqlUpdate= "UPDATE ALMACENEXP SET IDESTADO = ?, ULTACTUSU = ?, EXP_XML = ?, ULTACTFEC = SYSDATE WHERE IDENI_EXP = ?";
	String sqlVersion = "SELECT VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?";
	String sqlUpdateVersion = "UPDATE ALMACENEXP SET VERSION_EXP = ? WHERE IDENI_EXP = ?";
	con = this.conexiones.getConexion();
	
	//Recuperamos el estado actual del expediente
	String SQLEstado = "SELECT IDESTADO FROM ALMACENEXP WHERE IDENI_EXP = ?";
	String estadoActual = null;
	BeanDatos bdest = con.consultaSql(SQLEstado, new Object[]{identificadorExpediente});
	// Reads the current state; a missing row leaves it null and skips the transition rules.
	if(bdest != null && bdest.getFilas().size() > 0)
		  estadoActual = bdest.getValor("IDESTADO", 0);
	
	//si el estado del expdiente lo permite ...
	if(estadoActual != null){
		
		// Transitions: from E02 (closed) nothing is allowed; from E03 only E02 is allowed; any
		// other stored state may move to any requested state.
		if("E02".equals(estadoActual)) //Si el expediente esta cerrado, no se puede mover nada
		{
			logerr("CAMBIARESTADOEXP: El expediente ["+identificadorExpediente+"] est\u00e1 CERRADO: no se puede cambiar el estado.");
			throw new SQLException("CAMBIARESTADOEXP: El expediente ["+identificadorExpediente+"] est\u00e1 CERRADO: no se puede cambiar el estado.");
		}
			
		if ("E03".equals(estadoActual) && !estado.getValue().equals(EnumEstadoExpediente._E02)) //Si el expediente esta en "INDICE PARA LA REMISION", solo se puede cerrar...
		{
			logerr("CAMBIARESTADOEXP: El expediente ["+identificadorExpediente+"] est\u00e1 en INDICE PARA REMISION CERRADO: solo puede cambiarse su estado a CERRADO.");
			throw new SQLException("CAMBIARESTADOEXP: El expediente ["+identificadorExpediente+"] est\u00e1 en INDICE PARA REMISION CERRADO: solo puede cambiarse su estado a CERRADO.");
		}
	}//if estadoActual
	
	// The XML is rebuilt from the tables rather than from the stored EXP_XML.
	TipoExpediente exp= new TipoExpediente();
	TipoExpedienteInsideConMAdicionales expma = new TipoExpedienteInsideConMAdicionales();
	boolean tieneMetadatosAdicionales = false;
	TipoIndice tind = new TipoIndice();
	TipoIndiceContenido tindcont = new TipoIndiceContenido();
	
	exp.setId(identificadorExpediente);
	tind.setId("Indice-"+identificadorExpediente);
	// The index content for the case file comes from ENIUtil, with 0 as its second argument.
	tindcont = eniutil.getIndiceContenido(identificadorExpediente, 0);
	tind.setIndiceContenido(tindcont);
	exp.setIndice(tind);
	
	TipoMetadatos tmdexp = new TipoMetadatos();
	try{
		// The metadata are read with the requested state, so the signed XML already shows the new
		// state.
		tmdexp = this.getMetadatosObligatoriosExp(identificadorExpediente, estado);
	}catch(SQLException se){
		se.printStackTrace();
		throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos del Expediente ["+identificadorExpediente+"]");
	}
	// The metadata block is added only when it has an id, which getMetadatosObligatoriosExp always
	// sets.
	if(tmdexp.getId() != null && !tmdexp.getId().isEmpty())
		exp.setMetadatosExp(tmdexp);
	// Signs the case file with the private key registered for the calling system.
	KeyStore.PrivateKeyEntry pke = this.obtenerPKE(sistema);
	SimpleXAdESSigner s = new SimpleXAdESSigner();
	exp = s.signExpediente(exp,pke);
	
	// Additional metadata are read after signing, so the signature covers only the case file.
	es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tmdadic = new es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales();
	try{
		tmdadic = this.getMetadatosAdicionalesExp(identificadorExpediente);
	}catch(SQLException se){
		se.printStackTrace();
		throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos Adicionales del Expediente ["+identificadorExpediente+"]");
	}
	
	// With additional metadata the stored XML wraps the signed case file and its metadata; without
	// them the bare case file is stored, and ArrayToExpedienteMA reads both forms.
	if(tmdadic.getMetadatoAdicional() != null && !tmdadic.getMetadatoAdicional().isEmpty()){
		tieneMetadatosAdicionales = true;
		expma.setExpediente(exp);
		expma.setMetadatosAdicionales(tmdadic);
	}
	else 
		tieneMetadatosAdicionales = false;

	// The transaction starts only after signing; the history row (action 1, entity 6) is written
	// first, so it keeps the old state and XML.
	con.empezarTransaccion();
	Connection mycon =con.getConexionInterna();
	this.insertarHistoricoExpedientes(con, identificadorExpediente, "Cambiar Estado Expediente a " + estado.getValue(), sistema, usuario, 1, 6);
	
	// One update sets state, user, XML and the database date; ULTACTPRO is set by the version bump
	// below.
	PreparedStatement pstm = mycon.prepareStatement(sqlUpdate);
	pstm.setString(1,estado.getValue());
	pstm.setString(2,sistema);
	Blob elblob =mycon.createBlob();
	if(tieneMetadatosAdicionales){
		if(debug) System.out.println("CAMBIARESTADOEXP: el expediente tiene METADATOS ADICIONALES");	
		// The XML text is turned into bytes with the platform default charset.
		elblob.setBytes(1,expma.toXML().getBytes());
	}else
		elblob.setBytes(1,exp.toXML().getBytes());
	if(debug) {
		System.out.println("CAMBIARESTADOEXP: el XML generado es :[");
		if(tieneMetadatosAdicionales) System.out.println(expma.toXML()); else System.out.println(exp.toXML());
		System.out.println("] fin XML generado CAMBIARESTADOEXP");
	}
	pstm.setBlob(3, elblob);
	pstm.setString(4,identificadorExpediente);
	resUp = pstm.executeUpdate();
	if (resUp > 0)
		log ("CAMBIARESTADOEXP: El UPDATE ha afectado a ["+ resUp +"] filas");
	pstm.close();
	
	GregorianCalendar cal = new GregorianCalendar();
	cal.setTime(new java.util.Date());
	
	//actualizacion de la version del expediente
	AutenticacionSGIFE autenticacion = new AutenticacionSGIFE(sistema, sistema);
	// The version bump runs in the same transaction as the state update.
	this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
	
	con.finalizarTransaccion(true);
	
	}catch(Exception e){
		// Any exception rolls back and is rethrown as SQLException; the result is only read after
		// a successful commit.
		if(con != null) con.finalizarTransaccion(false);
		e.printStackTrace();
		logerr ("CAMBIARESTADOEXP: al actualizar el estado del expediente: " + e.getMessage() + "->" + e.toString());
		throw new SQLException("CAMBIARESTADOEXP: error SQL al actualizar el estado del expediente: " + e.getMessage());
	}finally{
		this.conexiones.releaseConnection(con);
		
	}
	
	// State and version are read again from the committed row.
	return infoExpediente(identificadorExpediente);
	}

	/** Estado y versi&oacute;n vigentes del expediente, como los devuelven sus operaciones. */
	private ExpedienteInsideInfo infoExpediente(String identificadorExpediente) throws SQLException {
		SiaBD con = this.conexiones.getConexion();
		try {
			BeanDatos bd = con.consultaSql("SELECT IDESTADO, VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?", new Object[] { identificadorExpediente });
			if (bd == null || bd.getFilas().size() == 0) {
				throw new SQLException("No existe el expediente [" + identificadorExpediente + "]");
			}
			// The state is mapped from the stored code; the version date is the current time, not
			// ULTACTFEC.
			return new ExpedienteInsideInfo(identificadorExpediente, EnumEstadoExpediente.fromValue(bd.getValor("IDESTADO", 0)),
					new TipoVersionInside(Integer.parseInt(bd.getValor("VERSION_EXP", 0)), new GregorianCalendar()));
		} finally {
			this.conexiones.releaseConnection(con);
		}
	}

	/**
	 * Looks up the signing key of a system: finds the signer record on its own connection,
	 * releases it, then reads the private key from the signer's keystore entry.
	 */
	public KeyStore.PrivateKeyEntry obtenerPKE(String sistema) throws SIAException {

		SiaBD con = null;
		FirmanteKeyStoreMgrImpl firmanteKeyStoreMgrImpl;
		FirmanteEntity firmanteEntity;
		try {
			// The key store is read on a connection taken through BaseJDBCDaoImpl, not from the
			// pool used by the rest of the class.
			con = BaseJDBCDaoImpl.getSiaBDConnection();
			con.empezarTransaccion();

			firmanteKeyStoreMgrImpl = FirmanteKeyStoreMgrImpl.getInstance(con.getConexionInterna());

			// The system name is passed as both lookup arguments.
			firmanteEntity = firmanteKeyStoreMgrImpl.findFirmante(sistema, sistema);

		} catch (Exception e) {
			SIALogger.println(1,
					"No se ha podido averiguar el certificado con el que debe firmar el servicio. Mensaje: " + e.getMessage());
			// Lookup failures are raised with an 850### prefix in the message, and key failures
			// below with 247###.
			throw new SIAException("850###No se ha podido averiguar el certificado con el que debe firmar el servicio. Mensaje: "
					+ e.getMessage());

		} finally {
			try {
				if (con != null) {
					// The transaction is always ended with rollback before the connection is
					// released, whether the lookup worked or not.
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
			// The key is read after the connection is released, from the entity found above.
			firmanteCertEntry = firmanteKeyStoreMgrImpl.getCertEntry(firmanteEntity);

		} catch (Exception e) {
			SIALogger.println(1, "Error al obtener la clave privada del PKCS12. Mensaje: " + e.getMessage());
			throw new SIAException("247###Error al obtener la clave privada del PKCS12. Mensaje: " + e.getMessage());
		}
		KeyStore.PrivateKeyEntry pke = firmanteCertEntry.getPrivateKey();
		firmanteCertEntry.getCertificate();

		return pke;

	}

	/**
	 * Reads the additional metadata of a case file into the bean type used for the XML, one entry
	 * per EXP_METADATOS_ADICIONALES row.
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

			// The SQL has no ORDER BY, so entries keep the order in which the rows arrive; a case
			// file without any yields an empty list.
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
			// Failures are rethrown with a CAMBIARESTADOEXP prefix, whichever operation called.
			throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos Adicionales del Expediente ["
					+ identificadorExpediente + "] " + se.getErrorCode() + " " + se.getMessage() + se.getStackTrace());
		} finally {
			conexiones.releaseConnection(con);
		}

		return t;
	}

	/**
	 * Builds the mandatory metadata of a case file from ALMACENEXP and its child tables: id, NTI
	 * version, identifier, opening date, state, interested parties, organs and classification.
	 */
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
		// Placeholder until the case file row is read.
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

			// A missing case file raises SQLException before any other query.
			if (!rs.next()) {
				logerr("CAMBIARESTADOEXP: no existe el expediente [" + identificadorExpediente + "]");
				throw new SQLException("CAMBIARESTADOEXP: no existe el expediente [" + identificadorExpediente + "]");
			}

			idExp = rs.getInt("ID");
			t.setId("Metadatos-" + rs.getString("IDENTIFICADOR"));
			t.setVersionNTI(rs.getString("VERSION_NTI"));
			t.setIdentificador(rs.getString("IDENTIFICADOR"));
			// The opening date is read as a date and converted through the calendar to the XML
			// calendar type.
			cal.setTime(rs.getDate("FECHAAPERTURAEXPED"));
			xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
			t.setFechaAperturaExpediente(xcal);
			t.setEstado(new TipoMetadatos.Estado());

			// With no target state the stored one is used; cambiarEstadoExpediente passes the new
			// state so the signed XML shows it.
			if (estadoFinal == null)
				// se coge el estado actual
				t.getEstado().setValue(EnumeracionEstados.fromValue(rs.getString("IDESTADO")));
			else
				t.getEstado().setValue(EnumeracionEstados.fromValue(estadoFinal.getValue()));

			// - Interesados

			String SQLMetaInteresado = "SELECT IDINTERESADO FROM EXP_INTERESADO WHERE IDEXP = ? ";
			// Interested parties are read by internal id, in database order.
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
			// Only organs found in DIR3WS_UNIDADES with state V are kept, ordered by NUMORD; an
			// organ code missing there or in another state is left out.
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
			// The classification is set only when the stored code exists in SIA_PROCEDIMIENTOS;
			// otherwise it stays unset.
			pstmt4 = myCon.prepareStatement(SQLMetaClasificacion);
			pstmt4.setString(1, identificadorExpediente);
			rs4 = pstmt4.executeQuery();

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

	/**
	 * Lists index documents at one level. With a case file id it lists that file's documents at
	 * the root, in a folder or in a sub-file; without it, those of a folder, or else of a
	 * sub-file. All three null raise SIAException 695.
	 */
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
		// Example: (EXP1, null, null) builds WHERE IDEXP_TOP_ENI=? AND IDCARPETA_PADRE IS NULL AND
		// ID_EXPIND_PADRE IS NULL, the root documents of EXP1.
		if (idExpediente == null) {
			if (carpetaPadre == null) {
				if (expindPadre == null) {
					logerr("GET_DOC_INDIZ: Parametros nulos ");
					throw new SIAException("695");
				} else {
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
			// Every parameter is bound as a string, in the order it was added.
			for (int i = 0; i < parametros.size(); i++)
				stm.setString(i + 1, parametros.get(i));
			rs = stm.executeQuery();

			while (rs.next()) {
				TipoDocumentoIndizado elDoc = new TipoDocumentoIndizado();
				// The id gets the prefix Id, so row 77 becomes Id77.
				elDoc.setId(validaCadenaID(rs.getString("ID")));
				elDoc.setIdentificadorDocumento(rs.getString("IDDOC_ENI"));
				elDoc.setFuncionResumen(rs.getString("FUNCIONRESUMEN"));
				elDoc.setValorHuella(rs.getString("VALORHUELLA"));
				elDoc.setOrdenDocumentoExpediente(rs.getString("ORDENDOCEXPED"));
				// FECHAINSERCION is dereferenced, so every index row must have it; the calendar is
				// reused and each XML date is built from its current value.
				Timestamp lafecha = rs.getTimestamp("FECHAINSERCION");
				cal.setTime(new Date(lafecha.getTime()));
				XMLGregorianCalendar xcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
				elDoc.setFechaIncorporacionExpediente(xcal);

				lista.add(elDoc);
			}

			rs.close();
			stm.close();
			// The inner connection and the wrapper are closed here, then closed again and released
			// in finally.
			mycon.close();
			con.cerrarConexion();

		} catch (SQLException e) {
			logerr("GET_DOC_IND: error SQL al buscar documentos indizados: " + e.getMessage());
			throw new SIAException(e, "1110");
		} catch (DatatypeConfigurationException de) {
			// A calendar configuration error is printed and the rows gathered so far are returned.
			de.printStackTrace();

		} finally {
			if (con != null)
				con.cerrarConexion();
			conexiones.releaseConnection(con);
		}
		return lista;
	}

	private String validaCadenaID(String string) {
		return "Id" + string;
	}

	/**
	 * Lists indexed sub-files at one level with the same three filter forms as
	 * getDocumentosIndizados, here keyed by IDEXPIND_PADRE; all three null raise SIAException 695.
	 */
	public List<TipoIndiceContenido> getExpedientesIndizados(String idExpediente, TipoCarpetaIndizada carpetaPadre, TipoIndiceContenido expindPadre)
			throws SIAException {

		List<TipoIndiceContenido> lista = new ArrayList<TipoIndiceContenido>();

		SiaBD con = null;
		Connection mycon = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		String SQLselect = "SELECT IDEXPIND, FECHAINSERCION FROM EXPEDIENTE_INDIZADO ";
		List<String> parametros = new ArrayList<String>();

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
				// FECHAINSERCION is read as a date and becomes the sub-file's index date.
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

	/**
	 * Lists folders at one level with the same three filter forms, keyed by IDCARPETA_PADRE and
	 * IDEXPIND_PADRE; all three null raise SIAException 695.
	 */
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
				// The stored folder name becomes the folder identifier, which
				// rellenarCarpetaIndizada uses as directory name.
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
	 * True only when SIA_PROCEDIMIENTOS holds the exact code; a missing code, a null argument or
	 * any error answers false.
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

		// A null or empty code returns null without a query; query errors, unlike most lookups in
		// this class, are raised as IllegalStateException.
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
				// not found or not valid.
				if (rs.next())
					res = rs.getString("CODIGO");
				return res;

			} catch (Exception e) {
				logerr("EXPEDIENTES: Error al consultar los organos del ENI: " + e.getMessage());
				throw new IllegalStateException("Error al buscar el organo " + cod, e);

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

	/**
	 * Reads case file XML bytes as UTF-8 into a TipoExpediente through a SAX parser with external
	 * general and parameter entities turned off; parser setup errors are raised as JAXBException.
	 */
	public TipoExpediente ArrayToExpediente(byte[] elByte) throws SQLException, JAXBException, UnsupportedEncodingException {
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
		// The cast raises ClassCastException when the root element is not a plain case file.
		TipoExpediente exp = (TipoExpediente) jaxbUnMarshaller.unmarshal(source);

		return exp;

	}

	/**
	 * Same parsing as ArrayToExpediente but with a context for the wrapper type, so both stored
	 * forms of the XML can be read.
	 */
	public TipoExpedienteInsideConMAdicionales ArrayToExpedienteMA(byte[] elByte) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = new ByteArrayInputStream(elByte);
		// Specify the source
		Reader reader = new InputStreamReader(origen, "UTF-8");
		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");

		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpedienteInsideConMAdicionales.class);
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
		// An expediente without additional metadata is stored bare (cambiarEstadoExpediente,
		// generarXMLyFirmarExp): it is read into the wrapper with no additional metadata.
		Object leido = jaxbUnMarshaller.unmarshal(source);
		if (leido instanceof TipoExpediente) {
			TipoExpedienteInsideConMAdicionales envuelto = new TipoExpedienteInsideConMAdicionales();
			envuelto.setExpediente((TipoExpediente) leido);
			return envuelto;
		}
		TipoExpedienteInsideConMAdicionales exp = (TipoExpedienteInsideConMAdicionales) leido;

		return exp;

	}

	public TipoExpedienteInsideConMAdicionales BlobToExpedienteMA(Blob elBlob) throws SQLException, JAXBException, UnsupportedEncodingException {
		InputStream origen = elBlob.getBinaryStream();
		Reader reader = new InputStreamReader(origen, "UTF-8");
		InputSource is = new InputSource(reader);
		is.setEncoding("UTF-8");
		JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpedienteInsideConMAdicionales.class);
		Unmarshaller jaxbUnMarshaller = jaxbContext.createUnmarshaller();
		// Unmarshals the blob directly from the InputSource with the unmarshaller's own parser; a
		// bare case file fails the cast to the wrapper.
		TipoExpedienteInsideConMAdicionales exp = (TipoExpedienteInsideConMAdicionales) jaxbUnMarshaller.unmarshal(is);
		return exp;
	}
	
	/**
	 * Reads blob bytes as UTF-8 into a bare case file, again with the unmarshaller's own parser.
	 */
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
	
	
	/**
	 * Overwrites EXP_XML of one case file. Returns true only when a row was updated, so a missing
	 * case file or a logged SQLException gives false.
	 */
	public boolean grabarXMLenExpediente(SiaBD con, String identificadorExpediente, byte[] elXML) {
		Connection mycon = null;
		SiaBD conPropia = null;
		PreparedStatement pst;
		int res = 0;
		boolean resultado = false;

		try {
			if (debug) System.out.println("grabarXMLenExpediente: antes de obtener la conexion");
			// The caller's connection is reused while it is connected. Otherwise a new one is
			// obtained and released here.
			if (con == null || !con.estaConectado()) {
				con = conexiones.getConexion();
				conPropia = con;
			}
			mycon = con.getConexionInterna();
			//---------------------------------------------- start update -> blob
			String sqlUpdate = "UPDATE ALMACENEXP SET EXP_XML = ? WHERE IDENI_EXP= ? ";
			pst = mycon.prepareStatement(sqlUpdate);
			//----------------------------------------------- set blob
			InputStream in = new ByteArrayInputStream(elXML);
			// The XML is streamed with its exact length into the blob column.
			pst.setBinaryStream(1, in, elXML.length);
			pst.setString(2,identificadorExpediente);
			res = pst.executeUpdate();
			pst.close();
			if(debug) System.out.println("grabarXMLenExpediente: despues de ejecutar el update del blob");
			if (res > 0){
				resultado = true;
			} else{
				resultado = false;
			}
		} catch (SQLException se) {
				logerr("EXPEDIENTES: Error al grabar XML del Expediente " + identificadorExpediente + ": " + se.getMessage());
		} finally {
			if (conPropia != null) conexiones.releaseConnection(conPropia);
		}
		return resultado;
	}
	
	/**
	 * Returns the stored XML bytes, or null when the case file is missing or the read fails.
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

	/**
	 * Raises VERSION_EXP by one on the caller's connection, so it joins the caller's transaction,
	 * and records the system as last actor with the database time.
	 */
	public void actualizarVersionExpediente(	SiaBD con, String identificadorExpediente,  AutenticacionSGIFE autenticacion) throws SQLException {
		System.out.println("------------------------------> actualizarVersionExpediente: antes de actualizar");
		// The subquery reads the current version, so 3 becomes 4; a missing case file updates
		// nothing and raises no error.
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
	
	
	/**
	 * True only when the stored version equals the argument; a missing row or a read error gives
	 * false.
	 */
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
		if (ultVersion<0)
			return false;
		
		if (ultVersion==version)
			return true;
		
		return false;
		
	}
	
	
	/**
	 * Rebuilds a past version from the history table, optionally adds a PDF view of the index,
	 * signs it again with the caller's key and returns it with or without additional metadata. The
	 * current version is not in the history, so asking for it returns null, as does any missing
	 * version.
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
			// Only the history is read; read errors are logged and also lead to a null result.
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
				// a case file stored bare (after a change of state or metadata) is read into the wrapper
				expMA = ArrayToExpedienteMA(elByte);
				// ArrayToExpedienteMA accepts both the wrapped and the bare stored form.
				exp = expMA.getExpediente();
			}catch (JAXBException | SQLException | UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new SIAException("ObtenerXMLExpedienteConVersion. Error JAXBException:  " + e.getMessage());
			}
			//---------------------------------------------------------------------------------------------
			// Visualización del Indice (PDF)
			if (repVisual){
					// The PDF is built from the wrapper and attached as the index view in PDF
					// format; no PDF raises SIAException.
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
					exp.setVisualizacionIndice(tc);
					expMA.setExpediente(exp);
			}else{
				exp = expMA.getExpediente();
			}
			//---------------------------------------------------------------------------------------------
			// Firmar XML
			KeyStore.PrivateKeyEntry pke = obtenerPKE(sistema);
			// The old signature is replaced by a new one made with the calling system's key.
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
				// metadatosComplementarios picks the wrapped XML with additional metadata,
				// otherwise only the signed case file.
				if (metadatosComplementarios){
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
	 * Updates mandatory and additional metadata of a case file and always rebuilds and signs its
	 * XML. The version is raised only when the mandatory metadata differ from the stored ones; a
	 * change to additional metadata alone keeps the version.
	 */
	public ExpedienteInsideInfo cambiarMetadatosExpediente(AutenticacionSGIFE autenticacion,
			String identificadorExpediente, TipoMetadatosExp metaExp, TipoMetadatosAdicionales metaAdic)
			throws SIAException {
		SiaBD con = null;
		ENIUtil eu = new ENIUtil();
		TipoMetadatosExp metaNew = new TipoMetadatosExp();
		TipoMetadatos metaOld = null;
		boolean hayCambios = false;

		if (metaExp != null) {
			try {
				// metaNew is never null past this point, so the XML is rebuilt on every call.
				metaNew = metaExp;
				metaOld = getMetadatosObligatoriosExp(identificadorExpediente, null);
				// sin Id en la peticion, el de los guardados: sin Id el XML se firmaria sin los metadatos
				if (metaExp.getId() == null || metaExp.getId().isEmpty()) metaExp.setId(metaOld.getId());
				// Comparar metadatos, si alguno de ellos ha cambiado -> pasar a historico y actualizar fila
				 if (eu.sonDistintos(metaOld, metaExp)){
					// On a change, history (action 3, entity 6) is written and grabarMetadatosExp
					// raises the version, rewrites the rows and releases this connection.
					con = conexiones.getConexion();
					insertarHistoricoExpedientes(con, identificadorExpediente, "Cambiar Metadatos Obligatorios ",
							autenticacion.getSistema(), autenticacion.getToken(), 3, 6);
					// actualizar tabla
					grabarMetadatosExp(con, autenticacion, identificadorExpediente, metaExp);
				} 
				// Empty parties or organs in the request are filled from the stored ones, so the
				// XML keeps them; grabarMetadatosExp likewise leaves them unchanged.
				if (metaExp.getInteresado() == null || metaExp.getInteresado().length == 0) metaExp.setInteresado(metaOld.getInteresado().toArray(new String[0]));
				if (metaExp.getOrgano() == null || metaExp.getOrgano().length == 0) metaExp.setOrgano(metaOld.getOrgano().toArray(new String[0]));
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
				// Without mandatory metadata in the request they are rebuilt from the tables so
				// the XML can still be signed.
				metaOld = getMetadatosObligatoriosExp(identificadorExpediente, null);
				metaExp.setClasificacion(metaOld.getClasificacion());
				String sBean = metaOld.getEstado().getValue().value();
				if ("E01".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E01);
				} else if ("E02".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E02);
				} else if ("E03".equals(sBean)){
					metaExp.setEstado(EnumEstadoExpediente.E03);
				} else{
					// Any stored state other than E01, E02 or E03 is carried as E01.
					metaExp.setEstado(EnumEstadoExpediente.E01);
				}
				XMLGregorianCalendar xcal = metaOld.getFechaAperturaExpediente();
				Calendar calendar = xcal.toGregorianCalendar();
				metaExp.setFechaExpediente(calendar);
				metaExp.setId(metaOld.getId());
				metaExp.setIdentificador(metaOld.getIdentificador());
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
				throw new SIAException("cambiarMetadatosExpediente. Error SQLException:  " + e.getMessage());
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
				throw new SIAException("cambiarMetadatosExpediente. Error DatatypeConfigurationException:  " + e.getMessage());
			}
			
		}

		if (metaAdic != null) {
			try {
				// grabarMetadatosAdicionalesExp copies the old values to history, replaces them
				// and releases this connection.
				con = conexiones.getConexion();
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
		try {
			// Reports the stored state and version after the update; a read failure becomes
			// SIAException 1110.
			return infoExpediente(identificadorExpediente);
		} catch (SQLException e) {
			throw new SIAException(e, "1110");
		}
	}
	
	
	/**
	 * Builds the index and metadata, signs, then overwrites EXP_XML. Any failure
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
		// The index comes from the tables through ENIUtil, as in cambiarEstadoExpediente.
		tindcont = eniutil.getIndiceContenido(identificadorExpediente, 0);
		tind.setIndiceContenido(tindcont);
		exp.setIndice(tind);
	
		// ---------------------------------------------------------------------------------------------
		// M E T A D A T O S
			TipoMetadatos tmdexp = new TipoMetadatos();
			// Mandatory metadata are required; cambiarMetadatosExpediente always supplies them.
			if (metaExp == null){
				throw new SIAException("METAOBLIG", "Los metadatos obligatorios no pueden ser nulos");
			}
				String valorEstado = metaExp.getEstado().getValue();
				// estado
				tmdexp.setEstado(new TipoMetadatos.Estado());
				// Only E01, E02 and E03 are mapped; any other value raises SIAException before
				// signing.
				if ("E01".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_01);
				} else if ("E02".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_02);
				} else if ("E03".equals(valorEstado)){
					tmdexp.getEstado().setValue(EnumeracionEstados.E_03);
				//es otra cosa-> sacar error
				} else{
					throw new SIAException("Error al cargar el metadato Estado: " + valorEstado);
				}
				// ***************
				// APERTURA EXPEDIENTE
				Calendar cal = metaExp.getFechaExpediente();
				// The opening date goes through Date into a calendar in the default time zone
				// before becoming an XML date.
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
				// The identifier comes from the argument, not from the request metadata.
				tmdexp.setIdentificador(identificadorExpediente);
				tmdexp.setVersionNTI(metaExp.getVersionNTI());
				tmdexp.setClasificacion(metaExp.getClasificacion());
				// Both arrays must be non-null; cambiarMetadatosExpediente fills them from the
				// stored values when needed.
				String[] losInteresados = metaExp.getInteresado();
				for (int i = 0; i < losInteresados.length; i++){
					tmdexp.getInteresado().add(losInteresados[i]);
				}
				String[] losOrganismos = metaExp.getOrgano();
				for (int i = 0; i < losOrganismos.length; i++){
					tmdexp.getOrgano().add(losOrganismos[i]);
				}
	
			// Metadata without an id are left out, which is why the caller copies the stored id.
			if (tmdexp.getId() != null)
				if (!tmdexp.getId().isEmpty())
					exp.setMetadatosExp(tmdexp);
			// Firma
			KeyStore.PrivateKeyEntry pke = obtenerPKE(autenticacion.getSistema());
			SimpleXAdESSigner s = new SimpleXAdESSigner();
			try {
				// The signature is made before additional metadata are attached, so it covers only
				// the case file.
				exp = s.signExpediente(exp, pke);
			} catch (SigningException e) {
				e.printStackTrace();
				throw new SIAException("generarXMLyFirmar: Error SigningException al firmar el expediente: " + e.getMessage());
			}
		
		// Metadatos Adicionales
		es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tmdadic = new es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales();
		// Request values replace the stored ones; with no metaAdic the stored ones are kept; a
		// metaAdic with a null array yields none, so a bare case file is stored.
		if (metaAdic != null && metaAdic.getMetadatoAdicional() != null) {
			TipoMetadatoAdicional[] lostma = metaAdic.getMetadatoAdicional();
			for (int i = 0; i < lostma.length; i++){
				MetadatoAdicional ma = new MetadatoAdicional();
				ma.setNombre(lostma[i].getNombre());
				ma.setValor(lostma[i].getValor());
				tmdadic.getMetadatoAdicional().add(ma);
			}
		} else if (metaAdic == null) {
			// sin metadatos adicionales en la peticion se conservan los guardados
			try {
				tmdadic = getMetadatosAdicionalesExp(identificadorExpediente);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new SIAException("generarXMLyFirmar: Error al recuperar los metadatos adicionales: " + e.getMessage());
			}
		}

		// Any additional metadatum makes the stored XML a wrapper around the signed case file.
		if (tmdadic.getMetadatoAdicional() != null)
			if (!tmdadic.getMetadatoAdicional().isEmpty()){
				tieneMetadatosAdicionales = true;
				expma.setExpediente(exp);
				expma.setMetadatosAdicionales(tmdadic);
			}else{
				tieneMetadatosAdicionales = false;
			}
		// la version anterior ya esta en el historico (cambiarMetadatosExpediente, antes de subir la version)
		try {
			byte[] byteXML;
			// The XML is turned into bytes with the platform default charset.
			if (tieneMetadatosAdicionales){
				byteXML = expma.toXML().getBytes();
			} else{
				byteXML = exp.toXML().getBytes();
			}

			//tabla almacenar
			if (!grabarXMLenExpediente(con, identificadorExpediente, byteXML)){
				// con is still null here, so grabarXMLenExpediente takes and releases a connection
				// of its own; a false result becomes SIAException.
				throw new SIAException("No se puede grabar el XML en la base de datos");
			}
		} catch (JAXBException e1) {
			e1.printStackTrace();
			throw new SIAException("Error JAXBException al generar el XML del expediente");
		}
	}


	private void grabarMetadatosAdicionalesExp(SiaBD con, AutenticacionSGIFE autenticacion,
			String identificadorExpediente, TipoMetadatosAdicionales metaAdic) throws SQLException, SIAException {
		
		// The internal id is read on a separate connection; -1 when the case file is missing.
		long idExp = getIDExpedienteByIDENI(identificadorExpediente);
		
		//historico
		
		if (!insertarHistoricoMAdicionales(con, identificadorExpediente, "CambiarMetadatosExpediente",
				autenticacion.getSistema(), autenticacion.getSistema())) {
			// The history copy runs before the transaction; a false result, which also happens
			// when there were no old values, is only logged.
			logerr("No se han grabado metadatos adicionales");
		}
		
		try {
			con.empezarTransaccion();
			// All old values are deleted by internal id and the request values inserted, so the
			// stored set equals the request; the request array must be non-null.
			String sqlDelete  = "DELETE FROM EXP_METADATOS_ADICIONALES WHERE IDEXP = ?"; 
			Object[] elID = {idExp};
			con.modificacionSqlSinCast(sqlDelete, elID);
			
			String sqlInsert = "INSERT INTO EXP_METADATOS_ADICIONALES(IDEXP, CLAVE, VALOR, IDEXP_ENI) VALUES (?   ,     ? ,     ?,        ?)"; 
			TipoMetadatoAdicional[] lista = metaAdic.getMetadatoAdicional();
			for (int i =0; i < lista.length; i++){
				TipoMetadatoAdicional t = lista[i];
				Object[] insert = {idExp, t.getNombre(), t.getValor(), identificadorExpediente};
				con.modificacionSqlSinCast(sqlInsert, insert);
			}
			con.finalizarTransaccion(true);
		} catch (SQLException e){

			try {
				// A failure rolls back delete and inserts together and is raised as SIAException.
				con.finalizarTransaccion(false);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
			throw new SIAException("GrabarMetadatosAdicionalesExpediente: Error SQL: " + e.getMessage());
		} finally{
			// The connection received from the caller is released here.
			conexiones.releaseConnection(con);
		}
		
		return;
	}

	/**
	 * Writes new mandatory metadata of a case file in one transaction: raises the version,
	 * replaces parties and organs when given, and updates the ALMACENEXP row.
	 */
	private void grabarMetadatosExp(SiaBD con, AutenticacionSGIFE autenticacion, String identificadorExpediente, TipoMetadatosExp metaExp) throws SIAException {

		long idExp = getIDExpedienteByIDENI( identificadorExpediente);

		try {
			con.empezarTransaccion();

			// The version bump comes first inside the transaction.
			actualizarVersionExpediente ( con , identificadorExpediente, autenticacion);

			// Interested parties are replaced only when the request has some; an empty or null
			// array keeps the stored ones.
			if ( metaExp.getInteresado() != null && metaExp.getInteresado().length > 0 ) {

				String SqlDelInt = "DELETE FROM EXP_INTERESADO WHERE IDEXP = ?";
				Object[] delInt =  { idExp };
				con.modificacionSqlSinCast(SqlDelInt, delInt);

				String SqlInsertInt = "INSERT INTO EXP_INTERESADO (IDEXP, IDINTERESADO) VALUES (?,?)";
				Object [] insInt = new Object[2];
				for ( String dni : metaExp.getInteresado() )
				{
					insInt[0] = idExp;
					insInt[1] = dni;

					con.modificacionSqlSinCast(SqlInsertInt, insInt);
				}
			}

			if ( metaExp.getOrgano() != null && metaExp.getOrgano().length > 0 ) {

				String sqlDelOrg = "DELETE FROM EXP_ORGANO WHERE IDEXP = ?";
				Object[] delOrg =  { idExp };
				con.modificacionSqlSinCast(sqlDelOrg, delOrg);

				String sqlInsertOrg = " INSERT INTO EXP_ORGANO ( NUMORD , IDEXP , COD_UNIDAD ) VALUES ( ? ,? , ?)";
				// Organs are numbered from 0 in array order; readers sort by NUMORD, so only
				// relative order matters.
				int  numero = 0;
				Object [] insOrg = new Object[3];
				for ( String codUnidad : metaExp.getOrgano() )
				{
					insOrg[0] = numero++;
					insOrg[1] = idExp;
					insOrg[2] = codUnidad;

					con.modificacionSqlSinCast(sqlInsertOrg, insOrg);
				}
			}

			StringBuffer sb = new StringBuffer();
			// MOTIVO records which system asked for the change.
			sb.append("UPDATE ALMACENEXP SET IDESTADO = ?, ");
			sb.append("ULTACTFEC = ? , ");
			sb.append("ULTACTPRO = ? , ");
			sb.append("ULTACTUSU = ? , ");
			sb.append("CLASIFICACION = ? , ");
			sb.append("FECHAAPERTURAEXPED = ? , ");
			sb.append("MOTIVO = ?, ");
			sb.append("VERNTI = ? ");
			sb.append("WHERE ID = ?");

			String sqlUpdExp = sb.toString();

			metaExp.getFechaExpediente();

			// ULTACTFEC is bound as a date from the Java clock.
			java.sql.Date ahora = new java.sql.Date(new java.util.Date().getTime() );

			Object[] updExp = 
				{
						metaExp.getEstado().getValue(), 
						ahora , 
						autenticacion.getSistema(), 
						autenticacion.getSistema(), 
						metaExp.getClasificacion(), 
						new java.sql.Timestamp(metaExp.getFechaExpediente().getTimeInMillis()) ,
						"MODIFICACION METADATOS SOLICITADA POR " + autenticacion.getSistema(), 
						metaExp.getVersionNTI(), 
						idExp 
				};

			con.modificacionSqlSinCast(sqlUpdExp, updExp);

			con.finalizarTransaccion(true);

		} catch (SQLException e) {

			// A failure rolls back everything, including the version bump, and is raised as
			// SIAException.
			try { con.finalizarTransaccion(false); } catch (SQLException e1) { e1.printStackTrace(); }

			e.printStackTrace();
			throw new SIAException("GrabarMetadatosExpediente: Error SQL: " + e.getMessage() );
		}
		finally {
			// The connection received from the caller is released here.
			conexiones.releaseConnection(con);
		}

	}

	/**
	 * Chooses how a case file ZIP is delivered: property PD.SINCRONO equal to SI builds it in this
	 * call; any other value, or none, hands it to the servlet.
	 */
	public ResultadoPuestaDisposicionENI puestaDisposicion (String idExpediente, int versionInt, int modo) throws SQLException , SIAException {
		
		ResultadoPuestaDisposicionENI  resultado = null;
		
		log("PD_SINCRONO es: [" + constantesBD.getProperty("PD.SINCRONO") + "]" );
		
		if ( "SI".equals(constantesBD.getProperty("PD.SINCRONO")) ) {
			resultado = this.puestaDisposicionENI(idExpediente, versionInt, modo);
		} else {
			resultado = this.puestaDisposicionEniAsync(idExpediente, versionInt, modo);
		}
		
		return resultado;

	}
	
	public ResultadoPuestaDisposicionENI puestaDisposicionEniAsync(String idExpediente, int versionInt, int modo) throws SQLException , SIAException {


		ResultadoPuestaDisposicionENI resultado = new ResultadoPuestaDisposicionENI();
		String sql = null;;
		SiaBD con = null;
		BeanDatos uds = null;

		//Para asegurarme de que el modo provisto es valido (0: modo ENI, 1: modo ENI ampliado):
		int elmodo = modo;
		// Modes other than 0 and 1 fall back to 0.
		if ( modo != PD_MODO_ENI && modo != PD_MODO_AMPLIADO) {
			elmodo = PD_MODO_ENI;
		}

		log(2, "En ENIOracleExp.puestaDisposicionENIAsync -ANTES- de empezar los calculos de bloqueo de expedientes");
		// Lock states: -1 read error, 0 free, 1 being built here, 2 handed to the servlet, 3 a
		// download URL exists.
		EstadoBloqueo estado = this.getEstadoBloqueoExpedientePDENI(idExpediente, elmodo);
		switch (estado.getBloqueado()) {
		case  -1: //  ocurrio un error en la conexion
		case 0: //No estoy bloqueado: marco el expediente como enviado al servidor
			// Free or unreadable: the lock is set to 2 before the servlet is called; a servlet
			// failure sets it back to 0 and rethrows.
			if (! setEstadoBloqueoExpedientePDENI(idExpediente, 2,elmodo)) {
				throw new SQLException("puestaDisposicionENI: " + idExpediente + ". No puedo bloquear expediente para su puesta a distribucion");
			}

			
			this.log("puestaDisposicionEniAsync: Llamo al servlet con el exp: " + idExpediente );
			try {
				llamaServletPD(idExpediente, versionInt, elmodo);
			} catch (SIAException e) {
				setEstadoBloqueoExpedientePDENI(idExpediente, 0, elmodo);
				throw e;
			}

			 resultado.setRespuestaDiferida( true);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
		// Already locked or handed over: nothing is done and the answer is deferred.
		case 1:
		case 2: //ya se ha mandado al servidor
			this.log("puestaDisposicionEniAsync: Exp: " + idExpediente + " esta bloqueado o enviado al servidor no hago nada" );
			 resultado.setRespuestaDiferida( true);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
		case 3: //ya creado URL para descarga 
		{
			this.log("puestaDisposicionEniAsync: Expediente: " + idExpediente + " Ya ha sido procesado");
			 resultado.setRespuestaDiferida( true);

			// The download URL is PD.URL_BASE plus the case file and the mode as passed in, for
			// example ?idExp=EXP1&modo=1.
			String laurl = constantesBD.getProperty("PD.URL_BASE") + "?idExp=" + idExpediente + "&modo=" + modo;
			 resultado.setURL(laurl);
			 resultado.setZIP(null);

			return resultado;
		}
		}

		 // Any other lock value gives a result that is neither deferred nor has URL or ZIP.
		 resultado.setRespuestaDiferida( false);
		 resultado.setURL(null);
		 resultado.setZIP(null);

		return resultado;
	}


	public ResultadoPuestaDisposicionENI puestaDisposicionENI (String idExpediente, int versionInt, int modo) throws SQLException {

		ResultadoPuestaDisposicionENI resultado = new ResultadoPuestaDisposicionENI();
		String sql = null;;
		SiaBD con = null;
		BeanDatos uds = null;
		long idExp = 0;

		//Para asegurarme de que el modo provisto es valido (0: modo ENI, 1: modo ENI ampliado):
		int elmodo = modo;
		if ( modo != PD_MODO_ENI && modo != PD_MODO_AMPLIADO) {
			elmodo = PD_MODO_ENI;
		}

		log(2, "En ENIOracleExp.puestaDisposicionENI -ANTES- de empezar los calculos de bloqueo de expedientes");
		EstadoBloqueo estado = this.getEstadoBloqueoExpedientePDENI(idExpediente, elmodo);
		switch (estado.getBloqueado()) {
		case -1:
		case 0: //No estoy bloqueado: Procedo con la creacion del ZIP
			// Free or unreadable: lock 1 is taken for the build; failing to take it raises
			// SQLException.
			if (! setEstadoBloqueoExpedientePDENI(idExpediente, 1,elmodo)) {
				throw new SQLException("puestaDisposicionENI: " + idExpediente + ". No puedo bloquear expediente para su puesta a disposicion");
			}
			break;
		case 1: //bloqueado.  Compruebo el timeout
			// A lock older than PD.TIMEOUT_BLOQUEO is taken over and the ZIP is built again.
			if ( esViejoBloqueo(idExpediente) ) { 
				this.log("Expediente: " + idExpediente + " esta bloqueado pero el bloqueo es viejo: lo genero de nuevo");
				break; //me pongo a hacer lo mio
			}
			 // A recent lock 1 returns a result that is not deferred and has neither URL nor ZIP.
			 resultado.setRespuestaDiferida( false);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;

		case 2: //ya se ha mandado al servidor
			this.log("Expediente: " + idExpediente + " Se ha enviado al Servidor");
			 resultado.setRespuestaDiferida( true);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
		case 3: //ya creado URL para descarga 
		{
			this.log("Expediente: " + idExpediente + " Ya procesado");
			 resultado.setRespuestaDiferida( true);

			String laurl = constantesBD.getProperty("PD.URL_BASE") + "?idExp=" + idExpediente + "&modo=" + modo;
			 resultado.setURL(laurl);
			 resultado.setZIP(null);

			return resultado;
		}
		// Any other lock value gives the same empty, not deferred result.
		default:
			 resultado.setRespuestaDiferida( false);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
		}

		this.log(2, "En ENIOracleExp.puestaDisposicionENI bloqueo es 0 o 1 con bloqueo viejo: voy a generar el ZIP");

		//Determinar que expediente utilizar:
		int caso = 0; 
		// Version 0 or the current version is read from ALMACENEXP; any other version from the
		// history row with that number.
		if (versionInt ==0 || isUltimaVersion (versionInt, idExpediente)) {
			sql = "SELECT ID, EXP_XML FROM ALMACENEXP WHERE IDENI_EXP = ?";
			caso = 1;
		}
		else {
			sql = "SELECT ALMACENEXP_ID, EXP_XML FROM EXP_HISTORICO_EXPEDIENTES WHERE IDENI_EXP = ? AND VERSION_EXP = ?";
			caso = 2;
		}

		Blob dbBlob = null;
		byte[] elXML = null;

		if (caso == 1) {
			try {
				con = conexiones.getConexion();

				uds = con.consultaSql(sql, new String[] {idExpediente});

				// If no row matches, elXML stays null and the ZIP builder then fails, which
				// releases the lock below.
				if (uds != null && uds.getFilas().size() > 0)  {
					idExp = new Long(uds.getValor("ID",0)).longValue();

					dbBlob = uds.getValorBLOB("EXP_XML",0);
					elXML = dbBlob.getBytes(1, (int) dbBlob.length() );
				}

			} catch (SQLException e) {
				throw new SQLException("puestaDisposicionENI: " + e.getLocalizedMessage(), e.getCause());
			} finally {
				conexiones.releaseConnection(con);
			}

		} else if (caso == 2) {

			try {
				con = conexiones.getConexion();

				Object[] datos = {idExpediente, versionInt };
				uds = con.consultaSql(sql, datos );

				if (uds != null && uds.getFilas().size() > 0)  {
					
					// The internal id of a historical version comes from ALMACENEXP_ID.
					idExp = new Long(uds.getValor("ALMACENEXP_ID",0)).longValue();
					
					dbBlob = uds.getValorBLOB("EXP_XML",0);
					elXML = dbBlob.getBytes(1, (int) dbBlob.length() );
				}

			} catch (SQLException e) {
				throw new SQLException("puestaDisposicionENI: " + e.getLocalizedMessage(), e.getCause());
			} finally {
				conexiones.releaseConnection(con);
			}

		} else { 

			throw new SQLException("puestaDisposicionENI, conflicto de versiones: " + versionInt);
		}

		try {

			// Mode 0 builds the flat ZIP, mode 1 the extended one; each sets the lock back to 0,
			// or to 2 when it hands over on timeout.
			if ( elmodo == PD_MODO_ENI) {
				this.log(2, "En ENIOracleExp.puestaDisposicionENI Modo ENI [0] -ANTES- de entrar en generarZIPModoENI");
				resultado = this.generarZIPModoENI(elXML, versionInt, idExpediente );

			} else {
				this.log(2, "En ENIOracleExp.puestaDisposicionENI Modo ENI [0] -ANTES- de entrar en generarZIPModoAmpliado");
				resultado = this.generarZIPModoAmpliado(elXML, versionInt, idExpediente );
			}

		} catch (Exception e) {
			this.logerr("puestaDisposicionENI: Excepcion " + e.getClass());
			e.printStackTrace();
			// Any failure while building sets the lock back to 0 and is raised as SQLException.
			this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, elmodo);
			throw new SQLException(e.getLocalizedMessage(), e.getCause());
		}

		return resultado;


	}


	/**
	 * True when the lock time is older than PD.TIMEOUT_BLOQUEO milliseconds; read errors answer
	 * false.
	 */
	private boolean esViejoBloqueo(String idExpediente) {
		SiaBD con = null;
		Connection mycon = null;
		String sql = null;
		java.sql.Date fultpd = null;
		java.sql.Date fultbloqueo = null;
		java.sql.Date ahora = null;
		boolean respuesta = false;
		
		try {
			con = conexiones.getConexion();
			mycon = con.getConexionInterna();

			ahora =  new java.sql.Date(new java.util.Date().getTime() );

			sql = "SELECT BLOQUEADO_PD, FULT_PD, FULT_BLOQUEO FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ?";

			PreparedStatement pst = null ;
			pst = mycon.prepareStatement(sql);
			pst.setString(1, idExpediente);

			ResultSet rs =  pst.executeQuery();

			if (rs.next()) {

				fultpd = rs.getDate("FULT_PD");
				fultbloqueo = rs.getDate("FULT_BLOQUEO");
			}

			rs.close();
			pst.close();

			// With no lock time stored the lock counts as 1 ms after the epoch, so it is always
			// old.
			if (fultbloqueo == null)   fultbloqueo = new java.sql.Date(1);
			long timeout = new Long(constantesBD.getProperty("PD.TIMEOUT_BLOQUEO") ).longValue();
			// Example: timeout 600000 and a lock taken 300000 ms ago gives false; 900000 ms ago
			// gives true.
			if ( ( ahora.getTime() - fultbloqueo.getTime()) <= timeout ) return false;

			return true;
			
		} catch (SQLException se) {
			logerr("EXPEDIENTES: al comprobar fechas " + idExpediente + ": " + se.getLocalizedMessage());
		}
		finally {
			this.conexiones.releaseConnection(con);
		}
		
		return respuesta;
	}


	/**
	 * Writes a lock state for one case file and mode, updating its row or inserting one when none
	 * exists; true when a row was touched, false on SQL errors.
	 */
	private boolean setEstadoBloqueoExpedientePDENI(String idExpediente, int bloqueo, int modo) {

		SiaBD con = null;
		Connection mycon = null;
		String sqlUpdate = null;
		String sqlInsert = null;
		java.sql.Date ahora =  new java.sql.Date(new java.util.Date().getTime() );
		boolean respuesta = false;

		try {
			con = conexiones.getConexion();
			mycon = con.getConexionInterna();

			ahora = new java.sql.Date(new java.util.Date().getTime() );

			PreparedStatement pst = null ;

			switch (bloqueo) {
			case 0:
				sqlUpdate = "UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD=? WHERE IDENI_EXP = ?  AND MODO = ?";
				break;
			// Taking lock 1 also clears the URL and last handover date and stamps the lock time,
			// so esViejoBloqueo measures from now.
			case 1: // bloqueo para generar el ZIP: se reinician la URL y las fechas
				sqlUpdate = "UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD=?, URL_PD=NULL, FULT_PD=NULL, FULT_BLOQUEO = SYSDATE WHERE IDENI_EXP = ?  AND MODO = ?";
				break;
			case 2:
				sqlUpdate = "UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD=? WHERE IDENI_EXP = ? AND MODO = ?";
				break;
			default:
				sqlUpdate = "UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD=? WHERE IDENI_EXP = ? AND MODO = ?";
				break;

			}

			this.log("setEstadoBloqueoExpedientePDENI: voy a hacer UPDATE bloqueo="+bloqueo+" idExpediente="+idExpediente + " modo="+ modo);

			pst = mycon.prepareStatement(sqlUpdate);
			pst.setInt(1, bloqueo);
			pst.setString(2, idExpediente);
			pst.setInt(3, modo);

			int resultado =  pst.executeUpdate();

			// No updated row means no lock row yet for this case file and mode.
			if ( resultado > 0 ) { //hecho el bloqueo
				if (this.debug)System.out.println("Puesta Disposicion: Se bloquea Expediente " + idExpediente + "en fecha " +  ahora);

				respuesta = true;
			}
			else { //hago un INSERT
				// A new row stamps FULT_BLOQUEO with the database date and leaves URL and FULT_PD
				// null.
				sqlInsert = "INSERT INTO EXP_BLOQUEOS_PD (BLOQUEADO_PD, ID_EXP, IDENI_EXP, FULT_BLOQUEO, URL_PD, FULT_PD, MODO ) VALUES (?, ?, ?, SYSDATE, NULL, NULL, ?)";

				pst = mycon.prepareStatement(sqlInsert);
				pst.setInt(1, bloqueo);

				// The internal id comes from a separate connection; -1 when the case file does not
				// exist.
				long id = this.getIDExpedienteByIDENI(idExpediente);
				pst.setLong(2, id );
				pst.setString(3, idExpediente);
				pst.setInt(4, modo);

				this.log("setEstadoBloqueoExpedientePDENI: voy a hacer INSERT bloqueo="+bloqueo+" idSGIFE="+id+" idExpediente="+idExpediente + " modo="+ modo);

				int res2 = pst.executeUpdate();
				if (res2 > 0 ) {
					if (this.debug)System.out.println("Puesta Disposicion: Se bloquea Expediente " + idExpediente + "en fecha " +  ahora);

					respuesta = true;
				}
			}


			pst.close();

		} catch (SQLException se) {
			se.printStackTrace();
			logerr("EXPEDIENTES: al bloquear Expediente " + idExpediente );
		} finally {

			// The inner connection and the wrapper are both closed here.
			try { if (mycon != null) mycon.close(); } catch (Exception e) {};

			if (con != null) con.cerrarConexion();

		}

		return respuesta;
	}

	/**
	 * Asks the servlet to build the ZIP by GET to PD.URL_SERVIDOR with idExp, version and modo;
	 * client, response and reader are closed by try-with-resources.
	 */
	private void llamaServletPD(String idExpediente, int version, int modo) throws SIAException {

		String url = constantesBD.getProperty("PD.URL_SERVIDOR") + "?idExp=" + idExpediente + "&version="+ version +"&modo="+ modo; 

		HttpGet request = new HttpGet(url);
		
		try (CloseableHttpClient client = HttpClientBuilder.create().build();
				CloseableHttpResponse response = client.execute(request);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {
	 
			StringBuffer result = new StringBuffer();
			String line = "";
			while ((line = rd.readLine()) != null) {
				result.append(line);
				this.log(line);
			}
			
			// Body lines are joined without separators, so an answer of OK with a trailing newline
			// passes; anything else raises SIAException PD.0001.
			if ( !"OK".equals(result.toString()) ) {
				this.logerr("Cadena llamada servlet: " + url);
				throw new SIAException("PD.0001","Error al llamar al servlet: " + result.toString() );
			}
			
			this.log("PD. llamado servlet para el expediente: " + idExpediente);
			
		} catch (ClientProtocolException e) {
			// Protocol and I/O failures are raised as SIAException, which the async caller answers
			// by setting the lock back to 0.
			e.printStackTrace();
			throw new SIAException("PD  ClientProtocolException: " + e.getLocalizedMessage() );
		} catch (IOException e) {
			e.printStackTrace();
			throw new SIAException("PD  IOException: " + e.getLocalizedMessage() );
		}
	}

	@SuppressWarnings("unused")
	private boolean timeOutProceso (BeanControl control) {

		// Checks the bytes and elapsed time of the current extended build.
		return timeOutProceso(control.getBytes(), control.getTranscurrido());
	}

	private boolean timeOutProceso (long contadorBytes, long transcurrido) {

		long timeoutBytes = new Long(constantesBD.getProperty("PD.TIMEOUT_BYTES")).longValue();
		long timeoutTiempo = new Long(constantesBD.getProperty("PD.TIMEOUT_TIEMPO")).longValue();


		// A timeout when either limit is passed: limits 10000000 bytes and 60000 ms with 5000000
		// bytes after 70000 ms give true; both within give false.
		if ( contadorBytes <=  timeoutBytes && transcurrido <= timeoutTiempo) return false;

		return true;

	}




	private EstadoBloqueo getEstadoBloqueoExpedientePDENI(String idExpediente, int modo) {

		SiaBD con = null;
		Connection mycon = null;
		EstadoBloqueo estado = null;

		try {
			con = conexiones.getConexion();
			mycon = con.getConexionInterna();


			// Reads the lock of one case file and mode; only the first row is used.
			String sqlRead = "SELECT BLOQUEADO_PD, FULT_BLOQUEO, URL_PD, FULT_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = ?";

			PreparedStatement pst = mycon.prepareStatement(sqlRead);

			pst.setString(1, idExpediente);
			pst.setInt(2,modo);

			ResultSet rs = pst.executeQuery();

			// With no row the case file counts as free, state 0.
			if (rs.next()) {

				estado = new EstadoBloqueo(  rs.getInt("BLOQUEADO_PD"), rs.getString("URL_PD"), rs.getDate("FULT_BLOQUEO"), rs.getDate("FULT_PD"));
			} else {
				// sin bloqueo registrado
				estado = new EstadoBloqueo( 0, null);
			}

			rs.close();
			pst.close();

		} catch (SQLException se) {
			System.out.println("EXPEDIENTES: Error obtener XML del Expediente " + idExpediente + ": " + se.getLocalizedMessage());
			// Read errors give state -1, which both callers handle like 0.
			estado = new EstadoBloqueo( -1, null);
		} finally {

			try { if (mycon != null) mycon.close(); } catch (Exception e) {};
			conexiones.releaseConnection(con);

		}

		return estado;

	}

	/**
	 * Rethrows the caught exceptions after logging them. When a document cannot be filled, it
	 * returns early without closing the ZIP or changing the lock state.
	 */
	private ResultadoPuestaDisposicionENI generarZIPModoAmpliado(byte[] elXML, int version, String idExpediente) throws Exception{
		
		// Builds the extended ZIP: documents, indexed sub-files and folders as directories, each
		// document decoded to its original content.
		TipoExpedienteInsideConMAdicionales exma = null;
		es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tma= null;
		TipoExpediente ex = null;
		TipoIndice ti=null;
		TipoIndiceContenido tic = null;
		ResultadoPuestaDisposicionENI resultado= null;
		// The directory counter restarts for each build.
		contadorEI =0; 
		String path = null;
		int contador = 0;
		
		try {
			// ArrayToExpedienteMA already wraps a bare case file; the fallback to
			// ArrayToExpediente runs only if the cast fails.
			try{
				exma = this.ArrayToExpedienteMA(elXML);
				ex = exma.getExpediente();
								
			}catch(ClassCastException cce){
				logerr("ClassCastException al convertir el expediente "+idExpediente+" al tipo TipoExpedienteInsideConMAdicionales. Lo intento con TipoExpediente");
				try{
					ex = this.ArrayToExpediente(elXML);
				}catch(ClassCastException cce2){
					logerr("ClassCastException al convertir el expediente "+idExpediente+" al tipo  TipoExpediente");
				}
			}
			
			if(ex!=null){
			
				ti=ex.getIndice();
				// The root document list comes from the stored XML index.
				tic = ti.getIndiceContenido();
				
				// Se debe crear un Zip
				baos = new ByteArrayOutputStream();
				// zos and baos are assigned to the shared fields, which the rellenar* methods
				// write through.
				zos = new ZipOutputStream(baos);
				
				// Progress counters restart and the continue flag is set before the first
				// document.
				control.setBytes(0);
				control.setSeguir(true);
				control.setTranscurrido(0);
				control.setInicio(new Date().getTime());
				control.setIdExpediente(idExpediente);
				
				List<TipoDocumentoIndizado> listaDocProcesados= new ArrayList();
				List<TipoDocumentoIndizado> listaDoc = tic.getListaDocumentosIndizados();
				for (int i=0; i< listaDoc.size(); i++){
					// A document equal to one already written is logged and skipped.
					if (listaDocProcesados.contains(listaDoc.get(i))){
						logerr("Documento duplicado ["+listaDoc.get(i).getIdentificadorDocumento()+"]");
					}else{
						listaDocProcesados.add(listaDoc.get(i));
						// A zero or negative answer means a timeout handed the work to the
						// servlet, so a deferred result is returned with the ZIP left open; a
						// caught error gives 1 and the build goes on.
						if (this.rellenarDocumentoIndizado(listaDoc.get(i),path,contador,version)<=0){
							resultado= new ResultadoPuestaDisposicionENI(true,null, null);
							return resultado;
						}
						log("Fin proceso Documento ["+listaDoc.get(i).getIdentificadorDocumento()+"]");
					}	
				}

				// Sub-files and folders come from the tables rather than the stored XML, taking
				// only the top-level rows of this case file; a null path puts them at the ZIP
				// root.
				List<TipoIndiceContenido> laListaDeIc =  this.getExpedientesIndizados(idExpediente, null, null);
				contador = 0;
				for(TipoIndiceContenido fila : laListaDeIc){
					// The return value is not used; after a timeout the continue flag is false and
					// each remaining call returns at once.
					this.rellenarExpedienteIndizado(fila, contador, path, version);
				}
				
				// > Fin Preparar docs y expedientes

				// Carpetas
				List<TipoCarpetaIndizada> laListaDeCI =  this.getCarpetasIndizadas(idExpediente, null, null);
				contador = 0;
				for(TipoCarpetaIndizada fila : laListaDeCI){
					this.rellenarCarpetaIndizada(fila, contador, path, version);
				}
				// > Fin Carpetas

				zos.flush();
				// Closing the ZIP writes its central directory, which must happen before baos is
				// read.
				zos.close();
				baos.flush();
				baos.close();

				// The lock of mode 1 is set back to 0 and the finished ZIP is returned.
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 1);
				resultado = new ResultadoPuestaDisposicionENI();
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
				
			}else{
				// An unreadable case file releases the lock and returns neither ZIP nor URL.
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 1);
				logerr("Expediente "+idExpediente+" No se puede procesar: es nulo");
				resultado = new ResultadoPuestaDisposicionENI();
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(null);				
			}
		 }catch(FileNotFoundException fnfe){
			 // Each caught exception is logged and rethrown; puestaDisposicionENI then releases
			 // the lock.
			 logerr("generarZIPModoAmpliado: FileNotFoundException:");
			 fnfe.printStackTrace();
			 throw fnfe;
		}catch(JAXBException jaxb){
			logerr("generarZIPModoAmpliado: JAXBException:");
			jaxb.printStackTrace();
			throw jaxb;
		}catch (IOException ioe){
			logerr("generarZIPModoAmpliado: IOException:"+ioe.getLocalizedMessage());
			ioe.printStackTrace();
			throw ioe;
		}catch (SQLException sqle){
			logerr("generarZIPModoAmpliado: SQLException:");
			sqle.printStackTrace();
			throw sqle;
		}catch (SIAException sie){			
			logerr("generarZIPModoAmpliado: SIAException:");
			sie.printStackTrace();
			throw sie;
		}
		return resultado;
	}
	
	
	/**
	 * Always returns a non-null result. A caught exception is logged and rethrown.
	 */
	/** Documentos de un nivel del indice y de los niveles que cuelgan de el. */
	private static List<TipoDocumentoIndizado> documentosDe(List<Object> nivel) {
		// Flattens one index level depth first in index order: [doc A, folder{doc B, sub-file{doc
		// C}}, doc D] gives A, B, C, D; other object types are ignored.
		List<TipoDocumentoIndizado> l = new ArrayList<TipoDocumentoIndizado>();
		for (Object o : nivel) {
			if (o instanceof TipoDocumentoIndizado) {
				l.add((TipoDocumentoIndizado) o);
			} else if (o instanceof TipoCarpetaIndizada) {
				l.addAll(documentosDe(((TipoCarpetaIndizada) o).getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()));
			} else if (o instanceof TipoIndiceContenido) {
				l.addAll(documentosDe(((TipoIndiceContenido) o).getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()));
			}
		}
		return l;
	}

	private ResultadoPuestaDisposicionENI generarZIPModoENI(byte[] elXML, int version, String idExpediente) throws Exception{
		SiaBD con = null;
		Connection mycon = null;
		ResultadoPuestaDisposicionENI resultado= new ResultadoPuestaDisposicionENI();
		try {
			// Obtengo la conexion
			con = conexiones.getConexion();
			mycon = con.getConexionInterna();
			
			// The additional metadata are read and not used; only the case file inside the wrapper
			// matters.
			TipoExpedienteInsideConMAdicionales exma = this.ArrayToExpedienteMA(elXML);
			exma.getMetadatosAdicionales();
			TipoExpediente ex = exma.getExpediente();
			TipoIndice ti=ex.getIndice();
			TipoIndiceContenido tic = ti.getIndiceContenido();
	        
			// Creo un objeto ExpOrden para ordenarlos
			List<ExpOrden> listaDocs = new ArrayList<ExpOrden>();
			// los del indice y los de sus carpetas y expedientes indizados
			List<TipoDocumentoIndizado> listaDoc = documentosDe(tic.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada());
			for(TipoDocumentoIndizado fila : listaDoc){				
				// ORDENDOCEXPED must be numeric; a null or non-numeric order raises
				// NumberFormatException.
				ExpOrden exp = new ExpOrden(new Integer(fila.getOrdenDocumentoExpediente()),fila.getIdentificadorDocumento()); 
				listaDocs.add(exp);
			}
			// Los ordeno por su orden en el expediente
			Collections.sort(listaDocs,new Comparator<ExpOrden>() { 
				// Ascending by order; Collections.sort is stable, so equal orders keep their index
				// order.
				public int compare(ExpOrden e1, ExpOrden e2) { 
				Integer orden1 = new Integer(e1.getOrden()); 
				Integer orden2 = new Integer(e2.getOrden()); 
				return orden1.compareTo(orden2); 
				} 
			});
    
			// Se debe crear un Zip
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zos = new ZipOutputStream(baos);
			
			// Obtengo los Documentos
			StringBuffer sb = new StringBuffer();

			// Creo el String del Sql, con un parametro por documento
			for(ExpOrden exp: listaDocs){
				// One placeholder per document: three documents give ?,?,? and, after the last
				// comma is cut and ) added, IN (?,?,?).
				sb.append("?");
				sb.append(",");
			}

			// With no documents the ZIP holds only the case file XML.
			if (sb.length()>0){
				sb.delete(sb.lastIndexOf(","),sb.length());
				sb.append(")");
				String SQLDoc = "SELECT IDEDOCENI, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI IN ("+sb.toString();

				if (debug){
					log("SQL XML Documentos: ["+SQLDoc+"]");
				}

				// The connection is released and a new one taken before the document query.
				conexiones.releaseConnection(con);
				con = conexiones.getConexion();
				mycon = con.getConexionInterna();
				PreparedStatement stm = mycon.prepareStatement(SQLDoc);
				int posicion = 1;
				for(ExpOrden exp: listaDocs){
					// Document ids are trimmed before binding, in sorted order.
					stm.setString(posicion++, exp.getIdExp().trim());
				}
				ResultSet rs = stm.executeQuery();

				Long contadorBytes = new Long(0);
				long inicio = new Date().getTime();
				long transcurrido = 0;

				// Con ENI sucede esto que pongo el nombre del zip Expediente.xml
				ZipEntry elexp = new ZipEntry(idExpediente+".xml");            
				// The case file XML is always the first entry.
				zos.putNextEntry(elexp);
				zos.write(elXML);
				zos.closeEntry();

				// Si tiene documentos
				while (rs.next()){

					String idedoceni = rs.getString("IDEDOCENI");
					Blob blobDoc = rs.getBlob("DOCUMENTO");

					long longitud = blobDoc.length();
					// Blob lengths are added up before each write and the limits are checked
					// against the running total.
					contadorBytes = contadorBytes + longitud;
					transcurrido = new Date().getTime()-inicio;

					if (timeOutProceso(contadorBytes.longValue(), transcurrido)){
						log("EXP: ["+idExpediente+"] Salgo por timeout ["+contadorBytes+"] bytes, "+"["+transcurrido+"] ms.");
						// On timeout the lock of mode 0 becomes 2, the servlet is asked to build
						// the ZIP and a deferred result is returned; the partial ZIP is dropped.
						this.setEstadoBloqueoExpedientePDENI(idExpediente, 2, 0);
						llamaServletPD(idExpediente, version, 0);
						resultado.setRespuestaDiferida(true);
						resultado.setURL(null);
						resultado.setZIP(null);
						return resultado;
					}else{
		            	// Escribo el resultado
						ZipEntry elDoc = new ZipEntry(idedoceni+".xml");            

						zos.putNextEntry(elDoc);
            			// The whole blob is read into memory as one array, its length cast to int.
            			zos.write(blobDoc.getBytes(1, (int)longitud));
            			zos.closeEntry();
	            	}
	            }

				rs.close();
				stm.close();

	            // Closing the ZIP writes its central directory before baos is read.
	            zos.close();
	            baos.flush();
	            baos.close();

				log("Total Bytes ["+contadorBytes+"] Milisegundos ["+transcurrido+"]");
				// A finished ZIP sets the lock of mode 0 back to 0.
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 0);
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
			}else{
				//Cuando no tiene documentos
				ZipEntry elexp = new ZipEntry(idExpediente+".xml");            
			    zos.putNextEntry(elexp);
			    zos.write(elXML);
			    zos.closeEntry();
			    zos.close();

			    baos.flush();
			    baos.close();
					
				log("Expediente: "+idExpediente+" sin documentos");

				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 0);
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
			}
		} catch (UnsupportedEncodingException uee){
			logerr("generarZIPModoENI: UnsupportedEncodingException:");
			uee.printStackTrace();
			throw uee;
		} catch (JAXBException jaxb){
			logerr("generarZIPModoENI: JAXBException:");
			jaxb.printStackTrace();
			throw jaxb;
		} catch (IOException ioe){
			logerr("generarZIPModoENI: IOException:");
			ioe.printStackTrace();
			throw ioe;
		} catch (SQLException sqle){
			logerr("generarZIPModoENI: SQLException:");
			sqle.printStackTrace();
			throw sqle;
		} catch (SIAException sie){			
			logerr("generarZIPModoENI: SIAException:");
			sie.printStackTrace();
			throw sie;
		} finally {
			// The inner connection is closed and the wrapper released whatever the outcome.
			if (con != null){
				try{
					mycon.close();
					conexiones.releaseConnection(con);
				}catch(SQLException e){
					e.printStackTrace();
				}
			}
		}
		return resultado;
	}
	

	/**
	 * Adds one indexed sub-file to the extended ZIP as a numbered directory and fills it with its
	 * documents, nested sub-files and folders. Returns the filled sub-file, or null when the build
	 * was stopped.
	 */
	private TipoIndiceContenido rellenarExpedienteIndizado(TipoIndiceContenido expediente, int contador, String path, int version) throws DatatypeConfigurationException, Exception{

		// The index date of the sub-file is set to the current time.
		DatatypeFactory df = DatatypeFactory.newInstance();
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(System.currentTimeMillis());
		XMLGregorianCalendar cal = df.newXMLGregorianCalendar(gc);

		
		/* Para evitar problemas... nunca mas de 1000 entradas por expediente */
		if (contador++ > 1000){
			// contador is passed by value, so each level sees its parent's count plus one and
			// siblings share the same value; the limit therefore bounds nesting depth rather than
			// total entries.
			throw new Exception("No se permiten Expedientes con más de 1000 registros");
		}

		// A build already stopped by a timeout does nothing more.
		if (!control.isSeguir()) return null;

		String localPath;
		// Directory names use the shared counter with four digits under the parent path, for
		// example Informes/ExpedienteIndizado0003/.
		if (path==null) localPath = "ExpedienteIndizado"+String.format("%04d",contadorEI++)+"/";
			else localPath = path + "ExpedienteIndizado"+String.format("%04d",contadorEI++)+"/";
		ZipEntry ze= new ZipEntry(localPath);
		zos.putNextEntry(ze);
		zos.closeEntry();

		expediente.setFechaIndiceElectronico(cal);
		
		// Documents of this sub-file are found through ID_EXPIND_PADRE in the tables.
		List<TipoDocumentoIndizado> laLista = getDocumentosIndizados(null,null,expediente);
		
		Iterator<TipoDocumentoIndizado> it = laLista.iterator();
         
		while (it.hasNext()){
			TipoDocumentoIndizado tdi = it.next();
			// A timeout stops this sub-file at once and returns null, which the caller adds to its
			// list.
			if (this.rellenarDocumentoIndizado(tdi,localPath,contador,version)<=0){
				return null;
			}
			expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(tdi);
		}
		
		// A partir de ahora recorro el expediente en busca de expedientes y carpetas
		List<TipoIndiceContenido> laListaDeIc =  this.getExpedientesIndizados(null, null, expediente);
		
		Iterator<TipoIndiceContenido> itIc = laListaDeIc.iterator();
        
        while (itIc.hasNext()){
        	TipoIndiceContenido expedienteHijo = itIc.next();
            // Nested sub-files are filled recursively under this directory.
            expedienteHijo = this.rellenarExpedienteIndizado(expedienteHijo, contador, localPath, version);
            expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(expedienteHijo);
        }
		
		List<TipoCarpetaIndizada> laListaDeCI =  this.getCarpetasIndizadas(null, null, expediente);
		
		Iterator<TipoCarpetaIndizada> itCI = laListaDeCI.iterator();
        
        while (itCI.hasNext()){
        	TipoCarpetaIndizada carpetaHijo = itCI.next();
        	// Folders inside the sub-file are filled recursively under this directory.
        	carpetaHijo = this.rellenarCarpetaIndizada(carpetaHijo, contador, localPath, version);
            expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(carpetaHijo);
        }
		
        return expediente;
	}

	/**
	 * Writes one document into the extended ZIP under path, decoded to its original content when
	 * the stored XML allows it. Returns -10 when the build is stopped or hits a timeout; returns 1
	 * otherwise, including after caught errors, which are logged.
	 */
	public int rellenarDocumentoIndizado(TipoDocumentoIndizado docParam,
			String path, int contador, int version) throws Exception {
		SiaBD con = null;
		Connection mycon = null;
		if (contador++ > 1000) {
			throw new Exception(
					"No se permiten Expedientes con más de mil componentes");
		}
		if (!control.isSeguir()) {
			return -10;
		}

		// The first row for the ENI identifier is used; deleted documents are not filtered here.
		String sql = "SELECT ID, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI=?";
		Long id = null;
		Blob blob = null;
		InputStream is = null;

		DocumentBuilderFactory dbf = null;
		DocumentBuilder db = null;
		Document doc = null;

		String elNombreDelFichero = null;
		String elNombreDelFormato = null;
		String elContenido = null;

		boolean esBase64 = false;

		try {
			con = this.conexiones.getConexion();
			mycon = con.getConexionInterna();
			PreparedStatement pstm = mycon.prepareStatement(sql);
			pstm.setString(1, docParam.getIdentificadorDocumento());
			ResultSet rs = pstm.executeQuery();

			log("RellenaDocumentoIndizado: procesando Doc: ["
					+ docParam.getIdentificadorDocumento() + "]");

			if (rs.next()) {
				id = new Long(rs.getLong("ID"));
				is = rs.getBinaryStream("DOCUMENTO");
			}

			rs.close();
			pstm.close();

			// A missing document is only logged and the build goes on.
			if (is != null) {
				dbf = DocumentBuilderFactory.newInstance();
				dbf.setNamespaceAware(true);
				// No external entities are resolved while parsing stored documents
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// Stored documents are parsed with external entities, XInclude and entity
				// expansion off.
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setXIncludeAware(false);
				dbf.setExpandEntityReferences(false);
				db = dbf.newDocumentBuilder();
				doc = db.parse(is);

				Element root = doc.getDocumentElement();
				log("Elemento Raiz: "
						+ doc.getDocumentElement().getNodeName());

				String s = "\t";
				// Elements are matched by their qualified name, so the enifile prefix must appear
				// literally in the stored XML.
				NodeList lNodosNivel0 = root
						.getElementsByTagName("enifile:contenido");
				for (int i = 0; i < lNodosNivel0.getLength(); ++i) {
					Element nodoNivel0 = (Element) lNodosNivel0.item(i);
					log("Nodo " + i + ": " + nodoNivel0.getNodeName());

					NodeList lNodosNivel1datosXML = nodoNivel0
							.getElementsByTagName("enifile:DatosXML");
					if ((lNodosNivel1datosXML != null)
							&& (lNodosNivel1datosXML.getLength() > 0)) {
						for (int j = 0; j < lNodosNivel1datosXML.getLength(); j++) {
							Node nodoNivel1 = lNodosNivel1datosXML.item(j);
							log(s + "Nodo " + i + ": "
									+ nodoNivel1.getNodeName());

							// Only the first child of each DatosXML element is looked at; type 4
							// is the DOM constant for a CDATA section.
							Node nodoNivel2 = nodoNivel1.getFirstChild();

							log(s + s + "Nodo " + i + ": "
									+ nodoNivel2.getNodeName());

							if (nodoNivel2.getNodeType() == 4) {
								InputSource is2 = new InputSource(
										new StringReader(
												nodoNivel2.getNodeValue()));
								Document docCDATA = db.parse(is2);

								Element rootCDATA = docCDATA
										.getDocumentElement();
								// A CDATA whose root is documentoSGIFE with a first child
								// documentoOriginal gives the original file name from
								// nombreFichero and its base64 content from the first child's
								// text.
								if (rootCDATA.getNodeName().equals(
										"documentoSGIFE")) {
									Node nodoDocOriginal = rootCDATA
											.getFirstChild();
									if (nodoDocOriginal.getNodeName().equals(
											"documentoOriginal")) {
										NamedNodeMap atributos = nodoDocOriginal
												.getAttributes();
										if (atributos != null) {
											for (int l = 0; l < atributos
													.getLength(); ++l) {
												Node nodoAtri = atributos
														.item(l);
												if (nodoAtri.getNodeName()
														.equals(
																"nombreFichero")) {
													elNombreDelFichero = nodoAtri
															.getNodeValue();
													log(s
															+ s
															+ s
															+ s
															+ s
															+ " El fichero original se llama: "
															+ elNombreDelFichero);
												}

											}

										}

										Node nodoCDATA = nodoDocOriginal
												.getFirstChild();
										if (nodoCDATA != null) {
											log(s
													+ s
													+ s
													+ s
													+ s
													+ "nodoCDATA: "
													+ nodoCDATA.getNodeName());
											esBase64 = true;
											elContenido = nodoCDATA
													.getNodeValue();
											log(s + s + s + s + s + s
													+ "Contenido : "
													+ elContenido.length()
													+ " bytes.");
										} else {
											logerr("No se encuentra el nodoCDATA");
										}
									} else {
										logerr("Error: el primer nodo dentro de -documentoSGIFE- no es -documentoOriginal");
									}

								} else {
									log("El primer nodo dentro del CDATA no es -documentoSGIFE-");
									log("Es : " + rootCDATA.getNodeName()
											+ " tipo: "
											+ rootCDATA.getNodeType());
									// Any other CDATA is taken as plain text and later written as
									// its UTF-8 bytes.
									esBase64 = false;
									elContenido = nodoNivel2.getNodeValue();
								}
							} else {
								logerr("El elemento " + j + " no es un CDATA");
								logerr("Es un " + nodoNivel1.getNodeType()
										+ ": " + nodoNivel1.getNodeName());
							}
						}

					}

					else {
						log("El documento no contiene el elemento -datosXML-");
					}

					NodeList listaNodosVB = nodoNivel0
							.getElementsByTagName("enifile:ValorBinario");

					if ((listaNodosVB != null)
							&& (listaNodosVB.getLength() > 0)) {
						// A ValorBinario element replaces anything found in DatosXML and is always
						// base64.
						elContenido = listaNodosVB.item(0).getTextContent();
						esBase64 = true;
					} else {
						log("El documento no contiene el elemento -enifile:ValorBinario-");
					}

					NodeList listaNodosNF = nodoNivel0
							.getElementsByTagName("enifile:NombreFormato");

					if ((listaNodosNF != null) && (listaNodosNF.getLength() > 0)) {
						Node nodoNF = listaNodosNF.item(0);

						Node nodoTexto = nodoNF.getFirstChild();
						// The format name is read from the first NombreFormato element and only
						// logged.
						elNombreDelFormato = nodoTexto.getNodeValue();
					} else {
						log("El documento no contiene el elemento -enifile:NombreFormato-");
					}

				}

				if (elContenido != null) {
					byte[] byteCon = null;
					// Base64 content is decoded; plain text is encoded as UTF-8.
					if (esBase64)
						byteCon = Base64.decodeBase64(elContenido);
					else {
						byteCon = elContenido.getBytes("UTF-8");
					}

					// The decoded size is added to the running total before the limits are
					// checked, so the document that passes them is not written.
					control.setBytes(control.getBytes() + byteCon.length);
					control.setTranscurrido(new Date().getTime()
							- control.getInicio());
					if (timeOutProceso(control)) {
						log("EXP: [" + control.getIdExpediente()
								+ "] Salgo por timeout");
						// On timeout the lock of mode 1 becomes 2, the servlet is called and the
						// continue flag cleared so the rest of the build stops.
						setEstadoBloqueoExpedientePDENI(
								control.getIdExpediente(), 2, 1);
						llamaServletPD(control.getIdExpediente(), version, 1);
						control.setSeguir(false);
						return -10;
					}

					// Entry name: path, document id, a dot and the original file's extension; id
					// DOC1 with informe.pdf under C230/ gives C230/DOC1.pdf, and no file name
					// gives DOC1.xml.
					ZipEntry zipentry = null;
					if (path == null)
						zipentry = new ZipEntry(docParam
								.getIdentificadorDocumento()
								+ "."
								+ sacaExtension(elNombreDelFichero));
					else {
						zipentry = new ZipEntry(path
								+ docParam.getIdentificadorDocumento() + "."
								+ sacaExtension(elNombreDelFichero));
					}

					log(s + "el path del documento es: " + zipentry.getName());

					if (zipentry != null) {
						// A missing stream is created here, so this method also works outside
						// generarZIPModoAmpliado.
						if (this.zos == null) {
							log("ZOS es null: tengo que generar uno nuevo");
							if (this.baos == null) {
								log("BAOS es null: tengo que generar uno nuevo");
								this.baos = new ByteArrayOutputStream();
							}
							this.zos = new ZipOutputStream(this.baos);
						}
						this.zos.putNextEntry(zipentry);
						this.zos.write(byteCon);
						this.zos.closeEntry();
					} else {
						logerr("Zipentry es null");
					}
				} else {
					logerr("El contenido esta vacio");
				}
				if ((elNombreDelFormato != null)
						&& (!elNombreDelFormato.isEmpty())) {
					logerr("El nombre del formato es: " + elNombreDelFormato);
				}
			} else {
				this.logerr("No es posible extraer el XML del documento ["
						+ docParam + "]");
			}
		} catch (SQLException e) {
			// SQL, parser, I/O and SIAException failures are logged and answered with 1, so the
			// build goes on without this document.
			this.logerr("rellenarDocumentoIndizado: SQLException");
			e.printStackTrace();
			return 1;
		} catch (ParserConfigurationException e) {
			this.logerr("rellenarDocumentoIndizado: ParserConfigurationException");
			e.printStackTrace();
			return 1;
		} catch (SAXException e) {
			this.logerr("rellenarDocumentoIndizado: SAXException");
			e.printStackTrace();
			return 1;
		} catch (IOException e) {
			this.logerr("rellenarDocumentoIndizado: IOException");
			e.printStackTrace();
			return 1;
		} catch (SIAException e) {
			this.logerr("rellenarDocumentoIndizado: SIAException");
			e.printStackTrace();
			return 1;
		} finally {
			// The pooled connection is returned on every path.
			if (con != null) {
				this.conexiones.releaseConnection(con);
				this.log("rellenarDocumentoIndizado: Cierro Conexion");
			}
		}
		return 1;
	}

	/**
	 * Adds one folder to the extended ZIP as a directory and fills it with its documents,
	 * sub-files and subfolders; returns the folder, or null when the build was stopped.
	 */
	private TipoCarpetaIndizada rellenarCarpetaIndizada(
			TipoCarpetaIndizada carpeta, int contador, String path, int version)
			throws DatatypeConfigurationException, Exception {
		if (contador++ > 1000) {
			throw new Exception(
					"No se permiten Expedientes con más de mil componentes");
		}
		if (!control.isSeguir()) {
			return null;
		}
		String nombreCarpeta = carpeta.getIdentificadorCarpeta();

		// A folder without a name uses C and its id, so folder 230 becomes directory C230/.
		if ((nombreCarpeta == null) || (nombreCarpeta.isEmpty())) {
			nombreCarpeta = "C" + carpeta.getId();
		}

		String localPath;
		if (path == null)
			localPath = nombreCarpeta + "/";
		else {
			localPath = path + nombreCarpeta + "/";
		}

		// The directory entry is written through zos, which must already exist here.
		ZipEntry ze = new ZipEntry(localPath);
		this.zos.putNextEntry(ze);
		this.zos.closeEntry();

		List laLista = getDocumentosIndizados(null, carpeta, null);
		for (Iterator it = laLista.iterator(); it.hasNext();) {
			TipoDocumentoIndizado tdi = (TipoDocumentoIndizado) it.next();
			// A zero or negative answer means a timeout, so the folder returns null at once.
			int rta = rellenarDocumentoIndizado(tdi, localPath, contador,
					version);
			if (rta <= 0) {
				return null;
			}
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(tdi);
		}
		List laListaDeEI = getExpedientesIndizados(null, carpeta, null);
		for (Iterator itEI = laListaDeEI.iterator(); itEI.hasNext();) {
			TipoIndiceContenido expedienteHijo = (TipoIndiceContenido) itEI
					.next();
			// Sub-files inside the folder are filled recursively under its directory.
			expedienteHijo = rellenarExpedienteIndizado(expedienteHijo,
					contador, localPath, version);
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(expedienteHijo);
		}
		List laListaDeCI = getCarpetasIndizadas(null, carpeta, null);
		for (Iterator itCI = laListaDeCI.iterator(); itCI.hasNext();) {
			TipoCarpetaIndizada carpetaHijo = (TipoCarpetaIndizada) itCI.next();
			// Subfolders are filled recursively under this folder's directory.
			carpetaHijo = rellenarCarpetaIndizada(carpetaHijo, contador,
					localPath, version);
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(carpetaHijo);
		}
		return carpeta;
	}

	/**
	 * The extension follows the last dot: informe.pdf gives pdf, a name without a dot gives an
	 * empty extension, and null or empty gives xml.
	 */
	public String sacaExtension(String s) {
		if ((s != null) && (!s.isEmpty())) {
			return FilenameUtils.getExtension(s);
		}
		return "xml";
	}

	/**
	 * Writes at the given level only while debug is on.
	 */
	private void log(int nivel, String cadena) {
		if (this.debug)
			SIALogger.println(nivel, cadena);
	}

	/**
	 * Writes at level 2 only while debug is on.
	 */
	private void log(String cadena) {
		if (this.debug)
			SIALogger.println(2, cadena);
	}

	/**
	 * Writes at level 1 whatever debug holds.
	 */
	private void logerr(String cadena) {
		SIALogger.println(1, cadena);
	}

	/**
	 * Sums up the lock rows of a case file into 0, 1 or 2 without filtering by mode; only the
	 * first row is read.
	 */
	private int estaBloqueadoExpedientePuestaDisposicionENI(String idExpediente) {
		SiaBD siacon = null;
		Connection mycon = null;
		int bloqueado = -1;
		Date fultbloqueo = null;
		Date fultpd = null;
		String urlpd = null;
		try {
			siacon = this.conexiones.getConexion();
			mycon = siacon.getConexionInterna();
			String sqlRead = "SELECT BLOQUEADO_PD, FULT_BLOQUEO, URL_PD, FULT_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ?";
			PreparedStatement pst = mycon.prepareStatement(sqlRead);
			pst.setString(1, idExpediente);
			ResultSet rs = pst.executeQuery();
			if (rs.next()) {
				bloqueado = rs.getInt("BLOQUEADO_PD");
				fultbloqueo = rs.getDate("FULT_BLOQUEO");
				fultpd = rs.getDate("FULT_PD");
				urlpd = rs.getString("URL_PD");
			}
			rs.close();
			pst.close();
		} catch (SQLException se) {
			this.log("EXPEDIENTES: Error obtener XML del Expediente "
					+ idExpediente);
		} finally {
			try {
				if (mycon != null) {
					mycon.close();
					this.conexiones.releaseConnection(siacon);
				}
			} catch (Exception e) {
			}
		}
		// A missing lock time becomes the epoch, and a missing handover time 1 ms later, so the
		// handover counts as newer than the lock.
		if (fultbloqueo == null) {
			fultbloqueo = new Date();
			fultbloqueo.setTime(0L);
			if (fultpd == null) {
				fultpd = new Date();
				fultpd.setTime(1L);
			}
		}
		// No row, or a read error, counts as free: 0.
		if (bloqueado == -1) {
			return 0;
		}
		if (bloqueado == 0) {
			if ((urlpd != null) && (!urlpd.isEmpty())) {
				// Free with a URL whose handover time is not older than the lock time gives 1;
				// free without a usable URL gives 0.
				if (fultpd.getTime() >= fultbloqueo.getTime()) {
					return 1;
				}
				return 0;
			}

			return 0;
		}

		if (this.debug) {
			log("Puesta Disposicion: Expediente " + idExpediente
					+ " bloqueado [" + bloqueado + "] desde " + fultbloqueo);
		}
		// Any non-zero stored state gives 2.
		return 2;
	}
}	//Fin clase
