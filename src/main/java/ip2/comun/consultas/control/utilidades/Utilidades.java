package ip2.comun.consultas.control.utilidades;

import java.util.HashMap;
import java.util.Map;

/**
 * Provee métodos para el tratamiento de parámetros.
 */
public class Utilidades {

    /**
     * Construir una concatenación, con el separador '|' entre cada uno de los
     * campos recibidos como parámetro.
     * </br>Por ejemplo, si se pasan como parámetro el alias de la tabla
     * <code>"COMP01"</code> y los campos <code>"IdSkType"</code> y
     * <code>"Subservicio"</code>, el método retornará la cadena
     * <code>"COMP01.IdSkType|COMP01.Subservicio"</code>
     * @param tabla El alias de la tabla sobre la que se va a realizar la
     * lista filtrada.
     * @param campos <code>String[]</code> que contiene la lista de campos.
     * @return La cadena requerida. Los campos estarán precedidos del
     * nombre de la tabla, con el punto como separador. Los campos
     * aparecen separados con '|'.
     */
    public static String contruirListaCampos(String tabla, String[] campos) {

        // E.g. tabla "T" and campos {"A", "B"} give "T.A|T.B". An empty array gives "", and a null
        // array throws NullPointerException.
        StringBuffer listaCampos = new StringBuffer("");

        for (int i = 0; i < campos.length; i++) {
            listaCampos.append(tabla).append(".").append(campos[i]).append("|");
        }

        // Quitamos el último '|'
        if (listaCampos.length() > 0) {
            // Only runs when something was appended, so an empty array does not fail here.
            listaCampos.deleteCharAt(listaCampos.length() - 1);
        }

        return listaCampos.toString();
    }

    /**
     * Construir una concatenación, con el separador '|' entre cada uno de los
     * campos recibidos como parámetro.
     * </br>Por ejemplo, si completamos el vector de campos pasado como
     * parámetro de la siguiente manera
     * <code>new String[] {"IdSkType", "Subservicio"}</code>, el método retornará
     * <code>"IdSkType|Subservicio"</code>. La diferencia con el método
     * {@link #contruirListaCampos(String, String[])}
     * es que en este último los campos están precedidos del nombre de la
     * tabla, formando el típico campo "ALIAS_TABLA.NOMBRE_CAMPO".
     * @param campos <code>String[]</code> que contiene la lista de campos,
     * precedidos por el nombre del alias de la tabla.
     * @return Una cadena con todos los valores separados por "|".
     */
    public static String contruirListaCamposPrecedidosDeTabla(String[] campos) {

        // E.g. {"T.A", "T.B"} gives "T.A|T.B". The strings are copied as given, without adding any
        // prefix.
        StringBuffer listaCampos = new StringBuffer("");

        for (int i = 0; i < campos.length; i++) {
            listaCampos.append(campos[i]).append("|");
        }

        // Quitamos el último '|'
        if (listaCampos.length() > 0) {
            listaCampos.deleteCharAt(listaCampos.length() - 1);
        }

        return listaCampos.toString();
    }

    /**
     * Contruir una lista de valores. Similar a la función API de Oracle
     * <code>LISTAGG()</code>.
     * @param valores Los valores que se van a concatenar.
     * @param separador El separador de los valores.
     * @return Los valores concatenados, posiblemente, separados por coma.
     */
    public static String contruirListaValores(String[] valores, String separador) {

        // E.g. {"X", "Y"} with "," gives "X,Y". An empty array gives "".
        StringBuffer listaCampos = new StringBuffer("");

        for (int i = 0; i < valores.length; i++) {
            listaCampos.append(valores[i]).append(separador);
        }

        // Quitamos el separador final
        if (listaCampos.length() > 0) {
            listaCampos.setLength(listaCampos.length() - separador.length());
        }

        return listaCampos.toString();
    }

    /**
     * Contruir el filtro de la SELECT, concatenando los criterios de filtrado
     * recibidos con el separador '|'.
     * @param criteriosFiltro Vector que contiene los filtros sobre el campo.
     * @return El filtrado en el formato requerido.
     */
    public static String contruirFiltro(String[] criteriosFiltro) {

        StringBuffer filtro = new StringBuffer("");

        // Null entries are appended as the text "null", because StringBuffer.append does that for
        // null strings.
        for (int i = 0; i < criteriosFiltro.length; i++) {
            filtro.append(criteriosFiltro[i]).append("|");
        }

        // Checking the array length works the same as checking the buffer length, because every
        // element adds at least one '|'.
        if (criteriosFiltro.length > 0) {
            // Quitamos el último '|'
            filtro.deleteCharAt(filtro.length() - 1);
        }

        return filtro.toString();
    }

    /**
     * Construir la lista de los pares "parametro1=parametro2" al completo,
     * separados por el carácter '&'.
     * @param parametros Vector con la lista de los parámetros con sus valores.
     * Cada celda del vector contiene el par "parametro1=parmatro2".
     * @return Una concatenación de estos parámetros, separados por el
     * carácter '&'.
     */
    public static String contruirListaParametros(String[] parametros) {

        StringBuffer listaParametros = new StringBuffer("");

        for (int i = 0; i < parametros.length; i++) {
            // E.g. {"a=1", "b=2"} gives "a=1&b=2". Nothing is URL-encoded.
            listaParametros.append(parametros[i]).append("&");
        }

        if (parametros.length > 0) {
            // Quitamos el último '&'
            listaParametros.deleteCharAt(listaParametros.length() - 1);
        }

        return listaParametros.toString();
    }

    /**
     * Construir la lista de los pares "parametro1=parametro2" al completo,
     * separados por el carácter '&'.
     * @param parametros HashMap con la lista de los parámetros con sus valores.
     * Cada entrada tiene el par "parametro1=parmatro2".
     * @return Una concatenación de estos parámetros, separados por el
     * carácter '&'.
     */
    public static String contruirListaParametros(HashMap<String, String> parametros) {

        StringBuffer listaParametros = new StringBuffer("");

        // Pairs come out in HashMap iteration order, which is not specified. A null key or value
        // is written as "null".
        for (Map.Entry entrada : parametros.entrySet()) {
            listaParametros.append(entrada.getKey()).append("=").append(
                    entrada.getValue()).append("&");
        }

        if (parametros.size() > 0) {
            // Quitamos el último '&'
            listaParametros.deleteCharAt(listaParametros.length() - 1);
        }

        return listaParametros.toString();
    }

    /**
     * Concatenar las entradas de un <code>Map</code>.
     * @param listaClavesValores La lista de entradas clave/valor.
     * @param separadorEntradasLista Separador de entradas dentro de un
     * <code>Map</code>. Ej: <code>&</code> o <code>,</code>.
     * @param separadorClaveValor Divisor claves/valores. Ej: <code>|</code>,
     * <code>=</code>, <code>:</code>.
     * @return La lista de entradas concatenadas.
     */
    public static String contruirListaClavesValores(Map<String, ? extends Object> listaClavesValores,
            String separadorClaveValor, String separadorEntradasLista) {

        StringBuffer listaParametros = new StringBuffer("");

        for (Map.Entry entrada : listaClavesValores.entrySet()) {
            // E.g. {a=1, b=2} with "=" and "&" gives "a=1&b=2", in the map's iteration order.
            listaParametros.append(entrada.getKey()).append(separadorClaveValor).append(
                    entrada.getValue()).append(separadorEntradasLista);
        }

        if (listaClavesValores.size() > 0) {
            // Quitamos el separador de entradas final
            listaParametros.setLength(listaParametros.length() - separadorEntradasLista.length());
        }

        return listaParametros.toString();
    }
}
