package ip2.comun.mensajes.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.StringTokenizer;

/**
 * GestorMensajes que únicamente se encarga de los mensajes de tipo
 * MEW en el CAT.
 *
 */
public class GestorMensajesWeb
{

    //----------------------------------------------
    // Atributos estáticos
    //----------------------------------------------
    /** La clase en la que nos encontramos. */
    private static String ESTA_CLASE = GestorMensajesWeb.class.getName();

    //----------------------------------------------
    // Métodos de instancia
    //----------------------------------------------
    public GestorMensajesWeb()
    {
    }

    //----------------------------------------------
    /**
     * Método estático que procesa dentro de un bean todos los mensajes pertenecientes al mismo (únicamente los
     * que están debajo de la etiqueta "MENSAJES"), de forma que al final quedarán actualizados,
     * con su texto bien formado y listos para salir por el .jsp.
     * 
     * @param bean El BeanGenerico de entrada que contiene los mensajes a procesar
     * @throws ExcepcionFuncional Si algún problema ocurre
     */
    public static void procesarMensajesWeb(BeanGenerico bean) throws ExcepcionFuncional
    {
        Mensaje msj = null;
        StringBuffer todoTexto = new StringBuffer("");
        int pos = 0;
        String codigo = null;
        // Every message in the bean is looked up with type MEW.
        String tipoMensaje = "MEW";
        StringBuffer strAtributos = null;
        int contador = 0;
        String[] atributos = null;
        StringTokenizer cadenaAtributos = null;
        int elemLista = bean.getNumElemsLista("MENSAJES");

        final CacheMensajes cacheMsj = CacheMensajes.getCache();

        for (int i = 0; i < elemLista; i++)
        {
            // Para atacar cada mensaje que haya, recuperamos el CÓDIGO y los ATRIBUTOS
            contador = 0;
            pos = i;
            codigo = bean.getValorLista("MENSAJES", pos, "CODIGO");
            // The literal text "null", compared case-insensitively, means no attributes.
            // ListaMensajes.almacenarEnBean writes it for null or empty attribute arrays.
            strAtributos = new StringBuffer(bean.getValorLista("MENSAJES", pos, "ATRIBUTOS").trim());

            // Por norma, todos los atributos irán separados por "|"
            if (strAtributos.toString().equalsIgnoreCase("null"))
            {
                atributos = null;
            }
            else
            {
                // StringTokenizer skips empty tokens, so the leading separator written by
                // almacenarEnBean yields no empty first element. For example, "|a|b" gives ["a",
                // "b"], and "|a||b" also gives ["a", "b"].
                cadenaAtributos = new StringTokenizer(strAtributos.toString(), "|");
                // A blank ATRIBUTOS value gives a zero-length, non-null array and therefore takes
                // the lookup with attributes.
                atributos = new String[cadenaAtributos.countTokens()];
                // Vamos recogiendo los atributos uno a uno.
                while (cadenaAtributos.hasMoreTokens())
                {
                    atributos[contador] = cadenaAtributos.nextToken();
                    contador++;
                }
            }

            try
            {
                // Se obtiene de la caché el mensaje ya completado
                if (atributos == null)
                {
                    msj = cacheMsj.obtenerMensaje(codigo, tipoMensaje);
                }
                else
                {
                    msj = cacheMsj.obtenerMensaje(codigo, tipoMensaje, atributos);
                }
            }
            catch(ExcepcionTecnica et)
            {
                // Los problemas o bien se han producido al buscar el código, o al cargar los ficheros de configuración
                StringBuffer infoAdicional = new StringBuffer("No se pudo encontrar el mensaje con código ").append(codigo).append(" y tipo ").append(tipoMensaje);
                throw new ExcepcionFuncional("FRACC.MEW.FUN.000", ESTA_CLASE, "procesarMensajesWeb()", et, infoAdicional.toString());
            }
            // Una vez conseguido el mensaje completo, ya podemos rellenar el campo "TEXTO" del bean
            bean.setValorLista("MENSAJES", pos, "TEXTO", msj.getTextoPrincipal());

            // Each entry is appended as "CODE -> TEXT.   ", for example "E1 -> Fallo.   ", read
            // back from the bean after it is written.
            todoTexto.append(bean.getValorLista("MENSAJES", pos, "CODIGO")).append(" -> ").append(bean.getValorLista("MENSAJES", pos, "TEXTO")).append(".   ");
        }

        // El resto de campos se deben arreglar así:
        bean.setCampo("ERR_STR2", todoTexto.toString());

        return;
    }

    //----------------------------------------------
    /**
     * Método estático que traslada los mensajes web (MEW) del bean antiguo al nuevo.
     * Los Strings con los códigos de aplicación y los atributos se copian en campos diferentes,
     * de forma que, posteriormente, el CAT podrá completar el texto de los mensajes en cada
     * bean hijo originado.
     * 
     * @param beanAntiguo El bean "hijo" cuyo estado se quería conservar
     * @param beanNuevo El bean "hijo" que se acababa de crear para el .jsp actual
     * @throws ExcepcionFuncional si los beans no son accesibles.
     */
    public static void copiarMensajesWebEnBean(BeanGenerico beanAntiguo, BeanGenerico beanNuevo) throws ExcepcionFuncional
    {
        if (beanAntiguo == null || beanNuevo == null)
        {
            throw new ExcepcionFuncional("FRACC.MEW.FUN.001", ESTA_CLASE, "copiarMensajesWebEnBean()", "El bean desde el que los datos debían ser copiados o el bean destino vale null");
        }

        int i = beanAntiguo.getNumElemsLista("MENSAJES");
        // With no source messages the destination list is neither created nor touched.
        if (i > 0)
        {
            beanNuevo.crearLista("MENSAJES");
            for (int j = 0; j < i; j++)
            {
                // Se agregan todos los elementos del bean origen al bean destino, de tal forma que
                // no perdemos la configuración de los mensajes de error que pudiera haber.
                // Incluso, si los mensajes NO son web (MEW), se traspasarán igualmente, tal y como
                // están en el bean original.
                beanNuevo.nuevoElemLista("MENSAJES");
                // Rows are written at the same index j as in the source, which relies on the list
                // created above starting at index 0. Values are copied as they are, whatever their
                // type.
                beanNuevo.setValorLista("MENSAJES", j, "CODIGO", beanAntiguo.getValorLista("MENSAJES", j, "CODIGO"));
                beanNuevo.setValorLista("MENSAJES", j, "TEXTO", beanAntiguo.getValorLista("MENSAJES", j, "TEXTO"));
                beanNuevo.setValorLista("MENSAJES", j, "ATRIBUTOS", beanAntiguo.getValorLista("MENSAJES", j, "ATRIBUTOS"));
            }
        }
        return;
    }

    //----------------------------------------------
}
