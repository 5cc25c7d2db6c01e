package ip2.comun.planificador.control;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.Properties;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Cada una de las instancias del planificador tiene unos datos de conf específicos, incluyendo la existencia o no de<br>
 * una configuración de la misma con la que recrear de forma sencilla el planificador.<br><br>
 * Esta clase es el TO para estos datos de configuración de la instancia.<br><br>
 * <i>P.rec.CAPA:CONTROL</i>
 */
public class TODatosConf
{
	/** 
	 * Nombre de la clase.
	 * <br><b>P.rec.CAPA:INTERNAS</b>   
	 */
	private static final String ESTA_CLASE = TODatosConf.class.getName();
	
	private String nombreInstacia;
	private String datasourceLocation;
	private String prefijoTablas;
	private Properties ficheroPropiedades	= null;
	

	public TODatosConf ( String nombreInstacia, String datasourceLocation )
	{
		DevHelper.comprobarArgumentosNulos(new String[] {"nombreInstacia", "datasourceLocation" }, new Object [] {nombreInstacia, datasourceLocation }, "new TODatosConf()");
		setNombreInstacia(nombreInstacia);
		setDatasourceLocation(datasourceLocation);
	}

	/**
	 * Asigna el nombre de la Instancia 
	 * <br><b>P.rec.CAPA:???</b>
	 */
	public void setNombreInstacia(String nombreInstacia)
	{
		this.nombreInstacia = nombreInstacia;
	}

	/**
	 * @return El nombre de la instancia.
	 * <br><b>P.rec.CAPA:???</b>
	 */
	public String getNombreInstacia()
	{
		return nombreInstacia;
	}

	/**
	 * Asigna la ubicación del datasource asociado al TODatosConf. 
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	public void setDatasourceLocation(String datasourceLocation)
	{
		this.datasourceLocation = datasourceLocation;
	}

	/**
	 * @return La ubicación del datasource asociado al TODatosConf
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	public String getDatasourceLocation()
	{
		return datasourceLocation;
	}

	/**
	 * Asigna el prefijo a las tablas del diseño relacionales propuesto para la planificación en bbdd.
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	public void setPrefijoTablas(String prefijoTablas)
	{
		this.prefijoTablas = prefijoTablas;
	}

	/**
	 * @return El prefijo a las tablas del diseño relacionales propuesto para la planificación en bbdd.
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	public String getPrefijoTablas()
	{
		return prefijoTablas;
	}
	
	/**
	 * Fuerza a que el objeto se presente como una cadena, usando internamente <i>ToStringBuilder.reflectionToString</i>
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	@Override
	public String toString()
	{
		StringBuffer str = new StringBuffer();
		str.append("{").append(this.getClass().getName())
				       .append(" >>> [")
				       .append(ToStringBuilder.reflectionToString(this)).append("]}");
		return str.toString();
	}

	/**
	 * Asigna el objeto Properties con todas las parejas <i>clave=valor</i> leídas desde el archivo de
	 * Configuración de la instancia.<br>
	 * <b>P.rec.CAPA:NEGOCIO</b>
	 * @param ficheroPropiedades
	 */
	public void setFicheroPropiedades(Properties ficheroPropiedades)
	{
		this.ficheroPropiedades = ficheroPropiedades;
	}

	/**
	 * @return El objeto Properties con todas las parejas <i>clave=valor</i> leídas desde el archivo de Configuración de la instancia
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 */
	public Properties getFicheroPropiedades()
	{
		return ficheroPropiedades;
	}
	
}
