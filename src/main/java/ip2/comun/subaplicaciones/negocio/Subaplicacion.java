package ip2.comun.subaplicaciones.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.Serializable;

/**
 * Subaplicación con la que trabaja una petición: nombre, esquema (modelo multiesquema) y ubicación JNDI del datasource.
 */
public class Subaplicacion implements Serializable {

	private static final long serialVersionUID = 1L;

	/** nombre de la subaplicación */
	private String nombre;

	/** esquema asociado; null si no se ha definido */
	private Esquema esquema;

	/** ubicación JNDI del datasource; null si se toma de la configuración */
	private String dataSourceLocation;

	/**
	 * @param nombre nombre de la subaplicación
	 * @exception ExcepcionTecnicaAccesoRecursos si la subaplicación no está configurada
	 */
	public Subaplicacion(String nombre) throws ExcepcionTecnicaAccesoRecursos {
		this(nombre, null, null);
	}

	/**
	 * @param nombre nombre de la subaplicación
	 * @param idEsquema identificador del esquema (puede ser null)
	 * @exception ExcepcionTecnicaAccesoRecursos si la subaplicación no está configurada
	 */
	public Subaplicacion(String nombre, String idEsquema) throws ExcepcionTecnicaAccesoRecursos {
		this(nombre, idEsquema, null);
	}

	/**
	 * @param nombre nombre de la subaplicación
	 * @param idEsquema identificador del esquema (puede ser null)
	 * @param dataSourceLocation ubicación JNDI del datasource (si es null se toma de la configuración)
	 * @exception ExcepcionTecnicaAccesoRecursos si la subaplicación no está configurada
	 */
	public Subaplicacion(String nombre, String idEsquema, String dataSourceLocation) throws ExcepcionTecnicaAccesoRecursos {
		if (nombre == null || !SubaplicacionesHelper.isNombreSubaplicacionConfigurado(nombre)) {
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", Subaplicacion.class.getName(), "Subaplicacion()",
					new StringBuilder("La subaplicación ").append(nombre).append(" no está configurada en ").append(FraccConfigProperties.getRutaNombre()).toString());
		}
		this.nombre = nombre;
		this.esquema = idEsquema == null ? null : new Esquema(idEsquema);
		this.dataSourceLocation = dataSourceLocation;
	}

	private Subaplicacion() {
		this.nombre = SubaplicacionesHelper.NOMBRE_SUBAPLICACION_FICTICIA;
	}

	/**
	 * @return la subaplicación que se usa en las aplicaciones que no usan el mecanismo de subaplicaciones
	 */
	public static Subaplicacion getSubaplicacionFicticia() {
		return new Subaplicacion();
	}

	public String getNombre() {
		return nombre;
	}

	/**
	 * @return nombre y esquema separados por un punto; MONOESQUEMA si no hay esquema
	 */
	public String getNombreCualificado() {
		return new StringBuilder(nombre).append(".").append(isEsquemaDefinido() ? esquema.getId() : "MONOESQUEMA").toString();
	}

	public Esquema getEsquema() {
		return esquema;
	}

	public void setEsquema(Esquema esquema) {
		this.esquema = esquema;
	}

	public boolean isEsquemaDefinido() {
		return esquema != null && esquema.getId() != null;
	}

	/**
	 * @return ubicación JNDI del datasource de la subaplicación (la indicada o la configurada)
	 */
	public String getDataSourceLocation() throws ExcepcionTecnicaAccesoRecursos {
		return dataSourceLocation != null ? dataSourceLocation : SubaplicacionesHelper.getDataSourceLocation(nombre);
	}

	public String toString() {
		return getNombreCualificado();
	}
}
