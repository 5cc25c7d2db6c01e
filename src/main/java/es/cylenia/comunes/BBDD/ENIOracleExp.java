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

/**
 * Esta clase es la encargada de montar el expediente y devolvernos un zip donde
 * se incluye el xml y los adjuntos
 *
 */
public class ENIOracleExp extends ENIOracle {

	boolean debug;
	private int contadorEI = 0;
	private ZipOutputStream zos = null;
	private ByteArrayOutputStream baos = null;
	private static final int PD_MODO_ENI = 0;
	private static final int PD_MODO_AMPLIADO = 1;
	BeanControl control = new BeanControl();
	int numZipEntries = 0;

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

		String prefijo = "SEPG";
		StringBuffer identificador = new StringBuffer();
		identificador.append("ES_");
		identificador.append(elOrgano);
		identificador.append("_");

		// The year comes from the current calendar at call time, not from the expediente's own
		// dates.
		Calendar cal = new GregorianCalendar();
		int intAnio = cal.get(Calendar.YEAR);
		identificador.append(intAnio);
		identificador.append("_EXP_");
		identificador.append(prefijo);

		String elvalor=null;
		
		SiaBD con=null;
		String sql=null;
		try {
			// Pads the sequence to 30 minus the prefix length, 26 digits, so the part after
			// "_EXP_" is always 30 characters; a sequence value of 7 becomes "SEPG" followed by 25
			// zeros and "7".
			sql = "select LPAD(SEQ_EXP.NEXTVAL," + (30 - prefijo.length())+ ", '0') VALOR FROM DUAL";
			con=conexiones.getConexion();
			con.empezarTransaccion();
			BeanDatos bd=con.consultaSql(sql);
			if (bd==null || bd.getNumeroFilas()==0)
				throw new SQLException("Error al conseguir la secuencia.");
			
			elvalor=bd.getValor("VALOR",0);
		}
		catch (Exception e) {
			logerr("Error al obtener la secuencia: "+ e.getMessage());
			// Any failure, including an empty result, reaches the caller as a SQLException
			// carrying only the original message.
			throw new SQLException("Error al obtener la secuencia: "+ e.getMessage());
		}
		finally{
			// The connection is released on every path, including when getConexion itself failed
			// and con is still null.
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

		String idSGIFE = null;
		
		BeanDatos beanId=new BeanDatos();
		String SQLid="SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		

		String SQL = "INSERT INTO " +
				"ALMACENEXP (" +
				"ID, IDENI_EXP, VERNTI, FECHAAPERTURAEXPED, CLASIFICACION, " +
				"IDESTADO, NOMBRESI, COMPLETO, RETO, RESPUESTA, ELIMINADO, " +
				"VERSION_EXP, ULTACTPRO, ULTACTUSU, ULTACTFEC, TEXTOLIBREDESCRIP, NUMFIRCOM) VALUES " +
				"(?, ?, ?, ?, ?, " +
				"?, ?, 0, ?, ?, 0, " +
				"0, ?, ?, SYSTIMESTAMP, ?, 0)";
	
		String SQLma = "INSERT INTO EXP_METADATOS_ADICIONALES (IDEXP, IDEXP_ENI, CLAVE, VALOR) VALUES (?, ?, ?, ?)";
		String SQLoe = "INSERT INTO EXP_ORGANO (cod_unidad, idexp, numord) VALUES (?, ?, ?)";
		String SQLInt="INSERT INTO EXP_INTERESADO (IDINTERESADO, IDEXP) VALUES (?,?)";
		
		String nombreSI=autenticacion.getSistema();
		
		//Campo TEXTOLIBREDESCRIP
		String descripcion=null;
		// TEXTOLIBREDESCRIP stays null when there are no additional metadata or none is named
		// eEMGDE5.
		if ((MetadatosAdicionales!=null) && (MetadatosAdicionales.getMetadatoAdicional()!=null)){
			for (int i=0; i<MetadatosAdicionales.getMetadatoAdicional().length; i++){
				// The match is case-insensitive, and if several additional metadata are named
				// eEMGDE5 the last one wins for TEXTOLIBREDESCRIP.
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
			// If the sequence query returns no rows, idSGIFE stays null and the inserts below run
			// with a null ID.
			if (beanId.getNumeroFilas()>0)
				idSGIFE=beanId.getValor("IDENT",0);
			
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
						if (debug){
							log("Añadir Metadado Adicional Expediente: ");
							// The debug trace expects exactly four values, each castable to
							// String.
							for (int j=0; j<4; j++)
								log("          "+j+".-"+(String)datosma[j]);
							
						}
						resMa+=con.modificacionSql(SQLma, datosma);					
					}
				}
			}
			
			resOe = 0;
			// Metadatos.getOrgano() must not be null; numord is 1-based and follows the array
			// order.
			for (int i=0; i< Metadatos.getOrgano().length; i++){
				Object[] datosoe={
								Metadatos.getOrgano()[i],
								idSGIFE, 								
								i+1
				};
				resOe += con.modificacionSql(SQLoe, datosoe);
			}
			
			// Interested parties are optional; with none, no EXP_INTERESADO rows are written and
			// resInt stays 0.
			if (Metadatos.getInteresado()!=null)
				for (int i=0; i<Metadatos.getInteresado().length; i++){
					Object[] datosi={
							Metadatos.getInteresado()[i],
							idSGIFE
					};
					resInt+=con.modificacionSql(SQLInt,datosi);
				}
			
			// The inserts are committed before the XML is generated and stored, so a SQLException
			// from that later step does not undo the expediente rows already written.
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
			
			// Only SQLException rolls back here; any other exception leaves the connection release
			// in finally as the only cleanup.
			logerr("ORACLE: GrabaExpedienteNuevo() - Exception: " + e.getMessage() + ". Error al crear Expediente ENI");
			
			// A failed rollback is ignored so the original exception is the one rethrown.
			try {
				if (con!=null)
					con.finalizarTransaccion(false);
			} catch (SQLException e1) {
				
			}
			throw e;
		} finally {
			conexiones.releaseConnection(con);
		}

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
		
		try {
			String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=?";
			
			con=conexiones.getConexion();
			BeanDatos uds=con.consultaSql(sql, new String[] {identificador});
			
			// Any matching row means it exists; a query error also ends here with false, so false
			// does not prove absence.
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
		// A positive version is searched first in ALMACENEXP and then in
		// EXP_HISTORICO_EXPEDIENTES; zero or negative means the current row in ALMACENEXP.
		if (version>0) {
			try {
				String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=? and VERSION_EXP=?";
				String sqlHist="SELECT ID FROM EXP_HISTORICO_EXPEDIENTES WHERE IDENI_EXP=? and VERSION_EXP=?";
				
				con=conexiones.getConexion();
				BeanDatos uds=con.consultaSql(sql, new Object[] {identificador, new Integer(version)});
				
				if (uds!=null && uds.getFilas().size()>0) {				
					idExp=new Long(uds.getValor("ID", 0));
					ev = new ExpVersion(idExp, version, "ALMACENDOCS");
				}
				else {
					//Miramos a ver si el expediente está en el historico					
					uds=con.consultaSql(sqlHist, new Object[] {identificador, new Integer(version)});
					if (uds!=null && uds.getFilas().size()>0) {
						idExp=new Long(uds.getValor("ID", 0));
						ev = new ExpVersion(idExp, version, "EXP_HISTORICO_EXPEDIENTES");
					}
					else {
						logerr("El expediente [" + identificador + "] version ["+version +"] no esta en ALMACENEXP ni en EXP_HISTORICO_EXPEDIENTE");
					}
				}
			} catch (Exception e) {
	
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
				
				// If several rows share the identifier, only the first one is used.
				if (uds!=null && uds.getFilas().size()>0) {				
					idExp=new Long(uds.getValor("ID", 0));
					// In this branch the returned version is read from the row, not taken from the
					// argument.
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
		try {
			String sql="SELECT ID FROM ALMACENEXP WHERE IDENI_EXP=?";
			
			con=conexiones.getConexion();
			BeanDatos uds=con.consultaSql(sql, new String[] {identificador});
			
			// The result stays -1 both when no row matches and when the query fails.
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
		// Returns exactly what getIDExpedienteByIDENI(String) returns, -1 included.
		return (getIDExpedienteByIDENI(identificador));
	}

	
	
}	//Fin clase
