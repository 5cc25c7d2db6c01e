package ip2.comun.sesionweb.control;

import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.excepciones.negocio.DatosExcepcionFiltroServlet;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.sesionweb.negocio.ListaSesionesWeb;
import ip2.comun.trazas.negocio.Traza;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
  * <p>Title: InfoSesionWebFilter</p>
  * <p>Description: Filtro de servlets que obtiene información sobre la sesión actual
  * de la petición HTTP con el fin de actualizar en la lista de InfoSesionWeb
  * los datos de dicha información.
  */
public class InfoSesionWebFilter implements Filter {

	/** Objeto Traza para log/depuración */
	private Traza traza = new Traza (InfoSesionWebFilter.class);

	/** Nombre completo de esta clase */
	private static final String ESTA_CLASE = InfoSesionWebFilter.class.getName();

	//**************************************************************************
    //******************************************************* ELEMENTOS PRIVADOS
	//**************************************************************************

	/** Objeto filterConfig de configuración del filtro de servlets */
    private FilterConfig filterConfig = null;


	//**************************************************************************
    //********************************************************** CONSTRUCTORES
	//**************************************************************************

    /**
      * Constructor por defecto de objetos de la clase.
      */
    public InfoSesionWebFilter() {
    }


	//**************************************************************************
    //************************************************************ MÉTODOS PÚBLICOS
	//**************************************************************************

	//---------------------------------------------------- IMPLEMENTACIÓN FILTER

	/**
	  * Método de inicialización de objetos de la clase.
	  * @param  filterConfig
	  * @throws javax.servlet.ServletException
	  */
	public void init (FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
	}

	/**
	  * Método de destrucción de objetos de la clase.
	  */
	public void destroy()  {
		filterConfig = null;
	}

	/**
	  * Método que actualiza el objeto correspondiente con la información de la
	  * sesión de la petición recibida.
	  * @param  request
	  * @param  response
	  * @param  filterChain
	  * @throws IOException
	  * @throws ServletException
	  */
	public void doFilter (ServletRequest request,
						  ServletResponse response,
						  FilterChain filterChain) throws IOException, ServletException {

		// Sesión actual de la petición
		HttpSession sesion = null;

		// Anything thrown below, including the two exceptions raised on purpose, is caught and
		// handed to GestorExcepciones. The finally block then always calls the rest of the chain,
		// so a failure in this bookkeeping never keeps the request from reaching the next filter
		// or servlet.
		try {

			// Log Debug ...
			StringBuffer infoTraza = new StringBuffer ("Se va a obtener información ");
			// The text is assembled on every request before Traza.debug is called, whatever the
			// log level turns out to be.
			infoTraza.append ("de la sesión web para la petición ");
			infoTraza.append (request);
			infoTraza.append (" y la respuesta ");
			infoTraza.append (response);
			infoTraza.append (" dentro de la cadena de filtros ");
			infoTraza.append (filterChain);
			Traza.debug ("FRACC.SEW",
						 InfoSesionWebFilter.class,
						 "doFilter()",
						 infoTraza.toString());

			// Recuperamos la sesión activa/existente actual
			sesion = ((HttpServletRequest) request).getSession (false);

			// Log Debug ...
			Traza.debug ("FRACC.SEW",
						 InfoSesionWebFilter.class,
						 "doFilter()",
						 (sesion == null) ? "La sesión vale null" :
						 				  "La sesión se ha creado y tiene id = " + sesion.getId());

			// Si la sesión es nula => error ;-)
			if (sesion == null) {
				// getSession(false) never creates a session, so a request without one ends here
				// with FRACC.WEB.TEC.001. The request is still passed down the chain by the
				// finally block.
				throw new ExcepcionFuncionalWebSesion ("FRACC.WEB.TEC.001",
													   ESTA_CLASE,
													   "doFilter()",
													   new Object[] {request,
													   				 response,
													   				 filterChain},
													   "La sesión vale null " +
													   "por lo que no se podrá " +
													   "no se podrá obtener la " +
													   "lista de sesiones web " +
													   "por lo que este componente " +
													   "no funcionará apropiadamente.");

			// Comprobar que la lista de InfoSesionWeb de la ListaSesionesWeb
			// no está vacía
			} else if (ListaSesionesWeb.getListaSesionesWeb().size() == 0) {
				// An empty list while a session exists means SesionWebListener.sessionCreated has
				// not added any entry. This is reported as FRACC.WEB.TEC.002.
				throw new ExcepcionFuncionalWebSesion ("FRACC.WEB.TEC.002",
													   ESTA_CLASE,
													   "doFilter()",
													   new Object[] {request,
													   				 response,
													   				 filterChain},
													   "La lista de sesiones web necesarias para " +
													   "el componente que informa sobre ellas " +
													   "está vacía a pesar de que sí hay " +
													   "sesiones activas. " +
													   "Probablemente no se haya añadido en " +
													   "el fichero web.xml el listener " +
													   "necesario para este componente " +
													   "(ip2.comun.sesionweb.control.SesionWebListener). " +
													   "Consulte la documentación de " +
													   "instalación de FRACC.");
			}

			// Log Debug ...
			infoTraza = new StringBuffer ("Existe una lista de sesiones con ");
			infoTraza.append (ListaSesionesWeb.getListaSesionesWeb().size());
			infoTraza.append (" elementos. Se va a leer el elemento de esta lista ");
			infoTraza.append ("correspondiente con la sesión actual para actualizar ");
			infoTraza.append ("sus datos.");
			Traza.debug ("FRACC.SEW",
						 InfoSesionWebFilter.class,
						 "doFilter()",
						 infoTraza.toString());

			// Leemos el elemento de la lista de ListaSesionesWeb de InfoSesionWeb
			// cuyo id es el de la sesión actual para actualizar sus datos
			ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).setTimeStampUltimaPeticion(new Date());
			// The time stamp above is written before the count grows. If the session id has no
			// entry, the first lookup returns null and the chained call throws into the catch
			// block. In that case neither value is updated.
			ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).incNumPeticionesSesion();

			// Log Debug ...
			infoTraza = new StringBuffer ("Información de la sesión web actual: ");
			// The entry's toString works by reflection. It runs on every request because the
			// message is built before Traza.debug is called.
			infoTraza.append (ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).toString());
			Traza.debug ("FRACC.SEW",
						 InfoSesionWebFilter.class,
						 "doFilter()",
						 infoTraza.toString());

		} catch (Throwable t) {
			// Gestionar la excepción capturada mediante GestorExcepciones
			GestorExcepciones.procesarExcepcionEnFiltroServlet (new DatosExcepcionFiltroServlet (ESTA_CLASE, t),
																(HttpServletRequest) request);
		} finally {
			// Invocamos a la siguiente clase de la cadena de filtro de
			// servlets mediante el objeto filterChain
			filterChain.doFilter (request, response);
		}

	}  // doFilter()

} // InfoSesionWebFilter
