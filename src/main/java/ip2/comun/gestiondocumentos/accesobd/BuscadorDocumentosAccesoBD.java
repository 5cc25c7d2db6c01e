package ip2.comun.gestiondocumentos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.gestiondocumentos.negocio.TOInfoDocumento;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Permite realizar consultas en la tabla de documentos.
 */
public class BuscadorDocumentosAccesoBD extends DAOOracle {

    private static final String ESTA_CLASE = BuscadorDocumentosAccesoBD.class.getName();
    private Traza traza = new Traza(BuscadorDocumentosAccesoBD.class);

    private String tabla;

    int maxResultados = -1;

    private String OBTENER_FORMATOS_SQL = "";

    public BuscadorDocumentosAccesoBD() throws ExcepcionTecnica {
        tabla = GestionDocumentosAccesoBD.getTablaPorDefecto();
        cargarConstantes();
    }

    public BuscadorDocumentosAccesoBD(StringBuffer tabla) throws ExcepcionTecnica {
        if (tabla == null) {
            throw new IllegalArgumentException("Se proporcion\u00f3 un argumento nulo en el constructor");
        }
        this.tabla = tabla.toString();
        cargarConstantes();
    }

    public BuscadorDocumentosAccesoBD(String nombreDataSource) throws ExcepcionTecnica {
        super(nombreDataSource);
        tabla = GestionDocumentosAccesoBD.getTablaPorDefecto();
        cargarConstantes();
    }

    public int getMaxResultados() {
        return maxResultados;
    }

    public void setMaxResultados(int maxResultados) {
        this.maxResultados = maxResultados;
    }

    /**
     * Devuelve los identificadores, títulos, fechas y formatos de los documentos que cumplan los criterios de búsqueda. El
     * resultado vendrá en forma de lista de objetos TOInfoDocumento ordenados descendentemente por puntuación (si contenido
     * no es ni vacío ni nulo) o por fecha de última actualización.
     *
     * Los filtros título y formato aceptan los caracteres especiales * (sustituye a cero o más caracteres indistintamente)
     * y ? (sustituye a un único carácter); el filtro título ignora las mayúsculas y las minúsculas.
     *
     * @param titulo
     *            Título del documento (caracteres especiales: * y ?).
     * @param formato
     *            Formato del documento (caracteres especiales: * y ?).
     * @param fechaInicio
     *            Fecha mínima.
     * @param fechaFin
     *            Fecha máxima.
     * @param contenido
     *            Texto que debe contener el documento.
     * @return ArrayList de TOInfoDocumento.
     */
    public ArrayList buscarDocumentos(String titulo, String formato, Date fechaInicio, Date fechaFin, String contenido)
            throws ExcepcionTecnica {

        // Placeholders are added in the same order as their parameters go into params (title,
        // format, dates, content). Binding relies on that order, so a new filter must append to
        // both at the same point.
        traza.entradaMetodo("", "buscarDocumentos");

        //Parámetros de la consulta
        ArrayList params = new ArrayList();

        //Cadena de salida del listado
        StringBuffer salida = new StringBuffer("ID,TIT,FECMOD,TRIM(FORM)");

        //Orden del listado
        StringBuffer order = new StringBuffer();

        //Condiciones del filtro
        StringBuffer where = new StringBuffer();

        //Filtro título
        if (titulo != null && titulo.trim().length() > 0) {
            where.append("UPPER(TRIM(TIT)) LIKE UPPER(TRIM(?))");
            // The title and the column are both upper-cased in SQL, so case does not matter here.
            // Wildcards become LIKE patterns, e.g. "inf*e?" -> "inf%e_".
            params.add(procesarExpresionTextual(titulo));
        }

        //Filtro formato
        if (formato != null && formato.trim().length() > 0) {
            where.append(where.length() > 0 ? " AND " : "").append("TRIM(FORM) LIKE TRIM(?)");
            // The format is upper-cased here rather than in SQL, to match FORM, which the insert
            // and update statements store as UPPER(TRIM(...)).
            params.add(procesarExpresionTextual(formato.toUpperCase()));
        }

        //Filtro fecha
        if (fechaInicio != null && fechaFin != null) {
            where.append(where.length() > 0 ? " AND " : "").append("FECMOD BETWEEN ? AND ?");
            params.add(fechaInicio);
            params.add(fechaFin);
            // The Date is already in params, but only by reference, so moving it to 23:59:59 here
            // still changes the value bound later. Milliseconds keep their value. The caller's own
            // object is changed too.
            fechaFin.setHours(23);
            fechaFin.setMinutes(59);
            fechaFin.setSeconds(59);
        } else if (fechaInicio != null) {
            where.append(where.length() > 0 ? " AND " : "").append("FECMOD > ?");
            // A single bound is strict (">" or "<"), while two bounds use BETWEEN, which includes
            // both ends.
            params.add(fechaInicio);
        } else if (fechaFin != null) {
            where.append(where.length() > 0 ? " AND " : "").append("FECMOD < ?");
            params.add(fechaFin);
            fechaFin.setHours(23);
            fechaFin.setMinutes(59);
            fechaFin.setSeconds(59);
        }

        //Filtro texto
        if (contenido != null && contenido.trim().length() > 0) {
            // SCORE(1) refers to the label 1 passed to CONTAINS below; the two numbers must stay
            // equal. This fifth column is not read from the result.
            salida.append(",SCORE(1)");
            order.append("SCORE(1) DESC");
            where.append(where.length() > 0 ? " AND " : "").append("CONTAINS(DOC,?,1) > 0");
            params.add(procesarExpresionTextual(contenido));
        } else {
            order.append("FECMOD DESC");
        }

        //Límite de resultados
        if (getMaxResultados() >= 0) {
            where.append(where.length() > 0 ? " AND " : "").append("ROWNUM <= ").append(getMaxResultados());
        }

        // ROWNUM is concatenated as a number instead of being bound. With maxResultados at -1 (the
        // initial value) there is no limit, and with 0 no rows come back.
        StringBuffer query = new StringBuffer();
        query.append("SELECT ").append(salida).append(" FROM ").append(getTabla()).append((where.length() > 0) ? " WHERE " : "").append(where).append((order.length() > 0) ? " ORDER BY " : "").append(order);

        // The parameters are logged with a trailing ", " after each one.
        if (traza.isClassDebugEnabled()) {
            StringBuffer sb = new StringBuffer();
            sb.append(query).append(" - ");
            Iterator it = params.iterator();
            while (it.hasNext()) {
                sb.append(it.next()).append(", ");
            }
            traza.debug("", "buscarDocumentos", sb.toString());
        }

        ArrayList lista = new ArrayList();

        Connection con = getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        TOInfoDocumento info = null;

        try {
            stmt = con.prepareStatement(query.toString());

            int cont = 1;
            Object obj = null;
            for (Iterator it = params.iterator(); it.hasNext();) {
                obj = it.next();
                // Dates are bound as Timestamp so the time of day, including the end-of-day
                // adjustment, reaches the database. Text filters go through setObject.
                if (obj instanceof Date) {
                    stmt.setTimestamp(cont++, toSqlTimestamp((Date) obj));
                } else {
                    stmt.setObject(cont++, obj);
                }
            }

            rs = stmt.executeQuery();
            while (rs.next()) {
                info = new TOInfoDocumento();
                info.setId(rs.getLong(1));
                info.setTitulo(rs.getString(2));
                info.setFechaUltimaActualizacion(toUtilDate(rs.getTimestamp(3)));
                info.setFormato(rs.getString(4));
                lista.add(info);
            }
        } catch (Exception e) {
            String[] ats = {
                query.toString()
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "obtenerInfoDocumento", e, e.getMessage());
        } finally {
            this.liberarResultSet(rs);
            this.liberarPreparedStatement(stmt);
            this.liberarConexion(con);
        }

        traza.salidaMetodo("", "buscarDocumentos");
        return lista;
    }

    /**
     * Devuelve los distintos formatos que hay almacenados en la base de datos.
     *
     * @return ArrayList de String.
     */
    public ArrayList obtenerFormatos() throws ExcepcionTecnica {
        traza.entradaMetodo("", "obtenerFormatos");
        Connection con = getConexion();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ArrayList lista = new ArrayList();

        try {
            // The query has no ORDER BY, so the order of formats is up to the database.
            stmt = con.prepareStatement(OBTENER_FORMATOS_SQL);
            rs = stmt.executeQuery();

            while (rs.next()) {
                lista.add(rs.getString(1));
            }
        } catch (Exception e) {
            String[] ats = {
                OBTENER_FORMATOS_SQL
            };
            throw new ExcepcionTecnica("FRACC.DAO.TEC.017", ats, ESTA_CLASE, "obtenerFormatos", e, e.getMessage());
        } finally {
            this.liberarResultSet(rs);
            this.liberarPreparedStatement(stmt);
            this.liberarConexion(con);
        }

        traza.salidaMetodo("", "obtenerFormatos");
        return lista;
    }

    /**
     * Permite usar los caracteres comodín (* y ?) en las búsquedas.
     *
     * Cambia '*' por '%' y '?' por '_'.
     */
    private static final String procesarExpresionTextual(String texto) {
        // Replacement happens before trim. A literal '%' or '_' in the input also acts as a
        // wildcard. This also runs on the text passed to CONTAINS.
        String ret = texto.replace('*', '%').replace('?', '_');
        return ret.trim();
    }

    private String getTabla() {
        return tabla;
    }

    /**
     * Builds the SQL from tabla at this point, so it must run after tabla is set in every
     * constructor.
     */
    private void cargarConstantes() {

        OBTENER_FORMATOS_SQL = "SELECT DISTINCT TRIM(FORM) FROM " + getTabla();

    }
}
