package ip2.comun.planificador.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.planificador.accesobd.PlanificadorAccesoBD;
import ip2.comun.planificador.accesobd.TOCalendariosBD;
import ip2.comun.planificador.control.DatosConfPlanificadores;
import ip2.comun.planificador.control.TODatosConf;
import ip2.comun.trazas.negocio.Traza;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.quartz.SchedulerException;

/**
 * Ofrece funciones para levantar los planificadores que
 * ofrece el módulo de planificador.
 */
public class GestorPlanificador {
	/**
	 * Keys read from the Quartz properties file. The JNDI URL key is built from three parts. If
	 * the data source is named "X", the key is "org.quartz.dataSource.X.jndiURL".
	 */
	private static final String PROPIEDAD_QUARTZ_INSTANCE_NAME 			= "org.quartz.scheduler.instanceName";		
	private static final String PROPIEDAD_QUARTZ_DATASOURCE 			= "org.quartz.jobStore.dataSource";
	private static final String PROPIEDAD_QUARTZ_TABLEPREFIX 			= "org.quartz.jobStore.tablePrefix";
	private static final String PREFIJO_PROPIEDAD_QUARTZ_DATASOURCE 	= "org.quartz.dataSource.";
	private static final String POSFIJO_PROPIEDAD_QUARTZ_JNDIURL		= ".jndiURL";
	
	/**
	 * Levanta un planificador concreto a partir de la instancia pasada.
	 * @param instancia nombre de la instancia del planificador que se desea levantar.
	 * @return información del planificador levantado.
	 * @throws ExcepcionTecnica si se produce algún problema al levantar el planificador.
	 */
	public static String levantarPlanificador(String instancia) throws ExcepcionTecnica {
		String metodo = "levantarPlanificador()"; 
		StringBuffer resultado = new StringBuffer("");
		
		try {
			// A null or empty file name means the instance is not started. A warning is logged and
			// the method returns an empty string.
			String nombreFichero = FraccConfigProperties.getDato("planificador.instancia", instancia, "ficheroConfiguracion");
			if(nombreFichero != null && !"".equals(nombreFichero)) {
				
				// Fails if the resource is missing or cannot be read. The outer catch wraps that
				// failure as FRACC.PLA.TEC.001.
				Properties fichProp = obtenerFicheroPropiedades(nombreFichero);			
				Traza.info("FRACC.PLA", GestorPlanificador.class, "levantarPlanificador()", "Se ha leído el fichero de " +
						"propiedades del planificador " + nombreFichero);
				
				// El fichero de propiedades puede tener dado un nombre al planificador distinto al de la 
				// propiedad metelógica. Este código sólo levantará el planificador si coinciden. Además,
				// se añaden al gestor de Planificadores los datos de configuración.
				String nombreInstanciaEnProperties = fichProp.getProperty(PROPIEDAD_QUARTZ_INSTANCE_NAME);
				// Java string concatenation turns a missing dataSource property into the text
				// "null". The lookup key then becomes "org.quartz.dataSource.null.jndiURL".
				TODatosConf datosConf = new TODatosConf(nombreInstanciaEnProperties,
						fichProp.getProperty(PREFIJO_PROPIEDAD_QUARTZ_DATASOURCE +
								fichProp.getProperty(PROPIEDAD_QUARTZ_DATASOURCE) + POSFIJO_PROPIEDAD_QUARTZ_JNDIURL));
				datosConf.setPrefijoTablas(fichProp.getProperty(PROPIEDAD_QUARTZ_TABLEPREFIX));
				datosConf.setFicheroPropiedades(fichProp);
				// The configuration is registered under the name taken from the file, before that
				// name is compared with the requested one. So a mismatched instance is still
				// registered, under its file name.
				DatosConfPlanificadores.getInstancia().put(nombreInstanciaEnProperties, datosConf);
				
				// If the file has no instanceName, nombreInstanciaEnProperties is null, equals
				// returns false, and only the warning is produced.
				if (!instancia.equals(nombreInstanciaEnProperties)) {
					// La instancia dada tiene en su fichero de configuración definida una distinta, luego
					// no se va a poder levantar el planificador
					StringBuffer info = new StringBuffer("La instancia ");
					info.append(instancia).append(" cuyo fichero de configuración es " + nombreFichero + ", tiene definido ");
					info.append("en la propiedad ").append(PROPIEDAD_QUARTZ_INSTANCE_NAME);
					info.append(" un nombre de instancia diferente ");
					info.append("(").append(nombreInstanciaEnProperties).append("), ");
					info.append("por lo que esta instancia no podrá levantarse. Cualquier operación que se lleve a cabo sobre esta ");
					info.append("instancia provocará errores pues el sistema no podrá localizarla.");
					Traza.warn("FRACC.PLA", GestorPlanificador.class, "levantarPlanificador()", info.toString());
				} else {					
					// La instancia dada tiene definida en su fichero de configuración, podemos proceder a
					// levantar el planificador
					PlanificadorFactory factoriaPlanif = new PlanificadorFactory(nombreInstanciaEnProperties);
					Planificador planificador = factoriaPlanif.getPlanificador(nombreInstanciaEnProperties, Boolean.TRUE);
					// Only a successful start adds text to the result. A mismatch or a missing
					// file contributes an empty string.
					planificador.iniciar();
					StringBuffer info = new StringBuffer("Se ha iniciado correctamente el planificador. ").
						append(Traza.RETORNO_CARRO).
						append("Datos del planificador: ").append(planificador.getResumen()).append(Traza.RETORNO_CARRO);
					resultado.append(info);
					Traza.info("FRACC.PLA", GestorPlanificador.class, "levantarPlanificador()", info.toString());
					
					// Añade los listener globales. Estos listener lo serán para todos los trigger/job de este planificador.
					planificador.addListenerDisparadorGlobal(new ListenerDisparadoresEstandar());
					planificador.addListenerTareaGlobal(new ListenerTareasEstandar());
				}
			} else {
				StringBuffer info = new StringBuffer("");
				info.append("La instancia ").append(instancia).append(" no tiene asociado un fichero de configuración, ");
				info.append("por lo que no podrá levantarse. ");
				info.append("Cualquier operación que se lleve a cabo sobre esta ");
				info.append("instancia provocará errores pues el sistema no podrá localizarla.");
				Traza.warn("FRACC.PLA", GestorPlanificador.class, "levantarPlanificador()", info.toString());
			}
		} catch (Exception ex) {
			// Any failure while reading the file, building or starting the planner ends here.
			// Every such failure carries the same code, FRACC.PLA.TEC.001.
			throw new ExcepcionTecnica("FRACC.PLA.TEC.001", GestorPlanificador.class.getName(), "levantarPlanificador()",
					ex, "Problemas al levantar el planificador"); 
		}
		return resultado.toString(); 
		
	}
	
	/**
	 * Levanta todos los planificadores definidos dentro de la lista
	 * fracc.planificador.instancias.
	 * @return información de los planificadores levantados.
	 * @throws ExcepcionTecnica si no se puede obtener la lista de instancias.
	 */
	public static String levantarPlanificadores() throws ExcepcionTecnica {
		String metodo = "levantarPlanificadores()"; 
		StringBuffer resultado = new StringBuffer("");
		
		try {
			// Each name in the list goes through levantarPlanificador. The result is the
			// concatenation of their summaries, in list order.
			Collection<String> instancias = FraccConfigProperties.getNombresDeLista("fracc.planificador.instancias");
			for(String nombreInstancia : instancias) {
                // Throwable is caught so that an Error in one instance still lets the remaining
                // ones start. A failed instance adds nothing to the result.
                try {
                    resultado.append(levantarPlanificador(nombreInstancia));
                } catch (Throwable t) {
                    // Se captura cualquier error que se propague desde el levantamiento
                    // de este planificador para que no afecte a la no iniciación de los otros
                    // dados en la lista
                    String error = GestorExcepciones.procesarExcepcion(t);
                    Traza.error("FRACC.PLA", GestorPlanificador.class, "levantarPlanificadores()", error, t);
                }
			}
		} catch (Exception ex) {
			// Per-instance failures are caught inside the loop. Only a failure to read the
			// instance list reaches this point.
			throw new ExcepcionTecnica("FRACC.PLA.TEC.001", GestorPlanificador.class.getName(), "levantarPlanificadores()",
					ex, "Problemas al levantar el planificador"); 
		}
		return resultado.toString();
	}

	/**
	 * Obtiene las propiedades del fichero de inicialización del planificador
	 *  
	 * @param ficheroConfiguracion nombre del fichero de configuración
	 * @return Properties propiedades del fichero de configuración
	 */
	private static Properties obtenerFicheroPropiedades(String ficheroConfiguracion) throws ExcepcionTecnicaPlanificador {
    	String metodo = "obtenerFicheroPropiedades()";
    	Properties fichProp = new Properties();
    	
        // ClassLoader.getResourceAsStream resolves the name from the classpath root. A leading
        // slash is not expected.
        ClassLoader cl = GestorPlanificador.class.getClassLoader();
        InputStream in = cl.getResourceAsStream(ficheroConfiguracion);

        // A null stream means the resource was not found. That case gets code FRACC.REC.TEC.015,
        // while a read failure gets FRACC.REC.TEC.016.
        if (in == null) {
        	Traza.debug("FRACC.PLA", GestorPlanificador.class, metodo, "No encuentra el fichero" + ficheroConfiguracion);
			String[] atributos = new String[1];
			atributos[0]=ficheroConfiguracion;
			StringBuffer infoAdicional = new StringBuffer("No se ha podido encontrar el fichero de ");
			infoAdicional.append("configuración <").append(ficheroConfiguracion).append(">");
			throw new ExcepcionTecnicaPlanificador(
					"FRACC.REC.TEC.015", atributos, 
					GestorPlanificador.class.getName(), "initialize()", 
					infoAdicional.toString());
        }

        try {
            fichProp.load(in);
            return fichProp;
        } catch (IOException ioEx) {
        	Traza.error("FRACC.PLA", GestorPlanificador.class, metodo, "Problemas al cargar el fichero" + ficheroConfiguracion, ioEx);
			String[] atributos = new String[1];
			atributos[0]=ficheroConfiguracion;
			StringBuffer infoAdicional = new StringBuffer("No se ha podido encontrar el fichero de ");
			infoAdicional.append("configuración <").append(ficheroConfiguracion).append(">");
			throw new ExcepcionTecnicaPlanificador(
					"FRACC.REC.TEC.016", atributos, 
					GestorPlanificador.class.getName(), "buscaTextosEnFichero", ioEx,
					infoAdicional.toString());
        } finally {
            try {
                in.close();
            } catch (IOException closeEx) {
                Traza.debug("FRACC.PLA", GestorPlanificador.class, metodo, "No se pudo cerrar el fichero" + ficheroConfiguracion);
            }
        }
    }
	
	/**
	 * Crea los calendarios de ejemplo mediante código y los añade al planificador
	 * si no existen ya en base de datos.
	 * @param planificador planificador para el que se añaden los calendarios.
	 * @param jndiUrl identificador del origen de datos.
	 * @throws ExcepcionTecnicaPlanificador se produce algún problema al crear
	 * los calendarios.
	 */
	private static void calendariosPlanificador(Planificador planificador, String jndiUrl) throws ExcepcionTecnicaPlanificador {
		// Calendars are looked up by exact name. The names used in existeCalendario must match
		// those passed to addCalendario, or the calendars are recreated on every call.
		String metodo = "calendariosPlanificador()"; 
		
		// Creación del calendario festivos Comunidad de Madrid -------------------------
		// Se consultan los calendarios existentes en la BD. Si el calendario antiguo existe, se
		// intenta eliminar del planificador. Un calendario no se puede eliminar si está
		// referenciado por un disparador; en ese caso solo se informa del error.
		TOCalendariosBD toCalendarios = null;
		// A database read failure is logged and not propagated. toCalendarios then stays null, and
		// both calendars below are created unconditionally.
		try{
			PlanificadorAccesoBD planBD = new PlanificadorAccesoBD(jndiUrl, planificador.getNombrePlanificador());
			toCalendarios = planBD.getCalendariosBD();
		} catch (ExcepcionTecnica e) {
			Traza.error("FRACC.PLA", GestorPlanificador.class, metodo, "Se capturó un error al acceder a la base de datos para leer " +
					"los calendarios del planificador, pero no se propagará. Simplemente se tratarán de crear de nuevo los " +
					"calendarios", e);
		}
		// The 2004 calendar is removed only when the database read succeeded and found it.
		if (toCalendarios != null && toCalendarios.existeCalendario("Calendario Festivo 2004 (Comunidad de Madrid)")) { 
			// El calendario ya está creado: se intenta eliminar del planificador.
			try {
				planificador.borraCalendario("Calendario Festivo 2004 (Comunidad de Madrid)");
				Traza.info("FRACC.PLA", GestorPlanificador.class, metodo, "Se eliminó el calendario " + 
						"Calendario Festivo 2004 (Comunidad de Madrid)");
			} catch (ExcepcionTecnicaPlanificador etp) {
				// Only the "referenced by a trigger" refusal (error code 400 with that message
				// prefix) is logged. Any other removal failure is neither logged nor rethrown.
				if (((SchedulerException)etp.getExcepcionEncapsulada()).getErrorCode() == 400 
						&& ((SchedulerException)etp.getExcepcionEncapsulada()).getMessage().startsWith("Calender cannot be removed if it referenced by a trigger")) {
					Traza.info("FRACC.PLA", GestorPlanificador.class, metodo, "Se intentó eliminar el calendario " +
						"Calendario Festivo 2004 (Comunidad de Madrid) pero no se pudo porque está siendo utilizado por disparadores.");
				}
			}
		}
		// Months in GregorianCalendar are zero-based. (2006, 0, 6) is 6 January and (2006, 11, 25)
		// is 25 December, each at midnight in the default time zone.
		if(toCalendarios == null || !toCalendarios.existeCalendario("Calendario Festivo 2006 (Comunidad de Madrid)")) {
			CalendarioFestivo calFestivo = new CalendarioFestivo();
			// festivos 2006 Comunidad de Madrid
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 0, 6)).getTime()); 	// 6 enero (Reyes)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 2, 19)).getTime());	// 19 marzo (San José)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 3, 13)).getTime());	// 13 abril (Jueves Santo)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 3, 14)).getTime());	// 14 abril (Viernes Santo)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 4, 1)).getTime());	// 1 mayo (Fiesta del trabajo)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 4, 2)).getTime());	// 2 mayo (Fiesta autonómica)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 7, 15)).getTime());	// 15 agosto (Asunción Virgen)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 9, 12)).getTime());	// 12 octubre (Día de la Hispanidad)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 10, 1)).getTime());  // 1 noviembre (Todos los Santos)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 11, 6)).getTime()); 	// 6 diciembre (Día de la Constitución)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 11, 8)).getTime()); 	// 8 diciembre (La Inmaculada Concepción)
			calFestivo.addDiaExcluido((new GregorianCalendar(2006, 11, 25)).getTime()); // 25 diciembre (Natividad)
			planificador.addCalendario("Calendario Festivo 2006 (Comunidad de Madrid)", calFestivo);
			Traza.debug("FRACC.PLA", GestorPlanificador.class, metodo, "Creado CalendarioFestivo (Calendario Festivo 2006 " +
					"(Comunidad de Madrid)) y añadido al planificador");
		}
		
		// Creación del calendario semanal ----------------------------------------------
		if(toCalendarios == null || !toCalendarios.existeCalendario("Fines de Semana")) {
			CalendarioSemanal calSemanal = new CalendarioSemanal();
			// Days are given as Calendar constants, SATURDAY = 7 and SUNDAY = 1, not as positions
			// counted from Monday.
			calSemanal.setDiaExcluido(Calendar.SATURDAY, true);
			calSemanal.setDiaExcluido(Calendar.SUNDAY, true);
			planificador.addCalendario("Fines de Semana", calSemanal);
			Traza.debug("FRACC.PLA", GestorPlanificador.class, metodo, "Creado CalendarioSemanal (Fines de Semana) y añadido al " +
					"planificador");
		}
	}
}
