package ip2.comun.archivos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * TO para almacenar la información de un archivo <br>
 */
public class TOArchivo {

	/**
	 * Constante que contiene el nombre de la clase. <br>
	 */
	private final static String ESTA_CLASE = TOArchivo.class.getName();
	
	/**
	 * Tipo de archivo ('F'=Fichero, 'D'=Directorio). <br>
	 */
	private char tipo;
	
	/**
	 * Nombre del archivo. <br>
	 */
	private String nombre;
	
	/**
	 * Ruta del archivo. <br>
	 */
	private String ruta;
	
	/**
	 * Tamaño en bytes del archivo. <br>
	 */
	private long tamanio;
	
	/**
	 * Ruta + nombre del archivo. <br>
	 */
	private String rutaYNombre;
	
	/**
	 * Permiso de lectura del archivo. <br>
	 */
	private boolean descargable;
	
	/**
	 * Fecha de la última modificación. <br>
	 */
	private Date fechaUltimaModificacion;
	
	/**
	 * Ruta escapada. <br>
	 */
	private String rutaEscapada;
	
	/**
	 * Ruta + nombre escapados. <br>
	 */
	private String rutaYNombreEscapados;

	/**
	 * Constructor básico. <br> 
	 * @param archivo Archivo con los datos de los que se obtendrá la información guardada en
	 * el TO. <br>
	 * @throws ExcepcionTecnicaAccesoRecursos Si se produce algún error al acceder a la ruta y
	 * nombre canónico del archivo a través del parámetro archivo.
	 */
	public TOArchivo(File archivo) throws ExcepcionTecnicaAccesoRecursos {
		if (archivo == null) {
			throw new IllegalArgumentException("Se intentó crear un " + TOArchivo.class.getName() + " con el argumento del contructor a nulo");
		}

		setDescargable(archivo.canRead());
		setNombre(archivo.getName());
		setRuta(archivo.getPath());
		setTamanio(archivo.length());
		setFechaUltimaModificacion(new Date(archivo.lastModified()));

		if (archivo.isDirectory()) {
			setTipo("D");
			setDescargable(false);
		} else {
			setTipo("F");
		}

		//Obtención de la ruta canónica
		try {
			setRutaYNombre(archivo.getCanonicalPath());
		} catch (IOException ioEx) {
			Object[] argums = new Object[] {archivo};
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000", ESTA_CLASE, "TOArchivo(File)", argums, ioEx, "");
		}
	}

	/**
	 * Establece el tipo de archivo ('F'=Fichero, 'D'=Directorio). <br>
	 * @param tipo Tipo de archivo ('F'=Fichero, 'D'=Directorio). <br>
	 */
	public void setTipo(char tipo) {
		this.tipo = tipo;
	}

	/**
	 * Establece el tipo de archivo ('F'=Fichero, 'D'=Directorio)
	 * @param tipo Tipo de archivo ('F'=Fichero, 'D'=Directorio). <br>
	 * @throws IllegalArgumentException Si el tamaño del argumento es mayor que 1.
	 */
	public void setTipo(String tipo) {
		if (tipo.length() > 1) {
			throw new IllegalArgumentException("El atributo <tipo> de un " + TOArchivo.class.getName() + " no puede tener un tamaño mayor que 1");
		}

		this.tipo = tipo.charAt(0);
	}

	/**
	 * Obtiene el tipo de objeto<br>
	 * @return Una cadena con el tipo de objeto.
	 */
	public String getTipo(){
		return String.valueOf(tipo);
	}

	/**
	 * Establece el nombre del archivo. <br>
	 * @param nombre Nombre del archivo. <br>
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Obtiene el nombre del archivo.<br>
	 * @return El nombre del archivo.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Establece si el archivo se puede descargar o no. <br>
	 * @param descargable TRUE si el archivo se puede descargar. FALSE en caso contrario. <br>
	 */
	public void setDescargable(boolean descargable) {
		this.descargable = descargable;
	}

	/**
	 * Indica si el archivo es descargable.<br>
	 * @return TRUE si el archivo es descargable. FALSE en caso contrario.
	 */
	public boolean isDescargable() {
		return descargable;
	}

	/**
	 * Establece la ruta del archivo (además se almacena una copia
	 * escapada). <br>
	 * @param ruta Ruta guardada en el TO. <br>
	 */
	public void setRuta(String ruta) {
		this.ruta = ruta;
		setRutaEscapada(this.ruta.replaceAll("\\\\", "\\\\\\\\"));
	}

	/**
	 * Obtiene la ruta del archivo. <br>
	 * @return La ruta sin escapar del archivo. <br>
	 */
	public String getRuta() {
		return ruta;
	}

	/**
	 * Establece a ruta + nombre del archivo. <br>
	 * @param rutaYNombre Ruta + nombre del archivo (se almacenará sin sufrir cambios). <br>
	 */
	public void setRutaYNombre(String rutaYNombre) {
		this.rutaYNombre = rutaYNombre;
		setRutaYNombreEscapados(this.rutaYNombre.replaceAll("\\\\", "\\\\\\\\"));
	}

	/**
	 * Obtiene la ruta + nombre guardada en el TO. <br>
	 * @return Una cadena con la ruta + nombre del archivo. <br>
	 */
	public String getRutaYNombre() {
		return rutaYNombre;
	}

	/**
	 * Establece la fecha de la última modificación. <br>
	 * @param fechaUltimaModificacion Fecha de la última modificación. <br>
	 */
	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	/**
	 * Obtiene la fecha de la última modificación. <br>
	 * @return La última modificación. <br>
	 */
	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	/**
	 * Establece el tamaño en bytes del archivo. <br>
	 * @param tamanio Tamaño en bytes del archivo. <br>
	 */
	public void setTamanio(long tamanio) {
		this.tamanio = tamanio;
	}

	/**
	 * Obtiene el tamaño en bytes del archivo. <br>
	 * @return El tamaño en bytes del archivo. <br>
	 */
	public long getTamanio() {
		return tamanio;
	}

	/**
	 * Establece la ruta escapada. <br>
	 * @param rutaEscapada Ruta escapada. <br>
	 */
	public void setRutaEscapada(String rutaEscapada) {
		this.rutaEscapada = rutaEscapada;
	}

	/**
	 * Obtiene la ruta escapada. <br>
	 * @return La ruta escapada. <br>
	 */
	public String getRutaEscapada() {
		return rutaEscapada;
	}

	/**
	 * Establece la ruta + nombre escapados. <br>
	 * @param rutaYNombreEscapados <br>
	 */
	public void setRutaYNombreEscapados(String rutaYNombreEscapados) {
		this.rutaYNombreEscapados = rutaYNombreEscapados;
	}

	/**
	 * Obtiene la ruta + nombre escapados. <br>
	 * @return La ruta + nombre escapados. <br>
	 */
	public String getRutaYNombreEscapados() {
		return rutaYNombreEscapados;
	}
}
