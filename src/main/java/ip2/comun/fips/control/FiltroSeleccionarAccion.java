/*
 * Prepares the request model before the FIPS filter page is shown. For the initial state it fills
 * a VODatosFiltro from the request and adjusts the default filter and catalog name. It then passes
 * the user id and request parameters to FiltrosNegocio and merges the result back. Finally it
 * stores that data and a new BeanGenerico as request attributes; any other state raises
 * ExcepcionFuncional.
 */
package ip2.comun.fips.control;

import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogoAplicacion;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.filtros.negocio.FiltrosNegocio;
import ip2.comun.filtros.negocio.TODatosFiltro;
import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.filtros.vista.VODatosFiltro;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Clase de utilidad para cargar el modelo antes de navegar a FIPS
 *
 *
 */
public class FiltroSeleccionarAccion implements IAccion {

    /**
     * Class name reported as the origin of the error thrown for an unknown state.
     */
    private final static String ESTA_CLASE = FiltroSeleccionarAccion.class.getName();

    public void ejecutar( HttpServletRequest req, HttpServletResponse resp, int estado ) throws Throwable {

        BeanGenerico bean = new BeanGenerico();
        // Carries over messages from the bean that a previous step left under "Bean"; this new
        // bean later replaces that attribute.
        bean.cargarBeanConMensajesWebBeanAnterior( ( BeanGenerico )req.getAttribute( "Bean" ) );

        FiltrosNegocio negocio = new FiltrosNegocio();
        CatalogoNegocio negocioCatalogo = new CatalogoNegocio();

        // Session user id, passed as the first argument to obtenerDatosFiltro.
        Long codUsu = HttpSessionUtils.getIdUsuario( req );

        switch( estado ) {

            case IConstantes.E_INICIO:
                // Utilidades here is the helper class from the consultores package, not the one in
                // the filtros package.
                Utilidades.controlarAperturaVentanaNueva( bean, req );
                bean.setCampo( "DATOS_PARA_DESAPILAR", IConstantes.ACCION_FIPS );
                
                VODatosFiltro datos = new VODatosFiltro();
                datos.set( req, IConstantes.ACCION_FIPS );

                // An absent MFILTRODEF defaults to "0"; the other parameters read below default to
                // an empty string, never null.
                boolean rellenarFiltroPorDefecto = Booleano.desformatearBoolean(
                    UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_RELLENAR_FILTRO_DEFECTO, "0" ) );
                String salida = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_SALIDA, "" );
                String salidaOblig = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_SALIDA_OBLIGATORIA, "" );
                String orden = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_ORDEN, "" );
                String ordenOblig = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_ORDEN_OBLIGATORIO, "" );
                String filtro = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_FILTRO, "" );
                String filtroOblig = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_FILTRO_OBLIGATORIO, "" );

                String camposYTotalizacionesExportacion = UtilidadesHTTP.leerParametroRequest( req, IConstantes.PARAM_REQUEST_CAMPOS_Y_TOTALIZACIONES_EXPORTACION, "" );
                datos.setCamposYTotalizaciones(camposYTotalizacionesExportacion);

                // Must run before obtenerDatosFiltro, which receives getFiltroDft(). While the
                // flag is on, the request's FILTRO becomes the default filter and the flag is
                // switched off.
                if(datos.isFiltroDftActivo()) {
                	datos.setFiltroDft(filtro);
                	datos.setFiltroDftActivo(false);
                }
                
                // A non-numeric catalog number makes Integer.valueOf throw out of ejecutar. A null
                // lookup result leaves the catalog name unchanged.
                if( datos.getCatalogoAplicacion_Numero().length() > 0 ) {
                    TOCatalogoAplicacion catApli = negocioCatalogo.obtenerCatalogoAplicacion( Integer.valueOf( datos.getCatalogoAplicacion_Numero() ) );
                    if( catApli != null ) {
                        datos.setCatalogoAplicacion_Nombre( catApli.getDescripcion() );
                    }
                }

                TODatosFiltro datosNegocio = negocio.obtenerDatosFiltro( codUsu, datos.getCodigoSuperestructura(), datos.getConsultor(), datos.getCodigoTabla(), filtro, orden, salida, ordenOblig, salidaOblig, filtroOblig, rellenarFiltroPorDefecto, datos.getFiltroDft(), datos.getFiltroNoVisible() );

                // Business results are merged over the values already taken from the request.
                datos.set( datosNegocio );

                req.setAttribute( IConstantes.ATTRIBUTE_DATOS_FILTRO, datos );

                req.setAttribute( "Bean", bean );
                break;

            // For example, estado 3 raises FRACC.CAP.FUN.000 with argument "3" and the message "El
            // estado 3 no existe para esta acción".
            default:
                StringBuffer info = new StringBuffer();
                info.append( "El estado " + String.valueOf( estado ) + " no existe para esta acción" );
                Object[] args = { String.valueOf( estado ) };
                throw new ExcepcionFuncional( "FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()", args, info.toString() );
        }
    }
}
