/*
 * Keeps one shared map of double-submit tickets, keyed by web session ID plus ticket ID, behind
 * static synchronized methods, so all of them lock on the ProcesadorTickets class. A ticket is
 * read through the ID stored in the session attribute AtributoSesionIdentificadorTicketFRACC. Its
 * state is changed, and the ticket is then put back under the same key. TicketListener calls
 * limpiarTickets when a session is destroyed, which drops every ticket of that session.
 */
package ip2.comun.controlapp.control;

import ip2.comun.trazas.negocio.Traza;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Singleton que mantiene la lista de Tickets usados para controlar el doble submit.
 * Cada Ticket se guarda con una clave formada por el ID de la sesión web y el
 * identificador del Ticket.
 **/
public class ProcesadorTickets
    implements Constantes {

  // Singleton
  private static HashMap listaTickets = null;
  /**
   * Built lazily by getInstancia; building it is what creates listaTickets, so each method calls
   * getInstancia before it touches the map.
   */
  private static ProcesadorTickets procesadorTickets = null;

  private ProcesadorTickets() {
    listaTickets = new HashMap();
  }

  private static synchronized ProcesadorTickets getInstancia() {
    if (procesadorTickets == null) {
        procesadorTickets= new ProcesadorTickets();
    }
    return procesadorTickets;
  }

  /*
   * Obtiene el Ticket cuyo identificador está almacenado en la sesión web.
   * Devuelve null si no hay sesión o el Ticket no está en la lista.
   */
  protected static synchronized Ticket getTicket(HttpServletRequest request) {

      // Stays null when there is no session or when the computed key is not in the map.
      Ticket ticket = null;
      String idTicket = null;

      if (request.getSession(false) != null) {
          idTicket =
              (String)request.
                getSession(false).
                  getAttribute("AtributoSesionIdentificadorTicketFRACC");

          // Ensures listaTickets exists before the lookup below.
          getInstancia();
          // If the session attribute is missing, idTicket is null and StringBuffer appends "null",
          // giving a key such as "S1-null" that is normally absent, so null is returned.
          ticket =
              (Ticket)listaTickets.
                  get(getIdentificadorUnico(request.getSession(false).getId(),
                                            idTicket));

      }

      return ticket;
  }

  /**
   * Actualiza la acción y estado en el objeto Ticket con los parámetros de la petición.
   */
  protected static synchronized void addAccionEstadoTicket
                                               (HttpServletRequest request) {
      getInstancia();
      Ticket ticket = getTicket(request);
      if (ticket == null) {
          return;
      }
      String estadoAccion = request.getParameter("ESTADO");
      String accion = request.getParameter("ACCION");

      if (estadoAccion != null) {
          // A non-numeric ESTADO such as "abc" makes the Integer constructor throw
          // NumberFormatException.
          ticket.setEstadoAccion(new Integer(estadoAccion).intValue());
      }

      if (accion != null) {
          ticket.setAccion(accion);
      }

      getInstancia();
      addTicket(ticket, request);
  }

  protected static synchronized void addTicket(Ticket ticket,
                                              HttpServletRequest request) {

    getInstancia();
    // Requires an existing session, because getSession(false) is dereferenced directly.
    addTicket(ticket, request.getSession(false).getId());
  }

  protected static synchronized void addTicket(Ticket ticket,
                                              String idSesion) {

    getInstancia();
    listaTickets .
          put(getIdentificadorUnico(idSesion,
                                    ticket.getIdentificador()),
                                    ticket);
  }

  /**
  *Devuelve true si existe el Ticket de la petición, la petición trae el
  *parámetro ACCION, el Ticket está en la lista y su estado es 0 ó 2.
  */
  public static synchronized boolean isTicketHabilitado(HttpServletRequest request) {

      getInstancia();
      Ticket ticket = getTicket(request);
      String estadoPeticion;
      String accionPeticion;

      if ( ticket == null ) {
          Traza.warn("FRACC.", ProcesadorTickets.class, "isTicketHabilitado()",
                  "Se está intentando controlar el doble submit pero no existe ticket activo en esta petición. " +
                  "Verificar que se incluyó el tag en la JSP que se quiere controlar y que no se ha reseteado el ticket erróneamente.");
      }

      estadoPeticion = request.getParameter("ESTADO");
      accionPeticion = request.getParameter("ACCION");

      estadoPeticion = estadoPeticion == null ? "0" : estadoPeticion;

      // ESTADO_RESETEADO and ESTADO_DESHABILITADO are 0 and 2, the same values as ESTADO_ACTIVADO
      // and ESTADO_DESBLOQUEADO. A ticket set to ESTADO_BLOQUEADO (1) by deshabilitarTicket
      // returns false. After resetearTicket it holds 2 and returns true again.
      return (ticket != null) &&
              (accionPeticion != null) &&
              isTicketEnLista(ticket, request.getSession(false).getId()) &&
              (ticket.getEstadoTicket() == Ticket.ESTADO_RESETEADO ||
              ticket.getEstadoTicket() == Ticket.ESTADO_DESHABILITADO);
  }

  protected static synchronized boolean isPrimeraPeticionTicket(HttpServletRequest request) {

      getInstancia();
      Ticket ticket = getTicket(request);
      request.getParameter("ESTADO");
      String accionPeticion = request.getParameter("ACCION");

      // Also requires that no action has been recorded yet. resetearTicket clears the action, so a
      // reset ticket counts as a first request again.
      return (ticket != null) &&
              (accionPeticion != null) &&
              (ticket.getAccion() == null) &&
              (ticket.getEstadoTicket() == Ticket.ESTADO_DESHABILITADO ||
              ticket.getEstadoTicket() == Ticket.ESTADO_RESETEADO);
  }

  protected static synchronized void limpiarTickets(String idSesion) {

  getInstancia();
  Map listaTemporal = Collections.synchronizedMap(listaTickets);
  String clave = null;

    synchronized (listaTemporal) {
      Iterator it = listaTemporal.keySet().iterator();
      while (it.hasNext()) {
        clave = (String)it.next();
        // For session "S1", keys starting with "S1-" are removed, such as "S1-T9". Removal goes
        // through the iterator, so the loop can continue over the remaining keys.
        if (clave.startsWith(new StringBuffer(idSesion).append("-").toString())) {
              it.remove();
        }
      }
    }
  }

  public static synchronized void deshabilitarTicket(HttpServletRequest request) {

      Ticket ticket = getTicket(request);

      if (ticket != null) {
          // Value 1, which makes both isTicketHabilitado and isPrimeraPeticionTicket return false
          // for this ticket.
          ticket.setEstadoTicket(Ticket.ESTADO_BLOQUEADO);
          getInstancia();
          addTicket(ticket, request.getSession(false).getId());
      }

  }

  public static synchronized void resetearTicket(HttpServletRequest request) {

      Ticket ticket = getTicket(request);

      if (ticket != null) {
          // The state, the action and estadoAccion are cleared together. The state becomes value 2
          // and estadoAccion becomes Integer.MIN_VALUE, so the next request with ACCION is
          // accepted.
          ticket.setEstadoTicket(Ticket.ESTADO_DESBLOQUEADO);
          ticket.setAccion(null);
          ticket.setEstadoAccion(Integer.MIN_VALUE);
          getInstancia();
          addTicket(ticket, request.getSession(false).getId());
      }

  }

  private static synchronized String getIdentificadorUnico(String idSesion,
                                            String idTicket) {

    String identificador;

    // For session "S1" and ticket "T9" the key is "S1-T9". limpiarTickets relies on this "-"
    // separator to match a session's keys by prefix.
    identificador = new StringBuffer(idSesion).
                                    append("-").
                                    append(idTicket).
                                    toString();

    return identificador;
  }

  private static synchronized boolean isTicketEnLista(Ticket ticket,
                                                      String idSesion) {

    // Checks membership under the current session's ID, so a ticket registered under another
    // session does not match.
    return ( ticket != null ?
            getInstancia().listaTickets .
                    containsKey(getIdentificadorUnico(idSesion,
                                                 ticket.getIdentificador()))
           :
            false );
  }

  private HashMap getListaTickets() {
    return listaTickets;
  }
}
