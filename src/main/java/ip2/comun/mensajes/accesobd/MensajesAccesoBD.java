package ip2.comun.mensajes.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Clase con los métodos necesarios para trabajar con los mensajes en la 
 * tabla de la base de datos.
 *
 */
public class MensajesAccesoBD extends DAOBD
{

    //----------------------------------------------
    // Atributos estáticos
    //----------------------------------------------
    /** La clase en la que nos encontramos. */
    private static final String ESTA_CLASE = MensajesAccesoBD.class.getName();

    //----------------------------------------------
    // Campos (columnas) de la tabla
    //----------------------------------------------
    /** Campo correspondiente a la columna en la que se guarda el texto principal del mensaje */
    public static final String CAMPO_TEXTO_PRINCIPAL = "TXT";

    /** Campo correspondiente a la columna en la que se guarda el texto alternativo del mensaje */
    public static final String CAMPO_TEXTO_ALTERNATIVO = "TXTALT";
    
    //----------------------------------------------
    // Constantes con sentencias de la tabla
    //----------------------------------------------
    /** Sentencia ejecutada cuando se desea buscar los mensajes con el idenfiticador y el locale correspondiente */
    public static final String SENTENCIA_BUSQUEDA_MENSAJES = new StringBuffer("SELECT ")
        .append(CAMPO_TEXTO_PRINCIPAL)
        .append(",")
        .append(CAMPO_TEXTO_ALTERNATIVO)
        .append(" FROM TBMENSAJES WHERE IDMEN = ? AND LOCALE = ?")
        .toString();

    /** La sentencia que cuenta los mensajes de un locale */
    public static final String SENTENCIA_NUM_MENSAJES_POR_LOCALE = "SELECT COUNT(*) FROM TBMENSAJES WHERE LOCALE=?";

    //----------------------------------------------
    // Métodos de instancia
    //----------------------------------------------
    /**
     * Constructor que intenta conectar con la base de datos.
     *
     * @throws ExcepcionTecnicaJNDI Si hay algún problema con el servicio JNDI
     * @throws ExcepcionTecnicaAccesoRecursos Si hay algún problema con los recursos de la aplicación
     */
    public MensajesAccesoBD() throws ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        super();
    }

    //----------------------------------------------
    /**
     * Busca un mensaje con el código y el locale correspondiente especificados. 
     * Además, si se especifica un tipo de mensaje, busca un mensaje con dicho tipo.
     * Si no se especifica locale, o no hay mensajes para el locale especificado,
     * se usa el locale aplicable de la aplicación.
     * 
     * @param codigo El código del mensaje
     * @param tipo El tipo del mensaje
     * @param identificadorLocale El identificador del locale del mensaje buscado
     * @return El mensaje con el código especificado, o <code>null</code> si no se encontró
     * @throws ExcepcionTecnicaBDR Si no se pudo buscar el mensaje en la base de datos
     */
    public Mensaje buscarMensaje(String codigo, String tipo, String identificadorLocale) throws ExcepcionTecnicaBDR
    {
        // The type filter is appended only when a type is given, so the statement has a third
        // placeholder exactly when tipo is not null. The binding at the end of the try block
        // follows the same rule.
        StringBuffer select = new StringBuffer(SENTENCIA_BUSQUEDA_MENSAJES);

        String[] textos = new String[2];
        Connection conexion = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        Mensaje mensaje = null;

        try
        {
            conexion = getConexion();

            if (tipo != null)
            {
                // Se quiere buscar un mensaje con un locale y un tipo de mensaje concretos
                select.append(" AND TPMEN = ? ");
            }

            // A null locale is replaced before the count query, so both queries are bound to the
            // same identifier.
            if (identificadorLocale == null)
            {
                // Se traduce el Locale a su identificador, para que pueda usarse en las sentencias.
                identificadorLocale = LocaleHelper.getIdentificadorLocale(LocaleHelper.getLocaleAplicable());
            }

            // Comprobamos si hay mensajes para ese locale
            ps = getPreparedStatement(conexion, SENTENCIA_NUM_MENSAJES_POR_LOCALE);
            ps.setString(1, identificadorLocale);
            rs = ps.executeQuery();
            int countSelect = 0;
            // COUNT(*) yields a single row, so the loop leaves countSelect at that count, or 0 if
            // no row came back.
            while (rs.next())
            {
                countSelect = rs.getInt(1);
            }
            // Si no hay mensajes para el locale elegido
            if (countSelect == 0)
            {
                // Se sustituye por el locale aplicable para evitar fallos por falta de mensaje.
                identificadorLocale = LocaleHelper.getIdentificadorLocale(LocaleHelper.getLocaleAplicable());
            }
            // The count query's statement and result set are released here because the same
            // variables are reassigned for the main query. The finally block only sees the last
            // references held.
            liberarPreparedStatement(ps);
            liberarResultSet(rs);

            // Bind order follows the placeholders: IDMEN, then LOCALE, then TPMEN when the type
            // filter was appended.
            ps = getPreparedStatement(conexion, select.toString());
            ps.setString(1, codigo);
            ps.setString(2, identificadorLocale);
            if (tipo != null)
            {
                ps.setString(3, tipo);
            }
            rs = ps.executeQuery();

            // If several rows match, the texts of the last row read are the ones kept.
            while (rs.next())
            {
                textos[0] = rs.getString(CAMPO_TEXTO_PRINCIPAL);
                textos[1] = rs.getString(CAMPO_TEXTO_ALTERNATIVO);
            }

            // Puede ser que se haya introducido un código de mensaje no existente, en cuyo
            // caso se devuelve null
            if (textos[0] == null)
            {
                // A row whose main text column is null is treated the same as no row at all, and
                // null is returned.
                mensaje = null;
            }
            else
            {
                // With only a main text the two-argument constructor is used. A message with both
                // texts gets the three-argument one.
                if (textos[0] != null && textos[1] == null)
                {
                    mensaje = new Mensaje(codigo, textos[0]);
                }
                else
                {
                    mensaje = new Mensaje(codigo, textos[0], textos[1]);
                }
            }
        }
        catch (SQLException sqlEx)
        {
            String[] atributos = {select.toString()};
            // The detail text records the statement, the three bound values and the data source,
            // so the failing lookup can be identified from the exception alone.
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <").append(select).append("> con los datos <").append(codigo).append(">, <").append(tipo).append(">").append(" y <").append(identificadorLocale).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", ESTA_CLASE, "buscarMensaje", sqlEx, info.toString());
        }
        finally
        {
            // These run on success and on failure. After a normal run they close the main query's
            // objects and the connection.
            liberarResultSet(rs);
            liberarPreparedStatement(ps);
            liberarConexion(conexion);
        }

        // Devolvemos el mensaje buscado de la base de datos
        return mensaje;
    }

    //----------------------------------------------
    /**
     * Busca un mensaje con el código especificado, usando el locale de la aplicación.
     * 
     * @param codigo El código del mensaje buscado
     * @return El mensaje con el código especificado, o <code>null</code> si no se encontró
     * @throws ExcepcionTecnicaBDR Si no se pudo buscar el mensaje en la base de datos
     */
    public Mensaje buscarMensaje(String codigo) throws ExcepcionTecnicaBDR
    {
        // Passing null for type and locale means no type filter and the application's applicable
        // locale.
        return buscarMensaje(codigo, null, null);
    }

    //----------------------------------------------
    /**
     * Busca un mensaje con el código y el tipo especificados, usando el locale de la aplicación.
     * 
     * @param codigo El código del mensaje buscado
     * @param tipo El tipo del mensaje buscado
     * @return El mensaje con el código y el tipo especificados, o <code>null</code> si no se encontró
     * @throws ExcepcionTecnicaBDR Si no se pudo buscar el mensaje en la base de datos
     */
    public Mensaje buscarMensaje(String codigo, String tipo) throws ExcepcionTecnicaBDR
    {
        // A null locale falls back to the applicable locale inside the three-argument search.
        return buscarMensaje(codigo, tipo, null);
    }

    //----------------------------------------------
}
