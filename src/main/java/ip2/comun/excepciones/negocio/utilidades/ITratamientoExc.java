/*
 * Contract for one exception treatment: it acts on the exception, using its definition attributes
 * and the exception's configuration, and reports failure as ExcepcionTecnica.
 */
package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Hashtable;

public interface ITratamientoExc {
    public void ejecutar(Throwable excepcion, Hashtable atribDefTratamiento, TOConfExcepcion confExcepcion) throws ExcepcionTecnica;
}
