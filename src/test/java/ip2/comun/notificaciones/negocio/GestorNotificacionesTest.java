package ip2.comun.notificaciones.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.listasdistribucion.negocio.ListasDistribucionNegocio;
import ip2.comun.notificaciones.accesobd.NotificacionAccesoBD;
import ip2.comun.notificaciones.batch.EnvioAvisoCaducidadTarea;
import ip2.comun.notificaciones.batch.NotificacionCaducadaTarea;
import ip2.comun.notificaciones.batch.NotificacionDiferidaTarea;
import ip2.comun.planificador.negocio.DatosTarea;
import ip2.comun.planificador.negocio.DetalleTarea;
import ip2.comun.planificador.negocio.DisparadorSimple;
import ip2.comun.planificador.negocio.Tarea;
import ip2.comun.seguridad.negocio.Usuario;

import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;

/**
 * The notification engine driven by its three batch jobs fired by the FRACC scheduler: a deferred
 * notification sent to a user and a distribution list (with its notice and warning mails), the
 * expiry warning and the expiry itself, all told to the listener the notification names.
 */
public class GestorNotificacionesTest {

	private static GreenMail correo;

	@BeforeClass
	public static void datos() throws Exception {
		correo = EntornoPruebas.iniciarCorreo();
		EntornoPruebas.planificador();
		EntornoPruebas.usuario(11, "ana", "Ana");
		EntornoPruebas.usuario(12, "blas", "Blas");
		EntornoPruebas.usuario(13, "carla", "Carla");
	}

	private static Notificacion nuevaNotificacion(String asunto) throws Exception {
		Notificacion n = new Notificacion(asunto, "detalle " + asunto, "INTERNA", false);
		n.setFechaCaducidad(new Date(System.currentTimeMillis() + 86400000L));
		n.setListener(new ListenerNotificacionPruebas());
		NotificacionAccesoBD dao = new NotificacionAccesoBD();
		dao.insertarNotificacion(n);
		dao.cambiarEstado(n.getIdentificador(), "PLANIFICADA", "");
		// its default notice is stored with it
		assertEquals("AVISO DE NOTIFICACIÓN", dao.getNotificacion(n.getIdentificador()).getAviso().getAsunto());
		// state changes are stamped with SYSDATE (seconds): the next one must come in a later second
		Thread.sleep(1100);
		return n;
	}

	private static void disparar(Class<? extends Tarea> clase, String nombre, DatosTarea datos) throws Exception {
		DetalleTarea detalle = new DetalleTarea(nombre, "NOTIFICACIONES_FRACC", clase);
		detalle.setDatosTarea(datos);
		EntornoPruebas.planificador().planificarTarea(detalle, new DisparadorSimple(nombre, "NOTIFICACIONES_FRACC", new Date()));
	}

	@Test
	public void notificacionDiferidaSeEnviaAvisaYCaduca() throws Exception {
		ListaDistribucion lista = new ListaDistribucion("L9", "Lista de pruebas", "GEN", false, new Usuario(11));
		ArrayList miembros = new ArrayList();
		miembros.add(new Usuario(12));
		miembros.add(new Usuario(13));
		lista.setListaUsuarios(miembros);
		new ListasDistribucionNegocio().guardarLista(lista);

		final Notificacion n = nuevaNotificacion("envio");
		final int id = n.getIdentificador();
		ArrayList receptores = new ArrayList();
		receptores.add(new Usuario(11, "ana", "Ana", "ana@localhost"));
		receptores.add(lista);
		DatosTarea datos = new DatosTarea();
		datos.put("DATO_TAREA_ID_NOTIFICACION", id);
		datos.put("DATO_TAREA_RECEPTORES", receptores);
		datos.put("DATO_TAREA_AVISO", n.getAviso());
		int correosAntes = correo.getReceivedMessages().length;
		disparar(NotificacionDiferidaTarea.class, "diferida" + id, datos);

		final NotificacionAccesoBD dao = new NotificacionAccesoBD();
		assertTrue(EntornoPruebas.esperar(() -> "PROCESADA".equals(dao.getEstadoActual(id).getEstado())));
		assertEquals(3, dao.getUsuariosConNotificacionEnEstado(id, "ENVIADA").size());
		assertEquals(3L, ((Number) EntornoPruebas.valor("SELECT COUNT(*) FROM TBAVISOSUSU WHERE IDAVISO='AVISONOTIF' AND IDUSU IN (11,12,13)")).longValue());
		// the default notice warns each user by mail
		assertTrue(correo.waitForIncomingEmail(10000, correosAntes + 3));
		assertTrue(ListenerNotificacionPruebas.EVENTOS.contains("seVaAEnviar:" + id));
		assertTrue(ListenerNotificacionPruebas.EVENTOS.contains("seHaEnviado:" + id));

		datos = new DatosTarea();
		datos.put("DATO_TAREA_ID_NOTIFICACION", id);
		disparar(EnvioAvisoCaducidadTarea.class, "aviso" + id, datos);
		assertTrue(EntornoPruebas.esperar(() -> ((Number) EntornoPruebas.valor("SELECT SUM(NUMAVISOS) FROM TBNOTFUSU WHERE IDNOTF=" + id)).intValue() == 3));
		assertEquals(3L, ((Number) EntornoPruebas.valor("SELECT COUNT(*) FROM TBAVISOSUSU U, TBAVISOS A WHERE U.IDAVISO=A.IDAVISO AND A.ASUNTOAVISO='Aviso de caducidad: envio'")).longValue());

		Thread.sleep(1100); // per-user states are stamped with SYSDATE (seconds)
		datos = new DatosTarea();
		datos.put("DATO_TAREA_ID_NOTIFICACION", id);
		disparar(NotificacionCaducadaTarea.class, "caducada" + id, datos);
		assertTrue(EntornoPruebas.esperar(() -> dao.getUsuariosConNotificacionEnEstado(id, "CADUCADA").size() == 3));
		assertTrue(EntornoPruebas.esperar(() -> ListenerNotificacionPruebas.EVENTOS.contains("haCaducado:" + id)));
		assertEquals(0, dao.getUsuariosConNotificacionPendiente(id, false).size());
	}

	/** Notifications made within one second get identifiers of their own (201 do not fit in one hundred). */
	@Test
	public void identificadoresDelMismoSegundoNoSeRepiten() {
		java.util.Set<Integer> ids = new java.util.HashSet<Integer>();
		for (int i = 0; i < 201; i++)
			ids.add(Notificacion.getIdentificadorUnico());
		assertEquals(201, ids.size());
	}

	/** A notification whose user moved on from ENVIADA to LEIDA (no answer asked) is finalized. */
	@Test
	public void notificacionLeidaPorTodosEstaFinalizada() throws Exception {
		final Notificacion n = nuevaNotificacion("leida");
		NotificacionAccesoBD dao = new NotificacionAccesoBD();
		dao.asociarNotificacionUsuario(n.getIdentificador(), 11);
		dao.cambiarEstado(n.getIdentificador(), 11, "ENVIADA", "");
		assertFalse(dao.isNotificacionFinalizada(n));
		Thread.sleep(1100); // per-user states are stamped with SYSDATE (seconds)
		dao.cambiarEstado(n.getIdentificador(), 11, "LEIDA", "");
		assertTrue(dao.isNotificacionFinalizada(n));
	}

	/** A deferred notification that is no longer PLANIFICADA is not sent. */
	@Test
	public void notificacionDiferidaCanceladaNoSeEnvia() throws Exception {
		final Notificacion n = nuevaNotificacion("cancelada");
		final int id = n.getIdentificador();
		NotificacionAccesoBD dao = new NotificacionAccesoBD();
		dao.cambiarEstado(id, "CANCELADA", "");
		ArrayList receptores = new ArrayList();
		receptores.add(new Usuario(11, "ana", "Ana", "ana@localhost"));
		DatosTarea datos = new DatosTarea();
		datos.put("DATO_TAREA_ID_NOTIFICACION", id);
		datos.put("DATO_TAREA_RECEPTORES", receptores);
		datos.put("DATO_TAREA_AVISO", n.getAviso());
		disparar(NotificacionDiferidaTarea.class, "diferida" + id, datos);
		assertTrue(EntornoPruebas.esperar(() -> EntornoPruebas.planificador().getDetalleTarea("diferida" + id, "NOTIFICACIONES_FRACC") == null));
		assertEquals("CANCELADA", dao.getEstadoActual(id).getEstado());
		assertEquals(0L, ((Number) EntornoPruebas.valor("SELECT COUNT(*) FROM TBNOTFUSU WHERE IDNOTF=" + id)).longValue());
		assertFalse(ListenerNotificacionPruebas.EVENTOS.contains("seVaAEnviar:" + id));
	}
}
