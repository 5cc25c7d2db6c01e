package ip2.comun.consultores.negocio.utilidades;

import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import javax.servlet.http.HttpServletRequest;

public class Utilidades {

    private static final String ESTA_CLASE = Utilidades.class.getName();

    /**
     * Instancia y devuelve un objeto de tipo ConsultorGenerico a partir del
     * nombre de clase correspondiente.
     * @param consultor Nombre del consultor. Debe incluir el paquete.
     * @return Instancia del consultor solicitado
     * @throws ExcepcionTecnica
     */
    public static final ConsultorGenerico obtenerConsultor(String consultor)
            throws ExcepcionTecnica {
        // Single-element argument list for the error, carrying the requested class name.
        final String[] atribs = { consultor };

        try {
            // The name must be fully qualified. It is resolved through the current thread's
            // context class loader rather than this class's loader. The class needs an accessible
            // no-argument constructor.
            // A class that is not a ConsultorGenerico fails asSubclass, before it is initialised or
            // instantiated, with an unchecked ClassCastException, which none of the catches below wrap.
            final Class tipoConsultor = Thread.currentThread()
                    .getContextClassLoader().loadClass(consultor).asSubclass(ConsultorGenerico.class);
            return (ConsultorGenerico) tipoConsultor.newInstance();

        } catch (InstantiationException e) {
            // All three failures share the same error code, and only the message text tells them
            // apart.
            throw new ExcepcionTecnica("FRACC.BDG.TEC.006", atribs,
                    ESTA_CLASE, "obtenerConsultor()", e,
                    "Se produjo un error al instanciar el consultor. El consultor proporcionado es: " + consultor);

        } catch (IllegalAccessException e) {
            throw new ExcepcionTecnica("FRACC.BDG.TEC.006", atribs,
                    ESTA_CLASE, "obtenerConsultor()", e,
                    "No se pudo acceder al consultor instanciado. El consultor proporcionado es: " + consultor);

        } catch (ClassNotFoundException e) {
            throw new ExcepcionTecnica("FRACC.BDG.TEC.006", atribs,
                    ESTA_CLASE, "obtenerConsultor()", e,
                    "No se localizó la clase del consultor a instanciar. El consultor proporcionado es: " + consultor);
        }
    }
    
    /**
     * Para un bean pasado como parametro, analiza el parametro del request 'INDICADOR_APILACION_NAVEGACION'.
     * Si no viene, vale 'null' o vale '1', el campo a insertar en el bean es APILAR=1. En otro caso, APILAR=0
     * @param bean
     * @param request
     */
    public static void controlarAperturaVentanaNueva(BeanGenerico bean, HttpServletRequest request){
        // APILAR is 1 when the parameter is absent, the literal text "null", or "1". Any other
        // value, including an empty string, gives 0.
        String indicadorAperturaVentana = request.getParameter("INDICADOR_APILACION_NAVEGACION");
        if(indicadorAperturaVentana==null)
            bean.setCampo("APILAR", "1");
        else if(!"".equals(indicadorAperturaVentana) && "null".equals(indicadorAperturaVentana))
            bean.setCampo("APILAR", "1");
        else if("1".equals(indicadorAperturaVentana))
            bean.setCampo("APILAR", "1");
        else
            bean.setCampo("APILAR", "0");
    }


}
