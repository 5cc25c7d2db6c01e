/*
 * Generates help output for a project, chosen by the state number. States 0 and 2 only load the
 * project list. State 1 builds the project's menu XML, renders it through the Menu.xsl stylesheet
 * and writes it as menu<CODPRY>.html in the directory set by configuration parameter DIR_AYUDA.
 * State 3 builds the documentation tree under the project's document path, records a success or
 * failure message and reloads the project list. The bean is stored as request attribute "Bean",
 * and unknown states throw ExcepcionFuncional.
 */
package ip2.comun.ayuda.control;

import ip2.comun.ayuda.datos.TOLink;
import ip2.comun.ayuda.negocio.ProyectoNegocio;
import ip2.comun.ayuda.negocio.RecursoDocNegocio;
import ip2.comun.ayuda.negocio.RecursoNegocio;
import ip2.comun.ayuda.utilidades.XMLUtilidades;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class MenuAccion implements IAccion {
	private static final String ESTA_CLASE = MenuAccion.class.getName();  
	private final int HLP_SELPROYECTO = 0;
    private final int HLP_CREARMENU = 1;
    private final int HLP_SELPRY = 2;
    private final int HLP_CREAR_PAGINAS = 3;

	@Override
	public void ejecutar(HttpServletRequest request, HttpServletResponse response,
			int estado) throws Throwable {
		HttpSession session = request.getSession();
		ServletContext contexto = session.getServletContext();
		BeanGenerico bean = new BeanGenerico();
		Vector vProyectos;
		String[] registro = null;
        ListaMensajes listaMensajes = new ListaMensajes(1);
		switch (estado) {
		case (HLP_SELPROYECTO) :
		case (HLP_SELPRY) :
			String CODPRY = request.getParameter("CODPRY");
			vProyectos = ProyectoNegocio.obtenerProyectos();
			bean.setObjeto("vProyectos", vProyectos);
			break;
		case (HLP_CREARMENU) :
			// The stylesheet path is resolved against the servlet context, and its stream is read
			// later by the transformation.
			TOLink toLink = new TOLink("/ControlAyuda/Plantillas/Menu.xsl",
					contexto);
			InputStream streamPlantilla = toLink.getStream();
                                                        
			CODPRY = request.getParameter("CODPRY");
			String menuXML = RecursoNegocio.crearMenu(CODPRY,
					request.getContextPath());
			String strDirTemporal = ComponenteConfiguracion.getInstancia().getParametro(
										"DIR_AYUDA");
			// Both paths are made canonical so that ".." segments are resolved before comparing.
			// With DIR_AYUDA "/h" and CODPRY "../x", the file becomes "/h/menu../x.html", whose
			// parent "/h/menu.." differs from "/h", so the request is rejected before any file is
			// opened.
			File dirMenu = new File(strDirTemporal + "/").getCanonicalFile();
			File ficheroMenu = new File(strDirTemporal + "/menu"
					+ CODPRY + ".html").getCanonicalFile();
			if (!dirMenu.equals(ficheroMenu.getParentFile())) {
				throw new IllegalArgumentException("CODPRY no válido: " + CODPRY);
			}
			// Opened only after the directory check passes; an existing menu file of the same name
			// is overwritten.
			FileOutputStream fileOS = new FileOutputStream(ficheroMenu);
			try {
				XMLUtilidades.transforma(menuXML, streamPlantilla, fileOS);
			} finally {
				// Closed whether or not transforma returns normally.
				fileOS.close();
			}
			break;
		case (HLP_CREAR_PAGINAS) :
			CODPRY = request.getParameter("CODPRY");
			String destino = RecursoDocNegocio.obtenerRutaDocumentos(CODPRY);
			// crearArbolAyuda's boolean selects message FRACC.AYD.MTO.MEW.006 when true and
			// FRACC.AYD.MTO.MEW.007 when false; either way, the message list is stored in the
			// bean.
			boolean arbolCompleto = RecursoDocNegocio.crearArbolAyuda(CODPRY, destino);
			if (arbolCompleto) {
				listaMensajes.addMensaje(new Mensaje("FRACC.AYD.MTO.MEW.006"));
				listaMensajes.almacenarEnBean(bean);
			} else {
				listaMensajes.addMensaje(new Mensaje("FRACC.AYD.MTO.MEW.007"));
				listaMensajes.almacenarEnBean(bean);
			}
			// Reloaded so that the page can show the project selection again along with the
			// message.
			vProyectos = ProyectoNegocio.obtenerProyectos();
			bean.setObjeto("vProyectos", vProyectos);

			break;
		default :
			StringBuffer info = new StringBuffer("El estado ").append(String
					.valueOf(estado)).append("no existe para esta acción");
			Object[] params = {String.valueOf(estado)};
			
			throw (new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE,
					"ejecutar()", params, info.toString()));
		}
		request.setAttribute("Bean", bean);
	}
}
