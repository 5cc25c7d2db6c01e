package ip2.comun.seguridad.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.seguridad.negocio.utilidades.Constantes;
import ip2.comun.seguridad.negocio.utilidades.RespuestasWSParser;
import ip2.comun.seguridad.wsaccesoapp.negocio.PublicTokenLocator;
import ip2.comun.seguridad.wsaccesoapp.negocio.PublicTokenSoap;
import ip2.comun.serviciosweb.control.DatosAutenticacion;
import ip2.comun.serviciosweb.control.WebServicesHelper;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Wrapper del servicio web de tokens de aplicación (PublicToken)
 * 
 */
public class WSInfoAplicacion {

    ////////////////////////////////////////////////////////
    // Constantes                                         //
    ////////////////////////////////////////////////////////

	public static final Integer PERIODO_VALIDEZ_POR_DEFECTO = 2880;

	private static final String INFO_EXC_SERVICIO_WEB = "Ocurrió un problema en la invocación del servicio web.";

	////////////////////////////////////////////////////////
    // Atributos                                          //
    ////////////////////////////////////////////////////////

	private PublicTokenSoap servicio;

	/**
	 * Sent as text to every token query (registrado, usuRegistro, certificado, subject) but not
	 * when a token is issued by registraUsuario.
	 */
	private Integer periodoValidezToken;

	public WSInfoAplicacion() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices {
		// Takes the period from the global parameter PERIODO_VALID_TKNSER and falls back to 2880
		// when the helper cannot derive one from it.
		this(WebServicesHelper.getPeriodoValidezFromString(
				ComponenteConfiguracion.getInstancia().getParametro(Constantes.PARAM_GLOBAL_PERIODO_VALIDEZ_TOKENSER), 
				PERIODO_VALIDEZ_POR_DEFECTO));
	}

	public WSInfoAplicacion(String periodoValidezToken) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices {
		// Resolves the period in three levels. It uses the given text if the helper can derive a
		// value from it, otherwise the global parameter, otherwise 2880. For example, a null or
		// unusable argument with no global parameter ends as 2880.
		this(WebServicesHelper.getPeriodoValidezFromString(periodoValidezToken, 
				WebServicesHelper.getPeriodoValidezFromString(
						ComponenteConfiguracion.getInstancia().getParametro(Constantes.PARAM_GLOBAL_PERIODO_VALIDEZ_TOKENSER), PERIODO_VALIDEZ_POR_DEFECTO)));
	}

	/**
	 * Creates the web-service proxy before settling the period, so a failed proxy creation aborts
	 * construction and no instance without a service is ever returned. A null period is resolved
	 * here the same way as in the no-argument constructor.
	 */
	public WSInfoAplicacion(Integer periodoValidezToken) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices {
		final String CONSTRUCTOR = "new WSInfoAplicacion()";
		PublicTokenLocator servicioImpl = new PublicTokenLocator();
        try {
            this.servicio = servicioImpl.getPublicTokenSoap();
        } catch (ServiceException se) {
            // Wraps the ServiceException with this class name and the constructor label so the
            // failure can be traced to proxy creation, not to a later operation call.
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  CONSTRUCTOR,
                                                  se,
                                                  INFO_EXC_SERVICIO_WEB);
        }
        // A null argument means "use configuration": first the global parameter
        // PERIODO_VALID_TKNSER, then PERIODO_VALIDEZ_POR_DEFECTO (2880).
        if (periodoValidezToken==null) {
        	periodoValidezToken = WebServicesHelper.getPeriodoValidezFromString(
        			ComponenteConfiguracion.getInstancia().getParametro(Constantes.PARAM_GLOBAL_PERIODO_VALIDEZ_TOKENSER), PERIODO_VALIDEZ_POR_DEFECTO);
        }
		this.periodoValidezToken = periodoValidezToken;
	}

	/**
	 * Verifica que el token que testifica a la aplicación cliente dado en solicitud de servicio web sea válida y esté registrado
	 * @param nombreServicioWeb Nombre del servicio web para el que se ha solicitado el servicio
	 * @param token Token que testifica la autenticación de una aplicación cliente
	 * @return true si el token está registrado o false en otro caso
	 */
	public Boolean validarTokenAplicacionCliente(final String nombreServicioWeb, final String token) 
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad, ExcepcionTecnicaAccesoRecursos {
		final String METODO = "validarTokenAplicacionCliente();";
		DevHelper.comprobarArgumentosNulos(new String[] {"token", "nombreServicioWeb"}, 
				new Object[] {token, nombreServicioWeb}, METODO);

		// The service credentials and the expected application identifier all come from the
		// configuration for this web-service name. Callers supply only the token.
		DatosAutenticacion datosAutenticacion = new DatosAutenticacion(nombreServicioWeb);
		return validarTokenAplicacionCliente(datosAutenticacion.getUsuarioAccesoWSExplotacion(), 
				datosAutenticacion.getPasswordAccesoWSExplotacion(), 
				token, 
				datosAutenticacion.getIdAplicacionServicio());
	}

	/**
	 * Verifica que el token de aplicación cliente dado por el usuario que accede al servicio sea autorizado
	 * @param usuarioAccesoServiciosWeb Usuario con el que se accede a los servicios web de accesos de la aplicación a la que pertenece el servicio web
	 * @param passwordAccesoServicioWeb Password con el que se accede a los servicios web de accesos de la aplicación a la que pertenece el servicio web
	 * @param token Token de autenticación de la aplicación cliente
	 * @param aplicacionSolicitada Identificador de la aplicación a la que debe corresponder el token
	 * @return true si el token corresponde a la aplicación solicitada, false en otro caso
	 * @throws ExcepcionTecnicaWebServices
	 * @throws ExcepcionTecnicaSeguridad
	 */
	public Boolean validarTokenAplicacionCliente(final String usuarioAccesoServiciosWeb, final String passwordAccesoServicioWeb, 
			final String token, final String aplicacionSolicitada) throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad {
		final String METODO = "validarTokenAplicacionCliente();";
		DevHelper.comprobarArgumentosNulos(new String[] {"token", "usuarioAccesoServiciosWeb", "passwordAccesoServicioWeb", "aplicacionSolicitada"}, 
				new Object[] {token, usuarioAccesoServiciosWeb, passwordAccesoServicioWeb, aplicacionSolicitada}, METODO);
		// Passes the instance period, not a per-call value, so every validation through this
		// object uses the period fixed at construction.
		String aplicacionServicio = getIdAplicacionServicio(usuarioAccesoServiciosWeb, passwordAccesoServicioWeb, token, this.periodoValidezToken);
		// The comparison ignores case, so "APP1" returned by the service matches a requested
		// "app1". This differs from validarUsuarioServicio, which compares exactly.
		return aplicacionServicio.equalsIgnoreCase(aplicacionSolicitada);
	}

	/**
	 * Consulta al servicio web la aplicación cliente registrada para el token
	 * @param usuarioAccesoServiciosWeb Usuario con el que se accede a los servicios web de accesos de la aplicación a la que pertenece el servicio web
	 * @param passwordAccesoServicioWeb Password con el que se accede a los servicios web de accesos de la aplicación a la que pertenece el servicio web
	 * @param token Token de acceso que está siendo validado
	 * @param periodoValidezToken Periodo de validez del token
	 * @return Acrónimo de la aplicación cliente a la que representa el token
	 * @throws ExcepcionTecnicaWebServices
	 * @throws ExcepcionTecnicaSeguridad
	 */
	private String getIdAplicacionServicio(final String usuarioAccesoServiciosWeb, String passwordAccesoServicioWeb,
			final String token, final Integer periodoValidezToken) throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad {
		final String METODO = "getIdAplicacionServicio();";
		DevHelper.comprobarArgumentosNulos(new String[] {"token", "usuarioAccesoServiciosWeb", "passwordAccesoServicioWeb", "periodoValidezToken"}, 
				new Object[] {token, usuarioAccesoServiciosWeb, passwordAccesoServicioWeb, periodoValidezToken}, METODO);

		String aplicacionCliente = null;
		try {
			// The period travels as its decimal text, so 2880 is sent as "2880". The second
			// argument names the response data to extract, unlike the one-argument form used by
			// the other operations.
			aplicacionCliente = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.registrado(usuarioAccesoServiciosWeb, passwordAccesoServicioWeb, token, periodoValidezToken.toString()), "registrado");

			return aplicacionCliente;
		} catch (RemoteException e) {
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  METODO,
                                                  e,
                                                  "Ocurrió un problema en la invocación de una operación del servicio web.");
		}
	}

	/**
	 * Obtener un token de aplicación para un usuario cliente concreto
	 * @param usuarioServicio, Usuario con el que se accede a los servicios web de acceso de la aplicación
	 * @param passwordUsuarioServicio, Password con el que se accede a los servicios web del token
	 * @param idAplicacion, Identificador de aplicación, i.e. acrónimo
	 * @param claveSistema, Identificación del usuario/aplicación cliente
	 * @return Token de aplicación para el usuario especificado
	 * @throws ExcepcionTecnicaWebServices
	 */
	public String getTokenAplicacion(final String usuarioServicio, final String passwordUsuarioServicio, final String idAplicacion, final String claveSistema) 
	throws ExcepcionTecnicaWebServices {
		// Delegates with a null IP. The five-argument overload does not check the IP for null, so
		// the service receives it as given.
		return getTokenAplicacion(usuarioServicio, passwordUsuarioServicio, null, idAplicacion, claveSistema);
	}

	/**
	 * Obtener un token de aplicación para un usuario cliente concreto
	 * @param usuarioServicio, Usuario con el que se accede a los servicios web de acceso de la aplicación
	 * @param passwordUsuarioServicio, Password con el que se accede a los servicios web del token
	 * @param ipUsuarioServicio, IP del usuario
	 * @param idAplicacion, Identificador de aplicación, i.e. acrónimo
	 * @param claveSistema, Identificación del usuario/aplicación cliente
	 * @return Token de aplicación para el usuario especificado
	 * @throws ExcepcionTecnicaWebServices
	 */
	public String getTokenAplicacion(final String usuarioServicio, final String passwordUsuarioServicio, final String ipUsuarioServicio, final String idAplicacion, final String claveSistema) 
	throws ExcepcionTecnicaWebServices {
		final String METODO = "getTokenAplicacion();";
		// The IP is left out of the null check on purpose so this overload can be reached from the
		// four-argument form.
		DevHelper.comprobarArgumentosNulos(new String[] {"usuarioServicio", "passwordUsuarioServicio", "idAplicacion", "claveSistema"}, 
				new Object[] {usuarioServicio, passwordUsuarioServicio, idAplicacion, claveSistema}, METODO);

		String token = null;
		try {
			// Issuing a token does not send the validity period, unlike the query operations.
			token = RespuestasWSParser.getDatoSinCaracteresControl(this.servicio.registraUsuario(usuarioServicio, passwordUsuarioServicio, ipUsuarioServicio, idAplicacion, claveSistema));
			return token;
		} catch (RemoteException e) {
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  METODO,
                                                  e,
                                                  "Ocurrió un problema en la invocación de una operación del servicio web.");
		}
	}

	/**
	 * Valida, para un token dado, que coincida con el usuario especificado
	 * @param usuarioServicio Usuario con el que se accede a los servicios web
	 * @param passwordUsuarioServicio Password con el que se accede a los servicios web
	 * @param token Token a validar
	 * @return true si token y usuario son coherentes, false en otro caso
	 * @throws ExcepcionTecnicaWebServices
	 */
	public Boolean validarUsuarioServicio(final String usuarioServicio, final String passwordUsuarioServicio, final String token) 
	throws ExcepcionTecnicaWebServices {
		final String METODO = "validarUsuarioServicio();";
		// "periodoValidezToken" refers to the instance field here, because this method has no
		// parameter of that name.
		DevHelper.comprobarArgumentosNulos(new String[] {"usuarioServicio", "passwordUsuarioServicio", "token", "periodoValidezToken"}, 
				new Object[] {usuarioServicio, passwordUsuarioServicio, token, periodoValidezToken}, METODO);

		Boolean usuarioServicioValido = null;
		try {
			String usuarioServicioObtenido = 
				RespuestasWSParser.getDatoSinCaracteresControl(this.servicio.usuRegistro(usuarioServicio, 
						passwordUsuarioServicio, token, this.periodoValidezToken.toString()));
			// Exact, case-sensitive match of the user the service associates with the token. A
			// different case gives false.
			usuarioServicioValido = usuarioServicio.equals(usuarioServicioObtenido);
			return usuarioServicioValido;
		} catch (RemoteException e) {
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  METODO,
                                                  e,
                                                  "Ocurrió un problema en la invocación de una operación del servicio web.");
		}
	}

	/**
	 * Obtiene la información del certificado de la aplicación
	 * @param usuarioAccesoServiciosWeb Usuario con el que se accede a los servicios web
	 * @param passwordUsuarioServicio Password con el que se accede a los servicios web
	 * @param token Token de la aplicación
	 * @return Información del certificado de la aplicación
	 * @throws ExcepcionTecnicaWebServices
	 */
	public String getInfoCertificado(final String usuarioAccesoServiciosWeb, final String passwordUsuarioServicio, final String token) 
	throws ExcepcionTecnicaWebServices {
		final String METODO = "getInfoCertificado();";
		DevHelper.comprobarArgumentosNulos(new String[] {"usuarioAccesoServiciosWeb", "passwordUsuarioServicio", "token"}, 
				new Object[] {usuarioAccesoServiciosWeb, passwordUsuarioServicio, token}, 
				METODO);

		String infoCertificado = null;
		try {
			// The response is stripped of control characters before being returned to the caller.
			infoCertificado = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.certificado(usuarioAccesoServiciosWeb, passwordUsuarioServicio, token, this.periodoValidezToken.toString()));
			return infoCertificado;
		} catch (RemoteException e) {
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  METODO,
                                                  e,
                                                  "Ocurrió un problema en la invocación de una operación del servicio web.");
		}
	}

	/**
	 * Obtiene el nombre del sujeto del certificado de la aplicación
	 * @param usuarioServicio Usuario con el que se accede a los servicios web
	 * @param passwordUsuarioServicio Password con el que se accede a los servicios web
	 * @param token Token de la aplicación
	 * @return Nombre del sujeto del certificado de la aplicación
	 * @throws ExcepcionTecnicaWebServices
	 */
	public String getAsuntoCertificado(final String usuarioServicio, final String passwordUsuarioServicio, final String token) 
	throws ExcepcionTecnicaWebServices {
		final String METODO = "getAsuntoCertificado();";
		DevHelper.comprobarArgumentosNulos(new String[] {"usuarioServicio", "passwordUsuarioServicio", "token"}, 
				new Object[] {usuarioServicio, passwordUsuarioServicio, token}, 
				METODO);

		String asunto = null;
		try {
			// Same call pattern as getInfoCertificado, using the subject operation of the service.
			asunto = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.subject(usuarioServicio, passwordUsuarioServicio, token, this.periodoValidezToken.toString()));
			return asunto;
		} catch (RemoteException e) {
            throw new ExcepcionTecnicaWebServices(Constantes.IDMEN_EXC_TEC_WS,
                                                  WSInfoAplicacion.class.getName(),
                                                  METODO,
                                                  e,
                                                  "Ocurrió un problema en la invocación de una operación del servicio web.");
		}
	}

	////////////////////////////////////////////////////////
    //Método toString.-                                   //
    ////////////////////////////////////////////////////////

	@Override
	public String toString() {
		// Reflection lists every field, including the service proxy and the period, inside the
		// class-name wrapper.
		return new StringBuffer("{").append(this.getClass().getName()).append(" >>> [").
		append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}
}
