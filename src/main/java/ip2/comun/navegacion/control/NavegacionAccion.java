package ip2.comun.navegacion.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.mensajes.negocio.GestorMensajesWeb;
import ip2.comun.trazas.negocio.Traza;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Clase utilizada para controlar la pila de navegaci\u00f3n del usuario <br>
 * Para ello utiliza la clase PilaNavegacion.
 * @see PilaNavegacion
 * <br><b> Estados:</b>
 * <ul>
 *  <li> 0: Se desapila un elemento de la pila. Su URL(PagActual) se anhade al bean con la clave URLREDIRECT
 *  <li> 1: Se desapila la pila hasta que se encuentra una accion dada (PagAnterior)
 * </ul>
 */
public class NavegacionAccion implements IAccion {
	/**
     * Nombre de esta clase
     */
    private static final String ESTA_CLASE = NavegacionAccion.class.getName();
    
    
    /**
   	 * Nombre de la pila de navegaci\u00f3n
     * Constante con el nombre utilizado para registrar en la sesion el objeto PilaNavegacion.
     * Su valor es "PilaNavegacion".
     */
    public static final String NOMBRE_PILA_EN_SESION = "PilaNavegacion";
    
    
    /** 
     * Estado por defecto. Desapila un elemento de la pila.  
     */
    public static final int E_CERO           = 0;
    /** 
     * Desapila la pila hasta encontrar una acci\u00f3n dada.  
     */
    public static final int E_SUBMITSUCIO    = 1;
    
    
    /**
     * Manejador de trazas
     */
    private Traza traza = new Traza(NavegacionAccion.class);


   /**
	* M\u00e9todo ejecutar. Se implementa el comportamiento relativo al estado.
	* @see IAccion
	* @param req la petici\u00f3n
	* @param resp la respuesta
	* @param estado el estado actual del sistema
	* @throws ExcepcionFuncionalWeb si hay un error
	*/
    public void ejecutar(HttpServletRequest req,HttpServletResponse resp, int estado) throws java.lang.Throwable {
    	
    	// This bean replaces the request's "Bean" at the end. Only the messages of the previous
    	// bean are carried over. If a later step throws, the old attribute stays in place.
    	BeanGenerico bean = new BeanGenerico();
    	BeanGenerico bgAnterior = (BeanGenerico) req.getAttribute("Bean");
    	
    	// Copia de mensajes en messages. - INICIO -
		if ( bgAnterior != null )
			GestorMensajesWeb.copiarMensajesWebEnBean(bgAnterior, bean);
        // Copia de mensajes en messages. - FIN - 
    	 	
    	// Se recupera la pila de navegaci\u00f3n de la sesi\u00f3n de usuario
		HttpSession sesion = req.getSession(false);
		// getSession(false) never creates a session. Without one there is no stack to pop.
		if ( sesion == null ) {
			throw new ExcepcionFuncionalWeb("FRACC.NAV.FUN.002", 
										    ESTA_CLASE, "ejecutar()", 	
										    "El valor de la sesi\u00f3n recuperada vale null");
		}
		
        PilaNavegacion pila = (PilaNavegacion)sesion.getAttribute(NOMBRE_PILA_EN_SESION);
        
 		if (pila == null) {
 			throw new ExcepcionFuncionalWeb("FRACC.NAV.FUN.002", 
									    	ESTA_CLASE, "ejecutar()", 
									    	"Se intent\u00f3 sacar un elemento " + 
									    	"de la pila de navegaci\u00f3n pero " + 
									    	"la pila no est\u00e1 disponible en la sesi\u00f3n");		
        }
	      	

        // El parametro estado normalmente debe ser cero, asi, desapilamos un elemento (el primero o el 
        // del SUBMIT)
        switch(estado) {
		// With no ACC, EST or IDPAG, every identity field stays undefined and the top element is
		// popped. With only IDPAG=5 and ids 3,4,5 on the stack, 4 is the topmost id below 5, so 5
		// and 4 are popped and 4 is returned.
		case 0: {
			// Tomamos el elemento sin tener en cuenta los parametros
			String accionPila = req.getParameter("ACC");
     		
			// A non-numeric EST is not caught and its NumberFormatException leaves ejecutar. A
			// non-numeric IDPAG is only logged and stays -1.
			int estadoAccionPila = -1;
			if( req.getParameter("EST") != null )
				estadoAccionPila = Integer.parseInt(req.getParameter("EST"));
     		
			long idElemePila = -1;
			try {
				if ( req.getParameter("IDPAG") != null ) {
					idElemePila = Long.parseLong(req.getParameter("IDPAG"));
				}
			} catch ( Exception e ) {
				traza.warn(sesion.getId(), "ejecutar", 
						   "Error ignorado: no se ha podido transformar a n\u00famero el par\u00e1metro IDPAG de la request. Su valor es " + 
				           req.getParameter("IDPAG"), e);
			}
     		
			ElementoPilaNavegacion elem = pila.desapilar(accionPila, estadoAccionPila, idElemePila);               
			// null means the stack was empty or nothing matched. In that case nothing was popped.
			if( elem == null ) {
				Object[] args = {accionPila, String.valueOf(estadoAccionPila), String.valueOf(idElemePila)};
				StringBuffer msg = new StringBuffer();
				msg.append("Problema al sacar un elemento de la pila. Contenido de la pila=").append(pila.toString());				    
				throw new ExcepcionFuncionalWeb("FRACC.NAV.FUN.002", ESTA_CLASE, "ejecutar()", 
											    args, msg.toString());
			} else {
				// The URL carries the popped element's accion, estado and stored parameters, so a
				// redirect to it recreates that request.
				StringBuffer url = new StringBuffer(elem.toURL());          
				bean.setCampo("URLREDIRECT", url.toString());
				sesion.setAttribute(NOMBRE_PILA_EN_SESION, pila);
			}
			break;
		}	
		// Without DATOS_PARA_DESAPILAR, nothing is popped and no error is raised. Otherwise the
		// stack is popped down to, and including, the topmost element with that accion.
		case 1: {
            // Desapila hasta encontrar la pagina. Si la pagina existe
			String accion = req.getParameter("DATOS_PARA_DESAPILAR");     		
			if ( accion != null ) {
				ElementoPilaNavegacion elemPila = pila.desapilar( accion );
				if ( elemPila == null ) {
					StringBuffer msg = new StringBuffer();
					msg.append("Problema al sacar un elemento de la pila. Contenido de la pila=").append(pila.toString());
					throw new ExcepcionFuncionalWeb("FRACC.NAV.FUN.002", ESTA_CLASE, "ejecutar()", msg.toString());
				} else 
					sesion.setAttribute(NOMBRE_PILA_EN_SESION, pila);
     		
			}
			break;
		}	
		}//end switch
     	     	
     	// Any estado other than 0 or 1 reaches this point without touching the stack.
     	req.setAttribute("Bean", bean);
           	
	}//end ejecutar 

}// end class
