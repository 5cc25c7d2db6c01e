/*
 * A DAOBD subclass that adds no behaviour; its two constructors forward to the base, either with
 * its default data source or with a named one.
 */
package ip2.comun.accesodatos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;

public class DAOTransacciones extends DAOBD {
	public DAOTransacciones() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		super();
	}

	public DAOTransacciones(String dataSource) throws ExcepcionTecnicaJNDI {
		super(dataSource);
	}
}
