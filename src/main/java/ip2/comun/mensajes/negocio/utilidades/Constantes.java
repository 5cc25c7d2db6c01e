package ip2.comun.mensajes.negocio.utilidades;

/**
 * Constantes usadas en el paquete de Mensajes
 *
 * Clase no instanciable
 *
 */
public class Constantes {

    /**
     * El constructor por defecto (inexistente), para evitar instanciaciones
     * no deseadas
     */
    private Constantes() {
        super();
    }

    /** Carácter separador de Atributos cuyos valores nos vengan por Bean */
    public static final String CARACTER_SEPARADOR_ATRIBUTOS_EN_BEAN = "|";

    /**
     * Ruta a la librería javascript con las funciones para mostrar los
     * mensajes web, usada por el TagMensaje
     */
    public static final String LIBRERIA_JS_MENSAJESWEB = "/js/mensajesWeb.js";

    /** Código de mensaje para enviar a nivel de Web */
    public static final String CODIGO_TIPO_MENSAJE_WEB = "MEW";
}
