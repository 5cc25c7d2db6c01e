/*
 * Turns a TOExtraccion into the display values for one row of the extraction listing. The copying
 * constructor copies the id, type, name, dates, state and error directly. It then derives two
 * display strings: the upper-cased file extension and a size with a unit. Each derivation sits in
 * its own catch-all block, so if it fails the field keeps its initial empty string and
 * construction still completes.
 */
package ip2.comun.extracciones.vista;

import ip2.comun.extracciones.negocio.TOExtraccion;
import ip2.comun.extracciones.negocio.utilidades.Constantes;

import java.util.Date;

// Objeto de Vista con la informacion sobre una Extraccion que se mostrara en el listado
public class VOExtraccion {

	//	Datos
	private Long 		id = null;
	private String		tipo = "";
	private String		nombre = "";
	private Date		fechaSolicitud = null;
	private Date		fechaFinalizacion = null;
	private String 		estado = "";
	/**
	 * Starts as null, unlike the other text fields, which start as empty strings.
	 */
	private String		error = null;
	/**
	 * Stays empty when the source has no file length.
	 */
	private String 		longFichero = "";
	private boolean		longMaxSuperada = false;
	private String		extension = "";

	// * Constructores

	/**
	* Constructor sin parametros
	*/
	public VOExtraccion() {
	}

	/**
	* Constructor a partir de otro TOExtraccion
	* 	@param ext TOExtraccion.
	*/
	public VOExtraccion(TOExtraccion ext) {
		// ext must not be null, because this first access would throw NullPointerException.
		id = ext.getId();
		tipo = ext.getTipo();
		nombre = ext.getNombre();
		fechaSolicitud = ext.getFechaSolicitud();
		fechaFinalizacion = ext.getFechaFinalizacion();
		estado = ext.getEstado();
		error = ext.getError();
		try {
			// Uses the last dot, so a file name of "informe.datos.csv" gives "CSV"; a name ending
			// in a dot gives an empty extension.
			if (ext.getFichero() != null && ext.getFichero().lastIndexOf(".") >= 0) {
				String extension = ext.getFichero().substring((ext.getFichero().lastIndexOf(".")+1));
				setExtension(extension.toUpperCase());
			}
		} catch (Exception e) {}
		try {
			// The length is a Long, so it is null-checked before being unboxed.
			if (ext.getLongFichero() != null) {
				long fl = ext.getLongFichero();
				// Integer division truncates: 1536 bytes gives "1 KB", and 5,000,000 bytes gives
				// "4 MB".
				if (fl < Constantes.KB) {
					longFichero = fl+" B";
				} else if (fl < Constantes.MB) {
					longFichero = (fl/Constantes.KB)+" KB";
				} else if (fl < Constantes.GB) {
					longFichero = (fl/Constantes.MB)+" MB";
				} else {
					longFichero = (fl/Constantes.GB)+" GB";
				}
			}
		} catch (Exception e) {}
		// This call is outside both try blocks, so an exception from ext propagates to the caller.
		setLongMaxSuperada(ext.isLongMaxSuperada());
	}

	// * Metodos get/set

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}

	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}

	public Date getFechaFinalizacion() {
		return fechaFinalizacion;
	}

	public void setFechaFinalizacion(Date fechaFinalizacion) {
		this.fechaFinalizacion = fechaFinalizacion;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Takes preformatted text; no unit conversion is applied here.
	 */
	public void setLongFichero(String longFichero) {
		this.longFichero = longFichero;
	}

	public String getLongFichero() {
		return longFichero;
	}

	public void setLongMaxSuperada(boolean longMaxSuperada) {
		this.longMaxSuperada = longMaxSuperada;
	}

	public boolean isLongMaxSuperada() {
		return longMaxSuperada;
	}
	/**
	 * Stores the value as given; only the constructor upper-cases it.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getExtension() {
		return extension;
	}
}
