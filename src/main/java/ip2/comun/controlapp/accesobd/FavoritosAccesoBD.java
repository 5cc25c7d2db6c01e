package ip2.comun.controlapp.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Objeto de acceso a datos para la tabla <code>TBFAVORITOS</code> con el &uacute;nico fin de gestionar las opciones favoritas de cada usuario
 */
public class FavoritosAccesoBD extends DAOOracle{

    /**
     * Constante con el nombre de la clase utilizado en los mensajes de las excepciones
     */
    private static final String ESTA_CLASE = FavoritosAccesoBD.class.getName();
    
    /**
     * Comando SQL para a&ntilde;adir un registro a la tabla TBFAVORITOS
     * @see #agregarFavorito(Number, String)
     */
    private static final String ADD_FAVORITO_SQL = "INSERT INTO TBFAVORITOS (IDUSU,IDOPC,ORD1,ORD2)"
            +" VALUES (?,?,1,(SELECT NVL(MAX(ORD2),0)+1 FROM TBFAVORITOS WHERE IDUSU = ? ))";

    /**
     * Comando SQL para eliminar un registro de la tabla TBFAVORITOS
     * @see #eliminarFavorito(Number, String)
     */
    private static final String DEL_FAVORITO_SQL = "DELETE FROM TBFAVORITOS WHERE IDUSU = ? AND IDOPC = ?";

    /**
     * Comando SQL para leer un registro de la tabla TBFAVORITOS
     * @see #existeFavorito(Number, String)
     */
    private static final String GET_FAVORITO_SQL = "SELECT * FROM TBFAVORITOS WHERE IDUSU = ? AND IDOPC = ?";

    public FavoritosAccesoBD() throws ExcepcionTecnica{
        super();
    }

    /**
     * M&eacute;todo que comprueba si un determinado usuario ya ha declarado como favorito una determinada opci&oacute;n
     * @param idUsuario El identificador (IDUSU) del usuario
     * @param idOpcion El identificador (IDOPC) de la opci&oacute;n
     * @return <code>true</code> si ya est&aacute; registrada la opci&oacute;n como favorito del usuario, <code>false</code> en caso contrario
     * @throws ExcepcionTecnica Si se produce alguna fallo en el acceso a la base de datos.
     */
    public boolean existeFavorito(Number idUsuario, String idOpcion) throws ExcepcionTecnica {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean retorno = false;
        // The connection is obtained outside the try block, so a failed acquisition never reaches
        // the finally block or the release calls.
        Connection conexion = getConexion();
        try {
            stmt = conexion.prepareStatement(GET_FAVORITO_SQL);
            // Binding as NUMERIC lets any Number subclass be passed as the user id.
            stmt.setObject(1, idUsuario, Types.NUMERIC);
            stmt.setString(2, idOpcion);
            rs = stmt.executeQuery();
            // Only the presence of a matching row matters; none of its columns are read.
            retorno = rs.next();
        }
        catch (SQLException sqlEx) {
            Object args[] = {idUsuario,idOpcion};
            String atrs[] = {GET_FAVORITO_SQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(atrs[0]);info.append("> en la base de datos accedida desde el datasource ");info.append(getLocationDataSource());
            // Every SQLException is rethrown as ExcepcionTecnicaBDR with code FRACC.DAO.TEC.017.
            // The exception carries the SQL text, class and method names, the parameters and the
            // original exception.
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",atrs,ESTA_CLASE, "existeFavorito()",args,sqlEx, info.toString());
        }
        finally{
            // Resources are released in reverse order of acquisition: result set, statement, then
            // connection.
            liberarResultSet(rs);
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
        return retorno;
    }

    /**
     * M&eacute;todo que a&ntilde;ade o declara como favorito una determinada opci&oacute;n a un usuario
     * @param idUsuario El identificador (IDUSU) del usuario
     * @param idOpcion El identificador (IDOPC) de la opci&oacute;n
     * @throws ExcepcionTecnica Si se produce alg&uacute;n fallo en el acceso a la base de datos.
     * @see #existeFavorito(Number, String)
     * @see #ADD_FAVORITO_SQL
     */
    public void agregarFavorito(Number idUsuario, String idOpcion) throws ExcepcionTecnica {
        PreparedStatement stmt = null;
        Connection conexion = null;
        try {
            // existeFavorito opens and releases its own connection, so this check runs before
            // getConexion. If the favourite already exists, nothing is inserted. The finally block
            // still runs on this return, with conexion and stmt both still null.
            if(existeFavorito(idUsuario, idOpcion)) return;
            conexion = getConexion();
            stmt = conexion.prepareStatement(ADD_FAVORITO_SQL);
            stmt.setObject(1, idUsuario, Types.NUMERIC);
            stmt.setString(2, idOpcion);
            // The subquery computes ORD2 from this user's own rows, so the user id is bound a
            // second time. If the user's highest ORD2 is 3, the new row gets 4. With no rows, NVL
            // turns the null MAX into 0, giving 1. ORD1 is always 1.
            stmt.setObject(3, idUsuario, Types.NUMERIC);
            stmt.executeUpdate();            
        }
        catch (SQLException sqlEx) {
            Object args[] = {idUsuario,idOpcion};
            String atrs[] = {ADD_FAVORITO_SQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(atrs[0]);info.append("> en la base de datos accedida desde el datasource ");info.append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",atrs,ESTA_CLASE, "agregarFavorito()",args,sqlEx, info.toString());
        }
        finally{
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
    }

    /**
     * M&eacute;todo que elimina o deseleccionar una determinada opci&oacute;n como favorito de un usuario determinado.
     * @param idUsuario El identificador (IDUSU) del usuario.
     * @param idOpcion El identificador (IDOPC) de la ocpci&oacute;n.
     * @throws ExcepcionTecnica  Si se produce alg&uacute;n fallo en el acceso a la base de datos.
     * @see #DEL_FAVORITO_SQL
     */
    public void eliminarFavorito(Number idUsuario, String idOpcion) throws ExcepcionTecnica {
        PreparedStatement stmt = null;
        Connection conexion = getConexion();
        try {
            stmt = conexion.prepareStatement(DEL_FAVORITO_SQL);
            stmt.setObject(1, idUsuario, Types.NUMERIC);
            stmt.setString(2, idOpcion);
            // The update count is ignored, so removing a favourite that does not exist is not
            // reported as an error.
            stmt.executeUpdate();
        }
        catch (SQLException sqlEx) {
            Object[] args = {idUsuario,idOpcion};
            String atrs[] = {DEL_FAVORITO_SQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(atrs[0]);info.append("> en la base de datos accedida desde el datasource ");info.append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",atrs,ESTA_CLASE, "eliminarFavorito()",args,sqlEx,info.toString());
        }
        finally{
            liberarPreparedStatement(stmt);
            liberarConexion(conexion);
        }
    }

}
