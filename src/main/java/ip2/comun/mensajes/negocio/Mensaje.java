package ip2.comun.mensajes.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.mensajes.accesobd.MensajesAccesoBD;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Descripci&oacute;n: Representa un mensaje "est&aacute;ndar" dentro del
 * Framework de la aplicaci&oacute;n.<br>
 * <ul>
 * <li>El mensaje puede tener atributos que cubrir al cargarlo.</li>
 * <li>El c&oacute;digo de un mensaje es la forma de identificarlo</li>
 * </ul>
 * </p>
 * <p>
 * Descripci&oacute;n de las labores a realizar por el constructor: <ul>
 * <li>Sustituye los atributos que se hayan pasado por constructor</li>
 * </ul>
 * </p>
 * Se usa implements Serializable para poder guardar un tag de tipo Mensaje en
 * una sesi&oacute;n
 */
public class Mensaje implements Serializable {

    /** Código del mensaje */
    private String codigo;

    /**
     * Atributos para sustitución, con el formato {1}, {2}, etc. donde el número
     * entre llaves se corresponde con el número de atributo en el array
     */
    private String[] atributos;

    /**
     * Texto principal del mensaje. Si necesita atributos, tendrá como separador
     * {n} donde n vale 1, 2,<br>
     */
    private String textoPrincipal;

    /**
     * Texto que aparecerá si el {@link #textoPrincipal} necesita atributos y se
     * pasó un n&uacute;mero incorrecto
     */
    private String textoAlternativo;

    /**
     * Texto principal con sus separadores {n}, tal como se dio antes de
     * sustituir los atributos; {@link #getTexto()} vuelve a sustituir sobre él
     */
    private String plantilla;

    /**
     * Construye un mensaje con su textoPrincipal y ninguno alternativo.
     *
     * <pre>
     * Pre:
     *        codigo != null
     *        textoPpal != null
     * </pre>
     *
     * @param codigo código bajo el cual se tiene registrado el mensaje
     * @param textoPpal texto principal que se mostrará para este mensaje
     */
    public Mensaje(String codigo, String textoPpal) {
        DevHelper.comprobarArgumentosNulos(
            new String[] { "codigo", "textoPpal" },
            new Object[] { codigo, textoPpal },
            "new Mensaje()");

        this.codigo = codigo;
        textoPrincipal = textoPpal;
    }

    /**
     * <p>
     * Construye un mensaje que cargará con un valor por
     * defecto el {@link #textoPrincipal} y el
     * {@link #textoAlternativo}, pero sin pasarle atributos
     * </p>
     *
     * <pre>
     * Pre:
     *        codigo != null
     *        textoPpal != null
     *        textoAlt != null
     * </pre>
     *
     * @param codigo código del mensaje
     * @param textoPpal texto principal del mensaje
     * @param textoAlt texto que se mostrará si algún argumento del mensaje
     *        toma un valor inválido
     */
    public Mensaje(String codigo, String textoPpal, String textoAlt) {
        DevHelper.comprobarArgumentosNulos(
            new String[] { "codigo", "textoPpal", "textoAlt" },
            new Object[] { codigo, textoPpal, textoAlt },
            "new Mensaje()");

        this.codigo = codigo;
        textoPrincipal = textoPpal;
        textoAlternativo = textoAlt;
    }

    /**
     * Construye un mensaje sólo con el código de mensaje
     *
     * <pre>
     * Pre: codigo != null
     * </pre>
     *
     * @param codigo código bajo el cual está registrado el mensaje.
     */
    public Mensaje(String codigo) {
        DevHelper.comprobarArgumentosNulos(new String[] { "codigo" },
            new Object[] { codigo },
            "new Mensaje()");

        this.codigo = codigo;
    }

    /**
     * Construye un mensaje con el código y atributos. Los atributos se
     * sustituirán en el momento en el que se obtenga el texto del mensaje.
     *
     * <pre>
     * Pre: codigo != null
     * </pre>
     *
     * @param codigo código bajo el cual está registrado el mensaje.
     * @param atributos atributos que se deben utilizar a la hora de cargar la
     *        descripción del mensaje
     *
     * @see #Mensaje(String, String[], String, String) Constructor para mensajes
     *      con atributos que también ofrece un texto principal y otro
     *      alternativo
     */
    public Mensaje(String codigo, String[] atributos) {
        DevHelper.comprobarArgumentosNulos(new String[] { "codigo" },
            new Object[] { codigo },
            "new Mensaje()");

        this.codigo = codigo;
        this.atributos = atributos;
    }

    /**
     * Construye un mensaje y una descripción alternativa para el mensaje,
     * puesto que el mensaje posee atributos que pudieran hacerle valer al texto
     * principal un valor incorrecto
     *
     * <pre>
     * Pre:
     *        codigo != null
     *        atributos != null
     *        textoPpal != null
     *        textoAlt != null
     * </pre>
     *
     * @param codigo Código del mensaje que se desea cargar
     * @param atributos Array de atributos que se incluirán dentro del mensaje.
     *        El atributo {1} se sustituye por atributos[0], el {2} por
     *        atributos[1], y así sucesivamente.
     * @param textoPpal texto principal del mensaje que, en el caso de que se
     *        sustituyan los atributos por valores correctos (dentro de un
     *        rango válido), será el que se muestre cuando se solicite su texto
     * @param textoAlt texto que se mostrará cuando se intente sustituir algún
     *        atributo por un valor incorrecto (fuera del rango válido)
     */
    public Mensaje(String codigo, String[] atributos, String textoPpal, String textoAlt) {
        DevHelper.comprobarArgumentosNulos(
            new String[] { "codigo", "atributos", "textoPpal", "textoAlt" },
            new Object[] { codigo, atributos, textoPpal, textoAlt },
            "new Mensaje()");

        this.codigo = codigo;
        this.atributos = atributos;

        textoPrincipal = textoPpal;
        textoAlternativo = textoAlt;

        setTextoSustituyendoAtributos(textoPpal, textoAlt, atributos);
    }

    /**
     * Asigna un código de mensaje a este mensaje.
     *
     * @param codigo código de mensaje que se le quiere asignar.
     *
     * <pre>
     * Pre: codigo != null
     * </pre>
     */
    public void setCodigo(String codigo) {
        DevHelper.comprobarArgumentosNulos(new String[] { "codigo" },
            new Object[] { codigo },
            "setCodigo()");
        this.codigo = codigo;
    }


    /**
     * Asignará un conjunto de atributos al mensaje. Este mudará su contenido
     * textual, ya que al obtener el texto tendrá en cuenta los nuevos
     * atributos.
     *
     * <pre>
     * Pre: atributos != null
     * </pre>
     *
     * @param atributos nuevo conjunto de atributos que tendrá el mensaje.
     */
    public void setAtributos(String[] atributos) {
        DevHelper.comprobarArgumentosNulos(new String[] { "atributos" },
            new Object[] { atributos },
            "setAtributos()");
        this.atributos = atributos;
    }

    /**
     * Permite asignar un nuevo {@link #textoPrincipal} al mensaje. En este se
     * deberán contemplar los atributos: el primer atributo en un mensaje
     * tendrá como separador {1}, el segundo tendrá {2}, etc.
     *
     * <pre>
     * Pre: textoPpal != null
     * </pre>
     *
     * @param textoPpal texto principal del mensaje que se mostrará.
     */
    public void setTextoPrincipal(String textoPpal) {
        DevHelper.comprobarArgumentosNulos(new String[] { "textoPpal" },
            new Object[] { textoPpal },
            "setTextoPrincipal()");
        this.textoPrincipal = textoPpal;
        this.plantilla = null;
    }

    /**
     * Asigna un nuevo {@link #textoAlternativo} al mensaje. El texto alternativo
     * se usará cuando se pase algún atributo al mensaje en un valor no adecuado.
     *
     * <pre>
     * Pre: textoAlt != null
     * </pre>
     *
     * @param textoAlt texto alternativo que se utilizará si algún atributo no es
     * usado correctamente en el texto principal del mensaje
     */
    public void setTextoAlternativo(String textoAlt) {
        DevHelper.comprobarArgumentosNulos(new String[] { "textoAlt" },
            new Object[] { textoAlt },
            "setTextoAlternativo()");
        this.textoAlternativo = textoAlt;
    }

    /**
     * SUSTITUYE LOS ATRIBUTOS DEL TEXTO DEL MENSAJE POR LOS ATRIBUTOS
     * PASADOS. SI ALGÚN ATRIBUTO NO CONCUERDA Ó SI EL NÚM. DE ATRIBUTOS ES
     * DISTINTO AL NÚM. DE TOKENS, SE USA EL TEXTO ALTERNATIVO
     *
     * <pre>
     * Pre:
     *        textoPpal != null
     *        textoAlt != null
     * </pre>
     *
     * @param textoPpal texto principal con los separadores de atributos
     * @param textoAlt texto que se usará en el caso de que algún atributo
     *        tome un valor incorrecto.
     * @param atributos array de atributos que se sustituirán en el texto
     *        según su orden.
     */
    public void setTextoSustituyendoAtributos(String textoPpal, String textoAlt,
        Object[] atributos) {
        DevHelper.comprobarArgumentosNulos(
            new String[] { "textoPpal", "textoAlt" },
            new Object[] { textoPpal, textoAlt },
            "setTextoSustituyendoAtributos()");

        String textoDefinitivo = null;

        // numero de atributos que tiene la cadena del texto principal
        int numAtributosTextoPrincipal = numAtributosTextoPpal(textoPpal);

        if (numAtributosTextoPrincipal == 0) {
            // Si el texto principal no requiere atributos, habrá que darlo a textoDefinitivo
            textoDefinitivo = textoPpal;

        } else if ((atributos == null) && (numAtributosTextoPrincipal > 0)) {
            textoDefinitivo = textoAlt;

        } else if (atributos.length != numAtributosTextoPrincipal) {
            // el número de atributos no coincide con el número de argumentos

            textoDefinitivo = textoAlt;
        } else if (valoresNullEnAtributos(atributos)) {
            // Si se envían valores <code>null</code> en el array de atributos

            textoDefinitivo = textoAlt;
        } else if (valoresBlancoEnAtributos(atributos)) {
            // Si se envían valores en blanco (con sólo espacios en blanco),
            // en el array de atributos

            textoDefinitivo = textoAlt;
        } else {
            StringBuffer textoTemp = new StringBuffer(textoPpal);

            try {
                for (int j = 0; j < atributos.length; j++) {
                    int localizadorInicioLlave = textoTemp.toString().indexOf("{");
                    int localizadorFinLlave = textoTemp.toString().indexOf("}");

                    // Vuelve a coger el numero de atributo, por si estuviera
                    // en otra posición
                    int indicadorAtributo = Integer.parseInt(
                            textoTemp.substring(localizadorInicioLlave + 1,
                                localizadorFinLlave));

                    // En el texto principal se cambia el atributo por el valor
                    // indicado
                    textoTemp = textoTemp.replace(localizadorInicioLlave,
                            localizadorFinLlave + 1,
                            atributos[indicadorAtributo - 1].toString());
                }
                // se recupera el StringBuffer en String
                textoDefinitivo = textoTemp.toString();
            } catch (Exception ex) {
                // el número de atributos no coincide con el número de
                // argumentos ó el mensaje contiene algún argumento mal escrito
                textoDefinitivo = textoAlt;
            }
        }

        // se asigna el definitivo al textoPrincipal
        this.plantilla = textoPpal;
        this.textoPrincipal = textoDefinitivo;
    }

    /**
     * <p>
     * Obtiene el código que tiene asignado este Mensaje
     * </p>
     *
     * @return código bajo el cual está registrado el Mensaje.
     */
    public String getCodigo() {
        return this.codigo;
    }

    /**
     * Obtiene el conjunto de atributos de que dispone el mensaje
     *
     * @return atributos que tiene el mensaje para sustituirlos en su
     *  {@link #textoPrincipal}
     */
    public String[] getAtributos() {
        return atributos;
    }

    /**
     * Obtiene el texto correspondiente al mensaje, sustituyendo en su caso los
     * atributos.
     *
     * @return texto correspondiente al mensaje; en el caso de que precise de su
     * sustitución de atributos y ésta sea incorrecta, se habrá cargado con su
     * {@link #textoAlternativo}.
     *
     * @throws IllegalStateException si el mensaje no tiene texto principal, no
     * se podrá obtener el texto asociado al mismo
     */
    public String getTexto() {
        // Si el mensaje no tiene texto principal, no se podrá obtener el
        // texto asociado al mismo
        if (textoPrincipal == null) {
            throw new IllegalStateException("Si el mensaje no tiene texto "
                + "principal, no se podrá obtener el texto asociado al mismo");
        }

        String texto = (plantilla != null) ? plantilla : textoPrincipal;
        if (texto.indexOf("{") != -1) {
            // Se vuelven a sustituir los atributos sobre la plantilla, por si se
            // hubieran cambiado después de construir el mensaje
            setTextoSustituyendoAtributos(texto,
                (textoAlternativo != null) ? textoAlternativo : texto, atributos);
        }

        return textoPrincipal;
    }

    /**
     * Obtiene el texto principal del mensaje sin atributos
     *
     * @return texto principal del mensaje sin atributos
     */
    public String getTextoPrincipal() {
        return textoPrincipal;
    }

    /**
     * Obtiene el texto alternativo del mensaje
     *
     * @return texto alternativo del mensaje
     */
    public String getTextoAlternativo() {
        return textoAlternativo;
    }

    /**
     * Comprueba si el {@link #textoPrincipal} necesita atributos.
     *
     * @return si el textoPrincipal contiene algún separador de atributos.
     * @throws IllegalStateException si el <textoPrincipal> vale <code>null</code>.
     *         No se puede informar, por tanto, del resultado.
     */
    public boolean textoPrincipalNecesitaAtributos() {
        boolean resultado = false;

        if (textoPrincipal != null) {
            resultado = (textoPrincipal.indexOf("{") != -1);
        } else {
            throw new IllegalStateException("No se puede averiguar si el "
                + "<textoPrincipal> de un mensaje necesita atributos, si "
                + "éste vale null");
        }

        return resultado;
    }

    /**
     * Wrapper para {@link MensajesAccesoBD#buscarMensaje}
     * @param codigo código de mensaje
     * @param tipoMensaje tipo de mensaje
     * @return {@link Mensaje} del tipo pedido
     * @throws ExcepcionTecnicaAccesoRecursos no se pudo acceder al recurso correspondiente
     */
    static public Mensaje buscarMensaje(String codigo, String tipoMensaje)
        throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI,
            ExcepcionTecnicaBDR {
        MensajesAccesoBD dao = new MensajesAccesoBD();
        Mensaje mensaje = dao.buscarMensaje(codigo, tipoMensaje,
                LocaleHelper.getIdLocaleAplicable());

        return mensaje;
    }

    /**
     * Comprueba si un objeto es igual a este mensaje, es decir, coincide el
     * c&oacute;digo y los atributos.
     *
     * @param otroMensaje otro mensaje con el que se quiere comparar el
     *        <i>this</i>
     * @return Si el objeto pasado como par&aacute;metro es una mensaje y este
     *         mensaje coincide con el <i>this</i>, devolver&aacute; true. En
     *         otro caso, false
     */
    public boolean equals(Object otroMensaje) {
        boolean isEquals = false;
        Mensaje mensaje;

        if (otroMensaje instanceof Mensaje) {
            mensaje = (Mensaje) otroMensaje;
            // para ser iguales tienen que tener el mismo código del mensaje y
            // los mismos atributos, sin son nulos se entiende que son iguales
            isEquals = (getCodigo().equals(mensaje.getCodigo())
                && atributosIguales(this, mensaje));
        }

        return isEquals;
    }

    /**
     * Obtiene el código hash del mensaje, coherente con {@link #equals(Object)}
     *
     * @return código hash calculado a partir del código
     */
    public int hashCode() {
        return getCodigo().hashCode();
    }

    /**
     * Chequea que sean iguales los atributos, sin son nulos en ambos
     * se entiende que son iguales
     *
     * @param m1 mensaje del this
     * @param m2 mensaje al que se compara
     * @return si son iguales o no
     */
    private Boolean atributosIguales(Mensaje m1, Mensaje m2) {
        Boolean atribIguales = Boolean.TRUE;

        if ((m1.getAtributos() != null) && (m2.getAtributos() != null)
            && (m1.getAtributos().length == m2.getAtributos().length)) {
            for (int i = 0; i < m1.getAtributos().length; i++) {
                atribIguales = atribIguales
                    && ((m1.getAtributos()[i] == null)
                        ? (m2.getAtributos()[i] == null)
                        : m1.getAtributos()[i].equals(m2.getAtributos()[i]));
            }
        } else if (((m1.getAtributos() != null) && (m2.getAtributos() == null))
            || ((m1.getAtributos() == null) && (m2.getAtributos() != null))
        ) {
            atribIguales = Boolean.FALSE;
        }

        return atribIguales;
    }


    /**
     * Obtiene una representación textual del mensaje que corresponde.
     *
     * @return representación textual del mensaje que corresponde.
     */
    public String toString() {
        StringBuffer strTemp = new StringBuffer(123).append(getClass().getName())
                                                    .append(" >>> [");
        String descrip = "";

        strTemp.append("Código=").append(codigo).append(". ");

        // Los atributos no se sustituyen en el texto hasta que se necesita,
        // así que aquí se comprueba si se puede obtener la descripción
        if (textoPrincipal == null) {
            descrip = "";
        } else if (textoPrincipal.indexOf("{") == -1) {
            descrip = textoPrincipal;
        } else if (atributos != null) {
            try {
                descrip = getTexto();
            } catch (Throwable t) {
                descrip = "";
            }
        }

        if (!descrip.equalsIgnoreCase("")) {
            strTemp.append("Descripción=").append(descrip).append(". ");
        }

        // Cerramos con llave
        strTemp.append("]}");

        return strTemp.toString();
    }

    /**
     * Comprueba si un determinado array de atributos tiene, entre sus
     * propiedades, algún valor a <code>null</code>
     *
     * @param array array de objetos
     * @return si el array tiene, al menos, una propiedad con el valor <code>null</code>
     */
    private boolean valoresNullEnAtributos(Object[] array) {
        boolean resultado = false;

        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                resultado = true;
            }
        }

        return resultado;
    }

    /**
     * Comprueba si un determinado array de atributos tiene, entre sus
     * propiedades, algún valor en blanco (con sólo caracteres de espacios)
     *
     * @param array array de objetos
     * @return si el array tiene, al menos, una propiedad en blanco
     */
    private boolean valoresBlancoEnAtributos(Object[] array) {
        boolean resultado = false;


        for (int i = 0; i < array.length; i++) {
            if (array[i] != null) {
                if (array[i].toString().trim().length() == 0) {
                    resultado = true;
                }
            }
        }

        return resultado;
    }

    /**
     * Cuenta el número de atributos que tiene un determinado
     * texto de mensaje dentro de los separadores de atributos {}.
     *
     * @param textoPpal el texto del mensaje.
     * @return el número de atributos que tiene el texto.
     */
    private int numAtributosTextoPpal(String textoPpal) {
        Pattern p = Pattern.compile("\\{[0-9]+\\}");
        Matcher m = p.matcher(textoPpal);

        int numAtribs = 0;

        while (m.find()) {
            numAtribs++;
        }

        return numAtribs;
    }
}
