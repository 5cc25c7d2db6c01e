/*
 * Orders EstadoNotificacion objects by their state-change date, so an ascending sort puts the
 * earliest change first.
 */
package ip2.comun.notificaciones.negocio;

import java.util.Comparator;

public class ComparadorEstados implements Comparator {
	/**
	 * Implements Comparator.<br>
	 * Used to compare the dates of two EstadoNotificacion objects.
	 */
	@Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments must be EstadoNotificacion with non-null dates; equal dates pass both
        // tests and give 0.
        EstadoNotificacion estadoNotif1 = (EstadoNotificacion)obj1;
        EstadoNotificacion estadoNotif2 = (EstadoNotificacion)obj2;
        if (estadoNotif1.getFechaCambioEstado().before(estadoNotif2.getFechaCambioEstado()))
            return -1;
        if (estadoNotif1.getFechaCambioEstado().after(estadoNotif2.getFechaCambioEstado()))
            return 1;
        return 0;
    }	
}
