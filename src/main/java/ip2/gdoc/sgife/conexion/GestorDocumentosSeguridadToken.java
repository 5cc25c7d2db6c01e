package ip2.gdoc.sgife.conexion;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.seguridad.negocio.WSInfoAplicacion;
import ip2.comun.seguridad.negocio.utilidades.WSSeguridadHelper;
import ip2.comun.trazas.negocio.Traza;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Título: 
 * <p>
 * Descripción: Implementación de {@link GestorDocumentosSeguridad} que hace uso
 * de los tokens para acceder a los Servicios Web. Esta clase 
 * se encargará de almacenar el token en contexto para poder ser reutilizado, 
 * además se encargará de solicitar un nuevo token cuando el almacenado sea 
 * nulo, vacío o inválido, y de validar los tokens recibidos. Esta es una clase 
 * abstracta para que cada implementación proporcione los datos configurados.
 * </p>
 */
public abstract class GestorDocumentosSeguridadToken implements GestorDocumentosSeguridad {

    /**
     * TOKENINVALIDO indica que el token recibido no es un token válido
     */
    public static final String TOKENINVALIDO = "TOKENINVALIDO";

    /**
     * Created on first use by validarToken or getTokenFromWebService and reused afterwards.
     */
    private WSInfoAplicacion wsTokenSer = null;

    private InitialContext ic = null;

    
    /**
     * Cached after the first successful read from configuration. While it stays null, every call
     * reads the configuration again.
     */
    private String claveIdentificadorAplicacion;
    
    /**
     * 
     * @see GestorDocumentosSeguridad#getTokenApp(String) 
     */
	@Override
	public String getTokenApp(final String nombreServicio) throws ExcepcionTecnica {

		// Only NamingException from storing the token is handled here. lanzarExcepcion always
		// throws, so on that path the return is never reached.
		String token = null;

		try {
			// This never returns null. A failed web service call or a "1#" reply comes back as
			// TOKENINVALIDO, and that value is stored in context too.
			token = this.getTokenFromWebService(nombreServicio);
			this.almacenarTokenEnContexto(nombreServicio, token);
		} catch (final NamingException ne) {
			lanzarExcepcion(nombreServicio, ne,
					"No se ha podido obtener el token para el servicio: "
							+ nombreServicio);
		}

        return token;
    }

    
    /**
     * 
     * @see GestorDocumentosSeguridad#getTokenAppContext(String) 
     */
	@Override
	public String getTokenAppContext(final String nombreServicio)
			throws ExcepcionTecnica {
        String token = this.getTokenFromContexto(nombreServicio);
        // A stored TOKENINVALIDO is treated like a missing token, so the next call asks the web
        // service again.
        if (isTokenNuloOVacio(token) || isTokenInvalido(token)) {
            token = this.getTokenApp(nombreServicio);
        }
        
        return token;
    }

    /**
     * @param token Cadena con el token
     * @return Boolean a verdadero si el token es inválido, a falso en otro caso.
     */
    private boolean isTokenInvalido(final String token) {

        return TOKENINVALIDO.equals(token);
    }

    
    /**
     * 
     * @see GestorDocumentosSeguridad#reiniciarTokenAppContext(String) 
     */
	@Override
	public String reiniciarTokenAppContext(final String nombreServicio)
			throws ExcepcionTecnica {

		return this.getTokenApp(nombreServicio);
	}

    
    /**
     * 
     * @see GestorDocumentosSeguridad#esTokenWSValido(String, String) 
     */
	@Override
	public boolean esTokenWSValido(final String nombreServicioWeb,
			final String token) throws ExcepcionTecnica {

		boolean esTokenValido = Boolean.FALSE;

		// Null, empty or "1#"-prefixed tokens are rejected here with false, without calling the
		// web service.
		final boolean esTokenConCaracterDeControlValido = this
				.esTokenConCaracterDeControlValido(token);

		if (esTokenConCaracterDeControlValido) {
			// validarToken throws instead of returning false when the service rejects the token,
			// so this method returns false only for the prefix and empty checks.
			esTokenValido = validarToken(nombreServicioWeb, token);
		}

        return esTokenValido;
    }

    /**
     * @see GestorDocumentosSeguridad#validarTokenWS(String, String)
     */
    @Override
    public void validarTokenWS(String nombreServicio, String token) throws ExcepcionTecnica {
        validarToken(nombreServicio, token);
    }

    /**
     * Obtiene, cargándolo de la configuración la primera vez, el acrónimo de la aplicación.
     * @return el acrónimo de la aplicación, o null si no se pudo obtener
     */
    protected String getClaveIdentificadorAplicacion(){
        
    	try {
    		// The value is loaded only while the field is null. A value set through
    		// setClaveIdentificadorAplicacion is never overwritten by configuration.
    		claveIdentificadorAplicacion = (claveIdentificadorAplicacion == null)
    				? ComponenteConfiguracion.getInstancia().getParametro("APLICACION")
    				: claveIdentificadorAplicacion;
    		
    	} catch (ExcepcionTecnicaAccesoRecursos e){
    		// On failure the field stays null and getIdentificadorToken appends "null" to the key.
    		// Every application without this parameter then shares the same context entry.
    		Traza.info("GDOCSEC", GestorDocumentosSeguridadToken.class,
					"getClaveIdentificadorAplicacion",
					"No se ha podido obtener el acrónimo de la aplicación por lo que no se añadirá para obtener la clave a la hora de almacenar/obtener el token. Esto puede producir problems de concurrencia al acceder a los datos.");
    	}
    	
    	return claveIdentificadorAplicacion;
    }
    
    /**
     *
     * @param claveIdentificadorAplicacion
     */
    protected void setClaveIdentificadorAplicacion( String claveIdentificadorAplicacion){
        this.claveIdentificadorAplicacion = claveIdentificadorAplicacion;
    }
    
    
    /**
     * <p>
     * Método para obtener el Contexto donde se almacenarán o de donde se obtendrán
     * los tokens.
     * </p>
     * @return InitialContext El Contexto
     * @throws NamingException Este error puede ser lanzado al intentar obtener el InitialContext.
     */
    protected InitialContext getContexto() throws NamingException {
    	
        // The InitialContext is created once per instance and reused for every lookup and rebind.
        if (this.ic == null) {
            ic = new InitialContext();
        }
        return ic;
    }

    /**
     * <p>
     * Método para obtener de la configuración de la aplicación el password para
     * el usuario del servicio facilitado.
     * </p>
     * @param nombreServicio Nombre del servicio cuyo password se quiere obtener
     * @return String con el password para el usuario del servicio
     * @throws ExcepcionTecnicaAccesoRecursos Este error puede ser lanzado al 
     * intentar recoger información del fichero de configuración de la aplicación
     */
    protected String getPasswordUsuarioServicio(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos {
        // All per-service keys are a fixed prefix plus the service name, e.g. service "FIRMA"
        // reads "WS_TOKS_PWDU_FIRMA".
        return ComponenteConfiguracion.getInstancia().getParametro("WS_TOKS_PWDU_" + nombreServicio);
    }

    /**
     * <p>
     * Método para obtener de la configuración de la aplicación el identificador
     * de la aplicación usuaria del servicio.
     * </p>
     * @param nombreServicio Nombre del servicio para el que se quiere obtener el identificador de la aplicación usuaria
     * @return String con el identificador de la aplicación usuaria
     * @throws ExcepcionTecnicaAccesoRecursos Este error puede ser lanzado al 
     * intentar recoger información del fichero de configuración de la aplicación
     */
    protected String getAplicacionServicio(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos {
        return ComponenteConfiguracion.getInstancia().getParametro("WS_TOKS_SIS_" + nombreServicio);
    }

    /**
     * <p>
     * Método para obtener de la configuración de la aplicación la clave para 
     * el servicio facilitado.
     * </p>
     * @param nombreServicio Nombre del servicio cuya contraseña queremos obtener
     * @return String con la clave del servicio
     * @throws ExcepcionTecnicaAccesoRecursos Este error puede ser lanzado al 
     * intentar recoger información del fichero de configuración de la aplicación
     */
    protected String getClaveAplicacionServicio(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos {
        return ComponenteConfiguracion.getInstancia().getParametro("WS_TOKS_PWDS_" + nombreServicio);
    }

    /**
     * <p>
     * Método para obtener de la configuración de la aplicación el periodo
     * durante el que un token estará válido.
     * </p>
     * @return String con el periodo de validez de los tokens
     * @throws ExcepcionTecnicaAccesoRecursos
     */
    protected String getPeridoValidezToken() throws ExcepcionTecnicaAccesoRecursos {
        // This is the only configuration value shared by all services, because its key has no
        // service suffix.
        return ComponenteConfiguracion.getInstancia().getParametro("WS_TOKENSER_TIEMPO");
    }

    /**
     * <p>
     * Método para obtener de la configuración de la aplicación el usuario
     * del servicio facilitado.
     * </p>
     * @param nombreServicio Nombre del servicio cuyo usuario queremos obtener
     * @return String con el usuario del servicio
     * @throws ExcepcionTecnicaAccesoRecursos
     */
    protected String getUsuarioServicio(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos {
        return ComponenteConfiguracion.getInstancia().getParametro("WS_TOKS_USU_" + nombreServicio);
    }

    /**
     * <p>
     * Método para detectar si el token es nulo o vacío.
     * </p>
     * @param token Cadena con el token
     * @return Boolean a verdadero en caso de ser nulo o vacío, a falso en otro caso
     */
    private boolean isTokenNuloOVacio(String token) {
        // This check is also reused for configuration values, not only for tokens.
        return (token == null) || (("").equals(token));
    }

    /**
     * <p>
     * Método para detectar si el token es nulo o tiene un caracter de control 
     * invalido al principio.
     * </p>
     * @param token Cadena con el token
     * @return Boolean a falso en caso de ser nulo, vacío o tener un caracter de control invalido, a verdadero en otro caso
     */
    private boolean esTokenConCaracterDeControlValido(String token) {
        boolean tokenValido = Boolean.TRUE;
        // A token starting with "1#" is treated as invalid, the same rule comprobarTokenValido
        // applies to replies from the service.
        if (isTokenNuloOVacio(token) || token.startsWith("1#")) {
            tokenValido = Boolean.FALSE;
        }
        return tokenValido;
    }

    /**
     * <p>
     * Método para validar con el WS_APLS el token facilitado si fuera necesario
     * lanza la excepción informando del motivo.
     * </p>
     * @param nombreServicio Nombre del servicio cuyo token estamos validando
     * @param token Cadena con el token a validar
     * @return boolean true en caso de validez
     * @throws ExcepcionTecnica Este error puede ser lanzado al validar el token en WS_APLS en caso de no ser valido.
     */
    private boolean validarToken(String nombreServicio, String token) throws ExcepcionTecnica {
        Boolean esTokenValido = Boolean.FALSE;
        if (this.wsTokenSer == null) {
            this.wsTokenSer = new WSInfoAplicacion();
        }

        String usuarioServicio = getUsuarioServicio(nombreServicio);
        String passworUsuarioServicio = getPasswordUsuarioServicio(nombreServicio);
        String periodoValidezToken = getPeridoValidezToken();
        String aplicacionUsuariaServicio = getClaveAplicacionServicio(nombreServicio);

        pintarTrazaDatosParaObtenerToken(usuarioServicio, passworUsuarioServicio, 
                token, 
                periodoValidezToken, aplicacionUsuariaServicio);

        // validarDatosParaValidarToken throws when data is missing, so whenever it returns this
        // branch is entered.
        if (this.validarDatosParaValidarToken(nombreServicio, usuarioServicio, passworUsuarioServicio, periodoValidezToken,
                aplicacionUsuariaServicio)) {
            esTokenValido = this.wsTokenSer.validarTokenAplicacionCliente(usuarioServicio, passworUsuarioServicio,
                    token, aplicacionUsuariaServicio);
        }

        if (esTokenValido) {
            this.pintarTraza("validarToken", "El Servicio Web ha autorizado el acceso a los servicios de la aplicacion: " + aplicacionUsuariaServicio);
        } else {
        	final StringBuffer info = new StringBuffer(
					"El Servicio Web no ha autorizado el acceso a los servicios de la aplicacion: ");
			info.append(aplicacionUsuariaServicio).append(
					". El token ha caducado o es incorrecto");
        	this.pintarTraza("validarToken", info.toString());
        	
			// attr and args are parallel arrays, with each name matching the value at the same
			// position.
			final String[] attr = { "nombreServicio", "token" };

			final Object[] args = { nombreServicio, token };

			throw new ExcepcionTecnica("FRACC.GSA.TEC.005", attr, getClass()
					.getName(), "validarToken", args, info.toString());
        }
        return esTokenValido;
    }

    /**
     * <p>
     * Método para validar que todos los datos necesarios para validar un token
     * sean correctos y no estén vacíos o en nulo, ya que nunca se validaría
     * el token llamando al WS(Servicio Web) con estos datos.
     * </p>
     * <p>
     * En caso de que alguno de los valores facilitados sea nulo o vacío lanzará la
     * excepción.
     * </p>
     * @param nombreServicio
     * @param usuarioServicio
     * @param passworUsuarioServicio
     * @param periodoValidezToken
     * @param aplicacionUsuariaServicio
     * @return boolean true si todos los datos son válidos
     * @throws ExcepcionTecnica Este error puede ser lanzado en caso de que algún parámetro de configuración sea inválido.
     */
    private boolean validarDatosParaValidarToken(String nombreServicio,
            String usuarioServicio,
            String passworUsuarioServicio,
            String periodoValidezToken,
            String aplicacionUsuariaServicio) throws ExcepcionTecnica {
        Boolean resultadoValido = Boolean.TRUE;

        if (isTokenNuloOVacio(usuarioServicio)) {
            resultadoValido = Boolean.FALSE;
        }

        if (isTokenNuloOVacio(passworUsuarioServicio)) {
            resultadoValido = Boolean.FALSE;
        }

        if (isTokenNuloOVacio(aplicacionUsuariaServicio)) {
            resultadoValido = Boolean.FALSE;
        }

        if (isTokenNuloOVacio(periodoValidezToken)) {
            resultadoValido = Boolean.FALSE;
        }

        // The checks only lower the flag, so repeating one does not change the result.
        if (isTokenNuloOVacio(usuarioServicio)) {
            resultadoValido = Boolean.FALSE;
        }

        // Missing data is reported by throwing, so this method never returns false. The message
        // masks only the password.
        if (!resultadoValido) {
        	
        	final StringBuffer info = new StringBuffer();
			info.append(
					"Falta algún parámetro para conectarse al TokenSer para el servicio ")
					.append(nombreServicio).append(Traza.RETORNO_CARRO).append(
							"Usuario Servicio Web :").append(usuarioServicio)
					.append(Traza.RETORNO_CARRO).append(
							"Password Usuario Servicio Web :").append(
							ocultarPassword(passworUsuarioServicio)).append(Traza.RETORNO_CARRO)
					.append("Periodo validez :").append(periodoValidezToken)
					.append(Traza.RETORNO_CARRO).append(
							"Clave Sistema Servicio Web :").append(
							aplicacionUsuariaServicio).append(
							Traza.RETORNO_CARRO).append("Url del Servicio Web:")
					.append(WSSeguridadHelper.getUrlWSAccesoAplicaciones());

			throw new ExcepcionTecnica("FRACC.GSA.TEC.003",
					GestorDocumentosSeguridadToken.class.getName(),
					"validarDatosParaValidarToken", info.toString());
        }

        return resultadoValido;
    }

    /**
     * <p>
     * Método que se encarga de registrar en contexto.Añadiendo al cada nombre de la
     * referencia el identificador de la aplicación, para que de esta forma se 
     * puedan realizar cambios en caliente de los tokens asociados a cada cliente.
     * </p>
     * @param token
     * @throws NamingException
     */
    private void almacenarTokenEnContexto(String nombreServicio, String token) throws NamingException {

        // rebind replaces any existing binding, which is how reiniciarTokenAppContext overwrites
        // the cached token.
        this.getContexto().rebind(this.getIdentificadorToken(nombreServicio), token);

        final StringBuffer info = new StringBuffer();
		info.append("Se ha almacenado en el contexto el token: ").append(ocultarPassword(token))
				.append(" para el servicio: ").append(nombreServicio);
        Traza.info("GDOCSEC", GestorDocumentosSeguridadToken.class, "almacenarTokenEnContexto",
                info.toString());
    }


    /**
     * <p>
     * Método para obtener el identificador del token almacenado en contexto 
     * para un servicio.
     * </p>
     * @param nombreServicio
     * @return
     */
    private String getIdentificadorToken(String nombreServicio){
        
        // For example, service "FIRMA" and application "APP" give the key "WS_TOKENSER_FIRMAAPP".
        // The service and application parts are joined with no separator.
        return "WS_TOKENSER_" + nombreServicio + this.getClaveIdentificadorAplicacion();
    }
    
    /**
     * <p>
     * Método para obtener el token almacenado en contexto ya registrado.
     * </p>
     * @param nombreServicio Nombre del servicio cuyo token queremos obtener
     * @return String con el Token faciltiado por el WS_APLS
     */
    private String getTokenFromContexto(String nombreServicio) {
        String tokenEnContexto = "";
        try {

            // The bound object is turned into text with String.valueOf, so the context may hold
            // any object type.
            tokenEnContexto = String.valueOf(this.getContexto().lookup(this.getIdentificadorToken(nombreServicio)));
        } catch (NamingException e) {
            // A missing binding gives null, which makes getTokenAppContext request a new token.
            tokenEnContexto = null;
            Traza.info("GDOCSEC", GestorDocumentosSeguridadToken.class,
                    "getTokenFromContexto", 
                    "Actualmente no exite token en el contexto para el servicio: " + nombreServicio);
        }

        return tokenEnContexto;
    }

    /**
     * <p>
     * Método para obtener el token del WS_APLS
     * </p>
     * @param nombreServicio Nombre del servicio cuyo token queremos solicitar llamando al WS_APLS
     * @return String con el token facilitado
     */
    private String getTokenFromWebService(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices {

        if (this.wsTokenSer == null) {
            this.wsTokenSer = new WSInfoAplicacion();
        }

        String usuarioServicio = getUsuarioServicio(nombreServicio);
        String passworUsuarioServicio = getPasswordUsuarioServicio(nombreServicio);
        String periodoValidezToken = getPeridoValidezToken();
        String aplicacionUsuariaServicio = getClaveAplicacionServicio(nombreServicio);

        pintarTrazaDatosParaObtenerToken(usuarioServicio, passworUsuarioServicio, "", 
                periodoValidezToken, aplicacionUsuariaServicio);
        String token = null;
        try {
            // Any exception from the service is only logged. The token stays null and becomes
            // TOKENINVALIDO below.
            token = wsTokenSer.getTokenAplicacion(usuarioServicio, passworUsuarioServicio,
                    null, periodoValidezToken, aplicacionUsuariaServicio);
        } catch (Exception e) {
        	String mensajeInfo = "Se ha producido un error al obtener el token";
            Traza.warn("GDOCSEC", getClass(), "comprobarTokenValido", mensajeInfo, e);
        }
        return this.comprobarTokenValido(token);
    }

    /**
     * Devuelve el token si no es nulo ni empieza por "1#"; en otro caso devuelve TOKENINVALIDO.
     */
    private String comprobarTokenValido(String token) throws ExcepcionTecnicaWebServices{
    	// StringUtils.startsWith returns false for a null token, so the explicit null check is
    	// what turns null into TOKENINVALIDO.
    	if(!StringUtils.startsWith(token, "1#") && token!=null){
    		return token;
    	} else{
    		Traza.warn("GDOCSEC", getClass(), "comprobarTokenValido", "El token recibido es inválido: " + token);
    		return TOKENINVALIDO;
    	}
    	
    }
	/**
	 * <p>Método para lanzar una excepción.</p>
	 * 
	 * @param nombreServicio Nombre del servicio cuyo token queremos obtener
	 * @param ne Si se produjo se debe facilitar el error generado, puede ser nulo
	 * @param mensaje Mensaje a enviar en la excepción
	 * 
	 * @throws ExcepcionTecnica La excepción con la información recibida.
	 */
	private void lanzarExcepcion(final String nombreServicio, final NamingException ne,
			final String mensaje) throws ExcepcionTecnica {
		
		final Object[] args = { nombreServicio };
		final String[] vals = { nombreServicio };
		throw new ExcepcionTecnica("FRACC.GSA.TEC.001", vals,
				GestorDocumentosSeguridadToken.class.getName(), "getTokenApp",
				args, ne, mensaje);		

	}

    /**
     * <p>
     * Método para mostrar una traza con los datos obtenidos previamente.
     * </p>
     * @param usuarioServicio
     * @param passworUsuarioServicio
     * @param token
     * @param periodoValidezToken
     * @param aplicacionUsuariaServicio
     */
    private void pintarTrazaDatosParaObtenerToken(String usuarioServicio, String passworUsuarioServicio,
            String token,
            String periodoValidezToken,
            String aplicacionUsuariaServicio) {

        final StringBuffer info = new StringBuffer();
		info.append(Traza.RETORNO_CARRO).append("Usuario Servicio Web:")
				.append(usuarioServicio).append(Traza.RETORNO_CARRO).append(
						"Password usuario Servicio Web:").append(
						ocultarPassword(passworUsuarioServicio)).append(Traza.RETORNO_CARRO)
				.append("Token:").append(token).append(Traza.RETORNO_CARRO)
				.append("Periodo validez token:").append(periodoValidezToken)
				.append(Traza.RETORNO_CARRO).append(
						"Aplicación usuaria Sevicio Web:").append(
						aplicacionUsuariaServicio).append(Traza.RETORNO_CARRO)
				.append("Url del Servicio Web:").append(
						WSSeguridadHelper.getUrlWSAccesoAplicaciones()).append(
						Traza.RETORNO_CARRO);
        this.pintarTraza("pintarTrazaDatosParaObtenerToken", info.toString());
    }

    /**
     * Oculta el password para las trazas; los valores nulos o vacíos se muestran tal cual.
     */
    private String ocultarPassword(String password) {
        // Null or empty passwords are shown unchanged, so the trace tells a missing password apart
        // from a configured one.
        return isTokenNuloOVacio(password) ? password : "********";
    }

    /**
     * <p>
     * Método para pintar la traza.
     * </p>
     * @param metodo
     * @param mensaje
     */
    private void pintarTraza(String metodo, String mensaje) {
        Traza.debug("GDOCSEC", GestorDocumentosSeguridadToken.class, metodo, mensaje);
    }
}
