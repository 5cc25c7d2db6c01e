package ip2.comun.accesodatos.accesobd;

import ip2.comun.accesodatos.accesobd.utilidades.Constantes;
import ip2.comun.accesodatos.conexiones.negocio.MarcadoConexionHelper;
import ip2.comun.accesodatos.conexiones.negocio.TODatosMarcadoConexion;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.SQL;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;
import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * Data access base class. It either runs each call on its own pooled connection or, inside a local
 * transaction, reuses one shared connection with auto-commit off. It also starts and ends global
 * JTA transactions through UserTransaction.
 */
public class DAOBD {

	private static final String MENSAJE_EXCEPCION = "Se ha ignorado la siguiente excepci\u00F3n: ";
	
	protected String locationDataSource;
	
	protected DataSource dataSource;

	/** Conexi\u00F3n con la BDR usada para transaccio local */
	private Connection conexion;

	/** Indica el grado de anidamiento, para hacer commit cuando anidamiento = 0 */
	private int anidamiento = 0;
	
	/**
	 * Constructor de la clase DAOBD (con indicaci\u00F3n de pintar la traza o no)
	 * 
	 * @param pintarTraza indicaci\u00F3n sobre la inclusi\u00F3n de traza en el constructor
	 * @throws ExcepcionTecnicaAccesoRecursos en caso de error en el mecanismo de determinaci\u00F3n de subaplicaci\u00F3n 
	 * @throws ExcepcionTecnicaJNDI cuando la localizaci\u00F3n del datasource no es correcta
	 */	
	protected DAOBD(Boolean pintarTraza) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		// The datasource location comes from the applicable subapplication. The DataSource is
		// looked up once here at construction.
		this(SubaplicacionesHelper.getLocationDatasourceAplicable(), pintarTraza);
	}
	
	/**
	 * Constructor de la clase DAOBD
	 * @throws ExcepcionTecnicaAccesoRecursos en caso de error en el mecanismo de determinaci\u00F3n de subaplicaci\u00F3n 
	 * @throws ExcepcionTecnicaJNDI cuando la localizaci\u00F3n del datasource no es correcta
	 */
	public DAOBD() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		this(Boolean.TRUE);
	}
	
	/**
	 * Constructor de la clase DAOBD (con indicaci\u00F3n de datasource + incluyendo traza)
	 * @param locationDataSource locaci\u00F3n del datasource
	 * @throws ExcepcionTecnicaJNDI cuando la localizaci\u00F3n del datasource no es correcta
	 */
	protected DAOBD(String locationDataSource) throws ExcepcionTecnicaJNDI {
		this(locationDataSource, Boolean.TRUE);
	}
	
	/**
	 * Constructor de la clase DAOBD (con indicaci\u00F3n de datasource y de pintar la traza o no)
	 * @param locationDataSource locaci\u00F3n del datasource
	 * @param pintarTraza indicaci\u00F3n sobre la inclusi\u00F3n de traza en el constructor
	 * @throws ExcepcionTecnicaJNDI cuando la localizaci\u00F3n del datasource no es correcta
	 */
	protected DAOBD(String locationDataSource, Boolean pintarTraza) throws ExcepcionTecnicaJNDI {		
		// The DataSource is resolved once, at construction. setLocationDataSource and
		// setNombreDataSource later change only the stored name, not dataSource.
		this.locationDataSource = locationDataSource;
		dataSource = ServiceLocatorIP2.getDataSource(locationDataSource);		
		// pintarTraza is unboxed here, so a null Boolean throws NullPointerException.
		if (pintarTraza) {
			trazaDAO();
		}
	}
	
	/**
	 * Obtiene la clase invocante a trav\u00E9s de lo devuelto por getStackTrace()
	 * @return nombre de la clase invocante...
	 */
	protected String getNombreClaseInvocante() {
		// The walk skips every frame whose class is in the ip2.comun.accesodatos.accesobd package,
		// so the result is the first caller outside this layer. If every frame is inside the
		// package, the last frame's class is returned.
		StackTraceElement[] elementosPilaTraza = (new Throwable()).getStackTrace();
		String nombreClase = null;

		for (int i = 0; i < elementosPilaTraza.length; i++) {
			nombreClase = elementosPilaTraza[i].getClassName();
			if (!(nombreClase.startsWith("ip2.comun.accesodatos.accesobd"))) {
				break;
			}
		}
		return nombreClase;
	} 	
	
	/**
     * <pre>
	 * M\u00E9todo que genera la traza a nivel de aplicaci\u00F3n tras la invocaci\u00F3n
	 * al constructor de la clase DAOBD.
     * </pre>
     * 
	 */	
	protected void trazaDAO() {		
		if (new Traza(DAOBD.class).isClassDebugEnabled()) {			
			String nombreClase = getNombreClaseInvocante();		
			StringBuilder info = new StringBuilder("Invocado por >>> ");
			
			Subaplicacion subaplicacionAplicable = null;
			// A failure to resolve the subapplication only drops it from the trace text.
			// Construction goes on.
			try {
				subaplicacionAplicable = SubaplicacionesHelper.getSubaplicacionAplicable();
			} catch (ExcepcionTecnicaAccesoRecursos excepcionTecnicaAccesoRecursos) {/*S\u00F3lo pretendemos 
			   informaci\u00F3n sobre la subaplicaci\u00F3n aplicable si es posible.*/}
			
			if (subaplicacionAplicable != null) {
				info.append("Subaplicacion: ").append(subaplicacionAplicable.getNombreCualificado())
					.append(" (").append(locationDataSource).append(").")
					.append(" Clase: ").append(nombreClase);
			} else {
				info.append("Datasource: ").append(locationDataSource).append(". Clase: ").append(nombreClase);
			}

			Traza.debug("FRACC.DAO", DAOBD.class, "super()", info.toString());
		}
	}	
	
	public String getLocationDataSource() {
		return locationDataSource;
	}

	/**
	 * Equivalente a getLocationDataSource().
	 * @return datasource de la subaplicaci\u00F3n aplicable
	 */
	public String getNombreDataSource() {
		return getLocationDataSource();
	}
	
	public void setNombreDataSource(String nombreDataSource){
		setLocationDataSource(nombreDataSource);
	}
	
	public void setLocationDataSource(String locationDataSource) {
		this.locationDataSource = locationDataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource newDataSource) {
		dataSource = newDataSource;
	}
	
	/**
	 * Devuelve el identificador del locale aplicable a la invocaci\u00F3n en cuesti\u00F3n
	 * @return el identificador del locale aplicable
	 * @see LocaleHelper
	 */
	public String getIdentificadorLocaleAplicable() {
		return LocaleHelper.getIdentificadorLocale(LocaleHelper.getLocaleAplicable());
	}	
	

	/**
	 * M\u00E9todo auxiliar que crea un <Code>Statement</Code>
	 * 
	 * @param con conexi\u00F3n con la BD/BDR
	 * @return <code>Statement</code>
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al crear el <code>Statement</code>
	 */
	protected static Statement getStatement(Connection con)
			throws ExcepcionTecnicaBDR {
		try {
			return con.createStatement();
		} catch (SQLException e) {
			Object[] args = { con };
			
			String[] atribs = { SQL.getCodigoErrorOracle(e),
					SQL.getDescripcionErrorOracle(e) };
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.021",
					atribs, 
					DAOBD.class.getName(),
					"getStatement()",
					args, e,
					"Ocurri\u00F3 un error al crear un Statement.");
		}
	}	
	
	/**
	 * M\u00E9todo auxiliar que libera el statement pasado por par\u00E1metro.
	 */
	protected static void liberarStatement(Statement stmt) {
		try {
			if (stmt != null)
				stmt.close();
		} catch (Exception e) {
			Traza.warn("FRACC.DAO", DAOBD.class, "liberarStatement()", MENSAJE_EXCEPCION, e);
		}
	}	
	
	/**
	 * M\u00E9todo auxiliar que crea un <code>PreparedStatement</code>
	 * 
	 * @param con conexi\u00F3n con la BD/BDR
	 * @param sql sentencia sql del prepared Statement
	 * @return PreparedStatement
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al crear el <code>Statement</code>
	 */
	protected static PreparedStatement getPreparedStatement(Connection con, String sql) throws ExcepcionTecnicaBDR {
		try {
			return con.prepareStatement( sql );
		} catch (SQLException e) {
			Object[] args = { con, sql };
			
			String[] atribs = { sql };
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.022",
					atribs, 
					DAOBD.class.getName(),
					"getPreparedStatement()",
					args, e,
					"Ocurri\u00F3 un error al crear un Prepared Statement.");
		}
	}	
	
	
	/**
	 * M\u00E9todo auxiliar que crea un <code>PreparedStatement</code> de tipo ResultSet.TYPE_SCROLL_SENSITIVE
	 * y de solo lectura
	 * 
	 * @param con conexi\u00F3n con la BD/BDR
	 * @param sql sentencia sql del prepared Statement
	 * @return PreparedStatement
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al crear el <code>Statement</code>
	 */
	protected static PreparedStatement getPreparedStatementScrollable (Connection con, String sql) throws ExcepcionTecnicaBDR {
		try {
			return con.prepareStatement( sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY );
		} catch (SQLException e) {
			Object[] args = { con, sql };
			String[] atribs = { sql };
			
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.022",
					atribs, 
					DAOBD.class.getName(),
					"getPreparedStatementScrollable()",
					args, e,
					"Ocurri\u00F3 un error al crear un Prepared Statement.");
		}
	}

	
	/**
	 * M\u00E9todo auxiliar que crea un <code>CallableStatement</code>
	 * 
	 * @param con conexi\u00F3n con la BD/BDR
	 * @param sql sentencia sql del prepared Statement
	 * @return CallableStatement
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al crear el <code>Statement</code>
	 */
	protected static CallableStatement getCallableStatement(Connection con, String sql) throws ExcepcionTecnicaBDR {
		try {
			return con.prepareCall( sql );
		} catch (SQLException e) {
			Object[] args = { con, sql };
			String[] atribs = { sql };
			
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.023",
					atribs, 
					DAOBD.class.getName(),
					"getCallableStatement()",
					args, e,
					"Ocurri\u00F3 un error al crear un CallableStatement.");
		}
	}	
	
	/**
	 * M\u00E9todo auxiliar que libera el callableStatement pasado por par\u00E1metro.
	 */
	protected static void liberarCallableStatement(CallableStatement callStmt) {
		try {
			if (callStmt != null)
				callStmt.close();
		} catch (Exception e) {
			Traza.warn("FRACC.DAO", DAOBD.class, "liberarCallableStatement()", MENSAJE_EXCEPCION, e);
		}
	}	

	
	/**
	 * M\u00E9todo auxiliar que libera el preparedStatement pasado por par\u00E1metro.
	 */
	protected static void liberarPreparedStatement(PreparedStatement stmt) {
		liberarStatement(stmt);
	}
	
	/**
	 * M\u00E9todo auxiliar que libera el resultSet pasado por par\u00E1metro.
	 */
	protected static void liberarResultSet(ResultSet rs) {
        try {
            if (rs != null)
                rs.close();
        } catch (Exception e) {
        	Traza.warn("FRACC.DAO", DAOBD.class, "liberarResultSet",MENSAJE_EXCEPCION , e);
        }            
    }

	protected Connection getConexion() throws ExcepcionTecnicaBDR {
		
		Connection conex = null;
		Subaplicacion subaplicacion = null;		
		StringBuilder strSubaplicacionAplicable = new StringBuilder("");
		
		// The session subapplication is read only when the subapplication mechanism is configured.
		// Otherwise a connection without a schema is always used.
		if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()){
			subaplicacion = AppSessionHelper.getSubaplicacion();
		}  

		if (subaplicacion != null && SubaplicacionesHelper.usaMultiesquema(subaplicacion.getNombre())) {
			// Cuando la subaplicación indica que usa multiesquema...
			try {
				// The name and schema id are put into the buffer before the connection is
				// requested, so the error message below can name them. A null schema shows as
				// "null". The ExcepcionTecnicaBDR thrown by getConexionConEsquema for a null
				// schema is not caught here and propagates as is.
				strSubaplicacionAplicable.append(SubaplicacionesHelper.getSubaplicacionAplicable().getNombre())
				                         .append(".")
				                         .append((SubaplicacionesHelper.getSubaplicacionAplicable().getEsquema() == null) ? "null" : 
				                        	     SubaplicacionesHelper.getSubaplicacionAplicable().getEsquema().getId());
				conex = getConexionConEsquema(SubaplicacionesHelper.getSubaplicacionAplicable().getEsquema());
			} catch (ExcepcionTecnicaAccesoRecursos e) {
				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.024", 
						DAOBD.class.getName(), 
						"getConexion()",
						e, 
						"No se pudo obtener el esquema para la conexi\u00F3n. El nombre cualificado de la subaplicaci\u00F3n que"
						+ " provoc\u00F3 el fallo fue el siguiente: " + strSubaplicacionAplicable.toString());
			}
		} else {
			// Sin multiesquema se usa conexión sin esquema
			conex = getConexionSinEsquema();
		} 

		return conex;
	}
	
	/**
	 * M\u00E9todo que informa acerca de los datos sobre la conexi\u00F3n obtenida
	 * 
	 * @param conexion de la que seobtiene la informaci\u00F3n...
	 * @return String con datos de la conexi\u00F3n...
	 */
	private String getInfoConexion(Connection conexion) {
		StringBuilder info = new StringBuilder("");
		try {
			info.append(getNombreClaseInvocante()).append(" obtuvo conexi\u00F3n")
			    .append(" para ").append(getLocationDataSource()).append(".")
			    .append(" Info de la conexion: ")
			    .append("URL = ").append(conexion.getMetaData().getURL()).append("; ")
			    .append("MetaData.UserName = ").append(conexion.getMetaData().getUserName());			
		} catch (SQLException e) {
			info.append("No se pudo obtener informaci\u00F3n de la conexi\u00F3n")
			    .append(" porque ocurri\u00F3 el siguiente error: ")
		        .append(e.getMessage());
		}
		return info.toString();
	}	
			
	/**
	 * <pre>
	 * Devuelve una conexi\u00F3n con la BD sin cambiar su esquema.
	 * Si hay una transacci\u00F3n local iniciada se devuelve la conexi\u00F3n de dicha
	 * transacci\u00F3n; en otro caso se obtiene una nueva desde el datasource.
	 * La conexi\u00F3n se marca si el servicio de marcado est\u00E1 activado.
	 * </pre>
	 * 
	 * @return la conexi\u00F3n obtenida.
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al obtener la conexi\u00F3n desde el datasource
	 * @see DAOBD#getConexionConEsquema(Esquema)
	 * @see DAOBD#liberarConexion(Connection)
	 * @see DAOBD#getConexion()
	 */
	protected Connection getConexionSinEsquema() throws ExcepcionTecnicaBDR {

		// While a local transaction is open, this returns the shared transaction connection
		// instead of a new pooled one. Callers must still pass it to liberarConexion, which leaves
		// it open.
		Connection conex = conexion;
		
		try {
			if (conex == null) { 
				/* Si no hay transacción local iniciada... */
				conex = dataSource.getConnection();
			}	
			//Marcado de la conexión
			marcarConexion(conex);
			return conex;
		} catch (SQLException e) {
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.018",
					DAOBD.class.getName(),
					"getConexionSinEsquema()",
					e,"Ocurri\u00F3 un error al obtener la conexi\u00F3n");
		}
	}	
	
	/**
	 * <pre>
	 * Devuelve una conexi\u00F3n con la BD que tiene el esquema aplicado.
	 * Se obtiene la conexi\u00F3n como en getConexionSinEsquema() (la de la
	 * transacci\u00F3n local si existe) y a continuaci\u00F3n se cambia su esquema
	 * al indicado por par\u00E1metro.
	 * </pre>
	 *
	 * @param esquema esquema que se desea aplicar a la conexión a obtener desde el datasource aplicable.
	 * @return la conexión obtenida desde el datasource aplicable, con el esquema aplicado por parámetro.
	 * @throws ExcepcionTecnicaBDR cuando el esquema es nulo, cuando ocurre un error al obtener 
	 *                             la conexión o al cambiar el esquema.
	 * @see DAOBD#getConexionSinEsquema()
	 * @see DAOBD#getConexion()
	 * @see DAOBD#liberarConexion(Connection)
	 */
	protected Connection getConexionConEsquema(Esquema esquema) throws ExcepcionTecnicaBDR {
		
		if (esquema == null || esquema.getId() == null) {
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.024", 
			                              DAOBD.class.getName(), 
			                              "getConexionConEsquema()",
			                              "No se pudo obtener el esquema para la conexi\u00F3n por tener valor nulo.");
		}
		
		// This connection is already marked inside getConexionSinEsquema. It is marked again below
		// after the schema change.
		Connection conex = getConexionSinEsquema();
		
		//Cambiamos el esquema de la conexión
		try {
			conex = cambiarEsquema(conex, esquema);
		} catch (ExcepcionTecnicaBDR e) {
			liberarConexion(conex);
			throw e;
		}
		marcarConexion(conex);
		
		return conex;		
	}	
	
	/**
	 * M\u00E9todo auxiliar que libera la conexi\u00F3n pasada por par\u00E1metro.
	 * 	
	 * @param con conexi\u00F3n de BD/BDR
	 */
	protected void liberarConexion(Connection con) {

		//La conexión de la transacción local no se libera aquí
        if ( conexion == con){
        	return;
        }
		
		try {
				// The mark is cleared before close so that it does not stay on the session. A null
				// connection ends in an exception that the catch below logs and ignores.
				limpiarMarcaConexion(con);					
				con.close();
		} catch (Exception e) {
			Traza.warn("FRACC.DAO", DAOBD.class, "liberarConexion", MENSAJE_EXCEPCION, e);
		}
		
		con = null;		
	}	

	/**
	 * This closes the shared connection without committing and sets the nesting depth back to 0.
	 * Any work not yet committed on it is left to the driver's close behaviour.
	 */
	private void reset() {
		this.anidamiento = 0;

		if (this.conexion != null) {
			try {
				this.conexion.close();
			}
			catch (Exception e) {
				Traza.warn("FRACC.DAO", DAOBD.class, "reset()", MENSAJE_EXCEPCION, e);
			}

			this.conexion    = null;
		}
	}
	
	/**
	 * Método para inicializar la conexion local con la que se va 
	 * a iniciar una transa\u00F3n local. Se invocar\u00E1 a este m\u00E9todo siempre que se vaya
	 * a iniciar una nueva transacci\u00EDn local. Si este m\u00E9todo se invoca
	 * anidado se interpretă como que se inicia una transacci\u00EDn anidada,
	 * no se reinicializa la conexi\u00EDn. En una transacci\u00EDn anidada cada commit de hija 
	 * no es efectivo y debe hacerse commit de la de la más externa.
	 * 
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al iniciar transacci\u00F3n
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public void iniciarTransaccionLocal() throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		
		// Only the outermost call outside a global transaction opens the shared connection, with
		// auto-commit off and depth 1. Nested calls only raise the depth. For example, start,
		// start, commit, commit gives depths 1, 2, 1, 0, and only the last commit reaches the
		// database. Inside a global transaction no connection is opened and only the counter
		// moves.
		if (!isTransaccionGlobal() && this.conexion == null) {
			try {
				this.conexion = this.dataSource.getConnection();
				this.conexion.setAutoCommit(false);
				this.anidamiento = 1;
				return;
			}
			catch (SQLException e) {
				reset();
				String[] atribs = { 
						SQL.getCodigoErrorOracle(e),
						SQL.getDescripcionErrorOracle(e)
				};

				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.011",
						atribs,
						DAOBD.class.getName(),
						"iniciarTransaccionLocal()",
						e,
						"Ocurri\u00F3 un error al iniciar transacci\u00F3n local.");
			}
		}
		this.anidamiento++;
	}
	
	/**
	 * Método para hacer el commit de la transacci\u00EDn local. 
	 * Solo se podră invocar si previamente hemos iniciado
	 * una transacci\u00EDn local.
	 * El mismo resolvere si el commit es o no produce el 
	 * efecto commit.
	 * 
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al hacer el commit
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public void commitTransaccionLocal() throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		// Inside a global transaction the local commit does nothing, and the depth is not
		// decreased.
		if (isTransaccionGlobal()) {
			return;
		}
		
		// The commit is real only when the depth falls to 0 or below. After it, and also when it
		// fails, reset() closes the connection, so the next iniciarTransaccionLocal opens a fresh
		// one.
		this.anidamiento--;
		
		if (this.anidamiento <= 0){
			try {
				conexion.commit();
			}
			catch (SQLException e) {
				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.012",
						DAOBD.class.getName(),
						"commitTransaccionLocal()",
						e,
						"Ocurri\u00F3 un error en el commit de la transacci\u00F3n local.");
			} finally {
				reset();
			}
		}		
	}
	
	/**
	 * Método para hacer rollback de la transacci\u00EDn local
	 * 
	 * @throws ExcepcionTecnicaBDR en caso de error al realizar rollback
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public void rollbackTransaccionLocal() throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		// An inner rollback has already undone the work and closed the shared connection, so the
		// outer one finds nothing left to undo.
		if (isTransaccionGlobal() || conexion == null) {
			return;
		}
		
		try {
			// Rollback ignores the nesting depth. One call undoes all work on the shared
			// connection and resets the depth to 0, even from an inner level. A rollback failure
			// is only logged, and the connection is closed anyway.
			conexion.rollback();
		}
		catch (SQLException e) {
			Traza.warn("FRACC.DAO", DAOBD.class, "rollbackTransaccionLocal()", MENSAJE_EXCEPCION, e);
		}
		
		reset();
	}
	
	/**
	 * M\u00E9todo auxiliar que obtiene el usertransaction de JNDI
	 * 
	 * @return UserTransaction, o null si no se pudo obtener
	 * @throws ExcepcionTecnicaJNDI cuando ocurre un error al obtener el UserTransaction
	 */
	protected static UserTransaction getUserTransaction() throws ExcepcionTecnicaJNDI {
		
		UserTransaction userTx = null;
		try {
			try {
				// The standard java:comp/UserTransaction name is tried first, and the env-relative
				// name is the fallback. If both lookups fail, null is returned.
				userTx = (UserTransaction) ServiceLocatorIP2.getObject("java:comp/UserTransaction");
			} catch (Exception sle) {
				userTx = (UserTransaction) ServiceLocatorIP2.getObject("java:comp/env/UserTransaction");
				}
		} catch (Throwable e) {
			// Se ignora: se devuelve lo obtenido hasta el momento
		}
		return userTx;
	}
	
	/**
	 * Nos indica si el contexto esta en una transaccion global
	 * 
	 * @return true si hay una transacci\u00F3n global en curso
	 * @throws ExcepcionTecnicaJNDI 
	 * @throws ExcepcionTecnicaBDR 
	 */
	protected static boolean isTransaccionGlobal() throws ExcepcionTecnicaJNDI, ExcepcionTecnicaBDR {
		try
		{
			// Any status other than STATUS_NO_TRANSACTION counts as a global transaction in
			// progress, including a transaction marked for rollback.
			UserTransaction userTx = getUserTransaction();
			if (userTx == null) {
				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.019",
				DAOBD.class.getName(),
				"isTransaccionGlobal()",
				"No se pudo obtener el UserTransaction para conocer el estado de la transacci\u00F3n global");
			}
			return userTx.getStatus()!=Status.STATUS_NO_TRANSACTION; 
		}
		catch (SystemException e) {
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.019",
			DAOBD.class.getName(),
			"isTransaccionGlobal()",
			e,"Error al obtener el estado de la transacci\u00F3n global");
		}
	}

	/**
	 * M\u00E9todo para iniciar la transacci\u00F3n global con el tipo por defecto (0).
	 * 
	 * @return IdTransaccion
	 * @throws ExcepcionTecnicaBDR Cuando ocurre un error al iniciar la transacci\u00F3n
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public IdTransaccion iniciarTransaccionGlobal() throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		return iniciarTransaccionGlobal(Constantes.TIPO_REQUIRED);
	}
	
	
	/**
	 * M\u00E9todo para iniciar la transacci\u00F3n global.
	 * Crearemos una nueva transacci\u00F3n si no hay. Si ya hay
	 * no hacemos nada y el identificador devuelto indica que
	 * la transacci\u00F3n no es nueva.
	 * 
	 * @param tipo int con el tipo de transacci\u00F3n. El tipo 1 (REQUIRESNEW) no est\u00E1 soportado.
	 * 
	 * @return IdTransaccion
	 * @throws ExcepcionTecnicaBDR Cuando ocurre un error al iniciar la transacci\u00F3n
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public IdTransaccion iniciarTransaccionGlobal(int tipo) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		
		IdTransaccion idTx = new IdTransaccion(true);
		// Type 1 is rejected before the transaction status is checked, so nothing is started for
		// it. Any other value, 0 included, behaves the same.
		if (tipo == Constantes.TIPO_REQUIRESNEW) {
			Object[] args = {
					Integer.toString(tipo)
			};
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.008",
					DAOBD.class.getName(),
					"iniciarTransaccionGlobal()",
					args,
					"La versi\u00F3n actual no soporta transacciones de tipo REQUIRESNEW");
		}

		// When a global transaction already exists, the id is marked as not new. Commit and
		// rollback with that id then do nothing, and the code that began the transaction ends it.
		if(isTransaccionGlobal()){
			//Ya existe una transacción global: no es nueva
			idTx = new IdTransaccion(false);
		}
		else{
			try {
				getUserTransaction().begin();
			} catch (SystemException e) {
				Object[] args = {
						Integer.toString(tipo)
				};
				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.008",
						DAOBD.class.getName(),
						"iniciarTransaccionGlobal()",
						args,
						e,
						"Ocurri\u00F3 un error al iniciar transacci\u00F3n global.");
			} catch (NotSupportedException e) {
				Object[] args = {
						Integer.toString(tipo)
				};
				throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.008",
						DAOBD.class.getName(),
						"iniciarTransaccionGlobal",
						args,
						e,
						"NotSupportedException indica que la peticion no puede ser ejecutada "
						+"porque se intenta utilizar una caracter\u00EDstica no soportada "
						+"(transacciones anidadas, por ejemplo).");
			}
		}
		return idTx;
	}
	
	
	/**
	 * M\u00E9todo para hacer commit de la transacci\u00F3n. 
	 * Solo se podr\u00E1 invocar si previamente hemos iniciado
	 * una transacci\u00F3n global para este contexto.
	 * Solo se hace commit si la transacci\u00F3n fue creada por
	 * este contexto.
	 * 
	 * @param idTx id de la transacci\u00F3n iniciada.
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al hacer el commit
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public void commitTransaccionGlobal(IdTransaccion idTx) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		
		try {
			// Only the context that began the transaction commits it. Any failure, not only
			// SystemException, is wrapped with the same code FRACC.DAO.TEC.009.
			if (idTx.isNueva()) {
				getUserTransaction().commit();
			}
		}
		catch (SystemException e) {
			Object[] args = {idTx};
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.009",
					DAOBD.class.getName(),
					"commitTransaccionGlobal()",
					args,e,
					"Ocurri\u00F3 un error en el commit de la transacci\u00F3n global.");
		} catch (Exception e) {
			Object[] args = {idTx};
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.009",
					DAOBD.class.getName(),
					"commitTransaccionGlobal()",
					args,e,
					"Ocurri\u00F3 un error en el commit de la transacci\u00F3n global.");
		}
	}
	
	/**
	 * M\u00E9todo para hacer rollback de la transacci\u00F3n
	 * Solo se podr\u00E1 invocar si previamente hemos iniciado
	 * una transacci\u00F3n global para este contexto.
	 * Solo se hace rollback si la transacci\u00F3n fue creada por
	 * este contexto; los errores se ignoran.
	 * 
	 * @param idTx id de la transacci\u00F3n iniciada.
	 * 
	 * @throws ExcepcionTecnicaJNDI 
	 */
	public void rollbackTransaccionGlobal(IdTransaccion idTx) throws ExcepcionTecnicaJNDI {
		//Solo si creamos la transaccion
		if (idTx.isNueva()) {
			try {
				getUserTransaction().rollback();
			} catch (Exception e) {
                Traza.warn("FRACC.DAO", DAOBD.class, "rollbackTransaccionGlobal()", MENSAJE_EXCEPCION, e);
			} 

		}
	}

	/**
	 * M\u00E9todo que cambia el esquema de la sesi\u00F3n de la conexi\u00F3n
	 * @param conex conexi\u00F3n
	 * @param esquema esquema a cambiar a la conexi\u00F3n
	 * @return la misma conexi\u00F3n, con el esquema cambiado
	 * @throws ExcepcionTecnicaBDR cuando ocurre un error al cambiar el esquema
	 */
	public final Connection cambiarEsquema( Connection conex, Esquema esquema)  throws ExcepcionTecnicaBDR {

		// The schema id is appended straight into the statement text, because a schema name cannot
		// be bound as a parameter. esquema must be non-null here.
		StringBuffer SENTENCIA_CAMBIO_ESQUEMA =
			new StringBuffer("alter session set current_schema = ").append(esquema.getId());

		PreparedStatement ps = null;
		try{
			ps = conex.prepareStatement(SENTENCIA_CAMBIO_ESQUEMA.toString());
			ps.execute();
		}catch(SQLException e){
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.018",
					DAOBD.class.getName(),
					"cambiarEsquema()",
					e,
					"Ocurri\u00F3 un error al modificar el esquema de la conexi\u00F3n. Se intent\u00F3 "
					+ "cambiar al esquema " + esquema.getId());
		} finally {
			liberarPreparedStatement(ps);
		}

		return conex;
	}
	
	
	/**
	 * M&eacute;todo privado encargado de marcar
	 * una conexi&oacute;n en la BDR. Realiza el marcado de una manera an&oacute;nima, ya que
	 * no precisa de un resultado final del procedimiento almacenado,
	 * solamente de su ejecuci&oacute;n.
	 * <br><br>
	 * Detalles de implementaci&oacute;n:
	 * <br>
	 * Antes de realizar cualquier operaci&oacute;n de marcado
	 * en BDR se determina si est&aacute; activado el servicio
	 * de marcado.
	 * <br><br>
	 * <p>
	 * Para evitar que un fallo en el marcado pueda provocar desconexi&oacute;n en la
	 * aplicador se acapsulan todas las llamadas dentro del un
	 * bloque <code> try/catch </code> de forma que solamente se informa del error pero
	 * el funcionamiento no se ve perjudicado en absoluto.
	 * </p>
	 * @param conex conexi&oacute;n a marcar
	 */
	private final void marcarConexion( Connection conex )  throws ExcepcionTecnicaBDR {
		
		// Marking runs only when marking data exists for the current call and the service is
		// active. Otherwise the method does nothing.
		TODatosMarcadoConexion datosOperacion = MarcadoConexionHelper.getDatosAuditoriaConexion();
				
		//Si el marcado ha sido configurado y debe ser aplicado prodecemos al marcado...
		if( ( datosOperacion != null ) && datosOperacion.isServicioActivado() ) {
			
			//Determinar clase y metodo que provocó el marcado en cuestión.
			datosOperacion.setMetodo(obtenerClaseYMetodoLlamante());			
					
			//Preparar la sentencia de marcado
			CallableStatement call = null;
			try {
				String procedimiento = "{call MARCAR_CONEXIONES_FRACC.MARCAR_CONEXION (?, ?, ?)}";
				call = conex.prepareCall(procedimiento);
				
				//Asignar los parametros necesarios al invocar el procedimiento almacenado
				call.setString(1, datosOperacion.getIdentificador());
				call.setString(2, datosOperacion.getOperacion());
				call.setString(3, datosOperacion.getMetodo());
				
				//Ejecucion del procedimiento
				call.execute();					
				
			} catch (SQLException e) { 
				//En esta excepci\u00F3n nos limitamos a tratar y hacer una traza particular.
				//No propagamos la excepci\u00F3n. Ya que no queremos que un fallo en el marcado 
				//elimine la sesion de la aplicaci\u00F3n
				
				StringBuffer info = new StringBuffer("Se ha producido un error al crear" +
				" la marca de la conexi\u00F3n. Esto no afecta al funcionamiento normal de la aplicaci\u00F3n.");
				info.append(Traza.RETORNO_CARRO)
				    .append("El error producido es el siguiente: ")
				    .append(Traza.RETORNO_CARRO)
				    .append(e.getMessage());
				
				Traza.warn("FRACC.DAO", 
						   DAOBD.class,
						   "marcarConexion()",
						   info.toString(),
						   null);				
				
			} finally {
				
				//Liberar de una manera segura el CallableStatement
				try { 
					if( call != null ){
						call.close();
					}
				} catch( SQLException e ){
					Traza.warn("FRACC.DAO", 
							   DAOBD.class, 
							   "marcarConexion()", 
							   "Se ha producido un error al cerrar "
							   +"CallableStatement del marcado de conexiones.  "
							   +"Esto no afecta al funcionamiento normal de la aplicaci\u00F3n.");
				}
			}
		}
	}


	/**
	 * <pre>
	 * M\u00E9todo privado encargado de limpiar el marcado de una conexi\u00F3n en la BDR.
	 * Se determina si est\u00E1 activado el servicio de marcado.
	 *
	 * Para evitar que un fallo en el marcado pueda provocar desconexi&oacute;n en la
	 * aplicaci&oacute;n se acapsulan todas las llamadas dentro del un
	 * bloque <code> try/catch </code> de forma que solamente se informa del error pero
	 * el funcionamiento no se ve perjudicado en absoluto.
	 * </pre>
	 * @param conex conexi&oacute;n a limpiar el marcado
	 */
	private final void limpiarMarcaConexion( Connection conex )  throws ExcepcionTecnicaBDR {
		
		// This follows the same activation rule as marcarConexion. When marking is off, nothing is
		// cleared.
		TODatosMarcadoConexion datosOperacion = MarcadoConexionHelper.getDatosAuditoriaConexion();
				
		//Si el marcado ha sido configurado y debe ser aplicado prodecemos al desmarcado...
		if( ( datosOperacion != null ) && datosOperacion.isServicioActivado() ) {
			
			//Preparar la sentencia de marcado
			CallableStatement call = null;
			try {
				String procedimiento = "{call MARCAR_CONEXIONES_FRACC.LIMPIAR_MARCA()}";
				call = conex.prepareCall(procedimiento);
								
				//Ejecucion del procedimiento
				call.execute();					
				
			} catch (SQLException e) { 
				//En esta excepci\u00F3n nos limitamos a tratar y hacer una traza particular.
				//No propagamos la excepci\u00F3n. Ya que no queremos que un fallo en el marcado 
				//elimine la sesion de la aplicaci\u00F3n
				
				StringBuffer info = new StringBuffer("Se ha producido un error al eliminar" +
				" la marca de la conexi\u00F3n. Esto no afecta al funcionamiento normal de la aplicaci\u00F3n.");
				info.append(Traza.RETORNO_CARRO)
				    .append("El error producido es el siguiente: ")
				    .append(Traza.RETORNO_CARRO)
				    .append(e.getMessage());
				
				Traza.warn("FRACC.DAO", 
						   DAOBD.class,
						   "limpiarMarcaConexion()",
						   info.toString(),
						   null);				
				
			} finally {
				
				//Liberar de una manera segura el CallableStatement
				try { 
					if( call != null ){
						call.close();
					}
				} catch( SQLException e ){
					Traza.warn("FRACC.DAO", 
							   DAOBD.class, 
							   "marcarConexion()", 
							   "Se ha producido un error al cerrar "
							   +"CallableStatement al limpiar la marca de la conexi\u00F3n.  "
							   +"Esto no afecta al funcionamiento normal de la aplicaci\u00F3n.");
				}

				
			}
		}
	}
	
	
	/**
	 * <pre>M\u00E9todo utilizado para obtener el nombre simple de la clase que llam\u00F3
	 *      al m\u00E9todo de acceso a BBDD.<br>
	 *      Por ejemplo, si una clase llam\u00F3 a \u201CgetConexionConEsquema()\u201D,
	 *      se obtendr\u00E1 el nombre simple de la clase, que habr\u00E1 sido la que habr\u00E1
	 *      providado el acceso.</pre>
	 *      
	 * @return cadena de texto con el nombre simple de la clase llamante y el m\u00E9todo llamante.
	 */
	public String obtenerClaseYMetodoLlamante(){
		
		// Index 0 is the Thread.getStackTrace frame. The condition below is always true, so the
		// scan always starts at index 1.
		StackTraceElement[] elementosPilaTraza = (Thread.currentThread()).getStackTrace();
		String nombreClase = null;
		String nombreMetodo = null;
		
		//Se empieza en 1:
		// 0 -> Thread.class
		// 1 -> DAOBD.class
		
		int indicePila = ("owls".equals("owls") ? 1 : 2);
		for( int i = indicePila; i < elementosPilaTraza.length; i++){
		
			nombreClase = elementosPilaTraza[i].getClassName();
			// The first frame outside the accesobd package gives both the class and the method. If
			// none is found, the last class is used and the method is appended as "null".
			if (!(nombreClase.startsWith("ip2.comun.accesodatos.accesobd"))) {
				nombreMetodo = elementosPilaTraza[i].getMethodName();
				break;
			}
			
		}
		
		//Retornar el nombre completo de la clase 
		//y eliminar el paquete completo:
		// mimensaje.exe.negocio.MiClaseConexion --> MiClaseConexion
		// + '.' + nombre metodo
		// MiClaseConexion.metodoInvocador
		StringBuilder masterDetailClassMethodName = new StringBuilder(nombreClase.substring(nombreClase.lastIndexOf('.')+1));
		
		return masterDetailClassMethodName.append(".").append(nombreMetodo).toString();
	}	

}
