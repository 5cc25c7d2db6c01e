package ip2.comun.consultas;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.visordocumentos.control.VerDocumentosAccionTest;

import javax.naming.Context;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;
import fracc.standin.BaseDatosFracc;
import fracc.standin.TransaccionUsuarioLocal;
import ip2.comun.controlapp.control.ContenedorWeb;

/**
 * Test helper: the FRACC web application of src/main/webapp in Jetty 9.4 with Apache Jasper, as jetty:run serves it
 * (web.xml, JSPs), on a free localhost port; the container's JNDI (what jetty-env.xml binds) is that of the test
 * container, with the H2 DataSource and the UserTransaction. The signature-service stand-in stands behind the host's
 * IDocumentoNegocio, with two documents of the host (p46.txt and p47.txt); the host's IGestionDocumento holds a proposal (p52);
 * the extractions table one finished extraction (9101). Loaded by PaginasJspTest in a class loader of its
 * own, without the servlet 2.5 / JSP 2.1 APIs of the build.
 */
public class ServidorWebPruebas {

	private final Server servidor = new Server();
	private final WebAppContext aplicacion = new WebAppContext("src/main/webapp", "/fracc");
	private final ServidorFirmaStandIn firma = es.cylenia.pruebas.FirmaPruebas.servidor();

	public ServidorWebPruebas() throws Exception {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ContenedorWeb.Jndi.class.getName());
		javax.sql.DataSource ds = BaseDatosFracc.crear("jdbc:h2:mem:fraccpaginas;MODE=Oracle;DB_CLOSE_DELAY=-1");
		ContenedorWeb.JNDI.put("java:comp/env/jdbc/FRACC", ds);
		// an extraction the user asked for, finished
		try (java.sql.Connection con = ds.getConnection(); java.sql.Statement st = con.createStatement()) {
			st.executeUpdate("INSERT INTO TBESTEXTRACCION (ID, NOMEXT, TPEXT, FECSOL, EST, USU) VALUES (9101, 'Paises', 'PAISES10', CURRENT_TIMESTAMP, 'F', 101)");
		}
		ContenedorWeb.JNDI.put("java:comp/UserTransaction", new TransaccionUsuarioLocal());
		// the host's connection data (parameter table) point at the stand-in, with the application token it holds
		try (java.sql.Connection con = ds.getConnection();
				java.sql.PreparedStatement ps = con.prepareStatement("UPDATE TBPARAMETROS SET VALPAR = ? WHERE IDPAR = ?")) {
			String[][] valores = { { es.cylenia.pruebas.FirmaPruebas.SISTEMA, "SISTEMA_SGIFE" }, { firma.getUrlBase(), "URL_SERVICIO_SGIFE" }, { firma.getUrlBase() + "/eni", "URL_SERVICIO_ENI" } };
			for (String[] v : valores) {
				ps.setString(1, v[0]);
				ps.setString(2, v[1]);
				ps.executeUpdate();
			}
		}
		ContenedorWeb.JNDI.put("WS_TOKENSER_SGIFEDEMO", es.cylenia.pruebas.FirmaPruebas.TOKEN);
		for (String id : new String[] { "46", "47" }) {
			VerDocumentosAccionTest.documento("p" + id + ".txt", ("Anexo " + id + " del expediente").getBytes("UTF-8"), null);
		}
		VerDocumentosAccionTest.documento("p52", "<documento><titulo>Obras del puerto</titulo><ejercicio>2024</ejercicio></documento>".getBytes("UTF-8"), null);
		ServerConnector conector = new ServerConnector(servidor);
		conector.setHost("localhost");
		conector.setPort(0);
		servidor.addConnector(conector);
		aplicacion.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration() });
		aplicacion.setParentLoaderPriority(true);
		aplicacion.setThrowUnavailableOnStartupException(true);
		aplicacion.addBean(new Jasper(), true);
		// the caller of INF_DIN 0 and 2 (design and export of a FRACC table): the report bean of the query (TABLA, SALIDA, FILTRO)
		aplicacion.addFilter(new org.eclipse.jetty.servlet.FilterHolder(new javax.servlet.Filter() {
			public void init(javax.servlet.FilterConfig c) { }
			public void destroy() { }
			public void doFilter(javax.servlet.ServletRequest rq, javax.servlet.ServletResponse rs, javax.servlet.FilterChain cadena)
					throws java.io.IOException, javax.servlet.ServletException {
				if ("INF_DIN".equals(rq.getParameter("ACCION")) && ("0".equals(rq.getParameter("ESTADO")) || "2".equals(rq.getParameter("ESTADO")))) {
					try {
						ip2.comun.filtros.control.FiltradorHelper fh = new ip2.comun.filtros.control.FiltradorHelper((javax.servlet.http.HttpServletRequest) rq);
						ip2.comun.informes.negocio.Informe informe = ip2.comun.informes.negocio.Informe.getInformePorDefecto();
						informe.setOrigenDatos(new ip2.comun.informes.accesobd.OrigenDatosMetaEstructura(fh.getConsulta(), fh.getConsultor(), fh.getMetaDatos(), Boolean.FALSE));
						ip2.comun.informes.vista.InformeDinamicoBean bean = new ip2.comun.informes.vista.InformeDinamicoBean(informe);
						bean.setDatosRequest((javax.servlet.http.HttpServletRequest) rq);
						rq.setAttribute("informeDinamicoBean", bean);
					}
					catch (Exception e) {
						throw new javax.servlet.ServletException(e);
					}
				}
				cadena.doFilter(rq, rs);
			}
		}), "/ServletAccion", java.util.EnumSet.of(javax.servlet.DispatcherType.REQUEST));
		servidor.setHandler(aplicacion);
		servidor.start();
	}

	/** Starts Apache Jasper in the application before its servlets, as the container's initializer scan would. */
	private class Jasper extends AbstractLifeCycle implements ServletContextHandler.ServletContainerInitializerCaller {
		@Override
		protected void doStart() throws Exception {
			ClassLoader antes = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(aplicacion.getClassLoader());
			try {
				new JettyJasperInitializer().onStartup(null, aplicacion.getServletContext());
			}
			finally {
				Thread.currentThread().setContextClassLoader(antes);
			}
		}
	}

	public int puerto() {
		return ((ServerConnector) servidor.getConnectors()[0]).getLocalPort();
	}

	/** A value encrypted with the key of the session of that id, as the application does it (its settings are in its database). */
	public String cifrar(String valor, String sesion) {
		ClassLoader antes = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(aplicacion.getClassLoader());
		try {
			return CifradorGestor.encrypt(valor, CifradorGestor.claveSesion(aplicacion.getSessionHandler().getSession(sesion)), false);
		}
		finally {
			Thread.currentThread().setContextClassLoader(antes);
		}
	}

	public void parar() throws Exception {
		servidor.stop();
		firma.parar();
	}
}
