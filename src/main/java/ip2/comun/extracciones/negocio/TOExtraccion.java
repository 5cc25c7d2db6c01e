package ip2.comun.extracciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.gestiondocumentos.utilidades.TraductorTiposMime;
import ip2.comun.procesosasincronos.negocio.ProcesoAsincrono;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * TO que almacena todas las propiedades necesarias para hacer extracciones. <br>
 * Debe ser "completado" por la clase para las extracciones concretas en la que cada negocio
 * que use el servicio de extracciones implemente y conseguir que funcionen.
 */
public class TOExtraccion extends ProcesoAsincrono implements Serializable {


/*
 * CONSTANTES
 */
	
	/**
	 * Identificador de esta clase.
	 */
	private static final String ESTA_CLASE = TOExtraccion.class.getName();
	
	
/*
 * ATRIBUTOS DE INSTANCIA
 */
	
	/**
	 * Fichero temporal donde depositará los datos extraídos el proceso de extracción concreto.
	 */
	private String fichero = null;


	/**
	 * Tipo Mime del documento generado
	 */
	private String tipoMime = null;
	
	
	/**
	 * Tamaño del fichero (en bytes) donde se almacena los resultados de la extracción.
	 */
	private Long longFichero = null;
	
	
	/**
	 * Flag que indica si la longitud del fichero de resultados de la extracción 
	 * supera a la máxima permitida por la aplicación.
	 */
	private boolean longMaxSuperada = false;
	
	
	/**
	 * Identificador de trazas.
	 */
	public static final String ID_TRAZA = "FRACC.EXT";
	
	
/*
 * CONSTRUCTORES
 */

	/**
	 * Constructor "vacío".
	 */
	public TOExtraccion(){
		super("Extracciones");
	}


	/**
	 * Constructor con los parámetros básicos de una extracción.
	 * @param tipo String.<br> Cadena que identifica el que tipo de contenido desea la extracción.<br>
	 * @param nombre String.<br> Nombre que de la extracción.
	 * @param fichero String.<br> Nombre del fichero donde se almacenarán los resultados de la extracción.
	 * @param negocioExt String.<br> Nombre de la clase donde se implementa la extracción propiamente 
	 * dicha.
	 */
	public TOExtraccion(String tipo, String nombre, String fichero, String negocioExt){
		super("Extracciones", nombre, tipo);
		this.fichero = fichero;
		setNegocioExtraccion(negocioExt);
		setClaseSerializadoraProceso("ip2.comun.extracciones.accesobd.ExtraccionesAccesoBD");
		setNombreProceso("Extracciones");
	}
	
	
/*
 * MÉTODOS DE ACCESO público a las propiedes del TO.
 */
	
	/**
	 * Obtiene el nombre
	 * @return String Nombre
	 */
	public String getNombre() {
		return getNombreEjecucion();
	}
	
	
	/**
	 * Establece el nombre de la extracci&oacute;n.
	 * @param nombre String.<br> Nombre de la extracci&oacute;n
	 */
	public void setNombre(String nombre){
		setNombreEjecucion(nombre);
	}
	
	
	/**
	 * Obtiene el nombre del fichero donde se depositarán los resultados de la extracción.
	 * @return El nombre del fichero
	 */	
	public String getFichero() {
		return fichero;
	}
	
	
	/**
	 * Establece el nombre del fichero donde se realizará la extracción.
	 * @param fichero
	 */
	public void setFichero(String fichero) {
		this.fichero = fichero;
	}	
	
	/**
	 * Obtiene el tipo Mime con el que debe descargarse el documento.
	 * @return Tipo Mime del documento
	 */
	public String getTipoMime() {
		return tipoMime;
	}
	
	
	/**
	 * Establece el tipo Mime con el que debe descargarse el documento
	 * @param tipoMime - tipo Mime del documento
	 */
	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}

	
	/**
	 * Obtiene los datos adicionales de la extracci&oacute;n.<br> 
	 * Ser&aacute; un objeto, pero deber&aacute; ser conocido por las clases 
	 * que lo necesiten. <br> 
	 * Si no tiene utilidad se retornará <code>null</code>.
	 * @return IDatosAdicionales con los datos adicionales de la extracción.
	 */
	public IDatosAdicionalesExtraccion getDatosAdicionales() {
		return (IDatosAdicionalesExtraccion)getDatosAdicionalesProceso();
	}
	
	
	/**
	 * Indica los datos adicionales de la extracción.<br>
	 * Si no se usan se puede no emplear este método o introducir <code>null</code>. 
	 * @param datosAdicionales con los datos adicionales de la extracción.
	 */
	public void setDatosAdicionales(IDatosAdicionalesExtraccion datosAdicionales) {
		setDatosAdicionalesProceso(datosAdicionales);
	}

	
	/**
	 * Indica el nombre de la clase que se encarga del negocio de la extraccion concreta
	 * a ejecutar.
	 * @param negocioExtraccion String.<br> Nombre de la clase de negocio de la extracci&oacute;n de 
	 * informaci&oacute;n.
	 */
	public void setNegocioExtraccion(String negocioExtraccion){
		setClaseEjecutoraProceso(negocioExtraccion);
	}	
	
	/**
	 * Obtiene el nombre de la clase que se encarga del negocio de la extraccion a ejecutar.
	 * @return String Nombre de la clase
	 */
	public String getNegocioExtraccion() {
		return getClaseEjecutoraProceso();
	}	
	
	
	/**
	 * Indica el nombre de la clase donde se notificar&aacute; la finalizaci&oacute;n 
	 * de la extracci&oacute;n.
	 * @param negocioNotificacion String.<br> Nombre de la clase notificadora..<br>
	 * Debe implementar la clase <code>INegocioNotificacion</code>.
	 */
	public void setNegocioNotificacion(String negocioNotificacion){
		setClaseNotificadoraFinProceso(negocioNotificacion);
	}	


	/**
	 * Obtiene el nombre de la clase se encarga de notificar la finalización de una extracción.<br>
	 * Debe implementar la clase <code>INegocioNotificacion</code>.
	 * @return String Nombre de la clase de notificación
	 */
	public String getNegocioNotificacion() {
		return getClaseNotificadoraFinProceso();
	}	
	
	/**
	 * Asigna el flag que indica si la longitud del fichero de resultados de la extracción 
	 * supera a la máxima permitida por la aplicación.
	 * @param longMaxSuperada El flag que indica si la longitud se supera
	 */
	public void setLongMaxSuperada(boolean longMaxSuperada) {
		this.longMaxSuperada = longMaxSuperada;
	}
	
	
	/**
	 * Retorna el flag que indica si la longitud del fichero de resultados de la extracción 
	 * supera a la máxima permitida por la aplicación.
	 * @return boolean.<br> <code>true</code> si supera la longitud máxima.
	 */
	public boolean isLongMaxSuperada() {
		return longMaxSuperada;
	}
	
	
	/**
	 * Fija el tama&ntilde;o del fichero de resultados de la extracci&oacute;n 
	 * @param longFichero Long Longitud del fichero en bytes
	 */
	public void setLongFichero(Long longFichero) {
		this.longFichero = longFichero;
	}

	/**
	 * Obtiene el tama&ntilde;o del fichero de resultados de la extracci&oacute;n
	 * @return Long Longitud del fichero en bytes.
	 */
	public Long getLongFichero() {
		return longFichero;
	}
	
	/** 
	 * Verificación de las precondiciones generales de una extracción 
	 * antes de ser enviada al servicio correspondiente.
	 * <br>Las precondiciones de las extracciones concretas se deberán 
	 * implementar en el agrupador de las extracciones concretas.
	 * @throws ExcepcionFuncional Cuando alguna de las precondiciones y el proceso 
	 * asincrono no pueda llevarse a cabo.
	 */
	@Override
	public void verificar() throws ExcepcionFuncional{
		
		if (getNombre() == null) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.007", ESTA_CLASE, "verificar()", "No se ha indicado un nombre para la extracción");
		}
		if (getTipo() == null) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.008", ESTA_CLASE, "verificar()", "No se ha indicado un tipo para la extracción");
		}
		if (getNegocioExtraccion() == null) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.009", ESTA_CLASE, "verificar()", "No se ha indicado un negocio para la extracción");
		}
		if (fichero == null) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.010", ESTA_CLASE, "verificar()", "No se ha indicado un fichero donde generar la extracción");
		}
		if (tipoMime == null) {
			// Obtener el tipo mime sobre el fichero
			File f = new File(fichero);
			String fn = f.getName();
			String extension = fn.substring(fn.lastIndexOf(".")+1);
			setTipoMime(TraductorTiposMime.getMimeByExtension(extension));
		}
		return;
	}
	
	
	/**
	 * Método para SOBREESCRIBIR el valor obtenido por el método <code>toString()</code>.<br>
	 * Su objetivo es mostrar los valores de la clases para que sean útiles de cara a realizar 
	 * trazas.<br>
	 * @return String.<br>Los valores del atributos en formato.
	 */
	@Override
	public String toString() {

		// Nombre de la clase seguido de sus atributos obtenidos por reflexión.
		
		return new StringBuffer("{")
                       .append(getClass().getName())
                       .append(" >>> [")
                       .append(ToStringBuilder.reflectionToString(this)) 
                       .append("]}").toString();

	}

}
