package ip2.comun.mensajes.negocio;

import ip2.comun.cache.negocio.GestorCache;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.mensajes.accesobd.MensajesAccesoBD;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

/**
 * Clase que sirve para implementar una caché de mensajes, que es donde se almacenan estos
 * para reducir el número de accesos a la tabla de mensajes de la base de datos, dado que
 * resultan muy costosos.
 * 
 */
public class CacheMensajes
{

    //----------------------------------------------
    // Atributos estáticos
    //----------------------------------------------
    /** La clase en la que nos encontramos. */
    private static String ESTA_CLASE = CacheMensajes.class.getName();
    /** Referencia a la caché */
    private static CacheMensajes cacheMensajes;

    //----------------------------------------------
    // Atributos de instancia
    //----------------------------------------------
    /** El gestor de la caché */
    private GestorCache gestorCache;

    //----------------------------------------------
    // Métodos estáticos
    //----------------------------------------------
    /**
     * Devuelve la instancia única de la caché de mensajes, creándola si aún no existe.
     * 
     * @return Instancia de la caché de mensajes ya creada, con el contenido que se haya ido especificando
     */
    public static CacheMensajes getCache()
    {
        // The instance is created on the first call. Every later call returns that same instance
        // and its cached contents.
        if (cacheMensajes == null)
        {
            cacheMensajes = new CacheMensajes();
        }

        return cacheMensajes;
    }

    //----------------------------------------------
    // Métodos de instancia
    //----------------------------------------------
    /** Constructor */
    protected CacheMensajes()
    {
        gestorCache = new GestorCache("CacheMensajes", 25);
    }

    //----------------------------------------------
    /**
     * Método que sirve para obtener un mensaje con el texto y tipo recuperado en la base de datos,
     * a partir de su código únicamente, sin especificar qué atributos deben sustituir a las
     * subcadenas correspondientes.
     * No se deberían especificar atributos en la "tabla" (el Bean Central), sino simplemente
     * sustituir las subcadenas de tipo {n} de dicho mensaje por los atributos pertinentes.
     * 
     * @param codigo El código del mensaje que queremos encontrar
     * @return El mensaje correspondiente
     * @throws ExcepcionTecnica Si no se encontró dicho mensaje o hubo algún problema al buscarlo
     */
    public Mensaje obtenerMensaje(String codigo) throws ExcepcionTecnica
    {
        return obtenerMensaje(codigo, null, null);
    }

    //----------------------------------------------
    /**
     * Método que sirve para obtener un mensaje con el texto y tipo recuperado en la base de datos,
     * a partir de su código y tipo correspondiente, sin especificar qué atributos deben sustituir
     * a las subcadenas correspondientes.
     * No se deberían especificar atributos en la "tabla" (el Bean Central), sino simplemente
     * sustituir las subcadenas de tipo {n} de dicho mensaje por los atributos pertinentes.
     * 
     * @param codigo El código del mensaje que queremos encontrar
     * @param tipo El tipo del mensaje que queremos encontrar
     * @return El mensaje correspondiente
     * @throws ExcepcionTecnica Si no se encontró dicho mensaje o hubo algún problema al buscarlo
     */
    public Mensaje obtenerMensaje(String codigo, String tipo) throws ExcepcionTecnica
    {
        return obtenerMensaje(codigo, tipo, null);
    }

    //----------------------------------------------
    /**
     * Método que sirve para obtener un mensaje con el texto y tipo recuperado en la base de datos,
     * a partir de su código únicamente, especificando qué atributos deben sustituir a
     * las subcadenas correspondientes.
     * La idea es que NO se deberían especificar atributos en la "tabla" (el Bean Central), sino
     * que el CAT directamente los introduzca, siendo este método el que los coloque en la posición
     * indicada (es decir, sustituya las subcadenas {n} por los atributos pertinentes).
     * 
     * @param codigo El código del mensaje que queremos encontrar
     * @param atributos El array con los atributos que se quieren recuperar para el mensaje (sustituyendo las subcadenas de tipo {i}).
     * @return El mensaje correspondiente
     * @throws ExcepcionTecnica Si no se encontró dicho mensaje o hubo algún problema al buscarlo
     */
    public Mensaje obtenerMensaje(String codigo, String[] atributos) throws ExcepcionTecnica
    {
        return obtenerMensaje(codigo, null, atributos);
    }

    //----------------------------------------------
    /**
     * Método que sirve para obtener un mensaje con el texto y tipo recuperado en la base de datos,
     * a partir de su código y tipo correspondiente, especificando qué atributos deben sustituir
     * a las subcadenas correspondientes.
     * La idea es que NO se deberían especificar atributos en la "tabla" (el Bean Central), sino
     * que el CAT directamente los introduzca, siendo este método el que los coloque en la posición
     * indicada (es decir, sustituya las subcadenas {n} por los atributos pertinentes).
     * 
     * @param codigo El código del mensaje que queremos encontrar
     * @param tipo El tipo del mensaje que queremos encontrar
     * @param atributos El array con los atributos que se quieren recuperar para el mensaje (sustituyendo las subcadenas de tipo {i}).
     * @return El mensaje correspondiente
     * @throws ExcepcionTecnica Si no se encontró dicho mensaje o hubo algún problema al buscarlo
     */
    public Mensaje obtenerMensaje(String codigo, String tipo, String[] atributos) throws ExcepcionTecnica
    {
        Mensaje mensBuscado = null;
        Mensaje mensajeADevolver = null;
        
        // La búsqueda del mensaje se delega en el método correspondiente
        try
        {
            // The private search never returns null. A code it cannot find raises
            // ExcepcionTecnicaBDR, so mensBuscado is always set past this point.
            mensBuscado = buscarMensaje(codigo, tipo);
        }
        catch(ExcepcionTecnica et)
        {
            // The exception is rethrown unchanged. Callers receive the original code and detail.
            throw et;
        }

        // When the main text needs no attributes, any atributos passed in are ignored. The result
        // carries only the main text.
        if (!mensBuscado.textoPrincipalNecesitaAtributos())
        {
            // Será una nueva instancia, ya que se devuelve otra referencia
            // diferente y, además, sin texto alternativo
            mensajeADevolver = new Mensaje(codigo, mensBuscado.getTextoPrincipal());
        }
        else
        {

            // Para poder sustituir atributos, necesitamos tener un texto alternativo
            // definido en la base de datos. Es un error que no esté definido.
            if (mensBuscado.getTextoAlternativo() == null)
            {
                StringBuffer textoException = new StringBuffer("El mensaje con código ").append(codigo).append(" no está bien definido: ").append(" Tiene definidas subcadenas tipo {n} en su texto principal, ").append("pero no se ha definido un texto alternativo para él, lo cual es obligatorio. ");
                // This is an unchecked exception rather than an ExcepcionTecnica. Callers that
                // catch only ExcepcionTecnica, such as GestorMensajes and GestorMensajesWeb, let
                // it propagate.
                throw new IllegalStateException(textoException.toString());
            }

            // With no caller attributes, substitution uses whatever attributes the newly built
            // Mensaje itself carries.
            if (atributos == null)
            {
                mensajeADevolver = new Mensaje(codigo, mensBuscado.getTextoPrincipal(), mensBuscado.getTextoAlternativo());
                // Se sustituyen los atributos que estén presentes en el texto alternativo
                mensajeADevolver.setTextoSustituyendoAtributos(mensajeADevolver.getTextoPrincipal(), mensajeADevolver.getTextoAlternativo(), mensajeADevolver.getAtributos());
            }
            else
            {
                // En este caso simplemente se sustituyen los atributos sobre el mensaje ya encontrado
                mensajeADevolver = new Mensaje(codigo, atributos, mensBuscado.getTextoPrincipal(), mensBuscado.getTextoAlternativo());
            }
        }
        // El mensaje se devuelve con su texto principal ya sustituido, pero el texto alternativo sigue presente
        return mensajeADevolver;
    }

    //----------------------------------------------
    /**
     * Método privado para buscar un mensaje con el código y tipo especificados
     * 
     * @param codigo El código del mensaje buscado
     * @param tipo El tipo del mensaje buscado
     * @return El mensaje correspondiente
     * @throws ExcepcionTecnica Si no se encontró el mensaje o hubo algún problema al buscarlo
     */
    private Mensaje buscarMensaje(String codigo, String tipo) throws ExcepcionTecnica
    {
        boolean encontrado = false;
        Mensaje msj = null;
        String[] textos = new String[2];
        String locale = null;

        // Método que da error si no se pudo obtener el locale
        locale = LocaleHelper.getIdLocaleAplicable();
        // The cache is keyed by code, tipo and locale, so a hit is the message of the tipo and
        // locale requested now.
        String clave = new StringBuffer(codigo).append('|').append(tipo).append('|').append(locale).toString();

        //
        // Se procede en primer lugar a buscar el mensaje en la caché, por su código
        //
        MensajeCacheado msjC = (MensajeCacheado) gestorCache.getCache(clave);
        if (msjC != null)
        {
            msj = msjC.getMensaje();
            encontrado = true;
        }

        // Si el mensaje no se ha encontrado en la caché, se procede a buscarlo en la base de datos
        // (si no aparece, se produce el error correspondiente).
        // El mensaje se introduce en la caché de acuerdo a su código, tipo y locale.
        if (!encontrado)
        {
            try
            {
                // A new data access object is created for each cache miss.
                MensajesAccesoBD daoMensajes = new MensajesAccesoBD();
                msj = daoMensajes.buscarMensaje(codigo, tipo, locale);

                // A null result from the data access layer is turned into an exception. Not-found
                // codes are therefore never cached and are looked up again on every call.
                if (msj == null)
                {
                    String[] atributos = { codigo, tipo, locale };
                    Object[] argumentos = { codigo, tipo };
                    StringBuffer info = new StringBuffer("No se encontró en la base de datos el mensaje con código <").append(codigo);
                    info.append(">, tipo <").append(tipo).append(">, y locale <").append(locale).append(">.");
                    throw new ExcepcionTecnicaBDR("FRACC.GME.TEC.001", atributos, ESTA_CLASE, "buscarMensaje", argumentos, info.toString());
                }
                // The message is stored under its code, tipo and locale, so the next request for
                // them is served from the cache without a database access.
                MensajeCacheado msjCacheado = new MensajeCacheado(msj, clave, 1);
                gestorCache.putCache(msjCacheado);
            }
            catch(ExcepcionTecnica et)
            {
                // The exception is passed on unchanged, whether it came from the data access
                // constructor or the query.
                throw et;
            }
        }

        // Devolvemos el mensaje
        return msj;
    }
}
