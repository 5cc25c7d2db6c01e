package ip2.gdoc.sgife.conexion;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Clase que contendrá todos los parámetros necesarios para hacer la conexión con el SGIFE.
 * 
 * @see IParametrosSGIFE
 */
@Component
public class ParametrosSGIFE implements IParametrosSGIFE {

	/**
	 * Constante con el nombre de la clase.
	 */
	private static final String NOMBRE_CLASE = "ParametrosSGIFE";

	/**
	 * Constante Parametro password certificado firma.
	 */
	private static final String PARAM_PW_CERT_FIRMA = "PW_CERT_FIRMA";

	/**
	 * Constante Parametro certificado firma.
	 */
	private static final String PARAM_CERT_FIRMA = "CERT_FIRMA";

	/**
	 * Constante param tipo almacen sgife.
	 */
	private static final String PARAM_TIPO_ALMACEN_SGIFE = "TIPO_ALMACEN_SGIFE";

	/**
	 * Constante param forma descarga sgife.
	 */
	private static final String PARAM_FORMA_DESCARGA_SGIFE = "FORMA_DESCARGA_SGIFE";

	/**
	 * Constante forma almacen sgife.
	 */
	private static final String PARAM_FORMA_ALMACEN_SGIFE = "FORMA_ALMACEN_SGIFE";

	/**
	 * Constante url fich ca.
	 */
	private static final String PARAM_URL_FICH_CA = "URL_FICH_CA";

	/**
	 * Constante url fich ks.
	 */
	private static final String PARAM_URL_FICH_KS = "URL_FICH_KS";

	/**
	 * Constante url fich p12.
	 */
	private static final String PARAM_URL_FICH_P12 = "URL_FICH_P12";

	/**
	 * Constante param url servicio eni.
	 */
	private static final String PARAM_URL_SERVICIO_ENI2 = "URL_SERVICIO_ENI";

	/**
	 * Constante param url servicio sgife.
	 */
	private static final String PARAM_URL_SERVICIO_SGIFE = "URL_SERVICIO_SGIFE";

	/**
	 * Constante param aplicacion sgife.
	 */
	private static final String PARAM_APLICACION_SGIFE = "APLICACION_SGIFE";

	/**
	 * Constante param sistema sgife.
	 */
	private static final String PARAM_SISTEMA_SGIFE = "SISTEMA_SGIFE";

	/**
	 * El nombre de usuario con el que conectar con el SGIFE.
	 */
	private String token;

	/**
	 * La contraseña del usuario con el que conectar con el SGIFE.
	 */
	private String contrasenna;

	private String sistema;
	private String aplicacion;
	private String urlServicio;
	private String urlServicioEni;
	private String rutaP12;
	private String rutaKS;
	private String rutaCAini;
	private String formatoAlmacenaje;
	private String formatoDescarga;
	private String tipoAlmacenaje;

	/**
	 * Besides the constructor parameter, this may be injected after construction. Any later
	 * establecerParametros(boolean) call uses whatever value is then in the field.
	 */
	@Autowired(required = false)
	private GestorDocumentosSeguridad gestorSeguridadApp;

	/**
	 * Crea una instancia de parametros sgife.
	 * 
	 * @param gestorDocumentosSeguridad
	 *            el gestor de seguridad
	 * @throws ExcepcionTecnica
	 *             la excepcion tecnica
	 */
	@Autowired(required = false)
	public ParametrosSGIFE(@Qualifier("gestorSeguridadApp") final GestorDocumentosSeguridad gestorDocumentosSeguridad)
			throws ExcepcionTecnica {
		super();
		// The token field is still null during construction, so this call always requests a token
		// from the security manager.
		this.establecerParametros(Boolean.FALSE, gestorDocumentosSeguridad);
	}

	/**
	 * Se instancia un objeto con todos los parámetros necesarios para conectarse a la plataforma SGIFE.
	 * 
	 * @param token
	 *            Nombre de usuario para la conexion
	 * @throws ExcepcionTecnica
	 *             En el caso de que no se hayan podido obtener los parámetros necesarios
	 */
	public ParametrosSGIFE(final String token) throws ExcepcionTecnica {
		super();
		// This fails when the token is null. An empty token is caught later by
		// comprobarParametroNoNulo.
		DevHelper.comprobarArgumentosNulos(new String[] {
			""
		}, new Object[] {
			token
		}, NOMBRE_CLASE + "()");
		// This path sets the given token directly and does not create a security manager. One is
		// created only on a later call to establecerParametros(boolean).
		this.establecerParametros(Boolean.FALSE, token);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public ParametrosSGIFE() throws ExcepcionTecnica {
		super();
		// Field injection has not run yet while the constructor executes, so this field is still
		// null here and establecerParametros falls back to a new GestorSeguridadApp.
		this.establecerParametros(Boolean.FALSE, this.gestorSeguridadApp);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see IParametrosSGIFE#reiniciarParametros()
	 */
	@Override
	public void reiniciarParametros() throws ExcepcionTecnica {
		// Forces a new token request and a full reload of every parameter from configuration.
		this.establecerParametros(Boolean.TRUE);
	}

	/**
	 * Establecer parametros.
	 * 
	 * @param reiniciarParametros
	 *            La constante booleana indicadora del comportamiento del método.
	 * @throws ExcepcionTecnica
	 *             la excepcion tecnica
	 **/
	@Override
	public void establecerParametros(final boolean reiniciarParametros) throws ExcepcionTecnica {
		// This reuses the security manager already stored on the instance. If none is stored, a
		// new GestorSeguridadApp is created.
		this.establecerParametros(reiniciarParametros, this.gestorSeguridadApp);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see IParametrosSGIFE#getUsuario()
	 */
	@Override
	public String getUsuario() {
		// The token acts as the user name for the SGIFE connection.
		return this.getToken();
	}

	public String getToken() {
		return this.token;
	}

	/**
	 * Gets the contrasenna.
	 * 
	 * @return the contrasenna
	 */
	@Override
	public String getContrasenna() {
		return this.contrasenna;
	}

	/**
	 * Gets the sistema.
	 * 
	 * @return the sistema
	 */
	@Override
	public String getSistema() {
		return this.sistema;
	}

	/**
	 * Gets the aplicacion.
	 * 
	 * @return the aplicacion
	 */
	@Override
	public String getAplicacion() {
		return this.aplicacion;
	}

	/**
	 * Gets the url.
	 * 
	 * @return the url
	 */
	@Override
	public String getUrl() {
		return this.urlServicio;
	}

	/**
	 * Gets the url eni.
	 * 
	 * @return the url eni
	 */
	@Override
	public String getUrlEni() {
		return this.urlServicioEni;
	}

	/**
	 * Gets the rutap12.
	 * 
	 * @return the rutap12
	 */
	@Override
	public String getRutap12() {
		return this.rutaP12;
	}

	/**
	 * Gets the ruta ks.
	 * 
	 * @return the ruta ks
	 */
	@Override
	public String getRutaKS() {
		return this.rutaKS;
	}

	/**
	 * Gets the ruta c aini.
	 * 
	 * @return the ruta c aini
	 */
	@Override
	public String getRutaCAini() {
		return this.rutaCAini;
	}

	/**
	 * Gets the formato almacenaje.
	 * 
	 * @return the formato almacenaje
	 */
	@Override
	public String getFormatoAlmacenaje() {
		return this.formatoAlmacenaje;
	}

	/**
	 * Gets the formato descarga.
	 * 
	 * @return the formato descarga
	 */
	@Override
	public String getFormatoDescarga() {
		return this.formatoDescarga;
	}

	/**
	 * Gets the tipo almacenaje.
	 * 
	 * @return the tipo almacenaje
	 */
	@Override
	public String getTipoAlmacenaje() {
		return this.tipoAlmacenaje;
	}

	/*
	 * (non-Javadoc)
	 * @see ip2.comun.sgife.negocio.IParametrosSGIFE#obtenerDatosFirmaServidor()
	 */
	/**
	 * Obtener datos firma servidor.
	 * 
	 * @return the string[]
	 * @throws ExcepcionTecnica
	 *             la excepcion tecnica
	 */
	@Override
	public String[] obtenerDatosFirmaServidor() throws ExcepcionTecnica {

		try {
			// Index 0 holds the certificate and index 1 its password. Both are read from
			// configuration on every call and are not kept in fields.
			String[] datosFirmaSevidor = new String[2];
			datosFirmaSevidor[0] = ComponenteConfiguracion.getInstancia().getParametro(PARAM_CERT_FIRMA);
			datosFirmaSevidor[1] = ComponenteConfiguracion.getInstancia().getParametro(PARAM_PW_CERT_FIRMA);

			// Comprobamos los parámetros del certificado y el password.
			if (this.isCertificadoNuloOVacio(datosFirmaSevidor)
					|| this.isPasswordCertificadoNuloOVacio(datosFirmaSevidor)) {
				// The array is returned only when both entries are non-empty.
				throw new ExcepcionTecnica("SGIFE.TEC.013", NOMBRE_CLASE, "obtenerDatosFirmaServidor",
						"Error: Alguno de los pametros (certificado, password) de firma del servidor, "
								+ "están a null o vacíos.");
			}

			return datosFirmaSevidor;

		} catch (ExcepcionTecnica et) {
			// Any ExcepcionTecnica raised inside, including the one thrown above, is rethrown
			// wrapped under the same code SGIFE.TEC.013.
			throw new ExcepcionTecnica("SGIFE.TEC.013", NOMBRE_CLASE, "obtenerDatosFirmaServidor", et,
					"Error al obtener los pametros (certificado, password) de firma del servidor.");
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	@SuppressWarnings("deprecation")
	public String toString() {
		// Entries are separated by Traza.RETORNO_CARRO, so the output spans several lines.
		return new ToStringBuilder(this).append("usuario", this.token).append(Traza.RETORNO_CARRO)
				.append("contrasenna", this.contrasenna).append(Traza.RETORNO_CARRO).append("sistema", this.sistema)
				.append(Traza.RETORNO_CARRO).append("aplicacion", this.aplicacion).append(Traza.RETORNO_CARRO)
				.append("urlServicioEni", this.urlServicioEni).append(Traza.RETORNO_CARRO)
				.append("urlServicio", this.urlServicio).append(Traza.RETORNO_CARRO).append("rutaP12", this.rutaP12)
				.append(Traza.RETORNO_CARRO).append("rutaKS", this.rutaKS).append(Traza.RETORNO_CARRO)
				.append("rutaCAini", this.rutaCAini).append(Traza.RETORNO_CARRO)
				.append("formatoAlmacenaje", this.formatoAlmacenaje).append(Traza.RETORNO_CARRO)
				.append("formatoDescarga", this.formatoDescarga).append(Traza.RETORNO_CARRO)
				.append("tipoAlmacenaje", this.tipoAlmacenaje).toString();
	}

	/**
	 * Método encargado de obtener todos los parámetros necesarios para establecer la conexión con el SGIFE a través de
	 * la librería componente de configuración y establecerlos en el objeto implementado
	 * 
	 * @param reiniciarParametros
	 *            Indicador de si se debe de invocar al servicio Web de obtención de token.
	 *            <ul>
	 *            <li>{@code true} : se fuerza la ejecución del servicio Web siempre</li>
	 *            <li>{@code false}: se solicita el token con el usuario y contraseña por defecto si éste no es un valor
	 *            válido</li>
	 *            </ul>
	 * @throws ExcepcionTecnica
	 *             En el caso de que no se hayan podido obtener los parámetros necesarios
	 **/
	public void establecerParametros(final boolean reiniciarParametros,
			final GestorDocumentosSeguridad gsegApp) throws ExcepcionTecnica {

		// Se debería asegurar la existencia del objeto antes de acceder a sus
		// métodos
		this.gestorSeguridadApp = gsegApp;
		// A missing security manager is replaced, so the token request below never dereferences
		// null.
		if (this.gestorSeguridadApp == null) {
			this.gestorSeguridadApp = new GestorSeguridadApp();
		}

		// Solicitamos el token al servicio
		if ((this.token == null) || "".equals(this.token) || "TOKENINVALIDO".equals(this.token)
				|| reiniciarParametros) {
			// A new token is requested only when the current one is null, empty, the literal
			// "TOKENINVALIDO", or a reload is forced. Otherwise the cached token is kept.
			this.token = this.gestorSeguridadApp.getTokenAppContext("SGIFE");
		}

		// Una vez tenemos el token establecemos el resto de parámetros
		this.establecerParametros(reiniciarParametros, this.token);
	}

	/**
	 * Establezco todos los parámetros necesarios para establecer la conexión con el SGIFE a través de la librería
	 * componente de configuración y establecerlos en el objeto implementado.
	 * 
	 * @param reiniciarParametros
	 *            indicador de reinicio de parámetros
	 * @param token
	 *            el token
	 * @throws ExcepcionTecnica
	 *             al producirse un error técnico
	 */
	public void establecerParametros(final boolean reiniciarParametros, final String token)
			throws ExcepcionTecnica {
		try {

			// Si se indica no reiniciar los parámetros, se almacenan los pre-existentes
			if (!reiniciarParametros) {

				// Without a reload, the token argument is used only if no token is stored yet.
				// Passing a different token here never replaces an existing one.
				if ((this.token == null) || "".equals(this.token)) {
					this.token = token;
				}
				// The password is cleared in both branches and never read from configuration. The
				// checks below do not cover it, so getContrasenna always returns "".
				this.contrasenna = "";
				// Without a reload, only the null or empty fields are read from
				// ComponenteConfiguracion. Values already set stay as they are, even if the
				// configuration has changed.
				if ((this.sistema == null) || "".equals(this.sistema)) {
					this.sistema = ComponenteConfiguracion.getInstancia().getParametro(PARAM_SISTEMA_SGIFE);
				}
				if ((this.aplicacion == null) || "".equals(this.aplicacion)) {
					this.aplicacion = ComponenteConfiguracion.getInstancia().getParametro(PARAM_APLICACION_SGIFE);
				}
				if ((this.urlServicio == null) || "".equals(this.urlServicio)) {
					this.urlServicio = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_SERVICIO_SGIFE);
				}
				if ((this.urlServicioEni == null) || "".equals(this.urlServicioEni)) {
					this.urlServicioEni = ComponenteConfiguracion.getInstancia().getParametro(
							PARAM_URL_SERVICIO_ENI2);
				}
				if ((this.rutaP12 == null) || "".equals(this.rutaP12)) {
					this.rutaP12 = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_P12);
				}
				if ((this.rutaKS == null) || "".equals(this.rutaKS)) {
					this.rutaKS = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_KS);
				}
				if ((this.rutaCAini == null) || "".equals(this.rutaCAini)) {
					this.rutaCAini = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_CA);
				}
				if ((this.formatoAlmacenaje == null) || "".equals(this.formatoAlmacenaje)) {
					this.formatoAlmacenaje = ComponenteConfiguracion.getInstancia().getParametro(
							PARAM_FORMA_ALMACEN_SGIFE);
				}
				if ((this.formatoDescarga == null) || "".equals(this.formatoDescarga)) {
					this.formatoDescarga = ComponenteConfiguracion.getInstancia().getParametro(
							PARAM_FORMA_DESCARGA_SGIFE);
				}
				if ((this.tipoAlmacenaje == null) || "".equals(this.tipoAlmacenaje)) {
					this.tipoAlmacenaje = ComponenteConfiguracion.getInstancia().getParametro(
							PARAM_TIPO_ALMACEN_SGIFE);
				}
			}
			else {
				// Reinicialización de los parámetros
				this.token = token;
				this.contrasenna = "";
				this.sistema = ComponenteConfiguracion.getInstancia().getParametro(PARAM_SISTEMA_SGIFE);
				this.aplicacion = ComponenteConfiguracion.getInstancia().getParametro(PARAM_APLICACION_SGIFE);
				this.urlServicio = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_SERVICIO_SGIFE);
				this.urlServicioEni = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_SERVICIO_ENI2);
				this.rutaP12 = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_P12);
				this.rutaKS = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_KS);
				this.rutaCAini = ComponenteConfiguracion.getInstancia().getParametro(PARAM_URL_FICH_CA);
				this.formatoAlmacenaje = ComponenteConfiguracion.getInstancia().getParametro(
						PARAM_FORMA_ALMACEN_SGIFE);
				this.formatoDescarga = ComponenteConfiguracion.getInstancia()
						.getParametro(PARAM_FORMA_DESCARGA_SGIFE);
				this.tipoAlmacenaje = ComponenteConfiguracion.getInstancia().getParametro(
						PARAM_TIPO_ALMACEN_SGIFE);
			}

			// La llamada al servicio puede ya haber devuelto el token, así que nos aseguraremos de que los
			// parámetros no sean nulos ni vacíos
			this.comprobarParametrosConexionConSGIFE();

		} catch (ExcepcionTecnica et) {
			// Fields assigned before the failure keep their new values. The error is logged and
			// then rethrown under SGIFE.TEC.001 with the original exception as its cause.
			Traza.error("GDOCSEG", ParametrosSGIFE.class, "establecerParametros", et.getInformacionAdicional(), et);
			throw new ExcepcionTecnica("SGIFE.TEC.001", NOMBRE_CLASE, "establecerParametros", et,
					"Error al establecer los párametros para la conexión con el SGIFE.");
		}
	}

	/**
	 * Metodo que permite verificar le password del certificado.
	 * 
	 * @param datosFirmaSevidor
	 *            - certificado firma servidor.
	 * 
	 * @return Boolean (true|false)
	 */
	private boolean isPasswordCertificadoNuloOVacio(final String[] datosFirmaSevidor) {
		// This expects an array with at least two entries, as built in obtenerDatosFirmaServidor.
		return (datosFirmaSevidor[1] == null) || "".equals(datosFirmaSevidor[1]);
	}

	/**
	 * Metodo que permite verificar el certificado.
	 * 
	 * @param datosFirmaSevidor
	 *            - certificado firma servidor.
	 * 
	 * @return Boolean (true|false)
	 */
	private boolean isCertificadoNuloOVacio(final String[] datosFirmaSevidor) {
		// This expects an array with at least one entry; index 0 is the certificate.
		return (datosFirmaSevidor[0] == null) || "".equals(datosFirmaSevidor[0]);
	}

	/**
	 * Comprobar que todos los párametros de la conexión con el SGIFE no sean nulos ni vacíos.
	 * 
	 * @return true, en el caso de que la comprobación sea correcta.
	 * @throws ExcepcionTecnica
	 *             al haber algún párametro nulo o vacío.
	 **/
	private boolean comprobarParametrosConexionConSGIFE() throws ExcepcionTecnica {
		// Only these seven values must be non-empty. rutaKS, formatoAlmacenaje, formatoDescarga
		// and tipoAlmacenaje may stay null. The chain stops at the first empty value, which
		// throws, so it never evaluates to false.
		return (this.comprobarParametroNoNulo("token", this.token)
				&& this.comprobarParametroNoNulo(PARAM_SISTEMA_SGIFE, this.sistema)
				&& this.comprobarParametroNoNulo(PARAM_APLICACION_SGIFE, this.aplicacion)
				&& this.comprobarParametroNoNulo(PARAM_URL_SERVICIO_SGIFE, this.urlServicio)
				&& this.comprobarParametroNoNulo(PARAM_URL_SERVICIO_ENI2, this.urlServicioEni)
				&& this.comprobarParametroNoNulo(PARAM_URL_FICH_P12, this.rutaP12) && this
					.comprobarParametroNoNulo(PARAM_URL_FICH_CA, this.rutaCAini));
	}

	/**
	 * Comprobar un párametro que no sea nulo ni vacío.
	 * 
	 * @param nombre
	 *            el nombre del párametro.
	 * @param valor
	 *            el valor del párametro.
	 * @return true, al ser éste un String distinto de null y blanco.
	 * @throws ExcepcionTecnica
	 *             al haber algún párametro nulo o vacío.
	 */
	private boolean comprobarParametroNoNulo(final String nombre, final String valor) throws ExcepcionTecnica {
		// The value is not trimmed, so a blank string passes. The message says "nulo" for both
		// null and empty values.
		if ((valor == null) || "".equals(valor)) {
			throw new ExcepcionTecnica("SGIFE.TEC.001", ParametrosSGIFE.class.getName(),
					"comprobarParametroNoNulo", "El parámetro " + nombre + " es nulo.");
		}
		else {
			// Every path either returns true or throws.
			return Boolean.TRUE;
		}
	}

}
