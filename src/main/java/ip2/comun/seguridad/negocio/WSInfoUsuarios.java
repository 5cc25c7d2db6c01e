package ip2.comun.seguridad.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaXML;
import ip2.comun.excepciones.negocio.utilidades.UtilidadesExcepciones;
import ip2.comun.seguridad.negocio.utilidades.RespuestasWSParser;
import ip2.comun.seguridad.negocio.utilidades.WSSeguridadHelper;
import ip2.comun.seguridad.wsinfousuario.negocio.TokenLocator;
import ip2.comun.seguridad.wsinfousuario.negocio.TokenSoap;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.rpc.ServiceException;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Título: Servicio Web info_usuario_xml<br/>
 * Descripción: Obtiene información de un usuario según sea su token, como su DNI
 * (si se ha obtenido por DNI electrónico), su dirección de correo y su login.<br/>
 * El objeto obtiene los datos de usuario la primera vez que se solicitan y los conserva
 * en memoria conjuntamente con el token.</p>
 */
public class WSInfoUsuarios
{
	/** Tipo de acceso del usuario desde el portal interno. */
	private static final String TIPO_ACCESO_INTERNO = "interno";
	/** Tipo de acceso desconocido. */
	private static final String TIPO_ACCESO_DESCONOCIDO = "desconocido";
	/** Tipo de acceso del usuario desde el portal interno. Con certificado */
	private static final String TIPO_ACCESO_INTERNO_WEBPUB = "internowebpub";
	/** Tipo de acceso del usuario desde el portal externo. */
	private static final String TIPO_ACCESO_EXTERNO = "externo";

	/** Tipo de acceso que se corresponde con un usuario no autenticado. */
	private static final String TIPO_ACCESO_ANONIMO_CON_CERTIFICADO = "anonimo con certificado DNI : ";

	/** Info de excepción genérica al invocar el servicio web. */
 	private static final String INFO_EXC_SERVICIO_WEB = "Ocurrió un problema en la invocación del servicio web.";
 	/** Info de excepción genérica al invocar una operación concreta del servicio web. */
 	private static final String INFO_EXC_OPERACION_SERVICIO_WEB = "Ocurrió un problema en la invocación de una operación del servicio web.";
 	/** Información de excepción por error al parsear información XML. */
 	private static final String INFO_EXC_PARSEO_XML = "Ocurrió un problema al parsear los datos obtenidos tras la invocación de una operación del servicio web.";

 	/** Token para el que se conservan todos los datos obtenidos. */
	private String token;
	/** Referencia al servicio web. */
	private TokenSoap servicio;
	
	/**
	 * Service user sent as the first argument to the per-user operations. letrasdep and letrasusu
	 * do not take it.
	 */
	private String usuarioAccesoServiciosWeb;
	/**
	 * Token validity period in seconds, kept as text and passed to the same operations as
	 * usuarioAccesoServiciosWeb.
	 */
	private String periodoValidezToken;

    /** Usuario que identifica el token */
    private Usuario usuario = new Usuario();
	
	/** Indica si el token de identificación es válido. Por defecto se considera 
	 * inválido hasta que se consigue validar. */
    private Boolean tokenValido = false;
	
    /** Login de internos accediendo desde WEBPUB -para forzarlo si se obtiene de forma 
     * manual-. */
    private String loginInternosWebpubAccediendoConCertificado = null;
    
	/**
	 * Constructor de los objetos WSInfoUsuarios. Debe obtener información relativa al 
	 * token que identifica al usuario.<br/>
	 * Se toman los datos de configuración de los parámetros "USUARIO_SERVICIOWEB"
	 * (usuario con el que accede al servicio web)
	 * y "PERIODO_VALID_TKNCLI" (período de validez del token del cliente en segundos).
	 * Este constructor obtiene todos los datos del usuario al que corresponde el token.
	 * @param token Token para el que se conservan todos los datos obtenidos.
	 * @throws ExcepcionTecnicaSeguridad Si no se ha podido generar el token de 
	 * explotación porque no se ha encontrado el certificado de cliente.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public WSInfoUsuarios(String token)
	throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaSeguridad, 
	ExcepcionTecnicaWebServices
	{
		// Reads both values from ComponenteConfiguracion on each construction and loads the full
		// user.
		this(token,ComponenteConfiguracion.getInstancia()
		.getParametro("USUARIO_SERVICIOWEB"),
		ComponenteConfiguracion.getInstancia()
		.getParametro("PERIODO_VALID_TKNCLI"), Boolean.FALSE);	
	}
	
	/**
	 * Constructor de los objetos WSInfoUsuarios. Debe obtener información relativa al 
	 * usuario identificado por el token.<br/>
	 * Este constructor obtiene todos los datos del usuario al que corresponde el token.
	 * @param token Token para el que se conservan todos los datos obtenidos.
	 * @param usuarioAccesoServiciosWeb Los servicios web son cerrados. El acceso a
	 * información exige autenticación. Esta posibilidad se ha implementado accediendo
	 * con un usuario.
	 * @param periodoValidezToken Período de validez del token del cliente en segundos.
	 * @throws ExcepcionTecnicaSeguridad Si no se ha podido generar el token de 
	 * explotación porque no se ha encontrado el certificado de cliente.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public WSInfoUsuarios(String token, String usuarioAccesoServiciosWeb, 
	String periodoValidezToken)
	throws ExcepcionTecnicaSeguridad, ExcepcionTecnicaWebServices
	{
		// Loads the full user, not only the access type.
		this(token, usuarioAccesoServiciosWeb, periodoValidezToken, Boolean.FALSE);
	}
	
	/**
	 * Constructor de los objetos WSInfoUsuarios. Debe obtener información relativa al 
	 * token que identifica al usuario.<br/>
	 * Se toman los datos de configuración de los parámetros "USUARIO_SERVICIOWEB"
	 * (usuario con el que accede al servicio web)
	 * y "PERIODO_VALID_TKNCLI" (período de validez del token del cliente en segundos).
	 * @param token Token para el que se conservan todos los datos obtenidos.
	 * @param obtenerSoloTipoDeAccesoDeUsuario 
	 * Indica si lo único que hay que obtener es el tipo de acceso del usuario al que 
	 * correpondo el token o si adicionalmente hay que obtener todos los datos de usuario.
	 * @throws ExcepcionTecnicaAccesoRecursos Si no se puede generar un token para 
	 * acceder a los servicios web.
	 * @throws ExcepcionTecnicaSeguridad Si no se ha podido generar el token de 
	 * explotación porque no se ha encontrado el certificado de cliente.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public WSInfoUsuarios(String token, Boolean obtenerSoloTipoDeAccesoDeUsuario)
	throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaSeguridad,
	ExcepcionTecnicaWebServices
	{
		// Same configuration values as the one-argument constructor. The flag selects the
		// access-type-only load.
		this(token,ComponenteConfiguracion.getInstancia()
				.getParametro("USUARIO_SERVICIOWEB"),
			 ComponenteConfiguracion.getInstancia()
			 	.getParametro("PERIODO_VALID_TKNCLI"), obtenerSoloTipoDeAccesoDeUsuario);	
	}
	
	/**
	 * Main constructor. Order: check arguments, keep the cleaned token and access data, create the
	 * service stub, then load either the access type only or the whole user. Validity is computed
	 * last because it reads the access type just loaded. Exceptions from loading propagate, so no
	 * object is built for a token the service cannot classify.
	 */
	public WSInfoUsuarios(String token, String usuarioAccesoServiciosWeb,
	String periodoValidezToken, Boolean obtenerSoloTipoDeAccesoDeUsuario)
	throws ExcepcionTecnicaSeguridad, ExcepcionTecnicaWebServices
	{
		final String CONSTRUCTOR = "new WSInfoUsuarios();";
		// Only these three arguments are checked. obtenerSoloTipoDeAccesoDeUsuario must not be
		// null either, since it is unboxed in the if below.
		DevHelper.comprobarArgumentosNulos(
				new String[]{"token", "usuarioAccesoServiciosWeb", 
						"periodoValidezToken"},
				new Object[]{token, usuarioAccesoServiciosWeb, periodoValidezToken},
				CONSTRUCTOR);		

		// Every later service call uses the token after WSSeguridadHelper removes its control
		// string, never the raw argument.
		this.token = WSSeguridadHelper.getTokenSinCadenaControl(token);		
		this.loginInternosWebpubAccediendoConCertificado = null;		
		this.usuarioAccesoServiciosWeb = usuarioAccesoServiciosWeb;		
		this.periodoValidezToken = periodoValidezToken;		
		
		try
		{
			// A ServiceException from creating the stub is rethrown as
			// ExcepcionTecnicaWebServices.
			this.servicio = instanciarServicio();
		} 
		catch (ServiceException se)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), CONSTRUCTOR, se, 
					INFO_EXC_SERVICIO_WEB);
		}
				
		// Si el dato de entrada obligaba a que lo único que habia que obtener fuera
		// el tipo de acceso de usuario, se le da al atributo 'usuario' el valor 
		// correspondiente y no se obtiene más información.
		if(obtenerSoloTipoDeAccesoDeUsuario){
			// In this mode only the access type is filled in. The other data stay null until their
			// getters fetch them.
			this.usuario = new Usuario();
			this.usuario.setTipoAcceso(getTipoAccesoUsuario());
		}else{
			// Si debe cargar todos los datos de usuario.
			this.usuario = getUsuarioAutenticado();
		}
		// El token se da por válido si el servicio web ha identificado el tipo de
		// acceso del usuario al que corresponde.
		Integer tipoAccesoIdentificado = this.usuario.getTipoAcceso();
		// The token counts as valid only when an access type was resolved and it is not 666, the
		// code getTipoAccesoUsuario stores for the "desconocido" answer. An unrecognised answer
		// never gets here: getTipoAccesoUsuario throws and the constructor fails with that
		// exception.
		this.tokenValido = tipoAccesoIdentificado != null 
				&& Usuario.USUARIO_TIPO_ACCESO_DESCONOCIDO != tipoAccesoIdentificado.intValue();		
	}	
	
	/**
	 * Consulta la validez del token con que ha sido construido el objeto.
	 * @return Si el token ha sido considerado válido por el servicio web.
	 */
	public Boolean isTokenValido() {
		return this.tokenValido;
	}
	
	
	/**
	 * Obtiene el objeto que representa los datos de usuario.
	 * @return Usuario cuyos datos se devuelven.
	 * @see Usuario
	 */
	public Usuario getUsuario() {
		return this.usuario;
	}
	
	
	/**
	 * Método para obtener la dirección de correo del usuario asociado al token del
	 * objeto.
	 * @return La dirección de correo del usuario que se ha autenticado en el portal.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDireccionCorreo()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDireccionCorreo();";
		
		String direccionCorreo = null;
		try
		{
			// Lazy: the service is called only while usuario has no mail, and a fetched address is
			// cached for later calls.
			if(null==this.usuario.getEmail())
			{
				direccionCorreo = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.correo(this.usuarioAccesoServiciosWeb, this.token
						, this.periodoValidezToken), "correo");
				
				// Dirección que indica que el usuario no tiene correo: no se guarda.
				if(!"usuariosincorreo@correo.example".equals(direccionCorreo)) {
					this.usuario.setEmail(direccionCorreo);
				}
			}
			else
			{
				direccionCorreo = this.usuario.getEmail();
			}
			return direccionCorreo;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}
	
	
	/**
	 * Método para obtener el login del usuario que se identifica con el token.
	 * @return Login del usuario.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getLogin()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getLogin();";
		
		String login = null;
		try
		{
			// Queried once, then served from usuario. A null answer is stored as null, so the next
			// call queries again.
			if(null==this.usuario.getLogin())
			{
				login = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.usuario(this.usuarioAccesoServiciosWeb, this.token
						, this.periodoValidezToken), "usuario");
				this.usuario.setLogin(login);
			}
			else
			{
				login = this.usuario.getLogin();	
			}
			return login;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}	
	
	
	/**
	 * Método para obtener el DNI del usuario que se identifica con el token.
	 * @return DNI del usuario.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDni()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDni();";
		
		String dni = null;
		try
		{
			// Same lazy pattern as getLogin: a null answer leads to a new query on the next call.
			if(null==this.usuario.getDni())
			{
				dni = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.dni(this.usuarioAccesoServiciosWeb, this.token
						, this.periodoValidezToken), "dni");
				this.usuario.setDni(dni);
			}
			else
			{
				dni = this.usuario.getDni();	
			}
			return dni;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}

	
	
	/**
	 * Método para obtener el DNI del usuario que se identifica con el token, si se ha 
	 * identificado con certificado.
	 * @return DNI del usuario.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDNIConCertificado()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDNIConCertificado();";
		
		String dniConCertificado = null;
		try
		{
			// Same lazy pattern: cached in usuario after the first non-null answer.
			if(null==this.usuario.getDniCertificado())
			{
				dniConCertificado = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.dni_certificado(this.usuarioAccesoServiciosWeb
						, this.token
						, this.periodoValidezToken), "dni_certificado");
				this.usuario.setDniCertificado(dniConCertificado);
			}
			else
			{
				dniConCertificado = this.usuario.getDniCertificado();	
			}
			return dniConCertificado;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}
	
	
	
	/**
	 * Método para obtener la dirección IP del usuario que se identifica con el token.
	 * @return Dirección IP del usuario.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDireccionIP()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDireccionIP();";
		
		String direccionIP = null;
		try
		{
			// Same lazy pattern: cached in usuario after the first non-null answer.
			if(null==this.usuario.getDireccionIP())
			{
				direccionIP = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.ip(this.usuarioAccesoServiciosWeb, this.token
						, this.periodoValidezToken), "ip");
				this.usuario.setDireccionIP(direccionIP);
			}
			else
			{
				direccionIP = this.usuario.getDireccionIP();	
			}
			return direccionIP;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}
	
	/**
	 * Obtiene el acrónimo y la descripción de una dependencia, cuyo acrónimo 
	 * coincida con la cadena facilitada por parámetro.<br/>
	 * La cadena facilitada puede coincidir con los acrónimos de varias dependencias. 
	 * Sin embargo, sólo se devuelve el acrónimo y la descripción de la primera 
	 * dependencia.
	 * @param acrónimoDependencia Acrónimo por el que filtrar la consulta.
	 * @return El acrónimo y la descripción de la dependencia.
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDescripcionDependencia(String acrónimoDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		// "%" leaves the description filter open, so only the acronym filters.
		return getDescripcionDependencia(acrónimoDependencia, 
				new StringBuffer("%") );
	}
	
	/**
	 * Obtiene el acrónimo y la descripción de una dependencia, cuyo nombre coincida 
	 * con la cadena facilitada por parámetro.<br/>
	 * @param descripcionDependencia Literal por el que filtrar la consulta.
	 * @return El acrónimo y la descripción de la dependencia.
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getDescripcionDependencia(StringBuffer descripcionDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		// "%" leaves the acronym filter open.
		return getDescripcionDependencia("%", descripcionDependencia);
	}
	
	/**
	 * Método (primera versión) para obtener el acrónimo y la descripción de una 
	 * dependencia, cuyo acrónimo o su descripción coincida con la cadena 
	 * facilitada por parámetro.<br/>
	 * @param acrónimoDependencia Acrónimo por el que filtrar la consulta.
	 * @param descripcionDependencia Descripción por la que filtrar la consulta.
	 * @return El acrónimo y la descripción de la dependencia.
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public String getDescripcionDependencia(String acrónimoDependencia, 
	StringBuffer descripcionDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDescripcionDependencia();";
		final Object[] ARGS = {acrónimoDependencia, descripcionDependencia};

		String acrónimoYDescripcionDependencia = null;
		String respuestaWS = null;
		ArrayList<StringBuffer> listaDependencias = null;	// Lista de dependencias.
		try
		{
			// descripcionDependencia must not be null, because it is turned into text for the
			// call.
			respuestaWS = RespuestasWSParser.getDatoSinCaracteresControl(
				this.servicio.letrasdep(this.token, acrónimoDependencia
				, descripcionDependencia.toString()), "letrasdep");
			
			// The cast relies on the parser returning an ArrayList for this flag value.
			listaDependencias = (ArrayList<StringBuffer>)
				RespuestasWSParser.getDependenciasFromRespuestaWS(respuestaWS 
						, Boolean.FALSE);
			
			// No match returns null. Several matches keep only the first.
			if(listaDependencias.size() > 0)
			{
				// Se coge sólo el primer resultado.
				acrónimoYDescripcionDependencia = 
					listaDependencias.get(0).toString();
			}
			
			return acrónimoYDescripcionDependencia;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
		catch (ExcepcionTecnicaXML etXML)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, etXML, 
					INFO_EXC_PARSEO_XML);
		}
	}
	
	
	/**
	 * Método (segunda versión) para obtener el acrónimo y la descripción de todas las
	 * dependencias.<br/>
	 * Este método devuelve una colección con todas las dependencias.
	 * @return El acrónimo y la descripción de todas las dependencias.
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public Collection<StringBuffer> getDescripcionesDependencias()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		// Both filters are "%", so every dependency is returned.
		return getDescripcionesDependencias("%", new StringBuffer("%") );
	}

	
	/**
	 * Método (tercera versión) para obtener el acrónimo y la descripción de una 
	 * dependencia, cuyo acrónimo coincida con la cadena facilitada por parámetro.
	 * Este método puede devolver más de una dependencia si la cadena facilitada 
	 * coincide con los acrónimos de varias dependencias.
	 * @param acrónimoDependencia Acrónimo por el que filtrar la consulta.
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public Collection<StringBuffer> getDescripcionesDependencias(String acrónimoDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		return getDescripcionesDependencias(acrónimoDependencia, new StringBuffer("%") );
	}
	
	
	/**
	 * Método (cuarta versión) para obtener el acrónimo y la descripción de una 
	 * dependencia, cuyo nombre coincida con la cadena facilitada por parámetro.
	 * Este método puede devolver más de una dependencia si la cadena facilitada 
	 * coincide con la descripción de varias dependencias.
	 * @param descripcionDependencia Descripción por la que filtrar la consulta.
	 * @return El acrónimo y la descripción de una o más dependencia(s).
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public Collection<StringBuffer> getDescripcionesDependencias(StringBuffer descripcionDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		return getDescripcionesDependencias("%", descripcionDependencia);
	}

	
	/**
	 * Método (quinta versión) para obtener el acrónimo y la descripción de una 
	 * dependencia, cuyo acrónimo coincida con la cadena facilitada por parámetro o
	 * cuyo nombre contenga una cadena facilitada por parámetro.
	 * @param acrónimoDependencia Acrónimo por el que filtrar la consulta.
	 * @param descripcionDependencia Descripción por la que filtrar la consulta.
	 * @return El acrónimo y la descripción de una o más dependencia(s).
	 * @throws ExcepcionTecnicaSeguridad Si no se pudo obtener el token.
	 * @throws ExcepcionTecnicaWebServices en caso de error en el acceso al servicio web.
	 */
	public Collection<StringBuffer> getDescripcionesDependencias(String acrónimoDependencia,
			StringBuffer descripcionDependencia)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDescripcionesDependencias();";
		final Object[] ARGS = {acrónimoDependencia, descripcionDependencia};
		
		String respuestaWS = null;
		Collection<StringBuffer> listaDependencias = null;	// Lista de dependencias.
		
		try
		{
			respuestaWS = RespuestasWSParser.getDatoSinCaracteresControl(
				this.servicio.letrasdep(this.token, 
						acrónimoDependencia
					, descripcionDependencia.toString()), "letrasdep");
			
			// Unlike the single-result version, the parsed collection is returned whole, and it
			// may be empty.
			listaDependencias = RespuestasWSParser.getDependenciasFromRespuestaWS(
					respuestaWS, Boolean.TRUE);
			
			return listaDependencias;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
		catch (ExcepcionTecnicaXML etXML)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, etXML, 
					INFO_EXC_PARSEO_XML);
		}
		
	}	
	
	
	/**
	 * Método para obtener el nombre completo del usuario.
	 * @return El literal con el nombre completo del usuario.
	 * @throws ExcepcionTecnicaWebServices Si se produce cualquier error en el acceso 
	 * al servicio web.
	 */
	public String getNombreCompleto()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getNombreCompleto();";
		
		String nombreCompleto = null;
		try
		{
			// Same lazy pattern: cached in usuario after the first non-null answer.
			if(null==usuario.getNombreCompleto())
			{
				nombreCompleto = RespuestasWSParser.getDatoSinCaracteresControl(
						this.servicio.nombreCompleto(this.usuarioAccesoServiciosWeb
					, this.token, this.periodoValidezToken), "nombreCompleto");
				this.usuario.setNombreCompleto(nombreCompleto);
			}
			else
			{
				nombreCompleto = this.usuario.getNombreCompleto();	
			}
			return nombreCompleto;		
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
	}
	
	/**
	 * Método para obtener los datos del usuario a partir de su configuración de campos 
	 * de identificación, teniendo en cuenta que un mismo usuario puede tener datos de 
	 * identificación que ya han sido usados por otro usuario.<br/>
	 * Los campos no informados se sustituyen por el comodín "%".
	 * @param acronimoDependencia La dependencia del usuario.
	 * @param usuarioSinAcronimoDependencia En este campo, el nombre debe carecer del 
	 * acrónimo de la dependencia del usuario.
	 * @param primerApellido Primer apellido del usuario.
	 * @param segundoApellido Segundo apellido del usuario.
	 * @param nombre Nombre del usuario.
	 * @param apellidosComaNombre Queda incluido el primer apellido y el segundo
	 * apellido acompañados por una coma y el nombre.
	 * @param direccionEmail Correo electrónico del usuario.
	 * @return Una colección con los datos de usuario.
	 * @throws ExcepcionTecnicaWebServices En caso de error en el acceso al servicio web.
	 * @throws ExcepcionTecnicaSeguridad En caso de no poder obtenerse el token.
	 */
	public Collection<Usuario> getDatosUsuarios(String acronimoDependencia, String usuarioSinAcronimoDependencia
			, String primerApellido, String segundoApellido, String nombre, String apellidosComaNombre, String direccionEmail)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDatosUsuarios();";
		final Object[] ARGS = {acronimoDependencia, usuarioSinAcronimoDependencia
				, primerApellido, segundoApellido, nombre, apellidosComaNombre, direccionEmail};

		Collection<Usuario> usuarios = null;
		try {
			// Any null filter becomes "%", so null means "any value" for that field.
			String xmlRespuesta = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.letrasusu(this.token
							, (acronimoDependencia == null)?"%":acronimoDependencia
							, (usuarioSinAcronimoDependencia == null)?"%":usuarioSinAcronimoDependencia
									, (primerApellido == null)?"%":primerApellido
											, (segundoApellido == null)?"%":segundoApellido
													, (nombre == null)?"%":nombre
															, (apellidosComaNombre == null)?"%":apellidosComaNombre
																	, (direccionEmail == null)?"%":direccionEmail), "letrasusu");
			// A null answer and an answer carrying errors both end in ExcepcionTecnicaWebServices,
			// not in an empty result.
			if (xmlRespuesta == null) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, ARGS, "El servicio web devolvió null al solicitar los datos de este usuario");
			}

			StringBuffer erroresRespuestaLetrausu = RespuestasWSParser.getErroresFromRespuestaWS(xmlRespuesta);
			if (erroresRespuestaLetrausu.length() > 0) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, ARGS, 
		 				"El servicio web devolvió un error para este usuario. Error devuelto -> " + erroresRespuestaLetrausu.toString());
			}
			usuarios = RespuestasWSParser.getUsuariosFromRespuestaWS(xmlRespuesta);
			
			String respuestaWS = null;
			ArrayList<StringBuffer> listaDependencias = null;	// Lista de dependencias.
			// usuario here is the loop variable, not the field. Each user's dependencia is sent as
			// the acronym filter and replaced by the first matching dependency text. With no match
			// it is left as returned.
			for (Usuario usuario : usuarios) {
				respuestaWS = this.servicio.letrasdep(this.token
								, usuario.getDependencia()
								, "%");

				listaDependencias = (ArrayList<StringBuffer>)
				RespuestasWSParser.getDependenciasFromRespuestaWS(respuestaWS 
						, Boolean.FALSE);
			
				if(listaDependencias.size() > 0)
				{
					// Se coge sólo el primer resultado.
					usuario.setDependencia(listaDependencias.get(0).toString());
				}
				
			}
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
		catch (ExcepcionTecnicaXML etXML) {
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, etXML, 
					INFO_EXC_PARSEO_XML);
		}
		return usuarios;
	}	
	

	/**
	 * Funcionalidad para obtener todos los datos del usuario en función de su
	 * configuración del tipo de acceso.<br/>
	 * Los errores al obtener los datos secundarios del usuario se trazan como
	 * avisos y no interrumpen la obtención del resto.
	 * @return Objeto que contiene todos los datos del usuario.
	 * @throws ExcepcionTecnicaWebServices Si no se pudieron recoger todos los datos 
	 * del usuario.
	 * @throws ExcepcionTecnicaSeguridad En caso de no poder obtenerse el token.
	 */
	public Usuario getUsuarioAutenticado()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		// En principio se asume que está informado el atributo que indica el tipo
		// de acceso del usuario.
		Integer tipoAcceso = usuario.getTipoAcceso();
		// info is shared by every warning below and only appended to, so a later warning also
		// repeats the text of earlier failures.
		StringBuffer info = new StringBuffer(
			"Se produjo una excepción en la invocación del método ");
		
		if(tipoAcceso == null) {
			// Si no estaba informado el tipo de acceso, se obtiene con este método.
			tipoAcceso = getTipoAccesoUsuario();
		}
		
		// Runs after the access type is resolved. By then getTipoAccesoUsuario has stored the code
		// in this.usuario.
		this.usuario.obtenerIdentificacionSegunTipoAcceso();
		
		// tipoAcceso is never null here, since getTipoAccesoUsuario either returns a code or
		// throws. Code 400 fetches IP, DNI and full name with no catch, so any failure aborts the
		// whole load. Code 500 fetches nothing more.
		if (Usuario.USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO == tipoAcceso.intValue()) {
			// Usuario no registrado que accede con certificado: no tiene login ni
			// correo.
			this.usuario.setDireccionIP(getDireccionIP());
			this.usuario.setDni(getDni());
			this.usuario.setNombreCompleto(getNombreCompleto());
		} else if (Usuario.USUARIO_TIPO_ACCESO_ANONIMO_SIN_CERTIFICADO != tipoAcceso.intValue()) {
			if (Usuario.USUARIO_TIPO_ACCESO_INTERNO_WEBPUB == tipoAcceso.intValue()) {
				// Interno accediendo desde WEBPUB: se usa el login facilitado al obtener
				// el tipo de acceso y, si no lo hay, se solicita al servicio web.
				String loginAuxiliar = this.loginInternosWebpubAccediendoConCertificado;
				// A login taken from the "internowebpub" answer takes precedence, and the service
				// is asked only when none was kept. A failure of getLogin here is not caught.
				if (loginAuxiliar == null) {
					loginAuxiliar = getLogin();
				}
				this.usuario.setLogin(loginAuxiliar);
				
				// Failures of secondary data are traced as warnings and the load goes on, leaving
				// that field as it was.
				try {
					// The returned value is set directly. So the "no mail" placeholder, which
					// getDireccionCorreo itself does not cache, does end up stored in usuario
					// here.
					this.usuario.setEmail(getDireccionCorreo());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDireccionCorreo(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());
				}
				try {
					this.usuario.setDireccionIP(getDireccionIP());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDireccionIP(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());
				}
				try {
					this.usuario.setDni(getDni());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDni(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());			}
				try {
					this.usuario.setNombreCompleto(getNombreCompleto());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getNombreCompleto(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());			}
			} else {
				// For these users the login is required. A failure here is not caught and ends the
				// load.
				this.usuario.setLogin(getLogin());
				try {
					this.usuario.setEmail(getDireccionCorreo());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDireccionCorreo(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());
				}
				try {
					this.usuario.setDireccionIP(getDireccionIP());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDireccionIP(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());
				}
				try {
					this.usuario.setDni(getDni());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getDni(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());			}
				try {
					this.usuario.setNombreCompleto(getNombreCompleto());
				} catch (ExcepcionTecnica et) {
					Traza.warn("FRACC.SEG", 
							WSInfoUsuarios.class, "getUsuarioAutenticado()", 
							info.append("getNombreCompleto(). ")
								.append("La excepción capturada fue la siguiente: ")
								.append(UtilidadesExcepciones.getDetalleExcepcion(
										et, true
										, UtilidadesExcepciones.TIPO_TRAZA_COMPLETA)).toString());			}
			}
		}		
		
		return this.usuario;
	}
	

	/**
	 * Funcionalidad para obtener todos los datos del usuario en función de su
	 * configuración del tipo de acceso.<br/>
	 * @return Objeto que contiene todos los datos del usuario.
	 * @throws ExcepcionTecnicaWebServices Si no se pudieron recoger todos los datos 
	 * del usuario.
	 * @throws ExcepcionTecnicaSeguridad En caso de no poder obtenerse el token.
	 */
	public Usuario getDatosUsuarioConectado()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDatosUsuarioConectado();";

		try {
			// Fills this.usuario from datosUsu first, because the acronym, numeric login code and
			// mail read from it below feed the letrasusu search.
			String xmlRespuesta = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.datosUsu(this.usuarioAccesoServiciosWeb, this.token
							, this.periodoValidezToken), "datosUsu");

			if (xmlRespuesta == null) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, "El servicio web devolvió null al solicitar los datos de este usuario");
			}

			StringBuffer erroresRespuesta = RespuestasWSParser.getErroresFromRespuestaWS(xmlRespuesta);
			if (erroresRespuesta.length() > 0) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, 
		 				"El servicio web devolvió un error para este usuario. Error devuelto -> " + erroresRespuesta.toString());
			}

			RespuestasWSParser.getDatosUsuFromRespuestaWS(xmlRespuesta, this.getUsuario());
			// getDatosUsuario calls datosUsu again and updates this.usuario before returning, so
			// datosUsu runs twice per call. The search result is then passed to incorporarDatos on
			// this.usuario.
			Usuario usu = this.getDatosUsuario((this.usuario.getAcronimoDependencia() == null)?"%":this.usuario.getAcronimoDependencia()
					, (this.usuario.getCodigoNumericoLogin() == null)?"%":this.usuario.getCodigoNumericoLogin()
							, "%", "%", "%", "%"
							, (this.usuario.getEmail() == null)?"%":this.usuario.getEmail());
			// Incorporación de los datos obtenidos al usuario que ya existe.
			this.getUsuario().incorporarDatos(usu);
			
			// Actualización de la dependencia para mostrar el literal de la dependencia.
			if (this.getUsuario().getDependencia() != null) {

				String respuestaWS = this.servicio.letrasdep(this.token
						, this.getUsuario().getDependencia()
						, "%");

				ArrayList<StringBuffer> listaDependencias = (ArrayList<StringBuffer>)
				RespuestasWSParser.getDependenciasFromRespuestaWS(respuestaWS 
						, Boolean.FALSE);
			
				if(listaDependencias.size() > 0)
				{
					// Se coge sólo el primer resultado.
					this.getUsuario().setDependencia(listaDependencias.get(0).toString());
				}
				
			}
			

		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
		catch (ExcepcionTecnicaXML etXML)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, etXML, 
					INFO_EXC_PARSEO_XML);
		}

		return this.getUsuario();
	}

	/**
	 * Método para obtener los datos del usuario a partir de su configuración de campos
	 * de identificación, teniendo en cuenta que un mismo usuario puede tener datos de 
	 * identificación que ya han sido usados por otro usuario.<br/>
	 * Los campos no informados se sustituyen por el comodín "%".
	 * Además, actualiza los datos del usuario conectado con la respuesta de la
	 * operación datosUsu.
	 * @param acronimoDependencia El acrónimo de la dependencia del usuario.
	 * @param usuarioSinAcronimoDependencia El código númerico de usuario sin asignar
	 * el acrónimo de la dependencia.
	 * @param primerApellido Primer apellido del usuario.
	 * @param segundoApellido Segundo apellido del usuario.
	 * @param nombre Nombre del usuario.
	 * @param apellidosComaNombre Queda incluido el primer apellido y el segundo
	 * apellido acompañados por una coma y el nombre.
	 * @param direccionEmail Correo electrónico del usuario.
	 * @return Un objeto Usuario que contiene los datos del usuario.
	 * @throws ExcepcionTecnicaWebServices En caso de error en el acceso al servicio web.
	 * @throws ExcepcionTecnicaSeguridad En caso de no poder obtenerse el token.
	 */
	public Usuario getDatosUsuario(String acronimoDependencia, String usuarioSinAcronimoDependencia
			, String primerApellido, String segundoApellido, String nombre, String apellidosComaNombre, String direccionEmail)
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getDatosUsuario();";
		final Object[] ARGS = {acronimoDependencia, usuarioSinAcronimoDependencia
				, primerApellido, segundoApellido, nombre, apellidosComaNombre, direccionEmail};

		try {
			String xmlRespuesta = RespuestasWSParser.getDatoSinCaracteresControl(
					this.servicio.letrasusu(this.token
							, (acronimoDependencia == null)?"%":acronimoDependencia
							, (usuarioSinAcronimoDependencia == null)?"%":usuarioSinAcronimoDependencia
									, (primerApellido == null)?"%":primerApellido
											, (segundoApellido == null)?"%":segundoApellido
													, (nombre == null)?"%":nombre
															, (apellidosComaNombre == null)?"%":apellidosComaNombre
																	, (direccionEmail == null)?"%":direccionEmail), "letrasusu");
			if (xmlRespuesta == null) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, ARGS, "El servicio web devolvió null al solicitar los datos de este usuario");
			}

			StringBuffer erroresRespuesta = RespuestasWSParser.getErroresFromRespuestaWS(xmlRespuesta);
			if (erroresRespuesta.length() > 0) {
		 		throw new ExcepcionTecnicaWebServices(
		 				"FRACC.WES.TEC.000", 
		 				WSInfoUsuarios.class.getName(), METODO, ARGS, 
		 				"El servicio web devolvió un error para este usuario. Error devuelto -> " + erroresRespuesta.toString());
			}

			// A new Usuario is returned. this.usuario is changed only by the datosUsu update at
			// the end.
			Usuario usuario = new Usuario();
			usuario.incorporarDatos(RespuestasWSParser.getUsuarioFromRespuestaWS(xmlRespuesta));
			
			// The dependency acronym from the search is replaced by the first matching dependency
			// text, as in getDatosUsuarios.
			String respuestaWS = this.servicio.letrasdep(this.token
					, usuario.getDependencia()
					, "%");

			ArrayList<StringBuffer> listaDependencias = (ArrayList<StringBuffer>)
			RespuestasWSParser.getDependenciasFromRespuestaWS(respuestaWS 
					, Boolean.FALSE);
		
			if(listaDependencias.size() > 0)
			{
				// Se coge sólo el primer resultado.
				usuario.setDependencia(listaDependencias.get(0).toString());
			}

			
			
			// Runs after the search, so a datosUsu failure makes the method throw even though the
			// searched user was already built.
			String respuestaDatosUsu = RespuestasWSParser.getDatoSinCaracteresControl(this.servicio.datosUsu(this.usuarioAccesoServiciosWeb, this.token
					, this.periodoValidezToken), "datosUsu");
			RespuestasWSParser.getDatosUsuFromRespuestaWS(respuestaDatosUsu, this.getUsuario());
			
			return usuario;
		} 
		catch (RemoteException remEx)
		{
	 		throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, remEx, 
					INFO_EXC_OPERACION_SERVICIO_WEB);
		}
		catch (ExcepcionTecnicaXML etXML)
		{
	 		throw new ExcepcionTecnicaWebServices(
	 				"FRACC.WES.TEC.000", 
					WSInfoUsuarios.class.getName(), METODO, ARGS, etXML, 
					INFO_EXC_PARSEO_XML);
		}
	}	


	/**
	 * Funcionalidad para obtener el tipo de acceso del usuario identificado por el
	 * token del objeto. Este dato es el que debe determinar los servicios
	 * que se usan para obtener la identificación del usuario registrado.
	 * @return Un entero que identifica el tipo de acceso. En caso de desconocimiento 
	 * del tipo de acceso se devolverá el valor 666.
	 * @throws ExcepcionTecnicaWebServices En caso de error en el servicio web.
	 * @throws ExcepcionTecnicaSeguridad En caso de error al generar el token o si el
	 * servicio web devuelve un tipo de acceso no identificado.
	 */
	public Integer getTipoAccesoUsuario()
	throws ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
	{
		final String METODO = "getTipoAccesoUsuario()";

		Integer tipoAccesoUsuario = null;
		
		StringBuffer infoAcceso = new StringBuffer(
				"El tipo de acceso devuelto por el servicio web es: '");
		
		try
		{
			// Resolved once per object. After the first call, the code cached in usuario is
			// returned and usuarioEntorno is not called again. Mapping: 400 anonymous with
			// certificate, 100 internal, 200 internal from WEBPUB, 300 external, 666 unknown. Any
			// other answer throws ExcepcionTecnicaSeguridad.
			if(usuario.getTipoAcceso() == null)
			{
				String tipoAccesoObtenido = RespuestasWSParser.getDatoSinCaracteresControl(
						servicio.usuarioEntorno(usuarioAccesoServiciosWeb,token,
						periodoValidezToken), "usuarioEntorno");
								
				infoAcceso.append(tipoAccesoObtenido)
					.append("'. FRACC identifica este acceso como ");				
				// The anonymous-with-certificate answer starts with a fixed prefix and may carry
				// more text after it, so it is matched with startsWith. "interno", "externo" and
				// "desconocido" must match exactly. "internowebpub" is matched as a prefix because
				// a login may follow it after a space, and the exact test for "interno" cannot
				// catch it.
				if(tipoAccesoObtenido
						.startsWith(TIPO_ACCESO_ANONIMO_CON_CERTIFICADO))
				{
					usuario.setTipoAcceso(Usuario.USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO);
					
					infoAcceso.append("usuario no registrado usando certificado (")
						.append(Usuario.USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO)
						.append(").");					
				}
				else if(TIPO_ACCESO_INTERNO.equals(tipoAccesoObtenido)) {
					usuario.setTipoAcceso(Usuario.USUARIO_TIPO_ACCESO_INTERNO);
					
					infoAcceso.append("usuario interno registrado accediendo desde intranet (")
						.append(Usuario.USUARIO_TIPO_ACCESO_INTERNO)
						.append(").");					
				} else if(tipoAccesoObtenido.startsWith(TIPO_ACCESO_INTERNO_WEBPUB)) {
					usuario.setTipoAcceso(Usuario.USUARIO_TIPO_ACCESO_INTERNO_WEBPUB);
					// The login is extracted only for this type, and getUsuarioAutenticado reads
					// it only for code 200.
					setLoginInternosWebpub(tipoAccesoObtenido);
					
					infoAcceso.append("usuario interno registrado accediendo desde WEBPUB (")
						.append(Usuario.USUARIO_TIPO_ACCESO_INTERNO_WEBPUB)
						.append(").");					
				} else if(TIPO_ACCESO_EXTERNO.equals(tipoAccesoObtenido)) {
					usuario.setTipoAcceso(Usuario.USUARIO_TIPO_ACCESO_EXTERNO);
					
					infoAcceso.append("usuario externo registrado accediendo desde WEBPUB (")
						.append(Usuario.USUARIO_TIPO_ACCESO_EXTERNO)
						.append(").");					
				} else if(TIPO_ACCESO_DESCONOCIDO.equals(tipoAccesoObtenido)) {
					usuario.setTipoAcceso(Usuario.USUARIO_TIPO_ACCESO_DESCONOCIDO);

					infoAcceso.append("usuario desconocido (")
						.append(Usuario.USUARIO_TIPO_ACCESO_DESCONOCIDO)
						.append(").");					
				} else {
					String info = 
						new StringBuffer("El servicio web de explotación ha devuelto ")
							.append("un tipo de acceso no identificado por FRACC. ")
							.append("El tipo de acceso obtenido es: ")
							.append(tipoAccesoObtenido).toString(); 
					throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.002", 
							WSInfoUsuarios.class.getName(), METODO, 
							info);
				}
			}
			// Never null here, because every branch above either stores a code or throws.
			tipoAccesoUsuario = usuario.getTipoAcceso();
		} catch (RemoteException e) {
			throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000", 
				WSInfoUsuarios.class.getName(), METODO, e, 
				INFO_EXC_OPERACION_SERVICIO_WEB);
		}		
			
		// The trace is also written on cached calls. In that case it holds only the opening text,
		// with no answer appended.
		Traza.info("FRACC.SEG", WSInfoUsuarios.class, 
				"getTipoAccesoUsuario()", infoAcceso.toString());
		return tipoAccesoUsuario;
	}
	
	
	
	/**
	 * Guarda el Login que indica el servicio web cuando el usuario accede desde el
	 * WEBPUB y se autentica con certificado. El login es lo que sigue al primer
	 * espacio del tipo de acceso obtenido.
	 * @param tipoAccesoObtenido Tipo de acceso devuelto por el servicio web.
	 */
	private void setLoginInternosWebpub(String tipoAccesoObtenido) {
		final String METODO = "setLoginInternosWebpub()";
		// No login is kept when there is no space or the space is the last character. Example:
		// "internowebpub" and "internowebpub " both leave the login field null.
		if (tipoAccesoObtenido.indexOf(" ") <= -1 ||
				tipoAccesoObtenido.length() <= tipoAccesoObtenido.indexOf(" ") + 1) {
			
			// No se ha facilitado el login.
			Traza.debug("FRACC.SEG", 
					WSInfoUsuarios.class, "setLoginInternosWebpub()", 
					"El servicio web de explotación no ha facilitado " +
					"login para el usuario identificado con este token.");
		} else {
			// The login is everything after the first space. Example: "internowebpub abc" gives
			// "abc". Any further spaces stay in the login.
			String login = tipoAccesoObtenido.substring(tipoAccesoObtenido.indexOf(" ") + 1);
			// A value containing "########" is not kept, so getUsuarioAutenticado falls back to
			// asking the service for the login.
			if (login.indexOf("########") < 0 && !"".equals(login.trim())) {
				// Parece que se ha facilitado el login correcto.
				this.loginInternosWebpubAccediendoConCertificado = login;
			} else if ("".equals(login.trim())) {
				Traza.debug("FRACC.SEG", 
						WSInfoUsuarios.class, "setLoginInternosWebpub()", 
						"El servicio web de explotación no ha facilitado " +
						"login para el usuario identificado con este token.");
			}
		}
	}

	
	private TokenSoap instanciarServicio()
	throws ServiceException 
	{
		// A new locator and stub are created for each WSInfoUsuarios object. The stub is kept in
		// servicio for every later call.
		TokenLocator servicioImpl = new TokenLocator();
		return servicioImpl.getTokenSoap();
	}
	
	/**
	 * Muestra por traza el detalle del objeto.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
	    // reflectionToString lists every field of this object, including the token and the service
	    // user.
	    return new StringBuffer("{").append(getClass().getName())
		    .append(" >>> [")
		    .append(ToStringBuilder
			    .reflectionToString(this))
		    .append("]}").toString();
	}

	
}
