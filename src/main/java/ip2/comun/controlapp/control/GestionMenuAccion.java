/*
 * Handles the create, list and maintenance screens for an application's start-menu options, and
 * the numeric state passed to ejecutar picks the screen. Each call builds a fresh BeanGenerico and
 * fills it from MenuInicioNegocio results or request parameters. The bean is always published as
 * request attribute "Bean", even when an exception escapes. The helpers copy option identifiers
 * into list LISTA_OPCIONES and the ordered menu into table MI. obtenerTOOpcionMenuDesdeRequest
 * turns form parameters into the option that create, update and delete act on. The application
 * comes from session attribute APLICACION, so that attribute must be set before this action runs.
 */
package ip2.comun.controlapp.control;

import ip2.comun.controlapp.accesobd.TOMenuInicio;
import ip2.comun.controlapp.accesobd.TOOpcionMenu;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.MenuInicioNegocio;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class GestionMenuAccion implements IAccion {

	/**
	 * Class name given as the origin of the unknown-state exception.
	 */
	private static final String ESTA_CLASE = GestionMenuAccion.class.getName();

	/**
	 * State values that ejecutar accepts; any other number reaches the default branch and is
	 * rejected.
	 */
	static final int E_ALTA = 0;
	static final int E_LISTADO = 1;
	static final int E_MANTENIM = 2;
    
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable {
        HttpSession sesion = req.getSession();
        
        String aplicacion = (String) sesion.getAttribute("APLICACION");
		Number idUsu = HttpSessionUtils.getIdUsuario(req);

        BeanGenerico bean = new BeanGenerico();
        bean.setCampo("IDAPLICACION", aplicacion);
        // The state is stored as text, so 2 becomes "2", which lets the page tell which screen it
        // renders.
        bean.setCampo("_ESTADO", (new Integer(estado)).toString());
        
		TOOpcionMenu toOpcion = null;
		MenuInicioNegocio menuInicio = new MenuInicioNegocio();
		
        
        try {
            ListaMensajes listaMens;
            
            switch (estado) {
            case E_ALTA:
                // The identifier list is filled on every alta call, whether or not a creation
                // follows.
                volcarListaIdOpcionesEnBean(menuInicio.getIdOpcionesMenu(aplicacion), bean);

                // Without ID_OPCION the call only shows the form. With it, the option is created
                // and one confirmation message naming its identifier is stored in the bean.
                if (req.getParameter("ID_OPCION")!= null){
                	toOpcion = obtenerTOOpcionMenuDesdeRequest(aplicacion, req);
            		menuInicio.crearOpcionMenu(toOpcion, idUsu.intValue());
                    listaMens = new ListaMensajes(1);
                    String[] atributos = {toOpcion.getIdentificador()};
                    listaMens.addMensaje(new Mensaje("FRACC.OPM.MEW.000", atributos));
                    listaMens.almacenarEnBean(bean);
                }
                
                break;
            case E_LISTADO:
                // Listing and maintenance both set APILAR to "1"; alta does not.
                bean.setCampo("APILAR","1");
                TOMenuInicio toMenu = menuInicio.consultarMenuInicio(aplicacion);
                volcarMenuEnBean(toMenu, bean);
                break;
            case E_MANTENIM:
                bean.setCampo("APILAR","1");
                String subEstado = req.getParameter("SUBESTADO");

                volcarListaIdOpcionesEnBean(menuInicio.getIdOpcionesMenu(aplicacion), bean);
            	                
              // Sin subestado se muestra la opcion; con subestado se modifica o elimina
              if ( subEstado == null ) {
                 // Display path: loads the option named by ID_OPCION and copies its fields into
                 // the bean, and IDAPLICACION is replaced with the option's own application.
                 toOpcion = menuInicio.getOpcionMenu(aplicacion, req.getParameter("ID_OPCION"));
                 bean.setCampo("IDAPLICACION", toOpcion.getAplicacion());
                 bean.setCampo("IDOPCION", toOpcion.getIdentificador());
                 bean.setCampo("DESC", toOpcion.getDescripcion());
                 bean.setCampo("URL", toOpcion.getUrl());
                 bean.setCampo("ORDEN", toOpcion.getOrden());
                 bean.setCampo("PADRE", toOpcion.getIdOpcionPadre());

              }else{
            	  toOpcion = obtenerTOOpcionMenuDesdeRequest(aplicacion, req);
                  listaMens = new ListaMensajes(1);
            	  // Only "MOD", in any letter case, updates. Every other non-null SUBESTADO value
            	  // deletes the option named in the request.
            	  if (subEstado.equalsIgnoreCase("MOD")){
                      menuInicio.actualizarOpcionMenu(toOpcion);
                      String[] atribs = {toOpcion.getIdentificador()};
                      listaMens.addMensaje(new Mensaje("FRACC.OPM.MEW.001", atribs));                      
            	  }else{
                      menuInicio.eliminarOpcionMenu(toOpcion.getAplicacion(), toOpcion.getIdentificador());
                      String[] atribs = {toOpcion.getIdentificador()};
                      listaMens.addMensaje(new Mensaje("FRACC.OPM.MEW.002", atribs));
            	  }
                  listaMens.almacenarEnBean(bean);

                  // After a change the whole menu is reloaded and URLREDIRECT points to the
                  // listing page, so the result shows the updated table.
                  TOMenuInicio toMenuInicio = menuInicio.consultarMenuInicio(aplicacion);
                  volcarMenuEnBean(toMenuInicio, bean);

                  bean.setCampo("URLREDIRECT", "ControlMenu/MenuListado.jsp");

              }
              
              
                break;
            default:
                // For an unknown state such as 7, the detail reads "El estado 7 no existe para
                // esta acción" and "7" is the single message argument.
                StringBuffer info = new StringBuffer("El estado ");
                info.append(String.valueOf(estado)).append(" no existe para esta acci\u00f3n");
                Object[] args = {String.valueOf(estado)};
                throw new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()", args, info.toString());
            }
        } catch (Throwable t) {
            // Exceptions are rethrown unchanged. The finally block still stores the partly filled
            // bean, which holds only IDAPLICACION and _ESTADO when the state is unknown.
            throw t;
        } finally { 
            req.setAttribute("Bean", bean);
        }
    }

	/**
	 * Builds the option from form fields ID_OPCION, DESC_OPCION, URL_OPCION, ID_OPC_PADRE and
	 * ORD_OPCION. Only the identifier goes through UtilidadesHTTP with "" as fallback; the other
	 * fields are null when absent.
	 */
	private TOOpcionMenu obtenerTOOpcionMenuDesdeRequest(String aplicacion, HttpServletRequest request)
		throws ExcepcionFuncional {
		TOOpcionMenu opcion = new TOOpcionMenu();
		opcion.setAplicacion(aplicacion);
		opcion.setIdentificador(UtilidadesHTTP.leerParametroRequest(request, "ID_OPCION", ""));
		opcion.setDescripcion(request.getParameter("DESC_OPCION"));
		opcion.setUrl(request.getParameter("URL_OPCION"));
		opcion.setIdOpcionPadre(request.getParameter("ID_OPC_PADRE"));
		opcion.setOrden(request.getParameter("ORD_OPCION"));

		return opcion;
	}

    /**
     * Copies each option's identifier into list LISTA_OPCIONES, so the elements must be
     * TOOpcionMenu or the cast fails. Index i starts at 1 and advances once per element added, so
     * the third option is written at position 3.
     */
    private void volcarListaIdOpcionesEnBean(Collection listaIdOpcion, BeanGenerico bean) {
        Iterator it = listaIdOpcion.iterator();

        bean.crearLista("LISTA_OPCIONES");
        int i = 1;
        while (it.hasNext()) {
            bean.nuevoElemLista("LISTA_OPCIONES");
            bean.setValorLista("LISTA_OPCIONES", i, "IDOPCION", ((TOOpcionMenu) it.next()).getIdentificador());
            i ++;
        }
    }

    /**
     * Writes the menu into table MI in the order obtenerMenuOrdenado returns, one row per option
     * with IDOPCION, DESC, URL, ORDEN and PADRE. Row indices start at 1, as in the option list.
     */
    private void volcarMenuEnBean(TOMenuInicio toMenu, BeanGenerico bean) {
        
        Iterator it = toMenu.obtenerMenuOrdenado().iterator();
        bean.crearTabla("MI");
        int i = 1;
        TOOpcionMenu opcion;
        while (it.hasNext()) {
            opcion = (TOOpcionMenu) it.next();
            bean.nuevaFilaTabla("MI");
            bean.setValorTabla("MI", i, "IDOPCION", opcion.getIdentificador());
            bean.setValorTabla("MI", i, "DESC", opcion.getDescripcion());
            // Las opciones con URL limpian la pila de navegacion al seleccionarse
            if (opcion.getUrl() != null && !opcion.getUrl().equals("")){
            	// The suffix is joined with "&" or "?": "Op.do?x=1" becomes "Op.do?x=1&PILA=CLR", "Op.do" becomes "Op.do?PILA=CLR".
            	bean.setValorTabla("MI", i, "URL", opcion.getUrl() + (opcion.getUrl().indexOf('?') < 0 ? "?" : "&") + "PILA=CLR");
            }else{
            	// A null or empty URL is stored as "", so every row still carries a URL value.
            	bean.setValorTabla("MI", i, "URL", "");
            }
            bean.setValorTabla("MI", i, "ORDEN", opcion.getOrden());
            bean.setValorTabla("MI", i, "PADRE", opcion.getIdOpcionPadre());
            i++;
        } 
    }
}
