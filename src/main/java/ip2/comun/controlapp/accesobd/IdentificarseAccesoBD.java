/*
 * Loads, for a login and an application, the user's identity, permission mask, start menu and
 * default values, putting all but the mask into a BeanGenerico and returning the mask as a BitSet.
 * obtenerDatosUsuario runs the user lookup first and returns null when no login matches; only
 * after a match does it read the mask, call obtenerMenuInicio to fill the menu table, and read the
 * default values. Each query uses its own statement and result set, freed in a finally block,
 * while the connection obtained at the start is released before each return and before each
 * ExcepcionTecnica leaves the method.
 */
package ip2.comun.controlapp.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.BitSet;

/**
 * Relies on DAOOracle for getConexion, getLocationDataSource and the liberar* release helpers.
 */
public class IdentificarseAccesoBD extends DAOOracle
{
	/**
	 * Class name passed to each ExcepcionTecnicaBDR as the origin of the error.
	 */
	private static final String ESTA_CLASE = IdentificarseAccesoBD.class.getName();

    /**
     * Upper-cases both sides so the login matches in any letter case, e.g. "abc" finds a row
     * stored as "ABC".
     */
    private static final String DATOS_USUARIO_SQL =
       "SELECT IDUSU, NOMUSU, GRPADMQMEADM, GRPADMQADM FROM USRUSUARIOS WHERE UPPER(USRUSUARIOS.LOGIN) = UPPER(?)";
       
    /**
     * Joins the user's groups to the application's group permissions and to their actions, giving
     * one IDMASC per permitted action; the same IDMASC can appear in several rows.
     */
    private static final String MASCARA_ACCESO_SQL =
				"SELECT A.IDMASC " +
				"FROM USRPERMISOSGRUPOS PG, USRACCIONES A,  USRGRUPOSACCUSU GU, USRGRUPOSACC G "+
				"WHERE GU.IDUSU = ? AND PG.APLI = ? "+
				"AND GU.IDGRP = G.IDGRP "+
				"AND PG.IDGRP = G.IDGRP "+ 
				"AND PG.APLI  = A.APLI  "+
				"AND PG.IDACC  = A.IDACC";
	
	/**
	 * Union of the menu options granted to the user's groups in the application and the user's
	 * favourite actions. Favourites are tagged with parent 'FAVOR' and take the FAVOR option's
	 * order, and they appear only when the user also holds the FAVOR option itself, which the
	 * COUNT(*) subquery checks. Rows sort by option order, then by favourite sub-order, with '0'
	 * for plain options.
	 */
	private static final String MENU_INICIO_SQL = 
		" SELECT * FROM" + 
		" (" + 
		"  (" +
		"\tSELECT OP.IDOPC, A.DESACC, A.URL, OP.ORD ORDEN, '0' SUBORDEN, OP.IDOPCPADRE, OP.APLI " +
		"\tFROM USRACCIONES A, USRPERMISOSGRUPOS PG, USRGRUPOSACCUSU GU, TBOPCIONESMENU OP " +
		"\tWHERE (A.APLI = PG.APLI) AND (OP.APLI = A.APLI) AND (OP.APLI = PG.APLI) AND (A.APLI = ?) AND " +
		"\t  (OP.IDOPC = A.IDACC) AND (OP.IDOPC = PG.IDACC) AND (A.IDACC = PG.IDACC) AND " +
		"\t  (PG.IDGRP = GU.IDGRP) AND" +
		"\t(GU.IDUSU = ?) " +
		"  ) " +
		" UNION " + 
		"  (" +
		"\tSELECT FA.IDOPC, A.DESACC, A.URL, OP.ORD ORDEN, FA.ORD2 SUBORDEN, 'FAVOR' AS PADRE, A.APLI " +
		"\tFROM USRACCIONES A, USRPERMISOSGRUPOS PG, USRGRUPOSACCUSU GU, TBFAVORITOS FA, TBOPCIONESMENU OP " +
		"\tWHERE (A.APLI = PG.APLI) AND (A.IDACC = PG.IDACC) AND (PG.IDGRP = GU.IDGRP) AND " +
		"       (FA.IDOPC = A.IDACC) AND (GU.IDUSU = FA.IDUSU) AND (GU.IDUSU = ?) AND " +
		"      (OP.IDOPC = 'FAVOR') AND (OP.APLI = A.APLI) AND (A.APLI = ? ) AND " +
		"       ( SELECT COUNT(*) FROM USRACCIONES A, USRPERMISOSGRUPOS PG, USRGRUPOSACCUSU GU, TBOPCIONESMENU OP " +
		"        WHERE (A.APLI = PG.APLI) AND (OP.APLI = A.APLI) AND (OP.APLI = PG.APLI) AND (A.APLI = ?) AND " +
		"       (OP.IDOPC = A.IDACC) AND (OP.IDOPC = PG.IDACC) AND (A.IDACC = PG.IDACC) AND " +
		"       (PG.IDGRP = GU.IDGRP) AND\t(GU.IDUSU = ?) AND (OP.IDOPC = 'FAVOR') ) > 0 " +
		"  )" +
		") " +
		" ORDER BY ORDEN, SUBORDEN";
	
	private static final String VALORES_DEFECTO_USUARIO_SQL = 
		"SELECT V.CODIGO, VALOR FROM USRVALORESDEFECTOUSUARIO V WHERE V.IDUSU = ? AND V.APLI = ?";


	public IdentificarseAccesoBD() throws ExcepcionTecnica 
	{
		super();
	}
    
    /**
     * Returns null when no user has the login; otherwise fills the bean and returns a BitSet with
     * one bit per IDMASC value granted to the user in the application.
     */
    public BitSet obtenerDatosUsuario(BeanGenerico bean, String loginUsuario, String aplicacion) throws ExcepcionTecnica
    {
		PreparedStatement stmt = null;
		ResultSet rs = null;
        Long idUsu = null;
        BitSet mascara = new BitSet();
        
        Connection conexion = getConexion();
		
		try
		{
			stmt = conexion.prepareStatement(DATOS_USUARIO_SQL);
            stmt.setString(1, loginUsuario);
			rs = stmt.executeQuery();
			
			// Only the first matching row is read; further users matching the login in another
			// letter case are ignored.
			if (rs.next())
			{
                // idUsu stays null when no row matched, which is the signal checked after this
                // query.
                idUsu = new Long(rs.getLong("IDUSU"));
                
                bean.setCampo("IdUsuario", idUsu.toString());
				bean.setCampo("NombreUsu", rs.getString("NOMUSU"));
				bean.setCampo("idGrpQMeAdm", rs.getString("GRPADMQMEADM"));
				bean.setCampo("idGrpQAdm", rs.getString("GRPADMQADM"));
			}
		}
		catch (SQLException sqlEx)
		{
            liberarConexion(conexion);
            
			Object[] args = {bean, loginUsuario, aplicacion};
			String[] atrs = {DATOS_USUARIO_SQL};
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(DATOS_USUARIO_SQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerDatosUsuario()",  args, sqlEx, info.toString());
		}
		finally
		{
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
		}
        
        // The connection is released here because the method returns before the last block, whose
        // finally clause would release it.
        if (idUsu == null)
        {
            liberarConexion(conexion);
            
            return null;
        }
        
		try
		{
			stmt = conexion.prepareStatement(MASCARA_ACCESO_SQL);
			stmt.setObject(1, idUsu, Types.NUMERIC);
            stmt.setString(2, aplicacion);
			rs = stmt.executeQuery();
			// Each non-null IDMASC sets its bit: rows 3, 7 and 3 give the mask {3, 7}, since
			// repeats set the same bit, and null values are skipped.
			while(rs.next()){
			    Number idMascara = (Number) rs.getObject("IDMASC");
			    if (idMascara != null){
            		mascara.set(idMascara.intValue());
			    }
			}
		}
		catch (SQLException sqlEx)
		{
            liberarConexion(conexion);
            
			Object[] args = {bean, loginUsuario, aplicacion};
			String[] atrs = {MASCARA_ACCESO_SQL};
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(MASCARA_ACCESO_SQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerDatosUsuario()",  args, sqlEx, info.toString());
		}
        finally
		{
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
		}

		try
		{
			// obtenerMenuInicio obtains and releases a connection through getConexion itself; if
			// it fails, this method's connection is released before the exception is rethrown.
			obtenerMenuInicio(bean, idUsu, aplicacion);
		}
		catch (ExcepcionTecnica ex)
		{
			liberarConexion(conexion);
			throw ex;
		}
		

		try
		{
			stmt = conexion.prepareStatement(VALORES_DEFECTO_USUARIO_SQL);
			stmt.setObject(1, idUsu, Types.NUMERIC);
	        stmt.setString(2, aplicacion);
			rs = stmt.executeQuery();
			
			// Both lists are created before reading, so they exist, empty, when the user has no
			// defaults.
			bean.crearLista("USRCODIGOSDEFECTOUSUARIO");
			bean.crearLista("USRVALORESDEFECTOUSUARIO");
			
			// Positions start at 1 and advance together in both lists, so the code at position n
			// pairs with the value at position n; the second row's CODIGO and VALOR both go to
			// position 2.
			int cont = 1;

			while (rs.next())
			{
				bean.nuevoElemLista("USRCODIGOSDEFECTOUSUARIO");
				bean.nuevoElemLista("USRVALORESDEFECTOUSUARIO");
				
				bean.setValorLista("USRCODIGOSDEFECTOUSUARIO", 1, cont + "", rs.getString("CODIGO"));
				bean.setValorLista("USRVALORESDEFECTOUSUARIO", 1, cont + "", rs.getString("VALOR"));				
				cont++;
			}
		}
        catch (SQLException sqlEx)
        {
            Object[] args = {bean, loginUsuario, aplicacion};
            String[] atrs = {VALORES_DEFECTO_USUARIO_SQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(VALORES_DEFECTO_USUARIO_SQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerDatosUsuario()",  args, sqlEx, info.toString());
        }
		finally
		{
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
            // The catch of this block does not release the connection, so this finally does it on
            // both the success and the failure path.
            liberarConexion(conexion);
		}

        return mascara;
    }

	/**
	 * Fills bean table "MI" with one row per menu entry, in the query's order, keeping option id,
	 * description, URL, order and parent; sub-order and application are not stored.
	 */
	public void obtenerMenuInicio(BeanGenerico bean, Number idUsu,String aplicacion) throws ExcepcionTecnica
	{	
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		Connection conexion = getConexion();
		
		try
		{
			stmt = conexion.prepareStatement(MENU_INICIO_SQL);
			// Values are bound in placeholder order: the first SELECT's application and user, then
			// the favourites SELECT's user and application, then the subquery's application and
			// user.
			stmt.setString(1, aplicacion);
			stmt.setObject(2, idUsu, Types.NUMERIC);
			stmt.setObject(3, idUsu, Types.NUMERIC);
			stmt.setString(4, aplicacion);
			stmt.setString(5, aplicacion);
			stmt.setObject(6, idUsu, Types.NUMERIC);
			rs = stmt.executeQuery();
			
			bean.crearTabla("MI");
			// Table rows are numbered from 1, one per result row.
			int i = 1;

			while (rs.next())
			{
				bean.nuevaFilaTabla("MI");
				bean.setValorTabla("MI", i, "IDOPCION", rs.getString("IDOPC"));
				bean.setValorTabla("MI", i, "DESC", rs.getString("DESACC"));
                // A non-empty URL gets "&PILA=CLR" appended, e.g. "x.do?a=1" becomes
                // "x.do?a=1&PILA=CLR", and "x.do" becomes "x.do?PILA=CLR". Null or empty becomes "".
                if (rs.getString("URL") != null && !rs.getString("URL").equals(""))
                {
                    bean.setValorTabla("MI", i, "URL", rs.getString("URL") + (rs.getString("URL").indexOf('?') < 0 ? "?" : "&") + "PILA=CLR");
                }
                else
                {
                    bean.setValorTabla("MI", i, "URL", "");
                }
				bean.setValorTabla("MI", i, "ORDEN", rs.getString("ORDEN"));
				// In a UNION the column names come from the first SELECT, so IDOPCPADRE also
				// carries the 'FAVOR' tag of favourite rows.
				bean.setValorTabla("MI", i, "PADRE", rs.getString("IDOPCPADRE"));
				i++;
			}

		}
		catch (SQLException sqlEx)
		{
			Object[] args = {bean, idUsu, aplicacion};
			String[] atrs = {MENU_INICIO_SQL};
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(MENU_INICIO_SQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "obtenerMenuInicio()",  args, sqlEx, info.toString());
		}
		finally
		{
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);
			liberarConexion(conexion);
		}
	}
}
