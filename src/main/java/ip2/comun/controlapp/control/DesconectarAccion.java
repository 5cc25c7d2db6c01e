package ip2.comun.controlapp.control;

import ip2.comun.controlapp.negocio.BeanGenerico;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Accion que se ejecuta en el momento de desconectarse de la aplicaci&oacute;n.
 */
public class DesconectarAccion implements IAccion
{
	
private static final String ESTA_CLASE = DesconectarAccion.class.getName();

    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable
    {
        BeanGenerico bean = new BeanGenerico();


		//--- Destruimos objetos de session
        HttpSession sesion = req.getSession();
        // getSession() creates a session if none exists, so there is always one to end. Nothing
        // may be read from it afterwards.
        sesion.invalidate();

        // Cargamos el error al bean sin mensaje
        bean.setCampo("ERR_NUM","0");
        
        // The request outlives the invalidated session, so the bean is still set.
        req.setAttribute("Bean", bean);
    }
}
