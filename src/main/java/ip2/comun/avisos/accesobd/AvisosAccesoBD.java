package ip2.comun.avisos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.listasdistribucion.accesobd.ListasDistribucionAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Acceso a la base de datos para avisos.
 * Este DAO gestiona la comunicaci&oacute;n con la base de datos para cualquier operaci&oacute;n relacionada con avisos de los
 * usuarios, operaciones de borrado, actualizaci&oacute;n, etc.
 */
public class AvisosAccesoBD extends DAOBD {

    /** Nombre de esta clase. */
    private static final String ESTA_CLASE =
            AvisosAccesoBD.class.getName();
    /** Constante para el tipo de comunicaci&oacute;n adicional que se ha decidido que no haya. */
    private static final String STR_SIN_COMUNICACION = "Sin comunicación adicional";
    /** Constante para el tipo de comunicaci&oacute;n adicional de advertencia por correo. */
    private static final String STR_ADVERTENCIA_POR_CORREO_ELECTRONICO = "Envío advertencia por correo electrónico";
    /** Constante para el tipo de comunicaci&oacute;n adicional de env&iacute;o del aviso por correo. */
    private static final String STR_ENVIO_AVISO_POR_CORREO_ELECTRONICO= "Envío aviso por correo electrónico";

    // Nombres de la tabla de Avisos y sus campos
    /** Nombre de la tabla de los avisos. */
    private static final String TABLA_AVISOS = "TBAVISOS";
    /** Nombre del campo de la tabla de los avisos con su identificador. */
    private static final String CAMPO_ID_AVISO = "IDAVISO";
    /** Nombre del campo de la tabla de los avisos con el asunto de los mismos. */
    private static final String CAMPO_ASUNTO = "ASUNTOAVISO";
    /** Nombre del campo de la tabla de los avisos con el detalle de los mismos. */
    private static final String CAMPO_DETALLE = "DETAVISO";
    /** Nombre del campo de la tabla de los avisos con la fecha l&iacute;mite de los mismos. */
    private static final String CAMPO_FEC_LIM_APARICION =
            "FECLIMAPAR";
    /** Nombre del campo de la tabla de los avisos con la fecha de creaci&oacute;n de los mismos. */
    private static final String CAMPO_FEC_CREACION = "FECCREACION";
    /** Nombre del campo de la tabla de los avisos con el tipo de comunicaci&oacute;n adicional de los mismos. */
    private static final String CAMPO_TIPO_COMUNICACION =
            "TPCOMUNICACION";

    // Nombres de la tabla que conecta los Avisos a los Usuarios y sus campos
    /** Nombre de la tabla con la relaci&oacute;n de los avisos a los usuarios. */
    private static final String TABLA_AVISOS_USUARIOS =
            "TBAVISOSUSU";
    /** Nombre del campo de la tabla de los avisos a usuarios con el identificador del usuario asociados a los avisos de esta tabla. */
    private static final String CAMPO_ID_USU = "IDUSU";
    /** Nombre del campo de la tabla de los avisos a usuarios con el estado del aviso asociados a los usuarios de esta tabla. */
    private static final String CAMPO_ESTADO = "ESTADO";
    /** Nombre del campo de la tabla de los avisos a usuarios con la fecha en la que se supone que se ley&oacute; el aviso correspondiente. */
    private static final String CAMPO_FEC_LECTURA_AVISO =
            "FECLECAVISO";
    /** Nombre del campo de la tabla de los avisos a usuarios en el que se deja un comentario adicional sobre el aviso. */
    private static final String CAMPO_COMENTARIO = "COMEN";

    // Nombres de la tabla de Usuarios y sus campos
    /** Nombre de la tabla de los usuarios. */
    private static final String TABLA_USUARIOS = "USRUSUARIOS";
    /** Nombre del campo de la tabla de los usuarios con el login correspondiente a cada usuario. */
    private static final String CAMPO_LOGIN = "LOGIN";
    /** Nombre del campo de la tabla de los usuarios con el nombre de usuario. */
    private static final String CAMPO_NOMUSU = "NOMUSU";
    /** Nombre del campo de la tabla de los usuarios con el correo electr&oacute;nico. */
    private static final String CAMPO_MAIL = "MAIL";

    // Prefijos de las sentencias select
    /** Sentencia SQL para obtener un aviso con un id determinado. */
    private static final String SENTENCIA_SELECT_AVISO =
            new StringBuffer().append("SELECT ").append(CAMPO_ID_AVISO).append(
                    ", ").append(CAMPO_ASUNTO).append(", ").append(
                    CAMPO_DETALLE).append(", ").append(CAMPO_FEC_LIM_APARICION).append(
                    ", ").append(CAMPO_TIPO_COMUNICACION).append(" FROM ").append(
                    TABLA_AVISOS).append(" WHERE ").append(CAMPO_ID_AVISO).append(
                    "=?").toString();
    /** Sentencia SQL para obtener un aviso que se ha asociado a un usuario determinado. */
    private static final String SENTENCIA_SELECT_AVISO_A_USUARIO =
            new StringBuffer().append("SELECT ").append(CAMPO_ID_AVISO).append(
                    ", ").append(CAMPO_ID_USU).append(" FROM ").append(TABLA_AVISOS_USUARIOS).append(
                    " WHERE ").append(CAMPO_ID_AVISO).append("=? AND ").append(
                    CAMPO_ID_USU).append("=?").toString();
    /**
     * Sentencia SQL para obtener los avisos de un usuario que se encuentran
     * en un estado determinado.
     */
    private static final String SENTENCIA_SELECT_AVISOS_USUARIO_SEGUN_ESTADO =
    new StringBuffer().append("SELECT ").append("AV.").append(CAMPO_ID_AVISO)
            .append(", ").append("AV.").append(CAMPO_ASUNTO).append(", ")
            .append("AV.").append(CAMPO_DETALLE).append(", ").append("AV.")
            .append(CAMPO_FEC_LIM_APARICION).append(", ").append("AV.")
            .append(CAMPO_FEC_CREACION).append(", ").append("AV.")
            .append(CAMPO_TIPO_COMUNICACION).append(", ").append("SU.")
            .append(CAMPO_ID_USU).append(", ").append("SU.")
            .append(CAMPO_ESTADO).append(", ").append("SU.")
            .append(CAMPO_FEC_LECTURA_AVISO).append(" FROM ")
            .append(TABLA_AVISOS).append(" AV, ").append(TABLA_AVISOS_USUARIOS)
            .append(" SU ").append(" WHERE ")
            .append("SU.").append(CAMPO_ID_AVISO).append("=AV.")
            .append(CAMPO_ID_AVISO).append(" AND ").append("SU.")
            .append(CAMPO_ID_USU).append("=? AND ").append("SU.")
            .append(CAMPO_ESTADO).append("=? ").toString();

    /** Sentencia SQL para obtener los usuarios asociados a un aviso determinado y con un estado concreto. */
    private static final String SENTENCIA_SELECT_USUARIOS_CON_AVISO_Y_ESTADO =
            new StringBuffer().append("SELECT ").append("US.").append(CAMPO_ID_USU).append(
                    ", ").append("US.").append(CAMPO_NOMUSU).append(", ").append(
                    "US.").append(CAMPO_LOGIN).append(", ").append("US." ).append(CAMPO_MAIL).append(
                    " FROM ").append(TABLA_USUARIOS).append(" US, ").append(
                    TABLA_AVISOS_USUARIOS).append(" SU ").append(" WHERE ").append(
                    "US.").append(CAMPO_ID_USU).append("=SU.").append(
                    CAMPO_ID_USU).append(" AND ").append("SU.").append(
                    CAMPO_ID_AVISO).append("=? AND ").append("SU.").append(
                    CAMPO_ESTADO).append("=?").toString();

    /** Sentencia SQL para obtener los avisos que ya se consideran obsoletos. */
    private static final String SENTENCIA_SELECT_AVISOS_OBSOLETOS =
            new StringBuffer().append("SELECT ").append(CAMPO_ID_AVISO).append(
                    ", ").append(CAMPO_ASUNTO).append(", ").append(
                    CAMPO_DETALLE).append(", ").append(CAMPO_FEC_LIM_APARICION).append(
                    ", ").append(CAMPO_TIPO_COMUNICACION).append(" FROM ").append(
                    TABLA_AVISOS).append(" WHERE ").append(CAMPO_FEC_LIM_APARICION).append(
                    "<? ").toString();

    // Prefijos de las sentencias insert
    /**
     * Sentencia SQL para insertar un aviso con los par&aacute;metros pasados.
     */
    private static final String SENTENCIA_INSERT_AVISO =
            new StringBuffer().append("INSERT INTO ").append(TABLA_AVISOS).append(
            " (").append(CAMPO_ID_AVISO).append(", ").append(CAMPO_ASUNTO).append(
            ", ").append(CAMPO_DETALLE).append(", ").append(CAMPO_FEC_LIM_APARICION).append(
            ", ").append(CAMPO_FEC_CREACION).append(", ").append(CAMPO_TIPO_COMUNICACION).append(
            ") VALUES ").append(" (?, ?, ?, ?, sysdate, ?) ").toString();
    /** Sentencia SQL para insertar un aviso al ID del usuario proporcionado. */
    private static final String SENTENCIA_INSERT_AVISOS_USUARIOS =
    new StringBuffer().append("INSERT INTO ").append(TABLA_AVISOS_USUARIOS)
            .append(" (").append(CAMPO_ID_AVISO).append(", ").append(CAMPO_ID_USU).append(
                    ", ").append(CAMPO_ESTADO).append(") VALUES ").append(
                    " (?, ?, '").append("No efectuado").append(
                    "') ").toString();

    // Prefijos de las sentencias update
    /**
     * Sentencia SQL para actualizar el estado de todos los avisos asociados a
     * un usuario en concreto y a&ntilde;adir la fecha de lectura de los mismos
     * con la fecha actual.
     */
    private static final String SENTENCIA_UPDATE_ESTADO_AVISOS_CON_SYSDATE =
            new StringBuffer().append("UPDATE ").append(TABLA_AVISOS_USUARIOS).append(
                    " SET ").append(CAMPO_ESTADO).append("=?,").append(
                    CAMPO_FEC_LECTURA_AVISO).append("=SYSDATE").append(
                    " WHERE ").append(CAMPO_ID_USU).append("=? ").append(
                    " AND ").append(CAMPO_ESTADO).append("='").append(
                    "No efectuado").append("'").toString();

    /**
     * Sentencia SQL para actualizar el estado de todos los avisos asociados a
     * un usuario en concreto.
     */
    private static final String SENTENCIA_UPDATE_ESTADO_AVISOS =
            new StringBuffer().append("UPDATE ").append(TABLA_AVISOS_USUARIOS).append(
                    " SET ").append(CAMPO_ESTADO).append("=?").append(
                    " WHERE ").append(CAMPO_ID_USU).append("=? ").append(
                    " AND ").append(CAMPO_ESTADO).append("='").append(
                    "No efectuado").append("'").toString();

    /**
     * Sentencia SQL para actualizar el estado de todos los avisos obsoletos.
     */
    private static final String SENTENCIA_UPDATE_AVISOS_OBSOLETOS =
            new StringBuffer().append("UPDATE ").append(TABLA_AVISOS_USUARIOS).append(
                    " SET ").append(CAMPO_ESTADO).append("=?").append(
                    " WHERE ").append(CAMPO_ESTADO).append("= '").append(
                    "No efectuado").append("' AND ").append(
                    CAMPO_ID_AVISO).append(" IN (").append("SELECT ").append(
                    "AV.").append(CAMPO_ID_AVISO).append(" FROM ").append(
                    TABLA_AVISOS).append(" AV,").append(
                    TABLA_AVISOS_USUARIOS).append(" AU").append(" WHERE ")
                    .append("AV.").append(CAMPO_ID_AVISO).append("=AU.").append(
                            CAMPO_ID_AVISO).append(" AND ").append("AV.").append(
                            CAMPO_FEC_LIM_APARICION).append("<? AND ").append(
                            "AU.").append(CAMPO_ESTADO).append("='").append(
                            "No efectuado").append("'").append(")").toString();

    /**
     * Sentencia UPDATE que regenera un aviso que se env&iacute;a por
     * notificaciones de FRACC para un usuario determinado. Adem&aacute;s,
     * guarda en el comentario un registro del estado anterior del aviso.
     */
    private static final String SENTENCIA_UPDATE_REGENERAR_AVISO_NOTIF =
            new StringBuffer().append("UPDATE ").append(TABLA_AVISOS_USUARIOS).append(" SET ")
            // ESTADO= 'No efectuado'
            .append(CAMPO_ESTADO).append("= '").append("No efectuado").append("', ")
            // FECLECAVISO= NULL
            .append(CAMPO_FEC_LECTURA_AVISO).append("= NULL, ")
            // COMEN se rellena con una subconsulta que describe la regeneración
            // y los datos previos del aviso (estado, fecha de lectura y comentario).
            .append(CAMPO_COMENTARIO).append("= (")
            .append("SELECT ")
            .append("'Aviso regenerado por servicio de notificaciones de FRACC con fecha ' || SYSDATE || ")
            .append("'. El aviso a este usuario tenía los siguientes datos. ")
            .append("ESTADO").append(" = ' || ").append(CAMPO_ESTADO).append(" || ")
            .append("DECODE(").append(CAMPO_FEC_LECTURA_AVISO).append(", NULL, '', ', ").append(CAMPO_FEC_LECTURA_AVISO).append(" = ' || ").append(CAMPO_FEC_LECTURA_AVISO).append(") ||  ")
            .append("DECODE(").append(CAMPO_COMENTARIO).append(", NULL, '', ', ").append(CAMPO_COMENTARIO).append(" = [' || ").append(CAMPO_COMENTARIO).append(" || ']') || ")
            // Final
            .append("'. '")
            .append(" FROM ").append(TABLA_AVISOS_USUARIOS).append(" WHERE ").append(CAMPO_ID_AVISO).append("=? AND ").append(CAMPO_ID_USU).append("=? )")
            .append(" WHERE ").append(CAMPO_ID_AVISO).append("=? AND ").append(CAMPO_ID_USU).append("=?").toString();

    /**
     * Sentencia UPDATE que regenera un aviso para un usuario determinado,
     * guardando el comentario proporcionado.
     */
    private static final String SENTENCIA_UPDATE_REGENERAR_AVISO_USU =
            new StringBuffer().append("UPDATE ").append(TABLA_AVISOS_USUARIOS).append(" SET ")
            // ESTADO= 'No efectuado'
            .append(CAMPO_ESTADO).append("= '").append("No efectuado")
            .append("', ")
            // FECLECAVISO= NULL
            .append(CAMPO_FEC_LECTURA_AVISO).append("= NULL, ")
            // COMEN= comentario proporcionado
            .append(CAMPO_COMENTARIO).append("=?")
            .append(" WHERE ").append(CAMPO_ID_AVISO).append("=? AND ").append(CAMPO_ID_USU).append("=?").toString();

    // Prefijos de las sentencias delete
    /** Sentencia SQL para borrar un aviso con el ID proporcionado. */
    private static final String SENTENCIA_DELETE_AVISO =
            new StringBuffer().append("DELETE FROM ").append(TABLA_AVISOS).append(" WHERE ").append(
                    CAMPO_ID_AVISO).append("=? ").toString();
    /** Sentencia SQL para borrar los avisos con el ID proporcionado en la tabla de avisos a usuarios. */
    private static final String SENTENCIA_DELETE_AVISO_A_USUARIOS =
            new StringBuffer().append("DELETE FROM ").append(TABLA_AVISOS_USUARIOS).append(" WHERE ").append(
                    CAMPO_ID_AVISO).append("=? ").toString();
    /** Sentencia SQL para borrar el aviso con el ID proporcionado al usuario cuyo ID se pasa por par&aacute;metro. */
    private static final String SENTENCIA_DELETE_AVISO_A_UN_USUARIO =
            new StringBuffer().append("DELETE FROM ").append(TABLA_AVISOS_USUARIOS).append(" WHERE ").append(
                    CAMPO_ID_AVISO).append("=? AND ").append(CAMPO_ID_USU).append("=? ").toString();

    /**
     * Constructor sin par&aacute;metros.
     *
     * @throws ExcepcionTecnicaJNDI Si se produce una excepcion JNDI.
     * @throws ExcepcionTecnicaAccesoRecursos Si se produce un error al
     * obtener el DataSource del Servicio de Nombres del sistema.
     */
    public AvisosAccesoBD() throws ExcepcionTecnicaJNDI,
            ExcepcionTecnicaAccesoRecursos {
        // The superclass constructor can fail with either declared exception, so building this DAO
        // can fail before any query runs.
        super();
    }

    /**
     * C&oacute;digo para borrar un aviso. En particular hay que borrar todas
     * las relaciones en la tabla de avisos a usuarios del aviso pasado.
     *
     * @param idAviso Identificador del aviso a borrar.
     * @return El n&uacute;mero de avisos a usuarios que hemos borrado.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepcion relacionada
     * con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepcion en el uso
     * de JNDI.
     */
    public int borrarAviso(String idAviso) throws ExcepcionTecnicaBDR,
            ExcepcionTecnicaJNDI {
        int resultado;
        iniciarTransaccionLocal();
        Connection conex = getConexion();

        try {
            // An unknown id is rejected before anything is deleted. This throw happens inside the
            // try, so it also passes through the catch and its rollback.
            if (!existeAviso(idAviso)) {
                String[] atribs = { idAviso };
                Object[] args = { idAviso };
                throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.000",
                        atribs, ESTA_CLASE, "borrarAviso()",
                        args, "No se pudo borrar el aviso porque no existe.");
            }
            // Link rows are deleted before the aviso row, so no TBAVISOSUSU row is left naming an
            // aviso that is gone. Both deletes use conex, so the commit or rollback below covers
            // both. The value returned counts the user links removed, not aviso rows; an aviso
            // with no links returns 0.
            resultado = borrarAvisosAUsuarios(idAviso, conex);
            borrarAviso(idAviso, conex);
            commitTransaccionLocal();
        } catch (ExcepcionTecnicaBDR etBDR) {
            rollbackTransaccionLocal();
            throw etBDR;
        } finally {
            liberarConexion(conex);
        }
        return resultado;
    }

    /**
     * Asigna un aviso a una serie de usuarios. Si el aviso no existe en la
     * base de datos, se crea. Se comprueba que los usuarios existan en la base
     * de datos y que el aviso no se haya asignado con anterioridad a ellos.
     * Los usuarios pueden proporcionarse como identificadores <code>Long</code>
     * o como objetos <code>Usuario</code>.
     * Se crea o no el aviso para la serie completa de usuarios a los que se quiere enviar.
     *
     * @param aviso Aviso a crear en la base de datos.
     * @param usuarios Colecci&oacute;n de usuarios para los que se quiere crear el aviso.
     * @return Lista con los usuarios que se han avisado correctamente. Estar&aacute; vac&iacute;a
     * si ya estaba enviado el aviso para todos los usuarios que se solicitaron. No ser&aacute;
     * <code>null</code>.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepcion relacionada
     * con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepcion en el uso
     * de JNDI.
     * @throws ExcepcionTecnicaAccesoRecursos Si se produce un error al obtener
     * el DataSource del Servicio de Nombres del sistema.
     */
    public Collection crearAvisoAUsuarios(Aviso aviso, Collection usuarios)
            throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos,
            ExcepcionTecnicaJNDI {
        long idUsuario;

        Object[] args = { aviso, usuarios };
        String[] atribs;
        ArrayList usuariosAvisados = new ArrayList();

        iniciarTransaccionLocal();
        Connection conex = getConexion();
        try {
            // If the id already exists, the stored aviso is kept and the subject, detail, deadline
            // and type of the passed aviso are ignored.
            if (!existeAviso(aviso.getIdentificador())) {
                crearAviso(aviso, conex);
            }
            for (Iterator it = usuarios.iterator(); it.hasNext();) {
                // The id is reset for each element. An element that is neither Long nor Usuario
                // keeps Long.MIN_VALUE and is checked as that id.
                idUsuario = Long.MIN_VALUE;
                Object usuario = it.next();
                if (usuario instanceof Long) {
                    idUsuario = ((Long) usuario).longValue();
                } else if (usuario instanceof Usuario) {
                    idUsuario = ((Usuario) usuario).getIdentificador();
                }
                // One unknown user aborts the whole call. The exception is caught below, and the
                // rollback undoes the aviso creation and the links already inserted for earlier
                // users.
                if (!existeUsuario(idUsuario)) {
                    atribs = new String[] { new Long(idUsuario).toString() };
                    throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.001",
                            atribs, ESTA_CLASE,
                            "crearAvisoAUsuarios()", args,
                            "Alguno de los usuarios proporcionados no existe en la base de datos.");
                }
                // Si este aviso ya estaba creado para el usuario no hay que
                // volver a crearlo. La colección que devuelva este método indicará
                // aquellos usuarios para los que se ha generado el aviso.
                if (!existeAvisoAUsuario(aviso.getIdentificador(), idUsuario)) {
                    insertarAvisosAUsuarios(aviso.getIdentificador(),
                            idUsuario, conex);
                    // The list holds each element exactly as given, Long or Usuario. Users that
                    // already had the link are skipped without error. So an empty result means
                    // every user was already linked, or usuarios was empty; in the empty case the
                    // aviso is still created if it was missing.
                    usuariosAvisados.add(usuario);
                }
            }
            commitTransaccionLocal();
        } catch (ExcepcionTecnicaBDR etBDR) {
            rollbackTransaccionLocal();
            throw etBDR;
        } finally {
            liberarConexion(conex);
        }
        return usuariosAvisados;
    }

    /**
     * Devuelve los avisos relativos a un usuario concreto seg&uacute;n el
     * estado pedido. No se devuelve nunca <code>null</code>.
     *
     * @param idUsuario Identificador del usuario.
     * @param estado Cadena con el estado deseado.
     * @return Colecci&oacute;n de avisos.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos,
     * como por ejemplo que el usuario no exista.
     */
    public Collection<Aviso> getAvisosUsuarioSegunEstado(long idUsuario, String estado)
            throws ExcepcionTecnicaBDR {

        ArrayList<Aviso> listaAvisos = new ArrayList<>();
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;

        try {
            // An unknown user throws, while a known user with no matching avisos gets an empty
            // list. estado is compared with '=', so it must match the stored text.
            if (!existeUsuario(idUsuario)) {
                String[] atribs = { new Long(idUsuario).toString() };
                Object[] args = { new Long(idUsuario), estado };
                throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.001",
                        atribs, ESTA_CLASE,
                        "getAvisosUsuarioSegunEstado()",
                        args, "Alguno de los usuarios proporcionados no existe en la base de datos.");
            }

            conexion = getConexion();
            sentencia = getPreparedStatement(conexion,
                    SENTENCIA_SELECT_AVISOS_USUARIO_SEGUN_ESTADO);
            sentencia.setLong(1, new Long(idUsuario).longValue());
            sentencia.setString(2, estado);
            resultado = sentencia.executeQuery();
            // TPCOMUNICACION is converted for each row. One unknown value throws SQLException,
            // which is wrapped below, so the whole list fails instead of skipping that row.
            while (resultado.next()) {
                // Recordar que el orden de los resultados de la consulta es:
                // AV.CAMPO_ID_AVISO, AV.CAMPO_ASUNTO, AV.CAMPO_DETALLE,
                // AV.CAMPO_FEC_LIM_APARICION, AV.CAMPO_FEC_CREACION,
                // AV.CAMPO_TIPO_COMUNICACION, SU.CAMPO_ID_USU, SU.CAMPO_ESTADO,
                // SU.CAMPO_FEC_LECTURA_AVISO
                if (resultado.getTimestamp("FECLIMAPAR") != null) {
                    // A NULL FECLIMAPAR selects the constructor without a deadline. Columns are
                    // read by name, so reordering the SELECT does not affect this. FECCREACION,
                    // IDUSU, ESTADO and FECLECAVISO are selected but not put into the Aviso.
                    listaAvisos.add(new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            resultado.getTimestamp("FECLIMAPAR"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION"))));
                } else {
                    listaAvisos.add(new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION"))));
                }
            } // while (resultado...
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_SELECT_AVISOS_USUARIO_SEGUN_ESTADO };
            Object[] args = { new Long(idUsuario), estado };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_AVISOS_USUARIO_SEGUN_ESTADO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "getAvisosUsuarioSegunEstado()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }

        return listaAvisos;
    }

    /**
     * Obtiene los usuarios a los que se ha enviado un aviso, conservados en la base de
     * datos, y que tienen un estado dado en cuanto a la lectura del mismo. No se
     * devuelve nunca <code>null</code>.
     *
     * @param idAviso Identificador del aviso.
     * @param estado Cadena con el estado deseado.
     * @return Colección de usuarios.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepción relacionada
     * con la base de datos o con la consistencia de los datos, como por ejemplo
     * que no exista el aviso correspondiente.
     */
    public Collection getUsuariosSegunEstadoAviso(String idAviso,
            String estado) throws ExcepcionTecnicaBDR {

        ArrayList listaUsuarios = new ArrayList();
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        String[] atribs;
        Object[] args;
        StringBuffer info;

        try {
            // An unknown aviso throws, while a known aviso with no users in that state gives an
            // empty list.
            if (!existeAviso(idAviso)) {
                atribs = new String[]{idAviso};
                args = new Object[]{idAviso, estado};
                throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.000", atribs, ESTA_CLASE,
                            "getUsuariosSegunEstadoAviso()",
                            args, "No existe el aviso");
            }
            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_USUARIOS_CON_AVISO_Y_ESTADO);
            sentencia.setString(1, idAviso);
            sentencia.setString(2, estado);
            resultado = sentencia.executeQuery();
            while (resultado.next()) {
                // Columns are read by name. The Usuario constructor takes id, login, name and mail
                // in that order, which differs from the SELECT order.
                listaUsuarios.add(new Usuario(new Long(resultado.getLong("IDUSU")).longValue(),
                        resultado.getString("LOGIN"),
                        resultado.getString("NOMUSU"),
                        resultado.getString("MAIL"))
                        );
            }
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_SELECT_USUARIOS_CON_AVISO_Y_ESTADO };
            args = new Object[] { idAviso, estado };
            info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_USUARIOS_CON_AVISO_Y_ESTADO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "getUsuariosSegunEstadoAviso()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return listaUsuarios;
    }

    /**
     * Establece el estado indicado para todos los avisos en estado
     * "No efectuado" asociados a un usuario en concreto. En el caso del
     * estado "Efectuado" se establece adem&aacute;s la fecha de lectura del
     * aviso con la fecha actual.
     *
     * @param idUsuario Identificador del usuario asociado con los avisos.
     * @param estado Nuevo estado de los avisos asociados al usuario
     * indicado.
     * @return Cantidad de avisos que se han actualizado. Si el usuario no tiene
     * avisos devuelve 0.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos,
     * como por ejemplo que el usuario no exista.
     */
    public int setEstadoAvisosUsuario(long idUsuario, String estado)
            throws ExcepcionTecnicaBDR {

        Connection conexion = null;
        PreparedStatement sentencia = null;
        // Starts as "" so the catch block always has a statement text to report.
        String strSentencia = "";
        int resultado;

        try {
            if (!existeUsuario(idUsuario)) {
                String[] atribs = { new Long(idUsuario).toString() };
                Object[] args = { new Long(idUsuario), estado };
                throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.001",
                        atribs, ESTA_CLASE,
                        "setEstadoAvisosUsuario()", args,
                        "No existe el usuario.");
            }

            conexion = getConexion();
            // The comparison ignores case, so "EFECTUADO" or "efectuado" also chooses the
            // statement that stamps FECLECAVISO with the database SYSDATE. ESTADO stores the text
            // exactly as passed. estado must not be null. Both statements change only rows still
            // 'No efectuado', so a row already read keeps its first read date. A second call for
            // the same user with a state other than 'No efectuado' returns 0.
            if (estado.compareToIgnoreCase("Efectuado") == 0) {
                strSentencia = SENTENCIA_UPDATE_ESTADO_AVISOS_CON_SYSDATE;
            } else {
                strSentencia = SENTENCIA_UPDATE_ESTADO_AVISOS;
            }
            sentencia = getPreparedStatement(conexion, strSentencia);
            sentencia.setString(1, estado);
            sentencia.setLong(2, new Long(idUsuario).longValue());
            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { strSentencia };
            Object[] args = { new Long(idUsuario), estado };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(strSentencia).append("> en la base de datos accedida desde el datasource ")
                    .append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "setEstadoAvisosUsuario()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return resultado;
    }

    /**
     * Marca como obsoletos los avisos cuya fecha de caducidad haya expirado. En
     * particular un aviso a un usuario se marca como obsoleto si su fecha
     * l&iacute;mite de aparici&oacute;n es anterior a la fecha pedida y su
     * estado era "No efectuado".
     *
     * @param fecha Fecha a partir de la cual un aviso se considerar&aacute;
     * obsoleto.
     * @return Colecci&oacute;n de avisos cuya fecha l&iacute;mite es anterior
     * a la fecha pedida.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     */
    public Collection marcarAvisosObsoletos(Date fecha)
            throws ExcepcionTecnicaBDR {

        Connection conexion = null;
        PreparedStatement sentencia = null;
        Collection avisos = null;

        try {
            // The list is read before the update and is chosen only by deadline: every aviso whose
            // FECLIMAPAR is strictly before fecha. It can therefore include avisos whose user rows
            // were already read or already obsolete. NULL < ? is never true, so avisos without a
            // deadline never become obsolete, and a deadline equal to fecha does not count. The
            // select and the update use separate connections, and no local transaction is opened
            // here.
            avisos = getAvisosObsoletos(fecha);

            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_AVISOS_OBSOLETOS);
            // Parameter 1 is the new state and 2 is the cutoff. Only rows still 'No efectuado' of
            // avisos dated before the cutoff change. Example: fecha 10:00, an aviso due 09:59 with
            // one row 'No efectuado' and one 'Efectuado': the first becomes 'Obsoleto', the second
            // is untouched, and the aviso is returned once. The update count is discarded.
            sentencia.setString(1, "Obsoleto");
            sentencia.setTimestamp(2, new java.sql.Timestamp(fecha.getTime()));
            sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_UPDATE_AVISOS_OBSOLETOS };
            Object[] args = { fecha };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_UPDATE_AVISOS_OBSOLETOS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "marcarAvisosObsoletos()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }

        return avisos;
    }

    /**
     * Obtiene un aviso con el identificador indicado.
     *
     * @param idAviso Identificador del aviso.
     * @return Objeto <code>Aviso</code> con los datos del buscado o nulo si no
     * existe.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * Por ejemplo, si se encuentran tipos de comunicaci&oacute;n no permitidos
     * por el componente de avisos.
     */
    public Aviso getAviso(String idAviso) throws ExcepcionTecnicaBDR {
        Aviso aviso = null;
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;

        try {
            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_AVISO);
            sentencia.setString(1, idAviso);
            resultado = sentencia.executeQuery();
            // No row leaves aviso null. If several rows came back, each overwrites the previous
            // one and the last wins. An unknown TPCOMUNICACION fails the call with the wrapped
            // FRACC.DAO.TEC.017.
            while (resultado.next()) {
                if (resultado.getTimestamp("FECLIMAPAR") != null) {
                    aviso = new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            resultado.getTimestamp("FECLIMAPAR"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION")));
                } else {
                    aviso = new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION")));
                }
            }
        } catch (SQLException sqlEx) {
            String[] atribs = { SENTENCIA_SELECT_AVISO };
            Object[] args = { idAviso };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_AVISO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getAviso()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return aviso;
    }

    /**
     * M&eacute;todo para borrar un aviso.
     *
     * @param idAviso Identificador del aviso a borrar.
     * @param conexion Conexi&oacute;n abierta a la base de datos.
     *
     * @return El n&uacute;mero de avisos que hemos borrado.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    public int borrarAviso(String idAviso, Connection conexion)
            throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {

        PreparedStatement sentencia = null;
        int resultado;

        // The caller owns conexion and its transaction; only the statement is closed here. Only
        // the aviso row is removed. Run borrarAvisosAUsuarios first on the same connection so no
        // link row is left behind. An id with no row returns 0.
        try {
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_AVISO);
            sentencia.setString(1, idAviso);
            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_DELETE_AVISO };
            Object[] args = { idAviso, conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_AVISO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarAviso()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
        }
        return resultado;
    }

    /**
     * M&eacute;todo para borrar todos los avisos de la base de datos asociados
     * al aviso con el identificador que recibamos.
     *
     * @param idAviso Identificador del aviso a borrar a los usuarios.
     * @param conexion Conexi&oacute;n abierta a la base de datos.
     *
     * @return El n&uacute;mero de avisos que hemos borrado.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    public int borrarAvisosAUsuarios(String idAviso, Connection conexion)
            throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {

        PreparedStatement sentencia = null;
        int resultado;

        // Uses the caller's connection and does not commit. Returns the number of link rows
        // removed for this aviso, 0 if there were none.
        try {
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_AVISO_A_USUARIOS);
            sentencia.setString(1, idAviso);
            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_DELETE_AVISO_A_USUARIOS };
            Object[] args = { idAviso, conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_AVISO_A_USUARIOS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarAvisosAUsuarios()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
        }
        return resultado;
    }

    /**
     * M&eacute;todo para borrar el aviso con el identificador que recibamos
     * a cada uno de los usuarios indicados.
     *
     * @param idAviso Identificador del aviso a borrar a los usuarios.
     * @param usuarios Colección de usuarios para los que se quiere borrar el aviso.
     * @param conexion Conexi&oacute;n abierta a la base de datos.
     *
     * @return El n&uacute;mero de registros borrados por la &uacute;ltima
     * sentencia ejecutada, o 0 si no hay usuarios.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    public int borrarAvisosAAlgunosUsuarios(String idAviso, Collection usuarios,
            Connection conexion) throws ExcepcionTecnicaBDR,
            ExcepcionTecnicaJNDI {

        int resultado = 0;
        PreparedStatement sentencia = null;

        try {
            // The statement is prepared once and rebound for each user. Every element must be a
            // Usuario, because of the cast. resultado is overwritten on each pass, so only the
            // last delete's count is returned. Example: three users, where the first two had the
            // link and the last did not, returns 0. An empty collection executes nothing and
            // returns 0.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_AVISO_A_UN_USUARIO);
            for (Iterator it = usuarios.iterator(); it.hasNext();) {
                sentencia.setString(1, idAviso);
                sentencia.setLong(2, ((Usuario) it.next()).getIdentificador());
                resultado= sentencia.executeUpdate();
            }
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_DELETE_AVISO_A_UN_USUARIO };
            Object[] args = { idAviso, conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_AVISO_A_UN_USUARIO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarAvisosAAlgunosUsuarios()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
        }
        return resultado;
    }

    /**
     * Inserta el aviso pasado.
     *
     * @param aviso Aviso que se desea crear en la base de datos.
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    public void crearAviso(Aviso aviso) throws ExcepcionTecnicaBDR,
            ExcepcionTecnicaJNDI {

        // No existence check is made and no local transaction is opened; the insert runs on a
        // connection of its own.
        Connection conexion = getConexion();
        try {
            crearAviso(aviso, conexion);
        } finally {
            liberarConexion(conexion);
        }
    }

    /**
     * Consulta si un aviso ya se ha asignado a un usuario en concreto.
     *
     * @param idAviso Identificador del aviso del que se quiere comprobar si se
     * ha asignado al usuario pedido.
     * @param idUsuario Identificador del usuario relacionado con
     * el aviso que se quiere consultar.
     *
     * @return true si el aviso existe y se encuentra relacionado con el
     * usuario solicitado (un aviso puede existir y no estar asignado a ningún usuario,
     * por ejemplo si se han borrado todas las referencias de éste en la tabla de avisos a
     * usuarios). En caso de no existir el aviso y el usuario o uno de los dos únicamente
     * se devolverá false.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepción técnica.
     */
    public boolean existeAvisoAUsuario(String idAviso, long idUsuario)
            throws ExcepcionTecnicaBDR {

        boolean existeAvisoAUsuario = false;
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;

        try {
            // Only TBAVISOSUSU is queried, so true does not show that the aviso row itself still
            // exists. Any matching row is enough; the loop just reads through all of them.
            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_AVISO_A_USUARIO);
            sentencia.setString(1, idAviso);
            sentencia.setLong(2, new Long(idUsuario).longValue());
            resultado = sentencia.executeQuery();
            while (resultado.next()) {
                existeAvisoAUsuario = true;
            }
        } catch (SQLException sqlEx) {
            String[] atribs = { SENTENCIA_SELECT_AVISO_A_USUARIO };
            Object[] args = { idAviso };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_AVISO_A_USUARIO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "existeAvisoAUsuario()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return existeAvisoAUsuario;
    }

    /**
     * M&eacute;todo para regenerar un aviso de notificación de un usuario.
     * Deja el aviso en estado "No efectuado", sin fecha de lectura, y guarda
     * en el comentario los datos que ten&iacute;a previamente.
     * @param idAviso Identificador del aviso que hay que regenerar.
     * @param idUsuario Identificador del usuario para el que hay que regenerar el aviso.
     * @return Número de registros modificados en BD.
     * @throws ExcepcionTecnicaBDR Si se produce un error.
     */
    public int regenerarAvisoNotificacionUsuario(String idAviso, long idUsuario) throws ExcepcionTecnicaBDR {

        Connection conexion = null;
        PreparedStatement sentencia = null;
        int resultado;

        try {
            // Neither the aviso nor the user is checked here. When no link row matches, nothing is
            // updated and the result is 0. The row always ends as 'No efectuado' with no read
            // date, whatever state it had before.
            conexion = getConexion();
            // The subquery reads the same row that is being updated, and its expressions see the
            // values from before this SET. So COMEN records the previous ESTADO, FECLECAVISO and
            // COMEN. DECODE leaves out the read-date part or the comment part when that column is
            // NULL. Example: a row with ESTADO 'Efectuado', no read date and COMEN 'x' gets "Aviso
            // regenerado por servicio de notificaciones de FRACC con fecha <SYSDATE>. El aviso a
            // este usuario tenía los siguientes datos. ESTADO = Efectuado, COMEN = [x]. ". SYSDATE
            // and FECLECAVISO become text in the session's date format. Each regeneration wraps
            // the earlier comment in brackets, so repeated calls nest the history.
            sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_REGENERAR_AVISO_NOTIF);
            // Parámetros de la subconsulta que genera el comentario.
            sentencia.setString(1, idAviso);
            // Placeholders are numbered in the order they appear in the SQL text. The subquery's
            // pair comes first, so 1-2 feed the comment and 3-4 pick the row to update. Both pairs
            // must name the same aviso and user, or the comment would describe a different row.
            sentencia.setLong(2, new Long(idUsuario).longValue());
            // Parámetros de búsqueda del aviso a actualizar.
            sentencia.setString(3, idAviso);
            sentencia.setLong(4, new Long(idUsuario).longValue());
            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_UPDATE_REGENERAR_AVISO_NOTIF };
            Object[] args = { idAviso, new Long(idUsuario) };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_UPDATE_REGENERAR_AVISO_NOTIF).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "regenerarAvisoNotificacionUsuario()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return resultado;
    }

    /**
     * M&eacute;todo para regenerar cualquier aviso de un usuario, guardando
     * el comentario indicado.
     * @param idAviso Identificador del aviso que hay que regenerar.
     * @param idUsuario Identificador del usuario para el que hay que regenerar el aviso.
     * @param comentario Comentario que se guarda en la base de datos de la regeneración
     * del aviso.
     * @return Número de registros modificados en BD.
     * @throws ExcepcionTecnicaBDR Si se produce una excepción técnica de tipo BDR.
     */
    public int regenerarAvisoAUsuario(String idAviso, long idUsuario, String comentario) throws ExcepcionTecnicaBDR {
        // atribs and args are built once and shared by both throws. Only the user is checked. An
        // unknown aviso, or a user without this link, updates nothing and returns 0.
        String[] atribs = { new Long(idUsuario).toString() };
        Object[] args = { idAviso, new Long(idUsuario), comentario };
        String metodo = "regenerarAvisoAUsuario()";

        Connection conexion = null;
        PreparedStatement sentencia = null;
        int resultado;

        try {
            if (!existeUsuario(idUsuario)) {
                throw new ExcepcionTecnicaBDR("FRACC.AVI.TEC.001", atribs,
                        ESTA_CLASE, metodo, args,
                        "El usuario proporcionado (" + idUsuario +
                        ") no existe en la base de datos.");
            }

            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_REGENERAR_AVISO_USU);
            // Parameter 1 is the new COMEN in the SET clause; 2 and 3 choose the row. The previous
            // comment is replaced, not kept, unlike regenerarAvisoNotificacionUsuario.
            sentencia.setString(1, comentario);
            sentencia.setString(2, idAviso);
            sentencia.setLong(3, new Long(idUsuario).longValue());

            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_UPDATE_REGENERAR_AVISO_USU };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_UPDATE_REGENERAR_AVISO_USU).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos,
                    ESTA_CLASE, metodo, args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }

        return resultado;
    }

    // Métodos que aceptan una conexión preexistente
    /**
     * M&eacute;todo para crear un aviso en la base de datos.
     *
     * @param aviso Aviso que se desea crear en la base de datos.
     * @param conexion Conexi&oacute;n abierta a la base de datos.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    private void crearAviso(Aviso aviso, Connection conexion)
            throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {

        PreparedStatement sentencia = null;

        try {
            // FECCREACION is not taken from aviso; the INSERT fills it with the database's
            // SYSDATE.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_AVISO);
            // CAMPO_ID_AVISO, CAMPO_ASUNTO, CAMPO_DETALLE,
            // CAMPO_FEC_LIM_APARICION, CAMPO_TIPO_COMUNICACION
            sentencia.setString(1, aviso.getIdentificador());
            sentencia.setString(2, aviso.getAsunto());
            sentencia.setString(3, aviso.getDetalle());
            // A missing deadline is stored as SQL NULL. Such an aviso is never selected as
            // obsolete and is read back with the constructor that has no deadline.
            if (aviso.getFechaLimiteAparicion() == null) {
                sentencia.setNull(4, java.sql.Types.DATE);
            } else {
                sentencia.setTimestamp(4, new java.sql.Timestamp(aviso.getFechaLimiteAparicion().getTime()));
            }
            // An invalid type throws IllegalArgumentException here, before executeUpdate. It is
            // not an SQLException, so the catch below does not wrap it.
            sentencia.setString(5, getTipoComunicacionFromJava(aviso.getTipoComunicacion()));
            sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_INSERT_AVISO };
            Object[] args = { aviso, conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_AVISO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "crearAviso()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
        }
    }

    /**
     * M&eacute;todo para relacionar los avisos con los usuarios.
     *
     * @param idAviso C&oacute;digo del aviso que se desea asignar al usuario.
     * @param idUsuario Identificador del usuario al cual se desea asignar el
     * aviso.
     * @param conexion Conexi&oacute;n abierta a la base de datos.
     *
     * @return El n&uacute;mero de avisos a usuarios.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     * @throws ExcepcionTecnicaJNDI Si se produce alguna excepci&oacute;n en
     * el uso de JNDI.
     */
    private int insertarAvisosAUsuarios(String idAviso, long idUsuario,
            Connection conexion) throws ExcepcionTecnicaBDR,
            ExcepcionTecnicaJNDI {

        PreparedStatement sentencia = null;
        int resultado;

        try {
            // A new link always starts as 'No efectuado'. The update statements match that same
            // literal, so it must stay identical in all of them. FECLECAVISO and COMEN are not set
            // by the insert. No duplicate check is made here; crearAvisoAUsuarios checks
            // existeAvisoAUsuario before calling. Returns the rows inserted, 1 on success.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_AVISOS_USUARIOS);
            sentencia.setString(1, idAviso);
            sentencia.setLong(2, new Long(idUsuario).longValue());
            resultado = sentencia.executeUpdate();
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_INSERT_AVISOS_USUARIOS };
            Object[] args = { idAviso, new Long(idUsuario), conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_AVISOS_USUARIOS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "insertarAvisosAUsuarios()", args, sqlEx, info.toString());
        } finally {
            liberarPreparedStatement(sentencia);
        }
        return resultado;
    }

    // Métodos "auxiliares"
    /**
     * M&eacute;todo para consultar la existencia de un aviso en la base de
     * datos.
     *
     * @param idAviso C&oacute;digo del aviso.
     *
     * @return {@code true} si exist&iacute;a y {@code false} si no ha
     * existido.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     */
    private boolean existeAviso(String idAviso) throws ExcepcionTecnicaBDR {

        boolean existeAviso = false;
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;

        try {
            conexion = getConexion();
            // Reuses the single-aviso SELECT, but only whether a row exists matters.
            // TPCOMUNICACION is not converted, so an aviso with an unknown type still counts as
            // existing.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_AVISO);
            sentencia.setString(1, idAviso);
            resultado = sentencia.executeQuery();
            while (resultado.next()) {
                existeAviso = true;
            }
        } catch (SQLException sqlEx) {
            String[] atribs = { SENTENCIA_SELECT_AVISO };
            Object[] args = { idAviso };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_AVISO).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "existeAviso()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return existeAviso;
    }

    /**
     * M&eacute;todo para obtener los avisos obsoletos a una fecha.
     *
     * @param fecha Fecha a partir de la cual un aviso se considerar&aacute;
     * obsoleto.
     *
     * @return Colecci&oacute;n de avisos cuya fecha l&iacute;mite es anterior
     * a la fecha pedida.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     */
    private Collection getAvisosObsoletos(Date fecha) throws ExcepcionTecnicaBDR {

        ArrayList listaAvisos = new ArrayList();
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;

        try {
            conexion = getConexion();
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_AVISOS_OBSOLETOS);
            // The comparison is strict, and rows with a NULL deadline never match. The Timestamp
            // keeps fecha to the millisecond.
            sentencia.setTimestamp(1, new java.sql.Timestamp(fecha.getTime()));
            resultado = sentencia.executeQuery();
            while (resultado.next()) {
                // CAMPO_ID_AVISO, CAMPO_ASUNTO, CAMPO_DETALLE, CAMPO_FEC_LIM_APARICION,
                // CAMPO_TIPO_COMUNICACION
                if (resultado.getTimestamp("FECLIMAPAR") != null) {
                    listaAvisos.add(new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            resultado.getTimestamp("FECLIMAPAR"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION")))
                            );
                } else {
                    listaAvisos.add(new Aviso(resultado.getString("IDAVISO"),
                            resultado.getString("ASUNTOAVISO"),
                            resultado.getString("DETAVISO"),
                            getTipoComunicacionFromBD(resultado.getString("TPCOMUNICACION")))
                            );
                }
            }
        } catch (SQLException sqlEx) {
            String[] atributos = { SENTENCIA_SELECT_AVISOS_OBSOLETOS };
            Object[] args = { fecha };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_AVISOS_OBSOLETOS).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "getAvisosObsoletos()", args, sqlEx, info.toString());
        } finally {
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        return listaAvisos;
    }

    /**
     * M&eacute;todo para consultar la existencia de un usuario en la base de
     * datos utilizando el identificador de usuario.
     *
     * @param idUsuario Identificador de usuario.
     *
     * @return {@code true} si existe el usuario con el identificador dado y
     * {@code false} si no ha existido.
     *
     * @throws ExcepcionTecnicaBDR Si se produce alguna excepci&oacute;n
     * relacionada con la base de datos o con la consistencia de los datos.
     */
    private boolean existeUsuario(long idUsuario) throws ExcepcionTecnicaBDR {
        // Se reutiliza la comprobación de existencia de la clase de acceso
        // a las listas de distribución.
        try {
            // A new DAO is built on each call. Its lookup failures are turned into
            // ExcepcionTecnicaBDR with code FRACC.DAO.TEC.007, so callers only have to handle
            // ExcepcionTecnicaBDR.
            ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
            return listasDistBD.existeUsuario(idUsuario);
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            Object[] args = { new Long(idUsuario) };
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.007",
                    ESTA_CLASE, "existeUsuario()", args, etAR,
                    "No se pudo obtener el datasource por defecto.");
        } catch (ExcepcionTecnicaJNDI etJNDI) {
            Object[] args = { new Long(idUsuario) };
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.007",
                    ESTA_CLASE, "existeUsuario()", args,
                    etJNDI,
                    "No se pudo localizar el nombre del datasource por defecto.");
        }
    }

    /**
     * M&eacute;todo para obtener el tipo de comunicaci&oacute;n almacenado en BD y devolver el valor posible
     * de los definidos en la clase Aviso. Se lanza una excepci&oacute;n si no corresponde a
     * ninguno de los tipos permitidos.
     *
     * @param valorCampo Valor de la lectura de la BD para el tipo de comunicación.
     * @return El valor posible del tipo de comunicación, seg&uacute;n la clase <code>Aviso</code>.
     * @throws SQLException Si no corresponde el valor de la base de datos a ninguno de los permitidos.
     */
    private int getTipoComunicacionFromBD(String valorCampo) throws SQLException {
        // The codes 0, 1 and 2 must mirror getTipoComunicacionFromJava. The stored text must match
        // a constant exactly, including accents and case, so changing a constant's text makes
        // existing rows unreadable. Example: "Envío aviso por correo electrónico" gives 2.
        // valorCampo must not be null, because equals is called on it. An unknown value is thrown
        // as SQLException so that the callers' SQL handlers wrap it as FRACC.DAO.TEC.017.
        if (valorCampo.equals(STR_SIN_COMUNICACION)) {
            return Aviso.SIN_COMUNICACION;
        } else if (valorCampo.equals(STR_ADVERTENCIA_POR_CORREO_ELECTRONICO)) {
            return Aviso.ADVERTENCIA_POR_CORREO_ELECTRONICO;
        } else if (valorCampo.equals(STR_ENVIO_AVISO_POR_CORREO_ELECTRONICO)) {
            return Aviso.ENVIO_AVISO_POR_CORREO_ELECTRONICO;
        } else {
            throw new SQLException(new StringBuffer("El campo ").append(CAMPO_TIPO_COMUNICACION).append(" de la tabla ").append(TABLA_AVISOS).append(" tiene un valor no admitido por el componente de avisos (").append(valorCampo).append(")").toString());
        }
    }

    /**
     * M&eacute;todo para obtener un valor de tipo de comunicaci&oacute;n v&aacute;lido para BD
     * en base al establecido como atributo en la clase <code>Aviso</code>.
     *
     * @param valorAtributo Valor del atributo en la clase <code>Aviso</code>. No v&aacute;lido
     * para otras clases.
     * @return Valor v&aacute;lido del tipo de comunicaciones.
     * @throws IllegalArgumentException Si el valor no corresponde a ninguno de los v&aacute;lidos
     * en la clase <code>Aviso</code>.
     */
    private String getTipoComunicacionFromJava(int valorAtributo) {
        String resultado;
        // This is the reverse of getTipoComunicacionFromBD and must keep the same pairs. Any other
        // value, for example 3, throws IllegalArgumentException before anything reaches the
        // database.
        switch (valorAtributo) {
            case Aviso.SIN_COMUNICACION:
                resultado = STR_SIN_COMUNICACION;
                break;
            case Aviso.ADVERTENCIA_POR_CORREO_ELECTRONICO:
                resultado = STR_ADVERTENCIA_POR_CORREO_ELECTRONICO;
                break;
            case Aviso.ENVIO_AVISO_POR_CORREO_ELECTRONICO:
                resultado = STR_ENVIO_AVISO_POR_CORREO_ELECTRONICO;
                break;
            default:
                throw new IllegalArgumentException(new StringBuffer("El valor ").append(valorAtributo).append(" no es un tipo de comunicación válido").toString());
        }
        return resultado;
    }
}
