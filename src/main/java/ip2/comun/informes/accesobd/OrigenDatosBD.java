package ip2.comun.informes.accesobd;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.LinkedList;

import net.sf.jasperreports.engine.JRResultSetDataSource;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de la Base de Datos a
 * través de un <code>ResultSet</code>. Este origen de datos necesita una
 * sentencia SQL, sentencia JasperSQL, un ResultSet y un HashMap que contenga
 * los valores de los parámetros para utilizarse.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se utiliza una consulta de BD para recoger datos directamente desde la
 * base de datos para rellenar alguno de los apartados del informe. Esta
 * consulta, una vez ejecutada, ha de devolver un ResultSet cuyo tratamiento es
 * soportado directamente por JasperReports a través de la clase
 * <i>JRResultSetDataSource</i>.<br>
 *
 * <b>Notas:</b>
 * <ul>
 *   <li>La ejecución de la consulta SQL para obtener el ResultSet puede
 *       realizarse a través de la clase <i>OperadorAccesoBD</i> o directamente
 *       utilizando las clases precisas de JDBC.</li>
 *   <li>Si la consulta a utilizar no está previamente definida debe venir en
 *       formato SQL normal y no en Jasper SQL (Ej.: SELECT * FROM tabla WHERE
 *       campo1 = ? AND campo2 = ?).</li>
 * </ul>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosBD extends OrigenDatos implements IOrigenDatos {
    /**
     * La sentencia SQL que obtiene los datos del origen de datos a utilizar.
     */
    private StringBuffer sentenciaSQL = null;
    /**
     * La sentencia JasperSQL correspondiente a la consulta SQL que va a
     * ejecutarse para obtener el resultado que actuará de fuente de datos.
     */
    private StringBuffer sentenciaJasperSQL = null;
    /**
     * Lista con los valores de los parámetros incluidos en la sentencia
     * JasperSQL (si hubiese alguno, sino será vacía). Puede contener
     * <code>null</code> si los parámetros no tienen valor asignado.
     */
    private LinkedList valoresParametros = null;
    /**
     * Determina si el generador de informes deberá comprobar que existen datos
     * antes de seguir con el proceso. <code>true</code> si deberá comprobarse,
     * <code>false</code> si deberá generarse el informe sin comprobarse la
     * existencia de datos.
     */
    private Boolean validacionExistenciaDatosActivada = Boolean.FALSE;

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz. Esta
     * sobrecarga, simplemente construye un origen de datos vacío. Existen
     * sobrecargas que permiten encapsular las instancias creadas dentro de un
     * origen de datos.
     */
    public OrigenDatosBD() {
        // Builds a source with no statement, an empty parameter map and the existence check off.
        // sentenciaSQL, sentenciaJasperSQL and valoresParametros stay null until a subclass or
        // setter fills them.
        this(Boolean.FALSE);
    }

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz. Esta
     * sobrecarga, obtiene la lista de los valores de los parámetros a partir
     * del HashMap proporcionado.<br><br>
     *
     * <b>Nota:</b> Esta sobrecarga preconfigura validacionExistenciaDatosActivada
     *              a Boolean.FALSE.
     *
     * @param        sentenciaJasperSQL         Consulta JasperSQL a utilizar.
     * @param        parametros                 HashMap con los parámetros
     *                                          utilizados en la consulta.
     *
     * @exception    IllegalArgumentException   Cuando cualquier parámetro es nulo.
     */
    public OrigenDatosBD(StringBuffer sentenciaJasperSQL, HashMap parametros) {
        // Delegates with the existence check off. The statement may use only $P{name} markers or
        // no markers, since any ? makes the target constructor reject it.
        this(sentenciaJasperSQL, parametros, Boolean.FALSE);
    }

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz. Esta
     * sobrecarga, construye el HashMap a partir de la sentencia SQL y lista de
     * valores de parámetros proporcionados.<br><br>
     *
     * <b>Nota:</b> Esta sobrecarga preconfigura validacionExistenciaDatosActivada
     *              a Boolean.FALSE.
     *
     * @param        sentenciaSQL               Sentencia SQL a ejecutar para
     *                                          obtener los datos.
     * @param        valoresParametros          Lista con los valores para cada
     *                                          uno de los parámetros incluidos
     *                                          en la consulta anterior.
     *
     * @exception    IllegalArgumentException   Cuando cualquier parámetro es nulo.
     */
    public OrigenDatosBD(StringBuffer sentenciaSQL, LinkedList valoresParametros) {
        // Delegates with the existence check off. The statement may use only ? markers or none,
        // and the list needs at least one value per ?.
        this(sentenciaSQL, valoresParametros, Boolean.FALSE);
    }

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz y
     * encapsula un ResultSet con los datos.<br><br>
     *
     * <b>Nota:</b> Esta sobrecarga preconfigura validacionExistenciaDatosActivada
     *              a Boolean.FALSE.
     *
     * @param        resultSet                  ResultSet con los datos de la
     *                                          consulta en la BD.
     * @param        sentenciaSQL               Sentencia SQL a ejecutar para
     *                                          obtener los datos.
     * @param        valoresParametros          Lista con los valores para cada
     *                                          uno de los parámetros incluidos
     *                                          en la consulta anterior.
     * @param        sentenciaJasperSQL         Consulta JasperSQL a utilizar.
     * @param        parametros                 HashMap con los parámetros
     *                                          utilizados en la consulta.
     *
     * @exception    IllegalArgumentException   Cuando cualquier parámetro es nulo.
     */
    public OrigenDatosBD(ResultSet resultSet, StringBuffer sentenciaSQL, LinkedList valoresParametros, StringBuffer sentenciaJasperSQL, HashMap parametros) {
        // Delegates with the existence check off. The three forms of the query are stored as given
        // and are never compared with each other.
        this(resultSet, sentenciaSQL, valoresParametros, sentenciaJasperSQL, parametros, Boolean.FALSE);
    }

    /**
     * Accepts SQL with ? or JasperSQL with $P{...}. The parameter map and value list are always
     * left empty, whatever markers the statement holds.
     */
    public OrigenDatosBD(StringBuffer sentenciaSQL) {
        this(sentenciaSQL, Boolean.FALSE);
    }

    /**
     * Wraps an existing map with no statement. The value list is derived as in the two-argument
     * overload below.
     */
    public OrigenDatosBD(HashMap parametros) {
        this(parametros, Boolean.FALSE);
    }

    /**
     * Constructor que recibe los valores correspondientes a la recepción de
     * datos de la base de datos. Esta sobrecarga acepta como parámetro la
     * opción seleccionada por el usuario respecto a la validación de existencia
     * de datos previa a la generación del informe.
     *
     * @param        validacionExistenciaDatosActivada   <code>true</code> si
     *                   deberá comprobarse la existencia de datos. <code>false</code>
     *                   si el informe deberá generarse en cualquier circunstancia.
     *
     * @exception    IllegalArgumentException            Cuando cualquier
     *                   parámetro sea nulo.
     */
    public OrigenDatosBD(Boolean validacionExistenciaDatosActivada) {
        // The parameter map starts empty, and the null check can only run after the mandatory
        // super call.
        super(new HashMap());
        DevHelper.comprobarArgumentosNulos(new String[]{"validacionExistenciaDatosActivada"}, new Object[]{validacionExistenciaDatosActivada}, "new OrigenDatosBD()");
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz. Esta
     * sobrecarga, obtiene la lista de los valores de los parámetros a partir
     * del HashMap proporcionado.
     *
     * @param        sentenciaJasperSQL                 Consulta JasperSQL a
     *                   utilizar.
     * @param        parametros                         HashMap con los parámetros
     *                   utilizados en la consulta.
     * @param        validacionExistenciaDatosActivada  <code>true</code> si
     *                   deberá comprobarse la existencia de datos. <code>false</code>
     *                   si el informe deberá generarse en cualquier circunstancia.
     *
     * @exception    IllegalArgumentException           Cuando cualquier parámetro
     *                   sea nulo.
     */
    public OrigenDatosBD(StringBuffer sentenciaJasperSQL, HashMap parametros, Boolean validacionExistenciaDatosActivada) {
        // The super call has to come first, so parametros reaches the parent before it is checked
        // for null.
        super(parametros);

        DevHelper.comprobarArgumentosNulos(new String[]{"sentenciaJasperSQL", "parametros", "validacionExistenciaDatosActivada"}, new Object[]{sentenciaJasperSQL, parametros, validacionExistenciaDatosActivada}, "new OrigenDatosBD()");
        // A statement containing ? is rejected here, and one mixing ? and $P{ throws inside the
        // check. One with no markers at all passes as JasperSQL.
        if (!isSentenciaJasperSQL(sentenciaJasperSQL)) {
            StringBuffer info = new StringBuffer("La sentencia proporcionada no viene en formato Jasper SQL y no podrá crearse el origen de datos. ")
                                .append("Valor sentenciaJasperSQL=").append(sentenciaJasperSQL).append(". ");
            throw new IllegalArgumentException(info.toString());
        } // FIN: if (!isSentenciaJasperSQL(sentenciaJasperSQL))

        // Fills both statement fields. It must run before the value list is built, because that
        // reads sentenciaJasperSQL.
        traducirSegunTipoSentencia(sentenciaJasperSQL);
        // Assigned before the list is built, because construirListaValoresParametros looks each
        // name up in this map.
        this.parametros = parametros;
        // One entry per $P{...} occurrence, in order of appearance. A name used twice yields its
        // value twice, and a name absent from the map yields null.
        this.valoresParametros = construirListaValoresParametros();
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz. Esta
     * sobrecarga, construye el HashMap a partir de la sentencia SQL y lista de
     * valores de parámetros proporcionados.
     *
     * @param        sentenciaSQL                       Sentencia SQL a ejecutar
     *                   para obtener los datos.
     * @param        valoresParametros                  Lista con los valores
     *                   para cada uno de los parámetros incluidos en la consulta
     *                   anterior.
     * @param        validacionExistenciaDatosActivada  <code>true</code> si
     *                   deberá comprobarse la existencia de datos. <code>false</code>
     *                   si el informe deberá generarse en cualquier circunstancia.
     *
     * @exception    IllegalArgumentException           Cuando cualquier parámetro
     *                   sea nulo.
     */
    public OrigenDatosBD(StringBuffer sentenciaSQL, LinkedList valoresParametros, Boolean validacionExistenciaDatosActivada) {
        super(new HashMap());

        DevHelper.comprobarArgumentosNulos(new String[]{"sentenciaSQL", "valoresParametros", "validacionExistenciaDatosActivada"}, new Object[]{sentenciaSQL, valoresParametros, validacionExistenciaDatosActivada}, "new OrigenDatosBD()");
        // A statement with $P{ markers is rejected here. One with only ? or with no markers
        // passes.
        if (!isSentenciaSQL(sentenciaSQL)) {
            StringBuffer info = new StringBuffer("La sentencia proporcionada no viene en formato SQL y no podrá crearse el origen de datos. ")
                                .append("Valor sentenciaSQL=").append(sentenciaSQL).append(". ");
            throw new IllegalArgumentException(info.toString());
        } // FIN: if (!isSentenciaSQL(sentenciaSQL))

        // Translating first gives sentenciaJasperSQL the generated names $P{param0}, $P{param1},
        // ..., and the map is built from those names.
        traducirSegunTipoSentencia(sentenciaSQL);
        // Set before the map is built, because the map takes its values from this list by
        // position.
        this.valoresParametros = valoresParametros;
        // Maps paramN to element N of the list. Example: 'WHERE a = ? AND b = ?' with values [7,
        // "x"] gives {param0=7, param1="x"}. A list shorter than the number of ? makes
        // LinkedList.get throw IndexOutOfBoundsException, and extra values stay in the list but
        // not in the map.
        this.parametros = construirHashMapParametros();
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz y
     * encapsula un ResultSet con los datos.
     *
     * @param        resultSet                          ResultSet con los datos
     *                   de la consulta en la BD.
     * @param        sentenciaSQL                       Sentencia SQL a ejecutar
     *                   para obtener los datos.
     * @param        valoresParametros                  Lista con los valores
     *                   para cada uno de los parámetros incluidos en la consulta
     *                   anterior.
     * @param        sentenciaJasperSQL                 Consulta JasperSQL a
     *                   utilizar.
     * @param        parametros                         HashMap con los parámetros
     *                   utilizados en la consulta.
     * @param        validacionExistenciaDatosActivada  <code>true</code> si
     *                   deberá comprobarse la existencia de datos. <code>false</code>
     *                   si el informe deberá generarse en cualquier circunstancia.
     *
     * @exception    IllegalArgumentException           Cuando cualquier parámetro
     *                                                  sea nulo.
     */
    public OrigenDatosBD(ResultSet resultSet, StringBuffer sentenciaSQL, LinkedList valoresParametros, StringBuffer sentenciaJasperSQL, HashMap parametros, Boolean validacionExistenciaDatosActivada) {
        super(parametros);

        // parametros is not part of this check, so it may be null. The other five arguments must
        // be present.
        DevHelper.comprobarArgumentosNulos(new String[]{"resultSet", "sentenciaSQL", "valoresParametros", "sentenciaJasperSQL", "validacionExistenciaDatosActivada"}, new Object[]{resultSet, sentenciaSQL, valoresParametros, sentenciaJasperSQL, validacionExistenciaDatosActivada}, "new OrigenDatosBD()");
        // Checks the same five arguments, with a message that lists all of their values.
        if (resultSet == null || sentenciaSQL == null || valoresParametros == null || sentenciaJasperSQL == null || validacionExistenciaDatosActivada == null) {
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(this.getClass().getName())
                                .append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
                                .append("resultSet=").append(resultSet).append(", ")
                                .append("sentenciaSQL=").append(sentenciaSQL).append(", ")
                                .append("valoresParametros=").append(valoresParametros).append(", ")
                                .append("sentenciaJasperSQL=").append(sentenciaJasperSQL).append(", ")
                                .append("validacionExistenciaDatosActivada=").append(validacionExistenciaDatosActivada).append(". ");
            throw new IllegalArgumentException(info.toString());
        } // FIN: if (resultSet == null || sentenciaSQL == null || ... || validacionExistenciaDatosActivada == null)

        // Rows come straight from the given ResultSet. The statements and parameters are only
        // stored here; they are not translated, compared or executed.
        this.jrDataSource = new JRResultSetDataSource(resultSet);
        this.valoresParametros = valoresParametros;
        this.sentenciaSQL = sentenciaSQL;
        this.sentenciaJasperSQL = sentenciaJasperSQL;
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    /**
     * There is no format check before translating, so both SQL and JasperSQL are accepted. Mixed
     * markers throw IllegalArgumentException from the translation.
     */
    public OrigenDatosBD(StringBuffer sentenciaSQL, Boolean validacionExistenciaDatosActivada) {
        super(new HashMap());

        DevHelper.comprobarArgumentosNulos(new String[]{"sentenciaSQL", "validacionExistenciaDatosActivada"}, new Object[]{sentenciaSQL, validacionExistenciaDatosActivada}, "new OrigenDatosBD()");
        traducirSegunTipoSentencia(sentenciaSQL);
        // Any parameters the statement declares are left without values.
        this.parametros = new HashMap();
        this.valoresParametros = new LinkedList();
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    /**
     * A null map throws NullPointerException at values(). The list follows HashMap iteration
     * order, not statement order, and both statements stay null.
     */
    public OrigenDatosBD(HashMap parametros, Boolean validacionExistenciaDatosActivada) {
        super(parametros);
        this.valoresParametros = new LinkedList(parametros.values());
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: OrigenDatosBD

    public StringBuffer getSentenciaSQL() {
        return sentenciaSQL;
    } // FIN: getSentenciaSQL

    public StringBuffer getSentenciaJasperSQL() {
        return sentenciaJasperSQL;
    } // FIN: getSentenciaJasperSQL

    /**
     * Replaces the list without rebuilding the parameter map, so the two can diverge.
     */
    protected void setValoresParametros(LinkedList valoresParametros) {
        this.valoresParametros = valoresParametros;
    } // FIN: setValoresParametros

    public LinkedList getValoresParametros() {
        return valoresParametros;
    } // FIN: getValoresParametros

    /**
     * Accepts null, unlike the constructors, so isValidacionExistenciaDatosActivada can return
     * null afterwards.
     */
    public void setValidacionExistenciaDatosActivada(Boolean validacionExistenciaDatosActivada) {
        this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    } // FIN: setValidacionExistenciaDatosActivada

    public Boolean isValidacionExistenciaDatosActivada() {
        return validacionExistenciaDatosActivada;
    } // FIN: isValidacionExistenciaDatosActivada

    /**
     * Realiza las conversiones oportunas sobre la sentencia proporcionada
     * según el tipo que sea: convierte las sentencias SQL en sentencias JasperSQL
     * y las sentencias JasperSQL en sentencias SQL.
     *
     * @param    sentencia            StringBuffer con la sentencia a traducir.
     *
     * @exception    IllegalArgumentException    A través de los métodos de
     *               traducción si encuentra en una misma sentencia parámetros
     *               SQL y parámetros JasperReports.
     */
    protected void traducirSegunTipoSentencia(StringBuffer sentencia) {
        // Unless it throws, exactly one branch runs. A statement with only ? or no markers is
        // taken as SQL, and one with only $P{ markers is taken as JasperSQL. The caller's buffer
        // itself is stored, not a copy, so later changes to it show through.
        if (isSentenciaSQL(sentencia)) {
            // Hay que pasarla a JasperSQL
            this.sentenciaSQL = sentencia;
            this.sentenciaJasperSQL = sqlToJasperSQL(sentencia);
        } else if (isSentenciaJasperSQL(sentencia)) {
            // Hay que pasarla a SQL
            this.sentenciaSQL = jasperSQLToSql(sentencia);
            this.sentenciaJasperSQL = sentencia;
        } // FIN: if (isSentenciaSQL(sentencia)); else if (isSentenciaJasperSQL(sentencia))
    } // FIN: traducirSegunTipoSentencia

    /**
     * Replaces each ? with $P{paramN}, where N counts from 0 by position. String.split drops
     * trailing empty strings, so a final ? leaves no last fragment, and the endsWith test adds its
     * marker instead.
     */
    private StringBuffer sqlToJasperSQL(StringBuffer sentenSQL) {
        StringBuffer sentenciaTraducida = new StringBuffer();
        // Trimmed so that whitespace after a final ? does not hide it from endsWith.
        String sentenciaRecortada = sentenSQL.toString().trim();
        String[] sqlPartido = sentenciaRecortada.split("\\?");

        // Example: 'a = ? AND b = ?' splits into ["a = ", " AND b = "] and becomes 'a = $P{param0}
        // AND b = $P{param1}'. Likewise, 'a = ? ORDER BY c' becomes 'a = $P{param0} ORDER BY c'.
        for (int i=0; i<sqlPartido.length; i++) {
            // El último fragmento sólo lleva parámetro si la sentencia termina en ?
            if ((i == (sqlPartido.length - 1)) && !sentenciaRecortada.endsWith("?")) {
                sentenciaTraducida.append(sqlPartido[i]);
            } else {
                sentenciaTraducida.append(sqlPartido[i])
                                  .append("$P{param").append(i).append('}');
            } // FIN: if ((i == sqlPartido.length - 1) && ...); else
        } // FIN: for (int i=0; i<sqlPartido.length; i++)

        return sentenciaTraducida;
    } // FIN: sqlToJasperSQL

    /**
     * Replaces each $P{name} with ? and discards the name, so parameter order becomes position
     * order. Example: 'a = $P{x} AND b = $P{y}' splits into ["a = ", "x} AND b = ", "y}"] and
     * becomes 'a = ? AND b = ?'.
     */
    private StringBuffer jasperSQLToSql(StringBuffer sentenJasperSQL) {
        StringBuffer sentenciaTraducida = new StringBuffer();
        String[] sentenciaPartida = sentenJasperSQL.toString().trim().split("\\$P\\{");

        for (int i=0; i<sentenciaPartida.length; i++) {
            // A fragment with } after at least one character is taken as a name plus the text that
            // follows. The leading fragment normally has none and is copied unchanged.
            if (sentenciaPartida[i].indexOf("}") > 0) {
                sentenciaTraducida.append('?').append(sentenciaPartida[i].substring(sentenciaPartida[i].indexOf("}") + 1, sentenciaPartida[i].length()));
            } else {
                sentenciaTraducida.append(sentenciaPartida[i]);
            } // FIN: if (sentenciaPartida[i].indexOf("}") > 0); else
        } // FIN: for (int i=0; i<sentenciaPartida.length; i++)

        return sentenciaTraducida;
    } // FIN: jasperSQLToSql

    /**
     * Names are the text between $P{ and the first }, trimmed. Values come from valoresParametros
     * by position, so that list must be set first and hold at least one value per marker. A
     * repeated name keeps the value of its last occurrence.
     */
    protected HashMap construirHashMapParametros() {
        // Se parte de la sentencia JasperSQL porque contiene los nombres de los parámetros
        String[] sqlPartido = sentenciaJasperSQL.toString().trim().split("\\$P\\{");
        HashMap parametros = new HashMap();

        // Starts at 1 because element 0 is the text before the first marker.
        for (int i=1; i<sqlPartido.length; i++) {
            // Se recorre los parámetros encontrados para añadirlos a la lista de parámetros
            if (sqlPartido[i].indexOf("}") <= 0) {
                StringBuffer info = new StringBuffer("La sentencia Jasper SQL proporcionada no es correcta. ")
                                    .append("Alguno de los parámetros no se ha cerrado correctamente. ")
                                    .append("El parámetro que no se cerró con } fue ")
                                    .append(sqlPartido[i].trim().split(" ")[0]);
                throw new IllegalArgumentException(info.toString());
            } // FIN: if (sqlPartido[i].indexOf("}") <= 0)

            parametros.put(sqlPartido[i].trim().substring(0, sqlPartido[i].trim().indexOf("}")).trim(), valoresParametros.get(i-1));
        } // FIN: for (int i=1; i<sqlPartido.length; i++)

        return parametros;
    } // FIN: construirHashMapParametros

    /**
     * The local list shadows the field of the same name. The caller stores the result, and the
     * lookups use the inherited parametros map.
     */
    private LinkedList construirListaValoresParametros() {
        LinkedList valoresParametros = new LinkedList();
        // Se parte de la sentencia JasperSQL porque contiene los nombres de los parámetros
        String[] sqlPartido = sentenciaJasperSQL.toString().trim().split("\\$P\\{");

        for (int i=1; i<sqlPartido.length; i++) {
            // Se recorre los parámetros encontrados para añadirlos a la lista de parámetros
            if (sqlPartido[i].indexOf("}") <= 0) {
                StringBuffer info = new StringBuffer("La sentencia Jasper SQL proporcionada no es correcta. ")
                                    .append("Alguno de los parámetros no se ha cerrado correctamente. ")
                                    .append("El parámetro que no se cerró con } fue ")
                                    .append(sqlPartido[i].trim().split(" ")[0]);
                throw new IllegalArgumentException(info.toString());
            } // FIN: if (sqlPartido[i].indexOf("}") <= 0)

            // HashMap.get returns null for names missing from the map, so the list can hold nulls.
            valoresParametros.add(parametros.get(sqlPartido[i].trim().substring(0, sqlPartido[i].trim().indexOf("}")).trim()));
        } // FIN: for (int i=1; i<sqlPartido.length; i++)

        return valoresParametros;
    } // FIN: construirListaValoresParametros

    /**
     * Throws IllegalArgumentException when both marker kinds appear. Only occurrences after the
     * first character count, since the tests use indexOf > 0. A statement with no markers counts
     * as SQL here and also as JasperSQL below.
     */
    private boolean isSentenciaSQL(StringBuffer sentencia) {
        boolean sentenciaSQL = true;

        if (sentencia.indexOf("?") > 0 && sentencia.indexOf("$P{") > 0) {
            // Mezcla de parámetros
            StringBuilder info = new StringBuilder("Las sentencias a utilizar en el origen de datos tipo ").append(this.getClass().getName())
                                 .append(" aceptan parámetros tipo SQL (?) o tipo JasperReports (${idParametro}) pero no pueden mezclarse. ")
                                 .append("La sentencia proporcionada es: ").append(sentencia.toString());
            throw new IllegalArgumentException(info.toString());
        } else if (sentencia.indexOf("?") > 0) {
            // Todo interrogaciones
            sentenciaSQL = true;
        } else if (sentencia.indexOf("$P{") > 0) {
            // Todo Jasper
            sentenciaSQL = false;
        } else {
            // Sin parámetros, se considera originalmente SQL
            sentenciaSQL = true;
        }

        return sentenciaSQL;
    } // FIN: isSentenciaSQL

    /**
     * Same rules as isSentenciaSQL, except that it returns false only when a ? is present.
     */
    private boolean isSentenciaJasperSQL(StringBuffer sentencia) {
        boolean sentenciaJasperSQL = true;

        if (sentencia.indexOf("?") > 0 && sentencia.indexOf("$P{") > 0) {
            // Mezcla de parámetros
            StringBuilder info = new StringBuilder("Las sentencias a utilizar en el origen de datos tipo ").append(this.getClass().getName())
                                 .append(" aceptan parámetros tipo SQL (?) o tipo JasperReports (${idParametro}) pero no pueden mezclarse. ")
                                 .append("La sentencia proporcionada es: ").append(sentencia.toString());
            throw new IllegalArgumentException(info.toString());
        } else if (sentencia.indexOf("?") > 0) {
            // Todo interrogaciones, no es Jasper SQL
            sentenciaJasperSQL = false;
        } else {
            // Con parámetros Jasper o sin parámetros, se considera Jasper SQL
            sentenciaJasperSQL = true;
        }

        return sentenciaJasperSQL;
    } // FIN: isSentenciaJasperSQL

    @Override
    public String toString() {
        // reflectionToString prints field values, so the statements and parameter values appear in
        // the output.
        return new StringBuffer("{").append(this.getClass().getName())
                                    .append(" >>> [")
                                    .append(ToStringBuilder.reflectionToString(this))
                                    .append("]}")
                                    .toString();
    } // FIN: toString
} // FIN: OrigenDatosBD
