package fracc.standin;

import ip2.comun.controlapp.negocio.INotificacion;

/**
 * Stand-in for the host application's INotificacion named in /config/visordoc.properties (nombreFuncionVuelta),
 * called once a document sent by the viewer has been streamed: the host has nothing to release.
 */
public class NotificacionAplicacion implements INotificacion {

	public void notificar() {
	}
}
