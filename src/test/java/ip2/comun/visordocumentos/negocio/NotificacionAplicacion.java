package ip2.comun.visordocumentos.negocio;

import ip2.comun.controlapp.negocio.INotificacion;

/** The host application's INotificacion named in /config/visordoc.properties (nombreFuncionVuelta). */
public class NotificacionAplicacion implements INotificacion {

	public void notificar() {
	}
}
