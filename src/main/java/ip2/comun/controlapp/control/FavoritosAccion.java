/*
 * Action that adds or removes a favourite option for the logged-in user and then rebuilds the
 * start menu into a new bean. Messages and user/action fields left by an earlier action in the
 * request's Bean attribute are carried over. The favourite is changed through FavoritosNegocio and
 * news is added to the bean. The start menu for the session's application and the help URL are
 * then loaded, and the new bean replaces the request attribute.
 */
package ip2.comun.controlapp.control;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.FavoritosNegocio;
import ip2.comun.controlapp.negocio.IdentificarseNegocio;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.noticias.negocio.NoticiasNegocio;
import ip2.comun.sesionweb.control.HttpSessionUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Accion que agrega o elimina operaciones favoritas del usuario y obtiene
 * el menu de inicio.
 */
public class FavoritosAccion implements IAccion
{

private static final String ESTA_CLASE = FavoritosAccion.class.getName();



    /**
     * State codes received in estado. The switch has cases for E_ADD and E_SUB only.
     */
    static final int E_ADD = 0;
    static final int E_SUB = 1;
    static final int E_MENU = 2;

    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable
    {
        BeanGenerico bean = new BeanGenerico();

        HttpSession sesion = req.getSession();

        Number idusu = HttpSessionUtils.getIdUsuario(req);
        String idOpc = req.getParameter("IDOPCION");

        BeanGenerico bg_anterior = (BeanGenerico)req.getAttribute("Bean");

        if (bg_anterior != null) 
        {
            // MSG_STR is copied only together with MSGS, and IDACCION only together with
            // IDUSUARIO.
            if (bg_anterior.getCampo("MSGS")!=null) 
            {
                bean.setCampo("MSGS", bg_anterior.getCampo("MSGS"));
                bean.setCampo("MSG_STR", bg_anterior.getCampo("MSG_STR"));
            }
            if (bg_anterior.getCampo("IDUSUARIO")!=null) 
            {
            	bean.setCampo("IDUSUARIO",bg_anterior.getCampo("IDUSUARIO"));
		        bean.setCampo("IDACCION",bg_anterior.getCampo("IDACCION"));
            }
        }
        
        FavoritosNegocio negocio = new FavoritosNegocio();
      
        switch (estado) 
        {
            case E_ADD:
                negocio.agregarFavorito(idusu, idOpc);
                NoticiasNegocio noticiasAdd = new NoticiasNegocio();
				noticiasAdd.agregarNoticiasEnBean(bean);

                break;
            case E_SUB:
                negocio.eliminarFavorito(idusu, idOpc);
                NoticiasNegocio noticiasSub = new NoticiasNegocio();
				noticiasSub.agregarNoticiasEnBean(bean);
                break;
            // Any other state throws. For example, estado 5 produces the text El estado 5 no
            // existe para esta acción and passes 5 as the message argument.
            default:
            {
            	StringBuffer info = new StringBuffer("El estado "); 
            	info.append(String.valueOf(estado));
            	info.append(" no existe para esta acción");
            	
            	Object[] args = { String.valueOf(estado)};
            	
				throw new ExcepcionFuncional(
					"FRACC.CAP.FUN.000",
					ESTA_CLASE,
					"ejecutar()",
					args,
					info.toString());
            }
        }
      
        // Runs after the change, so the menu reflects the favourite just added or removed.
        IdentificarseNegocio ident = new IdentificarseNegocio();
		Number idUsuario = HttpSessionUtils.getIdUsuario(req);
		ident.obtenerMenuInicio(bean, idUsuario, (String)sesion.getAttribute("APLICACION"));

		IdentificarseAccionBase.obtenerURLAyuda(bean);
		
        req.setAttribute("Bean", bean);
    }
}
