package ip2.comun.selector1n.control;

import ip2.comun.consultas.control.utilidades.UrlComponenteConsulta;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.List;

/**
 * Clase para la construccion de URLs que invocan al componente "Selector1N".
 */
public class UrlSelector1N extends UrlComponenteConsulta
{
    // Constantes que guardan la accion y el estado del servlet de accion para
    // acceder al selector simple.
    private static final String ACCION_SELECTOR_1N = "SEL";

    private static final int ESTADO_SELECTOR_1N = 0;

    // Constantes que guardan los diferentes parametros para el selector 
    // simple.
    private static final String PARAM_CONSULTOR = "CONSULTOR";

    private static final String PARAM_FILTRO = "FILTRO";

    private static final String PARAM_FILTRO2 = "FILTRO2";

    private static final String PARAM_MBTBUSCAR = "MBTBUSCAR";

    private static final String PARAM_MBTORDEN = "MBTORDEN";

    private static final String PARAM_NUM = "NUM";

    private static final String PARAM_ORDEN = "ORDEN";

    private static final String PARAM_PRESEL_VALORES = "PRESEL_VALORES";

    private static final String PARAM_SALIDA = "SALIDA";

    private static final String PARAM_SELEC = "SELEC";

    private static final String PARAM_SUPER = "SUPER";

    private static final String PARAM_TEXTO_INF = "TEXTO_INF";

    private static final String PARAM_TIPOSELECTOR = "TIPOSELECTOR";

    /**
     * Constructor.
     * 
     * @param tabla
     *            Tabla sobre la que se genera la URL
     */
    public UrlSelector1N(String tabla)
    {
        super(ACCION_SELECTOR_1N, ESTADO_SELECTOR_1N);

        // Se realiza la comprobacion sobre los argumentos no nulos
        DevHelper.comprobarArgumentosNulos(new String[] { "tabla" },
                new Object[] { tabla }, "new UrlFiltrador()");
        setTabla(tabla);
    }

    /**
     * Constructor.
     * 
     * @param tablas
     *            Tablas sobre las que se genera la URL
     */
    public UrlSelector1N(String[] tablas)
    {
        super(ACCION_SELECTOR_1N, ESTADO_SELECTOR_1N);

        // Se realiza la comprobacion sobre los argumentos no nulos
        DevHelper.comprobarArgumentosNulos(new String[] { "tablas" },
                new Object[] { tablas }, "new UrlFiltrador()");
        setTablas(tablas);
    }

    /**
     * Constructor.
     * 
     * @param tablas
     *            Listado de nombres de las tablas sobre las que se genera la
     *            URL
     */
    public UrlSelector1N(List<String> tablas)
    {
        super(ACCION_SELECTOR_1N, ESTADO_SELECTOR_1N);

        // Se realiza la comprobacion sobre los argumentos no nulos
        DevHelper.comprobarArgumentosNulos(new String[] { "tablas" },
                new Object[] { tablas }, "new UrlFiltrador()");
        setTablas(tablas);
    }
}
