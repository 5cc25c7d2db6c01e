package ip2.comun.planificador.vista;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.planificador.accesobd.TOTareasBD;
import ip2.comun.planificador.negocio.utilidades.Constantes.AccionLazamientoFallidoDisparadorCron;
import ip2.comun.planificador.negocio.utilidades.Constantes.AccionLazamientoFallidoDisparadorSimple;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * View bean for the planner pages. It holds the working instance, the tasks found in the database,
 * the start result, and a tab counter.
 */
public class PlanificadorBean {
    // Valor devuelto al llamar al método de inicio del planificador desde el cliente web.
    // Por defecto, no ha habido cambios (problemas) al lanzar el inicio del servicio.
    String resultadoInicioServicio = "";
    // Lista de tareas que están en BD (se suele usar para mostrar al usuario en una lista)
    HashMap<String, TOTareasBD> listaTareasEnBD= new HashMap();
    // Nombre de la instancia para la que se va a hacer/usar la planificación.
    String nombreInstancia;
 /**
  * Starts at 1 and is never reset for the life of the bean.
  */
 int tabIndex = 1;
 /**
  * Every read returns the current value and then advances it, so successive reads give 1, 2, 3 and
  * so on. This lets each field in a page get the next tab index.
  */
 public int getTabIndex() { return tabIndex++;}
    
    // Permite establecer para la sesión el estado del cambio (problemas).
    public void setResultadoInicioServicio(String resultadoInicioServicio) {
        // Stores the start message. The empty string means the start reported no problems.
        this.resultadoInicioServicio = resultadoInicioServicio;
    }
    // Devuelve el estado del valor devuelto al iniciar el planificador desde el cliente web
    // Por defecto, no ha habido cambios (problemas) al lanzar el inicio del servicio.
    public String getResultadoInicioServicio() {
        return resultadoInicioServicio;
    }
    
    // Determina si el mecanismo de subaplicaciones está configurado
    public Boolean getMecanismoSubaplicacionesIsActivado() {
        // Asks the helper on every call; the result is not stored.
        return SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado();
    }
    
    // Instancia con la que se debe trabajar en el planificador para la sesión
    public String getNombreInstancia() {
        return nombreInstancia;
    }
    
    public void setNombreInstancia(String nombreInstancia) {
        this.nombreInstancia = nombreInstancia;
    }
    
    // Devuelve un Collection con los nombres de las subaplicaciones a las que se añadirá el nombre del esquema
    // formando así el nombre completo de la subaplicación.
    public Collection<String> getListaNombresSubaplicacionesConEsquema() {
        // The map is used only for its sorted, duplicate-free key set, and its values are always
        // "". The keys come back in String order, so "ARRANQUE" is not necessarily first.
        TreeMap<String, String> nombresSubaplicacionesConEsquema = new TreeMap();
        
        try {
            // When the mechanism is not configured, an empty collection is returned.
            if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
                // Especiales
                nombresSubaplicacionesConEsquema.put("ARRANQUE", "");
                nombresSubaplicacionesConEsquema.put(SubaplicacionesHelper.getNombreEspecialTodasSubaplicaciones(), "");
                nombresSubaplicacionesConEsquema.put(SubaplicacionesHelper.getNombreEspecialUsuarioPeticionario(), "");
                
                // Datos generales
                for (String nombreSubaplicacion : SubaplicacionesHelper.getNombresSubaplicacionesConfiguradas()) {
                    
                    if (SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)){
                        // Para las subaplicaciones que usen multiesquema, incluiremos todos sus esquemas indicados independientemente de que se haya
                        // indicado en el fichero de configuración los esquemas a procesar.
                        nombresSubaplicacionesConEsquema.put(new StringBuilder(nombreSubaplicacion).append(".").append("todosEsquemas").toString(), "");
                        for (Esquema esquema : SubaplicacionesHelper.getClaseObtencionEsquemas().getAllEsquemas(nombreSubaplicacion)) {
                            nombresSubaplicacionesConEsquema.put(new StringBuilder(nombreSubaplicacion).append(".").append(esquema.getId()).toString(), "");
                        }
                    } else {
                        // A single-schema subapplication gets one key, built by the helper's
                        // qualified name.
                        nombresSubaplicacionesConEsquema.put(SubaplicacionesHelper.getNombreCualificado(new Subaplicacion(nombreSubaplicacion)), "");
                    }
                }
            }
        } catch (ExcepcionTecnica et) {
            // No hacemos nada. Es precisamente una exepción lo que podemos generar en este método.
        }
        
        // If an ExcepcionTecnica was caught part way through, this holds only the names added
        // before it.
        return nombresSubaplicacionesConEsquema.keySet();
    }
    
    public HashMap<String, TOTareasBD> getListaTareasEnBD() {
        // Returns the bean's own map, not a copy.
        return listaTareasEnBD;
    }
    
    public void setListaTareasEnBD(HashMap<String, TOTareasBD> listaTareasEnBD) {
        this.listaTareasEnBD = listaTareasEnBD;
    }
    
    // Devuelve una lista de acciones posibles en caso de producirse un fallo
    // en el lanzamiento de un disparador Simple y su etiqueta asociada obtenida de los mensajes de la BD
    // Contará con 6 posibles acciones que coinciden con los valores posibles de la propiedad 'misfires'
    public EnumMap<AccionLazamientoFallidoDisparadorSimple, String> getAccionLazamientoFallidoDisparadorSimple() {
        // A new map is built on each call. An EnumMap iterates in declaration order, so the fifth
        // entry (getValor() 5) comes before the sixth (getValor() 4). The values are message keys,
        // not display text.
        EnumMap<AccionLazamientoFallidoDisparadorSimple, String> acciones = new EnumMap(AccionLazamientoFallidoDisparadorSimple.class);
        // The same "comportamientoAutomatico" message key is shared with the cron list.
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO, "fracc.jsps.planificador.disparador.lanzamientoFallado.comportamientoAutomatico");
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_EJECUTA_AHORA, "fracc.jsps.planificador.disparadorSimple.lanzamientoFallado.lanzarAhoraSinRepeticiones");
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_AHORA_CON_EJECUCIONES_EXISTENTES, "fracc.jsps.planificador.disparadorSimple.lanzamientoFallado.lanzarAhoraRepeticionesExistentes");
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_REPLANIFICAR_PARA_AHORA_CON_EJECUCIONES_PENDIENTES, "fracc.jsps.planificador.disparadorSimple.lanzamientoFallado.lanzarAhoraSoloRepeticionesPendientes");
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_EXISTENTES, "fracc.jsps.planificador.disparadorSimple.lanzamientoFallado.lanzarLuegoRepeticionesExixtentes");
        acciones.put(AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_PENDIENTES, "fracc.jsps.planificador.disparadorSimple.lanzamientoFallado.lanzarLuegoSoloRepeticionesPendientes");
        return acciones;
    }
    
    // Devuelve una lista de acciones posibles en caso de producirse un fallo
    // en el lanzamiento de un disparador Cron y su etiqueta asociada obtenida de los mensajes de la BD
    // Contará con 3 posibles acciones que coinciden con los valores posibles de la propiedad 'misfires'
    public EnumMap<AccionLazamientoFallidoDisparadorCron, String> getAccionLazamientoFallidoDisparadorCron() {
        // Built fresh on each call, with three entries in declaration order, which here matches
        // getValor() 0 to 2.
        EnumMap<AccionLazamientoFallidoDisparadorCron, String> acciones = new EnumMap(AccionLazamientoFallidoDisparadorCron.class);
        acciones.put(AccionLazamientoFallidoDisparadorCron.ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO, "fracc.jsps.planificador.disparador.lanzamientoFallado.comportamientoAutomatico");
        acciones.put(AccionLazamientoFallidoDisparadorCron.ACCION_LANZAMIENTO_FALLIDO_EJECUTA_UNA_VEZ_AHORA, "fracc.jsps.planificador.disparadorCron.lanzamientoFallado.lanzarUnaVezAhora");
        acciones.put(AccionLazamientoFallidoDisparadorCron.ACCION_LANZAMIENTO_FALLIDO_NO_HACE_NADA, "fracc.jsps.planificador.disparadorCron.lanzamientoFallado.noHacerNada");
        return acciones;
    }

}
