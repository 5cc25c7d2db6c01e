package ip2.comun.controlapp.control;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.excepciones.negocio.ExcepcionFuncionalAplicacionDesactivada;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.seguridad.negocio.GestorSeguridad;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Centraliza el procesamiento necesario en cada petición que se
 * recibe sobre las aplicaciones.
 */
public class ProcesadorPeticiones {

	/**
	 * Procesa la petición, realizando las acciones habituales que se deben hacer
	 * todas las veces cuando llega a las aplicaciones una petición.
	 * Actualmente, las acciones son:
	 * - Intenta activar la Sesión lógica de usuario asociada a la petición.
	 * - Detecta si es la primera petición. En ese caso:
	 *   - Crea la sesión web.
	 *   - Crea la Sesión lógica de usuario de la aplicación y asocia a ella el ID de la sesión web.
	 *   - Procesa la subaplicación que ha pedido el usuario, si el mecanismo está configurado.
	 *   - Procesa el locale de la aplicación y del navegador.
	 * En caso de no ser la primera petición:
	 *   - Valida la petición recibida.
	 * Por último, valida que la aplicación no esté desactivada.
	 */
	public static void procesar(ServletRequest req)
		throws Throwable {

		boolean primeraConex = false;

		// Intenta recuperar una sesión lógica existente pasándole la petición recibida.
		try {
			ControlAppSession.getControlAppSession().activarAppSession((HttpServletRequest) req, Boolean.TRUE);
		}
		// Si no se pudo activar la sesión lógica, sólo se continúa si es una primera conexión.
		catch (Throwable ne) {
			primeraConex = detectarPrimeraConexion(req);
			// Si no es una petición de primera conexión, lanza excepción.
			if (!primeraConex) {
				throw ne;
			}
		}

		if (!primeraConex) {
			primeraConex = detectarPrimeraConexion(req);
		}

		if (primeraConex) {

			// Crea la Sesión web antes que la Sesión lógica.
			crearSesionWeb(req);

			// Crea la Sesión lógica.
			if (ControlAppSession.getControlAppSession().crearAppSession((HttpServletRequest) req)) {

				// Graba el ID de Sesión Web recién creada en la Sesión lógica recién creada.
				addIdSesionWebAppSession((HttpServletRequest) req);

				// Marca la petición recibida como no autenticada.
				SubaplicacionesHelper.setEstadoPeticionRecibidaNoAutenticada();

			}

			// Detecta y procesa la subaplicación que ha pedido el usuario.
			if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
				SubaplicacionesHelper.procesarSubaplicacionUsuario(
					(HttpServletRequest) req,
					FraccConfigProperties.getDato("subaplicacion", "nombreParametroHTTPSubaplicacion"));
			}
			// Procesa el locale de la aplicación.
			LocaleHelper.procesarLocaleAplicacionYNavegador((HttpServletRequest) req);

		}
		else {
			validarPeticiones(req);
		}

		// Valida que no se haya solicitado desactivar la aplicación.
		validarAplicacionDesactivada(req);
	}

	/**
	 * Valida si se ha solicitado desactivar la aplicación, en cuyo caso se lanza una excepción.
	 * Se llama tras procesar la información de las sesiones.
	 */
	private static void validarAplicacionDesactivada(ServletRequest req)
		throws
			ExcepcionTecnicaAccesoRecursos,
			ExcepcionFuncionalAplicacionDesactivada,
			ExcepcionTecnicaWebServices,
			ExcepcionTecnicaSeguridad {

		String idUsuario = null;

		// Intenta recuperar el idUsuario de la sesión web.
		if (HttpSessionUtils.haySesionCreada((HttpServletRequest) req)) {
			idUsuario = HttpSessionUtils.getLoginUsuario((HttpServletRequest) req);
		}
		// Si éste aún es nulo, se toma del parámetro HTTP USER.
		if (idUsuario == null) {
			idUsuario	= req.getParameter("USER");
		}

		// Llama al método que lanzará la excepción en caso de haberse desactivado.
		GestorSeguridad.validarAplicacionDesactivada(idUsuario, req.getParameter("token"), Boolean.FALSE);
	}

	/**
	 * Crea la sesión web y añade a la sesión un atributo que indica que
	 * fue creada por FRACC.
	 */
	private static void crearSesionWeb(
		ServletRequest req) {
		
		HttpSession sesionPrevia = ((HttpServletRequest) req).getSession(false);
		if (sesionPrevia != null) {
			sesionPrevia.invalidate();
		}
		((HttpServletRequest) req).getSession(true);

		((HttpServletRequest)req).getSession(false).setAttribute("fracc.sesion.creada.por.fracc", Boolean.TRUE);

		// Este atributo se usa para asegurar que la página que se solicite será la página de inicio de autenticación.
		req.setAttribute("ACCION", "IDENT");

		Traza.debug("FRACC.SEG", ProcesadorPeticiones.class, "crearSesionWeb()", "Se ha creado la sesión web con id=" + ((HttpServletRequest)req).getSession(false).getId());
	}

	/**
	 * Valida la petición recibida que no es de primera conexión, lanzando una
	 * excepción si la sesión web no existe o no fue creada por FRACC.
	 */
	private static void validarPeticiones(
		ServletRequest req)
		throws ExcepcionTecnica, ExcepcionFuncionalWebSesion {

		Traza.debug("FRACC.SEG", ProcesadorPeticiones.class, "validarPeticiones()", "Petición recibida: " + ((HttpServletRequest)req).getQueryString() + ". Aún no se ha creado la sesion web. ");

		// Controla la credibilidad de la sesión web recibida en la petición.
		if (isPeticionConSesionNula(req)) {
			throw new ExcepcionFuncionalWebSesion(
				"FRACC.WEB.TEC.001",
				ProcesadorPeticiones.class.getName(),
				"doFilter()",
				new Object[]{req},
				"La sesión aún no se ha creado (puede que sea por que el acceso se está haciendo sin suficientes datos de autenticación), o bien ha caducado o ha sido invalidada."
				);
		}
		else if (isPeticionConSesionNoCreadaPorFRACC(req)) {
			throw new ExcepcionFuncionalWebSesion(
				"FRACC.WEB.TEC.001",
				ProcesadorPeticiones.class.getName(),
				"doFilter()",
				new Object[]{req},
				"La sesión existe pero no fue creada por FRACC, por lo que no se puede dar por válida la petición. Id Sesion Web: " + ((HttpServletRequest)req).getSession(false).getId()
				);
		}
		else if (isPeticionConSesionSinAccion((HttpServletRequest)req)) {
			// Una petición con sesión pero sin parámetro "ACCION" se redirige a la página de
			// inicio de autenticación.
			Traza.debug("FRACC.SEG", ProcesadorPeticiones.class, "validarPeticiones()", "Se ha recibido una petición de la sesión web con id=" + ((HttpServletRequest)req).getSession(false).getId() + " que no trae acción" );
			req.setAttribute("ACCION", "IDENT");
			req.setAttribute("IR_A_INICIO", "true");
		}
	}

	/**
	 * Indica si la petición tiene la sesión web nula.
	 */
	private static boolean isPeticionConSesionNula(
		ServletRequest req) {

		HttpSession sesion = ((HttpServletRequest)req).getSession(false);

		if (sesion == null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Indica si la petición tiene la sesión web no creada por FRACC.
	 */
	private static boolean isPeticionConSesionNoCreadaPorFRACC(
		ServletRequest req) {

		Boolean sesionNoCreadaPorFRACC = Boolean.FALSE;
		HttpSession sesion = ((HttpServletRequest)req).getSession(false);

		if (sesion.getAttribute("fracc.sesion.creada.por.fracc") == null) {
			sesionNoCreadaPorFRACC = Boolean.TRUE;
		}
		else if ((Boolean)sesion.getAttribute("fracc.sesion.creada.por.fracc") == false) {
			sesionNoCreadaPorFRACC = Boolean.TRUE;
		}
		else {
			sesionNoCreadaPorFRACC = Boolean.FALSE;
		}

		return sesionNoCreadaPorFRACC;
	}

	/**
	 * Detecta si se acaba de recibir la primera conexión de un usuario. Se considera
	 * primera conexión cuando el entorno es válido y la petición trae el parámetro
	 * HTTP USER o un token. Si el entorno no es válido se lanza una excepción.
	 */
	private static boolean detectarPrimeraConexion(
		ServletRequest req)
		throws ExcepcionTecnicaSeguridad {

		boolean primeraConex = false;
		String info = null;

		try {
			boolean entornoValido = GestorSeguridad.esEntornoValido();
			boolean esEntornoDesarrollo = GestorSeguridad.esEntornoDesarrollo();
			boolean esEntornoFormacionYPruebas = GestorSeguridad.esEntornoFormacionYPruebas();
			boolean esEntornoPreproduccion = GestorSeguridad.esEntornoPreproduccion();
			boolean esEntornoProduccion = GestorSeguridad.esEntornoProduccion();
			boolean esConexionConParametroUser = GestorSeguridad.esConexionConParametroUser((HttpServletRequest) req);
			boolean esConexionConToken = GestorSeguridad.esConexionConToken((HttpServletRequest) req);

			if (!entornoValido) {
				throw new ExcepcionTecnicaSeguridad(
					"FRACC.WEB.FUN.000",
					ProcesadorPeticiones.class.getName(),
					"primeraConexion()",
					new Object[]{req},
					"El parámetro de configuración ENTORNO no está definido o tiene un valor incorrecto, revise que existe y vale DESARROLLO, PREPRODUCCION, FORMACIONYPRUEBAS o PRODUCCION.");
			}

			if (esEntornoDesarrollo && esConexionConParametroUser) {
				primeraConex = true;
				info = "Primera petición desde entorno de DESARROLLO y enviando parámetro HTTP USER";
			}
			else if (esEntornoDesarrollo && esConexionConToken) {
				primeraConex = true;
				info = "Primera petición desde entorno de DESARROLLO y enviando TOKEN";
			}
			else if (esEntornoPreproduccion && esConexionConParametroUser) {
				primeraConex = true;
				info = "Primera petición desde entorno de PREPRODUCCIÓN y enviando parámetro HTTP USER";
			}
			else if (esEntornoPreproduccion && esConexionConToken) {
				primeraConex = true;
				info = "Primera petición desde entorno de PREPRODUCCIÓN y enviando TOKEN";
			}
			else if (esEntornoFormacionYPruebas && esConexionConParametroUser) {
				primeraConex = true;
				info = "Primera petición desde entorno de FORMACIONYPRUEBAS y enviando parámetro HTTP USER";
			}
			else if (esEntornoFormacionYPruebas && esConexionConToken) {
				primeraConex = true;
				info = "Primera petición desde entorno de FORMACIONYPRUEBAS y enviando TOKEN";
			}
			else if (esEntornoProduccion && esConexionConParametroUser) {
				primeraConex = true;
				info = "Primera petición desde entorno de PRODUCCIÓN y enviando parámetro HTTP USER";
			}
			else if (esEntornoProduccion && esConexionConToken) {
				primeraConex = true;
				info = "Primera petición desde entorno de PRODUCCIÓN y enviando TOKEN";
			}

			if (primeraConex) {
				Traza.debug("FRACC.SEG", ProcesadorPeticiones.class, "detectarPrimeraConexion()", info + ". La sesión web no ha sido creada aún.");
			}
		}
		catch (ExcepcionTecnicaAccesoRecursos e) {
			// Si no se puede acceder a los recursos, la petición no se trata como primera conexión.
			primeraConex = false;
		}

		if (!primeraConex) {
			HttpSession sesionWeb = ((HttpServletRequest) req).getSession(false);
			Traza.debug(
				"FRACC.SEG",
				ProcesadorPeticiones.class,
				"detectarPrimeraConexion()",
				"No es la primera petición de este usuario al sistema o la petición se ha hecho sin estar autenticado. " +
				(sesionWeb == null ? "La sesión no se ha creado o ha sido invalidada" : "Id Sesion Web: ") +
				(sesionWeb == null ? "" : sesionWeb.getId()));
		}

		return primeraConex;
	}

	/**
	 * Detecta si la petición tiene sesión web y la variable HTTP "ACCION" no existe o viene vacía.
	 */
	private static boolean isPeticionConSesionSinAccion(HttpServletRequest req) {
		boolean petConSesionSinAccion = false;

		if ((req.getParameter("ACCION") == null) || ((req.getParameter("ACCION") != null) && (req.getParameter("ACCION").equals("")))) {
			if (req.getSession(false) != null) {
				petConSesionSinAccion = true;
			}
		}

		return petConSesionSinAccion;
	}

	/**
	 * Guarda el ID de la sesión web en el AppSession activo.
	 */
	private static void addIdSesionWebAppSession(HttpServletRequest req) {

		AppSession appSession;

		// Recupera el AppSession activo.
		appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();

		// Guarda el atributo.
		if (appSession != null) {
			appSession.setAttribute(
				"IdSesionWebAplicacionesFRACC",
				req.getSession(false).getId());
		}
	}
}
