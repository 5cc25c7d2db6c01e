package ip2.comun.informes.accesobd;

import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Proveedor de datos para la generación de informes. Mantiene los parámetros con los que se
 * elabora el informe y, opcionalmente, el JRDataSource (interfaz de JasperReports) a emplear.
 * 
 * Es una clase base pensada para ser extendida.
 */
public class OrigenDatos implements IOrigenDatos {
	
	/** Parámetros con los que se elabora el informe. */
	protected HashMap parametros;
	
	/** Parámetro opcional. jrDataSource a emplear en el informe. */
	protected JRDataSource jrDataSource;
	
	/** Mensaje básico de excepción en caso de que OrigenDatos falle. */
	protected static final String MENSAJE_EXCEPCION = "FRACC.GIN.TEC.000";
	
	
	/**
	 * Constructor parametrizado de la clase. Recibe como argumento todos los datos
	 * necesarios para construir el JRDataSource que se pasará a JasperReports. 
	 * 
	 * @param parametros La HashMap que contiene como claves los nombres de los parámetros
	 * 		(variables) a enviar al informe.
	 */
	public OrigenDatos(HashMap parametros) {
		// Only this constructor rejects null; setParametros accepts it.
		if (parametros == null) {
			StringBuffer info = new StringBuffer();
			info.append("Alguno de los argumentos proporcionados al constructor de ")
				.append(this.getClass().getName())
				.append(" es nulo y no podrá instanciarse. ")
				.append("Los argumentos proporcionados fueron: ")
				.append("parametros=").append(parametros).append(". ");
			throw new IllegalArgumentException(info.toString());
		} // if
		// The caller's map is stored by reference, so later changes to it are visible to the
		// report.
		this.parametros = parametros;
	}
	
	/**
	 * Constructor por defecto. Inicializa los parámetros vacíos.
	 */
	public OrigenDatos(){
		this.parametros = new HashMap();
	}
	
	/** Getter de la propiedad. */
	public HashMap getParametros() {
		return parametros;
	}

	/** Getter de la propiedad. */
	public JRDataSource getJRDataSource() {
		// This is null unless setJrDataSource was called.
		return jrDataSource;
	}

	/** Setter de la propiedad. */
	public void setJrDataSource(JRDataSource jrDataSource) {
		this.jrDataSource = jrDataSource;
	}

	protected void setParametros(HashMap parametros) {
		this.parametros = parametros;
	}
	
	/**
	 * Devuelve el número de filas de la ejecución.
	 * 
	 */
	public Long getNumeroFilasInforme() {		
		// The base class always reports an unknown row count; subclasses that know it override
		// this method.
		return null;
	}

}
