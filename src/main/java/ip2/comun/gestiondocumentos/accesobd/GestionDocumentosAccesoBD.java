package ip2.comun.gestiondocumentos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.gestiondocumentos.negocio.Callback;
import ip2.comun.gestiondocumentos.negocio.TOInfoDocumento;
import ip2.comun.gestiondocumentos.utilidades.TraductorTiposMime;
import ip2.comun.trazas.negocio.Traza;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Permite embeber documentos y recuperarlos de una base de datos Oracle.
 */
public class GestionDocumentosAccesoBD extends DAOOracle {

    /**
     * Only the SQL strings are per instance. tabla is static, and each constructor overwrites it
     * for every instance.
     */
    private static final String ESTA_CLASE = GestionDocumentosAccesoBD.class.getName();
    private Traza traza = new Traza(GestionDocumentosAccesoBD.class);

    private static String tabla;

    private static final String TABLA_POR_DEFECTO = "TBDOCUMENTOS";

    private static String SIZE = null;

    static {
        // SIZE is read once per class load. A missing parameter and any failure while reading it
        // both give "2M".
        try {
            SIZE = ComponenteConfiguracion.getInstancia().getParametro("TAMANIO_INDICE_ORACLE_TEXT");
            SIZE = (SIZE == null) ? "2M" : SIZE;
        } catch (Exception e) {
            SIZE = "2M";
        }
    }

    private String OBTENER_ULTIMO_ID_SQL = "";

    private String OBTENER_BLOB_SQL = "";

    private String ACTUALIZAR_BLOB_SQL = "";

    private String OBTENER_INFO_DOCUMENTO_SQL = "";

    private String OBTENER_BLOB_DOCUMENTO_SQL = "";

    private String INSERTAR_INFO_DOCUMENTO_SQL = "";

    private String INSERTAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL = "";

    private String ACTUALIZAR_INFO_DOCUMENTO_SQL = "";

    private String ACTUALIZAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL = "";

    private String ELIMINAR_DOCUMENTO_SQL = "";

    private String SINCRONIZAR_INDICE_SQL = "";

    private String NOMBRE_INDICE = "";

    public GestionDocumentosAccesoBD() throws ExcepcionTecnica {
        tabla = getTablaPorDefecto();
        cargarConstantes();
    }

    public GestionDocumentosAccesoBD(StringBuffer tablaGDoc) throws ExcepcionTecnica {
        if (tablaGDoc == null) {
            throw new IllegalArgumentException("Se proporcion\u00f3 un argumento nulo en el constructor");
        }
        tabla = tablaGDoc.toString();
        cargarConstantes();
    }

    public GestionDocumentosAccesoBD(String nombreDataSource) throws ExcepcionTecnica {
        super(nombreDataSource);
        tabla = getTablaPorDefecto();
        cargarConstantes();
    }

    /**
     * Inserta un documento en la base de datos
     *
     * @param info
     *            Datos del documento almacenado.
     * @param doc
     *            Documento almacenado.
     * @return id Identificador asignado al documento.
     */
    public long insertarDocumento(TOInfoDocumento info, InputStream doc) throws ExcepcionTecnica {
        traza.entradaMetodo("FRACC.DOC", "insertarDocumento()");

        long id = -1;
        // The local transaction is started before the connection is taken, so the inserted row and
        // its blob are committed or rolled back together.
        iniciarTransaccionLocal();
        Connection con = getConexion();

        try {
            // With a document, the row is created with EMPTY_BLOB() so insertarDoc has a locator
            // to write into. Without one, DOC is left out of the insert.
            id = insertarInfo(info, con, doc != null);
            if (doc != null) {
                insertarDoc(id, doc, con);
            }
            commitTransaccionLocal();
        } catch (ExcepcionTecnica et) {
            rollbackTransaccionLocal();
            throw et;
        } finally {
            liberarConexion(con);
        }

        traza.salidaMetodo("FRACC.DOC", "insertarDocumento()");
        return id;
    }

    /**
     * Actualiza un documento existente en la base de datos.
     *
     * @param info
     *            Nuevos datos del documento almacenado.
     * @param doc
     *            Nuevo documento almacenado. Si es nulo, se mantiene el documento anterior.
     */
    public void actualizarDocumento(TOInfoDocumento info, InputStream doc) throws ExcepcionTecnica {
        traza.entradaMetodo("FRACC.DOC", "actualizarDocumento()");

        iniciarTransaccionLocal();
        Connection con = getConexion();

        try {
            // With doc null, the update leaves DOC unchanged. Otherwise DOC is emptied first and
            // then rewritten.
            actualizarInfo(info, con, doc != null);
            if (doc != null) {
                insertarDoc(info.getId(), doc, con);
            }
            commitTransaccionLocal();
        } catch (ExcepcionTecnica et) {
            rollbackTransaccionLocal();
            throw et;
        } finally {
            liberarConexion(con);
        }

        traza.salidaMetodo("FRACC.DOC", "actualizarDocumento()");
    }

    /**
     * Elimina un documento de la base de datos.
     *
     * @param id
     *            Identificador del documento a borrar.
     */
    public void eliminarDocumento(long id) throws ExcepcionTecnica {
        traza.entradaMetodo("FRACC.DOC", "eliminarDocumento()");

        Connection con = getConexion();
        PreparedStatement stmt = null;

        try {
            stmt = con.prepareStatement(ELIMINAR_DOCUMENTO_SQL);
            stmt.setLong(1, id);
            // Deleting an id that does not exist raises no error.
            stmt.executeUpdate();
        } catch (SQLException sqle) {
            String[] ats = {
                ELIMINAR_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "eliminarDocumento", sqle, sqle.getMessage());
        } finally {
            this.liberarPreparedStatement(stmt);
            this.liberarConexion(con);
        }

        traza.salidaMetodo("FRACC.DOC", "eliminarDocumento()");
    }

    /**
     * Recupera la información de un documento existente en la base de datos.
     *
     * @param id
     *            Identificador del documento.
     * @return Datos sobre el documento.
     */
    public TOInfoDocumento obtenerInfoDocumento(long id) throws ExcepcionTecnica {
        traza.entradaMetodo("FRACC.DOC", "obtenerInfoDocumento()");

        Connection con = getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        TOInfoDocumento info = new TOInfoDocumento();

        try {
            stmt = con.prepareStatement(OBTENER_INFO_DOCUMENTO_SQL);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            // A missing id becomes an Exception here and then an ExcepcionTecnica in the catch
            // below. null is never returned.
            if (!rs.next()) {
                throw new Exception("No existe ninguna entrada con identificador " + id);
            } else {
                info.setId(id);
                info.setTitulo(rs.getString(1));
                info.setFormato(rs.getString(2));
                info.setFechaUltimaActualizacion(toUtilDate(rs.getTimestamp(3)));
            }
        } catch (Exception e) {
            String[] ats = {
                OBTENER_INFO_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "obtenerInfoDocumento", e, e.getMessage());
        } finally {
            this.liberarResultSet(rs);
            this.liberarPreparedStatement(stmt);
            this.liberarConexion(con);
        }

        traza.salidaMetodo("FRACC.DOC", "obtenerInfoDocumento()");
        return info;
    }

    /**
     * Recupera un documento incluyendo sus datos.
     *
     * @param id
     *            Identificador del documento.
     * @return Documento recuperado.
     */
    public TODocumento obtenerBlobDocumento(long id) throws ExcepcionTecnica {
        traza.entradaMetodo("FRACC.DOC", "obtenerBlobDocumento()");

        Connection con = getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        TODocumento doc = null;

        try {
            stmt = con.prepareStatement(OBTENER_BLOB_DOCUMENTO_SQL);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new Exception("No existe ninguna entrada con identificador " + id);
            } else {
                Blob blob = rs.getBlob(1);
                // The stream is handed out together with a Callback built from this same
                // connection, statement and result set.
                Callback callback = new Callback(con, stmt, rs);
                doc = new TODocumento(blob.getBinaryStream(), callback);
                doc.setInline(true);
                String extension = rs.getString(2);
                // The format column comes back trimmed and upper-cased, e.g. "PDF" ->
                // "documento.pdf". A null format gives "documento" with no extension.
                extension = extension == null ? "" : "." + extension.toLowerCase();
                doc.setFileName("documento" + extension);
                doc.setContentType(TraductorTiposMime.getMimeByExtension(rs.getString(2)));
            }
        } catch (Exception e) {
            String[] ats = {
                OBTENER_BLOB_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "obtenerBlobDocumento", e, e.getMessage());
        } finally {
            // Once the document is handed out, its Callback releases them after the stream is read.
            if (doc == null) {
                this.liberarResultSet(rs);
                this.liberarPreparedStatement(stmt);
                this.liberarConexion(con);
            }
        }

        traza.salidaMetodo("FRACC.DOC", "obtenerBlobDocumento()");
        return doc;
    }

    /**
     * Sincroniza el índice de texto de la tabla de documentos. Si no se indexan los documentos, no se podrán realizar
     * búsquedas en los documentos a través de su contenido.
     *
     * El nombre del índice es "IDX" seguido del nombre de la tabla y de "_DOC". El tamaño se obtiene del parámetro
     * TAMANIO_INDICE_ORACLE_TEXT; si no estuviese indicado, se utilizaría 2M.
     *
     * @return Devuelve cierto si se ha realizado la sincronización con éxito y falso si se produjo algún error en la
     *         indexación.
     */
    public boolean sincronizarIndice() throws ExcepcionTecnica {
        // Failures are logged and reported as false instead of thrown. The index name is "IDX" +
        // table + "_DOC", e.g. TBDOCUMENTOS -> IDXTBDOCUMENTOS_DOC.
        traza.entradaMetodo("FRACC.DOC", "sincronizarIndice()");

        Connection con = getConexion();
        CallableStatement stmt = null;
        boolean retorno = true;

        try {
            stmt = con.prepareCall(SINCRONIZAR_INDICE_SQL);
            stmt.setString(1, NOMBRE_INDICE);
            // The second argument of ctx_ddl.sync_index is the memory to use.
            stmt.setString(2, SIZE);
            stmt.executeUpdate();
        } catch (Exception e) {
            traza.warn("", "sincronizarIndice", "No se ha podido sincronizar el \u00edndice", e);
            retorno = false;
        } finally {
            this.liberarPreparedStatement(stmt);
            this.liberarConexion(con);
        }

        traza.salidaMetodo("FRACC.DOC", "sincronizarIndice()");
        return retorno;
    }

    /**
     * Inserta los datos relativos al documento sin su cuerpo en la tabla.
     *
     * @param info
     *            Datos del documento.
     * @param con
     *            Conexión a base de datos sobre la que actuar.
     * @return Identificador asignado al documento insertado.
     */
    private long insertarInfo(TOInfoDocumento info, Connection con, boolean resetearBlob) throws ExcepcionTecnica {

        //Controladores
        long id = -1;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            // The insert lists no ID column, so the id is read afterwards.
            stmt = con.prepareStatement((resetearBlob) ? INSERTAR_INFO_DOCUMENTO_SQL : INSERTAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL);
            stmt.setString(1, info.getTitulo());
            stmt.setString(2, info.getFormato());
            stmt.executeUpdate();
        } catch (SQLException sqle) {
            String[] ats = {
                INSERTAR_INFO_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "insertarInfo", sqle, sqle.getMessage());
        } finally {
            this.liberarPreparedStatement(stmt);
        }

        try {
            // currval of sequence SQ<table> belongs to the session, so this must run on the same
            // connection right after the insert. If no row comes back, -1 is returned.
            stmt = con.prepareStatement(OBTENER_ULTIMO_ID_SQL);
            rs = stmt.executeQuery();
            if (rs.next()) {
                id = rs.getLong(1);
            }
        } catch (SQLException sqle) {
            String[] ats = {
                OBTENER_ULTIMO_ID_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "insertarInfo", sqle, sqle.getMessage());
        } finally {
            this.liberarResultSet(rs);
            this.liberarPreparedStatement(stmt);
        }

        return id;
    }

    /**
     * Actualiza los datos relativos al documento sin su cuerpo de la tabla.
     *
     * @param info
     *            Datos del documento.
     * @param con
     *            Conexión a base de datos sobre la que actuar.
     */
    private void actualizarInfo(TOInfoDocumento info, Connection con, boolean resetearBlob) throws ExcepcionTecnica {

        //Controladores
        PreparedStatement stmt = null;

        try {
            stmt = con.prepareStatement((resetearBlob) ? ACTUALIZAR_INFO_DOCUMENTO_SQL : ACTUALIZAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL);
            stmt.setString(1, info.getTitulo());
            stmt.setString(2, info.getFormato());
            stmt.setLong(3, info.getId());
            stmt.executeUpdate();
        } catch (SQLException sqle) {
            String[] ats = {
                ACTUALIZAR_INFO_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "actualizarInfo", sqle, sqle.getMessage());
        } finally {
            this.liberarPreparedStatement(stmt);
        }
    }

    /**
     * Inserta el documento en la tabla.
     *
     * @param id
     *            Identificador del documento a actualizar.
     * @param doc
     *            Documento a insertar.
     * @param con
     *            Conexión a base de datos sobre la que actuar.
     */
    private void insertarDoc(long id, InputStream doc, Connection con) throws ExcepcionTecnica {

        //Controladores
        PreparedStatement stmt = null;
        PreparedStatement upd = null;
        ResultSet rs = null;

        try {
            stmt = con.prepareStatement(OBTENER_BLOB_SQL);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new Exception("No existe ninguna entrada con identificador " + id);
            } else {
                // The content is written into a new blob, 10240 bytes at a time, which then
                // replaces DOC in the row just selected (H2 writes through no selected locator).
                Blob blob = con.createBlob();
                OutputStream out = blob.setBinaryStream(1);
                byte[] buffer = new byte[10240];
                int nread = 0;
                while ((nread = doc.read(buffer)) != -1) {
                    out.write(buffer, 0, nread);
                }
                // The caller's stream is closed here once it has been copied.
                doc.close();
                out.close();
                upd = con.prepareStatement(ACTUALIZAR_BLOB_SQL);
                upd.setBlob(1, blob);
                upd.setLong(2, id);
                upd.executeUpdate();
            }
        } catch (Exception e) {
            String[] ats = {
                INSERTAR_INFO_DOCUMENTO_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "insertarDoc", e, e.getMessage());
        } finally {
            this.liberarPreparedStatement(upd);
            this.liberarResultSet(rs);
            this.liberarPreparedStatement(stmt);
        }
    }

    /**
     * Método de acceso a {@link #tabla}.
     *
     * @return Nombre de la tabla a utilizar.
     */
    private static String getTabla() {
        // An empty or null tabla falls back to the configured or default name.
        return (tabla == null || tabla.equals("")) ? getTablaPorDefecto() : tabla;
    }

    /**
     * Devuelve el nombre de la tabla que contendrá los documentos.
     *
     * Si no existe el parámetro TABLA_DOCUMENTOS en el componente de configuración, o está vacío, se utilizará el
     * nombre por defecto.
     *
     * @return Nombre de la tabla.
     */
    public static String getTablaPorDefecto() {
        String tabla = "";

        try {
            tabla = ComponenteConfiguracion.getInstancia().getParametro("TABLA_DOCUMENTOS");
            // Both a null and an empty TABLA_DOCUMENTOS give TBDOCUMENTOS. Only
            // ExcepcionTecnicaAccesoRecursos is caught.
            if (tabla == null) tabla = TABLA_POR_DEFECTO; else if (tabla.equals("")) tabla = TABLA_POR_DEFECTO;
        } catch (ExcepcionTecnicaAccesoRecursos e) {
            tabla = TABLA_POR_DEFECTO;
        }

        return tabla;
    }

    private void cargarConstantes() {

        // Depends on a sequence named "SQ" followed by the table name, e.g. SQTBDOCUMENTOS.
        OBTENER_ULTIMO_ID_SQL = "SELECT SQ" + getTabla() + ".currval from DUAL";

        OBTENER_BLOB_SQL = "SELECT DOC FROM " + getTabla() + " WHERE ID=?";

        ACTUALIZAR_BLOB_SQL = "UPDATE " + getTabla() + " SET DOC=? WHERE ID=?";

        OBTENER_INFO_DOCUMENTO_SQL = "SELECT TIT,UPPER(TRIM(FORM)),FECMOD FROM " + getTabla() + " WHERE ID=?";

        OBTENER_BLOB_DOCUMENTO_SQL = "SELECT DOC,UPPER(TRIM(FORM)) FROM " + getTabla() + " WHERE ID=?";

        INSERTAR_INFO_DOCUMENTO_SQL = "INSERT INTO " + getTabla() + " (TIT,FECMOD,FORM,DOC) VALUES (?,SYSDATE,UPPER(TRIM(?)),EMPTY_BLOB())";

        INSERTAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL = "INSERT INTO " + getTabla() + " (TIT,FECMOD,FORM) VALUES (?,SYSDATE,UPPER(TRIM(?)))";

        ACTUALIZAR_INFO_DOCUMENTO_SQL = "UPDATE " + getTabla() + " SET TIT=?, FECMOD=SYSDATE, FORM=UPPER(TRIM(?)), DOC=EMPTY_BLOB() WHERE ID=?";

        ACTUALIZAR_INFO_DOCUMENTO_SIN_RESETEAR_SQL = "UPDATE " + getTabla() + " SET TIT=?, FECMOD=SYSDATE, FORM=UPPER(TRIM(?)) WHERE ID=?";

        ELIMINAR_DOCUMENTO_SQL = "DELETE FROM " + getTabla() + " WHERE ID=?";

        SINCRONIZAR_INDICE_SQL = "{call ctx_ddl.sync_index(?,?)}";

        NOMBRE_INDICE = "IDX" + getTabla() + "_DOC";
    }
}
