package ip2.comun.controlapp.control;

import javax.servlet.http.HttpServletRequest;

/**
 * Se encarga de implementar las funciones básicas que permitirán a los objetos
 * cliente hacer uso del control de submits múltiples.
 */
public class ControladorSubmits
{
    /**
     * Indica si está activado el control de submits múltiples
     * @param req Información de la petición Web
     * @return true si está activado, false si está desactivado.
     */
    public static boolean isActivadoControlDobleSubmit (HttpServletRequest req)
    {
        // Each method here delegates to ProcesadorTickets, so the control state lives wherever
        // that class keeps the ticket.
        return ProcesadorTickets.isTicketHabilitado(req);
    }
    
    /**
     * Bloquea los submits
     * @param req Información de la petición Web
     */
    public static void bloquearSubmits(HttpServletRequest req)
    {
        ProcesadorTickets.deshabilitarTicket(req);
    }
    
    /**
     * Desbloquea los submits
     * @param req Información de la petición Web
     */
    public static void desbloquearSubmits(HttpServletRequest req)
    {
        // Unblocking resets the ticket, the counterpart of the disable done in bloquearSubmits.
        ProcesadorTickets.resetearTicket(req);
    }
}
