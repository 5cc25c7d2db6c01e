package ip2.comun.jms.negocio.utilidades;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Clase que contiene la configuraci&oacute;n de colas y topics de JMS.
 * <p>
 * Clase Singleton con getConfiguracionJMS
 * </p>
 */
public class ConfiguracionJMS {

    /** La clase actual. */
    private String ESTA_CLASE = ConfiguracionJMS.class.getName();

    /** Topic JMS. */
    public static final String CANAL_JMS_TIPO_TOPIC = "Topic JMS";

    /** Cola JMS. */
    public static final String CANAL_JMS_TIPO_COLA = "Cola JMS";

    /** colas. */
    private HashMap<String, TOConfigCanalJMS> colas = new HashMap<String, TOConfigCanalJMS>();

    /** topics. */
    private HashMap<String, TOConfigCanalJMS> topics = new HashMap<String, TOConfigCanalJMS>();

    /** timeOut. */
    private int timeOut = Constantes.TIMEOUT_RESPUESTA;

    /** topicFactory. */
    private String topicFactory = "";

    /** queueFactory. */
    private String queueFactory = "";

    /** iniciadaEscuchaTopics. */
    private boolean iniciadaEscuchaTopics = false;

    /** colaControl. */
    private TOConfigCanalJMS colaControl = null;

    /** Atributo est&aacute;tico que contiene la instancia de la clase */
    private static ConfiguracionJMS confJMS = null;

    /**
     * Constructor de la clase.
     * 
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si ocurre alguna Excepci&oacute;n al configurar el sistema
     */
    private ConfiguracionJMS() throws ExcepcionTecnicaAccesoRecursos {
        // The whole configuration is loaded here, so an instance only exists once every mandatory
        // property has been found and the queues have been read.
        cargarDatosConfiguracion();
    }

    /**
     * Método getConfiguracionJMS <br>
     * Obtenemos o creamos la instancia de la clase
     * 
     * @return ConfiguracionJMS
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si se produce alguna excepcion al configurar el sistema
     */
    public static ConfiguracionJMS getConfiguracionJMS() throws ExcepcionTecnicaAccesoRecursos {
        // Created on first use and reused after that. If the constructor throws, confJMS stays
        // null and the next call tries to load again.
        if (confJMS == null) {
            confJMS = new ConfiguracionJMS();
        }
        return confJMS;
    }

    /**
     * Comprueba si hay canales de comunicaci&oacute;n configurados para env&iacute;o/recepci&oacute;n de mensajes.
     * 
     * @return true, si hay colas definidas (al menos una) o
     * topics definidos (al menos uno) en fracc.properties.
     * 
     *         false, en otro caso.
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si ocurre alguna Excepci&oacute;n al acceder al fichero de configuraci&oacute;n
     */
    public static boolean hayCanalesConfigurados() throws ExcepcionTecnicaAccesoRecursos {
        // Static, so it does not build the instance. It only checks that the list keys are
        // present, not what they contain.
        boolean hayColasConfiguradas = FraccConfigProperties.getDato("fracc.jms.colas") != null;
        boolean hayTopicsConfiguradas = FraccConfigProperties.getDato("fracc.jms.topics.ListaTopicsEnEscucha") != null;
        return hayColasConfiguradas || hayTopicsConfiguradas;
    }

    /**
     * Carga todos los datos necesarios para la configuraci&oacute;n del sistema.
     * 
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si ocurre alguna Excepci&oacute;n al configurar el sistema
     */
    private void cargarDatosConfiguracion() throws ExcepcionTecnicaAccesoRecursos {
        // All mandatory keys are checked before any value is read. That way a single exception
        // lists every missing key instead of failing on the first one. An empty result means none
        // is missing.
        String propiedadesNoEncontradas = FraccConfigProperties
                .validarPropiedadesObligatorias(getListaPropiedadesObligatorias());
        if (propiedadesNoEncontradas.length() > 0) {
            StringBuffer info = new StringBuffer("No se han encontrado las siguientes propiedades obligatorias ");
            info.append("para el servicio JMS: ").append(propiedadesNoEncontradas);
            info.append(" en ").append(FraccConfigProperties.getRutaNombre());
            info.append(". Todas ellas deben estar configuradas para que pueda funcionar el servicio de ");
            info.append("mensajería basado en JMS.");
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.JMS.TEC.020", new String[] {
                FraccConfigProperties.getRutaNombre() }, ESTA_CLASE, "cargarDatosConfiguracion()", info.toString());
        }

        // Obtenemos las propiedades del sistema
        queueFactory = FraccConfigProperties.getDato("jms", "QueueFactory");
        topicFactory = FraccConfigProperties.getDato("jms", "TopicFactory");
        // This replaces the default TIMEOUT_RESPUESTA. A non-numeric value throws
        // NumberFormatException, which is not wrapped in ExcepcionTecnicaAccesoRecursos.
        timeOut = Integer.parseInt(FraccConfigProperties.getDato("jms", "TimeOutRespuestas"));

        // Obtenemos las colas definidas para la aplicacion
        String nombreCola;
        TOConfigCanalJMS toConfigCanalJMS;
        String datoSubaplicacion = null;

        // Each name listed under fracc.jms.colas becomes one entry in colas. If a name repeats,
        // put keeps only the last entry built for it.
        for (Iterator iterCola = FraccConfigProperties.getNombresDeLista("fracc.jms.colas").iterator(); iterCola
                .hasNext();) {
            nombreCola = (String) iterCola.next();
            // Creamos el objeto que contendra la configuracion del canal.
            toConfigCanalJMS = new TOConfigCanalJMS();
            toConfigCanalJMS.setNombre(nombreCola);
            toConfigCanalJMS.setLocation(FraccConfigProperties.getDato("jms.cola", nombreCola, "location"));
            toConfigCanalJMS.setTipo(ConfiguracionJMS.CANAL_JMS_TIPO_COLA);
            toConfigCanalJMS.setAccionJMS(FraccConfigProperties.getDato("jms.cola", nombreCola, "accion"));
            // El campo subaplicacion es opcional. Solo se tratara su informacion caso de existir
            // dato de subaplicacion y estar el mecanismo de subaplicaciones configurado en fracc.properties
            datoSubaplicacion = FraccConfigProperties.getDato("jms.cola", nombreCola, "subaplicacion");
            // The subaplicacion is left null unless the mechanism is configured and the property
            // exists. Both conditions are required.
            if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado() && datoSubaplicacion != null) {
                toConfigCanalJMS.setNombreSubaplicacion(datoSubaplicacion);
            }
            // En el caso de que la cola de control, ademas se la marca como la cola de control
            // y en el caso de que el mecanismo de subaplicaciones este definido, se informa su valor
            if ("ColaControl".equals(nombreCola)) {
                if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
                    toConfigCanalJMS.setNombreSubaplicacion("ARRANQUE");
                }
                colaControl = toConfigCanalJMS;
            }
            // se añade la cola a la lista de colas general de la app
            colas.put(nombreCola, toConfigCanalJMS);
        }

        // Obtenemos los topics en escucha definidos para la aplicacion
        for (Iterator iterTopic = FraccConfigProperties.getNombresDeLista("fracc.jms.topics.ListaTopicsEnEscucha").iterator(); iterTopic
                .hasNext();) {
            String nombreTopic = (String) iterTopic.next();
            toConfigCanalJMS = new TOConfigCanalJMS();
            toConfigCanalJMS.setNombre(nombreTopic);
            toConfigCanalJMS.setLocation(FraccConfigProperties.getDato("jms.topic", nombreTopic, "location"));
            toConfigCanalJMS.setTipo(ConfiguracionJMS.CANAL_JMS_TIPO_TOPIC);
            toConfigCanalJMS.setAccionJMS(FraccConfigProperties.getDato("jms.topic", nombreTopic, "accion"));
            // Without subaplicacion the topic carries "", which is what EmisorJMS and GestorJMS skip for topics.
            datoSubaplicacion = FraccConfigProperties.getDato("jms.topic", nombreTopic, "subaplicacion");
            toConfigCanalJMS.setNombreSubaplicacion(SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado() && datoSubaplicacion != null ? datoSubaplicacion : "");
            topics.put(nombreTopic, toConfigCanalJMS);
        }

    }

    /**
     * Devuelve la lista de propiedades obligatorias para el sistema.
     * 
     * @return ArrayList
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si ocurre alguna Excepci&oacute;n al configurar el sistema
     */
    private ArrayList<String> getListaPropiedadesObligatorias() throws ExcepcionTecnicaAccesoRecursos {
        ArrayList<String> propsOblig = new ArrayList<String>();

        // These are the keys to look up, not their values. TopicFactory is not among them, so it
        // is never required.
        propsOblig.add(FraccConfigProperties.getClave("jms", "TimeOutRespuestas"));
        propsOblig.add(FraccConfigProperties.getClave("jms", "QueueFactory"));

        propsOblig.add(FraccConfigProperties.getClave("jms.cola", "ColaControl", "location"));
        return propsOblig;
    }

    /**
     * Establece las colas definidas para la aplicaci&oacute;n.
     * 
     * @param colas
     */

    public void setColas(final HashMap<String, TOConfigCanalJMS> colas) {
        // The map reference itself replaces the current one. Later lookups through getCola and
        // getCanal use it, and colaControl is not updated.
        this.colas = colas;
    }

    /**
     * Obtiene las colas definidas para la aplicaci&oacute;n.
     * 
     * @return colas
     */

    public HashMap<String, TOConfigCanalJMS> getColas() {
        // The internal map is returned, so changes made by the caller affect later lookups.
        return colas;
    }

    /**
     * Establece los topics definidas para la aplicaci&oacute;n.
     * 
     * @param topics
     */

    public void setTopics(final HashMap<String, TOConfigCanalJMS> topics) {
        this.topics = topics;
    }

    /**
     * Obtiene los topics definidas para la aplicaci&oacute;n.
     * 
     * @return topics
     */

    public HashMap<String, TOConfigCanalJMS> getTopics() {
        return topics;
    }

    /**
     * Establece el timeOut por el cual esperar&aacute;n las clases que env&iacute;an mensajes por las colas.
     * 
     * @param timeOut
     */

    public void setTimeOut(final int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Obtiene el timeOut por el cual esperar&aacute;n las clases que env&iacute;an mensajes por las colas.
     * 
     * @return timeOut
     */

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * Establece la ruta donde se encuentra la definici&oacute;n del TopicFactory.
     * 
     * @param topicFactory
     */

    public void setTopicFactory(final String topicFactory) {
        this.topicFactory = topicFactory;
    }

    /**
     * Obtiene la ruta donde se encuentra la definici&oacute;n del TopicFactory.
     * 
     * @return topicFactory
     */

    public String getTopicFactory() {
        return topicFactory;
    }

    /**
     * Establece la ruta donde se encuentra la definici&oacute;n del QueueFactory.
     * 
     * @param queueFactory
     */
    public void setQueueFactory(final String queueFactory) {
        this.queueFactory = queueFactory;
    }

    /**
     * Obtiene la ruta donde se encuentra la definici&oacute;n del QueueFactory.
     * 
     * @return queueFactory;
     */

    public String getQueueFactory() {
        return queueFactory;
    }

    /**
     * Establece la cola de control.
     * 
     * @param colaControl
     */
    public void setColaControl(TOConfigCanalJMS colaControl) {
        this.colaControl = colaControl;
    }

    /**
     * Obtiene la cola de control.
     * 
     * @return colaControl
     */

    public TOConfigCanalJMS getColaControl() {
        return colaControl;
    }

    /**
     * Obtiene una cola o topic.
     * 
     * @param nombreCanal
     *            Nombre del canal JMS
     * @return TOConfigCanalJMS
     */

    public TOConfigCanalJMS getCanal(final String nombreCanal) {
        // Queues are checked first, so a name defined both as a queue and as a topic resolves to
        // the queue. Returns null if it is in neither.
        TOConfigCanalJMS toConfig = getCola(nombreCanal);
        if (toConfig == null) {
            toConfig = getTopic(nombreCanal);
        }
        return toConfig;
    }

    /**
     * Obtiene una cola.
     * 
     * @param nombreCola
     * @return TOConfigCanalJMS
     */

    public TOConfigCanalJMS getCola(final String nombreCola) {
        // Returns null when no queue has that name.
        return getColas().get(nombreCola);
    }

    /**
     * Obtiene un topic.
     * 
     * @param nombreTopic
     * @return TOConfigCanalJMS
     */

    public TOConfigCanalJMS getTopic(final String nombreTopic) {
        return getTopics().get(nombreTopic);
    }
}
