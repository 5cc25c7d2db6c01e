package ip2.comun.mensajes.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.mensajes.accesobd.MensajesAccesoBD;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Clase que sirve para completar mensajes.
 *
 */
public class GestorMensajes
{

    //----------------------------------------------
    // Atributos estáticos
    //----------------------------------------------
    /** La clase en la que nos encontramos. */
    private static final String ESTA_CLASE = GestorMensajes.class.getName();
    
    //----------------------------------------------
    // Métodos de instancia
    //----------------------------------------------
    public GestorMensajes()
    {
    }

    //----------------------------------------------
    /**
     * Realiza la misma acción que {@link #completarTextoMensajes(Collection)}, pero con un único 
     * mensaje de entrada.
     * 
     * @param mensaje El mensaje a completar
     * @return El mensaje completado
     * @throws ExcepcionFuncional Si algún problema ocurrió
     */
    public Mensaje completarTextoMensaje(Mensaje mensaje) throws ExcepcionFuncional
    {
        // Preparamos las estructuras necesarias, y después llamamos al otro método
        // que completará el texto 
        Collection<Mensaje> coleccionMensajesEntrada = new LinkedList<Mensaje>();
        Collection<Mensaje> coleccionMensajesSalida;
        Mensaje msj = null;

        coleccionMensajesEntrada.add(mensaje);
        // The input is wrapped in a one-element collection so both entry points share the same
        // completion logic.
        coleccionMensajesSalida = completarTextoMensajes(coleccionMensajesEntrada);

        // With a single input the output holds a single element, so the loop leaves msj set to
        // that completed message.
        for (Mensaje mensajeCompletado : coleccionMensajesSalida)
        {
            msj = mensajeCompletado;
        }

        return msj;
    }

    //----------------------------------------------
    /**
     * Este método completa el texto de una colección de mensajes, los cuales
     * han de venir formados solamente por su código y los atributos, si procede.
     * 
     * @param mensajes La colección de mensajes a completar
     * @return Los mensajes con el texto principal completado
     * @throws ExcepcionFuncional Si algún problema ocurrió
     */
    public Collection<Mensaje> completarTextoMensajes(Collection<Mensaje> mensajes) throws ExcepcionFuncional
    {
        // De momento NO es una lista de Strings, sino de Mensajes, por lo que únicamente
        // han de venir informados los campos CÓDIGO y los ATRIBUTOS.
        // Después, el propio texto ya se recuperará mediante la CACHÉ
        LinkedList<Mensaje> coleccionMensajes = new LinkedList<Mensaje>();
        final CacheMensajes cacheMsj = CacheMensajes.getCache();

        // Output order matches input order. The first failing message aborts the whole call, and
        // messages completed before it are discarded.
        for (Mensaje mensaje : mensajes)
        {
            try
            {
                // A continuación se introducen en la lista ya completados los mensajes, y no los que se encuentran en esta lista inicialmente
                if (mensaje.getAtributos() == null || mensaje.getAtributos().length == 0)
                {
                    coleccionMensajes.add(cacheMsj.obtenerMensaje(mensaje.getCodigo()));
                }
                else
                {
                    coleccionMensajes.add(cacheMsj.obtenerMensaje(mensaje.getCodigo(), mensaje.getAtributos()));
                }
            }
            catch(ExcepcionTecnica et)
            {
                // El problema puede estar, o no haberse encontrado al código, o al acceder a los ficheros de configuración (de Locale, de Mensajes, etc)
                StringBuffer infoAdicional = new StringBuffer("No se pudo encontrar el mensaje con código ").append(mensaje.getCodigo());
                // Only ExcepcionTecnica is wrapped. An IllegalStateException from a badly defined
                // message reaches the caller as it is.
                throw new ExcepcionFuncional("FRACC.MEW.FUN.001", ESTA_CLASE, "completarTextoMensajes()", et, infoAdicional.toString());
            }
        }
        // Devolvemos la lista con los mensajes completados
        return coleccionMensajes;
    }

    //----------------------------------------------
    /**
     * Este método, dado un código de mensaje, devuelve el mensaje asociado a dicho
     * código en el locale aplicable.
     * 
     * @param codigo El código del mensaje cuyo texto se necesita
     * @return El mensaje correspondiente
     * @throws ExcepcionFuncional Si algún problema ocurrió
     */
    public static Mensaje buscarMensaje(String codigo) throws ExcepcionFuncional
    {
        // A null type means the search is not filtered by type.
        return buscarMensaje(codigo, null);
    }
    
    //----------------------------------------------
    /**
     * Busca en la base de datos el mensaje con el código y tipo dados, en el locale aplicable.
     * 
     * @param codigo El código del mensaje buscado
     * @param tipoMensaje El tipo del mensaje buscado, o <code>null</code> para cualquiera
     * @return El mensaje correspondiente, o <code>null</code> si no se encontró
     * @throws ExcepcionFuncional Si algún problema ocurrió
     */
    public static Mensaje buscarMensaje(String codigo, String tipoMensaje) throws ExcepcionFuncional
    {
        String metodo = "buscarMensaje()";
        Object[] args = { codigo, tipoMensaje };
        Mensaje mensaje = null;
        String idLocale = null;
        try
        {
            // This path goes straight to the database and bypasses CacheMensajes. Unlike the
            // cache, it returns null for an unknown code instead of throwing.
            idLocale = LocaleHelper.getIdLocaleAplicable();
            MensajesAccesoBD dao = new MensajesAccesoBD();
            mensaje = dao.buscarMensaje(codigo, tipoMensaje, idLocale);
            return mensaje;
        }
        catch(ExcepcionTecnicaJNDI etJNDI)
        {
            // All three technical failures map to the same functional code. Only the hint at the
            // end of the detail text says which layer failed.
            throw new ExcepcionFuncional("FRACC.MEW.FUN.001", ESTA_CLASE, metodo, args, etJNDI, new StringBuffer("No se encontró en la base de datos el mensaje con código <").append(codigo).append(">, tipo <").append(tipoMensaje).append(">, y locale <").append(idLocale).append("El problema puede estar en la localización del datasource de la base de datos").toString());
        }
        catch(ExcepcionTecnicaBDR etBDR)
        {
            throw new ExcepcionFuncional("FRACC.MEW.FUN.001", ESTA_CLASE, metodo, args, etBDR, new StringBuffer("No se encontró en la base de datos el mensaje con código <").append(codigo).append(">, tipo <").append(tipoMensaje).append(">, y locale <").append(idLocale).append("El problema se ha producido en la base de datos.").toString());
        }
        catch(ExcepcionTecnicaAccesoRecursos etAR)
        {
            throw new ExcepcionFuncional("FRACC.MEW.FUN.001", ESTA_CLASE, metodo, args, etAR, new StringBuffer("No se encontró en la base de datos el mensaje con código <").append(codigo).append(">, tipo <").append(tipoMensaje).append(">, y locale <").append(idLocale).append("El problema puede estar en el acceso a ficheros de configuración.").toString());
        }
    }

    //----------------------------------------------
}
