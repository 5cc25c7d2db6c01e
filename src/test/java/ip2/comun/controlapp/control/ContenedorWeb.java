/*
 * Runs the web application's filters, listeners and front controller in-process for tests, built
 * from java.lang.reflect proxies of the servlet and JNDI interfaces. arrancar builds one shared
 * instance. Its constructor points JNDI at the Jndi factory and registers the DataSource and
 * UserTransaction. It then initialises the context listener, the session listeners, the filters
 * and ServletAccion, in that order. A Navegador keeps one session id across its requests: pedir
 * sends each request through the filter list and then ServletAccion, and servicioWeb posts a SOAP
 * body to a lazily created AxisServlet. Each response is captured in a Respuesta, and sessions
 * live in the container as attribute maps keyed by id.
 */
package ip2.comun.controlapp.control;

import ip2.comun.auditoria.control.AuditoriaSessionListener;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.sesionweb.control.InfoSesionWebFilter;
import ip2.comun.sesionweb.control.SesionWebListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;
import javax.sql.DataSource;

import fracc.standin.BaseDatosFracc;
import fracc.standin.TransaccionUsuarioLocal;

/**
 * Test helper: a small servlet container for the FRACC web application of src/main/webapp (the filters, listeners
 * and front controller of web.xml) with the container's JNDI (H2 DataSource jdbc/FRACC behind the Oracle stand-in, UserTransaction, writable
 * context). JSPs are not run: a forward is recorded with the request attributes (the Bean). Started once per JVM.
 */
public class ContenedorWeb {

	/** Objetos del JNDI del contenedor. */
	public static final Map<String, Object> JNDI = new ConcurrentHashMap<String, Object>();

	/**
	 * Single instance shared by every caller of arrancar; once set it is never replaced.
	 */
	private static ContenedorWeb instancia;

	/**
	 * Also published in JNDI as java:comp/env/jdbc/FRACC, so application code and the helpers
	 * cuenta and parametro work on the same database.
	 */
	public final DataSource dataSource;
	private final ServletContext contexto;
	/**
	 * Backing map for the ServletContext proxy, so attributes set by listeners at start-up stay
	 * visible to the filters, the servlet and later requests.
	 */
	private final Map<String, Object> atributosContexto = new ConcurrentHashMap<String, Object>();
	/**
	 * Applied in insertion order by the chain in pedir; the servlet runs only after the last
	 * filter passes the request on.
	 */
	private final List<Filter> filtros = new ArrayList<Filter>();
	private final ServletAccion servlet = new ServletAccion();
	/**
	 * Notified in list order on session creation and invalidation, and on attribute add or replace
	 * when a listener also implements HttpSessionAttributeListener.
	 */
	private final List<HttpSessionListener> oyentes = new ArrayList<HttpSessionListener>();
	/**
	 * Attribute maps of live sessions keyed by id; an id with no entry here counts as an
	 * invalidated session.
	 */
	private final Map<String, Map<String, Object>> sesiones = new ConcurrentHashMap<String, Map<String, Object>>();
	/**
	 * Incremented once per created session, so ids stay distinct even if two sessions get the same
	 * nanoTime.
	 */
	private int contadorSesiones;

	/**
	 * If construction throws, instancia stays null and the next call tries again.
	 */
	public static synchronized ContenedorWeb arrancar() throws Exception {
		if (instancia == null) {
			instancia = new ContenedorWeb();
		}
		return instancia;
	}

	private ContenedorWeb() throws Exception {
		// Both properties are set before any application code runs, so an InitialContext created
		// later by that code uses the Jndi factory below.
		System.setProperty("entorno", "local");
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
		// In-memory H2 in Oracle mode; DB_CLOSE_DELAY=-1 keeps the database alive while no
		// connection is open, so its data lasts for the life of the JVM.
		dataSource = oracle.standin.BaseDatosOracle.envolver(BaseDatosFracc.crear("jdbc:h2:mem:fraccpruebas;MODE=Oracle;DB_CLOSE_DELAY=-1"));
		// Keys must match exactly the names the application looks up, because Jndi uses them as
		// plain map keys.
		JNDI.put("java:comp/env/jdbc/FRACC", dataSource);
		JNDI.put("java:comp/UserTransaction", new TransaccionUsuarioLocal());
		// Only the listed methods are answered; any other returns null, or false or 0 through
		// proxy when the return type is primitive. getInitParameter knows a single parameter name.
		contexto = proxy(ServletContext.class, (m, a) -> {
			switch (m) {
				case "getInitParameter": return "fracc.ficheroConfiguracion".equals(a[0]) ? "config/fracc-config.properties" : null;
				case "getResourceAsStream": {
					// Resource paths resolve against src/main/webapp relative to the working
					// directory, so tests must run from the project root; a missing file gives
					// null.
					File f = new File("src/main/webapp" + a[0]);
					return f.isFile() ? new FileInputStream(f) : null;
				}
				case "getAttribute": return atributosContexto.get(a[0]);
				case "setAttribute": atributosContexto.put((String) a[0], a[1]); return null;
				case "removeAttribute": atributosContexto.remove(a[0]); return null;
				case "getContextPath": return "/fracc";
				case "getRealPath": return new File("src/main/webapp" + a[0]).getAbsolutePath();
				case "getAttributeNames": return Collections.enumeration(atributosContexto.keySet());
				case "getInitParameterNames": return Collections.enumeration(Collections.singleton("fracc.ficheroConfiguracion"));
				default: return null;
			}
		});
		// The application's context listener starts first, then SesionWebListener's context
		// start-up; filters and the servlet are initialised only after both.
		new FRACCServletListener().contextInitialized(new ServletContextEvent(contexto));
		SesionWebListener sesionWeb = new SesionWebListener();
		sesionWeb.contextInitialized(new ServletContextEvent(contexto));
		// SesionWebListener gets both the context and the session events; nothing here calls
		// contextInitialized on the other two listeners.
		oyentes.add(sesionWeb);
		oyentes.add(new TicketListener());
		oyentes.add(new AuditoriaSessionListener());
		// List order is request order: FRACCInitialFilter sees each request before
		// InfoSesionWebFilter.
		filtros.add(new FRACCInitialFilter());
		filtros.add(new InfoSesionWebFilter());
		for (Filter f : filtros) {
			// Each FilterConfig exposes only the servlet context; the filter name and init
			// parameters come back null.
			f.init(proxy(FilterConfig.class, (m, a) -> "getServletContext".equals(m) ? contexto : null));
		}
		// getServletName answers ServletAccion; every init parameter is null.
		servlet.init(proxy(ServletConfig.class, (m, a) -> "getServletContext".equals(m) ? contexto : "getServletName".equals(m) ? "ServletAccion" : null));
	}

	/**
	 * Created on the first SOAP call only, so tests without web services never initialise Axis.
	 */
	private org.apache.axis.transport.http.AxisServlet axis;

	/**
	 * Synchronized lazy creation; init receives a config over the same shared ServletContext as
	 * the rest of the container.
	 */
	synchronized org.apache.axis.transport.http.AxisServlet axis() throws Exception {
		if (axis == null) {
			axis = new org.apache.axis.transport.http.AxisServlet();
			axis.init(proxy(ServletConfig.class, (m, a) -> "getServletContext".equals(m) ? contexto : "getServletName".equals(m) ? "AxisServlet" : null));
		}
		return axis;
	}

	/** @return el primer número de la consulta */
	public int cuenta(String sql) throws Exception {
		// Only the first column of the first row is read; an empty result leaves rs.next() false
		// and getInt then fails with an SQLException. Try-with-resources closes the result set,
		// statement and connection.
		try (java.sql.Connection c = dataSource.getConnection(); java.sql.Statement st = c.createStatement(); java.sql.ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** Fija un parámetro de la aplicación (TBPARAMETROS), o lo borra con valor null, y refresca la configuración. */
	public void parametro(String clave, String valor) throws Exception {
		// A null valor deletes the row; otherwise H2's MERGE with KEY (IDPAR) inserts or updates
		// it, so setting the same clave twice raises no duplicate-key error.
		try (java.sql.Connection c = dataSource.getConnection();
				java.sql.PreparedStatement ps = c.prepareStatement(valor == null ? "DELETE FROM TBPARAMETROS WHERE IDPAR = ?"
						: "MERGE INTO TBPARAMETROS (IDPAR, VALPAR) KEY (IDPAR) VALUES (?, ?)")) {
			ps.setString(1, clave);
			if (valor != null) {
				ps.setString(2, valor);
			}
			ps.executeUpdate();
		}
		// Called only after the statement has run and the connection is closed.
		ip2.comun.config.negocio.ComponenteConfiguracion.refresca();
	}

	/** Un navegador: guarda la sesión entre peticiones. */
	public Navegador navegador() {
		// Each Navegador starts without a session; the first request that asks for one creates it.
		return new Navegador();
	}

	/**
	 * Inner class: its requests share the container's filters, servlet and session map, but each
	 * instance keeps its own session id and locale.
	 */
	public class Navegador {
		/**
		 * Null until a request creates a session; after invalidation it stays set but no longer
		 * matches a key in sesiones.
		 */
		String idSesion;
		/**
		 * Returned by getLocale and used for the Accept-Language header; tests may change it
		 * between requests.
		 */
		public Locale locale = new Locale("es", "ES");

		/** Ejecuta una petición a ServletAccion con los parámetros "n1", "v1", "n2", "v2"... */
		public Respuesta pedir(String... parametros) throws Exception {
			// Arguments come in name/value pairs. An odd count throws
			// ArrayIndexOutOfBoundsException, and a repeated name keeps only its last value.
			// Example: pedir("USER", "demo", "APLICACION", "DEMO") gives USER=[demo] and
			// APLICACION=[DEMO], in that order for getParameterNames.
			Map<String, String[]> p = new LinkedHashMap<String, String[]>();
			for (int i = 0; i < parametros.length; i += 2) {
				p.put(parametros[i], new String[] { parametros[i + 1] });
			}
			Respuesta r = new Respuesta();
			HttpServletRequest req = peticion(p, r);
			HttpServletResponse resp = respuesta(r);
			// A new chain is built per request, and each call advances i, so filter k reaches
			// filter k+1 by calling doFilter on this chain; after the last filter
			// ServletAccion.service runs. A filter that does not call the chain ends the request
			// there.
			FilterChain cadena = new FilterChain() {
				int i = 0;
				public void doFilter(javax.servlet.ServletRequest rq, javax.servlet.ServletResponse rs) throws IOException, javax.servlet.ServletException {
					if (i < filtros.size()) {
						filtros.get(i++).doFilter(rq, rs, this);
					}
					else {
						servlet.service(rq, rs);
					}
				}
			};
			cadena.doFilter(req, resp);
			// Flushes the writer so text written through getWriter is in cuerpo before the test
			// reads it.
			r.terminar();
			// Kept so tests can read request attributes afterwards, such as the Bean through
			// bean().
			r.peticion = req;
			return r;
		}

		public HttpSession sesion() {
			// Null when no session was created yet or it was invalidated; each call builds a new
			// proxy over the same attribute map.
			return idSesion == null || !sesiones.containsKey(idSesion) ? null : ContenedorWeb.this.sesion(idSesion);
		}

		/** Ejecuta una llamada SOAP 1.1 al servicio indicado a través de AxisServlet (server-config.wsdd). */
		public Respuesta servicioWeb(String servicio, String sobreSoap) throws Exception {
			Respuesta r = new Respuesta();
			// Encoded as UTF-8 to match the declared content type; the byte count becomes the
			// content length.
			byte[] cuerpo = sobreSoap.getBytes(java.nio.charset.StandardCharsets.UTF_8);
			java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(cuerpo);
			// These entries answer request methods by name before the defaults; headers use the
			// key header: plus the lower-cased header name.
			Map<String, Object> extra = new HashMap<String, Object>();
			extra.put("getMethod", "POST");
			extra.put("getContentType", "text/xml; charset=utf-8");
			extra.put("getContentLength", cuerpo.length);
			extra.put("getRequestURI", "/fracc/services/" + servicio);
			extra.put("getRequestURL", new StringBuffer("http://localhost/fracc/services/" + servicio));
			extra.put("getServletPath", "/services");
			extra.put("getPathInfo", "/" + servicio);
			// An empty quoted SOAPAction value, as SOAP 1.1 requests carry it.
			extra.put("header:soapaction", "\"\"");
			extra.put("header:content-type", "text/xml; charset=utf-8");
			// Reads the body byte by byte, returning -1 at the end as ByteArrayInputStream does.
			extra.put("getInputStream", new javax.servlet.ServletInputStream() {
				public int read() {
					return bis.read();
				}
			});
			HttpServletRequest req = peticion(new LinkedHashMap<String, String[]>(), r, extra);
			// Goes straight to AxisServlet, so the filters that pedir applies do not run.
			axis().service(req, respuesta(r));
			r.terminar();
			r.peticion = req;
			return r;
		}

		private HttpServletRequest peticion(Map<String, String[]> p, Respuesta r) {
			return peticion(p, r, new HashMap<String, Object>());
		}

		/**
		 * Attributes live only for this request; p is the same map a dispatcher adds query
		 * parameters to on a forward to ServletAccion.
		 */
		private HttpServletRequest peticion(Map<String, String[]> p, Respuesta r, Map<String, Object> extra) {
			Map<String, Object> atributos = new HashMap<String, Object>();
			// One-element array so the lambda can hand the finished proxy itself to
			// getRequestDispatcher.
			HttpServletRequest[] yo = new HttpServletRequest[1];
			yo[0] = proxy(HttpServletRequest.class, (m, a) -> {
				if (extra.containsKey(m)) {
					return extra.get(m);
				}
				// Header names are lower-cased first, so lookups in extra ignore case.
				if ("getHeader".equals(m) && extra.containsKey("header:" + ((String) a[0]).toLowerCase())) {
					return extra.get("header:" + ((String) a[0]).toLowerCase());
				}
				switch (m) {
					// Only the first value is returned; an absent name gives null.
					case "getParameter": return p.containsKey(a[0]) ? p.get(a[0])[0] : null;
					case "getParameterValues": return p.get(a[0]);
					case "getParameterMap": return p;
					case "getParameterNames": return Collections.enumeration(p.keySet());
					case "getAttribute": return atributos.get(a[0]);
					case "setAttribute": atributos.put((String) a[0], a[1]); return null;
					case "removeAttribute": atributos.remove(a[0]); return null;
					case "getAttributeNames": return Collections.enumeration(new ArrayList<String>(atributos.keySet()));
					case "getSession": {
						// getSession() has no arguments, so a is null and a session is created
						// when none exists; getSession(false) never creates one.
						boolean crear = a == null || (Boolean) a[0];
						if (idSesion != null && sesiones.containsKey(idSesion)) {
							return ContenedorWeb.this.sesion(idSesion);
						}
						if (!crear) {
							return null;
						}
						// Example: the third session created gets an id of S3- followed by the
						// current nanoTime.
						idSesion = "S" + (++contadorSesiones) + "-" + System.nanoTime();
						sesiones.put(idSesion, new ConcurrentHashMap<String, Object>());
						HttpSession s = ContenedorWeb.this.sesion(idSesion);
						// Listeners run after the map is registered, so attributes they set land
						// in this session.
						for (HttpSessionListener o : oyentes) {
							o.sessionCreated(new HttpSessionEvent(s));
						}
						return s;
					}
					case "getRequestedSessionId": return idSesion;
					// True only while the id still has a map in sesiones.
					case "isRequestedSessionIdValid": return idSesion != null && sesiones.containsKey(idSesion);
					case "getLocale": return locale;
					case "getLocales": return Collections.enumeration(Collections.singleton(locale));
					case "getRemoteAddr": case "getRemoteHost": return "127.0.0.1";
					// Accept-Language is the locale as a language tag, es-ES by default; headers
					// not in extra and not listed here give null.
					case "getHeader": return "Accept-Language".equalsIgnoreCase((String) a[0]) ? locale.toLanguageTag()
							: "User-Agent".equalsIgnoreCase((String) a[0]) ? "Mozilla/5.0" : null;
					case "getHeaders": case "getHeaderNames": return Collections.enumeration(Collections.emptyList());
					case "getMethod": return "GET";
					case "getRequestURI": return "/fracc/ServletAccion";
					case "getRequestURL": return new StringBuffer("http://localhost/fracc/ServletAccion");
					case "getContextPath": return "/fracc";
					case "getServletPath": return "/ServletAccion";
					case "getServerName": return "localhost";
					case "getServerPort": return 80;
					case "getScheme": return "http";
					case "getProtocol": return "HTTP/1.1";
					case "getCharacterEncoding": return "UTF-8";
					// -1 means an unknown content length or a missing int header.
					case "getContentLength": case "getIntHeader": return -1;
					case "getDateHeader": return -1L;
					case "isSecure": return false;
					// Each call builds a dispatcher tied to this request, its parameter map and
					// the response record.
					case "getRequestDispatcher": return despachador((String) a[0], yo[0], p, r);
					default: return null;
				}
			});
			return yo[0];
		}

		/**
		 * Forward and include behave alike: a path under /ServletAccion runs the servlet again
		 * within the same request, and any other path is only recorded as destino, so JSPs never
		 * run.
		 */
		private RequestDispatcher despachador(String ruta, HttpServletRequest req, Map<String, String[]> p, Respuesta r) {
			return proxy(RequestDispatcher.class, (m, a) -> {
				if (ruta.startsWith("/ServletAccion")) {
					int q = ruta.indexOf('?');
					if (q > 0) {
						// Query pairs are added to the request's own map, replacing same names.
						// Example: /ServletAccion?ACCION=X&A=b%20c sets ACCION=[X] and A=[b c]; a
						// pair without = gets an empty value.
						for (String par : ruta.substring(q + 1).split("&")) {
							String[] nv = par.split("=", 2);
							p.put(nv[0], new String[] { nv.length > 1 ? java.net.URLDecoder.decode(nv[1], "UTF-8") : "" });
						}
					}
					// a[0] and a[1] are the request and response passed to forward or include.
					servlet.service((javax.servlet.ServletRequest) a[0], (javax.servlet.ServletResponse) a[1]);
				}
				else {
					r.destino = ruta;
				}
				return null;
			});
		}
	}

	/**
	 * The map is fetched once here, so callers check sesiones for the id before calling.
	 */
	private HttpSession sesion(String id) {
		Map<String, Object> atributos = sesiones.get(id);
		// Creation and last-access times are both the moment this proxy was built.
		long creada = System.currentTimeMillis();
		// Holds the proxy so the handler can put the session itself into listener events.
		HttpSession[] yo = new HttpSession[1];
		yo[0] = proxy(HttpSession.class, (m, a) -> {
			switch (m) {
				case "getId": return id;
				case "getAttribute": case "getValue": return atributos.get(a[0]);
				case "setAttribute": case "putValue":
					// A null value removes the attribute, and like removeAttribute it notifies no
					// listener.
					if (a[1] == null) {
						atributos.remove(a[0]);
					}
					else {
						Object antes = atributos.put((String) a[0], a[1]);
						for (HttpSessionListener o : oyentes) {
							if (o instanceof HttpSessionAttributeListener) {
								// A replacement event carries the old value; an addition carries
								// the new one.
								HttpSessionBindingEvent e = new HttpSessionBindingEvent(yo[0], (String) a[0], antes == null ? a[1] : antes);
								if (antes == null) {
									((HttpSessionAttributeListener) o).attributeAdded(e);
								}
								else {
									((HttpSessionAttributeListener) o).attributeReplaced(e);
								}
							}
						}
					}
					return null;
				case "removeAttribute": case "removeValue": atributos.remove(a[0]); return null;
				case "getAttributeNames": return Collections.enumeration(new ArrayList<String>(atributos.keySet()));
				case "invalidate":
					// Listeners run before the map is dropped, so sessionDestroyed can still read
					// attributes; afterwards the Navegador's id no longer matches.
					for (HttpSessionListener o : oyentes) {
						o.sessionDestroyed(new HttpSessionEvent(yo[0]));
					}
					sesiones.remove(id);
					return null;
				case "getCreationTime": case "getLastAccessedTime": return creada;
				case "getMaxInactiveInterval": return 1800;
				case "isNew": return false;
				case "getServletContext": return contexto;
				case "hashCode": return id.hashCode();
				case "equals": return a[0] == yo[0];
				case "toString": return "HttpSession " + id;
				default: return null;
			}
		});
		return yo[0];
	}

	/**
	 * Records everything the servlet sends into the given Respuesta; isCommitted is always false,
	 * so redirects and errors may follow output.
	 */
	private HttpServletResponse respuesta(Respuesta r) {
		return proxy(HttpServletResponse.class, (m, a) -> {
			switch (m) {
				case "sendRedirect": r.redireccion = (String) a[0]; return null;
				case "setContentType": r.tipo = (String) a[0]; return null;
				// A later header with the same name overwrites the earlier one.
				case "setHeader": case "addHeader": r.cabeceras.put((String) a[0], (String) a[1]); return null;
				// Each call returns a new stream, all writing into the same cuerpo buffer.
				case "getOutputStream": return new ServletOutputStream() {
					public void write(int b) {
						r.cuerpo.write(b);
					}
				};
				case "getWriter":
					// One writer per response, created on first use; it auto-flushes only on
					// println, so terminar flushes the rest.
					if (r.escritor == null) {
						r.escritor = new PrintWriter(r.cuerpo, true);
					}
					return r.escritor;
				// URLs come back unchanged, with no session id added.
				case "encodeURL": case "encodeRedirectURL": case "encodeUrl": case "encodeRedirectUrl": return a[0];
				// Only the status code is kept; a message passed to sendError is dropped.
				case "sendError": case "setStatus": r.estado = (Integer) a[0]; return null;
				case "isCommitted": return false;
				case "getCharacterEncoding": return "UTF-8";
				default: return null;
			}
		});
	}

	/** Resultado de una petición. */
	public static class Respuesta {
		/**
		 * Path of the last forward or include outside /ServletAccion; null if there was none.
		 */
		public String destino;
		public String redireccion;
		public String tipo;
		/**
		 * Stays 200 unless setStatus or sendError was called.
		 */
		public int estado = 200;
		public final Map<String, String> cabeceras = new HashMap<String, String>();
		public final ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
		PrintWriter escritor;

		/** Al acabar la petición, lo escrito con getWriter() pasa al cuerpo (como lo vacía el contenedor). */
		void terminar() {
			if (escritor != null) {
				escritor.flush();
			}
		}
		/**
		 * Set by pedir and servicioWeb once the request has finished.
		 */
		public HttpServletRequest peticion;

		/**
		 * The request attribute named Bean; null if none was set, and a ClassCastException if it
		 * has another type.
		 */
		public BeanGenerico bean() {
			return (BeanGenerico) peticion.getAttribute("Bean");
		}
	}

	/**
	 * Lets handlers be lambdas that switch on the method name and may throw checked exceptions.
	 */
	interface Manejador {
		Object manejar(String metodo, Object[] args) throws Exception;
	}

	/**
	 * Handlers see only the method name, so all overloads of a method share one case.
	 */
	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> tipo, Manejador m) {
		return (T) Proxy.newProxyInstance(ContenedorWeb.class.getClassLoader(), new Class[] { tipo }, new InvocationHandler() {
			public Object invoke(Object p, Method metodo, Object[] a) throws Throwable {
				if (metodo.getDeclaringClass() == Object.class && !"equals".equals(metodo.getName()) && !"hashCode".equals(metodo.getName())
						&& !"toString".equals(metodo.getName())) {
					return metodo.invoke(this, a);
				}
				try {
					Object r = m.manejar(metodo.getName(), a);
					// A proxy must not return null for a primitive type, so a null answer becomes
					// false for boolean, the identity hash for hashCode, 0L for long and 0 for the
					// others.
					if (r == null && metodo.getReturnType().isPrimitive() && metodo.getReturnType() != void.class) {
						if (metodo.getReturnType() == boolean.class) {
							return false;
						}
						if ("hashCode".equals(metodo.getName())) {
							return System.identityHashCode(p);
						}
						return metodo.getReturnType() == long.class ? (Object) 0L : (Object) 0;
					}
					if (r == null && "equals".equals(metodo.getName())) {
						return p == a[0];
					}
					// toString falls back to the interface's simple name, such as
					// HttpServletRequest.
					if (r == null && "toString".equals(metodo.getName())) {
						return tipo.getSimpleName();
					}
					return r;
				}
				catch (java.lang.reflect.InvocationTargetException e) {
					// Rethrows the cause so callers see the exception that was actually thrown.
					throw e.getCause();
				}
			}
		});
	}

	/** JNDI del contenedor: nombres planos; los subcontextos prefijan sus nombres. */
	public static class Jndi implements InitialContextFactory {
		/**
		 * The environment is ignored; every InitialContext gets a root context with an empty
		 * prefix over the shared JNDI map.
		 */
		public Context getInitialContext(Hashtable<?, ?> entorno) {
			return contexto("");
		}

		/**
		 * Names are flat keys. A subcontext created as java:comp/env prefixes java:comp/env/ to
		 * its names, so looking up jdbc/FRACC in it reads the key java:comp/env/jdbc/FRACC.
		 */
		static Context contexto(String prefijo) {
			return proxy(Context.class, (m, a) -> {
				// The first argument is concatenated after the prefix as text; with no argument
				// the name is null.
				String nombre = a != null && a.length > 0 && a[0] != null ? prefijo + a[0] : null;
				switch (m) {
					case "lookup": {
						Object o = JNDI.get(nombre);
						if (o == null) {
							// A missing name fails as a JNDI lookup does, rather than returning
							// null.
							throw new NameNotFoundException(nombre);
						}
						return o;
					}
					case "bind": case "rebind": JNDI.put(nombre, a[1]); return null;
					case "unbind": JNDI.remove(nombre); return null;
					case "createSubcontext": {
						Context c = contexto(nombre + "/");
						// The subcontext is bound under its own name, so a lookup of that name
						// returns it.
						JNDI.put(nombre, c);
						return c;
					}
					case "getEnvironment": return new Hashtable<Object, Object>();
					default: return null;
				}
			});
		}
	}
}
