/*
 * Implements every callback of ListenerNotificacion by appending one "label:identifier" string to
 * a single static list, so a test can read back which notification events fired and in what order.
 * The list is a CopyOnWriteArrayList, so callbacks arriving on other threads can append while a
 * test reads it. Nothing in this class clears the list, so entries from earlier tests remain until
 * a test clears it.
 */
package ip2.comun.notificaciones.negocio;

import ip2.comun.seguridad.negocio.Usuario;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test listener: records "hook:idNotificacion" for every event it is told of. */
public class ListenerNotificacionPruebas implements ListenerNotificacion {
	/**
	 * Shared by every instance and every test in the run; compare against it with the identifier
	 * of the notification under test.
	 */
	public static final List<String> EVENTOS = new CopyOnWriteArrayList<String>();
	/**
	 * Only the notification's identifier is kept; recipients, dates and users passed to the
	 * callbacks are dropped. For example, seHaEnviadoNotificacion on a notification with
	 * identifier 42 adds "seHaEnviado:42".
	 */
	private void e(String hook, Notificacion n) { EVENTOS.add(hook + ":" + n.getIdentificador()); }
	public void seVaAPlanificarNotificacion(Notificacion n, Collection r, Date m) { e("seVaAPlanificar", n); }
	public void seHaPlanificadoNotificacion(Notificacion n, Collection r, Date m) { e("seHaPlanificado", n); }
	public void seVaAEnviarAvisoDeNotificacion(Notificacion n, Collection r) { e("seVaAEnviarAviso", n); }
	public void seHaEnviadoAvisoDeNotificacion(Notificacion n, Collection r) { e("seHaEnviadoAviso", n); }
	public void seVaAEnviarNotificacion(Notificacion n, Collection r) { e("seVaAEnviar", n); }
	public void seHaEnviadoNotificacion(Notificacion n, Collection r) { e("seHaEnviado", n); }
	public void seVaALeerNotificacion(Notificacion n, Usuario u) { e("seVaALeer", n); }
	public void seHaLeidoNotificacion(Notificacion n, Usuario u) { e("seHaLeido", n); }
	public void seHaRechazadoNotificacion(Notificacion n, Usuario u) { e("seHaRechazado", n); }
	public void seHaAceptadoNotificacion(Notificacion n, Usuario u) { e("seHaAceptado", n); }
	public void seHaCanceladoNotificacion(Notificacion n) { e("seHaCancelado", n); }
	public void haCaducadoNotificacion(Notificacion n) { e("haCaducado", n); }
	public void haFinalizadoNotificacion(Notificacion n) { e("haFinalizado", n); }
	/**
	 * From here on the labels are short nouns rather than the method names, for example
	 * "entrega:42" for a delivery receipt, so match them exactly.
	 */
	public void seHaRecibidoIncidenciaNotificacion(Notificacion n) { e("incidencia", n); }
	public void seHaRecibidoEntregaNotificacion(Notificacion n) { e("entrega", n); }
	public void seHaRecibidoConfirmacionNotificacion(Notificacion n) { e("confirmacion", n); }
	public void seHaReenviadoNotificacion(Notificacion n) { e("reenviada", n); }
}
