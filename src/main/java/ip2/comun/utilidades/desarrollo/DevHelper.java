package ip2.comun.utilidades.desarrollo;

import ip2.comun.trazas.negocio.Traza;

import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;

/**
 * Utilidades básicas de apoyo al desarrollo.
 */
public class DevHelper {

    /** Texto dado en una excepción lanzada al no poder instanciar un objeto por pasarle algún argumento nulo */
    private static final String TEXTO_IAE_ALGUN_ARGUMENTO_METODO_O_CONSTRUCTOR =
            "Alguno de los argumentos proporcionados al método o constructor ";
    /** Texto dado en una excepción lanzada al no poder instanciar un objeto por pasarle algún argumento nulo */
    private static final String TEXTO_IAE_ES_NULO_Y_NO_PODRA_INSTANCIARSE =
            " es nulo y no podrá instanciarse. ";
    /** Texto dado en una excepción lanzada por pasar algún argumento nulo, previo a la lista de argumentos */
    private static final String TEXTO_IAE_LOS_ARGUMENTOS_PROPORCIONADOS_SON =
            "El/los argumento/s proporcionado/s fue/ron: ";
    /** Texto dado en una excepción lanzada al no poder ejecutar una operación por pasarle algún argumento nulo */
    private static final String TEXTO_IAE_ES_NULO_Y_NO_PODRA_EJECUTARSE =
            " es nulo y no permitirá ejecutar la operación solicitada.";
    /** Constante con el valor "coma" (","). */
    private static final String COMA = ", ";
    /** Constante con el valor "punto" (".")*/
    private static final String PUNTO = ".";

    /**
     * Constante de tipo de ejecución, se trata de una ejecución en entorno de
     * desarrollo.
     */
    public static final String DESARROLLO = "DESARROLLO";
    /**
     * Constante de tipo de ejecución, se trata de una ejecución en entorno de
     * pre producción.
     */
    public static final String PREPRODUCCION = "PREPRODUCCION";
    /**
     * Constante de tipo de ejecución, se trata de una ejecución en entorno de
     * formación y pruebas.
     */
    public static final String FORMACIONYPRUEBAS = "FORMACIONYPRUEBAS";
    /**
     * Constante de tipo de ejecución, se trata de una ejecución en entorno de
     * producción.
     */
    public static final String PRODUCCION = "PRODUCCION";
    /**
     * Constante de tipo de ejecución, se trata de una ejecución en entorno local.
     */
    public static final String LOCAL = "LOCAL";

    /**
     * Constante con el valor de la propoedad de sistema vlaor "desarrollo"
     * de tipo de ejecución.
     */
    public static final String VALOR_PROP_DESARROLLO_JVM = "desa";
    /**
     * Constante con el valor de la propoedad de sistema vlaor "preproducción"
     * de tipo de ejecución.
     */
    public static final String VALOR_PROP_PREPRODUCCION_JVM = "pre";
    /**
     * Constante con el valor de la propoedad de sistema vlaor "formación y pruebas"
     * de tipo de ejecución.
     */
    public static final String VALOR_PROP_FORMACIONYPRUEBAS_JVM = "pru";
    /**
     * Constante con el valor de la propoedad de sistema vlaor "producción"
     * de tipo de ejecución.
     */
    public static final String VALOR_PROP_PRODUCCION_JVM= "pro";
    /**
     * Constante con el valor de la propoedad de sistema vlaor "local"
     * de tipo de ejecución.
     */
    public static final String VALOR_PROP_LOCAL_JVM = "local";

    /**
     * Propiedad de sistema en la que podrá obtenerse el entorno de ejecución
     * actual.
     */
    private static final String CLAVE_ENTORNO = "entorno";

    /**
     * Constructor privado para evitar que se pueda instanciar esta clase.
     */
    private DevHelper() {
    }

    /**
     * Verifica que ninguno de los argumentos proporcionados sea nulo.<br>
     * Si no encuepntra ninguno nulo el método no hace nada (solo nos ahorra
     * el tener que repetir el código usado para identificar todos los nulos
     * si hubiere alguno y lanzar la excepción).
     * @param nombresArgumentos argumentos para trazar el/los parámetros que es
     * nulo y no permitirá ejecutar el método.
     * @param argumentos argumentos a verificar si son nulos
     * @param metodoOConstructor en que se estaba ejecutando cuando falle algún
     * dato.
     * @throws IllegalArgumentException en cuanto se encuentre un argumento
     * nulo.
     */
    public static void comprobarArgumentosNulos(String[] nombresArgumentos,
            Object[] argumentos, String metodoOConstructor){
        //Verifica si alguno es nulo.
        boolean hayNulos= false;
        // argumentos must not be null. The scan stops at the first null and only records that one
        // exists.
        for (int i=0;i<argumentos.length;i++){
            if (argumentos[i]==null){
                hayNulos=true;
                break;
            }
        }
        //si se detecto alguno nulo. lanza la excepción:
        if (hayNulos){
            StringBuffer info = new StringBuffer(TEXTO_IAE_ALGUN_ARGUMENTO_METODO_O_CONSTRUCTOR)
                .append(metodoOConstructor).append(TEXTO_IAE_ES_NULO_Y_NO_PODRA_EJECUTARSE)
                .append(TEXTO_IAE_LOS_ARGUMENTOS_PROPORCIONADOS_SON);
            try{
                // nombresArgumentos is read in step with argumentos by index. If it has more names
                // than there are arguments, the exception is caught below and the shorter message
                // without the list is used. If it has fewer, only the named arguments are listed.
                for (int i=0;i<nombresArgumentos.length; i++){
                    info.append(nombresArgumentos[i]).append(" = ")
                            .append(argumentos[i]).append(COMA);
                }
                //Sustituye la última coma por un punto.
                info.replace(info.length()-COMA.length(), info.length(), PUNTO);
            }catch(Exception e){
                //En caso de cualquier fallo en el código de generación del string
                //tratará al menos de generar la información que se cuenta
                info = new StringBuffer(TEXTO_IAE_ALGUN_ARGUMENTO_METODO_O_CONSTRUCTOR)
                    .append(metodoOConstructor).append(TEXTO_IAE_ES_NULO_Y_NO_PODRA_EJECUTARSE);
            }

            // The message lists every named argument with its value, non-null ones included, for
            // example "texto = null, delimitador = ,.".
            throw new IllegalArgumentException(info.toString());
        }
    }
   /**
     * Devuelve la primera clave del mapa asociada a un valor determinado (un
     * valor puede estar vinculado a diferentes cadenas).
     * @param valor a buscar para obtener la clave/s asociada/s a él.
     * @param mapa en el que se buscará.
     * @return la primera clave asociada al valor dentro del mapa (nulo si no
     * hay ninguna).
     */
    public static String getClaveAPartirDeValor(Object valor, Map mapa){
        // Stays null for an empty map or when no value matches.
        String clave=null;
        Iterator it=mapa.entrySet().iterator();
        Map.Entry entradaMap=null;

        while (it.hasNext()){
            entradaMap=(Map.Entry)it.next();
            // equals is called on each stored value, so every value in the map must be non-null. A
            // null valor never matches anything. Which key counts as "first" depends on the map's
            // iteration order, and for a HashMap that order is not defined.
            if (entradaMap.getValue().equals(valor)){
                // The matching key must be a String, or this cast throws ClassCastException.
                clave=(String)entradaMap.getKey();
                break;
            }
        }
        return clave;
    }

    /**
     * Rcobtiene los tokens una cadena noncrustrada en un String en una lista
     * sgún un carecter determinado.
     * @param texto a partir del cual se extraerán los tokens
     * @param delimitador que se utilizará para la separación de los tokens
     * @param incluirDelimitadoresComoTokens ¿deben incluirse los propios delimitadores
     * como un token más?.
     * @param aplicarTrimATokens ¿debe realizarse un trim a cada uno de los tokens
     * obtenidos?
     * @return una lista con los tokens que formaban el string.
     * a partir de la cadena "XXX YYY ZZZ" por ejemplo.
     * @throws IllegalArgumentException si el texto o el delimitador son nulos,
     * o si el delimitador es la cadena vacía.
     */
    public static LinkedList<String> getTokens(String texto, String delimitador,
            Boolean incluirDelimitadoresComoTokens, Boolean aplicarTrimATokens){
        LinkedList<String> tokens=new LinkedList<String>();
        String token=null;

        // A null flag is treated as false, so callers may pass null for either option.
        incluirDelimitadoresComoTokens =
                incluirDelimitadoresComoTokens == null ?
                    Boolean.FALSE : incluirDelimitadoresComoTokens;
        aplicarTrimATokens =
                aplicarTrimATokens == null ?
                    Boolean.FALSE : aplicarTrimATokens;

        //Invoca al helper que gestiona las restricciones de argumentos los cuales
        //deben ser no nulos:
        comprobarArgumentosNulos(new String[]{"texto","delimitador"},
                new Object[]{texto, delimitador},"getTokens()");
        // Checked after the null check because StringTokenizer cannot split on an empty delimiter
        // set in any useful way.
        if ("".equals(delimitador)){
            throw new IllegalArgumentException("No se puede dividir un texto " +
            "si el delimitador es la cadena vacía.");
        }
        // Empty text returns an empty list. The list is never null.
        if (!"".equals(texto)){//Si el texto está vacío no se añade nada.

            // StringTokenizer treats delimitador as a set of single characters, not as one
            // sequence. A delimiter of "ab" splits on every 'a' and every 'b'. Runs of delimiters
            // produce no empty tokens, so "x,,y" with "," gives [x, y].
            StringTokenizer tokenizer=
                    new StringTokenizer(texto,
                        delimitador, incluirDelimitadoresComoTokens.booleanValue());

            while (tokenizer.hasMoreTokens()){
                token=null;
                // With trimming on, a token made only of spaces becomes "" and is still added.
                // When delimiters are returned as tokens, a " " delimiter is also trimmed to "".
                if (aplicarTrimATokens){
                    token=tokenizer.nextToken().trim();
                }else{
                    token=tokenizer.nextToken();
                }
                tokens.add(token);
            }
        }
        return tokens;
    }

    /**
     * Oubtiene una cadena compuesta por las toString() de las distintas
     * componentes de la colección dada separadas por ", " (coma y espacio
     * en blanco).
     * <br>Las cadenas no se rodean de comillas.
     * @param coleccion a partir de leual se generará la cadena.
     * @return la cadena resultante (puede estar vacía, pero nunca nula).
     * @throws NullPointerException si la colección dada es nula.
     */
    public static String getStringFromCollection(Collection coleccion){
        return getStringFromCollection(coleccion, null, null, null, null, null);
    }

    /**
     * Obtiene una cadena compuesta por las toString() de las distintas
     * componentes de la colección dada separadas en función de una cadena dada
     * como argumento.
     * <br>Las cadenas no se rodean de comillas.
     * @param coleccion a partir de leual se generará la cadena.
     * @param separadorElementos cadena que se utilizará para separar los
     * elementos de la colección (si es nula se usará ","); tras cada separador
     * se añade un espacio en blanco.
     * @return la cadena resultante (puede estar vacía, pero nunca nula).
     * @throws NullPointerException si la colección dada es nula.
     */
    public static String getStringFromCollection(Collection coleccion,
            String separadorElementos){
        return getStringFromCollection(coleccion, null, null, separadorElementos, null,
                null);
    }

    /**
     * Genera una cadena compuesta por las toString() de las distintas
     * componentes de la colección dada separadas por la cadena recibida como parámetro
     * seguida de un espacio en blanco.
     * @param coleccion a partir de la cual se generará la cadena.
     * @param cadenaInicioColeccion si es no nula comenzará la cadena de retorno con dicha cadena.
     * @param cadenaFinColeccion si es no nula finalizará la cadena de retorno con dicha cadena.
     * @param separadorElementos cadena separadora de los elementos; si es nula
     * se empleará "," por defecto.
     * @param cadenaInicioElemento cadena que encerrará por la izquierda el valor de cada uno
     * de los elementos de la cadena de retorno. Puede estar vacía. Si es nula no se introducirá ninguna.
     * @param cadenaFinElemento cadena que encerrará por la derecha el valor de
     * cada uno de los elementos de la cadena de retorno. Puede estar vacía. Si es nula no se introducirá ninguna.
     * @return la cadena resultante (puede estar vacía, pero nunca nula).
     * @throws NullPointerException si la colección dada es nula.
     */
    public static String getStringFromCollection(Collection coleccion,
            String cadenaInicioColeccion, String cadenaFinColeccion,
            String separadorElementos,
            String cadenaInicioElemento, String cadenaFinElemento){

        String cadenaDevuelta="";
        StringBuilder info=null;
        // An empty collection returns "" without the start and end strings. Those are added only
        // when there is at least one element.
        if (coleccion.size()>0){
            // The default separator is COMA without its trailing space, that is ",". A space is
            // appended after every separator anyway, so [a, b] gives "a, b".
            separadorElementos= separadorElementos==null ? COMA.trim() :
                separadorElementos;
            cadenaInicioColeccion= cadenaInicioColeccion==null ? "" :
                cadenaInicioColeccion;
            cadenaFinColeccion= cadenaFinColeccion==null ? "" :
                cadenaFinColeccion;
            cadenaInicioElemento= cadenaInicioElemento==null ? "" :
                cadenaInicioElemento;
            cadenaFinElemento= cadenaFinElemento==null ? "" :
                cadenaFinElemento;

            // A null collection has already failed at size() with NullPointerException, so this
            // check is only reached with a non-null one.
            comprobarArgumentosNulos(new String[]{"coleccion"}, new Object[]{coleccion},
                    "getStringFromCollection()");
            //Si llega aquí no hay ninguno nulo.

            info= new StringBuilder(cadenaInicioColeccion);
            for (Object obj: coleccion){
                // A null element throws NullPointerException from toString().
                info.append(cadenaInicioElemento).append(obj.toString())
                    .append(cadenaFinElemento).append(separadorElementos).append(" ");
            }
            //Quita el separador y el espacio del final.
           cadenaDevuelta = new StringBuilder(info.substring(0,
                    info.length()-(separadorElementos.length()+1))).append(cadenaFinColeccion).toString();
            }
        return cadenaDevuelta;
    }

    /**
     * Obtiene un mapa con las información proporcionada como argumentos.
     * @param textoAParsear de forma similar a la cadena
     * "clave1 valor1&clave2 valor2&clave3 valor3&clave4 valor4&...&claveN  valorN",
     * @param separadorClaveValor constituiría el separador entre la clave y el
     * valor ( " ", en el ejemplo).
     * @param separadorParesClaveValor separador entre los pares compuestos por
     * la combinación de clave y valor ("&amp;" en el ejemplo, dando lugar a
     * "clave1 valor1", "clave2 valor2", "clave3 valor3" y "clave4 valor4").
     * @param aplicarTrimACadaElemento  ¿deben aplicarse trim() a cada uno de los
     * elementos obtenidos?
     * @return el mapa con las claves y valores obtenidos.
     * @throws IllegalArgumentException si alguno de los argumentos de texto es nulo.
     */
    public static Map<String, String> getMapFromString(String textoAParsear,
            String separadorClaveValor, String separadorParesClaveValor,
            Boolean aplicarTrimACadaElemento){

        //El resulatdo se obtiene en un HashMap:
        HashMap<String, String> mapa=new HashMap<String, String>();

        //Separa la cadena original en tantas componentes como pares
        //clave-valor haya:
        LinkedList<String> paresClaveValor=getTokens(textoAParsear, separadorParesClaveValor,
                Boolean.FALSE, aplicarTrimACadaElemento);
        //Los distintos datos leídos:
        LinkedList<String> datos=null;
        int contador;//Lleva el control de en cuál de los elementos (clave-valor) está

        // Each pair is split again on separadorClaveValor. The first token is the key and the last
        // token is the value. For example, "k v1 v2" maps k to v2, and a pair with a single token
        // maps the key to null.
        for (String parClaveValor: paresClaveValor){
            contador=0;
            String clave=null;
            String valor=null;
            datos=getTokens(parClaveValor, separadorClaveValor,
                        Boolean.FALSE, aplicarTrimACadaElemento);
            //Para cada elemento clave-valor
            for (String dato: datos){
                //de ser el primer elemento será la clave.
                if (contador==0){
                    clave=dato;
                } else{
                    valor=dato;
                }
                contador++;
            }
            // HashMap.put keeps the later pair when a key repeats. An empty pair, which can only
            // occur with trimming, puts a null key.
            mapa.put(clave,valor);
        }
        return mapa;
    }

    /**
     * Obtiene, en formato String un parámetro de filtro stipo texto con valor
     * por defecto nulo.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param filterConfig configurador desde donde puede obtenerse el parámetro
     * solicitado.
     * @return el resultado de la invocación al método
     * <code>getServletFilterParameter(String, FilterConfig, Class, Object)</code>
     * tomando como tipo String.class y como valor por defecto nulo.
     * @see getServletFilterParameter(String, FilterConfig, Class, Object)
     */
    public static String getServletFilterParameter(String nombreParametro, FilterConfig filterConfig){
        // The cast cannot fail: with String.class the result is either a new String or the
        // default, which is null here.
        return (String) getServletFilterParameter(nombreParametro, filterConfig, String.class, null);
    }

    /**
     * Obtiene, en formato String un parámetro de filtro stipo texto con valor
     * por defecto dado como argumento.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param filterConfig configurador desde donde puede obtenerse el parámetro
     * solicitado.
     * @param valorPorDefecto valor a devolver en caso de no poder obtenerse el
     * parámetro solicitado.
     * @return el resultado de la invocación al método
     * <code>getServletFilterParameter(String, FilterConfig, Class, Object)</code>
     * tomando como tipo String.class y como valor por defecto el proporcionado
     * como argumento.
     * @see getServletFilterParameter(String, FilterConfig, Class, Object)
     */
    public static String getServletFilterParameter(String nombreParametro,
            FilterConfig filterConfig, String valorPorDefecto){
        return (String) getServletFilterParameter(nombreParametro, filterConfig,
                String.class, valorPorDefecto);
    }

    /**
     * Obtiene un parámetro de filtro convertido al tipo de dato dado, con valor
     * por defecto nulo.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param filterConfig configurador desde donde puede obtenerse el parámetro
     * solicitado.
     * @param tipoDato tipo de datos al que deberá convertirse el obtenido.
     * @return el resultado de la invocación al método
     * <code>getServletFilterParameter(String, FilterConfig, Class, Object)</code>
     * tomando como parámetro el tipo de dato proporcionado y como valor por
     * defecto nulo.
     * @see getServletFilterParameter(String, FilterConfig, Class, Object)
     */
    public static Object getServletFilterParameter(String nombreParametro, FilterConfig filterConfig,
            Class tipoDato){
        return getServletFilterParameter(nombreParametro, filterConfig, tipoDato, null);
    }

    /**
     * Trata de devolver un objeto del tipo dato solicitado a partir de un
     * parámetro obtenido de un Filtre de servlet. En caso de no poder obtener
     * el parámetro o el dato de este para instnciar el objeto
     * entonces devolverá el valor por defecto que se proporcione como argumento.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param filterConfig configurador desde donde puede obtenerse el parámetro
     * solicitado.
     * @param tipoDato tipo de datos al que deberá convertirse el obtenido.
     * @param valorPorDefecto valor a devolver de no poder instanciar el objeto
     * con el valor de tipo string obtenido.
     * @return el objeto instanciado a partir del parámetro o el valor por
     * defecto.
     */
    public static Object getServletFilterParameter(String nombreParametro, FilterConfig filterConfig,
            Class tipoDato, Object valorPorDefecto){
        // A parameter that is not defined returns valorPorDefecto without touching tipoDato, so
        // tipoDato may even be null in that case.
        Object parametro=valorPorDefecto;//Valor por defecto:
        Constructor constructor=null;
        Class[] tipos={String.class};
        Object[] argumentos;
        // This line runs outside the try, so a null filterConfig throws. Everything after it falls
        // back to valorPorDefecto instead of throwing.
        String strParametro=filterConfig.getInitParameter(nombreParametro);
        try{
            if (strParametro!=null){
                argumentos=new Object[1];
                argumentos[0]=strParametro;
                // tipoDato needs a public constructor taking one String. Integer.class with "15"
                // gives Integer 15. With "abc", the failure from that constructor is caught and
                // the default is returned, and the same happens when no such constructor exists.
                constructor=tipoDato.getConstructor(tipos);
                parametro=constructor.newInstance(argumentos);
            }
        }catch(Exception ex){
            parametro= valorPorDefecto;
        }
        return parametro;
    }

    /**
     * Obtiene, en formato String un parámetro de clase de lisener de un
     * contexto de servlet dado como valor por defecto nulo.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param servletContextEvent evento de contexto de servlet desde donde puede obtenerse el parámetro
     * solicitado.
     * @return el resultado de la invocación al método
     * <code>getServletListenerParameter(String, ServletContextEvent, Class, Object)</code>
     * tomando como tipo String.class y como valor por defecto nulo.
     * @see getServletListenerParameter(String, ServletContextEvent, Class, Object)
     */
    public static String getServletListenerParameter(String nombreParametro, ServletContextEvent servletContextEvent){
        return (String) getServletListenerParameter(nombreParametro, servletContextEvent, String.class, null);
    }

    /**
     * Obtiene, en formato String un parámetro de clase de listener de contexto
     * de servlet dado con valor por defecto
     * dado como argumento.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param servletContextEvent evento de contexto de servlet desde donde puede obtenerse el parámetro
     * solicitado.
     * @param valorPorDefecto valor a devolver en caso de no poder obtenerse el
     * parámetro solicitado.
     * @return el resultado de la invocación al método
     * <code>getServletListenerParameter(String, ServletContextEvent, Class, Object)</code>
     * tomando como tipo String.class y como valor por defecto el proporcionado
     * como argumento.
     * @see getServletListenerParameter(String, ServletContextEvent, Class, Object)
     */
    public static String getServletListenerParameter(String nombreParametro,
            ServletContextEvent servletContextEvent, String valorPorDefecto){
        return (String) getServletListenerParameter(nombreParametro, servletContextEvent, String.class, valorPorDefecto);
    }

    /**
     * Obtiene un parámetro de clase de listener de contexto de servlet
     * convertido al tipo de dato dado, con valor por defecto nulo.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param servletContextEvent evento de contexto de servlet desde donde puede obtenerse el parámetro
     * solicitado.
     * @param tipoDato tipo de datos al que deberá convertirse el obtenido.
     * @return el resultado de la invocación al método
     * <code>getServletListenerParameter(String, ServletContextEvent, Class, Object)</code>
     * tomando como parámetro el tipo de dato proporcionado y como valor por
     * defecto nulo.
     * @see getServletListenerParameter(String, ServletContextEvent, Class, Object)
     */
    public static Object getServletListenerParameter(String nombreParametro,
            ServletContextEvent servletContextEvent, Class tipoDato){
        return getServletListenerParameter(nombreParametro, servletContextEvent, tipoDato, null);
    }

    /**
     * Trata de devolver un objeto del tipo dato solicitado a partir de un parámetro
     * obtenido de la clase de Listener de un contexto de servlet.
     * En caso de no poder obtener el parámetro o el
     * dato de este para instnciar el objeto entonces devolverá el valor por
     * defecto que se proporcione como argumento.
     * @param nombreParametro nombre del parámetro a obtener.
     * @param servletContextEvent evento de contexto de servlet desde donde puede obtenerse el
     * parámetro solicitado.
     * @param tipoDato tipo de datos al que deberá convertirse el obtenido.
     * @param valorPorDefecto valor a devolver de no poder instanciar el objeto
     * con el valor de tipo string obtenido.
     * @return el objeto instanciado a partir del parámetro o el valor por
     * defecto.
     */
    public static Object getServletListenerParameter(String nombreParametro,
            ServletContextEvent servletContextEvent,
            Class tipoDato, Object valorPorDefecto){
        Object parametro=valorPorDefecto;//Valor por defecto:
        Constructor constructor=null;
        Class[] tipos={String.class};
        Object[] argumentos;
        // This uses the context-wide init parameters of the servlet context, not filter
        // parameters. A null event fails here, before the try.
        String strParametro=servletContextEvent.getServletContext().getInitParameter(nombreParametro);
        try{
            if (strParametro!=null){
                argumentos=new Object[1];
                argumentos[0]=strParametro;
                // The same rule applies as for filters: one public String constructor is required,
                // and any failure to build the object returns valorPorDefecto.
                constructor=tipoDato.getConstructor(tipos);
                parametro=constructor.newInstance(argumentos);
            }
        }catch (Exception ex){
            parametro=valorPorDefecto;
        }
        return parametro;
    }

    /**
     * Devuelve un StringBuffer con un número que se supone único.
     * @return un número compuesto por la fecha y hora del sistema seguido de
     * una serie de cifras decimales de la función aleatoria "Math.random()".
     */
    public static StringBuffer getNumeroUnico(){
        // In this pattern "sss" is the seconds field padded to three digits, not milliseconds. At
        // 14:05:07 on 3 March 2020 the prefix is "03032020140507" with seconds written as "007",
        // followed by the number from getNumeroAleatorio.
        StringBuffer nombreUnico= new StringBuffer(new SimpleDateFormat("ddMMyyyyHHmmsss").format(new Date())).append(getNumeroAleatorio());
        return nombreUnico;
    }

    /**
     * Devuelve un número aleatorio.
     * @return un número aleatorio (o seudo aleatorio) obtenido a partir de
     * "Math.random()" considerando las seis cifras decimales que siguen al
     * punto decimal.
     */
    public static Integer getNumeroAleatorio(){
        String numeroAleatorio=Double.toString(Math.random());
        // Keeps the six characters right after the decimal point, so 0.1234567... gives 123456.
        // Integer.valueOf drops leading zeros, so 0.0012345... gives 1234 and the result can have
        // fewer than six digits.
        return Integer.valueOf(numeroAleatorio.substring(numeroAleatorio.indexOf(".")+1, numeroAleatorio.indexOf(".")+7));
    }

    /**
     * Obtiene el código http de la respuesta a una solicitud dada a partir de
     * una url proporcionada como argumento.
     * @param url texto que representa a la URL para obtener la conexión.
     * @return el código http de respuesta, en caso de no poder obtener una
     * coxion o poder ejecutar la petición de conexión entonces devolverá 303.
     */
    public static int getHttpStatusCode(String url){
        URL newUrl=null;
        try{
            newUrl=new URL(url);
        }catch(Exception e){
            Traza.warn("FRACC.UTI", DevHelper.class, "getHttpStatusCode()",
                    "Ocurrió algún fallo al tratar de obtener una coexión a la URL proporcionada (" +
                    url+")", e);
        }
        // When the text is not a valid URL, newUrl stays null and is still passed on. The overload
        // then fails on null, logs a second warning and returns 303.
        return getHttpStatusCode(newUrl);
    }

    /**
     * Obtiene el código http de la respuesta a una solicitud dada a partir de
     * una url proporcionada como argumento.
     * @param url txURL a partir de la que obtener el código.
     * @return el código http de respuesta, en caso de no poder obtener una
     * coxion o poder ejecutar la petición de conexión entonces devolverá 303.
     */
    public static int getHttpStatusCode(URL url){
        // 303 is the fallback for any failure: a null URL, a non-HTTP URL whose connection cannot
        // be cast to HttpURLConnection, or an I/O error. A caller cannot tell that fallback apart
        // from a real 303 reply.
        int respuesta=303;
        try{
            // Redirect following is turned off only for this connection. Because redirects
            // are not followed here, a 301 or 302 comes back as the status itself rather than the
            // code of the target page.
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setInstanceFollowRedirects(false);
            // HEAD asks only for the status line and headers, so no response body is transferred.
            con.setRequestMethod("HEAD");
            respuesta=con.getResponseCode();
        }catch(Exception e){
            Traza.warn("FRACC.UTI", DevHelper.class, "getHttpStatusCode()",
                    "Ocurrió algún fallo al tratar de obtener una coexión a la URL proporcionada (" +
                    url+")", e);
        }
        return respuesta;
    }

    /**
     * Indica si el código HTTP registrado en la respuesta de la url dada indica
     * como resultado la conexión como aceptada ("200").
     * @param url para el que preguntar con el código HTTP registrado en la
     * respuesta.
     * @return true si el código de respuesta es 200, false en otro caso.
     */
    public static boolean isHttpStatusCodeOK(String url){
        return (getHttpStatusCode(url) == HttpURLConnection.HTTP_OK);
    }

    /**
     * Indica si el código HTTP registrado en la respuesta de la url dada indica
     * como resultado la conexión como aceptada ("200").
     * @param url para el que preguntar con el código HTTP registrado en la
     * respuesta.
     * @return true si el código de respuesta es 200, false en otro caso.
     */
    public static boolean isHttpStatusCodeOK(URL url){
        // Only exactly 200 counts as OK. Other 2xx codes return false, and so do redirects,
        // because they are not followed.
        return (getHttpStatusCode(url) == HttpURLConnection.HTTP_OK);
    }

    /**
     * Construye la URL de un recurso a partir del esquema, servidor y puerto
     * de la request dada.
     * @param req request cualquiera perteneciente al servlet que gestiona la
     * solicitud.
     * @param rutaRecurso localización del recurso en el servidor dada relativa
     * a la raíz de despliegue.
     * @return la URL construida, null en caso de que no pueda
     * construirse.
     */
    public static URL getURL(HttpServletRequest req, String rutaRecurso){
        URL url=null;
        try{
            url=new URL(req.getScheme(),
                req.getServerName(),
                req.getServerPort(),
                rutaRecurso);
        }catch (Exception e){
            //No harán falta trazas.
        }
        return url;
    }

    /**
     * Traza todos los datos posibles de un request.
     * @param req request a trazar.
     */
    public static void trazaRequest(HttpServletRequest req){
        // The whole text is built even when debug output is off, because Traza.debug receives the
        // finished string. Getters that return null appear as "null".
        StringBuilder info=new StringBuilder("");
        info.append("getAuthType() -> ").append(req.getAuthType()).append(Traza.RETORNO_CARRO);
        info.append("getCharacterEncoding() -> ").append(req.getCharacterEncoding()).append(Traza.RETORNO_CARRO);
        info.append("getContentLength() -> ").append(req.getContentLength()).append(Traza.RETORNO_CARRO);
        info.append("getContentType() -> ").append(req.getContentType()).append(Traza.RETORNO_CARRO);
        info.append("getLocalAddr() -> ").append(req.getLocalAddr()).append(Traza.RETORNO_CARRO);
        info.append("getLocale() -> ").append(req.getLocale()).append(Traza.RETORNO_CARRO);
        info.append("getMethod() -> ").append(req.getMethod()).append(Traza.RETORNO_CARRO);
        info.append("getPathInfo() -> ").append(req.getPathInfo()).append(Traza.RETORNO_CARRO);
        info.append("getPathTranslated() -> ").append(req.getPathTranslated()).append(Traza.RETORNO_CARRO);
        info.append("getProtocol() -> ").append(req.getProtocol()).append(Traza.RETORNO_CARRO);
        info.append("getQueryString() -> ").append(req.getQueryString()).append(Traza.RETORNO_CARRO);
        info.append("getRemoteAddr() -> ").append(req.getRemoteAddr()).append(Traza.RETORNO_CARRO);
        info.append("getRemoteHost() -> ").append(req.getRemoteHost()).append(Traza.RETORNO_CARRO);
        info.append("getRemotePort() -> ").append(req.getRemotePort()).append(Traza.RETORNO_CARRO);
        info.append("getRemoteUser() -> ").append(req.getRemoteUser()).append(Traza.RETORNO_CARRO);
        info.append("getRequestedSessionId() -> ").append(req.getRequestedSessionId()).append(Traza.RETORNO_CARRO);
        info.append("getRequestURI() -> ").append(req.getRequestURI()).append(Traza.RETORNO_CARRO);
        info.append("getRequestURL() -> ").append(req.getRequestURL()).append(Traza.RETORNO_CARRO);
        info.append("getScheme() -> ").append(req.getScheme()).append(Traza.RETORNO_CARRO);
        info.append("getServerName() -> ").append(req.getServerName()).append(Traza.RETORNO_CARRO);
        info.append("getServerPort() -> ").append(req.getServerPort()).append(Traza.RETORNO_CARRO);
        info.append("getServletPath() -> ").append(req.getServletPath()).append(Traza.RETORNO_CARRO);
        info.append("isRequestedSessionIdFromCookie() -> ").append(req.isRequestedSessionIdFromCookie()).append(Traza.RETORNO_CARRO);
        info.append("isRequestedSessionIdFromURL() -> ").append(req.isRequestedSessionIdFromURL()).append(Traza.RETORNO_CARRO);
        info.append("isRequestedSessionIdValid()  -> ").append(req.isRequestedSessionIdValid()).append(Traza.RETORNO_CARRO);

        // Everything is written as one multi-line debug entry, with the lines separated by
        // Traza.RETORNO_CARRO.
        Traza.debug("FRACC.TRA", DevHelper.class, "trazaRequest()", info.toString());
    }

    /**
     * Devuelve la propiedad de sistema "entorno".
     * @return la propiedad de sistema "entorno".
     * @throws IllegalStateException al no existir dicha propiedad.
     */
    public final static String getPropiedadEntorno(){
        String entorno=System.getProperty(CLAVE_ENTORNO);
        // An empty value is rejected in the same way as a missing property.
        if (entorno==null || "".equals(entorno)){
            throw new IllegalStateException("No se ha definido la propiedad " +
                    "de sistema \"" + CLAVE_ENTORNO +"\"");
        }
        return entorno;
    }

    /**
     * En función de la propiedad de sistema de entorno se determina en qué tipo
     * de entorno nos encontramos, permitiendo esta propiedad restringir el
     * comportamiento del proceso a objeto de evitar accidentes.
     * @return una cadena consignada con alguno de los valores constantes de esta
     * clase (PRODUCCION, PREPRODUCCION, FORMACIONYPRUEBAS o DESARROLLO).
     * @throws IllegalStateException si la propiedad no está definida o su valor
     * no es aceptado.
     */
    public final static String getEntorno(){
        String propiedadEntorno=getPropiedadEntorno();
        String entorno=null;
        Boolean entornoValido=Boolean.FALSE;

        // Matching is exact and case-sensitive, so "PRO" or " pro" is rejected. The accepted
        // values are all different, so at most one of these independent ifs can match.
        if (VALOR_PROP_PRODUCCION_JVM.equals(propiedadEntorno)){
            entornoValido=Boolean.TRUE;
            entorno=PRODUCCION;
        }
        // "local" is mapped to DESARROLLO, so this method never returns the LOCAL constant.
        if (VALOR_PROP_DESARROLLO_JVM.equals(propiedadEntorno) ||
                VALOR_PROP_LOCAL_JVM.equals(propiedadEntorno)){
            entornoValido=Boolean.TRUE;
            entorno=DESARROLLO;
        }
        if (VALOR_PROP_FORMACIONYPRUEBAS_JVM.equals(propiedadEntorno)){
            entornoValido=Boolean.TRUE;
            entorno=FORMACIONYPRUEBAS;
        }
        if (VALOR_PROP_PREPRODUCCION_JVM.equals(propiedadEntorno)){
            entornoValido=Boolean.TRUE;
            entorno=PREPRODUCCION;
        }
        // Any value outside desa, pre, pru, pro and local stops here with the received value in
        // the message.
        if (!entornoValido){
            StringBuilder info=new StringBuilder();
            info.append("Valor no aceptado para la propiedad dl sistema ");
            info.append("\"").append(CLAVE_ENTORNO).append("\"").append(": ");
            info.append(propiedadEntorno);
            throw new IllegalStateException(info.toString());
        }
        return entorno;
    }
}
