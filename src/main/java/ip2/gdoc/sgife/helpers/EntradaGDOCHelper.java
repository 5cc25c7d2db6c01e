package ip2.gdoc.sgife.helpers;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;

/**
 * Clase con metodos staticos para crear un EntradaGDOC
 */
public class EntradaGDOCHelper {

    /**
     * Metodo estatico que crea un objeto EntradaGDOC con los parametros pasados
     *
     * @param parametrosSGIFE Objeto con la informacion de los parametros SGIFE
     * @return El objeto EntradaGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static EntradaGDOC create(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
        // A null format makes the download format configured in parametrosSGIFE apply.
        return create(parametrosSGIFE, null);
    }

    /**
     * Metodo estatico que crea un objeto EntradaGDOC con los parametros pasados
     *
     * @param parametrosSGIFE Objeto con la informacion de los parametros SGIFE
     * @param formatoDescarga Cadena con la informacion del formatoDescarga
     * @return El objeto EntradaGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static EntradaGDOC create(IParametrosSGIFE parametrosSGIFE, String formatoDescarga) throws GestorDocException {
        try {
            EntradaGDOC paramGDOC = new EntradaGDOC();

            // With null parametrosSGIFE the result has no ParametrosAplicacion at all, instead of
            // failing.
            if (parametrosSGIFE != null) {
                //Datos ParametrosSGIFE
                ParametrosAplicacion paramApli = new ParametrosAplicacion();
                // Fields are copied one to one; getUrl goes to urlSGIFE and getUrlEni to urlENI.
                paramApli.setUsuario(parametrosSGIFE.getUsuario());
                paramApli.setAplicacion(parametrosSGIFE.getAplicacion());
                paramApli.setContrasenna(parametrosSGIFE.getContrasenna());
                paramApli.setUrlENI(parametrosSGIFE.getUrlEni());
                paramApli.setUrlSGIFE(parametrosSGIFE.getUrl());
                paramApli.setSistema(parametrosSGIFE.getSistema());
                paramApli.setFormatoAlmacenaje(parametrosSGIFE.getFormatoAlmacenaje());

                // Only null falls back to the configured format. Any other value passed by the
                // caller takes precedence.
                if (formatoDescarga != null) {
                    paramApli.setFormatoDescarga(formatoDescarga);
                }
                else {
                    paramApli.setFormatoDescarga(parametrosSGIFE.getFormatoDescarga());
                }

                paramApli.setTipoAlmacenaje(parametrosSGIFE.getTipoAlmacenaje());
                paramApli.setRutaCAini(parametrosSGIFE.getRutaCAini());
                paramApli.setRutaKS(parametrosSGIFE.getRutaKS());
                paramApli.setRutaP12(parametrosSGIFE.getRutap12());

                paramGDOC.setParametrosAplicacion(paramApli);
            }
            return paramGDOC;
        } catch (Exception e) {
            // Any exception thrown by a getter of parametrosSGIFE is wrapped here with this
            // message.
            throw new GestorDocException("Error al instanciar los parametros de SGIFE", e);
        }
    }
}
