package ip2.comun.seguridad.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Cliente de acceso a la base de datos del repositorio de los usuarios.
 *
 */

public class UsuariosAccesoBD extends DAOBD
{
    /**
     * Nombre de la clase.
     */
    private static final String ESTA_CLASE = UsuariosAccesoBD.class.getName();

    // ====================================================================
    /**
      * Tabla en la que se almacenan los datos de los usuarios.
      */
    private static final String TABLA_USUARIOS = "USRUSUARIOS";

    /**
     * Columna que contiene el identificador del usuario en la tabla.
     */
    private static final String CAMPO_ID_USUARIO = "IDUSU";

    /**
    * Columna que contiene el login de los usuarios en la tabla.
    */
    private static final String CAMPO_LOGIN = "LOGIN";

    /**
     * Columna que contiene el nombre de los usuarios en la tabla.
     */
    private static final String CAMPO_NOMUSU = "NOMUSU";

    /**
     * Columna que contiene correo-e de los usuarios en la tabla.
     */
    private static final String CAMPO_MAIL = "MAIL";

    /**
     * Identificador de localizacion del usuario.
     */
    private static final String CAMPO_LOCALE = "LOCALE";

    /**
    * Sentencia SQL para obtener un usuario por identificador.
    */
    private static final String SENTENCIA_SELECT_USUARIO =
            new StringBuffer("SELECT ").append(CAMPO_ID_USUARIO).append(", ")
                    .append(CAMPO_NOMUSU).append(", ")
                    .append(CAMPO_LOGIN).append(", ").append(CAMPO_MAIL)
                    .append(" FROM ").append(TABLA_USUARIOS)
                    .append(" WHERE ").append(CAMPO_ID_USUARIO).append("=? ")
                    .toString();

    /**
    * Sentencia SQL para obtener un usuario por el <code>login</code>.
    */
    private static final String SENTENCIA_SELECT_USUARIO_LOGIN =
            new StringBuffer("SELECT ").append(CAMPO_ID_USUARIO).append(", ")
                    .append(CAMPO_NOMUSU).append(", ")
                    .append(CAMPO_LOGIN).append(", ").append(CAMPO_MAIL)
                    .append(", ").append(CAMPO_LOCALE).append(" FROM ")
                    .append(TABLA_USUARIOS).append(" WHERE ")
                    .append(CAMPO_LOGIN).append("=? ").toString();

    /**
    * Sentencia SQL para obtener todos los usuarios.
    */
    private static final String SENTENCIA_SELECT_TODOS_USU =
            new StringBuffer("SELECT ").append(CAMPO_ID_USUARIO).append(", ")
                    .append(CAMPO_NOMUSU).append(", ")
                    .append(CAMPO_LOGIN).append(", ").append(CAMPO_MAIL)
                    .append(" FROM ").append(TABLA_USUARIOS).toString();

    /**
    * Sentencia SQL para obtener algunos usuarios conocidos sus identificadores.
    */
    private static final String SENTENCIA_SELECT_ALGUNOS_USUARIOS =
            new StringBuffer("SELECT ").append(CAMPO_ID_USUARIO).append(", ")
                    .append(CAMPO_NOMUSU).append(", ")
                    .append(CAMPO_LOGIN).append(", ").append(CAMPO_MAIL)
                    .append(" FROM ").append(TABLA_USUARIOS).append(" WHERE ")
                    .append(CAMPO_ID_USUARIO).append(" IN ( ").toString();

    // ====================================================================
    /**
     * Constructor del cliente.
     *
     * @exception ExcepcionTecnicaJNDI
     *                Si ocurre algún problema al abrir algún recurso
     *                especificado en el descriptor de configuración.
     * @exception ExcepcionTecnicaAccesoRecursos
     *                Si ocurre algún problema al abrir algún recurso, que no
     *                está especificado en el descriptor de configuración.
     */
    public UsuariosAccesoBD() throws ExcepcionTecnicaJNDI,
            ExcepcionTecnicaAccesoRecursos
    {
        // Llamada al constructor de la clase padre
        super();
    }

    // ====================================================================

    /**
     * Obtiene el usuario cuyo identificador de usuario en la aplicacion web coincide con el dado.
     *
     * @param idUsuario
     *            el usuario con identificador <code>idUsuario</code> que se
     *            desea recuperar.
     *
     * @return el usuario con identificador <code>idUsuario</code> o
     *         <code>null</code> si dicho usuario no existe en el repositorio.
     *
     * @exception ExcepcionTecnicaBDR
     *                si ha ocurrido algún problema al ejecutar la sentencia
     *                SQL.
     */
    public Usuario getUsuario(final long idUsuario) throws ExcepcionTecnicaBDR
    {
        // Argumentos del método
        Object[] args = {new Long(idUsuario)};
        // Nombre del método
        String metodo = "getUsuario()";

        // Declaracion de las referencias a los objetos utilizados
        Usuario usuario = null;
        // Conexion con la base de datos
        Connection conexion = null;
        // Resultado de la ejecución de la sentencia
        ResultSet resultado = null;
        // Objeto con la sentencia SQL preparada
        PreparedStatement sentencia = null;

        // The connection, statement and result set are obtained inside the try block. This lets
        // the finally clause release whichever of them were opened, even when the query fails.
        try
        {
            // Obtención de la conexión con la base de datos
            conexion = getConexion();

            // Obtención de la sentencia preparada
            sentencia = getPreparedStatement(conexion,
                    SENTENCIA_SELECT_USUARIO);

            // Establecimiento del parámetro de la sentencia preparada
            sentencia.setLong(1, idUsuario);

            // Ejecución de la sentencia preparada
            resultado = sentencia.executeQuery();

            // If the identifier matches no row, usuario stays null and the method returns null. If
            // several rows match, the last one read is kept.
            while (resultado.next())
            {
                usuario = new Usuario(new Long(resultado.getLong(
                        CAMPO_ID_USUARIO)).longValue(), resultado
                        .getString(CAMPO_LOGIN), resultado
                        .getString(CAMPO_NOMUSU), resultado
                        .getString(CAMPO_MAIL));
            }
        } catch (SQLException sqlEx)
        {
            // The failing SQL text is passed as the message attribute. It is also written into the
            // detail text together with the datasource location.
            String[] atribs = {SENTENCIA_SELECT_USUARIO};
            // StringBuffer que contendrá el mensaje y las traces montadas
            StringBuffer info = new StringBuffer();
            // Construcción del mensaje y de las traces

            info.append("No se pudo ejecutar la sentencia <").append(
                    SENTENCIA_SELECT_USUARIO).append(
                    "> en la base de datos accedida desde el datasource ")
                    .append(getLocationDataSource());

            // Salida del método con una excepción técnica
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs,
                    ESTA_CLASE, metodo, args, sqlEx, info.toString());

        } finally
        {

            // Liberación de los recursos
            liberarResultSet(resultado);

            // Resources are released in reverse order of acquisition: result set, then statement,
            // then connection.
            liberarPreparedStatement(sentencia);

            liberarConexion(conexion);
        }

        return usuario;
    }

    /**
      * Obtiene el usuario cuyo login en la aplicacion web coincide con el dado.
      *
      * @param login
      *            el <code>login</code> del usuario que se desea
      *            recuperar.
      *
      * @return el usuario con login <code>login</code> o
      *         <code>null</code> si dicho usuario no existe en el repositorio.
      *
      * @exception ExcepcionTecnicaBDR
      *                si ha ocurrido algún problema al ejecutar la sentencia
      *                SQL.
      */
    public Usuario getUsuario(final String login) throws ExcepcionTecnicaBDR
    {
        // Argumentos del método
        Object[] args = {login};
        // Nombre del método
        String metodo = "getUsuario()";
        // Declaracion de las referencias a los objetos utilizados
        Usuario usuario = null;
        // Conexion con la base de datos
        Connection conexion = null;
        // Resultado de la ejecución de la sentencia
        ResultSet resultado = null;
        // Objeto con la sentencia SQL preparada
        PreparedStatement sentencia = null;

        try
        {
            // Obtención de la conexión con la base de datos
            conexion = getConexion();

            // Obtención de la sentencia preparada
            sentencia = getPreparedStatement(conexion,
                    SENTENCIA_SELECT_USUARIO_LOGIN);

            // Establecimiento del parámetro de la sentencia preparada
            sentencia.setString(1, login);

            // Ejecución de la sentencia preparada
            resultado = sentencia.executeQuery();

            // Matching rows are counted so that a login shared by several users is reported rather
            // than passing unnoticed.
            int contadorUsuarios = 0;

            while (resultado.next())
            {
                contadorUsuarios++;

                usuario = new Usuario(new Long(resultado.getLong(
                        CAMPO_ID_USUARIO)).longValue(), resultado
                        .getString(CAMPO_LOGIN), resultado
                        .getString(CAMPO_NOMUSU), resultado
                        .getString(CAMPO_MAIL));

                // Only this query selects LOCALE, so only users loaded by login carry a locale.
                // The other lookups build Usuario without one.
                usuario.setLocale(LocaleHelper.getLocaleFromString(resultado
                        .getString(CAMPO_LOCALE), Boolean.FALSE));

            }

            // A duplicate login does not raise an error. A warning is traced and the last row read
            // is returned.
            if (contadorUsuarios > 1)
            {
                StringBuffer info = new StringBuffer();

                info.append("Se han encontrado ").append(contadorUsuarios)
                        .append(" usuarios con el LOGIN=").append(login);

                Traza.warn("FRACC.SEG", UsuariosAccesoBD.class, metodo, info
                        .toString());
            }

        } catch (SQLException sqlEx)
        {
            String[] atribs = {SENTENCIA_SELECT_USUARIO_LOGIN};
            // StringBuffer que contendrá el mensaje y las traces montadas
            StringBuffer info = new StringBuffer();
            // Construcción del mensaje y de las traces
            info.append("No se pudo ejecutar la sentencia <").append(
                    SENTENCIA_SELECT_USUARIO_LOGIN).append(
                    "> en la base de datos accedida desde el datasource ")
                    .append(getLocationDataSource());

            // Salida del método con una excepción técnica
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs,
                    ESTA_CLASE, metodo, args, sqlEx, info.toString());

        } finally
        {

            // Liberación de los recursos
            liberarResultSet(resultado);

            liberarPreparedStatement(sentencia);

            liberarConexion(conexion);
        }

        return usuario;
    }

    /**
       * Obtiene todos los usuarios existentes en el repositorio.
       *
       * @return una colección de usuarios existentes en el repositorio. Nunca es
       *         <code>null</code>.
       *
       * @throws ExcepcionTecnicaBDR
       *                  Si ha ocurrido algún problema al ejecutar la sentencia
       *                  SQL.
       */
    public Collection getTodosLosUsuarios() throws ExcepcionTecnicaBDR
    {
        // Nombre del método
        String metodo = "getTodosLosUsuarios()";

        // Declaracion de las referencias a los objetos utilizados
        ArrayList listasUsuarios = new ArrayList();
        // Conexion con la base de datos
        Connection conexion = null;
        // Resultado de la ejecución de la sentencia
        ResultSet resultado = null;
        // Objeto con la sentencia SQL preparada
        PreparedStatement sentencia = null;

        try
        {
            // Obtención de la conexión con la base de datos
            conexion = getConexion();

            // Obtención de la sentencia preparada
            sentencia = getPreparedStatement(conexion,
                    SENTENCIA_SELECT_TODOS_USU);

            // Ejecución de la sentencia preparada
            resultado = sentencia.executeQuery();

            while (resultado.next())
            {

                // Rows are added in the order the database returns them. The query has no ORDER
                // BY, so that order is not fixed.
                listasUsuarios.add(new Usuario(new Long(resultado
                        .getLong(CAMPO_ID_USUARIO)).longValue(), resultado
                        .getString(CAMPO_LOGIN), resultado
                        .getString(CAMPO_NOMUSU), resultado
                        .getString(CAMPO_MAIL)));
            }

        } catch (SQLException sqlEx)
        {
            // This method takes no arguments, so the ExcepcionTecnicaBDR constructor used below is
            // the one without the argument array.
            String[] atribs = {SENTENCIA_SELECT_TODOS_USU};
            // StringBuffer que contendrá el mensaje y las traces montadas
            StringBuffer info = new StringBuffer();
            // Construcción del mensaje y de las traces

            info.append("No se pudo ejecutar la sentencia <").append(
                    SENTENCIA_SELECT_TODOS_USU).append(
                    "> en la base de datos accedida desde el datasource ")
                    .append(getLocationDataSource());

            // Salida del método con una excepción técnica
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs,
                    ESTA_CLASE, metodo, sqlEx, info.toString());

        } finally
        {

            // Liberación de los recursos
            liberarResultSet(resultado);

            liberarPreparedStatement(sentencia);

            liberarConexion(conexion);
        }

        return listasUsuarios;
    }

    /**
     * Obtiene los usuarios cuyo identificador de usuario en la aplicacion web
     * coincide con los dados.
     *
     * @param identificadoresUsuarios
     *            los usuarios con identificador
     *            <code>identificadoresUsuarios</code> que se desean
     *            recuperar.
     *
     * @return los usuarios con identificador
     *         <code>identificadoresUsuarios</code> o una colección vacía si
     *         dichos usuarios no existen en el repositorio.
     *
     * @throws ExcepcionTecnicaBDR
     *                         si ha ocurrido algún problema al ejecutar la
     *                         sentencia SQL.
     *
     * @throws IllegalArgumentException
     *                         si algún elemento de la colección no es del
     *                         tipo <code>Usuario</code> ni del tipo
     *                         <code>Long</code>.
     */
    public Collection getUsuarios(final Collection identificadoresUsuarios)
            throws ExcepcionTecnicaBDR
    {

        // Argumentos del método
        Object[] args = {identificadoresUsuarios};
        // Nombre del método
        String metodo = "getUsuarios()";

        // Declaracion de las referencias a los objetos utilizados
        ArrayList listasUsuarios = new ArrayList();
        // Conexion con la base de datos
        Connection conexion = null;
        // Resultado de la ejecución de la sentencia
        ResultSet resultado = null;
        // Objeto con la sentencia SQL preparada
        PreparedStatement sentencia = null;

        // The IN list is built as text from the identifiers instead of being bound as parameters.
        // For that reason only Long values and Usuario identifiers are accepted into it.
        StringBuffer strSentencia =
                new StringBuffer(SENTENCIA_SELECT_ALGUNOS_USUARIOS);

        // Sin identificadores no hay usuarios que recuperar
        if (identificadoresUsuarios.isEmpty())
        {
            return listasUsuarios;
        }

        try
        {
            // Recorrido de los elementos de la colección
            for (Iterator itIds = identificadoresUsuarios.iterator(); itIds
                    .hasNext();)
            {
                // Obtención de un identificador de la colección
                Object id = itIds.next();

                // Any other element type stops the method with IllegalArgumentException before a
                // connection is opened. That exception is not an SQLException, so the catch below
                // does not wrap it.
                if (id instanceof Usuario)
                {
                    strSentencia.append(((Usuario) id).getIdentificador())
                            .append(", ");

                } else if (id instanceof Long)
                {
                    // Each identifier is followed by ", ". For identifiers 3 and 7 the text ends
                    // in "IN ( 3, 7, ". The last comma is then deleted and ")" appended, giving
                    // "IN ( 3, 7 )".
                    strSentencia.append(id.toString()).append(", ");
                } else
                {
                    // Producción del mensaje
                    throw new IllegalArgumentException("Alguno "
                            + "de los elementos de la colección no es del tipo "
                            + "Usuario o del tipo Long");
                }
            }

            // Eliminación de la última coma para cerrar la sentencia SQL
            strSentencia.deleteCharAt(strSentencia.lastIndexOf(",")).append(")");

            // Obtención de la conexión con la base de datos
            conexion = getConexion();

            // Obtención de la sentencia preparada
            sentencia = getPreparedStatement(conexion, strSentencia.toString());

            // Ejecución de la sentencia preparada
            resultado = sentencia.executeQuery();

            // Identifiers with no matching row are simply absent from the result. Repeating an
            // identifier in the input does not return that user twice, since IN matches each row
            // at most once.
            while (resultado.next())
            {

                listasUsuarios.add(new Usuario(new Long(resultado
                        .getLong(CAMPO_ID_USUARIO)).longValue(), resultado
                        .getString(CAMPO_LOGIN), resultado
                        .getString(CAMPO_NOMUSU), resultado
                        .getString(CAMPO_MAIL)));
            }

        } catch (SQLException sqlEx)
        {
            // The message carries the SQL exactly as built, including the identifier list, so the
            // failing query can be reproduced.
            String[] atribs = {strSentencia.toString()};
            // StringBuffer que contendrá el mensaje y las traces montadas
            StringBuffer info = new StringBuffer();
            // Construcción del mensaje y de las traces

            info.append("No se pudo ejecutar la sentencia <").append(
                    strSentencia).append(
                    "> en la base de datos accedida desde el datasource ")
                    .append(getLocationDataSource());

            // Salida del método con una excepción técnica
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs,
                    ESTA_CLASE, metodo, args, sqlEx, info.toString());

        } finally
        {

            // Liberación de los recursos
            liberarResultSet(resultado);

            liberarPreparedStatement(sentencia);

            liberarConexion(conexion);
        }

        return listasUsuarios;
    }

}
