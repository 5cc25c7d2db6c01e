package ip2.comun.catalogo.control;

import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogo;
import ip2.comun.catalogo.negocio.TODatosCatalogo;
import ip2.comun.catalogo.vista.VODatosCatalogo;
import ip2.comun.catalogo.utilidades.IConstantes;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Accion que controla el funcionamiento de la operacion de (obtener, insertar
 * o borrar) catalogos (funcionamiento dividido en fases).
 */
public class CatalogoAccion implements IAccion
{


    private static final String ESTA_CLASE =  CatalogoAccion.class.getName() ;
    
    /**
    * Inserta, elimina u obtiene un catalogo segun el estado recibido.<br>
    * Se utilizan los siguientes atributos de request:
    * - datos: VODatosCatalogo con los datos del catalogo tratado.
    * - Bean: BeanGenerico.
    * @param req HttpServletRequest posee los parametros que vienen de la llamada
    * @param res HttpServletResponse obtiene la respuesta de la llamada
    * @param estado estado de la acci n.
    * @throws Throwable    
    */
    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse res, int estado) throws Throwable
    {
        // The bean is published as the "Bean" attribute in every valid state, even though none of
        // the branches puts anything in it.
        BeanGenerico bean = new BeanGenerico();
        
        CatalogoNegocio negocio = new CatalogoNegocio();
        
        // Missing TABLA or SUPER arrive as "". The business layer then uses SUPER as the storage
        // key when it is non-empty, and falls back to TABLA only when SUPER is "".
        String codigoTabla = UtilidadesHTTP.leerParametroRequest(req, "TABLA", "");
        String codigoSuperEstructura = UtilidadesHTTP.leerParametroRequest(req, "SUPER", "");
        Long idUsuario = HttpSessionUtils.getIdUsuario(req);
        
        Integer numero;
        VODatosCatalogo datos = new VODatosCatalogo();
        datos.setEstado(estado);
        
        // States 0, 1 and 2 insert, delete and load a catalogue. Any other value throws
        // ExcepcionFuncional before any request attribute is set.
        switch (estado)
        {
            /**
             * Inserci n de un catalogo
             */
            case IConstantes.ESTADO_INSERTAR_CATALOGO:

                String descripcion = UtilidadesHTTP.leerParametroRequest(req, "CATALOGO", "");
                String filtro = UtilidadesHTTP.leerParametroRequest(req, "FILTRO", "");
                String orden = UtilidadesHTTP.leerParametroRequest(req, "ORDEN", "");
                String salida = UtilidadesHTTP.leerParametroRequest(req, "SALIDA", "");
                
                TOCatalogo cat = new TOCatalogo();               
                cat.setCodigoUsuario(idUsuario);
                cat.setCodigoTabla(codigoTabla);
                cat.setFiltro(filtro);
                cat.setOrden(orden);
                cat.setSalida(salida);
                cat.setDescripcion(descripcion);
                               
                // insertarCatalogo may overwrite cat's table code with the SUPER code, so do not
                // read cat.getCodigoTabla() after this call expecting TABLA.
                numero = negocio.insertarCatalogo(cat, codigoSuperEstructura);
                datos.setNumero(numero);
                datos.setDescripcion(descripcion);
                
            break;
            /**
             * Eliminaci n de un catalogo
             */
            case IConstantes.ESTADO_BORRAR_CATALOGO:

                // NUMCAT is read with a null default. If the value is null or not numeric,
                // Integer.valueOf throws NumberFormatException, and that exception leaves ejecutar
                // unwrapped.
                numero = Integer.valueOf(UtilidadesHTTP.leerParametroRequest(req, "NUMCAT", null));
                negocio.eliminarCatalogo(idUsuario, codigoSuperEstructura, codigoTabla, numero);
                datos.setNumero(numero);
            break;
            /**
             * Carganos datos de un catalogo
             */
            case IConstantes.ESTADO_SELECCIONAR_CATALOGO:
                numero = Integer.valueOf(UtilidadesHTTP.leerParametroRequest(req, "NUMCAT", null));
                TODatosCatalogo catalogo = negocio.obtenerCatalogo(idUsuario, codigoSuperEstructura, codigoTabla, numero);
                // If the catalogue does not exist, datos keeps only its state, and no number or
                // lists are copied into it.
                if (catalogo != null) 
                    datos.set(catalogo);
            break;


            default:
                StringBuffer info = new StringBuffer("El estado ").append(String.valueOf(estado));
                info.append("no existe para esta acci\u00f3n");
                Object[] args = {
                    String.valueOf(estado)
                };
                throw new ExcepcionFuncional (
                    "FRACC.CAP.FUN.000",
                    ESTA_CLASE,
                    "ejecutar()",
                    args,
                    info.toString());
        }
        
        // Both attributes are set only when the switch completes. A thrown exception leaves the
        // request without "datos" or "Bean".
        req.setAttribute("datos", datos);
        req.setAttribute("Bean", bean);
    }
         
}
