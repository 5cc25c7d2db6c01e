/*
 * Runs one asynchronous process on its own thread, in four phases. run() first binds an
 * application session, sets a connection mark and raises the process's thread counter. It then
 * marks the process "I" and persists it, loads and runs the executor class named for it, and marks
 * it "F" if it is still unfinished and error-free. Last, it calls the optional notifier class and
 * undoes the start-up steps. Every instance shares the static counters: a global one and one per
 * process name, preloaded from configuration, and all are read and written under the class lock.
 * Each phase sends its failures to one handler, which rethrows only for the start-up phase.
 */
package ip2.comun.procesosasincronos.negocio;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ContenedorJMSAppSession;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.RequestContext;
import ip2.comun.appsession.negocio.RequestContextUtil;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaProcesosAsincronos;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.extracciones.negocio.INegocioExtraccion;
import ip2.comun.extracciones.negocio.INegocioNotificacion;
import ip2.comun.extracciones.negocio.TOExtraccion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Esta clase gestiona el hilo de ejecución de los procesos asíncronos.
 *
 */
public class ThreadEjecucionProcesosAsincronos extends Thread {
  
  /** Nombre de la clase. */
  private static final String ESTA_CLASE = ThreadEjecucionProcesosAsincronos.class.getName(); 

  /**
   * One static logger shared by every thread instance; the static initializer also uses it to log
   * configuration failures.
   */
  private static final Traza traza = new Traza(ThreadEjecucionProcesosAsincronos.class);
  
  /**
   * These four indicators tell gestionarExcepcionEnEjecucionProcesoAsincrono which phase failed,
   * and so how the error is handled: rethrown, handed to the process, or only logged.
   */
  private static final int INDICADOR_NOINICIADO_PRA = -1;
  private static final int INDICADOR_PERSISTENCIA_PRA = 0;
  private static final int INDICADOR_EJECUCION_PRA = 1;
  private static final int INDICADOR_NOTIFICACION_PRA = 2;

  /**
   * The process this thread runs; run() reads and updates its state, dates and error through its
   * own methods.
   */
  private ProcesoAsincrono proceso = null;
	/**
	 * Global thread count, changed only through the synchronized static accessors below; run()
	 * never touches it and uses only the per-process counter.
	 */
	private static int numeroHilos = 0;
	/**
	 * Maps a process name to an Integer count of running threads; callers must hold the class
	 * lock, which the synchronized static accessors provide.
	 */
	private static HashMap hilosPorProceso = null;

	static {
	  // The map is created before configuration is read, so a failed read still leaves an empty,
	  // usable map instead of null.
	  hilosPorProceso = new HashMap();
	  // Both catches only log, so a configuration error never stops the class from loading, but
	  // names not yet added stay absent from the map.
	  try {
      //Para cada proceso inicializamos a 0 el número de hilos
      Collection listaProcesos = FraccConfigProperties.getNombresDeLista("fracc.procesosAsincronos.procesos");
      Iterator it = listaProcesos.iterator();
      while (it.hasNext()) {
        // Names are trimmed before use as keys, so a configured " Extracciones" is stored as
        // "Extracciones", and lookups must use the trimmed name.
        hilosPorProceso.put(((String)it.next()).trim(),new Integer(0));
      }
    } catch (ExcepcionTecnica et) {
      //Se produce un error al leer la configuración: se traza y se continúa
      traza.error("FRACC.PRA", ThreadEjecucionProcesosAsincronos.class, "cargarConfiguracionHilosPorProceso()",
          "Problema al leer el fichero de configuración de FRACC, se obviará este problema pero " +
          "se desconoce los efectos que podrá tener.", et);
    } catch (Exception e) {
      //Se produce un error al leer la configuración: se traza y se continúa
      traza.error("FRACC.PRA", ThreadEjecucionProcesosAsincronos.class, "cargarConfiguracionHilosPorProceso()",
          "Problema al leer el fichero de configuración de FRACC, se obviará este problema pero " +
          "se desconoce los efectos que podrá tener.", e);
    }
	}

	/**
	 * Constructor.
	 * 
	 * @param proceso TO del proceso asíncrono que este hilo debe ejecutar
	 */
	public ThreadEjecucionProcesosAsincronos(ProcesoAsincrono proceso) {
    // The process is stored only; nothing runs until the thread is started and run() executes.
    this.proceso = proceso;
  }

  /*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

	  // The method name is passed to every trace and to the error handler so all messages point at
	  // this method.
	  final String NOMBRE_METODO = "run()";
	  String nombreClaseEjecutoraProceso = null;
	  String nombreClaseNotificadoraFinProceso = null;

	  traza.entradaMetodo("FRACC.PRA", NOMBRE_METODO);
	  
	  
		// Start-up phase: the session is bound first, then the connection mark is set, and the
		// counter is raised last, so it only rises when the first two steps succeed.
		try {
      crearAppSession();
		  MarcadorConexion.crearMarcaProcesoAsincrono(proceso);
		  // The name must already be a key in the map, or the counter lookup fails with a
		  // NullPointerException, which the catch below turns into a start-up failure.
		  incNumeroHilos(proceso.getNombreProceso());
		} catch (Throwable t) {
		  
		    StringBuffer info = new StringBuffer();
        info.append("No se pudo iniciar la ejecución del proceso asíncrono. ");
        info.append("Datos del proceso en el momento del error: ").append(proceso.toString());
        // With this indicator the handler throws IllegalStateException, so run() stops here. No
        // later phase runs, and the counter, mark and session attribute are not cleaned up.
        gestionarExcepcionEnEjecucionProcesoAsincrono(t, info.toString(), NOMBRE_METODO, INDICADOR_NOINICIADO_PRA);
		}

		// Marks the process "I" and saves it without propagating errors; a failed save is only
		// logged, and the process is still executed.
		try {
	    proceso.setEstado("I");
	    proceso.persistir(false);
	  } catch (Throwable t) {
	    
        StringBuffer info = new StringBuffer();
        info.append("No se pudieron modificar los datos del proceso asíncrono por un error ");
        info.append("que no se propagará. Datos del proceso en el momento del error: ");
        info.append(proceso.toString());
	    gestionarExcepcionEnEjecucionProcesoAsincrono(t, info.toString(), NOMBRE_METODO, INDICADOR_PERSISTENCIA_PRA);
	  }

		// Execution phase: the class name comes from getClaseAplicable, given the process's own
		// value and the configuration key "claseEjecutora", and is loaded with the thread's
		// context class loader.
		try {
		  
		  // Ejecución del proceso asíncrono.
			// Se carga la clase ejecutora con el cargador de clases del hilo y se lanza el proceso.
			nombreClaseEjecutoraProceso = proceso.getClaseAplicable(
			    proceso.getClaseEjecutoraProceso(), "claseEjecutora");
			// With no class the ExcepcionFuncional thrown here is caught by the ExcepcionFuncional
			// branch below, so the process is finalized with that error.
			if (nombreClaseEjecutoraProceso == null) {
			  throw new ExcepcionFuncional("FRACC.PRA.FUN.001", ESTA_CLASE, NOMBRE_METODO, "No se ha indicado una clase que ejecute el proceso asíncrono ni en el proceso ni en la configuración");
			}
			
			// The context class loader is used so classes visible to the running application can
			// be found by name; a missing class reaches the ClassNotFoundException branch.
			Class claseEjecutorProceso =
			    Thread.currentThread().getContextClassLoader().loadClass(nombreClaseEjecutoraProceso);
			
			// The process name "Extracciones" selects the extraction interfaces; the process
			// object must then be a TOExtraccion, or the cast fails and the Throwable branch
			// handles it.
			if ("Extracciones".equals(proceso.getNombreProceso())){

			  INegocioExtraccion ejecutorExtraccion = (INegocioExtraccion)claseEjecutorProceso.newInstance();

			  traza.debug("FRACC.PRA", NOMBRE_METODO,
			      "Ejecutando la extracción: " + nombreClaseEjecutoraProceso);
			  // Duration is printed as ((t2 - t1) + 1) / 1000 with integer division: 2500 ms gives
			  // 2501 / 1000 = 2 seconds, and 999 ms gives 1 second.
			  long t1=System.currentTimeMillis();
			  ejecutorExtraccion.ejecutarExtraccion((TOExtraccion)proceso);
			  long t2=System.currentTimeMillis();
			  traza.debug("FRACC.PRA", NOMBRE_METODO,
			      "Finalizada ejecución de la extracción. Duración de la misma: "+
			      (((t2-t1)+1)/1000)+" segundos");
			  
			}else{

			  // Any other process name needs a class implementing IEjecutorProceso with a
			  // no-argument constructor, since newInstance is used.
			  IEjecutorProceso ejecutorProceso =
			    (IEjecutorProceso) claseEjecutorProceso.newInstance();
  
			  traza.debug("FRACC.PRA", NOMBRE_METODO,
			      "Ejecutando el proceso asíncrono: " + proceso.getClaseEjecutoraProceso());
			  long t1=System.currentTimeMillis();
			  ejecutorProceso.ejecutarProceso(proceso);
			  long t2=System.currentTimeMillis();
			  traza.debug("FRACC.PRA", NOMBRE_METODO,
			      "Finalizada ejecución del proceso asíncrono. Duración de la misma: "+
			      (((t2-t1)+1)/1000)+" segundos");
			  
			}
		} catch (ClassNotFoundException cnfEx) { 
		  
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo ejecutar el proceso asíncrono ").append(proceso.getNombreProceso());
        mensaje.append(" porque la clase encargada de ello no pudo ser encontrada. ");
        mensaje.append("Clase no encontrada: ").append(nombreClaseEjecutoraProceso).append(". ");
        mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");
      
        // Every execution failure below uses the execution indicator, so the handler passes the
        // wrapped error to proceso.finalizarTrasError rather than only logging it.
        gestionarExcepcionEnEjecucionProcesoAsincrono(cnfEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_EJECUCION_PRA);
        
		} catch (IllegalAccessException iaEx) {
		  
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo ejecutar el el proceso asíncrono ").append(proceso.getNombreProceso());
        mensaje.append(" por un problema de acceso a la clase encargada de ello. ");
        mensaje.append("Clase que dió problemas de acceso: ").append(nombreClaseEjecutoraProceso).append(". ");
        mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

        gestionarExcepcionEnEjecucionProcesoAsincrono(iaEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_EJECUCION_PRA);

		} catch (InstantiationException iEx) {
		  
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo ejecutar el el proceso asíncrono ").append(proceso.getNombreProceso());
        mensaje.append(" porque no pudo instanciarse la clase encargada de ello. ");
        mensaje.append("Clase que no pudo ser instanciada: ").append(nombreClaseEjecutoraProceso).append(". ");
        mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

        gestionarExcepcionEnEjecucionProcesoAsincrono(iEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_EJECUCION_PRA);
		  
		} catch (ExcepcionFuncional ef) {
		  
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("El negocio encargado de ejecutar el proceso asíncrono ").append(proceso.getNombreProceso());
        mensaje.append(" provocó un error. Se desconoce si éste pudo efectuarse. ");
        mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

        gestionarExcepcionEnEjecucionProcesoAsincrono(ef, mensaje.toString(), NOMBRE_METODO, INDICADOR_EJECUCION_PRA);

    } catch (Throwable t) {
      
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("El negocio encargado de ejecutar el proceso asíncrono ").append(proceso.getNombreProceso());
        mensaje.append(" provocó un error inesperado. Se desconoce si éste pudo efectuarse. ");
        mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");
      
        gestionarExcepcionEnEjecucionProcesoAsincrono(t, mensaje.toString(), NOMBRE_METODO, INDICADOR_EJECUCION_PRA);
		}
			

		// Finalization runs only if the executor has not already set "F" itself and no error is
		// recorded on the process; otherwise the process is left as it is.
		try {
		  //Si el proceso acaba bien la clase de negocio lo puede marcar como finalizado,
		  //por eso hay que comprobarlo aquí
		  if (!proceso.getEstado().equals("F")
		      && proceso.getError() == null) {
        proceso.setEstado("F");
  			// The finish date is set together with "F", so both are saved by the same persist call
  			// below.
  			proceso.setFechaFinalizacion(new Date());
        if ("Extracciones".equals(proceso.getNombreProceso())){
          // For extractions the result file's size is recorded; File.length() gives 0 for a path
          // that does not exist, so a missing file is saved as length 0 instead of failing.
          File f=new File(((TOExtraccion)proceso).getFichero());
          ((TOExtraccion)proceso).setLongFichero(new Long(f.length()));
        }
        // Failures saving the finished state are only logged, and notification still runs
        // afterwards.
        proceso.persistir(false);
      }
		} catch (Throwable t) {
      
        StringBuffer info = new StringBuffer();
        info.append("No se pudieron modificar los datos del proceso asíncrono por un error ");
        info.append("que no se propagará. Datos del proceso en el momento del error: ");
        info.append(proceso.toString());
	    gestionarExcepcionEnEjecucionProcesoAsincrono(t, info.toString(), NOMBRE_METODO, INDICADOR_PERSISTENCIA_PRA);
		}

    // Notification phase: the notifier class is resolved like the executor, from the process value
    // or the "claseNotificadora" configuration key, and is optional.
    try {
      // Notificación de fin de ejecución del proceso asíncrono.
      // Se carga la clase notificadora con el cargador de clases del hilo.
      nombreClaseNotificadoraFinProceso = proceso.getClaseAplicable(
          proceso.getClaseNotificadoraFinProceso(), "claseNotificadora");
      
      // A null or empty class name skips notification entirely without any error.
      if (nombreClaseNotificadoraFinProceso != null && !"".equals(nombreClaseNotificadoraFinProceso)){

        Class claseNotificacion =
            Thread.currentThread().getContextClassLoader().loadClass(nombreClaseNotificadoraFinProceso);
        
        // As with execution, "Extracciones" selects INegocioNotificacion and a TOExtraccion cast;
        // other processes use INotificadorFinProceso.
        if ("Extracciones".equals(proceso.getNombreProceso())){
          INegocioNotificacion notificadorFinExtraccion =
                (INegocioNotificacion) claseNotificacion.newInstance();

          traza.debug("FRACC.PRA", NOMBRE_METODO,
                "Ejecutando notificacion de fin de extracción: " + nombreClaseNotificadoraFinProceso);

          notificadorFinExtraccion.finalizacionExtraccion((TOExtraccion)proceso);
        } else {
          INotificadorFinProceso notificadorFinProceso =
            (INotificadorFinProceso) claseNotificacion.newInstance();

          traza.debug("FRACC.PRA", NOMBRE_METODO,
              "Ejecutando notificacion de fin de proceso asíncrono: " + nombreClaseNotificadoraFinProceso);

          notificadorFinProceso.finalizacionProceso(proceso);
        }
        
      }
    } catch (ClassNotFoundException cnfEx) {
      
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo llevar a cabo la notificación porque la clase proporcionada ");
        mensaje.append("no se encontró. ");
        mensaje.append("Clase no encontrada: ").append(nombreClaseNotificadoraFinProceso).append(". ");
        mensaje.append("Datos del proceso asíncrono en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

      // Notification failures use the notification indicator, so they are only logged and do not
      // change the process's stored state through this handler.
      gestionarExcepcionEnEjecucionProcesoAsincrono(cnfEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_NOTIFICACION_PRA);
      
    } catch (IllegalAccessException iaEx) {
      
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo llevar a cabo la notificación por un problema de acceso a la clase ");
        mensaje.append("proporcionada no se encontró. ");
        mensaje.append("Clase que dió problemas de acceso: ").append(nombreClaseNotificadoraFinProceso).append(". ");
        mensaje.append("Datos del proceso asíncrono en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

        gestionarExcepcionEnEjecucionProcesoAsincrono(iaEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_NOTIFICACION_PRA);

    } catch (InstantiationException iEx) {
      
        StringBuffer mensaje = new StringBuffer();
        mensaje.append("No se pudo llevar a cabo la notificación porque la clase proporcionada ");
        mensaje.append("no pudo ser instanciada. ");
        mensaje.append("Clase que no pudo ser instanciada: ").append(nombreClaseNotificadoraFinProceso).append(". ");
        mensaje.append("Datos del proceso asíncrono en el momento del error: ").append(proceso.toString()).append(". ");
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");

        gestionarExcepcionEnEjecucionProcesoAsincrono(iEx, mensaje.toString(), NOMBRE_METODO, INDICADOR_NOTIFICACION_PRA);
      
    } catch (ExcepcionFuncional ef) {
      
        StringBuffer mensaje = new StringBuffer();
        // A null name here means the exception came from resolving the class name, before the
        // assignment, so the message blames configuration access rather than the notifier.
        if (nombreClaseNotificadoraFinProceso == null) {
          mensaje.append("No se pudo llevar a cabo la notificación por un problema de acceso al ");
          mensaje.append("fichero de configuración. ");
          mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");        
        } else {
          mensaje.append("Se produjo un error al ejecutar la notificación de finalización ");
          mensaje.append("del proceso asíncrono. ");
          mensaje.append("Datos del proceso en el momento del error: ").append(proceso.toString()).append(". ");
        }
        mensaje.append("Se capturó la siguiente excepción que no será propagada. ");
        // The text returned by GestorExcepciones.procesarExcepcion for the original exception is
        // added to the message, and the handler then logs the wrapped one again.
        mensaje.append(GestorExcepciones.procesarExcepcion(ef));
      
        gestionarExcepcionEnEjecucionProcesoAsincrono(ef, mensaje.toString(), NOMBRE_METODO, INDICADOR_NOTIFICACION_PRA);
      
    } catch (Throwable t) {
      
      StringBuffer mensaje = new StringBuffer();
      mensaje.append("No se pudo llevar a cabo la notificación porque se produjo un error inesperado ");
      mensaje.append("durante el proceso de notificación. ");
      mensaje.append("Clase notificadora: ").append(nombreClaseNotificadoraFinProceso).append(". ");
      mensaje.append("Datos del proceso asíncrono en el momento del error: ").append(proceso.toString()).append(". ");
      mensaje.append("Se capturó la siguiente excepción que no será propagada. ");
      
      gestionarExcepcionEnEjecucionProcesoAsincrono(t, mensaje.toString(), NOMBRE_METODO, INDICADOR_NOTIFICACION_PRA);
      
    }

		// Cleanup mirrors start-up: counter, mark, then session attribute. Earlier phases catch
		// Throwable without rethrowing, so these lines are reached whenever start-up succeeded,
		// unless the error handling itself throws.
		decNumeroHilos(proceso.getNombreProceso());
		MarcadorConexion.eliminarMarcaProcesoAsincrono();
		
		//Eliminamos la subaplicación de la app session
		borraAtributoSubaplicacionDeAppSession();
		
		// Exit trace pairs with the entry trace; it is skipped when start-up fails and the
		// IllegalStateException ends run().
		traza.salidaMetodo("FRACC.PRA", NOMBRE_METODO);
	}

	/**
	* Establece el número de hilos de ejecución de procesos asíncronos
	*
	* @param numHilos numHilos.
	*/
	public static synchronized void setNumeroHilos(int numHilos) {
		// Overwrites the global count with no check, so any value, including a negative one, is
		// accepted.
		numeroHilos = numHilos;
	}

	/**
	 * Devuelve el número de hilos de ejecución de procesos asíncronos
	 * 
	 * @return número de hilos de ejecución de procesos asíncronos
	 */
	public static synchronized int getNumeroHilos() {
		return numeroHilos;
	}

	/**
	* Incrementa en uno el número de hilos de ejecución de procesos asíncronos
	*
	*/
  public static synchronized void incNumeroHilos() {
		// The increment is a read-modify-write that is atomic only because the method holds the
		// class lock.
		numeroHilos++;
	}

	/**
	 * Decrementa en uno el número de hilos de ejecución de procesos asíncronos
	 * 
	 */
  public static synchronized void decNumeroHilos() {
		// Not bounded below: a decrement with no matching increment leaves a negative count.
		numeroHilos--;
	}
  
  
  /**
   * Establece el número de hilos de ejecución de procesos asíncronos
   * para el proceso indicado
   * 
   * @param numHilos Número de hilos del proceso
   * @param proceso Nombre del proceso
   */
  public static synchronized void setNumeroHilos(String proceso, int numHilos) {
    // Replaces any earlier count for the name and adds a new key if it is missing; this is the
    // only way to register a name that was not in configuration.
    hilosPorProceso.put(proceso, new Integer(numHilos));
  }

  /**
   * Devuelve el número de hilos de ejecución de procesos asíncronos
   * para el proceso indicado
   * 
   * @param proceso Nombre del proceso para el que se quiere el número de hilos
   * @return Número de hilos del proceso
   */
  public static synchronized int getNumeroHilos(String proceso) {
    // For a name not in the map, get returns null and the unboxing throws NullPointerException, so
    // callers must use a registered name.
    return ((Integer)hilosPorProceso.get(proceso)).intValue();
  }

  /**
   * Incrementa en uno el número de hilos de ejecución de procesos asíncronos del
   * proceso indicado
   * 
   * @param proceso Nombre del proceso
   */
  public static synchronized void incNumeroHilos(String proceso) {
    // The nested synchronized calls re-enter the class lock already held, so reading and writing
    // the count happen as one atomic step; for example, a count of 2 becomes 3.
    setNumeroHilos(proceso, getNumeroHilos(proceso) + 1);
  }

  /**
   * Decrementa en uno el número de hilos de ejecución de procesos asíncronos del
   * proceso indicado
   * 
   * @param proceso Nombre del proceso
   */
  public static synchronized void decNumeroHilos(String proceso) {
    // Same locking as the increment; a count of 0 becomes -1, since nothing stops it going below
    // zero.
    setNumeroHilos(proceso, getNumeroHilos(proceso) - 1);
  }
  
  /**
   * Wraps any throwable in ExcepcionTecnicaProcesosAsincronos with code "FRACC.PRA.FUN.001", the
   * extra information and the method name, then acts by phase.
   */
  private void gestionarExcepcionEnEjecucionProcesoAsincrono(Throwable t, String informacionAdicional,
      String metodo, int indicador) {

    ExcepcionTecnicaProcesosAsincronos etPra = new ExcepcionTecnicaProcesosAsincronos("FRACC.PRA.FUN.001",
        ESTA_CLASE, metodo, t, informacionAdicional);
    
    // Start-up failures are logged and then rethrown as IllegalStateException with the wrapped
    // exception as cause, which ends run().
    if (indicador == INDICADOR_NOINICIADO_PRA){
      
      GestorExcepciones.procesarExcepcion(etPra);
      throw new IllegalStateException("No se pudo iniciar la ejecución del proceso asíncrono. " +
              "Causa: " + informacionAdicional, etPra);
      
    } else if (indicador == INDICADOR_EJECUCION_PRA) {
      
      // Execution failures are passed to the process only; this branch does not call
      // GestorExcepciones.
      proceso.finalizarTrasError(etPra);
      
    } else {
      
      // Persistence and notification failures are only logged, and run() continues with the next
      // phase.
      GestorExcepciones.procesarExcepcion(etPra);
    }    
  }


  /**
   * Método que genera o recupera una AppSession para el hilo en ejecución de un
   * proceso asíncrono.
   * Además, si existe el mecanismo de subaplicaciones, almacena en la sesión
   * de aplicación la subaplicación correspondiente al proceso asíncrono.
   * 
   */
  private void crearAppSession() {
    
    // Reuses the current thread's request context if one exists, otherwise creates one, so a
    // context is always there to bind the session to.
    RequestContext requestContext = RequestContextUtil.getRequestContextFactory().getRequestContext();
    if (requestContext == null) {
      requestContext = RequestContextUtil.getRequestContextFactory().create(); 
    }
    
    //A la app session creada (o recuperada) hay que añadirle
    //la información correspondiente para permitir recuperar la subaplicación asociada al proceso
    AppSession session = ContenedorJMSAppSession.getAppSession(proceso.getContexto());
    
    //Recupero la subaplicación a partir de la información del contexto
    if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
      // Uses a null check so the trace can print "null" when the process context has no
      // subapplication, instead of failing on getNombreCualificado().
      Traza.debug("FRACC.PRA", ThreadEjecucionProcesosAsincronos.class, "crearAppSession()", "Se va a almacenar en la sesión de aplicación la subaplicación asociada al proceso asíncrono. Esta subaplicacion es "+((proceso.getContexto().getSubaplicacion()==null)?"null":proceso.getContexto().getSubaplicacion().getNombreCualificado()));
      // Stored under the same key that borraAtributoSubaplicacionDeAppSession removes at the end
      // of run(); the value may be null.
      session.setAttribute("SubaplicacionViaPRA", proceso.getContexto().getSubaplicacion());
    }
    
    // Binds the session obtained from the process's context to the request context before any
    // business code runs.
    requestContext.setAppSession(session);
    
  }
  
  
  /**
   * Método para borrar el atributo de la subaplicación durante el proceso asíncrono de la sesión de aplicación.
   */
  private void borraAtributoSubaplicacionDeAppSession() {
    
    // Reads the session through ControlAppSession's active session, not a reference kept by
    // crearAppSession; when none is active, nothing is removed.
    AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
    if (appSession != null) {
      appSession.removeAttribute("SubaplicacionViaPRA");
    }
    
  }
  
  
}
