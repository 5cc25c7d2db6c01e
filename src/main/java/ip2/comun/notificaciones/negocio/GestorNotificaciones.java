package ip2.comun.notificaciones.negocio;

import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.avisos.negocio.AvisosNegocio;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.listasdistribucion.negocio.ListasDistribucionNegocio;
import ip2.comun.notificaciones.accesobd.NotificacionAccesoBD;
import ip2.comun.notificaciones.negocio.utilidades.Constantes;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Motor de notificaciones: envía una notificación a sus receptores, avisa
 * de su próxima caducidad y ejecuta la caducidad, informando en cada paso al
 * listener de la notificación.
 */
public class GestorNotificaciones implements Constantes {

	private static final String ESTA_CLASE = GestorNotificaciones.class.getName();

	private Traza traza = new Traza(GestorNotificaciones.class);

	/** Creador de nueva instancia. */
	public GestorNotificaciones() {
	}

	/**
	 * Crea una instancia del listener de notificaciones cuya clase se indica.
	 * 
	 * @param nombreClase nombre cualificado de una clase que implementa ListenerNotificacion
	 * @return una nueva instancia del listener
	 * @throws ExcepcionTecnicaAccesoRecursos si la clase no se puede cargar o instanciar
	 */
	public static ListenerNotificacion instanciarListener(String nombreClase) throws ExcepcionTecnicaAccesoRecursos {
		try {
			Class clase = Thread.currentThread().getContextClassLoader().loadClass(nombreClase);
			return (ListenerNotificacion) clase.getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			String[] atribs = {nombreClase};
			Object[] args = {nombreClase};
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.NOT.TEC.001", atribs, ESTA_CLASE, "instanciarListener()", args, ex,
					"No se pudo instanciar el listener de notificaciones " + nombreClase);
		}
	}

	/**
	 * Envía una notificación ya almacenada a sus receptores: la asocia a cada
	 * usuario (los de las listas de distribución incluidos) en estado ENVIADA,
	 * envía su aviso si lo tiene y deja la notificación en estado PROCESADA.
	 * 
	 * @param notificacion la notificación a enviar
	 * @param receptores usuarios (Usuario o Long) y listas de distribución
	 *        (ListaDistribucion o su identificador)
	 * @throws ExcepcionIP2 si falla el acceso a la base de datos o el envío del aviso
	 */
	public void enviarNotificacion(Notificacion notificacion, Collection receptores) throws ExcepcionIP2 {
		traza.entradaMetodo("FRACC.NOT", "enviarNotificacion()");
		ListenerNotificacion listener = notificacion.getListener();
		Collection receptoresNoValidos = getReceptoresNoValidos(receptores);
		if (listener != null)
			listener.seVaAEnviarNotificacion(notificacion, receptoresNoValidos);

		Collection usuarios = new ListasDistribucionNegocio().getListaUsuarios(receptores);
		NotificacionAccesoBD notificacionesDAO = new NotificacionAccesoBD();
		int idNotificacion = notificacion.getIdentificador();
		for (Iterator it = usuarios.iterator(); it.hasNext();) {
			Usuario usuario = (Usuario) it.next();
			notificacionesDAO.asociarNotificacionUsuario(idNotificacion, usuario.getIdentificador());
			notificacionesDAO.cambiarEstado(idNotificacion, usuario.getIdentificador(), ESTADO_NOTIF_USU_ENVIADA, "");
		}

		Aviso aviso = notificacion.getAviso();
		if (aviso != null && !usuarios.isEmpty()) {
			if (listener != null)
				listener.seVaAEnviarAvisoDeNotificacion(notificacion, receptoresNoValidos);
			new AvisosNegocio().enviarAvisoAUsuarios(aviso, usuarios);
			if (listener != null)
				listener.seHaEnviadoAvisoDeNotificacion(notificacion, receptoresNoValidos);
		}

		notificacionesDAO.cambiarEstado(idNotificacion, ESTADO_NOTIF_PROCESADA, "Notificación enviada a " + usuarios.size() + " usuarios");
		notificacion.setEstadoActual(notificacionesDAO.getEstadoActual(idNotificacion));
		if (listener != null)
			listener.seHaEnviadoNotificacion(notificacion, receptoresNoValidos);
		traza.salidaMetodo("FRACC.NOT", "enviarNotificacion()");
	}

	/**
	 * Envía un aviso de próxima caducidad a los usuarios que aún tienen la
	 * notificación pendiente, y cuenta el aviso para cada uno.
	 * 
	 * @param idNotificacion identificador de la notificación
	 * @throws ExcepcionIP2 si falla el acceso a la base de datos o el envío del aviso
	 */
	public void enviarAvisoCaducidad(int idNotificacion) throws ExcepcionIP2 {
		traza.entradaMetodo("FRACC.NOT", "enviarAvisoCaducidad()");
		NotificacionAccesoBD notificacionesDAO = new NotificacionAccesoBD();
		Notificacion notificacion = notificacionesDAO.getNotificacion(idNotificacion);
		if (notificacion.isProcesoNotificacionCerrado())
			return;
		Collection usuarios = notificacionesDAO.getUsuariosConNotificacionPendiente(idNotificacion, notificacion.isConRespuestaDelUsuario());
		if (usuarios.isEmpty())
			return;

		ListenerNotificacion listener = notificacion.getListener();
		Collection receptoresNoValidos = new ArrayList();
		if (listener != null)
			listener.seVaAEnviarAvisoDeNotificacion(notificacion, receptoresNoValidos);
		Aviso aviso = new Aviso("CAD" + idNotificacion + "_" + System.currentTimeMillis(), "Aviso de caducidad: " + notificacion.getAsunto(),
				"La notificación " + idNotificacion + " caduca el " + notificacion.getFechaCaducidad(),
				notificacion.getFechaCaducidad(), Aviso.SIN_COMUNICACION);
		new AvisosNegocio().enviarAvisoAUsuarios(aviso, usuarios);
		for (Iterator it = usuarios.iterator(); it.hasNext();)
			notificacionesDAO.incrementarNumeroAvisos(idNotificacion, ((Usuario) it.next()).getIdentificador());
		if (listener != null)
			listener.seHaEnviadoAvisoDeNotificacion(notificacion, receptoresNoValidos);
		traza.salidaMetodo("FRACC.NOT", "enviarAvisoCaducidad()");
	}

	/**
	 * Ejecuta la caducidad de una notificación: pasa a CADUCADA para cada
	 * usuario que aún la tiene pendiente e informa al listener.
	 * 
	 * @param idNotificacion identificador de la notificación
	 * @throws ExcepcionIP2 si falla el acceso a la base de datos
	 */
	public void ejecutarCaducidad(int idNotificacion) throws ExcepcionIP2 {
		traza.entradaMetodo("FRACC.NOT", "ejecutarCaducidad()");
		NotificacionAccesoBD notificacionesDAO = new NotificacionAccesoBD();
		Notificacion notificacion = notificacionesDAO.getNotificacion(idNotificacion);
		if (notificacion.isProcesoNotificacionCerrado())
			return;
		Collection usuarios = notificacionesDAO.getUsuariosConNotificacionPendiente(idNotificacion, notificacion.isConRespuestaDelUsuario());
		for (Iterator it = usuarios.iterator(); it.hasNext();)
			notificacionesDAO.cambiarEstado(idNotificacion, ((Usuario) it.next()).getIdentificador(), ESTADO_NOTIF_USU_CADUCADA,
					"Caducada el " + notificacion.getFechaCaducidad());
		if (notificacion.getListener() != null)
			notificacion.getListener().haCaducadoNotificacion(notificacion);
		traza.salidaMetodo("FRACC.NOT", "ejecutarCaducidad()");
	}

	/**
	 * Devuelve los receptores que no son usuarios ni listas de distribución.
	 */
	private Collection getReceptoresNoValidos(Collection receptores) {
		Collection noValidos = new ArrayList();
		for (Iterator it = receptores.iterator(); it.hasNext();) {
			Object receptor = it.next();
			if (!(receptor instanceof Usuario || receptor instanceof Long || receptor instanceof ListaDistribucion || receptor instanceof String))
				noValidos.add(receptor);
		}
		return noValidos;
	}
}
