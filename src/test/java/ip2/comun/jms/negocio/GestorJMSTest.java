package ip2.comun.jms.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JMS through the embedded ActiveMQ broker bound in JNDI: send, browse and receive on a queue,
 * read-and-dispatch to the channel's action, topic listening with dispatch and the control
 * message, and the error reply of a failing action.
 */
public class GestorJMSTest {

	@BeforeClass
	public static void broker() throws Exception {
		EntornoPruebas.iniciarJMS();
	}

	@Test
	public void colaEnviarExaminarRecibirYDespachar() throws Exception {
		EmisorJMS emisor = GestorJMS.crearEmisor("ColaPruebas");
		String id = emisor.enviarMensaje("primero", "ID-1");
		assertEquals("ID-1", id);
		emisor.enviarMensaje(new MensajeJMS("segundo"));
		ReceptorJMS receptor = GestorJMS.crearReceptor("ColaPruebas");
		assertEquals(Integer.valueOf(2), receptor.numMensajesEnCola());
		assertEquals(2, receptor.getMensajesEnColaSinExtraccion().size());
		Object[] mensaje = receptor.obtenerMensaje();
		assertEquals("ID-1", mensaje[0]);
		assertEquals("primero", mensaje[1] instanceof MensajeJMS ? ((MensajeJMS) mensaje[1]).getMensaje() : mensaje[1]);
		// the second message is read and handed to the action configured for the queue
		AccionJMSPruebas.RECIBIDOS.clear();
		assertTrue(GestorJMS.leerMensaje("ColaPruebas"));
		assertEquals("segundo", AccionJMSPruebas.RECIBIDOS.poll(5, TimeUnit.SECONDS));
		assertFalse(GestorJMS.leerMensaje("ColaPruebas"));
		assertFalse(receptor.hayMensajesEnCola());
	}

	@Test
	public void topicEscuchadoDespachaAlaAccionDelCanal() throws Exception {
		GestorJMS.iniciarEscuchaTopic("TopicPruebas");
		AccionJMSPruebas.RECIBIDOS.clear();
		GestorJMS.crearEmisor("TopicPruebas").enviarMensaje(new MensajeJMS("al topic"));
		assertEquals("al topic", AccionJMSPruebas.RECIBIDOS.poll(10, TimeUnit.SECONDS));
		// each emitter keeps its own channels: a queue send after a topic emitter with a reply queue goes to the queue
		GestorJMS.crearEmisor("TopicPruebas", "ColaRespuestas");
		GestorJMS.crearEmisor("ColaPruebas").enviarMensaje("a la cola", "ID-2");
		assertEquals("ID-2", GestorJMS.crearReceptor("ColaPruebas").obtenerMensaje()[0]);
	}

	/** The topic check waits for the listener's control reply, outside the caller's transaction (suspended and resumed). */
	@Test
	public void topicEscuchadoRespondeAlMensajeDeControl() throws Exception {
		GestorJMS.iniciarEscuchaTopic("TopicPruebas");
		javax.transaction.UserTransaction tx = (javax.transaction.UserTransaction) ip2.comun.controlapp.control.ContenedorWeb.JNDI.get("java:comp/UserTransaction");
		tx.begin();
		try {
			assertTrue(GestorJMS.isCanalEscuchando("TopicPruebas", GestorJMS.COMPROBACION_INICILIZACION_TOPICS));
			assertEquals(javax.transaction.Status.STATUS_ACTIVE, tx.getStatus());
		} finally {
			tx.rollback();
		}
	}

	/** The all-services check sends the control message without waiting: the sent id counts as the answer. */
	@Test
	public void comprobacionConTodosLosServiciosDaPorEscuchadoElCanal() throws Exception {
		assertTrue(GestorJMS.isCanalEscuchando("TopicPruebas"));
	}

	/** A failing action gets its error sent to the action's reply channel, as the FRACC technical exception; the receiver raises it. */
	@Test
	public void accionQueFallaEnviaElErrorAlCanalDeRespuesta() throws Exception {
		GestorJMS.iniciarEscuchaTopic("TopicPruebas");
		GestorJMS.crearEmisor("TopicPruebas").enviarMensaje("fallo", "ID-FALLO");
		ReceptorJMS respuestas = GestorJMS.crearReceptor("ColaRespuestas");
		assertTrue(EntornoPruebas.esperar(() -> respuestas.hayMensajesEnCola()));
		try {
			respuestas.obtenerMensaje();
			fail("the error reply must be raised");
		} catch (ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS e) {
			String error = String.valueOf(e.getDatoAdicional("MENSAJE_ERROR_JMS"));
			assertTrue(error, error.contains("FRACC.JMS.TEC.015"));
		}
	}

	/** A MensajeJMS whose reply does not come in time reaches the caller as the FRACC technical exception, not as an empty list. */
	@Test
	public void mensajeSinRespuestaATiempoLanzaLaExcepcion() throws Exception {
		try {
			GestorJMS.crearEmisor("TopicPruebas", "ColaRespuestas").enviarMensajeConRespuesta(new MensajeJMS("sin respuesta"), 1);
			fail("the timeout must be raised");
		} catch (ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS e) {
			assertEquals("FRACC.JMS.TEC.009", e.getMensaje().getCodigo());
		}
	}

	/** At the application's stop the topic listeners are closed: a message published afterwards reaches no action. */
	@Test
	public void paradaDeLaAplicacionCierraLaEscuchaDeLosTopics() throws Exception {
		GestorJMS.iniciarEscuchaTopic("TopicPruebas");
		new ip2.comun.controlapp.control.FRACCServletListener().contextDestroyed(new javax.servlet.ServletContextEvent((javax.servlet.ServletContext)
				java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { javax.servlet.ServletContext.class }, (p, m, a) -> null)));
		AccionJMSPruebas.RECIBIDOS.clear();
		GestorJMS.crearEmisor("TopicPruebas").enviarMensaje(new MensajeJMS("tras la parada"));
		assertNull(AccionJMSPruebas.RECIBIDOS.poll(2, TimeUnit.SECONDS));
	}

	/** Each receiver reads its own queue, also after a receiver of another queue is made. */
	@Test
	public void cadaReceptorLeeSuCola() throws Exception {
		ReceptorJMS pruebas = GestorJMS.crearReceptor("ColaPruebas");
		GestorJMS.crearReceptor("ColaControl");
		GestorJMS.crearEmisor("ColaPruebas").enviarMensaje("propio", "ID-PROPIO");
		assertEquals("ID-PROPIO", pruebas.obtenerMensaje()[0]);
	}

	/** A requester waiting on the shared reply queue takes its own reply and leaves there the reply for another request. */
	@Test
	public void respuestaAjenaSigueEnLaColaDeRespuestas() throws Exception {
		GestorJMS.iniciarEscuchaTopic("TopicPruebas");
		GestorJMS.crearEmisor("ColaRespuestas").enviarMensaje("ajena", "ID-AJENA");
		try {
			GestorJMS.crearEmisor("TopicPruebas", "ColaRespuestas").enviarMensajeConRespuesta("fallo", 5);
			fail("the error reply must be raised");
		} catch (ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS e) {
			assertNotNull(e.getDatoAdicional("MENSAJE_ERROR_JMS"));
		}
		ReceptorJMS respuestas = GestorJMS.crearReceptor("ColaRespuestas");
		boolean sigue = false;
		for (MensajeJMS m : respuestas.getMensajesEnColaSinExtraccion())
			sigue |= "ID-AJENA".equals(m.getIdentificador());
		while (respuestas.hayMensajesEnCola())
			try { respuestas.obtenerMensaje(); } catch (ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS e) { }
		assertTrue(sigue);
	}

	/** The object of jetty-env.xml whose element starts with the text given, built as Jetty builds it. */
	private static Object deJettyEnv(String inicio) throws Exception {
		String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/webapp/WEB-INF/jetty-env.xml")), "UTF-8");
		int desde = xml.indexOf(inicio);
		int hasta = desde, abiertos = 0;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(/?)New\\b").matcher(xml);
		while (m.find(hasta) && (abiertos += m.group(1).isEmpty() ? 1 : -1) > 0) {
			hasta = m.end();
		}
		java.util.List<Object> objetos = new java.util.ArrayList<Object>();
		new org.eclipse.jetty.xml.XmlConfiguration("<Configure class=\"java.util.ArrayList\"><Call name=\"add\"><Arg>"
				+ xml.substring(desde, xml.indexOf("</New>", m.start()) + 6) + "</Arg></Call></Configure>").configure(objetos);
		return objetos.get(0);
	}

	/**
	 * Under jetty:run (jetty-env.xml) the broker outlives each connection: two MensajeJMS sent one connection after the other
	 * are both browsed and received, through the factory Jetty's JNDI builds from the Reference bound.
	 */
	@Test
	public void colaDelContenedorGuardaLosMensajesEntreEnvios() throws Exception {
		org.apache.activemq.broker.BrokerService broker = (org.apache.activemq.broker.BrokerService) deJettyEnv("<New id=\"fraccBrokerJMS\"");
		try {
			javax.jms.QueueConnectionFactory factoria = (javax.jms.QueueConnectionFactory) javax.naming.spi.NamingManager.getObjectInstance(
					deJettyEnv("<New class=\"javax.naming.Reference\""), null, null, null);
			for (String texto : new String[] { "uno", "dos" }) {
				javax.jms.QueueConnection con = factoria.createQueueConnection();
				javax.jms.QueueSession sesion = con.createQueueSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
				sesion.createSender(sesion.createQueue("ColaControl")).send(sesion.createObjectMessage(new MensajeJMS(texto)));
				con.close();
			}
			javax.jms.QueueConnection con = factoria.createQueueConnection();
			con.start();
			javax.jms.QueueSession sesion = con.createQueueSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
			java.util.Enumeration<?> examinados = sesion.createBrowser(sesion.createQueue("ColaControl")).getEnumeration();
			for (String texto : new String[] { "uno", "dos" }) {
				assertEquals(texto, ((MensajeJMS) ((javax.jms.ObjectMessage) examinados.nextElement()).getObject()).getMensaje());
			}
			javax.jms.QueueReceiver receptor = sesion.createReceiver(sesion.createQueue("ColaControl"));
			for (String texto : new String[] { "uno", "dos" }) {
				assertEquals(texto, ((MensajeJMS) ((javax.jms.ObjectMessage) receptor.receive(5000)).getObject()).getMensaje());
			}
			con.close();
		} finally {
			broker.stop();
		}
	}
}
