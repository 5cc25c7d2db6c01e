package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.utilidades.Utilidades;
import ip2.comun.utilidades.formateo.SQL;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Clase que permite exportar a formato CSV.
 */
public class ExportadorCSV extends ExportadorGenerico {

    /**
     * The qualified class name is passed as the origin of every ExcepcionTecnica raised here.
     */
    private final static String ESTA_CLASE = ExportadorCSV.class.getName();
    public static final String SEPARADOR_LINEAS = "\r\n";
    public static final char SEPARADOR_COLUMNAS = ';';
    public static final String NULO = "";

    /**
     * Stays true until the first field of the current record is written, and decides whether a
     * separator goes before the next field.
     */
    private boolean nuevaLinea = true;
    private char separadorColumnas = SEPARADOR_COLUMNAS;

    private FormateadorFechas formatF = new FormateadorFechas();
    private FormateadorNumeros formatN = new FormateadorNumeros();

    /**
     * Constructor de ExportadorCSV.
     */
    public ExportadorCSV() {
        super();
    }

    /**
     * The given character replaces ';' both as the column separator and in the test for which
     * values need quotes.
     */
    public ExportadorCSV(final char separador) {
        super();
        this.separadorColumnas = separador;
    }

    /**
     * Adapta el nombre de una columna para que pueda utilizarse en Access.
     * 
     * El nombre se recorta a un máximo de 64 caracteres y los caracteres no admitidos
     * ( . , ! , ` , [ , ] , " ) se sustituyen por un espacio.
     * 
     * @param nombre nombre de una columna determinada
     * @return nombre sin espacios alrededor y respetando las convenciones definidas anteriormente.
     */
    public static final String parsearNombreColumnaAccess(final String nombre) {
        // Trimming happens before the 64-character cut, and again at the end because replaced
        // characters at either edge turn into spaces.
        if (nombre == null) {
            return null;
        }
        String ret = nombre.trim();
        // si el nombre es de mas de 64 caracteres se trunca a los 64 primeros
        if (ret.length() > 64) {
            ret = ret.substring(0, 64);
        }
        final String noAdmitidos = ".!`![]\"";
        for (int i = 0; i < ret.length(); i++) {
            int indice = -1;
            // String.replace swaps every occurrence at once, so later positions holding the same
            // character are already spaces when the loop reaches them.
            if ((indice = noAdmitidos.indexOf(ret.charAt(i))) != -1) {
                ret = ret.replace(noAdmitidos.charAt(indice), ' ');
            }
        }

        return ret.trim();
    }

    /**
     * Sustituye todas las apariciones de una cadena por otra.
     * @param s cadena original
     * @param find cadena a buscar
     * @param replace cadena sustituta (null equivale a cadena vacía)
     * @return cadena con las sustituciones realizadas
     */
    private static final String reemplazar(final String s, final String find, final String replace) {
        // Replaces every non-overlapping match, scanning left to right. A null or empty find
        // returns s unchanged, and a null replace removes the matches. s itself must not be null.
        final int stringLength = s.length();
        int findLength;
        if ((find == null) || ((findLength = find.length()) == 0)) {
            return s;
        }
        final String r = (replace == null) ? "" : replace;
        int replaceLength = r.length();
        int length = stringLength;

        if (findLength != replaceLength) {
            // calculamos el tamaño final de la cadena de salida
            int count = 0;
            int start = 0;
            int end = 0;
            // calculo del numero de substitutos
            while ((end = s.indexOf(find, start)) != -1) {
                ++count;
                start = end + findLength;
            }
            if (count == 0) {
                return s; // no se encontró ninguna coincidencia
            }
            // cálculo de tamaño de la cadena
            length -= (count * (findLength - replaceLength));
        }

        int start = 0;
        int end = s.indexOf(find, start);
        if (end == -1) {
            // no se ha encontrado el substituto a buscar
            return s;
        }
        // comenzamos el cálculo
        final StringBuffer sb = new StringBuffer(length);
        // comenzamos a recorrer el texto
        while (end != -1) {
            // incrustamos la parte sin cambio en el StringBuffer
            sb.append(s.substring(start, end));
            // incrustamos el substituto
            sb.append(r);
            // Jumps past the whole match so that matches never overlap: "aaa" with find "aa" gets
            // one replacement.
            start = end + findLength;
            // vemos si existe otra coincidencia
            end = s.indexOf(find, start);
        }
        // se añade el resto de la cadena tras la última coincidencia
        end = stringLength;
        sb.append(s.substring(start, end));

        return sb.toString();
    }

    /**
     * Funcion para escapar y entrecomillar valores.
     * @param valor valor a escapar
     * @param sustituirCr indica si se eliminan los saltos de línea
     * @return String
     */
    private static final String escaparYEntrecomillar(final String valor, final boolean sustituirCr) {
        String s = valor;

        // Each double quote becomes two single quotes, not a doubled double quote: a"b is written
        // as "a''b".
        s = reemplazar(s, "\"", "''");// entrecomillado
        if (sustituirCr) {
            s = reemplazar(s, "\r", "");// CR
            s = reemplazar(s, "\n", "");// LF
        }
        return new StringBuffer(2 + s.length()).append("\"").append(s).append("\"").toString();
    }

    /**
     * Transforma a formato CSV.
     * @param valor Valor a transformar
     * @return String
     */

    private String imprimir(final String valor) {
        // Returns one field, preceded by the column separator unless it is the first field of the
        // line. Values are trimmed, so surrounding spaces never reach the file. Quoting happens
        // only when the value holds a double quote, the separator or a line break, e.g. a;b becomes
        // "a;b" with ';'; line breaks are removed from the quoted value.
        final StringBuffer ret = new StringBuffer(NULO);
        boolean parsear = false;
        boolean crlf = false;
        String valLocal = valor;
        valLocal = (valLocal == null) ? NULO : valLocal.trim();
        if (valLocal.length() > 0) {
            for (int i = 0; i < valLocal.length(); i++) {
                char c = valLocal.charAt(i);
                if ((c == '"') || (c == separadorColumnas)) {
                    parsear = true;
                } else if ((c == '\n') || (c == '\r')) {
                    crlf = true;
                    parsear = true;
                }
            }
        } else {
            // se considera parsear si se trata de un valor nulo y se está
            // intentado escribir al inicio de una línea
            if (nuevaLinea) {
                parsear = true;
            }
        }
        if (nuevaLinea) {
            nuevaLinea = false;
        } else {
            ret.append(separadorColumnas);
        }
        if (parsear == true) {
            ret.append(escaparYEntrecomillar(valLocal, crlf));
        } else {
            ret.append(valLocal);
        }
        return ret.toString();
    }

    /**
     * Imprime un registro, compuesto por varios campos, en formato CSV.
     * @param campos
     * @throws IOException
     */
    private void imprimirRegistro(final String[] campos) throws IOException {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < campos.length; i++) {
            sb.append(imprimir(campos[i]));
        }
        sb.append(SEPARADOR_LINEAS);
        // Bytes are written in ISO-8859-1. String.getBytes replaces characters outside that set
        // with '?'.
        out.write(sb.toString().getBytes("ISO-8859-1"));
        // Reset so that the first field of the next record is not preceded by a separator.
        nuevaLinea = true;
    }

    /**
     * Crea nuevo documento en formato CSV.
     * @throws ExcepcionTecnica
     */

    @Override
    public void nuevoDocumento() throws ExcepcionTecnica {
        try {
            // Opens the file at getPath(), truncating any existing file. This must run before
            // agregarConsulta, which writes to out. The no-argument constructor leaves the path
            // unset, so setPath is needed first.
            this.out = new FileOutputStream(getPath());
        } catch (FileNotFoundException fnfe) {
            final String[] atrs = {getPath()};
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "nuevoDocumento", fnfe, "");
        }

    }

    /**
     * Agrega consulta a documento en formato CSV.
     * @param datos Colección de objetos con los datos a exportar
     * @param nombreTablaExportada Nombre de la tabla exportada.
     * @throws ExcepcionTecnica
     */
    public <T> void agregarConsulta(final Collection<Object> datos, final String nombreTablaExportada) throws ExcepcionTecnica {
        // Column names and formats both come from the fields declared by the class of the first
        // element. datos must not be empty, because both helpers return null in that case.
        agregarConsulta(getNombresColumnasCabecera(datos), getFormatosColumnas(datos), datos, nombreTablaExportada);
    }

    /**
     * Agrega consulta a documento en formato CSV.
     * @param nombresColumnasCabecera Nombres de las columnas
     * @param formatosColumnas Formato de cada columna
     * @param datos Colección de objetos con los datos a exportar
     * @param nombreTablaExportada Nombre de la tabla exportada.
     * @throws ExcepcionTecnica
     */
    public void agregarConsulta(final String[] nombresColumnasCabecera, final String[] formatosColumnas, final Collection<? extends Object> datos, final String nombreTablaExportada) throws ExcepcionTecnica {
        final Object[] argumentos =
            {
                datos, nombreTablaExportada };
        try {
            String[] cabecera = nombresColumnasCabecera;
            String[] formato = formatosColumnas;

            // Realizar el cambio de nombre en las columnas a fin de evitar
            // errores de importacion en Access
            for (int i = 0; i < cabecera.length; i++) {
                // The caller's array is changed in place, and the renamed header is then used as
                // the bean property name for each value.
                cabecera[i] = parsearNombreColumnaAccess(cabecera[i]);
            }
            // Imprimir cabeceras
            imprimirRegistro(cabecera);
            // Imprimir registros
            for (Object dato : datos) {
                String[] registro = new String[cabecera.length];
                for (int i = 0; i < cabecera.length; i++) {
                    // Each value is read by property name through PropertyUtils, with no scaling
                    // on this path. Reflection failures become ExcepcionTecnica with the same
                    // code.
                    registro[i] =
                            getDatoSegunFormato(formato[i].charAt(0), Boolean.FALSE, Boolean.FALSE, null,
                                    null, false, PropertyUtils.getProperty(dato, cabecera[i]));
                }
                imprimirRegistro(registro);
            }
        } catch (IOException ioe) {
            //Generar la excepcion tecnica
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ExportadorCSV.class.getName(),
                    "agregarConsulta()", argumentos, ioe,
                    "Ocurrió algún problema al generar el fichero CSV");
        } catch (final NoSuchMethodException nsmEx) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ExportadorCSV.class.getName(),
                    "agregarConsulta()", argumentos, nsmEx,
                    "Ocurrió algún problema al obtener los datos del objeto incluido en la colección de datos a exportar");
        } catch (final InvocationTargetException itEx) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ExportadorCSV.class.getName(),
                    "agregarConsulta()", argumentos, itEx,
                    "Ocurrió algún problema al obtener los datos del objeto incluido en la colección de datos a exportar");
        } catch (final IllegalAccessException iaEx) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ExportadorCSV.class.getName(),
                    "agregarConsulta()", argumentos, iaEx,
                    "Ocurrió algún problema al obtener los datos del objeto incluido en la colección de datos a exportar");
        }
    }

    /**
     * El metodo devuelve el formato para cada columna de un objeto según su tipo
     * @param <T> Objeto genérico del que se van a obtener las caracteristicas de cada una de sus columnas
     * @param datos Coleccion de objetos con los datos para los que hay que obtener su formato
     * @return formatos de las columnas, o null si la colección está vacía
     */
    public static <T> String[] getFormatosColumnas(final Collection<T> datos) {
        String[] formatosCols = null;
        // Obtener el primer elemento de la lista de datos a exportar
        Iterator iterador = datos.iterator();
        if (iterador.hasNext()) {
            T dato = (T) iterador.next();
            // Only non-static fields declared by the element's own class are used, not inherited ones.
            Field[] atributos = getCamposNoEstaticos(dato.getClass());
            formatosCols = new String[atributos.length];
            for (int i = 0; i < atributos.length; i++) {
                // Any field type not listed in getFormatoFromJavaType throws
                // IllegalStateException, which stops the whole export.
                formatosCols[i] = getFormatoFromJavaType(atributos[i].getType());
            }
        }
        return formatosCols;
    }

    /**
     * Este método obtendrá el formato(A, T, etc) al que corresponden los datos del tipo indicado
     * @param javaType tipo java
     * @return formato correspondiente
     */
    private static String getFormatoFromJavaType(final Class<?> javaType) {
        // Maps a field type to a format whose first letter drives getDatoSegunFormato: 'A' for
        // text, 'N' for numbers, 'F' and 'T' for dates. The checks compare exact classes, so
        // subclasses are not matched.
        String formato = null;
        // Obtener el formato de cada columna a partir del tipo de la clase java de la variable correspondiente
        // en el objeto fuente
        if (String.class.equals(javaType) || StringBuilder.class.equals(javaType) || StringBuffer.class.equals(javaType)) {          
            formato = "A#1048576";
        } else if (Character.class.equals(javaType) || char.class.equals(javaType)) {
            formato = "A#1";
        } 
        else if (Long.class.equals(javaType) || Integer.class.equals(javaType) || Short.class.equals(javaType) || Byte.class.equals(javaType) ||
                AtomicInteger.class.equals(javaType) ||  AtomicLong.class.equals(javaType) ||
                long.class.equals(javaType) ||  short.class.equals(javaType) ||  byte.class.equals(javaType) || int.class.equals(javaType)) {
        	formato = "N#2";
        } else if (Float.class.equals(javaType) || float.class.equals(javaType)) {
        	formato = "N#3";
        } else if (Double.class.equals(javaType) || double.class.equals(javaType)) {
        	formato = "N#4";
        } else if (Number.class.equals(javaType) || BigDecimal.class.equals(javaType) || BigInteger.class.equals(javaType)) {
            formato = "N#5";
        } else if (Date.class.equals(javaType)) {
            formato = "F#8";
        } else if (Timestamp.class.equals(javaType) || java.util.Date.class.equals(javaType)) {
            formato ="T";
        } else {
            throw new IllegalStateException(
                    new StringBuilder(" El tipo de datos <").append(javaType.getName()).append("> no está soportado en la exportación.").toString());
        }
        return formato;
    }

    /**
     * Devuelve la cabecera de cada columna
     * @param datos Coleccion de objetos con los datos a exportar
     * @return nombres de las columnas, o null si la colección está vacía
     */
    public static String[] getNombresColumnasCabecera(final Collection<? extends Object> datos) {
        String[] nombresCols = null;
        // Obtener el primer elemento de la lista de datos a exportar
        Iterator iterador = datos.iterator();
        if (iterador.hasNext()) {
            Object dato = iterador.next();
            Field[] atributos = getCamposNoEstaticos(dato.getClass());
            nombresCols = new String[atributos.length];
            for (int i = 0; i < atributos.length; i++) {
                nombresCols[i] = atributos[i].getName();
            }
        }
        return nombresCols;
    }

    /**
     * Devuelve los atributos declarados por la clase que no son estáticos.
     * @param clase clase a inspeccionar
     * @return atributos no estáticos
     */
    private static Field[] getCamposNoEstaticos(final Class<?> clase) {
        final List<Field> campos = new ArrayList<Field>();
        for (Field campo : clase.getDeclaredFields()) {
            if (!Modifier.isStatic(campo.getModifiers())) {
                campos.add(campo);
            }
        }
        return campos.toArray(new Field[campos.size()]);
    }

    /**
     * Agrega consulta a documento en formato CSV.
     * @param consulta Consulta SQL que define los datos de la tabla
     * @throws ExcepcionTecnica
     */
    @Override
    public void agregarConsulta(final ConsultaSQL consulta) throws ExcepcionTecnica {
        // Writes the header row, then one line for each row returned by consulta.next() until it
        // returns null. The format, importe and superficie lists need at least as many entries as
        // there are titles.
        try {
            HashMap tabla = null;

            // Obtener consulta SQL y preparar sentencia
            consulta.procesaTitulosColumnas();
            String[] cabecera = consulta.getTitulosColumnas().toArray(new String[0]);
            String[] formato = consulta.getFormatoColumnas().toArray(new String[0]);
            Boolean[] importe = consulta.getImporteColumnas().toArray(new Boolean[0]);
            Boolean[] superficie = consulta.getSuperficieColumnas().toArray(new Boolean[0]);
            String tipoEscala = consulta.getTipoEscala();
            String escala = consulta.getEscala();
            boolean escalar = consulta.isEscalar();
            // Realizar el cambio de nombre en las columnas a fin de evitar errores de importacion en Access
            for (int i = 0; i < cabecera.length; i++) {
                cabecera[i] = parsearNombreColumnaAccess(cabecera[i]);
            }

            imprimirRegistro(cabecera);

            Object obj = null;
            // A single array is reused for every row. This works because imprimirRegistro writes
            // it out before the next row overwrites it.
            final String[] registro = new String[cabecera.length];
            while ((tabla = consulta.next()) != null) {
                for (int i = 0; i < cabecera.length; i++) {
                    // Row values are keyed by column position starting at 1, so header column i
                    // reads key i + 1.
                    obj = tabla.get(new Integer(i + 1));
                    registro[i] =
                            getDatoSegunFormato(formato[i].charAt(0), importe[i], superficie[i], tipoEscala, escala,
                                    escalar, obj);
                }
                imprimirRegistro(registro);
            }
        } catch (final IOException ioe) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "agregarConsulta", ioe, "");
        } catch (final SQLException sqle) {
            final String[] atrs = {consulta.getSql().toString()};
            String cod = SQL.getCodigoErrorOracle(sqle);   // código de error de Oracle
            // Falls back to a generic code when no Oracle error code can be taken from the
            // exception.
            cod = (cod == null) ? "FRACC.DAO.TEC.017" : cod;
            throw new ExcepcionTecnica(cod, atrs, ESTA_CLASE, "agregarConsulta", sqle, "");
        }
    }

    /**
     * Convierte un valor a texto según el formato de su columna.
     * @param formato primer carácter del formato de la columna
     * @param esImporte indica si la columna es un importe
     * @param esSuperficie indica si la columna es una superficie
     * @param tipoEscala tipo de escala a aplicar
     * @param escala escala a aplicar
     * @param escalar indica si se deben escalar los valores numéricos
     * @param obj valor a convertir
     * @return valor formateado, o cadena vacía si es nulo o vacío
     */
    private String getDatoSegunFormato(final char formato, final Boolean esImporte, final Boolean esSuperficie, final String tipoEscala, final String escala, final boolean escalar, final Object obj) {
        // Converts one cell to text. Null and the empty string both give "". Date values are
        // handled before the format switch, so a java.sql.Date column with format "F#8" is printed
        // with no time, and a Timestamp always gets the time whatever its format.
        String dato = null;
        if ((obj == null) || obj.equals("")) {
            dato = "";
        } else if (obj instanceof Timestamp) {
            dato = formatF.formatearFecha(new Date(((Timestamp) obj).getTime()), true);
        } else if (obj instanceof java.util.Date) {
            dato = formatF.formatearFecha(new Date(((java.util.Date) obj).getTime()), 'T' == formato);
        } else {
            // Only the first character of the column format reaches here: "N#4" selects 'N', and
            // "A#1048576" falls to the default toString.
            switch (formato) {
                case 'F':
                    dato = formatF.formatearFecha(((Number) obj).toString(), false);
                    break;
                case 'T':
                    dato = formatF.formatearFecha((Date) obj, true);
                    break;
                case 'R':
                    dato = formatF.formatearFecha(((Number) obj).toString(), true);
                    break;
                case 'D':
                    dato = formatF.formatearFecha((Date) obj, false);
                    break;
                case 'N':
                    // Scaling applies only to 'N' columns. The importe flag wins over superficie
                    // when both are set, and a column with neither flag is formatted as a plain
                    // number.
                    if (escalar) {
                        if (esImporte) {
                            dato = Utilidades.escalarImporte((Number) obj, tipoEscala, escala, false);
                        } else if (esSuperficie) {
                            dato = Utilidades.escalarSuperficie((Number) obj, tipoEscala, escala, false);
                        } else {
                            dato = formatN.formatearNumero((Number) obj, false);
                        }
                    } else {
                        dato = formatN.formatearNumero((Number) obj, false);
                    }
                    break;
                default:
                    dato = obj.toString();
                    break;
            }
        }
        return dato;
    }

    /**
     * Cierra documento en formato CSV.
     * @throws ExcepcionTecnica
     */

    @Override
    public void cerrarDocumento() throws ExcepcionTecnica {
        try {
            // Cerramos el archivo
            this.out.close();
        } catch (final Exception e) {
            // Los errores al cerrar se ignoran
        }
    }

}
