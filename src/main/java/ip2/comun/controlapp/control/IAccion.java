/*
 * Contract for request actions that run on a request and response in a numbered state.
 */
package ip2.comun.controlapp.control;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IAccion {
    public abstract void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable;
}
