package ip2.comun.controlaccesos.accesobd;

import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlaccesos.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *
 * Clase de acceso a base de datos para obtener los grupos que se han definido para las aplicaciones con dominios de estructura.
 * Proporciona las operaciones de consulta, inserci?n, borrado y modificaci?n para aplicaciones con dominios de estructura.
 *
 */
public class GruposDominioAccesoBD extends GruposGenericosAccesoBD
{
    /**
     *
     * Nombre de la clase.
     *
     */
    private static final String ESTA_CLASE = GruposDominioAccesoBD.class.getName();

    /**
     *
     * Traza de la aplicaci?n.
     *
     */
    private static final Traza traza = new Traza(GruposDominioAccesoBD.class);

    /**
     *
     * Cadena SQL usada en el m?todo getGrupoDominio() para obtener los dominios a los que tiene
     * acceso un grupo.
     *
     */
    private static final String OBTENER_DOMINIOS_SQL = "SELECT DISTINCT G.CODSE,S.DENAB,G.MODO FROM USRGRUPOSDOMSUPEREST G,TBSE S " +
                                                       "WHERE S.CODSE=G.CODSE AND G.IDGRP=? ORDER BY G.CODSE";


    /**
     *
     * Cadena SQL usada en el m?todo getGrupoDominio() para obtener los filtros de un dominio
     * concreto del grupo.
     *
     */
    private static final String OBTENER_FILTROS_DOMINIOS_SQL = "SELECT DISTINCT ORDNUM,FIL,MODO FROM USRGRUPOSDOMFILDOM " +
                                                               "WHERE IDGRP=? AND CODSE=? ORDER BY ORDNUM";

    /**
     *
     * Cadena SQL usada en el m?todo getFiltrosDominio() para obtener los filtros de un dominio
     * concreto al que pertenece un usuario.
     *
     */
    private static final String OBTENER_FILTROS_DOMINIOS_POR_USUARIO_SQL =
                                                                "SELECT DISTINCT USRGRUPOSDOMFILDOM.ORDNUM,USRGRUPOSDOMFILDOM.FIL, " +
                                                                "USRGRUPOSDOMFILDOM.INDSINO FROM USRGRUPOSDOMFILDOM, USRGRUPOSDOMUSU " +
                                                                "WHERE USRGRUPOSDOMFILDOM.IDGRP=USRGRUPOSDOMUSU.IDGRP " +
                                                                "AND USRGRUPOSDOMUSU.IDUSU=? AND USRGRUPOSDOMFILDOM.CODSE = ? " +
                                                                "AND USRGRUPOSDOMFILDOM.MODO = ? " +
                                                                "ORDER BY USRGRUPOSDOMFILDOM.INDSINO";


    /**
     *
     * Cadena SQL para insertar un filtro de un dominio.
     *
     */
    private static final String INSERTAR_DOMINIO_SQL = "INSERT INTO USRGRUPOSDOMFILDOM(IDGRP,CODSE,ORDNUM,FIL,MODO) " +
                                                       "VALUES(?,?,?,?,?)";

    /**
     *
     * Cadena SQL para insertar un mapeo entre un grupo y una superestructura.
     *
     */
    private static final String INSERTAR_MAPEOS_ENTRE_DOMINIOS_Y_GRUPOS_SQL =
                                                             "INSERT INTO USRGRUPOSDOMSUPEREST(IDGRP,CODSE,MODO) " +
                                                             "VALUES(?,?,?)";

    /**
     *
     * Cadena SQL para realizar la eliminaci?n de los filtros de un dominio
     * en la tabla USRGRUPOSDOMFILDOM.
     *
     */
    private static final String ELIMINAR_DOMINIO_SQL = "DELETE FROM " +
                                                        "USRGRUPOSDOMFILDOM " +
                                                       "WHERE IDGRP=? " +
                                                         "AND CODSE=?";

    /**
     *
     * Cadena SQL para realizar la eliminaci?n del mapeo entre dominios
     * y grupos en la tabla USRGRUPOSDOMSUPEREST.
     *
     */
    private static final String ELIMINAR_MAPEOS_ENTRE_DOMINIOS_Y_GRUPOS_SQL = "DELETE FROM " +
                                                                               "USRGRUPOSDOMSUPEREST " +
                                                                              "WHERE IDGRP=?";


    /**
     *
     * Cadena SQL para realizar la eliminaci?n del mapeo entre usuarios
     * y grupos en la tabla USRGRUPOSDOMUSU.
     *
     */
    private static final String ELIMINAR_MAPEOS_ENTRE_USUARIOS_Y_GRUPOS_SQL = "DELETE FROM " +
                                                                               "USRGRUPOSDOMUSU " +
                                                                              "WHERE IDGRP=?";


    /**
     *
     * Cadena SQL usada en el m?todo verificarAccesoSuperestructura para obtener la superestructura
     * a la que tiene acceso un usuario con los privilegios indicados.
     *
     */
    private static final String VERIFICAR_ACCESO_SUPERESTRUCTURA_SQL =
                                                             "SELECT " +
                                                               " SE.CODSE,SE.MODO " +
                                                               "FROM " +
                                                               "USRGRUPOSDOMSUPEREST SE, " +
                                                               "USRGRUPOSDOMUSU US " +
                                                               "WHERE " +
                                                               "US.IDUSU=? AND " +
                                                               "SE.CODSE=? AND " +
                                                               "SE.MODO=? AND " +
                                                               "SE.IDGRP=US.IDGRP";


    /**
     *
     * Constructor de la clase.
     *
     * @throws ExcepcionTecnica Si ocurre alg?n error durante la creaci?n.
     *
     */
    public GruposDominioAccesoBD()
        throws ExcepcionTecnica
    {
    }


    /**
     *
     * Inicializa las cadenas con las sentencias SQL utilizadas en los m?todos
     *
     */
    @Override
    public void inicializaSQL()
    {
        // The column order must match the positions that rsToGrupo reads: id, name, comment,
        // parent group id.
        this.OBTENER_GRUPO_SQL = "SELECT DISTINCT IDGRP, NOMGRPDOM, COMEN, GRPADMQMEADM FROM USRGRUPOSDOM WHERE IDGRP=?";
        this.EXISTE_GRUPO_SQL = "SELECT IDGRP FROM USRGRUPOSDOM WHERE UPPER(NOMGRPDOM)=UPPER(?)";
        this.BORRAR_GRUPO_SQL = "DELETE FROM USRGRUPOSDOM WHERE IDGRP=?";
        // The three SET parameters come from grupoToStmt, which returns 4. The IDGRP in the WHERE
        // clause has to be bound at that returned index.
        this.MODIFICAR_GRUPO_SQL = "UPDATE USRGRUPOSDOM SET NOMGRPDOM=?, COMEN=?, GRPADMQMEADM=? WHERE IDGRP=?";
        // The column order must match the positions 1 to 3 that grupoToStmt binds: name, comment,
        // parent group id.
        this.INSERTAR_GRUPO_SQL = "INSERT INTO USRGRUPOSDOM(NOMGRPDOM, COMEN, GRPADMQMEADM) VALUES(?,?,?)";
        // The insert never supplies IDGRP, so the new id is read back from the sequence with
        // currval. In Oracle currval is kept per session, so this query only returns the inserted
        // id when it runs on the same session, after the insert.
        this.OBTENER_ULTIMO_ID_SQL = "SELECT SQUSRGRUPOSDOM.currval from DUAL";
    }


    /**
     *
     * Verifica si un usuario tiene acceso o no a una superestructura concreta de las aplicaciones con
     * dominios de estructura.
     *
     * @param idUsuario C?digo de usuario a verificar.
     * @param codigoSE C?digo de superestructura a verificar.
     * @param modo Modo de acceso a verificar.
     * @return true Si el usuario tiene acceso a esa superestructura con ese modo y false en caso contrario.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public boolean verificarAccesoSuperestructura(Integer idUsuario,String codigoSE,char modo)
                                                                                     throws ExcepcionTecnica
    {
        final String FUNCION = "verificarAccesoSuperestructura";

        Connection conexion = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        boolean resultado = false;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,VERIFICAR_ACCESO_SUPERESTRUCTURA_SQL);

            int cont = 1;

            // A null idUsuario throws here. It is caught below and reported as ExcepcionTecnica,
            // like any database error.
            stmt.setInt(cont++, idUsuario.intValue());
            stmt.setString(cont++, codigoSE);
            // The mode is sent as a one-character string and compared with the MODO column.
            stmt.setString(cont++, String.valueOf(modo));


            rs = stmt.executeQuery();

            // One matching row is enough. Access granted through several groups still gives true,
            // and with no row the result stays false.
            if (rs.next())
                resultado = true;
            else
                resultado = false;

        }
        catch(Exception e)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (rs!=null)
            {
                liberarResultSet(rs);
            }

            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }

        return resultado;
    }



    /**
     *
     * Obtiene todos los datos de un grupo concreto de las aplicaciones con dominios de estructura.
     *
     *<p><b>ATENCI?N</b>: El objeto TOGrupoDominio devuelto es una instancia de la clase.
     *
     * @param idGrupo C?digo de grupo del cual obtener todos los datos.
     * @return El grupo concreto obtenido. El tipo de objeto devuelto es TOGrupoDominio.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public TOGrupoDominio getGrupoDominio(Integer idGrupo) throws ExcepcionTecnica
    {
        final String FUNCION = "getGrupoDominio";

        TOGrupoDominio grupo = null;

        // The cast requires getGrupo to return a TOGrupoDominio, which is what rsToGrupo builds.
        // The result is used without a null check, so the group must exist. The parent lookup that
        // follows runs whenever the parent id is non-null, and that includes the value 0.
        grupo = (TOGrupoDominio) this.getGrupo(idGrupo);

        // Si el grupo tiene grupo de administraci?n padre se completan sus datos
        if (grupo.getGrupoAdministracionPadre().getId()!=null)
            grupo.setGrupoAdministracionPadre(new GruposAdministracionAccesoBD().getGrupo(grupo.getGrupoAdministracionPadre().getId()));


        Connection conexion = null;
        PreparedStatement stmt = null,stmt2=null;
        ResultSet rs = null,rs2=null;
        TODominio dominio = null;
        TOFiltroDominio filtro = null;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,OBTENER_DOMINIOS_SQL);
            // Both statements are prepared once on the same connection. The filter statement is
            // reused for every domain, with its parameters cleared and set again on each pass.
            stmt2 = this.getPreparedStatement(conexion,OBTENER_FILTROS_DOMINIOS_SQL);

            stmt.setInt(1, idGrupo.intValue());

            rs = stmt.executeQuery();

            ArrayList listaDominios = new ArrayList();
            // The domains come ordered by CODSE and the filters by ORDNUM, and the lists keep the
            // order in which rows are added.
            while (rs.next())
            {
                dominio = new TODominio();

                // DOMINIO
                int cont = 1;
                dominio.setCodigoSE(rs.getString(cont++));
                dominio.setDescripcionSE(rs.getString(cont++));
                // charAt(0) throws when MODO is null or empty. The exception is caught below and
                // reported as ExcepcionTecnica, so one bad row makes the whole read fail.
                dominio.setModo(rs.getString(cont++).charAt(0));

                // FILTROS DE CADA DOMINIO
                stmt2.clearParameters();
                stmt2.setInt(1, idGrupo.intValue());
                stmt2.setString(2, dominio.getCodigoSE());

                // The previous ResultSet of the filter statement has already been released at the
                // end of the prior iteration, so only one stays open at a time.
                rs2 = stmt2.executeQuery();

                ArrayList listaFiltros = new ArrayList();
                while (rs2.next())
                {
                    filtro = new TOFiltroDominio();
                    filtro.setNumero(new Integer(rs2.getInt(1)));
                    filtro.setFiltro(rs2.getString(2));
                    filtro.setModo(rs2.getString(3).charAt(0));

                    Utilidades.addSinRepetidos(listaFiltros, filtro);
                }
                dominio.setFiltros(listaFiltros);

                Utilidades.addSinRepetidos(listaDominios, dominio);
                
                liberarResultSet(rs2);//Se libera el ResultSet de los filtros antes de la siguiente iteraci?n
                // Setting it to null stops the finally block from releasing the same ResultSet a
                // second time.
                rs2=null;
            }

            grupo.setDominios(listaDominios);

        }
        catch(Exception e)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (rs2!=null)
            {
                liberarResultSet(rs2);
            }

            if (stmt2!=null)
            {
                liberarPreparedStatement(stmt2);
            }
            if (rs!=null)
            {
                liberarResultSet(rs);
            }

            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }

        return grupo;
    }


    /**
     *
     * Obtiene la lista de filtros de un dominio concreto al que pertenece un usuario, con modo concreto.
     *
     * @param idUsuario Usuario al que pertenece el grupo.
     * @param codigoSE C?digo de superestructura del dominio sobre el que se quiere obtener informaci?n.
     * @param modo Modo de acceso que se quirere obtener.
     * @return Lista de filtros del dominio o una lista vac?a si no pertenece al mismo.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public ArrayList getFiltrosDominio(Integer idUsuario, String codigoSE,char modo)
                                                                             throws ExcepcionTecnica
    {
        final String FUNCION = "getFiltrosDominio";

        // Created before the query, so the method returns an empty list, never null, when the user
        // has no filters for that domain and mode.
        ArrayList lista = new ArrayList();

        Connection conexion = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        TOFiltroDominio filtro = null;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,OBTENER_FILTROS_DOMINIOS_POR_USUARIO_SQL);

            stmt.setInt(1, idUsuario.intValue());
            stmt.setString(2, codigoSE);
            stmt.setString(3, String.valueOf(modo));

            rs = stmt.executeQuery();

            // A user in several groups gets the filters of all of them in one list. DISTINCT
            // merges only rows whose ORDNUM, FIL and INDSINO are all equal.
            while (rs.next())
            {
                filtro = new TOFiltroDominio();
                filtro.setNumero(new Integer(rs.getInt(1)));
                filtro.setFiltro(rs.getString(2));
                // The third column here is INDSINO, not MODO, and the rows are ordered by it. The
                // mode is not read from the row; it is filled in from the parameter, because the
                // query already restricts MODO to that value.
                filtro.setIndicadorSiNo(rs.getString(3).charAt(0));
                filtro.setModo(modo);

                lista.add(filtro);
            }
        }
        catch(Exception e)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (rs!=null)
            {
                liberarResultSet(rs);
            }

            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }

        return lista;
    }


    /**
     *
     * Inserta un nuevo grupo en las aplicaciones con dominios de estructura.
     *
     *<p><b>ATENCI?N</b>: El objeto TOGrupoDominio a insertar debe ser una instancia de la clase.
     *
     * @param grupo Datos que definen un grupo que se va a insertar.
     * @return El valor del c?digo de grupo insertado.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public Integer insertarGrupo(TOGrupoDominio grupo) throws ExcepcionTecnica
    {
        // The group insert and its mappings share one global transaction, so an ExcepcionTecnica
        // from either one rolls back both.
        IdTransaccion tx = this.iniciarTransaccionGlobal();

        Integer id = null;
        try
        {
            // The group row has to be inserted first, because the mapping rows need its id.
            // getDominios() must not be null here, since unlike modificarGrupo there is no check.
            // An empty list inserts the group with no mappings.
            id = super.insertarGrupo(grupo);
            // Inserta mapeos entre dominios y grupo
            insertarMapeosEntreDominiosYGrupo(id, grupo.getDominios());

            this.commitTransaccionGlobal(tx);

            // Devuelve el id
            return id;
        }
        catch(ExcepcionTecnica et)
        {
            this.rollbackTransaccionGlobal(tx);
            throw et;
        }
    }


    /**
     *
     * Borrado de los datos de un grupo concreto en las aplicaciones con dominios de estructura.
     *
     * @param aplicacion Aplicaci?n a la que pertenece el grupo que se desea borrar.
     * @param idGrupo C?digo de grupo que se quiere borrar.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public void borrarGrupo(String aplicacion, Integer idGrupo) throws ExcepcionTecnica
    {
        // The mapping rows keyed by IDGRP are deleted before the group row, all inside one global
        // transaction. If any step fails, nothing is removed.
        IdTransaccion tx = this.iniciarTransaccionGlobal();

        Integer id = null;
        try
        {
            //Debe borrar primero los mapeos entre dominios y grupo
            borrarMapeosEntreDominiosYGrupo(idGrupo);
            //borrar los mapeos entre usuarios y grupos
            borrarMapeosEntreUsuariosYGrupo(idGrupo);
            //borrar el grupo
            super.borrarGrupo(idGrupo);

            this.commitTransaccionGlobal(tx);
        }
        catch(ExcepcionTecnica et)
        {
            this.rollbackTransaccionGlobal(tx);
            throw et;
        }
    }


    /**
     *
     * Modificaci?n de datos de un grupo existente en las aplicaciones con dominios de estructura.
     *
     *<p><b>ATENCI?N</b>: El objeto TOGrupoDominio a insertar debe ser una instancia de la clase.
     *
     * @param aplicacion Aplicaci?n a la que pertenece el grupo.
     * @param grupo Objeto con los datos del grupo a modificar.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    public void modificarGrupo(String aplicacion, TOGrupoDominio grupo) throws ExcepcionTecnica
    {
        IdTransaccion tx = this.iniciarTransaccionGlobal();

        Integer id = null;
        try
        {
            super.modificarGrupo(grupo);

            // Si se pasan unos dominios se borran todos los que tenga y se vuelven a insertar los recibidos
            if (grupo.getDominios()!=null)
            {
                // All mappings of the group are deleted before the new ones are inserted, so the
                // stored mappings end up exactly equal to the list. Reversing the order would
                // delete the rows just inserted.
                borrarMapeosEntreDominiosYGrupo(grupo.getId());
                insertarMapeosEntreDominiosYGrupo(grupo.getId(),grupo.getDominios());
            }

            this.commitTransaccionGlobal(tx);
        }
        catch(ExcepcionTecnica et)
        {
            this.rollbackTransaccionGlobal(tx);
            throw et;
        }
    }


    /**
     *
     * Sustituye los filtros de los dominios recibidos del grupo.
     *
     */
    public void modificarFiltrosDominios(TOGrupoDominio grupo) throws ExcepcionTecnica
    {
        IdTransaccion tx = this.iniciarTransaccionGlobal();

        Integer id = null;
        try
        {
            // Primero se borran todos los filtros de los dominios recibidos
            borrarDominios(grupo.getId(),grupo.getDominios());
            // Se vuelven a insertar
            insertarDominios(grupo.getId(),grupo.getDominios());

            this.commitTransaccionGlobal(tx);
        }
        catch(ExcepcionTecnica et)
        {
            this.rollbackTransaccionGlobal(tx);
            throw et;
        }
    }


    /**
     *
     * Construye un TOGrupoDominio a partir de la fila actual del ResultSet.
     *
     */
    @Override
    public TOGrupoGenerico rsToGrupo(ResultSet rs) throws ExcepcionTecnica
    {
        final String FUNCION = "rsToGrupo";

        TOGrupoDominio grupo = new TOGrupoDominio();

        int cont=1;

        try
        {
            // The columns are read by position in the order of OBTENER_GRUPO_SQL, so changing
            // either one requires changing the other.
            grupo.setId(new Integer(rs.getInt(cont++)));
            grupo.setNombre(rs.getString(cont++));
            grupo.setComentario(rs.getString(cont++));

            TOGrupoAdministracion grupoAdministracionPadre = new TOGrupoAdministracion();
            // getInt returns 0 for a SQL NULL column, so the parent id set here is never null. A
            // group without a parent arrives as id 0, not as null.
            grupoAdministracionPadre.setId(new Integer(rs.getInt(cont++)));
            grupo.setGrupoAdministracionPadre(grupoAdministracionPadre);

        }
        catch (SQLException sqle)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, sqle, "Error en el acceso a datos");
        }

        return (TOGrupoGenerico) grupo;
    }


    /**
     *
     * Asigna los datos del grupo a los par?metros de la sentencia y devuelve el siguiente ?ndice libre.
     *
     */
    @Override
    public int grupoToStmt(PreparedStatement stmt, TOGrupoGenerico grupo) throws SQLException,
                                                                    IllegalArgumentException
    {
        int cont = 1;

        // Any other subclass is rejected with IllegalArgumentException, which is not converted to
        // ExcepcionTecnica.
        if ( !(grupo instanceof TOGrupoDominio) )
            throw new IllegalArgumentException("Se esperaba un grupo de la subclase TOGrupoDominio");

        TOGrupoDominio grupoAdmin = (TOGrupoDominio) grupo;

        stmt.setString(cont++, grupoAdmin.getNombre());
        stmt.setString(cont++, grupoAdmin.getComentario());
        // The parent group and its id must be non-null, or this line throws NullPointerException.
        stmt.setInt(cont++,grupoAdmin.getGrupoAdministracionPadre().getId().intValue());

        // This is the next free parameter index. After the three values it is 4, so the caller
        // binds any trailing parameter, such as the IDGRP of MODIFICAR_GRUPO_SQL, at 4.
        return cont;
    }


    // ****************************** //
    // ***** M?TODOS PRIVADOS  ***** //
    // ****************************** //


    /**
     *
     * Inserta el mapeo entre los dominios y los grupos.
     *
     * @param idGrupo Id del grupo al que se le quiere mapear los dominios.
     * @param dominios Lista con los dominios a mapear con el grupo.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    private void insertarMapeosEntreDominiosYGrupo(Integer idGrupo,ArrayList dominios)
                                                                              throws ExcepcionTecnica
    {
        final String FUNCION = "insertarMapeosEntreDominiosYGrupo";

        iniciarTransaccionLocal();

        Connection conexion = null;
        PreparedStatement stmt = null;

        TODominio dominio= null;
        int cont = 1;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,INSERTAR_MAPEOS_ENTRE_DOMINIOS_Y_GRUPOS_SQL);

            // One mapping row is inserted per domain, in list order, and duplicate domains in the
            // list are inserted as given. A null list throws inside the try and ends as
            // ExcepcionTecnica after a local rollback.
            for (Iterator it=dominios.iterator();it.hasNext();)
            {
                stmt.clearParameters();

                dominio = (TODominio) it.next();

                cont = 1;
                stmt.setInt(cont++, idGrupo.intValue());
                stmt.setString(cont++, dominio.getCodigoSE());
                stmt.setString(cont++, String.valueOf(dominio.getModo()));

                stmt.executeUpdate();
            }

            liberarPreparedStatement(stmt);

            commitTransaccionLocal();
        }
        catch(Exception e)
        {
            rollbackTransaccionLocal();
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }
    }

    /**
     *
     * M?todo privado que borra los mapeos entre usuarios y grupos
     *
     * @param idGrupo Id del grupo
     * @throws ExcepcionTecnica
     *
     */
    private void borrarMapeosEntreUsuariosYGrupo(Integer idGrupo) throws ExcepcionTecnica
    {
        final String FUNCION = "borrarMapeosEntreUsuariosYGrupo";

        Connection conexion = null;
        PreparedStatement stmt = null;

        int cont =1;

        conexion = this.getConexion();

        try
        {
            // This removes every user membership of the group in one statement. Zero affected rows
            // is not treated as an error.
            stmt = this.getPreparedStatement(conexion,ELIMINAR_MAPEOS_ENTRE_USUARIOS_Y_GRUPOS_SQL);

                stmt.setInt(cont++, idGrupo.intValue());

                stmt.executeUpdate();
        }
        catch(Exception e)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }
    }

    /**
     *
     * M?todo privado que borra los mapeos entre superestructuras y grupos
     *
     * @param idGrupo Id del grupo
     * @throws ExcepcionTecnica
     *
     */
    private void borrarMapeosEntreDominiosYGrupo(Integer idGrupo) throws ExcepcionTecnica
    {
        final String FUNCION = "borrarMapeosEntreDominiosYGrupo";

        Connection conexion = null;
        PreparedStatement stmt = null;

        int cont =1;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,ELIMINAR_MAPEOS_ENTRE_DOMINIOS_Y_GRUPOS_SQL);

                stmt.setInt(cont++, idGrupo.intValue());

                stmt.executeUpdate();
        }
        catch(Exception e)
        {
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }
    }


    /**
     *
     * M?todo privado que borra los filtros de los dominios indicados.
     *
     * @param idGrupo Id del grupo al que pertenecen los dominios.
     * @param dominios Dominios cuyos filtros se eliminan.
     * @throws ExcepcionTecnica
     *
     */
    private void borrarDominios(Integer idGrupo,ArrayList dominios) throws ExcepcionTecnica
    {
        final String FUNCION = "borrarDominios";

        iniciarTransaccionLocal();

        Connection conexion = null;
        PreparedStatement stmt = null;

        TODominio dominio=null;
        int cont =1;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,ELIMINAR_DOMINIO_SQL);

            for (Iterator it=dominios.iterator();it.hasNext();)
            {

                // The statement is reused for each domain, so the parameters of the previous
                // domain are cleared first.
                stmt.clearParameters();
                dominio = (TODominio) it.next();

                cont=1;
                // This deletes every filter of that domain for the group, whatever their ORDNUM.
                stmt.setInt(cont++, idGrupo.intValue());
                stmt.setString(cont++, dominio.getCodigoSE());

                stmt.executeUpdate();
            }
            liberarPreparedStatement(stmt);

            commitTransaccionLocal();
        }
        catch(Exception e)
        {
            rollbackTransaccionLocal();
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }
    }


    /**
     *
     * M?todo privado que a?ade los filtros de los dominios indicados.
     *
     * @param idGrupo Id del grupo al que pertenecen los dominios.
     * @param dominios Dominios en los que se quiere modificar los filtros.
     * @throws ExcepcionTecnica Si ocurre alg?n error en el acceso a la base de datos.
     *
     */
    private void insertarDominios(Integer idGrupo,ArrayList dominios)
                                                               throws ExcepcionTecnica
    {
        final String FUNCION = "insertarDominios";

        iniciarTransaccionLocal();

        Connection conexion = null;
        PreparedStatement stmt = null;

        TODominio dominio=null;
        TOFiltroDominio filtro = null;
        int cont =1;

        conexion = this.getConexion();

        try
        {
            stmt = this.getPreparedStatement(conexion,INSERTAR_DOMINIO_SQL);

            for (Iterator it=dominios.iterator();it.hasNext();)
            {

                // ITERACI?N DE LOS FILTROS DE CADA DOMINIO
                dominio = (TODominio) it.next();
                // Each filter becomes one row keyed by group, CODSE and ORDNUM. A null filter
                // list, or a null filter number at the setInt below, throws and ends as
                // ExcepcionTecnica.
                for (Iterator it2 = dominio.getFiltros().iterator();it2.hasNext();)
                {
                    filtro = (TOFiltroDominio) it2.next();
                    stmt.clearParameters();


                    cont=1;
                    stmt.setInt(cont++, idGrupo.intValue());
                    stmt.setString(cont++, dominio.getCodigoSE());
                    stmt.setInt(cont++, filtro.getNumero().intValue());
                    stmt.setString(cont++, filtro.getFiltro());
                    stmt.setString(cont++, String.valueOf(filtro.getModo()));

                    stmt.executeUpdate();
                }
            }

            liberarPreparedStatement(stmt);
            // Set to null so the finally block does not release the statement again.
            stmt = null;

            commitTransaccionLocal();
        }
        catch(Exception e)
        {
            rollbackTransaccionLocal();
            // ERROR EN EL ACCESO A DATOS
            throw new ExcepcionTecnica("FRACC.BDG.FUN.001", this.ESTA_CLASE, FUNCION, e, "Error en el acceso a datos");
        }
        finally
        {
            if (stmt!=null)
            {
                liberarPreparedStatement(stmt);
            }

            if (conexion!=null)
            {
                liberarConexion(conexion);
            }
        }
    }

}
