package ip2.comun.jms.negocio.utilidades;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

/**
 * 
 * Helper de utilidades para el sistema de env&iacute;o/recepci&oacute;n de mensajes JMS
 */
public class JMSHelper {

    /**
     * M&eacute;todo getLocationCanalComunicacion <br>
     * devuelve el location de un canal de comunicaci&oacute;n &aacute;ntes de cualquier procesamiento (se insertan los
     * datos de subaplicaci&oacute;n y servidor)
     * 
     * @param canal
     * @return String
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si se produce alguna excepci&oacute;n al acceder a las propiedades de configuraci&oacute;n
     */
    public static String getLocationCanalComunicacion(final String canal) throws ExcepcionTecnicaAccesoRecursos {
        // The queue configuration is tried first and the topic configuration only when the queue
        // has no location. Returns null if neither defines one.
        String locationCanal = FraccConfigProperties.getDato("jms.cola", canal, "location");
        if (locationCanal == null) {
            locationCanal = FraccConfigProperties.getDato("jms.topic", canal, "location");
        }
        return locationCanal;
    }

    /**
     * M&eacute;todo getLocationCanalComunicacion <br>
     * devuelve el location de un canal de comunicaci&oacute;n &aacute;ntes de cualquier procesamiento (se insertan los
     * datos de subaplicaci&oacute;n y servidor)
     * 
     * @param canal
     * @param tipoCanal
     * @return String
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si se produce alguna excepci&oacute;n al acceder a las propiedades de configuraci&oacute;n
     */
    public static String getLocationCanalComunicacion(final String canal, final String tipoCanal)
            throws ExcepcionTecnicaAccesoRecursos {
        // For the queue, the attribute read is the one named by tipoCanal. The topic fallback
        // always reads "location", whatever tipoCanal is.
        String locationCanal = FraccConfigProperties.getDato("jms.cola", canal, tipoCanal);
        if (locationCanal == null) {
            locationCanal = FraccConfigProperties.getDato("jms.topic", canal, "location");
        }
        return locationCanal;
    }

}
