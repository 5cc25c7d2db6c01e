/*
 * Reads resource-type rows from table TBAYUDATPREC over JDBC and maps each row to a TOTipoRecurso
 * built from the CODTPREC, DESTPREC, TPCNTDO and INDRECBD columns. Each query method takes a
 * connection from the DAOOracle base class, runs one prepared statement and, in its finally block,
 * releases the result set, then the statement, then the connection, so the connection is handed
 * back whether the query succeeds or fails. An SQLException is passed to SQL.getCodigoErrorOracle
 * and then rethrown wrapped in ExcepcionTecnicaBDR with code FRACC.AYD.GES.TEC.001.
 */
package ip2.comun.ayuda.accesodb;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.ayuda.datos.TOTipoRecurso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.utilidades.formateo.SQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;


public class TipoRecursoAccesoBD extends DAOOracle
{
	public TipoRecursoAccesoBD() throws ExcepcionTecnica
    {
		super();
	}
    /**
     * Looks up a single resource type by its code and returns null when no row matches; if several
     * rows match, only the first one returned by the cursor is mapped.
     */
    public TOTipoRecurso getTOTipoRecurso(String CODTPREC) 
        throws ExcepcionTecnica, ExcepcionFuncional
    {        
        PreparedStatement pst = null;
        ResultSet rs = null;
        String strSQL = "";
        // Taken before the try block, so a failure here propagates without running the release
        // calls in finally.
        Connection con = getConexion();
        try
        {
        strSQL = "SELECT CODTPREC, DESTPREC, TPCNTDO, INDRECBD" +
                 " FROM TBAYUDATPREC WHERE CODTPREC=?";
        pst = con.prepareStatement(strSQL);
        pst.setString(1, CODTPREC);        
        rs = pst.executeQuery();  

        TOTipoRecurso toTipoRecurso = null;
        if (rs.next())
        {
            // Overwrites the parameter with the code read back from the row, so the object holds
            // the stored value.
            CODTPREC = rs.getString("CODTPREC");
            String DESTPREC = rs.getString("DESTPREC");
            String TPCNTDO = rs.getString("TPCNTDO");
            String INDRECBD = rs.getString("INDRECBD");
            toTipoRecurso =
                new TOTipoRecurso(CODTPREC, DESTPREC, TPCNTDO, INDRECBD);
        }
        return toTipoRecurso;
        }
        catch(SQLException e)
        {
            // The returned code is not kept; the exception thrown next carries the original
            // SQLException as its cause.
            SQL.getCodigoErrorOracle(e);
            throw
                new ExcepcionTecnicaBDR("FRACC.AYD.GES.TEC.001", "DAO",
                    "getTOTipoRecurso", e, "");
        }
        finally
        {
            // Release order is innermost first: result set, then statement, then connection; this
            // runs after the return value has been computed.
            liberarResultSet(rs);
            liberarPreparedStatement(pst);
            liberarConexion(con);
        }
    }
    
    /**
     * Returns every resource type whose INDPTLL column equals the argument, one TOTipoRecurso per
     * row in cursor order; when nothing matches, the result is an empty Vector, not null.
     */
    public Vector ObtenerTipoPlantilla(String INDPTLL) 
        throws ExcepcionTecnica, ExcepcionFuncional
    {        
        PreparedStatement pst = null;
        ResultSet rs = null;
        String strSQL = "";
        
        Vector vRegistros = new Vector();
        Connection con = getConexion();
        try
        {
        strSQL = "SELECT CODTPREC, DESTPREC, TPCNTDO, INDRECBD" +
                 " FROM TBAYUDATPREC WHERE INDPTLL=?";
        pst = con.prepareStatement(strSQL);
        pst.setString(1, INDPTLL);        
        rs = pst.executeQuery();  
        TOTipoRecurso toTipoRecurso = null;
        
        while (rs.next())
        {
            String CODTPREC = rs.getString("CODTPREC");
            String DESTPREC = rs.getString("DESTPREC");
            String TPCNTDO = rs.getString("TPCNTDO");
            String INDRECBD = rs.getString("INDRECBD");
            toTipoRecurso =
                new TOTipoRecurso(CODTPREC, DESTPREC, TPCNTDO, INDRECBD);
            vRegistros.add(toTipoRecurso);
        }
        
        return vRegistros;

        }
        catch(SQLException e)
        {
            SQL.getCodigoErrorOracle(e);
            throw
                new ExcepcionTecnicaBDR("FRACC.AYD.GES.TEC.001", "DAO",
                    "getTOTipoRecurso", e, "");
        }
        finally
        {
            liberarResultSet(rs);
            liberarPreparedStatement(pst);
            liberarConexion(con);
        }
    }

    /**
     * Returns all rows of the table with no filter; with no ORDER BY, the element order is
     * whatever the database returns. An empty table gives an empty Vector.
     */
    public Vector obtenerTiposRecurso() 
        throws ExcepcionTecnica, ExcepcionFuncional
    {        
        PreparedStatement pst = null;
        ResultSet rs = null;
        String strSQL = "";

        Vector vRegistros = new Vector();
        Connection con = getConexion();
        try
        {
        strSQL = "SELECT CODTPREC, DESTPREC, TPCNTDO, INDRECBD" +
                 " FROM TBAYUDATPREC ";
        pst = con.prepareStatement(strSQL);
        rs = pst.executeQuery();  

        TOTipoRecurso toTipoRecurso = null;
        while (rs.next())
        {
            String CODTPREC = rs.getString("CODTPREC");
            String DESTPREC = rs.getString("DESTPREC");
            String TPCNTDO = rs.getString("TPCNTDO");
            String INDRECBD = rs.getString("INDRECBD");
            toTipoRecurso =
                new TOTipoRecurso(CODTPREC, DESTPREC, TPCNTDO, INDRECBD);
            vRegistros.add(toTipoRecurso);
        }
        return vRegistros;
        }
        catch(SQLException e)
        {
            SQL.getCodigoErrorOracle(e);
            throw
                new ExcepcionTecnicaBDR("FRACC.AYD.GES.TEC.001", "DAO",
                "obtenerTiposRecurso", e, "");
        }
        finally
        {
            liberarResultSet(rs);
            liberarPreparedStatement(pst);
            liberarConexion(con);
        }
    }
}
