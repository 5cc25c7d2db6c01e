/*
 * Abstract DAOBD subclass for objects that load cache contents; its constructors pass straight to
 * DAOBD, optionally with a JNDI datasource name, and subclasses return the data from cargaDatos.
 */
package ip2.comun.cache.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.HashMap;

public abstract class IDatosCacheables extends DAOBD {

    public IDatosCacheables() throws ExcepcionTecnica {
        super();
    }

    public IDatosCacheables(String nombreJNDIDatasource)
            throws ExcepcionTecnica {
        super(nombreJNDIDatasource);
    }

    public abstract HashMap cargaDatos() throws ExcepcionTecnica;

}
