package ip2.comun.planificador.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.planificador.negocio.DetalleTarea;
import ip2.comun.planificador.negocio.utilidades.UtilidadesPlanificador;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Componente que obtiene detalles de las tareas y calendarios definidos en una
 * base de datos.
 */
public class PlanificadorAccesoBD extends DAOBD
{
    private static final String ESTA_CLASE = PlanificadorAccesoBD.class.getName();

    // Campos de informacion relativa a las tareas
    private static final String CAMPO_NOMBRE_TAREA 				= "JOB_NAME"; 
    private static final String CAMPO_GRUPO_TAREA 				= "JOB_GROUP"; 
    private static final String CAMPO_DESCRIPCION 				= "DESCRIPTION"; 
    private static final String CAMPO_CLASE_TAREA 				= "JOB_CLASS_NAME"; 
    private static final String CAMPO_ES_DURABLE 				= "IS_DURABLE"; 
    private static final String CAMPO_ES_VOLATIL 				= "IS_VOLATILE"; 
    private static final String CAMPO_ES_STATEFUL 				= "IS_STATEFUL"; 
    private static final String CAMPO_OBLIGAR_RECUPERACION 		= "REQUESTS_RECOVERY"; 
    private static final String CAMPO_DATOS_TAREA 				= "JOB_DATA"; 
    
    // Nombre de la tabla donde se buscan las tareas
    private static final String TABLA_JOB_DETAILS 				= "JOB_DETAILS";
    
    // Sentencia SQL generica para localizar detalles de tareas; necesita ser complementada con 
    // un prefijo de tabla y el nombre de la tabla
    private static final String SENTENCIA_BUSQUEDA_TAREAS = new StringBuffer("SELECT ").
                	append(CAMPO_NOMBRE_TAREA).append(", ").
                	append(CAMPO_GRUPO_TAREA).append(", ").
                	append(CAMPO_DESCRIPCION).append(", ").
                	append(CAMPO_CLASE_TAREA).append(", ").
                	append(CAMPO_ES_DURABLE).append(", ").
                	append(CAMPO_ES_VOLATIL).append(", ").
                	append(CAMPO_ES_STATEFUL).append(", ").
                	append(CAMPO_OBLIGAR_RECUPERACION).append(", ").
                	append(CAMPO_DATOS_TAREA).append(" FROM ").toString();
    
    /**
     * Stays empty until contruirSentencias runs from the constructor with the instance prefix.
     */
    private String sentenciaBusquedaTareas = "";
    
    private Esquema esquema;

    /**
     * Campo que contiene el nombre de un calendario
     */
    private static final String CAMPO_NOMBRE_CALENDARIO 		= "CALENDAR_NAME"; 
    
    // Nombre de la tabla donde se buscan los calendarios
    private static final String TABLA_CALENDARS 				= "CALENDARS";
    
    
    // Sentencia SQL generica para localizar calendarios; necesita ser complementada con 
    // un prefijo de tabla dependiente de la instancia
    private static final String SENTENCIA_BUSQUEDA_CALENDARIOS = new StringBuffer("SELECT ").
																			append(CAMPO_NOMBRE_CALENDARIO).append(" FROM ").toString();
    
    private String sentenciaBusquedaCalendarios = "";

	public PlanificadorAccesoBD() throws ExcepcionTecnica
	{
		this(UtilidadesPlanificador.getDatasourceAsociadoAInstancia(UtilidadesPlanificador.getInstanciaPorDefecto()), UtilidadesPlanificador.getInstanciaPorDefecto());
	}

	public PlanificadorAccesoBD(String instancia) throws ExcepcionTecnica
	{
		this(UtilidadesPlanificador.getDatasourceAsociadoAInstancia(instancia), instancia);
	}

	/**
	 * Order matters: the datasource is set first, then the schema is switched, then the statements
	 * are built from the instance prefix. The other constructors resolve the datasource from the
	 * instance (or the default instance) and delegate here.
	 */
	public PlanificadorAccesoBD(String datasource, String instancia) throws ExcepcionTecnica
	{
		super(datasource);
		cambiarEsquemaSegunInstancia(instancia);
		contruirSentencias(UtilidadesPlanificador.getPrefijoTablasAsociadoAInstancia(instancia));
	}

	/**
	 * Metodo que cambia el esquema de la conexion obtenida para el datasource.
	 * 
	 * @param instancia La instancia del planificador para la que se quiere obtener
	 * el esquema
	 */
    public void cambiarEsquemaSegunInstancia(String instancia) throws ExcepcionTecnica {
		
		Esquema esquema = UtilidadesPlanificador.getEsquemaAsociadoAInstancia(instancia);
		
		if (esquema != null && !SubaplicacionesHelper.isAliasMonoEsquema(esquema.getId())) {
			this.esquema = esquema;
			Connection conex = getConexionSinEsquema();
			try {
				cambiarEsquema(conex, esquema);
			} finally {
				liberarConexion(conex);
			}
		}
	}
    
    /**
     * Metodo que ejecuta la sentencia de obtencion de detalles de las tareas de 
     * la base de datos para la instancia.
     */
    public TOTareasBD getDetallesTareasBD() throws ExcepcionTecnica
    {
        TOTareasBD toTareasBD = new TOTareasBD();

        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        
        try
        {
            conexion = getConexionSinEsquema();
            sentencia = getPreparedStatement(conexion, sentenciaBusquedaTareas);

            resultado = sentencia.executeQuery();
            while (resultado.next())
            {
                String nombreTarea = resultado.getString(CAMPO_NOMBRE_TAREA);
                String grupoTarea = resultado.getString(CAMPO_GRUPO_TAREA);
                String nombreClaseTarea = resultado.getString(CAMPO_CLASE_TAREA);
                
                // Se carga la clase de la tarea con el cargador de esta clase
                ClassLoader cl = PlanificadorAccesoBD.class.getClassLoader();
                
                Class claseTarea = null;
                try
                {
                    claseTarea = cl.loadClass(nombreClaseTarea);
                }
                catch (ClassNotFoundException e)
                {
                	String[] atribs = { nombreClaseTarea };
					throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.011", atribs, ESTA_CLASE, "buscarDetalleTarea()", e, 
							"No se pudo instanciar la tarea porque la clase a utilizar no existe");                    
                }

                // JDBC getBoolean returns false for SQL NULL, so a NULL flag reads as false.
                boolean volatilidad = resultado.getBoolean(CAMPO_ES_VOLATIL);
                boolean durabilidad = resultado.getBoolean(CAMPO_ES_DURABLE);
                boolean recover = resultado.getBoolean(CAMPO_OBLIGAR_RECUPERACION);

                toTareasBD.add(new DetalleTarea(nombreTarea, grupoTarea, claseTarea, volatilidad, durabilidad, recover));
            }
        }
        catch (SQLException sqlEx)
        {
			String[] atributos = { sentenciaBusquedaTareas };
	        StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
	        info.append(sentenciaBusquedaTareas).append("> en la base de datos accedida desde el datasource ").
	        	append(getLocationDataSource());
	        
	        throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "getDetallesTareasBD()", sqlEx, info.toString());
        }
        finally
        {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);  
            liberarConexion(conexion);
        }

        return toTareasBD;
    }
    
    /**
     * Recupera los calendarios de la base de datos
     * 
     * @return un TOCalendariosBD con el nombre de calendario por entrada
     * @throws ExcepcionTecnica
     */
    public TOCalendariosBD getCalendariosBD() throws ExcepcionTecnica
    {
        TOCalendariosBD toCalendariosBD = new TOCalendariosBD();

        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        
        try
        {
            conexion = getConexionSinEsquema();
            sentencia = getPreparedStatement(conexion, sentenciaBusquedaCalendarios);

            resultado = sentencia.executeQuery();
            while (resultado.next())
            {
                String nombreCalendario = resultado.getString(CAMPO_NOMBRE_CALENDARIO);

                toCalendariosBD.addListaNombresCalendario(nombreCalendario);
            }
        }
        catch (SQLException sqlEx)
        {
			String[] atributos = { sentenciaBusquedaCalendarios };
	        StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
	        info.append(sentenciaBusquedaCalendarios).append("> en la base de datos accedida desde el datasource ").
	        	append(getLocationDataSource());
	        
	        throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "getCalendariosBD()", sqlEx, info.toString());
        }
        finally
        {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);  
            liberarConexion(conexion);

        }

        return toCalendariosBD;
    }

    /**
     * Construir las sentencias basandose en el prefijo de tabla de la instancia.
     * 
     * @param prefijo prefijo de las tablas
     */
    private void contruirSentencias(String prefijo) {
        sentenciaBusquedaTareas = new StringBuffer(SENTENCIA_BUSQUEDA_TAREAS).append(prefijo).append(TABLA_JOB_DETAILS).toString();
        sentenciaBusquedaCalendarios = new StringBuffer(SENTENCIA_BUSQUEDA_CALENDARIOS).append(prefijo).append(TABLA_CALENDARS).toString();
    }
}
