package ip2.comun.jms.negocio.utilidades;

/**
 * Constantes utilizadas por las diferentes clases del paquete
 * ip2.comun.jms.negocio, que plasman los c&oacute;digos de error de
 * los mensajes JMS.
 */
public class Constantes {

    /** ID_MEN_EXC_JMS_TEC_001. */
    public static final String ID_MEN_EXC_JMS_TEC_001 = "FRACC.JMS.TEC.001";
    /** ID_MEN_EXC_JMS_TEC_008. */
    public static final String ID_MEN_EXC_JMS_TEC_008 = "FRACC.JMS.TEC.008";

    /** FRACC_JMS. */
    public static final String FRACC_JMS = "FRACC.JMS";

    /** CLAVE_JMS_PROPERTY_ID. */
    public static final String CLAVE_JMS_PROPERTY_ID = "_ID";

    /** CLAVE_JMS_PROPERTY_ERROR. */
    public static final String CLAVE_JMS_PROPERTY_ERROR = "_ERROR";

    /** MENSAJE_ERROR_JMS. */
    public static final String MENSAJE_ERROR_JMS = "MENSAJE_ERROR_JMS";

    /** Timeout por defecto para la espera de un mensaje de respuesta. */
    public static final int TIMEOUT_RESPUESTA = 60;

    /**
     * Constructor por defecto.
     */
    private Constantes() {
        // Private so the class cannot be instantiated. It only holds static constants shared by
        // the JMS package, such as the default response timeout.
        super();
    }
}
