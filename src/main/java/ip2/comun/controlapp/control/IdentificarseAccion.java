/*
 * Concrete login action that adds nothing to the shared sequence in IdentificarseAccionBase,
 * because its ejecutarParticular hook is empty.
 */
package ip2.comun.controlapp.control;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionIP2;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdentificarseAccion extends IdentificarseAccionBase {
	
 
    public void ejecutarParticular(HttpServletRequest request, HttpServletResponse response, int estado, BeanGenerico bean) throws ExcepcionIP2 {
    }
}
