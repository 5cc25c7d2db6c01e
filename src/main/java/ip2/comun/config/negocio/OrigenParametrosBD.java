/*
 * Reads configuration parameters from a database table as key/value pairs, as the database-backed
 * kind of parameter source. The constructor takes the table, key column and value column names
 * from FraccConfigProperties under keys built from the source name, builds a fixed SELECT, and
 * loads it at once. Each load builds a new Properties, which replaces the current parameters and
 * stamps the load time only if the query succeeds. The base class getParametro calls comprueba
 * before each lookup, which reloads once the refresh interval has passed.
 */
package ip2.comun.config.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * OrigenParametros implementado mediante BD
 */
public class OrigenParametrosBD extends OrigenParametros {
    private static final String ESTA_CLASE = OrigenParametrosBD.class.getName();
    private String tabla;

    private String campoClave;

    private String campoValor;

    private StringBuffer sql;

    /**
     * Crea un objeto OrigenParametrosBD. Consulta las propiedades internas
     * del framework para obtener los datos de acceso al origen de parámetros.
     * @param fuente
     * @throws ExcepcionTecnica
     */
    public OrigenParametrosBD(String fuente) throws ExcepcionTecnica {
    	// super must run first: it stores the source name that getFuente() returns below and reads
    	// the refresh interval.
    	super(fuente);
    	final String metodo = "OrigenParametrosBD()";
    	
        // For source "miFuente" this key is "fracc" + ".config.fuente" + ".miFuente" + ".tabla" =
        // "fracc.config.fuente.miFuente.tabla"; the next two keys differ only in their last part.
        String claveTabla = FraccConfigProperties.getClave("config.fuente", 
            									getFuente(), 
            									"tabla");
        tabla = FraccConfigProperties.getDato(claveTabla);
        if (tabla == null){
        	final String[] attrs = {claveTabla};
        	final StringBuffer info = new StringBuffer("No existe la propiedad interna que indica la tabla de parámetros (").append(claveTabla).append(").");
        	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo,info.toString());
        }

        String claveCampoClave = FraccConfigProperties.getClave("config.fuente", 
			    											getFuente(), 
			    											"campoClave");
        campoClave = FraccConfigProperties.getDato(claveCampoClave);
        if (campoClave == null){
        	final String[] attrs = {claveCampoClave};
        	final StringBuffer info = new StringBuffer("No existe la propiedad interna que indica el campo clave para leer parámetros (").append(claveCampoClave).append(").");
        	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo,info.toString());
        }

        String claveCampoValor = FraccConfigProperties.getClave("config.fuente", 
			    											getFuente(), 
			    											"campoValor");
        campoValor = FraccConfigProperties.getDato(claveCampoValor);
        if (campoValor == null){
        	final String[] attrs = {claveCampoValor};
        	final StringBuffer info = new StringBuffer("No existe la propiedad interna que indica campo valor para leer parámetros (").append(claveCampoValor).append(").");
        	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo,info.toString());
        }	

        // carga reads column 1 as the key and column 2 as the value, so this column order must
        // stay.
        sql = new StringBuffer().append("SELECT ").append(campoClave).append(",").append(campoValor).append(" FROM ").append(tabla);

        // Loading here means a built object already holds parameters and a valid last-load time; a
        // failed load makes the constructor throw.
        carga();

    }

    protected synchronized void carga() throws ExcepcionTecnica {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // A fresh map is filled and swapped in only at the end, so a failed query leaves the
        // previous parameters in use.
        Properties paramteros = new Properties();

        try {
            String claveDSN = FraccConfigProperties.getClave("config.fuente", 
											            	getFuente(), 
											            	"dataSource");
            // The datasource name is looked up on each load rather than kept in a field.
            String dsn = FraccConfigProperties.getDato(claveDSN);
            if (dsn == null){
            	final String[] attrs = {claveDSN};
            	final StringBuffer info = new StringBuffer("No existe la propiedad interna que indica el datasource del que leer los parámetros de configuración (").append(claveDSN).append(").");
            	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, "carga()",info.toString());
            }
            con = ServiceLocatorIP2.getDataSource(dsn)
                    .getConnection();

            stmt = con.prepareStatement(sql.toString());
            rs = stmt.executeQuery();

            String id = null;
            String valor = null;
            while (rs.next()) {
                id = rs.getString(1);
                if (id != null){
                    id = id.trim();
                }

                // Rows whose key is null or blank after trimming are skipped; a null value is
                // stored as an empty string, since Properties rejects null values.
                if (id != null && !id.equals("")){
                    valor = rs.getString(2);
                    if (valor != null){
                        valor = valor.trim();
                    }else{
    	                valor = "";
                    }
                    // If a key repeats, the row read later overwrites the earlier one.
                    paramteros.put(id, valor);
                }
            }

        } catch (SQLException sqlEx) {
        	throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.000", ESTA_CLASE, "carga()", sqlEx, "Error al realizar la carga de los parámetros");
        } finally {
            // When the connection or statement could not be obtained, rs or stmt is null; the
            // exception from close is swallowed so the other resources are still closed.
            try {
                rs.close();
            } catch (Exception ioe) {
            }
            try {
                stmt.close();
            } catch (Exception ioe) {
            }
            try {
                con.close();
            } catch (Exception ioe) {
            }
        }
        // Reached only when no exception was thrown, so the load time marks the last successful
        // load.
        setUltimaCarga(System.currentTimeMillis());
        setParametros(paramteros);
    }

    protected synchronized void comprueba() throws ExcepcionTecnica {
        // With the last load at 1000 ms and the default interval of 600000 ms, a reload happens
        // only once the clock passes 601000 ms.
        if ((getUltimaCarga() + getTiempoRefresco()) < System.currentTimeMillis()) {
            carga();
        }
    }
}
