package ip2.comun.controlapp.control;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Accion que trata las peticiones de activación/desactivación de 
 * la aplicación que se efectúan mediante la modificación del parámetro 
 * de configuración correspondiente (APLIC_DESACTIVADA)
 */
public class ControlActivacionAplicacionAccion implements IAccion
{
    /**
     * Detects a change of APLIC_DESACTIVADA by reading it before and after a configuration
     * refresh. The message depends on the old value: "S" to "N" reports activation (001), and "N"
     * to "S" reports deactivation (000). No change, or an old value outside S/SI/SÍ/N/NO, reports
     * 002.
     */
    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable
    {
    	BeanGenerico bean = new BeanGenerico();
        
        // Serializes the read, refresh and read sequence only among calls on this same instance.
        synchronized (this)
        {
        	String apliDesactivPreRefresco = ComponenteConfiguracion.getInstancia().getParametro("APLIC_DESACTIVADA");
        	
        	// Refrescamos la configuración para que el parámetro
	        // se vuelva a leer y poder comparar con el valor anterior
	        ComponenteConfiguracion.refresca();
	        
	        String apliDesactivPostRefresco = ComponenteConfiguracion.getInstancia().getParametro("APLIC_DESACTIVADA");
	        
	        // The refresh has already run when this throws.
	        if (null == apliDesactivPreRefresco)
	        {
            	throw new IllegalArgumentException(
            			"No se ha definido por configuración el parámetro que controla la activación/desactivación de la aplicación");
            }
        	
            // The new value is not checked, and equals is case-sensitive, so "s" to "S" counts as
            // a change and reports activation.
            if (!apliDesactivPreRefresco.equals(apliDesactivPostRefresco) && ("S".equalsIgnoreCase(apliDesactivPreRefresco) 
            		|| "SI".equalsIgnoreCase(apliDesactivPreRefresco) 
            		|| "S\u00cd".equalsIgnoreCase(apliDesactivPreRefresco)))
        	{
                activarAplicacion(bean);
            }
            else if (!apliDesactivPreRefresco.equals(apliDesactivPostRefresco) && ("N".equalsIgnoreCase(apliDesactivPreRefresco) 
            		|| "NO".equalsIgnoreCase(apliDesactivPreRefresco)))
            {
            	desactivarAplicacion(bean);
            }
            else 
            {
            	// Operación no realizada, se mantiene el estado actual
            	// de la aplicación
            	informarOperacionNoRealizada(bean);
            }
        }
        
        // Set on every path that does not throw.
        req.setAttribute("Bean", bean);
    }

    /**
     * Informa de la desactivación de la aplicación a través del bean genérico
     * @param bean Contenedor de salida
     */
    private void desactivarAplicacion(BeanGenerico bean)
    {
    	ListaMensajes lista = new ListaMensajes();
    	lista.addMensaje(new Mensaje("FRACC.CAP.MEW.000"));
    	lista.almacenarEnBean(bean);
    }
    
    /**
     * Informa de la activación de la aplicación a través del bean genérico
     * @param bean Contenedor de salida
     */
    private void activarAplicacion(BeanGenerico bean)
    {
    	ListaMensajes lista = new ListaMensajes();
    	lista.addMensaje(new Mensaje("FRACC.CAP.MEW.001"));
    	lista.almacenarEnBean(bean);
    }

    /**
     * Informa de la operación no realizada mediante su correspondiente
     * mensaje a través del bean de salida
     * @param bean Contenedor de salida
     */
    private void informarOperacionNoRealizada(BeanGenerico bean)
    {
    	ListaMensajes lista = new ListaMensajes();
    	lista.addMensaje(new Mensaje("FRACC.CAP.MEW.002"));
    	lista.almacenarEnBean(bean);
    }
}
