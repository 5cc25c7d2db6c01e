package ip2.comun.config.negocio;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * The Class OrigenParametrosDSSubaplicaciones.
 */
public class OrigenParametrosDSSubaplicaciones extends OrigenParametros {

    private static final String ESTA_CLASE = OrigenParametrosDSSubaplicaciones.class.getName();

    /** Indica las subaplicaciones que se configuraron. */
    private ArrayList<String> subaplicaciones = new ArrayList<String>();

    /** La tabla. */
    private String tabla;

    /** El campo clave. */
    private String campoClave;

    /** El campo valor. */
    private String campoValor;

    /**
     * La sentencia SQL de lectura de parámetros.
     */
    private StringBuffer sql;

    /**
     * Variable que contiene las propiedades del datasource necesarias para obtener el origen de datos para cada
     * subaplicación.
     */
    private static Properties fichConfigDatasources = new Properties();

    /**
     * Variable para almacenar los tiempos de última carga una estructura para tener por cada clave, el tiempo la última
     * carga de la clave en milisegundos.
     */
    private static final HashMap<String, Long> tablaTiemposUltimaCarga = new HashMap<String, Long>();

    /**
     * Constructor.
     * 
     * @param fuente
     *            la fuente
     * 
     * @throws ExcepcionTecnica
     *             la excepcion tecnica
     */
    public OrigenParametrosDSSubaplicaciones(String fuente) throws ExcepcionTecnica {
        // super(fuente) must run first because getFuente() below builds the property keys for the
        // table and both columns.
        super(fuente);

        final String metodo = "OrigenParametrosDSSubaplicaciones()";

        // Comprobar primero que se ha realizado correctamente la
        // inicialización del mecanismo de subaplicaciones.
        if (!SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
            // Without the subapplication mechanism this source cannot be built at all; the check
            // comes before any property is read.
            throw new IllegalStateException(
                "No se ha configurado la aplicación para que use subaplicaciones por lo que este origen de datos no es posibles usarlo.");
        }

        // Names come from the "fracc.subaplicacion.nombres" list. An empty result ends in
        // FRACC.REC.TEC.000 below rather than in a source with no data.
        this.subaplicaciones
            .addAll(SubaplicacionesHelper.getNombresSubaplicacionesFromLista("fracc.subaplicacion.nombres"));

        if (!this.subaplicaciones.isEmpty()) { // Y se carga la lista, se recuperan todas las subaplicaciones
                                               // correctamente definidas en el fichero de propiedades.

            // Obtención de la tabla de parámetros.
            final String claveTabla = FraccConfigProperties.getClave("config.fuente", getFuente(), "tabla");

            // The table and both column names must all be present before carga(), because the
            // SELECT is assembled from them. Each one that is absent raises FRACC.REC.TEC.017
            // naming its property key.
            this.tabla = FraccConfigProperties.getDato(claveTabla);

            // Una vez obtenida la tabla, se comprueba que el dato exista.
            if (this.tabla == null) {
                final String[] attrs = { claveTabla };
                final StringBuffer info = new StringBuffer(
                    "No existe la propiedad interna que indica la tabla de parámetros (").append(claveTabla)
                        .append(").");
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo, info.toString());
            }

            // Se obtiene el campo clave.
            final String claveCampoClave = FraccConfigProperties.getClave("config.fuente", getFuente(), "campoClave");
            this.campoClave = FraccConfigProperties.getDato(claveCampoClave);

            if (this.campoClave == null) {
                final String[] attrs = { claveCampoClave };
                final StringBuffer info = new StringBuffer(
                    "No existe la propiedad interna que indica el campo clave para leer parámetros (")
                        .append(claveCampoClave).append(").");
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo, info.toString());
            }

            // Se obtiene el campo valor.
            final String claveCampoValor = FraccConfigProperties.getClave("config.fuente", getFuente(), "campoValor");
            this.campoValor = FraccConfigProperties.getDato(claveCampoValor);

            if (this.campoValor == null) {
                final String[] attrs = { claveCampoValor };
                final StringBuffer info = new StringBuffer(
                    "No existe la propiedad interna que indica campo valor para leer parámetros (")
                        .append(claveCampoValor).append(").");
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs, ESTA_CLASE, metodo, info.toString());
            }

            // Any load failure, including a database error, is rethrown as FRACC.REC.TEC.010, so
            // no instance is returned without a completed first load.
            try {
                carga();
            } catch (final Exception e) {
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE, metodo, e,
                    "Error al realizar la carga de los parámetros");
            }
        } else {
            final String mensTraza = "No se han definido correctamente las suabplicaciones en el fichero de configuración de FRACC";
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000", ESTA_CLASE, metodo, mensTraza);
        }
    }

    /**
     * Carga de los parámetros en el origen. Lee todo el contenido y carga un Properties con todo, inicializando las
     * variables internas necesarias.
     * 
     * @throws Exception
     *             si ocurre algún error inesperado.
     */
    @Override
    protected synchronized void carga() throws Exception {

        // Para cada subaplicación declarada se comprueba si tiene multiesquema. Si es así se recogen los
        // parámetros para todos los esquemas declarados, sino sólo se recuperan los parámetros genéricos.
        this.sql = new StringBuffer().append("SELECT ").append(this.campoClave).append(",")
            .append(this.campoValor).append(" FROM ").append(this.tabla);

        // Collects the rows of every subapplication. Keys are qualified by subapplication and
        // schema, so different schemas do not collide, and a repeated key keeps the value read
        // last.
        final Properties parametros = new Properties();

        for (final String nombreSubaplicacion : this.subaplicaciones) {

            // A multi-schema subapplication is read once per schema, each time with the connection
            // switched to that schema. Its load time is stored per subapplication and schema so
            // comprueba() can time each one separately.
            if (SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)) { // Si es multiesquema se obtienen los
                                                                              // parámetros para cada valor.
                for (final Esquema esquema : SubaplicacionesHelper.getClaseObtencionEsquemas().getAllEsquemas(
                    nombreSubaplicacion)) {

                    parametros.putAll(this.getDatos(this.sql.toString(), nombreSubaplicacion,
                        SubaplicacionesHelper.getDataSourceLocation(nombreSubaplicacion), esquema));
                    this.setUltimaCarga(getClave(nombreSubaplicacion, esquema.getId()).toString(),
                        System.currentTimeMillis());
                }
            } else { // Si es mono-esquema sólo se tienen en cuenta los parámetros genéricos.

                // Se traen los parámetros una vez por subaplicación.
                parametros.putAll(this.getDatos(this.sql.toString(), nombreSubaplicacion,
                    SubaplicacionesHelper.getDataSourceLocation(nombreSubaplicacion)));
                // A mono-schema subapplication gets a single load time under the "MONOESQUEMA"
                // alias.
                this.setUltimaCarga(getClave(nombreSubaplicacion).toString(), System.currentTimeMillis());
            }
        }

        // Se cargan los datos de la subaplicación de arranque a la que ya se ha recuperado su esquema por defecto.
        final Subaplicacion subaplicacionArranque = SubaplicacionesHelper.getSubaplicacionArranque();

        // The startup subapplication is read after the loop, so its values win over an identical
        // key read above. Its schema must already be set, because getEsquema().getId() is used for
        // its load time.
        parametros.putAll(this.getDatos(this.sql.toString(), subaplicacionArranque.getNombre(),
            subaplicacionArranque.getDataSourceLocation(), subaplicacionArranque.getEsquema()));

        this.setUltimaCarga(getClave(subaplicacionArranque.getNombre(), subaplicacionArranque.getEsquema().getId())
            .toString(), System.currentTimeMillis());

        // The new set replaces the old one only after every read has succeeded. An exception above
        // leaves the previous parameters in place.
        this.setParametros(parametros);

        // Global load time kept by the superclass, separate from the per-key table.
        this.setUltimaCarga(System.currentTimeMillis());
    }

    /**
     * Comprueba que los datos están cargados y actualizados.
     * 
     * @throws Exception
     *             exception.
     */
    @Override
    protected synchronized void comprueba() throws Exception {

        // Reloads when the last load time plus the refresh interval is earlier than now. Example:
        // loaded at 1 000 000 ms with an interval of 60 000 ms, the first call after 1 060 000 ms
        // reloads.
        Boolean subaplicacionCorrecta = Boolean.TRUE;
        // Only the applicable subapplication is checked, not every configured one.
        final Subaplicacion subaplicacionAplicable = SubaplicacionesHelper.getSubaplicacionAplicable();

        String idEsquema = null;

        // With no schema nothing is reloaded, and the parameters already loaded are served as they
        // are.
        if (subaplicacionAplicable.getEsquema() == null) {
            // Sin esquema no se comprueba el refresco.
            subaplicacionCorrecta = Boolean.FALSE;
        } else if (subaplicacionAplicable.getEsquema() != null) {
            idEsquema = subaplicacionAplicable.getEsquema().getId();
        }

        // En los casos en los que no se haya cumplido las condiciones de
        // correción no se tendrán en cuenta esos parámetros.
        // Se recargan los parámetros si ha vencido el tiempo de refresco.
        if (subaplicacionCorrecta
                && (idEsquema != null || SubaplicacionesHelper
                    .isNombreSubaplicacionArranque(subaplicacionAplicable.getNombre()))
                && this.getUltimaCarga(subaplicacionAplicable.getNombre(), idEsquema) + this.getTiempoRefresco() < System
                    .currentTimeMillis()) {

            // Si le corresponde actualización se realiza la refresca.
            this.cargaParametrosParaEsquema();
        }
    }

    /**
     * Recarga los parámetros de la subaplicación aplicable para su esquema. Se conservan los parámetros actuales que
     * no pertenecen a ese esquema, se descartan los suyos y se vuelven a leer desde el datasource.
     * 
     * @throws Exception
     *             si ocurre algún error inesperado.
     */
    protected synchronized void cargaParametrosParaEsquema() throws Exception {

        // Obtiene la sentencia para extraer los parámetros concretos del esquema aplicable.
        this.sql = new StringBuffer().append("SELECT ").append(this.campoClave).append(",").append(this.campoValor)
            .append(" FROM ").append(this.tabla);

        // Rebuilds from the current set. Keys of other subapplications and schemas are kept, while
        // keys of the applicable one are dropped and reread, so rows deleted from the table
        // disappear too.
        final Properties parametrosAntiguos = this.getParametros();
        final Subaplicacion sub = SubaplicacionesHelper.getSubaplicacionAplicable();

        // Se recarga la carga para que se desechen las piezas específicas del esquema cargadas para usar vacío el Properties.
        final Properties parametros = new Properties();
        // Se copian las piezas cargadas en el Properties con la versión previa a la recarga.
        for (final Map.Entry entrada : parametrosAntiguos.entrySet()) {
            // Unchecked cast: Properties holds Object pairs, and the entries getDatos produces
            // have String keys and values.
            @SuppressWarnings("unchecked")
            final Map.Entry<String, String> entradaPropiedad = entrada;
            // Se copian los que no tienen la cadena de caracteres de un esquema, esto es todos los relativos a la subaplicación y los genéricos.
            if (!entradaPropiedad.getKey().startsWith(this.getClave(sub.getNombre(), sub.getEsquema()).toString())) {
                // Reached only for keys that do not start with the prefix. With prefix "Q-",
                // "Q-timeout" is dropped, while a key holding "Q-" in the middle is kept.
                parametros.put(entradaPropiedad.getKey(), entradaPropiedad.getValue());
            }
        }

        // Reread with the connection switched to the subapplication's schema. A null schema is
        // read as "MONOESQUEMA", which getDatos refuses for a multi-schema subapplication.
        parametros.putAll(this.getDatos(this.sql.toString(), sub.getNombre(),
            SubaplicacionesHelper.getDataSourceLocation(sub.getNombre()), sub.getEsquema()));

        // Swapped in one step after the reread has succeeded; on failure the old set stays.
        this.setParametros(parametros);
        // This key restarts the refresh interval that comprueba() reads back by subapplication
        // name and schema id. Without an applicable schema it uses "MONOESQUEMA".
        this.setUltimaCarga(this.getClave(
            sub.getNombre(),
            SubaplicacionesHelper.getEsquemaAplicable() != null ? SubaplicacionesHelper.getEsquemaAplicable().getId()
                : "MONOESQUEMA").toString(), System.currentTimeMillis());
    }

    /**
     * Devuelve el valor a partir de la clave proporcionada.
     * 
     * @param idParametro
     *            del parametro a recuperar.
     * @return valor correspondiente al parametro pedido
     * @throws ExcepcionTecnicaAccesoRecursos
     *             lanzada cuando se produce un error al comprobar la actualización de los parámetros o al obtener el
     *             esquema aplicable.
     */
    @Override
    public synchronized String getParametro(String idParametro) throws ExcepcionTecnicaAccesoRecursos {

        Subaplicacion subaplicacionAUtilizar = null;
        String nombreSubaplicacion = null;
        String idEsquema = null;

        // comprueba() runs first so that an expired schema is reloaded before the lookup.
        try {
            // Antes de recuperar el parámetro comprueba la actualización automática de los datos.
            this.comprueba();

            // Se obtiene la subaplicación aplicable.
            subaplicacionAUtilizar = SubaplicacionesHelper.getSubaplicacionAplicable();
            nombreSubaplicacion = subaplicacionAUtilizar.getNombre();

            // Se obtiene el esquema si la subaplicación usa multiesquema, si es la de arranque o si no usa
            // multiesquema.
            if (SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)
                || SubaplicacionesHelper.isNombreSubaplicacionArranque(nombreSubaplicacion)
                || (subaplicacionAUtilizar != null && !SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion))) {

                // A subapplication with no schema cannot be resolved. The IllegalStateException is
                // wrapped below, together with any comprueba() error, as FRACC.REC.TEC.010.
                if (subaplicacionAUtilizar.getEsquema() == null) {
                    throw new IllegalStateException("La subaplicación " + subaplicacionAUtilizar.getNombre()
                        + " no tiene esquema definido y no se puede recuperar el parámetro solicitado sin ese dato.");
                }
                idEsquema = subaplicacionAUtilizar.getEsquema().getId();
            }

        } catch (final Exception e) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE, "getParametro()", e,
                "Error al realizar la comprobación del refresco de los parámetros o al obtener el esquema aplicable");
        }

        // Same key form that getDatos stores: qualified name, "-", parameter id. Example:
        // qualified name Q and id "timeout" give "Q-timeout". An unknown id returns null.
        final String clave = this.getClave(nombreSubaplicacion, idEsquema, idParametro).toString();
        final String mensTraza = this.getParametros().getProperty(clave);
        final String valor = this.getParametros().getProperty(
            this.getClave(nombreSubaplicacion, idEsquema, idParametro).toString());

        return valor;
    }

    /**
     * Obtiene un mapa de parámetros usando la sentencia sql, el nombre de la subaplicación y el datasource asociado con
     * un esquema genérico.
     * 
     * @param sql
     *            la sentencia.
     * @param subaplicacion
     *            el nombre de la subaplicación.
     * @param datasource
     *            el datasource.
     * 
     * @return el mapa de parámetros.
     * 
     * @throws Exception
     *             la excepcion
     */
    private synchronized HashMap getDatos(String sql, String subaplicacion, String datasource) throws Exception {
        // Rows read without a schema are stored under the "MONOESQUEMA" alias.
        return this.getDatos(sql, subaplicacion, datasource, "MONOESQUEMA");
    }

    /**
     * Obtiene un mapa de parámetros usando la sentencia sql, el nombre de la subaplicación, el datasource y el esquema
     * asociado.
     * 
     * @param sql
     *            la sentencia.
     * @param subaplicacion
     *            el nombre de la subaplicación.
     * @param datasource
     *            el datasource.
     * @param esquema
     *            el esquema.
     * 
     * @return el mapa de parámetros.
     * 
     * @throws Exception
     *             la excepción
     */
    private synchronized HashMap getDatos(String sql, String subaplicacion, String datasource, Esquema esquema)
            throws Exception {
        // A null schema falls back to "MONOESQUEMA", which a multi-schema subapplication then
        // rejects below.
        return this.getDatos(sql, subaplicacion, datasource, esquema == null ? "MONOESQUEMA"
            : esquema.getId());
    }

    /**
     * Obtiene un mapa de parámetros usando la sentencia sql, el nombre de la subaplicación, el datasource y el esquema
     * asociado por su identificador.
     * 
     * @param sql
     *            la sentencia.
     * @param subaplicacion
     *            el nombre de la subaplicación.
     * @param datasource
     *            el datasource.
     * @param idEsquema
     *            el id de esquema.
     * 
     * @return el mapa de parámetros.
     * 
     * @throws Exception
     *             la excepcion
     */
    private synchronized HashMap getDatos(String sql, String subaplicacion, String datasource, String idEsquema)
            throws Exception {

        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Map of String keys to String values. It is returned empty when the data source lookup
        // fails.
        final HashMap props = new HashMap();
        @SuppressWarnings("unused")
        String valor, id;
        DataSource ds = null;

        try {

            // Comprobación previa de que el esquema es válido si corresponde.
            if (SubaplicacionesHelper.usaMultiesquema(subaplicacion)
                    && (SubaplicacionesHelper.isAliasMonoEsquema(idEsquema) || idEsquema == null)) {
                throw new IllegalStateException(
                    "Se ha producido un error porque una subaplicación ("
                        + subaplicacion
                        + ") definida como MULTIESQUEMA no proporcionó el"
                        + " nombre del esquema. ");
            }

            ds = ServiceLocatorIP2.getDataSource(datasource);
            con = ds.getConnection();

            // Si la subaplicación usa multiesquema o es la de arranque, se cambia el esquema de la conexión.
            if (SubaplicacionesHelper.usaMultiesquema(subaplicacion)
                    || SubaplicacionesHelper.isNombreSubaplicacionArranque(subaplicacion)) {
                this.cambiarEsquema(con, idEsquema);
            }

            stmt = con.prepareStatement(sql.toString());
            rs = stmt.executeQuery();

            id = null;
            valor = null;

            // Ids and values are trimmed. Rows with a null or blank id are skipped, a null value
            // is stored as "", and a repeated id keeps the last row. Example: id " timeout " with
            // a null value under Q gives "Q-timeout" = "".
            while (rs.next()) {
                id = rs.getString(1);
                if (id != null) {
                    id = id.trim();
                }
                if (id != null && !id.equals("")) {
                    valor = rs.getString(2);
                    if (valor != null) {
                        valor = valor.trim();
                    } else {
                        valor = "";
                    }
                    // getClave(subaplicacion, idEsquema) already ends in "-", so appending the id
                    // gives the same form as getClave(name, schema, id).
                    props.put(this.getClave(subaplicacion, idEsquema).append(id).toString(), valor);
                }
            }
        } catch (final ExcepcionTecnicaJNDI etJNDI) {

            // A data source that cannot be looked up is only logged as a warning and an empty map
            // is returned. Loading then continues with the other subapplications, and this one's
            // parameters read as null.
            final Traza traza = new Traza(OrigenParametrosDSSubaplicaciones.class);

            final StringBuffer info = new StringBuffer(
                "Se intentaron cargar los datos de los parámetros globales asociados a la subaplicación ");
            info.append(subaplicacion).append(" pero no se pudo obtener una conexión para el")
                .append(" datasource asociado (").append(datasource)
                .append("). Compruebe que el datasource está definido en data-sources.xml.")
                .append(" La excepción no se propagará pero todo lo que use esta subaplicación provocará errores.");

            traza.getLogger().warn(
                "FRACC.CFG" + " - " + OrigenParametrosDSSubaplicaciones.class.getName() + "." + "getDatos()" + "::"
                        + info.toString(), etJNDI);

            // La excepción no se propaga.
            return props;
        } catch (final Exception e) {
            // Any other error, including the schema check above, propagates to the caller.
            throw e;
        } finally {
            // Each close sits in its own try, so one failure, or a resource never opened, does not
            // keep the others from closing. Close errors are ignored.
            try {
                rs.close();
            } catch (final Exception ex) {
            }
            try {
                stmt.close();
            } catch (final Exception ex) {
            }
            try {
                con.close();
            } catch (final Exception ex) {
            }
        }

        return props;
    }

    /**
     * Obtiene la subaplicación a partir de una clave que contenga una referencia a ella.
     * 
     * @param clave
     *            la clave.
     * @param subaplicPorDefecto
     *            indica si hay que obtener la subaplicación del alias por defecto.
     * 
     * @return el nombre de la subaplicación.
     * 
     */
    public static synchronized String getSubaplicacionFromClaveCompleta(String clave, boolean subaplicPorDefecto) {

        // Example: "config.bd.dataSources.ventas.jndiLocation" with false gives "ventas", and
        // "config.bd.dataSources.ventas" with true gives "ventas". The prefix is removed by
        // length, not matched, so clave must start with it.
        final StringBuffer subaplicacion = new StringBuffer(clave);

        // Elimina del final la cadena ".jndiLocation" si no se usa la subaplicación por defecto.
        if (!subaplicPorDefecto) {
            // With false, clave must contain ".jndiLocation"; otherwise indexOf returns -1 and
            // delete throws StringIndexOutOfBoundsException.
            subaplicacion.delete(clave.indexOf(".jndiLocation"), clave.length());
        }

        // Elimina el prefijo recuperando el nombre buscado de la subaplicación.
        return new StringBuffer(subaplicacion.toString()).delete(0, "config.bd.dataSources.".length())
            .toString();
    }

    /**
     * Obtiene una propiedad del fichero de configuración de data sources según las propiedades de la subaplicación.
     * 
     * @param clave
     *            la clave.
     * 
     * @return el string
     */
    public static synchronized String getPropiedadFichConfigDSSubaplicaciones(String clave) {
        // Returns null for a key not present.
        return fichConfigDatasources.getProperty(clave);
    }

    /**
     * Cambia el esquema de la conexión.
     * 
     * @param conex
     *            la conexión.
     * @param esquema
     *            el esquema.
     * @return conex Objeto Connection con el esquema modificado.
     * @throws ExcepcionTecnicaBDR
     *             se lanza cuando ha ocurrido alguna excepción en la BD al intentar realizar alguna acción que requería
     *             conexión con la BD del sistema.
     */
    private final Connection cambiarEsquema(Connection conex, String esquema) throws ExcepcionTecnicaBDR {

        // Oracle statement: unqualified table names in later queries on this connection resolve in
        // the given schema.
        final StringBuffer SENTENCIA_CAMBIO_ESQUEMA = new StringBuffer("alter session set current_schema = ").append(
            esquema);

        try {
            final PreparedStatement stmtEsquema = conex.prepareStatement(SENTENCIA_CAMBIO_ESQUEMA.toString());
            try {
                stmtEsquema.execute();
            } finally {
                stmtEsquema.close();
            }
        } catch (final SQLException e) {
            // SQL errors are rethrown as FRACC.DAO.TEC.018.
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.018", DAOBD.class.getName(), "getConexionConEsquema()", e,
                "Ocurrió un error al modificar el esquema de la conexión");
        }
        return conex;
    }

    /**
     * Obtiene el instante de la última carga de la clave especificada.
     * 
     * @param nombreSubaplicacion
     *            el nombre de la subaplicación cuyo tiempo se quiere recuperar.
     * @param idEsquema
     *            indica el esquema para el que se quiere recuperar el tiempo.
     * 
     * @return el instante de la última carga de la clave especificada, en milisegundos.
     */
    protected long getUltimaCarga(String nombreSubaplicacion, String idEsquema) {
        Long ultimaCarga = null;

        try {
            // The table is static, so load times are shared by every instance of this class.
            // Key-building errors and null pointers become IllegalStateException.
            ultimaCarga = tablaTiemposUltimaCarga.get(getClave(nombreSubaplicacion, idEsquema).toString());
        } catch (final ExcepcionTecnicaAccesoRecursos etAR) {
            // Surge cuando no se ha podido construir la clave.
            throw new IllegalStateException(
                "No se pudo obtener el tiempo de la última carga, lo cual puede haber ocurrido porque los datos "
                        + "usados para obtenerla no son correctos. La aplicación no puede continuar ejecutándose en este estado.",
                etAR);
        } catch (final NullPointerException npEx) {
            throw new IllegalStateException(
                "No se pudo obtener el tiempo de la última carga, lo cual puede haber ocurrido porque los datos "
                        + "usados para obtenerla no son correctos. La aplicación no puede continuar ejecutándose en este estado.",
                npEx);
        }

        return ultimaCarga == null ? 0L : ultimaCarga;
    }

    /**
     * Establece el instante de última carga de una clave.
     * 
     * @param clave
     *            clave.
     * @param newUltimaCarga
     *            del tiempo de la última carga de la clave, en milisegundos.
     */
    protected synchronized void setUltimaCarga(String clave, long newUltimaCarga) {
        tablaTiemposUltimaCarga.put(clave, newUltimaCarga);
    }

    /**
     * Obtiene la clave de control de la subaplicación con el esquema MONOESQUEMA. Si se desea especificar otro esquema
     * usar {@link #getClave(String, String)}.
     * 
     * @param nombreSubaplicacion
     *            nombre subaplicación.
     * @return la clave construida a partir de especificación del esquema.
     * @exception ExcepcionTecnicaAccesoRecursos
     *                lanzada cuando no se puede obtener el nombre cualificado.
     */
    private static StringBuilder getClave(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
        return getClave(nombreSubaplicacion, "MONOESQUEMA");
    }

    /**
     * <p>
     * Obtiene la clave concreta (cualificada) a partir del nombre del namespace y el esquema.
     * </p>
     * 
     * @param nombreSubaplicacion
     *            nombre subaplicación.
     * @param idEsquema
     *            esquema.
     * @return la clave construida a partir de especificación del esquema.
     * @exception ExcepcionTecnicaAccesoRecursos
     *                lanzada cuando no se puede obtener el nombre cualificado.
     */
    private static StringBuilder getClave(String nombreSubaplicacion, String idEsquema)
            throws ExcepcionTecnicaAccesoRecursos {
        return getClave(nombreSubaplicacion, idEsquema, null);
    }

    /**
     * <p>
     * Obtiene la clave para el namespace y una clave específica del namespace. Usa el id del esquema.
     * </p>
     * 
     * @param nombreSubaplicacion
     *            nombre subaplicación.
     * @param esquema
     *            El esquema.
     * @return la clave construida a partir de especificación del esquema.
     * @exception ExcepcionTecnicaAccesoRecursos
     *                lanzada cuando no se puede obtener el nombre cualificado.
     */
    private static StringBuilder getClave(String nombreSubaplicacion, Esquema esquema)
            throws ExcepcionTecnicaAccesoRecursos {

        String idEsquema = null;

        // A null schema, or one without an id, passes a null id to getNombreCualificado.
        if (esquema != null && esquema.getId() != null) {
            idEsquema = esquema.getId();
        }

        return getClave(nombreSubaplicacion, idEsquema, null);
    }

    /**
     * <p>
     * Obtiene una clave a partir del nombre del namespace y el esquema específicos.
     * </p>
     * 
     * @param nombreSubaplicacion
     *            nombre subaplicación.
     * @param idEsquema
     *            id Esquema.
     * @param parametro
     *            El parámetro.
     * @return la clave construida a partir de especificación del esquema.
     * @exception ExcepcionTecnicaAccesoRecursos
     *                lanzada cuando no se puede obtener el nombre cualificado.
     */
    private static StringBuilder getClave(String nombreSubaplicacion, String idEsquema, String parametro)
            throws ExcepcionTecnicaAccesoRecursos {

        // Key = qualified name + "-" + parameter, or just the trailing "-" when the parameter is
        // null. Example: Q and null give "Q-", used for load times and as the prefix filtered in
        // cargaParametrosParaEsquema(); Q and "timeout" give "Q-timeout".
        return new StringBuilder(SubaplicacionesHelper.getNombreCualificado(nombreSubaplicacion, idEsquema)).append("-")
            .append(parametro == null ? "" : parametro);
    }

    /**
     * Fuerza un refresco de los datos almacenados en FRACC.
     * 
     * @throws ExcepcionTecnicaAccesoRecursos
     *             lanzada cuando ocurre un error al refrescar los parámetros.
     */
    @Override
    protected synchronized void refresca() throws ExcepcionTecnicaAccesoRecursos {
        try {

            // De existir el mecanismo de subaplicaciones se refresca el esquema adecuado.
            if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {

                // Only the applicable subapplication is reloaded, and only if it is in the
                // configured list; the others keep their values. Without the mechanism nothing is
                // refreshed.
                for (final String nombreSubaplicacion : this.subaplicaciones) {

                    // Se comprueba que está entre las subaplicaciones contempladas...
                    if (nombreSubaplicacion.equals(SubaplicacionesHelper.getSubaplicacionAplicable().getNombre())) {
                        this.cargaParametrosParaEsquema();
                        break; // Una vez actualizado sale del bucle.
                    }
                }
            }

        } catch (final Exception e) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE, "refresca()", e,
                "Error al realizar el refresco de los parámetros");
        }
    }
}
