package ip2.comun.controlapp.control;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/** Limpia los tickets de la sesión cuando ésta se destruye */
public class TicketListener
        implements HttpSessionListener {

  public TicketListener() {
  }

  public void sessionCreated(HttpSessionEvent se) {
  }

  public void sessionDestroyed(HttpSessionEvent se) {

       ProcesadorTickets.limpiarTickets(se.getSession().getId());
  }
}
