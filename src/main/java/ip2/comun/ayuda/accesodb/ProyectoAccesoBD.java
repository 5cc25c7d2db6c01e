package ip2.comun.ayuda.accesodb;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.utilidades.formateo.SQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Componente de Acceso a BD de Proyectos.
 */
public class ProyectoAccesoBD extends DAOOracle {
 public ProyectoAccesoBD() throws ExcepcionTecnica, ExcepcionFuncional{}
/** Obtiene la lista de proyectos existentes.
 * @return VECTOR Vector de TOProyecto el vector puede estar vacío sino hubiera ningún proyecto
 */
 public Vector obtenerProyectos() throws ExcepcionTecnica, ExcepcionFuncional {
    PreparedStatement     st = null;
    ResultSet             rs = null;
    String                query = "";
    // With no rows the vector is returned empty, not null. An SQLException throws away any rows
    // already read.
    Vector       vRegistros = new Vector();
    // The connection is obtained before the try, so if getting it fails there is nothing for the
    // finally block to release.
    Connection conexion = getConexion();
    try {
        //Construir SQL
        query   = "SELECT CODPRY, DESPRY, CODRECPIE, CODRECMENU FROM TBAYUDAPRY";
        st      = conexion.prepareStatement(query);

        //Ejecutar SQL
        rs = st.executeQuery();
        //Construir Objeto de Transferencia
        while (rs.next()) {
            TOProyecto toProyecto = null;
            // Se recuperan los valores obtenidos para el registro por parte de la BD
            String CODPRY    = rs.getString("CODPRY");
            String DESPRY    = rs.getString("DESPRY");
            String CODRECPIE = rs.getString("CODRECPIE");
            String CODRECMENU = rs.getString("CODRECMENU");
            // Se instancia el TO y se coloca en el arreglo final
            toProyecto = new TOProyecto(CODPRY, DESPRY, CODRECPIE, CODRECMENU);
            vRegistros.add(toProyecto);
        } // end while
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.DIS.TEC.001", "DAO", "consulta", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarResultSet( rs );
      // Release order is result set, then statement, then connection, so each object is closed
      // before the one it came from.
      liberarPreparedStatement( st );
      liberarConexion( conexion );
    } // end finally
    //Devolver Vector de Objetos de Transferencia
    return vRegistros;
}
/** Obtiene los datos de un proyecto para CODPRY dado
 * @param CODPRY, código del Proyecto
 * @return TOProyecto
 */
 public TOProyecto getTOProyecto(String CODPRY) throws ExcepcionTecnica, ExcepcionFuncional {
    PreparedStatement     st = null;
    ResultSet             rs = null;
    String                query = "";
    Vector       vRegistros = new Vector();
    Connection conexion = getConexion();
    try {
        TOProyecto toProyecto = null;
        //Construir SQL
        query   = "SELECT CODPRY, DESPRY, CODRECPIE, CODRECMENU FROM TBAYUDAPRY WHERE CODPRY=?";
        st      = conexion.prepareStatement(query);

        // Ejecutar query
        st.setString(1, CODPRY);
        rs = st.executeQuery();

        //Construir Objeto de Transferencia
        if (rs.next()) {
            // Se recuperan los valores obtenidos para el registro por parte de la BD
            CODPRY = rs.getString("CODPRY");
            String DESPRY    = rs.getString("DESPRY");
            String CODRECPIE = rs.getString("CODRECPIE");
            String CODRECMENU = rs.getString("CODRECMENU");
            // Se instancia el TO
            toProyecto = new TOProyecto(CODPRY, DESPRY, CODRECPIE, CODRECMENU);
        } // end if
        // Returns null when no project has this code. The finally block still releases resources
        // before the value leaves the method.
        return toProyecto;
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.DIS.TEC.001", "DAO", "getTOProyecto", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarResultSet( rs );
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
}
/** Obtiene la descripción
 * @param CODPRY, código del Proyecto
 * @return DESPRY, descripción del proyecto
 */
 public String getDescripProyecto(String CODPRY) throws ExcepcionTecnica, ExcepcionFuncional {
    PreparedStatement     st = null;
    ResultSet             rs = null;
    String                query = "";
    Connection conexion = getConexion();
    try {
        //Construir SQL
        query   = "SELECT DESPRY FROM TBAYUDAPRY WHERE CODPRY=?";
        st      = conexion.prepareStatement(query);

        // Ejecutar query
        st.setString(1, CODPRY);
        rs = st.executeQuery();

        //Construir Objeto de Transferencia
        if (rs.next()) {
          return rs.getString("DESPRY");
        }else{
           // A missing code here is a functional error, not a null as in getTOProyecto, and the
           // requested code is passed as its message argument.
           Object[] arrayO = {CODPRY};
           throw new ExcepcionFuncional("FRACC.AYD.DIS.FUN.001", "DAO", "getDescripProyecto", arrayO, "Info");
        }
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.DIS.TEC.001", "DAO", "getTOProyecto", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarResultSet( rs );
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
}
/** Devuelve el código de resultado de la operación
 * @param toProyecto, datos a insertar en la BD
 * @return int, código del resultado de la operación
 */
 public int inserta(TOProyecto toProyecto) throws ExcepcionTecnica {
    PreparedStatement   st = null;
    String              query = "";
    Connection          conexion = getConexion();
    try {
        //Construir SQL
        query   = "INSERT INTO TBAYUDAPRY (CODPRY, DESPRY)VALUES (?,?)";
        st      = conexion.prepareStatement(query);
        // Only CODPRY and DESPRY are written. CODRECPIE and CODRECMENU get the table's default and
        // can be set later through modifica. The returned value is the count of inserted rows.
        st.setString(1, toProyecto.getCODPRY());
        st.setString(2, toProyecto.getDESPRY());

        // Ejecutar query
        return st.executeUpdate();
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.MTO.TEC.002", "DAO", "inserta", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
}
/** Devuelve el código de resultado de la operación
 * @param toProyecto, datos a modificar en la BD
 * @return int, código del resultado de la operación
 */
 public int modifica(TOProyecto toProyecto) throws ExcepcionTecnica {
    PreparedStatement  st = null;
    String              query = "";
    Connection          conexion = getConexion();
    try {
        //Construir SQL
        query   = "UPDATE TBAYUDAPRY SET DESPRY=?,CODRECPIE=?,CODRECMENU=? WHERE CODPRY=?";
        st      = conexion.prepareStatement(query);
        // All three columns are overwritten, so a null field in the TO clears the stored value.
        // The result is the number of rows changed: 0 when no project has the code, with no error
        // raised.
        st.setString(1, toProyecto.getDESPRY());
        st.setString(2, toProyecto.getCODRECPIE());
        st.setString(3, toProyecto.getCODRECMENU());
        st.setString(4, toProyecto.getCODPRY());
        // Ejecutar query
        return st.executeUpdate();
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.MTO.TEC.003", "DAO", "modifica", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
}

/** Devuelve el código de resultado de la operación
 * @param toProyecto, proyecto a borrar en la BD
 * @return int, código del resultado de la operación
 */
 public int borra(TOProyecto toProyecto) throws ExcepcionTecnica {
    PreparedStatement              st = null;
    String                   query = "";
    Connection                 conexion = getConexion();
    try {
        //Construir SQL
        query   = "DELETE FROM TBAYUDAPRY WHERE CODPRY=?";
        st      = conexion.prepareStatement(query);
        // Only the code from the TO is used. The result is the number of rows deleted, 0 when the
        // code does not exist.
        st.setString(1, toProyecto.getCODPRY());
        // Ejecutar query
        return st.executeUpdate();
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.MTO.TEC.004", "DAO", "borra", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
}
/** Obtiene los datos del menú del Proyecto para el CODPRY dado
 * @param CODPRY, código del Proyecto
 * @return VECTOR Vector de TO objetos TORecurso el vector puede estar vacío
 */
 public Vector obtenerMenu(String CODPRY) throws ExcepcionTecnica, ExcepcionFuncional {
    PreparedStatement     st = null;
    ResultSet             rs = null;
    String                query = "";
    Vector       vRegistros = new Vector();
    Connection conexion = getConexion();
    try {
        //Construir SQL (consulta jerárquica de los recursos del proyecto)

        query   = "SELECT DISTINCT LEVEL NIVEL, CODREC, CODTPREC, CODRECPADRE, ORDAYUDA, TXTLINKREC, URLREC FROM TBAYUDAREC WHERE CODPRY=? "+
                  "AND ORDAYUDA IS NOT NULL "+
                  "START WITH CODRECPADRE IS NULL "+
                  "CONNECT BY PRIOR CODREC = CODRECPADRE AND PRIOR CODPRY = CODPRY "+
                  "ORDER BY TO_CHAR(ORDAYUDA)";
        // Oracle applies the WHERE conditions on CODPRY and ORDAYUDA after the CONNECT BY walk.
        // The tree is therefore built from every root in the table, and rows of other projects or
        // with no ORDAYUDA are dropped only afterwards. A kept child can appear even when its
        // parent was dropped. Ordering is on the text of ORDAYUDA, so 10 sorts before 2.
        st      = conexion.prepareStatement(query);
        // Ejecutar query
        st.setString(1, CODPRY);
        rs = st.executeQuery();
        // Construir Objeto de Transferencia
        while (rs.next()) {
            // Se recuperan los valores obtenidos para el registro por parte de la BD
            TORecurso toRecurso = null;
            // The project code comes from the parameter, not from the row.
            toRecurso = new TORecurso(CODPRY, rs.getString("CODREC"), rs.getString("CODTPREC"), rs.getString("URLREC"), rs.getString("TXTLINKREC"));
            toRecurso.setORDEN(rs.getString("ORDAYUDA"));
            // LEVEL is 1 for a resource with no parent and grows by one for each step down the
            // tree.
            toRecurso.setNIVEL(rs.getString("NIVEL"));
            // Root resources have a null parent in the table and reach the TO as an empty string,
            // never null.
            toRecurso.setCODRECPADRE(rs.getString("CODRECPADRE") == null ? "" : rs.getString("CODRECPADRE"));

            // Se instancia el TO y se coloca en el arreglo final
            vRegistros.add(toRecurso);
        } // end while
    } // end try
    catch( SQLException sqle ) {
        SQL.getCodigoErrorOracle( sqle );
        throw new ExcepcionTecnicaBDR("FRACC.AYD.DIS.TEC.001", "DAO", "consulta", sqle, "");
    } // end catch
    finally {
      // Liberar recursos
      liberarResultSet( rs );
      liberarPreparedStatement( st );
      liberarConexion( conexion );
   } // end finally
    //Devolver Vector de Objetos de Transferencia
    return vRegistros;
}
}
