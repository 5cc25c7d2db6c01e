/*
 * Reads, lists, deletes and inserts rows of TBCATSPCE, each identified by a numeric ID. Every
 * method takes a connection from getConexion, binds parameters on a PreparedStatement, releases
 * the result set, statement and connection in finally, and rethrows SQLException as
 * ExcepcionTecnica carrying the SQL text. Rows are mapped to TOCatalogoSPCE by column name.
 * obtenerCatalogos builds its WHERE clause from whichever filters are non-null. insertarCatalogo
 * deletes any row with the same user, SE code and description, inserts the new row and reads
 * SQTBCATSPCE.currval, all inside one local transaction, and returns that value as the id.
 */
package ip2.comun.catalogo.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.catalogo.negocio.TOCatalogoSPCE;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

public class CatalogoSPCEAccesoBD extends DAOOracle {
	
        /**
         * Unlike ESTA_CLASE, this Traza is an instance field; here it only logs the SQL built by
         * obtenerCatalogos.
         */
        Traza traza = new Traza(CatalogoSPCEAccesoBD.class);

	//Para escribir trazas 
	private static final String ESTA_CLASE = CatalogoSPCEAccesoBD.class.getName();

	public CatalogoSPCEAccesoBD() throws ExcepcionTecnica {
	}

	public CatalogoSPCEAccesoBD(String dataSource) throws ExcepcionTecnica {
		super(dataSource);
	}

    /**
     * SELECT * is used, so the columns are read by name and not by position.
     */
    private static final String OBTENER_CATALOGO_SQL = 
        "SELECT * " +
        "FROM TBCATSPCE " +
        "WHERE (ID = ? ) ";

    /**
     * Returns null when no row has this ID; otherwise the id argument is passed to the
     * TOCatalogoSPCE constructor.
     */
    public TOCatalogoSPCE obtenerCatalogo(long id) throws ExcepcionTecnica {

        TOCatalogoSPCE cat = null;
        Connection con = this.getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            stmt = con.prepareStatement(OBTENER_CATALOGO_SQL);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();

            if (rs.next()) {
                cat = new TOCatalogoSPCE(id);
                // Datos
                cat.setDescripcion(rs.getString("DES"));
                // getLong returns 0 when CODUSU is SQL NULL.
                cat.setCodUsuario(rs.getLong("CODUSU"));
                cat.setCodSE(rs.getString("CODSE"));
                cat.setFecha1(rs.getDate("FEC1"));
                cat.setFecha2(rs.getDate("FEC2"));
                cat.setFiltro(rs.getString("FIL"));
                cat.setSalida(rs.getString("SAL"));
                cat.setDistribucion(rs.getString("DIST"));
                cat.setDenominacion(rs.getString("DEN"));

                // ESC is trimmed when present, and a SQL NULL stays null.
                String aux = rs.getString("ESC");
                cat.setEscala((aux == null) ? null : aux.trim());

                cat.setTipoEscala(rs.getString("TIPESC"));
            }

        } catch (SQLException sqle) {
            String[] ats = {OBTENER_CATALOGO_SQL};
            throw new ExcepcionTecnica(
                "FRACC.DAO.TEC.017",
                ats,
                ESTA_CLASE,
                "obtenerCatalogo",
                sqle,
                sqle.getMessage());

        } finally {
            if (rs != null) this.liberarResultSet(rs);
            if (stmt != null) this.liberarPreparedStatement(stmt);
            if (con != null) this.liberarConexion(con);
        }

        return cat;

    }
    /**
     * The WHERE clause is appended to this base text at run time, or left off when no filter is
     * given.
     */
    private static final String OBTENER_CATALOGOS_SQL =
        "SELECT *" +
        " FROM TBCATSPCE";

    /**
     * Lists the rows matching the non-null filters; with both arguments null it returns every row,
     * and with no match an empty list.
     */
    public ArrayList obtenerCatalogos(
        Long codUsu,
        String codSE) throws ExcepcionTecnica {

        StringBuffer sql = new StringBuffer(OBTENER_CATALOGOS_SQL);
        StringBuffer where = new StringBuffer();
        ArrayList whereObjects = new ArrayList();
        ArrayList whereTypes = new ArrayList();

        // whereObjects and whereTypes are parallel lists: the value and SQL type at index i bind
        // placeholder i+1.
        if (codUsu != null) {
            where.append("CODUSU = ?");
            whereObjects.add(codUsu);
            whereTypes.add(new Integer(Types.NUMERIC));
        }

        if (codSE != null) {
            where.append((where.length() > 0) ? " AND " : "").append("CODSE = ?");
            whereObjects.add(codSE);
            whereTypes.add(new Integer(Types.VARCHAR));
        }

        // Example: codUsu=5 and codSE="A" give "SELECT * FROM TBCATSPCE WHERE CODUSU = ? AND CODSE
        // = ?"; with codSE alone it is "... WHERE CODSE = ?".
        sql.append((where.length() > 0) ? " WHERE " : "").append(where);


        ArrayList lista = new ArrayList();
        TOCatalogoSPCE cat = null;

        Connection con = this.getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {

            traza.debug("", "obtenerCatalogos", sql.toString());
            stmt = con.prepareStatement(sql.toString());

            for (int i = 0; i < whereObjects.size(); i++) {
                // Placeholders are 1-based, so list index i is bound to position i+1, using the
                // SQL type stored next to the value.
                stmt.setObject(i + 1,
                    whereObjects.get(i),
                    ((Integer) whereTypes.get(i)).intValue());
            }

            rs = stmt.executeQuery();

            while (rs.next()) {

                cat = new TOCatalogoSPCE(rs.getLong("ID"));
                // Datos
                cat.setDescripcion(rs.getString("DES"));
                cat.setCodUsuario(rs.getLong("CODUSU"));
                cat.setCodSE(rs.getString("CODSE"));
                cat.setFecha1(rs.getDate("FEC1"));
                cat.setFecha2(rs.getDate("FEC2"));
                cat.setFiltro(rs.getString("FIL"));
                cat.setSalida(rs.getString("SAL"));
                cat.setDistribucion(rs.getString("DIST"));
                cat.setDenominacion(rs.getString("DEN"));
                // Unlike obtenerCatalogo, ESC is stored here exactly as read, without trimming.
                cat.setEscala(rs.getString("ESC"));
                cat.setTipoEscala(rs.getString("TIPESC"));

                lista.add(cat);
            }

        } catch (SQLException sqle) {
            String[] ats = {sql.toString()};
            throw new ExcepcionTecnica(
                "FRACC.DAO.TEC.017",
                ats,
                ESTA_CLASE,
                "obtenerCatalogos",
                sqle,
                sqle.getMessage());

        } finally {
            if (rs != null) this.liberarResultSet(rs);
            if (stmt != null) this.liberarPreparedStatement(stmt);
            if (con != null) this.liberarConexion(con);
        }

        return lista;

    }

    private static final String BORRAR_CATALOGO_SQL =
        "DELETE FROM TBCATSPCE " +
        "WHERE (ID = ? ) ";

    /**
     * No check is made on the affected row count, so an ID that matches nothing returns normally.
     */
    public void eliminarCatalogo(long id) throws ExcepcionTecnica {

        Connection con = this.getConexion();
        PreparedStatement stmt = null;

        try {
            stmt = con.prepareStatement(BORRAR_CATALOGO_SQL);
            stmt.setLong(1, id);

            stmt.executeUpdate();

        } catch (SQLException sqle) {
            String[] ats = {BORRAR_CATALOGO_SQL};
            throw new ExcepcionTecnica(
                "FRACC.DAO.TEC.017",
                ats,
                ESTA_CLASE,
                "borrarCatalogo",
                sqle,
                sqle.getMessage());

        } finally {
            if (stmt != null) this.liberarPreparedStatement(stmt);
            if (con != null) this.liberarConexion(con);
        }

    }

    /**
     * Used by insertarCatalogo so a user and SE code keep at most one catalogue per description.
     */
    private static final String BORRAR_CATALOGO_POR_NOMBRE_SQL =
        "DELETE FROM TBCATSPCE WHERE CODUSU=? AND CODSE=? AND DES=?";

    /**
     * ID is not among the inserted columns; the value returned to the caller is read afterwards
     * from the sequence.
     */
    private static final String INSERTAR_CATALOGO_SQL =
        "INSERT INTO TBCATSPCE (DES,CODUSU,CODSE,FEC1,FEC2,FIL,SAL,DIST,DEN,ESC,TIPESC) " +
        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        
        
    private static final String OBTENER_ULTIMO_ID_SQL ="SELECT SQTBCATSPCE.currval from DUAL";

    /**
     * Replaces any catalogue with the same user, SE code and description, inserts the new one, and
     * returns currval of SQTBCATSPCE, or -1 if that query returns no row.
     */
    public long insertarCatalogo(TOCatalogoSPCE cat) throws ExcepcionTecnica {

        this.iniciarTransaccionLocal();

        Connection con = this.getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        long id = -1;

        try {

            // 1.- borrado datos anteriores
            stmt = con.prepareStatement(BORRAR_CATALOGO_POR_NOMBRE_SQL);
            int cont = 1;
            // Step 1 runs before the insert so an existing row with this description is removed
            // within the same transaction.
            stmt.setLong(1, cat.getCodUsuario());
            stmt.setString(2, cat.getCodSE());
            stmt.setString(3, cat.getDescripcion());
            stmt.executeUpdate();
            this.liberarPreparedStatement(stmt);
            stmt = null;

            // 2.- inserción en la base de datos
            stmt = con.prepareStatement(INSERTAR_CATALOGO_SQL);
            stmt.setString(1, cat.getDescripcion());
            stmt.setLong(2, cat.getCodUsuario());
            stmt.setString(3, cat.getCodSE());
            stmt.setDate(4, toSqlDate(cat.getFecha1()));
            stmt.setDate(5, toSqlDate(cat.getFecha2()));
            stmt.setString(6, cat.getFiltro());
            stmt.setString(7, cat.getSalida());
            stmt.setString(8, cat.getDistribucion());
            stmt.setString(9, cat.getDenominacion());
            stmt.setString(10, cat.getEscala());
            stmt.setString(11, cat.getTipoEscala());
            stmt.executeUpdate();
            this.liberarPreparedStatement(stmt);
            stmt = null;
                        
            // currval is read on the same connection right after the insert, so it reflects the
            // sequence value current in this session.
            stmt = con.prepareStatement(OBTENER_ULTIMO_ID_SQL);
            rs = stmt.executeQuery();
            if (rs.next()) {
                id = rs.getLong(1);
            }            

            // The commit is reached only after the delete, the insert and the id read have all
            // succeeded.
            this.commitTransaccionLocal();

        } catch (SQLException sqle) {
            // Rolls back the delete and the insert together, so a failure never leaves the old row
            // deleted without the new one.
            this.rollbackTransaccionLocal();
            String[] ats = {INSERTAR_CATALOGO_SQL};
            throw new ExcepcionTecnica(
                "FRACC.DAO.TEC.017",
                ats,
                ESTA_CLASE,
                "insertarCatalogo",
                sqle,
                sqle.getMessage());

        } finally {
            // The result set is released here because the currval query leaves rs open.
            if (rs != null) this.liberarResultSet(rs);
            if (stmt != null) this.liberarPreparedStatement(stmt);
            if (con != null) this.liberarConexion(con);
        }

        return id;

    }
}
