package es.cylenia.comunes.BBDD;
import es.cylenia.comunes.modelos.BeanControl;
import es.cylenia.comunes.modelos.EstadoBloqueo;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosExp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Puts an expediente at disposal through the EXP_BLOQUEOS_PD state per expediente and mode: 0
 * free, 1 ZIP being generated, 2 sent to the server, 3 download URL ready.
 */
@SuppressWarnings("restriction")
public class ENIOracleExp extends ENIOracle {

	boolean debug = false;


	/**
	 * Saves the expediente metadata in one transaction: version update, interested parties, organs
	 * and the ALMACENEXP row. The connection is released in every case.
	 */
	private void grabarMetadatosExp(SiaBD con, AutenticacionSGIFE autenticacion, String identificadorExpediente, TipoMetadatosExp metaExp) throws SIAException {

		long idExp = getIDExpedienteByIDENI( identificadorExpediente);

		try {
			con.empezarTransaccion();

			actualizarVersionExpediente ( con , identificadorExpediente, autenticacion);

			// A null or empty list keeps the existing rows; a non-empty one replaces them after
			// deleting.
			if ( metaExp.getInteresado() != null && metaExp.getInteresado().length > 0 ) {

				String SqlDelInt = "DELETE FROM EXP_INTERESADO WHERE IDEXP = ?";
				Object[] delInt =  { idExp };
				con.modificacionSql(SqlDelInt, delInt);

				String SqlInsertInt = "INSERT INTO INTERESADO (IDEXP, IDINTERESADO) VALUES (?,?)";
				Object [] insInt = new Object[2];
				for ( String dni : metaExp.getInteresado() )
				{
					insInt[0] = idExp;
					insInt[1] = dni;

					con.modificacionSql(SqlInsertInt, insInt);
				}
			}

			if ( metaExp.getOrgano() != null && metaExp.getOrgano().length > 0 ) {

				String sqlDelOrg = "DELETE FROM EXP_ORGANO WHERE IDEXP = ?";
				Object[] delOrg =  { idExp };
				con.modificacionSql(sqlDelOrg, delOrg);

				String sqlInsertOrg = " INSERT INTO EXP_ORGANO ( NUMORD , IDEXP , COD_UNIDAD ) VALUES ( ? ,? , ?)";
				// NUMORD follows the array order starting at 0. For ["A","B"] this gives (0,A) and
				// (1,B).
				int  numero = 0;
				Object [] insOrg = new Object[3];
				for ( String codUnidad : metaExp.getOrgano() )
				{
					insOrg[0] = numero++;
					insOrg[1] = idExp;
					insOrg[2] = codUnidad;

					con.modificacionSql(sqlInsertOrg, insOrg);
				}
			}

			StringBuffer sb = new StringBuffer();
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

			java.sql.Date ahora = new java.sql.Date(new java.util.Date().getTime() );

			Object[] updExp = 
				{
						metaExp.getEstado().getValue(), 
						ahora , 
						autenticacion.getSistema(), 
						autenticacion.getSistema(), 
						metaExp.getClasificacion(), 
						metaExp.getFechaExpediente().getTimeInMillis() ,
						"MODIFICACION METADATOS SOLICITADA POR " + autenticacion.getSistema(), 
						metaExp.getVersionNTI(), 
						idExp 
				};

			con.modificacionSqlSinCast(sqlUpdExp, updExp);

			con.finalizarTransaccion(true);

		} catch (SQLException e) {

			// On error the transaction is rolled back before the SIAException is thrown. A failed
			// rollback is only printed, so the original error is what gets thrown.
			try { con.finalizarTransaccion(false); } catch (SQLException e1) { e1.printStackTrace(); }

			e.printStackTrace();
			throw new SIAException("GrabarMetadatosExpediente: Error SQL: " + e.getMessage() );
		}
		finally {
			conexiones.releaseConnection(con);
		}

	}

	public ResultadoPuestaDisposicionENI puestaDisposicion (String idExpediente, int versionInt, int modo) throws SQLException , SIAException {
		
		ResultadoPuestaDisposicionENI  resultado = null;
		
		log("PD_SINCRONO es: [" + constantesBD.getProperty("PD.SINCRONO") + "]" );
		
		// Only the exact value "SI" selects the synchronous path; a missing or differently written
		// property goes asynchronous.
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
		// Any mode other than 0 or 1 falls back to 0 (ENI mode).
		if ( modo != 0 && modo != 1) {
			elmodo = 0;
		}

		log(2, "En ENIOracleExp.puestaDisposicionENIAsync -ANTES- de empezar los calculos de bloqueo de expedientes");
		EstadoBloqueo estado = this.getEstadoBloqueoExpedientePDENI(idExpediente, elmodo);
		// A read error (-1) falls through to case 0, so it is handled like an expediente with no
		// lock.
		switch (estado.getBloqueado()) {
		case  -1: //  ocurrio un error en la conexion
		case 0: //No estoy bloqueado: marco el expediente como enviado al servidor
			// The state is set to 2 before the servlet is called, so a repeated request in the
			// meantime lands in case 1/2 and triggers nothing.
			if (! setEstadoBloqueoExpedientePDENI(idExpediente, 2,elmodo)) {
				throw new SQLException("puestaDisposicionENI: " + idExpediente + ". No puedo bloquear expediente para su puesta a distribucion");
			}

			
			this.log("puestaDisposicionEniAsync: Llamo al servlet con el exp: " + idExpediente );
			llamaServletPD(idExpediente, versionInt, elmodo);

			 resultado.setRespuestaDiferida( true);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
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

			String laurl = constantesBD.getProperty("PD.URL_BASE") + "?idExp=" + idExpediente + "&modo=" + modo;
			 resultado.setURL(laurl);
			 resultado.setZIP(null);

			return resultado;
		}
		}

		 // Reached only for a state value other than -1 to 3, since the switch has no default.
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
		if ( modo != 0 && modo != 1) {
			elmodo = 0;
		}

		log(2, "En ENIOracleExp.puestaDisposicionENI -ANTES- de empezar los calculos de bloqueo de expedientes");
		EstadoBloqueo estado = this.getEstadoBloqueoExpedientePDENI(idExpediente, elmodo);
		switch (estado.getBloqueado()) {
		case -1:
		case 0: //No estoy bloqueado: Procedo con la creacion del ZIP
			if (! setEstadoBloqueoExpedientePDENI(idExpediente, 1,elmodo)) {
				throw new SQLException("puestaDisposicionENI: " + idExpediente + ". No puedo bloquear expediente para su puesta a disposicion");
			}
			break;
		case 1: //bloqueado.  Compruebo el timeout
			// A lock older than PD.TIMEOUT_BLOQUEO counts as abandoned, and the ZIP is generated
			// again.
			if ( esViejoBloqueo(idExpediente) ) { 
				this.log("Expediente: " + idExpediente + " esta bloqueado pero el bloqueo es viejo: lo genero de nuevo");
				break; //me pongo a hacer lo mio
			}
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
		default:
			 resultado.setRespuestaDiferida( false);
			 resultado.setURL(null);
			 resultado.setZIP(null);

			return resultado;
		}

		this.log(2, "En ENIOracleExp.puestaDisposicionENI bloqueo es 0 o 1 con bloqueo viejo: voy a generar el ZIP");

		//Determinar que expediente utilizar:
		int caso = 0; 
		// Version 0 or the latest version reads the current row in ALMACENEXP; any other version
		// reads EXP_HISTORICO_EXPEDIENTES.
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

				// With no matching row, elXML stays null and idExp stays 0, and both are passed on
				// as they are.
				if (uds != null && uds.getFilas().size() > 0)  {
					idExp = new Long(uds.getValor("ID",0)).longValue();

					dbBlob = uds.getValorBLOB("EXP_XML",0);
					elXML = dbBlob.getBytes(1, (int) dbBlob.length() );
				}

			} catch (SQLException e) {
				throw new SQLException("puestaDisposicionENI: " + e.getLocalizedMessage(), e.getCause());
			}

		} else if (caso == 2) {

			try {
				con = conexiones.getConexion();

				Object[] datos = {idExpediente, versionInt };
				uds = con.consultaSql(sql, datos );

				if (uds != null && uds.getFilas().size() > 0)  {
					
					idExp = new Long(uds.getValor("ID",0)).longValue();
					
					dbBlob = uds.getValorBLOB("EXP_XML",0);
					elXML = dbBlob.getBytes(1, (int) dbBlob.length() );
				}

			} catch (SQLException e) {
				throw new SQLException("puestaDisposicionENI: " + e.getLocalizedMessage(), e.getCause());
			}

		} else { 

			throw new SQLException("puestaDisposicionENI, conflicto de versiones: " + versionInt);
		}

		try {

			if ( elmodo == 0) {
				this.log(2, "En ENIOracleExp.puestaDisposicionENI Modo ENI [0] -ANTES- de entrar en generarZIPModoENI");
				resultado = this.generarZIPModoENI(elXML, versionInt, idExpediente );

			} else {
				this.log(2, "En ENIOracleExp.puestaDisposicionENI Modo ENI [0] -ANTES- de entrar en generarZIPModoAmpliado");
				resultado = this.generarZIPModoAmpliado(elXML, versionInt, idExpediente );
			}

		} catch (Exception e) {
			this.logerr("puestaDisposicionENI: Excepcion " + e.getClass());
			e.printStackTrace();
			throw new SQLException(e.getLocalizedMessage(), e.getCause());
		}

		return resultado;


	}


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

			// Filters only by IDENI_EXP, not by MODO, so with rows for both modes the first row
			// returned is used.
			if (rs.next()) {

				fultpd = rs.getDate("FULT_PD");
				fultbloqueo = rs.getDate("FULT_BLOQUEO");
			}

			rs.close();
			pst.close();

			// With no lock date, the epoch is used, so the lock always counts as old.
			if (fultbloqueo == null)   fultbloqueo = new java.sql.Date(1);
			long timeout = new Long(constantesBD.getProperty("PD.TIMEOUT_BLOQUEO") ).longValue();
			// The age in milliseconds is compared with the timeout. With a timeout of 600000, a
			// lock taken 300000 ms ago is still valid, and an age exactly equal to the timeout is
			// also still valid.
			if ( ( ahora.getTime() - fultbloqueo.getTime()) <= timeout ) return false;

			return true;
			
		} catch (SQLException se) {
			logerr("EXPEDIENTES: al comprobar fechas " + idExpediente + ": " + se.getLocalizedMessage());
		}
		finally {
			this.conexiones.releaseConnection(con);
		}
		
		// Only reached after an SQLException, so a read error reports the lock as not old.
		return respuesta;
	}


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

			// Only state 1 clears URL_PD and FULT_PD and restamps FULT_BLOQUEO, which restarts the
			// age that esViejoBloqueo measures. The other states change only the flag.
			switch (bloqueo) {
			case 0:
				sqlUpdate = "UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD=? WHERE IDENI_EXP = ?  AND MODO = ?";
				break;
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

			// Works as an upsert: update the existing row for expediente and mode, and insert a
			// new one only if no row matched.
			if ( resultado > 0 ) { //hecho el bloqueo
				if (this.debug)System.out.println("Puesta Disposicion: Se bloquea Expediente " + idExpediente + "en fecha " +  ahora);

				respuesta = true;
			}
			else { //hago un INSERT
				// A new row always gets FULT_BLOQUEO = SYSDATE, whatever state it starts with.
				sqlInsert = "INSERT INTO EXP_BLOQUEOS_PD (BLOQUEADO_PD, ID_EXP, IDENI_EXP, FULT_BLOQUEO, URL_PD, FULT_PD, MODO ) VALUES (?, ?, ?, SYSDATE, NULL, NULL, ?)";

				pst = mycon.prepareStatement(sqlInsert);
				pst.setInt(1, bloqueo);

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

			// Both the inner connection and the SiaBD connection are closed here rather than
			// returned with releaseConnection.
			try { if (mycon != null) mycon.close(); } catch (Exception e) {};

			if (con != null) con.cerrarConexion();

		}

		// Any SQLException leaves respuesta false, and callers then throw.
		return respuesta;
	}

	private void llamaServletPD(String idExpediente, int version, int modo) throws SIAException {

		String url = constantesBD.getProperty("PD.URL_SERVIDOR") + "?idExp=" + idExpediente + "&version="+ version +"&modo="+ modo; 

		HttpClient client = HttpClientBuilder.create().build();
		HttpGet request = new HttpGet(url);
		
		try {
			HttpResponse response = client.execute(request);
			BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
	 
			StringBuffer result = new StringBuffer();
			String line = "";
			while ((line = rd.readLine()) != null) {
				result.append(line);
				this.log(line);
			}
			
			// The servlet must answer exactly "OK". Lines are joined without separators, so "OK"
			// followed by a line break also passes, but any other text or an empty body fails.
			if ( !"OK".equals(result.toString()) ) {
				this.logerr("Cadena llamada servlet: " + url);
				throw new SIAException("PD.0001","Error al llamar al servlet: " + result.toString() );
			}
			
			this.log("PD. llamado servlet para el expediente: " + idExpediente);
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw new SIAException("PD  ClientProtocolException: " + e.getLocalizedMessage() );
		} catch (IOException e) {
			e.printStackTrace();
			throw new SIAException("PD  IOException: " + e.getLocalizedMessage() );
		}
	}

	@SuppressWarnings("unused")
	private boolean timeOutProceso (BeanControl control) {

		return timeOutProceso(control.getBytes(), control.getTranscurrido());
	}

	private boolean timeOutProceso (long contadorBytes, long transcurrido) {

		long timeoutBytes = new Long(constantesBD.getProperty("PD.TIMEOUT_BYTES")).longValue();
		long timeoutTiempo = new Long(constantesBD.getProperty("PD.TIMEOUT_TIEMPO")).longValue();


		// Reaching a limit exactly is still within it; exceeding either the byte limit or the time
		// limit is a timeout.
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


			String sqlRead = "SELECT BLOQUEADO_PD, FULT_BLOQUEO, URL_PD, FULT_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = ?";

			PreparedStatement pst = mycon.prepareStatement(sqlRead);

			pst.setString(1, idExpediente);
			pst.setInt(2,modo);

			ResultSet rs = pst.executeQuery();

			// No row means nothing has been registered yet, which is reported as state 0 (free).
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
			// State -1 signals a read error; both callers treat it like state 0.
			estado = new EstadoBloqueo( -1, null);
		} finally {

			try { if (mycon != null) mycon.close(); } catch (Exception e) {};

		}

		return estado;

	}

}
