package ip2.comun.exportador.utilidades;

import ip2.comun.accesodatos.accesobd.DAOGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * En esta clase se definen diversas utilidades o funciones utilizadas por el exportador.
 *
 */

public class Utilidades {

    /**
     * Escala el valor. Si el valor es null, lo setea como '' (vacio).
     * En caso contrario, realiza el movimiento de potencia y lo transforma en un string (si se le pasó como parámetro
     * el marcarMiles como true).
     * @param numero El importe que se pide escalar.
     * @param tipoEscala El tipo de escala.
     * @param escala La escala.
     * @param marcarMiles Define si marcar o no los miles.
     * @return El valor ya escalado.
     */
    public static String escalarImporte(Number numero, String tipoEscala, String escala, boolean marcarMiles) {

        String valor = "";

        BigDecimal n = (BigDecimal) numero;
        NumberFormat nf = NumberFormat.getInstance(new Locale("es", "ES"));
        nf.setGroupingUsed(marcarMiles);
        ((DecimalFormat) nf).setMinimumFractionDigits(2);
        ((DecimalFormat) nf).setMaximumFractionDigits(2);
        int potencia = 0;

        if (tipoEscala.equals(Constantes.TIPO_ESCALA_IMPORTES)) { // en Euros

            // Con hasta dos decimales
            if (escala.equals(Constantes.ESCALA_EUROS_CON_DECIMALES)) {
                potencia = 0;

                // Euros
            } else if (escala.equals(Constantes.ESCALA_EUROS)) {
                potencia = 0;
                ((DecimalFormat) nf).setMinimumFractionDigits(0);
                ((DecimalFormat) nf).setMaximumFractionDigits(0);

                // Miles o millones
                // normalmente esta escala valdrá 3 (miles), 6 (millones) o 9 (miles de millones)
            } else {
                try {
                    potencia = Integer.parseInt(escala);
                }
                catch (Exception e) {
                    potencia = 0;
                }
                ((DecimalFormat) nf).setMinimumFractionDigits(0);
                ((DecimalFormat) nf).setMaximumFractionDigits(0);
            }

        }

        n = n != null ? n.movePointLeft(potencia) : null;
        valor = n != null ? nf.format(n) : "";
        return valor;
    }

    /**
     * Escala el valor. Si el valor es null, lo setea como '' (vacio).
     * En caso contrario, realiza el movimiento de potencia y lo transforma en un string (si se le pasó como parámetro
     * el marcarMiles como true).
     * @param numero La superficie que se pide escalar.
     * @param tipoEscala El tipo de escala.
     * @param escala La escala.
     * @param marcarMiles Define si marcar o no los miles.
     * @return El valor ya escalado.
     */
    public static String escalarSuperficie(Number numero, String tipoEscala, String escala, boolean marcarMiles) {

        String valor = "";

        BigDecimal n = (BigDecimal) numero;
        NumberFormat nf = NumberFormat.getInstance(new Locale("es", "ES"));
        nf.setGroupingUsed(marcarMiles);
        int potencia = 0;

        if (tipoEscala.equals(Constantes.TIPO_ESCALA_SUPERFICIES)) { // en Metros

            if (escala.equals(Constantes.ESCALA_METROS)) {
                potencia = 0;
                // Otras escalas: la potencia viene dada por el valor de la escala
            } else {
                try {
                    potencia = Integer.parseInt(escala);
                }
                catch (Exception e) {
                    potencia = 0;
                }
            }

        }

        n = n != null ? n.movePointLeft(potencia) : null;
        valor = n != null ? nf.format(n) : "";
        return valor;
    }

    /**
     * Obtiene los valores de los parámetros de la consulta, ordenados según su posición en la sentencia SQL.
     * @param consulta La consulta de la que extraer los valores.
     * @return Los valores de los parámetros, en el orden en que aparecen en la SQL.
     */
    public static LinkedList getValoresParametrosFromConsulta(Consulta consulta) {
        LinkedList valoresParametros = new LinkedList();

        Collection condiciones = consulta.getFiltro().getCondiciones();
        StringBuffer sql = consulta.getSQL().getSql();
        Condicion condicion;
        String sqlCondicion;
        Integer indexCaracterParametroEnSQL;
        HashMap posicionParametros = new HashMap();
        StringBuffer sqlAuxiliar = new StringBuffer(sql);
        int empezandoEn = 0;
        Integer indexCaracterParametroEnCondicion;
        StringTokenizer st;

        Iterator it = condiciones.iterator();
        while (it.hasNext()) {
            condicion = (Condicion) it.next();
            sqlCondicion = condicion.getSQL().getSql().toString();
            st = new StringTokenizer(condicion.getSQL().getSql().substring(1, condicion.getSQL().getSql().length() - 1), "?", true);

            if (st.countTokens() >= 4) {
                indexCaracterParametroEnSQL = 0;
                indexCaracterParametroEnCondicion = 0;
                for (int i = 0; i < condicion.getValores().length; i++) {
                    indexCaracterParametroEnCondicion = sqlCondicion.indexOf("?", indexCaracterParametroEnCondicion + 1);
                    indexCaracterParametroEnSQL = sql.indexOf(sqlCondicion, empezandoEn) + indexCaracterParametroEnCondicion;
                    sqlAuxiliar.replace(indexCaracterParametroEnSQL, indexCaracterParametroEnSQL + 1, "#");
                    posicionParametros.put(indexCaracterParametroEnSQL, getTipoValorFromFormato(condicion.getFormato(), condicion.getValores()[i]));
                }
                empezandoEn = indexCaracterParametroEnSQL + 1;
            } else {
                indexCaracterParametroEnSQL = sql.indexOf(sqlCondicion, empezandoEn) + sqlCondicion.indexOf("?");
                empezandoEn = indexCaracterParametroEnSQL + 1;
                sqlAuxiliar.replace(indexCaracterParametroEnSQL, indexCaracterParametroEnSQL + 1, "#");
                posicionParametros.put(indexCaracterParametroEnSQL, getTipoValorFromFormato(condicion.getFormato(), condicion.getValoresAsString()));
            }
        }

        Object[] claves = posicionParametros.keySet().toArray();
        Arrays.sort(claves);
        for (int i = 0; i < claves.length; i++) {
            valoresParametros.add(posicionParametros.get(claves[i]));
        }

        return valoresParametros;
    }

    /**
     * Convierte el valor al tipo de dato que corresponde al formato indicado.
     * @param formato El formato del valor.
     * @param valor El valor a convertir.
     * @return El valor convertido.
     */
    public static Object getTipoValorFromFormato(char formato, String valor) {

        DevHelper.comprobarArgumentosNulos(
                new String[] { "valor" },
                new Object[] { valor },
        "getTipoValorFromFormato()"
        );

        Object dato = null;
        FormateadorFechas formatFecha = new FormateadorFechas();
        FormateadorNumeros formatNumber = new FormateadorNumeros();
        BeanGenerico bean = new BeanGenerico();

        try {
            switch (formato) {
                case 'A':
                case 'C':
                    dato = valor;
                    break;
                case 'D':
                    Date fecha = null;
                    if (valor != null)
                        fecha = valor.indexOf("/") == -1 ? DAOGenerico.toSqlDate(bean.parsearFechaDeBean(valor)) : DAOGenerico.toSqlDate(formatFecha.parsearFecha(valor));
                    dato = fecha;
                    break;
                case 'N':
                case 'F':
                    Number n = null;
                    if (valor != null)
                        n = valor.indexOf("/") == -1 ? formatNumber.parsearNumero(valor) : formatNumber.parsearNumero(bean.adaptarFechaABean(valor));
                    dato = new BigDecimal(n.toString());
                    break;
                case 'T':
                    final Timestamp timeStamp = valor == null ? null :
                        valor.indexOf("/") == -1 ? DAOGenerico.toSqlTimestamp(bean.parsearFechaDeBean(valor)) : DAOGenerico.toSqlTimestamp(formatFecha.parsearFecha(valor));
                    dato = timeStamp;
                    break;
                case 'R':
                    n = null;
                    String s = null;
                    if (valor != null) {
                        // parseando un número con formato de coma decimal, que además tenga un %, nos quedamos con
                        // lo que hay a la izquierda del %. Eso nos asegurará que al devolverlo como String, no perdemos la información
                        // de que ese número corresponde a un porcentaje.
                        int idx = valor.indexOf("%");
                        boolean asterisco = idx != -1;
                        valor = asterisco ? valor.substring(0, idx) : valor;
                        n = valor.indexOf("/") == -1 ? formatNumber.parsearNumero(valor) : formatNumber.parsearNumero(bean.adaptarFechaABean(valor));
                        // si hemos eliminado la parte derecha del porcentaje, lo volvemos a añadir
                        s = asterisco ? (n + "%") : String.valueOf(n);
                    }
                    dato = s;
                    break;
            }
            return dato;
        } catch (NullPointerException npEx) {
            StringBuilder info = new StringBuilder("El analizador de valores en función del formato ");
            info
                .append("proporcionado no pudo formatear el valor proporcionado, por lo que no se podrá continuar con ")
                .append("la operación solicitada.")
                .append(" Los datos proporcionados han sido: ")
                .append("formato -> ").append(formato).append("; ")
                .append("valor -> ").append(valor);
            throw new IllegalArgumentException(info.toString());
        }
    }
}
