package ip2.comun.controlapp.control;

import ip2.comun.auditoria.negocio.Auditor;
import ip2.comun.auditoria.negocio.AuditorHelper;
import ip2.comun.cache.accesobd.IDatosCacheables;
import ip2.comun.cache.negocio.CacheDatos;
import ip2.comun.cache.negocio.utilidades.ConfiguracionCacheDatos;
import ip2.comun.cache.negocio.utilidades.TOConfigCacheDatos;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.config.negocio.utilidades.ConstantesFraccConfig;
import ip2.comun.jndi.negocio.FRACCContext;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.PropertyConfigurator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Arranque y parada de la aplicación FRACC en el contenedor de servlets: carga la configuración de FRACC, configura
 * las trazas y la auditoría, audita el arranque y la parada y carga las cachés de datos configuradas.
 * <p>El parámetro de contexto <code>fracc.ficheroConfiguracion</code> indica el fichero de configuración (por defecto
 * config/fracc-config.properties en el classpath).</p>
 */
public class FRACCServletListener implements ServletContextListener {

	private static final String CATEGORIA = "FRACC.ARR";

	/** Nombre del parámetro de contexto con la ruta del fichero de configuración. */
	public static final String PARAMETRO_FICHERO_CONFIGURACION = "fracc.ficheroConfiguracion";

	public void contextInitialized(ServletContextEvent evento) {
		final String METODO = "contextInitialized()";
		String fichero = DevHelper.getServletListenerParameter(PARAMETRO_FICHERO_CONFIGURACION, evento, ConstantesFraccConfig.FICHERO_CONFIG_POR_DEFECTO);
		try {
			FraccConfigProperties.getFicheroProperties(fichero, FraccConfigProperties.getPropiedadesObligatoriasFRACC());
		}
		catch (Exception e) {
			throw new IllegalStateException("No se pudo cargar la configuración de FRACC de " + fichero, e);
		}
		configurarTrazas();
		// El cifrado de FRACC (CifradorFRACC) pide el proveedor BouncyCastle por su nombre.
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		Auditor.auditarInicioAplicacion();
		cargarCachesDatos();

		// Reports and JMS: arranque de JMS, de los planificadores y de los procesos asíncronos.
		iniciarServiciosAdicionales(evento);

		Traza.info(CATEGORIA, FRACCServletListener.class, METODO, "Aplicación FRACC arrancada con la configuración " + fichero);
	}

	public void contextDestroyed(ServletContextEvent evento) {
		// Reports and JMS: parada de JMS, de los planificadores y de los procesos asíncronos.
		detenerServiciosAdicionales(evento);

		Auditor.auditarParadaAplicacion();
	}

	/**
	 * Hook for the reports and JMS (JMS, schedulers, asynchronous processes): started after the settings, traces, audit and caches.
	 */
	protected void iniciarServiciosAdicionales(ServletContextEvent evento) {
		// Reports and JMS: planificadores configurados y escucha de los topics JMS (incluidos los canales de procesos asíncronos)
		try {
			Traza.info(CATEGORIA, FRACCServletListener.class, "iniciarServiciosAdicionales()", ip2.comun.planificador.negocio.GestorPlanificador.levantarPlanificadores());
			for (String topic : FraccConfigProperties.getNombresDeLista("fracc.jms.topics.ListaTopicsEnEscucha")) {
				ip2.comun.jms.negocio.GestorJMS.iniciarEscuchaTopic(topic);
			}
		} catch (Exception e) {
			Traza.error(CATEGORIA, FRACCServletListener.class, "iniciarServiciosAdicionales()", "No se pudieron iniciar los planificadores o la escucha JMS", e);
		}
	}

	/**
	 * Hook for the reports and JMS: stops what iniciarServiciosAdicionales started, before the stop is audited.
	 */
	protected void detenerServiciosAdicionales(ServletContextEvent evento) {
		// Reports and JMS: parada de los planificadores levantados y de la escucha de los topics JMS
		try {
			new ip2.comun.planificador.negocio.ConjuntoPlanificadores(true).parar();
		} catch (Exception e) {
			Traza.error(CATEGORIA, FRACCServletListener.class, "detenerServiciosAdicionales()", "No se pudieron parar los planificadores", e);
		}
		ip2.comun.jms.negocio.GestorJMS.detenerEscuchaTopics();
	}

	/**
	 * Configura log4j con el fichero fracc.trazas.ficheroConfiguracion (classpath) y los appenders de auditoría.
	 */
	private void configurarTrazas() {
		final String METODO = "configurarTrazas()";
		Properties propiedades = new Properties();
		try {
			String fichero = FraccConfigProperties.getDato("trazas", "ficheroConfiguracion");
			if (fichero != null) {
				InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(fichero);
				if (is == null) {
					throw new IllegalStateException("No se encuentra el fichero de trazas " + fichero);
				}
				try {
					propiedades.load(is);
				}
				finally {
					is.close();
				}
			}
			AuditorHelper.aniadirPropiedades(propiedades);
			PropertyConfigurator.configure(propiedades);
		}
		catch (Exception e) {
			Traza.error(CATEGORIA, FRACCServletListener.class, METODO, "No se pudieron configurar las trazas", e);
		}
	}

	/**
	 * Carga cada caché de fracc.cacheDatos.caches con su clase de acceso a BD y la deja en el contexto JNDI de FRACC
	 * con el nombre &lt;identificador&gt;.&lt;subaplicación&gt;.
	 */
	private void cargarCachesDatos() {
		final String METODO = "cargarCachesDatos()";
		try {
			for (TOConfigCacheDatos config : ConfiguracionCacheDatos.getConfiguracionCacheDatos().getDatosConfiguracion().values()) {
				for (Subaplicacion subaplicacion : config.getSubaplicaciones().values()) {
					IDatosCacheables acceso;
					if (subaplicacion.getNombre().equals(Subaplicacion.getSubaplicacionFicticia().getNombre())) {
						acceso = (IDatosCacheables) Class.forName(config.getNombreClaseAccesoBD()).getConstructor().newInstance();
					}
					else {
						acceso = (IDatosCacheables) Class.forName(config.getNombreClaseAccesoBD()).getConstructor(String.class)
							.newInstance(subaplicacion.getDataSourceLocation());
					}
					CacheDatos cache = new CacheDatos(config.getContextName(), acceso.cargaDatos());
					FRACCContext.setObjeto(new StringBuilder(config.getContextName()).append(".").append(subaplicacion.getNombre()).toString(), cache);
					Traza.info(CATEGORIA, FRACCServletListener.class, METODO, "Cargada la caché " + config.getContextName() + " de " + subaplicacion.getNombre());
				}
			}
		}
		catch (Exception e) {
			Traza.error(CATEGORIA, FRACCServletListener.class, METODO, "No se pudieron cargar las cachés de datos", e);
		}
	}
}
