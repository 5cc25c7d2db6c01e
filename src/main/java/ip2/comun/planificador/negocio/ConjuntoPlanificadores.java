package ip2.comun.planificador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.planificador.control.DatosConfPlanificadores;
import ip2.comun.trazas.negocio.Traza;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Clase que sirve para agregar varias instancias de planificador y operar sobre
 * todas ellas a la vez. Cada operación realizada mediante esta clase se aplica
 * a todas las instancias de Planificador asociadas, en el orden en que se
 * proporcionaron sus nombres.
 */
public class ConjuntoPlanificadores {

  /**
   * Constante con el nombre de la clase Planificador.
   */
  private static final String ESTA_CLASE = Planificador.class.getName();

  /**
    * Constante referenciada en la implementación (para las clases que
    * necesiten ofrecer un grupo por defecto para tareas y triggers).
    */
  public static final String GRUPO_POR_DEFECTO = "DEFAULT";

  /**
   * Objeto para las trazas de la clase.
   */
  private Traza traza = new Traza(Planificador.class);


  /**
   * Tiene los nombres de instancia de planificador.
   */
  private LinkedList nombreInstanciaPlanificadores = new LinkedList();

  /**
   * Se crea el conjunto de planificadores con los nombres dados, que deberán estar en la configuración
   * de planificadores.
   *
   * @param nombresPlanificadores nombres de las instancias que se deberán controlar.
   */
  public ConjuntoPlanificadores(Collection nombresPlanificadores) {

    // Only null is refused. An empty collection is accepted; every operation then does nothing and
    // every returned map is empty. Duplicate names are kept, so each operation runs once per
    // occurrence.
    if (nombresPlanificadores == null) {
      throw new IllegalArgumentException(
          "Se proporcionó una colección de nombres de planificadores vacía (null) " +
          "por lo que no se podrá crear un conjunto de planificadores basado en ella.");
    }

    // se conserva el orden en que se proporcionaron los nombres.
    nombreInstanciaPlanificadores.addAll(nombresPlanificadores);

  }

  /**
   * Se crea el conjunto de planificadores con todas las instancias presentes en la configuración
   * de planificadores.
   *
   * @param todos no se tiene en cuenta; siempre se utilizan todas las instancias configuradas.
   */
  public ConjuntoPlanificadores(boolean todos){
      // The flag is never read, so true and false both take every instance name from
      // DatosConfPlanificadores, in the order that configuration returns them. The names are
      // copied here, so instances configured after construction are not reached by this set.
      nombreInstanciaPlanificadores.addAll(DatosConfPlanificadores.getInstancia().getNombresInstanciaPlanificadores());
  }

  /**
   * Planifica una ejecución de la tarea en cada planificador.
   *
   * @param detalleTarea detalles de la tarea a agregar.
   * @param disparador información del disparador planificado.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * la fecha de la próxima ejecución.
   * @throws ExcepcionTecnicaPlanificador excepcion.
   */
  public HashMap planificarTarea(DetalleTarea detalleTarea, Disparador disparador)
      throws ExcepcionTecnicaPlanificador {

    final String metodo = "planificarTarea()";
    Object[] argumentos = {detalleTarea, disparador};
    HashMap fechasPlanificacionTareas = new HashMap();
    Date fechaPlanificacion = null;
    String nombreInstanciaPlanificador = null;
    // If any instance throws ExcepcionTecnicaPlanificador, the loop stops there. Instances earlier
    // in the list keep the new task, later ones are never reached, and the map built so far is
    // lost because nothing is returned. Every loop in this class behaves the same way on failure.
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      // A factory is built and the instance looked up again on every iteration of every call.
      // Nothing is cached here, so each call works with whatever instance the factory returns at
      // that moment.
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // A null detail selects the trigger-only overload of Planificador. The public
      // planificarTarea(Disparador) relies on this by passing null.
      if (detalleTarea == null){
        // planifico la tarea
        fechaPlanificacion = planif.planificarTarea(disparador);
      }else{
        // se asegura que la tarea tenga datos asociados.
        HashMap datos = new HashMap();
        // The caller's DetalleTarea is changed in place. After this branch getDatosTarea() is
        // never null, and the same object with the same data is handed to every instance in turn.
        if (detalleTarea.getDatosTarea() == null){
          detalleTarea.setDatosTarea(new DatosTarea(datos));
        }else{
          detalleTarea.getDatosTarea().putAll(datos);
        }
        // planifico la tarea proporcionando el detalle de la tarea y el disparador.
        fechaPlanificacion = planif.planificarTarea(detalleTarea, disparador);
      }
      // Keys are instance names. A name given twice in the constructor schedules the task twice on
      // that instance but leaves one entry, holding the date from the last pass. HashMap does not
      // keep the list order, so callers that need that order should walk
      // getNombresPlanificadores().
      fechasPlanificacionTareas.put(nombreInstanciaPlanificador, fechaPlanificacion);
    }
    return fechasPlanificacionTareas;
  }


  /**
   * Planifica una invocación de una tarea.
   *
   * @param disparador información del disparador planificado.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * la fecha de la próxima ejecución.
   * @throws ExcepcionTecnicaPlanificador excepcion.
   */
  public HashMap planificarTarea(Disparador disparador)
      throws ExcepcionTecnicaPlanificador {
    // This is the same as passing a null detail: each instance schedules with the trigger alone.
    return planificarTarea(null, disparador);
  }


  /**
   * Deshace la planificación de una tarea.
   * @param nombreDisparador nombre del disparador a deshacer la planificación.
   * @param nombreGrupo nombre grupo disparador.
   * @throws ExcepcionTecnicaPlanificador excepcion.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se consiguió deshacer la planificación en ella.
   */
  public HashMap deshacerPlanificacionTarea(String nombreDisparador, String nombreGrupo)
      throws ExcepcionTecnicaPlanificador {
    HashMap resultados = new HashMap();
    boolean resultado = false;
    String nombreInstanciaPlanificador  = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador  = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // A false result from one instance does not stop the loop; only an exception does. Each
      // instance reports on its own, so the map can mix true and false.
      resultado = planif.deshacerPlanificacionTarea(nombreDisparador, nombreGrupo);
      resultados.put(nombreInstanciaPlanificador, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Replanifica un disparador.
   *
   * @param nombreDisparador nombre del disparador a borrar
   * @param grupoDisparador Grupo al que pertenece el disparador.
   * @param disparador Nuevo disparador a agregar.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * la fecha de la próxima ejecución.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando ocurre un error técnico.
   */
  public HashMap replanificarTarea(String nombreDisparador, String grupoDisparador,
                                   Disparador disparador)
      throws ExcepcionTecnicaPlanificador{
    HashMap fechasReplanificacion = new HashMap();
    Date fechaReplanificacion = null;
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Each instance replaces the trigger on its own, so the dates in the map may differ per
      // instance. An exception part way through leaves earlier instances with the new trigger and
      // later ones with the old.
      fechaReplanificacion  = planif.replanificarTarea(nombreDisparador, grupoDisparador,
                                                       disparador);
      fechasReplanificacion.put(nombreInstanciaPlanificador, fechaReplanificacion);
    }
    return fechasReplanificacion;
  }

  /**
   * Añade un nuevo calendario a los planificadores.
   *
   * @param nombreCalendario Nombre del calendario.
   * @param calendario Objeto calendario del paquete.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando existe un error técnico.
   */
  public void addCalendario(String nombreCalendario, Calendario calendario)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The same Calendario object is registered under the same name on every instance.
      planif.addCalendario(nombreCalendario, calendario);
    }
  }

  /**
   * Agrega un objeto para observar los cambios en las tareas.
   *
   * @param listenerTarea Objeto proporcionado por el cliente. La clase debe implementar ListenerTarea.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando ocurre un error técnico.
   */
  public void addListenerTarea(ListenerTarea listenerTarea) throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The same listener object is registered on every instance, so it receives the task events
      // of all of them.
      planif.addListenerTarea(listenerTarea);
    }
  }

  /**
   * Agrega un objeto para detectar los cambios en los disparadores.
   *
   * @param listenerDisparador Objeto proporcionado. La clase deberá implementar la interfaz ListenerDisparador
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando ocurre un error técnico.
   */
  public void addListenerDisparador(ListenerDisparador listenerDisparador)
      throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // One listener object is shared by all instances and receives the trigger events of each.
      planif.addListenerDisparador(listenerDisparador);
    }
  }

  /**
   * Agrega un monitor a cada planificador.
   *
   * @param listenerPlanificador Monitor del planificador.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando ocurre un error técnico.
   */
  public void addListenerPlanificador(ListenerPlanificador listenerPlanificador)
      throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The monitor is added to every instance in list order. An exception leaves it attached only
      // to the earlier ones.
      planif.addListenerPlanificador(listenerPlanificador);
    }
  }


  /**
   * Borra el calendario de los planificadores.
   *
   * @param nombreCalendario Nombre del calendario
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se borró correctamente en ella.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando existe un error técnico.
   */
  public HashMap borraCalendario(String nombreCalendario) throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    boolean resultado = false;
    HashMap resultados = new HashMap();
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // As in borraTarea, a false from one instance is recorded and the loop carries on to the
      // next.
      resultado = planif.borraCalendario(nombreCalendario);
      resultados.put(nombreInstanciaPlanificador, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Borra la tarea solicitada.
   *
   * @param nombreTarea Nombre de la tarea a borrar.
   * @param grupoTarea Grupo al que pertenece la tarea.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se consiguió borrar la tarea en ella.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public HashMap borraTarea(String nombreTarea, String grupoTarea)
      throws ExcepcionTecnicaPlanificador {
    boolean resultado = false;
    HashMap resultados = new HashMap();
    String nombreIntancia = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreIntancia = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreIntancia);
      Planificador  planif = planifFactory.getPlanificador(nombreIntancia);
      // Deletion is attempted on every instance whatever the earlier results were. The map shows
      // which instances actually held the task.
      resultado = planif.borraTarea(nombreTarea, grupoTarea);
      resultados.put(nombreIntancia, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Agregar una tarea a los planificadores con los parámetros dados.
   *
   * @param detalleTarea Detalle de la tarea a planificar.
   * @param reemplazar true si se reemplaza la tarea existente.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce un error técnico.
   */
  public void addTarea(DetalleTarea detalleTarea, boolean reemplazar)
      throws ExcepcionTecnicaPlanificador{
    String nombreIntancia = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreIntancia = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreIntancia);
      Planificador  planif = planifFactory.getPlanificador(nombreIntancia);
      // The same DetalleTarea object goes to every instance, with reemplazar passed unchanged to
      // each.
      planif.addTarea(detalleTarea, reemplazar);
    }
  }

  /**
   * Añade un listener global para correr sobre todas las tareas.
   *
   * @param listener Objeto para interceptar las tareas.
   * @throws ExcepcionTecnicaPlanificador Error relacionado con el planificador.
   */
  public void addListenerTareaGlobal(ListenerTarea listener)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();

    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The global listener is added to each instance, so it sees every task of every instance in
      // the set.
      planif.addListenerTareaGlobal(listener);
    }

  }

  /**
   * Añade un listener global para correr sobre todos los disparadores.
   *
   * @param listener Objeto para interceptar todos los disparadores.
   * @throws ExcepcionTecnicaPlanificador Error relacionado con el planificador.
   */
  public void addListenerDisparadorGlobal(ListenerDisparador listener)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();

    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The global trigger listener is added to each instance in turn.
      planif.addListenerDisparadorGlobal(listener);
    }
  }

  /**
   * Borra un listener proporcionado anteriormente.
   *
   * @param listener Monitor de las tareas a borrar.
   * @throws ExcepcionTecnicaPlanificador Error relacionado con el planificador.
   */
  public void borraListenerTareaGlobal(ListenerTarea listener)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();

    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Removal is done by object on each instance. The same object must be passed that was given
      // to addListenerTareaGlobal.
      planif.borraListenerTareaGlobal(listener);
    }

  }

  /**
   * Borra un listener proporcionado anteriormente.
   *
   * @param listener Objeto para interceptar todos los disparadores a borrar.
   * @throws ExcepcionTecnicaPlanificador Error relacionado con el planificador.
   */
  public void borraListenerDisparadorGlobal(ListenerDisparador listener)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();

    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Removal is done by object on each instance, mirroring addListenerDisparadorGlobal.
      planif.borraListenerDisparadorGlobal(listener);
    }
  }

  /**
   * Obtiene los nombres de los planificadores asociados.
   *
   * @return Colección con los nombres de los planificadores asociados.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce un error técnico.
   */
  public Collection getNombresPlanificadores()
      throws ExcepcionTecnicaPlanificador{
    // This returns the internal list itself, not a copy. It shows the order used by every loop,
    // and changes made through it alter which instances later calls reach.
    return nombreInstanciaPlanificadores;
  }


  /**
   * Pone cada uno de los planificadores en pausa.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce un error técnico.
   */
  public void ponerTodoEnPausa()
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Instances are paused one at a time in list order, not all at once. An instance later in
      // the list keeps firing until its turn comes, or keeps firing if an earlier one throws.
      planif.ponerTodoEnPausa();
    }
  }

  /**
   * Pone en pausa una tarea en cada planificador.
   *
   * @param nombreTarea Nombre de la tarea que se quiere poner en pausa.
   * @param grupoTarea Grupo al que pertenece la tarea.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce un error técnico.
   */
  public void ponerTareaEnPausa(String nombreTarea, String grupoTarea)
      throws ExcepcionTecnicaPlanificador {

    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The task is paused on each instance in list order.
      planif.ponerTareaEnPausa(nombreTarea, grupoTarea);
    }
  }

  /**
   * Pone en pausa un grupo de tareas en cada planificador.
   *
   * @param nombreGrupo Nombre del grupo de tareas que se quiere poner en pausa.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void ponerGrupoTareasEnPausa(String nombreGrupo)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The whole task group is paused on each instance in turn.
      planif.ponerGrupoTareasEnPausa(nombreGrupo);
    }
  }

  /**
   * Pone en pausa un disparador concreto en cada planificador.
   *
   * @param nombreDisparador Nombre del disparador a poner en pausa.
   * @param grupoDisparador Grupo del disparador.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void ponerDisparadorEnPausa(String nombreDisparador, String grupoDisparador)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The trigger is paused on each instance. An exception leaves later instances unpaused.
      planif.ponerDisparadorEnPausa(nombreDisparador, grupoDisparador);
    }
  }

  /**
   * Pone en pausa un grupo de disparadores de tareas en cada planificador.
   *
   * @param nombreGrupo Nombre del grupo de disparadores.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void ponerGrupoDisparadoresEnPausa(String nombreGrupo)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The trigger group is paused on each instance in list order.
      planif.ponerGrupoDisparadoresEnPausa(nombreGrupo);
    }
  }

  /**
   * Borra un listener para las tareas.
   * @param nombreListener Nombre con el que se puede referenciar al listener.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se borró el listener en ella.
   * @throws ExcepcionTecnicaPlanificador Problema relacionado con el Planificador.
   */
  public HashMap borraListenerTarea(String nombreListener)
      throws ExcepcionTecnicaPlanificador {
    boolean resultado = false;
    HashMap resultados = new HashMap();
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Removal is by listener name, tried on every instance. The map records which ones knew that
      // name.
      resultado = planif.borraListenerTarea(nombreListener);
      resultados.put(nombreInstanciaPlanificador, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Borra un monitor del planificador.
   * @param listener Monitor del planificador a borrar.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se borró el listener en ella.
   * @throws ExcepcionTecnicaPlanificador Problema relacionado con el Planificador.
   */
  public HashMap borraListenerPlanificador(ListenerPlanificador listener)
      throws ExcepcionTecnicaPlanificador {
    boolean resultado = false;
    HashMap resultados = new HashMap();
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Each instance reports separately whether it held this monitor.
      resultado = planif.borraListenerPlanificador(listener);
      resultados.put(nombreInstanciaPlanificador, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Borra un listener para los disparadores.
   *
   * @param nombreListener Nombre con el que se puede referenciar al listener.
   * @return Devuelve un HashMap con los nombres de instancia de Planificador y
   * true si se borró el listener en ella.
   * @throws ExcepcionTecnicaPlanificador Problema relacionado con el Planificador.
   */
  public HashMap borraListenerDisparador(String nombreListener)
      throws ExcepcionTecnicaPlanificador {
    boolean resultado = false;
    HashMap resultados = new HashMap();
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The trigger listener is removed by name on each instance, with an independent result per
      // instance.
      resultado = planif.borraListenerDisparador(nombreListener);
      resultados.put(nombreInstanciaPlanificador, new Boolean(resultado));
    }
    return resultados;
  }

  /**
   * Reactiva las tareas y los disparadores que se pusieron en pausa anteriormente.
   *
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void reactivarTodo()
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Reactivation also goes in list order. It is the counterpart of ponerTodoEnPausa over the
      // same names.
      planif.reactivarTodo();
    }
  }

  /**
   * Reactiva una tarea que se puso en pausa anteriormente.
   *
   * @param nombreTarea Nombre tarea.
   * @param grupoTarea Nombre grupo tarea.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void reactivarTarea(String nombreTarea, String grupoTarea)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The task is reactivated on each instance in turn.
      planif.reactivarTarea(nombreTarea, grupoTarea);
    }
  }

  /**
   * Reactiva un grupo completo de tareas que se pusieron en pausa anteriormente.
   *
   * @param nombreGrupo Nombre del grupo de tareas a reactivar.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void reactivarGrupoTareas(String nombreGrupo)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The task group is reactivated on every instance in list order.
      planif.reactivarGrupoTareas(nombreGrupo);
    }
  }

  /**
   * Reactiva un disparador que se puso en pausa anteriormente.
   *
   * @param nombreDisparador Nombre del disparador.
   * @param grupoDisparador Grupo al que pertenece el disparador.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void reactivarDisparador(String nombreDisparador, String grupoDisparador)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The trigger is reactivated on each instance. An exception leaves later instances paused.
      planif.reactivarDisparador(nombreDisparador, grupoDisparador);
    }
  }

  /**
   * Reactiva un grupo entero de disparadores que se pusieron en pausa anteriormente.
   *
   * @param nombreGrupo Nombre del grupo de disparadores a reanudar.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void reactivarGrupoDisparadores(String nombreGrupo)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The trigger group is reactivated on every instance in list order.
      planif.reactivarGrupoDisparadores(nombreGrupo);
    }
  }

  /**
   * Para el trabajo de cada planificador.
   *
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void parar()
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Instances are stopped one after another in list order. If one throws, the ones after it
      // keep running.
      planif.parar();
    }
  }

  /**
   * Para el trabajo de cada planificador.
   *
   * @param esperarFinalizacionTareas true si se espera la finalización de las tareas.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void parar(boolean esperarFinalizacionTareas)
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // The flag is passed unchanged to each instance. With true, each instance's stop may block
      // before the loop moves on to the next, so the total wait adds up across instances.
      planif.parar(esperarFinalizacionTareas);
    }
  }


  /**
   * Inicia el trabajo de cada planificador.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void iniciar()
      throws ExcepcionTecnicaPlanificador {
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Instances are started in list order. If one throws, earlier ones are already running and
      // later ones stay stopped.
      planif.iniciar();
    }
  }

  /**
   * Lanza la ejecución de una tarea.
   *
   * @param nombreTarea Nombre de la tarea a lanzar.
   * @param grupoTarea Grupo al que pertenece la tarea.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void lanzarTarea(String nombreTarea, String grupoTarea)
      throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Each instance launches the task on its own. A set of three names therefore gives three
      // executions, one per instance, not one in total.
      planif.lanzarTarea(nombreTarea, grupoTarea);
    }
  }

  /**
   * Lanza la ejecución de una tarea con un disparador volátil.
   *
   * @param nombreTarea Nombre de la tarea a lanzar.
   * @param grupoTarea Grupo al que pertenece la tarea.
   * @throws ExcepcionTecnicaPlanificador Excepcion lanzada cuando se produce algún problema.
   */
  public void lanzarTareaConDisparadorVolatil(String nombreTarea, String grupoTarea)
      throws ExcepcionTecnicaPlanificador{
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // As in lanzarTarea, there is one launch per instance: N names mean N calls with a volatile
      // trigger and N runs.
      planif.lanzarTareaConDisparadorVolatil(nombreTarea, grupoTarea);
    }
  }

  /**
   * Devuelve información sobre el estado de los planificadores, una línea por planificador.
   * @return Devuelve la información sobre el estado de los planificadores.
   * @throws ExcepcionTecnicaPlanificador Excepcion que avisa sobre un error con el planificador.
   */
  public String getResumen() throws ExcepcionTecnicaPlanificador{
    StringBuffer resumen = new StringBuffer("");
    String nombreInstanciaPlanificador = null;
    Iterator it = nombreInstanciaPlanificadores.iterator();
    while(it.hasNext()){
      nombreInstanciaPlanificador = (String)it.next();
      PlanificadorFactory planifFactory = new PlanificadorFactory(nombreInstanciaPlanificador);
      Planificador  planif = planifFactory.getPlanificador(nombreInstanciaPlanificador);
      // Each instance's summary is followed by Traza.RETORNO_CARRO, so the text ends with a
      // separator. For two names the result is summary1, separator, summary2, separator.
      resumen.append(planif.getResumen()).append(Traza.RETORNO_CARRO);
    }
    // With no names nothing is appended.
    return resumen.toString();
  }
}
