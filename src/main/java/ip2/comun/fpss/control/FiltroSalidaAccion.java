/*
 * Handles the FPSS action. In state 0 it reads the filter, order and output parameters from the
 * request and fills a VODatosFiltro with them. It adds the catalogue name, asks FiltrosNegocio for
 * the filter data for the session user, and stores the result on the request as "datosFiltro"
 * alongside a new "Bean". Any other state ends in an ExcepcionFuncional.
 */
package ip2.comun.fpss.control;

import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogoAplicacion;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.filtros.negocio.FiltrosNegocio;
import ip2.comun.filtros.negocio.TODatosFiltro;
import ip2.comun.filtros.vista.VODatosFiltro;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FiltroSalidaAccion implements IAccion {

	private final static String ESTA_CLASE = FiltroSalidaAccion.class.getName();
	

	public void ejecutar (HttpServletRequest request, HttpServletResponse response, int estado) throws Throwable	{

		BeanGenerico bean = new BeanGenerico ();
		// The bean an earlier step left under "Bean" is handed to the new bean here, before the
		// attribute is replaced at the end of state 0.
		bean.cargarBeanConMensajesWebBeanAnterior((BeanGenerico) request.getAttribute("Bean"));
		FiltrosNegocio negocio = new FiltrosNegocio();
		CatalogoNegocio negocioCatalogo = new CatalogoNegocio();
		// The session user id is the first argument of obtenerDatosFiltro below.
		Long codUsu = HttpSessionUtils.getIdUsuario(request);

		if (estado==0)	{

				Utilidades.controlarAperturaVentanaNueva(bean, request);

				VODatosFiltro datos = new VODatosFiltro ();

				// datos is filled from the request here, before its default-filter flag and
				// catalogue number are read below.
				datos.set (request, "FPSS");

				// A missing MFILTRODEF is parsed as the string "0".
				boolean rellenarFiltroPorDefecto= Booleano.desformatearBoolean ( UtilidadesHTTP.leerParametroRequest (request, "MFILTRODEF","0" ) );

				// Missing parameters become "" rather than null, so the business call always
				// receives non-null strings for these seven values.
				String salida= UtilidadesHTTP.leerParametroRequest (request, "SALIDA","" );
				String salidaOblig= UtilidadesHTTP.leerParametroRequest (request, "SALIDA_OBLIG","" );
								String orden= UtilidadesHTTP.leerParametroRequest (request, "ORDEN", "" );
				String ordenOblig= UtilidadesHTTP.leerParametroRequest (request, "ORDEN_OBLIG", "" );
				String filtro= UtilidadesHTTP.leerParametroRequest (request, "FILTRO", "" );
				String filtroOblig= UtilidadesHTTP.leerParametroRequest (request, "FILTRO_OBLIG", "" );
				String camposYTotalizacionesExportacion= UtilidadesHTTP.leerParametroRequest (request, "CAMPOS_Y_TOTALIZACIONES", "" );



				datos.setCamposYTotalizaciones(camposYTotalizacionesExportacion);


				// With the default-filter flag on, the incoming FILTRO becomes the default filter
				// and the flag is cleared, so getFiltroDft() below returns that same FILTRO value.
				if (datos.isFiltroDftActivo()) {
			datos.setFiltroDft (filtro);
			datos.setFiltroDftActivo(false);
		}

				// An empty number skips the lookup. A non-numeric one makes new Integer throw
				// NumberFormatException. A null catalogue leaves the name unchanged.
				if (datos.getCatalogoAplicacion_Numero().length()>0) {
					TOCatalogoAplicacion catApli = negocioCatalogo.obtenerCatalogoAplicacion(new Integer (datos.getCatalogoAplicacion_Numero()));
					if (catApli!=null) {
						datos.setCatalogoAplicacion_Nombre( catApli.getDescripcion() );
					}
				}

				TODatosFiltro datosNegocio = negocio.obtenerDatosFiltro(codUsu, datos.getCodigoSuperestructura(), datos.getConsultor(), datos.getCodigoTabla(), filtro, orden, salida, ordenOblig, salidaOblig, filtroOblig, rellenarFiltroPorDefecto, datos.getFiltroDft(), datos.getFiltroNoVisible() );

				datos.set (datosNegocio);


				request.setAttribute ("datosFiltro", datos);

		
				request.setAttribute("Bean", bean);

				return;


		} else {
			// Only state 0 exists. Any other state, for example 1, raises FRACC.CAP.FUN.000 with
			// "1" as its single argument.
			StringBuffer info = new StringBuffer("El estado ").append ( String.valueOf( estado ) ).append( "no existe para esta acci\u00F3n" );
			Object args [] = {String.valueOf( estado ) };
			throw new ExcepcionFuncional ( "FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()" , args, info.toString()  );
		}



	}

}
