package ip2.comun.planificador.negocio;

import static org.junit.Assert.*;

import ip2.comun.avisos.batch.AvisosObsoletosTarea;
import ip2.comun.informes.EntornoPruebas;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The FRACC scheduler instance started by GestorPlanificador on the Quartz 1.8 JDBC job store
 * (H2), with real tasks scheduled through Planificador and fired by their triggers.
 */
public class PlanificadorTest {

	private static Planificador planificador;

	@BeforeClass
	public static void levantar() throws Exception {
		planificador = EntornoPruebas.planificador();
		assertFalse(planificador.isParado());
	}

	/** AvisosObsoletosTarea fires from a simple trigger and marks the overdue notice of the user as obsolete. */
	@Test
	public void tareaAvisosObsoletosSeDisparaYMarcaLosAvisosVencidos() throws Exception {
		EntornoPruebas.sql("INSERT INTO TBAVISOS VALUES ('OBS1', 'Vencido', 'd', SYSDATE - 2, SYSDATE - 3, 'Sin comunicación adicional')",
				"INSERT INTO TBAVISOS VALUES ('OBS2', 'Vigente', 'd', SYSDATE + 2, SYSDATE - 3, 'Sin comunicación adicional')",
				"INSERT INTO TBAVISOSUSU (IDAVISO, IDUSU, ESTADO) VALUES ('OBS1', 1, 'No efectuado')",
				"INSERT INTO TBAVISOSUSU (IDAVISO, IDUSU, ESTADO) VALUES ('OBS2', 1, 'No efectuado')");
		DetalleTarea detalle = new DetalleTarea("avisosObsoletos", "PRUEBAS", AvisosObsoletosTarea.class);
		Date primera = planificador.planificarTarea(detalle, new DisparadorSimple("dispAvisos", "PRUEBAS", new Date()));
		assertNotNull(primera);
		assertEquals("Obsoleto", esperarEstado("OBS1"));
		assertEquals("No efectuado", estado("OBS2"));
		// a non-durable job leaves the JDBC job store once its only trigger has fired
		// (Quartz removes it after the job has returned, so wait for that as for the state)
		long fin = System.currentTimeMillis() + 15000;
		while (planificador.getDetalleTarea("avisosObsoletos", "PRUEBAS") != null && System.currentTimeMillis() < fin) {
			Thread.sleep(100);
		}
		assertNull(planificador.getDetalleTarea("avisosObsoletos", "PRUEBAS"));
	}

	/** A trigger listener that vetoes its trigger stops the job from running. */
	@Test
	public void tareaVetadaPorUnListenerNoSeEjecuta() throws Exception {
		EntornoPruebas.sql("INSERT INTO TBAVISOS VALUES ('OBS3', 'Vencido', 'd', SYSDATE - 2, SYSDATE - 3, 'Sin comunicación adicional')",
				"INSERT INTO TBAVISOSUSU (IDAVISO, IDUSU, ESTADO) VALUES ('OBS3', 1, 'No efectuado')");
		final boolean[] vetada = {false};
		ListenerDisparador veto = new ListenerDisparadoresEstandar() {
			public String getNombre() {
				return "vetoPruebas";
			}
			public boolean vetarEjecucionTarea(Disparador disparador, ContextoEjecucionTarea contexto) {
				return vetada[0] |= "dispVetada".equals(disparador.getNombre());
			}
		};
		planificador.addListenerDisparadorGlobal(veto);
		try {
			planificador.planificarTarea(new DetalleTarea("vetada", "PRUEBAS", AvisosObsoletosTarea.class), new DisparadorSimple("dispVetada", "PRUEBAS", new Date()));
			assertTrue(EntornoPruebas.esperar(() -> vetada[0] && planificador.getDetalleTarea("vetada", "PRUEBAS") == null));
			Thread.sleep(500);
			assertEquals("No efectuado", estado("OBS3"));
		} finally {
			planificador.borraListenerDisparadorGlobal(veto);
		}
	}

	private static String esperarEstado(String idAviso) throws Exception {
		long fin = System.currentTimeMillis() + 15000;
		String e = estado(idAviso);
		while ("No efectuado".equals(e) && System.currentTimeMillis() < fin) {
			Thread.sleep(100);
			e = estado(idAviso);
		}
		return e;
	}

	static String estado(String idAviso) throws Exception {
		try (Connection c = EntornoPruebas.iniciar().getConnection();
				ResultSet r = c.createStatement().executeQuery("SELECT ESTADO FROM TBAVISOSUSU WHERE IDAVISO='" + idAviso + "'")) {
			return r.next() ? r.getString(1) : null;
		}
	}
}
