/*
 * Implements every ListenerNotificacion callback by writing one debug trace entry under the
 * FRACC.NOT code, with the callback's own name and the notification identifier; the callbacks that
 * receive a user also add the user identifier. No callback changes the notification, and the
 * receiver collections and send dates passed in are never read, so registering this listener only
 * adds tracing to the notification life cycle.
 */
package ip2.comun.notificaciones.negocio;

import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;

import java.util.Collection;
import java.util.Date;

/**
 * Listener que registra en la traza de depuración cada evento de una notificación.
 */
public class ListenerNotificacionesFRACC implements ListenerNotificacion {
	
	/**
	 * One trace instance per listener, bound to this class so its entries show this class as their
	 * source.
	 */
	private Traza traza = new Traza(ListenerNotificacionesFRACC.class);

	@Override
	public void seVaAPlanificarNotificacion(Notificacion notif,
			Collection receptores, Date momentoEnvio) {
		// Only the identifier is logged; notif must be non-null, or the call throws
		// NullPointerException before anything is traced.
		traza.debug("FRACC.NOT","seVaAPlanificarNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaPlanificadoNotificacion(Notificacion notif,
			Collection receptoresNoValidos, Date momentoEnvio) {
		// momentoEnvio and the invalid receivers are ignored, so this entry does not record when
		// the send was planned for.
		traza.debug("FRACC.NOT","seHaPlanificadoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seVaAEnviarAvisoDeNotificacion(Notificacion notif,
			Collection receptoresNoValidos) {
		// Traced separately from seHaEnviadoAvisoDeNotificacion, so when both hooks are called the
		// two entries bracket the warning send.
		traza.debug("FRACC.NOT","seVaAEnviarAvisoDeNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaEnviadoAvisoDeNotificacion(Notificacion notif,
			Collection receptoresNoValidos) {
		traza.debug("FRACC.NOT","seHaEnviadoAvisoDeNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seVaAEnviarNotificacion(Notificacion notif,
			Collection receptoresNoValidos) {
		traza.debug("FRACC.NOT","seVaAEnviarNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaEnviadoNotificacion(Notificacion notif,
			Collection receptoresNoValidos) {
		traza.debug("FRACC.NOT","seHaEnviadoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seVaALeerNotificacion(Notificacion notif, Usuario usuario) {
		// usuario must also be non-null, because its identifier is concatenated after the
		// notification's.
		traza.debug("FRACC.NOT","seVaALeerNotificacion()","IdNotif: "+ notif.getIdentificador() + " IdUsu: " + usuario.getIdentificador());
	}

	@Override
	public void seHaLeidoNotificacion(Notificacion notif, Usuario usuario) {
		traza.debug("FRACC.NOT","seHaLeidoNotificacion()","IdNotif: "+ notif.getIdentificador() + " IdUsu: " + usuario.getIdentificador());
	}

	@Override
	public void seHaRechazadoNotificacion(Notificacion notif, Usuario usuario) {
		traza.debug("FRACC.NOT","seHaRechazadoNotificacion()","IdNotif: "+ notif.getIdentificador() + " IdUsu: " + usuario.getIdentificador());
	}

	@Override
	public void seHaAceptadoNotificacion(Notificacion notif, Usuario usuario) {
		traza.debug("FRACC.NOT","seHaAceptadoNotificacion()","IdNotif: "+ notif.getIdentificador() + " IdUsu: " + usuario.getIdentificador());
	}

	@Override
	public void seHaCanceladoNotificacion(Notificacion notif) {
		traza.debug("FRACC.NOT","seHaCanceladoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void haCaducadoNotificacion(Notificacion notif) {
		// Uses the same format as the other single-argument events; only the method name tells
		// expiry apart from cancellation or finishing.
		traza.debug("FRACC.NOT","haCaducadoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void haFinalizadoNotificacion(Notificacion notif) {
		traza.debug("FRACC.NOT","haFinalizadoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaRecibidoIncidenciaNotificacion(Notificacion notif) {
		traza.debug("FRACC.NOT","seHaRecibidoIncidenciaNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaRecibidoEntregaNotificacion(Notificacion notif) {
		traza.debug("FRACC.NOT","seHaRecibidoEntregaNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaRecibidoConfirmacionNotificacion(Notificacion notif) {
		traza.debug("FRACC.NOT","seHaRecibidoConfirmacionNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

	@Override
	public void seHaReenviadoNotificacion(Notificacion notif) {
		// Resends are logged under their own method name, which keeps them distinct from first
		// sends in the trace.
		traza.debug("FRACC.NOT","seHaReenviadoNotificacion()","IdNotif: "+ notif.getIdentificador());
	}

}
