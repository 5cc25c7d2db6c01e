package ip2.comun.informes;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.mail.Session;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Test helper for the reports and JMS: the container the jobs run in. An H2 database in Oracle mode with the
 * schemas of src/main/resources/sql, bound in an in-memory JNDI with the JMS objects of an
 * embedded ActiveMQ broker; the FRACC settings of fracc9-pruebas.properties; an in-process SMTP
 * server (GreenMail) on localhost. Everything is started once per JVM.
 */
public class EntornoPruebas {


	private static javax.sql.DataSource ds;
	private static BrokerService broker;
	private static GreenMail correo;

	public static synchronized javax.sql.DataSource iniciar() throws Exception {
		// the web application of the web framework (its JNDI, DataSource, settings and start-up listener, which starts the schedulers)
		ip2.comun.controlapp.control.ContenedorWeb contenedor = ip2.comun.controlapp.control.ContenedorWeb.arrancar();
		System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ip2.comun.controlapp.control.ContenedorWeb.Jndi.class.getName());
		ServiceLocatorIP2.setInitialContext(new InitialContext());
		if (ds == null) {
			ds = contenedor.dataSource;
			// the channels, processes and report settings of the tests, added to the application's settings
			Properties pruebas = new Properties();
			pruebas.load(EntornoPruebas.class.getClassLoader().getResourceAsStream("fracc9-pruebas.properties"));
			FraccConfigProperties.getFicheroProperties().putAll(pruebas);
		}
		return ds;
	}

	/** Sets an application parameter (table TBPARAMETROS). */
	public static void parametro(String nombre, String valor) throws Exception {
		try (Connection c = iniciar().getConnection(); java.sql.PreparedStatement ps = c.prepareStatement("MERGE INTO TBPARAMETROS (IDPAR, VALPAR) KEY (IDPAR) VALUES (?, ?)")) {
			ps.setString(1, nombre);
			ps.setString(2, valor);
			ps.executeUpdate();
		}
		ip2.comun.config.negocio.ComponenteConfiguracion.refresca();
	}

	/** Adds a user (table USRUSUARIOS). */
	public static void usuario(long id, String login, String nombre) throws Exception {
		sql("MERGE INTO USRUSUARIOS (IDUSU, LOGIN, NOMUSU, MAIL, LOCALE) KEY (IDUSU) VALUES (" + id + ", '" + login + "', '" + nombre + "', '" + login + "@localhost', 'es_ES')");
	}

	private static ip2.comun.planificador.negocio.Planificador planificador;

	/** Starts the FRACC scheduler instance (once) through GestorPlanificador and returns it. */
	public static synchronized ip2.comun.planificador.negocio.Planificador planificador() throws Exception {
		iniciar();
		if (planificador == null) {
			// started by FRACCServletListener when the application started
			planificador = new ip2.comun.planificador.negocio.PlanificadorFactory("FRACC").getPlanificador("FRACC");
		}
		return planificador;
	}

	/** Polls a condition for up to 15 s. */
	public static boolean esperar(java.util.concurrent.Callable<Boolean> condicion) throws Exception {
		long fin = System.currentTimeMillis() + 15000;
		while (!condicion.call()) {
			if (System.currentTimeMillis() > fin)
				return false;
			Thread.sleep(100);
		}
		return true;
	}

	/** Reads one value with a query on the test database. */
	public static Object valor(String consulta) throws Exception {
		try (Connection c = iniciar().getConnection(); java.sql.ResultSet r = c.createStatement().executeQuery(consulta)) {
			return r.next() ? r.getObject(1) : null;
		}
	}

	/** Runs SQL on the test database (test data). */
	public static void sql(String... sentencias) throws Exception {
		try (Connection c = iniciar().getConnection(); Statement s = c.createStatement()) {
			for (String sentencia : sentencias)
				s.execute(sentencia);
		}
	}

	/** Starts the embedded broker and binds its factories and destinations. */
	public static synchronized void iniciarJMS() throws Exception {
		iniciar();
		if (broker == null) {
			java.util.Map<String, Object> jndi = ip2.comun.controlapp.control.ContenedorWeb.JNDI;
			broker = new BrokerService();
			broker.setBrokerName("fracc9");
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.start();
			ActiveMQConnectionFactory f = new ActiveMQConnectionFactory("vm://fracc9?create=false");
			f.setTrustAllPackages(true);
			jndi.put("java:comp/env/jms/FRACCQueueConnectionFactory", f);
			// the container's topic factory is a TopicConnectionFactory only (EmisorJMS routes by the factory's type)
			jndi.put("java:comp/env/jms/FRACCTopicConnectionFactory", java.lang.reflect.Proxy.newProxyInstance(
					EntornoPruebas.class.getClassLoader(), new Class[] {javax.jms.TopicConnectionFactory.class},
					(proxy, m, a) -> { try { return m.invoke(f, a); } catch (java.lang.reflect.InvocationTargetException e) { throw e.getCause(); } }));
			for (String cola : new String[] {"ColaControl", "ColaPruebas", "ColaRespuestas", "ColaProcesosAsincronos"})
				jndi.put("java:comp/env/jms/" + cola, new ActiveMQQueue(cola));
			for (String topic : new String[] {"TopicPruebas", "TopicProcesosAsincronos"})
				jndi.put("java:comp/env/jms/" + topic, new ActiveMQTopic(topic));
		}
	}

	/** Starts the SMTP server on a free localhost port and points JavaMail's default session at it. */
	public static synchronized GreenMail iniciarCorreo() throws Exception {
		if (correo == null) {
			correo = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
			correo.start();
			Properties p = new Properties();
			p.put("mail.smtp.host", "localhost");
			p.put("mail.smtp.port", String.valueOf(correo.getSmtp().getPort()));
			Session.getDefaultInstance(p, null);
		}
		return correo;
	}
}
