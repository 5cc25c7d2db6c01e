/*
 * Holds a list of table names, built either from a list or from a string handed to ListaSimple
 * with "," as the separator. getSQL joins the names with commas into a TOPreparedStatement with
 * empty parameter lists. procesa fails unless every name is found through md.getTablas().
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public class Tablas extends ListaSimple
{
    private static final String ESTA_CLASE =  Tablas.class.getName();

    public Tablas(AbstractList tablas) throws ExcepcionTecnica {
        super(tablas);
    }
    public Tablas(String tablas) throws ExcepcionTecnica {
        super(tablas,",");
    }

    /**
     * For example, names A and B give "A,B", and an empty list gives empty SQL text.
     */
    public TOPreparedStatement getSQL() {
        StringBuffer sql = new StringBuffer();
        String       tabla = null;
        Iterator     it = campos.iterator();
        while ( it.hasNext() ) {
            sql.append((String)it.next());
            if (it.hasNext())
                sql.append(",");
        }
        return new TOPreparedStatement(sql,new ArrayList(),new ArrayList());
    }

    /**
     * Throws when the list is null or empty, and otherwise at the first name whose lookup returns
     * null, naming that table in the message.
     */
    protected void procesa(MetaDatos md) throws ExcepcionTecnica {
        String tabla = null;
        if ( campos == null || campos.size() == 0) {
            throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa","No se ha recibido ninguna tabla en la sentencia");
        }
        Iterator it = campos.iterator();
        while ( it.hasNext() ) {
            tabla = (String)it.next();
            if (md.getTablas().get(tabla) == null) {
                    StringBuffer err = new StringBuffer();
                    err.append("La tabla ").append(tabla).append(" no existe en la lista de tablas");
                    throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa",err.toString());
            }
        }
    }
}
