package ip2.comun.gestiontablas.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.gestiontablas.negocio.GestionTablasNegocio;
import ip2.comun.utilidades.formateo.Cadena;

import java.net.URLEncoder;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Caso de uso Presentador de Gestion de Tablas.
 */
public class GestionTablasAccion implements IAccion
{

    private static final String ESTA_CLASE = GestionTablasAccion.class
            .getName();

    /**
     * Estados controlados por el presentador.
     */
    static final int E_INICIO = 0;

    /**
     * ejecutar handles only E_INICIO. E_LISTADO, like any other value, falls to the default branch
     * and raises FRACC.CAP.FUN.000.
     */
    static final int E_LISTADO = 1;

    /**
     * Construye un presentador con los atributos comunes del framework.
     */
    public GestionTablasAccion()
    {

        super();
    }

    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp,
            int estado) throws Throwable
    {
        StringBuffer info = null;
        // Se crea el bean genérico
        BeanGenerico bean = new BeanGenerico();
        // Se instancia el negocio que obtendrá la lista genérica de datos
        GestionTablasNegocio negocio = new GestionTablasNegocio();

        // In state 0, the empty bean created above is replaced by the one returned from the
        // business layer.
        switch (estado)
        {
            // ------------------------------------------------------------------------------
            // ESTADO 0 : Inicio, recepción de la tabla a gestionar y acceso
            // directo
            // ------------------------------------------------------------------------------
            case E_INICIO:
                String modo = Cadena.formatearNulo(req.getParameter("MODO"));
                
                String listaTiposStr = Cadena.formatearNulo(req
                        .getParameter("TIPO"));

                // Tipos, tablas and restricciones all arrive comma-separated and are split into
                // separate collections before the business call.
                String listaTablasStr = Cadena
                        .formatearNulo(req.getParameter("LISTATABLAS"));

                String listaRestriccionesStr = Cadena
                        .formatearNulo(req.getParameter("RESTRINGIRTABLAS"));

                // Separo la lista de tipos que me mandan
                Collection listaTipos = Cadena.dividirString(listaTiposStr,
                        ",", false);


                // Separo la lista de tablas
                Collection listaTablas = Cadena.dividirString(
                        listaTablasStr, ",", false);
                // Separo la lista de restricciones de Tablas
                Collection listaRestricciones = Cadena.dividirString(
                        listaRestriccionesStr, ",", false);

                // Llamo al negocio para que me genere la lista genérica de
                // datos
                bean = negocio.obtenerListaTablas(listaTipos, listaTablas,
                        listaRestricciones);
                
                
                
                StringBuffer urlback = new StringBuffer();;
                // The return URL rebuilds this same state 0 request from the parameter strings as
                // received, URL-encoded, so going back repeats the listing. For example, TIPO=A,B,
                // LISTATABLAS=T1, RESTRINGIRTABLAS=T2 and MODO=C give
                // ServletAccion?ACCION=GES_TAB&ESTADO=0&TIPO=A%2CB&LISTATABLAS=T1&RESTRINGIRTABLAS=T2&MODO=C.
                urlback.append("ServletAccion?ACCION=GES_TAB&ESTADO=0&TIPO=").append(URLEncoder.encode(listaTiposStr, "UTF-8")).append("&LISTATABLAS=").append(URLEncoder.encode(listaTablasStr, "UTF-8")).append("&RESTRINGIRTABLAS=").append(URLEncoder.encode(listaRestriccionesStr, "UTF-8")).append("&MODO=").append(URLEncoder.encode(modo, "UTF-8"));
                
                bean.setCampo("NEXT_URLBACK", urlback.toString());
                
                bean.setCampo("MODO", modo);
                
                // The result is handed over only as the request attribute "Bean". This method
                // returns without forwarding.
                req.setAttribute("Bean", bean);
                return;

            default:
                info = new StringBuffer("El estado ").append(
                        String.valueOf(estado)).append(
                        " no existe para esta acción");
                Object[] args =
                {
                    String.valueOf(estado) };
                // An unknown state fails, and its number appears both in the message and as the
                // exception argument.
                throw new ExcepcionFuncional("FRACC.CAP.FUN.000",
                        GestionTablasAccion.ESTA_CLASE, "ejecutar()", args,
                        info.toString());
        }
    }
}
