package ip2.comun.consultas.control.utilidades;

import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.List;

/**
 * Clase que construye la URL de una consulta de un componente. El
 * componente que contendrá esta clase debe saber la siguiente información:
 * <ul>
 * <li> Servlet que procesará la consulta (parámetro <code>ACCION</code>). </li>
 * <li> Estado del servlet que procesará la consulta (parámetro
 * <code>ESTADO</code>).</li>
 * <li> Tabla sobre la que se aplicará la consulta (parámetro <code>
 * TABLA</code>).
 * <li> Criterios de filtrado, ordenación, agrupamiento, etc. La UI debe obtener
 * una URL base y completar cada uno de los parámetros de acuerdo a las
 * acciones del usuario.</li>
 * </ul>
 */
public class UrlComponenteConsulta {

    /** EL front-controller. */
    private static final String FRONT_CONTROLLER = "ServletAccion";

    /** Nombre del parámetro "ACCION". */
    private static final String PARAMETRO_ACCION = "ACCION";

    /** Nombre del parámetro "ESTADO". */
    private static final String PARAMETRO_ESTADO = "ESTADO";

    /** Nombre del parámetro "TABLA". */
    private static final String PARAM_LISTA_TABLAS_A_CONSULTAR = "TABLA";

    /**
     * La URL que contiene la petición sin codificar.
     */
    private StringBuffer url = null;

    /**
     * Tabla sobre la que se ejecuta la consulta, establecida mediante
     * {@link #setTabla(String)}.
     */
    private String tabla;

    /**
     * Constructor vacío.
     */
    public UrlComponenteConsulta() {
    }

    /**
     * Constructor.
     * @param accion Servlet que procesará la consulta.
     * @param estado Estado del servlet que procesará la consulta.
     */
    public UrlComponenteConsulta(String accion, int estado) {
        // A null accion is rejected here, before the URL buffer is created; estado is an int, so
        // it cannot be null.
        DevHelper.comprobarArgumentosNulos(
                new String[]{"accion"},
                new Object[]{accion},
                "new UrlComponenteConsulta()");

        // Resulting URL, e.g. accion "X" and estado 3: "ServletAccion?ACCION=X&ESTADO=3". ACCION
        // must come first because it is the only parameter written without a leading '&'.
        this.url = new StringBuffer(FRONT_CONTROLLER).append("?");
        addPrimerParametro(PARAMETRO_ACCION, accion);
        addParametro(PARAMETRO_ESTADO, String.valueOf(estado));
    }

    /**
     * Constructor con una URL preconstruida. Se recomienda la otra forma
     * de construir un objeto <code>UrlComponenteConsulta()</code>.
     * @param url La URL que solicita la información.
     */
    public UrlComponenteConsulta(StringBuffer url) {
        DevHelper.comprobarArgumentosNulos(
                new String[]{"url"},
                new Object[]{url},
                "new UrlComponenteConsulta()");

        // The caller's buffer is kept, not copied, so later calls to add parameters also change
        // the caller's buffer.
        this.url = url;
    }

    /**
     * Obtener la URL.
     * @return La URL que solicita la información.
     */
    public String getURL() {
        // With the no-argument constructor url stays null, so this method and every add method
        // throw NullPointerException until a URL exists.
        return this.url.toString();
    }

    /**
     * Establecer el nombre de la tabla de la consulta, de tal forma que queda
     * reflejado en el parámetro "TABLA" de la URL.
     * @param tabla La tabla sobre la que se realizará la consulta.
     * @return El propio <code>UrlComponenteConsulta()</code> con el que se
     * ha invocado el método. De esta forma, podemos "eslabonar" llamadas
     * a métodos de esta clase.
     */
    public UrlComponenteConsulta setTabla(String tabla) {
        DevHelper.comprobarArgumentosNulos(
                new String[]{"tabla"},
                new Object[]{tabla},
                "setTabla()");

        this.tabla = tabla;
        // Goes through addParametro, so an earlier TABLA parameter is removed and the new one is
        // appended at the end.
        addParametro(PARAM_LISTA_TABLAS_A_CONSULTAR, tabla);
        return this;
    }

    /**
     * Establecer la lista de tablas que participan en una consulta.
     * En la variable de parámetro "TABLA" de la <code>UrlComponenteConsulta(URL)</code>
     * quedará reflejada la correspondiente lista de tablas separadas por coma.
     * @param tablas La lista de tablas que participan en una consulta.
     * @return El propio <code>UrlComponenteConsulta()</code> con el que se
     * ha invocado el método. De esta forma, podemos "eslabonar" llamadas
     * a métodos de esta clase.
     */
    public UrlComponenteConsulta setTablas(String[] tablas) {
        DevHelper.comprobarArgumentosNulos(
                new String[]{"tablas"},
                new Object[]{tablas},
                "setTablas()");

        this.tabla = this.tabla;
        addParametro(PARAM_LISTA_TABLAS_A_CONSULTAR, Utilidades.contruirListaValores(tablas, ","));
        return this;
    }

    /**
     * Establecer la lista de tablas que participan en una consulta.
     * En la variable de parámetro "TABLA" de la <code>UrlComponenteConsulta(URL)</code>
     * quedará reflejada la correspondiente lista de tablas separadas por coma.
     * @param tablas La lista de tablas que participan en una consulta.
     * @return El propio <code>UrlComponenteConsulta()</code> con el que se
     * ha invocado el método. De esta forma, podemos "eslabonar" llamadas
     * a métodos de esta clase.
     */
    public UrlComponenteConsulta setTablas(List<String> tablas) {
        // A null list throws NullPointerException here, before the null check of the array
        // overload runs.
        return this.setTablas(tablas.toArray(new String[0]));
    }

    /**
     * Añadir un parámetro a la URL.
     * @param parametro El nombre del criterio.
     * @param valor Los valores del criterio
     */
    public void addPrimerParametro(String parametro, String valor) {

        // Values added through this overload are appended exactly as given, with no encoding.
        addPrimerParametro(parametro, valor, Boolean.FALSE);
    }

    /**
     * Añadir un parámetro a la URL.
     * @param parametro El nombre del criterio.
     * @param valor Los valores del criterio
     * @param urlEncoded Si hay que "codificar" el valor
     * ({@link ip2.comun.utilidades.http.UtilidadesHTTP#urlEncode(String)})
     *  (true) o no (false).
     */
    public void addPrimerParametro(String parametro, String valor,
            Boolean urlEncoded) {

        // Borro el parámetro si existe para que cumpla "sustituir" el criterio
        delParametro(parametro);

        // urlEncoded is unboxed, so passing null throws NullPointerException. Nothing is written
        // before the pair, so this is only correct right after the '?'.
        this.url.append(parametro).append("=").append(urlEncoded
                ? UtilidadesHTTP.urlEncode(valor)
                : valor);
    }

    /**
     * Añadir un parámetro a la URL
     * @param parametro El nombre del criterio.
     * @param valor Los valores del criterio.
     */
    public void addParametro(String parametro, String valor) {
        // Values added through this overload are appended exactly as given, with no encoding.
        addParametro(parametro, valor, Boolean.FALSE);
    }

    /**
     * Añadir un parámetro a la URL
     * @param parametro El nombre del criterio.
     * @param valor Los valores del criterio.
     * @param urlEncoded Si hay que "codificar" el valor
     * ({@link ip2.comun.utilidades.http.UtilidadesHTTP#urlEncode(String)})
     *  (true) o no (false).
     */
    public void addParametro(String parametro, String valor,
            Boolean urlEncoded) {

        // Borro el parámetro si existe para que cumpla "sustituir" el criterio
        delParametro(parametro);

        // The pair always goes at the end, so replacing a parameter moves it to the last position.
        this.url.append("&").append(parametro).append("=").append(urlEncoded
                ? UtilidadesHTTP.urlEncode(valor)
                : valor);
    }

    /**
     * Devuelve el valor de atributo <code>tabla</code> de la clase.
     * @return El nombre de la tabla sobre la que se aplica la consulta.
     */
    public String getTabla() {
        // Only setTabla assigns this field, so after setTablas it still holds the last single
        // table or null.
        return this.tabla;
    }

    /**
     * Eliminación de un parámetro de la URL.
     * @param parametro El parámetro a eliminar.
     */
    private void delParametro(String parametro) {
        // The search includes the leading '&' so the match starts at the separator. Deleting from
        // there removes the pair together with its separator.
        int indiceParametro = this.url.indexOf(
                // Primero busco el parámetro con el "&" inicial
                (new StringBuffer("&").append(parametro).toString()));

        // Si lo encuentro, es fácil porque no hay que mirar a la izquierda
        boolean primero = indiceParametro == -1;
        if (primero) {
            indiceParametro = this.url.indexOf("?" + parametro);
            if (indiceParametro != -1) {
                indiceParametro++;
            }
        }
        if (indiceParametro > 0) {
            // Hay que determinar hasta donde tiene valor el parametro
            int indiceFinValorParametro = this.url.indexOf("&", indiceParametro + 1);
            if (indiceFinValorParametro == -1) {
                // The parameter was the last one, so everything up to the end of the URL is
                // deleted.
                indiceFinValorParametro = this.url.length();
            } else if (primero) {
                // The first pair is deleted together with the '&' that follows it.
                indiceFinValorParametro++;
            }

            // E.g. "ServletAccion?ACCION=A&ESTADO=1&TABLA=T" with ESTADO becomes
            // "ServletAccion?ACCION=A&TABLA=T".
            this.url.delete(indiceParametro, indiceFinValorParametro);
        }
    }
}
