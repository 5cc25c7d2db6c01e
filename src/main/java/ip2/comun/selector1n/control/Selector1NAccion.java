package ip2.comun.selector1n.control;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogoAplicacion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.selector1n.negocio.Selector1N;
import ip2.comun.trazas.negocio.Traza;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * Title:        Framework de Aplicaciones
 * </p>
 * <p>
 * Description:  Componente del FA que implementa el Selector 1-n
 * </p>
 */
public class Selector1NAccion implements IAccion
{

    /**
     * Atributo que almacena el nombre de la clase actual
     */
    private static final String ESTA_CLASE = Selector1NAccion.class.getName();

    // Modo selector 1
    static final int E_SELECTOR1 = 0;

    // Modo selector N
    static final int E_SELECTORN = 1;

    /**
     * Objeto con el que se genera la traza de ejecución en el metodo
     * ejecutar.
     */
    private Traza traza = new Traza(Selector1NAccion.class);

    /**
     * Método que ejecuta la acción del selector. Realiza las llamadas
     * oportunas al negocio del componente y al final almacena en el request
     * el bean generico
     * 
     * @param req
     *                Petición HTTP
     * @param resp
     *                Respuesta HTTP
     * @param estado
     *                Estado
     * 
     * @throws Throwable
     */
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp,
        int estado) throws Throwable
    {
        // Creo el bean que le voy a mandar a la otra ventana.
        BeanGenerico bean = new BeanGenerico();

        // Obtengo los parámetros de entrada
        String numeroPeticion = req.getParameter("NUM");
        String superEst = req.getParameter("SUPER");
        String consultor = req.getParameter("CONSULTOR");
        String tabla = req.getParameter("TABLA");
        String salida = req.getParameter("SALIDA");
        String filtro = req.getParameter("FILTRO");
        String filtroSql = req.getParameter("FILTROSQL");
        String numCatApli = req.getParameter("FILTROCAT");
        // distinguir a la vuelta si la entrada la hemos recibido del servlet de
        // acción para desapilar, para responder con un contenido diferente
        String emisorDatosNavegac = req.getParameter("DATOS_PARA_DESAPILAR");
        if (emisorDatosNavegac != null) {
            bean.setCampo("DATOS_PARA_DESAPILAR", emisorDatosNavegac);
        }
        filtro = MetaSentencia.concatenarFiltros(filtro, req
            .getParameter("FILTRO2"));
        // Si hemos recibido el identificador de un catálogo de aplicación
        // usado para filtrar entradas, se añade el filtro que tenga al
        // establecido en la llamada.
        if (numCatApli != null && numCatApli.length() > 0) {
            CatalogoNegocio negCatalogo = new CatalogoNegocio();
            TOCatalogoAplicacion catApli = negCatalogo
                .obtenerCatalogoAplicacion(new Integer(numCatApli));
            if (catApli != null) {
                filtro = MetaSentencia.concatenarFiltros(filtro, catApli
                    .getFiltro());
            }
        }
        String textoInf = req.getParameter("TEXTO_INF");
        String orden = req.getParameter("ORDEN");
        String selec = req.getParameter("SELEC");
        boolean mBtBuscar;
        boolean mBtOrden;
        mBtBuscar = (req.getParameter("MBTBUSCAR") == null || req.getParameter(
            "MBTBUSCAR").toString().equals("") || req.getParameter("MBTBUSCAR")
            .toString().equals("1"));
        mBtOrden = (req.getParameter("MBTORDEN") == null || req.getParameter(
            "MBTORDEN").toString().equals("") || req.getParameter("MBTORDEN")
            .toString().equals("1"));
        String preselValores = req.getParameter("PRESEL_VALORES");
        String preselCampo = null;
        if (preselValores != null && !preselValores.equals("")) {
            // PRESEL_VALORES sólo contiene un campo, con el formato
            // campo=valores.
            int idx = preselValores.indexOf("=");
            preselCampo = ((idx > 0) ? preselValores.substring(0, idx) : null);
            preselValores = ((idx > 0) ? preselValores.substring(idx + 1)
                : null);
        }

        // Nivel de anidamiento del selector; si no se recibe se usa 1
        int nivel = 1;
        try {
            nivel = Integer.parseInt(req.getParameter("NIVEL"));
        } catch (Exception ioe) {
            this.traza.warn("", "ejecutar",
                "Se ha ignorado el siguiente error: "
                    + "No se ha recibido el par\u00e1metro NIVEL");
        }

        // Dependiendo del estado en el que nos encontremos realizamos las
        // llamadas oportunas al negocio del componente.
        switch (estado) {
        // Estado inicial. Mostrar el primer selector
            case E_SELECTOR1:
            case E_SELECTORN:
                // Construir una consulta con los parámetros de la petición
                Consulta consulta = new Consulta(tabla, salida, filtro, orden,
                    "", "", filtroSql);
                consulta.setCodigoSE(superEst);
                consulta.setAplicarLimiteMaximo(true);

                if (numeroPeticion != null) {
                    bean.setCampo("NUM", numeroPeticion);
                }
                if (tabla != null) {
                    bean.setCampo("TABLA", tabla);
                }
                if (superEst != null) {
                    bean.setCampo("SUPER", superEst);
                }

                bean.setCampo("MBTBUSCAR", String.valueOf(mBtBuscar));
                bean.setCampo("MBTORDEN", String.valueOf(mBtOrden));

                // Añadir formateo de los campos seleccionados para devolver a
                // las páginas que necesiten el resultado de este selector
                bean.crearLista("SELEC");
                if (selec != null) {
                    StringTokenizer st = new StringTokenizer(selec, "|");
                    int contador = 1;
                    while (st.hasMoreTokens()) {
                        bean.nuevoElemLista("SELEC");
                        bean.setValorLista("SELEC", 1, contador++ + "", st
                            .nextToken());
                    }
                } else {
                    // Si no se especifica salida valor comodín
                    bean.nuevoElemLista("SELEC");
                    bean.setValorLista("SELEC", 1, "1", "*");
                }

                if (preselCampo != null && preselValores != null) {
                    // Los campos pueden venir con tabla o no.
                    // Interesa dejarlos todos sin tabla.
                    preselCampo = Utilidades.procesaNombreDeTabla(preselCampo,
                        "|", consulta.getTablas().getCampos(), consulta
                            .getCodigoSE());
                    bean.setCampo("PRESEL_CAMPO", preselCampo);
                    bean.setCampo("PRESEL_VALORES", preselValores);
                }
                if (textoInf != null) {
                    bean.setCampo("TEXTO_INF", textoInf);
                }

                // Llamada al negocio
                Selector1N selector = new Selector1N();
                selector.ejecutarConsulta(consulta, selec, consultor, bean);
                break;
            default:
                break;
        }
        bean.setCampo("NIVEL", String.valueOf(nivel));
        // Establecer el bean
        req.setAttribute("Bean", bean);
    }
}
