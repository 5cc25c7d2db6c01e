package ip2.comun.controlapp.control;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.auditoria.negocio.Auditor;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.excepciones.negocio.DatosExcepcionFiltroServlet;
import ip2.comun.excepciones.negocio.GestorExcepciones;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Implementa un {@link Filter} de servlet utilizado por la estructura
 */
public class FRACCInitialFilter implements Filter
{
    private FilterConfig filterConfig = null;

    /* Override @see Filter*/
    public void init(FilterConfig filterConfig) throws ServletException
    {
        this.filterConfig = filterConfig;
    }

    /* Override @see Filter*/
    public void destroy() 
    {
        this.filterConfig = null;
    }

    /* Override @see Filter*/
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws IOException,
            ServletException
    {
        // Pre-processing failures are recorded and swallowed. The chain runs in finally, so every
        // request continues even when procesar throws.
        try {
            // Hacemos el tratamiento previo de información
            ProcesadorPeticiones.procesar(request);

        } catch (Throwable t) {
            // Filtramos la excepción para almacenar información del hecho
            // y dar trazabilidad a la salida del error.
            // Nota: no se relanza, se continúa con el proceso.
            DatosExcepcionFiltroServlet datosExcepcion = new DatosExcepcionFiltroServlet(FRACCInitialFilter.class.getName(), t);
            // Assumes an HTTP request; any other type raises ClassCastException here.
            GestorExcepciones.procesarExcepcionEnFiltroServlet(datosExcepcion, (HttpServletRequest)request);
            
        } finally {
            // Tiempo de ejecución medido sobre milisegundos
            Date fechaInicioEjecucion = new Date();
            
            // Crea la marca de identificador de hilo de petición Web actual para
            // identificar las conexiones en ejecución
            MarcadorConexion.crearMarcaPeticionWeb((HttpServletRequest)request);
            
            // Auditamos
            Auditor.auditarInicioOperacion((HttpServletRequest)request);
            
            // Disparamos el resto de filtros y la acción en el servlet principal
            try {
    		filterChain.doFilter(request, response);
            } finally {
            
            // Auditamos
            Auditor.auditarFinOperacion((HttpServletRequest)request, (new Date().getTime() - fechaInicioEjecucion.getTime()));
            
            // Libera la marca de identificador de hilo de petición Web actual
            MarcadorConexion.eliminarMarcaPeticionWeb();
            
            // Reached also when the chain throws, so the end audit, the marker release and this
            // passivation always run. The elapsed time, in
            // milliseconds, covers the marker, the start audit and the chain.
            try 
            {
                // A missing session or AppSession is not treated as an error; its resources are
                // released instead.
                ControlAppSession.getControlAppSession().pasivarAppSession((HttpServletRequest)request, Boolean.TRUE); 
            }
            catch (ExcepcionFuncionalWebSesion efws)
            {
                // - No existe AppSession asociada a la sesión o no existe sesión, no generamos error.
                ControlAppSession.getControlAppSession().liberarRecursosAppSession();
            }
            }
        }
    }
}
