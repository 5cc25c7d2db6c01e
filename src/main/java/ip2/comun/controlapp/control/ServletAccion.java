/*
 * Front controller that maps each request to a configured action class and then picks the response
 * from what that action leaves in the request. init parses the actions XML once into the acciones
 * field, which every request then consults. service resolves action and state, optionally clears
 * the navigation stack, runs the ticket step, checks the permission bit, runs a fresh IAccion and
 * inspects the "Bean" attribute. A document in the bean wins first, then a redirect URL, otherwise
 * the state's output JSP is shown; filter errors bypass all of this, and any Throwable goes
 * through tratarExcepcion.
 */
package ip2.comun.controlapp.control;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.NombresCTLBean;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;
import ip2.comun.excepciones.negocio.DatosExcepcionFiltroServlet;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.mensajes.negocio.GestorMensajesWeb;
import ip2.comun.navegacion.control.PilaNavegacion;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.BitSet;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.SAXParserFactory;

import static ip2.comun.excepciones.negocio.utilidades.Constantes.DATADI_IDUSUARIO;

/**
 * Controlador frontal de FRACC (URL ServletAccion). Lee acciones.xml con ConfSAXHandler; para cada petición toma la
 * acción (atributo o parámetro ACCION) y su estado (parámetro ESTADO), comprueba la máscara de acceso del usuario,
 * ejecuta la IAccion y, según el Bean que ésta deja en la petición, redirige (URLREDIRECT), devuelve un documento
 * (DOCREDIRECT), apila la página (APILAR) o muestra la JSP de salida del estado. Los errores, también los que
 * registraron los filtros, se tratan con GestorExcepciones.
 */
public class ServletAccion extends HttpServlet implements Constantes {

	private static final long serialVersionUID = 1L;

	/**
	 * Log category for the warnings written when a configuration value cannot be read.
	 */
	private static final String CATEGORIA = "FRACC.CTL";

	/** Acciones configuradas. */
	private Acciones acciones;

	/**
	 * If this throws, the container does not put the servlet into service, so no request runs with
	 * a null acciones.
	 */
	public void init() throws ServletException {
		try {
			// The copy under WEB-INF is preferred; the context class loader is tried only when the
			// web application has none.
			InputStream is = getServletContext().getResourceAsStream("/WEB-INF/" + FICH_XML_ACCIONES);
			if (is == null) {
				is = Thread.currentThread().getContextClassLoader().getResourceAsStream(FICH_XML_ACCIONES);
			}
			if (is == null) {
				throw new ServletException("No se encuentra " + FICH_XML_ACCIONES);
			}
			try {
				ConfSAXHandler handler = new ConfSAXHandler();
				SAXParserFactory factoria = SAXParserFactory.newInstance();
				factoria.setNamespaceAware(true);
				factoria.newSAXParser().parse(is, handler);
				// Assigned only after the whole document parsed without error.
				acciones = handler.getAcciones();
			}
			finally {
				// Closed in finally so the stream is released even when parsing fails.
				is.close();
			}
		}
		catch (ServletException se) {
			// Rethrown as is, so the "not found" exception raised inside the try is not wrapped
			// again below.
			throw se;
		}
		catch (Exception e) {
			throw new ServletException("No se pudo leer " + FICH_XML_ACCIONES, e);
		}
	}

	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		final String METODO = "service()";
		String juego = null;
		try {
			// Read on every request; a failed read only logs a warning, and a null or failed value
			// falls back to JUEGO_DE_CARACTERES_POR_DEFECTO.
			juego = FraccConfigProperties.getDato("fracc.controlApp.juegoDeCaracteres");
		}
		catch (Exception e) {
			Traza.warn(CATEGORIA, ServletAccion.class, METODO, "No se pudo leer el juego de caracteres", e);
		}
		resp.setCharacterEncoding(juego != null ? juego : JUEGO_DE_CARACTERES_POR_DEFECTO);

		// Errors captured by filters take priority: no action is looked up or run for this
		// request.
		if (req.getAttribute("FRACC_ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS") != null) {
			tratarExcepcionesDeFiltros(req, resp);
			return;
		}

		// The attribute wins over the ACCION parameter; redirigir removes it before forwarding, so
		// a forwarded request falls back to its parameter.
		String accion = (String) req.getAttribute(NOMBRE_PARAM_ACCION);
		if (accion == null) {
			accion = req.getParameter(NOMBRE_PARAM_ACCION);
		}
		try {
			// Missing or empty ESTADO gives state 0 and "3" gives 3; a non-numeric value throws
			// NumberFormatException, which the catch below turns into the error page.
			int estado = req.getParameter("ESTADO") == null || "".equals(req.getParameter("ESTADO")) ? 0 : Integer.parseInt(req.getParameter("ESTADO"));

			// getSession(false) never creates a session; without one, stack clearing is skipped
			// and any masked action is refused.
			HttpSession sesion = req.getSession(false);
			// PILA=CLR empties the stack before the action runs, so a page the action pushes
			// starts a fresh stack.
			if (sesion != null && "CLR".equals(req.getParameter("PILA"))) {
				PilaNavegacion pila = HttpSessionUtils.getPilaNavegacion(req);
				if (pila != null) {
					pila.vaciar();
				}
			}
			// Runs before the action lookup, so it also happens for an unconfigured or forbidden
			// action.
			if (ProcesadorTickets.isPrimeraPeticionTicket(req)) {
				ProcesadorTickets.addAccionEstadoTicket(req);
			}

			String clase = acciones.claseAccion(accion);
			if (clase == null) {
				throw new ExcepcionFuncionalWeb("FRACC.CTL.FUN.000", ServletAccion.class.getName(), METODO, new Object[] { accion },
						"La acción " + accion + " no está configurada en " + FICH_XML_ACCIONES);
			}
			// A mask of 0 or less disables the check; otherwise it is a bit index, e.g. mask 5
			// needs bit 5 set in the user's BitSet, and a missing session or BitSet means denial.
			int mascara = acciones.mascaraAccion(accion);
			BitSet mascaraUsuario = sesion == null ? null : HttpSessionUtils.getMascaraAccesoUsuario(req);
			if (mascara > 0 && (mascaraUsuario == null || !mascaraUsuario.get(mascara))) {
				throw new ExcepcionFuncionalWebSeguridad("FRACC.CTL.FUN.001", ServletAccion.class.getName(), METODO, new Object[] { accion },
						"El usuario no tiene permiso para la acción " + accion);
			}

			// A new instance per request through its public no-argument constructor, so instance
			// fields are never shared between requests.
			IAccion iAccion = (IAccion) Class.forName(clase, true, Thread.currentThread().getContextClassLoader()).getConstructor().newInstance();
			iAccion.ejecutar(req, resp, acciones.estadoClaseAccion(accion, estado));

			// The action reports back only through this attribute; with no bean the servlet goes
			// straight to the state's JSP.
			BeanGenerico bean = (BeanGenerico) req.getAttribute("Bean");
			if (bean != null) {
				// A document beats every other bean instruction: no stack push, message
				// processing, redirect or ULTIMA_ACCION update happens.
				Object documento = bean.getObjeto(DOCREDIRECT);
				if (documento instanceof TODocumento) {
					enviarDocumento((TODocumento) documento, bean, resp);
					return;
				}
				// Needs an existing session; the stack is created when absent, the pushed page id
				// goes into the bean and writing the stack back is what stores a newly created
				// one.
				if ("1".equals(bean.getCampo("APILAR")) && req.getSession(false) != null) {
					PilaNavegacion pila = HttpSessionUtils.getPilaNavegacion(req);
					if (pila == null) {
						pila = new PilaNavegacion();
					}
					bean.setCampo(NombresCTLBean.NAVEGACION_IDPAG, String.valueOf(pila.apilar(req)));
					HttpSessionUtils.setPilaNavegacion(pila, req);
				}
				if (bean.getNumElemsLista("MENSAJES") > 0) {
					GestorMensajesWeb.procesarMensajesWeb(bean);
				}
				String url = bean.getCampo(URLREDIRECT);
				// A non-empty redirect ends the request here, so ULTIMA_ACCION is not updated and
				// no JSP is shown.
				if (url != null && !"".equals(url)) {
					redirigir(url, req, resp);
					return;
				}
			}
			if (req.getSession(false) != null) {
				req.getSession(false).setAttribute(ULTIMA_ACCION, accion);
			}
			String jsp = acciones.jspSalidaEstadoAccion(accion, estado);
			// With no JSP for this action and state nothing more is written, and the response is
			// whatever the action produced.
			if (jsp != null) {
				redirigir(jsp, req, resp);
			}
		}
		catch (Throwable t) {
			// Catches Throwable, so errors and failures while forwarding also reach the error
			// page.
			tratarExcepcion(t, req, resp);
		}
	}

	/**
	 * Muestra la URL indicada: las absolutas con una redirección del navegador y el resto reenviando la petición.
	 */
	private void redirigir(String url, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// An index above 0 means a scheme precedes "://", so the absolute URL becomes a browser
		// redirect; anything else is forwarded, e.g. "Errores.jsp" becomes "/Errores.jsp".
		if (url.indexOf("://") > 0) {
			resp.sendRedirect(url);
		}
		else {
			req.removeAttribute(NOMBRE_PARAM_ACCION);
			req.getRequestDispatcher(url.startsWith("/") ? url : "/" + url).forward(req, resp);
		}
	}

	/**
	 * DOCCONTENTTYPE, DOCFILENAME and DOCINLINE in the bean override the document's own values
	 * when present.
	 */
	private void enviarDocumento(TODocumento documento, BeanGenerico bean, HttpServletResponse resp) throws Exception {
		String tipo = bean.getCampo(DOCCONTENTTYPE) != null ? bean.getCampo(DOCCONTENTTYPE) : documento.getContentType();
		String nombre = bean.getCampo(DOCFILENAME) != null ? bean.getCampo(DOCFILENAME) : documento.getFileName();
		// Boolean.valueOf is true only for "true" in any case, so any other DOCINLINE value sends
		// an attachment.
		boolean enLinea = bean.getCampo(DOCINLINE) != null ? Boolean.valueOf(bean.getCampo(DOCINLINE)).booleanValue() : documento.isInline();
		resp.setContentType(tipo != null ? tipo : "application/octet-stream");
		// No Content-Disposition header is sent when neither source gives a file name.
		if (nombre != null) {
			resp.setHeader("Content-Disposition", (enLinea ? "inline" : "attachment") + "; filename=\"" + nombre + "\"");
		}
		InputStream is = documento.getInputStream();
		OutputStream os = resp.getOutputStream();
		try {
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns -1 or 0.
			while ((n = is.read(buf)) > 0) {
				os.write(buf, 0, n);
			}
		}
		finally {
			// Only the input stream is closed; the response stream is flushed, not closed.
			is.close();
		}
		os.flush();
		// Runs after the content is flushed; a Callback instance, for example, closes the
		// ResultSet, statement and connection the data was read from.
		if (documento.getCallback() != null) {
			documento.getCallback().notificar();
		}
	}

	/**
	 * Trata los errores que registraron los filtros FRACC: se muestra la página configurada para los errores de sesión
	 * (fracc.controlApp.redireccionPorDefectoExcepcionSesionWeb) o la de error por defecto.
	 */
	@SuppressWarnings("unchecked")
	private void tratarExcepcionesDeFiltros(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		List<DatosExcepcionFiltroServlet> lista = (List<DatosExcepcionFiltroServlet>) req.getAttribute("FRACC_ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS");
		BeanGenerico bean = new BeanGenerico();
		// Only the first recorded filter exception fills the bean.
		GestorExcepciones.procesarExcepcion(lista.get(0).getExcepcion(), bean);
		req.setAttribute("Bean", bean);
		String url = null;
		try {
			// A session error flagged by the filters selects the session-error page key; any other
			// case uses the generic key.
			url = FraccConfigProperties.getDato("controlApp", Boolean.TRUE.equals(req.getAttribute("FRACC_ATRIB_REQUEST_EXCEPCION_DE_SESION"))
					? "redireccionPorDefectoExcepcionSesionWeb" : "redireccionPorDefectoExcepcion");
		}
		catch (Exception e) {
			Traza.warn(CATEGORIA, ServletAccion.class, "tratarExcepcionesDeFiltros()", "No se pudo leer la página de error", e);
		}
		// Errores.jsp is the fallback when the key is missing or unreadable.
		redirigir(url != null ? url : "Errores.jsp", req, resp);
	}

	private void tratarExcepcion(Throwable t, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// Reuses the bean the action already stored so error details are added to it; otherwise
		// starts an empty one.
		BeanGenerico bean = req.getAttribute("Bean") instanceof BeanGenerico ? (BeanGenerico) req.getAttribute("Bean") : new BeanGenerico();
		if (t instanceof ExcepcionIP2 && HttpSessionUtils.haySesionCreada(req)) {
			// El tratamiento auditoriaEnBD guarda la fila de TBERRAPP con el usuario de la sesión
			((ExcepcionIP2) t).setDatoAdicional(DATADI_IDUSUARIO, HttpSessionUtils.getIdUsuario(req));
		}
		// GestorExcepciones fills the bean and returns the error page; null falls back to
		// Errores.jsp.
		String url = GestorExcepciones.procesarExcepcion(t, bean);
		req.setAttribute("Bean", bean);
		redirigir(url != null ? url : "Errores.jsp", req, resp);
	}
}
