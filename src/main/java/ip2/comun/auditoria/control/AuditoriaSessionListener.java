/*
 * Forwards HTTP session lifecycle events to Auditor: creation is audited by session id alone, and
 * destruction by id together with the user that HttpSessionUtils reads from the ending session.
 */
package ip2.comun.auditoria.control;

import ip2.comun.auditoria.negocio.Auditor;
import ip2.comun.sesionweb.control.HttpSessionUtils;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Se encarga de auditar los eventos del ciclo de vida de las sesiones Http.
 */
public class AuditoriaSessionListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent sessionEvent) {
		Auditor.auditarCreacionSesion(sessionEvent.getSession().getId());
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent sessionEvent) {
		HttpSession session = sessionEvent.getSession();
		Auditor.auditarDestruccionSesion(HttpSessionUtils.getUsuario(session), session.getId());
	}	
}
