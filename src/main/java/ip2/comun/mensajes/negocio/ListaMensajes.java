package ip2.comun.mensajes.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Clase que representa una lista de mensajes que van a aparecer al usuario en su navegador, 
 * bien para indicar errores, ayuda, o cualquier otra cosa que se considere necesaria.
 */
public class ListaMensajes
{
    //----------------------------------------------
    // Constantes
    //----------------------------------------------
    private final static String TEXTO_EXCEPCION_NUMMAXIMO_NEGATIVO = "Se intentó establecer un valor negativo para el número máximo de mensajes";
    
    //----------------------------------------------
    // Atributos de instancia
    //----------------------------------------------
    /** El número de mensajes máximo que puede contener la lista */
    private int maxMensajes;
    /** La lista que contendrá los mensajes */
    private LinkedList<Mensaje> lista;

    //----------------------------------------------
    // Métodos de instancia
    //----------------------------------------------
    /** Constructor que inicializa la lista y el número máximo de mensajes a 1 */
    public ListaMensajes()
    {
        lista = new LinkedList<Mensaje>();
        // With the default constructor the list holds at most one message.
        maxMensajes = 1;
    }

    //----------------------------------------------
    /**
     * Constructor que inicializa la lista y establece el número máximo de mensajes
     * recibido como parámetro.
     * 
     * @param numeroMaximo El número máximo de mensajes
     */
    public ListaMensajes(int numeroMaximo)
    {
        // Zero is accepted and gives a list that is always full, so every addition is refused.
        if (numeroMaximo < 0) throw new IllegalArgumentException(TEXTO_EXCEPCION_NUMMAXIMO_NEGATIVO);
        
        lista = new LinkedList<Mensaje>();
        maxMensajes = numeroMaximo;
    }

    //----------------------------------------------
    /**
     * Devuelve la Lista de mensajes.
     * 
     * @return La lista de mensajes
     */
    public LinkedList<Mensaje> getLista()
    {
        // The internal list is returned directly. Changes made through it skip the maximum-size
        // check.
        return lista;
    }

    //----------------------------------------------
    /**
     * Devuelve el tamaño de la lista de mensajes.
     * 
     * @return El tamaño de la lista de mensajes
     */
    public int getTamanoLista()
    {
        return lista.size();
    }

    //----------------------------------------------
    /**
     * Devuelve el número máximo de mensajes que puede tener la lista.
     * 
     * @return El número máximo de mensajes que puede tener la lista
     */
    public int getNumMaxMensajes()
    {
        return maxMensajes;
    }

    //----------------------------------------------
    /**
     * Consulta si la lista de mensajes ha alcanzado su número máximo.
     * 
     * @return <code>true</code> si la lista está llena, <code>false</code> en otro caso
     */
    public boolean estaLlena()
    {
        // This holds for a list created with a maximum of 0 even while it is still empty.
        return (getTamanoLista() == this.maxMensajes);
    }

    //----------------------------------------------
    /**
     * Equivalente a {@link #addMensaje(Mensaje)}.
     * También agrega un objeto Mensaje a la lista de mensajes.
     * Sin embargo, comprueba previamente si se ha llegado al número máximo
     * de mensajes que pueden realizarse, por lo que, si la lista ya está
     * llena, no se permitirá su inserción. En ese caso, el método devolverá false.
     * 
     * @param mensaje El mensaje a agregar a la lista
     * @return <code>true</code> si el mensaje pudo ser insertado en la lista, o <code>false</code> en otro caso
     */
    public boolean nuevoMensaje(Mensaje mensaje)
    {
        return addMensaje(mensaje);
    }

    //----------------------------------------------
    /**
     * Método auxiliar que inserta el mensaje cuyo identificador se ha especificado como parámetro.
     * 
     * @param identificadorMensaje Identificador del mensaje a insertar en la lista de mensajes
     * @return <code>true</code> si el mensaje pudo ser insertado en la lista, o <code>false</code> en otro caso
     */
    public boolean nuevoMensaje(String identificadorMensaje)
    {
        return addMensaje(identificadorMensaje);
    }

    //----------------------------------------------
    /**
     * Método que agrega un objeto Mensaje a la lista de mensajes.
     * Sin embargo, comprueba previamente si se ha llegado al número máximo
     * de mensajes que pueden realizarse, por lo que, si la lista ya está
     * llena, no se permitirá su inserción. En ese caso, el método devolverá false.
     * 
     * @param mensaje El mensaje a agregar a la lista
     * @return <code>true</code> si el mensaje pudo ser insertado en la lista, o <code>false</code> en otro caso
     */
    public boolean addMensaje(Mensaje mensaje)
    {
        boolean sePudoAgnadir = true;

        if (!estaLlena())
        {
            // Duplicates are accepted. The only rule checked is the maximum size.
            lista.add(mensaje);
            sePudoAgnadir = true;
        }
        else
        {
            sePudoAgnadir = false;
        }
        return sePudoAgnadir;
    }

    //----------------------------------------------
    /**
     * Método auxiliar que inserta el mensaje cuyo identificador se ha especificado como parámetro.
     * 
     * @param identificadorMensaje Identificador del mensaje a insertar en la lista de mensajes
     * @return <code>true</code> si el mensaje pudo ser insertado en la lista, o <code>false</code> en otro caso
     */
    public boolean addMensaje(String identificadorMensaje)
    {
        // The code is wrapped in a new Mensaje holding only its code.
        return addMensaje(new Mensaje(identificadorMensaje));
    }

    //----------------------------------------------
    /**
     * Método que agrega los mensajes del ListaMensajes recibido como parámetro a la lista de mensajes.
     * Se hace uso del método {@link #addMensajes(Collection)} para realizar estas operaciones.
     * 
     * @param listaMensajes La lista de mensajes cuyos elementos serán agregados
     * @return El número de mensajes agregados a la lista
     */
    public int addMensajes(ListaMensajes listaMensajes)
    {
        return addMensajes(listaMensajes.getLista());
    }

    //----------------------------------------------
    /**
     * Método que agrega los mensajes presentes en la colección recibida como
     * parámetro, dado que puede contener tanto objetos tipo Mensaje como Strings.
     * Sin embargo, comprueba previamente si se ha llegado al número máximo
     * de mensajes que pueden realizarse, por lo que, si la lista ya está
     * llena, no se permitirá su inserción. En ese caso, los mensajes restantes 
     * no se agregarán a la lista principal.
     * 
     * @param mensajes Colección de mensajes que serán insertados en la lista principal
     * @return El número de mensajes insertados en la lista
     */
    @SuppressWarnings("unchecked")
    public int addMensajes(Collection<Mensaje> mensajes)
    {
        int contadorMensajes = 0;
        // A raw iterator is used so String elements can be accepted despite the declared element
        // type. Strings are wrapped as codes, and elements of any other type are skipped and not
        // counted.
        Iterator it = mensajes.iterator();

        while (it.hasNext())
        {
            Object m = it.next();

            // Insertion stops at the first element met once the list is full. For example, with a
            // maximum of 3, a current size of 1 and four inputs, two are added and 2 is returned.
            if (estaLlena())
            {
                break;
            }
            else
            {
                if (m instanceof String)
                {
                    addMensaje((String) m);
                    contadorMensajes++;
                }
                else
                {
                    if (m instanceof Mensaje)
                    {
                        addMensaje((Mensaje) m);
                        contadorMensajes++;
                    }
                }
            }
        }

        return contadorMensajes;
    }

    //----------------------------------------------
    /**
     * Elimina de la lista la primera ocurrencia del mensaje recibido como parámetro.
     * Utiliza el método equals() para comparar los mensajes de la lista con el mensaje dado.
     * 
     * @param mensaje El mensaje a eliminar de la lista
     * @return <code>true</code> si se eliminó con éxito el mensaje, o <code>false</code> en otro caso 
     */
    public boolean borrarMensaje(Mensaje mensaje)
    {
        return lista.remove(mensaje);
    }

    //----------------------------------------------
    /**
     * Elimina los mensajes con el mismo código de los ya agregados a la lista principal.
     * Utiliza el método borrarMensajes(listaMensajesABorrar) para realizar dichas operaciones.
     * 
     * @param codigoMensaje El código del mensaje a eliminar
     * @return El número de mensajes eliminados
     */
    public int borrarMensajes(String codigoMensaje)
    {
        // Matches are collected first and removed afterwards, because removing from lista while
        // iterating over it would fail with ConcurrentModificationException.
        ArrayList<Mensaje> mensajesABorrar = new ArrayList<Mensaje>();

        for (Mensaje mensaje : lista)
        {
            if (mensaje.getCodigo().equals(codigoMensaje))
            {
                mensajesABorrar.add(mensaje);
            }
        }

        return borrarMensajes(mensajesABorrar);
    }

    //----------------------------------------------
    /**
     * Elimina la primera ocurrencia de cada mensaje de los ya agregados a la lista principal.
     * Hace uso del método borrarMensaje(Mensaje mensaje), que requiere un objeto de
     * la clase Mensaje.
     * 
     * @param mensajesABorrar La lista de mensajes a eliminar
     * @return El número de mensajes eliminados de la lista
     */
    public int borrarMensajes(List<Mensaje> mensajesABorrar)
    {
        int contadorMensajesBorrados = 0;

        for (Mensaje mensaje : mensajesABorrar)
        {
            // Each entry removes one equal occurrence. Only successful removals are counted.
            if (borrarMensaje(mensaje))
            {
                contadorMensajesBorrados++;
            }
        }

        return contadorMensajesBorrados;
    }

    //----------------------------------------------
    /**
     * Elimina los duplicados de la lista de mensajes, dejando una única
     * ocurrencia de cada mensaje repetido al final de la lista.
     * 
     * @return Los mensajes que estaban duplicados
     */
    public Collection<Mensaje> borrarDuplicados()
    {
        // Utilizaremos una lista para mantenernos en el orden de lista dado, pero
        // veremos que no aparezcan repetidos.
        ArrayList<Mensaje> mensajesDuplicados = new ArrayList<Mensaje>();
        // Usaré este segundo ArrayList para ir colocando aquí las colecciones de mensajes que hayan sido repetidos
        // y así limpiarlos de la lista de entrada al final.
        ArrayList<List<Mensaje>> listaColeccionesMensajesDuplicados = new ArrayList<List<Mensaje>>();

        int numIguales = 0;

        for (Mensaje mensaje : lista)
        {
            // Membership is checked with equals, so each group of equal messages is handled once,
            // at its first occurrence.
            if (!mensajesDuplicados.contains(mensaje))
            {
                // The count includes the message itself, so anything above 1 means it is repeated.
                numIguales = numMensajesIguales(mensaje);
                if (numIguales > 1)
                {
                    mensajesDuplicados.add(mensaje);
                    // Agregamos la lista de mensajes con duplicados a la mega-colección
                    ArrayList<Mensaje> mensajesABorrar = new ArrayList<Mensaje>();
                    // The message is added as many times as it occurs, so borrarMensajes later
                    // removes every occurrence.
                    for (int i = 0; i < numIguales; i++)
                        mensajesABorrar.add(mensaje);
                    listaColeccionesMensajesDuplicados.add(mensajesABorrar);
                }
            }
        }

        // Ahora podemos sanear nuestra lista 
        for (List<Mensaje> listaMensajesABorrar : listaColeccionesMensajesDuplicados)
            borrarMensajes(listaMensajesABorrar);

        // Ya limpia, podemos agregar la colección de duplicados a la lista original (que no 
        // contiene actualmente estos mensajes) y devolver la lista de duplicados como retorno.
        lista.addAll(mensajesDuplicados);

        return mensajesDuplicados;
    }

    //----------------------------------------------
    /**
     * Vacía el contenido de la lista de mensajes.
     * Realiza la misma acción que {@link LinkedList#clear()}, por lo que no se debe
     * hacer una llamada encadenada de {@link #getLista()} y después invocar al
     * método anteriormente citado.
     */
    public void limpiarLista()
    {
        lista.clear();
    }

    //----------------------------------------------
    /**
     * Traslada los mensajes de la lista principal al bean genérico correspondiente.
     * Se introducen el código, el texto y los atributos (separados por "|") de cada mensaje
     * en la lista de mensajes del bean.
     * Si hubiera únicamente 1 mensaje, se saca además en MSG_NUM y MSG_STR su código y texto.
     * 
     * @param bean El bean en el que se almacenarán los mensajes
     */
    public void almacenarEnBean(BeanGenerico bean)
    {
        Mensaje mens = null;
        Iterator<Mensaje> it = lista.iterator();
        StringBuffer atributos = null;
        // New entries are appended after any the bean already holds, starting at index pos.
        int pos = bean.getNumElemsLista("MENSAJES");

        // Es importante que no se chafe ninguna lista de mensajes previa de un bean antecesor, por lo que
        // se comprueba primero el número de mensajes que HAY en el bean, antes de crear ninguna lista

        if (pos == 0)
            bean.crearLista("MENSAJES");

        while (it.hasNext())
        {
            mens = it.next();

            // Si el bean no tenía mensajes y la lista tiene un único mensaje, se pone también en los
            // campos de la parte superior del .jsp (el código en MSG_NUM y el texto en MSG_STR)
            if (pos == 0 && getTamanoLista() == 1)
            {
                bean.setCampo("MSG_NUM", mens.getCodigo());
                bean.setCampo("MSG_STR", mens.getTextoPrincipal());
            }
            bean.nuevoElemLista("MENSAJES");
            bean.setValorLista("MENSAJES", pos, "CODIGO", mens.getCodigo());
            bean.setValorLista("MENSAJES", pos, "TEXTO", mens.getTextoPrincipal());
            // Se concatenan uno a uno los atributos, separados por "|", y que será traducido en el CAT
            atributos = new StringBuffer("");
            if (mens.getAtributos() != null)
            {
                // Null and empty attribute arrays are both stored as the literal "null". Otherwise
                // each value is prefixed with "|", so ["a", "b"] becomes "|a|b", which
                // GestorMensajesWeb splits back.
                if (mens.getAtributos().length == 0)
                {
                    atributos.append("null");
                }
                else
                {
                    for (int i = 0; i < mens.getAtributos().length; i++)
                    {
                        atributos.append("|").append(mens.getAtributos()[i]);
                    }
                }
            }
            else
            {
                atributos.append("null");
            }
            bean.setValorLista("MENSAJES", pos, "ATRIBUTOS", atributos.toString());
            pos++;
        }

        return;
    }

    //----------------------------------------------
    /**
     * Completa el texto de los mensajes, si este tuviera parámetros,
     * introduciéndolos en el array.
     * 
     * @return Un array de Strings con todos los mensajes completados, uno a uno
     * @throws ExcepcionFuncional Si ocurre algún problema al tratar de completar el texto de los mensajes
     */
    public String[] getTextosResultantes() throws ExcepcionFuncional
    {
        GestorMensajes gm = new GestorMensajes();
        LinkedList<String> listaTextosResultantes = new LinkedList<String>();

        // Texts are completed through the message cache and returned in list order. Any failure
        // raises ExcepcionFuncional and no texts are returned.
        for (Mensaje mensaje : gm.completarTextoMensajes(getLista()))
            listaTextosResultantes.add(mensaje.getTextoPrincipal());

        return listaTextosResultantes.toArray(new String[listaTextosResultantes.size()]);
    }

    //----------------------------------------------
    /**
     * Busca cuántas repeticiones de mensajes iguales hay en la lista.
     * 
     * @param mensaje El mensaje cuyo número de repeticiones se quiere saber
     * @return El número de repeticiones del mensaje recibido como entrada
     */
    private int numMensajesIguales(Mensaje mensaje)
    {
        int contadorRepeticiones = 0;
        for (Mensaje mensajeEnLista : lista)
        {
            // Comparison uses equals, matching how borrarMensaje finds the occurrences it removes.
            if (mensajeEnLista.equals(mensaje))
                contadorRepeticiones++;
        }

        return contadorRepeticiones;
    }

    //----------------------------------------------
}
