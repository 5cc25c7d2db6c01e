/*
 * Looks up one application catalogue entry by number through a new CatalogoAccesoBD on each call,
 * and rethrows any ExcepcionTecnica from that lookup as ExcepcionFuncional.
 */
package ip2.comun.exportador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.accesobd.CatalogoAccesoBD;

public class CatalogoHelper {
	
	public TOCatalogoAplicacion obtenerCatalogoAplicacion(Integer numeroAplicacion) throws ExcepcionFuncional {
		try {
			CatalogoAccesoBD dao = new CatalogoAccesoBD();
			return dao.obtenerCatalogoAplicacion(numeroAplicacion);
		} catch (ExcepcionTecnica et) {
			// The caught ExcepcionTecnica is passed on as the cause, so callers handle one
			// exception type.
			throw new ExcepcionFuncional("FRACC.CAT.FUN.001", CatalogoHelper.class.getName(),
					"obtenerCatalogoAplicacion", et, "");
		}
	}
}
