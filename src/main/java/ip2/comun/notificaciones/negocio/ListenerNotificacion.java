package ip2.comun.notificaciones.negocio;

import ip2.comun.seguridad.negocio.Usuario;

import java.util.Collection;
import java.util.Date;

/**
 * Callbacks for the life of a notification. Every method is abstract, so an implementation must
 * define all seventeen, even with empty bodies. The seVaA... hooks are named for the moment before
 * an action, and the seHa... and ha... hooks for the moment after it. The send and planned hooks
 * receive receptoresNoValidos rather than the full list. Only seVaAPlanificarNotificacion takes
 * receptores. The read, accept and reject hooks also carry the Usuario involved.
 */
public interface ListenerNotificacion {
	/**
	 * Provides a hook to indicate that a Notification is going to be planned
	 * and therefore will be sent later.
	 */
	public void seVaAPlanificarNotificacion(Notificacion notif, Collection receptores, Date momentoEnvio);
	/**
	 * Provides a hook to indicate that it has been planned to send a
	 * Notification.
	 */
	public void seHaPlanificadoNotificacion(Notificacion notif, Collection receptoresNoValidos, Date momentoEnvio);
	/**
	 * Provides a hook to indicate that an Aviso is going to be sent due to a
	 * Notificacion.
	 */
	public void seVaAEnviarAvisoDeNotificacion(Notificacion notif, Collection receptoresNoValidos);
	/**
	 * Provides a hook to indicate that an Aviso has been sent due to a
	 * Notificacion.
	 */
	public void seHaEnviadoAvisoDeNotificacion(Notificacion notif, Collection receptoresNoValidos);
	/**
	 * Provides a hook to indicate that a Notificacion is going to be sent.
	 */
	public void seVaAEnviarNotificacion(Notificacion notif, Collection receptoresNoValidos);
	/**
	 * Provides a hook to indicate that a Notificacion has been sent.
	 */
	public void seHaEnviadoNotificacion(Notificacion notif, Collection receptoresNoValidos);
	/**
	 * Provides a hook to indicate that a Notificacion is going to be read by an
	 * Usuario.
	 */
	public void seVaALeerNotificacion(Notificacion notif, Usuario usuario);
	/**
	 * Provides a hook to indicate that a Notificacion has been read by an
	 * Usuario.
	 */
	public void seHaLeidoNotificacion(Notificacion notif, Usuario usuario);
	/**
	 * Provides a hook to indicate that a Notificacion has been rejected by the
	 * Usuario.
	 */
	public void seHaRechazadoNotificacion(Notificacion notif, Usuario usuario);
	/**
	 * Provides a hook to indicate that a Notificacion has been accepted by the
	 * Usuario.
	 */
	public void seHaAceptadoNotificacion(Notificacion notif, Usuario usuario);
	/**
	 * Provides a hook to indicate that a Notificacion has been cancelled.
	 */
	public void seHaCanceladoNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that a Notificacion has been expired.
	 */
	public void haCaducadoNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that a Notificacion has finished.
	 */
	public void haFinalizadoNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that it has been received an incident while
	 * sending a Notificacion.
	 */
	public void seHaRecibidoIncidenciaNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that it has been received a delivery report
	 * for a Notificacion.
	 */
	public void seHaRecibidoEntregaNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that it has been received a confirmation for
	 * the Notificacion being sent.
	 */
	public void seHaRecibidoConfirmacionNotificacion(Notificacion notif);
	/**
	 * Provides a hook to indicate that a Notificacion has been resent.
	 */
	public void seHaReenviadoNotificacion(Notificacion notif);
}
