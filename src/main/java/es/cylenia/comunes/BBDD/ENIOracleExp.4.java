package es.cylenia.comunes.BBDD;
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
import es.cylenia.servicio.CompiladoWS.TipoVersionInside;
import ip3.sgife.eni.simpleImpl.sign.SimpleXAdESSigner;
import java.security.KeyStore;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ENIOracleExp extends ENIOracle {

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
		if (fechaExpInd == null)
			laFecha = new java.util.Date();
		else
			laFecha = fechaExpInd.getTime();
		
		if (!this.sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
			throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente [" + identificadorExpediente + "]");	
		String SQLidexp = "SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?";
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEX_TOP, IDEXP_TOP_ENI, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?)";
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
			beanId = con.consultaSql(SQLidexp, new Object[]{identificadorExpediente});
			if (beanId.getNumeroFilas() > 0)
				idExp = new Long(beanId.getValor("IDENT", 0)).longValue();
			else {
				throw new SQLException("El Expediente [" + identificadorExpediente + "] no existe.");
			}
			//Generamos id unico
			beanId = con.consultaSql(SQLid);
			if (beanId.getNumeroFilas() > 0)
				idNuevoExpInd = beanId.getValor("IDENT", 0);
			Object[] datos = { 	idNuevoExpInd, 
								new Long(idExp),
								identificadorExpediente,
								laFecha };
			this.insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Expediente Indizado " + idNuevoExpInd + " en el expediente " + identificadorExpediente, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
			con.finalizarTransaccion(true);
			ENIUtil eu = new ENIUtil();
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
		if (fechaExpInd == null)
			laFecha = new java.util.Date();
		else
			laFecha = fechaExpInd.getTime();
		
		if (!this.sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
			throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente [" + identificadorExpediente + "]");	
				
		String SQLidexp = "SELECT ID FROM ALMACENEXP WHERE IDENI_EXP = ?";
		String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEXP_TOP, IDEXP_TOP_ENI, IDCARP_PADRE, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?, ?)";
		
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
			beanId = con.consultaSql(SQLidexp, new Object[]{identificadorExpediente});
			if (beanId.getNumeroFilas() > 0)
				idExp = new Long(beanId.getValor("IDENT", 0)).longValue();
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
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			this.insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Expediente Indizado " + idNuevoExpInd + " en en la carpeta " + identificadorCarpeta, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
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
		String SQLinsert = "INSERT INTO EXPEDIENTE_INDIZADO (IDEXPIND, IDEX_TOP, IDEXP_PADRE, FECHAEXPINDIZADO) VALUES (?, ?, ?, ?)";
		
		try {
			con = conexiones.getConexion();
			con.empezarTransaccion();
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
			this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
			res = con.modificacionSqlSinCast(SQLinsert, datos);
			con.finalizarTransaccion(true);
			ENIUtil eu = new ENIUtil();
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
			String sqlExp = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND = ? AND IDEXP_TOP = ?";
			con = conexiones.getConexion();
			BeanDatos uds = con.consultaSql(sqlExp, new Object[]{identificadorExpedienteIndizado, identificadorExpediente});
			if (uds != null && uds.getFilas().size() > 0) {
				siono = true;
			}				
		} catch (Exception e) {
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
		String SQLcarpetasHijas  = "SELECT IDCARPETA FROM EXP_CARPETA_INDIZADA WHERE IDEXPIND_PADRE = " + identificadorExpedienteIndizado;
		String SQLdocumentosHijos = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXPIND_PADRE = " + identificadorExpedienteIndizado; 
		String SQLexpedientesHijos = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND_PADRE = " + identificadorExpedienteIndizado;
		String SQLBorra = "DELETE FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND = ? AND IDEXP_TOP = ?";		
		idExp = this.getIDExpedienteByIDENI(identificadorExpediente);
		if (idExp < 0)
			throw new SQLException("El Expediente de identificador [" + identificadorExpediente + "] no existe. No se puede borrar el expediente.");			
			
		try {
				con = this.conexiones.getConexion();
				con.empezarTransaccion();
				log("Borrado de  Carpeta SQL: [" + SQLcarpetasHijas + "]");
				beanId = con.consultaSql(SQLcarpetasHijas);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene carpetas hijas. No se puede borrar el expediente.");
				beanId = con.consultaSql(SQLexpedientesHijos);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene otros Expedientes Indizados hijos. No se puede borrar el expediente.");
				beanId = con.consultaSql(SQLdocumentosHijos);
				if (beanId.getNumeroFilas() > 0)
					throw new SQLException("El Expediente Indizado tiene documentos hijos. No se puede borrar El Expediente Indizado.");							 					 
				res = con.modificacionSqlSinCast(SQLBorra, new Object[]{identificadorExpedienteIndizado, idExp});
				this.insertarHistoricoExpedientes(con, identificadorExpediente, "Borrar Expediente Indizado " + idExp, autenticacion.getSistema(), autenticacion.getSistema(), 2, 5);
				this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
				con.finalizarTransaccion(true);
				ENIUtil eu = new ENIUtil();
				this.grabarXMLenExpediente(con, identificadorExpediente,  eu.generarXMLExpediente(identificadorExpediente, autenticacion.getSistema(), true, false));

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
	boolean debug=true;
	ENIUtil eniutil = new ENIUtil();
	ExpedienteInsideInfo elResultado = new ExpedienteInsideInfo();
	SiaBD con = null;
	int resUp=-1;
	String res = null;
	TipoVersionInside repuesta = new TipoVersionInside();
	String usuario = sistema;
	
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
	if(bdest != null && bdest.getFilas().size() > 0)
		  estadoActual = bdest.getValor("IDESTADO", 0);
	
	//si el estado del expdiente lo permite ...
	if(estadoActual != null){
		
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
	
	TipoExpediente exp= new TipoExpediente();
	TipoExpedienteInsideConMAdicionales expma = new TipoExpedienteInsideConMAdicionales();
	boolean tieneMetadatosAdicionales = false;
	TipoIndice tind = new TipoIndice();
	TipoIndiceContenido tindcont = new TipoIndiceContenido();
	
	exp.setId(identificadorExpediente);
	tind.setId("Indice-"+identificadorExpediente);
	tindcont = eniutil.getIndiceContenido(identificadorExpediente, 0);
	tind.setIndiceContenido(tindcont);
	exp.setIndice(tind);
	
	TipoMetadatos tmdexp = new TipoMetadatos();
	try{
		tmdexp = this.getMetadatosObligatoriosExp(identificadorExpediente, estado);
	}catch(SQLException se){
		se.printStackTrace();
		throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos del Expediente ["+identificadorExpediente+"]");
	}
	if(tmdexp.getId() != null && !tmdexp.getId().isEmpty())
		exp.setMetadatosExp(tmdexp);
	KeyStore.PrivateKeyEntry pke = this.obtenerPKE(sistema);
	SimpleXAdESSigner s = new SimpleXAdESSigner();
	exp = s.signExpediente(exp,pke);
	
	es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tmdadic = new es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales();
	try{
		tmdadic = this.getMetadatosAdicionalesExp(identificadorExpediente);
	}catch(SQLException se){
		se.printStackTrace();
		throw new SQLException("CAMBIARESTADOEXP: Error al recuperar Metadatos Adicionales del Expediente ["+identificadorExpediente+"]");
	}
	
	if(tmdadic.getMetadatoAdicional() != null && !tmdadic.getMetadatoAdicional().isEmpty()){
		tieneMetadatosAdicionales = true;
		expma.setExpediente(exp);
		expma.setMetadatosAdicionales(tmdadic);
	}
	else 
		tieneMetadatosAdicionales = false;

	con.empezarTransaccion();
	Connection mycon =con.getConexionInterna();
	this.insertarHistoricoExpedientes(con, identificadorExpediente, "Cambiar Estado Expediente a " + estado.getValue(), sistema, usuario, 1, 6);
	
	PreparedStatement pstm = mycon.prepareStatement(sqlUpdate);
	pstm.setString(1,estado.getValue());
	pstm.setString(2,sistema);
	Blob elblob =mycon.createBlob();
	if(tieneMetadatosAdicionales){
		if(debug) System.out.println("CAMBIARESTADOEXP: el expediente tiene METADATOS ADICIONALES");	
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
	this.actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
	
	con.finalizarTransaccion(true);
	
	}catch(Exception e){
		if(con != null) con.finalizarTransaccion(false);
		e.printStackTrace();
		logerr ("CAMBIARESTADOEXP: al actualizar el estado del expediente: " + e.getMessage() + "->" + e.toString());
		throw new SQLException("CAMBIARESTADOEXP: error SQL al actualizar el estado del expediente: " + e.getMessage());
	}finally{
		this.conexiones.releaseConnection(con);
		
	}
	
	return elResultado; //no facilitamos el expediente !!!!
	}
}
