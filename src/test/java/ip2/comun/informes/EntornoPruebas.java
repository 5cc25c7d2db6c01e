package ip2.comun.informes;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.utilidades.servicelocator.ServiceLocatorIP2;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.mail.Session;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.h2.jdbcx.JdbcDataSource;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Test helper for issue 9: the container the jobs run in. An H2 database in Oracle mode with the
 * schemas of src/main/resources/sql, bound in an in-memory JNDI with the JMS objects of an
 * embedded ActiveMQ broker; the FRACC settings of fracc9-pruebas.properties; an in-process SMTP
 * server (GreenMail) on localhost. Everything is started once per JVM.
 */
public class EntornoPruebas {

	public static final String URL_BD = "jdbc:h2:mem:fracc9;MODE=Oracle;DB_CLOSE_DELAY=-1";

	private static JdbcDataSource ds;
	private static BrokerService broker;
	private static GreenMail correo;

	public static synchronized JdbcDataSource iniciar() throws Exception {
		if (ds == null) {
			ContextoJNDIMemoria.instalar();
			ServiceLocatorIP2.setInitialContext(new InitialContext());
			ds = new JdbcDataSource();
			ds.setURL(URL_BD);
			try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
				for (String script : new String[] {"sql/informes-tablas.sql", "sql/informes-quartz.sql"})
					org.h2.tools.RunScript.execute(c, new InputStreamReader(EntornoPruebas.class.getClassLoader().getResourceAsStream(script), "UTF-8"));
				s.execute("CREATE TABLE IF NOT EXISTS USRUSUARIOS (IDUSU NUMBER(10) PRIMARY KEY, NOMUSU VARCHAR2(100), LOGIN VARCHAR2(50), MAIL VARCHAR2(100), LOCALE VARCHAR2(10))");
				s.execute("CREATE TABLE IF NOT EXISTS TBPARAMPRUEBAS (CLAVE VARCHAR2(100) PRIMARY KEY, VALOR VARCHAR2(1000))");
			}
			ContextoJNDIMemoria.NOMBRES.put("jdbc/FRACCDS", ds);
			// the container's JTA: its UserTransaction is also the TransactionManager
			ContextoJNDIMemoria.NOMBRES.put("java:comp/UserTransaction", new org.apache.geronimo.transaction.manager.TransactionManagerImpl());
			FraccConfigProperties.getFicheroProperties("fracc9-pruebas.properties");
		}
		FraccConfigProperties.getFicheroProperties("fracc9-pruebas.properties");
		return ds;
	}

	private static ip2.comun.planificador.negocio.Planificador planificador;

	/** Starts the FRACC scheduler instance (once) through GestorPlanificador and returns it. */
	public static synchronized ip2.comun.planificador.negocio.Planificador planificador() throws Exception {
		iniciar();
		if (planificador == null) {
			String resumen = ip2.comun.planificador.negocio.GestorPlanificador.levantarPlanificadores();
			if (!resumen.contains("FRACC"))
				throw new IllegalStateException("FRACC scheduler not started: " + resumen);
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
			broker = new BrokerService();
			broker.setBrokerName("fracc9");
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.start();
			ActiveMQConnectionFactory f = new ActiveMQConnectionFactory("vm://fracc9?create=false");
			f.setTrustAllPackages(true);
			ContextoJNDIMemoria.NOMBRES.put("jms/FRACCQueueFactory", f);
			ContextoJNDIMemoria.NOMBRES.put("jms/FRACCTopicFactory", f);
			for (String cola : new String[] {"ColaControl", "ColaPruebas", "ColaRespuestas", "ColaProcesos"})
				ContextoJNDIMemoria.NOMBRES.put("jms/" + cola, new ActiveMQQueue(cola));
			ContextoJNDIMemoria.NOMBRES.put("jms/TopicPruebas", new ActiveMQTopic("TopicPruebas"));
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
