/*
 * Serves the pieces of a help page: for the state number passed in by the dispatcher, it loads
 * project, resource, body, footer or menu data through ProyectoNegocio and RecursoNegocio into a
 * BeanGenerico. It stores that bean as request attribute "Bean". Every state reads the CODPRY and
 * CODREC request parameters. A state number with no case throws ExcepcionFuncional before any bean
 * is stored.
 */
package ip2.comun.ayuda.control;

import ip2.comun.ayuda.datos.TOBody;
import ip2.comun.ayuda.datos.TOMenu;
import ip2.comun.ayuda.datos.TOPeticion;
import ip2.comun.ayuda.datos.TOPie;
import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.negocio.ProyectoNegocio;
import ip2.comun.ayuda.negocio.RecursoNegocio;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class HelpAccion implements IAccion {
	private static final String ESTA_CLASE = HelpAccion.class.getName();
	/**
	 * State numbers matched by the switch; no case uses 1, so state 1 goes to the default branch
	 * and throws.
	 */
	private final int ESTADO_CARGAR_HELP = 0;
	private final int ESTADO_WRITE_CABECERA = 2;
	private final int ESTADO_WRITE_BODY = 3;
	private final int ESTADO_WRITE_PIE = 4;
	private final int ESTADO_WRITE_MENU = 5;

	@Override
	public void ejecutar(HttpServletRequest request, HttpServletResponse response,
			int estado) throws Exception {
		HttpSession session = request.getSession();
		ServletContext contexto = session.getServletContext();

		BeanGenerico bean = new BeanGenerico();
		TOProyecto toProyecto;
		// Built for every state, although only the body and footer states pass it on.
		TOPeticion toPeticion = crearPeticion(request);

		String CODPRY = request.getParameter("CODPRY");
		String CODREC = request.getParameter("CODREC");
		switch (estado) {
		case ESTADO_CARGAR_HELP:
			toProyecto = ProyectoNegocio.getProyecto(request, response, CODPRY,
					contexto);

			bean.setObjeto("toProyecto", toProyecto);
			bean.setCampo("CODREC", CODREC);

			// Only the resource's link text goes into the bean, under field TXTLINKREC, next to
			// the project object and the raw CODREC.
			TORecurso toRecurso = RecursoNegocio.getRecurso(CODPRY, CODREC);
			bean.setCampo("TXTLINKREC", toRecurso.getTXTLINKREC());
			break;
		// Adds nothing, so the page receives an empty bean.
		case ESTADO_WRITE_CABECERA:
			break;
		case ESTADO_WRITE_BODY:
			TOBody toBody = RecursoNegocio.getBody(toPeticion, contexto);
			// A relative resource URL is prefixed with the web application's context path, for
			// example "/app" + "/docs/a.html" gives "/app/docs/a.html"; a null URL becomes "" so
			// the page never reads null.
			if (toBody.getURLREC() != null)
				toBody.setURLREC(request.getContextPath() + toBody.getURLREC());
			else
				toBody.setURLREC("");
			bean.setObjeto("toBody", toBody);
			break;
		case ESTADO_WRITE_PIE:
			// The project is loaded first because its CODRECPIE names the resource used as the
			// footer.
			toProyecto = ProyectoNegocio.getProyecto(request, response, CODPRY,
					contexto);
			TOPie toPie = RecursoNegocio.getPie(toPeticion, toProyecto
					.getCODRECPIE(), contexto, request.getContextPath());
			bean.setObjeto("toPie", toPie);
			break;
		case ESTADO_WRITE_MENU:
			TOMenu toMenu = RecursoNegocio.getMenu(CODPRY, CODREC, contexto);
			bean.setObjeto("toMenu", toMenu);
			break;

		default:
			StringBuffer info = new StringBuffer("El estado ").append(String
					.valueOf(estado)).append("no existe para esta acción");
			Object[] params = { String.valueOf(estado) };

			throw (new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE,
					"ejecutar()", params, info.toString()));
		}
		// Reached only when no exception was thrown in the switch.
		request.setAttribute("Bean", bean);
	}

	/**
	 * Either code is null when its request parameter is absent; TOPeticion receives it unchanged.
	 */
	private TOPeticion crearPeticion(HttpServletRequest request)
			throws ExcepcionTecnica, ExcepcionFuncional {
		String CODPRY = request.getParameter("CODPRY");
		String CODREC = request.getParameter("CODREC");
		TOPeticion toPeticion = null;
		toPeticion = new TOPeticion(CODPRY, CODREC);
		return toPeticion;
	}
}
