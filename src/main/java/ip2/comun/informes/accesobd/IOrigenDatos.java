package ip2.comun.informes.accesobd;

import java.io.Serializable;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Interfaz que debe ser implementada por aquellos orígenes de datos que tengan
 * que utilizarse para construir JRDataSource (orígenes de datos de JasperReports
 * para generar informes). 
 */
public interface IOrigenDatos extends Serializable {

	/**
	 * Permite obtener parámetros para la generación de informes.
	 * 
	 * @return HashMap con los parámetros, la clave es el nombre del parámetro.
	 * @see ip2.comun.informes.accesobd.OrigenDatos
	 */
	HashMap getParametros();

	/**
	 * Permite obtener el datasource de este objeto.
	 * 
	 * @return JRDataSource a emplear en proceso de generación de informes.
	 */
	JRDataSource getJRDataSource();
	
	/**
     * Devuelve el número de filas del informe.
     * @return El número de filas, o nulo si no se conoce.
     */
    public Long getNumeroFilasInforme();
}
