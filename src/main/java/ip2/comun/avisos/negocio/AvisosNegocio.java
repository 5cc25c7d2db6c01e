package ip2.comun.avisos.negocio;

import ip2.comun.avisos.accesobd.AvisosAccesoBD;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.correo.negocio.GestorCorreo;
import ip2.comun.correo.negocio.MensajeCorreo;
import ip2.comun.correo.negocio.ServidorCorreo;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaCorreo;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.listasdistribucion.accesobd.ListasDistribucionAccesoBD;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.listasdistribucion.negocio.ListasDistribucionNegocio;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Implementa las operaciones que se pueden hacer sobre un aviso.
 */
public class AvisosNegocio {
    
    /**
     * Used only to log the warning when the web-service priority is requested.
     */
    private Traza traza = new Traza(AvisosNegocio.class);

	/** Nombre de esta clase. */
	private static final String ESTA_CLASE = AvisosNegocio.class.getName();
	
	/** Nombre la clave del parámetro que contendrá el servidor de correo para notificar los avisos en la base de datos. */
	private static final String PARAMBD_SERVIDOR_CORREO_AVISOS = "SERVER_CORREO_AVISOS";
	
	/** Nombre del parámetro en la base de datos que contiene el nombre de la aplicación. */
	private static final String PARAMBD_NOMBRE_APLICACION = "APLICACION";
	
	/** Forma de obtener el email de un usuario consultando el servicio web de correo electrónico de los proporcionados por explotación. */
	private static int PRIORIDAD_OBTENCION_EMAIL_SERVICIO_WEB = 0;
	
	/** Forma de obtener el email de un usuario consultando la base de datos (tabla de usuarios). */
	private static int PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS = 1;


	/**
	 * Envia un aviso a todos los usuarios que se encuentren en una lista
	 * de distribución.
	 * Crea un registro en aviso_a_usuario por cada uno de los usuarios
     * en la lista de distribución (y registro en historialaviso por cada uno).
     * También notifica, al usuario, la creación del aviso por correo electrónico.
	 * @param aviso		Aviso a crear y enviar. Debe ser distinto de null. 
	 * 					No se realizará una copia al enviarse a cada usuario.
	 * @param idLista	Identificador de la lista de distribución a la que se quiere enviar.
     * @return      Colección de todos los usuarios que han recibido el aviso.
     * @throws ExcepcionFuncional		Ocurre algún error al enviar el aviso a alguno de los usuarios de la lista.
	 */
	public Collection enviarAvisoAListaDistribucion(Aviso aviso, String idLista)
	throws ExcepcionFuncional
	{
		try {

			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			ListaDistribucion lista =  listasDistBD.getListaDistribucion(idLista);
			if (lista == null) {
				String atribs[] = {idLista};
				Object[] args = {aviso, idLista};
				throw new ExcepcionFuncional("FRACC.LDI.TEC.002", atribs, ESTA_CLASE,
						"enviarAvisoAListaDistribucion()", args, "");
			}

			// An ExcepcionFuncional from enviarAvisoAUsuarios passes through unchanged. Only the
			// technical exceptions are wrapped below.
			return enviarAvisoAUsuarios(aviso, lista.getListaUsuarios());

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {aviso, idLista};
            // Each technical failure becomes an ExcepcionFuncional with code FRACC.AVI.FUN.000,
            // the method name and the arguments as context. Only the message text tells the three
            // causes apart.
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {aviso, idLista};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {aviso, idLista};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}


	/**
	 * Envia un aviso a todos los usuarios que se encuentren en una lista
	 * de distribución.
	 * Crea un registro en aviso_a_usuario por cada uno de los usuarios
     * en la lista de distribución (y registro en historialaviso por cada uno).
     * También notifica, al usuario, la creación del aviso por correo electrónico.
	 * @param idAviso	Identificador del aviso a enviar.
	 * @param idLista	Identificador de la lista de distribución a la que se quiere enviar.
     * @return      Colección de todos los usuarios que han recibido el aviso.
     * @throws ExcepcionFuncional		Ocurre algún error al enviar el aviso a alguno de los usuarios de la lista.
	 */
	public Collection enviarAvisoAListaDistribucion(String idAviso, String idLista)
	throws ExcepcionFuncional
	{
		try {

			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			ListaDistribucion lista =  listasDistBD.getListaDistribucion(idLista);
			if (lista == null) {
				String atribs[] = {idLista};
				Object[] args = {idAviso, idLista};
				throw new ExcepcionFuncional("FRACC.LDI.TEC.002", atribs, ESTA_CLASE,
						"enviarAvisoAListaDistribucion()", args, "");
			}

			// Delegates to the id overload, which loads the aviso first and throws if it does not
			// exist.
			return enviarAvisoAUsuarios(idAviso, lista.getListaUsuarios());

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {idAviso, idLista};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {idAviso, idLista};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {idAviso, idLista};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAListaDistribucion()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}

	
	/**
	 * Crea un registro en aviso_a_usuario por cada usuario que se proporcione.
     * También notifica, al usuario, la creación del aviso por correo electrónico.
	 * @param idAviso	Identificador del aviso a enviar.
     * @param usuarios	Lista de objetos <code>Long</code> o <code>Usuario</code>
     * 					que contiene los identificadores de usuario al que se enviará el aviso.
     * @return      Colección de todos los usuarios que han recibido el aviso.
     * @throws ExcepcionFuncional		Ocurre algún error al enviar el aviso a alguno de los usuarios,
     * 									o el aviso no existe.
	 */
	public Collection enviarAvisoAUsuarios(String idAviso, Collection usuarios)
	throws ExcepcionFuncional {

		try {

            AvisosAccesoBD avisosBD = new AvisosAccesoBD();
            Aviso aviso = avisosBD.getAviso(idAviso);
 
            // A missing aviso is a functional error here, with code FRACC.AVI.TEC.000 and the id
            // as message attribute. getAviso, by contrast, returns null for the same case.
            if (aviso == null){
            	String atribs[] = {idAviso};
                Object[] args = {idAviso, usuarios};
                throw new ExcepcionFuncional("FRACC.AVI.TEC.000", atribs, ESTA_CLASE,
                        "enviarAvisoAUsuarios()", args,
                        "El aviso que se quiso enviar no existe en la base de datos.");
            }else{
    			// Delegates to the Aviso overload, which creates the avisos and sends the mails.
    			return enviarAvisoAUsuarios(aviso, usuarios);
            }

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {idAviso, usuarios};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {idAviso, usuarios};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {idAviso, usuarios};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}

	
	/**
	 * Crea un registro en aviso_a_usuario por cada usuario que se proporcione.
     * También notifica, al usuario, la creación del aviso por correo electrónico.
	 * @param aviso		Aviso a crear y enviar. Debe ser distinto de null. 
	 * 					No se realizará una copia al enviarse a cada usuario.
     * @param usuarios	Lista de objetos <code>Long</code> o <code>Usuario</code>
     * 					que contiene los identificadores de usuario al que se enviará el aviso.
     * @return      Colección de todos los usuarios que han recibido el aviso.
     * @throws ExcepcionFuncional		Ocurre algún error al enviar el aviso a alguno de los usuarios.
	 */
	public Collection enviarAvisoAUsuarios(Aviso aviso, Collection usuarios) throws ExcepcionFuncional {

		Collection usuariosAvisados = null;
		// Declared outside the try so the mail handler can name the user being notified when
		// sending failed.
		Usuario usuario=null;
		
		try {
            //Se crea el aviso para todos los usuarios
			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
            // The avisos are stored for every user before any mail is sent. A mail failure further
            // down therefore leaves all avisos created, which is what the ExcepcionTecnicaCorreo
            // handler below reports.
            usuariosAvisados = avisosBD.crearAvisoAUsuarios(aviso, usuarios);

            //Se notifican, si es oportuno, todos los avisos por correo electrónico.
			if (aviso.getTipoComunicacion() != 0){
				// A tipo de comunicación of 0 skips the whole mail loop. Any other value sends one
				// mail per notified user, and the first mail that fails ends the loop, so the
				// users after it get no mail.
				Iterator it = usuariosAvisados.iterator();
				while (it.hasNext()) {
					Object objUsuario =  it.next();
					// crearAvisoAUsuarios may hand back either Long ids or whole Usuario objects.
					// Each id is resolved with its own UsuariosAccesoBD lookup, and a Usuario is
					// used as it is.
					if (objUsuario instanceof Long){
	                    //Obtiene la información del usuario que se está procesando
						UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
						usuario = usuariosDAO.getUsuario(((Long)objUsuario).longValue());
					}else if (objUsuario instanceof Usuario){
						usuario = (Usuario)objUsuario;
					}
                    //Se notifica el aviso al usuario
					enviarComunicacionAUsuario(usuario, PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS, aviso);
				}
			}

			return usuariosAvisados;

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {aviso, usuarios};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {aviso, usuarios};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {aviso, usuarios};
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }catch (ExcepcionTecnicaCorreo et) {
        	Object[] args = {aviso, usuarios};
        	// usuario is still null if the failure comes before any element has been resolved to a
        	// Usuario, hence the placeholder name.
        	String nomUsuario = (usuario==null) ? "<desconocido>" : usuario.getNombre(); 
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.001", ESTA_CLASE,
                     "enviarAvisoAUsuarios()", args, et, 
                     "Se produjo un problema al enviar el correos de notificación de aviso al " +
                     "usuario " + nomUsuario + ". Todos los avisos han sido generados pero no todos " +
                     "los correos fueron enviados.");
        }
	}


	/**
	 * Envia un aviso a una lista de destinatarios. Crea un registro en aviso_a_usuario 
	 * por cada uno de las usuarios que se haya seleccionado para recibir el mensaje.
     * También notifica, al usuario, la creación del aviso por correo electrónico.
	 * @param aviso			Aviso a crear y enviar. Debe ser distinto de null. 
	 * 						No se realizará una copia al enviarse a cada usuario.
     * @param destinatarios	Colección de destinatarios a partir de la cual se
     * 						obtienen los usuarios para los que se generará el aviso.
     * @return      Colección de todos los usuarios que han recibido el aviso.
     * @throws ExcepcionFuncional		Ocurre algún error al enviar el aviso a alguno de los usuarios.
	 */
	public Collection enviarAvisoADestinatarios(Aviso aviso, Collection destinatarios) throws ExcepcionFuncional {

		// Null arguments are rejected with the unchecked IllegalArgumentException rather than
		// ExcepcionFuncional. A caller that catches only ExcepcionFuncional will not handle this
		// case.
		if (aviso != null && destinatarios != null) {
        	Usuario usuario=null;
            try {

                //Se obtienen los usuarios que deberán recibir el aviso
            	HashSet listaUsuarios = getUsuariosDestinatarios(destinatarios);
            	
                //Se crea el aviso para todos los usuarios
    			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
                // getUsuariosDestinatarios has expanded the destinatarios into one HashSet. Equal
                // entries therefore reach crearAvisoAUsuarios once, and in no fixed order.
                Collection usuariosAvisados = avisosBD.crearAvisoAUsuarios(aviso, listaUsuarios);

    			//Se notifican, si es oportuno, todos los avisos por correo electrónico.
    			if (aviso.getTipoComunicacion() != 0){
    				// This is the same mail step as in enviarAvisoAUsuarios(Aviso, Collection). It
    				// is skipped for tipo 0 and stops at the first mail failure, after all avisos
    				// already exist.
    				Iterator it = usuariosAvisados.iterator();
    				while (it.hasNext()) {
    					Object objUsuario =  it.next();
    					if (objUsuario instanceof Long){
                            //Obtiene la información del usuario que se está procesando
    						UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
    						usuario = usuariosDAO.getUsuario(((Long)objUsuario).longValue());
    					}else if (objUsuario instanceof Usuario){
    						usuario = (Usuario)objUsuario;
    					}
                        //Se notifica el aviso al usuario
    					enviarComunicacionAUsuario(usuario, PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS, aviso);
    				}
    			}

    			return usuariosAvisados;

	        }catch (ExcepcionTecnicaJNDI et) {
	        	Object[] args = {aviso, destinatarios};
	            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
	                     "enviarAvisoAUsuarios()", args,
	                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
	        }catch (ExcepcionTecnicaAccesoRecursos et) {
	        	Object[] args = {aviso, destinatarios};
	            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
	                     "enviarAvisoAUsuarios()", args,
	                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
	        }catch (ExcepcionTecnicaBDR et) {
	        	Object[] args = {aviso, destinatarios};
	        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
	                     "enviarAvisoAUsuarios()", args,
	                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
	        }catch (ExcepcionTecnicaCorreo et) {
	        	Object[] args = {aviso, destinatarios};
	        	// Null until the first element has been resolved to a Usuario.
	        	String nomUsuario = (usuario==null) ? "<desconocido>" : usuario.getNombre(); 
	        	throw new ExcepcionFuncional("FRACC.AVI.FUN.001", ESTA_CLASE,
                         "enviarAvisoAUsuarios()", args,et, 
                         "Se produjo un problema al enviar el correos de notificación de aviso al " +
                         "usuario " + nomUsuario + ". Todos los avisos han sido generados pero no todos " +
                         "los correos fueron enviados.");
	        }
		}else{
			throw new IllegalArgumentException("Alguno de los argumentos proporcionados tiene valor nulo.");
		}
	}


	/**
	 * Borra el aviso cuyo identificador es el que se indica como parámetro.
	 * @param idAviso Identificador del aviso que se quiere borrar.
	 * @return Número de elementos borrados.
     * @throws ExcepcionFuncional	Indica un problema durante la ejecución 
     * 	del borrado.
	 */
	public int borrarAviso(String idAviso) throws ExcepcionFuncional {

		int resultado=0;

		try {
			//Borra el aviso.
			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
			// The count from the data layer is returned as it is, and 0 raises no exception.
			resultado = avisosBD.borrarAviso(idAviso);

			return resultado;
			
		}catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "borrarAviso()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "borrarAviso()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {idAviso};
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "borrarAviso()", args,
                     et, "Ocurrió un problema durante la ejecución de la sentencia de borrado en la base de datos.");
        }
	}


	/**
	 * Proporciona los usuarios que no han leído el aviso. Esto es, aquellos a los
     * que se les envió el aviso identificado por el parámetro recibido y aun no 
     * lo han leído.
	 * @param idAviso	Identificador del aviso para el que se desea saber los
     * 					usuarios que todavía no lo  han leído.
	 * @return			Colección que representa aquellos usuarios que todavía
     * 					no han leído el aviso.
	 * @throws ExcepcionFuncional	Indica un problema durante la ejecución 
     * 							de la sentencia de selección.
	 */
	public Collection getUsuariosNoHanLeidoAviso (String idAviso) throws ExcepcionFuncional {

		Collection usuarios=null;

		try {
            //Obtiene todos los usuarios que no han leído el aviso.
			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
			// "No efectuado" is the state queried for sent but unread avisos.
			// getAvisosNoEfectuadosAUsuario uses the same literal.
			usuarios = avisosBD.getUsuariosSegunEstadoAviso(idAviso, "No efectuado");

			return usuarios;

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosNoHanLeidoAviso()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosNoHanLeidoAviso()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {idAviso};
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosNoHanLeidoAviso()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}


	/**
	 * Proporciona los usuarios que han leído el aviso. Esto es, aquellos 
     * usuarios a los que se les envió el aviso identificado por el parámetro 
     * recibido y han indicado que ya lo han leído.
	 * @param idAviso	Identificador del aviso para el que se desea saber
     * 					los usuarios que lo han leído.
	 * @return			Colección que representa aquellos usuarios que ya
     * 					han leído el aviso.
	 * @throws ExcepcionFuncional	Indica un problema durante la ejecución 
     * 						de la sentencia de selección.
	 */
	public Collection getUsuariosHanLeidoAviso (String idAviso) throws ExcepcionFuncional {

		Collection usuarios=null;

		try {
            //Obtiene todos los usuarios que ya han leído el aviso.
			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
			// Reads the "Efectuado" state that marcarAvisosMostradosAUsuario writes.
			usuarios = avisosBD.getUsuariosSegunEstadoAviso(idAviso, "Efectuado");

			return usuarios;

        }catch (ExcepcionTecnicaJNDI et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosHanLeidoAviso()", args,
                     et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {idAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosHanLeidoAviso()", args,
                     et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	Object[] args = {idAviso};
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getUsuariosHanLeidoAviso()", args,
                     et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}


	/**
	 * Obtiene la lista de avisos que no se han efectuado de un usuario.
     * @param idUsuario     Identificador del usuario propietario de los avisos.
     * @return      Colección de objetos <code>Aviso</code>.
     * @throws ExcepcionFuncional		Indica un error al obtener la lista de avisos.
	 */
	public Collection<Aviso> getAvisosNoEfectuadosAUsuario(long idUsuario) throws ExcepcionFuncional {
		// Thin wrapper: the state literal is the only difference from getAvisosObsoletosAUsuario.
		return getAvisosAUsuariosConEstado(idUsuario, "No efectuado");
	}


	/**
	 * Obtiene la lista de avisos que están obsoletos de un usuario.
     * @param idUsuario     Identificador del usuario propietario de los avisos.
     * @return      Colección de objetos <code>Aviso</code>.
     * @throws ExcepcionFuncional		Indica un error al obtener la lista de avisos.
	 */
	public Collection<Aviso> getAvisosObsoletosAUsuario(long idUsuario) throws ExcepcionFuncional {
		// Same query as the other per-user state readers, filtered on "Obsoleto".
		return getAvisosAUsuariosConEstado(idUsuario, "Obsoleto");
	}


	/**
	 * Obtiene todos los datos correspondientes al aviso cuyo identificador 
	 * se le proporciona como parámetro.
	 * @param idAviso	Identificador del aviso para el que se quieren obtener
     * 					todos sus datos.
	 * @return			Objeto <code>Aviso</code> con todos sus datos o null 
     * 					si no existe y no hubo problemas.
	 * @throws ExcepcionFuncional	Indica algún problema durante la ejecución 
     * 						de la sentencia de selección.
	 */
	public Aviso getAviso(String idAviso) throws ExcepcionFuncional {

		Aviso aviso=null;

		try {

			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
            aviso = avisosBD.getAviso(idAviso);

			return aviso;

		}catch (ExcepcionTecnicaJNDI et) {
            // No context arguments are attached in this method's exceptions, only the cause and
            // the message.
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAviso()", et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAviso()", et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAviso()", et, "Ocurrió un problema al ejecutar la sentencia de actualización en la base de datos.");
        }
	}


	/**
	 * Obtiene la lista de avisos (de un usuario) que están en el estado 
     * indicado como parámetro.
     * @param idUsuario     Identificador del usuario propietario de los avisos a obtener.
     * @param estadoAviso   Estado en el que están los avisos a obtener la información.
     * @return      Colección de objetos <code>Aviso</code>.
     * @throws ExcepcionFuncional		Indica un error al obtener la lista de avisos.
	 */
	public Collection<Aviso> getAvisosAUsuariosConEstado(long idUsuario, String estadoAviso) throws ExcepcionFuncional {

		Collection<Aviso> avisos=null;

		try {

			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
			avisos = avisosBD.getAvisosUsuarioSegunEstado(idUsuario, estadoAviso);

			return avisos;

        }catch (ExcepcionTecnicaJNDI et) {
        	// The primitive id is boxed so it can go into the Object[] of context arguments.
        	Object[] args = {new Long(idUsuario), estadoAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAvisosAUsuariosConEstado()", args, et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
        	Object[] args = {new Long(idUsuario), estadoAviso};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAvisosAUsuariosConEstado()", args, et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
            Object[] args = {new Long(idUsuario), estadoAviso};
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "getAvisosAUsuariosConEstado()", args, et, "Ocurrió un problema al ejecutar una sentencia en la base de datos.");
        }
	}


	/**
	 * Marca todos aquellos avisos que tienen fecha de obsolescencia inferior a
	 * la fecha actual.
     * @return      Colección con todos los avisos que se han quedado obsoletos.
     * @throws ExcepcionFuncional	Indica un error al marcar como 
     * 								obsoletos todos los avisos.
	 */
	public Collection marcarAvisosObsoletosAUsuarios() throws ExcepcionFuncional {

		Collection avisosMarcados =null;

		try {

			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
			// The cut-off is the current time at the moment of the call. The avisos marked
			// obsolete against it are returned.
			avisosMarcados = avisosBD.marcarAvisosObsoletos(new Date());

			return avisosMarcados;

		}catch (ExcepcionTecnicaJNDI et) {
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosObsoletos()", et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosObsoletos()", et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosObsoletos()", et, "Ocurrió un problema al ejecutar la sentencia de actualización en la base de datos.");
        }
	}


	/**
	 * Marca los avisos de un usuario como mostrados. Indicándolo a la base de
     * datos para el usuario indicado, a través del identificador que
     * se le proporciona.
     * @param idUsuario     Identificador del usuario que ha mostrado los avisos.
     * @return      Número de avisos que se han actualizado para que ya
     * 				no vuelvan a mostrarse al usuario.
     * @throws ExcepcionFuncional	Indica un error al marcar como 
     * 								mostrados los avisos.
	 */
	public int marcarAvisosMostradosAUsuario(long idUsuario) throws ExcepcionFuncional {

		int avisosMostrados =0;

		try {

			// Writes "Efectuado", the same literal that getUsuariosHanLeidoAviso reads. Keep the
			// two identical, or marked avisos will not show up as read.
			AvisosAccesoBD avisosBD = new AvisosAccesoBD();
            //Se indica a la base de datos que los avisos ya  se han mostrado al usuario
            avisosMostrados = avisosBD.setEstadoAvisosUsuario(idUsuario, "Efectuado");

			return avisosMostrados;

		}catch (ExcepcionTecnicaJNDI et) {
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosMostradosAUsuario()", et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
        }catch (ExcepcionTecnicaAccesoRecursos et) {
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosMostradosAUsuario()", et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
        }catch (ExcepcionTecnicaBDR et) {
        	throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "marcarAvisosMostradosAUsuario()", et, "Ocurrió un problema al ejecutar la sentencia de actualización en la base de datos.");
        }
	}


    /**
     * Regenera el aviso y lo envía de nuevo al usuario.
	 * @param aviso         Objeto <code>Aviso</code> a regenerar y enviar al usuario.
     * @param idUsuario     Identificador del usuario para quién se regenerará
     * 						el aviso.
	 * @param comentario    Comentario por el que se regenera. Es obligatorio.
	 * @return              <code>true</code> si se regeneró algún aviso.
	 * @throws ExcepcionFuncional	Indica un problema al regenerar el aviso.
	 */
    public boolean regenerarAvisoAUsuario(Aviso aviso, long idUsuario, String comentario) throws ExcepcionFuncional {

        // The method name passed to every exception thrown below.
        String metodo = "regenerarAvisoAUsuario()";
        int avisosRegenerados = 0;

        //Si no se indica un comentario no se regenera el aviso.
        if (comentario == null || comentario.equals("")) {
            // The comentario is checked before the aviso, so a call with both a blank comentario
            // and a null aviso reports the comentario. Only null and the empty string are
            // rejected, so a comentario made of spaces passes.
            throw new IllegalArgumentException("Para regenerar un aviso es imprescindible indicar un comentario de la causa por la que se regenera.");
        }

        //Si no existe el aviso, no lo reenvía.
        if (aviso == null){
            throw new IllegalArgumentException("Para regenerar un aviso es imprescindible proporcionar el aviso que se regenerará, y se dio uno con valor nulo.");
        }else{

            try {

                AvisosAccesoBD avisosBD = new AvisosAccesoBD();
                avisosRegenerados = avisosBD.regenerarAvisoAUsuario(aviso.getIdentificador(), idUsuario, comentario);

                // True when the data layer reports at least one regenerated aviso. A count of 0
                // gives false, not an exception.
                return (avisosRegenerados > 0);
                
            }catch (ExcepcionTecnicaJNDI et) {
                throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                         metodo, et, "No se pudo obtener el nombre del datasource para acceder a la base de datos.");
            }catch (ExcepcionTecnicaAccesoRecursos et) {
                throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                         metodo, et, "No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");
            }catch (ExcepcionTecnicaBDR et) {
                throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                         metodo, et, "Ocurrió un problema al ejecutar la sentencia de actualización en la base de datos.");
            }
        }
    }


    /**
     * Envía un aviso por correo electrónico al usuario indicado.
     * Si la prioridad es de obtención del correo a través de explotación
     * no se admite en este momento porque todavía no existe un servicio web.
     * Si la prioridad es a través de la base de datos envía un correo
     * electrónico al contacto del usuario.
     * @param usuario   Objeto <code>Usuario</code> al que se le enviará
     * 					el correo electrónico.
     * @param prioridad Indica la prioridad con al que se realizará la
     *      				operación. Puede ser
     *                  <ul>
     * 					<li> <code>PRIORIDAD_OBTENCION_EMAIL_SERVICIO_WEB</code>
     * 					<li> <code>PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS</code>
     *                  </ul>
     * @param aviso		Aviso a notificar por correo electrónico.
     * @throws ExcepcionTecnicaAccesoRecursos   Ocurrió un error al acceder a algún parámetro en la base de datos.
     * @throws ExcepcionTecnicaCorreo           Ocurrió un error al enviar el correo electrónico al usuario.
     * @throws ExcepcionFuncional               La prioridad indicada no permite obtener el email del usuario.
     */
    private void enviarComunicacionAUsuario(Usuario usuario, int prioridad, Aviso aviso) throws ExcepcionFuncional, ExcepcionTecnicaCorreo, ExcepcionTecnicaAccesoRecursos {
        // Obtiene los datos del servidor de correo para enviarlo.
        String servidor = ComponenteConfiguracion.getInstancia().getParametro(PARAMBD_SERVIDOR_CORREO_AVISOS);
        // Both configuration parameters are read on every call, which means once for each notified
        // user. The server name and the application name feed the sender, subject and body built
        // below.
        ServidorCorreo servidorCorreo = new ServidorCorreo(servidor, 2);
        GestorCorreo gestor = new GestorCorreo(servidorCorreo);
        String aplicacion = ComponenteConfiguracion.getInstancia().getParametro(PARAMBD_NOMBRE_APLICACION);

        //Se obtiene la dirección del correo electrónico.
        String destinatario="";
        // Only this branch sends mail, and every caller in this class passes
        // PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS (1). The web-service priority (0) and any other
        // value end in ExcepcionFuncional. The public methods declare that exception and do not
        // catch it, so it reaches their callers unwrapped.
        if (prioridad == PRIORIDAD_OBTENCION_EMAIL_BASE_DATOS){
            // The address comes from the Usuario already loaded by the caller. It is trimmed when
            // the MensajeCorreo is built, so surrounding spaces stored with it do not reach the
            // mail.
            destinatario = usuario.getEmail();

            //Envía el correo a la persona avisada
            StringBuffer asunto = new StringBuffer("Aviso pendiente enviado por la aplicación ");
            asunto.append(aplicacion);
            asunto.append(".");
            StringBuffer textoMensaje = new StringBuffer("Desde la aplicación ");
            textoMensaje.append(aplicacion);
            textoMensaje.append(" se le ha enviado un aviso que se le mostrará la próxima vez que acceda a ella.");
            //Tipo de comunicación que incluye el texto del aviso en el correo
            if (aviso.getTipoComunicacion() == 2){
                // Only tipo de comunicación 2 copies the asunto and detalle of the aviso into the
                // mail. Any other non-zero value sends the generic text alone.
                textoMensaje.append(Traza.RETORNO_CARRO);
                textoMensaje.append("El aviso es el siguiente:");
                textoMensaje.append(Traza.RETORNO_CARRO);
                textoMensaje.append("  Asunto: ");
                textoMensaje.append(aviso.getAsunto());
                textoMensaje.append(Traza.RETORNO_CARRO);
                textoMensaje.append("  Detalle: ");
                textoMensaje.append(aviso.getDetalle());
                textoMensaje.append(Traza.RETORNO_CARRO);
            }
            StringBuffer remitente = new StringBuffer("Avisos");
            // The application name is appended straight after the prefix with no separator. With
            // aplicacion "X", the sender's local part begins "AvisosX(No responder)".
            remitente.append(aplicacion);
            remitente.append("(No responder)@correo-avisos.example");

            //Si se quiere enviar el correo a los proporcionados 
            //por explotación, habrá que crear un servicio web
        	//que lo consulte.
            MensajeCorreo mensaje = new MensajeCorreo(remitente.toString(), destinatario.trim(), asunto.toString(),textoMensaje.toString());
            gestor.enviarMensaje(mensaje);
        }else if (prioridad == PRIORIDAD_OBTENCION_EMAIL_SERVICIO_WEB){
            //Hay que acceder a un servicio web para obtener el email.
            StringBuffer info = new StringBuffer("Actualmente no está implementado el servicio web "
                    + "que obtiene el correo electrónico de los datos proporcionados por explotación.");
            // The warning is logged before the throw, so the attempt is recorded whatever the
            // caller does with the exception.
            traza.warn("FRACC.AVI","enviarAdvertenciaPorEmail()", info.toString());
            Object[] args = {usuario, new Integer(prioridad)};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE,
                     "enviarAdvertenciaPorEmail()",args, info.toString());
        }else{
            StringBuffer info = new StringBuffer("Se intentó enviar un correo electrónico al usuario con identificador=");
            // Only the user's identifier goes into the message text. The whole Usuario and the
            // priority travel in args.
            info.append(new Long(usuario.getIdentificador()).toString());
            info.append(" pero la prioridad ");
            info.append(" de obtención de su dirección de correo electrónico no es la correcta.");
            Object[] args = {usuario, new Integer(prioridad)};
            throw new ExcepcionFuncional("FRACC.AVI.FUN.000", ESTA_CLASE, "enviarAdvertenciaPorEmail()",args, info.toString());
        }             
    }


	/**
     * Obtiene los usuarios que se tienen que notificar a partir de los
     * destinatarios del aviso.
     * @param destinatarios	Colección sobre la que se basa la selección de
     * 						usuarios destinatarios.
     * @return      Lista, del tipo <code>HashSet</code>, con los usuarios receptores
     *              desglosados de las listas de distribución o usuarios.
     * @throws ExcepcionFuncional      Ocurrió un problema al obtener la lista de usuarios.
     */
    private HashSet getUsuariosDestinatarios(Collection destinatarios) throws ExcepcionFuncional {

    	ListasDistribucionNegocio gestorListas = new ListasDistribucionNegocio();
        // The result of getListaUsuarios replaces this empty set, so the returned set is whatever
        // ListasDistribucionNegocio builds.
        HashSet listaUsuarios=new HashSet();
        try {
            listaUsuarios = gestorListas.getListaUsuarios(destinatarios);
            return listaUsuarios;
        }catch (ExcepcionFuncional ef) {
            Object[] args = {destinatarios};
            throw new ExcepcionFuncional("FRACC.NOT.FUN.000", ESTA_CLASE,
                     "getUsuariosReceptores()", args,
                     ef, "Ocurrió un problema al ejecutar el método getListaUsuarios() de ListasDistribucionNegocio");
        }
    }

	
}
