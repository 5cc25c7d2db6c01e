/*
 * Gives static access to JNDI. Data sources are resolved through the shared blueprints
 * ServiceLocator singleton, while other objects are looked up, bound and listed through one
 * InitialContext created when the class loads. If that creation fails, getObject and setObject
 * throw a technical JNDI exception until setInitialContext supplies a context. Naming failures are
 * wrapped in ExcepcionTecnicaJNDI with the requested name attached.
 */
package ip2.comun.utilidades.servicelocator;

import com.sun.j2ee.blueprints.servicelocator.ServiceLocatorException;
import com.sun.j2ee.blueprints.servicelocator.web.ServiceLocator;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;

import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ServiceLocatorIP2 {
    public static final String  ESTA_CLASE = ServiceLocatorIP2.class.getName();

    private static ServiceLocator sl = ServiceLocator.getInstance();
    /**
     * Shared by every static method below and replaced by setInitialContext; it stays null when
     * construction in the static block fails.
     */
    private static InitialContext ic;

    static {
        try {
            // A NamingException here is swallowed, so the class still loads and the null check in
            // getObject and setObject reports the failure later.
            ic = new InitialContext();
        } catch (javax.naming.NamingException se) {}
    }

    public static DataSource getDataSource(String dataSourceName) throws ExcepcionTecnicaJNDI {
        try {
            // Locator failures are reported with the data source name both as message parameter
            // and as argument.
            return sl.getDataSource(dataSourceName);
        } catch (ServiceLocatorException sle) {
            String[]    strings = new String[1];
            strings[0]  = dataSourceName;
            Object[]    ao      = new Object[1];
            ao[0]       = dataSourceName;
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.006",strings,ESTA_CLASE,"getDataSource()",ao,sle,"Ocurrió un problema al localizar el datasource proporcionado.");
        }
    }

    /**
      * @param envName Nombre JNDI del objeto a buscar.
      */
    public static Object getObject(String envName) throws ExcepcionTecnicaJNDI {
        if (ic == null) {
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.005", ESTA_CLASE, "getObject", "El initial context es null");
        }

        Object o = null;
        try {
            o = ic.lookup(envName);
        } catch (NamingException ne) {
            String[]    str = new String[1];
            str[0] = envName;
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.007", str, ESTA_CLASE, "getObject", ne,"");
        }
        return o;
    }

    /**
      * Registra el objeto bajo el nombre dado, sustituyendo el existente si lo hay.
      *
      * @param envName Nombre JNDI bajo el que registrar el objeto.
      */
    public static void setObject(String envName, Object objeto) throws ExcepcionTecnicaJNDI {
        if (ic == null) {
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.005", ESTA_CLASE, "getObject", "El initial context es null");
        }

        try {
            boolean existe;
            try {
                // A lookup decides between rebind and bind. A missing name raises
                // NameNotFoundException, which counts as absent; other naming errors reach the
                // outer catch. Example: the first call for "x" binds it, and a second call rebinds
                // it, replacing the earlier object.
                existe = ic.lookup(envName) != null;
            } catch (NameNotFoundException nnfe) {
                // Aún no registrado: se hará bind
                existe = false;
            }
            if (existe)
            {
                ic.rebind(envName, objeto);
            } else {
                ic.bind(envName, objeto);
            }
        } catch (NamingException ne) {
            String[]    str = new String[1];
            str[0] = envName;
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.007", str, ESTA_CLASE, "getObject", ne,"");
        }
    }

    /**
     * Genera una lista de los nombres de objetos registrados en un contexto JNDI.
     */
    public static void listaJNDI(String ctxName, StringBuffer str, boolean recurse) throws ExcepcionTecnicaJNDI {
        try {
            NamingEnumeration   list = ic.list(ctxName);
            while (list.hasMore()) {
                NameClassPair   nc = (NameClassPair)list.next();
                // Entries are written with their context path, so context "jdbc" holding "ds"
                // appends "jdbc/ds"; a null or empty context writes the bare name.
                if((ctxName!=null) && (!ctxName.equals("")))
                  str.append(ctxName).append("/").append(nc.getName()).append("\n");
                else
                  str.append(nc.getName()).append("\n");
                // Recursion only follows entries whose class name is exactly javax.naming.Context,
                // passing the built path as the new context while appending to the same buffer.
                if (recurse && nc.getClassName().equals("javax.naming.Context")) {
                    if((ctxName!=null) && (!ctxName.equals(""))) {
                      listaJNDI(ctxName+"/"+nc.getName(), str, true);
                  }
                  else
                  	listaJNDI(nc.getName(), str, true);
                }
            }
        } catch (NamingException ne) {
            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.007", ESTA_CLASE, "getObject()", ne,"");
    }
  }

    public static void setInitialContext(InitialContext newContext) {
        ic = newContext;
    }
}
