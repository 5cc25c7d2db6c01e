package ip2.comun.archivos.control;

import ip2.comun.archivos.negocio.ListaArchivosNegocio;
import ip2.comun.archivos.vista.ListaArchivosBean;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Clase comandos para el listado de archivos <br>
 */
public class ListaArchivosAccion implements IAccion {

	/**
	 * Constante que contiene el nombre de la clase. <br>
	 */
	private static final String ESTA_CLASE = ListaArchivosAccion.class.getName();

	/**
	 * Constante estática que identifica un estado / situación de la aplicación. <br>
	 */
	public static final int E_PRESENTACION_PAGINA_LISTAARCHIVOS = 0;

	/**
	 * Constante estática que identifica un estado / situación de la aplicación. <br>
	 */
	public static final int E_BURCAR_ARCHIVOS = 1;

	/**
	 * Constante estática que identifica un estado / situación de la aplicación. <br>
	 */
	public static final int E_DESCARGA_ARCHIVO = 2;


	/**
	 * Este método permite en cada caso, ejecutar las acciones necesarias antes de llamar el bean vista
	 * @param request Objeto request para acceder a los datos.
	 * @param response Objeto response donde insertar los datos.
	 * @param estado Valor estático para el estado de la aplicación.
	 * <br>
	 */
	@Override
	public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws Throwable {
		BeanGenerico beanG = new BeanGenerico();
		ListaArchivosBean listaArchBean = new ListaArchivosBean();
		setDirectorioBase(listaArchBean);

		listaArchBean.setEstado(estado);

			try {
				switch (estado) {
					case E_PRESENTACION_PAGINA_LISTAARCHIVOS: {
						//Hay que mostrar los elementos del directorio actual
						listaArchBean.setMostrarRuta(true);	//Si es la primera carga, se muestran las rutas
							
						//Se le meten 500 archivos como máximo
						listaArchBean.setNumMaxArchivos(500);
					} break;

					case E_BURCAR_ARCHIVOS: {
						leerParametros(request, listaArchBean);

						ListaArchivosNegocio listaArchivos = new ListaArchivosNegocio(listaArchBean.getRuta());
						listaArchBean.setLista(listaArchivos.getListaArchivos(listaArchBean.getNumMaxArchivos(), listaArchBean.getExpresionBusqueda(), false));
					} break;

					case E_DESCARGA_ARCHIVO: {
						String ficheroDescarga = request.getParameter("FICHERO_DESCARGA");
						String nombreDescarga = request.getParameter("NOMBRE_DESCARGA");

						//El fichero tiene que quedar dentro del directorio base
						String rutaDescarga = (ficheroDescarga == null) ? null : rutaEnDirectorioBase(ficheroDescarga);
						if ((rutaDescarga == null) || (nombreDescarga == null)) {
							Object[] argums = new Object[]{};
							throw new ExcepcionFuncional("FRACC.LIA.FUN.000", ESTA_CLASE, "ejecutar()", argums, "");
						}

						//Se prepara el TODocumento para procesar la descarga
						TODocumento doc = new TODocumento(new StringBuilder(rutaDescarga));
						doc.setContentType("application/octet-stream");
						doc.setInline(false);
						doc.setFileName(nombreDescarga);
						beanG.setObjeto("DOCREDIRECT", doc);
					} break;

					default: {
						StringBuffer info = new StringBuffer("El estado ").append(String.valueOf(estado)).append("no existe para esta acción");
						Object[] args = new Object[]{String.valueOf(estado)};
						throw new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()", args, info.toString());
					}
				}
			} catch (Throwable t) {
				throw t;
			} finally {
				request.setAttribute("listaArchivos", listaArchBean);
				request.setAttribute("Bean", beanG);
			}
	}

	/**
	 * Se establece la ruta base desde la que se listarán los archivos. <br>
	 * @param listaArchBean Bean de negocio para listado de ficheros. <br>
	 */
	private void setDirectorioBase(ListaArchivosBean listaArchBean) {
		listaArchBean.setRuta(System.getProperty("user.dir"));
	}

	/**
	 * Se leen los parámetros enviados en la página de la interfaz. <br>
	 * @param request Petición con los parámetros.<br>
	 * @param beanListaArchivos Bean con el estado de la aplicación. <br>
	 * @throws ExcepcionFuncional Si falla la lectura de algún parámetro o el directorio queda fuera del directorio base.<br>
	 * @throws IOException Si no se puede resolver la ruta del directorio.<br>
	 */
	private void leerParametros(HttpServletRequest request, ListaArchivosBean beanListaArchivos) throws ExcepcionFuncional, IOException {
		//Número máximo de ficheros
		String datoMaxFicheros = UtilidadesHTTP.leerParametroRequest(request, "NUM_MAX_FICHEROS", "");
		try {
			beanListaArchivos.setNumMaxArchivos("".equals(datoMaxFicheros) ? 500 : new Integer(datoMaxFicheros).intValue());
		} catch (NumberFormatException nfe) {
			Object[] argums = new Object[]{datoMaxFicheros};
			throw new ExcepcionFuncional("FRACC.LIA.FUN.000", ESTA_CLASE, "leerParametros()", argums, nfe.getMessage());
		}

		String ruta = UtilidadesHTTP.leerParametroRequest(request, "DIRECTORIO", "");
		//El directorio tiene que quedar dentro del directorio base
		if (rutaEnDirectorioBase(ruta) == null) {
			Object[] argums = new Object[]{ruta};
			throw new ExcepcionFuncional("FRACC.LIA.FUN.000", ESTA_CLASE, "leerParametros()", argums, "El directorio queda fuera del directorio base");
		}
		beanListaArchivos.setRuta(".".equals(ruta) ? System.getProperty("user.dir") : ruta);
		beanListaArchivos.setExpresionBusqueda(UtilidadesHTTP.leerParametroRequest(request, "EXPRESION_BUSQUEDA", ""));

		//Si viene algún valor en el parámetro 'MOSTRAR_RUTA_COMPLETA', se muestra la ruta en los listados de archivos
		String mostrarRuta = UtilidadesHTTP.leerParametroRequest(request, "MOSTRAR_RUTA_COMPLETA", "");
		beanListaArchivos.setMostrarRuta(!"".equals(mostrarRuta));
	}

	/**
	 * Resuelve una ruta (absoluta, o relativa al directorio base) dentro del directorio base. <br>
	 * @param ruta Ruta pedida. <br>
	 * @return La ruta canónica, o null si queda fuera del directorio base. <br>
	 * @throws IOException Si no se puede resolver la ruta. <br>
	 */
	private static String rutaEnDirectorioBase(String ruta) throws IOException {
		String base = new File(System.getProperty("user.dir")).getCanonicalPath();
		File fichero = new File(ruta);
		String canonica = (fichero.isAbsolute() ? fichero : new File(base, ruta)).getCanonicalPath();
		return canonica.equals(base) || canonica.startsWith(base + File.separator) ? canonica : null;
	}
}
