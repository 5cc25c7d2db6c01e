/*
 * Reads and writes distribution lists, the users each list holds and the valid list types through
 * JDBC, with Oracle SQL (sysdate, "(+)" outer joins) built once into static strings. Read methods
 * open a connection from DAOBD, run one query, turn rows into ListaDistribucion and Usuario
 * objects, and release result set, statement and connection in finally blocks. Write methods that
 * touch several rows open a local transaction through the inherited iniciar/commit/rollback
 * methods and pass one connection down to private helpers that run a single statement each. Most
 * writes that change the membership table also refresh the list's modification date. User
 * existence and user details come from UsuariosAccesoBD.
 */
package ip2.comun.listasdistribucion.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Data access object for the list table TBLISTDIST, the membership table TBUSULISTDIST and the
 * type table TBTPLISTDIST, also reading user rows from USRUSUARIOS; it keeps no instance state of
 * its own beyond what DAOBD provides.
 */
public class ListasDistribucionAccesoBD extends DAOBD
{
  /**
   * Fully qualified class name passed to every ExcepcionTecnicaBDR so the error records which
   * class raised it.
   */
  private static final String ESTA_CLASE = ListasDistribucionAccesoBD.class.getName();

  /**
   * Bit flags for the tipoModificacion argument of the public
   * modificarListaDistribucion(ListaDistribucion, short); each is a distinct power of two, so
   * callers OR them together, e.g. MODIF_DESC | MODIF_TIPO = 3 updates description and type in one
   * statement.
   */
  private static final short MODIF_DESC = 1;

  private static final short MODIF_TIPO = 2;

  /**
   * Flag that writes the all-users column and then removes every membership row of the list.
   */
  private static final short MODIF_TODU = 4;

  /**
   * Flag that replaces the list's membership rows with the users held by the ListaDistribucion;
   * when passed alone (value 8) no UPDATE of the list row is built.
   */
  private static final short MODIF_LISU = 8;

  /**
   * Table and column names are kept as constants so every SQL string below is assembled from the
   * same spelling; renaming a column here changes all statements at once.
   */
  private static final String TABLA_LISTAS_DISTRIBUCION = "TBLISTDIST";

  private static final String CAMPO_ID_LISTA = "IDLISTDIST";

  private static final String CAMPO_DESC_LISTA = "DESLISTDIST";

  private static final String CAMPO_COD_TIPO_LISTA = "CODTPLISTDIST";

  private static final String CAMPO_FEC_CREACION = "FECCREACION";

  private static final String CAMPO_FEC_ACTUALIZACION = "FECMOD";

  private static final String CAMPO_TODOUSUARIOS = "TODOSUSU";

  private static final String TABLA_TIPOS_DE_LISTAS = "TBTPLISTDIST";

  private static final String CAMPO_DESC_TIPO_LISTA = "DESTPLISTDIST";

  /**
   * Membership table: one row per list and user, with a TIMESTAMP column filled with sysdate on
   * insert.
   */
  private static final String TABLA_USUARIOS_LISTAS_DISTRIBUCION = "TBUSULISTDIST";

  private static final String CAMPO_ID_USUARIO = "IDUSU";

  private static final String CAMPO_TIMESTAMP = "TIMESTAMP";

  private static final String TABLA_USUARIOS = "USRUSUARIOS";

  private static final String CAMPO_LOGIN = "LOGIN";

  private static final String CAMPO_NOMUSU = "NOMUSU";

  private static final String CAMPO_MAIL = "MAIL";

  /**
   * Members of one list: inner join of users with membership rows filtered by list id, so a list
   * without rows in TBUSULISTDIST yields no rows here; the single parameter is the list id.
   */
  private static final String SENTENCIA_SELECT_USUARIOS_LISTA =
      new StringBuffer("SELECT ").append("UL.").append(CAMPO_ID_LISTA)
      .append(", ").append("US.").append(CAMPO_ID_USUARIO)
      .append(", ").append("US.").append(CAMPO_NOMUSU)
      .append(", ").append("US.").append(CAMPO_LOGIN)
      .append(", ").append("US.").append(CAMPO_MAIL)
      .append(" FROM ").append(TABLA_USUARIOS).append(" US")
      .append(", ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION).append(" UL")
      .append(" WHERE ").append("US.").append(CAMPO_ID_USUARIO)
      .append("=UL.").append(CAMPO_ID_USUARIO)
      .append(" AND ").append("UL.").append(CAMPO_ID_LISTA)
      .append("= ?").toString();
  /**
   * Every list row with its raw creator id, without joining users or members; used where creator
   * details are fetched per row through UsuariosAccesoBD.
   */
  private static final String SENTENCIA_SELECT_LISTAS_SIN_USU =
      new StringBuffer("SELECT ").append(CAMPO_ID_LISTA)
      .append(", ").append(CAMPO_DESC_LISTA)
      .append(", ").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append(CAMPO_FEC_CREACION)
      .append(", ").append(CAMPO_FEC_ACTUALIZACION)
      .append(", ").append(CAMPO_TODOUSUARIOS)
      .append(", ").append(CAMPO_ID_USUARIO)
      .append(" FROM ").append(TABLA_LISTAS_DISTRIBUCION).toString();
  /**
   * All lists with creator details (aliases ending in CREADOR) and one row per member (aliases
   * ending in LISTA). The Oracle "(+)" marks make the membership and member-user joins outer
   * joins, so a list with no members still yields one row whose IDUSULISTA is null. The creator
   * join is an inner join, so a list whose creator id matches no user is left out. ORDER BY list
   * id is what lets getListasDistribucion(ResultSet) group consecutive rows.
   */
  private static final String SENTENCIA_SELECT_LISTAS =
      new StringBuffer("SELECT ").append("LD.").append(CAMPO_ID_LISTA)
      .append(", ").append("LD.").append(CAMPO_DESC_LISTA)
      .append(", ").append("LD.").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append("LD.").append(CAMPO_FEC_CREACION)
      .append(", ").append("LD.").append(CAMPO_FEC_ACTUALIZACION)
      .append(", ").append("LD.").append(CAMPO_TODOUSUARIOS)
      .append(", ").append("LD.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_NOMUSU).append(" ").append("NOMUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_LOGIN).append(" ").append("LOGINUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_MAIL).append(" ").append("MAILUSUCREADOR")
      .append(", ").append("LU.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSULISTA")
      .append(", ").append("US.").append(CAMPO_NOMUSU).append(" ").append("NOMUSULISTA")
      .append(", ").append("US.").append(CAMPO_LOGIN).append(" ").append("LOGINUSULISTA")
      .append(", ").append("US.").append(CAMPO_MAIL).append(" ").append("MAILUSULISTA").append(" ")
      .append(" FROM ").append(TABLA_LISTAS_DISTRIBUCION).append(" LD")
      .append(", ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION).append(" LU")
      .append(", ").append(TABLA_USUARIOS).append(" UL")
      .append(", ").append(TABLA_USUARIOS).append(" US").append(" ")
      .append(" WHERE ").append("LD.").append(CAMPO_ID_USUARIO)
      .append("=UL.").append(CAMPO_ID_USUARIO)
      .append(" AND ").append("LU.").append(CAMPO_ID_USUARIO)
      .append("=US.").append(CAMPO_ID_USUARIO)
      .append(" (+) AND ").append("LD.").append(CAMPO_ID_LISTA)
      .append("=LU.").append(CAMPO_ID_LISTA)
      .append(" (+) ")
      .append(" ORDER BY ").append("LD.").append(CAMPO_ID_LISTA).toString();
  /**
   * Same outer-joined, list-ordered result as SENTENCIA_SELECT_LISTAS, restricted to lists whose
   * creator id equals the single parameter.
   */
  private static final String SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR =
      new StringBuffer("SELECT ").append("LD.").append(CAMPO_ID_LISTA)
      .append(", ").append("LD.").append(CAMPO_DESC_LISTA)
      .append(", ").append("LD.").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append("LD.").append(CAMPO_FEC_CREACION)
      .append(", ").append("LD.").append(CAMPO_FEC_ACTUALIZACION)
      .append(", ").append("LD.").append(CAMPO_TODOUSUARIOS)
      .append(", ").append("LD.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_NOMUSU).append(" ").append("NOMUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_LOGIN).append(" ").append("LOGINUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_MAIL).append(" ").append("MAILUSUCREADOR")
      .append(", ").append("LU.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSULISTA")
      .append(", ").append("US.").append(CAMPO_NOMUSU).append(" ").append("NOMUSULISTA")
      .append(", ").append("US.").append(CAMPO_LOGIN).append(" ").append("LOGINUSULISTA")
      .append(", ").append("US.").append(CAMPO_MAIL).append(" ").append("MAILUSULISTA").append(" ")
      .append(" FROM ").append(TABLA_LISTAS_DISTRIBUCION).append(" LD")
      .append(", ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION).append(" LU")
      .append(", ").append(TABLA_USUARIOS).append(" UL")
      .append(", ").append(TABLA_USUARIOS).append(" US").append(" ")
      .append(" WHERE ").append("LD.").append(CAMPO_ID_USUARIO)
      .append("=UL.").append(CAMPO_ID_USUARIO)
      .append(" AND ").append("LU.").append(CAMPO_ID_USUARIO)
      .append("=US.").append(CAMPO_ID_USUARIO)
      .append("(+) AND ").append("LD.").append(CAMPO_ID_LISTA)
      .append("=LU.").append(CAMPO_ID_LISTA)
      .append("(+) AND ").append("LD.").append(CAMPO_ID_USUARIO)
      .append("=?")
      .append(" ORDER BY ").append("LD.").append(CAMPO_ID_LISTA).toString();
  /**
   * Lists of one type code (the single parameter) with creator and member details; all joins here
   * are inner joins, so a list of that type with no membership rows is not returned at all.
   */
  private static final String SENTENCIA_SELECT_LISTAS_DE_TIPO_LISTA =
      new StringBuffer("SELECT ").append("LD.").append(CAMPO_ID_LISTA)
      .append(", ").append("LD.").append(CAMPO_DESC_LISTA)
      .append(", ").append("LD.").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append("LD.").append(CAMPO_FEC_CREACION)
      .append(", ").append("LD.").append(CAMPO_FEC_ACTUALIZACION)
      .append(", ").append("LD.").append(CAMPO_TODOUSUARIOS)
      .append(", ").append("LD.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_NOMUSU).append(" ").append("NOMUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_LOGIN).append(" ").append("LOGINUSUCREADOR")
      .append(", ").append("UL.").append(CAMPO_MAIL).append(" ").append("MAILUSUCREADOR")
      .append(", ").append("LU.").append(CAMPO_ID_USUARIO).append(" ").append("IDUSULISTA")
      .append(", ").append("US.").append(CAMPO_NOMUSU).append(" ").append("NOMUSULISTA")
      .append(", ").append("US.").append(CAMPO_LOGIN).append(" ").append("LOGINUSULISTA")
      .append(", ").append("US.").append(CAMPO_MAIL).append(" ").append("MAILUSULISTA").append(" ")
      .append(" FROM ").append(TABLA_LISTAS_DISTRIBUCION).append(" LD")
      .append(", ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION).append(" LU")
      .append(", ").append(TABLA_USUARIOS).append(" UL")
      .append(", ").append(TABLA_USUARIOS).append(" US").append(" ")
      .append(" WHERE ").append("LD.").append(CAMPO_ID_USUARIO)
      .append("=UL.").append(CAMPO_ID_USUARIO)
      .append(" AND ").append("LU.").append(CAMPO_ID_USUARIO)
      .append("=US.").append(CAMPO_ID_USUARIO)
      .append(" AND ").append("LD.").append(CAMPO_ID_LISTA)
      .append("=LU.").append(CAMPO_ID_LISTA)
      .append(" AND ").append("LD.").append(CAMPO_COD_TIPO_LISTA).append("=?")
      .append(" ORDER BY ").append("LD.").append(CAMPO_ID_LISTA).toString();
  /**
   * One list row by id, with the raw creator id; the caller resolves the creator itself.
   */
  private static final String SENTENCIA_SELECT_LISTA_SIN_USU =
      new StringBuffer("SELECT ").append(CAMPO_ID_LISTA)
      .append(", ").append(CAMPO_DESC_LISTA)
      .append(", ").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append(CAMPO_FEC_CREACION)
      .append(", ").append(CAMPO_FEC_ACTUALIZACION)
      .append(", ").append(CAMPO_TODOUSUARIOS)
      .append(", ").append(CAMPO_ID_USUARIO)
      .append(" FROM ").append(TABLA_LISTAS_DISTRIBUCION)
      .append(" WHERE ")
      .append(CAMPO_ID_LISTA).append(" =? ").toString();

  /**
   * All type codes; isTipoValido loads these and compares in Java.
   */
  private static final String SENTENCIA_SELECT_TIPOS_DE_LISTA =
      new StringBuffer("SELECT ").append(CAMPO_COD_TIPO_LISTA)
      .append(" FROM ").append(TABLA_TIPOS_DE_LISTAS).toString();
  /**
   * Inserts a list row; the creation date comes from the database clock through sysdate, so only
   * five parameters are bound: id, description, type, all-users flag and creator id.
   */
  private static final String SENTENCIA_INSERT_LISTA =
      new StringBuffer("INSERT INTO ").append(TABLA_LISTAS_DISTRIBUCION)
      .append(" (").append(CAMPO_ID_LISTA)
      .append(", ").append(CAMPO_DESC_LISTA)
      .append(", ").append(CAMPO_COD_TIPO_LISTA)
      .append(", ").append(CAMPO_FEC_CREACION)
      .append(", ").append(CAMPO_TODOUSUARIOS)
      .append(", ").append(CAMPO_ID_USUARIO)
      .append(") VALUES ")
      .append(" (?, ?, ?, sysdate, ?, ?) ").toString();

  /**
   * Inserts one membership row; the TIMESTAMP column is filled by sysdate, leaving list id and
   * user id as parameters.
   */
  private static final String SENTENCIA_INSERT_USU_EN_LISTA =
      new StringBuffer("INSERT INTO ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION)
      .append(" (").append(CAMPO_ID_LISTA)
      .append(", ").append(CAMPO_ID_USUARIO)
      .append(", ").append(CAMPO_TIMESTAMP).append(") VALUES ")
      .append(" (?, ?, sysdate) ").toString();
  /**
   * Rewrites description and type and stamps FECMOD with sysdate; parameters are description,
   * type, list id in that order.
   */
  private static final String SENTENCIA_UPDATE_LISTA =
      new StringBuffer("UPDATE ").append(TABLA_LISTAS_DISTRIBUCION)
      .append(" SET ").append(CAMPO_DESC_LISTA)
      .append("=?, ").append(CAMPO_COD_TIPO_LISTA)
      .append("=?, ").append(CAMPO_FEC_ACTUALIZACION)
      .append("=sysdate ")
      .append(" WHERE ").append(CAMPO_ID_LISTA)
      .append(" =? ").toString();
  /**
   * Only stamps FECMOD with the database time for one list id; run after membership changes so the
   * list shows it was modified.
   */
  private static final String SENTENCIA_UPDATE_FEC_MOD =
      new StringBuffer("UPDATE ").append(TABLA_LISTAS_DISTRIBUCION)
      .append(" SET ").append(CAMPO_FEC_ACTUALIZACION)
      .append("=sysdate ")
      .append(" WHERE ").append(CAMPO_ID_LISTA)
      .append(" =? ").toString();
  /**
   * Deletes the list row itself; membership rows must be removed first through
   * SENTENCIA_DELETE_USUARIOS_DE_LISTA, as borrarListaDistribucion(String) does.
   */
  private static final String SENTENCIA_DELETE_LISTA =
      new StringBuffer("DELETE ").append(TABLA_LISTAS_DISTRIBUCION)
      .append(" WHERE ").append(CAMPO_ID_LISTA)
      .append(" =? ").toString();

  /**
   * Removes a single user from a single list; parameters are list id then user id.
   */
  private static final String SENTENCIA_DELETE_USUARIO_DE_LISTA =
      new StringBuffer("DELETE FROM ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION)
      .append(" WHERE ").append(CAMPO_ID_LISTA)
      .append(" =? AND ").append(CAMPO_ID_USUARIO)
      .append(" =? ").toString();
  /**
   * Removes every membership row of one list; executeUpdate returns how many users were removed.
   */
  private static final String SENTENCIA_DELETE_USUARIOS_DE_LISTA =
      new StringBuffer("DELETE FROM ").append(TABLA_USUARIOS_LISTAS_DISTRIBUCION)
      .append(" WHERE ").append(CAMPO_ID_LISTA)
      .append("=? ").toString();
  /**
   * The empty body leaves all setup to the implicit DAOBD constructor call.
   */
  public ListasDistribucionAccesoBD()
  throws ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
  }

  /**
   * Returns every list with its creator and members, grouped by getListasDistribucion(ResultSet);
   * a list with the all-users flag receives every user from UsuariosAccesoBD. The SQLWarning
   * handler must stay before the SQLException handler because SQLWarning extends SQLException, and
   * the grouping helper raises SQLWarning when loading all users fails.
   */
  public Collection getListasDistribucion()
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_LISTAS);
      resultado = sentencia.executeQuery();
      // The finally block still runs after this return, so the result set, statement and
      // connection are released only once the collection has been fully built.
      return getListasDistribucion(resultado);
    }
    catch (SQLWarning sqlW)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          sqlW, info.toString());
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          sqlEx, info.toString());
    }
    finally
    {
      // Released in reverse order of acquisition: result set, then statement, then connection.
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
  }

  /**
   * Same as getListasDistribucion() but only for lists created by the given user id, bound as the
   * single parameter; the outer joins keep lists without members, which come back with an empty
   * user list.
   */
  public Collection getListasDistribucion(long idUsuarioCreador)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    // Arguments recorded in any raised exception so the failing call can be reproduced from the
    // error.
    Object[] args = {new Long(idUsuarioCreador)};
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR);
      sentencia.setLong(1, idUsuarioCreador);
      resultado = sentencia.executeQuery();
      return getListasDistribucion(resultado);
    }
    catch (SQLWarning sqlW)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          args, sqlW, info.toString());
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
  }

  /**
   * Lists of the given type code, built by the shared grouping helper; because
   * SENTENCIA_SELECT_LISTAS_DE_TIPO_LISTA uses inner joins, only lists having at least one
   * membership row appear.
   */
  public Collection getListasDistribucion(String tipoLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    Object[] args = {tipoLista};
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_LISTAS_DE_TIPO_LISTA);
      sentencia.setString(1, tipoLista);
      resultado = sentencia.executeQuery();
      return getListasDistribucion(resultado);
    }
    catch (SQLWarning sqlW)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_DE_USU_CREADOR).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          args, sqlW, info.toString());
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_DE_TIPO_LISTA};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_DE_TIPO_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucion()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
  }



  /**
   * Lists without their members: each result holds id, description, type, all-users flag and the
   * creator, and no member collection is set here.
   */
  public Collection getListasDistribucionSinUsuarios()
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    ArrayList listasDist = new ArrayList();
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_LISTAS_SIN_USU);
      resultado = sentencia.executeQuery();
      // Creator lookup goes through UsuariosAccesoBD once per row, so N lists cost N extra user
      // queries. JDBC getLong returns 0 for a SQL NULL creator id, so getUsuario then receives 0.
      UsuariosAccesoBD daoUsuarios = new UsuariosAccesoBD();
      Usuario usuarioCreador = null;
      while (resultado.next())
      {
        usuarioCreador = daoUsuarios.getUsuario(resultado.getLong(CAMPO_ID_USUARIO));
        listasDist.add(new ListaDistribucion(resultado.getString(CAMPO_ID_LISTA),
                                             resultado.getString(CAMPO_DESC_LISTA),
                                             resultado.getString(CAMPO_COD_TIPO_LISTA),
                                             resultado.getBoolean(CAMPO_TODOUSUARIOS),
                                             usuarioCreador));
      }
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTAS_SIN_USU};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTAS_SIN_USU).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListasDistribucionSinUsuarios()",
          sqlEx, info.toString());
    }
    finally
    {
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
    return listasDist;
  }

  /**
   * Deletes a list and all its membership rows in one local transaction and returns the number of
   * membership rows removed, not the number of list rows; e.g. a list with 3 members returns 3, an
   * empty list returns 0.
   */
  public int borrarListaDistribucion(String idLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
    Connection conex = null;
    // The existence check runs before the transaction starts; a missing id raises
    // FRACC.LDI.TEC.000 and nothing is deleted.
    if (!existeListaDistribucion(idLista))
    {
      String[] atribs = {idLista};
      Object[] args = {idLista};
      throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.000",
          atribs,
          ESTA_CLASE, "borrarListaDistribucion()",
          args, "No se pudo borrar la lista porque no existe.");
    }


    int resultado = 0;

    try
    {
      // Membership rows go first and the list row second on the same connection, so no membership
      // row outlives its list; if either delete throws ExcepcionTecnicaBDR, both are rolled back.
      iniciarTransaccionLocal();
      conex = this.getConexion();

      resultado = borrarUsuariosDeListaDistribucion(idLista, conex);
      borrarListaDistribucion(idLista, conex);
      commitTransaccionLocal();
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    finally
    {
      this.liberarConexion(conex);
    }
    return resultado;
  }

  /**
   * Changes description and type of an existing list, returning the number of list rows updated.
   * The list must exist (else FRACC.LDI.TEC.000) and the type must be one of the codes in
   * TBTPLISTDIST (else FRACC.LDI.TEC.002). The update runs through the private
   * modificarListaDistribucion(ListaDistribucion), which opens its own connection and starts no
   * local transaction.
   */
  public int modificarListaDistribucion(String identificador, String descripcion, String tipo)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
    int resultado = 0;
    // Loading the current list supplies the existence check and an object to carry the new values
    // into the update.
    ListaDistribucion lista = this.getListaDistribucionSinUsuarios(identificador);
    if (lista != null)
    {
      lista.setDescripcion(descripcion);
      // The description is set on the in-memory list before the type check, but that object is
      // dropped when the type check fails, so nothing reaches the database.
      if (this.isTipoValido(tipo))
      {
        lista.setTipo(tipo);
        resultado = this.modificarListaDistribucion(lista);
      }
      else
      {
        String[] atribs = {tipo};
        Object[] args = {identificador, descripcion, tipo};
        throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.002",
            atribs,
            ESTA_CLASE, "modificarListaDistribucion()",
            args, "No se encontr\u00f3 el tipo de lista en base de datos");
      }
    }
    else
    {
      String[] atribs = {identificador};
      Object[] args = {identificador, descripcion, tipo};
      throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.000",
          atribs,
          ESTA_CLASE, "modificarListaDistribucion()",
          args, "No se encontr\u00f3 en base de datos la lista de distribuci\u00f3n " + identificador);
    }
    return resultado;
  }


  /**
   * Returns one list with its members filled in, or null when no list has that id. For a list with
   * the all-users flag, the members are every user returned by
   * UsuariosAccesoBD.getTodosLosUsuarios(); otherwise they are read through the membership join.
   */
  public ListaDistribucion getListaDistribucion(String idLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
    ListaDistribucion listaDistribucion = null;
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      // A null here skips all member loading, and the method returns null without opening its own
      // connection.
      listaDistribucion = this.getListaDistribucionSinUsuarios(idLista);
      if (listaDistribucion != null)
      {
        ArrayList listaUsuarios = new ArrayList();
        if (listaDistribucion.isTodosUsuarios())
        {
          UsuariosAccesoBD usuDAO = new UsuariosAccesoBD();
          listaUsuarios.addAll(usuDAO.getTodosLosUsuarios());
        }
        else
        {
          // The connection is opened only in this branch, which is why the finally block checks
          // each resource for null before releasing it.
          conexion = this.getConexion();
          sentencia = this.getPreparedStatement(conexion,
                                                SENTENCIA_SELECT_USUARIOS_LISTA);
          sentencia.setString(1, idLista);

          resultado = sentencia.executeQuery();
          while (resultado.next())
          {
            // Each member is built from the joined user columns; wrapping getLong in a Long and
            // unwrapping it yields the same long value.
            listaUsuarios.add(new Usuario(new Long(resultado.getLong(CAMPO_ID_USUARIO)).longValue(),
                                          resultado.getString(CAMPO_LOGIN),
                                          resultado.getString(CAMPO_NOMUSU),
                                          resultado.getString(CAMPO_MAIL)));
          }
        }
        listaDistribucion.setListaUsuarios(listaUsuarios);
      }
    }
    catch (SQLException sqlEx)
    {
      String[] atributos = {SENTENCIA_SELECT_USUARIOS_LISTA};
      Object[] args = {idLista};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_USUARIOS_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atributos,
          ESTA_CLASE, "getListaDistribucion()",
          args, sqlEx, info.toString());
    }
    finally
    {
      if (resultado != null)
        this.liberarResultSet(resultado);
      if (sentencia != null)
        this.liberarPreparedStatement(sentencia);
      if (conexion != null)
        this.liberarConexion(conexion);
    }
    return listaDistribucion;
  }

  /**
   * Adds several users to a list in one local transaction and refreshes the list's modification
   * date. Elements may be Long ids or Usuario objects; neither the list nor the users are checked
   * for existence here. Any of the three declared exception types rolls back all inserts and the
   * date update.
   */
  public int addUsuariosALista(String idLista, Collection usuarios)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    Connection conexion = null;
    try
    {
      iniciarTransaccionLocal();
      conexion = this.getConexion();
      this.addUsuariosALista(idLista, usuarios, conexion);
      actualizaFechaModificacionLista(idLista, conexion);
      commitTransaccionLocal();
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    catch (ExcepcionTecnicaJNDI etBJNDI)
    {
      rollbackTransaccionLocal();
      throw etBJNDI;
    }

    finally
    {
      this.liberarConexion(conexion);
    }
    // Returns the collection's size, which counts every element, including ones that were neither
    // Long nor Usuario and so inserted nothing.
    return usuarios.size();
  }


  /**
   * Inserts one membership row per element on the caller's connection, so the caller owns the
   * transaction; elements of any other type are skipped silently.
   */
  private int addUsuariosALista(String idLista, Collection usuarios, Connection conexion)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    Object usuario = null;
    Iterator itUsus = usuarios.iterator();
    while (itUsus.hasNext())
    {
      usuario = itUsus.next();
      if (usuario instanceof Long)
        this.addUsuarioALista(idLista, ((Long)usuario).longValue(), conexion);
      else
      if (usuario instanceof Usuario)
        this.addUsuarioALista(idLista, ((Usuario)usuario).getIdentificador(), conexion);
    }
    return usuarios.size();
  }

  /**
   * Shortcut that adds a Usuario by its identifier; a null usuario ends in a NullPointerException
   * before any database work.
   */
  public int addUsuarioALista(String idLista, Usuario usuario)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    return this.addUsuarioALista(idLista, usuario.getIdentificador());
  }

  /**
   * Adds one user to one list after checking that both exist, then refreshes the list's
   * modification date, all in one local transaction. Returns the insert count, normally 1.
   */
  public int addUsuarioALista(String idLista, long idUsuario)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    int resultado = 0;
    Connection conexion = null;
    // Both checks run before the transaction starts; because of short-circuit evaluation the user
    // is looked up only when the list exists.
    boolean existeLista = existeListaDistribucion(idLista);
    if (existeLista && existeUsuario(idUsuario))
    {
      iniciarTransaccionLocal();
      try
      {
        conexion = this.getConexion();
        resultado = this.addUsuarioALista(idLista, idUsuario, conexion);
        actualizaFechaModificacionLista(idLista, conexion);
      }
      catch (ExcepcionTecnicaBDR etBDR)
      {
        rollbackTransaccionLocal();
        throw etBDR;
      }
      catch (ExcepcionTecnicaAccesoRecursos etAR)
      {
        rollbackTransaccionLocal();
        throw etAR;
      }
      catch (ExcepcionTecnicaJNDI etBJNDI)
      {
        rollbackTransaccionLocal();
        throw etBJNDI;
      }
      finally
      {
        this.liberarConexion(conexion);
      }
      // The commit is reached only when none of the catch blocks rethrew, so a failed insert or
      // date update is rolled back and never committed.
      commitTransaccionLocal();
    }
    else
    {
      String[] atribs = {""};
      // The error names the first missing entity: a missing list gives FRACC.LDI.TEC.000 with the
      // list id, otherwise FRACC.LDI.TEC.001 with the user id, e.g. an existing list and unknown
      // user 42 give TEC.001 with "42".
      atribs[0] = (!existeLista)? idLista:(new Long(idUsuario).toString());
      Object[] args = {idLista, new Long(idUsuario)};
      throw new ExcepcionTecnicaBDR((!existeLista)? "FRACC.LDI.TEC.000":"FRACC.LDI.TEC.001",
          atribs,
          ESTA_CLASE, "addUsuarioALista()",
          args, ((!existeLista)? "La lista":"El usuario") + " no existe en la base de datos.");
    }
    return resultado;
  }

  /**
   * Removes several users, given as Long ids or Usuario objects, from one list in one local
   * transaction, then refreshes the modification date. Each removal re-checks that the list and
   * the user exist, so a single unknown user aborts and rolls back every removal. Returns only the
   * row count of the last removal, e.g. 1 when the last user was a member, and 0 for an empty
   * collection.
   */
  public int borrarUsuariosDeLista(String idLista, Collection usuarios)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    int resultado = 0;
    Connection conexion = null;
    iniciarTransaccionLocal();
    try
    {
      conexion = this.getConexion();
      Object usuario = null;
      Iterator itUsus = usuarios.iterator();
      while (itUsus.hasNext())
      {
        usuario = itUsus.next();
        if (usuario instanceof Long)
        {
          resultado = this.borrarUsuarioDeLista(idLista, ((Long)usuario).longValue(), conexion);
        }
        else
        if (usuario instanceof Usuario)
        {
          resultado = this.borrarUsuarioDeLista(idLista, ((Usuario)usuario).getIdentificador(), conexion);
        }
      }
      // The date update runs even when the collection was empty, so the list is marked modified in
      // that case too.
      actualizaFechaModificacionLista(idLista, conexion);
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    catch (ExcepcionTecnicaJNDI etBJNDI)
    {
      rollbackTransaccionLocal();
      throw etBJNDI;
    }
    finally
    {
      this.liberarConexion(conexion);
    }
    commitTransaccionLocal();
    return resultado;
  }

  /**
   * Shortcut that removes a Usuario by its identifier; a null usuario throws NullPointerException.
   */
  public int borrarUsuarioDeLista(String idLista, Usuario usuario)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    return this.borrarUsuarioDeLista(idLista, usuario.getIdentificador());
  }

  /**
   * Removes one user from one list in a local transaction and refreshes the modification date;
   * returns the delete count, 0 when the user existed but was not a member of the list.
   */
  public int borrarUsuarioDeLista(String idLista, long idUsuario)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    int resultado = 0;
    Connection conexion = null;
    iniciarTransaccionLocal();

    try
    {
      conexion = this.getConexion();
      resultado = this.borrarUsuarioDeLista(idLista, idUsuario, conexion);
      actualizaFechaModificacionLista(idLista, conexion);
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    catch (ExcepcionTecnicaJNDI etBJNDI)
    {
      rollbackTransaccionLocal();
      throw etBJNDI;
    }

    finally
    {
      this.liberarConexion(conexion);
    }
    commitTransaccionLocal();
    return resultado;
  }

  /**
   * Empties a list's membership in a local transaction and returns how many rows were removed;
   * there is no existence check, so an unknown list id deletes nothing and the date update matches
   * no row.
   */
  public int borrarTodosUsuariosDeLista(String idLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    int resultado = 0;
    Connection conexion = null;
    iniciarTransaccionLocal();
    try
    {
      conexion = this.getConexion();
      resultado = this.borrarUsuariosDeListaDistribucion(idLista, conexion);
      actualizaFechaModificacionLista(idLista, conexion);
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    catch (ExcepcionTecnicaJNDI etBJNDI)
    {
      rollbackTransaccionLocal();
      throw etBJNDI;
    }
    finally
    {
      this.liberarConexion(conexion);
    }
    commitTransaccionLocal();
    return resultado;
  }

  /**
   * Inserts a list and, unless its all-users flag is set, one membership row per user in its
   * collection, all in one local transaction. Users may be Long ids or Usuario objects and each
   * must exist; otherwise FRACC.LDI.TEC.001 is raised and the list insert is rolled back. Returns
   * the list insert count, normally 1. ExcepcionTecnicaJNDI is not among the caught types, so it
   * propagates without the explicit rollback.
   */
  public int crearListaDistribucion(ListaDistribucion lista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
    iniciarTransaccionLocal();
    Connection conexion = null;
    int resultado;
    try
    {
      conexion = this.getConexion();
      resultado = crearListaDistribucion(lista, conexion);
      Collection usuarios = null;

      // With the all-users flag set, any users in the collection are ignored; membership then
      // comes from the flag alone.
      if (!lista.isTodosUsuarios())
      {
        usuarios = lista.getListaUsuarios();
        if (usuarios != null)
        {
          // Holds the id of the current element; an element that is neither Long nor Usuario keeps
          // the previous element's id, or Long.MIN_VALUE for the first one.
          long idUsuario = Long.MIN_VALUE;
          Object usuario = null;
          Iterator itUsus = usuarios.iterator();
          while (itUsus.hasNext())
          {
            usuario = itUsus.next();
            if (usuario instanceof Long)
              idUsuario = ((Long)usuario).longValue();
            else
            if (usuario instanceof Usuario)
              idUsuario = ((Usuario)usuario).getIdentificador();
            // Each existence check goes through UsuariosAccesoBD, one query per user, before the
            // insert on the shared connection.
            if (existeUsuario(idUsuario))
              addUsuarioALista(lista.getIdentificador(), idUsuario, conexion);
            else
            {
              String[] atribs = {(new Long(idUsuario)).toString()};
              Object[] args = {lista};
              throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.001",
                  atribs,
                  ESTA_CLASE, "crearListaDistribucion()",
                  args, "El usuario no existe en la base de datos.");
            }
          }
        }
        else
        {
          // A list without the all-users flag must carry a user collection; a null collection
          // aborts creation, whereas an empty one is accepted and creates a list with no members.
          Object[] args = {lista};
          throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.001",
              ESTA_CLASE, "crearListaDistribucion()",
              args, "La lista no tiene usuarios asociados ni activado el indicador de todos los usuarios.");
        }
      }
      commitTransaccionLocal();
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    finally
    {
      this.liberarConexion(conexion);
    }
    return resultado;
  }

  /**
   * Creates a new list with id idListaNueva holding the description, type, flag, creator and
   * members of idListaACopiar, and returns the in-memory copy. A missing source raises
   * FRACC.LDI.TEC.000.
   */
  public ListaDistribucion copiarListaDistribucion(String idListaACopiar, String idListaNueva)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
  {
    int resultado = 0;

    ListaDistribucion listaNueva = null;
    boolean existeListaACopiar = this.existeListaDistribucion(idListaACopiar);

    if (existeListaACopiar)
    {
      // The copy is read with its members, so for an all-users source the collection holds every
      // user, which crearListaDistribucion then ignores because the flag is copied too.
      listaNueva = this.getListaDistribucion(idListaACopiar);
      listaNueva.setIdentificador(idListaNueva);
      // Runs in its own local transaction; an existing idListaNueva makes the insert fail and
      // surface as ExcepcionTecnicaBDR.
      resultado = this.crearListaDistribucion(listaNueva);
    }

    else
    {
      String[] atribs = {idListaACopiar};
      Object[] args = {idListaACopiar, idListaNueva};
      throw new ExcepcionTecnicaBDR("FRACC.LDI.TEC.000",
          atribs,
          ESTA_CLASE, "copiarListaDistribucion()",
          args, "La lista a copiar no existe en la base de datos.");
    }
    return listaNueva;
  }



  /**
   * A user exists when UsuariosAccesoBD.getUsuario returns non-null; each call creates a new
   * UsuariosAccesoBD and runs one query.
   */
  public boolean existeUsuario(long idUsuario)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    UsuariosAccesoBD daoUsuarios = new UsuariosAccesoBD();
    return (daoUsuarios.getUsuario(idUsuario) != null);
  }

  /**
   * Existence is decided by loading the list without members, which also looks up its creator, so
   * each check costs two queries.
   */
  public boolean existeListaDistribucion(String idLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {

    return (this.getListaDistribucionSinUsuarios(idLista) != null);
  }


  /**
   * Accepts a type code only if it equals, case-sensitively, one of the codes in TBTPLISTDIST. All
   * codes are read first and compared in Java; tipoLista must be non-null, since tipoLista.equals
   * is called on it.
   */
  public boolean isTipoValido(String tipoLista)
  throws ExcepcionTecnicaBDR
  {
    ArrayList listaTipos = new ArrayList();
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_TIPOS_DE_LISTA);
      resultado = sentencia.executeQuery();
      while (resultado.next())
        listaTipos.add(resultado.getString(CAMPO_COD_TIPO_LISTA));
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_TIPOS_DE_LISTA};
      Object[] args = {tipoLista};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_TIPOS_DE_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListaDistribucionSinUsuarios()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }


    boolean tipoValido = false;
    // Linear search that stops at the first match; an empty type table always yields false.
    for (Iterator it=listaTipos.iterator(); it.hasNext(); )
      if (tipoLista.equals(it.next()))
      {
        tipoValido = true;
        break;
      }
    return tipoValido;
  }

  /**
   * Returns the list with that id and its creator but without members, or null when no row
   * matches; the creator is resolved through UsuariosAccesoBD.
   */
  public ListaDistribucion getListaDistribucionSinUsuarios(String idLista)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {

    ListaDistribucion listaDistribucion = null;
    Connection conexion = null;
    ResultSet resultado = null;
    PreparedStatement sentencia = null;

    try
    {
      conexion = this.getConexion();
      sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_LISTA_SIN_USU);
      sentencia.setString(1, idLista);
      resultado = sentencia.executeQuery();
      UsuariosAccesoBD daoUsuarios = new UsuariosAccesoBD();
      Usuario usuarioCreador = null;
      // The id is matched by equality, and each row overwrites listaDistribucion, so if several
      // rows came back the last one would be returned.
      while (resultado.next())
      {
        usuarioCreador = daoUsuarios.getUsuario(resultado.getLong(CAMPO_ID_USUARIO));
        listaDistribucion = (new ListaDistribucion(resultado.getString(CAMPO_ID_LISTA),
                                                   resultado.getString(CAMPO_DESC_LISTA),
                                                   resultado.getString(CAMPO_COD_TIPO_LISTA),
                                                   resultado.getBoolean(CAMPO_TODOUSUARIOS),
                                                   usuarioCreador));
      }
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_SELECT_LISTA_SIN_USU};
      Object[] args = {idLista};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_SELECT_LISTA_SIN_USU).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "getListaDistribucionSinUsuarios()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarResultSet(resultado);
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
    return listaDistribucion;
  }

  /**
   * Inserts the list row on the caller's connection and releases only the statement, leaving the
   * connection and transaction to the caller; returns the insert count.
   */
  private int crearListaDistribucion(ListaDistribucion lista, Connection conexion)
  throws ExcepcionTecnicaBDR
  {
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_LISTA);
      sentencia.setString(1, lista.getIdentificador());
      sentencia.setString(2, lista.getDescripcion());
      sentencia.setString(3, lista.getTipo());
      sentencia.setBoolean(4, lista.isTodosUsuarios());
      // A list without a creator stores SQL NULL in the creator column rather than a numeric id.
      if (lista.getUsuarioCreador() == null)
        sentencia.setNull(5, Types.NUMERIC);
      else
        sentencia.setLong(5, lista.getUsuarioCreador().getIdentificador());
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atributos = {SENTENCIA_INSERT_LISTA};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_INSERT_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atributos,
          ESTA_CLASE, "getDetallesTareasBD()",
          sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
    return resultado;
  }

  /**
   * Inserts one membership row on the caller's connection and returns the insert count; it checks
   * neither list nor user existence, so callers that need that must check first.
   */
  private int addUsuarioALista(String idLista, long idUsuario, Connection conexion)
  throws ExcepcionTecnicaBDR
  {

    PreparedStatement sentencia = null;
    int resultado;

    try
    {
      sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_USU_EN_LISTA);
      sentencia.setString(1, idLista);
      sentencia.setLong(2, idUsuario);
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atributos = {SENTENCIA_INSERT_USU_EN_LISTA};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_INSERT_USU_EN_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atributos,
          ESTA_CLASE, "getDetallesTareasBD()",
          sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
    return resultado;
  }

  /**
   * Deletes every membership row of a list on the caller's connection and returns how many were
   * removed, 0 when the list had none.
   */
  private int borrarUsuariosDeListaDistribucion(String idLista, Connection conexion)
  throws ExcepcionTecnicaBDR
  {
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_USUARIOS_DE_LISTA);
      sentencia.setString(1, idLista);
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_DELETE_USUARIOS_DE_LISTA};
      Object[] args = {idLista, conexion};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_DELETE_USUARIOS_DE_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "borrarUsuariosDeListaDistribucion()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
    return resultado;
  }

  /**
   * Deletes one membership row on the caller's connection after checking that the list and the
   * user exist, throwing FRACC.LDI.TEC.000 or FRACC.LDI.TEC.001 with the missing id otherwise.
   */
  private int borrarUsuarioDeLista(String idLista, long idUsuario, Connection conexion)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
  {
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      // These checks run through their own lookups rather than through conexion.
      boolean existeLista = existeListaDistribucion(idLista);
      if (existeLista && existeUsuario(idUsuario))
      {
        sentencia = this.getPreparedStatement(conexion, SENTENCIA_DELETE_USUARIO_DE_LISTA);
        sentencia.setString(1, idLista);
        sentencia.setLong(2, idUsuario);
        resultado = sentencia.executeUpdate();
      }
      else
      {
        String[] atribs = {""};
        atribs[0] = (!existeLista)? idLista:(new Long(idUsuario).toString());
        Object[] args = {idLista, new Long(idUsuario)};
        throw new ExcepcionTecnicaBDR((!existeLista)? "FRACC.LDI.TEC.000":"FRACC.LDI.TEC.001",
            atribs,
            ESTA_CLASE, "borrarUsuarioDeLista()",
            args, ((!existeLista)? "La lista":"El usuario") + " no existe en la base de datos.");
      }
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_DELETE_USUARIO_DE_LISTA};
      Object[] args = {idLista, new Long(idUsuario)};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_DELETE_USUARIO_DE_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "borrarUsuarioDeLista()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
    return resultado;
  }

  /**
   * Deletes the list row on the caller's connection and returns the delete count, 0 when the id
   * matched nothing.
   */
  private int borrarListaDistribucion(String idLista, Connection conexion)
  throws ExcepcionTecnicaBDR
  {
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_LISTA);
      sentencia.setString(1, idLista);
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atribs = {SENTENCIA_DELETE_LISTA};
      Object[] args = {idLista, conexion};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_DELETE_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atribs,
          ESTA_CLASE, "borrarListaDistribucion()",
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
    return resultado;
  }

  /**
   * Updates only the parts of a list selected by the MODIF_* bits, in one local transaction.
   * Unless the value is exactly MODIF_LISU, an UPDATE is assembled with one SET clause per
   * selected column plus FECMOD; MODIF_TODU then removes all membership rows, and MODIF_LISU
   * replaces them with the list's users. The return value is the row count of the list UPDATE, 0
   * when only MODIF_LISU was requested.
   */
  public int modificarListaDistribucion(ListaDistribucion lista, short tipoModificacion)
  throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnica
  {

    Object[] args = {lista, new Short(tipoModificacion)};
    String metodo = "modificarListaDistribucion()";
    int resultado = 0;
    // The connection is obtained outside the try block, so a failure here propagates before any
    // transaction is started.
    Connection conexion = this.getConexion();
    PreparedStatement sent = null;

    try
    {
      iniciarTransaccionLocal();
      // Any value other than exactly 8 builds the UPDATE, including combinations such as 9
      // (MODIF_DESC | MODIF_LISU) and 0, which only stamps FECMOD.
      if (tipoModificacion != MODIF_LISU)
      {
        StringBuffer sentencia = new StringBuffer("UPDATE ").append(TABLA_LISTAS_DISTRIBUCION);
        sentencia.append(" SET ");


        // Each selected column ends with a comma, which is why FECMOD is appended last without
        // one; e.g. value 3 gives "UPDATE TBLISTDIST SET
        // DESLISTDIST=?,CODTPLISTDIST=?,FECMOD=SYSDATE WHERE IDLISTDIST=?".
        if ((tipoModificacion & MODIF_DESC) == MODIF_DESC)
          sentencia.append(CAMPO_DESC_LISTA).append("=?,");

        if ((tipoModificacion & MODIF_TIPO) == MODIF_TIPO)
          sentencia.append(CAMPO_COD_TIPO_LISTA).append("=?,");

        if ((tipoModificacion & MODIF_TODU) == MODIF_TODU)
        {
          sentencia.append(CAMPO_TODOUSUARIOS).append("=?,");

        }
        sentencia.append(CAMPO_FEC_ACTUALIZACION).append("=SYSDATE");
        sentencia.append(" WHERE ").append(CAMPO_ID_LISTA).append("=?");

        try
        {
          // Binding decisions look for the column names in the built SQL rather than re-testing
          // the flags; none of the three names occurs elsewhere in the statement, so a name is
          // found only when its SET clause was added.
          int contadorParametrosStatement = 1;
          sent = getPreparedStatement(conexion, sentencia.toString());
          // Parameters are bound in the same order in which the columns were added to the statement
          if (sentencia.indexOf(CAMPO_DESC_LISTA) > -1)
          {
            sent.setString(contadorParametrosStatement, lista.getDescripcion());
            contadorParametrosStatement++;
          }
          if (sentencia.indexOf(CAMPO_COD_TIPO_LISTA) > -1)
          {
            sent.setString(contadorParametrosStatement, lista.getTipo());
            contadorParametrosStatement++;
          }
          if (sentencia.indexOf(CAMPO_TODOUSUARIOS) > -1)
          {
            sent.setBoolean(contadorParametrosStatement, lista.isTodosUsuarios());
            contadorParametrosStatement++;
          }
          // The list id always takes the last placeholder; for value 3 that is position 3, after
          // description at 1 and type at 2.
          sent.setString(contadorParametrosStatement, lista.getIdentificador());
          resultado = sent.executeUpdate();
        }
        catch (java.sql.SQLException sqlEx)
        {
          String[] atributos = {sentencia.toString()};
          StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia [");
          info.append(sentencia.toString()).append("] en la base de datos accedida desde el datasource ");
          info.append(this.getLocationDataSource());
          // The rollback here runs before the new ExcepcionTecnicaBDR is thrown, and the outer
          // handler for that type rolls back again.
          rollbackTransaccionLocal();
          throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
              atributos,
              ESTA_CLASE, metodo,
              args, sqlEx, info.toString());
        }



      }

      // Turning on the all-users flag through MODIF_TODU also discards the explicit membership
      // rows, so they are not mixed with the flag.
      if ((tipoModificacion & MODIF_TODU) == MODIF_TODU)
        borrarUsuariosDeListaDistribucion(lista.getIdentificador(), conexion);

      // Delete-then-insert replaces the membership wholesale; entries of the list's user
      // collection that are neither Long nor Usuario add nothing.
      if ((tipoModificacion & MODIF_LISU) == MODIF_LISU)
      {
        borrarUsuariosDeListaDistribucion(lista.getIdentificador(), conexion);
        addUsuariosALista(lista.getIdentificador(), lista.getListaUsuarios(), conexion);
      }
      // FECMOD is stamped again here, which covers the pure MODIF_LISU case where no UPDATE of the
      // list row ran.
      actualizaFechaModificacionLista(lista.getIdentificador(), conexion);
      commitTransaccionLocal();
    }
    catch (ExcepcionTecnicaBDR etBDR)
    {
      rollbackTransaccionLocal();
      throw etBDR;
    }
    catch (ExcepcionTecnicaAccesoRecursos etAR)
    {
      rollbackTransaccionLocal();
      throw etAR;
    }
    finally
    {
      if (sent != null)
        this.liberarPreparedStatement(sent);
      this.liberarConexion(conexion);
    }
    return resultado;
  }

  /**
   * Writes description and type through SENTENCIA_UPDATE_LISTA on a connection it opens and
   * releases itself, so the update is not part of any local transaction started by a caller;
   * returns the row count.
   */
  private int modificarListaDistribucion(ListaDistribucion lista)
  throws ExcepcionTecnicaBDR
  {
    Connection conexion = null;
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      conexion = this.getConexion();
      sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_LISTA);
      sentencia.setString(1, lista.getDescripcion());
      sentencia.setString(2, lista.getTipo());
      sentencia.setString(3, lista.getIdentificador());
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atributos = {SENTENCIA_UPDATE_LISTA};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_UPDATE_LISTA).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atributos,
          ESTA_CLASE, "getDetallesTareasBD()",
          sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
      this.liberarConexion(conexion);
    }
    return resultado;
  }

  /**
   * Sets FECMOD to sysdate on the caller's connection; the update count is not checked, so an
   * unknown list id passes without error.
   */
  private void actualizaFechaModificacionLista(String idLista, Connection conexion)
  throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
  {
    String metodo = "actualizaFechaModificacionLista()";
    Object[] args = {idLista};
    int resultado = 0;
    PreparedStatement sentencia = null;
    try
    {
      sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_FEC_MOD);
      sentencia.setString(1, idLista);
      resultado = sentencia.executeUpdate();
    }
    catch (SQLException sqlEx)
    {
      String[] atributos = {SENTENCIA_UPDATE_FEC_MOD};
      StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
      info.append(SENTENCIA_UPDATE_FEC_MOD).append("> en la base de datos accedida desde el datasource ");
      info.append(this.getLocationDataSource());
      throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
          atributos,
          ESTA_CLASE, metodo,
          args, sqlEx, info.toString());
    }
    finally
    {
      this.liberarPreparedStatement(sentencia);
    }
  }

  /**
   * Groups rows ordered by list id into ListaDistribucion objects, each with its creator and
   * member users. Example: rows (L1, user 5), (L1, user 7), (L2, null member) give L1 with users 5
   * and 7 and L2 with no users. A failure loading all users is rethrown as SQLWarning, so only
   * SQLException types leave this method.
   */
  private Collection getListasDistribucion(ResultSet datos) throws SQLException, SQLWarning
  {
    ArrayList listasDist = new ArrayList();
    // Starts as the empty string so the first row's id always differs from it and opens the first
    // list.
    String idLista = "";
    Usuario usuarioCreador = null;
    ListaDistribucion listaDistribucion = null;
    ArrayList listaUsuarios = null;
    Collection listaTodosUsuarios = null;
    // Distinguishes the first change of id, where there is no finished list yet to store, from
    // later ones that close the previous list.
    boolean primeraVez = true;
    boolean nuevaLista = true;

    // Rows come ordered by list id; a new list starts whenever the id changes
    while (datos.next())
    {
      String idListaActual = datos.getString(CAMPO_ID_LISTA);

      if (!idLista.equals(idListaActual))
      {
        // The list being built is completed and stored only when the next list starts, or after
        // the loop ends.
        if (!primeraVez)
        {
          listaDistribucion.setListaUsuarios(listaUsuarios);
          listasDist.add(listaDistribucion);
        }
        else
          primeraVez = false;

        listaDistribucion = new ListaDistribucion(datos.getString(CAMPO_ID_LISTA),
                                                  datos.getString(CAMPO_DESC_LISTA),
                                                  datos.getString(CAMPO_COD_TIPO_LISTA),
                                                  datos.getBoolean(CAMPO_TODOUSUARIOS));
        // Creator fields come from the column aliases set in the SELECT; the creator join in these
        // queries is an inner join, so these columns refer to an existing user.
        listaDistribucion.setUsuarioCreador(new Usuario(datos.getLong("IDUSUCREADOR"),
                                                        datos.getString("LOGINUSUCREADOR"),
                                                        datos.getString("NOMUSUCREADOR"),
                                                        datos.getString("MAILUSUCREADOR")));
        // Each list gets a fresh member collection so users are never shared between lists'
        // collections.
        listaUsuarios = new ArrayList();
      }

      idLista = idListaActual;
      // For all-users lists the member columns of the row are ignored and the full user set is
      // added instead.
      if (listaDistribucion.isTodosUsuarios())
      {
        // The full user set is loaded at most once per call and reused for every all-users list in
        // the result.
        if (listaTodosUsuarios == null)
        {
          try
          {
            UsuariosAccesoBD usuDAO = new UsuariosAccesoBD();
            listaTodosUsuarios = usuDAO.getTodosLosUsuarios();
          }
          catch (ExcepcionTecnica et)
          {
            // ExcepcionTecnica cannot leave a method declared with SQLException only, so it is
            // wrapped in SQLWarning carrying the text of getInformacionCompleta; the public
            // callers catch SQLWarning before SQLException.
            throw new SQLWarning(et.getInformacionCompleta());
          }
        }
        // A null IDUSULISTA, produced by the outer join for a list without members, adds no user,
        // leaving that list's collection empty.
        listaUsuarios.addAll(listaTodosUsuarios);
      }
      else if (datos.getObject("IDUSULISTA") != null)
        listaUsuarios.add(new Usuario(datos.getLong("IDUSULISTA"),
            datos.getString("LOGINUSULISTA"),
            datos.getString("NOMUSULISTA"),
            datos.getString("MAILUSULISTA")));
    }

    // Stores the last list, which no later id change closed; with no rows at all primeraVez stays
    // true and an empty collection is returned.
    if (!primeraVez)
    {
      listaDistribucion.setListaUsuarios(listaUsuarios);
      listasDist.add(listaDistribucion);
    }
    return listasDist;
  }
}
